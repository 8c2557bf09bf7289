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

/**
 * Maps each model class in the default module to its generated proxy. Every model type listed in
 * the imports appears in exactly one branch of createDetachedCopy. The set of branches must stay
 * in step with the set of model classes in the module.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds a copy of a managed object that belongs to no Realm, by handing the object to the
     * generated proxy class for its model type. The copy starts at depth 0, and maxDepth caps how
     * many levels of linked objects are followed. With maxDepth 0 the object's own fields are
     * copied and its links are left null. With maxDepth 2, a StepRealm copied here sits at depth
     * 0, the objects it links to at depth 1, and theirs at depth 2. Links below that are left null
     * in the copy. The same cache map goes to every proxy call, so copies made during one detach
     * can be looked up again instead of being built twice.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Managed objects are proxy subclasses, so the superclass is the model class.
        Class clazz = realmObject.getClass().getSuperclass();

        // Each branch matches on the exact model class, so the order of branches never changes
        // which one runs. A new model type can go anywhere in the chain, but every type needs its
        // own branch. A null realmObject fails at getClass() before any branch is tried. An
        // instance that is not a proxy yields its own parent type, such as RealmObject or Object.
        // That matches no branch here, unless the parent is itself a listed model class, and so
        // ends in the exception below.
        if (clazz.equals(UserRealm.class)) {
            // This line sets the pattern for every branch. realmObject is cast to the model type,
            // which holds because the proxy subclasses it. The proxy's static copy routine is
            // called with current depth 0. clazz.cast then checks the result against the model
            // class at run time, and the outer (E) cast is unchecked. The proxy name is the
            // model's package and class name with dots turned into underscores plus RealmProxy.
            // Renaming or moving a model class therefore changes the name used here.
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.createDetachedCopy((UserRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserProfileRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.createDetachedCopy((UserProfileRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserPreviewRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.createDetachedCopy((UserPreviewRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserFlagsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.createDetachedCopy((UserFlagsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NpsFlagsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.createDetachedCopy((NpsFlagsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceContactsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.createDetachedCopy((DeviceContactsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivitiesRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.createDetachedCopy((ActivitiesRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TooltipRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.createDetachedCopy((TooltipRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(STTagRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.createDetachedCopy((STTagRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StepRealm.class)) {
            // StepRealm links to other step-package types, so maxDepth decides how much of that
            // graph the detached copy holds. Each linked object is copied through its own proxy,
            // not through this chain.
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.createDetachedCopy((StepRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StepPerMapTagsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.createDetachedCopy((StepPerMapTagsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SavingStateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.createDetachedCopy((SavingStateRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SaveListRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.createDetachedCopy((SaveListRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecommendationStateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.createDetachedCopy((RecommendationStateRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.createDetachedCopy((RatingSubcomponentsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapImageRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.createDetachedCopy((MapImageRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GeocodeAddressRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.createDetachedCopy((GeocodeAddressRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FilterSimpleUserRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.createDetachedCopy((FilterSimpleUserRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FilterSimpleMapRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.createDetachedCopy((FilterSimpleMapRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.createDetachedCopy((CreatorPreviewStepRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ComponentRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.createDetachedCopy((ComponentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.createDetachedCopy((RecommendationSliderMapStateRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.createDetachedCopy((RecommendationSliderDataRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecommendationMapsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.createDetachedCopy((RecommendationMapsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecommendationMapRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.createDetachedCopy((RecommendationMapRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SearchRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.createDetachedCopy((SearchRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MatchReasonRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.createDetachedCopy((MatchReasonRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CoordinateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.createDetachedCopy((CoordinateRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AreaViewPortRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.createDetachedCopy((AreaViewPortRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AreaInfoRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.createDetachedCopy((AreaInfoRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecommendationRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.createDetachedCopy((RecommendationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostCreationRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.createDetachedCopy((PostCreationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationParametersRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.createDetachedCopy((LocationParametersRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TitleTextArrayRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.createDetachedCopy((TitleTextArrayRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TextArrayRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.createDetachedCopy((TextArrayRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StepsMentionsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.createDetachedCopy((StepsMentionsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SimplePostRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.createDetachedCopy((SimplePostRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostRealm.class)) {
            // PostRealm and SimplePostRealm are separate model classes with separate proxies. A
            // managed SimplePostRealm resolves to its own class and takes its own branch, never
            // this one.
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.createDetachedCopy((PostRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CreatorPreviewRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.createDetachedCopy((CreatorPreviewRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttachmentRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.createDetachedCopy((AttachmentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationTargetRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.createDetachedCopy((NotificationTargetRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.createDetachedCopy((NotificationTargetFlagsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationRootRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.createDetachedCopy((NotificationRootRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationRealm.class)) {
            // NotificationRealm and NotificationRootRealm are matched as distinct classes. Copying
            // a root object copies its notifications only as far as maxDepth allows.
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.createDetachedCopy((NotificationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationReadStateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.createDetachedCopy((NotificationReadStateRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationContentTextRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.createDetachedCopy((NotificationContentTextRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationContentRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.createDetachedCopy((NotificationContentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationCenterRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.createDetachedCopy((NotificationCenterRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationBigIconRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.createDetachedCopy((NotificationBigIconRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PinRecommendationStateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.createDetachedCopy((PinRecommendationStateRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapPinCardRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.createDetachedCopy((MapPinCardRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CardDataRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.createDetachedCopy((CardDataRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.createDetachedCopy((WelcomeMessageSettingsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VisitStatusFilterRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.createDetachedCopy((VisitStatusFilterRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ViewportSettingsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.createDetachedCopy((ViewportSettingsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TopRecommendersRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.createDetachedCopy((TopRecommendersRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TagsCategoryRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.createDetachedCopy((TagsCategoryRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TagObjectRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.createDetachedCopy((TagObjectRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TagCategoriesRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.createDetachedCopy((TagCategoriesRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(STMapRealm.class)) {
            // STMapRealm is matched by its exact name, including the two-letter prefix. The proxy
            // name keeps that prefix as it stands.
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.createDetachedCopy((STMapRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PermissionGateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.createDetachedCopy((PermissionGateRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PaywallDataRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.createDetachedCopy((PaywallDataRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NearestStepRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.createDetachedCopy((NearestStepRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapFlagsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.createDetachedCopy((MapFlagsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapFlagRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.createDetachedCopy((MapFlagRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GatesStatusesRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.createDetachedCopy((GatesStatusesRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttachmentsResultsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.createDetachedCopy((AttachmentsResultsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TermRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.createDetachedCopy((TermRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationAroundRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.createDetachedCopy((LocationAroundRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GeometryLocationRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.createDetachedCopy((GeometryLocationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoriesRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.createDetachedCopy((CategoriesRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UploadingAttachmentRealm.class)) {
            // UploadingAttachmentRealm lives in its own attachment package, so its proxy name
            // carries that package segment, not the post package used by AttachmentRealm.
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.createDetachedCopy((UploadingAttachmentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ThumbnailImageRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.createDetachedCopy((ThumbnailImageRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.createDetachedCopy((SuggestedStepPreviewRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScoreGivenRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.createDetachedCopy((ScoreGivenRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReportedPostRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.createDetachedCopy((ReportedPostRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.createDetachedCopy((GooglePlacePhotoRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivityValidParamsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.createDetachedCopy((ActivityValidParamsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.createDetachedCopy((ActivityTypeSpecificInfoRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivityTagRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.createDetachedCopy((ActivityTagRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivityStepReportRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.createDetachedCopy((ActivityStepReportRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivityRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.createDetachedCopy((ActivityRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivityLocationRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.createDetachedCopy((ActivityLocationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
            // Last branch before the exception. Types near the end of the chain pay for every
            // equals check above them, since the chain is a linear scan.
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.createDetachedCopy((ActivityLocationParametersRealm) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for any model class that has no branch above. The error is built from clazz,
            // the resolved superclass, not from the class of realmObject itself. Adding a model
            // class to the schema without a matching branch fails here at run time, not at compile
            // time.
            throw getMissingProxyClassException(clazz);
        }
    }
}
