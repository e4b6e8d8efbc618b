/*
 * Builds the TokenApi from the given ktor HttpClient through the network module, throwing if the
 * module returns null.
 */
package di.factory;

import dagger.internal.Preconditions;

import com.galrelin.fishbowl.auth.api.TokenApi;
import com.galrelin.fishbowl.di.NetworkModule;

import io.ktor.client.HttpClient;

public final class TokenApiFactory {
  public static TokenApi provideTokenApi(HttpClient retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenApi(retrofit));
  }
}
