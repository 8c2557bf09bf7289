/*
 * Sets up the process-wide SDKs and shared registries when the application process starts.
 * attachBaseContext touches two static holders, and then onCreate starts Firebase and creates the
 * Branch singleton once under a class lock. It takes one tracking id from the cached user or the
 * Mixpanel distinct id, and that id feeds Branch identity and metadata, RevenueCat and its
 * attributes. onCreate then registers the lifecycle observer, plants a log tree, starts AppsFlyer,
 * Mapbox and Facebook, and fills the emoji registry and its matching regex under the registry's
 * lock. The lateinit fields must be assigned before onCreate reads them.
 */
package com.steps.app.steps.v3

import analytics.MixpanelHelper
import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.W_2
import callbacks.CompletionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.mapbox.common.HttpServiceFactory
import com.mapbox.common.MapboxOptions
import com.mapbox.maps.TileStoreUsageMode
import com.mapbox.maps.mapsOptions
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import compat.CompatDelegate
import androidx.work.Configuration
import androidx.work.WorkerFactory
import config.ConfigStore
import deeplink.BranchLogLevel
import deeplink.BranchSdk
import deeplink.BranchUtils
import app.di2.ActivityCallbacks
import app.di2.AppLifecycleObserver
import app.di2.BaseApplication
import emoji.EmojiRegistry
import app.billing.BillingRepository
import emojiset.EmojiSetProvider
import com.google.firebase.FirebaseApp
import logging.AppLog
import logs.LogTree
import models.AppSessionRepository
import models.UserRepository
import app.auth2.SdkHeaderInterceptor
import app.repository.UserRepositoryImpl
import tracking.MixpanelTracker
import widget.TintSupport
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Application entry point.
 * Initializes Firebase, Branch, logging, AppsFlyer, RevenueCat,
 * Mapbox, the Facebook SDK and the emoji set.
 */
open class StepApp : BaseApplication(), Configuration.Provider, ActivityCallbacks {
    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     * onCreate reads userRepository, mixpanelHelper and mapboxInterceptor, and
     * getWorkManagerConfiguration reads workerFactory.
     */
    lateinit var userRepository: UserRepository
    lateinit var mixpanelHelper: MixpanelHelper
    lateinit var mapboxInterceptor: SdkHeaderInterceptor
    lateinit var analyticsConfig: ConfigStore
    lateinit var appSessionRepository: AppSessionRepository
    lateinit var paymentInApp: BillingRepository
    lateinit var workerFactory: WorkerFactory
    /**
     * Built once over this application on the first read of value, so both registrations in
     * onCreate receive the same observer instance.
     */
    val appLifecycleObserver: Lazy<AppLifecycleObserver> = lazy { AppLifecycleObserver(this) }

