package com.galrelin.fishbowl;

import android.app.Activity;
import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.galrelin.fishbowl.api.BearerTokenInterceptor;
import com.galrelin.fishbowl.api.DataSourceProvider;
import com.galrelin.fishbowl.api.OAuthSourceManager;
import com.galrelin.fishbowl.api.RemoteEventDataSourceProvider;
import com.galrelin.fishbowl.api.exchange.ExchangeAuthInterface;
import com.galrelin.fishbowl.api.exchange.ExchangeDataSource;
import com.galrelin.fishbowl.api.fishbowl.FishbowlDataSource;
import com.galrelin.fishbowl.api.fishbowl.FishbowlService;
import com.galrelin.fishbowl.api.google.GoogleDataSource;
import com.galrelin.fishbowl.api.google.GoogleService;
import com.galrelin.fishbowl.api.led.HardwareInterface;
import com.galrelin.fishbowl.api.led.MimoService;
import com.galrelin.fishbowl.api.led.QbicService;
import com.galrelin.fishbowl.api.microsoft.MicrosoftGraphService;
import com.galrelin.fishbowl.api.microsoft.MsGraphDataSource;
import com.galrelin.fishbowl.api.offline.OfflineDataSource;
import com.galrelin.fishbowl.api.teamup.TeamUpDataSource;
import com.galrelin.fishbowl.api.teamup.TeamUpInterceptor;
import com.galrelin.fishbowl.api.teamup.TeamUpService;
import com.galrelin.fishbowl.auth.api.AuthService;
import com.galrelin.fishbowl.auth.api.GoogleModernDataSource;
import com.galrelin.fishbowl.auth.api.MsGraphModernDataSource;
import com.galrelin.fishbowl.auth.api.TokenApi;
import com.galrelin.fishbowl.auth.db.AuthConfigDao;
import com.galrelin.fishbowl.auth.db.TokenDao;
import com.galrelin.fishbowl.auth.repository.AuthConfigStore;
import com.galrelin.fishbowl.auth.repository.IAuthRepository;
import com.galrelin.fishbowl.auth.repository.TokenStore;
import com.galrelin.fishbowl.db.AnalyticsDao;
import com.galrelin.fishbowl.db.AppDatabase;
import com.galrelin.fishbowl.db.CheckInDao;
import com.galrelin.fishbowl.db.DeviceDao;
import com.galrelin.fishbowl.db.ErrorDao;
import com.galrelin.fishbowl.db.EventDao;
import com.galrelin.fishbowl.db.MissedRecurringEventDao;
import com.galrelin.fishbowl.network.NetworkStatusTracker;
import com.galrelin.fishbowl.receivers.BootReceiver;
import com.galrelin.fishbowl.receivers.WakeBroadcastReceiver;
import com.galrelin.fishbowl.repositories.AnalyticsRepository;
import com.galrelin.fishbowl.repositories.CheckInRepository;
import com.galrelin.fishbowl.repositories.CurrentStateManager;
import com.galrelin.fishbowl.repositories.DeviceInterface;
import com.galrelin.fishbowl.repositories.ErrorRepository;
import com.galrelin.fishbowl.repositories.ErrorRepositoryInterface;
import com.galrelin.fishbowl.repositories.EventRepository;
import com.galrelin.fishbowl.repositories.EventRepositoryInterface;
import com.galrelin.fishbowl.repositories.FishbowlRepository;
import com.galrelin.fishbowl.repositories.GoogleModernRepository;
import com.galrelin.fishbowl.repositories.GoogleRepository;
import com.galrelin.fishbowl.repositories.LocalSettingsRepository;
import com.galrelin.fishbowl.repositories.MsGraphModernRepository;
import com.galrelin.fishbowl.repositories.MsGraphRepository;
import com.galrelin.fishbowl.repositories.RecurringEventManager;
import com.galrelin.fishbowl.repositories.TeamUpRepository;
import com.galrelin.fishbowl.repositories.TimeInterface;
import com.galrelin.fishbowl.repositories.auth.OAuthManager;
import com.galrelin.fishbowl.ui.book.BookFragment;
import com.galrelin.fishbowl.ui.book.BookViewModel;
import com.galrelin.fishbowl.ui.calendar.CalendarViewModel;
import com.galrelin.fishbowl.ui.calendar.ClassicFragment;
import com.galrelin.fishbowl.ui.calendar.ModernFragment;
import com.galrelin.fishbowl.ui.check_in.CheckInFragment;
import com.galrelin.fishbowl.ui.check_in.CheckInSettingsFragment;
import com.galrelin.fishbowl.ui.check_in.CheckInSettingsViewModel;
import com.galrelin.fishbowl.ui.check_in.CheckInViewModel;
import com.galrelin.fishbowl.ui.config.ColorSchemeFragment;
import com.galrelin.fishbowl.ui.config.ColorSchemeViewModel;
import com.galrelin.fishbowl.ui.config.ConfigurationFragment;
import com.galrelin.fishbowl.ui.config.ConfigurationViewModel;
import com.galrelin.fishbowl.ui.config.LogoFragment;
import com.galrelin.fishbowl.ui.config.LogoViewModel;
import com.galrelin.fishbowl.ui.details.DetailsFragment;
import com.galrelin.fishbowl.ui.details.DetailsViewModel;
import com.galrelin.fishbowl.ui.end.EndFragment;
import com.galrelin.fishbowl.ui.end.EndViewModel;
import com.galrelin.fishbowl.ui.error.ErrorActionFragment;
import com.galrelin.fishbowl.ui.error.ErrorActionViewModel;
import com.galrelin.fishbowl.ui.error.ErrorFragment;
import com.galrelin.fishbowl.ui.error.ErrorListFragment;
import com.galrelin.fishbowl.ui.error.ErrorListViewModel;
import com.galrelin.fishbowl.ui.error.ErrorViewModel;
import com.galrelin.fishbowl.ui.error.detailed_error.ErrorDetailFragment;
import com.galrelin.fishbowl.ui.error.detailed_error.ErrorDetailViewModel;
import com.galrelin.fishbowl.ui.exchange.ExchangeRoomFragment;
import com.galrelin.fishbowl.ui.exchange.ExchangeRoomViewModel;
import com.galrelin.fishbowl.ui.exchange.ExchangeSetupFragment;
import com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel;
import com.galrelin.fishbowl.ui.extend.ExtendFragment;
import com.galrelin.fishbowl.ui.extend.ExtendViewModel;
import com.galrelin.fishbowl.ui.google.room.GoogleRoomFragment;
import com.galrelin.fishbowl.ui.google.room.GoogleRoomViewModel;
import com.galrelin.fishbowl.ui.google.setup.GoogleSelectionFragment;
import com.galrelin.fishbowl.ui.google.setup.GoogleSelectionViewModel;
import com.galrelin.fishbowl.ui.google.setup.GoogleServiceAccountSetupFragment;
import com.galrelin.fishbowl.ui.google.setup.GoogleServiceAccountSetupViewModel;
import com.galrelin.fishbowl.ui.google.setup.GoogleSetupFragment;
import com.galrelin.fishbowl.ui.google.setup.GoogleSetupViewModel;
import com.galrelin.fishbowl.ui.kiosk.KioskAdminFragment;
import com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel;
import com.galrelin.fishbowl.ui.link.LinkFragment;
import com.galrelin.fishbowl.ui.link.LinkViewModel;
import com.galrelin.fishbowl.ui.ms365.room.Ms365RoomFragment;
import com.galrelin.fishbowl.ui.ms365.room.Ms365RoomManualFragment;
import com.galrelin.fishbowl.ui.ms365.room.Ms365RoomManualViewModel;
import com.galrelin.fishbowl.ui.ms365.room.Ms365RoomViewModel;
import com.galrelin.fishbowl.ui.ms365.setup.Ms365CredentialsSetupFragment;
import com.galrelin.fishbowl.ui.ms365.setup.Ms365CredentialsSetupViewModel;
import com.galrelin.fishbowl.ui.ms365.setup.Ms365SelectionFragment;
import com.galrelin.fishbowl.ui.ms365.setup.Ms365SelectionViewModel;
import com.galrelin.fishbowl.ui.ms365.setup.Ms365SetupFragment;
import com.galrelin.fishbowl.ui.ms365.setup.Ms365SetupViewModel;
import com.galrelin.fishbowl.ui.pin.PinFragment;
import com.galrelin.fishbowl.ui.pin.PinViewModel;
import com.galrelin.fishbowl.ui.server.ServerFragment;
import com.galrelin.fishbowl.ui.server.ServerViewModel;
import com.galrelin.fishbowl.ui.sleep.SleepSettingsFragment;
import com.galrelin.fishbowl.ui.sleep.SleepSettingsViewModel;
import com.galrelin.fishbowl.ui.splash.SplashFragment;
import com.galrelin.fishbowl.ui.teamup.TeamUpRoomFragment;
import com.galrelin.fishbowl.ui.teamup.TeamUpRoomViewModel;
import com.galrelin.fishbowl.ui.teamup.TeamUpSetupFragment;
import com.galrelin.fishbowl.ui.teamup.TeamUpSetupViewModel;
import com.galrelin.fishbowl.ui.update.UpdateFragment;
import com.galrelin.fishbowl.ui.update.UpdateViewModel;
import com.galrelin.fishbowl.ui.use.UseFragment;
import com.galrelin.fishbowl.ui.use.UseViewModel;
import com.galrelin.fishbowl.ui.welcome.WelcomeFragment;
import com.galrelin.fishbowl.ui.welcome.WelcomeViewModel;
import com.galrelin.fishbowl.utils.AndroidManager;
import com.galrelin.fishbowl.utils.CryptoManager;
import com.galrelin.fishbowl.utils.EncryptedPayloadManager;
import com.galrelin.fishbowl.utils.KioskManager;
import com.galrelin.fishbowl.utils.LogSyncManager;
import com.galrelin.fishbowl.utils.PowerSavingManager;
import com.galrelin.fishbowl.utils.RSAEncryptionHandler;
import com.galrelin.fishbowl.utils.SystemProperties;

import config.LogoViewModelFlag;
import config.LogoViewModelFlagKey;
import config.LogoViewModelKey;

