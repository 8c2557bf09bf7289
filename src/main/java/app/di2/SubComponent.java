/*
 * Fragment-level component: AppComponent's fragment builder makes a new one per build call from
 * the activity component's module and the activity component itself. Its only behavior is
 * answering Hilt's request for the view-model factory by asking the parent, which reruns
 * createServiceMap on every call. The remaining fields expose the application module to whatever
 * entry interface a caller casts this object to. That builder returns this object as Hilt's
 * FragmentComponent, so that type must stay among its supertypes or the builder no longer
 * compiles.
 */
package app.di2;

import app.accesspermission.AccessPermissionEntry;

import app.address.AddressEntry;
import app.address.AddressHolder;

import app.base.BaseEntry;

import app.baseui.BaseUiEntry;
import app.baseui.BaseUiScreenEntry;

import app.categories.CategoriesEntry;

import app.common.BaseEntry2;

import app.community.CommunityEntry;

import app.confirmdialog.ConfirmDialogEntry;

import app.country.CountryEntry;

import app.createpost.CreatePostEntry;
import app.createpost.CreatePostFlowEntry;
import app.createpost.CreatePostScreenEntry;

import app.dairyfree.DairyFreeEntry;
import app.dairyfree.DairyFreeScreenEntry;

import app.dialog.DialogEntry;
import app.dialog.DialogHolder;
import app.dialog.DialogOptionsEntry;

import app.dialogs.DialogEntry4;
import app.dialogs.DialogEntry5;
import app.dialogs.DialogFragmentEntry;

import app.dispatch.DispatchEntry;

import app.enterphone.EnterphoneEntry;

import app.explore.model.ExploreEntry;

import app.feedback.FeedbackEntry;

import app.feedbackform.FeedbackEntry2;

import app.folder.FolderEntry;

import app.forgotpassword.ForgotPasswordEntry;
import app.forgotpassword.SaveLocationRequest;

import app.fragments.FragmentEntry;

import app.gallery.GalleryEntry;
import app.imagesave.CreationKeys;
import gallery.FragmentEntryPoint;

import app.getstarted.GetStartedEntry;

import app.hilt.HiltEntry;

import app.imagesave.ImageSaveEntry;

import app.imageviewer.ImageViewerEntry;

import app.injector.InjectorEntry;

import app.syrarix.SyraRixEntry;
import app.syrarix.Tagged;

import app.invite.ComponentHost;
import app.invite.InviteEntry;

import app.inviteflow.InviteComponentEntry;
import app.inviteflow.InviteFlowEntry;

import app.location.LocationEntry;

import app.location2.DialogEntry3;
import app.location2.ErrorState;
import app.place2.PlaceKeys;

import app.login.AnimatorRegistry;
import app.login.MapViewModel;

import app.mainscreen.MapScreenHolder;

import app.map.FeatureIconRenderer;

import app.map2.ComponentEntryPoint;
import app.map2.MarkerSource;

import app.mapdescription.MapDescriptionEntry;

import app.mapedit.MapEditEntry;
import app.mapedit.MapEditScreenEntry;

import app.alrevia.AlreViaEntry;

import app.mapscreen.MapScreenEntry;

import app.mapsearch.MapSearchEntry;

import app.mapsearchlist.MapSearchEntry2;

import app.mapsearchui.MapSearchUiEntry;

import app.mapstyle.MapStyleEntry;

import app.mapui.MapUiEntry;

import app.mapviewmodel.MapViewModelEntry;

import app.menu.MenuEntry;

import app.notifications.NotificationsEntry;

import app.onboardingflow.OnboardingFlowEntry;

import app.passwordscreen.ForgotPasswordScreenEntry;

import app.paywall.PaywallEntry2;
import app.paywall.PaywallHolder;
import app.paywall.PaywallScreenEntry;
import app.paywall.PaywallSheetEntry;

import app.place.HiltMarker;
import app.place.PlaceEntry;
import app.place.PlaceScreenEntry;
import app.place.StringHeaderItem;

import app.placedetails.PlaceEntry2;

import app.purchase.PaywallEntry;

import app.rating.RatingEntry;
import app.rating.RatingScreenEntry;

import app.recommendation.RecommendationScreenEntry;

import app.reorder.ReorderEntry;

import app.report.ReportEntry;

import app.scene.SceneEntry;

import app.search.ComponentEntryPoint2;
import app.search.SearchEntry;

import app.sensitivity.SensitivityEntry;
import app.sensitivity.SensitivityScreenEntry;

import app.settings.SettingsEntry;
import app.settings.SettingsScreenEntry;

import app.share.ShareEntry;

import app.subscribe.SubscribeEntry;

import app.tags.ActivityComponentEntry;
import app.tags.ComponentHolder;
import app.tags.FragmentComponentEntry;
import app.tags.TagSource;

import app.userprofile.UserProfileDialogEntry;

import app.verification.VerificationEntry;

import app.welcome.WelcomeEntry;

import app.whatsnew.WhatsNewEntry;

