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

// Maps Realm model classes to their generated proxy classes.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Finds the model's concrete type and forwards the insert to the matching generated proxy.
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Managed objects arrive as generated proxy subclasses that implement RealmObjectProxy, so
        // their runtime class is the proxy and the model class sits one level up. Unmanaged
        // objects already report the model class. For example, a managed UserRealm reports
        // com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy here, and getSuperclass()
        // turns that back into UserRealm. A null object fails the instanceof test and then throws
        // NullPointerException at getClass(), before any proxy is reached. The generic cast is
        // unchecked by erasure, so nothing is verified until the equals tests below.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Matching is by exact class equality, not isAssignableFrom. A subclass of a model class
        // that is not a generated proxy matches no branch and ends at the exception below. Each
        // class can equal only one literal, so branch order never changes the result. It only
        // decides how many comparisons run before a match.
        if (clazz.equals(UserRealm.class)) {
            // Each branch casts to the class it just matched. The cast cannot fail, because the
            // object is either that class itself or a proxy whose superclass is that class. The
            // realm and the cache map are handed on unchanged, and the proxy's result is returned
            // as is. This method never reads or writes the cache itself.
            return com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.insert(realm, (UserRealm) object, cache);
        } else if (clazz.equals(UserProfileRealm.class)) {
            // Proxy names follow one pattern: the model's package with dots replaced by
            // underscores, then the simple class name, then RealmProxy. UserProfileRealm in
            // com.steps.app.steps.v3.domain.model.user gives
            // com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy. Moving a model
            // to another package changes the proxy name this branch must call.
            return com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.insert(realm, (UserProfileRealm) object, cache);
        } else if (clazz.equals(UserPreviewRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.insert(realm, (UserPreviewRealm) object, cache);
        } else if (clazz.equals(UserFlagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.insert(realm, (UserFlagsRealm) object, cache);
        } else if (clazz.equals(NpsFlagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.insert(realm, (NpsFlagsRealm) object, cache);
        } else if (clazz.equals(DeviceContactsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.insert(realm, (DeviceContactsRealm) object, cache);
        } else if (clazz.equals(ActivitiesRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.insert(realm, (ActivitiesRealm) object, cache);
        } else if (clazz.equals(TooltipRealm.class)) {
            return com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.insert(realm, (TooltipRealm) object, cache);
        } else if (clazz.equals(STTagRealm.class)) {
            return com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.insert(realm, (STTagRealm) object, cache);
        } else if (clazz.equals(StepRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.insert(realm, (StepRealm) object, cache);
        } else if (clazz.equals(StepPerMapTagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.insert(realm, (StepPerMapTagsRealm) object, cache);
        } else if (clazz.equals(SavingStateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.insert(realm, (SavingStateRealm) object, cache);
        } else if (clazz.equals(SaveListRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.insert(realm, (SaveListRealm) object, cache);
        } else if (clazz.equals(RecommendationStateRealm.class)) {
            // RecommendationStateRealm (step package) and PinRecommendationStateRealm (mapPinCard
            // package) are different classes with different proxies. Each needs its own branch.
            return com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.insert(realm, (RecommendationStateRealm) object, cache);
        } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.insert(realm, (RatingSubcomponentsRealm) object, cache);
        } else if (clazz.equals(MapImageRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.insert(realm, (MapImageRealm) object, cache);
        } else if (clazz.equals(GeocodeAddressRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.insert(realm, (GeocodeAddressRealm) object, cache);
        } else if (clazz.equals(FilterSimpleUserRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.insert(realm, (FilterSimpleUserRealm) object, cache);
        } else if (clazz.equals(FilterSimpleMapRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.insert(realm, (FilterSimpleMapRealm) object, cache);
        } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
            // CreatorPreviewStepRealm from the step package is a separate class from
            // CreatorPreviewRealm in the post package, and each has its own proxy. Exact matching
            // keeps them apart.
            return com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.insert(realm, (CreatorPreviewStepRealm) object, cache);
        } else if (clazz.equals(ComponentRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.insert(realm, (ComponentRealm) object, cache);
        } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.insert(realm, (RecommendationSliderMapStateRealm) object, cache);
        } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
            return com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.insert(realm, (RecommendationSliderDataRealm) object, cache);
        } else if (clazz.equals(RecommendationMapsRealm.class)) {
            // RecommendationMapsRealm and RecommendationMapRealm differ by one letter but are
            // separate model classes. Swapping their proxies would write an object through the
            // wrong table's proxy.
            return com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.insert(realm, (RecommendationMapsRealm) object, cache);
        } else if (clazz.equals(RecommendationMapRealm.class)) {
            return com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.insert(realm, (RecommendationMapRealm) object, cache);
        } else if (clazz.equals(SearchRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.insert(realm, (SearchRealm) object, cache);
        } else if (clazz.equals(MatchReasonRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.insert(realm, (MatchReasonRealm) object, cache);
        } else if (clazz.equals(CoordinateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.insert(realm, (CoordinateRealm) object, cache);
        } else if (clazz.equals(AreaViewPortRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.insert(realm, (AreaViewPortRealm) object, cache);
        } else if (clazz.equals(AreaInfoRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.insert(realm, (AreaInfoRealm) object, cache);
        } else if (clazz.equals(RecommendationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.insert(realm, (RecommendationRealm) object, cache);
        } else if (clazz.equals(PostCreationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.insert(realm, (PostCreationRealm) object, cache);
        } else if (clazz.equals(LocationParametersRealm.class)) {
            // LocationParametersRealm from postCreation is unrelated to
            // ActivityLocationParametersRealm in activities, which has its own branch near the
            // end.
            return com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.insert(realm, (LocationParametersRealm) object, cache);
        } else if (clazz.equals(TitleTextArrayRealm.class)) {
            // TitleTextArrayRealm and TextArrayRealm are distinct classes. Exact matching means
            // neither is routed to the other's proxy.
            return com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.insert(realm, (TitleTextArrayRealm) object, cache);
        } else if (clazz.equals(TextArrayRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.insert(realm, (TextArrayRealm) object, cache);
        } else if (clazz.equals(StepsMentionsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.insert(realm, (StepsMentionsRealm) object, cache);
        } else if (clazz.equals(SimplePostRealm.class)) {
            // SimplePostRealm and PostRealm each get their own branch. Equality matching keeps
            // them apart whatever type relation exists between them.
            return com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.insert(realm, (SimplePostRealm) object, cache);
        } else if (clazz.equals(PostRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.insert(realm, (PostRealm) object, cache);
        } else if (clazz.equals(CreatorPreviewRealm.class)) {
            // CreatorPreviewRealm here is the post package class, distinct from
            // CreatorPreviewStepRealm above.
            return com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.insert(realm, (CreatorPreviewRealm) object, cache);
        } else if (clazz.equals(AttachmentRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.insert(realm, (AttachmentRealm) object, cache);
        } else if (clazz.equals(NotificationTargetRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.insert(realm, (NotificationTargetRealm) object, cache);
        } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.insert(realm, (NotificationTargetFlagsRealm) object, cache);
        } else if (clazz.equals(NotificationRootRealm.class)) {
            // NotificationRootRealm and NotificationRealm are separate models with separate
            // proxies, despite the shared prefix.
            return com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.insert(realm, (NotificationRootRealm) object, cache);
        } else if (clazz.equals(NotificationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.insert(realm, (NotificationRealm) object, cache);
        } else if (clazz.equals(NotificationReadStateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.insert(realm, (NotificationReadStateRealm) object, cache);
        } else if (clazz.equals(NotificationContentTextRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.insert(realm, (NotificationContentTextRealm) object, cache);
        } else if (clazz.equals(NotificationContentRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.insert(realm, (NotificationContentRealm) object, cache);
        } else if (clazz.equals(NotificationCenterRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.insert(realm, (NotificationCenterRealm) object, cache);
        } else if (clazz.equals(NotificationBigIconRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.insert(realm, (NotificationBigIconRealm) object, cache);
        } else if (clazz.equals(PinRecommendationStateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.insert(realm, (PinRecommendationStateRealm) object, cache);
        } else if (clazz.equals(MapPinCardRealm.class)) {
            // The package segment is copied with its case intact, so mapPinCard models use the
            // prefix model_mapPinCard_ while map models below use model_map_. The two packages
            // must not be confused when editing these names.
            return com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.insert(realm, (MapPinCardRealm) object, cache);
        } else if (clazz.equals(CardDataRealm.class)) {
            return com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.insert(realm, (CardDataRealm) object, cache);
        } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.insert(realm, (WelcomeMessageSettingsRealm) object, cache);
        } else if (clazz.equals(VisitStatusFilterRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.insert(realm, (VisitStatusFilterRealm) object, cache);
        } else if (clazz.equals(ViewportSettingsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.insert(realm, (ViewportSettingsRealm) object, cache);
        } else if (clazz.equals(TopRecommendersRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.insert(realm, (TopRecommendersRealm) object, cache);
        } else if (clazz.equals(TagsCategoryRealm.class)) {
            // TagsCategoryRealm here and TagCategoriesRealm below are different classes. Their
            // proxy names differ in both plural and word order.
            return com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.insert(realm, (TagsCategoryRealm) object, cache);
        } else if (clazz.equals(TagObjectRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.insert(realm, (TagObjectRealm) object, cache);
        } else if (clazz.equals(TagCategoriesRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.insert(realm, (TagCategoriesRealm) object, cache);
        } else if (clazz.equals(STMapRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.insert(realm, (STMapRealm) object, cache);
        } else if (clazz.equals(PermissionGateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.insert(realm, (PermissionGateRealm) object, cache);
        } else if (clazz.equals(PaywallDataRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.insert(realm, (PaywallDataRealm) object, cache);
        } else if (clazz.equals(NearestStepRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.insert(realm, (NearestStepRealm) object, cache);
        } else if (clazz.equals(MapFlagsRealm.class)) {
            // MapFlagsRealm and MapFlagRealm differ only by the trailing s and map to different
            // proxies.
            return com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.insert(realm, (MapFlagsRealm) object, cache);
        } else if (clazz.equals(MapFlagRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.insert(realm, (MapFlagRealm) object, cache);
        } else if (clazz.equals(GatesStatusesRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.insert(realm, (GatesStatusesRealm) object, cache);
        } else if (clazz.equals(AttachmentsResultsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.insert(realm, (AttachmentsResultsRealm) object, cache);
        } else if (clazz.equals(TermRealm.class)) {
            return com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.insert(realm, (TermRealm) object, cache);
        } else if (clazz.equals(LocationAroundRealm.class)) {
            return com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.insert(realm, (LocationAroundRealm) object, cache);
        } else if (clazz.equals(GeometryLocationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.insert(realm, (GeometryLocationRealm) object, cache);
        } else if (clazz.equals(CategoriesRealm.class)) {
            return com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.insert(realm, (CategoriesRealm) object, cache);
        } else if (clazz.equals(UploadingAttachmentRealm.class)) {
            return com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.insert(realm, (UploadingAttachmentRealm) object, cache);
        } else if (clazz.equals(ThumbnailImageRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.insert(realm, (ThumbnailImageRealm) object, cache);
        } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.insert(realm, (SuggestedStepPreviewRealm) object, cache);
        } else if (clazz.equals(ScoreGivenRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.insert(realm, (ScoreGivenRealm) object, cache);
        } else if (clazz.equals(ReportedPostRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.insert(realm, (ReportedPostRealm) object, cache);
        } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.insert(realm, (GooglePlacePhotoRealm) object, cache);
        } else if (clazz.equals(ActivityValidParamsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.insert(realm, (ActivityValidParamsRealm) object, cache);
        } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.insert(realm, (ActivityTypeSpecificInfoRealm) object, cache);
        } else if (clazz.equals(ActivityTagRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.insert(realm, (ActivityTagRealm) object, cache);
        } else if (clazz.equals(ActivityStepReportRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.insert(realm, (ActivityStepReportRealm) object, cache);
        } else if (clazz.equals(ActivityRealm.class)) {
            // ActivityRealm is one of several activities package models sharing the Activity
            // prefix. Each is matched exactly, so a prefix-like name never routes to a neighbour's
            // proxy.
            return com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.insert(realm, (ActivityRealm) object, cache);
        } else if (clazz.equals(ActivityLocationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.insert(realm, (ActivityLocationRealm) object, cache);
        } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.insert(realm, (ActivityLocationParametersRealm) object, cache);
        } else {
            // Reached for any class not listed above, including subclasses of listed models. The
            // method must return a long, so the missing-proxy case has to end in a throw rather
            // than a fall-through value. A model class added to the schema without a branch here
            // will fail at this point on every insert through this mediator.
            throw getMissingProxyClassException(clazz);
        }
    }

}
