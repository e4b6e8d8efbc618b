package di.factory;

import android.content.Context;

import com.galrelin.fishbowl.di.AppModule;
import com.galrelin.fishbowl.utils.RSAEncryptionHandler;

public final class RsaEncryptionHandlerFactory implements x4.f_2 {
  public static RSAEncryptionHandler provideRsaEncryptionHandler(Context context) {
    return x4.e_2.c(AppModule.instance.provideRsaEncryptionHandler(context));
  }
}
