package io.realm;

import com.steps.app.steps.v3.domain.model.activities.ActivityLocationParametersRealm;
import com.steps.app.steps.v3.domain.model.activities.ActivityLocationRealm;
import com.steps.app.steps.v3.domain.model.activities.ActivityRealm;
import com.steps.app.steps.v3.domain.model.activities.ActivityStepReportRealm;
import com.steps.app.steps.v3.domain.model.activities.ActivityTagRealm;
import com.steps.app.steps.v3.domain.model.activities.ActivityTypeSpecificInfoRealm;
import com.steps.app.steps.v3.domain.model.activities.ActivityValidParamsRealm;
import com.steps.app.steps.v3.domain.model.activities.GooglePlacePhotoRealm;
import com.steps.app.steps.v3.domain.model.activities.ReportedPostRealm;
import com.steps.app.steps.v3.domain.model.activities.ScoreGivenRealm;
import com.steps.app.steps.v3.domain.model.activities.SuggestedStepPreviewRealm;
import com.steps.app.steps.v3.domain.model.activities.ThumbnailImageRealm;
import com.steps.app.steps.v3.domain.model.attachment.UploadingAttachmentRealm;
import com.steps.app.steps.v3.domain.model.categories.CategoriesRealm;
import com.steps.app.steps.v3.domain.model.locationAround.GeometryLocationRealm;
import com.steps.app.steps.v3.domain.model.locationAround.LocationAroundRealm;
import com.steps.app.steps.v3.domain.model.locationAround.TermRealm;
import com.steps.app.steps.v3.domain.model.map.AttachmentsResultsRealm;
import com.steps.app.steps.v3.domain.model.map.GatesStatusesRealm;
import com.steps.app.steps.v3.domain.model.map.MapFlagRealm;
import com.steps.app.steps.v3.domain.model.map.MapFlagsRealm;
import com.steps.app.steps.v3.domain.model.map.NearestStepRealm;
import com.steps.app.steps.v3.domain.model.map.PaywallDataRealm;
import com.steps.app.steps.v3.domain.model.map.PermissionGateRealm;
import com.steps.app.steps.v3.domain.model.map.STMapRealm;
import com.steps.app.steps.v3.domain.model.map.TagCategoriesRealm;
import com.steps.app.steps.v3.domain.model.map.TagObjectRealm;
import com.steps.app.steps.v3.domain.model.map.TagsCategoryRealm;
import com.steps.app.steps.v3.domain.model.map.TopRecommendersRealm;
import com.steps.app.steps.v3.domain.model.map.ViewportSettingsRealm;
import com.steps.app.steps.v3.domain.model.map.VisitStatusFilterRealm;
import com.steps.app.steps.v3.domain.model.map.WelcomeMessageSettingsRealm;
import com.steps.app.steps.v3.domain.model.mapPinCard.CardDataRealm;
import com.steps.app.steps.v3.domain.model.mapPinCard.MapPinCardRealm;
import com.steps.app.steps.v3.domain.model.mapPinCard.PinRecommendationStateRealm;
import com.steps.app.steps.v3.domain.model.notification.NotificationBigIconRealm;
import com.steps.app.steps.v3.domain.model.notification.NotificationCenterRealm;
import com.steps.app.steps.v3.domain.model.notification.NotificationContentRealm;
import com.steps.app.steps.v3.domain.model.notification.NotificationContentTextRealm;
import com.steps.app.steps.v3.domain.model.notification.NotificationReadStateRealm;
import com.steps.app.steps.v3.domain.model.notification.NotificationRealm;
import com.steps.app.steps.v3.domain.model.notification.NotificationRootRealm;
import com.steps.app.steps.v3.domain.model.notification.NotificationTargetFlagsRealm;
import com.steps.app.steps.v3.domain.model.notification.NotificationTargetRealm;
import com.steps.app.steps.v3.domain.model.post.AttachmentRealm;
import com.steps.app.steps.v3.domain.model.post.CreatorPreviewRealm;
import com.steps.app.steps.v3.domain.model.post.PostRealm;
import com.steps.app.steps.v3.domain.model.post.SimplePostRealm;
import com.steps.app.steps.v3.domain.model.post.StepsMentionsRealm;
import com.steps.app.steps.v3.domain.model.post.TextArrayRealm;
import com.steps.app.steps.v3.domain.model.post.TitleTextArrayRealm;
import com.steps.app.steps.v3.domain.model.postCreation.LocationParametersRealm;
import com.steps.app.steps.v3.domain.model.postCreation.PostCreationRealm;
import com.steps.app.steps.v3.domain.model.recommendation.RecommendationRealm;
import com.steps.app.steps.v3.domain.model.search.AreaInfoRealm;
import com.steps.app.steps.v3.domain.model.search.AreaViewPortRealm;
import com.steps.app.steps.v3.domain.model.search.CoordinateRealm;
import com.steps.app.steps.v3.domain.model.search.MatchReasonRealm;
import com.steps.app.steps.v3.domain.model.search.SearchRealm;
import com.steps.app.steps.v3.domain.model.slider.RecommendationMapRealm;
import com.steps.app.steps.v3.domain.model.slider.RecommendationMapsRealm;
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderDataRealm;
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderMapStateRealm;
import com.steps.app.steps.v3.domain.model.step.ComponentRealm;
import com.steps.app.steps.v3.domain.model.step.CreatorPreviewStepRealm;
import com.steps.app.steps.v3.domain.model.step.FilterSimpleMapRealm;
import com.steps.app.steps.v3.domain.model.step.FilterSimpleUserRealm;
import com.steps.app.steps.v3.domain.model.step.GeocodeAddressRealm;
import com.steps.app.steps.v3.domain.model.step.MapImageRealm;
import com.steps.app.steps.v3.domain.model.step.RatingSubcomponentsRealm;
import com.steps.app.steps.v3.domain.model.step.RecommendationStateRealm;
import com.steps.app.steps.v3.domain.model.step.SaveListRealm;
import com.steps.app.steps.v3.domain.model.step.SavingStateRealm;
import com.steps.app.steps.v3.domain.model.step.StepPerMapTagsRealm;
import com.steps.app.steps.v3.domain.model.step.StepRealm;
import com.steps.app.steps.v3.domain.model.tag.STTagRealm;
import com.steps.app.steps.v3.domain.model.tooltip.TooltipRealm;
import com.steps.app.steps.v3.domain.model.user.ActivitiesRealm;
import com.steps.app.steps.v3.domain.model.user.DeviceContactsRealm;
import com.steps.app.steps.v3.domain.model.user.NpsFlagsRealm;
import com.steps.app.steps.v3.domain.model.user.UserFlagsRealm;
import com.steps.app.steps.v3.domain.model.user.UserPreviewRealm;
import com.steps.app.steps.v3.domain.model.user.UserProfileRealm;
import com.steps.app.steps.v3.domain.model.user.UserRealm;

