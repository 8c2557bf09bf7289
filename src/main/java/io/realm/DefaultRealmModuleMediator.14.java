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
import io.realm.internal.RealmProxyMediator;

/**
 * Answers per-class schema questions for the model classes of this module. The two methods below
 * have to agree on which classes exist: a class listed in hasPrimaryKeyImpl but left out of
 * isEmbedded makes isEmbedded throw for it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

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

}
