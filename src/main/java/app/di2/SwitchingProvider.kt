/*
 * Builds the objects behind one dependency-injection component's bindings, one binding per integer
 * id. Each SwitchingProvider holds the shared AppComponent2 and a fixed switchId, and get() runs
 * the case for that id. Ids 100–141 are built in get(), ids 0–99 in create2(), and any other id
 * ends in an AssertionError. Most cases fetch their dependencies from other providers on the
 * component, cast them to the expected type and pass them to a constructor, so ids depend on each
 * other only through those component fields. Worker-factory cases hand this provider back to the
 * factory they build.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import app.analytics2.AnalyticsContextTracker
import app.analytics2.AnalyticsDispatcher
import app.analytics2.AnalyticsFlusher
import app.analytics2.AnalyticsTracker
import app.analytics2.AppsFlyerEventLogger as AppContextTracker
import app.analytics2.BaseEventReceiver
import app.analytics2.ContextProvider
import app.analytics2.DefaultAnalyticsTracker
import app.analytics2.DispatchingReceiver
import app.analytics2.DispatchingReceiver2
import app.analytics2.DispatchingReceiverAlt
import app.analytics2.DispatchingReceiverAlt2
import app.analytics2.ErrorEventTracker
import app.analytics2.EventTracker
import app.analytics2.EventTracker2
import app.analytics2.ExploreMapTracker
import app.analytics2.FeatureFlagGate
import app.analytics2.FollowTracker
import app.analytics2.MapAnalyticsTracker
import app.analytics2.MapEventReceiver
import app.analytics2.MapEventTracker
import app.analytics2.MenuTracker
import app.analytics2.RemoteFlagsTracker
import app.analytics2.ScopedEventTracker
import app.analytics2.SessionTracker
import app.analytics2.SignupTracker
import app.analytics2.UserEventTracker
import app.auth.CredentialLoginHelper
import app.auth2.AuthHeaderInterceptor
import app.auth2.ErrorInterceptor
import app.auth2.NetworkInterceptors
import app.auth2.SafeApiCaller
import app.auth2.SdkHeaderInterceptor
import app.auth2.TokenAuthenticator
import app.billing.BillingRepository
import app.billing.PaymentInApp
import app.components.ComponentUtils
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.coroutines.DispatcherProvider
import app.coroutines.ScopeFactory
import app.datastore.PreferenceStore
import app.datastorecore.CorruptionHandler
import errorhandling.ErrorManager
import errorhandling.TrackingErrorHandler
import app.events.NotificationsEvents
import app.factory.LatLngUtils
import androidx.room.Room
import app.fileproducer.ProduceFileLambda
import app.files.AppFileStore
import app.firebase.FirestoreSource
import app.firebase.WelcomeVideoStorage
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory as HttpUrlLoaderFactory
import com.bumptech.glide.load.model.GlideUrl
import okhttp3.Cache as HttpCache
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import okhttp3.ConnectionPool as HttpConnectionPool
import okhttp3.Interceptor as HttpInterceptor
import okhttp3.MediaType.Companion.toMediaType
import app.http.ApiUrl
import okhttp3.Dispatcher as RequestDispatcher
import app.jsonconfig.Logger2
import app.location.LocationManager
import logging.AppLog
import app.map.marker.BubbleRenderer
import app.map.marker.FeatureMarkerController
import app.map.marker.MarkerBuilder
import app.map.marker.MarkerLambda
import app.map.marker.ViewBitmapRenderer
import app.maps.MapsOrderRepository
import app.media.LocalMediaQuery
import app.media.LocalMediaSource
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache as MediaCache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor as CacheEvictor
import androidx.media3.datasource.cache.SimpleCache as SimpleMediaCache
import app.migrationaction.MigrationLambda
import analytics.MixpanelHelper
import app.notification.NotificationHelper
import app.permission.ForegroundLocationPermission
import app.permission.LocationRepositoryImpl
import app.pincard.dao.AtlyQueries
import app.pincard.dao.CategoriesDao
import app.pincard.dao.ContactsDao
import app.pincard.dao.MapDao
import app.pincard.dao.MapDaoProvider
import app.pincard.dao.PinCardDao
import app.pincard.dao.PlaceDao
import app.pincard.dao.RecommendationDao as SearchDao
import app.preferences.LoginStatePreferences
import app.preferences.PreferencesHelper
import app.preferences.SettingsRepository
import app.preferences.SharedPreferencesHelper
import app.prefsmigration.MigrationKeyFilter
import app.prefsmigration.PreferenceMigrations
import app.repository.ApiCallRepository
import app.repository.ApiCategoryRepository
import app.repository.ApiDataSource
import app.repository.ApiDependencies
import app.repository.ApiPostRepository
import app.repository.AppConfigRepository
import app.repository.AppInfoRepository
import app.repository.AttachmentProcessor
import app.repository.AttachmentUploadRepository
import app.repository.ContactsSyncRepository
import app.repository.EventRepository
import app.repository.MapDataSource
import app.repository.MapPinCardRepository
import app.repository.MapPlaceRepository
import app.repository.MapRepositoryImpl
import app.repository.HandleActivityRepository
import app.repository.SearchRepository
import app.repository.SessionManager2
import app.repository.UserRepositoryImpl
import app.repository.UserSessionManager
import app.resources.StringArrayResourceProvider
import app.resources.StringResourceProvider
import kotlinx.serialization.json.Json as JsonCodec
import app.share.ShareCeliacHelper
import app.share2.ShareIntentHelper
import app.sheet2.FragmentTransactions
import app.signup.OpeningMapResolver
import app.spmigration.SharedPrefsMigration
import app.spmigration.SharedPrefsMigrationDefaults
import app.storage.StorageDataSource
import app.storage2.LocationPreferences
import app.preferences2.PreferencesRepository as AppStateStore
import app.swipe.NetworkHelper
import app.transform.VersionUtils
import app.util.FeatureUtils
import androidx.work.WorkManager as WorkScheduler
import androidx.work.impl.WorkManagerImpl as WorkSchedulerImpl
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.steps.app.steps.v3.data.model.contactsImport.ImportContacts
import com.steps.app.steps.v3.data.model.contactsImport.ImportContactsImpl
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import models.AppSessionRepository
import models.AttachmentRepository
import models.LocationPermissionDataSource
import models.MapRepository
import models.QaRepository
import network.api.StepsApi
import retrofit2.Retrofit
import tracking.MixpanelTracker
import ui.error.UiErrorImpl
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * A Provider<Any> whose instance serves the single binding chosen by switchId; callers cast the
 * returned Any to the type that id produces. No instance is kept between calls, so each get() runs
 * the matching case again, and most cases construct a new object every time.
 */
