/*
 * Supplies the RSAEncryptionHandler that the app module creates from a Context, failing with
 * NullPointerException if none is returned.
 */
package di.factory;

import dagger.internal.Preconditions;

import android.content.Context;

import com.galrelin.fishbowl.di.AppModule;
import com.galrelin.fishbowl.utils.RSAEncryptionHandler;

public final class RsaEncryptionHandlerFactory {
  public static RSAEncryptionHandler provideRsaEncryptionHandler(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRsaEncryptionHandler(context));
  }
}