import auth.signup.AnalyticsWrapper;
import auth.signup.FragmentEntryPointI;
import auth.signup.SignupEntry;
import auth.signup.SignupFlowEntry;
import auth.signup.SignupFragmentEntry;
import auth.signup.SignupPageEntry;
import auth.signup.SignupScreenEntry;

import onboarding.OnboardingCategoryInfo;
import onboarding.OpenSearchEvent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * One object stands behind all of these entry types: casting a SubComponent to any listed
 * interface yields this same instance. Its one method hands Hilt the activity's view-model factory
 * (HiltEntry); every other listed interface must have only default, static or no methods. Two interfaces that inherit conflicting default methods with the same
 * signature would also need an override here, or compilation fails. Listing the same interface
 * twice is a compile error as well, so check the list when adding an entry.
 */
public final class SubComponent implements
        GetStartedEntry,
        AnimatorRegistry, 
        MapViewModel,
        ForgotPasswordEntry, 
        SaveLocationRequest, 
        ForgotPasswordScreenEntry, 
        SignupEntry, 
        FragmentEntryPointI, 
        SignupScreenEntry, 
        SignupFlowEntry, 
        AnalyticsWrapper, 
        SignupFragmentEntry, 
        SignupPageEntry, 
        MapStyleEntry, 
        OnboardingCategoryInfo, 
        OpenSearchEvent, 
        BaseEntry, 
        FeedbackEntry, 
        GalleryEntry, 
        ImageSaveEntry, 
        FolderEntry, 
        ExploreEntry, 
        DairyFreeEntry, 
        DairyFreeScreenEntry, 
        MapUiEntry, 
        MapScreenEntry, 
        ImageViewerEntry, 
        InviteEntry, 
        ComponentHost, 
        VerificationEntry, 
        InviteFlowEntry, 
        InviteComponentEntry, 
        EnterphoneEntry, 
        CountryEntry, 
        MapScreenHolder, 
        ComponentEntryPoint, 
        app.explore.model.FragmentComponent,
        MarkerSource, 
        DialogEntry, 
        DialogHolder, 
        DialogOptionsEntry, 
        MapEditEntry, 
        MapEditScreenEntry, 
        ConfirmDialogEntry, 
        MapDescriptionEntry, 
        CommunityEntry, 
        WelcomeEntry, 
        ActivityComponentEntry, 
        FragmentComponentEntry, 
        TagSource, 
        ComponentHolder, 
        ReorderEntry, 
        SyraRixEntry, 
        Tagged, 
        MenuEntry, 
        SubscribeEntry, 
        PaywallEntry, 
        PaywallEntry2, 
        PaywallScreenEntry, 
        PaywallHolder, 
        PaywallSheetEntry, 
        SensitivityEntry, 
        SensitivityScreenEntry, 
        DispatchEntry, 
        ShareEntry, 
        MapSearchUiEntry, 
        NotificationsEntry, 
        SceneEntry, 
        PlaceEntry, 
        PlaceScreenEntry, 
        StringHeaderItem, 
        CreationKeys, 
        FragmentEntryPoint, 
        HiltMarker, 
        AddressEntry, 
        AddressHolder, 
        PlaceEntry2, 
        FeedbackEntry2, 
        CreatePostEntry, 
        CreatePostScreenEntry, 
        CreatePostFlowEntry, 
        FragmentEntry, 
        RatingEntry, 
        RatingScreenEntry, 
        RecommendationScreenEntry,
        ReportEntry,
        SearchEntry, 
        ComponentEntryPoint2, 
        CategoriesEntry, 
        MapSearchEntry, 
        MapSearchEntry2, 
        SettingsEntry, 
        SettingsScreenEntry, 
        FeatureIconRenderer, 
        MapViewModelEntry, 
        OnboardingFlowEntry, 
        UserProfileDialogEntry, 
        AlreViaEntry, 
        BaseUiEntry, 
        BaseUiScreenEntry, 
        BaseEntry2, 
        WhatsNewEntry, 
        AccessPermissionEntry, 
        LocationEntry, 
        ErrorState, 
        PlaceKeys, 
        DialogEntry3, 
        DialogEntry4, 
        DialogEntry5, 
        DialogFragmentEntry, 
        HiltEntry,
        InjectorEntry {
    // The application module; when built through AppComponent this is the same object as
    // parent.module.
    public final AppComponent2 module;
    // The activity component that created this one; only the factory lookup below uses it.
    public final AppComponent parent;
    // The module again, under the name some fragment bases read it by.
    public final AppComponent2 appComponent;
    // Both arguments are stored as given, with no null checks.
    public SubComponent(AppComponent2 module, AppComponent parent) { 
        // A null parent is accepted here and only shows up as a NullPointerException when the
        // factory is first requested.
        this.module = module;
        this.parent = parent;
        // Set from the same argument as module, and both fields are final, so the two never refer
        // to different modules.
        this.appComponent = module;
    }

    // A fragment's view models come from the same factory as its activity's.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached here: each call goes to the parent, which builds a fresh 72-entry key
        // map and ViewModelModule before returning the factory.
        return parent.getHiltInternalFactoryFactory();
    }
}
