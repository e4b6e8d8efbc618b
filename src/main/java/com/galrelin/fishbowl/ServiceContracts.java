package com.galrelin.fishbowl;

import book.BookFragmentInjector;

import checkin.CheckInSettingsFragmentInjector;
import checkin.CheckInFragmentInjector;

import config.injection.ConfigurationFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import calendar.injection.ModernFragmentInjector;

import app.ui.error.ErrorListInjector;
import errorlist.ErrorDetailFragmentInjector;

import extend.ExtendFragmentInjector;

import exchange.ExchangeSetupFragmentInjector;

import google.GoogleSelectionFragmentInjector;
import google.GoogleSetupFragmentInjector;

import ms365.Ms365SelectionFragmentInjector;
import ms365.Ms365RoomManualFragmentInjector;

/** Fragment-scoped component that injects the app's fragments. */
public abstract class ServiceContracts
  implements
    BookFragmentInjector,
    CheckInFragmentInjector,
    CheckInSettingsFragmentInjector,
    config.injection.ColorSchemeFragmentInjector,
    ConfigurationFragmentInjector,
    calendar.injection.ClassicFragmentInjector,
    config.injection.LogoFragmentInjector,
    ModernFragmentInjector,
    end.EndFragmentInjector,
    app.ui.error.ErrorInjector,
    app.ui.error.ErrorActionInjector,
    ErrorDetailFragmentInjector,
    ErrorListInjector,
    ExtendFragmentInjector,
    exchange.ExchangeRoomFragmentInjector,
    ExchangeSetupFragmentInjector,
    kiosk.KioskAdminFragmentInjector,
    link.LinkDeviceFragmentInjector,
    google.GoogleRoomFragmentInjector,
    GoogleSelectionFragmentInjector,
    GoogleSetupFragmentInjector,
    serviceaccount.ServiceAccountSetupFragmentInjector,
    pin.PinFragmentInjector,
    ms365setup.Ms365CredentialsSetupFragmentInjector,
    ms365setup.Ms365SetupFragmentInjector,
    ms365.Ms365RoomFragmentInjector,
    Ms365RoomManualFragmentInjector,
    Ms365SelectionFragmentInjector,
    server.ServerFragmentInjector,
    sleep.SleepSettingsFragmentInjector,
    splash.SplashFragmentInjector,
    details.DetailsFragmentInjector,
    teamup.TeamupRoomFragmentInjector,
    teamup.TeamupSetupFragmentInjector,
    update.UpdateFragmentInjector,
    fragment.hilt.UseFragmentEntryPoint,
    welcome.WelcomeEntryPoint,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {

}
