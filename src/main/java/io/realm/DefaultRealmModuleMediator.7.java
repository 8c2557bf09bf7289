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
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Mediator that maps each model class to its generated proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Resolves the column info for one model class by walking an exact-match chain and handing the
     * schema info to that class's proxy. The match uses equals rather than isAssignableFrom, so
     * only the model class itself is accepted. A subclass, including a proxy type, matches no
     * branch and falls through to the throw at the end. Each of the 84 model classes imported
     * above needs its own branch here, or a call for it ends in that throw.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base class checks the argument before any branch compares against it, so a bad
        // argument fails in that check rather than partway through the chain.
        checkClass(clazz);

        // Branches are ordered by package name, descending, and then by simple class name,
        // descending within each package. Every class equals exactly one branch, so the order
        // never changes which proxy is chosen. It only changes how many comparisons run first:
        // UserRealm is found on the 1st test and ActivityLocationParametersRealm on the 84th. A
        // new class can go in its sorted slot without affecting the others.
        if (clazz.equals(UserRealm.class)) {
            // A proxy name is the model's package with dots turned into underscores, then the
            // simple class name, then RealmProxy. For example,
            // com.steps.app.steps.v3.domain.model.user.UserRealm pairs with
            // com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy. Moving or renaming a
            // model class changes this name, and the branch must follow it.
            return com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserProfileRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserPreviewRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserFlagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NpsFlagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceContactsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ActivitiesRealm.class)) {
            return com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TooltipRealm.class)) {
            // The tooltip package has a single class, reached on the 8th comparison.
            return com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(STTagRealm.class)) {
            // The tag package has a single class, reached on the 9th comparison. Its proxy keeps
            // the upper-case prefix of STTagRealm exactly as written.
            return com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StepRealm.class)) {
            // The step package starts here, on the 10th comparison, and runs through
            // ComponentRealm on the 21st.
            return com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StepPerMapTagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SavingStateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaveListRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecommendationStateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MapImageRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GeocodeAddressRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FilterSimpleUserRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FilterSimpleMapRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
            // CreatorPreviewStepRealm in the step package and CreatorPreviewRealm in the post
            // package are separate models. Their proxies differ in both the package part and the
            // class part of the name.
            return com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ComponentRealm.class)) {
            return com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
            // The slider package runs from the 22nd to the 25th comparison.
            // RecommendationMapsRealm and RecommendationMapRealm are different classes, each with
            // its own proxy.
            return com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
            return com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecommendationMapsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecommendationMapRealm.class)) {
            return com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SearchRealm.class)) {
            // The search package runs from the 26th to the 30th comparison.
            return com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MatchReasonRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CoordinateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AreaViewPortRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AreaInfoRealm.class)) {
            return com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecommendationRealm.class)) {
            // The recommendation package has a single class, on the 31st comparison. It is a
            // different model from RecommendationStateRealm in the step package and
            // PinRecommendationStateRealm in the mapPinCard package.
            return com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PostCreationRealm.class)) {
            // The postCreation package sorts ahead of post in descending order, so its two classes
            // take the 32nd and 33rd comparisons.
            return com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocationParametersRealm.class)) {
            return com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TitleTextArrayRealm.class)) {
            // The post package runs from the 34th to the 40th comparison. PostRealm and
            // SimplePostRealm are separate models with separate proxies.
            return com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TextArrayRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StepsMentionsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SimplePostRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PostRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CreatorPreviewRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttachmentRealm.class)) {
            return com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationTargetRealm.class)) {
            // The notification package runs from the 41st to the 49th comparison, which makes it
            // the largest block after map.
            return com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationRootRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationReadStateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationContentTextRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationContentRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationCenterRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationBigIconRealm.class)) {
            return com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PinRecommendationStateRealm.class)) {
            // The mapPinCard package sorts ahead of map, so its three classes take the 50th to
            // 52nd comparisons before any map class is tried.
            return com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MapPinCardRealm.class)) {
            return com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CardDataRealm.class)) {
            return com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
            // The map package is the largest block, running from the 53rd to the 67th comparison.
            // MapFlagsRealm and MapFlagRealm are distinct classes, each with its own proxy.
            return com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VisitStatusFilterRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ViewportSettingsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TopRecommendersRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TagsCategoryRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TagObjectRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TagCategoriesRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(STMapRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PermissionGateRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PaywallDataRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NearestStepRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MapFlagsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MapFlagRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GatesStatusesRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttachmentsResultsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TermRealm.class)) {
            // The locationAround package runs from the 68th to the 70th comparison.
            return com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocationAroundRealm.class)) {
            return com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GeometryLocationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CategoriesRealm.class)) {
            // The categories package has a single class, on the 71st comparison.
            return com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UploadingAttachmentRealm.class)) {
            // The attachment package has a single class, on the 72nd comparison. It is separate
            // from AttachmentRealm in the post package and AttachmentsResultsRealm in the map
            // package.
            return com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ThumbnailImageRealm.class)) {
            // The activities package comes last, running from the 73rd to the 84th comparison. A
            // class here pays for every earlier test before it matches.
            return com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ScoreGivenRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReportedPostRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ActivityValidParamsRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ActivityTagRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ActivityStepReportRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ActivityRealm.class)) {
            // ActivityRealm here and ActivitiesRealm in the user package are different models, and
            // they map to different proxies.
            return com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ActivityLocationRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
            return com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Any class not listed above ends here, after all 84 comparisons have failed. This
            // includes an exact subclass of a listed model. No column info is returned for it.
            throw getMissingProxyClassException(clazz);
        }
    }

}
