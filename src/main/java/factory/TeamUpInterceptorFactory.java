/*
 * Takes no inputs: returns NetworkModule's TeamUpInterceptor, and checkNotNullFromProvides throws
 * if that is null.
 */
package factory;

import com.galrelin.fishbowl.api.teamup.TeamUpInterceptor;
import com.galrelin.fishbowl.di.NetworkModule;
import dagger.internal.Preconditions;

public final class TeamUpInterceptorFactory {
  public static TeamUpInterceptor provideTeamUpInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTeamUpInterceptor());
  }
}