import util.ParcelHelper;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The static block runs once, when this class is first initialized. Every caller then shares the
 * same read-only set.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // The model classes handled by this mediator, added four at a time through ParcelHelper.addAll.
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity matches the number of classes listed below: 4 single adds plus 20 calls of
        // 4 each, 4 + 20 × 4 = 84. With the default load factor of 0.75, a capacity of 84 gives
        // 128 buckets and a resize threshold of 96, so all 84 entries fit without rehashing. When
        // model classes are added or removed, keep this figure near the new count. A figure that
        // is too low only costs a rehash, and one that is too high only wastes buckets.
        HashSet modelClasses = new HashSet<>(84);
        // A HashSet keeps no insertion order, so the order of these lines does not change the set
        // or its iteration order. A class listed twice is stored once, which leaves the set
        // smaller than the capacity figure above.
        modelClasses.add(UserRealm.class);
        modelClasses.add(UserProfileRealm.class);
        modelClasses.add(UserPreviewRealm.class);
        modelClasses.add(UserFlagsRealm.class);
        ParcelHelper.addAll(modelClasses, NpsFlagsRealm.class, DeviceContactsRealm.class, ActivitiesRealm.class, TooltipRealm.class);
        ParcelHelper.addAll(modelClasses, STTagRealm.class, StepRealm.class, StepPerMapTagsRealm.class, SavingStateRealm.class);
        ParcelHelper.addAll(modelClasses, SaveListRealm.class, RecommendationStateRealm.class, RatingSubcomponentsRealm.class, MapImageRealm.class);
        ParcelHelper.addAll(modelClasses, GeocodeAddressRealm.class, FilterSimpleUserRealm.class, FilterSimpleMapRealm.class, CreatorPreviewStepRealm.class);
        ParcelHelper.addAll(modelClasses, ComponentRealm.class, RecommendationSliderMapStateRealm.class, RecommendationSliderDataRealm.class, RecommendationMapsRealm.class);
        ParcelHelper.addAll(modelClasses, RecommendationMapRealm.class, SearchRealm.class, MatchReasonRealm.class, CoordinateRealm.class);
        ParcelHelper.addAll(modelClasses, AreaViewPortRealm.class, AreaInfoRealm.class, RecommendationRealm.class, PostCreationRealm.class);
        ParcelHelper.addAll(modelClasses, LocationParametersRealm.class, TitleTextArrayRealm.class, TextArrayRealm.class, StepsMentionsRealm.class);
        ParcelHelper.addAll(modelClasses, SimplePostRealm.class, PostRealm.class, CreatorPreviewRealm.class, AttachmentRealm.class);
        ParcelHelper.addAll(modelClasses, NotificationTargetRealm.class, NotificationTargetFlagsRealm.class, NotificationRootRealm.class, NotificationRealm.class);
        ParcelHelper.addAll(modelClasses, NotificationReadStateRealm.class, NotificationContentTextRealm.class, NotificationContentRealm.class, NotificationCenterRealm.class);
        ParcelHelper.addAll(modelClasses, NotificationBigIconRealm.class, PinRecommendationStateRealm.class, MapPinCardRealm.class, CardDataRealm.class);
        ParcelHelper.addAll(modelClasses, WelcomeMessageSettingsRealm.class, VisitStatusFilterRealm.class, ViewportSettingsRealm.class, TopRecommendersRealm.class);
        ParcelHelper.addAll(modelClasses, TagsCategoryRealm.class, TagObjectRealm.class, TagCategoriesRealm.class, STMapRealm.class);
        ParcelHelper.addAll(modelClasses, PermissionGateRealm.class, PaywallDataRealm.class, NearestStepRealm.class, MapFlagsRealm.class);
        ParcelHelper.addAll(modelClasses, MapFlagRealm.class, GatesStatusesRealm.class, AttachmentsResultsRealm.class, TermRealm.class);
        ParcelHelper.addAll(modelClasses, LocationAroundRealm.class, GeometryLocationRealm.class, CategoriesRealm.class, UploadingAttachmentRealm.class);
        ParcelHelper.addAll(modelClasses, ThumbnailImageRealm.class, SuggestedStepPreviewRealm.class, ScoreGivenRealm.class, ReportedPostRealm.class);
        ParcelHelper.addAll(modelClasses, GooglePlacePhotoRealm.class, ActivityValidParamsRealm.class, ActivityTypeSpecificInfoRealm.class, ActivityTagRealm.class);
        ParcelHelper.addAll(modelClasses, ActivityStepReportRealm.class, ActivityRealm.class, ActivityLocationRealm.class, ActivityLocationParametersRealm.class);
        // The set is wrapped only after every class has been added, because the wrapper rejects
        // add and remove with UnsupportedOperationException. MODEL_CLASSES is final and assigned
        // just this once, at the end of the block. If anything above throws, class initialization
        // fails with ExceptionInInitializerError, and the field is never seen half filled.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }
}
