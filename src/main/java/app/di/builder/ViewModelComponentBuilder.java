package app.di.builder;

import androidx.lifecycle.SavedStateHandle;

import lifecycle.Lifecycle;

import components.ViewModelComponent;

public interface ViewModelComponentBuilder {

  public ViewModelComponentBuilder setSavedStateHandle(
      SavedStateHandle savedStateHandle);

  public ViewModelComponentBuilder setLifecycle(Lifecycle lifecycle);

  ViewModelComponent build();
}
