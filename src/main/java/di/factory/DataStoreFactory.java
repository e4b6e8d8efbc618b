/*
 * Produces the Preferences DataStore that the data module creates from a Context, throwing instead
 * of returning null.
 */
package di.factory;

import dagger.internal.Preconditions;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.galrelin.fishbowl.di.DataModule;

public final class DataStoreFactory {
  public static DataStore<Preferences> provideDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createDataStore(context));
  }
}
