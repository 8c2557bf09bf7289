/*
 * Creates one of thirty WorkManager workers, chosen by the workerId fixed at construction; ids 0
 * to 28 each name a worker and any other id yields VideoPreloadWorker. Each case fetches that
 * worker's dependencies from component.module providers at the moment createWorker runs, so
 * nothing is resolved when the factory is built. Every worker receives WorkManager's context and
 * parameters first, then its dependencies in the order its constructor sets.
 */
package app.di2;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import kotlinx.serialization.json.Json;
import models.ActivityRepositoryContract;
import models.MapPinCardRepositoryContract;
import models.Repository;
import app.repository.EventRepository;
import app.location.LocationManager;

import com.steps.app.steps.v3.data.worker.BranchIoEventWorker;
import com.steps.app.steps.v3.data.worker.ChangeHighlightWorker;
import com.steps.app.steps.v3.data.worker.EditPlaceTagsWorker;
import com.steps.app.steps.v3.data.worker.EditUserWorker;
import com.steps.app.steps.v3.data.worker.EventWorker;
import com.steps.app.steps.v3.data.worker.FeedbackWorker;
import com.steps.app.steps.v3.data.worker.FetchCategoriesWorker;
import com.steps.app.steps.v3.data.worker.FirstSessionWorker;
import com.steps.app.steps.v3.data.worker.FollowUserWorker;
import com.steps.app.steps.v3.data.worker.HandleActivityWorker;
import com.steps.app.steps.v3.data.worker.JoinMapWorker;
import com.steps.app.steps.v3.data.worker.LeaveMapWorker;
import com.steps.app.steps.v3.data.worker.MapTrackEventWorker;
import com.steps.app.steps.v3.data.worker.NotificationKeepAliveWorker;
import com.steps.app.steps.v3.data.worker.NotificationWorker;
import com.steps.app.steps.v3.data.worker.OnNewTokenFirebaseWorker;
import com.steps.app.steps.v3.data.worker.OpenMapEventWorker;
import com.steps.app.steps.v3.data.worker.OpenNotificationEventWorker;
import com.steps.app.steps.v3.data.worker.PostStartWorker;
import com.steps.app.steps.v3.data.worker.RecommendationsWorker;
import com.steps.app.steps.v3.data.worker.RemovePostWorker;
import com.steps.app.steps.v3.data.worker.ReportWorker;
import com.steps.app.steps.v3.data.worker.SaveLocationWorker;
import com.steps.app.steps.v3.data.worker.StepEventWorker;
import com.steps.app.steps.v3.data.worker.TagCreateAndAddWorker;
import com.steps.app.steps.v3.data.worker.TrackActivityOpenWorker;
import com.steps.app.steps.v3.data.worker.TrackLocationWorker;
import com.steps.app.steps.v3.data.worker.UpdateTagsNewWorker;
import com.steps.app.steps.v3.data.worker.UpdateUserPhotoWorker;
import com.steps.app.steps.v3.data.worker.VideoPreloadWorker;

import network.api.StepsApi;


import errorhandling.ErrorManager;

import app.analytics2.ContextProvider;
import app.events.NotificationsEvents;
import app.events.PriceScreenEvents;


import app.notification.NotificationHelper;

import app.preferences.PreferencesHelper;
import app.preferences.SharedPreferencesHelper;

import models.AppSessionRepository;
import models.AttachmentRepository;
import models.CategoriesRepository;
import models.LocationRepository;
import models.MapRepository;
import models.PostRepository;
import models.StepRepository;
import models.TagRepository;
import models.UserRepository;

import analytics.MixpanelHelper;


import androidx.work.ListenableWorker;

import app.workerfactory.WorkerBinding;

