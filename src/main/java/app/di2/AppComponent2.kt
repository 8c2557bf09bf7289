package app.di2

import Xe.T_2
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
import errorhandling.ErrorManager
import javax.inject.Provider
import kotlinx.serialization.json.Json
import models.ActivityRepositoryContract
import models.CategoriesRepository
import models.LocationRepository
import models.MapRepository
import models.PostRepository
import models.StepRepository
import models.TagRepository
import models.UserRepository

/**
 * Several parameters share a type: three ContextModule, three AppModule and two FormatRouter.
 * Argument order at the call site alone decides which value lands in which field.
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
) : ApplicationComponent, ae.a_2, de.c_2, de.h_2, fe.a_2 {

    /**
     * This points back at the component itself.
     */
    val appComponent: AppComponent2 = this

    // Each provider is keyed by its binding id.
    val provider2: ge.c_2 = ProviderBuilders.buildSource(this, 2)
    /**
     * Properties initialize in declaration order, which is not id order. A builder that read
     * another provider while being built would find any provider declared below it still unset.
     * Keep this order when adding ids.
     */
    val provider3: ge.c_2 = ProviderBuilders.buildSource(this, 3)
    /**
     * Field names match the id passed. Ids run from 0 to 141, each used once. A repeated id would
     * give two fields for one binding.
     */
    val provider1: ge.c_2 = ProviderBuilders.buildSource(this, 1)
    val provider5: ge.c_2 = ProviderBuilders.buildSource(this, 5)
    val provider7: ge.c_2 = ProviderBuilders.buildSource(this, 7)
    val provider8: ge.c_2 = ProviderBuilders.buildSource(this, 8)
    val provider9: ge.c_2 = ProviderBuilders.buildSource(this, 9)
    val provider6: ge.c_2 = ProviderBuilders.buildSource(this, 6)
    val provider4: ge.c_2 = ProviderBuilders.buildSource(this, 4)
    val provider0: ge.c_2 = ProviderBuilders.buildSource(this, 0)
    val provider16: ge.c_2 = ProviderBuilders.buildSource(this, 16)
    val provider15: ge.c_2 = ProviderBuilders.buildSource(this, 15)
    val provider14: ge.c_2 = ProviderBuilders.buildSource(this, 14)
    val provider18: ge.c_2 = ProviderBuilders.buildSource(this, 18)
    val provider17: ge.c_2 = ProviderBuilders.buildSource(this, 17)
    val provider19: ge.c_2 = ProviderBuilders.buildSource(this, 19)
    val provider13: ge.c_2 = ProviderBuilders.buildSource(this, 13)
    val provider12: ge.c_2 = ProviderBuilders.buildSource(this, 12)
    val provider20: ge.c_2 = ProviderBuilders.buildSource(this, 20)
    val provider11: ge.c_2 = ProviderBuilders.buildSource(this, 11)
    val provider10: ge.c_2 = ProviderBuilders.buildSource(this, 10)
    val provider23: ge.c_2 = ProviderBuilders.buildSource(this, 23)
    val provider22: ge.c_2 = ProviderBuilders.buildSource(this, 22)
    val provider26: ge.c_2 = ProviderBuilders.buildSource(this, 26)
    val provider27: ge.c_2 = ProviderBuilders.buildSource(this, 27)
    val provider25: ge.c_2 = ProviderBuilders.buildSource(this, 25)
    val provider30: ge.c_2 = ProviderBuilders.buildSource(this, 30)
    val provider29: ge.c_2 = ProviderBuilders.buildSource(this, 29)
    val provider31: ge.c_2 = ProviderBuilders.buildSource(this, 31)
    val provider28: ge.c_2 = ProviderBuilders.buildSource(this, 28)
    val provider24: ge.c_2 = ProviderBuilders.buildSource(this, 24)
    val provider32: ge.c_2 = ProviderBuilders.buildSource(this, 32)
    val provider33: ge.c_2 = ProviderBuilders.buildSource(this, 33)
    val provider34: ge.c_2 = ProviderBuilders.buildSource(this, 34)
    val provider21: ge.c_2 = ProviderBuilders.buildSource(this, 21)
    val provider35: ge.c_2 = ProviderBuilders.buildSource(this, 35)
    val provider37: ge.c_2 = ProviderBuilders.buildSource(this, 37)
    /**
     * This is the first id built with buildSingleSource rather than buildSource. From here the two
     * builders are mixed. Keep each id with the builder it already uses.
     */
    val provider36: ge.c_2 = ProviderBuilders.buildSingleSource(this, 36)
    val provider40: ge.c_2 = ProviderBuilders.buildSource(this, 40)
    val provider41: ge.c_2 = ProviderBuilders.buildSource(this, 41)
    val provider39: ge.c_2 = ProviderBuilders.buildSource(this, 39)
    val provider38: ge.c_2 = ProviderBuilders.buildSingleSource(this, 38)
    val provider44: ge.c_2 = ProviderBuilders.buildSource(this, 44)
    val provider43: ge.c_2 = ProviderBuilders.buildSource(this, 43)
    val provider42: ge.c_2 = ProviderBuilders.buildSingleSource(this, 42)
    val provider46: ge.c_2 = ProviderBuilders.buildSource(this, 46)
    val provider45: ge.c_2 = ProviderBuilders.buildSingleSource(this, 45)
    val provider47: ge.c_2 = ProviderBuilders.buildSingleSource(this, 47)
    val provider48: ge.c_2 = ProviderBuilders.buildSingleSource(this, 48)
    val provider49: ge.c_2 = ProviderBuilders.buildSingleSource(this, 49)
    val provider50: ge.c_2 = ProviderBuilders.buildSingleSource(this, 50)
    val provider51: ge.c_2 = ProviderBuilders.buildSingleSource(this, 51)
    val provider52: ge.c_2 = ProviderBuilders.buildSingleSource(this, 52)
    val provider54: ge.c_2 = ProviderBuilders.buildSource(this, 54)
    val provider53: ge.c_2 = ProviderBuilders.buildSingleSource(this, 53)
    val provider55: ge.c_2 = ProviderBuilders.buildSingleSource(this, 55)
    val provider56: ge.c_2 = ProviderBuilders.buildSingleSource(this, 56)
    val provider59: ge.c_2 = ProviderBuilders.buildSource(this, 59)
    val provider58: ge.c_2 = ProviderBuilders.buildSource(this, 58)
    val provider57: ge.c_2 = ProviderBuilders.buildSingleSource(this, 57)
    val provider60: ge.c_2 = ProviderBuilders.buildSingleSource(this, 60)
    val provider61: ge.c_2 = ProviderBuilders.buildSingleSource(this, 61)
    val provider63: ge.c_2 = ProviderBuilders.buildSource(this, 63)
    val provider62: ge.c_2 = ProviderBuilders.buildSingleSource(this, 62)
    val provider65: ge.c_2 = ProviderBuilders.buildSource(this, 65)
    val provider64: ge.c_2 = ProviderBuilders.buildSingleSource(this, 64)
    val provider66: ge.c_2 = ProviderBuilders.buildSingleSource(this, 66)
    val provider67: ge.c_2 = ProviderBuilders.buildSingleSource(this, 67)
    val provider68: ge.c_2 = ProviderBuilders.buildSingleSource(this, 68)
    val provider71: ge.c_2 = ProviderBuilders.buildSource(this, 71)
    val provider72: ge.c_2 = ProviderBuilders.buildSource(this, 72)
    val provider70: ge.c_2 = ProviderBuilders.buildSource(this, 70)
    val provider69: ge.c_2 = ProviderBuilders.buildSingleSource(this, 69)
    val provider73: ge.c_2 = ProviderBuilders.buildSingleSource(this, 73)
    val provider74: ge.c_2 = ProviderBuilders.buildSingleSource(this, 74)
    val provider75: ge.c_2 = ProviderBuilders.buildSingleSource(this, 75)
    val provider76: ge.c_2 = ProviderBuilders.buildSingleSource(this, 76)
    val provider77: ge.c_2 = ProviderBuilders.buildSingleSource(this, 77)
    val provider78: ge.c_2 = ProviderBuilders.buildSingleSource(this, 78)
    val provider79: ge.c_2 = ProviderBuilders.buildSingleSource(this, 79)
    val provider81: ge.c_2 = ProviderBuilders.buildSource(this, 81)
    val provider80: ge.c_2 = ProviderBuilders.buildSingleSource(this, 80)
    val provider82: ge.c_2 = ProviderBuilders.buildSingleSource(this, 82)
    val provider84: ge.c_2 = ProviderBuilders.buildSource(this, 84)
    val provider83: ge.c_2 = ProviderBuilders.buildSingleSource(this, 83)
    val provider85: ge.c_2 = ProviderBuilders.buildSingleSource(this, 85)
    val provider87: ge.c_2 = ProviderBuilders.buildSource(this, 87)
    val provider86: ge.c_2 = ProviderBuilders.buildSingleSource(this, 86)
    val provider88: ge.c_2 = ProviderBuilders.buildSingleSource(this, 88)
    val provider89: ge.c_2 = ProviderBuilders.buildSingleSource(this, 89)
    val provider91: ge.c_2 = ProviderBuilders.buildSource(this, 91)
    val provider92: ge.c_2 = ProviderBuilders.buildSource(this, 92)
    val provider90: ge.c_2 = ProviderBuilders.buildSingleSource(this, 90)
    val provider93: ge.c_2 = ProviderBuilders.buildSingleSource(this, 93)
    val provider94: ge.c_2 = ProviderBuilders.buildSource(this, 94)
    val provider96: ge.c_2 = ProviderBuilders.buildSource(this, 96)
    val provider95: ge.c_2 = ProviderBuilders.buildSource(this, 95)
    val provider97: ge.c_2 = ProviderBuilders.buildSource(this, 97)
    val provider98: ge.c_2 = ProviderBuilders.buildSource(this, 98)
    val provider99: ge.c_2 = ProviderBuilders.buildSource(this, 99)
    /**
     * From 100 on, providers come from ge.a_2.a wrapping a SwitchingProvider directly, not from
     * ProviderBuilders.
     */
    val provider101: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 101))
    val provider102: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 102))
    val provider100: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 100))
    val provider103: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 103))
    val provider104: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 104))
    val provider105: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 105))
    val provider106: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 106))
    val provider107: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 107))
    val provider108: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 108))
    val provider109: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 109))
    val provider110: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 110))
    val provider111: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 111))
    val provider112: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 112))
    val provider113: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 113))
    val provider114: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 114))
    val provider115: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 115))
    val provider116: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 116))
    val provider117: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 117))
    val provider118: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 118))
    val provider119: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 119))
    val provider120: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 120))
    /**
     * 122 is declared before 121, the same as the other out-of-order pairs above.
     */
    val provider122: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 122))
    val provider121: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 121))
    val provider123: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 123))
    val provider124: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 124))
    val provider125: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 125))
    val provider126: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 126))
    val provider128: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 128))
    val provider127: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 127))
    val provider129: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 129))
    val provider130: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 130))
    val provider131: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 131))
    val provider132: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 132))
    val provider133: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 133))
    val provider134: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 134))
    val provider135: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 135))
    val provider136: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 136))
    val provider137: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 137))
    val provider138: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 138))
    val provider139: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 139))
    val provider140: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 140))
    val provider141: ge.c_2 = ge.a_2.a(SwitchingProvider(this, 141))

    // The bindings under the names that SwitchingProvider, the worker factories and BaseApplication
    // and FirebaseService read them by; each is the provider that builds that type.
    @JvmField val appSessionRepository: ge.c_2 = provider0
    @JvmField val preferencesHelper: ge.c_2 = provider1
    @JvmField val dataStore: ge.c_2 = provider2
    @JvmField val json: ge.c_2 = provider3
    @JvmField val descriptionEncoder: ge.c_2 = provider3
    @JvmField val mixpanelHelper: ge.c_2 = provider4
    @JvmField val context: ge.c_2 = provider5
    @JvmField val errorManager: ge.c_2 = provider6
    @JvmField val trackingError: ge.c_2 = provider7
    @JvmField val networkHelper: ge.c_2 = provider8
    @JvmField val stringResourceProvider: ge.c_2 = provider9
    @JvmField val paymentInApp: ge.c_2 = provider10
    @JvmField val featureFlagsRepository: ge.c_2 = provider11
    @JvmField val api: ge.c_2 = provider12
    @JvmField val stepsApi: ge.c_2 = provider12
    @JvmField val okHttpFactory: ge.c_2 = provider13
    @JvmField val authInterceptor: ge.c_2 = provider14
    @JvmField val sharedPreferencesHelper: ge.c_2 = provider15
    @JvmField val sharedPreferences: ge.c_2 = provider16
    @JvmField val tokenUpdateInterceptor: ge.c_2 = provider17
    @JvmField val networkJson: ge.c_2 = provider18
    @JvmField val responseInterceptor: ge.c_2 = provider19
    @JvmField val safeApiCall: ge.c_2 = provider20
    @JvmField val userRepository: ge.c_2 = provider21
    @JvmField val userDao: ge.c_2 = provider22
    @JvmField val database: ge.c_2 = provider23
    @JvmField val attachmentRepository: ge.c_2 = provider24
    @JvmField val mapRepository: ge.c_2 = provider25
    @JvmField val mapsOrderRepository: Provider<MapsOrderRepository> = typed(provider26)
    @JvmField val mapDao: ge.c_2 = provider27
    @JvmField val mediaStorageRepository: ge.c_2 = provider28
    @JvmField val localMediaPageLoader: ge.c_2 = provider29
    @JvmField val versionUtils: Provider<VersionUtils> = typed(provider30)
    @JvmField val fileManager: ge.c_2 = provider31
    @JvmField val qaRepository: ge.c_2 = provider32
    @JvmField val categoriesDao: ge.c_2 = provider33
    @JvmField val contactsDao: ge.c_2 = provider34
    @JvmField val repository: ge.c_2 = provider37
    @JvmField val activityRepository: Provider<MenuTracker> = typed(provider118)
    @JvmField val stepRepository: ge.c_2 = provider39
    @JvmField val pinCardDao: ge.c_2 = provider40
    @JvmField val placeDao: ge.c_2 = provider41
    @JvmField val locationRepository: ge.c_2 = provider43
    @JvmField val locationPermissionRepository: ge.c_2 = provider44
    @JvmField val postRepository: Provider<PostRepository> = typed(provider46)
    @JvmField val firestore: ge.c_2 = provider59
    @JvmField val categoriesRepository: ge.c_2 = provider63
    @JvmField val contextProvider: Provider<ContextProvider> = typed(provider65)
    @JvmField val notificationManager: Provider<NotificationHelper> = typed(provider70)
    @JvmField val workManager: ge.c_2 = provider72
    @JvmField val mapPinCardRepository: Provider<MapPinCardRepository> = typed(provider81)
    @JvmField val tagRepository: Provider<TagRepository> = typed(provider84)
    @JvmField val locationManager: ge.c_2 = provider87
    @JvmField val mediaCache: ge.c_2 = provider91
    @JvmField val cache: ge.c_2 = provider91
    @JvmField val cacheDataSource: Provider<CacheDataSource.Factory> = typed(provider92)
    @JvmField val errorEvent: ge.c_2 = provider96
    @JvmField val markerViewToBitmapConverter: ge.c_2 = provider99
    @JvmField val featureWithStyleMarkerManager: ge.c_2 = provider101
    @JvmField val categorySavedFeaturesManager: ge.c_2 = provider102
    @JvmField val searchDao: ge.c_2 = provider122
    @JvmField val priceScreenEvents: Provider<PriceScreenEvents> = typed(provider126)
    @JvmField val importContacts: ge.c_2 = provider128
    @JvmField val notificationsEvents: Provider<AnalyticsDispatcher> = typed(provider138)
    @JvmField val appSessionRepositoryProvider: ge.c_2 = provider0
    @JvmField val sdkHeaderInterceptorProvider: ge.c_2 = provider35
    @JvmField val userRepositoryProvider: Provider<UserRepository> = typed(provider21)
    @JvmField val mixpanelHelperProvider: Provider<MixpanelTracker> = typed(provider4)
    @JvmField val emojiCompatConfigProvider: Provider<BillingRepository> = typed(provider10)
    @JvmField val workManagerProvider: ge.c_2 = provider72
    @JvmField val preferencesHelperProvider: Provider<PreferencesHelper> = typed(provider1)
    @JvmField val notificationManagerProvider: ge.c_2 = provider70
    @JvmField val branchIoEventWorkerProvider: ge.c_2 = provider36
    @JvmField val changeHighlightWorkerProvider: ge.c_2 = provider38
    @JvmField val claimAskAroundWorkerProvider: ge.c_2 = provider42
    @JvmField val createPostWorkerProvider: ge.c_2 = provider45
    @JvmField val deleteStepWorkerProvider: ge.c_2 = provider47
    @JvmField val downloadPinAttachmentsWorkerProvider: ge.c_2 = provider48
    @JvmField val editMapImageWorkerProvider: ge.c_2 = provider49
    @JvmField val editMapPrivacyWorkerProvider: ge.c_2 = provider50
    @JvmField val editMapSettingsWorkerProvider: ge.c_2 = provider51
    @JvmField val editPlaceTagsWorkerProvider: ge.c_2 = provider52
    @JvmField val editUserWorkerProvider: ge.c_2 = provider53
    @JvmField val eventWorkerProvider: ge.c_2 = provider55
    @JvmField val feedbackWorkerProvider: ge.c_2 = provider56
    @JvmField val fetchCategoriesWorkerProvider: ge.c_2 = provider57
    @JvmField val firstSessionWorkerProvider: ge.c_2 = provider60
    @JvmField val followUserWorkerProvider: ge.c_2 = provider61
    @JvmField val handleActivityWorkerProvider: ge.c_2 = provider62
    @JvmField val joinMapWorkerProvider: ge.c_2 = provider64
    @JvmField val leaveMapWorkerProvider: ge.c_2 = provider66
    @JvmField val mapTrackEventWorkerProvider: ge.c_2 = provider67
    @JvmField val notificationKeepAliveWorkerProvider: ge.c_2 = provider68
    @JvmField val notificationWorkerProvider: ge.c_2 = provider69
    @JvmField val onNewTokenFirebaseWorkerProvider: ge.c_2 = provider73
    @JvmField val openMapEventWorkerProvider: ge.c_2 = provider74
    @JvmField val openNotificationEventWorkerProvider: ge.c_2 = provider75
    @JvmField val postStartWorkerProvider: ge.c_2 = provider76
    @JvmField val recommendationsWorkerProvider: ge.c_2 = provider77
    @JvmField val removePostWorkerProvider: ge.c_2 = provider78
    @JvmField val reportWorkerProvider: ge.c_2 = provider79
    @JvmField val saveLocationWorkerProvider: ge.c_2 = provider80
    @JvmField val stepEventWorkerProvider: ge.c_2 = provider82
    @JvmField val tagCreateAndAddWorkerProvider: ge.c_2 = provider83
    @JvmField val trackActivityOpenWorkerProvider: ge.c_2 = provider85
    @JvmField val trackLocationWorkerProvider: ge.c_2 = provider86
    @JvmField val updateTagsNewWorkerProvider: ge.c_2 = provider88
    @JvmField val updateUserPhotoWorkerProvider: ge.c_2 = provider89
    @JvmField val videoPreloadWorkerProvider: ge.c_2 = provider90
    @JvmField val welcomeMessageSettingsWorkerProvider: ge.c_2 = provider93
    // The names the Hilt fragment bases and FactoryProvider read their bindings by.
    @JvmField val errorManagerProvider: Provider<ErrorManager> = typed(provider6)
    @JvmField val jsonCodec: ge.c_2 = provider3
    @JvmField val jsonCodecProvider: Provider<Json> = typed(provider3)
    @JvmField val locationManagerProvider: Provider<LocationManager> = typed(provider87)
    @JvmField val fragmentTransactions: ge.c_2 = provider94
    @JvmField val fragmentTransactionsProvider: ge.c_2 = provider94
    @JvmField val transactionsProvider: ge.c_2 = provider94
    @JvmField val uiErrorHandler: ge.c_2 = provider95
    @JvmField val uiErrorHandlerProvider: ge.c_2 = provider95
    @JvmField val errorHandlerProvider: ge.c_2 = provider95
    @JvmField val errorMapper: ge.c_2 = provider95
    @JvmField val credentialLoginHelper: ge.c_2 = provider97
    @JvmField val viewBitmapRenderer: ge.c_2 = provider99
    @JvmField val featureMarkerController: ge.c_2 = provider100
    @JvmField val bubbleRenderer: ge.c_2 = provider102
    @JvmField val foregroundLocationPermission: ge.c_2 = provider104
    @JvmField val locationPermissionProvider: ge.c_2 = provider104
    @JvmField val shareIntentHelper: Provider<ShareIntentHelper> = typed(provider105)
    @JvmField val shareCeliacHelper: ge.c_2 = provider106
    @JvmField val openingMapResolver: Provider<OpeningMapResolver> = typed(provider110)
    @JvmField val userSessionManagerProvider: Provider<UserSessionManager> = typed(provider114)
    @JvmField val contactsSyncRepository: Provider<ContactsSyncRepository> = typed(provider127)
    @JvmField val stringArrayResourceProvider: Provider<StringArrayResourceProvider> = typed(provider133)
    @JvmField val mapEventReceiverProvider: ge.c_2 = provider136
    @JvmField val analyticsFlusher: Provider<AnalyticsFlusher> = typed(provider139)
    @JvmField val analyticsFlusherProvider: ge.c_2 = provider139
    // The typed bindings FactoryProvider reads by name; each hands on the provider that builds that type.
    @JvmField val placeLookupResultProvider: Provider<WorkManager> = typed(provider72)
    @JvmField val mapRepositoryProvider: Provider<MapRepository> = typed(provider25)
    @JvmField val tagEvents: Provider<ScopedEventTracker> = typed(provider120)
    @JvmField val signupTracker: Provider<SignupTracker> = typed(provider116)
    @JvmField val featureFlagGate: Provider<FeatureFlagGate> = typed(provider124)
    @JvmField val appConfigRepositoryProvider: Provider<AppConfigRepository> = typed(provider11)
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
    @JvmField val cardAnalytics: Provider<MapEventReceiver> = typed(provider136)
    @JvmField val mapTrackerHolder: Provider<AnalyticsContextTracker> = typed(provider126)
    @JvmField val applicationContext: Provider<Context> = typed(provider5)
    @JvmField val appsFlyerEventLogger: Provider<AppsFlyerEventLogger> = typed(provider115)
    @JvmField val notificationRepository: Provider<NotificationRepository> = typed(provider140)
    // The view models' bindings that no id builds, made from the bindings they need.
    @JvmField val repositoryDependencies: Provider<RepositoryDependencies> =
        Provider { RepositoryDependencies(stepsApi.get() as StepsApi, safeApiCall.get() as SafeApiCaller, DispatcherProvider.io) }
    @JvmField val measureSystemRepository: Provider<MeasureSystemRepository> =
        Provider { MeasureSystemRepository(context.get() as Context) }
    @JvmField val mediaRepositoryProvider: Provider<AttachmentProcessor> = typed(provider28)
    @JvmField val analyticsWrapperProvider: Provider<MapEventTracker> = typed(provider108)
    @JvmField val analyticsTracker: Provider<AnalyticsTracker> = typed(provider109)
    @JvmField val activityFeedRepository: Provider<ActivityRepositoryContract> = typed(provider134)
    @JvmField val collectionRepository: Provider<PostRepository> = typed(provider46)
    @JvmField val cardRepository: Provider<LocationPreferences> = typed(provider44)
    @JvmField val followerRepository: Provider<MapDataSource> = typed(provider141)
    @JvmField val userDataStore: Provider<PreferencesHelper> = typed(provider1)
    // HomeFragment's Hilt base (app.explore.model.HiltBindingFragment) reads these.
    @JvmField val applicationProviderProvider: Provider<UiErrorHandler> = typed(provider95)
    @JvmField val permissionSessionManagerProvider: Provider<LocationRepositoryImpl> = typed(provider98)
    @JvmField val mapLifecycleHelperProvider: Provider<ViewBitmapRenderer> = typed(provider99)
    @JvmField val cameraControllerProvider: Provider<FeatureMarkerController> = typed(provider100)
    @JvmField val styleControllerProvider: Provider<BubbleRenderer> = typed(provider102)
    @JvmField val featureSourceManagerProvider: Provider<Json> = typed(provider3)
    @JvmField val stepsLocationManagerProvider: Provider<LocationManager> = typed(provider87)
    @JvmField val analyticsHelperProvider: Provider<VersionUtils> = typed(provider30)
    @JvmField val measureSystemRepositoryProvider: Provider<MeasureSystemRepository> = measureSystemRepository
    @JvmField val mapSettingsRepositoryProvider: Provider<ShareIntentHelper> = typed(provider105)

    /**
     * This is static, so it reaches bindings only through the component passed in, never through
     * an instance of its own.
     */
    companion object {
        @JvmStatic
        fun createDataSource(component: AppComponent2): RateUsTracker {
            // Binding 5 must yield a Context. contentResolver reads the same binding.
            val context = component.provider5.get() as Context
            val dispatcher: ef.e_2 = T_2.a
            // The dispatcher goes through t8.b_2.f before use, the same step applied to the
            // resolver below.
            t8.b_2.f(dispatcher)
            return RateUsTracker(context, dispatcher)
        }

        /** Casts an untyped binding to the type its id builds. */
        @Suppress("UNCHECKED_CAST")
        fun <T> typed(provider: ge.c_2): Provider<T> = provider as Provider<T>

        @JvmStatic
        fun analyticsHolder(component: AppComponent2): Provider<DispatchingReceiver2> = typed(component.provider130)

        @JvmStatic
        fun analyticsWrapper(component: AppComponent2): Provider<MapEventTracker> = typed(component.provider108)

        @JvmStatic
        fun appConfigRepository(component: AppComponent2): Provider<AppConfigRepository> = typed(component.provider11)

        @JvmStatic
        fun categoriesRepository(component: AppComponent2): Provider<CategoriesRepository> = typed(component.provider63)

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

        @JvmStatic
        fun userSessionManager(component: AppComponent2): Provider<UserSessionManager> = typed(component.provider114)
    }

    /**
     * The resolver comes from whatever Context binding 5 supplies. A fresh get() is made on each
     * call.
     */
    /**
     * Builds the component a service, FirebaseService, takes its fields from.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: Service): ServiceComponentBuilder = this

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

        override fun build(): ActivityRetainedComponent = ProviderHolder(this@AppComponent2)
    }

    fun contentResolver(): ContentResolver {
        val appContext = provider5.get() as Context
        val contentResolver = appContext.contentResolver
        t8.b_2.f(contentResolver)
        return contentResolver
    }
}