class SwitchingProvider(private val component: AppComponent2, private val switchId: Int) :
    dagger.internal.Provider<Any> {
    /** The component, as the worker factories read it. */
    @JvmField val module: AppComponent2 = component

    /** Creates the binding for ids below 100; higher ids are handled in [get]. */
    fun create2(): Any {
        // Only ids 0–99 have cases here. For example, switchId 30 returns a new VersionUtils,
        // while calling create2 directly with 100 falls to else and throws AssertionError(100).
        return when (switchId) {
            // The session manager receives the preferences helper and the analytics helper, both
            // read from the component at call time rather than held here.
            0 -> {
                val preferencesHelper = component.preferencesHelper.get() as PreferencesHelper
                val mixpanelHelper = component.mixpanelHelper.get() as MixpanelHelper
                SessionManager2(preferencesHelper, mixpanelHelper)
            }
            // The settings repository pairs the DataStore binding with the json codec; cases 12,
            // 17 and 19 use the separate networkJson codec instead.
            1 -> {
                val dataStore = component.dataStore.get() as PreferenceStore
                val json = component.json.get() as JsonCodec
                SettingsRepository(dataStore, json)
            }
            // Builds a preferences DataStore that is first fed by a SharedPreferences migration.
            // The old file name is read from the same string resource that case 16 passes to
            // getSharedPreferences, so the migration and case 16 address one file. The DataStore's
            // own file name comes from a second resource.
            2 -> {
                val context = component.applicationContextModule.context
                // The context comes straight from the application context module, not from
                // component.context, as in cases 8, 9, 23, 70, 105 and 133.
                FeatureUtils.requireProvided(context)
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                val preferencesName = context.getString(2131886843)
                val dataStoreName = context.getString(2131886842)
                // Given to the DataStore builder as its corruption handler; it wraps a
                // MarkerLambda built with the integer shown.
                val corruptionHandler = CorruptionHandler(MarkerLambda(15))
                // These key names go to the migration's key filter and, in the else branch, to
                // SharedPrefsMigration itself as its key set.
                val keysToMigrate = setOf(
                    "SESSIONS_COUNT", "IS_BACKGROUND_LOCATION_DENIED_BY_USER", "KEY_REFERRER_VERSION",
                    "session_id", "MIXPANEL_SESSION_KEY", "KEY_REFERRER_VERSION", "push_notification_enable",
                    "REASON_FOR_MAP_OPENING", "LAST_PERMISSION_STATE", "FEATURE_FLAGS_NAME",
                    "RECOMMENDATION_WORKER_PARAMS", "INVITE_FRIENDS_VIA_CONTACTS_DIALOG",
                    "FOLLOW_SOMEONE_FROM_CONTACT", "BANNER_WITH_MAP_ID", "RECENT_CATEGORIES", "gf_explainer",
                    "SAVED_PLACES_COUNT", "SHOULD_SHOW_NOTIFICATION_SAVE", "SHOULD_SHOW_NOTIFICATION_RECOMMEND",
                    "SHOULD_SHOW_NOTIFICATION_CATEGORY", "CELIAC_SAFETY_ELEMENT_STATE",
                    "NUMBER_OF_SAVED_PLACES"
                )
                val migration: SharedPrefsMigration
                // === compares references, not contents, so this branch runs only when the set
                // built above is the very object held in PreferenceMigrations.allKeys. Both
                // branches build the same filter and cleanup; they differ only in the key set
                // given to SharedPrefsMigration, which is SharedPrefsMigrationDefaults.allKeys
                // here and the local set in the else branch.
                if (keysToMigrate === PreferenceMigrations.allKeys) {
                    val keyFilter = MigrationKeyFilter(keysToMigrate, null)
                    val cleanup = MigrationLambda(3, null)
                    migration = SharedPrefsMigration(
                        context,
                        preferencesName,
                        SharedPrefsMigrationDefaults.allKeys,
                        keyFilter,
                        cleanup
                    )
                } else {
                    val keyFilter = MigrationKeyFilter(keysToMigrate, null)
                    val cleanup = MigrationLambda(3, null)
                    migration = SharedPrefsMigration(context, preferencesName, keysToMigrate, keyFilter, cleanup)
                }
                // The DataStore receives the single-element migration list and a scope built from
                // the IO dispatcher plus a supervisor job. It finds its file through a
                // ProduceFileLambda over the context and the DataStore name. The case returns
                // whatever createDataStore produces.
                LatLngUtils.createDataStore(
                    corruptionHandler,
                    listOf(migration),
                    ScopeFactory.create(ioDispatcher.plus(ScopeFactory.supervisorJob())),
                    ProduceFileLambda(26, context, dataStoreName)
                )
            }
            // Cases 3 and 18 both call Logger2.create and differ only in the MarkerLambda integer
            // they pass.
            3 -> Logger2.create(MarkerLambda(14))
            4 -> {
                val context = component.context.get() as Context
                val errorManager = component.errorManager.get() as ErrorManager
                MixpanelTracker(context, errorManager)
            }
            // Nothing is constructed here; the case returns what ComponentUtils.application reads
            // from the application context module.
            5 -> ComponentUtils.application(component.applicationContextModule)
            // The error manager is assembled from the error tracker, the network helper and the
            // string resources. Many other cases read the result back through
            // component.errorManager.
            6 -> {
                val trackingError = component.trackingError.get() as TrackingErrorHandler
                val networkHelper = component.networkHelper.get() as NetworkHelper
                val stringResourceProvider = component.stringResourceProvider.get() as StringResourceProvider
                ErrorManagerImpl(trackingError, networkHelper, stringResourceProvider)
            }
            // Needs no dependencies, so a fresh TrackingErrorImpl is built on every call.
            7 -> TrackingErrorImpl()
            8 -> {
                val context = component.applicationContextModule.context
                FeatureUtils.requireProvided(context)
                NetworkHelper(context)
            }
            9 -> {
                val context = component.applicationContextModule.context
                FeatureUtils.requireProvided(context)
                StringResourceProvider(context)
            }
            // The billing repository takes the feature-flags binding typed as AppConfigRepository,
            // the type case 11 builds, alongside the IO dispatcher.
            10 -> {
                val context = component.context.get() as Context
                val ioDispatcher = DispatcherProvider.io
                // As everywhere in this class, a DispatcherProvider value is passed through
                // FeatureUtils.requireProvided before it is handed to a constructor.
                FeatureUtils.requireProvided(ioDispatcher)
                val featureFlagsRepository = component.featureFlagsRepository.get() as AppConfigRepository
                val errorManager = component.errorManager.get() as ErrorManager
                BillingRepository(context, ioDispatcher, featureFlagsRepository, errorManager)
            }
            // The remote configuration repository combines the API, the safe call wrapper, both
            // preference helpers, the analytics helper, the error manager and the json codec.
            // Arguments go in the constructor's order, with the IO dispatcher fifth.
            11 -> {
                val api = component.api.get() as StepsApi
                val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                val sharedPreferencesHelper = component.sharedPreferencesHelper.get() as SharedPreferencesHelper
                val mixpanelHelper = component.mixpanelHelper.get() as MixpanelHelper
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                val preferencesHelper = component.preferencesHelper.get() as PreferencesHelper
                val errorManager = component.errorManager.get() as ErrorManager
                val json = component.json.get() as JsonCodec
                AppConfigRepository(
                    api,
                    safeApiCall,
                    sharedPreferencesHelper,
                    mixpanelHelper,
                    ioDispatcher,
                    preferencesHelper,
                    errorManager,
                    json
                )
            }
            // Builds the HTTP stack and returns the Retrofit implementation of StepsApi. Along the
            // way it configures an OkHttp client with a disk cache, dispatcher limits, timeouts,
            // an authenticator and interceptors, and installs that client as Glide's URL loader.
            // Nothing is shared between calls, so each run creates another client, cache object
            // and connection pool.
            12 -> {
                val okHttpFactory = component.okHttpFactory.get() as NetworkInterceptors
                val json = component.networkJson.get() as JsonCodec
                val cacheDir = okHttpFactory.application.cacheDir
                // The HTTP cache lives in an okhttp3 subdirectory of the application's cache
                // directory, which is created when it does not exist yet.
                val file = File(cacheDir, "okhttp3")
                if (!file.exists()) {
                    file.mkdirs()
                }
                // Maximum cache size in bytes: 209715200 = 200 × 1024 × 1024, that is 200 MiB.
                val cache = HttpCache(file, 209715200L)
                val builder = HttpClientBuilder()
                // Added as a network interceptor, Stetho sees each request and response as it goes
                // over the wire, after the application interceptors added further down.
                builder.networkInterceptors().add(StethoInterceptor())
                val dispatcher = RequestDispatcher()
                // The request limit is written while holding the dispatcher's monitor. Because the
                // dispatcher was just created, no calls are queued yet.
                synchronized(dispatcher) {
                    dispatcher.maxRequests = 100
                }
                // At most 100 requests run at once across all hosts and at most 20 to any single
                // host; further calls wait in the dispatcher's queue.
                dispatcher.maxRequestsPerHost = 20
                builder.dispatcher(dispatcher)
                // Connect, read and write each get 40 seconds.
                builder.connectTimeout(40L, TimeUnit.SECONDS)
                builder.readTimeout(40L, TimeUnit.SECONDS)
                builder.writeTimeout(40L, TimeUnit.SECONDS)
                // No idle connection is kept; a kept-alive one would expire after OkHttp's default
                // five minutes.
                builder.connectionPool(HttpConnectionPool(0, 5, TimeUnit.MINUTES))
                builder.cache(cache)
                // OkHttp asks the authenticator for a new request when a response demands
                // authentication, such as a 401; if it returns null, the 401 response is passed
                // back to the caller.
                builder.authenticator(okHttpFactory.tokenUpdateInterceptor)
                // Application interceptors run in the order they are added: the auth header
                // interceptor handles each request first, then the error interceptor, and
                // responses pass back through them in reverse. Swapping these two lines changes
                // whether the error interceptor sees the request with the header already set.
                builder.interceptors().add(okHttpFactory.authHeaderInterceptor)
                builder.interceptors().add(okHttpFactory.errorInterceptor)
                val client = builder.build()
                // The same client, with its cache, limits and interceptors, is handed to Glide so
                // that images loaded by GlideUrl travel through it.
                val loaderFactory = HttpUrlLoaderFactory(client)
                // Glide.get initialises Glide on first use, and registry.replace removes the
                // existing GlideUrl-to-InputStream loaders and registers this factory in their
                // place. Any exception is only logged, so the API is still built when Glide cannot
                // be set up.
                try {
                    Glide.get(okHttpFactory.application).registry.replace(GlideUrl::class.java, InputStream::class.java, loaderFactory)
                } catch (e: Exception) {
                    AppLog.e(e)
                }
                // Retrofit runs on the client built above, so every API call shares its cache,
                // limits, authenticator and interceptors.
                val retrofitBuilder = Retrofit.Builder()
                    .baseUrl(ApiUrl.of("https://api.mapapp.example/v1/"))
                    .client(client)
                // Bodies are converted by the kotlinx-serialization converter with the
                // application/json media type, over the networkJson codec, not the json codec that
                // other cases use.
                val contentType = "application/json".toMediaType()
                val retrofit = retrofitBuilder
                    .addConverterFactory(json.asConverterFactory(contentType))
                    .build()
                // Retrofit creates a runtime implementation of the StepsApi interface. That
                // object, not the client, is the result of this case.
                val api = retrofit.create(StepsApi::class.java)
                FeatureUtils.requireProvided(api)
                api
            }
            // Groups the application with the auth, token and response interceptors read from the
            // component. Case 12 reads its application, authenticator and interceptors from an
            // object of this type.
            13 -> {
                val application = ComponentUtils.application(component.applicationContextModule)
                val authInterceptor = component.authInterceptor.get() as HttpInterceptor
                val tokenUpdateInterceptor = component.tokenUpdateInterceptor.get() as TokenAuthenticator
                val responseInterceptor = component.responseInterceptor.get() as HttpInterceptor
                NetworkInterceptors(
                    application,
                    authInterceptor,
                    tokenUpdateInterceptor,
                    responseInterceptor
                )
            }
            // The header interceptor reads from the application and the shared preferences helper.
            // Case 35 builds SdkHeaderInterceptor from the same two inputs.
            14 -> {
                val application = ComponentUtils.application(component.applicationContextModule)
                val sharedPreferencesHelper = component.sharedPreferencesHelper.get() as SharedPreferencesHelper
                AuthHeaderInterceptor(application, sharedPreferencesHelper)
            }
            // Login state is stored in the SharedPreferences binding and encoded with the json
            // codec; case 44 builds on the same binding.
            15 -> {
                val sharedPreferences = component.sharedPreferences.get() as SharedPreferences
                val json = component.json.get() as JsonCodec
                LoginStatePreferences(sharedPreferences, json)
            }
            16 -> {
                val context = component.context.get() as Context
                // Opens the preferences file whose name comes from the resource also used by the
                // DataStore migration in case 2. Mode 0 is Context.MODE_PRIVATE.
                val sharedPreferences = context.getSharedPreferences(context.getString(2131886843), 0)
                FeatureUtils.requireProvided(sharedPreferences)
                sharedPreferences
            }
            // The authenticator gets the networkJson codec, as cases 12 and 19 do, rather than the
            // json codec used elsewhere.
            17 -> {
                val application = ComponentUtils.application(component.applicationContextModule)
                val sharedPreferencesHelper = component.sharedPreferencesHelper.get() as SharedPreferencesHelper
                val errorManager = component.errorManager.get() as ErrorManager
                val stringResourceProvider = component.stringResourceProvider.get() as StringResourceProvider
                val json = component.networkJson.get() as JsonCodec
                TokenAuthenticator(
                    application,
                    sharedPreferencesHelper,
                    errorManager,
                    stringResourceProvider,
                    json
                )
            }
            18 -> Logger2.create(MarkerLambda(13))
            19 -> {
                val errorManager = component.errorManager.get() as ErrorManager
                val json = component.networkJson.get() as JsonCodec
                // The error interceptor parses with networkJson and reports through the error
                // manager; case 12 adds an interceptor of this type to the OkHttp chain.
                ErrorInterceptor(errorManager, json)
            }
            20 -> {
                val errorManager = component.errorManager.get() as ErrorManager
                // The safe call wrapper depends only on the error manager, and almost every
                // repository below receives it next to the API.
                SafeApiCaller(errorManager)
            }
            // The user repository gathers the API, DAOs, preference helpers and other
            // repositories. The constructor order differs from the fetch order: preferencesHelper
            // comes before ioDispatcher, and the context sits between qaRepository and
            // categoriesDao.
            21 -> {
                val userDao = component.userDao.get() as MapDaoProvider
                val api = component.api.get() as StepsApi
                val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                val sharedPreferencesHelper = component.sharedPreferencesHelper.get() as SharedPreferencesHelper
                val attachmentRepository = component.attachmentRepository.get() as AttachmentRepository
                val qaRepository = component.qaRepository.get() as QaRepository
                val context = component.context.get() as Context
                val categoriesDao = component.categoriesDao.get() as CategoriesDao
                val contactsDao = component.contactsDao.get() as ContactsDao
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                val preferencesHelper = component.preferencesHelper.get() as PreferencesHelper
                UserRepositoryImpl(
                    userDao,
                    api,
                    safeApiCall,
                    sharedPreferencesHelper,
                    attachmentRepository,
                    qaRepository,
                    context,
                    categoriesDao,
                    contactsDao,
                    preferencesHelper,
                    ioDispatcher
                )
            }
            // Like cases 27, 33, 34, 40, 41 and 122, this asks the component's database provider
            // for the AtlyDatabase and returns one DAO from it. Elsewhere the userDao binding is
            // cast to MapDaoProvider, so getUserDao must return that type or those casts throw
            // ClassCastException.
            22 -> {
                val database = component.database.get() as AtlyDatabase
                val userDao = database.getUserDao()
                FeatureUtils.requireProvided(userDao)
                userDao
            }
            // Builds the Room database stored in the file named atly-room under the application
            // context; all DAO cases reach it through component.database.
            23 -> {
                val context = component.applicationContextModule.context
                FeatureUtils.requireProvided(context)
                val builder = Room.databaseBuilder(
                    context,
                    AtlyDatabase::class.java, "atly-room"
                )
                // Room applies this migration when the stored schema version matches its start
                // version. If the file is at a version no registered migration reaches, opening
                // fails, because no destructive fallback is set here.
                builder.addMigrations(AtlyQueries.migration)
                // build() returns Room's generated subclass, and the cast only narrows the static
                // type; every run of this case creates a new database object.
                builder.build() as AtlyDatabase
            }
            // The attachment upload repository combines network access, the DAO, the map
            // repository, the content resolver and the attachment processor that case 28 builds.
            24 -> {
                val api = component.api.get() as StepsApi
                val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                val userDao = component.userDao.get() as MapDaoProvider
                val mapRepository = component.mapRepository.get() as MapRepository
                val contentResolver = component.contentResolver()
                val sharedPreferencesHelper = component.sharedPreferencesHelper.get() as SharedPreferencesHelper
                val mediaStorageRepository = component.mediaStorageRepository.get() as AttachmentProcessor
                val errorManager = component.errorManager.get() as ErrorManager
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                AttachmentUploadRepository(
                    api,
                    safeApiCall,
                    userDao,
                    mapRepository,
                    contentResolver,
                    sharedPreferencesHelper,
                    mediaStorageRepository,
                    errorManager,
                    ioDispatcher
                )
            }
            // The map repository takes the maps-order repository, both preference helpers, the map
            // DAO and the error manager.
            25 -> {
                val api = component.api.get() as StepsApi
                val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                val mapsOrderRepository = component.mapsOrderRepository.get() as MapsOrderRepository
                val sharedPreferencesHelper = component.sharedPreferencesHelper.get() as SharedPreferencesHelper
                val preferencesHelper = component.preferencesHelper.get() as PreferencesHelper
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                val mapDao = component.mapDao.get() as MapDao
                val errorManager = component.errorManager.get() as ErrorManager
                // placeLookupResultProvider is passed as the component field itself, with no get()
                // call, unlike every other argument here; the json codec is fetched inline as the
                // last argument.
                MapRepositoryImpl(
                    api,
                    safeApiCall,
                    mapsOrderRepository,
                    sharedPreferencesHelper,
                    preferencesHelper,
                    ioDispatcher,
                    mapDao,
                    errorManager,
                    component.placeLookupResultProvider,
                    component.json.get() as JsonCodec
                )
            }
            // The map ordering repository needs only the context and the json codec; case 25 reads
            // it through component.mapsOrderRepository.
            26 -> {
                val context = component.context.get() as Context
                val json = component.json.get() as JsonCodec
                MapsOrderRepository(context, json)
            }
            // Returns the map DAO that cases 25, 39, 43 and 84 read through component.mapDao.
            27 -> {
                val database = component.database.get() as AtlyDatabase
                val mapDao = database.getMapDao()
                FeatureUtils.requireProvided(mapDao)
                mapDao
            }
            // A LocalMediaSource is constructed inline rather than fetched from the component, so
            // each AttachmentProcessor gets its own. VersionUtils, the content resolver and the
            // ErrorManager are each fetched twice, once for that source and once for the
            // processor.
            28 -> {
                val localMediaPageLoader = component.localMediaPageLoader.get() as LocalMediaQuery
                val versionUtils = component.versionUtils.get() as VersionUtils
                val contentResolver = component.contentResolver()
                val context = component.context.get() as Context
                val errorManager = component.errorManager.get() as ErrorManager
                val mediaCompressor = LocalMediaSource(versionUtils, contentResolver, context, errorManager)
                val contentResolver2 = component.contentResolver()
                val versionUtils2 = component.versionUtils.get() as VersionUtils
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                val fileManager = component.fileManager.get() as StorageDataSource
                val errorManager2 = component.errorManager.get() as ErrorManager
                AttachmentProcessor(
                    localMediaPageLoader,
                    mediaCompressor,
                    contentResolver2,
                    versionUtils2,
                    ioDispatcher,
                    fileManager,
                    errorManager2
                )
            }
            // The media query reads through the content resolver and takes VersionUtils and the
            // error manager; case 28 reads it as localMediaPageLoader.
            29 -> {
                val contentResolver = component.contentResolver()
                val versionUtils = component.versionUtils.get() as VersionUtils
                val errorManager = component.errorManager.get() as ErrorManager
                LocalMediaQuery(versionUtils, contentResolver, errorManager)
            }
            // Has no dependencies; cases 28, 29, 31 and 70 obtain their VersionUtils through
            // component.versionUtils.
            30 -> VersionUtils()
            // The storage data source combines VersionUtils, the content resolver, string
            // resources and the IO dispatcher; case 28 reads it as fileManager.
            31 -> {
                val versionUtils = component.versionUtils.get() as VersionUtils
                val contentResolver = component.contentResolver()
                val stringResourceProvider = component.stringResourceProvider.get() as StringResourceProvider
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                StorageDataSource(
                    versionUtils,
                    contentResolver,
                    stringResourceProvider,
                    ioDispatcher
                )
            }
            // AppStateStore is built from the context alone.
            32 -> {
                val context = component.context.get() as Context
                AppStateStore(context)
            }
            33 -> {
                val database = component.database.get() as AtlyDatabase
                val categoriesDao = database.getCategoriesDao()
                FeatureUtils.requireProvided(categoriesDao)
                categoriesDao
            }
            34 -> {
                val database = component.database.get() as AtlyDatabase
                val contactsDao = database.getContactsDao()
                FeatureUtils.requireProvided(contactsDao)
                contactsDao
            }
            35 -> {
                val application = ComponentUtils.application(component.applicationContextModule)
                val sharedPreferencesHelper = component.sharedPreferencesHelper.get() as SharedPreferencesHelper
                // Same inputs as case 14's AuthHeaderInterceptor: the application and the shared
                // preferences helper.
                SdkHeaderInterceptor(application, sharedPreferencesHelper)
            }
            // A new WorkerFactory is built on every call. It holds this provider, not the
            // component, together with the integer shown.
            36 -> WorkerFactory(this, 10)
            // The event repository reads the API with both preference helpers and the analytics
            // helper, and encodes with the json codec.
            37 -> {
                val api = component.api.get() as StepsApi
                val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                val preferencesHelper = component.preferencesHelper.get() as PreferencesHelper
                val sharedPreferencesHelper = component.sharedPreferencesHelper.get() as SharedPreferencesHelper
                val mixpanelHelper = component.mixpanelHelper.get() as MixpanelHelper
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                val json = component.json.get() as JsonCodec
                EventRepository(
                    api,
                    safeApiCall,
                    preferencesHelper,
                    sharedPreferencesHelper,
                    mixpanelHelper,
                    ioDispatcher,
                    json
                )
            }
            // WorkerFactory indices are not in id order: id 36 passes 10, id 38 passes 21, and ids
            // 52 and 53 pass 0 and 1. Across the thirty WorkerFactory cases, each index from 0 to
            // 29 appears exactly once.
            38 -> WorkerFactory(this, 21)
            // The place repository gets its DAOs in a different order from the fetch order:
            // placeDao is passed before pinCardDao.
            39 -> {
                val api = component.api.get() as StepsApi
                val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                val pinCardDao = component.pinCardDao.get() as PinCardDao
                val mapDao = component.mapDao.get() as MapDao
                val placeDao = component.placeDao.get() as PlaceDao
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                val errorManager = component.errorManager.get() as ErrorManager
                MapPlaceRepository(
                    api,
                    safeApiCall,
                    placeDao,
                    pinCardDao,
                    mapDao,
                    ioDispatcher,
                    errorManager
                )
            }
            40 -> {
                val database = component.database.get() as AtlyDatabase
                val pinCardDao = database.getPinCardDao()
                FeatureUtils.requireProvided(pinCardDao)
                pinCardDao
            }
            41 -> {
                val database = component.database.get() as AtlyDatabase
                val placeDao = database.getPlaceDao()
                FeatureUtils.requireProvided(placeDao)
                placeDao
            }
            // A new SettingsWorkerFactory is built on every call. It holds this provider with
            // the index shown.
            42 -> SettingsWorkerFactory(this, 1)
            // The app info repository joins the location-permission data source, the map DAO and
            // the json codec with the usual API, safe call, dispatcher and error manager.
            43 -> {
                val api = component.api.get() as StepsApi
                val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                val locationPermissionRepository =
                    component.locationPermissionRepository.get() as LocationPermissionDataSource
                val mapDao = component.mapDao.get() as MapDao
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                val errorManager = component.errorManager.get() as ErrorManager
                val json = component.json.get() as JsonCodec
                AppInfoRepository(
                    api,
                    safeApiCall,
                    locationPermissionRepository,
                    mapDao,
                    ioDispatcher,
                    errorManager,
                    json
                )
            }
            // Location preferences sit on the same SharedPreferences binding that case 15 uses,
            // with error reporting and the json codec.
            44 -> {
                val sharedPreferences = component.sharedPreferences.get() as SharedPreferences
                val errorManager = component.errorManager.get() as ErrorManager
                val json = component.json.get() as JsonCodec
                LocationPreferences(sharedPreferences, errorManager, json)
            }
            45 -> SettingsWorkerFactory(this, 2)
            // Needs only the API, the safe call wrapper and the IO dispatcher, like cases 113, 134
            // and 140.
            46 -> {
                val api = component.api.get() as StepsApi
                val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                ApiPostRepository(api, safeApiCall, ioDispatcher)
            }
            47 -> SettingsWorkerFactory(this, 3)
            // Unlike the other worker factories, this one takes no arguments, neither this
            // provider nor an index.
            48 -> PinAttachmentWorkerFactory()
            49 -> SettingsWorkerFactory(this, 4)
            50 -> SettingsWorkerFactory(this, 5)
            51 -> SettingsWorkerFactory(this, 6)
            52 -> WorkerFactory(this, 0)
            53 -> WorkerFactory(this, 1)
            // Like many tracker cases here, this takes the context plus the default dispatcher,
            // not the IO one.
            54 -> {
                val context = component.context.get() as Context
                val defaultDispatcher = DispatcherProvider.default
                FeatureUtils.requireProvided(defaultDispatcher)
                ExploreMapTracker(context, defaultDispatcher)
            }
            55 -> WorkerFactory(this, 2)
            56 -> WorkerFactory(this, 3)
            57 -> WorkerFactory(this, 4)
            // The category repository is one of the few repositories that takes both the IO and
            // the default dispatcher. It also takes the FirestoreSource type that case 59 builds.
            58 -> {
                val api = component.api.get() as StepsApi
                val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                val categoriesDao = component.categoriesDao.get() as CategoriesDao
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                val preferencesHelper = component.preferencesHelper.get() as PreferencesHelper
                val mixpanelHelper = component.mixpanelHelper.get() as MixpanelHelper
                val firestore = component.firestore.get() as FirestoreSource
                val defaultDispatcher = DispatcherProvider.default
                FeatureUtils.requireProvided(defaultDispatcher)
                val errorManager = component.errorManager.get() as ErrorManager
                ApiCategoryRepository(
                    api,
                    safeApiCall,
                    categoriesDao,
                    preferencesHelper,
                    mixpanelHelper,
                    ioDispatcher,
                    firestore,
                    defaultDispatcher,
                    errorManager
                )
            }
            // The Firestore source depends on the app session repository, the IO dispatcher, the
            // error manager and the json codec.
            59 -> {
                val appSessionRepository = component.appSessionRepository.get() as AppSessionRepository
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                val errorManager = component.errorManager.get() as ErrorManager
                val json = component.json.get() as JsonCodec
                FirestoreSource(appSessionRepository, ioDispatcher, errorManager, json)
            }
            60 -> WorkerFactory(this, 5)
            61 -> WorkerFactory(this, 6)
            62 -> WorkerFactory(this, 7)
            // Nothing is constructed here; the case returns whatever the component's provider58
            // yields.
            63 -> {
                val api = component.api.get() as StepsApi
                val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                component.provider58.get()
            }
            64 -> WorkerFactory(this, 8)
            // Wraps the context from component.context, not from the application context module.
            65 -> {
                val context = component.context.get() as Context
                ContextProvider(context)
            }
            66 -> WorkerFactory(this, 9)
            67 -> WorkerFactory(this, 11)
            68 -> WorkerFactory(this, 12)
            69 -> WorkerFactory(this, 13)
            // The notification helper is the only case here that reads component.workManager, a
            // value of the type case 72 returns.
            70 -> {
                val context = component.applicationContextModule.context
                FeatureUtils.requireProvided(context)
                val versionUtils = component.versionUtils.get() as VersionUtils
                val mixpanelHelper = component.mixpanelHelper.get() as MixpanelHelper
                val notificationsEvents = component.notificationsEvents.get() as NotificationsEvents
                val errorManager = component.errorManager.get() as ErrorManager
                val workManager = component.workManager.get() as WorkScheduler
                val json = component.json.get() as JsonCodec
                NotificationHelper(
                    context,
                    versionUtils,
                    mixpanelHelper,
                    notificationsEvents,
                    errorManager,
                    workManager,
                    json
                )
            }
            // The follow tracker has the same constructor shape as cases 54 and 96: context, then
            // the default dispatcher.
            71 -> {
                val context = component.context.get() as Context
                val defaultDispatcher = DispatcherProvider.default
                FeatureUtils.requireProvided(defaultDispatcher)
                FollowTracker(context, defaultDispatcher)
            }
            // WorkManagerImpl.getInstance(context) returns the library's process-wide instance, so
            // unlike most cases this id hands back the same object on each call.
            72 -> {
                val context = component.context.get() as Context
                val workManager = WorkSchedulerImpl.getInstance(context)
                FeatureUtils.requireProvided(workManager)
                workManager
            }
            73 -> WorkerFactory(this, 14)
            74 -> WorkerFactory(this, 15)
            75 -> WorkerFactory(this, 16)
            76 -> WorkerFactory(this, 17)
            77 -> WorkerFactory(this, 18)
            78 -> WorkerFactory(this, 19)
            79 -> WorkerFactory(this, 20)
            80 -> WorkerFactory(this, 22)
            // Combines the pin-card and place DAOs with the API and the IO dispatcher; the DAO
            // types match cases 40 and 41.
            81 -> {
                val api = component.api.get() as StepsApi
                val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                val pinCardDao = component.pinCardDao.get() as PinCardDao
                val placeDao = component.placeDao.get() as PlaceDao
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                val errorManager = component.errorManager.get() as ErrorManager
                MapPinCardRepository(api, safeApiCall, pinCardDao, placeDao, ioDispatcher, errorManager)
            }
            82 -> WorkerFactory(this, 23)
            83 -> WorkerFactory(this, 24)
            // Combines the API, the safe call wrapper and the map DAO. The error manager is passed
            // last even though it is fetched before the dispatcher.
            84 -> {
                val api = component.api.get() as StepsApi
                val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                val mapDao = component.mapDao.get() as MapDao
                val errorManager = component.errorManager.get() as ErrorManager
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                ApiCallRepository(api, safeApiCall, mapDao, ioDispatcher, errorManager)
            }
            85 -> WorkerFactory(this, 25)
            86 -> WorkerFactory(this, 26)
            // The location manager's argument order matches the fetch order; cases 104 and 121
            // read it through component.locationManager.
            87 -> {
                val context = component.context.get() as Context
                val locationPermissionRepository =
                    component.locationPermissionRepository.get() as LocationPermissionDataSource
                val preferencesHelper = component.preferencesHelper.get() as PreferencesHelper
                val errorManager = component.errorManager.get() as ErrorManager
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                LocationManager(context, locationPermissionRepository, preferencesHelper, errorManager, ioDispatcher)
            }
            88 -> WorkerFactory(this, 27)
            89 -> WorkerFactory(this, 28)
            90 -> WorkerFactory(this, 29)
            // Builds the media disk cache in an exoplayer subdirectory of the context's cache
            // directory, indexed by a database in the application context.
            91 -> {
                val context = component.context.get() as Context
                val cacheDir = context.cacheDir
                val file = File(cacheDir, "exoplayer")
                // NoOpCacheEvictor removes nothing, so the cache keeps every span written to it
                // regardless of size.
                val evictor = CacheEvictor()
                val applicationContext = context.applicationContext
                // The media database (exoplayer_internal.db, version 1) in the application's
                // context.
                val databaseProvider = StandaloneDatabaseProvider(applicationContext)
                // The media3 SimpleCache locks its directory. Building a second SimpleCache on the
                // same folder while the first is unreleased throws IllegalStateException, so this
                // case may run at most once per process unless the earlier cache is released.
                SimpleMediaCache(file, evictor, databaseProvider)
            }
            // The media cache is read through a file data source, and misses are fetched through
            // the HTTP upstream factory. The cache itself comes from the mediaCache provider, not
            // from case 91 directly.
            92 -> {
                val cache = component.mediaCache.get() as MediaCache
                val upstreamFactory = DefaultHttpDataSource.Factory()
                // Allows the HTTP source to follow redirects between http and https; without it,
                // such a redirect fails the load.
                upstreamFactory.setAllowCrossProtocolRedirects(true)
                val cacheFactory = CacheDataSource.Factory()
                // Spans already in the cache are read from disk through FileDataSource, and
                // anything missing is requested through the upstream HTTP factory set two lines
                // below.
                cacheFactory.setCacheReadDataSourceFactory(FileDataSource.Factory())
                cacheFactory.setCache(cache)
                cacheFactory.setUpstreamDataSourceFactory(upstreamFactory)
                cacheFactory.setFlags(2)
                // The factory is returned, not a data source; every source it creates shares the
                // single cache object fetched above.
                cacheFactory
            }
            93 -> SettingsWorkerFactory(this, 0)
            // Needs no dependencies; a new FragmentTransactions is returned on every call.
            94 -> FragmentTransactions()
            // The UI error mapper reads the ErrorEventTracker type that case 96 builds, along with
            // string resources and the error manager.
            95 -> {
                val stringResourceProvider = component.stringResourceProvider.get() as StringResourceProvider
                val errorEvent = component.errorEvent.get() as ErrorEventTracker
                val errorManager = component.errorManager.get() as ErrorManager
                UiErrorImpl(
                    stringResourceProvider,
                    errorEvent,
                    errorManager
                )
            }
            96 -> {
                val context = component.context.get() as Context
                val defaultDispatcher = DispatcherProvider.default
                FeatureUtils.requireProvided(defaultDispatcher)
                ErrorEventTracker(context, defaultDispatcher)
            }
            // The credential login helper takes only string resources and the IO dispatcher.
            97 -> {
                val stringResourceProvider = component.stringResourceProvider.get() as StringResourceProvider
                val ioDispatcher = DispatcherProvider.io
                FeatureUtils.requireProvided(ioDispatcher)
                CredentialLoginHelper(stringResourceProvider, ioDispatcher)
            }
            // LocationRepositoryImpl takes no arguments, so every call gives an independent
            // instance.
            98 -> LocationRepositoryImpl()
            // The main dispatcher comes from ComponentUtils, not DispatcherProvider, and is not
            // passed through requireProvided. Cases 100 to 102 read this renderer as
            // markerViewToBitmapConverter.
            99 -> {
                val mainDispatcher = ComponentUtils.mainDispatcher()
                ViewBitmapRenderer(mainDispatcher)
            }
            else -> throw AssertionError(switchId)
        }
    }

    /**
     * Routes by hundreds: 0 goes to create2, 1 goes to the cases below, and anything else is
     * rejected. For example, 105 builds ShareIntentHelper, 42 builds SettingsWorkerFactory(this,
     * 1) through create2, and 250 throws AssertionError(250).
     */
    override fun get(): Any {
        // Integer division truncates toward zero: 105 / 100 = 1, 42 / 100 = 0 and -5 / 100 = 0, so
        // a small negative id goes to create2 and ends in its AssertionError.
        val hundreds = switchId / 100
        if (hundreds != 0) {
            // Ids of 200 or more, and ids of -100 or less, give a hundreds value other than 0 or 1
            // and are rejected here.
            if (hundreds != 1) {
                throw AssertionError(switchId)
            }
            // Ids from 142 to 199 pass the hundreds check but have no case, so they reach the else
            // below.
            return when (switchId) {
                // The marker controller combines the default and main dispatchers with three
                // marker helpers read from the component, of the types that cases 99, 101 and 102
                // build.
                100 -> {
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    val mainDispatcher = ComponentUtils.mainDispatcher()
                    val markerViewToBitmapConverter =
                        component.markerViewToBitmapConverter.get() as ViewBitmapRenderer
                    val featureWithStyleMarkerManager =
                        component.featureWithStyleMarkerManager.get() as MarkerBuilder
                    val categorySavedFeaturesManager =
                        component.categorySavedFeaturesManager.get() as BubbleRenderer
                    FeatureMarkerController(
                        defaultDispatcher,
                        mainDispatcher,
                        markerViewToBitmapConverter,
                        featureWithStyleMarkerManager,
                        categorySavedFeaturesManager
                    )
                }
                // MarkerBuilder and case 102's BubbleRenderer take the same five arguments in the
                // same order, including the same converter binding.
                101 -> {
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    val mainDispatcher = ComponentUtils.mainDispatcher()
                    val ioDispatcher = DispatcherProvider.io
                    FeatureUtils.requireProvided(ioDispatcher)
                    val markerViewToBitmapConverter =
                        component.markerViewToBitmapConverter.get() as ViewBitmapRenderer
                    val errorManager = component.errorManager.get() as ErrorManager
                    MarkerBuilder(
                        defaultDispatcher,
                        mainDispatcher,
                        ioDispatcher,
                        markerViewToBitmapConverter,
                        errorManager
                    )
                }
                102 -> {
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    val mainDispatcher = ComponentUtils.mainDispatcher()
                    val ioDispatcher = DispatcherProvider.io
                    FeatureUtils.requireProvided(ioDispatcher)
                    val markerViewToBitmapConverter =
                        component.markerViewToBitmapConverter.get() as ViewBitmapRenderer
                    val errorManager = component.errorManager.get() as ErrorManager
                    BubbleRenderer(
                        defaultDispatcher,
                        mainDispatcher,
                        ioDispatcher,
                        markerViewToBitmapConverter,
                        errorManager
                    )
                }
                // Built from the context alone; a new file store is returned on every call.
                103 -> {
                    val context = component.context.get() as Context
                    AppFileStore(context)
                }
                // Wraps the LocationManager binding of the type case 87 builds, so permission
                // checks go through that manager.
                104 -> {
                    val locationManager = component.locationManager.get() as LocationManager
                    ForegroundLocationPermission(locationManager)
                }
                // Takes the context from the application context module, together with the content
                // resolver and the error manager.
                105 -> {
                    val context = component.applicationContextModule.context
                    FeatureUtils.requireProvided(context)
                    val contentResolver = component.contentResolver()
                    val errorManager = component.errorManager.get() as ErrorManager
                    ShareIntentHelper(context, contentResolver, errorManager)
                }
                // The share helper runs on the default dispatcher and reports through the error
                // manager.
                106 -> {
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    val errorManager = component.errorManager.get() as ErrorManager
                    ShareCeliacHelper(defaultDispatcher, errorManager)
                }
                107 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    UserEventTracker(context, defaultDispatcher)
                }
                108 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    MapEventTracker(context, defaultDispatcher)
                }
                109 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    AnalyticsTracker(context, defaultDispatcher)
                }
                // The only dependency is the preferences helper, from which the map to open is
                // resolved.
                110 -> {
                    val preferencesHelper = component.preferencesHelper.get() as PreferencesHelper
                    OpeningMapResolver(preferencesHelper)
                }
                // Unlike most trackers here, the argument order is flags repository, dispatcher,
                // context; cases 116 and 124 follow the same order.
                111 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    val featureFlagsRepository = component.featureFlagsRepository.get() as AppConfigRepository
                    RemoteFlagsTracker(featureFlagsRepository, defaultDispatcher, context)
                }
                112 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    EventTracker(context, defaultDispatcher)
                }
                // Bundles the API, the safe call wrapper and the IO dispatcher into a single
                // object.
                113 -> {
                    val stepsApi = component.api.get() as StepsApi
                    val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                    val ioDispatcher = DispatcherProvider.io
                    FeatureUtils.requireProvided(ioDispatcher)
                    ApiDependencies(stepsApi, safeApiCall, ioDispatcher)
                }
                // The session manager takes both the database and a DAO from it, plus the
                // paymentInApp binding cast to BillingRepository, the type case 10 builds.
                114 -> {
                    val context = component.context.get() as Context
                    val api = component.api.get() as StepsApi
                    val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                    val database = component.database.get() as AtlyDatabase
                    val userDao = component.userDao.get() as MapDaoProvider
                    val sharedPreferencesHelper = component.sharedPreferencesHelper.get() as SharedPreferencesHelper
                    val paymentInApp = component.paymentInApp.get() as BillingRepository
                    val mixpanelHelper = component.mixpanelHelper.get() as MixpanelHelper
                    val ioDispatcher = DispatcherProvider.io
                    FeatureUtils.requireProvided(ioDispatcher)
                    val preferencesHelper = component.preferencesHelper.get() as PreferencesHelper
                    val errorManager = component.errorManager.get() as ErrorManager
                    UserSessionManager(
                        context,
                        api,
                        safeApiCall,
                        database,
                        userDao,
                        sharedPreferencesHelper,
                        paymentInApp,
                        mixpanelHelper,
                        ioDispatcher,
                        preferencesHelper,
                        errorManager
                    )
                }
                // AppContextTracker is built from the context alone, without a dispatcher.
                115 -> {
                    val context = component.context.get() as Context
                    AppContextTracker(context)
                }
                116 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    val featureFlagsRepository = component.featureFlagsRepository.get() as AppConfigRepository
                    SignupTracker(featureFlagsRepository, defaultDispatcher, context)
                }
                117 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    MapAnalyticsTracker(context, defaultDispatcher)
                }
                118 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    MenuTracker(context, defaultDispatcher)
                }
                119 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    SessionTracker(context, defaultDispatcher)
                }
                120 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    ScopedEventTracker(context, defaultDispatcher)
                }
                // The search repository reads the SearchDao type that case 122 returns, plus two
                // other DAOs and the location manager.
                121 -> {
                    val api = component.api.get() as StepsApi
                    val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                    val searchDao = component.searchDao.get() as SearchDao
                    val pinCardDao = component.pinCardDao.get() as PinCardDao
                    val categoriesDao = component.categoriesDao.get() as CategoriesDao
                    val ioDispatcher = DispatcherProvider.io
                    FeatureUtils.requireProvided(ioDispatcher)
                    val locationManager = component.locationManager.get() as LocationManager
                    SearchRepository(
                        api,
                        safeApiCall,
                        searchDao,
                        pinCardDao,
                        categoriesDao,
                        ioDispatcher,
                        locationManager
                    )
                }
                122 -> {
                    val database = component.database.get() as AtlyDatabase
                    val searchDao = database.getSearchDao()
                    FeatureUtils.requireProvided(searchDao)
                    searchDao
                }
                123 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    EventTracker2(context, defaultDispatcher)
                }
                124 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    val featureFlagsRepository = component.featureFlagsRepository.get() as AppConfigRepository
                    FeatureFlagGate(featureFlagsRepository, defaultDispatcher, context)
                }
                125 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    DefaultAnalyticsTracker(context, defaultDispatcher)
                }
                126 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    AnalyticsContextTracker(context, defaultDispatcher)
                }
                // Contacts are passed with contactsDao before importContacts, the reverse of the
                // fetch order; both dispatchers are passed, IO first.
                127 -> {
                    val stepsApi = component.api.get() as StepsApi
                    val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                    val importContacts = component.importContacts.get() as ImportContacts
                    val contactsDao = component.contactsDao.get() as ContactsDao
                    val ioDispatcher = DispatcherProvider.io
                    FeatureUtils.requireProvided(ioDispatcher)
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    val errorManager = component.errorManager.get() as ErrorManager
                    ContactsSyncRepository(
                        stepsApi,
                        safeApiCall,
                        contactsDao,
                        importContacts,
                        ioDispatcher,
                        defaultDispatcher,
                        errorManager
                    )
                }
                // Builds the ImportContacts implementation that case 127 reads through
                // component.importContacts.
                128 -> {
                    val context = component.context.get() as Context
                    val errorManager = component.errorManager.get() as ErrorManager
                    ImportContactsImpl(context, errorManager)
                }
                // Cases 129 to 132 have the same shape: context, then default dispatcher, each
                // building a different receiver type.
                129 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    DispatchingReceiver(context, defaultDispatcher)
                }
                130 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    DispatchingReceiver2(context, defaultDispatcher)
                }
                131 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    DispatchingReceiverAlt(context, defaultDispatcher)
                }
                132 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    DispatchingReceiverAlt2(context, defaultDispatcher)
                }
                // Reads the context from the application context module, as case 9 does for
                // StringResourceProvider.
                133 -> {
                    val context = component.applicationContextModule.context
                    FeatureUtils.requireProvided(context)
                    StringArrayResourceProvider(context)
                }
                134 -> {
                    val api = component.api.get() as StepsApi
                    val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                    val ioDispatcher = DispatcherProvider.io
                    FeatureUtils.requireProvided(ioDispatcher)
                    HandleActivityRepository(api, safeApiCall, ioDispatcher)
                }
                // The welcome video storage depends only on the IO dispatcher.
                135 -> {
                    val ioDispatcher = DispatcherProvider.io
                    FeatureUtils.requireProvided(ioDispatcher)
                    WelcomeVideoStorage(ioDispatcher)
                }
                136 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    MapEventReceiver(context, defaultDispatcher)
                }
                // Same constructor shape as the other receivers and trackers: context, then
                // default dispatcher.
                137 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    BaseEventReceiver(context, defaultDispatcher)
                }
                138 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    AnalyticsDispatcher(context, defaultDispatcher)
                }
                139 -> {
                    val context = component.context.get() as Context
                    val defaultDispatcher = DispatcherProvider.default
                    FeatureUtils.requireProvided(defaultDispatcher)
                    AnalyticsFlusher(context, defaultDispatcher)
                }
                140 -> {
                    val api = component.api.get() as StepsApi
                    val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                    val ioDispatcher = DispatcherProvider.io
                    FeatureUtils.requireProvided(ioDispatcher)
                    ApiDataSource(api, safeApiCall, ioDispatcher)
                }
                // The data source wraps the MapRepository binding together with the API, the safe
                // call wrapper and the IO dispatcher.
                141 -> {
                    val api = component.api.get() as StepsApi
                    val safeApiCall = component.safeApiCall.get() as SafeApiCaller
                    val mapRepository = component.mapRepository.get() as MapRepository
                    val ioDispatcher = DispatcherProvider.io
                    FeatureUtils.requireProvided(ioDispatcher)
                    MapDataSource(
                        api,
                        safeApiCall,
                        mapRepository,
                        ioDispatcher
                    )
                }
                else -> throw AssertionError(switchId)
            }
        }
        // Reached when hundreds is 0, which covers ids 0 to 99 and negative ids above -100.
        return create2()
    }
}
