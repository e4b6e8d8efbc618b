/*
 * Gets the AppDatabase from DatabaseModule.provideAppDatabase for the context;
 * checkNotNullFromProvides turns a null result into an exception.
 */
package factory;

import android.content.Context;
import com.galrelin.fishbowl.db.AppDatabase;
import com.galrelin.fishbowl.di.DatabaseModule;
import dagger.internal.Preconditions;

public final class AppDatabaseFactory {
  public static AppDatabase provideAppDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDatabase(context));
  }
}
