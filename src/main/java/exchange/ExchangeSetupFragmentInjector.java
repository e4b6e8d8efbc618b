/*
 * One-method interface that takes an ExchangeSetupFragment, for an implementing component to
 * inject.
 */
package exchange;

import com.galrelin.fishbowl.ui.exchange.ExchangeSetupFragment;

public interface ExchangeSetupFragmentInjector {
    void injectExchangeSetupFragment(ExchangeSetupFragment fragment);
}
