/*
 * One-method interface that takes an ExchangeRoomFragment, for an implementing component to
 * inject.
 */
package exchange;

import com.galrelin.fishbowl.ui.exchange.ExchangeRoomFragment;

public interface ExchangeRoomFragmentInjector {
    void injectExchangeRoomFragment(ExchangeRoomFragment fragment);
}
