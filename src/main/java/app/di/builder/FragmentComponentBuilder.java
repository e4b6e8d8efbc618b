/*
 * Hilt builder that takes a Fragment, then builds its FragmentComponent.
 */
package app.di.builder;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

public interface FragmentComponentBuilder {

  public FragmentComponentBuilder setFragment(Fragment fragment);

  FragmentComponent build();
}
