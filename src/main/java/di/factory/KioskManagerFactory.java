package di.factory;

import android.content.Context;

import com.galrelin.fishbowl.di.AppModule;
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface;
import com.galrelin.fishbowl.utils.KioskManager;

public final class KioskManagerFactory implements x4.f_2 {
  public static KioskManager provideKioskManager(Context context, ErrorRepositoryInterface errorRepository) {
    return x4.e_2.c(AppModule.instance.provideKioskManager(context, errorRepository));
  }
}
