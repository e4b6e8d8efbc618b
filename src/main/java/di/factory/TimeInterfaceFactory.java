package di.factory;

import com.galrelin.fishbowl.di.DataModule;
import com.galrelin.fishbowl.repositories.TimeInterface;

public final class TimeInterfaceFactory implements x4.f_2 {
  public static TimeInterface provideTimeInterface(D5.L_2 dispatcher) {
    return x4.e_2.c(DataModule.instance.createTimeInterface(dispatcher));
  }
}