    final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Reading these fields only forces their classes to initialise
        val delegateDefaults = CompatDelegate.defaults
        val tintMode = TintSupport.mode
    }

    final override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)

        // Locking on the BranchSdk class and then checking instance inside the lock means only one
        // caller creates the singleton. The getInstance calls below run only after this block.
        synchronized(BranchSdk::class.java) {
            if (BranchSdk.instance == null) {
                if (BranchUtils.isDebugEnabled(this)) {
                    BranchUtils.logLevel = BranchLogLevel.DEBUG
                    BranchUtils.loggingEnabled = true
                    val sdkMessage = BranchSdk.sdkMessage
                    if (sdkMessage.isNotEmpty()) {
                        Log.i("BranchSDK", sdkMessage)
                    }
                }
                // When deferInit is true it is also copied into deferInit. When it is false, that
                // flag keeps whatever value it already had.
                val deferInit = BranchUtils.shouldDeferInitForPluginRuntime(this)
                BranchUtils.log("deferInitForPluginRuntime $deferInit")
                BranchSdk.deferInitForPluginRuntime = deferInit
                if (deferInit) {
                    BranchSdk.deferInit = deferInit
                }
                // Both config sources are loaded before the API URL and key are read and the
                // instance is created.
                BranchUtils.loadJsonConfig(this)
                BranchUtils.loadManifestConfig(this)
                BranchUtils.apiUrl = BranchUtils.readApiUrl(this)
                val branchInstance = BranchSdk.create(this, BranchUtils.readBranchKey(this))
                BranchSdk.instance = branchInstance
                BranchUtils.applyConfig(branchInstance, this)
            }
        }

        val currentUser = (userRepository as UserRepositoryImpl).getCachedUser()
        // The cached user's id takes priority, and the Mixpanel distinct id is used when there is
        // no cached user. trackingId can still be null.
        val trackingId = currentUser?.id ?: (mixpanelHelper as MixpanelTracker).getDistinctId2()
        val branch = BranchSdk.getInstance()
        if (trackingId != null) {
            val prefs = branch.prefs
            // Identity is written only when it differs from the stored bnc_identity, so a relaunch
            // with the same id writes nothing. A null trackingId skips this step.
            if (trackingId != prefs.getString("bnc_identity")) {
                BranchSdk.identity = trackingId
                prefs.setString("bnc_identity", trackingId)
            }
        }
        // The metadata is set even when trackingId is null.
        BranchSdk.getInstance().setRequestMetadata("\$mixpanel_distinct_id", trackingId)

        // The first value access builds the observer over this application.
        W_2.k0.Y.b(appLifecycleObserver.value)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver.value)

        val logTree = LogTree(0)
        require(logTree !== AppLog.forest) { "Cannot plant Timber into itself." }
        synchronized(AppLog.trees) {
            AppLog.trees.add(logTree)
            // treeArray is rebuilt inside the same lock as the add, so the array always matches
            // the list.
            AppLog.treeArray = AppLog.trees.toTypedArray()
        }

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this)

        // Repeats the same lookup used for trackingId. This value becomes RevenueCat's app user
        // id, its Mixpanel distinct id and its branchId attribute.
        val distinctId = (userRepository as UserRepositoryImpl).getCachedUser()?.id ?: (mixpanelHelper as MixpanelTracker).getDistinctId2()

        Purchases.logLevel = LogLevel.DEBUG

        PurchasesConfiguration.Builder(this, "YOUR_REVENUECAT_API_KEY")
            .appUserID(distinctId)
            .build()
            .let { Purchases.configure(it) }

        // These calls read sharedInstance, so they must come after Purchases.configure above.
        Purchases.sharedInstance.setMixpanelDistinctID(distinctId)
        Purchases.sharedInstance.setAttributes(mapOf("\$branchId" to distinctId))
        Purchases.sharedInstance.collectDeviceIdentifiers()

        FirebaseAnalytics.getInstance(this).appInstanceId.addOnCompleteListener(CompletionListener(18))

        MapboxOptions.accessToken = "YOUR_MAPBOX_ACCESS_TOKEN"
        MapboxOptions.mapsOptions.tileStoreUsageMode = TileStoreUsageMode.READ_ONLY
        // Every Mapbox HTTP request passes through the injected interceptor installed here.
        HttpServiceFactory.setHttpServiceInterceptor(mapboxInterceptor)

        // Automatic app-event logging is turned off before the SDK is fully initialised.
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.fullyInitialize()

        val emojiProvider = EmojiSetProvider()
        // Categories, provider, map and regex are all replaced while this lock is held, so no
        // reader holding the same lock sees a half-built registry.
        val emojiLock = EmojiRegistry.lockHolder.lock as ReentrantLock
        emojiLock.withLock {
            EmojiRegistry.categories = emojiProvider.categories
            EmojiRegistry.provider = emojiProvider
            val emojiMap = EmojiRegistry.emojiMap
            // Cleared first so that entries from an earlier provider do not remain. A repeated
            // unicode overwrites the earlier entry.
            emojiMap.clear()
            val unicodes = ArrayList<String>(3000)
            emojiProvider.categories
            // Reads categories 0 to 7, so the provider must expose at least 8 categories or
            // indexing throws.
            for (categoryIndex in 0 until 8) {
                val emojis = emojiProvider.categories[categoryIndex].emojis
                for (emojiIndex in 0 until emojis.size) {
                    val emoji = emojis[emojiIndex]
                    val unicode = emoji.unicode
                    val variants = emoji.variants
                    emojiMap[unicode] = emoji
                    unicodes.add(unicode)
                    // Variants become keys in their own right, so a variant sequence is found and
                    // matched just like its base emoji.
                    for (variantIndex in 0 until variants.size) {
                        val variant = variants[variantIndex]
                        val variantUnicode = variant.unicode
                        emojiMap[variantUnicode] = variant
                        unicodes.add(variantUnicode)
                    }
                }
            }
            // Throws IllegalArgumentException when every category is empty, because the pattern
            // built below would then be empty.
            require(unicodes.isNotEmpty()) { "Your EmojiProvider must at least have one category with at least one emoji." }
            // Longer sequences first so the alternation prefers them over their prefixes
            unicodes.sortWith(compareByDescending { it.length })
            val patternBuilder = StringBuilder(12000)
            // Each escaped unicode is followed by '|'. For example, A and B produce \QA\E|\QB\E|
            // before the trailing bar is removed.
            for (index in 0 until unicodes.size) {
                patternBuilder.append(Regex.escape(unicodes[index]))
                patternBuilder.append('|')
            }
            // Deleting the last character removes only the trailing '|', which leaves \QA\E|\QB\E
            // in the example.
            val pattern = patternBuilder.deleteCharAt(patternBuilder.length - 1).toString()
            EmojiRegistry.emojiRegex = Regex(pattern, RegexOption.IGNORE_CASE)
        }
    }

    /**
     * WorkManager builds every worker through the factory BaseApplication registered.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
