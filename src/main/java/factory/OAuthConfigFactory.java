/*
 * Returns an AppAuthConfiguration built from a fresh Builder with no settings changed, so the
 * library defaults apply.
 */
package factory;

import android.content.Context;
import dagger.internal.Preconditions;
import java.security.Provider;
import net.openid.appauth.AppAuthConfiguration;

public final class OAuthConfigFactory {
  public static AppAuthConfiguration provideOAuthConfig(Provider securityProvider, Context context) {
    return Preconditions.checkNotNullFromProvides(new AppAuthConfiguration.Builder().build());
  }
}
