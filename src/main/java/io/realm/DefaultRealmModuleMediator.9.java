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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each model class this module can create from JSON needs its own branch below. A class without a
 * branch reaches the exception at the end of the method, even if it is imported.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds a managed object of the exact type clazz from json inside realm and returns it as E.
     * As with any Realm object creation, callers need an open write transaction on realm. The
     * update flag is passed unchanged to the matching proxy, and this method never reads it.
     * JSONException is not caught here, so a parse failure in any proxy reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Validation comes before dispatch, so a rejected class fails here without reaching any
        // proxy.
        checkClass(clazz);

        // Matching uses Class.equals, which holds only for the identical Class object. A subclass
        // or the runtime class of a managed instance matches no branch and ends in the exception
        // at the bottom. Callers must pass the declared model class. Because the classes are
        // distinct, the order of the branches never changes which one is chosen. It only changes
        // how many comparisons run before a match: classes near the end pay for every earlier
        // check.
        if (clazz.equals(UserRealm.class)) {
            // clazz.cast turns the proxy's result into E with a runtime check instead of an
            // unchecked cast. If a branch paired a class with a different class's proxy, the
            // mistake would surface here as a ClassCastException.
            return clazz.cast(com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserProfileRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserPreviewRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserFlagsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NpsFlagsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeviceContactsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivitiesRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TooltipRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(STTagRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StepRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StepPerMapTagsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SavingStateRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SaveListRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RecommendationStateRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapImageRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GeocodeAddressRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FilterSimpleUserRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FilterSimpleMapRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ComponentRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RecommendationMapsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RecommendationMapRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SearchRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MatchReasonRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CoordinateRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AreaViewPortRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AreaInfoRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RecommendationRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PostCreationRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocationParametersRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TitleTextArrayRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TextArrayRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StepsMentionsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SimplePostRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PostRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CreatorPreviewRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttachmentRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationTargetRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationRootRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationReadStateRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationContentTextRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationContentRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationCenterRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationBigIconRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PinRecommendationStateRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapPinCardRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CardDataRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VisitStatusFilterRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ViewportSettingsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TopRecommendersRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TagsCategoryRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TagObjectRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TagCategoriesRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(STMapRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PermissionGateRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PaywallDataRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NearestStepRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapFlagsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapFlagRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GatesStatusesRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttachmentsResultsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TermRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocationAroundRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GeometryLocationRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategoriesRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UploadingAttachmentRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ThumbnailImageRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ScoreGivenRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReportedPostRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivityValidParamsRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivityTagRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivityStepReportRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivityRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivityLocationRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
            return clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // This line is reached only when no branch matched. Nothing has been written to realm at
        // this point, and the method throws the exception returned by
        // getMissingProxyClassException.
        throw getMissingProxyClassException(clazz);
    }

}
