package y1;

/** Stand-in for the Meizu OpenID library's query result (a vendor device service, not served). */
public class OpenIdResult {
    public int code;
    public String oaid;
    public long expiry;
}
