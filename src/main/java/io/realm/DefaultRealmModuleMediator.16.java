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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

/**
 * Every model class this module knows must have its own branch in updateEmbeddedObject. A class
 * added to the model without one falls through to the final branch and fails with a different
 * exception than the other model classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // None of the known model classes is embedded, so every one of them is rejected here.
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm,
                                                                   E unmanagedObject,
                                                                   E managedObject,
                                                                   Map<RealmModel, RealmObjectProxy> cache,
                                                                   Set<ImportFlag> flags) {
        // The lookup relies on a managed instance being a generated proxy that subclasses the
        // model class, so its superclass is the model class itself. A plain model instance passed
        // here resolves to its own parent instead, matches no branch, and ends in the final
        // branch. A null managedObject fails right here with a NullPointerException, before any
        // check. No branch writes to managedObject, so a call that throws leaves the stored object
        // as it was. The method never returns normally, so callers must always expect an
        // exception.
        Class clazz = managedObject.getClass().getSuperclass();
        // This is an exact class comparison, not an instanceof test. A subclass of a listed model
        // class matches none of these branches. Because each class appears once and only an exact
        // match wins, the order of the branches has no effect on the result. They are grouped by
        // package only for reading, and a new class can go anywhere in the chain.
        if (clazz.equals(UserRealm.class)) {
            // The name in each message is a hand-written literal, not read from the class. If a
            // model class is renamed or moved, the import and the class literal follow the change
            // but this string keeps the old name. The exception would then report a class that no
            // longer exists, so update the string together with the class, here and in every
            // branch below.
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.UserRealm");
        } else if (clazz.equals(UserProfileRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.UserProfileRealm");
        } else if (clazz.equals(UserPreviewRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.UserPreviewRealm");
        } else if (clazz.equals(UserFlagsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.UserFlagsRealm");
        } else if (clazz.equals(NpsFlagsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.NpsFlagsRealm");
        } else if (clazz.equals(DeviceContactsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.DeviceContactsRealm");
        } else if (clazz.equals(ActivitiesRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.ActivitiesRealm");
        } else if (clazz.equals(TooltipRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.tooltip.TooltipRealm");
        } else if (clazz.equals(STTagRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.tag.STTagRealm");
        } else if (clazz.equals(StepRealm.class)) {
            // Similar names such as StepRealm, StepPerMapTagsRealm and SuggestedStepPreviewRealm
            // never shadow one another. The comparison is on the class object, not on a name
            // prefix.
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.StepRealm");
        } else if (clazz.equals(StepPerMapTagsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.StepPerMapTagsRealm");
        } else if (clazz.equals(SavingStateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.SavingStateRealm");
        } else if (clazz.equals(SaveListRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.SaveListRealm");
        } else if (clazz.equals(RecommendationStateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.RecommendationStateRealm");
        } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.RatingSubcomponentsRealm");
        } else if (clazz.equals(MapImageRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.MapImageRealm");
        } else if (clazz.equals(GeocodeAddressRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.GeocodeAddressRealm");
        } else if (clazz.equals(FilterSimpleUserRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.FilterSimpleUserRealm");
        } else if (clazz.equals(FilterSimpleMapRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.FilterSimpleMapRealm");
        } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.CreatorPreviewStepRealm");
        } else if (clazz.equals(ComponentRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.ComponentRealm");
        } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.slider.RecommendationSliderMapStateRealm");
        } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.slider.RecommendationSliderDataRealm");
        } else if (clazz.equals(RecommendationMapsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.slider.RecommendationMapsRealm");
        } else if (clazz.equals(RecommendationMapRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.slider.RecommendationMapRealm");
        } else if (clazz.equals(SearchRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.search.SearchRealm");
        } else if (clazz.equals(MatchReasonRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.search.MatchReasonRealm");
        } else if (clazz.equals(CoordinateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.search.CoordinateRealm");
        } else if (clazz.equals(AreaViewPortRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.search.AreaViewPortRealm");
        } else if (clazz.equals(AreaInfoRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.search.AreaInfoRealm");
        } else if (clazz.equals(RecommendationRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.recommendation.RecommendationRealm");
        } else if (clazz.equals(PostCreationRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.postCreation.PostCreationRealm");
        } else if (clazz.equals(LocationParametersRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.postCreation.LocationParametersRealm");
        } else if (clazz.equals(TitleTextArrayRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.TitleTextArrayRealm");
        } else if (clazz.equals(TextArrayRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.TextArrayRealm");
        } else if (clazz.equals(StepsMentionsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.StepsMentionsRealm");
        } else if (clazz.equals(SimplePostRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.SimplePostRealm");
        } else if (clazz.equals(PostRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.PostRealm");
        } else if (clazz.equals(CreatorPreviewRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.CreatorPreviewRealm");
        } else if (clazz.equals(AttachmentRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.AttachmentRealm");
        } else if (clazz.equals(NotificationTargetRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationTargetRealm");
        } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationTargetFlagsRealm");
        } else if (clazz.equals(NotificationRootRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationRootRealm");
        } else if (clazz.equals(NotificationRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationRealm");
        } else if (clazz.equals(NotificationReadStateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationReadStateRealm");
        } else if (clazz.equals(NotificationContentTextRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationContentTextRealm");
        } else if (clazz.equals(NotificationContentRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationContentRealm");
        } else if (clazz.equals(NotificationCenterRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationCenterRealm");
        } else if (clazz.equals(NotificationBigIconRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationBigIconRealm");
        } else if (clazz.equals(PinRecommendationStateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.mapPinCard.PinRecommendationStateRealm");
        } else if (clazz.equals(MapPinCardRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.mapPinCard.MapPinCardRealm");
        } else if (clazz.equals(CardDataRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.mapPinCard.CardDataRealm");
        } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.WelcomeMessageSettingsRealm");
        } else if (clazz.equals(VisitStatusFilterRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.VisitStatusFilterRealm");
        } else if (clazz.equals(ViewportSettingsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.ViewportSettingsRealm");
        } else if (clazz.equals(TopRecommendersRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.TopRecommendersRealm");
        } else if (clazz.equals(TagsCategoryRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.TagsCategoryRealm");
        } else if (clazz.equals(TagObjectRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.TagObjectRealm");
        } else if (clazz.equals(TagCategoriesRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.TagCategoriesRealm");
        } else if (clazz.equals(STMapRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.STMapRealm");
        } else if (clazz.equals(PermissionGateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.PermissionGateRealm");
        } else if (clazz.equals(PaywallDataRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.PaywallDataRealm");
        } else if (clazz.equals(NearestStepRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.NearestStepRealm");
        } else if (clazz.equals(MapFlagsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.MapFlagsRealm");
        } else if (clazz.equals(MapFlagRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.MapFlagRealm");
        } else if (clazz.equals(GatesStatusesRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.GatesStatusesRealm");
        } else if (clazz.equals(AttachmentsResultsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.AttachmentsResultsRealm");
        } else if (clazz.equals(TermRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.locationAround.TermRealm");
        } else if (clazz.equals(LocationAroundRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.locationAround.LocationAroundRealm");
        } else if (clazz.equals(GeometryLocationRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.locationAround.GeometryLocationRealm");
        } else if (clazz.equals(CategoriesRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.categories.CategoriesRealm");
        } else if (clazz.equals(UploadingAttachmentRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.attachment.UploadingAttachmentRealm");
        } else if (clazz.equals(ThumbnailImageRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ThumbnailImageRealm");
        } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.SuggestedStepPreviewRealm");
        } else if (clazz.equals(ScoreGivenRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ScoreGivenRealm");
        } else if (clazz.equals(ReportedPostRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ReportedPostRealm");
        } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.GooglePlacePhotoRealm");
        } else if (clazz.equals(ActivityValidParamsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityValidParamsRealm");
        } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityTypeSpecificInfoRealm");
        } else if (clazz.equals(ActivityTagRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityTagRealm");
        } else if (clazz.equals(ActivityStepReportRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityStepReportRealm");
        } else if (clazz.equals(ActivityRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityRealm");
        } else if (clazz.equals(ActivityLocationRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityLocationRealm");
        } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityLocationParametersRealm");
        } else {
            // The missing-proxy exception is a different failure from the not-embedded one. A
            // caller that tells the two apart would treat an unlisted model class as unknown to
            // the mediator, not as a known class that cannot be embedded.
            throw getMissingProxyClassException(clazz);
        }
    }

}
