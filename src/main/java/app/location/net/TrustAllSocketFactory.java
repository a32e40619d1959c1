/*
 * Adapts the Apache SSLSocketFactory to a TLS context whose only trust manager is DnTrustManager,
 * so a server must pass both platform chain validation and the subject DN match; sockets layered
 * over an existing connection also get a browser-compatible hostname check.
 */
package app.location.net;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class TrustAllSocketFactory extends SSLSocketFactory {
    public SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSocketFactory() throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super((KeyStore) null);
        X509TrustManager tm = new DnTrustManager();
        setHostnameVerifier(BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        // Null key managers mean no client certificate is offered, and a null SecureRandom lets
        // the provider choose its default.
        this.sslContext.init(null, new TrustManager[]{tm}, null);
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        Socket sslSocket = this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        if (sslSocket instanceof SSLSocket) {
            // verify triggers the handshake if it has not run yet and throws SSLException on a
            // host mismatch, so a socket that fails the check is not returned.
            getHostnameVerifier().verify(host, (SSLSocket) sslSocket);
        }
        return sslSocket;
    }

    @Override
    public final Socket createSocket() throws IOException {
        return this.sslContext.getSocketFactory().createSocket();
    }
}
