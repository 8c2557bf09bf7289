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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * The annotation marks this mediator as the Realm module. Only the model classes entered in the
 * map below make up the schema it describes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Collects the expected object schema info of every realm model
     * into a single map, keyed by model class.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity 84 equals the number of put calls below. HashMap rounds it up to a 128-slot
        // table with a threshold of 96 (128 × 0.75), so all 84 entries fit without a resize.
        // Adding up to 12 more models still fits; past 96 the map simply grows once. Keeping the
        // number in step with the entry count keeps that margin clear.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(84);
        // Each entry pairs a model class with the proxy whose name is the model's package path,
        // dots turned to underscores, then the simple name plus "RealmProxy". A key paired with
        // the wrong proxy would hand that model another class's schema. The compiler cannot catch
        // this, because every value has the same type.
        infoMap.put(UserRealm.class, com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserProfileRealm.class, com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserPreviewRealm.class, com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserFlagsRealm.class, com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NpsFlagsRealm.class, com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeviceContactsRealm.class, com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ActivitiesRealm.class, com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TooltipRealm.class, com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(STTagRealm.class, com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Step models start here. StepRealm's key and proxy must stay matched like every other
        // pair, since a wrong value gives no error at this point.
        infoMap.put(StepRealm.class, com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StepPerMapTagsRealm.class, com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SavingStateRealm.class, com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SaveListRealm.class, com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecommendationStateRealm.class, com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RatingSubcomponentsRealm.class, com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MapImageRealm.class, com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GeocodeAddressRealm.class, com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FilterSimpleUserRealm.class, com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FilterSimpleMapRealm.class, com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.getExpectedObjectSchemaInfo());
        // CreatorPreviewStepRealm in the step package and CreatorPreviewRealm in the post package
        // are distinct keys with distinct proxies. Their names differ by one word, so check the
        // package part of the proxy name when editing either.
        infoMap.put(CreatorPreviewStepRealm.class, com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ComponentRealm.class, com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecommendationSliderMapStateRealm.class, com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecommendationSliderDataRealm.class, com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.getExpectedObjectSchemaInfo());
        // RecommendationMapsRealm and RecommendationMapRealm differ only by a trailing "s". Each
        // key must keep the proxy whose name carries the same spelling.
        infoMap.put(RecommendationMapsRealm.class, com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecommendationMapRealm.class, com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SearchRealm.class, com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MatchReasonRealm.class, com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CoordinateRealm.class, com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AreaViewPortRealm.class, com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AreaInfoRealm.class, com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.getExpectedObjectSchemaInfo());
        // This RecommendationRealm comes from the recommendation package. It is a separate key
        // from the slider package's RecommendationMap classes above.
        infoMap.put(RecommendationRealm.class, com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PostCreationRealm.class, com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LocationParametersRealm.class, com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.getExpectedObjectSchemaInfo());
        // TitleTextArrayRealm and TextArrayRealm are separate model classes. Each needs its own
        // entry, and the map keeps both because the keys differ.
        infoMap.put(TitleTextArrayRealm.class, com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TextArrayRealm.class, com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StepsMentionsRealm.class, com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SimplePostRealm.class, com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PostRealm.class, com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.getExpectedObjectSchemaInfo());
        // This is the post package's creator preview, not the step package's
        // CreatorPreviewStepRealm entered earlier.
        infoMap.put(CreatorPreviewRealm.class, com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AttachmentRealm.class, com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Entries are grouped by package in reverse alphabetical order. The grouping only aids
        // reading, because a HashMap keeps no insertion order and callers must not rely on the
        // iteration order of the returned map.
        infoMap.put(NotificationTargetRealm.class, com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotificationTargetFlagsRealm.class, com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotificationRootRealm.class, com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotificationRealm.class, com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotificationReadStateRealm.class, com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotificationContentTextRealm.class, com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotificationContentRealm.class, com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotificationCenterRealm.class, com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotificationBigIconRealm.class, com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PinRecommendationStateRealm.class, com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MapPinCardRealm.class, com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CardDataRealm.class, com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WelcomeMessageSettingsRealm.class, com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VisitStatusFilterRealm.class, com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ViewportSettingsRealm.class, com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TopRecommendersRealm.class, com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.getExpectedObjectSchemaInfo());
        // TagsCategoryRealm and TagCategoriesRealm have similar names but are different classes. A
        // swapped proxy between them would give each the other's schema without any error here.
        infoMap.put(TagsCategoryRealm.class, com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TagObjectRealm.class, com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TagCategoriesRealm.class, com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(STMapRealm.class, com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PermissionGateRealm.class, com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PaywallDataRealm.class, com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NearestStepRealm.class, com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.getExpectedObjectSchemaInfo());
        // MapFlagsRealm and MapFlagRealm differ only by an "s". Keep each paired with the proxy
        // spelled the same way.
        infoMap.put(MapFlagsRealm.class, com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MapFlagRealm.class, com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GatesStatusesRealm.class, com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AttachmentsResultsRealm.class, com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Location-around models follow. TermRealm, LocationAroundRealm and GeometryLocationRealm
        // each need their own import above as well as this entry.
        infoMap.put(TermRealm.class, com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LocationAroundRealm.class, com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GeometryLocationRealm.class, com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        // CategoriesRealm in the categories package is a different key from the map package's
        // TagCategoriesRealm.
        infoMap.put(CategoriesRealm.class, com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.getExpectedObjectSchemaInfo());
        // UploadingAttachmentRealm in the attachment package is separate from the post package's
        // AttachmentRealm and the map package's AttachmentsResultsRealm. All three are distinct
        // keys.
        infoMap.put(UploadingAttachmentRealm.class, com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The activities package closes the list. A new model added anywhere needs its import, one
        // put here, and a matching rise in the capacity above.
        infoMap.put(ThumbnailImageRealm.class, com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SuggestedStepPreviewRealm.class, com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ScoreGivenRealm.class, com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ReportedPostRealm.class, com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GooglePlacePhotoRealm.class, com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ActivityValidParamsRealm.class, com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ActivityTypeSpecificInfoRealm.class, com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ActivityTagRealm.class, com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ActivityStepReportRealm.class, com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.getExpectedObjectSchemaInfo());
        // ActivityRealm sits among its ActivityLocation and ActivityStep helpers. Order within the
        // block has no effect, because each put is independent.
        infoMap.put(ActivityRealm.class, com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ActivityLocationRealm.class, com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ActivityLocationParametersRealm.class, com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.getExpectedObjectSchemaInfo());
        // A fresh map is built on every call. A caller may change the returned map without
        // affecting later calls, at the cost of rebuilding all 84 entries each time.
        return infoMap;
    }
}
