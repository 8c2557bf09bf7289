/*
 * Activity-level dependency component: ProviderHolder builds one per activity from the application
 * module (AppComponent2) and itself. It fills a BaseActivity's injected fields from the module's
 * providers. It hands Hilt the view-model factory by building a key map and a ViewModelModule. It
 * builds a SubComponent for each fragment with itself as parent. Fragments reach the view-model
 * factory through that parent, so both levels go through createServiceMap.
 */
package app.di2;

import app.collect.Preconditions2;
import app.collect.ReadOnlyMap;

import app.components.ActivityEntry;

import app.deeplink.CategoryInfo;
import app.deeplink.DeepLinkEntry;

import app.hilt.HiltComponentEntry;

import app.injector.InjectorEntry;

import app.mainscreen.MainScreenEntry;

import app.mapbuilder.ImmutableMapBuilder;

import app.provider.MapProvider;

import app.steps.core.AuthMethod;

import app.viewmodel.ViewModelModule;

import androidx.fragment.app.Fragment;

import app.auth.CredentialLoginHelper;
import app.sheet2.BaseActivity;
import app.sheet2.FragmentTransactions;
import com.steps.app.steps.v3.ui.scenes.main.MainActivity;
import ui.error.UiError;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import onboarding.OnboardingEntry;

/**
 * Casting this component to any of the listed entry interfaces yields this same object.
 */
