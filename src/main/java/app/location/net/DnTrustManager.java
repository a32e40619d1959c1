/*
 * Validates TLS server certificate chains in two stages: the platform's default X509 trust manager
 * must accept the chain, and then the leaf certificate's subject DN must equal a configured
 * string. A failure at either stage throws CertificateException, which aborts the handshake that
 * asked for the check.
 */
package app.location.net;

import com.ums.agent.UmsConstants;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class DnTrustManager implements X509TrustManager {

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String message) throws CertificateException {
    }

    // Accepts the server only when its chain passes the platform's checks and the subject DN of its certificate matches the expected one.
    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String message) throws CertificateException {
        // Rejected up front so that chain[0] below is always present; the platform trust manager
        // is never consulted for an empty chain.
        if (chain == null || chain.length == 0) {
            throw new CertificateException("empty certificate chain");
        }
        // Throws on any chain the default trust store rejects, so the DN comparison only runs on
        // chains that already passed platform validation.
        platformTrustManager().checkServerTrusted(chain, message);
        if (chain.length > 0) {
            X509Certificate x509Certificate = chain[0];
            x509Certificate.getSubjectDN().toString();
            String tag = UmsConstants.logTag;
            // Compares the DN's string form ignoring case only, so spacing and attribute order
            // must match the configured value exactly; chain[0] is the server's own certificate.
            if (!x509Certificate.getSubjectDN().toString().equalsIgnoreCase(UmsConstants.serverCertDn)) {
                throw new CertificateException("illegal DN, reject the connection");
            }
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    /**
     * Builds a new factory on each call; init with a null KeyStore loads the system's default
     * trust anchors, and the first X509 trust manager found is returned.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("no X509 trust manager available");
    }
}