import di.factory.AnalyticsDaoFactory;
import factory.AndroidManagerFactory;
import factory.AppDatabaseFactory;
import di.factory.AppInfoFactory;
import factory.AppSettingsFactory;
import factory.ApplicationContextFactory;
import factory.AuthConfigDaoFactory;
import factory.AuthConfigStoreFactory;
import di.factory.AuthRepositoryFactory;
import factory.AuthServiceFactory;
import factory.BearerTokenInterceptorFactory;
import factory.CheckInDaoFactory;
import di.factory.ClockFormatFactory;
import factory.CoroutineScopeFactory;
import di.factory.CryptoManagerFactory;
import di.factory.CurrentStateManagerFactory;
import di.factory.DataSourceProviderFactory;
import di.factory.DataStoreFactory;
import factory.DeviceDaoFactory;
import di.factory.DeviceRepositoryFactory;
import factory.ErrorDaoFactory;
import di.factory.ErrorRepositoryFactory;
import factory.EventDaoFactory;
import di.factory.EventRepositoryFactory;
import factory.ExchangeAuthInterfaceFactory;
import factory.ExternalScopeFactory;
import factory.FishbowlRetrofitFactory;
import factory.FishbowlServiceFactory;
import factory.GoogleRetrofitFactory;
import factory.GoogleServiceFactory;
import factory.HardwareInterfaceFactory;
import di.factory.KioskManagerFactory;
import di.factory.LocalSettingsRepositoryFactory;
import factory.MicrosoftGraphServiceFactory;
import factory.MimoRetrofitFactory;
import factory.MimoServiceFactory;
import factory.MissedRecurringEventDaoFactory;
import factory.MsGraphRetrofitFactory;
import di.factory.NetworkClientFactory;
import di.factory.NetworkStatusTrackerFactory;
import factory.OAuthConfigFactory;
import di.factory.OAuthManagerFactory;
import di.factory.PowerSavingManagerFactory;
import factory.QbicRetrofitFactory;
import factory.QbicServiceFactory;
import di.factory.RecurringEventManagerFactory;
import di.factory.RsaEncryptionHandlerFactory;
import factory.SecurityProviderFactory;
import di.factory.SystemPropertiesFactory;
import factory.TeamUpInterceptorFactory;
import factory.TeamUpRetrofitFactory;
import factory.TeamUpServiceFactory;
import di.factory.TimeInterfaceFactory;
import di.factory.TokenApiFactory;
import factory.TokenDaoFactory;
import factory.TokenStoreFactory;
import factory.WorkSchedulerFactory;

