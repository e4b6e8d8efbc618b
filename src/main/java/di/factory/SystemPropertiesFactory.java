package di.factory;

import android.content.Context;

import com.galrelin.fishbowl.di.AppModule;
import com.galrelin.fishbowl.utils.SystemProperties;

public final class SystemPropertiesFactory implements x4.f_2 {
  public static SystemProperties provideSystemProperties(Context context) {
    return x4.e_2.c(AppModule.instance.provideSystemProperties(context));
  }
}
