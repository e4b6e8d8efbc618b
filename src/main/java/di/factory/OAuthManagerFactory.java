/*
 * Creates the OAuthManager through the data module from a Context, local settings, the fishbowl
 * repository, a coroutine scope and an AppAuth configuration.
 */
package di.factory;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

import net.openid.appauth.AppAuthConfiguration;

import android.content.Context;

import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.FishbowlRepository;
import com.galrelin.fishbowl.repositories.LocalSettingsRepository;
import com.galrelin.fishbowl.repositories.auth.OAuthManager;

public final class OAuthManagerFactory {
  public static OAuthManager provideOAuthManager(Context context,
      LocalSettingsRepository localSettingsRepository, FishbowlRepository fishbowlRepository,
      CoroutineScope dispatcher, AppAuthConfiguration oAuthConfig) {
    // Every argument is forwarded as given, and a null manager from createOAuthManager raises
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createOAuthManager(context, localSettingsRepository, fishbowlRepository, dispatcher, oAuthConfig));
  }
}
