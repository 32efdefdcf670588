package com.teltatro.chamkasupplier.ui;

import com.teltatro.chamkasupplier.sync.WeatherSync;

/**
 * The component sets the BaseActivity fields through BaseActivity_MembersInjector, then calls these
 * setters for the activity's own fields, which must stay non-private for the direct assignment.
 */
public final class SignInActivity_MembersInjector {
  public static void injectWeatherSync(SignInActivity instance, WeatherSync weatherSync) {
    instance.weatherSync = weatherSync;
  }
}
