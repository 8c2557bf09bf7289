package io.realm;

import android.util.JsonReader;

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

import java.io.IOException;

/**
 * Realm module mediator that dispatches on the requested model class
 * to its generated proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Creates an object of the requested model class by handing realm and reader to the proxy for
     * that class, and returns what that proxy returns. Any IOException raised while reading the
     * stream is not caught here and reaches the caller. Each result passes through clazz.cast, so
     * a null from a proxy comes back as null, and an object of any other class raises
     * ClassCastException instead of being returned under the wrong type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs before the dispatch chain, which calls equals on clazz and so needs a usable class
        // argument before the first comparison.
        checkClass(clazz);

        // Each branch compares Class objects with equals, so only the exact model class matches
        // and no two branches can match the same class. Branch order therefore never changes which
        // proxy is chosen, only how many comparisons run before the match. UserRealm is found on
        // the first test, while ActivityLocationParametersRealm is found only after 84
        // comparisons, one for each listed model. The branches run in reverse alphabetical order
        // of package, and within a package in reverse alphabetical order of class name.
        if (clazz.equals(UserRealm.class)) {
            // Each proxy name is the model's full package with dots replaced by underscores, then
            // the simple class name, then RealmProxy, all in the io.realm package. For example,
            // com.steps.app.steps.v3.domain.model.user.UserRealm maps to
            // com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy. A new branch has to
            // name its proxy the same way, and pair it with the condition for the same model, or
            // the wrong class is built.
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserProfileRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserPreviewRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserFlagsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NpsFlagsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeviceContactsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivitiesRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TooltipRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(STTagRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StepRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StepPerMapTagsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SavingStateRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaveListRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecommendationStateRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapImageRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GeocodeAddressRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FilterSimpleUserRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FilterSimpleMapRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
            // This model lives in the step package and is separate from CreatorPreviewRealm in the
            // post package, which has its own branch and its own proxy.
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ComponentRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecommendationMapsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecommendationMapRealm.class)) {
            // RecommendationMapRealm and RecommendationMapsRealm are separate models, and exact
            // equality keeps them apart.
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SearchRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MatchReasonRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CoordinateRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AreaViewPortRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AreaInfoRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecommendationRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PostCreationRealm.class)) {
            // The postCreation package comes before post in this chain because the branches follow
            // reverse alphabetical order of package name.
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocationParametersRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TitleTextArrayRealm.class)) {
            // Models from the post package begin here and run through AttachmentRealm.
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TextArrayRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StepsMentionsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SimplePostRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PostRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CreatorPreviewRealm.class)) {
            // Separate from CreatorPreviewStepRealm in the step package. A request for one of the
            // two classes never reaches the other's proxy.
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttachmentRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationTargetRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationRootRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationRealm.class)) {
            // NotificationRealm and NotificationRootRealm, just above, are distinct models with
            // distinct proxies.
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationReadStateRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationContentTextRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationContentRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationCenterRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationBigIconRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PinRecommendationStateRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapPinCardRealm.class)) {
            // Case in the package segment is kept as it stands, so the mapPinCard package gives
            // mapPinCard_MapPinCardRealmRealmProxy in the proxy name.
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CardDataRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VisitStatusFilterRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ViewportSettingsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TopRecommendersRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TagsCategoryRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TagObjectRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TagCategoriesRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(STMapRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PermissionGateRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PaywallDataRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NearestStepRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapFlagsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapFlagRealm.class)) {
            // MapFlagRealm and MapFlagsRealm, checked just above, are separate models with
            // separate proxies. The exact-equality test keeps each request on its own branch,
            // whatever their relative order.
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GatesStatusesRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttachmentsResultsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TermRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocationAroundRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GeometryLocationRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoriesRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UploadingAttachmentRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThumbnailImageRealm.class)) {
            // Models from the activities package begin here and run to the end of the chain.
            // ActivityLocationParametersRealm is the last class tested before the exception below.
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ScoreGivenRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReportedPostRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivityValidParamsRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivityTagRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivityStepReportRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivityRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivityLocationRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
            return (E) clazz.cast(io.realm.com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Every class that matches none of the branches above ends here, including a subclass
            // of a listed model, because each test is exact equality and not assignability. The
            // exception is built by the base mediator and thrown at this point, so the method
            // never returns normally for an unknown class. A model class added to the schema
            // without its own branch here fails at this line at runtime, not at compile time.
            throw getMissingProxyClassException(clazz);
        }
    }

}
