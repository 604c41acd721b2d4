/*
 * Implements X509TrustManager by handing every check to the platform's default trust manager,
 * found once when an instance is built. Certificate rejections from the platform reach callers as
 * the same CertificateException, even though the overriding methods declare no checked exception.
 */
package app.tracking;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 委托平台默认证书校验的 TrustManager
 */
public class PlatformTrustManager implements X509TrustManager {

    /**
     * The trust manager is resolved once per instance, at construction. Construction fails with
     * IllegalStateException when no platform X509TrustManager exists.
     */
    private final X509TrustManager platform = platformTrustManager();

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            platform.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            // These overrides do not declare CertificateException, so a rejection is rethrown
            // unwrapped. Callers still receive the original exception.
            throw PlatformTrustManager.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Passes chain and authType through unchanged; a chain the platform accepts returns normally.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
        try {
            platform.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            throw PlatformTrustManager.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Returns whatever array the platform manager gives.
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }

    private static X509TrustManager platformTrustManager() {
        try {
            // getDefaultAlgorithm names the algorithm configured for the runtime; an unknown one
            // surfaces as a GeneralSecurityException below.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            tmf.init((KeyStore) null);
            // The first X509TrustManager found is used, and any others are ignored.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    // 不包装地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the compiler accepts the throw
        // without a throws clause, and erasure means the cast checks nothing at run time. The
        // return type lets callers write throw sneakyThrow(e), which never completes normally.
        throw (T) thrown;
    }
}