import java.security.Provider;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import update.UpdateViewModelFlag;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private u4.a_2 applicationModule;

    private Builder() {
    }

    public Builder applicationModule(u4.a_2 applicationModule) {
      this.applicationModule = x4.e_2.b(applicationModule);
      return this;
    }

    public BaseAppComponent build() {
      x4.e_2.a(applicationModule, u4.a_2.class);
      return new SingletonComponentImpl(applicationModule);
    }
  }

  private static final class ActivityRetainedComponentBuilder implements s4.b_2 {
    private final SingletonComponentImpl singletonComponent;

    private dagger.hilt.android.internal.managers.h_2 activityRetainedComponentManager;

    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder a(
        dagger.hilt.android.internal.managers.h_2 activityRetainedComponentManager) {
      this.activityRetainedComponentManager = x4.e_2.b(activityRetainedComponentManager);
      return this;
    }

    @Override
    public BaseFragment build() {
      x4.e_2.a(activityRetainedComponentManager, dagger.hilt.android.internal.managers.h_2.class);
      return new ActivityRetainedComponentImpl(singletonComponent, activityRetainedComponentManager);
    }
  }

  private static final class ViewModelComponentBuilder implements s4.d_2 {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private SavedStateHandle savedStateHandle;

    private o4.c_2 viewModelLifecycle;

    private ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder a(SavedStateHandle handle) {
      this.savedStateHandle = x4.e_2.b(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder b(o4.c_2 viewModelLifecycle) {
      this.viewModelLifecycle = x4.e_2.b(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseService build() {
      x4.e_2.a(savedStateHandle, SavedStateHandle.class);
      x4.e_2.a(viewModelLifecycle, o4.c_2.class);
      return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ActivityComponentBuilder implements s4.a_2 {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = x4.e_2.b(activity);
      return this;
    }

    @Override
    public BaseActivity build() {
      x4.e_2.a(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
    }
  }

  private static final class FragmentComponentBuilder implements s4.c_2 {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
      this.fragment = x4.e_2.b(fragment);
      return this;
    }

    @Override
    public ServiceContracts build() {
      x4.e_2.a(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  private static final class ViewModelComponentImpl extends BaseService {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelComponentImpl viewModelComponent = this;

    x4.f_2<BookViewModel> bookViewModelProvider;

    x4.f_2<CalendarViewModel> calendarViewModelProvider;

    x4.f_2<CheckInSettingsViewModel> checkInSettingsViewModelProvider;

    x4.f_2<CheckInViewModel> checkInViewModelProvider;

    x4.f_2<ColorSchemeViewModel> colorSchemeViewModelProvider;

    x4.f_2<ConfigurationViewModel> configurationViewModelProvider;

    x4.f_2<DetailsViewModel> detailsViewModelProvider;

    x4.f_2<EndViewModel> endViewModelProvider;

    x4.f_2<ErrorActionViewModel> errorActionViewModelProvider;

    x4.f_2<ErrorDetailViewModel> errorDetailViewModelProvider;

    x4.f_2<ErrorListViewModel> errorListViewModelProvider;

    x4.f_2<ErrorViewModel> errorViewModelProvider;

    x4.f_2<ExchangeRoomViewModel> exchangeRoomViewModelProvider;

    x4.f_2<ExchangeSetupViewModel> exchangeSetupViewModelProvider;

    x4.f_2<ExtendViewModel> extendViewModelProvider;

    x4.f_2<GoogleRoomViewModel> googleRoomViewModelProvider;

    x4.f_2<GoogleSelectionViewModel> googleSelectionViewModelProvider;

    x4.f_2<GoogleServiceAccountSetupViewModel> googleServiceAccountSetupViewModelProvider;

    x4.f_2<GoogleSetupViewModel> googleSetupViewModelProvider;

    x4.f_2<KioskAdminViewModel> kioskAdminViewModelProvider;

    x4.f_2<LinkViewModel> linkViewModelProvider;

    x4.f_2<LogoViewModel> logoViewModelProvider;

    x4.f_2<MainViewModel> mainViewModelProvider;

    x4.f_2<Ms365CredentialsSetupViewModel> ms365CredentialsSetupViewModelProvider;

    x4.f_2<Ms365RoomManualViewModel> ms365RoomManualViewModelProvider;

    x4.f_2<Ms365RoomViewModel> ms365RoomViewModelProvider;

    x4.f_2<Ms365SelectionViewModel> ms365SelectionViewModelProvider;

    x4.f_2<Ms365SetupViewModel> ms365SetupViewModelProvider;

    x4.f_2<PinViewModel> pinViewModelProvider;

    x4.f_2<ServerViewModel> serverViewModelProvider;

    x4.f_2<SleepSettingsViewModel> sleepSettingsViewModelProvider;

    x4.f_2<TeamUpRoomViewModel> teamUpRoomViewModelProvider;

    x4.f_2<TeamUpSetupViewModel> teamUpSetupViewModelProvider;

    x4.f_2<UpdateViewModel> updateViewModelProvider;

    x4.f_2<UseViewModel> useViewModelProvider;

    x4.f_2<WelcomeViewModel> welcomeViewModelProvider;

    ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
        o4.c_2 viewModelLifecycleParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final o4.c_2 viewModelLifecycleParam) {
      this.bookViewModelProvider = new ViewModelSwitchingProvider<BookViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 0);
      this.calendarViewModelProvider = new ViewModelSwitchingProvider<CalendarViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 1);
      this.checkInSettingsViewModelProvider = new ViewModelSwitchingProvider<CheckInSettingsViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 2);
      this.checkInViewModelProvider = new ViewModelSwitchingProvider<CheckInViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 3);
      this.colorSchemeViewModelProvider = new ViewModelSwitchingProvider<ColorSchemeViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 4);
      this.configurationViewModelProvider = new ViewModelSwitchingProvider<ConfigurationViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 5);
      this.detailsViewModelProvider = new ViewModelSwitchingProvider<DetailsViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 6);
      this.endViewModelProvider = new ViewModelSwitchingProvider<EndViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 7);
      this.errorActionViewModelProvider = new ViewModelSwitchingProvider<ErrorActionViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 8);
      this.errorDetailViewModelProvider = new ViewModelSwitchingProvider<ErrorDetailViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 9);
      this.errorListViewModelProvider = new ViewModelSwitchingProvider<ErrorListViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 10);
      this.errorViewModelProvider = new ViewModelSwitchingProvider<ErrorViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 11);
      this.exchangeRoomViewModelProvider = new ViewModelSwitchingProvider<ExchangeRoomViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 12);
      this.exchangeSetupViewModelProvider = new ViewModelSwitchingProvider<ExchangeSetupViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 13);
      this.extendViewModelProvider = new ViewModelSwitchingProvider<ExtendViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 14);
      this.googleRoomViewModelProvider = new ViewModelSwitchingProvider<GoogleRoomViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 15);
      this.googleSelectionViewModelProvider = new ViewModelSwitchingProvider<GoogleSelectionViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 16);
      this.googleServiceAccountSetupViewModelProvider = new ViewModelSwitchingProvider<GoogleServiceAccountSetupViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 17);
      this.googleSetupViewModelProvider = new ViewModelSwitchingProvider<GoogleSetupViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 18);
      this.kioskAdminViewModelProvider = new ViewModelSwitchingProvider<KioskAdminViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 19);
      this.linkViewModelProvider = new ViewModelSwitchingProvider<LinkViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 20);
      this.logoViewModelProvider = new ViewModelSwitchingProvider<LogoViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 21);
      this.mainViewModelProvider = new ViewModelSwitchingProvider<MainViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 22);
      this.ms365CredentialsSetupViewModelProvider = new ViewModelSwitchingProvider<Ms365CredentialsSetupViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 23);
      this.ms365RoomManualViewModelProvider = new ViewModelSwitchingProvider<Ms365RoomManualViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 24);
      this.ms365RoomViewModelProvider = new ViewModelSwitchingProvider<Ms365RoomViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 25);
      this.ms365SelectionViewModelProvider = new ViewModelSwitchingProvider<Ms365SelectionViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 26);
      this.ms365SetupViewModelProvider = new ViewModelSwitchingProvider<Ms365SetupViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 27);
      this.pinViewModelProvider = new ViewModelSwitchingProvider<PinViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 28);
      this.serverViewModelProvider = new ViewModelSwitchingProvider<ServerViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 29);
      this.sleepSettingsViewModelProvider = new ViewModelSwitchingProvider<SleepSettingsViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 30);
      this.teamUpRoomViewModelProvider = new ViewModelSwitchingProvider<TeamUpRoomViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 31);
      this.teamUpSetupViewModelProvider = new ViewModelSwitchingProvider<TeamUpSetupViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 32);
      this.updateViewModelProvider = new ViewModelSwitchingProvider<UpdateViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 33);
      this.useViewModelProvider = new ViewModelSwitchingProvider<UseViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 34);
      this.welcomeViewModelProvider = new ViewModelSwitchingProvider<WelcomeViewModel>(singletonComponent, activityRetainedComponent, viewModelComponent, 35);
    }

    @Override
    public Map<Class<?>, Object> getEmptyViewModelMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    @Override
    public Map<Class<?>, e5.a_2<ViewModel>> getViewModelFactories() {
      return x4.c_2.a(x4.d_2.b(36).c(book.BookViewModelKey.key, ((e5.a_2) (bookViewModelProvider))).c(calendar.CalendarViewModelKey.key, ((e5.a_2) (calendarViewModelProvider))).c(checkin.CheckInSettingsViewModelKey.key, ((e5.a_2) (checkInSettingsViewModelProvider))).c(checkin.CheckInViewModelKey.key, ((e5.a_2) (checkInViewModelProvider))).c(config.ColorSchemeViewModelKey.key, ((e5.a_2) (colorSchemeViewModelProvider))).c(config.ConfigurationViewModelKey.key, ((e5.a_2) (configurationViewModelProvider))).c(details.DetailsViewModelKey.key, ((e5.a_2) (detailsViewModelProvider))).c(end.EndViewModelKey.key, ((e5.a_2) (endViewModelProvider))).c(error.ErrorActionViewModelKey.key, ((e5.a_2) (errorActionViewModelProvider))).c(errordetail.ErrorDetailViewModelKey.key, ((e5.a_2) (errorDetailViewModelProvider))).c(error.ErrorListViewModelKey.key, ((e5.a_2) (errorListViewModelProvider))).c(error.ErrorViewModelKey.key, ((e5.a_2) (errorViewModelProvider))).c(exchange.ExchangeRoomViewModelKey.key, ((e5.a_2) (exchangeRoomViewModelProvider))).c(exchange.ExchangeSetupViewModelKey.key, ((e5.a_2) (exchangeSetupViewModelProvider))).c(extend.ExtendViewModelKey.key, ((e5.a_2) (extendViewModelProvider))).c(googleroom.GoogleRoomViewModelKey.key, ((e5.a_2) (googleRoomViewModelProvider))).c(googlesetup.GoogleSelectionViewModelKey.key, ((e5.a_2) (googleSelectionViewModelProvider))).c(googlesetup.GoogleServiceAccountSetupViewModelKey.key, ((e5.a_2) (googleServiceAccountSetupViewModelProvider))).c(googlesetup.GoogleSetupViewModelKey.key, ((e5.a_2) (googleSetupViewModelProvider))).c(kiosk.KioskAdminViewModelKey.key, ((e5.a_2) (kioskAdminViewModelProvider))).c(link.LinkViewModelKey.key, ((e5.a_2) (linkViewModelProvider))).c(LogoViewModelKey.key, ((e5.a_2) (logoViewModelProvider))).c(ViewModelNames.mainViewModelClassName, ((e5.a_2) (mainViewModelProvider))).c(ms365setup.Ms365CredentialsSetupViewModelKey.key, ((e5.a_2) (ms365CredentialsSetupViewModelProvider))).c(ms365room.Ms365RoomManualViewModelKey.key, ((e5.a_2) (ms365RoomManualViewModelProvider))).c(ms365room.Ms365RoomViewModelKey.key, ((e5.a_2) (ms365RoomViewModelProvider))).c(ms365setup.Ms365SelectionViewModelKey.key, ((e5.a_2) (ms365SelectionViewModelProvider))).c(ms365setup.Ms365SetupViewModelKey.key, ((e5.a_2) (ms365SetupViewModelProvider))).c(pin.PinViewModelKey.key, ((e5.a_2) (pinViewModelProvider))).c(server.ServerViewModelKey.key, ((e5.a_2) (serverViewModelProvider))).c(sleep.SleepSettingsViewModelKey.key, ((e5.a_2) (sleepSettingsViewModelProvider))).c(teamup.TeamUpRoomViewModelKey.key, ((e5.a_2) (teamUpRoomViewModelProvider))).c(teamup.TeamUpSetupViewModelKey.key, ((e5.a_2) (teamUpSetupViewModelProvider))).c(update.UpdateViewModelKey.key, ((e5.a_2) (updateViewModelProvider))).c(use.UseViewModelKey.key, ((e5.a_2) (useViewModelProvider))).c(welcome.WelcomeViewModelKey.key, ((e5.a_2) (welcomeViewModelProvider))).a());
    }

    private static final class ViewModelSwitchingProvider<T> implements x4.f_2<T> {
      private final SingletonComponentImpl singletonComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ViewModelComponentImpl viewModelComponent;

      private final int id;

      ViewModelSwitchingProvider(SingletonComponentImpl singletonComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ViewModelComponentImpl viewModelComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.galrelin.fishbowl.ui.book.BookViewModel
          return (T) new BookViewModel(viewModelComponent.createFishbowlRepository(), viewModelComponent.createEventRepository(), singletonComponent.lifecycleTimerProvider.get(), singletonComponent.errorRepositoryProvider.get());

          case 1: // com.galrelin.fishbowl.ui.calendar.CalendarViewModel
          return (T) new CalendarViewModel(singletonComponent.deviceRepositoryProvider.get(), singletonComponent.eventRepositoryProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get(), singletonComponent.currentStateManagerProvider.get(), viewModelComponent.createCheckInRepository(), singletonComponent.analyticsRepositoryProvider.get(), singletonComponent.timeInterfaceProvider.get(), singletonComponent.lifecycleTimerProvider.get(), singletonComponent.hardwareInterfaceProvider.get(), singletonComponent.kioskManagerProvider.get());

          case 2: // com.galrelin.fishbowl.ui.check_in.CheckInSettingsViewModel
          return (T) new CheckInSettingsViewModel(singletonComponent.localSettingsRepositoryProvider.get(), viewModelComponent.createFishbowlRepository());

          case 3: // com.galrelin.fishbowl.ui.check_in.CheckInViewModel
          return (T) new CheckInViewModel(viewModelComponent.createEventRepository(), viewModelComponent.createFishbowlRepository(), viewModelComponent.createCheckInRepository(), singletonComponent.timeInterfaceProvider.get());

          case 4: // com.galrelin.fishbowl.ui.config.ColorSchemeViewModel
          return (T) new ColorSchemeViewModel(viewModelComponent.createFishbowlRepository());

          case 5: // com.galrelin.fishbowl.ui.config.ConfigurationViewModel
          return (T) new ConfigurationViewModel(u4.b_2.a(singletonComponent.applicationModule), singletonComponent.localSettingsRepositoryProvider.get(), viewModelComponent.createFishbowlRepository(), singletonComponent.errorRepositoryProvider.get());

          case 6: // com.galrelin.fishbowl.ui.details.DetailsViewModel
          return (T) new DetailsViewModel(viewModelComponent.createFishbowlRepository(), viewModelComponent.createCheckInRepository(), viewModelComponent.createEventRepository(), singletonComponent.lifecycleTimerProvider.get(), singletonComponent.contextProvider.get());

          case 7: // com.galrelin.fishbowl.ui.end.EndViewModel
          return (T) new EndViewModel(viewModelComponent.createFishbowlRepository(), viewModelComponent.createEventRepository(), singletonComponent.errorRepositoryProvider.get());

          case 8: // com.galrelin.fishbowl.ui.error.ErrorActionViewModel
          return (T) new ErrorActionViewModel(viewModelComponent.savedStateHandle);

          case 9: // com.galrelin.fishbowl.ui.error.detailed_error.ErrorDetailViewModel
          return (T) new ErrorDetailViewModel(viewModelComponent.createEventRepository(), singletonComponent.errorRepositoryProvider.get(), singletonComponent.currentStateManagerProvider.get(), singletonComponent.oAuthSourceManagerProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.networkStatusTrackerProvider.get(), viewModelComponent.savedStateHandle);

          case 10: // com.galrelin.fishbowl.ui.error.ErrorListViewModel
          return (T) new ErrorListViewModel(singletonComponent.errorRepositoryInterfaceProvider.get());

          case 11: // com.galrelin.fishbowl.ui.error.ErrorViewModel
          return (T) new ErrorViewModel(singletonComponent.deviceRepositoryProvider.get(), singletonComponent.eventRepositoryProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get(), singletonComponent.currentStateManagerProvider.get(), singletonComponent.timeInterfaceProvider.get(), singletonComponent.networkStatusTrackerProvider.get());

          case 12: // com.galrelin.fishbowl.ui.exchange.ExchangeRoomViewModel
          return (T) new ExchangeRoomViewModel(viewModelComponent.createFishbowlRepository(), singletonComponent.exchangeAuthInterfaceProvider.get());

          case 13: // com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel
          return (T) new ExchangeSetupViewModel(singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.exchangeAuthInterfaceProvider.get(), singletonComponent.cryptoManagerProvider.get(), singletonComponent.encryptedPayloadManagerProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 14: // com.galrelin.fishbowl.ui.extend.ExtendViewModel
          return (T) new ExtendViewModel(viewModelComponent.createFishbowlRepository(), viewModelComponent.createEventRepository(), singletonComponent.errorRepositoryProvider.get());

          case 15: // com.galrelin.fishbowl.ui.google.room.GoogleRoomViewModel
          return (T) new GoogleRoomViewModel(singletonComponent.oAuthSourceManagerProvider.get(), viewModelComponent.createFishbowlRepository());

          case 16: // com.galrelin.fishbowl.ui.google.setup.GoogleSelectionViewModel
          return (T) new GoogleSelectionViewModel(singletonComponent.deviceRepositoryProvider.get());

          case 17: // com.galrelin.fishbowl.ui.google.setup.GoogleServiceAccountSetupViewModel
          return (T) new GoogleServiceAccountSetupViewModel(singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.provideAuthRepositoryProvider.get(), singletonComponent.encryptedPayloadManagerProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 18: // com.galrelin.fishbowl.ui.google.setup.GoogleSetupViewModel
          return (T) new GoogleSetupViewModel(singletonComponent.googleRepositoryProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get());

          case 19: // com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel
          return (T) new KioskAdminViewModel(viewModelComponent.createFishbowlRepository(), singletonComponent.errorRepositoryProvider.get(), singletonComponent.kioskManagerProvider.get());

          case 20: // com.galrelin.fishbowl.ui.link.LinkViewModel
          return (T) new LinkViewModel(singletonComponent.deviceRepositoryProvider.get(), singletonComponent.encryptedPayloadManagerProvider.get(), singletonComponent.kioskManagerProvider.get(), singletonComponent.networkStatusTrackerProvider.get());

          case 21: // com.galrelin.fishbowl.ui.config.LogoViewModel
          return (T) new LogoViewModel(viewModelComponent.createFishbowlRepository());

          case 22: // com.galrelin.fishbowl.MainViewModel
          return (T) new MainViewModel(singletonComponent.localSettingsRepositoryProvider.get(), viewModelComponent.createFishbowlRepository(), singletonComponent.errorRepositoryProvider.get(), singletonComponent.networkStatusTrackerProvider.get());

          case 23: // com.galrelin.fishbowl.ui.ms365.setup.Ms365CredentialsSetupViewModel
          return (T) new Ms365CredentialsSetupViewModel(singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.provideAuthRepositoryProvider.get(), singletonComponent.encryptedPayloadManagerProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 24: // com.galrelin.fishbowl.ui.ms365.room.Ms365RoomManualViewModel
          return (T) new Ms365RoomManualViewModel(singletonComponent.oAuthSourceManagerProvider.get(), viewModelComponent.createFishbowlRepository());

          case 25: // com.galrelin.fishbowl.ui.ms365.room.Ms365RoomViewModel
          return (T) new Ms365RoomViewModel(singletonComponent.oAuthSourceManagerProvider.get(), viewModelComponent.createFishbowlRepository());

          case 26: // com.galrelin.fishbowl.ui.ms365.setup.Ms365SelectionViewModel
          return (T) new Ms365SelectionViewModel(singletonComponent.deviceRepositoryProvider.get());

          case 27: // com.galrelin.fishbowl.ui.ms365.setup.Ms365SetupViewModel
          return (T) new Ms365SetupViewModel(singletonComponent.msGraphRepositoryProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get());

          case 28: // com.galrelin.fishbowl.ui.pin.PinViewModel
          return (T) new PinViewModel(viewModelComponent.createFishbowlRepository(), viewModelComponent.createEventRepository(), singletonComponent.errorRepositoryProvider.get());

          case 29: // com.galrelin.fishbowl.ui.server.ServerViewModel
          return (T) new ServerViewModel(viewModelComponent.createFishbowlRepository(), singletonComponent.networkStatusTrackerProvider.get());

          case 30: // com.galrelin.fishbowl.ui.sleep.SleepSettingsViewModel
          return (T) new SleepSettingsViewModel(viewModelComponent.createFishbowlRepository(), singletonComponent.lifecycleTimerProvider.get(), singletonComponent.androidManagerProvider.get());

          case 31: // com.galrelin.fishbowl.ui.teamup.TeamUpRoomViewModel
          return (T) new TeamUpRoomViewModel(singletonComponent.localSettingsRepositoryProvider.get(), viewModelComponent.createFishbowlRepository(), singletonComponent.teamUpRepositoryProvider.get());

          case 32: // com.galrelin.fishbowl.ui.teamup.TeamUpSetupViewModel
          return (T) new TeamUpSetupViewModel(singletonComponent.localSettingsRepositoryProvider.get(), viewModelComponent.createFishbowlRepository(), singletonComponent.teamUpRepositoryProvider.get());

          case 33: // com.galrelin.fishbowl.ui.update.UpdateViewModel
          return (T) new UpdateViewModel(singletonComponent.deviceRepositoryProvider.get(), singletonComponent.contextProvider.get());

          case 34: // com.galrelin.fishbowl.ui.use.UseViewModel
          return (T) new UseViewModel(viewModelComponent.createFishbowlRepository(), viewModelComponent.createEventRepository(), singletonComponent.errorRepositoryProvider.get());

          case 35: // com.galrelin.fishbowl.ui.welcome.WelcomeViewModel
          return (T) new WelcomeViewModel();

          default: throw new AssertionError(id);
        }
      }
    }

    FishbowlRepository createFishbowlRepository() {
      return new FishbowlRepository(singletonComponent.contextProvider.get(), singletonComponent.appDispatchersProvider.get(), singletonComponent.systemPropertiesProvider.get(), singletonComponent.fishbowlDataSourceProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.errorRepositoryProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.deviceDaoProvider.get(), singletonComponent.powerSavingManagerProvider.get(), singletonComponent.rsaEncryptionHandlerProvider.get(), singletonComponent.encryptedPayloadManagerProvider.get(), singletonComponent.kioskManagerProvider.get());
    }

    EventRepository createEventRepository() {
      return new EventRepository(singletonComponent.dataSourceProviderProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.errorRepositoryProvider.get(), singletonComponent.recurringEventManagerProvider.get(), singletonComponent.analyticsRepositoryProvider.get(), singletonComponent.currentStateManagerProvider.get(), singletonComponent.eventDaoProvider.get(), singletonComponent.checkInDaoProvider.get(), CoroutineScopeFactory.provideCoroutineScope());
    }

    CheckInRepository createCheckInRepository() {
      return new CheckInRepository(singletonComponent.checkInDaoProvider.get(), singletonComponent.deviceDaoProvider.get(), singletonComponent.recurringEventManagerProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get(), CoroutineScopeFactory.provideCoroutineScope());
    }
  }

  private static final class ActivityRetainedComponentImpl extends BaseFragment {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent = this;

    x4.f_2<o4.a_2> activityRetainedLifecycleProvider;

    ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent,
        dagger.hilt.android.internal.managers.h_2 activityRetainedComponentManagerParam) {
      this.singletonComponent = singletonComponent;

      initialize(activityRetainedComponentManagerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final dagger.hilt.android.internal.managers.h_2 activityRetainedComponentManagerParam) {
      this.activityRetainedLifecycleProvider = x4.b_2.b(new ActivityRetainedSwitchingProvider<o4.a_2>(singletonComponent, activityRetainedComponent, 0));
    }

    @Override
    public o4.a_2 getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    @Override
    public s4.a_2 activityComponentBuilder() {
      return new ActivityComponentBuilder(singletonComponent, activityRetainedComponent);
    }

    private static final class ActivityRetainedSwitchingProvider<T> implements x4.f_2<T> {
      private final SingletonComponentImpl singletonComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final int id;

      ActivityRetainedSwitchingProvider(SingletonComponentImpl singletonComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // o4.a_2
          return (T) dagger.hilt.android.internal.managers.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class FragmentComponentImpl extends ServiceContracts {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent = this;

    FragmentComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragmentParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;

    }

    @Override
    public t4.a_2.c_2 getViewModelComponentBuilder() {
      return activityComponent.getViewModelComponentBuilder();
    }

    @Override
    public void injectBookFragment(BookFragment _fragment) {
    }

    private ClassicFragment bindClassicFragment(ClassicFragment instance) {
      calendar.ClassicFragmentMembersInjector.injectKioskManager(instance, singletonComponent.kioskManagerProvider.get());
      return instance;
    }

    @Override
    public void injectClassicFragment(ClassicFragment fragment) {
      bindClassicFragment(fragment);
    }

    @Override
    public void injectCheckInSettingsFragment(CheckInSettingsFragment _fragment) {
    }

    @Override
    public void injectCheckInFragment(CheckInFragment _fragment) {
    }

    @Override
    public void injectColorSchemeFragment(ColorSchemeFragment _fragment) {
    }

    @Override
    public void injectConfigurationFragment(ConfigurationFragment _fragment) {
    }

    @Override
    public void injectDetailsFragment(DetailsFragment _fragment) {
    }

    @Override
    public void injectEndFragment(EndFragment _fragment) {
    }

    @Override
    public void injectErrorActionFragment(ErrorActionFragment _fragment) {
    }

    @Override
    public void injectErrorDetailFragment(ErrorDetailFragment _fragment) {
    }

    private ErrorFragment bindErrorFragment(ErrorFragment instance) {
      error.ErrorFragmentMembersInjector.injectKioskManager(instance, singletonComponent.kioskManagerProvider.get());
      return instance;
    }

    @Override
    public void injectErrorFragment(ErrorFragment fragment) {
      bindErrorFragment(fragment);
    }

    @Override
    public void injectErrorListFragment(ErrorListFragment _fragment) {
    }

    @Override
    public void injectExchangeRoomFragment(ExchangeRoomFragment _fragment) {
    }

    @Override
    public void injectExchangeSetupFragment(ExchangeSetupFragment _fragment) {
    }

    @Override
    public void injectExtendFragment(ExtendFragment _fragment) {
    }

    @Override
    public void injectGoogleRoomFragment(GoogleRoomFragment _fragment) {
    }

    @Override
    public void injectGoogleSelectionFragment(GoogleSelectionFragment _fragment) {
    }

    @Override
    public void injectGoogleServiceAccountSetupFragment(GoogleServiceAccountSetupFragment _fragment) {
    }

    @Override
    public void injectGoogleSetupFragment(GoogleSetupFragment _fragment) {
    }

    private KioskAdminFragment bindKioskAdminFragment(KioskAdminFragment instance) {
      kiosk.KioskAdminFragmentMembersInjector.injectKioskManager(instance, singletonComponent.kioskManagerProvider.get());
      return instance;
    }

    @Override
    public void injectKioskAdminFragment(KioskAdminFragment _fragment) {
      bindKioskAdminFragment(_fragment);
    }

    @Override
    public void injectLinkFragment(LinkFragment _fragment) {
    }

    @Override
    public void injectLogoFragment(LogoFragment _fragment) {
    }

    private ModernFragment bindModernFragment(ModernFragment instance) {
      calendar.ModernFragmentMembersInjector.injectKioskManager(instance, singletonComponent.kioskManagerProvider.get());
      return instance;
    }

    @Override
    public void injectModernFragment(ModernFragment fragment) {
      bindModernFragment(fragment);
    }

    @Override
    public void injectMs365CredentialsSetupFragment(Ms365CredentialsSetupFragment _fragment) {
    }

    @Override
    public void injectMs365RoomFragment(Ms365RoomFragment _fragment) {
    }

    @Override
    public void injectMs365RoomManualFragment(Ms365RoomManualFragment _fragment) {
    }

    @Override
    public void injectMs365SelectionFragment(Ms365SelectionFragment _fragment) {
    }

    @Override
    public void injectMs365SetupFragment(Ms365SetupFragment _fragment) {
    }

    @Override
    public void injectPinFragment(PinFragment _fragment) {
    }

    @Override
    public void injectServerFragment(ServerFragment _fragment) {
    }

    @Override
    public void injectSleepSettingsFragment(SleepSettingsFragment _fragment) {
    }

    @Override
    public void injectSplashFragment(SplashFragment _fragment) {
    }

    @Override
    public void injectTeamUpRoomFragment(TeamUpRoomFragment _fragment) {
    }

    @Override
    public void injectTeamUpSetupFragment(TeamUpSetupFragment _fragment) {
    }

    @Override
    public void injectUpdateFragment(UpdateFragment _fragment) {
    }

    @Override
    public void injectUseFragment(UseFragment _fragment) {
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment _fragment) {
    }
  }

  private static final class ActivityComponentImpl extends BaseActivity {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent = this;

    ActivityComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;


    }

    @Override
    public s4.c_2 fragmentComponentBuilder() {
      return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public t4.a_2.c_2 getViewModelComponentBuilder() {
      return t4.b_2.a(getViewModelMapFlags(), new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent));
    }

    @Override
    public void injectMainActivity(MainActivity _mainActivity) {
      injectMainActivity2(_mainActivity);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityFieldSetters.setKioskManager(instance, singletonComponent.kioskManagerProvider.get());
      MainActivityFieldSetters.setDeviceDao(instance, singletonComponent.deviceDaoProvider.get());
      return instance;
    }

    public Map<Class<?>, Boolean> getViewModelMapFlags() {
      return x4.c_2.a(x4.d_2.b(36).c(book.BookViewModelFlagKey.key, book.BookViewModelFlag.value()).c(calendar.CalendarViewModelFlagKey.key, calendar.CalendarViewModelFlag.value()).c(checkin.CheckInSettingsViewModelFlagKey.key, checkin.CheckInSettingsViewModelFlag.value()).c(checkin.CheckInViewModelFlagKey.key, checkin.CheckInViewModelFlag.value()).c(config.ColorSchemeViewModelFlagKey.key, config.ColorSchemeViewModelFlag.value()).c(config.ConfigurationViewModelFlagKey.key, config.ConfigurationViewModelFlag.value()).c(details.DetailsViewModelFlagKey.key, details.DetailsViewModelFlag.value()).c(end.EndViewModelFlagKey.key, end.EndViewModelFlag.value()).c(error.ErrorActionViewModelFlagKey.key, error.ErrorActionViewModelFlag.value()).c(errordetail.ErrorDetailViewModelFlagKey.key, errordetail.ErrorDetailViewModelFlag.value()).c(error.ErrorListViewModelFlagKey.key, error.ErrorListViewModelFlag.value()).c(error.ErrorViewModelFlagKey.key, error.ErrorViewModelFlag.value()).c(exchange.ExchangeRoomViewModelFlagKey.key, exchange.ExchangeRoomViewModelFlag.value()).c(exchange.ExchangeSetupViewModelFlagKey.key, exchange.ExchangeSetupViewModelFlag.value()).c(extend.ExtendViewModelFlagKey.key, extend.ExtendViewModelFlag.value()).c(googleroom.GoogleRoomViewModelFlagKey.key, googleroom.GoogleRoomViewModelFlag.value()).c(googlesetup.GoogleSelectionViewModelFlagKey.key, googlesetup.GoogleSelectionViewModelFlag.value()).c(googlesetup.GoogleServiceAccountSetupViewModelFlagKey.key, googlesetup.GoogleServiceAccountSetupViewModelFlag.value()).c(googlesetup.GoogleSetupViewModelFlagKey.key, googlesetup.GoogleSetupViewModelFlag.value()).c(kiosk.KioskAdminViewModelFlagKey.key, kiosk.KioskAdminViewModelFlag.value()).c(link.LinkViewModelFlagKey.key, link.LinkViewModelFlag.value()).c(LogoViewModelFlagKey.key, LogoViewModelFlag.value()).c(ClassNames.mainViewModelClassName, FeatureFlags.isEnabled()).c(ms365setup.Ms365CredentialsSetupViewModelFlagKey.key, ms365setup.Ms365CredentialsSetupViewModelFlag.value()).c(ms365room.Ms365RoomManualViewModelFlagKey.key, ms365room.Ms365RoomManualViewModelFlag.value()).c(ms365room.Ms365RoomViewModelFlagKey.key, ms365room.Ms365RoomViewModelFlag.value()).c(ms365setup.Ms365SelectionViewModelFlagKey.key, ms365setup.Ms365SelectionViewModelFlag.value()).c(ms365setup.Ms365SetupViewModelFlagKey.key, ms365setup.Ms365SetupViewModelFlag.value()).c(pin.PinViewModelFlagKey.key, pin.PinViewModelFlag.value()).c(server.ServerViewModelFlagKey.key, server.ServerViewModelFlag.value()).c(sleep.SleepSettingsViewModelFlagKey.key, sleep.SleepSettingsViewModelFlag.value()).c(teamup.TeamUpRoomViewModelFlagKey.key, teamup.TeamUpRoomViewModelFlag.value()).c(teamup.TeamUpSetupViewModelFlagKey.key, teamup.TeamUpSetupViewModelFlag.value()).c(update.UpdateViewModelFlagKey.key, UpdateViewModelFlag.value()).c(use.UseViewModelFlagKey.key, use.UseViewModelFlag.value()).c(welcome.WelcomeViewModelFlagKey.key, welcome.WelcomeViewModelFlag.value()).a());
    }
  }

  private static final class SingletonComponentImpl extends BaseAppComponent {
    private final u4.a_2 applicationModule;

    private final SingletonComponentImpl singletonComponent = this;

    x4.f_2<Provider> securityProviderProvider;

    x4.f_2<n1.e_2> provideWorkSchedulerProvider;

    x4.f_2<p3.t_2> appDispatchersProvider;

    x4.f_2<SystemProperties> systemPropertiesProvider;

    x4.f_2<Context> contextProvider;

    x4.f_2<N6.z_2> externalScopeProvider;

    x4.f_2<n7.D_2> fishbowlRetrofitProvider;

    x4.f_2<FishbowlService> fishbowlServiceProvider;

    x4.f_2<FishbowlDataSource> fishbowlDataSourceProvider;

    x4.f_2<DataStore<Preferences>> provideDataStoreProvider;

    x4.f_2<CryptoManager> cryptoManagerProvider;

    x4.f_2<LocalSettingsRepository> localSettingsRepositoryProvider;

    x4.f_2<AppDatabase> appDatabaseProvider;

    x4.f_2<ErrorDao> errorDaoProvider;

    x4.f_2<ErrorRepository> errorRepositoryProvider;

    x4.f_2<DeviceDao> deviceDaoProvider;

    x4.f_2<PowerSavingManager> powerSavingManagerProvider;

    x4.f_2<AndroidManager> androidManagerProvider;

    x4.f_2<RSAEncryptionHandler> rsaEncryptionHandlerProvider;

    x4.f_2<EncryptedPayloadManager> encryptedPayloadManagerProvider;

    x4.f_2<TokenDao> tokenDaoProvider;

    x4.f_2<TokenStore> tokenStoreProvider;

    x4.f_2<AuthConfigDao> authConfigDaoProvider;

    x4.f_2<AuthConfigStore> authConfigStoreProvider;

    x4.f_2<y4.a_2> networkClientProvider;

    x4.f_2<TokenApi> tokenApiProvider;

    x4.f_2<AuthService> authServiceProvider;

    x4.f_2<ErrorRepositoryInterface> errorRepositoryInterfaceProvider;

    x4.f_2<IAuthRepository> provideAuthRepositoryProvider;

    x4.f_2<KioskManager> kioskManagerProvider;

    x4.f_2<DeviceInterface> deviceRepositoryProvider;

    x4.f_2<D5.L_2> appSettingsProvider;

    x4.f_2<LogSyncManager> logSyncManagerProvider;

    x4.f_2<J6.a_2> oAuthConfigProvider;

    x4.f_2<OAuthManager> oAuthManagerProvider;

    x4.f_2<BearerTokenInterceptor> bearerTokenInterceptorProvider;

    x4.f_2<n7.D_2> msGraphRetrofitProvider;

    x4.f_2<MicrosoftGraphService> microsoftGraphServiceProvider;

    x4.f_2<MsGraphDataSource> msGraphDataSourceProvider;

    x4.f_2<n7.D_2> googleRetrofitProvider;

    x4.f_2<GoogleService> googleServiceProvider;

    x4.f_2<GoogleDataSource> googleDataSourceProvider;

    x4.f_2<ExchangeDataSource> exchangeDataSourceProvider;

    x4.f_2<TeamUpInterceptor> teamUpInterceptorProvider;

    x4.f_2<n7.D_2> teamUpRetrofitProvider;

    x4.f_2<TeamUpService> teamUpServiceProvider;

    x4.f_2<EventDao> eventDaoProvider;

    x4.f_2<MsGraphModernDataSource> msGraphModernDataSourceProvider;

    x4.f_2<GoogleModernDataSource> googleModernDataSourceProvider;

    x4.f_2<DataSourceProvider> dataSourceProviderProvider;

    x4.f_2<MissedRecurringEventDao> missedRecurringEventDaoProvider;

    x4.f_2<RecurringEventManager> recurringEventManagerProvider;

    x4.f_2<AnalyticsDao> analyticsDaoProvider;

    x4.f_2<AnalyticsRepository> analyticsRepositoryProvider;

    x4.f_2<CurrentStateManager> currentStateManagerProvider;

    x4.f_2<CheckInDao> checkInDaoProvider;

    x4.f_2<i7.b_2> lifecycleTimerProvider;

    x4.f_2<EventRepositoryInterface> eventRepositoryProvider;

    x4.f_2<TimeInterface> timeInterfaceProvider;

    x4.f_2<n7.D_2> qbicRetrofitProvider;

    x4.f_2<QbicService> qbicServiceProvider;

    x4.f_2<n7.D_2> mimoRetrofitProvider;

    x4.f_2<MimoService> mimoServiceProvider;

    x4.f_2<HardwareInterface> hardwareInterfaceProvider;

    x4.f_2<GoogleRepository> googleRepositoryProvider;

    x4.f_2<MsGraphRepository> msGraphRepositoryProvider;

    x4.f_2<MsGraphModernRepository> msGraphModernRepositoryProvider;

    x4.f_2<GoogleModernRepository> googleModernRepositoryProvider;

    x4.f_2<OAuthSourceManager> oAuthSourceManagerProvider;

    x4.f_2<NetworkStatusTracker> networkStatusTrackerProvider;

    x4.f_2<ExchangeAuthInterface> exchangeAuthInterfaceProvider;

    x4.f_2<TeamUpRepository> teamUpRepositoryProvider;

    SingletonComponentImpl(u4.a_2 applicationModuleParam) {
      this.applicationModule = applicationModuleParam;

      initialize(applicationModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final u4.a_2 applicationModuleParam) {
      this.securityProviderProvider = x4.b_2.b(new SwitchingProvider<Provider>(singletonComponent, 1));
      this.provideWorkSchedulerProvider = x4.b_2.b(new SwitchingProvider<n1.e_2>(singletonComponent, 0));
      this.appDispatchersProvider = x4.b_2.b(new SwitchingProvider<p3.t_2>(singletonComponent, 4));
      this.systemPropertiesProvider = x4.b_2.b(new SwitchingProvider<SystemProperties>(singletonComponent, 5));
      this.contextProvider = x4.b_2.b(new SwitchingProvider<Context>(singletonComponent, 10));
      this.externalScopeProvider = x4.b_2.b(new SwitchingProvider<N6.z_2>(singletonComponent, 9));
      this.fishbowlRetrofitProvider = x4.b_2.b(new SwitchingProvider<n7.D_2>(singletonComponent, 8));
      this.fishbowlServiceProvider = x4.b_2.b(new SwitchingProvider<FishbowlService>(singletonComponent, 7));
      this.fishbowlDataSourceProvider = x4.b_2.b(new SwitchingProvider<FishbowlDataSource>(singletonComponent, 6));
      this.provideDataStoreProvider = x4.b_2.b(new SwitchingProvider<DataStore<Preferences>>(singletonComponent, 12));
      this.cryptoManagerProvider = x4.b_2.b(new SwitchingProvider<CryptoManager>(singletonComponent, 13));
      this.localSettingsRepositoryProvider = x4.b_2.b(new SwitchingProvider<LocalSettingsRepository>(singletonComponent, 11));
      this.appDatabaseProvider = x4.b_2.b(new SwitchingProvider<AppDatabase>(singletonComponent, 16));
      this.errorDaoProvider = x4.b_2.b(new SwitchingProvider<ErrorDao>(singletonComponent, 15));
      this.errorRepositoryProvider = x4.b_2.b(new SwitchingProvider<ErrorRepository>(singletonComponent, 14));
      this.deviceDaoProvider = x4.b_2.b(new SwitchingProvider<DeviceDao>(singletonComponent, 17));
      this.androidManagerProvider = x4.b_2.b(new SwitchingProvider<AndroidManager>(singletonComponent, 19));
      this.powerSavingManagerProvider = x4.b_2.b(new SwitchingProvider<PowerSavingManager>(singletonComponent, 18));
      this.rsaEncryptionHandlerProvider = x4.b_2.b(new SwitchingProvider<RSAEncryptionHandler>(singletonComponent, 20));
      this.tokenDaoProvider = x4.b_2.b(new SwitchingProvider<TokenDao>(singletonComponent, 24));
      this.tokenStoreProvider = x4.b_2.b(new SwitchingProvider<TokenStore>(singletonComponent, 23));
      this.authConfigDaoProvider = x4.b_2.b(new SwitchingProvider<AuthConfigDao>(singletonComponent, 26));
      this.authConfigStoreProvider = x4.b_2.b(new SwitchingProvider<AuthConfigStore>(singletonComponent, 25));
      this.networkClientProvider = x4.b_2.b(new SwitchingProvider<y4.a_2>(singletonComponent, 29));
      this.tokenApiProvider = x4.b_2.b(new SwitchingProvider<TokenApi>(singletonComponent, 28));
      this.authServiceProvider = x4.b_2.b(new SwitchingProvider<AuthService>(singletonComponent, 27));
      this.errorRepositoryInterfaceProvider = x4.b_2.b(new SwitchingProvider<ErrorRepositoryInterface>(singletonComponent, 30));
      this.provideAuthRepositoryProvider = x4.b_2.b(new SwitchingProvider<IAuthRepository>(singletonComponent, 22));
      this.encryptedPayloadManagerProvider = x4.b_2.b(new SwitchingProvider<EncryptedPayloadManager>(singletonComponent, 21));
      this.kioskManagerProvider = x4.b_2.b(new SwitchingProvider<KioskManager>(singletonComponent, 31));
      this.deviceRepositoryProvider = x4.b_2.b(new SwitchingProvider<DeviceInterface>(singletonComponent, 3));
      this.appSettingsProvider = x4.b_2.b(new SwitchingProvider<D5.L_2>(singletonComponent, 32));
      this.logSyncManagerProvider = x4.b_2.b(new SwitchingProvider<LogSyncManager>(singletonComponent, 2));
      this.oAuthConfigProvider = x4.b_2.b(new SwitchingProvider<J6.a_2>(singletonComponent, 36));
      this.oAuthManagerProvider = x4.b_2.b(new SwitchingProvider<OAuthManager>(singletonComponent, 35));
      this.bearerTokenInterceptorProvider = x4.b_2.b(new SwitchingProvider<BearerTokenInterceptor>(singletonComponent, 39));
      this.msGraphRetrofitProvider = x4.b_2.b(new SwitchingProvider<n7.D_2>(singletonComponent, 38));
      this.microsoftGraphServiceProvider = x4.b_2.b(new SwitchingProvider<MicrosoftGraphService>(singletonComponent, 37));
      this.msGraphDataSourceProvider = x4.b_2.b(new SwitchingProvider<MsGraphDataSource>(singletonComponent, 34));
      this.googleRetrofitProvider = x4.b_2.b(new SwitchingProvider<n7.D_2>(singletonComponent, 42));
      this.googleServiceProvider = x4.b_2.b(new SwitchingProvider<GoogleService>(singletonComponent, 41));
      this.googleDataSourceProvider = x4.b_2.b(new SwitchingProvider<GoogleDataSource>(singletonComponent, 40));
      this.exchangeDataSourceProvider = x4.b_2.b(new SwitchingProvider<ExchangeDataSource>(singletonComponent, 43));
      this.teamUpInterceptorProvider = x4.b_2.b(new SwitchingProvider<TeamUpInterceptor>(singletonComponent, 46));
      this.teamUpRetrofitProvider = x4.b_2.b(new SwitchingProvider<n7.D_2>(singletonComponent, 45));
      this.teamUpServiceProvider = x4.b_2.b(new SwitchingProvider<TeamUpService>(singletonComponent, 44));
      this.eventDaoProvider = x4.b_2.b(new SwitchingProvider<EventDao>(singletonComponent, 47));
      this.msGraphModernDataSourceProvider = x4.b_2.b(new SwitchingProvider<MsGraphModernDataSource>(singletonComponent, 48));
      this.googleModernDataSourceProvider = x4.b_2.b(new SwitchingProvider<GoogleModernDataSource>(singletonComponent, 49));
      this.dataSourceProviderProvider = x4.b_2.b(new SwitchingProvider<DataSourceProvider>(singletonComponent, 33));
      this.missedRecurringEventDaoProvider = x4.b_2.b(new SwitchingProvider<MissedRecurringEventDao>(singletonComponent, 51));
      this.recurringEventManagerProvider = x4.b_2.b(new SwitchingProvider<RecurringEventManager>(singletonComponent, 50));
      this.analyticsDaoProvider = x4.b_2.b(new SwitchingProvider<AnalyticsDao>(singletonComponent, 53));
      this.analyticsRepositoryProvider = x4.b_2.b(new SwitchingProvider<AnalyticsRepository>(singletonComponent, 52));
      this.currentStateManagerProvider = x4.b_2.b(new SwitchingProvider<CurrentStateManager>(singletonComponent, 54));
      this.checkInDaoProvider = x4.b_2.b(new SwitchingProvider<CheckInDao>(singletonComponent, 55));
      this.lifecycleTimerProvider = x4.b_2.b(new SwitchingProvider<i7.b_2>(singletonComponent, 56));
      this.eventRepositoryProvider = x4.b_2.b(new SwitchingProvider<EventRepositoryInterface>(singletonComponent, 57));
      this.timeInterfaceProvider = x4.b_2.b(new SwitchingProvider<TimeInterface>(singletonComponent, 58));
      this.qbicRetrofitProvider = x4.b_2.b(new SwitchingProvider<n7.D_2>(singletonComponent, 61));
      this.qbicServiceProvider = x4.b_2.b(new SwitchingProvider<QbicService>(singletonComponent, 60));
      this.mimoRetrofitProvider = x4.b_2.b(new SwitchingProvider<n7.D_2>(singletonComponent, 63));
      this.mimoServiceProvider = x4.b_2.b(new SwitchingProvider<MimoService>(singletonComponent, 62));
      this.hardwareInterfaceProvider = x4.b_2.b(new SwitchingProvider<HardwareInterface>(singletonComponent, 59));
      this.googleRepositoryProvider = x4.b_2.b(new SwitchingProvider<GoogleRepository>(singletonComponent, 65));
      this.msGraphRepositoryProvider = x4.b_2.b(new SwitchingProvider<MsGraphRepository>(singletonComponent, 66));
      this.msGraphModernRepositoryProvider = x4.b_2.b(new SwitchingProvider<MsGraphModernRepository>(singletonComponent, 67));
      this.googleModernRepositoryProvider = x4.b_2.b(new SwitchingProvider<GoogleModernRepository>(singletonComponent, 68));
      this.oAuthSourceManagerProvider = x4.b_2.b(new SwitchingProvider<OAuthSourceManager>(singletonComponent, 64));
      this.networkStatusTrackerProvider = x4.b_2.b(new SwitchingProvider<NetworkStatusTracker>(singletonComponent, 69));
      this.exchangeAuthInterfaceProvider = x4.b_2.b(new SwitchingProvider<ExchangeAuthInterface>(singletonComponent, 70));
      this.teamUpRepositoryProvider = x4.b_2.b(new SwitchingProvider<TeamUpRepository>(singletonComponent, 71));
    }

    @Override
    public void injectBootReceiver(BootReceiver bootReceiver) {
      injectBootReceiver2(bootReceiver);
    }

    @Override
    public void injectWakeBroadcastReceiver(WakeBroadcastReceiver wakeBroadcastReceiver) {
    }

    @Override
    public void inject(App app) {
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getEmptyBooleanSet() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public s4.b_2 activityRetainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(singletonComponent);
    }

    private App injectApp2(App instance) {
      AppFieldSetters.setStore(instance, provideWorkSchedulerProvider.get());
      AppFieldSetters.setLogSyncManager(instance, logSyncManagerProvider.get());
      return instance;
    }

    private BootReceiver injectBootReceiver2(BootReceiver instance) {
      boot.BootReceiverMembersInjector.injectKioskManager(instance, kioskManagerProvider.get());
      boot.BootReceiverMembersInjector.injectDeviceDao(instance, deviceDaoProvider.get());
      boot.BootReceiverMembersInjector.injectErrorRepository(instance, errorRepositoryProvider.get());
      boot.BootReceiverMembersInjector.injectCoroutineScope(instance, CoroutineScopeFactory.provideCoroutineScope());
      return instance;
    }

    FishbowlRepository createFishbowlRepository() {
      return new FishbowlRepository(contextProvider.get(), appDispatchersProvider.get(), systemPropertiesProvider.get(), fishbowlDataSourceProvider.get(), localSettingsRepositoryProvider.get(), errorRepositoryProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), deviceDaoProvider.get(), powerSavingManagerProvider.get(), rsaEncryptionHandlerProvider.get(), encryptedPayloadManagerProvider.get(), kioskManagerProvider.get());
    }

    OfflineDataSource createOfflineDataSource() {
      return new OfflineDataSource(eventDaoProvider.get());
    }

    RemoteEventDataSourceProvider createRemoteEventDataSourceProvider() {
      return new RemoteEventDataSourceProvider(localSettingsRepositoryProvider.get(), createFishbowlRepository(), msGraphDataSourceProvider.get(), msGraphModernDataSourceProvider.get(), googleModernDataSourceProvider.get(), googleDataSourceProvider.get(), exchangeDataSourceProvider.get(), createTeamUpDataSource(), createOfflineDataSource());
    }

    TeamUpDataSource createTeamUpDataSource() {
      return new TeamUpDataSource(teamUpServiceProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), localSettingsRepositoryProvider.get(), createFishbowlRepository());
    }

    private static final class SwitchingProvider<T> implements x4.f_2<T> {
      private final SingletonComponentImpl singletonComponent;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // n1.e_2
          return (T) WorkSchedulerFactory.provideWorkScheduler(u4.b_2.a(singletonComponent.applicationModule), singletonComponent.securityProviderProvider.get());

          case 1: // java.security.Provider
          return (T) SecurityProviderFactory.provideSecurityProvider();

          case 2: // com.galrelin.fishbowl.utils.LogSyncManager
          return (T) new LogSyncManager(singletonComponent.deviceRepositoryProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.fishbowlDataSourceProvider.get(), singletonComponent.appDispatchersProvider.get(), singletonComponent.appSettingsProvider.get());

          case 3: // com.galrelin.fishbowl.repositories.DeviceInterface
          return (T) DeviceRepositoryFactory.provideDeviceRepository(u4.b_2.a(singletonComponent.applicationModule), singletonComponent.appDispatchersProvider.get(), singletonComponent.systemPropertiesProvider.get(), singletonComponent.fishbowlDataSourceProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.errorRepositoryProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.deviceDaoProvider.get(), singletonComponent.powerSavingManagerProvider.get(), singletonComponent.rsaEncryptionHandlerProvider.get(), singletonComponent.encryptedPayloadManagerProvider.get(), singletonComponent.kioskManagerProvider.get());

          case 4: // p3.t_2
          return (T) AppInfoFactory.provideAppInfo();

          case 5: // com.galrelin.fishbowl.utils.SystemProperties
          return (T) SystemPropertiesFactory.provideSystemProperties(u4.b_2.a(singletonComponent.applicationModule));

          case 6: // com.galrelin.fishbowl.api.fishbowl.FishbowlDataSource
          return (T) new FishbowlDataSource(singletonComponent.fishbowlServiceProvider.get());

          case 7: // com.galrelin.fishbowl.api.fishbowl.FishbowlService
          return (T) FishbowlServiceFactory.provideFishbowlService(singletonComponent.fishbowlRetrofitProvider.get());

          case 8: // n7.D_2
          return (T) FishbowlRetrofitFactory.provideFishbowlRetrofit(singletonComponent.externalScopeProvider.get(), singletonComponent.appDispatchersProvider.get());

          case 9: // N6.z_2
          return (T) ExternalScopeFactory.provideExternalScope(singletonComponent.securityProviderProvider.get(), singletonComponent.contextProvider.get());

          case 10: // android.content.Context
          return (T) ApplicationContextFactory.provideContext(u4.b_2.a(singletonComponent.applicationModule));

          case 11: // com.galrelin.fishbowl.repositories.LocalSettingsRepository
          return (T) LocalSettingsRepositoryFactory.provideLocalSettingsRepository(singletonComponent.provideDataStoreProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.cryptoManagerProvider.get());

          case 12: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
          return (T) DataStoreFactory.provideDataStore(u4.b_2.a(singletonComponent.applicationModule));

          case 13: // com.galrelin.fishbowl.utils.CryptoManager
          return (T) CryptoManagerFactory.provideCryptoManager();

          case 14: // com.galrelin.fishbowl.repositories.ErrorRepository
          return (T) new ErrorRepository(singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.errorDaoProvider.get());

          case 15: // com.galrelin.fishbowl.db.ErrorDao
          return (T) ErrorDaoFactory.provideErrorDao(singletonComponent.appDatabaseProvider.get());

          case 16: // com.galrelin.fishbowl.db.AppDatabase
          return (T) AppDatabaseFactory.provideAppDatabase(u4.b_2.a(singletonComponent.applicationModule));

          case 17: // com.galrelin.fishbowl.db.DeviceDao
          return (T) DeviceDaoFactory.provideDeviceDao(singletonComponent.appDatabaseProvider.get());

          case 18: // com.galrelin.fishbowl.utils.PowerSavingManager
          return (T) PowerSavingManagerFactory.providePowerSavingManager(u4.b_2.a(singletonComponent.applicationModule), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.errorRepositoryProvider.get(), singletonComponent.androidManagerProvider.get());

          case 19: // com.galrelin.fishbowl.utils.AndroidManager
          return (T) AndroidManagerFactory.provideAndroidManager(u4.b_2.a(singletonComponent.applicationModule));

          case 20: // com.galrelin.fishbowl.utils.RSAEncryptionHandler
          return (T) RsaEncryptionHandlerFactory.provideRsaEncryptionHandler(u4.b_2.a(singletonComponent.applicationModule));

          case 21: // com.galrelin.fishbowl.utils.EncryptedPayloadManager
          return (T) new EncryptedPayloadManager(singletonComponent.rsaEncryptionHandlerProvider.get(), singletonComponent.appDispatchersProvider.get(), singletonComponent.provideAuthRepositoryProvider.get(), singletonComponent.cryptoManagerProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get(), singletonComponent.localSettingsRepositoryProvider.get());

          case 22: // com.galrelin.fishbowl.auth.repository.IAuthRepository
          return (T) AuthRepositoryFactory.provideAuthRepository(singletonComponent.tokenStoreProvider.get(), singletonComponent.authConfigStoreProvider.get(), singletonComponent.authServiceProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get(), CoroutineScopeFactory.provideCoroutineScope());

          case 23: // com.galrelin.fishbowl.auth.repository.TokenStore
          return (T) TokenStoreFactory.provideTokenStore(singletonComponent.tokenDaoProvider.get());

          case 24: // com.galrelin.fishbowl.auth.db.TokenDao
          return (T) TokenDaoFactory.provideTokenDao(singletonComponent.appDatabaseProvider.get());

          case 25: // com.galrelin.fishbowl.auth.repository.AuthConfigStore
          return (T) AuthConfigStoreFactory.provideAuthConfigStore(singletonComponent.authConfigDaoProvider.get());

          case 26: // com.galrelin.fishbowl.auth.db.AuthConfigDao
          return (T) AuthConfigDaoFactory.provideAuthConfigDao(singletonComponent.appDatabaseProvider.get());

          case 27: // com.galrelin.fishbowl.auth.api.AuthService
          return (T) AuthServiceFactory.provideAuthService(singletonComponent.tokenApiProvider.get());

          case 28: // com.galrelin.fishbowl.auth.api.TokenApi
          return (T) TokenApiFactory.provideTokenApi(singletonComponent.networkClientProvider.get());

          case 29: // y4.a_2
          return (T) NetworkClientFactory.provideNetworkClient();

          case 30: // com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
          return (T) ErrorRepositoryFactory.provideErrorRepository(singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.errorDaoProvider.get());

          case 31: // com.galrelin.fishbowl.utils.KioskManager
          return (T) KioskManagerFactory.provideKioskManager(u4.b_2.a(singletonComponent.applicationModule), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 32: // D5.L_2
          return (T) AppSettingsFactory.provideAppSettings();

          case 33: // com.galrelin.fishbowl.api.DataSourceProvider
          return (T) DataSourceProviderFactory.provideDataSourceProvider(singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.createFishbowlRepository(), singletonComponent.msGraphDataSourceProvider.get(), singletonComponent.googleDataSourceProvider.get(), singletonComponent.exchangeDataSourceProvider.get(), singletonComponent.createTeamUpDataSource(), singletonComponent.createOfflineDataSource(), singletonComponent.msGraphModernDataSourceProvider.get(), singletonComponent.googleModernDataSourceProvider.get());

          case 34: // com.galrelin.fishbowl.api.microsoft.MsGraphDataSource
          return (T) new MsGraphDataSource(singletonComponent.oAuthManagerProvider.get(), singletonComponent.microsoftGraphServiceProvider.get(), singletonComponent.bearerTokenInterceptorProvider.get(), singletonComponent.createFishbowlRepository());

          case 35: // com.galrelin.fishbowl.repositories.auth.OAuthManager
          return (T) OAuthManagerFactory.provideOAuthManager(u4.b_2.a(singletonComponent.applicationModule), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.createFishbowlRepository(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.oAuthConfigProvider.get());

          case 36: // J6.a_2
          return (T) OAuthConfigFactory.provideOAuthConfig(singletonComponent.securityProviderProvider.get(), singletonComponent.contextProvider.get());

          case 37: // com.galrelin.fishbowl.api.microsoft.MicrosoftGraphService
          return (T) MicrosoftGraphServiceFactory.provideMicrosoftGraphService(singletonComponent.msGraphRetrofitProvider.get());

          case 38: // n7.D_2
          return (T) MsGraphRetrofitFactory.provideMsGraphRetrofit(singletonComponent.externalScopeProvider.get(), singletonComponent.appDispatchersProvider.get(), singletonComponent.bearerTokenInterceptorProvider.get());

          case 39: // com.galrelin.fishbowl.api.BearerTokenInterceptor
          return (T) BearerTokenInterceptorFactory.provideBearerTokenInterceptor();

          case 40: // com.galrelin.fishbowl.api.google.GoogleDataSource
          return (T) new GoogleDataSource(singletonComponent.oAuthManagerProvider.get(), singletonComponent.googleServiceProvider.get(), singletonComponent.bearerTokenInterceptorProvider.get(), singletonComponent.createFishbowlRepository());

          case 41: // com.galrelin.fishbowl.api.google.GoogleService
          return (T) GoogleServiceFactory.provideGoogleService(singletonComponent.googleRetrofitProvider.get());

          case 42: // n7.D_2
          return (T) GoogleRetrofitFactory.provideGoogleRetrofit(singletonComponent.externalScopeProvider.get(), singletonComponent.appDispatchersProvider.get(), singletonComponent.bearerTokenInterceptorProvider.get());

          case 43: // com.galrelin.fishbowl.api.exchange.ExchangeDataSource
          return (T) new ExchangeDataSource(CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.cryptoManagerProvider.get());

          case 44: // com.galrelin.fishbowl.api.teamup.TeamUpService
          return (T) TeamUpServiceFactory.provideTeamUpService(singletonComponent.teamUpRetrofitProvider.get());

          case 45: // n7.D_2
          return (T) TeamUpRetrofitFactory.provideTeamUpRetrofit(singletonComponent.externalScopeProvider.get(), singletonComponent.appDispatchersProvider.get(), singletonComponent.teamUpInterceptorProvider.get());

          case 46: // com.galrelin.fishbowl.api.teamup.TeamUpInterceptor
          return (T) TeamUpInterceptorFactory.provideTeamUpInterceptor();

          case 47: // com.galrelin.fishbowl.db.EventDao
          return (T) EventDaoFactory.provideEventDao(singletonComponent.appDatabaseProvider.get());

          case 48: // com.galrelin.fishbowl.auth.api.MsGraphModernDataSource
          return (T) new MsGraphModernDataSource(singletonComponent.provideAuthRepositoryProvider.get(), singletonComponent.microsoftGraphServiceProvider.get(), singletonComponent.bearerTokenInterceptorProvider.get(), singletonComponent.deviceRepositoryProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 49: // com.galrelin.fishbowl.auth.api.GoogleModernDataSource
          return (T) new GoogleModernDataSource(singletonComponent.provideAuthRepositoryProvider.get(), singletonComponent.googleServiceProvider.get(), singletonComponent.bearerTokenInterceptorProvider.get(), singletonComponent.deviceRepositoryProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 50: // com.galrelin.fishbowl.repositories.RecurringEventManager
          return (T) RecurringEventManagerFactory.provideRecurringEventManager(singletonComponent.missedRecurringEventDaoProvider.get(), singletonComponent.createFishbowlRepository(), singletonComponent.errorRepositoryProvider.get(), CoroutineScopeFactory.provideCoroutineScope());

          case 51: // com.galrelin.fishbowl.db.MissedRecurringEventDao
          return (T) MissedRecurringEventDaoFactory.provideMissedRecurringEventDao(singletonComponent.appDatabaseProvider.get());

          case 52: // com.galrelin.fishbowl.repositories.AnalyticsRepository
          return (T) new AnalyticsRepository(singletonComponent.appDispatchersProvider.get(), singletonComponent.createRemoteEventDataSourceProvider(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.fishbowlDataSourceProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.analyticsDaoProvider.get(), singletonComponent.deviceDaoProvider.get());

          case 53: // com.galrelin.fishbowl.db.AnalyticsDao
          return (T) AnalyticsDaoFactory.provideAnalyticsDao(singletonComponent.appDatabaseProvider.get());

          case 54: // com.galrelin.fishbowl.repositories.CurrentStateManager
          return (T) CurrentStateManagerFactory.provideCurrentStateManager(CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 55: // com.galrelin.fishbowl.db.CheckInDao
          return (T) CheckInDaoFactory.provideCheckInDao(singletonComponent.appDatabaseProvider.get());

          case 56: // i7.b_2
          return (T) ClockFormatFactory.provideClockFormat(u4.b_2.a(singletonComponent.applicationModule));

          case 57: // com.galrelin.fishbowl.repositories.EventRepositoryInterface
          return (T) EventRepositoryFactory.provideEventRepository(singletonComponent.dataSourceProviderProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.errorRepositoryProvider.get(), singletonComponent.recurringEventManagerProvider.get(), singletonComponent.analyticsRepositoryProvider.get(), singletonComponent.currentStateManagerProvider.get(), singletonComponent.eventDaoProvider.get(), singletonComponent.checkInDaoProvider.get(), CoroutineScopeFactory.provideCoroutineScope());

          case 58: // com.galrelin.fishbowl.repositories.TimeInterface
          return (T) TimeInterfaceFactory.provideTimeInterface(CoroutineScopeFactory.provideCoroutineScope());

          case 59: // com.galrelin.fishbowl.api.led.HardwareInterface
          return (T) HardwareInterfaceFactory.provideHardwareInterface(singletonComponent.contextProvider.get(), singletonComponent.qbicServiceProvider.get(), singletonComponent.mimoServiceProvider.get(), singletonComponent.systemPropertiesProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.errorRepositoryInterfaceProvider.get(), singletonComponent.deviceRepositoryProvider.get());

          case 60: // com.galrelin.fishbowl.api.led.QbicService
          return (T) QbicServiceFactory.provideQbicService(singletonComponent.qbicRetrofitProvider.get());

          case 61: // n7.D_2
          return (T) QbicRetrofitFactory.provideQbicRetrofit(singletonComponent.externalScopeProvider.get(), singletonComponent.appDispatchersProvider.get());

          case 62: // com.galrelin.fishbowl.api.led.MimoService
          return (T) MimoServiceFactory.provideMimoService(singletonComponent.mimoRetrofitProvider.get());

          case 63: // n7.D_2
          return (T) MimoRetrofitFactory.provideMimoRetrofit(singletonComponent.externalScopeProvider.get(), singletonComponent.appDispatchersProvider.get());

          case 64: // com.galrelin.fishbowl.api.OAuthSourceManager
          return (T) new OAuthSourceManager(singletonComponent.googleRepositoryProvider.get(), singletonComponent.msGraphRepositoryProvider.get(), singletonComponent.msGraphModernRepositoryProvider.get(), singletonComponent.googleModernRepositoryProvider.get());

          case 65: // com.galrelin.fishbowl.repositories.GoogleRepository
          return (T) new GoogleRepository(singletonComponent.googleDataSourceProvider.get());

          case 66: // com.galrelin.fishbowl.repositories.MsGraphRepository
          return (T) new MsGraphRepository(singletonComponent.msGraphDataSourceProvider.get());

          case 67: // com.galrelin.fishbowl.repositories.MsGraphModernRepository
          return (T) new MsGraphModernRepository(singletonComponent.msGraphModernDataSourceProvider.get());

          case 68: // com.galrelin.fishbowl.repositories.GoogleModernRepository
          return (T) new GoogleModernRepository(singletonComponent.googleModernDataSourceProvider.get());

          case 69: // com.galrelin.fishbowl.network.NetworkStatusTracker
          return (T) NetworkStatusTrackerFactory.provideNetworkStatusTracker(u4.b_2.a(singletonComponent.applicationModule));

          case 70: // com.galrelin.fishbowl.api.exchange.ExchangeAuthInterface
          return (T) ExchangeAuthInterfaceFactory.provideExchangeAuthInterface(singletonComponent.exchangeDataSourceProvider.get());

          case 71: // com.galrelin.fishbowl.repositories.TeamUpRepository
          return (T) new TeamUpRepository(singletonComponent.createTeamUpDataSource());

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
