package di.factory;

import android.content.Context;

import com.galrelin.fishbowl.di.ClockFormatModule;

public final class ClockFormatFactory implements x4.f_2 {
  public static i7.b_2 provideClockFormat(Context context) {
    return x4.e_2.c(ClockFormatModule.instance.provideClockFormat(context));
  }
}
