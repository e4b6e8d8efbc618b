package di.factory;

import android.content.Context;

import com.galrelin.fishbowl.di.AppModule;
import com.galrelin.fishbowl.repositories.ErrorRepository;
import com.galrelin.fishbowl.utils.AndroidManager;
import com.galrelin.fishbowl.utils.PowerSavingManager;

public final class PowerSavingManagerFactory implements x4.f_2 {
  public static PowerSavingManager providePowerSavingManager(Context context,
      D5.L_2 dispatcher, ErrorRepository errorRepository, AndroidManager androidManager) {
    return x4.e_2.c(AppModule.instance.providePowerSavingManager(context, dispatcher, errorRepository, androidManager));
  }
}
