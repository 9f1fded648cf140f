/*
 * Validates server and client certificate chains by forwarding every check to the platform's
 * default X509 trust manager, which the constructor looks up once per instance. The BaseReader
 * reference is only stored; no method here reads it.
 */
package app.reader;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL 证书接口
 * 这是一个实现 X509TrustManager 接口的类，使用系统默认的方式校验 SSL 证书
 */
public class AcceptAllTrustManager implements X509TrustManager {
    public final BaseReader reader;

    /**
     * All three X509TrustManager methods delegate here, so a rejected chain surfaces as this
     * delegate's CertificateException.
     */
    private final X509TrustManager defaultTrustManager;

    public AcceptAllTrustManager(BaseReader reader) {
        this.reader = reader;
        this.defaultTrustManager = findDefaultTrustManager();
    }

    private static X509TrustManager findDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust anchors.
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager the factory offers and skips other TrustManager
            // types.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            // Construction fails with IllegalStateException when the factory setup throws or when
            // no X509 variant exists, so an instance never holds a null delegate.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * 验证服务器证书
     * 该方法使用系统默认的证书校验验证服务器证书
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager.checkServerTrusted(chain, authType);
    }

    /**
     * 验证客户端证书
     * 该方法使用系统默认的证书校验验证客户端证书
     */
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    /**
     * 返回接受的发行方证书
     * @return 系统默认接受的 X509Certificate 数组
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return defaultTrustManager.getAcceptedIssuers();
    }
}
