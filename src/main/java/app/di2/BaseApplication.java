package app.di2;

import F0.z_2;
import analytics.MixpanelHelper;
import app.auth2.SdkHeaderInterceptor;
import app.billing.BillingRepository;
import app.steps.core.PostActionHandler;
import models.AppSessionRepository;
import models.UserRepository;
import w7.v_2;
import w7.x0_2;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.steps.app.steps.v3.StepApp;

import java.io.File;
import java.util.HashSet;

/**
 * Application base that owns the component manager; injection into the StepApp fields happens
 * once, in onCreate.
 */
public abstract class BaseApplication extends Application implements fe.b_2 {
    public final de.f_2 componentManager =
            new de.f_2(
                    new PostActionHandler(this, 12));
    public boolean injected = false;

    /**
     * Hands out the component built by the manager created at construction, with
     * PostActionHandler(this, 12).
     */
    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        // The flag is set before any field is assigned, so a second onCreate call skips injection
        // entirely.
        if (!injected) {
            injected = true;

            // Inject the application's fields from the generated component.
            ApplicationComponent injector = (ApplicationComponent) componentManager.a();
            // This cast assumes the running application is a StepApp; any other subclass fails
            // here with ClassCastException.
            StepApp app = (StepApp) this;
            AppComponent2 component = (AppComponent2) injector;
            // Each field is filled before super.onCreate() runs below, so they are already set
            // when the platform callback continues.
            app.appSessionRepository = (AppSessionRepository) component.appSessionRepositoryProvider.get();
            app.mapboxInterceptor = (SdkHeaderInterceptor) component.sdkHeaderInterceptorProvider.get();
            app.userRepository = (UserRepository) component.userRepositoryProvider.get();
            app.mixpanelHelper = (MixpanelHelper) component.mixpanelHelperProvider.get();
            app.paymentInApp = (BillingRepository) component.emojiCompatConfigProvider.get();

            // Worker factories keyed by worker class name.
            v_2.b(38, "expectedSize");
            // The 38 used here and in the size check above equals the number of workers registered
            // below; change both when adding or removing one.
            z_2 workerFactories = new z_2(38);
            // Keys are fully qualified worker class names; a key that differs from the worker's
            // class name will not be found by a lookup keyed on that name.
            workerFactories.v("com.steps.app.steps.v3.data.worker.BranchIoEventWorker", component.branchIoEventWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.ChangeHighlightWorker", component.changeHighlightWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.ClaimAskAroundWorker", component.claimAskAroundWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.CreatePostWorker", component.createPostWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.DeleteStepWorker", component.deleteStepWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.DownloadPinAttachmentsWorker", component.downloadPinAttachmentsWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.EditMapImageWorker", component.editMapImageWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.EditMapPrivacyWorker", component.editMapPrivacyWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.EditMapSettingsWorker", component.editMapSettingsWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.EditPlaceTagsWorker", component.editPlaceTagsWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.EditUserWorker", component.editUserWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.EventWorker", component.eventWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.FeedbackWorker", component.feedbackWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.FetchCategoriesWorker", component.fetchCategoriesWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.FirstSessionWorker", component.firstSessionWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.FollowUserWorker", component.followUserWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.HandleActivityWorker", component.handleActivityWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.JoinMapWorker", component.joinMapWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.LeaveMapWorker", component.leaveMapWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.MapTrackEventWorker", component.mapTrackEventWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.NotificationKeepAliveWorker", component.notificationKeepAliveWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.NotificationWorker", component.notificationWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.OnNewTokenFirebaseWorker", component.onNewTokenFirebaseWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.OpenMapEventWorker", component.openMapEventWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.OpenNotificationEventWorker", component.openNotificationEventWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.PostStartWorker", component.postStartWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.RecommendationsWorker", component.recommendationsWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.RemovePostWorker", component.removePostWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.ReportWorker", component.reportWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.SaveLocationWorker", component.saveLocationWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.StepEventWorker", component.stepEventWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.TagCreateAndAddWorker", component.tagCreateAndAddWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.TrackActivityOpenWorker", component.trackActivityOpenWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.TrackLocationWorker", component.trackLocationWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.UpdateTagsNewWorker", component.updateTagsNewWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.UpdateUserPhotoWorker", component.updateUserPhotoWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.VideoPreloadWorker", component.videoPreloadWorkerProvider);
            workerFactories.v("com.steps.app.steps.v3.data.worker.WelcomeMessageSettingsWorker", component.welcomeMessageSettingsWorkerProvider);
            // The map is built only after every entry is added; entries added after this call are
            // not part of it.
            x0_2 workerFactoryMap = workerFactories.h();
            app.workerFactory = new C2.a_2(workerFactoryMap);
        }
        super.onCreate();
    }

    /**
     * install Secondary Dexes
     */
    @Override
    public void attachBaseContext(Context context) {
        // super must run first, because getApplicationInfo() below reads through the base context
        // set by this call.
        super.attachBaseContext(context);
        // Loads the MultiDex class before installing.
        HashSet installedApks = R3.a_2.a;
        Log.i("MultiDex", "Installing application");
        // When this flag is set, nothing is installed and the method only logs.
        if (R3.a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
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
                    // This early return also skips the "install done" log.
                    return;
                }
                R3.a_2.b(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }
}