public final class WorkerFactory implements WorkerBinding {
    /**
     * Example: 29 or -1 matches no case and produces VideoPreloadWorker; renumbering a case
     * changes which worker a given id produces.
     */
    public final int workerId;
    public final SwitchingProvider component;
    public WorkerFactory(SwitchingProvider component, int workerId) { 
        this.workerId = workerId;
        this.component = component;
    }
    @Override
    public final ListenableWorker createWorker(Context appContext, WorkerParameters params) { 
        // Providers are read inside each case, so a scoped provider hands back its shared instance
        // and an unscoped one a new object per worker.
        switch (this.workerId ) { 
            case 0:
                // The Json encoder always comes from the provider named descriptionEncoder; cases
                // 0, 1, 3, 6, 11, 13, 27 and 28 read it.
                return new EditPlaceTagsWorker(appContext, params, (StepRepository) component.module.stepRepository.get(), (Json) component.module.descriptionEncoder.get()); 
            case 1:
                // EditUserWorker here and NotificationWorker in case 13 take five dependencies
                // each, more than any other case.
                return new EditUserWorker(appContext, params, (UserRepository) component.module.userRepository.get(), (PreferencesHelper) component.module.preferencesHelper.get(), (MixpanelHelper) component.module.mixpanelHelper.get(), (PriceScreenEvents) component.module.priceScreenEvents.get(), (Json) component.module.descriptionEncoder.get()); 
            case 2:
                // The event repository always comes from the provider named repository; cases 2, 10,
                // 11, 15, 16, 23 and 25 all read it.
                return new EventWorker(appContext, params, (EventRepository) component.module.repository.get()); 
            case 3:
                // FeedbackWorker gets the API client directly from the stepsApi provider rather
                // than through a repository.
                return new FeedbackWorker(appContext, params, (StepsApi) component.module.stepsApi.get(), (ErrorManager) component.module.errorManager.get(), (Json) component.module.descriptionEncoder.get()); 
            case 4:
                return new FetchCategoriesWorker(appContext, params, (CategoriesRepository) component.module.categoriesRepository.get()); 
            case 5:
                return new FirstSessionWorker(appContext, params, (AppSessionRepository) component.module.appSessionRepository.get()); 
            case 6:
                return new FollowUserWorker(appContext, params, (UserRepository) component.module.userRepository.get(), (Json) component.module.descriptionEncoder.get()); 
            case 7:
                // The activity feed provider must yield an ActivityRepositoryContract, or this
                // cast throws ClassCastException when the worker is created.
                return new HandleActivityWorker(appContext, params, (ActivityRepositoryContract) component.module.activityFeedRepository.get(), (ErrorManager) component.module.errorManager.get()); 
            case 8:
                // JoinMapWorker also receives the context provider; LeaveMapWorker in case 9 gets
                // only the map repository.
                return new JoinMapWorker(appContext, params, (MapRepository) component.module.mapRepository.get(), (ContextProvider) component.module.contextProvider.get()); 
            case 9:
                return new LeaveMapWorker(appContext, params, (MapRepository) component.module.mapRepository.get()); 
            case 10:
                return new BranchIoEventWorker(appContext, params, (EventRepository) component.module.repository.get()); 
            case 11:
                // The same repository provider is cast to EventRepository in cases 2 and 10 and to
                // Repository here and in 15, 16, 23 and 25. The object it returns must therefore
                // be both types, or one of these casts fails at worker creation.
                return new MapTrackEventWorker(appContext, params, (Repository) component.module.repository.get(), (Json) component.module.descriptionEncoder.get()); 
            case 12:
                // Cases 12 and 14 take the same two dependencies in the same order: shared
                // preferences helper, then location repository.
                return new NotificationKeepAliveWorker(appContext, params, (SharedPreferencesHelper) component.module.sharedPreferencesHelper.get(), (LocationRepository) component.module.locationRepository.get()); 
            case 13:
                // The provider named notificationManager is cast to NotificationHelper, so
                // whatever it yields must be of that type.
                return new NotificationWorker(appContext, params, (NotificationHelper) component.module.notificationManager.get(), (NotificationsEvents) component.module.notificationsEvents.get(), (MapRepository) component.module.mapRepository.get(), (ErrorManager) component.module.errorManager.get(), (Json) component.module.descriptionEncoder.get()); 
            case 14:
                return new OnNewTokenFirebaseWorker(appContext, params, (SharedPreferencesHelper) component.module.sharedPreferencesHelper.get(), (LocationRepository) component.module.locationRepository.get()); 
            case 15:
                return new OpenMapEventWorker(appContext, params, (Repository) component.module.repository.get()); 
            case 16:
                return new OpenNotificationEventWorker(appContext, params, (Repository) component.module.repository.get()); 
            case 17:
                // Cases 1, 17, 18 and 22 read the preferences helper; cases 12 and 14 use the
                // separate shared preferences helper.
                return new PostStartWorker(appContext, params, (UserRepository) component.module.userRepository.get(), (PreferencesHelper) component.module.preferencesHelper.get()); 
            case 18:
                return new RecommendationsWorker(appContext, params, (StepRepository) component.module.stepRepository.get(), (AttachmentRepository) component.module.attachmentRepository.get(), (PreferencesHelper) component.module.preferencesHelper.get()); 
            case 19:
                return new RemovePostWorker(appContext, params, (PostRepository) component.module.postRepository.get()); 
            case 20:
                return new ReportWorker(appContext, params, (LocationRepository) component.module.locationRepository.get()); 
            case 21:
                // Ids do not follow worker-name order: 10 is BranchIoEventWorker and 21
                // ChangeHighlightWorker, so look up a worker by its case, not by name order.
                return new ChangeHighlightWorker(appContext, params, (StepRepository) component.module.stepRepository.get(), (ErrorManager) component.module.errorManager.get()); 
            case 22:
                // The map pin card provider must yield a MapPinCardRepositoryContract, or this
                // cast throws ClassCastException.
                return new SaveLocationWorker(appContext, params, (MapPinCardRepositoryContract) component.module.mapPinCardRepository.get(), (PreferencesHelper) component.module.preferencesHelper.get()); 
            case 23:
                return new StepEventWorker(appContext, params, (Repository) component.module.repository.get()); 
            case 24:
                // Cases 24 and 27 both use the tag repository and error manager; 27 adds the JSON
                // encoder.
                return new TagCreateAndAddWorker(appContext, params, (TagRepository) component.module.tagRepository.get(), (ErrorManager) component.module.errorManager.get()); 
            case 25:
                return new TrackActivityOpenWorker(appContext, params, (Repository) component.module.repository.get(), (UserRepository) component.module.userRepository.get()); 
            case 26:
                // The location manager is read from the provider named locationManager.
                return new TrackLocationWorker(appContext, params, (UserRepository) component.module.userRepository.get(), (LocationManager) component.module.locationManager.get()); 
            case 27:
                return new UpdateTagsNewWorker(appContext, params, (TagRepository) component.module.tagRepository.get(), (ErrorManager) component.module.errorManager.get(), (Json) component.module.descriptionEncoder.get()); 
            case 28:
                // The error manager comes from errorManager in cases 3, 7, 13, 21, 24, 27 and 28.
                return new UpdateUserPhotoWorker(appContext, params, (AttachmentRepository) component.module.attachmentRepository.get(), (ErrorManager) component.module.errorManager.get(), (Json) component.module.descriptionEncoder.get()); 
            default:
                // The default alone reads the media3 cache providers, cache and cacheDataSource.
                return new VideoPreloadWorker(appContext, params, (Cache) component.module.cache.get(), (CacheDataSource.Factory) component.module.cacheDataSource.get()); 
        }
    } 
}
