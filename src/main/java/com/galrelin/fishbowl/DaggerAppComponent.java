/*
 * Builds and wires the app's object graph as a chain of nested Dagger/Hilt components: a singleton
 * component made from an ApplicationContextModule, then activity-retained, activity, fragment and
 * per-ViewModel components, each holding references to its parents. Singleton objects sit behind
 * DoubleCheck-wrapped SwitchingProvider instances that choose a construction by integer id, so
 * each one is built on its first get() and shared after that. Repositories made by the create*
 * methods, and every ViewModel, are built anew on each request. Control runs builder(),
 * Builder.build(), retainedComponentBuilder(), activityComponentBuilder(),
 * fragmentComponentBuilder(), while the ViewModel component is built by Hilt's factory through the
 * builder handed out in getHiltInternalFactoryFactory().
 */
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

import config.injection.LogoSupport;
import config.injection.LogoViewModelAlias;
import config.injection.LogoViewModelName;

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

import dagger.internal.Provider;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import coil.ImageLoader;
import com.squareup.moshi.Moshi;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import kotlinx.coroutines.CoroutineScope;
import net.openid.appauth.AppAuthConfiguration;
import okhttp3.OkHttpClient;
import org.joda.time.format.DateTimeFormatter;
import retrofit2.Retrofit;

import update.UpdateViewModelFlag;

