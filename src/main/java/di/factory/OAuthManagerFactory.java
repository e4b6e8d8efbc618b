package di.factory;

import J6.a_2;

import android.content.Context;

import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.FishbowlRepository;
import com.galrelin.fishbowl.repositories.LocalSettingsRepository;
import com.galrelin.fishbowl.repositories.auth.OAuthManager;

public final class OAuthManagerFactory implements x4.f_2 {
  public static OAuthManager provideOAuthManager(Context context,
      LocalSettingsRepository localSettingsRepository, FishbowlRepository fishbowlRepository,
      D5.L_2 dispatcher, a_2 oAuthConfig) {
    return x4.e_2.c(DataModule.instance.createOAuthManager(context, localSettingsRepository, fishbowlRepository, dispatcher, oAuthConfig));
  }
}
