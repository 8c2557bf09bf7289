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
import java.util.Set;

/**
 * Routes copy-or-update calls to the per-class proxy for each of the 84 model classes imported
 * above. A model class stored through this module needs both an import and a branch below. A class
 * without a branch always reaches the final throw, whatever the schema holds.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Hands obj to the proxy whose model class matches it exactly and returns that proxy's result.
     * The update flag, the cache map and the import flags are passed on untouched, so their
     * meaning is whatever the matched proxy gives them. The map is passed by reference, so
     * anything a proxy records in it is visible to later calls that receive the same map. A null
     * obj fails with a NullPointerException at obj.getClass() before any branch is tried, because
     * instanceof is false for null.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        // Matching uses exact class equality, not instanceof. A plain subclass of a model class
        // that is not a proxy therefore matches no branch and ends at the throw. Each class object
        // is unique and every test is exact, so the branch order never changes which proxy runs.
        // It only changes how many comparisons come first, up to 84 for the last class. The chain
        // runs package by package in reverse order of fully qualified name. Keeping that order
        // when adding a class makes a missing entry easier to spot.
        if (clazz.equals(UserRealm.class)) {
            // Each branch names its model class in five places: the equals test, the proxy, the
            // ColumnInfo type, the getColumnInfo argument and the cast of obj. All five must
            // agree. The compiler checks that the proxy's parameter types fit, but the ColumnInfo
            // cast and the cast of obj are checked only when the line runs. A mismatch there shows
            // up as a ClassCastException at run time, not as a build error. clazz.cast checks the
            // returned object against the model class at run time. The (E) cast on top of it is
            // unchecked and holds only because clazz came from obj itself.
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy.UserRealmColumnInfo) realm.getSchema().getColumnInfo(UserRealm.class), (UserRealm) obj, update, cache, flags));
        }
        if (clazz.equals(UserProfileRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy.UserProfileRealmColumnInfo) realm.getSchema().getColumnInfo(UserProfileRealm.class), (UserProfileRealm) obj, update, cache, flags));
        }
        if (clazz.equals(UserPreviewRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy.UserPreviewRealmColumnInfo) realm.getSchema().getColumnInfo(UserPreviewRealm.class), (UserPreviewRealm) obj, update, cache, flags));
        }
        if (clazz.equals(UserFlagsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy.UserFlagsRealmColumnInfo) realm.getSchema().getColumnInfo(UserFlagsRealm.class), (UserFlagsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(NpsFlagsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy.NpsFlagsRealmColumnInfo) realm.getSchema().getColumnInfo(NpsFlagsRealm.class), (NpsFlagsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(DeviceContactsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy.DeviceContactsRealmColumnInfo) realm.getSchema().getColumnInfo(DeviceContactsRealm.class), (DeviceContactsRealm) obj, update, cache, flags));
        }
        // ActivitiesRealm sits in the user package, not the activities package, so its branch
        // belongs to the user group here. The activities group further down has no entry for it,
        // and moving it there would only change the comparison count, not the result.
        if (clazz.equals(ActivitiesRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy.ActivitiesRealmColumnInfo) realm.getSchema().getColumnInfo(ActivitiesRealm.class), (ActivitiesRealm) obj, update, cache, flags));
        }
        if (clazz.equals(TooltipRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy.TooltipRealmColumnInfo) realm.getSchema().getColumnInfo(TooltipRealm.class), (TooltipRealm) obj, update, cache, flags));
        }
        // Every proxy name here spells out the model's package path with underscores, followed by
        // the simple class name. Renaming a model class or moving it to another package therefore
        // changes its proxy's name, and this branch must change with it.
        if (clazz.equals(STTagRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy.STTagRealmColumnInfo) realm.getSchema().getColumnInfo(STTagRealm.class), (STTagRealm) obj, update, cache, flags));
        }
        // The step group runs from here to ComponentRealm. StepRealm and StepPerMapTagsRealm are
        // separate classes with separate proxies, so an object of one never routes through the
        // other's branch.
        if (clazz.equals(StepRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy.StepRealmColumnInfo) realm.getSchema().getColumnInfo(StepRealm.class), (StepRealm) obj, update, cache, flags));
        }
        if (clazz.equals(StepPerMapTagsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy.StepPerMapTagsRealmColumnInfo) realm.getSchema().getColumnInfo(StepPerMapTagsRealm.class), (StepPerMapTagsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(SavingStateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy.SavingStateRealmColumnInfo) realm.getSchema().getColumnInfo(SavingStateRealm.class), (SavingStateRealm) obj, update, cache, flags));
        }
        if (clazz.equals(SaveListRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy.SaveListRealmColumnInfo) realm.getSchema().getColumnInfo(SaveListRealm.class), (SaveListRealm) obj, update, cache, flags));
        }
        // RecommendationStateRealm in the step package and PinRecommendationStateRealm in the
        // mapPinCard package are different classes with different proxies. Neither branch accepts
        // the other's objects.
        if (clazz.equals(RecommendationStateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy.RecommendationStateRealmColumnInfo) realm.getSchema().getColumnInfo(RecommendationStateRealm.class), (RecommendationStateRealm) obj, update, cache, flags));
        }
        if (clazz.equals(RatingSubcomponentsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy.RatingSubcomponentsRealmColumnInfo) realm.getSchema().getColumnInfo(RatingSubcomponentsRealm.class), (RatingSubcomponentsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(MapImageRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy.MapImageRealmColumnInfo) realm.getSchema().getColumnInfo(MapImageRealm.class), (MapImageRealm) obj, update, cache, flags));
        }
        if (clazz.equals(GeocodeAddressRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy.GeocodeAddressRealmColumnInfo) realm.getSchema().getColumnInfo(GeocodeAddressRealm.class), (GeocodeAddressRealm) obj, update, cache, flags));
        }
        if (clazz.equals(FilterSimpleUserRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy.FilterSimpleUserRealmColumnInfo) realm.getSchema().getColumnInfo(FilterSimpleUserRealm.class), (FilterSimpleUserRealm) obj, update, cache, flags));
        }
        if (clazz.equals(FilterSimpleMapRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy.FilterSimpleMapRealmColumnInfo) realm.getSchema().getColumnInfo(FilterSimpleMapRealm.class), (FilterSimpleMapRealm) obj, update, cache, flags));
        }
        // CreatorPreviewStepRealm is a different class from CreatorPreviewRealm in the post
        // package. Each has its own proxy and ColumnInfo type. Pasting one branch's proxy into the
        // other's test passes the build but fails at run time on the casts.
        if (clazz.equals(CreatorPreviewStepRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy.CreatorPreviewStepRealmColumnInfo) realm.getSchema().getColumnInfo(CreatorPreviewStepRealm.class), (CreatorPreviewStepRealm) obj, update, cache, flags));
        }
        if (clazz.equals(ComponentRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy.ComponentRealmColumnInfo) realm.getSchema().getColumnInfo(ComponentRealm.class), (ComponentRealm) obj, update, cache, flags));
        }
        if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy.RecommendationSliderMapStateRealmColumnInfo) realm.getSchema().getColumnInfo(RecommendationSliderMapStateRealm.class), (RecommendationSliderMapStateRealm) obj, update, cache, flags));
        }
        if (clazz.equals(RecommendationSliderDataRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy.RecommendationSliderDataRealmColumnInfo) realm.getSchema().getColumnInfo(RecommendationSliderDataRealm.class), (RecommendationSliderDataRealm) obj, update, cache, flags));
        }
        // RecommendationMapsRealm and RecommendationMapRealm, in the next branch, differ by one
        // letter. Exact matching keeps them apart, but all five names in each branch must carry
        // the same spelling.
        if (clazz.equals(RecommendationMapsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy.RecommendationMapsRealmColumnInfo) realm.getSchema().getColumnInfo(RecommendationMapsRealm.class), (RecommendationMapsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(RecommendationMapRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy.RecommendationMapRealmColumnInfo) realm.getSchema().getColumnInfo(RecommendationMapRealm.class), (RecommendationMapRealm) obj, update, cache, flags));
        }
        // The search group covers SearchRealm and the four classes after it. CoordinateRealm and
        // the two area classes get their own branches, so they can be passed here directly, not
        // only through a SearchRealm.
        if (clazz.equals(SearchRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy.SearchRealmColumnInfo) realm.getSchema().getColumnInfo(SearchRealm.class), (SearchRealm) obj, update, cache, flags));
        }
        if (clazz.equals(MatchReasonRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy.MatchReasonRealmColumnInfo) realm.getSchema().getColumnInfo(MatchReasonRealm.class), (MatchReasonRealm) obj, update, cache, flags));
        }
        if (clazz.equals(CoordinateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy.CoordinateRealmColumnInfo) realm.getSchema().getColumnInfo(CoordinateRealm.class), (CoordinateRealm) obj, update, cache, flags));
        }
        if (clazz.equals(AreaViewPortRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy.AreaViewPortRealmColumnInfo) realm.getSchema().getColumnInfo(AreaViewPortRealm.class), (AreaViewPortRealm) obj, update, cache, flags));
        }
        if (clazz.equals(AreaInfoRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy.AreaInfoRealmColumnInfo) realm.getSchema().getColumnInfo(AreaInfoRealm.class), (AreaInfoRealm) obj, update, cache, flags));
        }
        if (clazz.equals(RecommendationRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy.RecommendationRealmColumnInfo) realm.getSchema().getColumnInfo(RecommendationRealm.class), (RecommendationRealm) obj, update, cache, flags));
        }
        // PostCreationRealm and LocationParametersRealm come from the postCreation package. That
        // package sorts after post, so in this reverse order its branches come before the post
        // group. LocationParametersRealm is distinct from ActivityLocationParametersRealm in the
        // activities group.
        if (clazz.equals(PostCreationRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy.PostCreationRealmColumnInfo) realm.getSchema().getColumnInfo(PostCreationRealm.class), (PostCreationRealm) obj, update, cache, flags));
        }
        if (clazz.equals(LocationParametersRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy.LocationParametersRealmColumnInfo) realm.getSchema().getColumnInfo(LocationParametersRealm.class), (LocationParametersRealm) obj, update, cache, flags));
        }
        // TitleTextArrayRealm and TextArrayRealm, in the next branch, are separate classes. Each
        // object routes only to the proxy of its own exact class.
        if (clazz.equals(TitleTextArrayRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy.TitleTextArrayRealmColumnInfo) realm.getSchema().getColumnInfo(TitleTextArrayRealm.class), (TitleTextArrayRealm) obj, update, cache, flags));
        }
        if (clazz.equals(TextArrayRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy.TextArrayRealmColumnInfo) realm.getSchema().getColumnInfo(TextArrayRealm.class), (TextArrayRealm) obj, update, cache, flags));
        }
        if (clazz.equals(StepsMentionsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy.StepsMentionsRealmColumnInfo) realm.getSchema().getColumnInfo(StepsMentionsRealm.class), (StepsMentionsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(SimplePostRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy.SimplePostRealmColumnInfo) realm.getSchema().getColumnInfo(SimplePostRealm.class), (SimplePostRealm) obj, update, cache, flags));
        }
        if (clazz.equals(PostRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy.PostRealmColumnInfo) realm.getSchema().getColumnInfo(PostRealm.class), (PostRealm) obj, update, cache, flags));
        }
        if (clazz.equals(CreatorPreviewRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy.CreatorPreviewRealmColumnInfo) realm.getSchema().getColumnInfo(CreatorPreviewRealm.class), (CreatorPreviewRealm) obj, update, cache, flags));
        }
        // AttachmentRealm here, AttachmentsResultsRealm in the map group and
        // UploadingAttachmentRealm in the attachment package are three unrelated branches. An
        // object of one is never handled by another's proxy.
        if (clazz.equals(AttachmentRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy.AttachmentRealmColumnInfo) realm.getSchema().getColumnInfo(AttachmentRealm.class), (AttachmentRealm) obj, update, cache, flags));
        }
        // The notification group runs to NotificationBigIconRealm. NotificationTargetRealm and
        // NotificationTargetFlagsRealm are matched separately, as are NotificationContentRealm and
        // NotificationContentTextRealm.
        if (clazz.equals(NotificationTargetRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy.NotificationTargetRealmColumnInfo) realm.getSchema().getColumnInfo(NotificationTargetRealm.class), (NotificationTargetRealm) obj, update, cache, flags));
        }
        if (clazz.equals(NotificationTargetFlagsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy.NotificationTargetFlagsRealmColumnInfo) realm.getSchema().getColumnInfo(NotificationTargetFlagsRealm.class), (NotificationTargetFlagsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(NotificationRootRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy.NotificationRootRealmColumnInfo) realm.getSchema().getColumnInfo(NotificationRootRealm.class), (NotificationRootRealm) obj, update, cache, flags));
        }
        if (clazz.equals(NotificationRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy.NotificationRealmColumnInfo) realm.getSchema().getColumnInfo(NotificationRealm.class), (NotificationRealm) obj, update, cache, flags));
        }
        if (clazz.equals(NotificationReadStateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy.NotificationReadStateRealmColumnInfo) realm.getSchema().getColumnInfo(NotificationReadStateRealm.class), (NotificationReadStateRealm) obj, update, cache, flags));
        }
        // NotificationContentTextRealm and NotificationContentRealm, in the next branch, share a
        // prefix. Only the exact class decides which proxy and ColumnInfo are used.
        if (clazz.equals(NotificationContentTextRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy.NotificationContentTextRealmColumnInfo) realm.getSchema().getColumnInfo(NotificationContentTextRealm.class), (NotificationContentTextRealm) obj, update, cache, flags));
        }
        if (clazz.equals(NotificationContentRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy.NotificationContentRealmColumnInfo) realm.getSchema().getColumnInfo(NotificationContentRealm.class), (NotificationContentRealm) obj, update, cache, flags));
        }
        if (clazz.equals(NotificationCenterRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy.NotificationCenterRealmColumnInfo) realm.getSchema().getColumnInfo(NotificationCenterRealm.class), (NotificationCenterRealm) obj, update, cache, flags));
        }
        if (clazz.equals(NotificationBigIconRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy.NotificationBigIconRealmColumnInfo) realm.getSchema().getColumnInfo(NotificationBigIconRealm.class), (NotificationBigIconRealm) obj, update, cache, flags));
        }
        // The mapPinCard package sorts after map, so in this reverse order its three branches come
        // before the map group.
        if (clazz.equals(PinRecommendationStateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy.PinRecommendationStateRealmColumnInfo) realm.getSchema().getColumnInfo(PinRecommendationStateRealm.class), (PinRecommendationStateRealm) obj, update, cache, flags));
        }
        if (clazz.equals(MapPinCardRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy.MapPinCardRealmColumnInfo) realm.getSchema().getColumnInfo(MapPinCardRealm.class), (MapPinCardRealm) obj, update, cache, flags));
        }
        if (clazz.equals(CardDataRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy.CardDataRealmColumnInfo) realm.getSchema().getColumnInfo(CardDataRealm.class), (CardDataRealm) obj, update, cache, flags));
        }
        // The map group is the largest, running to AttachmentsResultsRealm. Its order follows the
        // same reverse order of class name as the rest of the chain.
        if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy.WelcomeMessageSettingsRealmColumnInfo) realm.getSchema().getColumnInfo(WelcomeMessageSettingsRealm.class), (WelcomeMessageSettingsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(VisitStatusFilterRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy.VisitStatusFilterRealmColumnInfo) realm.getSchema().getColumnInfo(VisitStatusFilterRealm.class), (VisitStatusFilterRealm) obj, update, cache, flags));
        }
        if (clazz.equals(ViewportSettingsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy.ViewportSettingsRealmColumnInfo) realm.getSchema().getColumnInfo(ViewportSettingsRealm.class), (ViewportSettingsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(TopRecommendersRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy.TopRecommendersRealmColumnInfo) realm.getSchema().getColumnInfo(TopRecommendersRealm.class), (TopRecommendersRealm) obj, update, cache, flags));
        }
        // TagsCategoryRealm, TagCategoriesRealm and CategoriesRealm, in the categories package,
        // are three different classes with three proxies. Their similar names make them easy to
        // swap by mistake, and a swap surfaces only as a ClassCastException when that branch runs.
        if (clazz.equals(TagsCategoryRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy.TagsCategoryRealmColumnInfo) realm.getSchema().getColumnInfo(TagsCategoryRealm.class), (TagsCategoryRealm) obj, update, cache, flags));
        }
        if (clazz.equals(TagObjectRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy.TagObjectRealmColumnInfo) realm.getSchema().getColumnInfo(TagObjectRealm.class), (TagObjectRealm) obj, update, cache, flags));
        }
        if (clazz.equals(TagCategoriesRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy.TagCategoriesRealmColumnInfo) realm.getSchema().getColumnInfo(TagCategoriesRealm.class), (TagCategoriesRealm) obj, update, cache, flags));
        }
        // STMapRealm keeps its ST prefix in the proxy and ColumnInfo names, as STTagRealm does.
        if (clazz.equals(STMapRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy.STMapRealmColumnInfo) realm.getSchema().getColumnInfo(STMapRealm.class), (STMapRealm) obj, update, cache, flags));
        }
        if (clazz.equals(PermissionGateRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy.PermissionGateRealmColumnInfo) realm.getSchema().getColumnInfo(PermissionGateRealm.class), (PermissionGateRealm) obj, update, cache, flags));
        }
        if (clazz.equals(PaywallDataRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy.PaywallDataRealmColumnInfo) realm.getSchema().getColumnInfo(PaywallDataRealm.class), (PaywallDataRealm) obj, update, cache, flags));
        }
        if (clazz.equals(NearestStepRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy.NearestStepRealmColumnInfo) realm.getSchema().getColumnInfo(NearestStepRealm.class), (NearestStepRealm) obj, update, cache, flags));
        }
        // MapFlagsRealm and MapFlagRealm, in the next branch, differ by one letter and each has
        // its own proxy. All five names in a branch must use the same one.
        if (clazz.equals(MapFlagsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy.MapFlagsRealmColumnInfo) realm.getSchema().getColumnInfo(MapFlagsRealm.class), (MapFlagsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(MapFlagRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy.MapFlagRealmColumnInfo) realm.getSchema().getColumnInfo(MapFlagRealm.class), (MapFlagRealm) obj, update, cache, flags));
        }
        if (clazz.equals(GatesStatusesRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy.GatesStatusesRealmColumnInfo) realm.getSchema().getColumnInfo(GatesStatusesRealm.class), (GatesStatusesRealm) obj, update, cache, flags));
        }
        if (clazz.equals(AttachmentsResultsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy.AttachmentsResultsRealmColumnInfo) realm.getSchema().getColumnInfo(AttachmentsResultsRealm.class), (AttachmentsResultsRealm) obj, update, cache, flags));
        }
        // The locationAround group holds TermRealm, LocationAroundRealm and GeometryLocationRealm,
        // each matched on its own.
        if (clazz.equals(TermRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy.TermRealmColumnInfo) realm.getSchema().getColumnInfo(TermRealm.class), (TermRealm) obj, update, cache, flags));
        }
        if (clazz.equals(LocationAroundRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy.LocationAroundRealmColumnInfo) realm.getSchema().getColumnInfo(LocationAroundRealm.class), (LocationAroundRealm) obj, update, cache, flags));
        }
        if (clazz.equals(GeometryLocationRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy.GeometryLocationRealmColumnInfo) realm.getSchema().getColumnInfo(GeometryLocationRealm.class), (GeometryLocationRealm) obj, update, cache, flags));
        }
        // CategoriesRealm is the only class from the categories package. It is matched separately
        // from the two tag category classes in the map group.
        if (clazz.equals(CategoriesRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy.CategoriesRealmColumnInfo) realm.getSchema().getColumnInfo(CategoriesRealm.class), (CategoriesRealm) obj, update, cache, flags));
        }
        if (clazz.equals(UploadingAttachmentRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy.UploadingAttachmentRealmColumnInfo) realm.getSchema().getColumnInfo(UploadingAttachmentRealm.class), (UploadingAttachmentRealm) obj, update, cache, flags));
        }
        // The activities group closes the chain, because that package sorts first by name. Objects
        // of these classes pay for every comparison above before reaching their branch.
        if (clazz.equals(ThumbnailImageRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy.ThumbnailImageRealmColumnInfo) realm.getSchema().getColumnInfo(ThumbnailImageRealm.class), (ThumbnailImageRealm) obj, update, cache, flags));
        }
        if (clazz.equals(SuggestedStepPreviewRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy.SuggestedStepPreviewRealmColumnInfo) realm.getSchema().getColumnInfo(SuggestedStepPreviewRealm.class), (SuggestedStepPreviewRealm) obj, update, cache, flags));
        }
        if (clazz.equals(ScoreGivenRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy.ScoreGivenRealmColumnInfo) realm.getSchema().getColumnInfo(ScoreGivenRealm.class), (ScoreGivenRealm) obj, update, cache, flags));
        }
        if (clazz.equals(ReportedPostRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy.ReportedPostRealmColumnInfo) realm.getSchema().getColumnInfo(ReportedPostRealm.class), (ReportedPostRealm) obj, update, cache, flags));
        }
        if (clazz.equals(GooglePlacePhotoRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy.GooglePlacePhotoRealmColumnInfo) realm.getSchema().getColumnInfo(GooglePlacePhotoRealm.class), (GooglePlacePhotoRealm) obj, update, cache, flags));
        }
        if (clazz.equals(ActivityValidParamsRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy.ActivityValidParamsRealmColumnInfo) realm.getSchema().getColumnInfo(ActivityValidParamsRealm.class), (ActivityValidParamsRealm) obj, update, cache, flags));
        }
        if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy.ActivityTypeSpecificInfoRealmColumnInfo) realm.getSchema().getColumnInfo(ActivityTypeSpecificInfoRealm.class), (ActivityTypeSpecificInfoRealm) obj, update, cache, flags));
        }
        if (clazz.equals(ActivityTagRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy.ActivityTagRealmColumnInfo) realm.getSchema().getColumnInfo(ActivityTagRealm.class), (ActivityTagRealm) obj, update, cache, flags));
        }
        if (clazz.equals(ActivityStepReportRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy.ActivityStepReportRealmColumnInfo) realm.getSchema().getColumnInfo(ActivityStepReportRealm.class), (ActivityStepReportRealm) obj, update, cache, flags));
        }
        if (clazz.equals(ActivityRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy.ActivityRealmColumnInfo) realm.getSchema().getColumnInfo(ActivityRealm.class), (ActivityRealm) obj, update, cache, flags));
        }
        if (clazz.equals(ActivityLocationRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy.ActivityLocationRealmColumnInfo) realm.getSchema().getColumnInfo(ActivityLocationRealm.class), (ActivityLocationRealm) obj, update, cache, flags));
        }
        // ActivityLocationParametersRealm is the last class tested. Its objects go through all 84
        // comparisons, and any class added after it in the chain would pay more.
        if (clazz.equals(ActivityLocationParametersRealm.class)) {
            return (E) clazz.cast(com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.copyOrUpdate(realm, (com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy.ActivityLocationParametersRealmColumnInfo) realm.getSchema().getColumnInfo(ActivityLocationParametersRealm.class), (ActivityLocationParametersRealm) obj, update, cache, flags));
        }
        // Reached only when no branch matched. That happens when the model class has no branch
        // here, when obj is a plain subclass of a model class, or when obj is of any other
        // RealmModel type. The exception gets clazz, the resolved model class, so for a proxy it
        // names the model class, not the proxy class.
        throw getMissingProxyClassException(clazz);
    }

}
