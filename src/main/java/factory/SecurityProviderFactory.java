package factory;

import dagger.internal.Preconditions;
import java.security.Provider;

public final class SecurityProviderFactory {
  public static Provider provideSecurityProvider() {
    return Preconditions.checkNotNullFromProvides(defaultTlsProvider());
  }

  // The platform's default TLS provider (the Conscrypt stand-in in stubs/ has none).
  private static Provider defaultTlsProvider() {
    try {
      return javax.net.ssl.SSLContext.getDefault().getProvider();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
