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

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Set;

/**
 * Module that tells Realm which model classes it persists and maps each of them to the name it is
 * stored under. Every model class needs an entry in both MODEL_CLASSES and the name chain below. A
 * class found in one but not the other passes one lookup and fails the other.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of model classes this module covers. It is the only source getModelClasses
     * reads from.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Hands back the shared set itself rather than a copy, so every caller sees the same instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Resolves a model class to the name it is known by in the Realm schema. Each returned literal
     * equals the class's own simple name, but it is written out here rather than read through
     * reflection. Changing a literal changes the stored name the class is tied to, so existing
     * data would no longer line up with the class without a matching migration. Renaming the Java
     * class alone leaves the stored name as written here.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The base-class check runs before any comparison, so the chain below only ever sees a
        // class that has already passed it.
        checkClass(clazz);

        // Matching uses Class.equals, so only the exact listed class matches a branch. A subclass
        // of a listed model matches no branch and falls through to the exception at the end. Every
        // class appears in exactly one branch, so the order of the branches never changes the
        // result. The order only affects how many comparisons a lookup makes. For example,
        // ActivityLocationParametersRealm, the last branch, is reached only after every other
        // comparison has failed. Keep each class to a single branch: with a duplicate, only the
        // earlier branch can ever return, and the later one becomes dead code.
        if (clazz.equals(UserRealm.class)) {
            return "UserRealm";
        } else if (clazz.equals(UserProfileRealm.class)) {
            return "UserProfileRealm";
        } else if (clazz.equals(UserPreviewRealm.class)) {
            return "UserPreviewRealm";
        } else if (clazz.equals(UserFlagsRealm.class)) {
            return "UserFlagsRealm";
        } else if (clazz.equals(NpsFlagsRealm.class)) {
            return "NpsFlagsRealm";
        } else if (clazz.equals(DeviceContactsRealm.class)) {
            return "DeviceContactsRealm";
        } else if (clazz.equals(ActivitiesRealm.class)) {
            return "ActivitiesRealm";
        } else if (clazz.equals(TooltipRealm.class)) {
            return "TooltipRealm";
        } else if (clazz.equals(STTagRealm.class)) {
            return "STTagRealm";
        } else if (clazz.equals(StepRealm.class)) {
            return "StepRealm";
        } else if (clazz.equals(StepPerMapTagsRealm.class)) {
            return "StepPerMapTagsRealm";
        } else if (clazz.equals(SavingStateRealm.class)) {
            return "SavingStateRealm";
        } else if (clazz.equals(SaveListRealm.class)) {
            return "SaveListRealm";
        } else if (clazz.equals(RecommendationStateRealm.class)) {
            return "RecommendationStateRealm";
        } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
            return "RatingSubcomponentsRealm";
        } else if (clazz.equals(MapImageRealm.class)) {
            return "MapImageRealm";
        } else if (clazz.equals(GeocodeAddressRealm.class)) {
            return "GeocodeAddressRealm";
        } else if (clazz.equals(FilterSimpleUserRealm.class)) {
            return "FilterSimpleUserRealm";
        } else if (clazz.equals(FilterSimpleMapRealm.class)) {
            return "FilterSimpleMapRealm";
        } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
            return "CreatorPreviewStepRealm";
        } else if (clazz.equals(ComponentRealm.class)) {
            return "ComponentRealm";
        } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
            return "RecommendationSliderMapStateRealm";
        } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
            return "RecommendationSliderDataRealm";
        } else if (clazz.equals(RecommendationMapsRealm.class)) {
            return "RecommendationMapsRealm";
        } else if (clazz.equals(RecommendationMapRealm.class)) {
            return "RecommendationMapRealm";
        } else if (clazz.equals(SearchRealm.class)) {
            return "SearchRealm";
        } else if (clazz.equals(MatchReasonRealm.class)) {
            return "MatchReasonRealm";
        } else if (clazz.equals(CoordinateRealm.class)) {
            return "CoordinateRealm";
        } else if (clazz.equals(AreaViewPortRealm.class)) {
            return "AreaViewPortRealm";
        } else if (clazz.equals(AreaInfoRealm.class)) {
            return "AreaInfoRealm";
        } else if (clazz.equals(RecommendationRealm.class)) {
            return "RecommendationRealm";
        } else if (clazz.equals(PostCreationRealm.class)) {
            return "PostCreationRealm";
        } else if (clazz.equals(LocationParametersRealm.class)) {
            return "LocationParametersRealm";
        } else if (clazz.equals(TitleTextArrayRealm.class)) {
            return "TitleTextArrayRealm";
        } else if (clazz.equals(TextArrayRealm.class)) {
            return "TextArrayRealm";
        } else if (clazz.equals(StepsMentionsRealm.class)) {
            return "StepsMentionsRealm";
        } else if (clazz.equals(SimplePostRealm.class)) {
            return "SimplePostRealm";
        } else if (clazz.equals(PostRealm.class)) {
            return "PostRealm";
        } else if (clazz.equals(CreatorPreviewRealm.class)) {
            return "CreatorPreviewRealm";
        } else if (clazz.equals(AttachmentRealm.class)) {
            return "AttachmentRealm";
        } else if (clazz.equals(NotificationTargetRealm.class)) {
            return "NotificationTargetRealm";
        } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
            return "NotificationTargetFlagsRealm";
        } else if (clazz.equals(NotificationRootRealm.class)) {
            return "NotificationRootRealm";
        } else if (clazz.equals(NotificationRealm.class)) {
            return "NotificationRealm";
        } else if (clazz.equals(NotificationReadStateRealm.class)) {
            return "NotificationReadStateRealm";
        } else if (clazz.equals(NotificationContentTextRealm.class)) {
            return "NotificationContentTextRealm";
        } else if (clazz.equals(NotificationContentRealm.class)) {
            return "NotificationContentRealm";
        } else if (clazz.equals(NotificationCenterRealm.class)) {
            return "NotificationCenterRealm";
        } else if (clazz.equals(NotificationBigIconRealm.class)) {
            return "NotificationBigIconRealm";
        } else if (clazz.equals(PinRecommendationStateRealm.class)) {
            return "PinRecommendationStateRealm";
        } else if (clazz.equals(MapPinCardRealm.class)) {
            return "MapPinCardRealm";
        } else if (clazz.equals(CardDataRealm.class)) {
            return "CardDataRealm";
        } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
            return "WelcomeMessageSettingsRealm";
        } else if (clazz.equals(VisitStatusFilterRealm.class)) {
            return "VisitStatusFilterRealm";
        } else if (clazz.equals(ViewportSettingsRealm.class)) {
            return "ViewportSettingsRealm";
        } else if (clazz.equals(TopRecommendersRealm.class)) {
            return "TopRecommendersRealm";
        } else if (clazz.equals(TagsCategoryRealm.class)) {
            return "TagsCategoryRealm";
        } else if (clazz.equals(TagObjectRealm.class)) {
            return "TagObjectRealm";
        } else if (clazz.equals(TagCategoriesRealm.class)) {
            return "TagCategoriesRealm";
        } else if (clazz.equals(STMapRealm.class)) {
            return "STMapRealm";
        } else if (clazz.equals(PermissionGateRealm.class)) {
            return "PermissionGateRealm";
        } else if (clazz.equals(PaywallDataRealm.class)) {
            return "PaywallDataRealm";
        } else if (clazz.equals(NearestStepRealm.class)) {
            return "NearestStepRealm";
        } else if (clazz.equals(MapFlagsRealm.class)) {
            return "MapFlagsRealm";
        } else if (clazz.equals(MapFlagRealm.class)) {
            return "MapFlagRealm";
        } else if (clazz.equals(GatesStatusesRealm.class)) {
            return "GatesStatusesRealm";
        } else if (clazz.equals(AttachmentsResultsRealm.class)) {
            return "AttachmentsResultsRealm";
        } else if (clazz.equals(TermRealm.class)) {
            return "TermRealm";
        } else if (clazz.equals(LocationAroundRealm.class)) {
            return "LocationAroundRealm";
        } else if (clazz.equals(GeometryLocationRealm.class)) {
            return "GeometryLocationRealm";
        } else if (clazz.equals(CategoriesRealm.class)) {
            return "CategoriesRealm";
        } else if (clazz.equals(UploadingAttachmentRealm.class)) {
            return "UploadingAttachmentRealm";
        } else if (clazz.equals(ThumbnailImageRealm.class)) {
            return "ThumbnailImageRealm";
        } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
            return "SuggestedStepPreviewRealm";
        } else if (clazz.equals(ScoreGivenRealm.class)) {
            return "ScoreGivenRealm";
        } else if (clazz.equals(ReportedPostRealm.class)) {
            return "ReportedPostRealm";
        } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
            return "GooglePlacePhotoRealm";
        } else if (clazz.equals(ActivityValidParamsRealm.class)) {
            return "ActivityValidParamsRealm";
        } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
            return "ActivityTypeSpecificInfoRealm";
        } else if (clazz.equals(ActivityTagRealm.class)) {
            return "ActivityTagRealm";
        } else if (clazz.equals(ActivityStepReportRealm.class)) {
            return "ActivityStepReportRealm";
        } else if (clazz.equals(ActivityRealm.class)) {
            return "ActivityRealm";
        } else if (clazz.equals(ActivityLocationRealm.class)) {
            return "ActivityLocationRealm";
        } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
            return "ActivityLocationParametersRealm";
        } else {
            // The base-class helper builds the exception, and it is thrown here rather than inside
            // the helper. Because of that, the compiler sees that every path either returns a name
            // or throws, and no null is ever returned to the caller.
            throw getMissingProxyClassException(clazz);
        }
    }

}
