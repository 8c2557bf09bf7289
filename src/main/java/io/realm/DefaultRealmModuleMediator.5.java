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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Sends bulk insertOrUpdate calls to the generated proxy class for each model type. Every model
 * type appears in two parallel chains in the method below, one for the first object and one for
 * the rest. A new model type needs a branch in both chains, naming the same proxy class in each.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Finds the proxy for the model type of the first object and hands it that
     * object, then the remaining objects, which are taken to be of the same type.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A null collection fails here with NullPointerException. The iterator is created once and
        // shared by both dispatch steps, which is what keeps the first element from being handed
        // out again.
        Iterator<? extends RealmModel> it = objects.iterator();
        // One cache serves both the call for the first object and the call for the rest, so
        // entries recorded while writing the first object are visible while writing the remaining
        // ones. It maps each object to a Long recorded by the proxy calls. The collection size is
        // only the initial capacity, and the map grows if more entries are added. An empty
        // collection gives a capacity of zero, which HashMap accepts.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Both branches below assign this before any use, so it needs no initial value. It holds
        // the model class, never a proxy class.
        java.lang.Class clazz;
        // An empty collection writes nothing and returns without error, leaving the new cache
        // unused.
        if (it.hasNext()) {
            // Taking the first element here advances the shared iterator by exactly one. The
            // second chain relies on this element no longer being in it.
            RealmModel first = it.next();
            if (first instanceof RealmObjectProxy) {
                // A managed object is an instance of a generated proxy subclass, so its model
                // class is one level up. Only one level is stripped: the superclass of a proxy
                // must itself be one of the classes listed below, or the method throws.
                clazz = first.getClass().getSuperclass();
            } else {
                // An unmanaged object is an instance of the model class itself, so its runtime
                // class is used directly. A null first element also lands here, because instanceof
                // is false for null, and then fails with NullPointerException at getClass.
                clazz = first.getClass();
            }
            // Matching uses equals on the exact class, so at most one branch can match and the
            // order of the branches does not change the result. A subclass of a listed model type
            // matches none of them.
            if (clazz.equals(UserRealm.class)) {
                // Each branch casts the first object to the class it matched. The cast holds for
                // managed and unmanaged objects alike, because a proxy is a subclass of its model
                // class.
                com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.insertOrUpdate(realm, (UserRealm) first, cache);
            } else if (clazz.equals(UserProfileRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.insertOrUpdate(realm, (UserProfileRealm) first, cache);
            } else if (clazz.equals(UserPreviewRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.insertOrUpdate(realm, (UserPreviewRealm) first, cache);
            } else if (clazz.equals(UserFlagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.insertOrUpdate(realm, (UserFlagsRealm) first, cache);
            } else if (clazz.equals(NpsFlagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.insertOrUpdate(realm, (NpsFlagsRealm) first, cache);
            } else if (clazz.equals(DeviceContactsRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.insertOrUpdate(realm, (DeviceContactsRealm) first, cache);
            } else if (clazz.equals(ActivitiesRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.insertOrUpdate(realm, (ActivitiesRealm) first, cache);
            } else if (clazz.equals(TooltipRealm.class)) {
                com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.insertOrUpdate(realm, (TooltipRealm) first, cache);
            } else if (clazz.equals(STTagRealm.class)) {
                com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.insertOrUpdate(realm, (STTagRealm) first, cache);
            } else if (clazz.equals(StepRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.insertOrUpdate(realm, (StepRealm) first, cache);
            } else if (clazz.equals(StepPerMapTagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.insertOrUpdate(realm, (StepPerMapTagsRealm) first, cache);
            } else if (clazz.equals(SavingStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.insertOrUpdate(realm, (SavingStateRealm) first, cache);
            } else if (clazz.equals(SaveListRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.insertOrUpdate(realm, (SaveListRealm) first, cache);
            } else if (clazz.equals(RecommendationStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.insertOrUpdate(realm, (RecommendationStateRealm) first, cache);
            } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.insertOrUpdate(realm, (RatingSubcomponentsRealm) first, cache);
            } else if (clazz.equals(MapImageRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.insertOrUpdate(realm, (MapImageRealm) first, cache);
            } else if (clazz.equals(GeocodeAddressRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.insertOrUpdate(realm, (GeocodeAddressRealm) first, cache);
            } else if (clazz.equals(FilterSimpleUserRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.insertOrUpdate(realm, (FilterSimpleUserRealm) first, cache);
            } else if (clazz.equals(FilterSimpleMapRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.insertOrUpdate(realm, (FilterSimpleMapRealm) first, cache);
            } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.insertOrUpdate(realm, (CreatorPreviewStepRealm) first, cache);
            } else if (clazz.equals(ComponentRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.insertOrUpdate(realm, (ComponentRealm) first, cache);
            } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.insertOrUpdate(realm, (RecommendationSliderMapStateRealm) first, cache);
            } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
                com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.insertOrUpdate(realm, (RecommendationSliderDataRealm) first, cache);
            } else if (clazz.equals(RecommendationMapsRealm.class)) {
                com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.insertOrUpdate(realm, (RecommendationMapsRealm) first, cache);
            } else if (clazz.equals(RecommendationMapRealm.class)) {
                com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.insertOrUpdate(realm, (RecommendationMapRealm) first, cache);
            } else if (clazz.equals(SearchRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.insertOrUpdate(realm, (SearchRealm) first, cache);
            } else if (clazz.equals(MatchReasonRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.insertOrUpdate(realm, (MatchReasonRealm) first, cache);
            } else if (clazz.equals(CoordinateRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.insertOrUpdate(realm, (CoordinateRealm) first, cache);
            } else if (clazz.equals(AreaViewPortRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.insertOrUpdate(realm, (AreaViewPortRealm) first, cache);
            } else if (clazz.equals(AreaInfoRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.insertOrUpdate(realm, (AreaInfoRealm) first, cache);
            } else if (clazz.equals(RecommendationRealm.class)) {
                com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.insertOrUpdate(realm, (RecommendationRealm) first, cache);
            } else if (clazz.equals(PostCreationRealm.class)) {
                com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.insertOrUpdate(realm, (PostCreationRealm) first, cache);
            } else if (clazz.equals(LocationParametersRealm.class)) {
                com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.insertOrUpdate(realm, (LocationParametersRealm) first, cache);
            } else if (clazz.equals(TitleTextArrayRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.insertOrUpdate(realm, (TitleTextArrayRealm) first, cache);
            } else if (clazz.equals(TextArrayRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.insertOrUpdate(realm, (TextArrayRealm) first, cache);
            } else if (clazz.equals(StepsMentionsRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.insertOrUpdate(realm, (StepsMentionsRealm) first, cache);
            } else if (clazz.equals(SimplePostRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.insertOrUpdate(realm, (SimplePostRealm) first, cache);
            } else if (clazz.equals(PostRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.insertOrUpdate(realm, (PostRealm) first, cache);
            } else if (clazz.equals(CreatorPreviewRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.insertOrUpdate(realm, (CreatorPreviewRealm) first, cache);
            } else if (clazz.equals(AttachmentRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.insertOrUpdate(realm, (AttachmentRealm) first, cache);
            } else if (clazz.equals(NotificationTargetRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.insertOrUpdate(realm, (NotificationTargetRealm) first, cache);
            } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.insertOrUpdate(realm, (NotificationTargetFlagsRealm) first, cache);
            } else if (clazz.equals(NotificationRootRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.insertOrUpdate(realm, (NotificationRootRealm) first, cache);
            } else if (clazz.equals(NotificationRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.insertOrUpdate(realm, (NotificationRealm) first, cache);
            } else if (clazz.equals(NotificationReadStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.insertOrUpdate(realm, (NotificationReadStateRealm) first, cache);
            } else if (clazz.equals(NotificationContentTextRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.insertOrUpdate(realm, (NotificationContentTextRealm) first, cache);
            } else if (clazz.equals(NotificationContentRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.insertOrUpdate(realm, (NotificationContentRealm) first, cache);
            } else if (clazz.equals(NotificationCenterRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.insertOrUpdate(realm, (NotificationCenterRealm) first, cache);
            } else if (clazz.equals(NotificationBigIconRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.insertOrUpdate(realm, (NotificationBigIconRealm) first, cache);
            } else if (clazz.equals(PinRecommendationStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.insertOrUpdate(realm, (PinRecommendationStateRealm) first, cache);
            } else if (clazz.equals(MapPinCardRealm.class)) {
                com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.insertOrUpdate(realm, (MapPinCardRealm) first, cache);
            } else if (clazz.equals(CardDataRealm.class)) {
                com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.insertOrUpdate(realm, (CardDataRealm) first, cache);
            } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.insertOrUpdate(realm, (WelcomeMessageSettingsRealm) first, cache);
            } else if (clazz.equals(VisitStatusFilterRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.insertOrUpdate(realm, (VisitStatusFilterRealm) first, cache);
            } else if (clazz.equals(ViewportSettingsRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.insertOrUpdate(realm, (ViewportSettingsRealm) first, cache);
            } else if (clazz.equals(TopRecommendersRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.insertOrUpdate(realm, (TopRecommendersRealm) first, cache);
            } else if (clazz.equals(TagsCategoryRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.insertOrUpdate(realm, (TagsCategoryRealm) first, cache);
            } else if (clazz.equals(TagObjectRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.insertOrUpdate(realm, (TagObjectRealm) first, cache);
            } else if (clazz.equals(TagCategoriesRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.insertOrUpdate(realm, (TagCategoriesRealm) first, cache);
            } else if (clazz.equals(STMapRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.insertOrUpdate(realm, (STMapRealm) first, cache);
            } else if (clazz.equals(PermissionGateRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.insertOrUpdate(realm, (PermissionGateRealm) first, cache);
            } else if (clazz.equals(PaywallDataRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.insertOrUpdate(realm, (PaywallDataRealm) first, cache);
            } else if (clazz.equals(NearestStepRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.insertOrUpdate(realm, (NearestStepRealm) first, cache);
            } else if (clazz.equals(MapFlagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.insertOrUpdate(realm, (MapFlagsRealm) first, cache);
            } else if (clazz.equals(MapFlagRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.insertOrUpdate(realm, (MapFlagRealm) first, cache);
            } else if (clazz.equals(GatesStatusesRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.insertOrUpdate(realm, (GatesStatusesRealm) first, cache);
            } else if (clazz.equals(AttachmentsResultsRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.insertOrUpdate(realm, (AttachmentsResultsRealm) first, cache);
            } else if (clazz.equals(TermRealm.class)) {
                com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.insertOrUpdate(realm, (TermRealm) first, cache);
            } else if (clazz.equals(LocationAroundRealm.class)) {
                com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.insertOrUpdate(realm, (LocationAroundRealm) first, cache);
            } else if (clazz.equals(GeometryLocationRealm.class)) {
                com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.insertOrUpdate(realm, (GeometryLocationRealm) first, cache);
            } else if (clazz.equals(CategoriesRealm.class)) {
                com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.insertOrUpdate(realm, (CategoriesRealm) first, cache);
            } else if (clazz.equals(UploadingAttachmentRealm.class)) {
                com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.insertOrUpdate(realm, (UploadingAttachmentRealm) first, cache);
            } else if (clazz.equals(ThumbnailImageRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.insertOrUpdate(realm, (ThumbnailImageRealm) first, cache);
            } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.insertOrUpdate(realm, (SuggestedStepPreviewRealm) first, cache);
            } else if (clazz.equals(ScoreGivenRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.insertOrUpdate(realm, (ScoreGivenRealm) first, cache);
            } else if (clazz.equals(ReportedPostRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.insertOrUpdate(realm, (ReportedPostRealm) first, cache);
            } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.insertOrUpdate(realm, (GooglePlacePhotoRealm) first, cache);
            } else if (clazz.equals(ActivityValidParamsRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.insertOrUpdate(realm, (ActivityValidParamsRealm) first, cache);
            } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.insertOrUpdate(realm, (ActivityTypeSpecificInfoRealm) first, cache);
            } else if (clazz.equals(ActivityTagRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.insertOrUpdate(realm, (ActivityTagRealm) first, cache);
            } else if (clazz.equals(ActivityStepReportRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.insertOrUpdate(realm, (ActivityStepReportRealm) first, cache);
            } else if (clazz.equals(ActivityRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.insertOrUpdate(realm, (ActivityRealm) first, cache);
            } else if (clazz.equals(ActivityLocationRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.insertOrUpdate(realm, (ActivityLocationRealm) first, cache);
            } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.insertOrUpdate(realm, (ActivityLocationParametersRealm) first, cache);
            } else {
                // This is reached for any class that no branch lists, including subclasses of
                // listed model types. Nothing has been written yet when it throws, so a collection
                // whose first element has an unknown class leaves the Realm untouched by this
                // call.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection ends here, so the second chain is never called with an
            // iterator that has nothing left to read. For a single UserRealm, only the UserRealm
            // call above runs.
            if (!it.hasNext()) {
                return;
            }
            // The second chain gets the same iterator that produced the first object, so it starts
            // at the second element and the first object is never written twice. Only the first
            // element's class picks the proxy, and nothing here checks that later elements share
            // that class, so callers must pass a collection of a single model type. For example,
            // three StepRealm objects go one through the single-object StepRealm call above and
            // two through the StepRealm iterator call below.
            if (clazz.equals(UserRealm.class)) {
                // The iterator overload writes every element still left in the iterator, using the
                // same cache as the call for the first object.
                com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(UserProfileRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(UserPreviewRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(UserFlagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(NpsFlagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(DeviceContactsRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ActivitiesRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(TooltipRealm.class)) {
                com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(STTagRealm.class)) {
                com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(StepRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(StepPerMapTagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(SavingStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(SaveListRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(RecommendationStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(RatingSubcomponentsRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(MapImageRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(GeocodeAddressRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(FilterSimpleUserRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(FilterSimpleMapRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(CreatorPreviewStepRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ComponentRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(RecommendationSliderDataRealm.class)) {
                com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(RecommendationMapsRealm.class)) {
                com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(RecommendationMapRealm.class)) {
                com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(SearchRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(MatchReasonRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(CoordinateRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(AreaViewPortRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(AreaInfoRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(RecommendationRealm.class)) {
                com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(PostCreationRealm.class)) {
                com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(LocationParametersRealm.class)) {
                com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(TitleTextArrayRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(TextArrayRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(StepsMentionsRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(SimplePostRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(PostRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(CreatorPreviewRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(AttachmentRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(NotificationTargetRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(NotificationRootRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(NotificationRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(NotificationReadStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(NotificationContentTextRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(NotificationContentRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(NotificationCenterRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(NotificationBigIconRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(PinRecommendationStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(MapPinCardRealm.class)) {
                com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(CardDataRealm.class)) {
                com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(VisitStatusFilterRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ViewportSettingsRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(TopRecommendersRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(TagsCategoryRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(TagObjectRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(TagCategoriesRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(STMapRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(PermissionGateRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(PaywallDataRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(NearestStepRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(MapFlagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(MapFlagRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(GatesStatusesRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(AttachmentsResultsRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(TermRealm.class)) {
                com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(LocationAroundRealm.class)) {
                com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(GeometryLocationRealm.class)) {
                com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(CategoriesRealm.class)) {
                com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(UploadingAttachmentRealm.class)) {
                com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ThumbnailImageRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ScoreGivenRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ReportedPostRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(GooglePlacePhotoRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ActivityValidParamsRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ActivityTagRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ActivityStepReportRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ActivityRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ActivityLocationRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else if (clazz.equals(ActivityLocationParametersRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.insertOrUpdate(realm, it, cache);
            }
            else {
                // This is not reachable while both chains list the same classes, because any class
                // missing from the first chain has already thrown above. If a type is added to the
                // first chain only, a collection of two or more such objects ends here after the
                // first one has already been written.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Holds no state. All the work happens in insertOrUpdate.
     */
    public DefaultRealmModuleMediator() {}
}
