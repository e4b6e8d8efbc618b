/*
 * Static setters that each assign one dependency straight to the matching field of a BootReceiver.
 * They share no state, so they can run in any order, and each call overwrites whatever that field
 * held before. Arguments are stored as given, with no checks.
 */
package boot;

import com.galrelin.fishbowl.db.DeviceDao;
import com.galrelin.fishbowl.receivers.BootReceiver;
import com.galrelin.fishbowl.repositories.ErrorRepository;
import com.galrelin.fishbowl.utils.KioskManager;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sets the injected fields on a {@link BootReceiver}.
 */
public final class BootReceiverMembersInjector {

    public static void injectKioskManager(BootReceiver receiver, KioskManager kioskManager) {
        receiver.kioskManager = kioskManager;
    }

    public static void injectDeviceDao(BootReceiver receiver, DeviceDao deviceDao) {
        receiver.deviceDao = deviceDao;
    }

    public static void injectErrorRepository(BootReceiver receiver, ErrorRepository errorRepository) {
        receiver.errorRepository = errorRepository;
    }

    public static void injectCoroutineScope(BootReceiver receiver, CoroutineScope coroutineScope) {
        receiver.coroutineScope = coroutineScope;
    }
}
