/*
 * Builds a view model for the integer id fixed at construction, acting as a Dagger Provider whose
 * get() turns each id into one constructor call. Dependencies come from three places: the
 * AppComponent2 graph, reached through its static accessors or its provider fields and unwrapped
 * with get(); the ContextHolder, which supplies the SavedStateHandle and the recommendation
 * interactor; and coroutine dispatchers taken from ModuleFactories or straight from Dispatchers.
 * Most view model classes are renamed in the import list, so the name in a branch is an alias, and
 * the class actually built is the one named in the matching import. No state is kept between
 * calls, so each get() constructs a fresh object and fetches its dependencies again.
 */
package app.di2

import androidx.media3.common.util.Assertions
import app.verification.VerificationViewModel as AccountViewModel
import app.map.viewmodel.MapUpdatesViewModel as ActivityViewModel
import app.location2.AllowLocationViewModel as AnalyticsViewModel
import app.search.categories.SearchCategoryViewModel as CategoryViewModel
import app.invite.ChoosePhoneNumberViewModel as ContactsViewModel
import app.analytics2.RateUsTracker as ContextDataSource
import app.map3.MapViewModel as DistanceViewModel
import app.search.SearchViewModel as ExploreViewModel
import app.map.screen.HomeMenuViewModel as FeedViewModel
import app.userprofile.dialog.UserProfileViewModel as FollowersViewModel
import app.alrevia.UserListViewModel as FollowingViewModel
import app.onboarding.EditProfileViewModel as GalleryPickerViewModel
import app.onboarding.OnboardingPhotoViewModel as GalleryViewModel
import dagger.internal.Provider
import dagger.internal.Preconditions
import app.explore.model.MapViewModel as HomeViewModel
import app.map.style.CategoriesViewModel as InterestsViewModel
import app.share2.ShareViewModel as InviteViewModel
import app.mapedit.EditMapViewModel as CollectionDetailsViewModel
import app.mapedit.MapNameViewModel as CollectionViewModel
import app.mainscreen.MainViewModel as LocationPermissionViewModel
import app.login.LoginViewModel2 as LoginViewModel
import app.login.LoginViewModel as PhoneLoginViewModel
import app.map.menu.MapMenuViewModel as MapActionsViewModel
import app.mapdescription.EditMapDescriptionViewModel as MapEditViewModel
import app.syrarix.SyraRixViewModel as MapListViewModel
import app.syrarix.StepListViewModel as MapStepsViewModel
import app.map.welcome.EditMapWelcomeViewModel as MapSettingsViewModel
import app.community.EditMapPrivacyViewModel as MapShareViewModel
import gallery.GalleryViewModel as MediaViewModel
import app.ui.base.CreateMapViewModel as MenuViewModel
import modules.ModuleFactories
import app.map.search.MapSearchViewModel as NearbyViewModel
import app.notifications.NotificationsViewModel
import app.getstarted.OnboardingViewModel
import forgotpassword.ForgotPasswordViewModel as PasswordViewModel
import feedback.FeedbackViewModel as PeopleListViewModel
import app.place2.PlaceViewModel as PickerViewModel
import mapsearch.MapSearchViewModel as PinsViewModel
import app.map2.MapViewModel as PlaceDetailsViewModel
import app.map2.MapPinCardViewModel as PlaceMapViewModel
import app.feedback.FeedbackViewModel as PlaceInfoViewModel
import app.createpost.ReplyViewModel as PostDetailsViewModel
import app.createpost.CreateReviewViewModel as PostMediaViewModel
import app.place.PlaceProfileViewModel as PostsViewModel
import app.ui.paywall2.CeliacAwarenessLevelsViewModel as PriceViewModel
import app.subscribe.MapPaymentViewModel as ProfileViewModel
import app.whatsnew.WhatsNewViewModel as ProgressViewModel
import app.ui.paywall.WelcomeMessageSettingsViewModel as HistoryViewModel
import invite.InviteFriendsViewModel as RatingViewModel
import app.map.TagsRatingViewModel as RouteViewModel
import app.recommendation.RecommendationViewModel as SearchViewModel
import enterphone.EnterPhoneViewModel as SessionViewModel
import app.dairyfree.CategoryPreferencesViewModel as FeatureSettingsViewModel
import app.deeplink.DeepLinkViewModel
import auth.signup.LoginViewModel2 as SignupCompletionViewModel
import auth.signup.SignUpViewModel as SignupDetailsViewModel
import auth.signup.LoginViewModel as SignupViewModel
import app.base.UsersRecommendedViewModel as StepDetailsViewModel
import app.address.StepProfileHpawViewModel as StepsViewModel
import app.reorder.TagViewModel as TagPickerViewModel
import app.tags.TagsEditViewModel as TagMapViewModel
import app.tags.EditCategoryViewModel as TagsViewModel
import app.rate.RateUsViewModel as TagSearchViewModel
import app.imagesave.ImageSaveViewModel as TrackingViewModel
import app.map.scene.StepViewModel as TripViewModel
import app.settings.SettingsViewModel as UnitsViewModel
import app.forgotpassword.LoginViewModel as CodeVerificationViewModel
import app.forgotpassword.ResetPasswordViewModel as VerificationViewModel
import onboarding.OnboardingViewModel as WelcomeVideoViewModel
import onboarding.OnboardingViewModel2 as WelcomeViewModel
import kotlinx.coroutines.Dispatchers

