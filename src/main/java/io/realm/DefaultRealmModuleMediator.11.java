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

/**
 * This mediator resolves Realm model names to the model classes imported above. A model class with
 * no branch in getClazzImpl cannot be resolved by name here.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Maps a model class name to its Realm model class, covering the lookup
    // from the user models through the activity models.
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // This check runs before any comparison because every branch calls equals on className
        // itself. A null name would otherwise fail at the first branch instead of at this check.
        checkClassName(className);
        // Matching is exact and case sensitive, and it uses only the unqualified class name.
        // "UserRealm" resolves, but "userRealm" or a package-qualified name reaches the exception
        // below. Each string equals the simple name of the class it returns, so renaming a model
        // class means renaming its string here as well. Because only simple names are compared,
        // two models with the same simple name in different packages could not both be resolved.
        // If the same string appeared twice, only the earlier branch would ever match.
        if (className.equals("UserRealm")) {
            return UserRealm.class;
        } else if (className.equals("UserProfileRealm")) {
            return UserProfileRealm.class;
        } else if (className.equals("UserPreviewRealm")) {
            return UserPreviewRealm.class;
        } else if (className.equals("UserFlagsRealm")) {
            return UserFlagsRealm.class;
        } else if (className.equals("NpsFlagsRealm")) {
            return NpsFlagsRealm.class;
        } else if (className.equals("DeviceContactsRealm")) {
            return DeviceContactsRealm.class;
        } else if (className.equals("ActivitiesRealm")) {
            return ActivitiesRealm.class;
        } else if (className.equals("TooltipRealm")) {
            return TooltipRealm.class;
        } else if (className.equals("STTagRealm")) {
            return STTagRealm.class;
        } else if (className.equals("StepRealm")) {
            return StepRealm.class;
        } else if (className.equals("StepPerMapTagsRealm")) {
            return StepPerMapTagsRealm.class;
        } else if (className.equals("SavingStateRealm")) {
            return SavingStateRealm.class;
        } else if (className.equals("SaveListRealm")) {
            return SaveListRealm.class;
        } else if (className.equals("RecommendationStateRealm")) {
            return RecommendationStateRealm.class;
        } else if (className.equals("RatingSubcomponentsRealm")) {
            return RatingSubcomponentsRealm.class;
        } else if (className.equals("MapImageRealm")) {
            return MapImageRealm.class;
        } else if (className.equals("GeocodeAddressRealm")) {
            return GeocodeAddressRealm.class;
        } else if (className.equals("FilterSimpleUserRealm")) {
            return FilterSimpleUserRealm.class;
        } else if (className.equals("FilterSimpleMapRealm")) {
            return FilterSimpleMapRealm.class;
        } else if (className.equals("CreatorPreviewStepRealm")) {
            return CreatorPreviewStepRealm.class;
        } else if (className.equals("ComponentRealm")) {
            return ComponentRealm.class;
        } else if (className.equals("RecommendationSliderMapStateRealm")) {
            return RecommendationSliderMapStateRealm.class;
        } else if (className.equals("RecommendationSliderDataRealm")) {
            return RecommendationSliderDataRealm.class;
        } else if (className.equals("RecommendationMapsRealm")) {
            return RecommendationMapsRealm.class;
        } else if (className.equals("RecommendationMapRealm")) {
            return RecommendationMapRealm.class;
        } else if (className.equals("SearchRealm")) {
            return SearchRealm.class;
        } else if (className.equals("MatchReasonRealm")) {
            return MatchReasonRealm.class;
        } else if (className.equals("CoordinateRealm")) {
            return CoordinateRealm.class;
        } else if (className.equals("AreaViewPortRealm")) {
            return AreaViewPortRealm.class;
        } else if (className.equals("AreaInfoRealm")) {
            return AreaInfoRealm.class;
        } else if (className.equals("RecommendationRealm")) {
            return RecommendationRealm.class;
        } else if (className.equals("PostCreationRealm")) {
            return PostCreationRealm.class;
        } else if (className.equals("LocationParametersRealm")) {
            return LocationParametersRealm.class;
        } else if (className.equals("TitleTextArrayRealm")) {
            return TitleTextArrayRealm.class;
        } else if (className.equals("TextArrayRealm")) {
            return TextArrayRealm.class;
        } else if (className.equals("StepsMentionsRealm")) {
            return StepsMentionsRealm.class;
        } else if (className.equals("SimplePostRealm")) {
            return SimplePostRealm.class;
        } else if (className.equals("PostRealm")) {
            return PostRealm.class;
        } else if (className.equals("CreatorPreviewRealm")) {
            return CreatorPreviewRealm.class;
        } else if (className.equals("AttachmentRealm")) {
            return AttachmentRealm.class;
        } else if (className.equals("NotificationTargetRealm")) {
            return NotificationTargetRealm.class;
        } else if (className.equals("NotificationTargetFlagsRealm")) {
            return NotificationTargetFlagsRealm.class;
        } else if (className.equals("NotificationRootRealm")) {
            return NotificationRootRealm.class;
        } else if (className.equals("NotificationRealm")) {
            return NotificationRealm.class;
        } else if (className.equals("NotificationReadStateRealm")) {
            return NotificationReadStateRealm.class;
        } else if (className.equals("NotificationContentTextRealm")) {
            return NotificationContentTextRealm.class;
        } else if (className.equals("NotificationContentRealm")) {
            return NotificationContentRealm.class;
        } else if (className.equals("NotificationCenterRealm")) {
            return NotificationCenterRealm.class;
        } else if (className.equals("NotificationBigIconRealm")) {
            return NotificationBigIconRealm.class;
        } else if (className.equals("PinRecommendationStateRealm")) {
            return PinRecommendationStateRealm.class;
        } else if (className.equals("MapPinCardRealm")) {
            return MapPinCardRealm.class;
        } else if (className.equals("CardDataRealm")) {
            return CardDataRealm.class;
        } else if (className.equals("WelcomeMessageSettingsRealm")) {
            return WelcomeMessageSettingsRealm.class;
        } else if (className.equals("VisitStatusFilterRealm")) {
            return VisitStatusFilterRealm.class;
        } else if (className.equals("ViewportSettingsRealm")) {
            return ViewportSettingsRealm.class;
        } else if (className.equals("TopRecommendersRealm")) {
            return TopRecommendersRealm.class;
        } else if (className.equals("TagsCategoryRealm")) {
            return TagsCategoryRealm.class;
        } else if (className.equals("TagObjectRealm")) {
            return TagObjectRealm.class;
        } else if (className.equals("TagCategoriesRealm")) {
            return TagCategoriesRealm.class;
        } else if (className.equals("STMapRealm")) {
            return STMapRealm.class;
        } else if (className.equals("PermissionGateRealm")) {
            return PermissionGateRealm.class;
        } else if (className.equals("PaywallDataRealm")) {
            return PaywallDataRealm.class;
        } else if (className.equals("NearestStepRealm")) {
            return NearestStepRealm.class;
        } else if (className.equals("MapFlagsRealm")) {
            return MapFlagsRealm.class;
        } else if (className.equals("MapFlagRealm")) {
            return MapFlagRealm.class;
        } else if (className.equals("GatesStatusesRealm")) {
            return GatesStatusesRealm.class;
        } else if (className.equals("AttachmentsResultsRealm")) {
            return AttachmentsResultsRealm.class;
        } else if (className.equals("TermRealm")) {
            return TermRealm.class;
        } else if (className.equals("LocationAroundRealm")) {
            return LocationAroundRealm.class;
        } else if (className.equals("GeometryLocationRealm")) {
            return GeometryLocationRealm.class;
        } else if (className.equals("CategoriesRealm")) {
            return CategoriesRealm.class;
        } else if (className.equals("UploadingAttachmentRealm")) {
            return UploadingAttachmentRealm.class;
        } else if (className.equals("ThumbnailImageRealm")) {
            return ThumbnailImageRealm.class;
        } else if (className.equals("SuggestedStepPreviewRealm")) {
            return SuggestedStepPreviewRealm.class;
        } else if (className.equals("ScoreGivenRealm")) {
            return ScoreGivenRealm.class;
        } else if (className.equals("ReportedPostRealm")) {
            return ReportedPostRealm.class;
        } else if (className.equals("GooglePlacePhotoRealm")) {
            return GooglePlacePhotoRealm.class;
        } else if (className.equals("ActivityValidParamsRealm")) {
            return ActivityValidParamsRealm.class;
        } else if (className.equals("ActivityTypeSpecificInfoRealm")) {
            return ActivityTypeSpecificInfoRealm.class;
        } else if (className.equals("ActivityTagRealm")) {
            return ActivityTagRealm.class;
        } else if (className.equals("ActivityStepReportRealm")) {
            return ActivityStepReportRealm.class;
        } else if (className.equals("ActivityRealm")) {
            return ActivityRealm.class;
        } else if (className.equals("ActivityLocationRealm")) {
            return ActivityLocationRealm.class;
        } else if (className.equals("ActivityLocationParametersRealm")) {
            return ActivityLocationParametersRealm.class;
        }
        // This line is reached only when no branch matched, so the method never returns null. An
        // unknown, misspelled or differently cased name always ends in an exception. The helper
        // builds that exception, and this line throws it.
        throw getMissingProxyClassException(className);
    }

}
