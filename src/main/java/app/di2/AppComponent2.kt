/*
 * Holds every application-wide binding as a provider field keyed by an integer id, so entry
 * points, worker factories, fragments and view models can all read from one object. Ids below 100
 * come from ProviderBuilders and ids from 100 up are DoubleCheck-wrapped SwitchingProviders; both
 * are handed the component itself. The many named fields below only re-expose those providers,
 * often several names per id and sometimes with a declared type added by typed(), plus two
 * view-model bindings built by lambdas. Service and activity-retained child components are made on
 * demand and receive this component, from which they read the same providers.
 */
package app.di2

import android.app.Service
import android.content.ContentResolver
import app.allocation.Allocator
import app.analytics2.RateUsTracker
import app.client.ClientSettings
import app.context.ContextModule
import app.media2.FormatRouter
import app.module.AppModule
import app.util2.ProfileStyleHelper
import app.providers.ProviderBuilders
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import android.content.Context
import androidx.media3.datasource.cache.CacheDataSource
import androidx.work.WorkManager
import analytics.MixpanelHelper
import app.analytics2.AnalyticsContextTracker
import app.analytics2.AnalyticsDispatcher
import app.analytics2.AnalyticsFlusher
import app.analytics2.AnalyticsTracker
import app.analytics2.ContextProvider
import app.analytics2.DefaultAnalyticsTracker
import app.analytics2.BaseEventReceiver
import app.analytics2.DispatchingReceiver
import app.analytics2.DispatchingReceiver2
import app.analytics2.DispatchingReceiverAlt
import app.analytics2.DispatchingReceiverAlt2
import app.analytics2.EventTracker2
import app.analytics2.ExploreMapTracker
import app.analytics2.FeatureFlagGate
import app.analytics2.FollowTracker
import app.analytics2.MapEventReceiver
import app.analytics2.MapEventTracker
import app.analytics2.MapAnalyticsTracker
import app.repository.MapPinCardRepository
import app.storage2.LocationPreferences
import app.analytics2.MenuTracker
import app.analytics2.AppsFlyerEventLogger
import app.repository.NotificationRepository
import app.repository.RepositoryDependencies
import app.settings2.MeasureSystemRepository
import app.auth2.SafeApiCaller
import app.coroutines.DispatcherProvider
import network.api.StepsApi
import tracking.MixpanelTracker
import app.analytics2.RemoteFlagsTracker
import app.analytics2.ScopedEventTracker
import app.analytics2.SessionTracker
import app.analytics2.SignupTracker
import app.analytics2.UserEventTracker
import app.billing.BillingRepository
import app.events.PriceScreenEvents
import app.firebase.WelcomeVideoStorage
import app.location.LocationManager
import app.map.marker.BubbleRenderer
import app.map.marker.FeatureMarkerController
import app.map.marker.ViewBitmapRenderer
import app.permission.LocationRepositoryImpl
import ui.error.UiErrorHandler
import app.maps.MapsOrderRepository
import app.notification.NotificationHelper
import app.preferences.PreferencesHelper
import app.preferences.SharedPreferencesHelper
import app.repository.ApiDependencies
import app.repository.AppConfigRepository
import app.repository.AttachmentProcessor
import app.repository.ContactsSyncRepository
import app.repository.MapDataSource
import app.repository.SearchRepository
import app.repository.UserSessionManager
import app.resources.StringArrayResourceProvider
import app.resources.StringResourceProvider
import app.share2.ShareIntentHelper
import app.signup.OpeningMapResolver
import app.transform.VersionUtils
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import errorhandling.ErrorManager
import javax.inject.Provider
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import models.ActivityRepositoryContract
import models.CategoriesRepository
import models.LocationRepository
import models.MapRepository
import models.PostRepository
import models.StepRepository
import models.TagRepository
import models.UserRepository

/**
 * Implements the Hilt application-component interfaces; the three overrides at the bottom are what
 * those entry points require. The constructor's modules are kept as public properties, and since
 * ProviderBuilders and SwitchingProvider receive only the component and an id, they can reach a
 * module only through this object.
 */