// Creates the view model registered under [id].
class FactoryProvider(
    val component: AppComponent2,
    val contextHolder: ContextHolder,
    val id: Int,
) : Provider<Any> {
    /**
     * The result is the newly constructed object, so although the signature allows null, every
     * branch either returns a new instance or throws. Only the matched branch evaluates its
     * arguments, so dependencies that appear only in other branches are not fetched by this call.
     * Nothing is cached here: two get() calls on one FactoryProvider return two separate view
     * models. Whether their dependencies are shared instances is decided by the component's
     * providers, not by this method.
     */
    override fun get(): Any? {
        // id is a val fixed at construction, so a given FactoryProvider always builds the same
        // type. The ids run from 0 to 71; the kinds whose view model is in no file of the tree
        // (1, 41, 54, 57, 63; see README) are left out. Any other value reaches the else branch,
        // which throws AssertionError carrying the id. Kotlin passes arguments by position and
        // evaluates them left to right. So each list must follow its constructor's parameter
        // order, and that order is also the order in which the get() calls run.
        return when (id) {
            // id 0 builds app.location2.AllowLocationViewModel, imported as AnalyticsViewModel.
            // Its single argument comes from the component's analyticsFlusher field, and nothing
            // is read from contextHolder.
            0 -> AnalyticsViewModel(
                component.analyticsFlusher.get(),
            )
            // id 2 builds app.imagesave.ImageSaveViewModel. The IO dispatcher is a direct
            // ModuleFactories call with no get(). Because it sits second, it is evaluated after
            // eventTracker2 and before the error manager.
            2 -> TrackingViewModel(
                component.eventTracker2.get(),
                ModuleFactories.provideIoDispatcher(),
                AppComponent2.errorManager(component).get(),
            )
            // id 3 builds app.ui.paywall2.CeliacAwarenessLevelsViewModel. The handle goes first,
            // so it is read before any component provider. priceScreenEvents is also passed to id
            // 62.
            3 -> PriceViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                component.priceScreenEvents.get(),
            )
            // id 4 builds app.onboarding.OnboardingPhotoViewModel with six arguments. Media
            // repository, place lookup result, resolver, signup tracker holder and JSON codec
            // follow the handle in that order.
            4 -> GalleryViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.mediaRepository(component).get(),
                AppComponent2.placeLookupResult(component).get(),
                component.openingMapResolver.get(),
                AppComponent2.signupTrackerHolder(component).get(),
                AppComponent2.jsonCodec(component).get(),
            )
            // id 5 builds app.verification.VerificationViewModel, imported as AccountViewModel.
            // The alias VerificationViewModel names a different class,
            // app.forgotpassword.ResetPasswordViewModel, built at id 47, so the two aliases must
            // not be swapped.
            5 -> AccountViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.analyticsWrapper(component).get(),
                component.repositoryDependencies.get(),
                AppComponent2.userRepository(component).get(),
            )
            // id 6 builds auth.signup.LoginViewModel, aliased SignupViewModel, with twelve
            // arguments. Three different LoginViewModel classes are imported, from auth.signup,
            // app.login and app.forgotpassword, so each alias pins one of them. Here
            // placeLookupResult is the eighth argument, after the Mixpanel helper.
            6 -> SignupViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.userSessionManager(component).get(),
                AppComponent2.signupTrackerHolder(component).get(),
                AppComponent2.preferencesHelper(component).get(),
                component.appsFlyerEventLogger.get(),
                component.signupTracker.get(),
                AppComponent2.mixpanelHelper(component).get(),
                AppComponent2.placeLookupResult(component).get(),
                AppComponent2.appConfigRepository(component).get(),
                component.openingMapResolver.get(),
                AppComponent2.errorManager(component).get(),
                AppComponent2.stringResourceProvider(component).get(),
            )
            // id 7 builds app.ui.base.CreateMapViewModel. It takes no saved state handle, and its
            // first argument is the map repository rather than a context value.
            7 -> MenuViewModel(
                AppComponent2.mapRepository(component).get(),
                component.contextProvider.get(),
                AppComponent2.analyticsHolder(component).get(),
                AppComponent2.errorManager(component).get(),
            )
            // id 8 builds app.createpost.CreateReviewViewModel from the saved state handle alone.
            // This call fetches nothing from the component.
            8 -> PostMediaViewModel(
                ContextHolder.savedStateHandle(contextHolder),
            )
            // id 9 builds app.tags.EditCategoryViewModel. The default dispatcher is fifth, between
            // tagEvents and the JSON codec. tagRepository and tagEvents are also passed, in the
            // same order, to id 46.
            9 -> TagsViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                component.tagRepository.get(),
                AppComponent2.placeLookupResult(component).get(),
                component.tagEvents.get(),
                ModuleFactories.provideDefaultDispatcher(),
                AppComponent2.jsonCodec(component).get(),
            )
            // ids 10, 11, 12 and 14 share one shape: handle, map repository, analytics holder. id
            // 10 builds app.mapdescription.EditMapDescriptionViewModel. A change to one of these
            // constructors does not carry over to the others.
            10 -> MapEditViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.mapRepository(component).get(),
                AppComponent2.analyticsHolder(component).get(),
            )
            // id 11 builds app.mapedit.MapNameViewModel, with the same three arguments in the same
            // order as id 10.
            11 -> CollectionViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.mapRepository(component).get(),
                AppComponent2.analyticsHolder(component).get(),
            )
            // id 12 builds app.community.EditMapPrivacyViewModel, imported as MapShareViewModel,
            // with the handle, map repository and analytics holder.
            12 -> MapShareViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.mapRepository(component).get(),
                AppComponent2.analyticsHolder(component).get(),
            )
            // id 13 builds app.mapedit.EditMapViewModel with seven arguments. The media repository
            // sits between the map repository and the analytics holder, and the string resource
            // provider comes last.
            13 -> CollectionDetailsViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.mapRepository(component).get(),
                AppComponent2.mediaRepository(component).get(),
                AppComponent2.analyticsHolder(component).get(),
                AppComponent2.jsonCodec(component).get(),
                AppComponent2.placeLookupResult(component).get(),
                AppComponent2.stringResourceProvider(component).get(),
            )
            // id 14 builds app.map.welcome.EditMapWelcomeViewModel, again taking only the handle,
            // map repository and analytics holder.
            14 -> MapSettingsViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.mapRepository(component).get(),
                AppComponent2.analyticsHolder(component).get(),
            )
            // id 15 builds app.onboarding.EditProfileViewModel. Although it comes from the same
            // package as id 4, it takes no saved state handle and starts with the user repository.
            15 -> GalleryPickerViewModel(
                AppComponent2.userRepository(component).get(),
                AppComponent2.mediaRepository(component).get(),
                AppComponent2.placeLookupResult(component).get(),
                AppComponent2.jsonCodec(component).get(),
            )
            // id 16 builds auth.signup.SignUpViewModel. This branch uses sharedPreferencesHelper,
            // while ids 6 and 21 use preferencesHelper. They are separate accessors, so swapping
            // one for the other is a real change in what is injected.
            16 -> SignupDetailsViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.signupTrackerHolder(component).get(),
                AppComponent2.sharedPreferencesHelper(component).get(),
                AppComponent2.placeLookupResult(component).get(),
                AppComponent2.jsonCodec(component).get(),
            )
            // id 17 builds enterphone.EnterPhoneViewModel. It takes the same two dependencies as
            // id 5, in the same order, but has no handle and no user repository.
            17 -> SessionViewModel(
                AppComponent2.analyticsWrapper(component).get(),
                component.repositoryDependencies.get(),
            )
            // id 18 builds forgotpassword.ForgotPasswordViewModel. signupTracker comes before
            // userSessionManager here, while id 19 passes them the other way round. Each list
            // follows its own constructor.
            18 -> PasswordViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                component.signupTracker.get(),
                AppComponent2.userSessionManager(component).get(),
                AppComponent2.stringResourceProvider(component).get(),
                AppComponent2.errorManager(component).get(),
            )
            // id 19 builds app.forgotpassword.LoginViewModel, imported as
            // CodeVerificationViewModel. userSessionManager is second and signupTracker third.
            19 -> CodeVerificationViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.userSessionManager(component).get(),
                component.signupTracker.get(),
                AppComponent2.stringResourceProvider(component).get(),
            )
            // id 20 builds gallery.GalleryViewModel, imported as MediaViewModel. The default
            // dispatcher and then the main dispatcher fill the last two positions. If those
            // parameters share a type, the compiler cannot catch a swap.
            20 -> MediaViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.mediaRepository(component).get(),
                AppComponent2.analyticsHolder(component).get(),
                component.eventTracker2.get(),
                AppComponent2.errorManager(component).get(),
                ModuleFactories.provideDefaultDispatcher(),
                ModuleFactories.provideMainDispatcher(),
            )
            // id 21 builds app.getstarted.OnboardingViewModel, one of the few classes imported
            // without an alias. It is distinct from the onboarding.OnboardingViewModel built at id
            // 37.
            21 -> OnboardingViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.signupTrackerHolder(component).get(),
                AppComponent2.appConfigRepository(component).get(),
                AppComponent2.preferencesHelper(component).get(),
            )
            // id 22 builds app.map.screen.HomeMenuViewModel with eleven arguments.
            // AppComponent2.createDataSource(component) is passed as returned, without get(), as
            // in ids 43, 49 and 66.
            22 -> FeedViewModel(
                AppComponent2.userRepository(component).get(),
                component.activityRepository.get(),
                AppComponent2.userEventTracker(component).get(),
                AppComponent2.mapRepository(component).get(),
                component.mapsOrderRepository.get(),
                AppComponent2.preferencesHelper(component).get(),
                AppComponent2.appConfigRepository(component).get(),
                AppComponent2.createDataSource(component),
                AppComponent2.errorManager(component).get(),
                ModuleFactories.provideDefaultDispatcher(),
                ModuleFactories.provideMainDispatcher(),
            )
            // id 23 builds app.explore.model.MapViewModel, imported as HomeViewModel, with 32
            // arguments. locationRepository is fetched twice, at positions 8 and 23, so its
            // provider's get() runs twice per construction. The dispatchers sit at positions 28 to
            // 30 in the order Default, Main, IO.
            23 -> HomeViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.placeLookupResult(component).get(),
                component.mapsOrderRepository.get(),
                AppComponent2.userRepository(component).get(),
                AppComponent2.mapRepository(component).get(),
                AppComponent2.stepRepository(component).get(),
                component.mapPinCardRepository.get(),
                AppComponent2.locationRepository(component).get(),
                AppComponent2.categoriesRepository(component).get(),
                AppComponent2.mapPinRepository(component).get(),
                AppComponent2.locationManager(component).get(),
                component.cardRepository.get(),
                component.cardAnalytics.get(),
                component.homeTrackerHolder.get(),
                AppComponent2.analyticsHolder(component).get(),
                AppComponent2.userEventTracker(component).get(),
                component.featureFlagGate.get(),
                component.exploreMapTracker.get(),
                AppComponent2.analyticsWrapper(component).get(),
                AppComponent2.emojiCompatConfig(component).get(),
                component.analyticsFlusher.get(),
                AppComponent2.preferencesHelper(component).get(),
                AppComponent2.locationRepository(component).get(),
                AppComponent2.signupTrackerHolder(component).get(),
                AppComponent2.stringResourceProvider(component).get(),
                component.versionUtils.get(),
                AppComponent2.appConfigRepository(component).get(),
                ModuleFactories.provideDefaultDispatcher(),
                ModuleFactories.provideMainDispatcher(),
                ModuleFactories.provideIoDispatcher(),
                AppComponent2.errorManager(component).get(),
                AppComponent2.jsonCodec(component).get(),
            )
            // id 24 builds app.syrarix.SyraRixViewModel. This is the only branch here that passes
            // baseEventReceiver.
            24 -> MapListViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.mapRepository(component).get(),
                component.baseEventReceiver.get(),
            )
            // id 25 builds invite.InviteFriendsViewModel, imported as RatingViewModel. It takes
            // the handle, the preferences helper and the analytics wrapper.
            25 -> RatingViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.preferencesHelper(component).get(),
                AppComponent2.analyticsWrapper(component).get(),
            )
            // id 26 builds app.invite.ChoosePhoneNumberViewModel with eleven arguments. The
            // default dispatcher is ninth, after followTracker. followTracker is also passed to id
            // 68.
            26 -> ContactsViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.analyticsWrapper(component).get(),
                component.contactsSyncRepository.get(),
                AppComponent2.userRepository(component).get(),
                AppComponent2.categoriesRepository(component).get(),
                AppComponent2.placeLookupResult(component).get(),
                AppComponent2.preferencesHelper(component).get(),
                component.followTracker.get(),
                ModuleFactories.provideDefaultDispatcher(),
                AppComponent2.errorManager(component).get(),
                AppComponent2.jsonCodec(component).get(),
            )
            // id 27 builds app.map.TagsRatingViewModel. Its three dispatchers come in the order
            // Default, IO, Main, which differs from the order in ids 23 and 33.
            27 -> RouteViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.stepRepository(component).get(),
                AppComponent2.mapRepository(component).get(),
                AppComponent2.userRepository(component).get(),
                component.tagEvents.get(),
                AppComponent2.placeLookupResult(component).get(),
                ModuleFactories.provideDefaultDispatcher(),
                ModuleFactories.provideIoDispatcher(),
                ModuleFactories.provideMainDispatcher(),
                AppComponent2.jsonCodec(component).get(),
            )
            // id 28 builds app.login.LoginViewModel, aliased PhoneLoginViewModel, with nine
            // arguments ending in the error manager.
            28 -> PhoneLoginViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.userSessionManager(component).get(),
                AppComponent2.signupTrackerHolder(component).get(),
                component.appsFlyerEventLogger.get(),
                AppComponent2.appConfigRepository(component).get(),
                AppComponent2.placeLookupResult(component).get(),
                AppComponent2.preferencesHelper(component).get(),
                AppComponent2.mixpanelHelper(component).get(),
                AppComponent2.errorManager(component).get(),
            )
            // id 29 builds app.login.LoginViewModel2, aliased LoginViewModel. Many of its
            // dependencies match id 28's, but in another order: placeLookupResult is second here
            // and sixth there.
            29 -> LoginViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.placeLookupResult(component).get(),
                AppComponent2.userSessionManager(component).get(),
                component.appsFlyerEventLogger.get(),
                AppComponent2.appConfigRepository(component).get(),
                AppComponent2.stringResourceProvider(component).get(),
                AppComponent2.preferencesHelper(component).get(),
                AppComponent2.mixpanelHelper(component).get(),
            )
            // id 30 builds app.mainscreen.MainViewModel, imported as LocationPermissionViewModel.
            // It takes no handle and seven component dependencies.
            30 -> LocationPermissionViewModel(
                AppComponent2.userRepository(component).get(),
                AppComponent2.userSessionManager(component).get(),
                AppComponent2.locationRepository(component).get(),
                AppComponent2.mixpanelHelper(component).get(),
                AppComponent2.mapRepository(component).get(),
                AppComponent2.appConfigRepository(component).get(),
                AppComponent2.errorManager(component).get(),
            )
            // id 31 builds app.map.menu.MapMenuViewModel from the map repository alone.
            31 -> MapActionsViewModel(
                AppComponent2.mapRepository(component).get(),
            )
            // id 32 builds app.map.viewmodel.MapUpdatesViewModel. notificationsEvents is also
            // handed to ids 35 and 59.
            32 -> ActivityViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                component.activityFeedRepository.get(),
                component.notificationsEvents.get(),
                component.sessionTracker.get(),
                AppComponent2.mapRepository(component).get(),
                AppComponent2.userEventTracker(component).get(),
                AppComponent2.placeLookupResult(component).get(),
                AppComponent2.jsonCodec(component).get(),
            )
            // id 33 builds app.map2.MapViewModel with 33 arguments. The recommendation interactor,
            // 19th, comes from contextHolder without get(). The dispatchers are at 24 to 26 in the
            // order IO, Main, Default. Because neighbouring arguments may share types, check each
            // position against the constructor when editing.
            33 -> PlaceDetailsViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.analyticsHolder(component).get(),
                AppComponent2.mapRepository(component).get(),
                AppComponent2.stepRepository(component).get(),
                AppComponent2.userRepository(component).get(),
                AppComponent2.signupTrackerHolder(component).get(),
                component.mapPinCardRepository.get(),
                component.dispatchingReceiverAlt2.get(),
                AppComponent2.placeLookupResult(component).get(),
                AppComponent2.userEventTracker(component).get(),
                component.tagEvents.get(),
                component.homeTrackerHolder.get(),
                AppComponent2.mapPinRepository(component).get(),
                AppComponent2.locationRepository(component).get(),
                AppComponent2.mediaRepository(component).get(),
                component.cardAnalytics.get(),
                component.mapTrackerHolder.get(),
                AppComponent2.locationManager(component).get(),
                ContextHolder.recommendationInteractor(contextHolder),
                AppComponent2.preferencesHelper(component).get(),
                component.userDataStore.get(),
                AppComponent2.appConfigRepository(component).get(),
                component.collectionRepository.get(),
                ModuleFactories.provideIoDispatcher(),
                ModuleFactories.provideMainDispatcher(),
                ModuleFactories.provideDefaultDispatcher(),
                component.stringArrayResourceProvider.get(),
                AppComponent2.stringResourceProvider(component).get(),
                component.shareIntentHelper.get(),
                AppComponent2.errorManager(component).get(),
                AppComponent2.emojiCompatConfig(component).get(),
                component.notificationManager.get(),
                AppComponent2.jsonCodec(component).get(),
            )
            // id 34 builds app.syrarix.StepListViewModel. The recommendation interactor is sixth
            // here, and the default dispatcher comes last.
            34 -> MapStepsViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.stepRepository(component).get(),
                AppComponent2.mapRepository(component).get(),
                AppComponent2.placeLookupResult(component).get(),
                AppComponent2.userRepository(component).get(),
                ContextHolder.recommendationInteractor(contextHolder),
                AppComponent2.locationManager(component).get(),
                AppComponent2.errorManager(component).get(),
                ModuleFactories.provideDefaultDispatcher(),
            )
            // id 35 builds NotificationsViewModel, unaliased, from the notification repository and
            // notificationsEvents. No handle is read.
            35 -> NotificationsViewModel(
                component.notificationRepository.get(),
                component.notificationsEvents.get(),
            )
            // id 36 builds onboarding.OnboardingViewModel2, aliased WelcomeViewModel, from app
            // config, the opening map resolver and preferences.
            36 -> WelcomeViewModel(
                AppComponent2.appConfigRepository(component).get(),
                component.openingMapResolver.get(),
                AppComponent2.preferencesHelper(component).get(),
            )
            // id 37 builds onboarding.OnboardingViewModel. Its fourth argument is assembled
            // inline: U2.o_2 receives the application context, the apply block runs on the result,
            // and only then is the object handed to U2.E_2. So the state changes below happen
            // before E_2 sees it.
            37 -> WelcomeVideoViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.signupTrackerHolder(component).get(),
                component.cacheDataSource.get(),
                U2.E_2(
                    U2.o_2(
                        component.applicationContext.get(),
                    ).apply {
                        // Assertions.checkState throws IllegalStateException when its condition is
                        // false. If w is already true on the object returned by U2.o_2,
                        // construction stops here, before l changes.
                        Assertions.checkState(!w)
                        // l is set only after the first check has passed.
                        l = true
                        // The same check is repeated just before w is written, so w is never set
                        // while the check fails.
                        Assertions.checkState(!w)
                        // w is written last, after both checks. The apply block then returns the
                        // same object, now with l and w both true. If w is still true on a later
                        // pass through this block, the first check throws.
                        w = true
                    },
                ),
                AppComponent2.appConfigRepository(component).get(),
                component.welcomeVideoStorage.get(),
                AppComponent2.emojiCompatConfig(component).get(),
                AppComponent2.preferencesHelper(component).get(),
            )
            // id 38 builds app.map.scene.StepViewModel. The Application comes from
            // ModuleFactories.provideApplication with the component's applicationContextModule,
            // not from a provider get().
            38 -> TripViewModel(
                ContextHolder.savedStateHandle(contextHolder),
                AppComponent2.stepRepository(component).get(),
                AppComponent2.userRepository(component).get(),
                ModuleFactories.provideApplication(component.applicationContextModule),
                AppComponent2.placeLookupResult(component).get(),
                ContextHolder.recommendationInteractor(contextHolder),
                AppComponent2.errorManager(component).get(),
            )
            // id 39 builds app.place.PlaceProfileViewModel with sixteen arguments. It reads the
            // handle as contextHolder.savedStateHandle and uses the component's provider fields,
            // such as stepRepositoryProvider. The preferences helper, error manager and JSON codec
            // still go through AppComponent2 accessors.
            39 -> PostsViewModel(
                contextHolder.savedStateHandle,
                component.stepRepositoryProvider.get(),
                component.userRepositoryProvider.get(),
                ContextHolder.recommendationInteractor(contextHolder),
                component.placeLookupResultProvider.get(),
                component.stringResourceProviderProvider.get(),
                component.mapRepositoryProvider.get(),
                component.userEventTrackerProvider.get(),
                component.cardAnalytics.get(),
                component.postRepository.get(),
                component.placeTrackerHolder.get(),
                component.dispatchingReceiver.get(),
                AppComponent2.preferencesHelper(component).get(),
                AppComponent2.errorManager(component).get(),
                ModuleFactories.provideDefaultDispatcher(),
                AppComponent2.jsonCodec(component).get(),
            )
            // id 40 builds app.map2.MapPinCardViewModel. Here Dispatchers.Default is passed
            // directly. Because also returns its receiver, the argument is Dispatchers.Default
            // itself, and checkNotNullFromProvides only checks it on the way through.
            40 -> PlaceMapViewModel(
                component.mapPinCardRepository.get(),
                component.locationManagerProvider.get(),
                component.stringArrayResourceProvider.get(),
                Dispatchers.Default.also { Preconditions.checkNotNullFromProvides(it) },
                component.jsonCodecProvider.get(),
            )
            // id 42 builds app.createpost.ReplyViewModel. postRepository and dispatchingReceiver
            // are also passed to id 39.
            42 -> PostDetailsViewModel(
                contextHolder.savedStateHandle,
                component.postRepository.get(),
                component.userRepositoryProvider.get(),
                component.placeLookupResultProvider.get(),
                component.errorManagerProvider.get(),
                component.dispatchingReceiver.get(),
                component.jsonCodecProvider.get(),
            )
            // id 43 builds app.rate.RateUsViewModel. It is the one branch where the handle is not
            // first: createDataSource runs before the handle is read.
            43 -> TagSearchViewModel(
                AppComponent2.createDataSource(component),
                ContextHolder.savedStateHandle(contextHolder),
            )
            // id 44 builds mapsearch.MapSearchViewModel. id 50 builds a different class with the
            // same simple name, from app.map.search, using the same four arguments in the same
            // order.
            44 -> PinsViewModel(
                contextHolder.savedStateHandle,
                component.mapPinRepositoryProvider.get(),
                component.mapPinCardRepository.get(),
                component.locationManagerProvider.get(),
            )
            // id 45 builds app.recommendation.RecommendationViewModel, imported as
            // SearchViewModel. It takes dispatchingReceiverAlt, then Default before IO near the
            // end.
            45 -> SearchViewModel(
                contextHolder.savedStateHandle,
                component.userRepositoryProvider.get(),
                component.placeLookupResultProvider.get(),
                component.dispatchingReceiverAlt.get(),
                component.mapRepositoryProvider.get(),
                component.categoriesRepositoryProvider.get(),
                component.preferencesHelperProvider.get(),
                Dispatchers.Default.also { Preconditions.checkNotNullFromProvides(it) },
                Dispatchers.IO.also { Preconditions.checkNotNullFromProvides(it) },
                component.errorManagerProvider.get(),
            )
            // id 46 builds app.reorder.TagViewModel from the handle, the tag repository and
            // tagEvents.
            46 -> TagPickerViewModel(
                contextHolder.savedStateHandle,
                component.tagRepository.get(),
                component.tagEvents.get(),
            )
            // id 47 builds app.forgotpassword.ResetPasswordViewModel. It uses
            // sharedPreferencesHelperProvider, not preferencesHelperProvider, and ends with
            // signupTracker.
            47 -> VerificationViewModel(
                contextHolder.savedStateHandle,
                component.userSessionManagerProvider.get(),
                component.sharedPreferencesHelperProvider.get(),
                component.signupTracker.get(),
            )
            // DistanceViewModel takes only a location manager and Dispatchers.Default.
            48 -> DistanceViewModel(
                component.locationManagerProvider.get(),
                Dispatchers.Default.also { Preconditions.checkNotNullFromProvides(it) },
            )
            // id 49 builds app.feedback.FeedbackViewModel, imported as PlaceInfoViewModel.
            // createDataSource is the fifth argument. id 66 builds feedback.FeedbackViewModel, a
            // separate class with the same simple name.
            49 -> PlaceInfoViewModel(
                contextHolder.savedStateHandle,
                component.userRepositoryProvider.get(),
                component.placeLookupResultProvider.get(),
                component.placeTrackerHolder.get(),
                AppComponent2.createDataSource(component),
                component.appConfigRepositoryProvider.get(),
                component.stringResourceProviderProvider.get(),
                component.jsonCodecProvider.get(),
            )
            // id 50 builds app.map.search.MapSearchViewModel, imported as NearbyViewModel.
            50 -> NearbyViewModel(
                contextHolder.savedStateHandle,
                component.mapPinRepositoryProvider.get(),
                component.mapPinCardRepository.get(),
                component.locationManagerProvider.get(),
            )
            // id 51 builds app.search.categories.SearchCategoryViewModel. It is gated by
            // featureFlagGate, which is also passed to ids 23, 52, 53 and 65.
            51 -> CategoryViewModel(
                contextHolder.savedStateHandle,
                component.categoriesRepositoryProvider.get(),
                component.locationManagerProvider.get(),
                component.mapPinRepositoryProvider.get(),
                component.featureFlagGate.get(),
            )
            // id 52 builds app.search.SearchViewModel under the alias ExploreViewModel, while the
            // alias SearchViewModel belongs to id 45. It is the only branch here using
            // analyticsTracker, and it ends with Default then IO.
            52 -> ExploreViewModel(
                contextHolder.savedStateHandle,
                component.mapPinRepositoryProvider.get(),
                component.analyticsTracker.get(),
                component.mapRepositoryProvider.get(),
                component.userRepositoryProvider.get(),
                component.categoriesRepositoryProvider.get(),
                component.featureFlagGate.get(),
                component.locationManagerProvider.get(),
                component.preferencesHelperProvider.get(),
                Dispatchers.Default.also { Preconditions.checkNotNullFromProvides(it) },
                Dispatchers.IO.also { Preconditions.checkNotNullFromProvides(it) },
            )
            // id 53 builds app.map.style.CategoriesViewModel, imported as InterestsViewModel, with
            // eight arguments ending in the opening map resolver.
            53 -> InterestsViewModel(
                contextHolder.savedStateHandle,
                component.locationRepositoryProvider.get(),
                component.categoriesRepositoryProvider.get(),
                component.appConfigRepositoryProvider.get(),
                component.emojiCompatConfigProvider.get(),
                component.featureFlagGate.get(),
                component.signupTrackerHolderProvider.get(),
                component.openingMapResolver.get(),
            )
            // id 55 builds app.settings.SettingsViewModel. dispatchingReceiver2 here is the same
            // field passed to id 67.
            55 -> UnitsViewModel(
                component.userRepositoryProvider.get(),
                component.measureSystemRepository.get(),
                component.dispatchingReceiver2.get(),
                component.activityRepository.get(),
            )
            // id 56 builds app.share2.ShareViewModel from five provider fields. shareRepository is
            // used only here.
            56 -> InviteViewModel(
                component.userEventTrackerProvider.get(),
                component.analyticsWrapperProvider.get(),
                component.shareRepository.get(),
                component.mapRepositoryProvider.get(),
                component.userRepositoryProvider.get(),
            )
            // id 58 builds auth.signup.LoginViewModel2 with eleven arguments. Its first four
            // follow the same pattern as id 6, but the resolver and signupTracker sit at positions
            // 6 and 7.
            58 -> SignupCompletionViewModel(
                contextHolder.savedStateHandle,
                component.userSessionManagerProvider.get(),
                component.signupTrackerHolderProvider.get(),
                component.preferencesHelperProvider.get(),
                component.appsFlyerEventLogger.get(),
                component.openingMapResolver.get(),
                component.signupTracker.get(),
                component.placeLookupResultProvider.get(),
                component.mixpanelHelperProvider.get(),
                component.appConfigRepositoryProvider.get(),
                component.stringResourceProviderProvider.get(),
            )
            // Dispatchers.IO is passed here without Dispatchers.Default. The block still runs
            // once for Dispatchers.IO.
            59 -> DeepLinkViewModel(
                component.userRepositoryProvider.get(),
                component.locationRepositoryProvider.get(),
                component.signupTrackerHolderProvider.get(),
                component.sharedPreferencesHelperProvider.get(),
                component.notificationsEvents.get(),
                component.mixpanelHelperProvider.get(),
                component.placeLookupResultProvider.get(),
                component.emojiCompatConfigProvider.get(),
                component.signupTrackerHolderProvider.get(),
                component.preferencesHelperProvider.get(),
                component.welcomeVideoStorage.get(),
                component.locationManagerProvider.get(),
                Dispatchers.IO.also { Preconditions.checkNotNullFromProvides(it) },
                component.jsonCodecProvider.get(),
            )
            // id 60 builds app.place2.PlaceViewModel from just the handle and Dispatchers.Default.
            60 -> PickerViewModel(
                contextHolder.savedStateHandle,
                Dispatchers.Default.also { Preconditions.checkNotNullFromProvides(it) },
            )
            // id 61 builds app.address.StepProfileHpawViewModel. The default dispatcher goes
            // between the step repository and the error manager.
            61 -> StepsViewModel(
                contextHolder.savedStateHandle,
                component.stepRepositoryProvider.get(),
                Dispatchers.Default.also { Preconditions.checkNotNullFromProvides(it) },
                component.errorManagerProvider.get(),
            )
            // id 62 builds app.subscribe.MapPaymentViewModel with ten arguments and no handle. It
            // shares priceScreenEvents with id 3.
            62 -> ProfileViewModel(
                component.mapRepositoryProvider.get(),
                component.userRepositoryProvider.get(),
                component.emojiCompatConfigProvider.get(),
                component.priceScreenEvents.get(),
                component.sharedPreferencesHelperProvider.get(),
                component.appConfigRepositoryProvider.get(),
                component.preferencesHelperProvider.get(),
                component.placeLookupResultProvider.get(),
                component.errorManagerProvider.get(),
                component.jsonCodecProvider.get(),
            )
            // id 64 builds app.tags.TagsEditViewModel, imported as TagMapViewModel.
            // Dispatchers.Default is sixth and the JSON codec last.
            64 -> TagMapViewModel(
                contextHolder.savedStateHandle,
                component.mapRepositoryProvider.get(),
                component.userRepositoryProvider.get(),
                component.tagEvents.get(),
                component.placeLookupResultProvider.get(),
                Dispatchers.Default.also { Preconditions.checkNotNullFromProvides(it) },
                component.jsonCodecProvider.get(),
            )
            // id 65 builds app.dairyfree.CategoryPreferencesViewModel from the feature flag gate
            // and the preferences helper.
            65 -> FeatureSettingsViewModel(
                component.featureFlagGate.get(),
                component.preferencesHelperProvider.get(),
            )
            // id 66 builds feedback.FeedbackViewModel. It starts with createDataSource and reads
            // no saved state handle.
            66 -> PeopleListViewModel(
                AppComponent2.createDataSource(component),
                component.userRepositoryProvider.get(),
                component.placeLookupResultProvider.get(),
                component.stringResourceProviderProvider.get(),
                component.jsonCodecProvider.get(),
            )
            // Dispatchers.Default appears twice in this branch: once inside ContextDataSource and
            // once as the last argument. The checkNotNullFromProvides block therefore runs twice per
            // construction.
            67 -> FollowingViewModel(
                contextHolder.savedStateHandle,
                component.followerRepository.get(),
                component.dispatchingReceiver2.get(),
                component.mapRepositoryProvider.get(),
                component.userRepositoryProvider.get(),
                ContextDataSource(
                    component.applicationContext.get(),
                    Dispatchers.Default.also { Preconditions.checkNotNullFromProvides(it) },
                ),
                ModuleFactories.provideApplication(component.applicationContextModule),
                Dispatchers.Default.also { Preconditions.checkNotNullFromProvides(it) },
            )
            // id 68 builds app.userprofile.dialog.UserProfileViewModel, imported as
            // FollowersViewModel. The Application comes fifth, from provideApplication.
            68 -> FollowersViewModel(
                contextHolder.savedStateHandle,
                component.userRepositoryProvider.get(),
                component.followTracker.get(),
                component.placeLookupResultProvider.get(),
                ModuleFactories.provideApplication(component.applicationContextModule),
                component.errorManagerProvider.get(),
                component.jsonCodecProvider.get(),
            )
            // id 69 builds app.base.UsersRecommendedViewModel from the handle and the step
            // repository.
            69 -> StepDetailsViewModel(
                contextHolder.savedStateHandle,
                component.stepRepositoryProvider.get(),
            )
            // The welcome message settings also take the WorkManager and Json they save through.
            70 -> HistoryViewModel(
                contextHolder.savedStateHandle,
                component.mapRepositoryProvider.get(),
                component.sessionTracker.get(),
                component.placeLookupResultProvider.get(),
                component.jsonCodecProvider.get(),
            )
            // id 71 builds app.whatsnew.WhatsNewViewModel from the signup tracker holder alone. It
            // is the last id before the else branch.
            71 -> ProgressViewModel(
                component.signupTrackerHolderProvider.get(),
            )
            else -> throw AssertionError(id)
        }
    }
}
