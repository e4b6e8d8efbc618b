/*
 * Hilt builder that takes an Activity, then builds its ActivityComponent.
 */
package app.di.builder;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

public interface ActivityComponentBuilder {

  public ActivityComponentBuilder setActivity(Activity activity);

  ActivityComponent build();
}
