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

import util.ParcelHelper;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import io.realm.internal.RealmObjectProxy;
import java.util.Map;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.JsonReader;
import java.io.IOException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import java.util.List;

/**
 * The static block runs once, when this class is first initialized. Every caller then shares the
 * same read-only set.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // The model classes handled by this mediator, added four at a time through ParcelHelper.addAll.
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity matches the number of classes listed below: 4 single adds plus 20 calls of
        // 4 each, 4 + 20 × 4 = 84. With the default load factor of 0.75, a capacity of 84 gives
        // 128 buckets and a resize threshold of 96, so all 84 entries fit without rehashing. When
        // model classes are added or removed, keep this figure near the new count. A figure that
        // is too low only costs a rehash, and one that is too high only wastes buckets.
        HashSet modelClasses = new HashSet<>(84);
        // A HashSet keeps no insertion order, so the order of these lines does not change the set
        // or its iteration order. A class listed twice is stored once, which leaves the set
        // smaller than the capacity figure above.
        modelClasses.add(UserRealm.class);
        modelClasses.add(UserProfileRealm.class);
        modelClasses.add(UserPreviewRealm.class);
        modelClasses.add(UserFlagsRealm.class);
        ParcelHelper.addAll(modelClasses, NpsFlagsRealm.class, DeviceContactsRealm.class, ActivitiesRealm.class, TooltipRealm.class);
        ParcelHelper.addAll(modelClasses, STTagRealm.class, StepRealm.class, StepPerMapTagsRealm.class, SavingStateRealm.class);
        ParcelHelper.addAll(modelClasses, SaveListRealm.class, RecommendationStateRealm.class, RatingSubcomponentsRealm.class, MapImageRealm.class);
        ParcelHelper.addAll(modelClasses, GeocodeAddressRealm.class, FilterSimpleUserRealm.class, FilterSimpleMapRealm.class, CreatorPreviewStepRealm.class);
        ParcelHelper.addAll(modelClasses, ComponentRealm.class, RecommendationSliderMapStateRealm.class, RecommendationSliderDataRealm.class, RecommendationMapsRealm.class);
        ParcelHelper.addAll(modelClasses, RecommendationMapRealm.class, SearchRealm.class, MatchReasonRealm.class, CoordinateRealm.class);
        ParcelHelper.addAll(modelClasses, AreaViewPortRealm.class, AreaInfoRealm.class, RecommendationRealm.class, PostCreationRealm.class);
        ParcelHelper.addAll(modelClasses, LocationParametersRealm.class, TitleTextArrayRealm.class, TextArrayRealm.class, StepsMentionsRealm.class);
        ParcelHelper.addAll(modelClasses, SimplePostRealm.class, PostRealm.class, CreatorPreviewRealm.class, AttachmentRealm.class);
        ParcelHelper.addAll(modelClasses, NotificationTargetRealm.class, NotificationTargetFlagsRealm.class, NotificationRootRealm.class, NotificationRealm.class);
        ParcelHelper.addAll(modelClasses, NotificationReadStateRealm.class, NotificationContentTextRealm.class, NotificationContentRealm.class, NotificationCenterRealm.class);
        ParcelHelper.addAll(modelClasses, NotificationBigIconRealm.class, PinRecommendationStateRealm.class, MapPinCardRealm.class, CardDataRealm.class);
        ParcelHelper.addAll(modelClasses, WelcomeMessageSettingsRealm.class, VisitStatusFilterRealm.class, ViewportSettingsRealm.class, TopRecommendersRealm.class);
        ParcelHelper.addAll(modelClasses, TagsCategoryRealm.class, TagObjectRealm.class, TagCategoriesRealm.class, STMapRealm.class);
        ParcelHelper.addAll(modelClasses, PermissionGateRealm.class, PaywallDataRealm.class, NearestStepRealm.class, MapFlagsRealm.class);
        ParcelHelper.addAll(modelClasses, MapFlagRealm.class, GatesStatusesRealm.class, AttachmentsResultsRealm.class, TermRealm.class);
        ParcelHelper.addAll(modelClasses, LocationAroundRealm.class, GeometryLocationRealm.class, CategoriesRealm.class, UploadingAttachmentRealm.class);
        ParcelHelper.addAll(modelClasses, ThumbnailImageRealm.class, SuggestedStepPreviewRealm.class, ScoreGivenRealm.class, ReportedPostRealm.class);
        ParcelHelper.addAll(modelClasses, GooglePlacePhotoRealm.class, ActivityValidParamsRealm.class, ActivityTypeSpecificInfoRealm.class, ActivityTagRealm.class);
        ParcelHelper.addAll(modelClasses, ActivityStepReportRealm.class, ActivityRealm.class, ActivityLocationRealm.class, ActivityLocationParametersRealm.class);
        // The set is wrapped only after every class has been added, because the wrapper rejects
        // add and remove with UnsupportedOperationException. MODEL_CLASSES is final and assigned
        // just this once, at the end of the block. If anything above throws, class initialization
        // fails with ExceptionInInitializerError, and the field is never seen half filled.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    // Maps Realm model classes to their generated proxy classes.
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

    /**
     * Module mediator that routes each model class to its generated proxy.
     */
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

    /**
     * Model classes are matched by exact class equality, never by instanceof. A subclass of a listed
     * model matches no branch, and the lookup then ends in the missing-proxy exception. Each class
     * must appear once in each of the two chains below.
     */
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

    /**
     * Sends bulk insertOrUpdate calls to the generated proxy class for each model type. Every model
     * type appears in two parallel chains in the method below, one for the first object and one for
     * the rest. A new model type needs a branch in both chains, naming the same proxy class in each.
     */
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

    /**
     * Routes copy-or-update calls to the per-class proxy for each of the 84 model classes imported
     * above. A model class stored through this module needs both an import and a branch below. A class
     * without a branch always reaches the final throw, whatever the schema holds.
     */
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

    /**
     * Mediator that maps each model class to its generated proxy.
     */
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

    /**
     * Maps each model class in the default module to its generated proxy. Every model type listed in
     * the imports appears in exactly one branch of createDetachedCopy. The set of branches must stay
     * in step with the set of model classes in the module.
     */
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

    /**
     * Each model class this module can create from JSON needs its own branch below. A class without a
     * branch reaches the exception at the end of the method, even if it is imported.
     */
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

    /**
     * Realm module mediator that dispatches on the requested model class
     * to its generated proxy.
     */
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

    /**
     * This mediator resolves Realm model names to the model classes imported above. A model class with
     * no branch in getClazzImpl cannot be resolved by name here.
     */
    // Maps a model class name to its Realm model class, covering the lookup
    // from the user models through the activity models.
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // This check runs before any comparison because every branch calls equals on className
        // itself. A null name would otherwise fail at the first branch instead of at this check.
        checkClassName(className);
        // Matching is exact and case sensitive, and it uses only the unqualified class name.
        // "UserRealm" resolves, but "userRealm" or a package-qualified name reaches the exception
        // below. Each string equals the simple name of the class it returns, so renaming a model
        // class means renaming its string here as well. Because only simple names are compared,
        // two models with the same simple name in different packages could not both be resolved.
        // If the same string appeared twice, only the earlier branch would ever match.
        if (className.equals("UserRealm")) {
            return UserRealm.class;
        } else if (className.equals("UserProfileRealm")) {
            return UserProfileRealm.class;
        } else if (className.equals("UserPreviewRealm")) {
            return UserPreviewRealm.class;
        } else if (className.equals("UserFlagsRealm")) {
            return UserFlagsRealm.class;
        } else if (className.equals("NpsFlagsRealm")) {
            return NpsFlagsRealm.class;
        } else if (className.equals("DeviceContactsRealm")) {
            return DeviceContactsRealm.class;
        } else if (className.equals("ActivitiesRealm")) {
            return ActivitiesRealm.class;
        } else if (className.equals("TooltipRealm")) {
            return TooltipRealm.class;
        } else if (className.equals("STTagRealm")) {
            return STTagRealm.class;
        } else if (className.equals("StepRealm")) {
            return StepRealm.class;
        } else if (className.equals("StepPerMapTagsRealm")) {
            return StepPerMapTagsRealm.class;
        } else if (className.equals("SavingStateRealm")) {
            return SavingStateRealm.class;
        } else if (className.equals("SaveListRealm")) {
            return SaveListRealm.class;
        } else if (className.equals("RecommendationStateRealm")) {
            return RecommendationStateRealm.class;
        } else if (className.equals("RatingSubcomponentsRealm")) {
            return RatingSubcomponentsRealm.class;
        } else if (className.equals("MapImageRealm")) {
            return MapImageRealm.class;
        } else if (className.equals("GeocodeAddressRealm")) {
            return GeocodeAddressRealm.class;
        } else if (className.equals("FilterSimpleUserRealm")) {
            return FilterSimpleUserRealm.class;
        } else if (className.equals("FilterSimpleMapRealm")) {
            return FilterSimpleMapRealm.class;
        } else if (className.equals("CreatorPreviewStepRealm")) {
            return CreatorPreviewStepRealm.class;
        } else if (className.equals("ComponentRealm")) {
            return ComponentRealm.class;
        } else if (className.equals("RecommendationSliderMapStateRealm")) {
            return RecommendationSliderMapStateRealm.class;
        } else if (className.equals("RecommendationSliderDataRealm")) {
            return RecommendationSliderDataRealm.class;
        } else if (className.equals("RecommendationMapsRealm")) {
            return RecommendationMapsRealm.class;
        } else if (className.equals("RecommendationMapRealm")) {
            return RecommendationMapRealm.class;
        } else if (className.equals("SearchRealm")) {
            return SearchRealm.class;
        } else if (className.equals("MatchReasonRealm")) {
            return MatchReasonRealm.class;
        } else if (className.equals("CoordinateRealm")) {
            return CoordinateRealm.class;
        } else if (className.equals("AreaViewPortRealm")) {
            return AreaViewPortRealm.class;
        } else if (className.equals("AreaInfoRealm")) {
            return AreaInfoRealm.class;
        } else if (className.equals("RecommendationRealm")) {
            return RecommendationRealm.class;
        } else if (className.equals("PostCreationRealm")) {
            return PostCreationRealm.class;
        } else if (className.equals("LocationParametersRealm")) {
            return LocationParametersRealm.class;
        } else if (className.equals("TitleTextArrayRealm")) {
            return TitleTextArrayRealm.class;
        } else if (className.equals("TextArrayRealm")) {
            return TextArrayRealm.class;
        } else if (className.equals("StepsMentionsRealm")) {
            return StepsMentionsRealm.class;
        } else if (className.equals("SimplePostRealm")) {
            return SimplePostRealm.class;
        } else if (className.equals("PostRealm")) {
            return PostRealm.class;
        } else if (className.equals("CreatorPreviewRealm")) {
            return CreatorPreviewRealm.class;
        } else if (className.equals("AttachmentRealm")) {
            return AttachmentRealm.class;
        } else if (className.equals("NotificationTargetRealm")) {
            return NotificationTargetRealm.class;
        } else if (className.equals("NotificationTargetFlagsRealm")) {
            return NotificationTargetFlagsRealm.class;
        } else if (className.equals("NotificationRootRealm")) {
            return NotificationRootRealm.class;
        } else if (className.equals("NotificationRealm")) {
            return NotificationRealm.class;
        } else if (className.equals("NotificationReadStateRealm")) {
            return NotificationReadStateRealm.class;
        } else if (className.equals("NotificationContentTextRealm")) {
            return NotificationContentTextRealm.class;
        } else if (className.equals("NotificationContentRealm")) {
            return NotificationContentRealm.class;
        } else if (className.equals("NotificationCenterRealm")) {
            return NotificationCenterRealm.class;
        } else if (className.equals("NotificationBigIconRealm")) {
            return NotificationBigIconRealm.class;
        } else if (className.equals("PinRecommendationStateRealm")) {
            return PinRecommendationStateRealm.class;
        } else if (className.equals("MapPinCardRealm")) {
            return MapPinCardRealm.class;
        } else if (className.equals("CardDataRealm")) {
            return CardDataRealm.class;
        } else if (className.equals("WelcomeMessageSettingsRealm")) {
            return WelcomeMessageSettingsRealm.class;
        } else if (className.equals("VisitStatusFilterRealm")) {
            return VisitStatusFilterRealm.class;
        } else if (className.equals("ViewportSettingsRealm")) {
            return ViewportSettingsRealm.class;
        } else if (className.equals("TopRecommendersRealm")) {
            return TopRecommendersRealm.class;
        } else if (className.equals("TagsCategoryRealm")) {
            return TagsCategoryRealm.class;
        } else if (className.equals("TagObjectRealm")) {
            return TagObjectRealm.class;
        } else if (className.equals("TagCategoriesRealm")) {
            return TagCategoriesRealm.class;
        } else if (className.equals("STMapRealm")) {
            return STMapRealm.class;
        } else if (className.equals("PermissionGateRealm")) {
            return PermissionGateRealm.class;
        } else if (className.equals("PaywallDataRealm")) {
            return PaywallDataRealm.class;
        } else if (className.equals("NearestStepRealm")) {
            return NearestStepRealm.class;
        } else if (className.equals("MapFlagsRealm")) {
            return MapFlagsRealm.class;
        } else if (className.equals("MapFlagRealm")) {
            return MapFlagRealm.class;
        } else if (className.equals("GatesStatusesRealm")) {
            return GatesStatusesRealm.class;
        } else if (className.equals("AttachmentsResultsRealm")) {
            return AttachmentsResultsRealm.class;
        } else if (className.equals("TermRealm")) {
            return TermRealm.class;
        } else if (className.equals("LocationAroundRealm")) {
            return LocationAroundRealm.class;
        } else if (className.equals("GeometryLocationRealm")) {
            return GeometryLocationRealm.class;
        } else if (className.equals("CategoriesRealm")) {
            return CategoriesRealm.class;
        } else if (className.equals("UploadingAttachmentRealm")) {
            return UploadingAttachmentRealm.class;
        } else if (className.equals("ThumbnailImageRealm")) {
            return ThumbnailImageRealm.class;
        } else if (className.equals("SuggestedStepPreviewRealm")) {
            return SuggestedStepPreviewRealm.class;
        } else if (className.equals("ScoreGivenRealm")) {
            return ScoreGivenRealm.class;
        } else if (className.equals("ReportedPostRealm")) {
            return ReportedPostRealm.class;
        } else if (className.equals("GooglePlacePhotoRealm")) {
            return GooglePlacePhotoRealm.class;
        } else if (className.equals("ActivityValidParamsRealm")) {
            return ActivityValidParamsRealm.class;
        } else if (className.equals("ActivityTypeSpecificInfoRealm")) {
            return ActivityTypeSpecificInfoRealm.class;
        } else if (className.equals("ActivityTagRealm")) {
            return ActivityTagRealm.class;
        } else if (className.equals("ActivityStepReportRealm")) {
            return ActivityStepReportRealm.class;
        } else if (className.equals("ActivityRealm")) {
            return ActivityRealm.class;
        } else if (className.equals("ActivityLocationRealm")) {
            return ActivityLocationRealm.class;
        } else if (className.equals("ActivityLocationParametersRealm")) {
            return ActivityLocationParametersRealm.class;
        }
        // This line is reached only when no branch matched, so the method never returns null. An
        // unknown, misspelled or differently cased name always ends in an exception. The helper
        // builds that exception, and this line throws it.
        throw getMissingProxyClassException(className);
    }

    /**
     * The annotation marks this mediator as the Realm module. Only the model classes entered in the
     * map below make up the schema it describes.
     */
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

    /**
     * Module that tells Realm which model classes it persists and maps each of them to the name it is
     * stored under. Every model class needs an entry in both MODEL_CLASSES and the name chain below. A
     * class found in one but not the other passes one lookup and fails the other.
     */
    /**
     * Hands back the shared set itself rather than a copy, so every caller sees the same instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Resolves a model class to the name it is known by in the Realm schema. Each returned literal
     * equals the class's own simple name, but it is written out here rather than read through
     * reflection. Changing a literal changes the stored name the class is tied to, so existing
     * data would no longer line up with the class without a matching migration. Renaming the Java
     * class alone leaves the stored name as written here.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The base-class check runs before any comparison, so the chain below only ever sees a
        // class that has already passed it.
        checkClass(clazz);

        // Matching uses Class.equals, so only the exact listed class matches a branch. A subclass
        // of a listed model matches no branch and falls through to the exception at the end. Every
        // class appears in exactly one branch, so the order of the branches never changes the
        // result. The order only affects how many comparisons a lookup makes. For example,
        // ActivityLocationParametersRealm, the last branch, is reached only after every other
        // comparison has failed. Keep each class to a single branch: with a duplicate, only the
        // earlier branch can ever return, and the later one becomes dead code.
        if (clazz.equals(UserRealm.class)) {
            return "UserRealm";
        } else if (clazz.equals(UserProfileRealm.class)) {
            return "UserProfileRealm";
        } else if (clazz.equals(UserPreviewRealm.class)) {
            return "UserPreviewRealm";
        } else if (clazz.equals(UserFlagsRealm.class)) {
            return "UserFlagsRealm";
        } else if (clazz.equals(NpsFlagsRealm.class)) {
            return "NpsFlagsRealm";
        } else if (clazz.equals(DeviceContactsRealm.class)) {
            return "DeviceContactsRealm";
        } else if (clazz.equals(ActivitiesRealm.class)) {
            return "ActivitiesRealm";
        } else if (clazz.equals(TooltipRealm.class)) {
            return "TooltipRealm";
        } else if (clazz.equals(STTagRealm.class)) {
            return "STTagRealm";
        } else if (clazz.equals(StepRealm.class)) {
            return "StepRealm";
        } else if (clazz.equals(StepPerMapTagsRealm.class)) {
            return "StepPerMapTagsRealm";
        } else if (clazz.equals(SavingStateRealm.class)) {
            return "SavingStateRealm";
        } else if (clazz.equals(SaveListRealm.class)) {
            return "SaveListRealm";
        } else if (clazz.equals(RecommendationStateRealm.class)) {
            return "RecommendationStateRealm";
        } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
            return "RatingSubcomponentsRealm";
        } else if (clazz.equals(MapImageRealm.class)) {
            return "MapImageRealm";
        } else if (clazz.equals(GeocodeAddressRealm.class)) {
            return "GeocodeAddressRealm";
        } else if (clazz.equals(FilterSimpleUserRealm.class)) {
            return "FilterSimpleUserRealm";
        } else if (clazz.equals(FilterSimpleMapRealm.class)) {
            return "FilterSimpleMapRealm";
        } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
            return "CreatorPreviewStepRealm";
        } else if (clazz.equals(ComponentRealm.class)) {
            return "ComponentRealm";
        } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
            return "RecommendationSliderMapStateRealm";
        } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
            return "RecommendationSliderDataRealm";
        } else if (clazz.equals(RecommendationMapsRealm.class)) {
            return "RecommendationMapsRealm";
        } else if (clazz.equals(RecommendationMapRealm.class)) {
            return "RecommendationMapRealm";
        } else if (clazz.equals(SearchRealm.class)) {
            return "SearchRealm";
        } else if (clazz.equals(MatchReasonRealm.class)) {
            return "MatchReasonRealm";
        } else if (clazz.equals(CoordinateRealm.class)) {
            return "CoordinateRealm";
        } else if (clazz.equals(AreaViewPortRealm.class)) {
            return "AreaViewPortRealm";
        } else if (clazz.equals(AreaInfoRealm.class)) {
            return "AreaInfoRealm";
        } else if (clazz.equals(RecommendationRealm.class)) {
            return "RecommendationRealm";
        } else if (clazz.equals(PostCreationRealm.class)) {
            return "PostCreationRealm";
        } else if (clazz.equals(LocationParametersRealm.class)) {
            return "LocationParametersRealm";
        } else if (clazz.equals(TitleTextArrayRealm.class)) {
            return "TitleTextArrayRealm";
        } else if (clazz.equals(TextArrayRealm.class)) {
            return "TextArrayRealm";
        } else if (clazz.equals(StepsMentionsRealm.class)) {
            return "StepsMentionsRealm";
        } else if (clazz.equals(SimplePostRealm.class)) {
            return "SimplePostRealm";
        } else if (clazz.equals(PostRealm.class)) {
            return "PostRealm";
        } else if (clazz.equals(CreatorPreviewRealm.class)) {
            return "CreatorPreviewRealm";
        } else if (clazz.equals(AttachmentRealm.class)) {
            return "AttachmentRealm";
        } else if (clazz.equals(NotificationTargetRealm.class)) {
            return "NotificationTargetRealm";
        } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
            return "NotificationTargetFlagsRealm";
        } else if (clazz.equals(NotificationRootRealm.class)) {
            return "NotificationRootRealm";
        } else if (clazz.equals(NotificationRealm.class)) {
            return "NotificationRealm";
        } else if (clazz.equals(NotificationReadStateRealm.class)) {
            return "NotificationReadStateRealm";
        } else if (clazz.equals(NotificationContentTextRealm.class)) {
            return "NotificationContentTextRealm";
        } else if (clazz.equals(NotificationContentRealm.class)) {
            return "NotificationContentRealm";
        } else if (clazz.equals(NotificationCenterRealm.class)) {
            return "NotificationCenterRealm";
        } else if (clazz.equals(NotificationBigIconRealm.class)) {
            return "NotificationBigIconRealm";
        } else if (clazz.equals(PinRecommendationStateRealm.class)) {
            return "PinRecommendationStateRealm";
        } else if (clazz.equals(MapPinCardRealm.class)) {
            return "MapPinCardRealm";
        } else if (clazz.equals(CardDataRealm.class)) {
            return "CardDataRealm";
        } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
            return "WelcomeMessageSettingsRealm";
        } else if (clazz.equals(VisitStatusFilterRealm.class)) {
            return "VisitStatusFilterRealm";
        } else if (clazz.equals(ViewportSettingsRealm.class)) {
            return "ViewportSettingsRealm";
        } else if (clazz.equals(TopRecommendersRealm.class)) {
            return "TopRecommendersRealm";
        } else if (clazz.equals(TagsCategoryRealm.class)) {
            return "TagsCategoryRealm";
        } else if (clazz.equals(TagObjectRealm.class)) {
            return "TagObjectRealm";
        } else if (clazz.equals(TagCategoriesRealm.class)) {
            return "TagCategoriesRealm";
        } else if (clazz.equals(STMapRealm.class)) {
            return "STMapRealm";
        } else if (clazz.equals(PermissionGateRealm.class)) {
            return "PermissionGateRealm";
        } else if (clazz.equals(PaywallDataRealm.class)) {
            return "PaywallDataRealm";
        } else if (clazz.equals(NearestStepRealm.class)) {
            return "NearestStepRealm";
        } else if (clazz.equals(MapFlagsRealm.class)) {
            return "MapFlagsRealm";
        } else if (clazz.equals(MapFlagRealm.class)) {
            return "MapFlagRealm";
        } else if (clazz.equals(GatesStatusesRealm.class)) {
            return "GatesStatusesRealm";
        } else if (clazz.equals(AttachmentsResultsRealm.class)) {
            return "AttachmentsResultsRealm";
        } else if (clazz.equals(TermRealm.class)) {
            return "TermRealm";
        } else if (clazz.equals(LocationAroundRealm.class)) {
            return "LocationAroundRealm";
        } else if (clazz.equals(GeometryLocationRealm.class)) {
            return "GeometryLocationRealm";
        } else if (clazz.equals(CategoriesRealm.class)) {
            return "CategoriesRealm";
        } else if (clazz.equals(UploadingAttachmentRealm.class)) {
            return "UploadingAttachmentRealm";
        } else if (clazz.equals(ThumbnailImageRealm.class)) {
            return "ThumbnailImageRealm";
        } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
            return "SuggestedStepPreviewRealm";
        } else if (clazz.equals(ScoreGivenRealm.class)) {
            return "ScoreGivenRealm";
        } else if (clazz.equals(ReportedPostRealm.class)) {
            return "ReportedPostRealm";
        } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
            return "GooglePlacePhotoRealm";
        } else if (clazz.equals(ActivityValidParamsRealm.class)) {
            return "ActivityValidParamsRealm";
        } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
            return "ActivityTypeSpecificInfoRealm";
        } else if (clazz.equals(ActivityTagRealm.class)) {
            return "ActivityTagRealm";
        } else if (clazz.equals(ActivityStepReportRealm.class)) {
            return "ActivityStepReportRealm";
        } else if (clazz.equals(ActivityRealm.class)) {
            return "ActivityRealm";
        } else if (clazz.equals(ActivityLocationRealm.class)) {
            return "ActivityLocationRealm";
        } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
            return "ActivityLocationParametersRealm";
        } else {
            // The base-class helper builds the exception, and it is thrown here rather than inside
            // the helper. Because of that, the compiler sees that every path either returns a name
            // or throws, and no null is ever returned to the caller.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers per-class schema questions for the model classes of this module. The two methods below
     * have to agree on which classes exist: a class listed in hasPrimaryKeyImpl but left out of
     * isEmbedded makes isEmbedded throw for it.
     */
    /**
     * Returns true for the 25 classes listed here and false for anything else, including classes
     * unknown to this module, so it never throws for a non-null class. A null class throws
     * NullPointerException from isAssignableFrom.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom also matches subclasses, so a subclass of a listed model, such as a
        // managed proxy object's class, gets the same answer as its parent. Every branch returns
        // true, so the order of the checks does not change the result.
        if (UserRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (UserProfileRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (UserPreviewRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (UserFlagsRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (DeviceContactsRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (TooltipRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (StepRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (SaveListRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (SearchRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (RecommendationRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (PostCreationRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (SimplePostRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (PostRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (AttachmentRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (NotificationRootRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (NotificationCenterRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (MapPinCardRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (TopRecommendersRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (STMapRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (LocationAroundRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (CategoriesRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (UploadingAttachmentRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (ThumbnailImageRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (ReportedPostRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        if (ActivityRealm.class.isAssignableFrom(clazz)) {
            return true;
        }
        // Models registered in isEmbedded but absent above land here. For example, NpsFlagsRealm
        // and STTagRealm are treated as having no primary key. A new model with a primary key
        // needs its own branch above, or this false is returned for it.
        return false;
    }

    /**
     * The cast below does nothing at runtime, since E already extends RealmModel. The warning it
     * raises is suppressed.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The cast gives a single non-generic reference that the equals chain below can compare
        // against each model's class literal.
        Class<? extends RealmModel> realmClass = (Class<? extends RealmModel>) clazz;
        // Unlike hasPrimaryKeyImpl, these checks use equals, so only the exact model class
        // matches. A subclass, such as a proxy class, matches no branch and reaches the exception
        // at the end. A null class throws NullPointerException on this first comparison.
        if (realmClass.equals(UserRealm.class)) {
            return false;
        } else if (realmClass.equals(UserProfileRealm.class)) {
            return false;
        } else if (realmClass.equals(UserPreviewRealm.class)) {
            return false;
        } else if (realmClass.equals(UserFlagsRealm.class)) {
            // NpsFlagsRealm is a known class here with no primary key branch above. Being in this
            // list is what makes it valid for the module; it does not mean the class has a primary
            // key.
            return false;
        } else if (realmClass.equals(NpsFlagsRealm.class)) {
            return false;
        } else if (realmClass.equals(DeviceContactsRealm.class)) {
            return false;
        } else if (realmClass.equals(ActivitiesRealm.class)) {
            return false;
        } else if (realmClass.equals(TooltipRealm.class)) {
            return false;
        } else if (realmClass.equals(STTagRealm.class)) {
            return false;
        } else if (realmClass.equals(StepRealm.class)) {
            return false;
        } else if (realmClass.equals(StepPerMapTagsRealm.class)) {
            return false;
        } else if (realmClass.equals(SavingStateRealm.class)) {
            return false;
        } else if (realmClass.equals(SaveListRealm.class)) {
            return false;
        } else if (realmClass.equals(RecommendationStateRealm.class)) {
            return false;
        } else if (realmClass.equals(RatingSubcomponentsRealm.class)) {
            return false;
        } else if (realmClass.equals(MapImageRealm.class)) {
            return false;
        } else if (realmClass.equals(GeocodeAddressRealm.class)) {
            return false;
        } else if (realmClass.equals(FilterSimpleUserRealm.class)) {
            return false;
        } else if (realmClass.equals(FilterSimpleMapRealm.class)) {
            return false;
        } else if (realmClass.equals(CreatorPreviewStepRealm.class)) {
            return false;
        } else if (realmClass.equals(ComponentRealm.class)) {
            return false;
        } else if (realmClass.equals(RecommendationSliderMapStateRealm.class)) {
            return false;
        } else if (realmClass.equals(RecommendationSliderDataRealm.class)) {
            return false;
        } else if (realmClass.equals(RecommendationMapsRealm.class)) {
            return false;
        } else if (realmClass.equals(RecommendationMapRealm.class)) {
            return false;
        } else if (realmClass.equals(SearchRealm.class)) {
            return false;
        } else if (realmClass.equals(MatchReasonRealm.class)) {
            return false;
        } else if (realmClass.equals(CoordinateRealm.class)) {
            return false;
        } else if (realmClass.equals(AreaViewPortRealm.class)) {
            return false;
        } else if (realmClass.equals(AreaInfoRealm.class)) {
            return false;
        } else if (realmClass.equals(RecommendationRealm.class)) {
            return false;
        } else if (realmClass.equals(PostCreationRealm.class)) {
            return false;
        } else if (realmClass.equals(LocationParametersRealm.class)) {
            return false;
        } else if (realmClass.equals(TitleTextArrayRealm.class)) {
            return false;
        } else if (realmClass.equals(TextArrayRealm.class)) {
            return false;
        } else if (realmClass.equals(StepsMentionsRealm.class)) {
            return false;
        } else if (realmClass.equals(SimplePostRealm.class)) {
            return false;
        } else if (realmClass.equals(PostRealm.class)) {
            return false;
        } else if (realmClass.equals(CreatorPreviewRealm.class)) {
            return false;
        } else if (realmClass.equals(AttachmentRealm.class)) {
            return false;
        } else if (realmClass.equals(NotificationTargetRealm.class)) {
            return false;
        } else if (realmClass.equals(NotificationTargetFlagsRealm.class)) {
            return false;
        } else if (realmClass.equals(NotificationRootRealm.class)) {
            return false;
        } else if (realmClass.equals(NotificationRealm.class)) {
            return false;
        } else if (realmClass.equals(NotificationReadStateRealm.class)) {
            return false;
        } else if (realmClass.equals(NotificationContentTextRealm.class)) {
            return false;
        } else if (realmClass.equals(NotificationContentRealm.class)) {
            return false;
        } else if (realmClass.equals(NotificationCenterRealm.class)) {
            return false;
        } else if (realmClass.equals(NotificationBigIconRealm.class)) {
            return false;
        } else if (realmClass.equals(PinRecommendationStateRealm.class)) {
            return false;
        } else if (realmClass.equals(MapPinCardRealm.class)) {
            return false;
        } else if (realmClass.equals(CardDataRealm.class)) {
            return false;
        } else if (realmClass.equals(WelcomeMessageSettingsRealm.class)) {
            return false;
        } else if (realmClass.equals(VisitStatusFilterRealm.class)) {
            return false;
        } else if (realmClass.equals(ViewportSettingsRealm.class)) {
            return false;
        } else if (realmClass.equals(TopRecommendersRealm.class)) {
            return false;
        } else if (realmClass.equals(TagsCategoryRealm.class)) {
            return false;
        } else if (realmClass.equals(TagObjectRealm.class)) {
            return false;
        } else if (realmClass.equals(TagCategoriesRealm.class)) {
            return false;
        } else if (realmClass.equals(STMapRealm.class)) {
            return false;
        } else if (realmClass.equals(PermissionGateRealm.class)) {
            return false;
        } else if (realmClass.equals(PaywallDataRealm.class)) {
            return false;
        } else if (realmClass.equals(NearestStepRealm.class)) {
            return false;
        } else if (realmClass.equals(MapFlagsRealm.class)) {
            return false;
        } else if (realmClass.equals(MapFlagRealm.class)) {
            return false;
        } else if (realmClass.equals(GatesStatusesRealm.class)) {
            return false;
        } else if (realmClass.equals(AttachmentsResultsRealm.class)) {
            return false;
        } else if (realmClass.equals(TermRealm.class)) {
            return false;
        } else if (realmClass.equals(LocationAroundRealm.class)) {
            return false;
        } else if (realmClass.equals(GeometryLocationRealm.class)) {
            return false;
        } else if (realmClass.equals(CategoriesRealm.class)) {
            return false;
        } else if (realmClass.equals(UploadingAttachmentRealm.class)) {
            return false;
        } else if (realmClass.equals(ThumbnailImageRealm.class)) {
            return false;
        } else if (realmClass.equals(SuggestedStepPreviewRealm.class)) {
            return false;
        } else if (realmClass.equals(ScoreGivenRealm.class)) {
            return false;
        } else if (realmClass.equals(ReportedPostRealm.class)) {
            return false;
        } else if (realmClass.equals(GooglePlacePhotoRealm.class)) {
            return false;
        } else if (realmClass.equals(ActivityValidParamsRealm.class)) {
            return false;
        } else if (realmClass.equals(ActivityTypeSpecificInfoRealm.class)) {
            return false;
        } else if (realmClass.equals(ActivityTagRealm.class)) {
            return false;
        } else if (realmClass.equals(ActivityStepReportRealm.class)) {
            return false;
        } else if (realmClass.equals(ActivityRealm.class)) {
            return false;
        } else if (realmClass.equals(ActivityLocationRealm.class)) {
            return false;
        } else if (realmClass.equals(ActivityLocationParametersRealm.class)) {
            // Every registered class returns false, so no model in this module is embedded. An
            // embedded model would need true here, and this method is the only place in the class
            // that says so.
            return false;
        } else {
            // A class that is not one of the listed models is rejected instead of defaulting to
            // false. Adding a model class means adding a branch to this chain, or every call for
            // that class throws.
            throw getMissingProxyClassException(realmClass);
        }
    }

    // Creates proxy instances for the model classes: it picks the matching proxy for the requested
    // class and returns it, throwing if no proxy exists.
    /**
     * Returns a new proxy for clazz that is bound to the given row. The match is on the exact
     * class: a subclass or superclass of a model does not match any branch and ends in the
     * exception below. Each test is an equality check, so the order of the branches does not
     * change the result. It only changes how many comparisons run, up to 84 for a class that is
     * not listed.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Taken before the try so that the finally block always has a context to clear. The
        // BaseRealm cast on the next line throws ClassCastException for any other kind of object,
        // and the finally block still runs in that case.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The proxies take no constructor arguments, so the realm, row, column info,
            // default-value flag and excluded fields reach them only through this context. It must
            // be filled before any proxy is created; a proxy built with an empty context would
            // have no row to read from.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is filled but still inside the try. An exception from this
            // check therefore also leaves through the finally block and does not leave a filled
            // context behind.
            checkClass(clazz);

            if (clazz.equals(UserRealm.class)) {
                // clazz.cast checks at runtime that the proxy is an instance of the requested
                // model. If it is not, ClassCastException is thrown here, not later at the caller.
                // The same holds for every branch below.
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_UserRealmRealmProxy());
            } else if (clazz.equals(UserProfileRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_UserProfileRealmRealmProxy());
            } else if (clazz.equals(UserPreviewRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_UserPreviewRealmRealmProxy());
            } else if (clazz.equals(UserFlagsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_UserFlagsRealmRealmProxy());
            } else if (clazz.equals(NpsFlagsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_NpsFlagsRealmRealmProxy());
            } else if (clazz.equals(DeviceContactsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_DeviceContactsRealmRealmProxy());
            } else if (clazz.equals(ActivitiesRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_user_ActivitiesRealmRealmProxy());
            } else if (clazz.equals(TooltipRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_tooltip_TooltipRealmRealmProxy());
            } else if (clazz.equals(STTagRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_tag_STTagRealmRealmProxy());
            } else if (clazz.equals(StepRealm.class)) {
                // This branch and the others follow one pattern: one equality test and one proxy.
                // When a model class is added or renamed, its branch has to change with it, or
                // requests for that class will throw instead of returning a proxy.
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_StepRealmRealmProxy());
            } else if (clazz.equals(StepPerMapTagsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_StepPerMapTagsRealmRealmProxy());
            } else if (clazz.equals(SavingStateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_SavingStateRealmRealmProxy());
            } else if (clazz.equals(SaveListRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_SaveListRealmRealmProxy());
            } else if (clazz.equals(RecommendationStateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_RecommendationStateRealmRealmProxy());
            } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_RatingSubcomponentsRealmRealmProxy());
            } else if (clazz.equals(MapImageRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_MapImageRealmRealmProxy());
            } else if (clazz.equals(GeocodeAddressRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_GeocodeAddressRealmRealmProxy());
            } else if (clazz.equals(FilterSimpleUserRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_FilterSimpleUserRealmRealmProxy());
            } else if (clazz.equals(FilterSimpleMapRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_FilterSimpleMapRealmRealmProxy());
            } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_CreatorPreviewStepRealmRealmProxy());
            } else if (clazz.equals(ComponentRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_step_ComponentRealmRealmProxy());
            } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_slider_RecommendationSliderMapStateRealmRealmProxy());
            } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_slider_RecommendationSliderDataRealmRealmProxy());
            } else if (clazz.equals(RecommendationMapsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_slider_RecommendationMapsRealmRealmProxy());
            } else if (clazz.equals(RecommendationMapRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_slider_RecommendationMapRealmRealmProxy());
            } else if (clazz.equals(SearchRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_search_SearchRealmRealmProxy());
            } else if (clazz.equals(MatchReasonRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_search_MatchReasonRealmRealmProxy());
            } else if (clazz.equals(CoordinateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_search_CoordinateRealmRealmProxy());
            } else if (clazz.equals(AreaViewPortRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_search_AreaViewPortRealmRealmProxy());
            } else if (clazz.equals(AreaInfoRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_search_AreaInfoRealmRealmProxy());
            } else if (clazz.equals(RecommendationRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_recommendation_RecommendationRealmRealmProxy());
            } else if (clazz.equals(PostCreationRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_postCreation_PostCreationRealmRealmProxy());
            } else if (clazz.equals(LocationParametersRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_postCreation_LocationParametersRealmRealmProxy());
            } else if (clazz.equals(TitleTextArrayRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_TitleTextArrayRealmRealmProxy());
            } else if (clazz.equals(TextArrayRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_TextArrayRealmRealmProxy());
            } else if (clazz.equals(StepsMentionsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_StepsMentionsRealmRealmProxy());
            } else if (clazz.equals(SimplePostRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_SimplePostRealmRealmProxy());
            } else if (clazz.equals(PostRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_PostRealmRealmProxy());
            } else if (clazz.equals(CreatorPreviewRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_CreatorPreviewRealmRealmProxy());
            } else if (clazz.equals(AttachmentRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_post_AttachmentRealmRealmProxy());
            } else if (clazz.equals(NotificationTargetRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationTargetRealmRealmProxy());
            } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationTargetFlagsRealmRealmProxy());
            } else if (clazz.equals(NotificationRootRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationRootRealmRealmProxy());
            } else if (clazz.equals(NotificationRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationRealmRealmProxy());
            } else if (clazz.equals(NotificationReadStateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationReadStateRealmRealmProxy());
            } else if (clazz.equals(NotificationContentTextRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationContentTextRealmRealmProxy());
            } else if (clazz.equals(NotificationContentRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationContentRealmRealmProxy());
            } else if (clazz.equals(NotificationCenterRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationCenterRealmRealmProxy());
            } else if (clazz.equals(NotificationBigIconRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_notification_NotificationBigIconRealmRealmProxy());
            } else if (clazz.equals(PinRecommendationStateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_mapPinCard_PinRecommendationStateRealmRealmProxy());
            } else if (clazz.equals(MapPinCardRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_mapPinCard_MapPinCardRealmRealmProxy());
            } else if (clazz.equals(CardDataRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_mapPinCard_CardDataRealmRealmProxy());
            } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_WelcomeMessageSettingsRealmRealmProxy());
            } else if (clazz.equals(VisitStatusFilterRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_VisitStatusFilterRealmRealmProxy());
            } else if (clazz.equals(ViewportSettingsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_ViewportSettingsRealmRealmProxy());
            } else if (clazz.equals(TopRecommendersRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_TopRecommendersRealmRealmProxy());
            } else if (clazz.equals(TagsCategoryRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_TagsCategoryRealmRealmProxy());
            } else if (clazz.equals(TagObjectRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_TagObjectRealmRealmProxy());
            } else if (clazz.equals(TagCategoriesRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_TagCategoriesRealmRealmProxy());
            } else if (clazz.equals(STMapRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_STMapRealmRealmProxy());
            } else if (clazz.equals(PermissionGateRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_PermissionGateRealmRealmProxy());
            } else if (clazz.equals(PaywallDataRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_PaywallDataRealmRealmProxy());
            } else if (clazz.equals(NearestStepRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_NearestStepRealmRealmProxy());
            } else if (clazz.equals(MapFlagsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_MapFlagsRealmRealmProxy());
            } else if (clazz.equals(MapFlagRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_MapFlagRealmRealmProxy());
            } else if (clazz.equals(GatesStatusesRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_GatesStatusesRealmRealmProxy());
            } else if (clazz.equals(AttachmentsResultsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_map_AttachmentsResultsRealmRealmProxy());
            } else if (clazz.equals(TermRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_locationAround_TermRealmRealmProxy());
            } else if (clazz.equals(LocationAroundRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_locationAround_LocationAroundRealmRealmProxy());
            } else if (clazz.equals(GeometryLocationRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_locationAround_GeometryLocationRealmRealmProxy());
            } else if (clazz.equals(CategoriesRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_categories_CategoriesRealmRealmProxy());
            } else if (clazz.equals(UploadingAttachmentRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_attachment_UploadingAttachmentRealmRealmProxy());
            } else if (clazz.equals(ThumbnailImageRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ThumbnailImageRealmRealmProxy());
            } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_SuggestedStepPreviewRealmRealmProxy());
            } else if (clazz.equals(ScoreGivenRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ScoreGivenRealmRealmProxy());
            } else if (clazz.equals(ReportedPostRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ReportedPostRealmRealmProxy());
            } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_GooglePlacePhotoRealmRealmProxy());
            } else if (clazz.equals(ActivityValidParamsRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityValidParamsRealmRealmProxy());
            } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityTypeSpecificInfoRealmRealmProxy());
            } else if (clazz.equals(ActivityTagRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityTagRealmRealmProxy());
            } else if (clazz.equals(ActivityStepReportRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityStepReportRealmRealmProxy());
            } else if (clazz.equals(ActivityRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityRealmRealmProxy());
            } else if (clazz.equals(ActivityLocationRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityLocationRealmRealmProxy());
            } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
                return clazz.cast(new com_steps_app_steps_v3_domain_model_activities_ActivityLocationParametersRealmRealmProxy());
            } else {
                // Reached for any class this mediator has no branch for, including a model added
                // to the domain package without a matching case here. The thrown exception still
                // passes through the finally block, so the context is cleared before the caller
                // sees the error.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every path: after a normal return, after the missing-proxy exception, and
            // after a failure in checkClass or in the BaseRealm cast. Without it the realm and row
            // stay in the context and could be picked up by the next object created from the same
            // context.
            objectContext.clear();
        }
    }

    /**
     * Every model class this module knows must have its own branch in updateEmbeddedObject. A class
     * added to the model without one falls through to the final branch and fails with a different
     * exception than the other model classes.
     */
    // None of the known model classes is embedded, so every one of them is rejected here.
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm,
                                                                   E unmanagedObject,
                                                                   E managedObject,
                                                                   Map<RealmModel, RealmObjectProxy> cache,
                                                                   Set<ImportFlag> flags) {
        // The lookup relies on a managed instance being a generated proxy that subclasses the
        // model class, so its superclass is the model class itself. A plain model instance passed
        // here resolves to its own parent instead, matches no branch, and ends in the final
        // branch. A null managedObject fails right here with a NullPointerException, before any
        // check. No branch writes to managedObject, so a call that throws leaves the stored object
        // as it was. The method never returns normally, so callers must always expect an
        // exception.
        Class clazz = managedObject.getClass().getSuperclass();
        // This is an exact class comparison, not an instanceof test. A subclass of a listed model
        // class matches none of these branches. Because each class appears once and only an exact
        // match wins, the order of the branches has no effect on the result. They are grouped by
        // package only for reading, and a new class can go anywhere in the chain.
        if (clazz.equals(UserRealm.class)) {
            // The name in each message is a hand-written literal, not read from the class. If a
            // model class is renamed or moved, the import and the class literal follow the change
            // but this string keeps the old name. The exception would then report a class that no
            // longer exists, so update the string together with the class, here and in every
            // branch below.
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.UserRealm");
        } else if (clazz.equals(UserProfileRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.UserProfileRealm");
        } else if (clazz.equals(UserPreviewRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.UserPreviewRealm");
        } else if (clazz.equals(UserFlagsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.UserFlagsRealm");
        } else if (clazz.equals(NpsFlagsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.NpsFlagsRealm");
        } else if (clazz.equals(DeviceContactsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.DeviceContactsRealm");
        } else if (clazz.equals(ActivitiesRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.user.ActivitiesRealm");
        } else if (clazz.equals(TooltipRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.tooltip.TooltipRealm");
        } else if (clazz.equals(STTagRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.tag.STTagRealm");
        } else if (clazz.equals(StepRealm.class)) {
            // Similar names such as StepRealm, StepPerMapTagsRealm and SuggestedStepPreviewRealm
            // never shadow one another. The comparison is on the class object, not on a name
            // prefix.
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.StepRealm");
        } else if (clazz.equals(StepPerMapTagsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.StepPerMapTagsRealm");
        } else if (clazz.equals(SavingStateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.SavingStateRealm");
        } else if (clazz.equals(SaveListRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.SaveListRealm");
        } else if (clazz.equals(RecommendationStateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.RecommendationStateRealm");
        } else if (clazz.equals(RatingSubcomponentsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.RatingSubcomponentsRealm");
        } else if (clazz.equals(MapImageRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.MapImageRealm");
        } else if (clazz.equals(GeocodeAddressRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.GeocodeAddressRealm");
        } else if (clazz.equals(FilterSimpleUserRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.FilterSimpleUserRealm");
        } else if (clazz.equals(FilterSimpleMapRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.FilterSimpleMapRealm");
        } else if (clazz.equals(CreatorPreviewStepRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.CreatorPreviewStepRealm");
        } else if (clazz.equals(ComponentRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.step.ComponentRealm");
        } else if (clazz.equals(RecommendationSliderMapStateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.slider.RecommendationSliderMapStateRealm");
        } else if (clazz.equals(RecommendationSliderDataRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.slider.RecommendationSliderDataRealm");
        } else if (clazz.equals(RecommendationMapsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.slider.RecommendationMapsRealm");
        } else if (clazz.equals(RecommendationMapRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.slider.RecommendationMapRealm");
        } else if (clazz.equals(SearchRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.search.SearchRealm");
        } else if (clazz.equals(MatchReasonRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.search.MatchReasonRealm");
        } else if (clazz.equals(CoordinateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.search.CoordinateRealm");
        } else if (clazz.equals(AreaViewPortRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.search.AreaViewPortRealm");
        } else if (clazz.equals(AreaInfoRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.search.AreaInfoRealm");
        } else if (clazz.equals(RecommendationRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.recommendation.RecommendationRealm");
        } else if (clazz.equals(PostCreationRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.postCreation.PostCreationRealm");
        } else if (clazz.equals(LocationParametersRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.postCreation.LocationParametersRealm");
        } else if (clazz.equals(TitleTextArrayRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.TitleTextArrayRealm");
        } else if (clazz.equals(TextArrayRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.TextArrayRealm");
        } else if (clazz.equals(StepsMentionsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.StepsMentionsRealm");
        } else if (clazz.equals(SimplePostRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.SimplePostRealm");
        } else if (clazz.equals(PostRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.PostRealm");
        } else if (clazz.equals(CreatorPreviewRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.CreatorPreviewRealm");
        } else if (clazz.equals(AttachmentRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.post.AttachmentRealm");
        } else if (clazz.equals(NotificationTargetRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationTargetRealm");
        } else if (clazz.equals(NotificationTargetFlagsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationTargetFlagsRealm");
        } else if (clazz.equals(NotificationRootRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationRootRealm");
        } else if (clazz.equals(NotificationRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationRealm");
        } else if (clazz.equals(NotificationReadStateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationReadStateRealm");
        } else if (clazz.equals(NotificationContentTextRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationContentTextRealm");
        } else if (clazz.equals(NotificationContentRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationContentRealm");
        } else if (clazz.equals(NotificationCenterRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationCenterRealm");
        } else if (clazz.equals(NotificationBigIconRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.notification.NotificationBigIconRealm");
        } else if (clazz.equals(PinRecommendationStateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.mapPinCard.PinRecommendationStateRealm");
        } else if (clazz.equals(MapPinCardRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.mapPinCard.MapPinCardRealm");
        } else if (clazz.equals(CardDataRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.mapPinCard.CardDataRealm");
        } else if (clazz.equals(WelcomeMessageSettingsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.WelcomeMessageSettingsRealm");
        } else if (clazz.equals(VisitStatusFilterRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.VisitStatusFilterRealm");
        } else if (clazz.equals(ViewportSettingsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.ViewportSettingsRealm");
        } else if (clazz.equals(TopRecommendersRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.TopRecommendersRealm");
        } else if (clazz.equals(TagsCategoryRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.TagsCategoryRealm");
        } else if (clazz.equals(TagObjectRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.TagObjectRealm");
        } else if (clazz.equals(TagCategoriesRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.TagCategoriesRealm");
        } else if (clazz.equals(STMapRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.STMapRealm");
        } else if (clazz.equals(PermissionGateRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.PermissionGateRealm");
        } else if (clazz.equals(PaywallDataRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.PaywallDataRealm");
        } else if (clazz.equals(NearestStepRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.NearestStepRealm");
        } else if (clazz.equals(MapFlagsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.MapFlagsRealm");
        } else if (clazz.equals(MapFlagRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.MapFlagRealm");
        } else if (clazz.equals(GatesStatusesRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.GatesStatusesRealm");
        } else if (clazz.equals(AttachmentsResultsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.map.AttachmentsResultsRealm");
        } else if (clazz.equals(TermRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.locationAround.TermRealm");
        } else if (clazz.equals(LocationAroundRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.locationAround.LocationAroundRealm");
        } else if (clazz.equals(GeometryLocationRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.locationAround.GeometryLocationRealm");
        } else if (clazz.equals(CategoriesRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.categories.CategoriesRealm");
        } else if (clazz.equals(UploadingAttachmentRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.attachment.UploadingAttachmentRealm");
        } else if (clazz.equals(ThumbnailImageRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ThumbnailImageRealm");
        } else if (clazz.equals(SuggestedStepPreviewRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.SuggestedStepPreviewRealm");
        } else if (clazz.equals(ScoreGivenRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ScoreGivenRealm");
        } else if (clazz.equals(ReportedPostRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ReportedPostRealm");
        } else if (clazz.equals(GooglePlacePhotoRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.GooglePlacePhotoRealm");
        } else if (clazz.equals(ActivityValidParamsRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityValidParamsRealm");
        } else if (clazz.equals(ActivityTypeSpecificInfoRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityTypeSpecificInfoRealm");
        } else if (clazz.equals(ActivityTagRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityTagRealm");
        } else if (clazz.equals(ActivityStepReportRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityStepReportRealm");
        } else if (clazz.equals(ActivityRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityRealm");
        } else if (clazz.equals(ActivityLocationRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityLocationRealm");
        } else if (clazz.equals(ActivityLocationParametersRealm.class)) {
            throw getNotEmbeddedClassException("com.steps.app.steps.v3.domain.model.activities.ActivityLocationParametersRealm");
        } else {
            // The missing-proxy exception is a different failure from the not-embedded one. A
            // caller that tells the two apart would treat an unlisted model class as unknown to
            // the mediator, not as a known class that cannot be embedded.
            throw getMissingProxyClassException(clazz);
        }
    }

}