/**
 * Unchecked and raw-type warnings are silenced because every provider casts its built object to T,
 * and the ViewModel map widens typed providers through raw javax.inject.Provider casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Returns a new Builder on each call and shares nothing between builders, so two separate
  // build() calls give two independent singleton graphs, each with its own cached instances.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required module. build() can be called more than once, and each call
  // creates a new SingletonComponentImpl over the same module.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() refuses to run while it is
     * null.
     */
    private ApplicationContextModule applicationModule;

    private Builder() {
    }

    /**
     * Rejects null at once with the NullPointerException from checkNotNull. A second call replaces
     * the earlier module, and the method returns this for chaining.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public BaseAppComponent build() {
      // Throws IllegalStateException naming ApplicationContextModule when the module was never
      // set. Otherwise the singleton component's constructor assigns all of its provider fields
      // before returning, and no object is built until something calls get().
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(applicationModule);
    }
  }

  // Hands out activity-retained components. Every one it builds shares the singleton component
  // passed in by retainedComponentBuilder().
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonComponent;

    /**
     * The holder required by build(); it stays null until savedStateHandleHolder(...) is called,
     * and a later call overwrites it.
     */
    private SavedStateHandleHolder activityRetainedComponentManager;

    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder activityRetainedComponentManager) {
      // Null is rejected here immediately, so build() can only fail when the holder was never
      // supplied at all.
      this.activityRetainedComponentManager = Preconditions.checkNotNull(activityRetainedComponentManager);
      return this;
    }

    @Override
    public BaseFragment build() {
      // Throws IllegalStateException when no holder was given. Each successful build() returns a
      // new ActivityRetainedComponentImpl with its own lazily made lifecycle provider.
      Preconditions.checkBuilderRequirement(activityRetainedComponentManager, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonComponent, activityRetainedComponentManager);
    }
  }

  // A new builder is made in each getHiltInternalFactoryFactory() call and given to Hilt's view
  // model factory, which sets a handle and lifecycle and then calls build() for the ViewModel
  // being created. The builder can be reused because each setter simply overwrites its field, so
  // each build() uses the most recently set handle and lifecycle.
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Required by build(); it has no default and stays null until savedStateHandle(...) is called.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Also required by build(); it is passed on to the component constructor together with the
     * handle.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle at once, so build() reports only a handle that was never set.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseService build() {
      // The checks run in this order, so when both values are missing the SavedStateHandle is the
      // one reported in the IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  // Created once per activityComponentBuilder() call and bound to one retained component. The
  // Activity must be set before build().
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Rejects null immediately; a later call replaces the activity given earlier.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseActivity build() {
      // Throws IllegalStateException if activity(...) was never called. Each build() returns a new
      // ActivityComponentImpl that shares the parent singleton and retained components.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
    }
  }

  // Carries all three parent components, so the fragment component can reach the singletons for
  // field injection and the activity component for its ViewModel factory.
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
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
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // Rejects null at once; the fragment is passed to the new component's constructor.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ServiceContracts build() {
      // Throws IllegalStateException if no fragment was set. Otherwise each call returns a new
      // FragmentComponentImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  // One instance exists per ViewModel creation. It holds that ViewModel's SavedStateHandle and 36
  // providers, one per ViewModel class, which are looked up by the requested class. Repositories
  // from its create* methods are new on every call, so they belong only to the ViewModel that
  // receives them.
  private static final class ViewModelComponentImpl extends BaseService {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * The handle given to this component's builder. ErrorActionViewModel and ErrorDetailViewModel
     * read it directly, so each of them sees only the handle created for itself.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * The field initializer runs before the constructor body, so this self reference is already
     * set when initialize() passes it to every provider.
     */
    private final ViewModelComponentImpl viewModelComponent = this;

    /**
     * Unscoped: each get() constructs a new BookViewModel. Reuse of a ViewModel instance comes
     * from the ViewModel store, not from this field, and the same holds for every provider field
     * below.
     */
    Provider<BookViewModel> bookViewModelProvider;

    Provider<CalendarViewModel> calendarViewModelProvider;

    Provider<CheckInSettingsViewModel> checkInSettingsViewModelProvider;

    Provider<CheckInViewModel> checkInViewModelProvider;

    Provider<ColorSchemeViewModel> colorSchemeViewModelProvider;

    Provider<ConfigurationViewModel> configurationViewModelProvider;

    Provider<DetailsViewModel> detailsViewModelProvider;

    Provider<EndViewModel> endViewModelProvider;

    Provider<ErrorActionViewModel> errorActionViewModelProvider;

    Provider<ErrorDetailViewModel> errorDetailViewModelProvider;

    Provider<ErrorListViewModel> errorListViewModelProvider;

    Provider<ErrorViewModel> errorViewModelProvider;

    Provider<ExchangeRoomViewModel> exchangeRoomViewModelProvider;

    Provider<ExchangeSetupViewModel> exchangeSetupViewModelProvider;

    Provider<ExtendViewModel> extendViewModelProvider;

    Provider<GoogleRoomViewModel> googleRoomViewModelProvider;

    Provider<GoogleSelectionViewModel> googleSelectionViewModelProvider;

    Provider<GoogleServiceAccountSetupViewModel> googleServiceAccountSetupViewModelProvider;

    Provider<GoogleSetupViewModel> googleSetupViewModelProvider;

    Provider<KioskAdminViewModel> kioskAdminViewModelProvider;

    Provider<LinkViewModel> linkViewModelProvider;

    Provider<LogoViewModel> logoViewModelProvider;

    Provider<MainViewModel> mainViewModelProvider;

    Provider<Ms365CredentialsSetupViewModel> ms365CredentialsSetupViewModelProvider;

    Provider<Ms365RoomManualViewModel> ms365RoomManualViewModelProvider;

    Provider<Ms365RoomViewModel> ms365RoomViewModelProvider;

    Provider<Ms365SelectionViewModel> ms365SelectionViewModelProvider;

    Provider<Ms365SetupViewModel> ms365SetupViewModelProvider;

    Provider<PinViewModel> pinViewModelProvider;

    Provider<ServerViewModel> serverViewModelProvider;

    Provider<SleepSettingsViewModel> sleepSettingsViewModelProvider;

    Provider<TeamUpRoomViewModel> teamUpRoomViewModelProvider;

    Provider<TeamUpSetupViewModel> teamUpSetupViewModelProvider;

    Provider<UpdateViewModel> updateViewModelProvider;

    Provider<UseViewModel> useViewModelProvider;

    Provider<WelcomeViewModel> welcomeViewModelProvider;

    ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.savedStateHandle = savedStateHandleParam;

      // Runs last, after savedStateHandle and both parent references are assigned. The providers
      // read those fields only when get() is later called.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 35 follow the order of the ViewModels' simple class names, and each must equal
      // its case in ViewModelSwitchingProvider.get(). A provider given an id that has no case is
      // still created here, and it throws AssertionError only on its first get().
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

    /**
     * Returns an empty map, so no ViewModel here is created through an assisted factory; every one
     * of them comes from getHiltViewModelMap().
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new map on every call, sized for 36 entries, one per provider field. Keys are
      // class-name strings taken from constants in other packages, and LazyClassKeyMap matches
      // them against a requested Class by its name. Keys must be distinct, because a repeated key
      // would leave one provider unreachable. getViewModelMapFlags() is looked up by the same
      // class, so an entry added here needs its counterpart there. The raw casts widen each typed
      // provider to Provider<ViewModel>.
      return LazyClassKeyMap.of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(36).put(book.BookViewModelKey.key, ((javax.inject.Provider) (bookViewModelProvider))).put(calendar.injection.CalendarViewModelClassName.calendarViewModelClassName, ((javax.inject.Provider) (calendarViewModelProvider))).put(checkin.CheckInSettingsViewModelKey.key, ((javax.inject.Provider) (checkInSettingsViewModelProvider))).put(checkin.CheckInViewModelKey.key, ((javax.inject.Provider) (checkInViewModelProvider))).put(config.injection.ColorSchemeViewModelName.viewModelClassName, ((javax.inject.Provider) (colorSchemeViewModelProvider))).put(config.injection.ConfigurationViewModelName.viewModelClassName, ((javax.inject.Provider) (configurationViewModelProvider))).put(details.DetailsViewModelKey.key, ((javax.inject.Provider) (detailsViewModelProvider))).put(end.EndViewModelKey.key, ((javax.inject.Provider) (endViewModelProvider))).put(app.ui.error.ErrorActionViewModelName.viewModelClassName, ((javax.inject.Provider) (errorActionViewModelProvider))).put(errorlist.ErrorDetailViewModelKey.key, ((javax.inject.Provider) (errorDetailViewModelProvider))).put(app.ui.error.ErrorListViewModelName.viewModelClassName, ((javax.inject.Provider) (errorListViewModelProvider))).put(app.ui.error.ErrorViewModelName.viewModelClassName, ((javax.inject.Provider) (errorViewModelProvider))).put(exchange.ExchangeRoomViewModelKey.key, ((javax.inject.Provider) (exchangeRoomViewModelProvider))).put(exchange.ExchangeSetupViewModelKey.key, ((javax.inject.Provider) (exchangeSetupViewModelProvider))).put(extend.ExtendViewModelKey.key, ((javax.inject.Provider) (extendViewModelProvider))).put(google.GoogleRoomViewModelKey.key, ((javax.inject.Provider) (googleRoomViewModelProvider))).put(google.GoogleSelectionViewModelKey.key, ((javax.inject.Provider) (googleSelectionViewModelProvider))).put(serviceaccount.GoogleServiceAccountSetupViewModelKey.key, ((javax.inject.Provider) (googleServiceAccountSetupViewModelProvider))).put(google.GoogleSetupViewModelKey.key, ((javax.inject.Provider) (googleSetupViewModelProvider))).put(kiosk.KioskAdminViewModelKey.key, ((javax.inject.Provider) (kioskAdminViewModelProvider))).put(link.LinkViewModelKey.key, ((javax.inject.Provider) (linkViewModelProvider))).put(LogoViewModelName.viewModelClassName, ((javax.inject.Provider) (logoViewModelProvider))).put(ViewModelNames.mainViewModelClassName, ((javax.inject.Provider) (mainViewModelProvider))).put(ms365setup.Ms365CredentialsSetupViewModelKey.key, ((javax.inject.Provider) (ms365CredentialsSetupViewModelProvider))).put(ms365.Ms365RoomManualViewModelKey.key, ((javax.inject.Provider) (ms365RoomManualViewModelProvider))).put(ms365.Ms365RoomViewModelKey.key, ((javax.inject.Provider) (ms365RoomViewModelProvider))).put(ms365.Ms365SelectionViewModelKey.key, ((javax.inject.Provider) (ms365SelectionViewModelProvider))).put(ms365setup.Ms365SetupViewModelKey.key, ((javax.inject.Provider) (ms365SetupViewModelProvider))).put(pin.PinViewModelKey.key, ((javax.inject.Provider) (pinViewModelProvider))).put(server.ServerViewModelKey.key, ((javax.inject.Provider) (serverViewModelProvider))).put(sleep.SleepSettingsViewModelKey.key, ((javax.inject.Provider) (sleepSettingsViewModelProvider))).put(teamup.TeamUpRoomViewModelKey.key, ((javax.inject.Provider) (teamUpRoomViewModelProvider))).put(teamup.TeamUpSetupViewModelKey.key, ((javax.inject.Provider) (teamUpSetupViewModelProvider))).put(update.UpdateViewModelKey.key, ((javax.inject.Provider) (updateViewModelProvider))).put(fragment.hilt.UseViewModelClassName.className, ((javax.inject.Provider) (useViewModelProvider))).put(welcome.WelcomeViewModelClassName.className, ((javax.inject.Provider) (welcomeViewModelProvider))).build());
    }

    /**
     * One class serves all 36 ViewModel providers by switching on id. It keeps references to all
     * three component levels, so a case can mix singleton providers with repositories made fresh
     * for this ViewModel.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ViewModelComponentImpl viewModelComponent;

      /**
       * Fixed at construction; it selects the case in get() and is reported in the AssertionError
       * when no case matches.
       */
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
        // Each call builds a new ViewModel. Arguments taken from singletonComponent providers are
        // shared singletons, while viewModelComponent.create* calls make new repositories for this
        // ViewModel alone. Example: id 0 yields a BookViewModel with its own FishbowlRepository
        // and EventRepository, but with the same DateTimeFormatter and ErrorRepository as every
        // other caller.
        switch (id) {
          case 0: // com.galrelin.fishbowl.ui.book.BookViewModel
          return (T) new BookViewModel(viewModelComponent.createFishbowlRepository(), viewModelComponent.createEventRepository(), singletonComponent.lifecycleTimerProvider.get(), singletonComponent.errorRepositoryProvider.get());

          case 1: // com.galrelin.fishbowl.ui.calendar.CalendarViewModel
          // Eight ViewModels call createEventRepository(), but this one takes the shared
          // EventRepositoryInterface from eventRepositoryProvider. Its only new object is its
          // CheckInRepository. Its first construction also forces hardwareInterfaceProvider, which
          // builds both LED service stacks if they were not made yet.
          return (T) new CalendarViewModel(singletonComponent.deviceRepositoryProvider.get(), singletonComponent.eventRepositoryProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get(), singletonComponent.currentStateManagerProvider.get(), viewModelComponent.createCheckInRepository(), singletonComponent.analyticsRepositoryProvider.get(), singletonComponent.timeInterfaceProvider.get(), singletonComponent.lifecycleTimerProvider.get(), singletonComponent.hardwareInterfaceProvider.get(), singletonComponent.kioskManagerProvider.get());

          case 2: // com.galrelin.fishbowl.ui.check_in.CheckInSettingsViewModel
          // Gets the shared LocalSettingsRepository and a new FishbowlRepository; nothing else is
          // built for it.
          return (T) new CheckInSettingsViewModel(singletonComponent.localSettingsRepositoryProvider.get(), viewModelComponent.createFishbowlRepository());

          case 3: // com.galrelin.fishbowl.ui.check_in.CheckInViewModel
          // Receives three new repositories, each from a separate create* call, so its
          // FishbowlRepository is not the one held by any other ViewModel.
          return (T) new CheckInViewModel(viewModelComponent.createEventRepository(), viewModelComponent.createFishbowlRepository(), viewModelComponent.createCheckInRepository(), singletonComponent.timeInterfaceProvider.get());

          case 4: // com.galrelin.fishbowl.ui.config.ColorSchemeViewModel
          // Needs only a new FishbowlRepository.
          return (T) new ColorSchemeViewModel(viewModelComponent.createFishbowlRepository());

          case 5: // com.galrelin.fishbowl.ui.config.ConfigurationViewModel
          // Gets the Context straight from ApplicationContextModule, not the contextProvider
          // singleton that DetailsViewModel and UpdateViewModel use.
          return (T) new ConfigurationViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule), singletonComponent.localSettingsRepositoryProvider.get(), viewModelComponent.createFishbowlRepository(), singletonComponent.errorRepositoryProvider.get());

          case 6: // com.galrelin.fishbowl.ui.details.DetailsViewModel
          // Its CheckInRepository and EventRepository are separate new objects, although both are
          // built over the same shared CheckInDao.
          return (T) new DetailsViewModel(viewModelComponent.createFishbowlRepository(), viewModelComponent.createCheckInRepository(), viewModelComponent.createEventRepository(), singletonComponent.lifecycleTimerProvider.get(), singletonComponent.contextProvider.get());

          case 7: // com.galrelin.fishbowl.ui.end.EndViewModel
          // Same shape as ExtendViewModel, PinViewModel and UseViewModel: a new
          // FishbowlRepository, a new EventRepository and the shared ErrorRepository.
          return (T) new EndViewModel(viewModelComponent.createFishbowlRepository(), viewModelComponent.createEventRepository(), singletonComponent.errorRepositoryProvider.get());

          case 8: // com.galrelin.fishbowl.ui.error.ErrorActionViewModel
          // Its only dependency is this component's SavedStateHandle, so the ViewModel sees
          // exactly the handle Hilt passed to the builder for it.
          return (T) new ErrorActionViewModel(viewModelComponent.savedStateHandle);

          case 9: // com.galrelin.fishbowl.ui.error.detailed_error.ErrorDetailViewModel
          // Combines a new EventRepository with shared error, state, OAuth, device and network
          // singletons, plus this ViewModel's own handle. Its first construction forces
          // oAuthSourceManagerProvider, which builds the four Google and Microsoft repositories
          // and their data sources if they do not exist yet.
          return (T) new ErrorDetailViewModel(viewModelComponent.createEventRepository(), singletonComponent.errorRepositoryProvider.get(), singletonComponent.currentStateManagerProvider.get(), singletonComponent.oAuthSourceManagerProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.networkStatusTrackerProvider.get(), viewModelComponent.savedStateHandle);

          case 10: // com.galrelin.fishbowl.ui.error.ErrorListViewModel
          // Receives the ErrorRepositoryInterface singleton, which is the same object as
          // errorRepositoryProvider's ErrorRepository.
          return (T) new ErrorListViewModel(singletonComponent.errorRepositoryInterfaceProvider.get());

          case 11: // com.galrelin.fishbowl.ui.error.ErrorViewModel
          // Like CalendarViewModel, it uses the shared eventRepositoryProvider instead of a new
          // EventRepository. It builds no repository of its own.
          return (T) new ErrorViewModel(singletonComponent.deviceRepositoryProvider.get(), singletonComponent.eventRepositoryProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get(), singletonComponent.currentStateManagerProvider.get(), singletonComponent.timeInterfaceProvider.get(), singletonComponent.networkStatusTrackerProvider.get());

          case 12: // com.galrelin.fishbowl.ui.exchange.ExchangeRoomViewModel
          // exchangeAuthInterfaceProvider (id 70) wraps the same cached ExchangeDataSource that
          // DataSourceProvider holds.
          return (T) new ExchangeRoomViewModel(viewModelComponent.createFishbowlRepository(), singletonComponent.exchangeAuthInterfaceProvider.get());

          case 13: // com.galrelin.fishbowl.ui.exchange.ExchangeSetupViewModel
          // Built only from singletons, so two instances of this ViewModel share every dependency.
          return (T) new ExchangeSetupViewModel(singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.exchangeAuthInterfaceProvider.get(), singletonComponent.cryptoManagerProvider.get(), singletonComponent.encryptedPayloadManagerProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 14: // com.galrelin.fishbowl.ui.extend.ExtendViewModel
          return (T) new ExtendViewModel(viewModelComponent.createFishbowlRepository(), viewModelComponent.createEventRepository(), singletonComponent.errorRepositoryProvider.get());

          case 15: // com.galrelin.fishbowl.ui.google.room.GoogleRoomViewModel
          // OAuthSourceManager is one shared instance holding all four OAuth-backed repositories.
          // The Microsoft room ViewModels (ids 24 and 25) receive this same object.
          return (T) new GoogleRoomViewModel(singletonComponent.oAuthSourceManagerProvider.get(), viewModelComponent.createFishbowlRepository());

          case 16: // com.galrelin.fishbowl.ui.google.setup.GoogleSelectionViewModel
          // Depends only on the shared DeviceInterface; Ms365SelectionViewModel (id 26) has the
          // same single dependency.
          return (T) new GoogleSelectionViewModel(singletonComponent.deviceRepositoryProvider.get());

          case 17: // com.galrelin.fishbowl.ui.google.setup.GoogleServiceAccountSetupViewModel
          // provideAuthRepositoryProvider returns the same IAuthRepository instance that
          // EncryptedPayloadManager receives. The argument list matches
          // Ms365CredentialsSetupViewModel (id 23).
          return (T) new GoogleServiceAccountSetupViewModel(singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.provideAuthRepositoryProvider.get(), singletonComponent.encryptedPayloadManagerProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 18: // com.galrelin.fishbowl.ui.google.setup.GoogleSetupViewModel
          // googleRepositoryProvider (id 65) wraps the cached GoogleDataSource, so this ViewModel
          // shares that data source with OAuthSourceManager.
          return (T) new GoogleSetupViewModel(singletonComponent.googleRepositoryProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get());

          case 19: // com.galrelin.fishbowl.ui.kiosk.KioskAdminViewModel
          // Its KioskManager is the same shared instance that is set on KioskAdminFragment and on
          // MainActivity.
          return (T) new KioskAdminViewModel(viewModelComponent.createFishbowlRepository(), singletonComponent.errorRepositoryProvider.get(), singletonComponent.kioskManagerProvider.get());

          case 20: // com.galrelin.fishbowl.ui.link.LinkViewModel
          // Built entirely from singletons; it creates no repository.
          return (T) new LinkViewModel(singletonComponent.deviceRepositoryProvider.get(), singletonComponent.encryptedPayloadManagerProvider.get(), singletonComponent.kioskManagerProvider.get(), singletonComponent.networkStatusTrackerProvider.get());

          case 21: // com.galrelin.fishbowl.ui.config.LogoViewModel
          return (T) new LogoViewModel(viewModelComponent.createFishbowlRepository());

          case 22: // com.galrelin.fishbowl.MainViewModel
          // Gets the shared settings, error and network singletons and a new FishbowlRepository of
          // its own.
          return (T) new MainViewModel(singletonComponent.localSettingsRepositoryProvider.get(), viewModelComponent.createFishbowlRepository(), singletonComponent.errorRepositoryProvider.get(), singletonComponent.networkStatusTrackerProvider.get());

          case 23: // com.galrelin.fishbowl.ui.ms365.setup.Ms365CredentialsSetupViewModel
          // Same five arguments, in the same order, as GoogleServiceAccountSetupViewModel.
          return (T) new Ms365CredentialsSetupViewModel(singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.provideAuthRepositoryProvider.get(), singletonComponent.encryptedPayloadManagerProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 24: // com.galrelin.fishbowl.ui.ms365.room.Ms365RoomManualViewModel
          return (T) new Ms365RoomManualViewModel(singletonComponent.oAuthSourceManagerProvider.get(), viewModelComponent.createFishbowlRepository());

          case 25: // com.galrelin.fishbowl.ui.ms365.room.Ms365RoomViewModel
          // Takes the same two arguments as Ms365RoomManualViewModel, but each of the two gets its
          // own new FishbowlRepository.
          return (T) new Ms365RoomViewModel(singletonComponent.oAuthSourceManagerProvider.get(), viewModelComponent.createFishbowlRepository());

          case 26: // com.galrelin.fishbowl.ui.ms365.setup.Ms365SelectionViewModel
          return (T) new Ms365SelectionViewModel(singletonComponent.deviceRepositoryProvider.get());

          case 27: // com.galrelin.fishbowl.ui.ms365.setup.Ms365SetupViewModel
          // msGraphRepositoryProvider (id 66) wraps the cached MsGraphDataSource.
          return (T) new Ms365SetupViewModel(singletonComponent.msGraphRepositoryProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get());

          case 28: // com.galrelin.fishbowl.ui.pin.PinViewModel
          return (T) new PinViewModel(viewModelComponent.createFishbowlRepository(), viewModelComponent.createEventRepository(), singletonComponent.errorRepositoryProvider.get());

          case 29: // com.galrelin.fishbowl.ui.server.ServerViewModel
          // Pairs a new FishbowlRepository with the shared NetworkStatusTracker. It is the first
          // case in the worked chain under the singleton switch below.
          return (T) new ServerViewModel(viewModelComponent.createFishbowlRepository(), singletonComponent.networkStatusTrackerProvider.get());

          case 30: // com.galrelin.fishbowl.ui.sleep.SleepSettingsViewModel
          // androidManagerProvider (id 19) is the same AndroidManager that PowerSavingManager
          // holds.
          return (T) new SleepSettingsViewModel(viewModelComponent.createFishbowlRepository(), singletonComponent.lifecycleTimerProvider.get(), singletonComponent.androidManagerProvider.get());

          case 31: // com.galrelin.fishbowl.ui.teamup.TeamUpRoomViewModel
          // TeamUpRoomViewModel and TeamUpSetupViewModel take the same arguments and share one
          // TeamUpRepository, while each gets its own FishbowlRepository.
          return (T) new TeamUpRoomViewModel(singletonComponent.localSettingsRepositoryProvider.get(), viewModelComponent.createFishbowlRepository(), singletonComponent.teamUpRepositoryProvider.get());

          case 32: // com.galrelin.fishbowl.ui.teamup.TeamUpSetupViewModel
          return (T) new TeamUpSetupViewModel(singletonComponent.localSettingsRepositoryProvider.get(), viewModelComponent.createFishbowlRepository(), singletonComponent.teamUpRepositoryProvider.get());

          case 33: // com.galrelin.fishbowl.ui.update.UpdateViewModel
          // Uses the cached contextProvider Context together with the shared DeviceInterface.
          return (T) new UpdateViewModel(singletonComponent.deviceRepositoryProvider.get(), singletonComponent.contextProvider.get());

          case 34: // com.galrelin.fishbowl.ui.use.UseViewModel
          return (T) new UseViewModel(viewModelComponent.createFishbowlRepository(), viewModelComponent.createEventRepository(), singletonComponent.errorRepositoryProvider.get());

          case 35: // com.galrelin.fishbowl.ui.welcome.WelcomeViewModel
          // Has no dependencies at all, so building it touches no other provider.
          return (T) new WelcomeViewModel();

          // Reached only when initialize() assigns an id outside 0 to 35; the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Builds a new FishbowlRepository on every call from twelve arguments. Eleven come from cached
     * singleton providers, and the coroutine scope comes from a direct CoroutineScopeFactory call,
     * so it is never cached here. The argument list matches
     * SingletonComponentImpl.createFishbowlRepository().
     */
    FishbowlRepository createFishbowlRepository() {
      return new FishbowlRepository(singletonComponent.contextProvider.get(), singletonComponent.appDispatchersProvider.get(), singletonComponent.systemPropertiesProvider.get(), singletonComponent.fishbowlDataSourceProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.errorRepositoryProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.deviceDaoProvider.get(), singletonComponent.powerSavingManagerProvider.get(), singletonComponent.rsaEncryptionHandlerProvider.get(), singletonComponent.encryptedPayloadManagerProvider.get(), singletonComponent.kioskManagerProvider.get());
    }

    /**
     * New on each call, with the same ten arguments that case 57 passes to EventRepositoryFactory.
     * The result is a distinct object from the shared EventRepositoryInterface. A first call
     * forces DataSourceProvider, RecurringEventManager and AnalyticsRepository, which between them
     * build most of the network stack.
     */
    EventRepository createEventRepository() {
      return new EventRepository(singletonComponent.dataSourceProviderProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.errorRepositoryProvider.get(), singletonComponent.recurringEventManagerProvider.get(), singletonComponent.analyticsRepositoryProvider.get(), singletonComponent.currentStateManagerProvider.get(), singletonComponent.eventDaoProvider.get(), singletonComponent.checkInDaoProvider.get(), CoroutineScopeFactory.provideCoroutineScope());
    }

    /**
     * New per call. Its RecurringEventManager and CheckInDao are the same shared instances that
     * EventRepository objects receive.
     */
    CheckInRepository createCheckInRepository() {
      return new CheckInRepository(singletonComponent.checkInDaoProvider.get(), singletonComponent.deviceDaoProvider.get(), singletonComponent.recurringEventManagerProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get(), CoroutineScopeFactory.provideCoroutineScope());
    }
  }

  // Hilt keeps this component for an activity across recreation. It makes
  // ActivityComponentBuilders and holds only the singleton component and a lazily made
  // ActivityRetainedLifecycle.
  private static final class ActivityRetainedComponentImpl extends BaseFragment {
    private final SingletonComponentImpl singletonComponent;

    /**
     * Self reference set before the constructor body runs; it is passed to the lifecycle provider
     * and to every ActivityComponentBuilder.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponent = this;

    /**
     * Wrapped in DoubleCheck, so every getActivityRetainedLifecycle() call on this component
     * returns the same lifecycle object.
     */
    Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent,
        SavedStateHandleHolder activityRetainedComponentManagerParam) {
      this.singletonComponent = singletonComponent;

      initialize(activityRetainedComponentManagerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder activityRetainedComponentManagerParam) {
      // Only wraps the provider. The lifecycle object is created on the first
      // getActivityRetainedLifecycle() call, not here.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<ActivityRetainedLifecycle>(singletonComponent, activityRetainedComponent, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(singletonComponent, activityRetainedComponent);
    }

    /**
     * Has a single binding at id 0, so any other id reaches the AssertionError in get().
     */
    private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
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
          // Delegates to Hilt's lifecycle module. The DoubleCheck wrapper caches its result per
          // retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One instance exists per fragment. It takes its ViewModel factory from the activity component
  // and sets the shared KioskManager on four fragment types: ClassicFragment, ModernFragment,
  // ErrorFragment and KioskAdminFragment.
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
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component. A fragment's ViewModels therefore use a flag map and
      // a ViewModel component builder made fresh in that call, and nothing is cached here.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Empty: this component sets no field of BookFragment, and the same holds for every other
     * empty inject method below.
     */
    @Override
    public void injectBookFragment(BookFragment _fragment) {
    }

    /**
     * Sets the shared KioskManager (singleton id 31) through the binder helper and returns the
     * same instance it was given.
     */
    private ClassicFragment bindClassicFragment(ClassicFragment instance) {
      calendar.injection.ClassicFragmentKioskBinder.injectKioskManager(instance, singletonComponent.kioskManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(ClassicFragment fragment) {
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
    public void inject(ErrorActionFragment _fragment) {
    }

    @Override
    public void injectErrorDetailFragment(ErrorDetailFragment _fragment) {
    }

    private ErrorFragment bindErrorFragment(ErrorFragment instance) {
      // Sets the same KioskManager instance used by the calendar fragments and by MainActivity.
      app.ui.error.ErrorKioskAssigner.setKioskManager(instance, singletonComponent.kioskManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(ErrorFragment fragment) {
      bindErrorFragment(fragment);
    }

    @Override
    public void inject(ErrorListFragment _fragment) {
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
      // Sets the shared KioskManager, which is also the one KioskAdminViewModel receives.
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
      // Same injection as for ClassicFragment: only the shared KioskManager is set.
      calendar.injection.ModernFragmentKioskBinder.injectKioskManager(instance, singletonComponent.kioskManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(ModernFragment fragment) {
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

  // One instance exists per activity. It supplies fragment builders, the inputs to Hilt's
  // ViewModel factory, and MainActivity's fields.
  private static final class ActivityComponentImpl extends BaseActivity {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Self reference passed to each FragmentComponentBuilder, so a fragment can call back into
     * getHiltInternalFactoryFactory().
     */
    private final ActivityComponentImpl activityComponent = this;

    ActivityComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;


    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Returns a new builder on each call, carrying this activity component and its two parents.
      return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Rebuilds the flag map and creates a new ViewModelComponentBuilder on every call. Hilt's
      // factory then sets a handle and lifecycle on that builder for each ViewModel it creates.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelMapFlags(), new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent));
    }

    @Override
    public void inject(MainActivity _mainActivity) {
      injectMainActivity2(_mainActivity);
    }

    /**
     * Sets the shared KioskManager and DeviceDao. Because deviceDaoProvider is cached, this
     * DeviceDao is the same instance that BootReceiver and every FishbowlRepository receive.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityFieldSetters.setKioskManager(instance, singletonComponent.kioskManagerProvider.get());
      MainActivityFieldSetters.setDeviceDao(instance, singletonComponent.deviceDaoProvider.get());
      return instance;
    }

    public Map<Class<?>, Boolean> getViewModelMapFlags() {
      // Maps 36 ViewModel class names to Boolean values that the flag helpers return at the moment
      // the map is built. The map is rebuilt on each getHiltInternalFactoryFactory() call, so each
      // new factory reads the helpers again. Keys here come from their own constant holders, so
      // renaming a ViewModel means updating both its provider key and its flag key.
      return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(36).put(book.BookViewModelKey.key, book.BookViewModelFlag.value()).put(calendar.injection.CalendarViewModelRef.calendarViewModelRefName, calendar.injection.KioskFeatureFlags.isEnabled()).put(checkin.CheckInSettingsViewModelKey.key, checkin.CheckInSettingsViewModelFlag.value()).put(checkin.CheckInViewModelKey.key, checkin.CheckInViewModelFlag.value()).put(config.injection.ColorSchemeViewModelAlias.viewModelClassName, config.injection.ColorSchemeSupport.isEnabled()).put(config.injection.ConfigurationViewModelAlias.viewModelClassName, config.injection.ConfigurationSupport.isEnabled()).put(details.DetailsViewModelKey.key, details.DetailsViewModelFlag.value()).put(end.EndViewModelKey.key, end.EndViewModelFlag.value()).put(app.ui.error.ErrorActionViewModelRef.viewModelClassName, app.ui.error.ErrorActionFeatureFlag.isEnabled()).put(errorlist.ErrorDetailViewModelKey.key, errorlist.ErrorDetailViewModelFlag.value()).put(app.ui.error.ErrorListViewModelRef.viewModelClassName, app.ui.error.ErrorListFeatureFlag.isEnabled()).put(app.ui.error.ErrorViewModelRef.viewModelClassName, app.ui.error.ErrorFeatureFlag.isEnabled()).put(exchange.ExchangeRoomViewModelKey.key, exchange.ExchangeRoomViewModelFlag.value()).put(exchange.ExchangeSetupViewModelKey.key, exchange.ExchangeSetupViewModelFlag.value()).put(extend.ExtendViewModelKey.key, extend.ExtendViewModelFlag.value()).put(google.GoogleRoomViewModelKey.key, google.GoogleRoomViewModelFlag.value()).put(google.GoogleSelectionViewModelKey.key, google.GoogleSelectionViewModelFlag.value()).put(serviceaccount.GoogleServiceAccountSetupViewModelKey.key, serviceaccount.GoogleServiceAccountSetupViewModelFlag.value()).put(google.GoogleSetupViewModelKey.key, google.GoogleSetupViewModelFlag.value()).put(kiosk.KioskAdminViewModelKey.key, kiosk.KioskAdminViewModelFlag.value()).put(link.LinkViewModelKey.key, link.LinkViewModelFlag.value()).put(LogoViewModelAlias.viewModelClassName, LogoSupport.isEnabled()).put(ClassNames.mainViewModelClassName, FeatureFlags.isEnabled()).put(ms365setup.Ms365CredentialsSetupViewModelKey.key, ms365setup.Ms365CredentialsSetupViewModelFlag.value()).put(ms365.Ms365RoomManualViewModelKey.key, ms365.Ms365RoomManualViewModelFlag.value()).put(ms365.Ms365RoomViewModelKey.key, ms365.Ms365RoomViewModelFlag.value()).put(ms365.Ms365SelectionViewModelKey.key, ms365.Ms365SelectionViewModelFlag.value()).put(ms365setup.Ms365SetupViewModelKey.key, ms365setup.Ms365SetupViewModelFlag.value()).put(pin.PinViewModelKey.key, pin.PinViewModelFlag.value()).put(server.ServerViewModelKey.key, server.ServerViewModelFlag.value()).put(sleep.SleepSettingsViewModelKey.key, sleep.SleepSettingsViewModelFlag.value()).put(teamup.TeamUpRoomViewModelKey.key, teamup.TeamUpRoomViewModelFlag.value()).put(teamup.TeamUpSetupViewModelKey.key, teamup.TeamUpSetupViewModelFlag.value()).put(update.UpdateViewModelKey.key, UpdateViewModelFlag.value()).put(fragment.hilt.UseViewModelLookupName.className, fragment.hilt.UseFeatureSwitch.isEnabled()).put(welcome.WelcomeViewModelLookupName.className, welcome.WelcomeFeatureSwitch.isEnabled()).build());
    }
  }

  // Root of the graph, one per Builder.build(). Every provider field is DoubleCheck-wrapped, so
  // each object is built once on first use and then shared by all child components. Construction
  // is lazy: initialize() only creates wrappers, and objects come into being when App, a receiver
  // or a ViewModel first asks for them.
  private static final class SingletonComponentImpl extends BaseAppComponent {
    /**
     * Source of the application Context. Many cases call
     * ApplicationContextModule_ProvideContextFactory on it directly rather than going through
     * contextProvider.
     */
    private final ApplicationContextModule applicationModule;

    /**
     * Self reference given to every SwitchingProvider; it is set before initialize() runs.
     */
    private final SingletonComponentImpl singletonComponent = this;

    /**
     * Holds the single java.security.Provider (id 1), which is shared by the OkHttpClient, the
     * ImageLoader and the OAuth configuration.
     */
    Provider<java.security.Provider> securityProviderProvider;

    /**
     * Holds the ImageLoader built at id 0; App receives it through AppFieldSetters.setStore.
     */
    Provider<ImageLoader> provideWorkSchedulerProvider;

    /**
     * Holds the shared Moshi (id 4). Every Retrofit builder, FishbowlRepository, DeviceInterface,
     * LogSyncManager, EncryptedPayloadManager and AnalyticsRepository receives this same instance.
     */
    Provider<Moshi> appDispatchersProvider;

    Provider<SystemProperties> systemPropertiesProvider;

    Provider<Context> contextProvider;

    /**
     * Holds the single OkHttpClient (id 9), which is shared by all six Retrofit instances.
     */
    Provider<OkHttpClient> externalScopeProvider;

    /**
     * One of six Retrofit singletons (ids 8, 38, 42, 45, 61 and 63). Each has its own field
     * because they are separate bindings of the same type.
     */
    Provider<Retrofit> fishbowlRetrofitProvider;

    Provider<FishbowlService> fishbowlServiceProvider;

    Provider<FishbowlDataSource> fishbowlDataSourceProvider;

    Provider<DataStore<Preferences>> provideDataStoreProvider;

    Provider<CryptoManager> cryptoManagerProvider;

    Provider<LocalSettingsRepository> localSettingsRepositoryProvider;

    Provider<AppDatabase> appDatabaseProvider;

    Provider<ErrorDao> errorDaoProvider;

    Provider<ErrorRepository> errorRepositoryProvider;

    Provider<DeviceDao> deviceDaoProvider;

    Provider<PowerSavingManager> powerSavingManagerProvider;

    Provider<AndroidManager> androidManagerProvider;

    Provider<RSAEncryptionHandler> rsaEncryptionHandlerProvider;

    /**
     * Holds the cached EncryptedPayloadManager (id 21). Building it pulls in the whole auth chain
     * through provideAuthRepositoryProvider.
     */
    Provider<EncryptedPayloadManager> encryptedPayloadManagerProvider;

    Provider<TokenDao> tokenDaoProvider;

    Provider<TokenStore> tokenStoreProvider;

    Provider<AuthConfigDao> authConfigDaoProvider;

    Provider<AuthConfigStore> authConfigStoreProvider;

    Provider<HttpClient> networkClientProvider;

    Provider<TokenApi> tokenApiProvider;

    Provider<AuthService> authServiceProvider;

    Provider<ErrorRepositoryInterface> errorRepositoryInterfaceProvider;

    Provider<IAuthRepository> provideAuthRepositoryProvider;

    Provider<KioskManager> kioskManagerProvider;

    /**
     * Typed as DeviceInterface and built at id 3; it is the most widely shared device object in
     * the graph.
     */
    Provider<DeviceInterface> deviceRepositoryProvider;

    /**
     * The CoroutineScope cached at id 32 and passed only to LogSyncManager. Every other scope
     * comes from a direct CoroutineScopeFactory call.
     */
    Provider<CoroutineScope> appSettingsProvider;

    Provider<LogSyncManager> logSyncManagerProvider;

    Provider<AppAuthConfiguration> oAuthConfigProvider;

    Provider<OAuthManager> oAuthManagerProvider;

    /**
     * A single interceptor instance (id 39), given to the Graph and Google Retrofit builders and
     * to all four OAuth data sources.
     */
    Provider<BearerTokenInterceptor> bearerTokenInterceptorProvider;

    Provider<Retrofit> msGraphRetrofitProvider;

    Provider<MicrosoftGraphService> microsoftGraphServiceProvider;

    Provider<MsGraphDataSource> msGraphDataSourceProvider;

    Provider<Retrofit> googleRetrofitProvider;

    Provider<GoogleService> googleServiceProvider;

    Provider<GoogleDataSource> googleDataSourceProvider;

    Provider<ExchangeDataSource> exchangeDataSourceProvider;

    Provider<TeamUpInterceptor> teamUpInterceptorProvider;

    Provider<Retrofit> teamUpRetrofitProvider;

    Provider<TeamUpService> teamUpServiceProvider;

    Provider<EventDao> eventDaoProvider;

    Provider<MsGraphModernDataSource> msGraphModernDataSourceProvider;

    Provider<GoogleModernDataSource> googleModernDataSourceProvider;

    Provider<DataSourceProvider> dataSourceProviderProvider;

    Provider<MissedRecurringEventDao> missedRecurringEventDaoProvider;

    Provider<RecurringEventManager> recurringEventManagerProvider;

    Provider<AnalyticsDao> analyticsDaoProvider;

    Provider<AnalyticsRepository> analyticsRepositoryProvider;

    Provider<CurrentStateManager> currentStateManagerProvider;

    Provider<CheckInDao> checkInDaoProvider;

    /**
     * Holds the shared DateTimeFormatter (id 56), made from the module context and passed to the
     * Book, Calendar, Details and SleepSettings ViewModels.
     */
    Provider<DateTimeFormatter> lifecycleTimerProvider;

    /**
     * The cached EventRepositoryInterface (id 57). Only CalendarViewModel and ErrorViewModel use
     * it; the other ViewModels build their own EventRepository.
     */
    Provider<EventRepositoryInterface> eventRepositoryProvider;

    Provider<TimeInterface> timeInterfaceProvider;

    Provider<Retrofit> qbicRetrofitProvider;

    Provider<QbicService> qbicServiceProvider;

    Provider<Retrofit> mimoRetrofitProvider;

    Provider<MimoService> mimoServiceProvider;

    Provider<HardwareInterface> hardwareInterfaceProvider;

    Provider<GoogleRepository> googleRepositoryProvider;

    Provider<MsGraphRepository> msGraphRepositoryProvider;

    Provider<MsGraphModernRepository> msGraphModernRepositoryProvider;

    Provider<GoogleModernRepository> googleModernRepositoryProvider;

    Provider<OAuthSourceManager> oAuthSourceManagerProvider;

    Provider<NetworkStatusTracker> networkStatusTrackerProvider;

    Provider<ExchangeAuthInterface> exchangeAuthInterfaceProvider;

    Provider<TeamUpRepository> teamUpRepositoryProvider;

    /**
     * Stores the module before initialize(), because providers reach it later through
     * singletonComponent.applicationModule inside get().
     */
    SingletonComponentImpl(ApplicationContextModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;

      initialize(applicationModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationModuleParam) {
      // Field order here does not follow id order, and it does not need to. A SwitchingProvider
      // reads other fields only inside get(), so each field only has to be assigned before the
      // first get(), which the constructor ensures. Each DoubleCheck caches the first result under
      // a lock, so later calls from any thread return that same instance. A new dependency path
      // that leads back to a provider still being built would recurse and fail.
      this.securityProviderProvider = DoubleCheck.provider(new SwitchingProvider<java.security.Provider>(singletonComponent, 1));
      this.provideWorkSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonComponent, 0));
      this.appDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonComponent, 4));
      this.systemPropertiesProvider = DoubleCheck.provider(new SwitchingProvider<SystemProperties>(singletonComponent, 5));
      this.contextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonComponent, 10));
      this.externalScopeProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonComponent, 9));
      this.fishbowlRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 8));
      this.fishbowlServiceProvider = DoubleCheck.provider(new SwitchingProvider<FishbowlService>(singletonComponent, 7));
      this.fishbowlDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FishbowlDataSource>(singletonComponent, 6));
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonComponent, 12));
      this.cryptoManagerProvider = DoubleCheck.provider(new SwitchingProvider<CryptoManager>(singletonComponent, 13));
      this.localSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalSettingsRepository>(singletonComponent, 11));
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonComponent, 16));
      this.errorDaoProvider = DoubleCheck.provider(new SwitchingProvider<ErrorDao>(singletonComponent, 15));
      this.errorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ErrorRepository>(singletonComponent, 14));
      this.deviceDaoProvider = DoubleCheck.provider(new SwitchingProvider<DeviceDao>(singletonComponent, 17));
      this.androidManagerProvider = DoubleCheck.provider(new SwitchingProvider<AndroidManager>(singletonComponent, 19));
      this.powerSavingManagerProvider = DoubleCheck.provider(new SwitchingProvider<PowerSavingManager>(singletonComponent, 18));
      this.rsaEncryptionHandlerProvider = DoubleCheck.provider(new SwitchingProvider<RSAEncryptionHandler>(singletonComponent, 20));
      this.tokenDaoProvider = DoubleCheck.provider(new SwitchingProvider<TokenDao>(singletonComponent, 24));
      this.tokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<TokenStore>(singletonComponent, 23));
      this.authConfigDaoProvider = DoubleCheck.provider(new SwitchingProvider<AuthConfigDao>(singletonComponent, 26));
      this.authConfigStoreProvider = DoubleCheck.provider(new SwitchingProvider<AuthConfigStore>(singletonComponent, 25));
      this.networkClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonComponent, 29));
      this.tokenApiProvider = DoubleCheck.provider(new SwitchingProvider<TokenApi>(singletonComponent, 28));
      this.authServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthService>(singletonComponent, 27));
      this.errorRepositoryInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<ErrorRepositoryInterface>(singletonComponent, 30));
      this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IAuthRepository>(singletonComponent, 22));
      this.encryptedPayloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedPayloadManager>(singletonComponent, 21));
      this.kioskManagerProvider = DoubleCheck.provider(new SwitchingProvider<KioskManager>(singletonComponent, 31));
      this.deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInterface>(singletonComponent, 3));
      this.appSettingsProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonComponent, 32));
      this.logSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<LogSyncManager>(singletonComponent, 2));
      this.oAuthConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppAuthConfiguration>(singletonComponent, 36));
      this.oAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<OAuthManager>(singletonComponent, 35));
      this.bearerTokenInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<BearerTokenInterceptor>(singletonComponent, 39));
      this.msGraphRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 38));
      this.microsoftGraphServiceProvider = DoubleCheck.provider(new SwitchingProvider<MicrosoftGraphService>(singletonComponent, 37));
      this.msGraphDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<MsGraphDataSource>(singletonComponent, 34));
      this.googleRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 42));
      this.googleServiceProvider = DoubleCheck.provider(new SwitchingProvider<GoogleService>(singletonComponent, 41));
      this.googleDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GoogleDataSource>(singletonComponent, 40));
      this.exchangeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ExchangeDataSource>(singletonComponent, 43));
      this.teamUpInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<TeamUpInterceptor>(singletonComponent, 46));
      this.teamUpRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 45));
      this.teamUpServiceProvider = DoubleCheck.provider(new SwitchingProvider<TeamUpService>(singletonComponent, 44));
      this.eventDaoProvider = DoubleCheck.provider(new SwitchingProvider<EventDao>(singletonComponent, 47));
      this.msGraphModernDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<MsGraphModernDataSource>(singletonComponent, 48));
      this.googleModernDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GoogleModernDataSource>(singletonComponent, 49));
      this.dataSourceProviderProvider = DoubleCheck.provider(new SwitchingProvider<DataSourceProvider>(singletonComponent, 33));
      this.missedRecurringEventDaoProvider = DoubleCheck.provider(new SwitchingProvider<MissedRecurringEventDao>(singletonComponent, 51));
      this.recurringEventManagerProvider = DoubleCheck.provider(new SwitchingProvider<RecurringEventManager>(singletonComponent, 50));
      this.analyticsDaoProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsDao>(singletonComponent, 53));
      this.analyticsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsRepository>(singletonComponent, 52));
      this.currentStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<CurrentStateManager>(singletonComponent, 54));
      this.checkInDaoProvider = DoubleCheck.provider(new SwitchingProvider<CheckInDao>(singletonComponent, 55));
      this.lifecycleTimerProvider = DoubleCheck.provider(new SwitchingProvider<DateTimeFormatter>(singletonComponent, 56));
      this.eventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EventRepositoryInterface>(singletonComponent, 57));
      this.timeInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<TimeInterface>(singletonComponent, 58));
      this.qbicRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 61));
      this.qbicServiceProvider = DoubleCheck.provider(new SwitchingProvider<QbicService>(singletonComponent, 60));
      this.mimoRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponent, 63));
      this.mimoServiceProvider = DoubleCheck.provider(new SwitchingProvider<MimoService>(singletonComponent, 62));
      this.hardwareInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<HardwareInterface>(singletonComponent, 59));
      this.googleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GoogleRepository>(singletonComponent, 65));
      this.msGraphRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MsGraphRepository>(singletonComponent, 66));
      this.msGraphModernRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MsGraphModernRepository>(singletonComponent, 67));
      this.googleModernRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GoogleModernRepository>(singletonComponent, 68));
      this.oAuthSourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<OAuthSourceManager>(singletonComponent, 64));
      this.networkStatusTrackerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkStatusTracker>(singletonComponent, 69));
      this.exchangeAuthInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<ExchangeAuthInterface>(singletonComponent, 70));
      this.teamUpRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TeamUpRepository>(singletonComponent, 71));
    }

    @Override
    public void injectBootReceiver(BootReceiver bootReceiver) {
      // Delegates to injectBootReceiver2, which sets four fields on the receiver.
      injectBootReceiver2(bootReceiver);
    }

    @Override
    public void injectWakeBroadcastReceiver(WakeBroadcastReceiver wakeBroadcastReceiver) {
    }

    @Override
    public void inject(App app) {
      // Delegates to injectApp2. This is the first point at which most of the graph gets built.
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no value is bound for this Hilt fragment-context option and the
      // library's default applies.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on each call. Every retained component it builds shares this
      // singleton component.
      return new ActivityRetainedComponentBuilder(singletonComponent);
    }

    /**
     * Sets the ImageLoader (id 0) and the LogSyncManager (id 2). Fetching LogSyncManager builds
     * much of the graph during App injection: DeviceInterface (id 3), the Fishbowl network stack
     * (ids 1 and 4 to 10), settings, errors, kiosk, the auth chain through
     * EncryptedPayloadManager, and the scope at id 32.
     */
    private App injectApp2(App instance) {
      AppFieldSetters.setStore(instance, provideWorkSchedulerProvider.get());
      AppFieldSetters.setLogSyncManager(instance, logSyncManagerProvider.get());
      return instance;
    }

    /**
     * Sets KioskManager, DeviceDao, ErrorRepository and a coroutine scope. The scope comes from a
     * direct factory call rather than a cached provider, so it is fetched again for each receiver
     * injection.
     */
    private BootReceiver injectBootReceiver2(BootReceiver instance) {
      boot.BootReceiverMembersInjector.injectKioskManager(instance, kioskManagerProvider.get());
      boot.BootReceiverMembersInjector.injectDeviceDao(instance, deviceDaoProvider.get());
      boot.BootReceiverMembersInjector.injectErrorRepository(instance, errorRepositoryProvider.get());
      boot.BootReceiverMembersInjector.injectCoroutineScope(instance, CoroutineScopeFactory.provideCoroutineScope());
      return instance;
    }

    /**
     * Takes the same twelve arguments as the ViewModel component's version and likewise builds a
     * new FishbowlRepository on every call. The singletons that call it (DataSourceProvider,
     * MsGraphDataSource, OAuthManager, GoogleDataSource, RecurringEventManager) and each
     * TeamUpDataSource and RemoteEventDataSourceProvider therefore keep their own
     * FishbowlRepository.
     */
    FishbowlRepository createFishbowlRepository() {
      return new FishbowlRepository(contextProvider.get(), appDispatchersProvider.get(), systemPropertiesProvider.get(), fishbowlDataSourceProvider.get(), localSettingsRepositoryProvider.get(), errorRepositoryProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), deviceDaoProvider.get(), powerSavingManagerProvider.get(), rsaEncryptionHandlerProvider.get(), encryptedPayloadManagerProvider.get(), kioskManagerProvider.get());
    }

    /**
     * Builds a new OfflineDataSource over the shared EventDao on each call.
     */
    OfflineDataSource createOfflineDataSource() {
      return new OfflineDataSource(eventDaoProvider.get());
    }

    /**
     * Builds a new object on each call. It calls createFishbowlRepository() once directly and once
     * more inside createTeamUpDataSource(), so one call makes two separate FishbowlRepository
     * instances. Its argument order differs from case 33's, so check each call against its own
     * signature. Only AnalyticsRepository (id 52) uses it.
     */
    RemoteEventDataSourceProvider createRemoteEventDataSourceProvider() {
      return new RemoteEventDataSourceProvider(localSettingsRepositoryProvider.get(), createFishbowlRepository(), msGraphDataSourceProvider.get(), msGraphModernDataSourceProvider.get(), googleModernDataSourceProvider.get(), googleDataSourceProvider.get(), exchangeDataSourceProvider.get(), createTeamUpDataSource(), createOfflineDataSource());
    }

    /**
     * New on each call. DataSourceProvider, TeamUpRepository and RemoteEventDataSourceProvider
     * each get their own instance, all over the shared TeamUpService.
     */
    TeamUpDataSource createTeamUpDataSource() {
      return new TeamUpDataSource(teamUpServiceProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), localSettingsRepositoryProvider.get(), createFishbowlRepository());
    }

    /**
     * One class serves all 72 singleton bindings, choosing by id. The id-to-field pairing is set
     * only in initialize(), so a new binding needs a new field, a DoubleCheck line there, and a
     * case here with an unused id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponent;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first fishbowlDataSourceProvider.get() runs case 6, which asks for
        // FishbowlService (case 7). That asks for its Retrofit (case 8), which needs the
        // OkHttpClient (case 9, itself using cases 1 and 10) and Moshi (case 4). Every object made
        // along the way is cached, so a later ServerViewModel reuses them all.
        switch (id) {
          case 0: // n1.e_2
          // Builds the ImageLoader from the module context and the shared security provider; App
          // injection triggers it.
          return (T) WorkSchedulerFactory.provideWorkScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule), singletonComponent.securityProviderProvider.get());

          case 1: // java.security.Provider
          // Takes no inputs. The single result is reused wherever securityProviderProvider is
          // read.
          return (T) SecurityProviderFactory.provideSecurityProvider();

          case 2: // com.galrelin.fishbowl.utils.LogSyncManager
          // The only consumer of appSettingsProvider's scope. It also ties itself to the shared
          // DeviceInterface and FishbowlDataSource.
          return (T) new LogSyncManager(singletonComponent.deviceRepositoryProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.fishbowlDataSourceProvider.get(), singletonComponent.appDispatchersProvider.get(), singletonComponent.appSettingsProvider.get());

          case 3: // com.galrelin.fishbowl.repositories.DeviceInterface
          // Passes DeviceRepositoryFactory the same twelve arguments, in the same order, that
          // FishbowlRepository's constructor takes. The resulting DeviceInterface is cached,
          // unlike the FishbowlRepository objects.
          return (T) DeviceRepositoryFactory.provideDeviceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule), singletonComponent.appDispatchersProvider.get(), singletonComponent.systemPropertiesProvider.get(), singletonComponent.fishbowlDataSourceProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.errorRepositoryProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.deviceDaoProvider.get(), singletonComponent.powerSavingManagerProvider.get(), singletonComponent.rsaEncryptionHandlerProvider.get(), singletonComponent.encryptedPayloadManagerProvider.get(), singletonComponent.kioskManagerProvider.get());

          case 4: // p3.t_2
          // Supplies the Moshi instance from a factory that takes no inputs.
          return (T) AppInfoFactory.provideAppInfo();

          case 5: // com.galrelin.fishbowl.utils.SystemProperties
          return (T) SystemPropertiesFactory.provideSystemProperties(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule));

          case 6: // com.galrelin.fishbowl.api.fishbowl.FishbowlDataSource
          // Wraps the cached FishbowlService, so all FishbowlRepository objects share one data
          // source.
          return (T) new FishbowlDataSource(singletonComponent.fishbowlServiceProvider.get());

          case 7: // com.galrelin.fishbowl.api.fishbowl.FishbowlService
          return (T) FishbowlServiceFactory.provideFishbowlService(singletonComponent.fishbowlRetrofitProvider.get());

          case 8: // n7.D_2
          // Uses only the shared client and Moshi, with no interceptor, unlike the Graph, Google
          // and TeamUp Retrofit builders.
          return (T) FishbowlRetrofitFactory.provideFishbowlRetrofit(singletonComponent.externalScopeProvider.get(), singletonComponent.appDispatchersProvider.get());

          case 9: // N6.z_2
          // Built from the security provider and the cached Context. All six Retrofit builders
          // receive this one client.
          return (T) ExternalScopeFactory.provideExternalScope(singletonComponent.securityProviderProvider.get(), singletonComponent.contextProvider.get());

          case 10: // android.content.Context
          // ApplicationContextFactory turns the module's context into the cached contextProvider
          // value. Many other cases take the module context directly instead.
          return (T) ApplicationContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule));

          case 11: // com.galrelin.fishbowl.repositories.LocalSettingsRepository
          // Needs the DataStore (case 12) and the CryptoManager (case 13), plus a scope from a
          // direct factory call.
          return (T) LocalSettingsRepositoryFactory.provideLocalSettingsRepository(singletonComponent.provideDataStoreProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.cryptoManagerProvider.get());

          case 12: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
          return (T) DataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule));

          case 13: // com.galrelin.fishbowl.utils.CryptoManager
          return (T) CryptoManagerFactory.provideCryptoManager();

          case 14: // com.galrelin.fishbowl.repositories.ErrorRepository
          // Needs LocalSettingsRepository first, so the first error-related get() also builds the
          // DataStore and the CryptoManager.
          return (T) new ErrorRepository(singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.errorDaoProvider.get());

          case 15: // com.galrelin.fishbowl.db.ErrorDao
          // Every DAO case (15, 17, 24, 26, 47, 51, 53 and 55) reads the cached AppDatabase, so
          // the database object from case 16 is built once per singleton component.
          return (T) ErrorDaoFactory.provideErrorDao(singletonComponent.appDatabaseProvider.get());

          case 16: // com.galrelin.fishbowl.db.AppDatabase
          // Built from the module context; it is the root of every DAO in the graph.
          return (T) AppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule));

          case 17: // com.galrelin.fishbowl.db.DeviceDao
          return (T) DeviceDaoFactory.provideDeviceDao(singletonComponent.appDatabaseProvider.get());

          case 18: // com.galrelin.fishbowl.utils.PowerSavingManager
          // Shares the cached AndroidManager (case 19) with SleepSettingsViewModel.
          return (T) PowerSavingManagerFactory.providePowerSavingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.errorRepositoryProvider.get(), singletonComponent.androidManagerProvider.get());

          case 19: // com.galrelin.fishbowl.utils.AndroidManager
          return (T) AndroidManagerFactory.provideAndroidManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule));

          case 20: // com.galrelin.fishbowl.utils.RSAEncryptionHandler
          return (T) RsaEncryptionHandlerFactory.provideRsaEncryptionHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule));

          case 21: // com.galrelin.fishbowl.utils.EncryptedPayloadManager
          // Depends on the auth repository (case 22), so building it also builds the token and
          // auth-config stores and the auth service chain.
          return (T) new EncryptedPayloadManager(singletonComponent.rsaEncryptionHandlerProvider.get(), singletonComponent.appDispatchersProvider.get(), singletonComponent.provideAuthRepositoryProvider.get(), singletonComponent.cryptoManagerProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get(), singletonComponent.localSettingsRepositoryProvider.get());

          case 22: // com.galrelin.fishbowl.auth.repository.IAuthRepository
          // Combines both stores, the auth service and the error repository, with a scope from a
          // direct factory call.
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
          // The auth chain goes AuthService, TokenApi (case 28), then the Ktor HttpClient (case
          // 29), and does not use the OkHttpClient.
          return (T) AuthServiceFactory.provideAuthService(singletonComponent.tokenApiProvider.get());

          case 28: // com.galrelin.fishbowl.auth.api.TokenApi
          return (T) TokenApiFactory.provideTokenApi(singletonComponent.networkClientProvider.get());

          case 29: // y4.a_2
          return (T) NetworkClientFactory.provideNetworkClient();

          case 30: // com.galrelin.fishbowl.repositories.ErrorRepositoryInterface
          return (T) singletonComponent.errorRepositoryProvider.get(); // the same ErrorRepository as case 14: one instance

          case 31: // com.galrelin.fishbowl.utils.KioskManager
          // Needs only the module context and the error repository, so receivers and fragments can
          // get it without building any network client.
          return (T) KioskManagerFactory.provideKioskManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 32: // D5.L_2
          return (T) AppSettingsFactory.provideAppSettings();

          case 33: // com.galrelin.fishbowl.api.DataSourceProvider
          // Built once, but that build runs createFishbowlRepository() twice (directly and inside
          // createTeamUpDataSource()). It also forces all four OAuth data sources, Exchange, the
          // TeamUp service stack and the EventDao.
          return (T) DataSourceProviderFactory.provideDataSourceProvider(singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.createFishbowlRepository(), singletonComponent.msGraphDataSourceProvider.get(), singletonComponent.googleDataSourceProvider.get(), singletonComponent.exchangeDataSourceProvider.get(), singletonComponent.createTeamUpDataSource(), singletonComponent.createOfflineDataSource(), singletonComponent.msGraphModernDataSourceProvider.get(), singletonComponent.googleModernDataSourceProvider.get());

          case 34: // com.galrelin.fishbowl.api.microsoft.MsGraphDataSource
          // Uses the shared OAuthManager, the Graph service and the bearer interceptor, plus its
          // own FishbowlRepository.
          return (T) new MsGraphDataSource(singletonComponent.oAuthManagerProvider.get(), singletonComponent.microsoftGraphServiceProvider.get(), singletonComponent.bearerTokenInterceptorProvider.get(), singletonComponent.createFishbowlRepository());

          case 35: // com.galrelin.fishbowl.repositories.auth.OAuthManager
          // MsGraphDataSource (case 34) and GoogleDataSource (case 40) receive this same cached
          // instance.
          return (T) OAuthManagerFactory.provideOAuthManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.createFishbowlRepository(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.oAuthConfigProvider.get());

          case 36: // J6.a_2
          return (T) OAuthConfigFactory.provideOAuthConfig(singletonComponent.securityProviderProvider.get(), singletonComponent.contextProvider.get());

          case 37: // com.galrelin.fishbowl.api.microsoft.MicrosoftGraphService
          return (T) MicrosoftGraphServiceFactory.provideMicrosoftGraphService(singletonComponent.msGraphRetrofitProvider.get());

          case 38: // n7.D_2
          // Adds the shared bearer interceptor to the common client and Moshi.
          return (T) MsGraphRetrofitFactory.provideMsGraphRetrofit(singletonComponent.externalScopeProvider.get(), singletonComponent.appDispatchersProvider.get(), singletonComponent.bearerTokenInterceptorProvider.get());

          case 39: // com.galrelin.fishbowl.api.BearerTokenInterceptor
          return (T) BearerTokenInterceptorFactory.provideBearerTokenInterceptor();

          case 40: // com.galrelin.fishbowl.api.google.GoogleDataSource
          // Mirrors case 34 with the Google service in place of the Graph service.
          return (T) new GoogleDataSource(singletonComponent.oAuthManagerProvider.get(), singletonComponent.googleServiceProvider.get(), singletonComponent.bearerTokenInterceptorProvider.get(), singletonComponent.createFishbowlRepository());

          case 41: // com.galrelin.fishbowl.api.google.GoogleService
          return (T) GoogleServiceFactory.provideGoogleService(singletonComponent.googleRetrofitProvider.get());

          case 42: // n7.D_2
          return (T) GoogleRetrofitFactory.provideGoogleRetrofit(singletonComponent.externalScopeProvider.get(), singletonComponent.appDispatchersProvider.get(), singletonComponent.bearerTokenInterceptorProvider.get());

          case 43: // com.galrelin.fishbowl.api.exchange.ExchangeDataSource
          // ExchangeAuthInterface (case 70) wraps this same cached instance.
          return (T) new ExchangeDataSource(CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.cryptoManagerProvider.get());

          case 44: // com.galrelin.fishbowl.api.teamup.TeamUpService
          return (T) TeamUpServiceFactory.provideTeamUpService(singletonComponent.teamUpRetrofitProvider.get());

          case 45: // n7.D_2
          // The TeamUp Retrofit adds its own TeamUpInterceptor (case 46) instead of the bearer
          // interceptor.
          return (T) TeamUpRetrofitFactory.provideTeamUpRetrofit(singletonComponent.externalScopeProvider.get(), singletonComponent.appDispatchersProvider.get(), singletonComponent.teamUpInterceptorProvider.get());

          case 46: // com.galrelin.fishbowl.api.teamup.TeamUpInterceptor
          return (T) TeamUpInterceptorFactory.provideTeamUpInterceptor();

          case 47: // com.galrelin.fishbowl.db.EventDao
          return (T) EventDaoFactory.provideEventDao(singletonComponent.appDatabaseProvider.get());

          case 48: // com.galrelin.fishbowl.auth.api.MsGraphModernDataSource
          // Uses the same MicrosoftGraphService (case 37) as MsGraphDataSource, but authenticates
          // through the IAuthRepository rather than the OAuthManager.
          return (T) new MsGraphModernDataSource(singletonComponent.provideAuthRepositoryProvider.get(), singletonComponent.microsoftGraphServiceProvider.get(), singletonComponent.bearerTokenInterceptorProvider.get(), singletonComponent.deviceRepositoryProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 49: // com.galrelin.fishbowl.auth.api.GoogleModernDataSource
          // Uses the same GoogleService (case 41) as GoogleDataSource, with the IAuthRepository
          // for auth.
          return (T) new GoogleModernDataSource(singletonComponent.provideAuthRepositoryProvider.get(), singletonComponent.googleServiceProvider.get(), singletonComponent.bearerTokenInterceptorProvider.get(), singletonComponent.deviceRepositoryProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 50: // com.galrelin.fishbowl.repositories.RecurringEventManager
          // Needs the MissedRecurringEventDao (case 51) and its own FishbowlRepository; every
          // EventRepository and CheckInRepository shares this one manager.
          return (T) RecurringEventManagerFactory.provideRecurringEventManager(singletonComponent.missedRecurringEventDaoProvider.get(), singletonComponent.createFishbowlRepository(), singletonComponent.errorRepositoryProvider.get(), CoroutineScopeFactory.provideCoroutineScope());

          case 51: // com.galrelin.fishbowl.db.MissedRecurringEventDao
          return (T) MissedRecurringEventDaoFactory.provideMissedRecurringEventDao(singletonComponent.appDatabaseProvider.get());

          case 52: // com.galrelin.fishbowl.repositories.AnalyticsRepository
          // Receives a RemoteEventDataSourceProvider built at this moment and kept only by this
          // repository. That provider in turn builds two FishbowlRepository objects, a
          // TeamUpDataSource and an OfflineDataSource.
          return (T) new AnalyticsRepository(singletonComponent.appDispatchersProvider.get(), singletonComponent.createRemoteEventDataSourceProvider(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.fishbowlDataSourceProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.analyticsDaoProvider.get(), singletonComponent.deviceDaoProvider.get());

          case 53: // com.galrelin.fishbowl.db.AnalyticsDao
          return (T) AnalyticsDaoFactory.provideAnalyticsDao(singletonComponent.appDatabaseProvider.get());

          case 54: // com.galrelin.fishbowl.repositories.CurrentStateManager
          // Its scope comes from a direct factory call, and it reads settings and errors from the
          // shared instances.
          return (T) CurrentStateManagerFactory.provideCurrentStateManager(CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.errorRepositoryInterfaceProvider.get());

          case 55: // com.galrelin.fishbowl.db.CheckInDao
          return (T) CheckInDaoFactory.provideCheckInDao(singletonComponent.appDatabaseProvider.get());

          case 56: // i7.b_2
          // Built from the module context; the four ViewModels that read lifecycleTimerProvider
          // share it.
          return (T) ClockFormatFactory.provideClockFormat(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule));

          case 57: // com.galrelin.fishbowl.repositories.EventRepositoryInterface
          // The shared counterpart of ViewModelComponentImpl.createEventRepository(), with the
          // same ten arguments in the same order.
          return (T) EventRepositoryFactory.provideEventRepository(singletonComponent.dataSourceProviderProvider.get(), singletonComponent.localSettingsRepositoryProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.errorRepositoryProvider.get(), singletonComponent.recurringEventManagerProvider.get(), singletonComponent.analyticsRepositoryProvider.get(), singletonComponent.currentStateManagerProvider.get(), singletonComponent.eventDaoProvider.get(), singletonComponent.checkInDaoProvider.get(), CoroutineScopeFactory.provideCoroutineScope());

          case 58: // com.galrelin.fishbowl.repositories.TimeInterface
          return (T) TimeInterfaceFactory.provideTimeInterface(CoroutineScopeFactory.provideCoroutineScope());

          case 59: // com.galrelin.fishbowl.api.led.HardwareInterface
          // Its first get() (from CalendarViewModel) builds both LED service stacks, Qbic (cases
          // 60 and 61) and Mimo (cases 62 and 63), plus DeviceInterface if it does not exist yet.
          return (T) HardwareInterfaceFactory.provideHardwareInterface(singletonComponent.contextProvider.get(), singletonComponent.qbicServiceProvider.get(), singletonComponent.mimoServiceProvider.get(), singletonComponent.systemPropertiesProvider.get(), CoroutineScopeFactory.provideCoroutineScope(), singletonComponent.errorRepositoryInterfaceProvider.get(), singletonComponent.deviceRepositoryProvider.get());

          case 60: // com.galrelin.fishbowl.api.led.QbicService
          return (T) QbicServiceFactory.provideQbicService(singletonComponent.qbicRetrofitProvider.get());

          case 61: // n7.D_2
          // Uses the shared client and Moshi, with no interceptor; the Mimo builder in case 63
          // takes the same two inputs.
          return (T) QbicRetrofitFactory.provideQbicRetrofit(singletonComponent.externalScopeProvider.get(), singletonComponent.appDispatchersProvider.get());

          case 62: // com.galrelin.fishbowl.api.led.MimoService
          return (T) MimoServiceFactory.provideMimoService(singletonComponent.mimoRetrofitProvider.get());

          case 63: // n7.D_2
          return (T) MimoRetrofitFactory.provideMimoRetrofit(singletonComponent.externalScopeProvider.get(), singletonComponent.appDispatchersProvider.get());

          case 64: // com.galrelin.fishbowl.api.OAuthSourceManager
          // Combines the four OAuth-backed repositories (cases 65 to 68), so fetching it builds
          // all of them and their data sources.
          return (T) new OAuthSourceManager(singletonComponent.googleRepositoryProvider.get(), singletonComponent.msGraphRepositoryProvider.get(), singletonComponent.msGraphModernRepositoryProvider.get(), singletonComponent.googleModernRepositoryProvider.get());

          case 65: // com.galrelin.fishbowl.repositories.GoogleRepository
          // Each of cases 65 to 68 wraps exactly one cached data source, so each repository and
          // its data source pair one to one.
          return (T) new GoogleRepository(singletonComponent.googleDataSourceProvider.get());

          case 66: // com.galrelin.fishbowl.repositories.MsGraphRepository
          return (T) new MsGraphRepository(singletonComponent.msGraphDataSourceProvider.get());

          case 67: // com.galrelin.fishbowl.repositories.MsGraphModernRepository
          return (T) new MsGraphModernRepository(singletonComponent.msGraphModernDataSourceProvider.get());

          case 68: // com.galrelin.fishbowl.repositories.GoogleModernRepository
          return (T) new GoogleModernRepository(singletonComponent.googleModernDataSourceProvider.get());

          case 69: // com.galrelin.fishbowl.network.NetworkStatusTracker
          // Built from the module context only; the ViewModels that read
          // networkStatusTrackerProvider share it.
          return (T) NetworkStatusTrackerFactory.provideNetworkStatusTracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule));

          case 70: // com.galrelin.fishbowl.api.exchange.ExchangeAuthInterface
          return (T) ExchangeAuthInterfaceFactory.provideExchangeAuthInterface(singletonComponent.exchangeDataSourceProvider.get());

          case 71: // com.galrelin.fishbowl.repositories.TeamUpRepository
          // Gets a new TeamUpDataSource, separate from the ones held by DataSourceProvider and
          // RemoteEventDataSourceProvider.
          return (T) new TeamUpRepository(singletonComponent.createTeamUpDataSource());

          // Reached only when initialize() assigns an id outside 0 to 71; the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
