/*
 * Hilt builder whose SavedStateHandle and ViewModelLifecycle are supplied through setters that
 * return the builder, after which build yields the ViewModelComponent.
 */
package app.di.builder;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.components.ViewModelComponent;

public interface ViewModelComponentBuilder {

  public ViewModelComponentBuilder setSavedStateHandle(
      SavedStateHandle savedStateHandle);

  public ViewModelComponentBuilder setLifecycle(ViewModelLifecycle lifecycle);

  ViewModelComponent build();
}
