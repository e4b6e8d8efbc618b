/*
 * Asks the clock-format module for a Joda DateTimeFormatter built from the given Android Context,
 * and rejects a null result.
 */
package di.factory;

import dagger.internal.Preconditions;
import org.joda.time.format.DateTimeFormatter;

import android.content.Context;

import com.galrelin.fishbowl.di.ClockFormatModule;

public final class ClockFormatFactory {
  public static DateTimeFormatter provideClockFormat(Context context) {
    return Preconditions.checkNotNullFromProvides(ClockFormatModule.INSTANCE.provideClockFormat(context));
  }
}
