package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Module mediator that routes each model class to its generated proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Sends one insertOrUpdate to the generated proxy of the object's model class and returns that
     * proxy's long unchanged. The realm and the cache are passed through as received, so the proxy
     * works on the same realm and reads and writes the same cache instance the caller holds. No
     * branch checks or changes the cache itself. Dispatch is a single if/else chain, and each call
     * ends in exactly one proxy call or one exception.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Proxy instances are mapped back to their model class with getSuperclass, so a proxy and
        // a plain instance of the same model reach the same branch. Only one level is stepped up,
        // so a proxy can only match below if its direct superclass is the model class. A null
        // object is not an instance of anything, so it takes the else arm, and object.getClass()
        // then throws NullPointerException before any branch runs. Any other object is looked up
        // by its exact runtime class.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses equals on Class objects, not isAssignableFrom. Only an exact model class
        // matches, never a subclass or interface. So no class can match two branches, and the
        // branch order does not change the result. It only sets how many comparisons a class
        // costs.
        if (clazz.equals(com.steps.app.steps.v3.domain.model.user.UserRealm.class)) {
            // The cast cannot fail. clazz equals UserRealm here, so the object is either a
            // UserRealm or a proxy whose superclass is UserRealm. Each proxy class is named after
            // the model's full package path, with dots turned into underscores and "RealmProxy"
            // added. Two models with the same simple name in different packages therefore still
            // get separate proxies and separate branches.
            return com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.user.UserRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.user.UserProfileRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.user.UserProfileRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.user.UserPreviewRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.user.UserPreviewRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.user.UserFlagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.user.UserFlagsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.user.NpsFlagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.user.NpsFlagsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.user.DeviceContactsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.user.DeviceContactsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.user.ActivitiesRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.user.ActivitiesRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.tooltip.TooltipRealm.class)) {
            return com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.tooltip.TooltipRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.tag.STTagRealm.class)) {
            return com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.tag.STTagRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.step.StepRealm.class)) {
            // StepRealm and the other step models each have their own branch, because matching is
            // exact. Declaring one of them as a subclass of another does not let the parent's
            // branch handle it. The subclass is only handled if it has its own listed class and
            // proxy.
            return com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.step.StepRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.step.StepPerMapTagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.step.StepPerMapTagsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.step.SavingStateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.step.SavingStateRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.step.SaveListRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.step.SaveListRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.step.RecommendationStateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.step.RecommendationStateRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.step.RatingSubcomponentsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.step.RatingSubcomponentsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.step.MapImageRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.step.MapImageRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.step.GeocodeAddressRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.step.GeocodeAddressRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.step.FilterSimpleUserRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.step.FilterSimpleUserRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.step.FilterSimpleMapRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.step.FilterSimpleMapRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.step.CreatorPreviewStepRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.step.CreatorPreviewStepRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.step.ComponentRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.step.ComponentRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.slider.RecommendationSliderMapStateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.slider.RecommendationSliderMapStateRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.slider.RecommendationSliderDataRealm.class)) {
            return com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.slider.RecommendationSliderDataRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.slider.RecommendationMapsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.slider.RecommendationMapsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.slider.RecommendationMapRealm.class)) {
            return com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.slider.RecommendationMapRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.search.SearchRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.search.SearchRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.search.MatchReasonRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.search.MatchReasonRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.search.CoordinateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.search.CoordinateRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.search.AreaViewPortRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.search.AreaViewPortRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.search.AreaInfoRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.search.AreaInfoRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.recommendation.RecommendationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.recommendation.RecommendationRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.postCreation.PostCreationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.postCreation.PostCreationRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.postCreation.LocationParametersRealm.class)) {
            return com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.postCreation.LocationParametersRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.post.TitleTextArrayRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.post.TitleTextArrayRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.post.TextArrayRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.post.TextArrayRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.post.StepsMentionsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.post.StepsMentionsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.post.SimplePostRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.post.SimplePostRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.post.PostRealm.class)) {
            // PostRealm, SimplePostRealm and CreatorPreviewRealm are separate exact matches. A
            // proxy of one of them is only routed correctly when its superclass is that exact
            // model. Otherwise it falls through to the exception, not to a similar post class.
            return com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.post.PostRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.post.CreatorPreviewRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.post.CreatorPreviewRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.post.AttachmentRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.post.AttachmentRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.notification.NotificationTargetRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.notification.NotificationTargetRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.notification.NotificationTargetFlagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.notification.NotificationTargetFlagsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.notification.NotificationRootRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.notification.NotificationRootRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.notification.NotificationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.notification.NotificationRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.notification.NotificationReadStateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.notification.NotificationReadStateRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.notification.NotificationContentTextRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.notification.NotificationContentTextRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.notification.NotificationContentRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.notification.NotificationContentRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.notification.NotificationCenterRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.notification.NotificationCenterRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.notification.NotificationBigIconRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.notification.NotificationBigIconRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.mapPinCard.PinRecommendationStateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.mapPinCard.PinRecommendationStateRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.mapPinCard.MapPinCardRealm.class)) {
            return com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.mapPinCard.MapPinCardRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.mapPinCard.CardDataRealm.class)) {
            return com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.mapPinCard.CardDataRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.WelcomeMessageSettingsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.WelcomeMessageSettingsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.VisitStatusFilterRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.VisitStatusFilterRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.ViewportSettingsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.ViewportSettingsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.TopRecommendersRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.TopRecommendersRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.TagsCategoryRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.TagsCategoryRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.TagObjectRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.TagObjectRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.TagCategoriesRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.TagCategoriesRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.STMapRealm.class)) {
            // STMapRealm and STTagRealm are used with their names exactly as written. Their
            // proxies follow the same naming rule as every other branch, with the package path
            // joined by underscores and "RealmProxy" added.
            return com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.STMapRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.PermissionGateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.PermissionGateRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.PaywallDataRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.PaywallDataRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.NearestStepRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.NearestStepRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.MapFlagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.MapFlagsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.MapFlagRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.MapFlagRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.GatesStatusesRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.GatesStatusesRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.map.AttachmentsResultsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.map.AttachmentsResultsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.locationAround.TermRealm.class)) {
            return com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.locationAround.TermRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.locationAround.LocationAroundRealm.class)) {
            return com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.locationAround.LocationAroundRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.locationAround.GeometryLocationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.locationAround.GeometryLocationRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.categories.CategoriesRealm.class)) {
            return com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.categories.CategoriesRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.attachment.UploadingAttachmentRealm.class)) {
            return com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.attachment.UploadingAttachmentRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.activities.ThumbnailImageRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.activities.ThumbnailImageRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.activities.SuggestedStepPreviewRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.activities.SuggestedStepPreviewRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.activities.ScoreGivenRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.activities.ScoreGivenRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.activities.ReportedPostRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.activities.ReportedPostRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.activities.GooglePlacePhotoRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.activities.GooglePlacePhotoRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.activities.ActivityValidParamsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.activities.ActivityValidParamsRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.activities.ActivityTypeSpecificInfoRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.activities.ActivityTypeSpecificInfoRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.activities.ActivityTagRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.activities.ActivityTagRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.activities.ActivityStepReportRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.activities.ActivityStepReportRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.activities.ActivityRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.activities.ActivityRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.activities.ActivityLocationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.activities.ActivityLocationRealm) object, cache);
        } else if (clazz.equals(com.steps.app.steps.v3.domain.model.activities.ActivityLocationParametersRealm.class)) {
            // This is the last of 84 exact-match branches. The chain is searched in order, so
            // ActivityLocationParametersRealm is matched after 84 equals calls while UserRealm
            // needs 1. The cost of a call grows with a class's position in the chain, and a class
            // with no branch pays for all 84 comparisons before it reaches the exception.
            return com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.insertOrUpdate(realm, (com.steps.app.steps.v3.domain.model.activities.ActivityLocationParametersRealm) object, cache);
        } else {
            // Reached for any class without a branch above: a class not listed here, a subclass of
            // a model class that is not a proxy, or a proxy whose direct superclass is not a
            // listed model. The exception comes from the inherited getMissingProxyClassException,
            // and nothing has been written when it is thrown. When a model class is added, it
            // needs its own branch here or every insertOrUpdate of it ends up in this arm.
            throw getMissingProxyClassException(clazz);
        }
    }
}