class AppComponent2(
    val ioDispatcherProvider: AppModule,
    val applicationContextModule: ClientSettings,
    val lifecycleHelper: ContextModule,
    val preferences: Allocator,
    val firebaseModule: FormatRouter,
    val networkHelperModule: ProfileStyleHelper,
    val extraContextModule: ContextModule,
    val dispatcherProvider: AppModule,
    val callbackFactory: FormatRouter,
    val clockProvider: ContextModule,
    val scopeProvider: AppModule
) : ApplicationComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {

    /**
     * A reference to the instance itself, set before any provider field, so code handed this
     * component can read appComponent and get the same object back.
     */
    val appComponent: AppComponent2 = this

    // Each provider is keyed by its binding id.
    val provider2: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 2)
    /**
     * Provider fields are declared out of numeric order (2, 3, 1, 5, 7, ...), and Kotlin runs
     * initializers top to bottom, so the ProviderBuilders calls happen in this order, not by id.
     * Because this is handed out while still under construction, any field declared lower is still
     * null at that moment; a provider that read another binding while being built, rather than
     * inside get(), would see that null.
     */
    val provider3: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 3)
    val provider1: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 1)
    val provider5: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 5)
    val provider7: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 7)
    val provider8: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 8)
    val provider9: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 9)
    val provider6: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 6)
    val provider4: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 4)
    val provider0: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 0)
    val provider16: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 16)
    val provider15: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 15)
    val provider14: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 14)
    val provider18: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 18)
    val provider17: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 17)
    val provider19: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 19)
    val provider13: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 13)
    val provider12: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 12)
    val provider20: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 20)
    val provider11: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 11)
    val provider10: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 10)
    val provider23: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 23)
    val provider22: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 22)
    val provider26: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 26)
    val provider27: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 27)
    val provider25: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 25)
    val provider30: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 30)
    val provider29: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 29)
    val provider31: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 31)
    val provider28: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 28)
    val provider24: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 24)
    val provider32: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 32)
    val provider33: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 33)
    val provider34: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 34)
    val provider21: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 21)
    val provider35: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 35)
    val provider37: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 37)
    /**
     * From here some ids go through buildSingleSource instead of buildSource. The two sets line up
     * exactly: each of the 38 ids built by buildSingleSource (36, 38, 42, 45, 47 to 53, and so on)
     * is one that a ...WorkerProvider field below points at, and each ...WorkerProvider field
     * points at such an id. The choice of call is made only here, per id, so a new worker binding
     * has to be added in both places.
     */
    val provider36: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 36)
    val provider40: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 40)
    val provider41: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 41)
    val provider39: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 39)
    val provider38: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 38)
    val provider44: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 44)
    val provider43: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 43)
    val provider42: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 42)
    val provider46: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 46)
    val provider45: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 45)
    val provider47: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 47)
    val provider48: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 48)
    val provider49: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 49)
    val provider50: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 50)
    val provider51: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 51)
    val provider52: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 52)
    val provider54: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 54)
    val provider53: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 53)
    val provider55: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 55)
    val provider56: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 56)
    val provider59: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 59)
    val provider58: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 58)
    val provider57: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 57)
    val provider60: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 60)
    val provider61: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 61)
    val provider63: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 63)
    val provider62: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 62)
    val provider65: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 65)
    val provider64: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 64)
    val provider66: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 66)
    val provider67: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 67)
    val provider68: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 68)
    val provider71: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 71)
    val provider72: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 72)
    val provider70: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 70)
    val provider69: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 69)
    val provider73: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 73)
    val provider74: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 74)
    val provider75: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 75)
    val provider76: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 76)
    val provider77: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 77)
    val provider78: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 78)
    val provider79: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 79)
    val provider81: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 81)
    val provider80: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 80)
    val provider82: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 82)
    val provider84: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 84)
    val provider83: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 83)
    val provider85: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 85)
    val provider87: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 87)
    val provider86: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 86)
    val provider88: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 88)
    val provider89: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 89)
    val provider91: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 91)
    val provider92: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 92)
    val provider90: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 90)
    val provider93: dagger.internal.Provider<Any> = ProviderBuilders.buildSingleSource(this, 93)
    val provider94: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 94)
    val provider96: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 96)
    val provider95: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 95)
    val provider97: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 97)
    val provider98: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 98)
    val provider99: dagger.internal.Provider<Any> = ProviderBuilders.buildSource(this, 99)
    /**
     * From 100 on, providers come from DoubleCheck.provider wrapping a SwitchingProvider directly,
     * not from ProviderBuilders.
     */
    val provider101: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 101))
    /**
     * DoubleCheck.provider caches: the first get() asks SwitchingProvider to build the value for
     * its id under a lock, and every later get() returns that same instance, so each id from 100
     * up yields one object per component. DoubleCheck also defers the call to
     * SwitchingProvider.get() until that first get().
     */
    val provider102: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 102))
    val provider100: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 100))
    val provider103: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 103))
    val provider104: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 104))
    val provider105: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 105))
    val provider106: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 106))
    val provider107: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 107))
    val provider108: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 108))
    val provider109: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 109))
    val provider110: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 110))
    val provider111: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 111))
    val provider112: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 112))
    val provider113: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 113))
    val provider114: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 114))
    val provider115: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 115))
    val provider116: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 116))
    val provider117: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 117))
    val provider118: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 118))
    val provider119: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 119))
    val provider120: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 120))
    val provider122: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 122))
    val provider121: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 121))
    val provider123: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 123))
    val provider124: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 124))
    val provider125: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 125))
    val provider126: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 126))
    val provider128: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 128))
    val provider127: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 127))
    val provider129: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 129))
    val provider130: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 130))
    val provider131: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 131))
    val provider132: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 132))
    val provider133: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 133))
    val provider134: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 134))
    val provider135: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 135))
    val provider136: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 136))
    val provider137: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 137))
    val provider138: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 138))
    val provider139: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 139))
    val provider140: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 140))
    val provider141: dagger.internal.Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 141))

    // The bindings under the names that SwitchingProvider, the worker factories and BaseApplication
    // and FirebaseService read them by; each is the provider that builds that type.
    @JvmField val appSessionRepository: dagger.internal.Provider<Any> = provider0
    /**
     * Each alias copies the provider reference when the component is constructed, so it must stay
     * below the providerN field it names: declared above it, it would capture null in spite of its
     * non-null type and every reader would fail on get(). An alias and its providerN field are the
     * same object, so they share whatever caching that id has.
     */
    @JvmField val preferencesHelper: dagger.internal.Provider<Any> = provider1
    @JvmField val dataStore: dagger.internal.Provider<Any> = provider2
    @JvmField val json: dagger.internal.Provider<Any> = provider3
    /**
     * json, descriptionEncoder, jsonCodec, jsonCodecProvider and featureSourceManagerProvider all
     * hand out provider3, so a change to how id 3 is built reaches every one of those readers at
     * once.
     */
    @JvmField val descriptionEncoder: dagger.internal.Provider<Any> = provider3
    @JvmField val mixpanelHelper: dagger.internal.Provider<Any> = provider4
    /**
     * Id 5 is read as a Context by applicationContext, measureSystemRepository, createDataSource
     * and contentResolver; the last two go to provider5 directly rather than through this name.
     */
    @JvmField val context: dagger.internal.Provider<Any> = provider5
    /**
     * errorManager, errorManagerProvider (typed as ErrorManager) and the companion's
     * errorManager(component) all return provider6.
     */
    @JvmField val errorManager: dagger.internal.Provider<Any> = provider6
    @JvmField val trackingError: dagger.internal.Provider<Any> = provider7
    @JvmField val networkHelper: dagger.internal.Provider<Any> = provider8
    @JvmField val stringResourceProvider: dagger.internal.Provider<Any> = provider9
    @JvmField val paymentInApp: dagger.internal.Provider<Any> = provider10
    @JvmField val featureFlagsRepository: dagger.internal.Provider<Any> = provider11
    @JvmField val api: dagger.internal.Provider<Any> = provider12
    /**
     * api and stepsApi are both provider12; repositoryDependencies below reads stepsApi and casts
     * the result to StepsApi each time it runs.
     */
    @JvmField val stepsApi: dagger.internal.Provider<Any> = provider12
    @JvmField val okHttpFactory: dagger.internal.Provider<Any> = provider13
    @JvmField val authInterceptor: dagger.internal.Provider<Any> = provider14
    @JvmField val sharedPreferencesHelper: dagger.internal.Provider<Any> = provider15
    @JvmField val sharedPreferences: dagger.internal.Provider<Any> = provider16
    @JvmField val tokenUpdateInterceptor: dagger.internal.Provider<Any> = provider17
    @JvmField val networkJson: dagger.internal.Provider<Any> = provider18
    @JvmField val responseInterceptor: dagger.internal.Provider<Any> = provider19
    /**
     * safeApiCall is id 20, which repositoryDependencies reads and casts to SafeApiCaller on every
     * get().
     */
    @JvmField val safeApiCall: dagger.internal.Provider<Any> = provider20
    @JvmField val userRepository: dagger.internal.Provider<Any> = provider21
    @JvmField val userDao: dagger.internal.Provider<Any> = provider22
    @JvmField val database: dagger.internal.Provider<Any> = provider23
    @JvmField val attachmentRepository: dagger.internal.Provider<Any> = provider24
    @JvmField val mapRepository: dagger.internal.Provider<Any> = provider25
    /**
     * typed() adds a declared type without checking it: Provider<MapsOrderRepository> here is the
     * very provider26 object, and its result is checked only where a caller uses it as
     * MapsOrderRepository, where a mismatch would surface as a ClassCastException.
     */
    @JvmField val mapsOrderRepository: Provider<MapsOrderRepository> = typed(provider26)
    @JvmField val mapDao: dagger.internal.Provider<Any> = provider27
    @JvmField val mediaStorageRepository: dagger.internal.Provider<Any> = provider28
    @JvmField val localMediaPageLoader: dagger.internal.Provider<Any> = provider29
    @JvmField val versionUtils: Provider<VersionUtils> = typed(provider30)
    @JvmField val fileManager: dagger.internal.Provider<Any> = provider31
    @JvmField val qaRepository: dagger.internal.Provider<Any> = provider32
    @JvmField val categoriesDao: dagger.internal.Provider<Any> = provider33
    @JvmField val contactsDao: dagger.internal.Provider<Any> = provider34
    @JvmField val repository: dagger.internal.Provider<Any> = provider37
    /**
     * activityRepository reads id 118, one of the cached DoubleCheck bindings, and declares it as
     * MenuTracker; the name alone does not tell which id a field reads, so check the providerN on
     * the right.
     */
    @JvmField val activityRepository: Provider<MenuTracker> = typed(provider118)
    @JvmField val stepRepository: dagger.internal.Provider<Any> = provider39
    @JvmField val pinCardDao: dagger.internal.Provider<Any> = provider40
    @JvmField val placeDao: dagger.internal.Provider<Any> = provider41
    @JvmField val locationRepository: dagger.internal.Provider<Any> = provider43
    @JvmField val locationPermissionRepository: dagger.internal.Provider<Any> = provider44
    @JvmField val postRepository: Provider<PostRepository> = typed(provider46)
    @JvmField val firestore: dagger.internal.Provider<Any> = provider59
    @JvmField val categoriesRepository: dagger.internal.Provider<Any> = provider63
    @JvmField val contextProvider: Provider<ContextProvider> = typed(provider65)
    @JvmField val notificationManager: Provider<NotificationHelper> = typed(provider70)
    @JvmField val workManager: dagger.internal.Provider<Any> = provider72
    @JvmField val mapPinCardRepository: Provider<MapPinCardRepository> = typed(provider81)
    @JvmField val tagRepository: Provider<TagRepository> = typed(provider84)
    @JvmField val locationManager: dagger.internal.Provider<Any> = provider87
    @JvmField val mediaCache: dagger.internal.Provider<Any> = provider91
    /**
     * mediaCache and cache are the same provider91, and cacheDataSource on the next line is id 92;
     * both ids come from buildSource.
     */
    @JvmField val cache: dagger.internal.Provider<Any> = provider91
    @JvmField val cacheDataSource: Provider<CacheDataSource.Factory> = typed(provider92)
    @JvmField val errorEvent: dagger.internal.Provider<Any> = provider96
    /**
     * markerViewToBitmapConverter, viewBitmapRenderer and mapLifecycleHelperProvider are all
     * provider99, which comes from buildSource rather than DoubleCheck, so whether they share an
     * instance depends on ProviderBuilders.
     */
    @JvmField val markerViewToBitmapConverter: dagger.internal.Provider<Any> = provider99
    /**
     * featureWithStyleMarkerManager returns the one object cached for id 101, and
     * categorySavedFeaturesManager, bubbleRenderer and styleControllerProvider all return the one
     * object cached for id 102.
     */
    @JvmField val featureWithStyleMarkerManager: dagger.internal.Provider<Any> = provider101
    @JvmField val categorySavedFeaturesManager: dagger.internal.Provider<Any> = provider102
    @JvmField val searchDao: dagger.internal.Provider<Any> = provider122
    @JvmField val priceScreenEvents: Provider<PriceScreenEvents> = typed(provider126)
    @JvmField val importContacts: dagger.internal.Provider<Any> = provider128
    @JvmField val notificationsEvents: Provider<AnalyticsDispatcher> = typed(provider138)
    /**
     * appSessionRepositoryProvider repeats provider0, the binding also named appSessionRepository
     * above; readers of either name get the same provider object.
     */
    @JvmField val appSessionRepositoryProvider: dagger.internal.Provider<Any> = provider0
    @JvmField val sdkHeaderInterceptorProvider: dagger.internal.Provider<Any> = provider35
    @JvmField val userRepositoryProvider: Provider<UserRepository> = typed(provider21)
    @JvmField val mixpanelHelperProvider: Provider<MixpanelTracker> = typed(provider4)
    @JvmField val emojiCompatConfigProvider: Provider<BillingRepository> = typed(provider10)
    @JvmField val workManagerProvider: dagger.internal.Provider<Any> = provider72
    @JvmField val preferencesHelperProvider: Provider<PreferencesHelper> = typed(provider1)
    @JvmField val notificationManagerProvider: dagger.internal.Provider<Any> = provider70
    @JvmField val branchIoEventWorkerProvider: dagger.internal.Provider<Any> = provider36
    @JvmField val changeHighlightWorkerProvider: dagger.internal.Provider<Any> = provider38
    @JvmField val claimAskAroundWorkerProvider: dagger.internal.Provider<Any> = provider42
    @JvmField val createPostWorkerProvider: dagger.internal.Provider<Any> = provider45
    @JvmField val deleteStepWorkerProvider: dagger.internal.Provider<Any> = provider47
    @JvmField val downloadPinAttachmentsWorkerProvider: dagger.internal.Provider<Any> = provider48
    @JvmField val editMapImageWorkerProvider: dagger.internal.Provider<Any> = provider49
    @JvmField val editMapPrivacyWorkerProvider: dagger.internal.Provider<Any> = provider50
    @JvmField val editMapSettingsWorkerProvider: dagger.internal.Provider<Any> = provider51
    @JvmField val editPlaceTagsWorkerProvider: dagger.internal.Provider<Any> = provider52
    @JvmField val editUserWorkerProvider: dagger.internal.Provider<Any> = provider53
    @JvmField val eventWorkerProvider: dagger.internal.Provider<Any> = provider55
    @JvmField val feedbackWorkerProvider: dagger.internal.Provider<Any> = provider56
    @JvmField val fetchCategoriesWorkerProvider: dagger.internal.Provider<Any> = provider57
    @JvmField val firstSessionWorkerProvider: dagger.internal.Provider<Any> = provider60
    @JvmField val followUserWorkerProvider: dagger.internal.Provider<Any> = provider61
    @JvmField val handleActivityWorkerProvider: dagger.internal.Provider<Any> = provider62
    @JvmField val joinMapWorkerProvider: dagger.internal.Provider<Any> = provider64
    @JvmField val leaveMapWorkerProvider: dagger.internal.Provider<Any> = provider66
    @JvmField val mapTrackEventWorkerProvider: dagger.internal.Provider<Any> = provider67
    @JvmField val notificationKeepAliveWorkerProvider: dagger.internal.Provider<Any> = provider68
    @JvmField val notificationWorkerProvider: dagger.internal.Provider<Any> = provider69
    @JvmField val onNewTokenFirebaseWorkerProvider: dagger.internal.Provider<Any> = provider73
    @JvmField val openMapEventWorkerProvider: dagger.internal.Provider<Any> = provider74
    @JvmField val openNotificationEventWorkerProvider: dagger.internal.Provider<Any> = provider75
    @JvmField val postStartWorkerProvider: dagger.internal.Provider<Any> = provider76
    @JvmField val recommendationsWorkerProvider: dagger.internal.Provider<Any> = provider77
    @JvmField val removePostWorkerProvider: dagger.internal.Provider<Any> = provider78
    @JvmField val reportWorkerProvider: dagger.internal.Provider<Any> = provider79
    @JvmField val saveLocationWorkerProvider: dagger.internal.Provider<Any> = provider80
    @JvmField val stepEventWorkerProvider: dagger.internal.Provider<Any> = provider82
    @JvmField val tagCreateAndAddWorkerProvider: dagger.internal.Provider<Any> = provider83
    @JvmField val trackActivityOpenWorkerProvider: dagger.internal.Provider<Any> = provider85
    @JvmField val trackLocationWorkerProvider: dagger.internal.Provider<Any> = provider86
    @JvmField val updateTagsNewWorkerProvider: dagger.internal.Provider<Any> = provider88
    @JvmField val updateUserPhotoWorkerProvider: dagger.internal.Provider<Any> = provider89
    @JvmField val videoPreloadWorkerProvider: dagger.internal.Provider<Any> = provider90
    @JvmField val welcomeMessageSettingsWorkerProvider: dagger.internal.Provider<Any> = provider93
    // The names the Hilt fragment bases and FactoryProvider read their bindings by.
    @JvmField val errorManagerProvider: Provider<ErrorManager> = typed(provider6)
    /**
     * jsonCodec (untyped) and jsonCodecProvider (typed as Json) are the same provider3 object, so
     * a reader can take either form and gets identical results.
     */
    @JvmField val jsonCodec: dagger.internal.Provider<Any> = provider3
    @JvmField val jsonCodecProvider: Provider<Json> = typed(provider3)
    @JvmField val locationManagerProvider: Provider<LocationManager> = typed(provider87)
    /**
     * Three names, one binding: fragmentTransactions, fragmentTransactionsProvider and
     * transactionsProvider are all provider94.
     */
    @JvmField val fragmentTransactions: dagger.internal.Provider<Any> = provider94
    @JvmField val fragmentTransactionsProvider: dagger.internal.Provider<Any> = provider94
    @JvmField val transactionsProvider: dagger.internal.Provider<Any> = provider94
    /**
     * uiErrorHandler, uiErrorHandlerProvider, errorHandlerProvider, errorMapper and, further down,
     * applicationProviderProvider (typed as UiErrorHandler) are all provider95.
     */
    @JvmField val uiErrorHandler: dagger.internal.Provider<Any> = provider95
    @JvmField val uiErrorHandlerProvider: dagger.internal.Provider<Any> = provider95
    @JvmField val errorHandlerProvider: dagger.internal.Provider<Any> = provider95
    @JvmField val errorMapper: dagger.internal.Provider<Any> = provider95
    @JvmField val credentialLoginHelper: dagger.internal.Provider<Any> = provider97
    @JvmField val viewBitmapRenderer: dagger.internal.Provider<Any> = provider99
    @JvmField val featureMarkerController: dagger.internal.Provider<Any> = provider100
    @JvmField val bubbleRenderer: dagger.internal.Provider<Any> = provider102
    /**
     * foregroundLocationPermission and locationPermissionProvider are both provider104, a
     * DoubleCheck id, so they hand out one shared cached instance.
     */
    @JvmField val foregroundLocationPermission: dagger.internal.Provider<Any> = provider104
    @JvmField val locationPermissionProvider: dagger.internal.Provider<Any> = provider104
    @JvmField val shareIntentHelper: Provider<ShareIntentHelper> = typed(provider105)
    @JvmField val shareCeliacHelper: dagger.internal.Provider<Any> = provider106
    @JvmField val openingMapResolver: Provider<OpeningMapResolver> = typed(provider110)
    @JvmField val userSessionManagerProvider: Provider<UserSessionManager> = typed(provider114)
    @JvmField val contactsSyncRepository: Provider<ContactsSyncRepository> = typed(provider127)
    @JvmField val stringArrayResourceProvider: Provider<StringArrayResourceProvider> = typed(provider133)
    @JvmField val mapEventReceiverProvider: dagger.internal.Provider<Any> = provider136
    @JvmField val analyticsFlusher: Provider<AnalyticsFlusher> = typed(provider139)
    /**
     * analyticsFlusher (typed as AnalyticsFlusher) and analyticsFlusherProvider (untyped) are the
     * same provider139, so both return the single instance cached for id 139.
     */
    @JvmField val analyticsFlusherProvider: dagger.internal.Provider<Any> = provider139
    // The typed bindings FactoryProvider reads by name; each hands on the provider that builds that type.
    @JvmField val placeLookupResultProvider: Provider<WorkManager> = typed(provider72)
    /**
     * mapRepositoryProvider is provider25, the same object as the untyped mapRepository field and
     * the companion's mapRepository(component).
     */
    @JvmField val mapRepositoryProvider: Provider<MapRepository> = typed(provider25)
    @JvmField val tagEvents: Provider<ScopedEventTracker> = typed(provider120)
    @JvmField val signupTracker: Provider<SignupTracker> = typed(provider116)
    @JvmField val featureFlagGate: Provider<FeatureFlagGate> = typed(provider124)
    /**
     * appConfigRepositoryProvider is provider11, the binding also exposed untyped as
     * featureFlagsRepository.
     */
    @JvmField val appConfigRepositoryProvider: Provider<AppConfigRepository> = typed(provider11)
    /**
     * stringResourceProviderProvider is provider9, the binding also exposed untyped as
     * stringResourceProvider.
     */
    @JvmField val stringResourceProviderProvider: Provider<StringResourceProvider> = typed(provider9)
    @JvmField val signupTrackerHolderProvider: Provider<RemoteFlagsTracker> = typed(provider111)
    @JvmField val mapPinRepositoryProvider: Provider<SearchRepository> = typed(provider121)
    @JvmField val categoriesRepositoryProvider: Provider<CategoriesRepository> = typed(provider63)
    @JvmField val stepRepositoryProvider: Provider<StepRepository> = typed(provider39)
    @JvmField val sharedPreferencesHelperProvider: Provider<SharedPreferencesHelper> = typed(provider15)
    @JvmField val welcomeVideoStorage: Provider<WelcomeVideoStorage> = typed(provider135)
    @JvmField val userEventTrackerProvider: Provider<UserEventTracker> = typed(provider107)
    @JvmField val sessionTracker: Provider<SessionTracker> = typed(provider119)
    @JvmField val shareRepository: Provider<ApiDependencies> = typed(provider113)
    @JvmField val placeTrackerHolder: Provider<DefaultAnalyticsTracker> = typed(provider125)
    @JvmField val locationRepositoryProvider: Provider<LocationRepository> = typed(provider43)
    @JvmField val followTracker: Provider<FollowTracker> = typed(provider71)
    @JvmField val eventTracker2: Provider<EventTracker2> = typed(provider123)
    @JvmField val exploreMapTracker: Provider<ExploreMapTracker> = typed(provider54)
    @JvmField val dispatchingReceiver: Provider<DispatchingReceiver> = typed(provider129)
    @JvmField val dispatchingReceiver2: Provider<DispatchingReceiver2> = typed(provider130)
    @JvmField val baseEventReceiver: Provider<BaseEventReceiver> = typed(provider137)
    @JvmField val dispatchingReceiverAlt: Provider<DispatchingReceiverAlt> = typed(provider131)
    @JvmField val dispatchingReceiverAlt2: Provider<DispatchingReceiverAlt2> = typed(provider132)
    @JvmField val homeTrackerHolder: Provider<MapAnalyticsTracker> = typed(provider117)
    /**
     * cardAnalytics is provider136 typed as MapEventReceiver, the same object
     * mapEventReceiverProvider hands out untyped.
     */
    @JvmField val cardAnalytics: Provider<MapEventReceiver> = typed(provider136)
    /**
     * mapTrackerHolder and priceScreenEvents are both provider126, so each get() returns the
     * single cached object for id 126; since typed() checks nothing, each declared type holds only
     * if that object really is one, which shows only when a reader uses it.
     */
    @JvmField val mapTrackerHolder: Provider<AnalyticsContextTracker> = typed(provider126)
    /**
     * applicationContext is provider5 typed as Context, the binding createDataSource and
     * contentResolver also cast to Context.
     */
    @JvmField val applicationContext: Provider<Context> = typed(provider5)
    @JvmField val appsFlyerEventLogger: Provider<AppsFlyerEventLogger> = typed(provider115)
    @JvmField val notificationRepository: Provider<NotificationRepository> = typed(provider140)
    // The view models' bindings that no id builds, made from the bindings they need.
    @JvmField val repositoryDependencies: Provider<RepositoryDependencies> =
        Provider { RepositoryDependencies(stepsApi.get() as StepsApi, safeApiCall.get() as SafeApiCaller, DispatcherProvider.io) }
    /**
     * Also uncached: each get() makes a new MeasureSystemRepository from provider5 cast to
     * Context, and measureSystemRepositoryProvider further down is this same lambda object, so it
     * builds fresh instances too.
     */
    @JvmField val measureSystemRepository: Provider<MeasureSystemRepository> =
        Provider { MeasureSystemRepository(context.get() as Context) }
    /**
     * mediaRepositoryProvider is provider28, the binding also named mediaStorageRepository and
     * returned by the companion's mediaRepository(component).
     */
    @JvmField val mediaRepositoryProvider: Provider<AttachmentProcessor> = typed(provider28)
    @JvmField val analyticsWrapperProvider: Provider<MapEventTracker> = typed(provider108)
    @JvmField val analyticsTracker: Provider<AnalyticsTracker> = typed(provider109)
    @JvmField val activityFeedRepository: Provider<ActivityRepositoryContract> = typed(provider134)
    /**
     * collectionRepository and postRepository are both provider46 typed as PostRepository.
     */
    @JvmField val collectionRepository: Provider<PostRepository> = typed(provider46)
    /**
     * cardRepository is provider44 typed as LocationPreferences, the same object
     * locationPermissionRepository hands out untyped.
     */
    @JvmField val cardRepository: Provider<LocationPreferences> = typed(provider44)
    @JvmField val followerRepository: Provider<MapDataSource> = typed(provider141)
    /**
     * userDataStore is provider1, as are preferencesHelper, preferencesHelperProvider and the
     * companion's preferencesHelper(component).
     */
    @JvmField val userDataStore: Provider<PreferencesHelper> = typed(provider1)
    // HomeFragment's Hilt base (app.explore.model.HiltBindingFragment) reads these.
    @JvmField val applicationProviderProvider: Provider<UiErrorHandler> = typed(provider95)
    /**
     * permissionSessionManagerProvider is the only field that reads id 98.
     */
    @JvmField val permissionSessionManagerProvider: Provider<LocationRepositoryImpl> = typed(provider98)
    @JvmField val mapLifecycleHelperProvider: Provider<ViewBitmapRenderer> = typed(provider99)
    /**
     * cameraControllerProvider and featureMarkerController are both provider100, a DoubleCheck id,
     * so they return one shared instance.
     */
    @JvmField val cameraControllerProvider: Provider<FeatureMarkerController> = typed(provider100)
    @JvmField val styleControllerProvider: Provider<BubbleRenderer> = typed(provider102)
    @JvmField val featureSourceManagerProvider: Provider<Json> = typed(provider3)
    /**
     * stepsLocationManagerProvider, locationManager, locationManagerProvider and the companion's
     * locationManager(component) all hand out provider87.
     */
    @JvmField val stepsLocationManagerProvider: Provider<LocationManager> = typed(provider87)
    /**
     * analyticsHelperProvider is provider30 typed as VersionUtils, the same object versionUtils
     * holds.
     */
    @JvmField val analyticsHelperProvider: Provider<VersionUtils> = typed(provider30)
    @JvmField val measureSystemRepositoryProvider: Provider<MeasureSystemRepository> = measureSystemRepository
    /**
     * mapSettingsRepositoryProvider is provider105 typed as ShareIntentHelper, the same object
     * shareIntentHelper holds, and cached since id 105 is a DoubleCheck id.
     */
    @JvmField val mapSettingsRepositoryProvider: Provider<ShareIntentHelper> = typed(provider105)

    companion object {
        // Builds a new RateUsTracker on every call, with nothing cached; the dispatcher handed
        // over is Dispatchers.Default, not the DispatcherProvider.io that repositoryDependencies
        // uses, and checkNotNullFromProvides throws a NullPointerException if its argument is
        // null.
        @JvmStatic
        fun createDataSource(component: AppComponent2): RateUsTracker {
            // Binding 5 must yield a Context. contentResolver reads the same binding.
            val context = component.provider5.get() as Context
            val dispatcher: CoroutineDispatcher = Dispatchers.Default
            // The dispatcher goes through checkNotNullFromProvides before use, the same step
            // applied to the resolver below.
            Preconditions.checkNotNullFromProvides(dispatcher)
            return RateUsTracker(context, dispatcher)
        }

        /** Casts an untyped binding to the type its id builds. */
        @Suppress("UNCHECKED_CAST")
        fun <T> typed(provider: dagger.internal.Provider<Any>): Provider<T> = provider as Provider<T>

        // The companion functions give static access to the same providers the fields expose: each
        // takes a component and returns typed(providerN) for it, so analyticsHolder(component)
        // returns component.provider130, the object dispatchingReceiver2 also holds. They read the
        // component passed in, so each call needs a fully built component.
        @JvmStatic
        fun analyticsHolder(component: AppComponent2): Provider<DispatchingReceiver2> = typed(component.provider130)

        @JvmStatic
        fun analyticsWrapper(component: AppComponent2): Provider<MapEventTracker> = typed(component.provider108)

        @JvmStatic
        fun appConfigRepository(component: AppComponent2): Provider<AppConfigRepository> = typed(component.provider11)

        @JvmStatic
        fun categoriesRepository(component: AppComponent2): Provider<CategoriesRepository> = typed(component.provider63)

        // emojiCompatConfig returns provider10, the binding paymentInApp and
        // emojiCompatConfigProvider also hold, typed as BillingRepository.
        @JvmStatic
        fun emojiCompatConfig(component: AppComponent2): Provider<BillingRepository> = typed(component.provider10)

        @JvmStatic
        fun errorManager(component: AppComponent2): Provider<ErrorManager> = typed(component.provider6)

        @JvmStatic
        fun jsonCodec(component: AppComponent2): Provider<Json> = typed(component.provider3)

        @JvmStatic
        fun locationManager(component: AppComponent2): Provider<LocationManager> = typed(component.provider87)

        @JvmStatic
        fun locationRepository(component: AppComponent2): Provider<LocationRepository> = typed(component.provider43)

        @JvmStatic
        fun mapPinRepository(component: AppComponent2): Provider<SearchRepository> = typed(component.provider121)

        @JvmStatic
        fun mapRepository(component: AppComponent2): Provider<MapRepository> = typed(component.provider25)

        @JvmStatic
        fun mediaRepository(component: AppComponent2): Provider<AttachmentProcessor> = typed(component.provider28)

        // mixpanelHelper types provider4 as MixpanelHelper, while the mixpanelHelperProvider field
        // types the same provider4 as MixpanelTracker; one object is behind both, and typed()
        // checks neither type.
        @JvmStatic
        fun mixpanelHelper(component: AppComponent2): Provider<MixpanelHelper> = typed(component.provider4)

        @JvmStatic
        fun placeLookupResult(component: AppComponent2): Provider<WorkManager> = typed(component.provider72)

        @JvmStatic
        fun preferencesHelper(component: AppComponent2): Provider<PreferencesHelper> = typed(component.provider1)

        @JvmStatic
        fun sharedPreferencesHelper(component: AppComponent2): Provider<SharedPreferencesHelper> = typed(component.provider15)

        @JvmStatic
        fun signupTrackerHolder(component: AppComponent2): Provider<RemoteFlagsTracker> = typed(component.provider111)

        @JvmStatic
        fun stepRepository(component: AppComponent2): Provider<StepRepository> = typed(component.provider39)

        @JvmStatic
        fun stringResourceProvider(component: AppComponent2): Provider<StringResourceProvider> = typed(component.provider9)

        @JvmStatic
        fun userEventTracker(component: AppComponent2): Provider<UserEventTracker> = typed(component.provider107)

        @JvmStatic
        fun userRepository(component: AppComponent2): Provider<UserRepository> = typed(component.provider21)

        // userSessionManager returns provider114, a DoubleCheck id, so it hands out the same
        // cached instance as the userSessionManagerProvider field.
        @JvmStatic
        fun userSessionManager(component: AppComponent2): Provider<UserSessionManager> = typed(component.provider114)
    }

    /**
     * Builds the component a service, FirebaseService, takes its fields from.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        // The service passed in is not kept, and build() gives ModuleHolder only this component,
        // so every service component built here is made from the same application bindings
        // whatever service asked for it.
        override fun service(service: Service): ServiceComponentBuilder = this

        // Each build() call makes a new ModuleHolder, and all of them share this component's
        // providers.
        override fun build(): ServiceComponent = ModuleHolder(this@AppComponent2)
    }

    /**
     * No binding disables Hilt's fragment getContext fix, so the set is empty.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Builds the retained component an activity's view models come from; the saved-state holder
     * is not kept.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

        // Each build() makes a new ProviderHolder over this component; as with the service
        // builder, what was given to the builder plays no part in what is built.
        override fun build(): ActivityRetainedComponent = ProviderHolder(this@AppComponent2)
    }

    /**
     * Reads id 5 on every call, casts it to Context and returns that context's content resolver;
     * checkNotNullFromProvides throws a NullPointerException if the resolver is null.
     */
    fun contentResolver(): ContentResolver {
        val appContext = provider5.get() as Context
        val contentResolver = appContext.contentResolver
        Preconditions.checkNotNullFromProvides(contentResolver)
        return contentResolver
    }
}
