package app.di.builder;

import android.app.Activity;

import components.ActivityComponent;

public interface ActivityComponentBuilder {

  public ActivityComponentBuilder setActivity(Activity activity);

  ActivityComponent build();
}
