package app.di.builder;

import dagger.hilt.android.internal.managers.h_2;

import components.ManagerComponent;

public interface ComponentManagerBuilder {

  public ComponentManagerBuilder setManager(h_2 component);

  ManagerComponent build();
}
