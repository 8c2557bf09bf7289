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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

// Creates proxy instances for the model classes: it picks the matching proxy for the requested
// class and returns it, throwing if no proxy exists.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns a new proxy for clazz that is bound to the given row. The match is on the exact
     * class: a subclass or superclass of a model does not match any branch and ends in the
     * exception below. Each test is an equality check, so the order of the branches does not
     * change the result. It only changes how many comparisons run, up to 84 for a class that is
     * not listed.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Taken before the try so that the finally block always has a context to clear. The
        // BaseRealm cast on the next line throws ClassCastException for any other kind of object,
        // and the finally block still runs in that case.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The proxies take no constructor arguments, so the realm, row, column info,
            // default-value flag and excluded fields reach them only through this context. It must
            // be filled before any proxy is created; a proxy built with an empty context would
            // have no row to read from.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is filled but still inside the try. An exception from this
            // check therefore also leaves through the finally block and does not leave a filled
            // context behind.
            checkClass(clazz);

            if (clazz.equals(UserRealm.class)) {
                // clazz.cast checks at runtime that the proxy is an instance of the requested
                // model. If it is not, ClassCastException is thrown here, not later at the caller.
                // The same holds for every branch below.
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy());
            } else if (clazz.equals(UserProfileRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy());
            } else if (clazz.equals(UserPreviewRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy());
            } else if (clazz.equals(UserFlagsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy());
            } else if (clazz.equals(NpsFlagsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy());
            } else if (clazz.equals(DeviceContactsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy());
            } else if (clazz.equals(ActivitiesRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy());
            } else if (clazz.equals(TooltipRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy());
            } else if (clazz.equals(STTagRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy());
            } else if (clazz.equals(StepRealm.class)) {
                // This branch and the others follow one pattern: one equality test and one proxy.
                // When a model class is added or renamed, its branch has to change with it, or
                // requests for that class will throw instead of returning a proxy.
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy());
            } else if (clazz.equals(StepPerMapTagsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy());
            } else if (clazz.equals(SavingStateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy());
            } else if (clazz.equals(SaveListRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy());
            } else if (clazz.equals(RecommendationStateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy());
            } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy());
            } else if (clazz.equals(MapImageRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy());
            } else if (clazz.equals(GeocodeAddressRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy());
            } else if (clazz.equals(FilterSimpleUserRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy());
            } else if (clazz.equals(FilterSimpleMapRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy());
            } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy());
            } else if (clazz.equals(ComponentRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy());
            } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy());
            } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy());
            } else if (clazz.equals(RecommendationMapsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy());
            } else if (clazz.equals(RecommendationMapRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy());
            } else if (clazz.equals(SearchRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy());
            } else if (clazz.equals(MatchReasonRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy());
            } else if (clazz.equals(CoordinateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy());
            } else if (clazz.equals(AreaViewPortRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy());
            } else if (clazz.equals(AreaInfoRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy());
            } else if (clazz.equals(RecommendationRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy());
            } else if (clazz.equals(PostCreationRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy());
            } else if (clazz.equals(LocationParametersRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy());
            } else if (clazz.equals(TitleTextArrayRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy());
            } else if (clazz.equals(TextArrayRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy());
            } else if (clazz.equals(StepsMentionsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy());
            } else if (clazz.equals(SimplePostRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy());
            } else if (clazz.equals(PostRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy());
            } else if (clazz.equals(CreatorPreviewRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy());
            } else if (clazz.equals(AttachmentRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy());
            } else if (clazz.equals(NotificationTargetRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy());
            } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy());
            } else if (clazz.equals(NotificationRootRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy());
            } else if (clazz.equals(NotificationRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy());
            } else if (clazz.equals(NotificationReadStateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy());
            } else if (clazz.equals(NotificationContentTextRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy());
            } else if (clazz.equals(NotificationContentRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy());
            } else if (clazz.equals(NotificationCenterRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy());
            } else if (clazz.equals(NotificationBigIconRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy());
            } else if (clazz.equals(PinRecommendationStateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy());
            } else if (clazz.equals(MapPinCardRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy());
            } else if (clazz.equals(CardDataRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy());
            } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy());
            } else if (clazz.equals(VisitStatusFilterRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy());
            } else if (clazz.equals(ViewportSettingsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy());
            } else if (clazz.equals(TopRecommendersRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy());
            } else if (clazz.equals(TagsCategoryRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy());
            } else if (clazz.equals(TagObjectRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy());
            } else if (clazz.equals(TagCategoriesRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy());
            } else if (clazz.equals(STMapRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy());
            } else if (clazz.equals(PermissionGateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy());
            } else if (clazz.equals(PaywallDataRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy());
            } else if (clazz.equals(NearestStepRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy());
            } else if (clazz.equals(MapFlagsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy());
            } else if (clazz.equals(MapFlagRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy());
            } else if (clazz.equals(GatesStatusesRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy());
            } else if (clazz.equals(AttachmentsResultsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy());
            } else if (clazz.equals(TermRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy());
            } else if (clazz.equals(LocationAroundRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy());
            } else if (clazz.equals(GeometryLocationRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy());
            } else if (clazz.equals(CategoriesRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy());
            } else if (clazz.equals(UploadingAttachmentRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy());
            } else if (clazz.equals(ThumbnailImageRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy());
            } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy());
            } else if (clazz.equals(ScoreGivenRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy());
            } else if (clazz.equals(ReportedPostRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy());
            } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy());
            } else if (clazz.equals(ActivityValidParamsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy());
            } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy());
            } else if (clazz.equals(ActivityTagRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy());
            } else if (clazz.equals(ActivityStepReportRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy());
            } else if (clazz.equals(ActivityRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy());
            } else if (clazz.equals(ActivityLocationRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy());
            } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy());
            } else {
                // Reached for any class this mediator has no branch for, including a model added
                // to the domain package without a matching case here. The thrown exception still
                // passes through the finally block, so the context is cleared before the caller
                // sees the error.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every path: after a normal return, after the missing-proxy exception, and
            // after a failure in checkClass or in the BaseRealm cast. Without it the realm and row
            // stay in the context and could be picked up by the next object created from the same
            // context.
            objectContext.clear();
        }
    }

}
