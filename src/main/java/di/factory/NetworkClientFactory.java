/*
 * Returns the ktor HttpClient from the network module's provideTokenClient, and rejects a null
 * client with an exception.
 */
package di.factory;

import dagger.internal.Preconditions;

import com.galrelin.fishbowl.di.NetworkModule;

import io.ktor.client.HttpClient;

public final class NetworkClientFactory {
  public static HttpClient provideNetworkClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenClient());
  }
}