public final class AppComponent implements
        OnboardingEntry,
        MainScreenEntry,
        DeepLinkEntry,
        CategoryInfo, 
        HiltComponentEntry,
        ActivityEntry,
        InjectorEntry {
    public final AppComponent2 module;
    /**
     * Same object as this, kept for the anonymous fragment builder below.
     */
    public final AppComponent self = this;
    /**
     * The ProviderHolder that built this component; createServiceMap hands it to each new
     * ViewModelModule.
     */
    public final ProviderHolder dependencies;
    /**
     * Both arguments are stored as given, with no null checks; ProviderHolder passes its module
     * and itself.
     */
    public AppComponent(AppComponent2 module, ProviderHolder dependencies) { 
        this.module = module;
        this.dependencies = dependencies;
    }
    // Builds a 72-entry map of keys set to true and pairs it with the view model module
    public final AuthMethod createServiceMap() {
        // The check always passes for the constant 72; both 72s here match the 72 put calls below,
        // so adding or removing a key means changing them together.
        Preconditions2.checkNonNegative(72, "expectedSize");
        ImmutableMapBuilder mapBuilder = new ImmutableMapBuilder(72);
        // Every value is true, so the map carries information only through which keys are present.
        // Each key is the class name of the view model that FactoryProvider builds for the kind
        // at the same place; a key still under its short name is a view model not found in the tree.
        mapBuilder.put("app.location2.AllowLocationViewModel", true);
        mapBuilder.put("zc.m", true);
        mapBuilder.put("app.imagesave.ImageSaveViewModel", true);
        mapBuilder.put("app.ui.paywall2.CeliacAwarenessLevelsViewModel", true);
        mapBuilder.put("app.onboarding.OnboardingPhotoViewModel", true);
        mapBuilder.put("app.verification.VerificationViewModel", true);
        mapBuilder.put("auth.signup.LoginViewModel", true);
        mapBuilder.put("app.ui.base.CreateMapViewModel", true);
        mapBuilder.put("app.createpost.CreateReviewViewModel", true);
        mapBuilder.put("app.tags.EditCategoryViewModel", true);
        mapBuilder.put("app.mapdescription.EditMapDescriptionViewModel", true);
        mapBuilder.put("app.mapedit.MapNameViewModel", true);
        mapBuilder.put("app.community.EditMapPrivacyViewModel", true);
        mapBuilder.put("app.mapedit.EditMapViewModel", true);
        mapBuilder.put("app.map.welcome.EditMapWelcomeViewModel", true);
        mapBuilder.put("app.onboarding.EditProfileViewModel", true);
        mapBuilder.put("auth.signup.SignUpViewModel", true);
        mapBuilder.put("enterphone.EnterPhoneViewModel", true);
        mapBuilder.put("forgotpassword.ForgotPasswordViewModel", true);
        mapBuilder.put("app.forgotpassword.LoginViewModel", true);
        mapBuilder.put("gallery.GalleryViewModel", true);
        mapBuilder.put("app.getstarted.OnboardingViewModel", true);
        mapBuilder.put("app.map.screen.HomeMenuViewModel", true);
        mapBuilder.put("app.explore.model.MapViewModel", true);
        mapBuilder.put("app.syrarix.SyraRixViewModel", true);
        mapBuilder.put("invite.InviteFriendsViewModel", true);
        mapBuilder.put("app.invite.ChoosePhoneNumberViewModel", true);
        mapBuilder.put("app.map.TagsRatingViewModel", true);
        mapBuilder.put("app.login.LoginViewModel", true);
        mapBuilder.put("app.login.LoginViewModel2", true);
        mapBuilder.put("app.mainscreen.MainViewModel", true);
        mapBuilder.put("app.map.menu.MapMenuViewModel", true);
        mapBuilder.put("app.map.viewmodel.MapUpdatesViewModel", true);
        mapBuilder.put("app.map2.MapViewModel", true);
        mapBuilder.put("app.syrarix.StepListViewModel", true);
        mapBuilder.put("app.notifications.NotificationsViewModel", true);
        mapBuilder.put("onboarding.OnboardingViewModel2", true);
        mapBuilder.put("onboarding.OnboardingViewModel", true);
        mapBuilder.put("app.map.scene.StepViewModel", true);
        mapBuilder.put("app.place.PlaceProfileViewModel", true);
        mapBuilder.put("app.map2.MapPinCardViewModel", true);
        mapBuilder.put("Pc.i", true);
        mapBuilder.put("app.createpost.ReplyViewModel", true);
        mapBuilder.put("app.rate.RateUsViewModel", true);
        mapBuilder.put("mapsearch.MapSearchViewModel", true);
        mapBuilder.put("app.recommendation.RecommendationViewModel", true);
        mapBuilder.put("app.reorder.TagViewModel", true);
        mapBuilder.put("app.forgotpassword.ResetPasswordViewModel", true);
        mapBuilder.put("app.map3.MapViewModel", true);
        mapBuilder.put("app.feedback.FeedbackViewModel", true);
        mapBuilder.put("app.map.search.MapSearchViewModel", true);
        mapBuilder.put("app.search.categories.SearchCategoryViewModel", true);
        mapBuilder.put("app.search.SearchViewModel", true);
        mapBuilder.put("app.map.style.CategoriesViewModel", true);
        mapBuilder.put("fc.g", true);
        mapBuilder.put("app.settings.SettingsViewModel", true);
        mapBuilder.put("app.share2.ShareViewModel", true);
        mapBuilder.put("Bc.s", true);
        mapBuilder.put("auth.signup.LoginViewModel2", true);
        mapBuilder.put("app.deeplink.DeepLinkViewModel", true);
        mapBuilder.put("app.place2.PlaceViewModel", true);
        mapBuilder.put("app.address.StepProfileHpawViewModel", true);
        mapBuilder.put("app.subscribe.MapPaymentViewModel", true);
        mapBuilder.put("Ac.p", true);
        mapBuilder.put("app.tags.TagsEditViewModel", true);
        mapBuilder.put("app.dairyfree.CategoryPreferencesViewModel", true);
        mapBuilder.put("feedback.FeedbackViewModel", true);
        mapBuilder.put("app.alrevia.UserListViewModel", true);
        mapBuilder.put("app.userprofile.dialog.UserProfileViewModel", true);
        mapBuilder.put("app.base.UsersRecommendedViewModel", true);
        mapBuilder.put("app.ui.paywall.WelcomeMessageSettingsViewModel", true);
        mapBuilder.put("app.whatsnew.WhatsNewViewModel", true);
        // Nothing here caches the map, so each createServiceMap call builds a fresh one.
        ReadOnlyMap map = mapBuilder.build();
        MapProvider mapProvider = new MapProvider(map);
        ProviderHolder dependencies = this.dependencies;
        AppComponent2 module = this.module;
        // A new ViewModelModule is made on each call from this component's module and holder, read
        // into locals first.
        ViewModelModule viewModelModule = new ViewModelModule(6, module, dependencies);
        // The result pairs the key map with the module; getHiltInternalFactoryFactory reads only
        // its factory field.
        return new AuthMethod(25, mapProvider, viewModelModule);
    }

    /**
     * Sets the activity's @Inject fields: BaseActivity's, and the home screen's credential helper.
     */
    public void injectActivity(BaseActivity activity) {
        // Fields are set in this order: fragment transactions, prompt events, UI error handler,
        // error manager. Each comes from a module provider except prompt events, which come from a
        // static call on AppComponent2 given the module.
        activity.setActivityFragment((FragmentTransactions) module.fragmentTransactionsProvider.get());
        activity.setPromptEvents(AppComponent2.createDataSource(module));
        // The provider named uiErrorHandlerProvider must yield a UiError, or this cast throws
        // ClassCastException during injection.
        activity.setUiError((UiError) module.uiErrorHandlerProvider.get());
        activity.setErrorManager(module.errorManagerProvider.get());
        // Only the home screen takes the credential helper; every other BaseActivity skips this
        // cast and gets just the four fields above.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setCredentialLoginHelper((CredentialLoginHelper) module.credentialLoginHelper.get());
        }
    }

    /**
     * The factory from which Hilt makes this activity's and its fragments' default view-model
     * factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call reruns createServiceMap, building a new 72-entry map and ViewModelModule and
        // keeping only the factory of the result.
        return createServiceMap().factory;
    }

    /**
     * Builds the component of one of this activity's fragments.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder per call; it holds no state, so fragment(...) and build() may be called in
        // any order.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is ignored, so every fragment of this activity gets a component
                // with the same module and parent.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build makes a new SubComponent; self is passed because this, here, would be
                // the builder, not the component.
                return new SubComponent(module, self);
            }
        };
    }
}
