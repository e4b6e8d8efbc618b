/*
 * Hilt builder that takes a SavedStateHandleHolder through a chained setter, then builds the
 * ActivityRetainedComponent.
 */
package app.di.builder;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface ComponentManagerBuilder {

  public ComponentManagerBuilder setManager(SavedStateHandleHolder component);

  ActivityRetainedComponent build();
}
