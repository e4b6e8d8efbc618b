/*
 * Derives the ExchangeAuthInterface from the given ExchangeDataSource through
 * NetworkModule.provideExchangeAuthInterface; checkNotNullFromProvides throws on a null result.
 */
package factory;

import com.galrelin.fishbowl.api.exchange.ExchangeAuthInterface;
import com.galrelin.fishbowl.api.exchange.ExchangeDataSource;
import com.galrelin.fishbowl.di.NetworkModule;
import dagger.internal.Preconditions;

public final class ExchangeAuthInterfaceFactory {
  public static ExchangeAuthInterface provideExchangeAuthInterface(ExchangeDataSource exchangeDataSource) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideExchangeAuthInterface(exchangeDataSource));
  }
}
