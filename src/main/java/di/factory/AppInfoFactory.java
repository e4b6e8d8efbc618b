package di.factory;

import com.galrelin.fishbowl.di.AppModule;

public final class AppInfoFactory implements x4.f_2 {
  public static p3.t_2 provideAppInfo() {
    return x4.e_2.c(AppModule.instance.provideAppInfo());
  }
}
