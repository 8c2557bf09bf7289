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
 * Model classes are matched by exact class equality, never by instanceof. A subclass of a listed
 * model matches no branch, and the lookup then ends in the missing-proxy exception. Each class
 * must appear once in each of the two chains below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Routes the first model to the proxy matching its type, then the remaining
    // ones through the shared iterator to the same proxy.
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator serves both stages, so the collection must not change between the
        // first element being read and the rest being consumed.
        Iterator<? extends RealmModel> iter = objects.iterator();
        // One map is passed to the single-object call and to the iterator call alike. Entries
        // recorded while the first element is written stay visible while the remaining elements
        // are written. The capacity comes from the element count: 10 elements give a table of 16
        // slots that resizes after its 12th entry.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

        // An empty collection writes nothing and throws nothing. Only a null collection fails, and
        // it does so earlier, at the iterator call.
        if (iter.hasNext()) {
            // The class of this first element decides the proxy for the whole collection. The
            // elements after it are handed on without a class check of their own here, so callers
            // are expected to pass a collection holding a single model class.
            RealmModel object = iter.next();
            // A managed object, or one already wrapped by Realm, is an instance of a generated
            // proxy subclass rather than of the model class itself. Going up one level to the
            // superclass turns it back into the model class the branches compare against. Without
            // this step every proxy instance would fall through to the missing-proxy exception. A
            // null element fails here with a NullPointerException, because instanceof is false for
            // null and getClass is then called on it.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // Since matching is by exact equality and each class occurs once, the order of the
            // branches has no effect on which proxy is chosen.
            if (clazz.equals(UserRealm.class)) {
                // The cast holds whether the object is a plain model or a proxy instance, because
                // clazz is either its own class or the superclass of its proxy.
                com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.insert(realm, (UserRealm) object, cache);
            } else if (clazz.equals(UserProfileRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.insert(realm, (UserProfileRealm) object, cache);
            } else if (clazz.equals(UserPreviewRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.insert(realm, (UserPreviewRealm) object, cache);
            } else if (clazz.equals(UserFlagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.insert(realm, (UserFlagsRealm) object, cache);
            } else if (clazz.equals(NpsFlagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.insert(realm, (NpsFlagsRealm) object, cache);
            } else if (clazz.equals(DeviceContactsRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.insert(realm, (DeviceContactsRealm) object, cache);
            } else if (clazz.equals(ActivitiesRealm.class)) {
                com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.insert(realm, (ActivitiesRealm) object, cache);
            } else if (clazz.equals(TooltipRealm.class)) {
                com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.insert(realm, (TooltipRealm) object, cache);
            } else if (clazz.equals(STTagRealm.class)) {
                // STTagRealm is matched under its own name as it stands, just like every other
                // model class in this chain.
                com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.insert(realm, (STTagRealm) object, cache);
            } else if (clazz.equals(StepRealm.class)) {
                // StepRealm is compared on its own. StepPerMapTagsRealm and the other step models
                // reach only their own branches.
                com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.insert(realm, (StepRealm) object, cache);
            } else if (clazz.equals(StepPerMapTagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.insert(realm, (StepPerMapTagsRealm) object, cache);
            } else if (clazz.equals(SavingStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.insert(realm, (SavingStateRealm) object, cache);
            } else if (clazz.equals(SaveListRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.insert(realm, (SaveListRealm) object, cache);
            } else if (clazz.equals(RecommendationStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.insert(realm, (RecommendationStateRealm) object, cache);
            } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.insert(realm, (RatingSubcomponentsRealm) object, cache);
            } else if (clazz.equals(MapImageRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.insert(realm, (MapImageRealm) object, cache);
            } else if (clazz.equals(GeocodeAddressRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.insert(realm, (GeocodeAddressRealm) object, cache);
            } else if (clazz.equals(FilterSimpleUserRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.insert(realm, (FilterSimpleUserRealm) object, cache);
            } else if (clazz.equals(FilterSimpleMapRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.insert(realm, (FilterSimpleMapRealm) object, cache);
            } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.insert(realm, (CreatorPreviewStepRealm) object, cache);
            } else if (clazz.equals(ComponentRealm.class)) {
                com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.insert(realm, (ComponentRealm) object, cache);
            } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.insert(realm, (RecommendationSliderMapStateRealm) object, cache);
            } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
                com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.insert(realm, (RecommendationSliderDataRealm) object, cache);
            } else if (clazz.equals(RecommendationMapsRealm.class)) {
                com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.insert(realm, (RecommendationMapsRealm) object, cache);
            } else if (clazz.equals(RecommendationMapRealm.class)) {
                com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.insert(realm, (RecommendationMapRealm) object, cache);
            } else if (clazz.equals(SearchRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.insert(realm, (SearchRealm) object, cache);
            } else if (clazz.equals(MatchReasonRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.insert(realm, (MatchReasonRealm) object, cache);
            } else if (clazz.equals(CoordinateRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.insert(realm, (CoordinateRealm) object, cache);
            } else if (clazz.equals(AreaViewPortRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.insert(realm, (AreaViewPortRealm) object, cache);
            } else if (clazz.equals(AreaInfoRealm.class)) {
                com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.insert(realm, (AreaInfoRealm) object, cache);
            } else if (clazz.equals(RecommendationRealm.class)) {
                com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.insert(realm, (RecommendationRealm) object, cache);
            } else if (clazz.equals(PostCreationRealm.class)) {
                com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.insert(realm, (PostCreationRealm) object, cache);
            } else if (clazz.equals(LocationParametersRealm.class)) {
                com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.insert(realm, (LocationParametersRealm) object, cache);
            } else if (clazz.equals(TitleTextArrayRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.insert(realm, (TitleTextArrayRealm) object, cache);
            } else if (clazz.equals(TextArrayRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.insert(realm, (TextArrayRealm) object, cache);
            } else if (clazz.equals(StepsMentionsRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.insert(realm, (StepsMentionsRealm) object, cache);
            } else if (clazz.equals(SimplePostRealm.class)) {
                // SimplePostRealm and PostRealm are separate entries. Neither one matches the
                // other's branch, even if one were to extend the other.
                com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.insert(realm, (SimplePostRealm) object, cache);
            } else if (clazz.equals(PostRealm.class)) {
                // This branch receives only exact PostRealm instances or their proxies, as the
                // equality rule at the top of the chain requires.
                com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.insert(realm, (PostRealm) object, cache);
            } else if (clazz.equals(CreatorPreviewRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.insert(realm, (CreatorPreviewRealm) object, cache);
            } else if (clazz.equals(AttachmentRealm.class)) {
                com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.insert(realm, (AttachmentRealm) object, cache);
            } else if (clazz.equals(NotificationTargetRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.insert(realm, (NotificationTargetRealm) object, cache);
            } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.insert(realm, (NotificationTargetFlagsRealm) object, cache);
            } else if (clazz.equals(NotificationRootRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.insert(realm, (NotificationRootRealm) object, cache);
            } else if (clazz.equals(NotificationRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.insert(realm, (NotificationRealm) object, cache);
            } else if (clazz.equals(NotificationReadStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.insert(realm, (NotificationReadStateRealm) object, cache);
            } else if (clazz.equals(NotificationContentTextRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.insert(realm, (NotificationContentTextRealm) object, cache);
            } else if (clazz.equals(NotificationContentRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.insert(realm, (NotificationContentRealm) object, cache);
            } else if (clazz.equals(NotificationCenterRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.insert(realm, (NotificationCenterRealm) object, cache);
            } else if (clazz.equals(NotificationBigIconRealm.class)) {
                com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.insert(realm, (NotificationBigIconRealm) object, cache);
            } else if (clazz.equals(PinRecommendationStateRealm.class)) {
                com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.insert(realm, (PinRecommendationStateRealm) object, cache);
            } else if (clazz.equals(MapPinCardRealm.class)) {
                com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.insert(realm, (MapPinCardRealm) object, cache);
            } else if (clazz.equals(CardDataRealm.class)) {
                com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.insert(realm, (CardDataRealm) object, cache);
            } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.insert(realm, (WelcomeMessageSettingsRealm) object, cache);
            } else if (clazz.equals(VisitStatusFilterRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.insert(realm, (VisitStatusFilterRealm) object, cache);
            } else if (clazz.equals(ViewportSettingsRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.insert(realm, (ViewportSettingsRealm) object, cache);
            } else if (clazz.equals(TopRecommendersRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.insert(realm, (TopRecommendersRealm) object, cache);
            } else if (clazz.equals(TagsCategoryRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.insert(realm, (TagsCategoryRealm) object, cache);
            } else if (clazz.equals(TagObjectRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.insert(realm, (TagObjectRealm) object, cache);
            } else if (clazz.equals(TagCategoriesRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.insert(realm, (TagCategoriesRealm) object, cache);
            } else if (clazz.equals(STMapRealm.class)) {
                // STMapRealm is matched under its own name as it stands. A proxy instance of it
                // reaches this branch only through the superclass step at the top.
                com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.insert(realm, (STMapRealm) object, cache);
            } else if (clazz.equals(PermissionGateRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.insert(realm, (PermissionGateRealm) object, cache);
            } else if (clazz.equals(PaywallDataRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.insert(realm, (PaywallDataRealm) object, cache);
            } else if (clazz.equals(NearestStepRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.insert(realm, (NearestStepRealm) object, cache);
            } else if (clazz.equals(MapFlagsRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.insert(realm, (MapFlagsRealm) object, cache);
            } else if (clazz.equals(MapFlagRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.insert(realm, (MapFlagRealm) object, cache);
            } else if (clazz.equals(GatesStatusesRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.insert(realm, (GatesStatusesRealm) object, cache);
            } else if (clazz.equals(AttachmentsResultsRealm.class)) {
                com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.insert(realm, (AttachmentsResultsRealm) object, cache);
            } else if (clazz.equals(TermRealm.class)) {
                com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.insert(realm, (TermRealm) object, cache);
            } else if (clazz.equals(LocationAroundRealm.class)) {
                com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.insert(realm, (LocationAroundRealm) object, cache);
            } else if (clazz.equals(GeometryLocationRealm.class)) {
                com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.insert(realm, (GeometryLocationRealm) object, cache);
            } else if (clazz.equals(CategoriesRealm.class)) {
                com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.insert(realm, (CategoriesRealm) object, cache);
            } else if (clazz.equals(UploadingAttachmentRealm.class)) {
                com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.insert(realm, (UploadingAttachmentRealm) object, cache);
            } else if (clazz.equals(ThumbnailImageRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.insert(realm, (ThumbnailImageRealm) object, cache);
            } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.insert(realm, (SuggestedStepPreviewRealm) object, cache);
            } else if (clazz.equals(ScoreGivenRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.insert(realm, (ScoreGivenRealm) object, cache);
            } else if (clazz.equals(ReportedPostRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.insert(realm, (ReportedPostRealm) object, cache);
            } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.insert(realm, (GooglePlacePhotoRealm) object, cache);
            } else if (clazz.equals(ActivityValidParamsRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.insert(realm, (ActivityValidParamsRealm) object, cache);
            } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.insert(realm, (ActivityTypeSpecificInfoRealm) object, cache);
            } else if (clazz.equals(ActivityTagRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.insert(realm, (ActivityTagRealm) object, cache);
            } else if (clazz.equals(ActivityStepReportRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.insert(realm, (ActivityStepReportRealm) object, cache);
            } else if (clazz.equals(ActivityRealm.class)) {
                // ActivityRealm objects are written one at a time here. Any that follow in the
                // same collection go through the iterator call in the second chain.
                com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.insert(realm, (ActivityRealm) object, cache);
            } else if (clazz.equals(ActivityLocationRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.insert(realm, (ActivityLocationRealm) object, cache);
            } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
                com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.insert(realm, (ActivityLocationParametersRealm) object, cache);
            } else {
                // The class could not be mapped to any proxy. The exception is thrown before any
                // element has been written, so nothing from this collection reaches the Realm.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here. The second chain runs only when more elements
            // follow the first.
            if (iter.hasNext()) {
                // This chain must list the same classes as the one above, each paired with the
                // same proxy. When a model is added or removed, both chains must change together,
                // or single and bulk inserts would resolve to different proxies.
                if (clazz.equals(UserRealm.class)) {
                    // The iterator handed on here has already been advanced past the first
                    // element, so the proxy continues from the second element onward. The first
                    // element must be inserted before this point, because the iterator cannot be
                    // rewound to reach it again.
                    com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(UserProfileRealm.class)) {
                    com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(UserPreviewRealm.class)) {
                    com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(UserFlagsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(NpsFlagsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(DeviceContactsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ActivitiesRealm.class)) {
                    com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(TooltipRealm.class)) {
                    com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(STTagRealm.class)) {
                    // This is the bulk counterpart of the STTagRealm branch in the first chain,
                    // and it shares the same cache map.
                    com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(StepRealm.class)) {
                    // This branch receives the same iterator as the other branches of this chain,
                    // already past the first element, so a StepRealm collection is written through
                    // this proxy from its second element on.
                    com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(StepPerMapTagsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(SavingStateRealm.class)) {
                    com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(SaveListRealm.class)) {
                    com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(RecommendationStateRealm.class)) {
                    com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MapImageRealm.class)) {
                    com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(GeocodeAddressRealm.class)) {
                    com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(FilterSimpleUserRealm.class)) {
                    com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(FilterSimpleMapRealm.class)) {
                    com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
                    com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ComponentRealm.class)) {
                    com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
                    com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
                    com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(RecommendationMapsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(RecommendationMapRealm.class)) {
                    com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(SearchRealm.class)) {
                    com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MatchReasonRealm.class)) {
                    com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(CoordinateRealm.class)) {
                    com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(AreaViewPortRealm.class)) {
                    com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(AreaInfoRealm.class)) {
                    com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(RecommendationRealm.class)) {
                    com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(PostCreationRealm.class)) {
                    com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(LocationParametersRealm.class)) {
                    com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(TitleTextArrayRealm.class)) {
                    com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(TextArrayRealm.class)) {
                    com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(StepsMentionsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(SimplePostRealm.class)) {
                    com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(PostRealm.class)) {
                    // PostRealm collections continue here after their first element has gone
                    // through the single-object call above.
                    com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(CreatorPreviewRealm.class)) {
                    com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(AttachmentRealm.class)) {
                    com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(NotificationTargetRealm.class)) {
                    com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(NotificationRootRealm.class)) {
                    com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(NotificationRealm.class)) {
                    com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(NotificationReadStateRealm.class)) {
                    com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(NotificationContentTextRealm.class)) {
                    com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(NotificationContentRealm.class)) {
                    com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(NotificationCenterRealm.class)) {
                    com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(NotificationBigIconRealm.class)) {
                    com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(PinRecommendationStateRealm.class)) {
                    com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MapPinCardRealm.class)) {
                    com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(CardDataRealm.class)) {
                    com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(VisitStatusFilterRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ViewportSettingsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(TopRecommendersRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(TagsCategoryRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(TagObjectRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(TagCategoriesRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(STMapRealm.class)) {
                    // This is the bulk counterpart of the STMapRealm branch in the first chain,
                    // and it receives the elements that follow the first one.
                    com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(PermissionGateRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(PaywallDataRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(NearestStepRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MapFlagsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(MapFlagRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(GatesStatusesRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(AttachmentsResultsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(TermRealm.class)) {
                    com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(LocationAroundRealm.class)) {
                    com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(GeometryLocationRealm.class)) {
                    com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(CategoriesRealm.class)) {
                    com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(UploadingAttachmentRealm.class)) {
                    com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ThumbnailImageRealm.class)) {
                    com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
                    com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ScoreGivenRealm.class)) {
                    com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ReportedPostRealm.class)) {
                    com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
                    com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ActivityValidParamsRealm.class)) {
                    com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
                    com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ActivityTagRealm.class)) {
                    com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ActivityStepReportRealm.class)) {
                    com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ActivityRealm.class)) {
                    // This is the bulk counterpart of the ActivityRealm branch in the first chain,
                    // and it shares that branch's cache.
                    com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ActivityLocationRealm.class)) {
                    com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.insert(realm, iter, cache);
                } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
                    com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.insert(realm, iter, cache);
                } else {
                    // This mirrors the throw in the first chain and reports the class in the same
                    // way.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
