package di.factory;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.galrelin.fishbowl.di.DataModule;

public final class DataStoreFactory implements x4.f_2 {
  public static DataStore<Preferences> provideDataStore(Context context) {
    return x4.e_2.c(DataModule.instance.createDataStore(context));
  }
}
