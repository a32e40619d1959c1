package y1;

/** Stand-in for the Meizu OpenID library's cached id (a vendor device service, not served). */
public class OpenIdCache {
    public String key;
    public String oaid;
    public long expiry;
}
