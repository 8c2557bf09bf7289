/*
 * Bootstraps the application under Hilt. A component manager builds the app-wide graph on demand.
 * On the first onCreate, five services and a map of 38 worker providers are pulled from that graph
 * and stored on the StepApp subclass. attachBaseContext runs the MultiDex install step before
 * onCreate, unless the VM reports native support. Injection is guarded by a flag so it happens
 * once, and it runs before super.onCreate().
 */
package app.di2;

import analytics.MixpanelHelper;
import app.auth2.SdkHeaderInterceptor;
import app.billing.BillingRepository;
import app.steps.core.PostActionHandler;
import models.AppSessionRepository;
import models.UserRepository;
import w7.v_2;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.hilt.work.HiltWorkerFactory;

import com.google.common.collect.ImmutableMap;
import com.steps.app.steps.v3.StepApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.io.File;
import java.util.HashSet;

/**
 * Subclasses must be StepApp: onCreate casts this to StepApp and would throw ClassCastException
 * for any other subclass.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Created together with the application; every call to generatedComponent() delegates to it,
     * and onCreate reads the same component through it.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new PostActionHandler(this, 12));
    /**
     * Set on the first onCreate so the field assignments and the worker map are built only once,
     * even if onCreate runs again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager; Hilt-generated code and entry points reach the app graph
        // through this method.
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;

            // Inject the application's fields from the generated component.
            ApplicationComponent injector = (ApplicationComponent) componentManager.generatedComponent();
            StepApp app = (StepApp) this;
            // The same component object is viewed as AppComponent2 to reach its provider fields;
            // this cast throws ClassCastException if the generated component is not that type.
            AppComponent2 component = (AppComponent2) injector;
            // Each provider's get() supplies the instance stored on the app; whether it is shared
            // is decided by the provider's scope, not here.
            app.appSessionRepository = (AppSessionRepository) component.appSessionRepositoryProvider.get();
            app.mapboxInterceptor = (SdkHeaderInterceptor) component.sdkHeaderInterceptorProvider.get();
            app.userRepository = (UserRepository) component.userRepositoryProvider.get();
            app.mixpanelHelper = (MixpanelHelper) component.mixpanelHelperProvider.get();
            app.paymentInApp = (BillingRepository) component.emojiCompatConfigProvider.get();

            // Worker factories keyed by worker class name.
            v_2.b(38, "expectedSize");
            // The expected size matches the 38 entries added below; adding or removing a worker
            // should keep the two in step, though a mismatch only affects preallocation.
            ImmutableMap.Builder workerFactories = ImmutableMap.builderWithExpectedSize(38);
            // Keys must be fully qualified worker class names, because HiltWorkerFactory looks
            // factories up by the class name it is asked for; a mistyped key means that worker is
            // not created through these providers.
            workerFactories.put("com.steps.app.steps.v3.data.worker.BranchIoEventWorker", component.branchIoEventWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.ChangeHighlightWorker", component.changeHighlightWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.ClaimAskAroundWorker", component.claimAskAroundWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.CreatePostWorker", component.createPostWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.DeleteStepWorker", component.deleteStepWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.DownloadPinAttachmentsWorker", component.downloadPinAttachmentsWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.EditMapImageWorker", component.editMapImageWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.EditMapPrivacyWorker", component.editMapPrivacyWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.EditMapSettingsWorker", component.editMapSettingsWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.EditPlaceTagsWorker", component.editPlaceTagsWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.EditUserWorker", component.editUserWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.EventWorker", component.eventWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.FeedbackWorker", component.feedbackWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.FetchCategoriesWorker", component.fetchCategoriesWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.FirstSessionWorker", component.firstSessionWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.FollowUserWorker", component.followUserWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.HandleActivityWorker", component.handleActivityWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.JoinMapWorker", component.joinMapWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.LeaveMapWorker", component.leaveMapWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.MapTrackEventWorker", component.mapTrackEventWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.NotificationKeepAliveWorker", component.notificationKeepAliveWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.NotificationWorker", component.notificationWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.OnNewTokenFirebaseWorker", component.onNewTokenFirebaseWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.OpenMapEventWorker", component.openMapEventWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.OpenNotificationEventWorker", component.openNotificationEventWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.PostStartWorker", component.postStartWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.RecommendationsWorker", component.recommendationsWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.RemovePostWorker", component.removePostWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.ReportWorker", component.reportWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.SaveLocationWorker", component.saveLocationWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.StepEventWorker", component.stepEventWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.TagCreateAndAddWorker", component.tagCreateAndAddWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.TrackActivityOpenWorker", component.trackActivityOpenWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.TrackLocationWorker", component.trackLocationWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.UpdateTagsNewWorker", component.updateTagsNewWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.UpdateUserPhotoWorker", component.updateUserPhotoWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.VideoPreloadWorker", component.videoPreloadWorkerProvider);
            workerFactories.put("com.steps.app.steps.v3.data.worker.WelcomeMessageSettingsWorker", component.welcomeMessageSettingsWorkerProvider);
            // buildOrThrow throws IllegalArgumentException if any key was added twice, so a
            // duplicated worker name fails app startup here.
            ImmutableMap workerFactoryMap = workerFactories.buildOrThrow();
            // HiltWorkerFactory looks up the provider by worker class name and calls it only when
            // that worker is created, so no worker dependencies are built at this point.
            app.workerFactory = new HiltWorkerFactory(workerFactoryMap);
        }
        // Runs after injection so the fields are already assigned when Application.onCreate
        // proceeds; on a repeated call only this line runs.
        super.onCreate();
    }

    /**
     * install Secondary Dexes
     */
    @Override
    public void attachBaseContext(Context context) {
        // The base context must be attached first, because getApplicationInfo() below reads
        // through it.
        super.attachBaseContext(context);
        // Loads the MultiDex class before installing.
        HashSet installedApks = R3.a_2.a;
        Log.i("MultiDex", "Installing application");
        // When this flag is true, the VM loads secondary dex files itself, as the log states, so
        // nothing is installed and the method ends after logging.
        if (R3.a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                // getApplicationInfo can throw RuntimeException on a test Context; that is logged
                // as a warning and then treated like a missing ApplicationInfo.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Returns without the install call and without the final "install done" log.
                    return;
                }
                // Passes the APK source path and the app's data directory; any exception from here
                // or above is caught below.
                R3.a_2.b(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Wrapping in RuntimeException aborts startup; only the message is kept, so the
                // full cause appears only in the error log line above.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            // Reached only after a successful install; the early return on a missing
            // ApplicationInfo skips it.
            Log.i("MultiDex", "install done");
        }
    }
}
