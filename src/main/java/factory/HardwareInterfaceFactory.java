/*
 * Passes seven dependencies unchanged, in this order, to NetworkModule.provideHardwareInterface:
 * context, QbicService, MimoService, SystemProperties, CoroutineScope, error repository and device
 * repository. The order matters because the parameters are positional, and the two Retrofit
 * services are distinct types. The HardwareInterface that comes back goes through
 * checkNotNullFromProvides, which throws if it is null.
 */
package factory;

import android.content.Context;
import com.galrelin.fishbowl.api.led.HardwareInterface;
import com.galrelin.fishbowl.api.led.MimoService;
import com.galrelin.fishbowl.api.led.QbicService;
import com.galrelin.fishbowl.di.NetworkModule;
import com.galrelin.fishbowl.repositories.DeviceInterface;
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface;
import com.galrelin.fishbowl.utils.SystemProperties;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class HardwareInterfaceFactory {
  public static HardwareInterface provideHardwareInterface(Context context, QbicService qbicService, MimoService mimoService, SystemProperties systemProperties, CoroutineScope coroutineScope, ErrorRepositoryInterface errorRepository, DeviceInterface deviceRepository) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHardwareInterface(context, qbicService, mimoService, systemProperties, coroutineScope, errorRepository, deviceRepository));
  }
}
