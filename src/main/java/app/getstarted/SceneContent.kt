/*
 * Builds the Compose content for one of many screens, chosen by sceneId when the object is called
 * as a two-argument function with a composer and an integer change mask. Each branch casts owner
 * to the fragment or state type its scene expects and reads that owner's view model, either
 * through a viewModel property or through the fragment's own viewModels() delegate. It then turns
 * uiState into a value, hands action and lifecycle callbacks to shared helpers and, in most
 * branches, ends by passing state and an onEvent reference to a screen function. Callbacks that
 * must stay the same across passes are kept through composer.K and composer.g0 between a U call
 * and a matching t(false). Both constructor values are read-only, so one instance always takes the
 * same branch for the same owner.
 */
package app.getstarted

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.map.style.SelectCategoriesFragment
import app.confirm.ConfirmDialogFragment
import app.ui.base.CreateMapFragment
import app.diary.UnlockDiaryCategoryFragment
import app.feedback.UserFeedbackFragment
import app.feedback.UserFeedbackViewModel
import app.map.screen.HomeMenuFragment
import app.map.screen.HomeMenuViewModel
import app.invitecontacts.InviteFriendsFragment
import app.login.LoginFragment
import app.login.LoginWithEmailFragment
import app.login.LoginWithEmailViewModel
import app.notifications.NotificationFragment
import forgotpassword.ForgotPasswordSuccessFragment
import app.passwordsuccess.ForgotPasswordSuccessViewModel
import app.dispatch2.SuccessPaymentFragment
import app.prompt.PromptDialogFragment
import app.prompt.PromptFragment
import app.quit.QuitDialogFragment
import app.rate.RateUsFragment
import app.rate.RateUsSheetFragment
import app.rate.RateUsViewModel
import app.forgotpassword.ForgotPasswordFragment
import forgotpassword.ForgotPasswordViewModel
import app.forgotpassword.ResetPasswordFragment
import app.feedback.SafetyCallbackFragment
import app.safetyfeedback.SafetyCallbackState
import app.settings.SettingsFragment
import app.signup.CreateAccountFormFragment
import auth.signup.CreateAccountFragment
import auth.signup.EnterNameFragment
import app.signup.SignUpAvatarFragment
import auth.signup.SignUpWithEmailFragment
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.auth.AuthScreens
import app.ui.avatar.AvatarScreens
import app.ui.categories.CategoryScreens
import app.ui.common.CommonScreens
import app.ui.dialogs.Dialogs
import app.ui.events.EventCollectors
import app.ui.forms.FormScreens
import app.ui.lifecycle.ScreenEffects
import app.ui.lists.ListScreens
import app.ui.map.MapScreens
import app.ui.pages.Pages
import app.ui.signup.SignUpScreens
import app.welcome.OnboardingDialogMapping
import app.welcome.OnboardingFragment
import app.welcome.OnboardingV3ViewModel
import app.welcome.WelcomeFragment
import androidx.compose.runtime.Composer

/**
 * Composable content of the scenes; [sceneId] picks the scene and [owner] is the object it is built for.
 * Every scene skips when nothing changed and the composer allows skipping.
 */
class SceneContent(
    val owner: Any?,
    val sceneId: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Scene 21 reads the SafetyCallbackFragment's uiState through T4.a_2.m with the lifecycle
     * owner. It gives only that value and the onEvent reference to
     * FormScreens.safetyCallbackScreen, and passes no actions flow to collectEvents.
     */
    private fun safetyCallbackContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u0.o_2
        // changedArg must be a Number, or the cast throws. The mask 0xb keeps bits 0, 1 and 3. For
        // 6 (0110) the result is 2, so P() runs when B() also returns true. For 3 the result is 3
        // and for 10 (1010) it is 10, so both go straight to building content. Every scene below
        // opens with this same test.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
            composer.P()
        } else {
            val lifecycleOwner = composer.m(LocalLifecycleOwner)
            // owner is cast only on the building path, after the lifecycle owner is read, so a
            // wrong owner type throws ClassCastException only when content is actually built,
            // never on the P() path.
            val x = owner as SafetyCallbackFragment
            FormScreens.safetyCallbackScreen(
                T4.a_2.m(x.viewModel.uiState, lifecycleOwner, composer, 72, 6).value,
                x.viewModel::onEvent,
                composer,
                0
            )
        }
        return Unit
    }

    /**
     * Scene 22's owner is a SafetyCallbackState, not a fragment. Its optional titleRes picks the
     * text and the app typography's title style shapes it, with no view model or callback
     * involved.
     */
    private fun titleContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u0.o_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
            composer.P()
        } else {
            val titleRes = (owner as SafetyCallbackState).titleRes
            // A null titleRes falls back to the fixed constant, so zf.l.E always receives an Int.
            // A non-null titleRes is passed as is.
            val text = zf.l.E(titleRes ?: 2131886129, composer)
            // U(-908444067) and the t(false) after it enclose only the LocalAppTypography read,
            // the same kind of bracket scenes 16 and 26 put around their LocalAppColors read.
            composer.U(-908444067)
            val typography = composer.m(LocalAppTypography)
            composer.t(false)
            s0.N1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.title, composer, 0, 0, 65534)
        }
        return Unit
    }

    /**
     * Scene 23 gets RateUsViewModel from the viewModels() delegate rather than a property. It
     * starts app.rate.e_2 through u0.p_2.f with Unit as first argument and forwards the view
     * model's actions to collectEvents with a stored callback. It finishes with
     * CommonScreens.rateUsScreen.
     */
    private fun rateUsContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u0.o_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
            composer.P()
        } else {
            val lifecycleOwner = composer.m(LocalLifecycleOwner)
            val x = owner as RateUsFragment
            // viewModels() builds a new Lazy on every pass, but the ViewModel comes from the
            // fragment's ViewModelStore, so each pass reaches the same instance while that store
            // lives. The Lazy itself goes to app.rate.e_2, and its value is read for the actions
            // and onEvent.
            val viewModelLazy = x.viewModels<RateUsViewModel>()
            u0.p_2.f(Unit, app.rate.e_2(x, viewModelLazy, null), composer)
            val actions = viewModelLazy.value.actions
            val lifecycle = lifecycleOwner.lifecycle
            // Remembered action handler, recreated when the fragment changes
            composer.U(1581719943)
            val changed = composer.g(x)
            var onActionHolder = composer.K()
            // The handler is rebuilt only when composer.g(x) reports a different fragment or the
            // stored value is still Composer.Empty. Otherwise the stored one is reused, so collectEvents
            // keeps getting the same handler instance across passes.
            if (changed || onActionHolder === Composer.Empty) {
                onActionHolder = d_2(x, 25)
                composer.g0(onActionHolder)
            }
            // Generic types are erased at run time, so this cast checks only that the stored
            // object is a Function1.
            val onAction = onActionHolder as Function1<Any?, Unit>
            // t(false) closes the U(1581719943) group before collectEvents runs, so only the
            // callback lookup and store sit inside it.
            composer.t(false)
            EventCollectors.collectEvents(actions, lifecycle, null, onAction, composer, 72)
            CommonScreens.rateUsScreen(viewModelLazy.value::onEvent, composer, 0)
        }
        return Unit
    }

    /**
     * Scene 24 follows scene 23 step for step. It differs only in the effect (app.rate.h_2), the
     * callback (d_2 with 26), the group key and the final FormScreens.rateUsSheet. Because
     * viewModels() is bound to RateUsSheetFragment, its RateUsViewModel lives in that fragment's
     * own store, apart from scene 23's.
     */
    private fun rateUsSheetContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u0.o_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
            composer.P()
        } else {
            val lifecycleOwner = composer.m(LocalLifecycleOwner)
            val x = owner as RateUsSheetFragment
            val viewModelLazy = x.viewModels<RateUsViewModel>()
            u0.p_2.f(Unit, app.rate.h_2(x, viewModelLazy, null), composer)
            val actions = viewModelLazy.value.actions
            val lifecycle = lifecycleOwner.lifecycle
            composer.U(-730911021)
            val changed = composer.g(x)
            var onActionHolder = composer.K()
            if (changed || onActionHolder === Composer.Empty) {
                onActionHolder = d_2(x, 26)
                composer.g0(onActionHolder)
            }
            val onAction = onActionHolder as Function1<Any?, Unit>
            composer.t(false)
            EventCollectors.collectEvents(actions, lifecycle, null, onAction, composer, 72)
            FormScreens.rateUsSheet(viewModelLazy.value::onEvent, composer, 0)
        }
        return Unit
    }

    /**
     * Scene 25 reads no state and stores no callback. Its only input is the onEvent reference of
     * the fragment's viewModel, passed to com.bumptech.glide.d_2.I with 0 as the last argument.
     */
    private fun unlockDiaryCategoryContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u0.o_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
            composer.P()
        } else {
            com.bumptech.glide.d_2.I((owner as UnlockDiaryCategoryFragment).viewModel::onEvent, composer, 0)
        }
        return Unit
    }

    /**
     * Scene 26 stores two callbacks, app.confirm.g_2 with 0 and with 1, each in its own group with
     * its own key. It passes them to Dialogs.confirmDialog together with the zf.l.E results for
     * two fixed constants, the accent main color and one more fixed constant.
     */
    private fun confirmDialogContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u0.o_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
            composer.P()
        } else {
            composer.U(-1934444858)
            val x = owner as ConfirmDialogFragment
            val changed = composer.g(x)
            var dismissHolder = composer.K()
            // The holder is compared with Composer.Empty by identity (===), so only that exact object
            // counts as unset.
            val empty = Composer.Empty
            if (changed || dismissHolder === empty) {
                dismissHolder = app.confirm.g_2(x, 0)
                composer.g0(dismissHolder)
            }
            val function = dismissHolder as Function0<Unit>
            composer.t(false)
            composer.U(-1934443451)
            // g(x) is called again for the second group rather than reusing changed, so each group
            // decides on its own whether to rebuild its callback.
            val changed2 = composer.g(x)
            var confirmHolder = composer.K()
            if (changed2 || confirmHolder === empty) {
                confirmHolder = app.confirm.g_2(x, 1)
                composer.g0(confirmHolder)
            }
            val function2 = confirmHolder as Function0<Unit>
            composer.t(false)
            val stringResource = zf.l.E(2131886236, composer)
            val stringResource2 = zf.l.E(2131886235, composer)
            composer.U(-85956650)
            val colors = composer.m(LocalAppColors).accent
            composer.t(false)
            // The g_2(x, 0) callback is passed first and g_2(x, 1) second. Scenes 16 and 20 keep
            // the same 0-then-1 order with app.prompt.c_2 and app.quit.a_2.
            Dialogs.confirmDialog(function, function2, stringResource, stringResource2, colors.main, 2131886233, composer, 0, 0)
        }
        return Unit
    }

    /**
     * Scene 27 stores no callbacks. x::handleAction is a new bound reference on each pass, though
     * Kotlin treats two bound references with the same receiver and function as equal.
     */
    private fun homeMenuContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u0.o_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
            composer.P()
        } else {
            val lifecycleOwner = composer.m(LocalLifecycleOwner)
            val x = owner as HomeMenuFragment
            val viewModelLazy = x.viewModels<HomeMenuViewModel>()
            // uiState is read before collectEvents and the effect, but its value is used only by
            // homeMenuScreen at the end, which gets 8 as its last argument.
            val uiState = T4.a_2.m(viewModelLazy.value.uiState, lifecycleOwner, composer, 72, 6)
            EventCollectors.collectEvents(viewModelLazy.value.actions, lifecycleOwner.lifecycle, null, x::handleAction, composer, 72)
            // Both the fragment and the Lazy go to app.homemenu.d_2. Unit is the first argument of
            // u0.p_2.f here, as in scenes 1, 2, 17, 23, 24 and 28.
            u0.p_2.f(Unit, app.homemenu.d_2(x, viewModelLazy, null), composer)
            ScreenEffects.homeMenuScreen(uiState.value, viewModelLazy.value::onEvent, composer, 8)
        }
        return Unit
    }

    /**
     * Scene 28 combines the SettingsFragment's uiState with the updateAvailable LiveData of its
     * sharedViewModel. A remembered holder built from that LiveData supplies the Boolean third
     * argument of Pages.settingsScreen.
     */
    private fun settingsContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u0.o_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
            composer.P()
        } else {
            val lifecycleOwner = composer.m(LocalLifecycleOwner)
            val x = owner as SettingsFragment
            val state = T4.a_2.m(x.viewModel.uiState, lifecycleOwner, composer, 72, 6)
            val updateAvailable = x.sharedViewModel.updateAvailable
            // Used only when updateAvailable has never been given a value; the remembered holder
            // then starts at false.
            val initial: Any = false
            // Mirrors the LiveData into a remembered state while the lifecycle owner is active
            composer.U(411178300)
            // observerOwner is read again inside the outer group and is the owner handed to
            // u0.p_2.c. The earlier lifecycleOwner feeds the uiState read and collectEvents.
            val observerOwner = composer.m(LocalLifecycleOwner)
            composer.U(-492369756)
            var stateHolder = composer.K()
            // Unlike the callback groups, this test ignores g(x), so the holder is made on the
            // first pass and kept even if owner later changes. Its starting value is therefore
            // chosen only once.
            if (stateHolder === Composer.Empty) {
                // isInitialized turns true once the LiveData has been set. A LiveData never set
                // gives false here, and one set to true gives true.
                stateHolder = u0.p_2.L(if (updateAvailable.isInitialized) updateAvailable.value else initial, u0.N_2.X)
                composer.g0(stateHolder)
            }
            // This t(false) closes the inner U(-492369756). The one after u0.p_2.c closes the
            // outer U(411178300), so the observer call stays inside the outer group.
            composer.t(false)
            val showUpdateDialog = stateHolder as u0.S_2<Any?>
            u0.p_2.c(updateAvailable, observerOwner, A1.f_2(updateAvailable, observerOwner, showUpdateDialog, 2), composer)
            composer.t(false)
            u0.p_2.f(Unit, app.settings.h_2(x, null), composer)
            val actions = x.viewModel.actions
            val lifecycle = lifecycleOwner.lifecycle
            // app.settings.g_2(x, 1) is built anew on every pass rather than stored through g0,
            // unlike the callbacks of scenes 23 and 24.
            EventCollectors.collectEvents(actions, lifecycle, null, app.settings.g_2(x, 1), composer, 72)
            // value is cast to Boolean. When the holder was made, it held false or the LiveData
            // value chosen above.
            Pages.settingsScreen(state.value, x.viewModel::onEvent, showUpdateDialog.value as Boolean, composer, 0)
        }
        return Unit
    }

    /**
     * Dispatches on sceneId. Scenes 0 to 20 are built inline, 21 to 28 call the private methods
     * above, and any other value, negatives included, falls to the else branch, which expects an
     * InviteFriendsFragment. Example: 27 runs homeMenuContent, while 29 or -1 casts owner to
     * InviteFriendsFragment. Each branch yields Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? = when (sceneId) {
        0 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                // GetStartedFragment and d_2 have no import and are not members of this class, so
                // they resolve in the package app.getstarted.
                val x = owner as GetStartedFragment
                val state = T4.a_2.m(x.viewModel.uiState, lifecycleOwner, composer, 72, 6)
                // d_2(x, 0) is created fresh each pass, as d_2(x, 5) is in scene 12. Scenes 14,
                // 15, 19, 23 and 24 store their d_2 callbacks through g0 instead.
                EventCollectors.collectEvents(x.viewModel.actions, lifecycleOwner.lifecycle, null, d_2(x, 0), composer, 72)
                // This screen gets onNextClicked, not an onEvent reference.
                CommonScreens.getStarted(state.value, x.viewModel::onNextClicked, composer, 0)
            }
            Unit
        }
        1 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val x = owner as SuccessPaymentFragment
                // Scene 1 reads no state. It only starts app.paywall.d_2 through u0.p_2.f and
                // hands onEvent to the screen.
                u0.p_2.f(Unit, app.paywall.d_2(x, null), composer)
                FormScreens.successPaymentScreen(x.viewModel::onEvent, composer, 0)
            }
            Unit
        }
        2 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                val x = owner as LoginFragment
                val state = T4.a_2.m(x.viewModel.uiState, lifecycleOwner, composer, 72, 6)
                // Scene 2 runs in this order: u0.p_2.f with Unit, launchLifecycleEffect with
                // e_2(x, 2), u0.p_2.f with the current effect, collectEvents with e_2(x, 3), and
                // then the screen. Both e_2 objects are built anew on each pass.
                u0.p_2.f(Unit, app.login.f_2(x, null), composer)
                ScreenEffects.launchLifecycleEffect(Unit, lifecycleOwner, app.login.e_2(x, 2), composer, 70)
                // The current effect is the first argument, while app.login.g_2 receives the whole
                // State object rather than only its value.
                u0.p_2.f(state.value.effect, app.login.g_2(x, state, null), composer)
                EventCollectors.collectEvents(x.viewModel.actions, lifecycleOwner.lifecycle, null, app.login.e_2(x, 3), composer, 72)
                AuthScreens.loginScreen(state.value, x.viewModel::onEvent, composer, 0)
            }
            Unit
        }
        3 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                // Only scene 3 reads LocalContext. The context goes to app.login.l with 1, while
                // scene 4 calls the same app.login.l with 5 and the view model Lazy.
                val context = composer.m(LocalContext)
                val x = owner as LoginWithEmailFragment
                // As a delegated local, every read of viewModel goes through the Lazy's value, and
                // it is read three times in this scene.
                val viewModel by x.viewModels<LoginWithEmailViewModel>()
                val uiState = T4.a_2.m(viewModel.uiState, lifecycleOwner, composer, 72, 6)
                EventCollectors.collectEvents(viewModel.actions, lifecycleOwner.lifecycle, null, app.login.l(1, x, context), composer, 72)
                u0.p_2.f(uiState.value.effect, app.login.O_2(x, uiState, null), composer)
                android.support.v4.media.session.b_2.h(uiState.value, viewModel::onEvent, composer, 0)
            }
            Unit
        }
        4 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                val x = owner as ForgotPasswordFragment
                val viewModelLazy = x.viewModels<ForgotPasswordViewModel>()
                val uiState = T4.a_2.m(viewModelLazy.value.uiState, lifecycleOwner, composer, 72, 6)
                EventCollectors.collectEvents(viewModelLazy.value.actions, lifecycleOwner.lifecycle, null, app.login.l(5, x, viewModelLazy), composer, 72)
                // keyedLifecycleEffect receives app.resetpassword.d_2 with 0 here and with 1 in
                // scene 6. Both calls also get Unit and the current lifecycleOwner.
                ScreenEffects.keyedLifecycleEffect(Unit, lifecycleOwner, app.resetpassword.d_2(viewModelLazy, 0), composer, 70)
                u0.p_2.f(uiState.value.effect, app.resetpassword.e_2(x, uiState, null), composer)
                AuthScreens.forgotPasswordScreen(uiState.value, viewModelLazy.value::onEvent, composer, 0)
            }
            Unit
        }
        5 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                // Scene 5 takes its lifecycle owner from F2.o_2.a instead of LocalLifecycleOwner
                // and uses it only for the uiState read. It collects no actions.
                val lifecycleOwner = composer.m(F2.o_2.a)
                val x = owner as ResetPasswordFragment
                val state = T4.a_2.m(x.viewModel.uiState, lifecycleOwner, composer, 72, 6)
                u0.p_2.f(state.value.effect, app.forgotpassword.F_2(x, state, null), composer)
                android.support.v4.media.session.b_2.i(state.value, x.viewModel::onEvent, composer, 0)
            }
            Unit
        }
        6 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                val x = owner as ForgotPasswordSuccessFragment
                val viewModelLazy = x.viewModels<ForgotPasswordSuccessViewModel>()
                val uiState = T4.a_2.m(viewModelLazy.value.uiState, lifecycleOwner, composer, 72, 6)
                EventCollectors.collectEvents(viewModelLazy.value.actions, lifecycleOwner.lifecycle, null, x::handleAction, composer, 72)
                ScreenEffects.keyedLifecycleEffect(Unit, lifecycleOwner, app.resetpassword.d_2(viewModelLazy, 1), composer, 70)
                u0.p_2.f(uiState.value.effect, app.passwordsuccess.c_2(x, uiState, null), composer)
                // EventCollectors.forgotPasswordSuccessScreen gets only onEvent. The uiState value
                // is used only as the effect's first argument above.
                EventCollectors.forgotPasswordSuccessScreen(viewModelLazy.value::onEvent, composer, 0)
            }
            Unit
        }
        7 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val x = owner as SignUpAvatarFragment
                val uiState = x.viewModel.uiState
                // Scene 7 reads uiState with the fragment's viewLifecycleOwner rather than a
                // lifecycle owner from the composer, and passes 8 where most screens get 0.
                val viewLifecycleOwner: LifecycleOwner = x.viewLifecycleOwner
                AvatarScreens.changeAvatarScreen(
                    T4.a_2.m(uiState, viewLifecycleOwner, composer, 72, 6).value,
                    x.viewModel::onEvent,
                    composer,
                    8
                )
            }
            Unit
        }
        8 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                val x = owner as CreateAccountFragment
                val state = T4.a_2.m(x.viewModel.uiState, lifecycleOwner, composer, 72, 6)
                u0.p_2.f(state.value.effect, app.signup.l(x, state, null), composer)
                EventCollectors.collectEvents(x.viewModel.actions, lifecycleOwner.lifecycle, null, x::handleAction, composer, 72)
                SignUpScreens.createAccountScreen(state.value, x.viewModel::onEvent, composer, 0)
            }
            Unit
        }
        9 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val x = owner as CreateAccountFormFragment
                // Scene 9 gives T4.a_2.m a null owner and the integers 8 and 7, instead of a
                // lifecycle owner with 72 and 6.
                val state = T4.a_2.m(x.viewModel.uiState, null, composer, 8, 7)
                u0.p_2.f(state.value.effect, app.signup.u_2(x, state, null), composer)
                Pages.createAccountDetailsScreen(state.value, x.viewModel::onEvent, composer, 0)
            }
            Unit
        }
        10 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val x = owner as EnterNameFragment
                // Scene 10 reads uiState through u0.p_2.v with no lifecycle owner, and collects no
                // actions.
                CommonScreens.enterNameScreen(
                    u0.p_2.v(x.viewModel.uiState, composer).value,
                    x.viewModel::onEvent,
                    composer,
                    0
                )
            }
            Unit
        }
        11 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                val x = owner as SignUpWithEmailFragment
                val uiState = T4.a_2.m(x.viewModel.uiState, lifecycleOwner, composer, 72, 6)
                u0.p_2.f(uiState.value.effect, app.signup.L0_2(x, uiState, null), composer)
                EventCollectors.collectEvents(x.viewModel.actions, lifecycleOwner.lifecycle, null, x::handleAction, composer, 72)
                FormScreens.signUpWithEmailScreen(uiState.value, x.viewModel::onEvent, composer, 0)
            }
            Unit
        }
        12 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                val x = owner as NotificationFragment
                val state = T4.a_2.m(x.viewModel.uiState, lifecycleOwner, composer, 72, 6)
                EventCollectors.collectEvents(x.viewModel.actions, lifecycleOwner.lifecycle, null, d_2(x, 5), composer, 72)
                ListScreens.notificationScreen(
                    state.value,
                    x.viewModel::onEvent,
                    composer,
                    8
                )
            }
            Unit
        }
        13 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                val x = owner as SelectCategoriesFragment
                val state = T4.a_2.m(x.viewModel.uiState, lifecycleOwner, composer, 72, 6)
                EventCollectors.collectEvents(x.viewModel.actions, lifecycleOwner.lifecycle, null, x::handleAction, composer, 72)
                // categoryOptions is read from the fragment on every pass and passed between the
                // state and onEvent.
                val settings = x.categoryOptions
                CategoryScreens.selectCategoriesScreen(state.value, settings, x.viewModel::onEvent, composer, 8)
            }
            Unit
        }
        14 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                // Scene 14 stores the callback d_2(x, 9), runs app.actions.e_2(5, x,
                // viewModelLazy) on ON_RESUME and a stored e_2(6, x, state) on ON_STOP. It then
                // shows at most one dialog, picked from state.value.dialog.
                val x = owner as OnboardingFragment
                val viewModelLazy = x.viewModels<OnboardingV3ViewModel>()
                val state = T4.a_2.m(viewModelLazy.value.uiState, lifecycleOwner, composer, 72, 6)
                val actions = viewModelLazy.value.actions
                val lifecycle = lifecycleOwner.lifecycle
                composer.U(1062199176)
                val changed = composer.g(x)
                var onActionHolder = composer.K()
                val empty = Composer.Empty
                if (changed || onActionHolder === empty) {
                    onActionHolder = d_2(x, 9)
                    composer.g0(onActionHolder)
                }
                val onAction = onActionHolder as Function1<Any?, Unit>
                composer.t(false)
                EventCollectors.collectEvents(actions, lifecycle, null, onAction, composer, 72)
                // The ON_RESUME callback is built anew on each pass; only the ON_STOP one is
                // stored.
                ScreenEffects.onLifecycleEvent(Lifecycle.Event.ON_RESUME, lifecycleOwner, app.actions.e_2(5, x, viewModelLazy), composer, 70)
                val stopEvent = Lifecycle.Event.ON_STOP
                composer.U(1062249261)
                // or does not short-circuit, so g(state) runs even when g(x) is already true, and
                // both checks happen on every pass. The callback is rebuilt when either returns
                // true or the slot holds Composer.Empty.
                val stopChanged = composer.g(x) or composer.g(state)
                var onStopHolder = composer.K()
                if (stopChanged || onStopHolder === empty) {
                    // The callback receives the State object itself, not state.value.
                    onStopHolder = app.actions.e_2(6, x, state)
                    composer.g0(onStopHolder)
                }
                val onStop = onStopHolder as Function0<Unit>
                composer.t(false)
                ScreenEffects.onLifecycleEvent(stopEvent, lifecycleOwner, onStop, composer, 70)
                val dialog = state.value.dialog
                // A null dialog maps to -1 without touching switchMap; otherwise dialog.ordinal
                // indexes OnboardingDialogMapping.switchMap. Example: null gives -1, which lands
                // in the else branch below, as does any mapped value other than 1, 2 or 3.
                val dialogIndex = if (dialog == null) -1 else OnboardingDialogMapping.switchMap[dialog.ordinal]
                // Every branch, the empty else included, opens U with its own key and closes with
                // t(false), so the U and t calls stay paired whichever branch runs.
                when (dialogIndex) {
                    1 -> {
                        composer.U(1062254901)
                        Dialogs.onboardingStepOneDialog(
                            state.value,
                            viewModelLazy.value::onEvent,
                            composer, 8)
                        composer.t(false)
                    }
                    2 -> {
                        composer.U(1062257461)
                        Dialogs.onboardingStepTwoDialog(
                            state.value,
                            viewModelLazy.value::onEvent,
                            composer, 8)
                        composer.t(false)
                    }
                    3 -> {
                        composer.U(1062260014)
                        // The third dialog gets only onEvent, while the first two also get
                        // state.value and 8 as the last argument.
                        Dialogs.onboardingStepThreeDialog(viewModelLazy.value::onEvent, composer, 0)
                        composer.t(false)
                    }
                    else -> {
                        composer.U(-1429617513)
                        composer.t(false)
                    }
                }
            }
            Unit
        }
        15 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val x = owner as WelcomeFragment
                // Scene 15 uses the same OnboardingV3ViewModel type as scene 14, but viewModels()
                // is bound to WelcomeFragment and so reaches that fragment's own instance. Here
                // owner is cast before the lifecycle owner is read.
                val viewModelLazy = x.viewModels<OnboardingV3ViewModel>()
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                val state = T4.a_2.m(viewModelLazy.value.uiState, lifecycleOwner, composer, 72, 6)
                val actions = viewModelLazy.value.actions
                val lifecycle = lifecycleOwner.lifecycle
                composer.U(148260556)
                val changed = composer.g(x)
                var onActionHolder = composer.K()
                val empty = Composer.Empty
                if (changed || onActionHolder === empty) {
                    onActionHolder = d_2(x, 10)
                    composer.g0(onActionHolder)
                }
                val onAction = onActionHolder as Function1<Any?, Unit>
                composer.t(false)
                EventCollectors.collectEvents(actions, lifecycle, null, onAction, composer, 72)
                // The ON_RESUME callback app.welcome.C_2 also receives state and is rebuilt each
                // pass. The ON_STOP one is app.actions.e_2 with 7, stored under the same rule as
                // in scene 14.
                ScreenEffects.onLifecycleEvent(Lifecycle.Event.ON_RESUME, lifecycleOwner, app.welcome.C_2(x, viewModelLazy, state, 0), composer, 70)
                val stopEvent = Lifecycle.Event.ON_STOP
                composer.U(148328705)
                val stopChanged = composer.g(x) or composer.g(state)
                var onStopHolder = composer.K()
                if (stopChanged || onStopHolder === empty) {
                    onStopHolder = app.actions.e_2(7, x, state)
                    composer.g0(onStopHolder)
                }
                val onStop = onStopHolder as Function0<Unit>
                composer.t(false)
                ScreenEffects.onLifecycleEvent(stopEvent, lifecycleOwner, onStop, composer, 70)
                AuthScreens.onboardingScreen(state.value, viewModelLazy.value::onEvent, composer, 8)
            }
            Unit
        }
        16 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                // Scene 16 reads both texts and the accent color before building its callbacks.
                // Its color bracket uses the same key, -85956650, as scene 26, and it ends in the
                // same Dialogs.confirmDialog with app.prompt.c_2 callbacks and its own fixed
                // constant.
                val settings = zf.l.E(2131886337, composer)
                val schedule = zf.l.E(2131886338, composer)
                composer.U(-85956650)
                val colors = composer.m(LocalAppColors).accent
                composer.t(false)
                val color = colors.main
                composer.U(-2077116227)
                val x = owner as PromptDialogFragment
                val changed = composer.g(x)
                var dismissHolder = composer.K()
                val empty = Composer.Empty
                if (changed || dismissHolder === empty) {
                    dismissHolder = app.prompt.c_2(x, 0)
                    composer.g0(dismissHolder)
                }
                val function = dismissHolder as Function0<Unit>
                composer.t(false)
                composer.U(-2077114804)
                val changed2 = composer.g(x)
                var confirmHolder = composer.K()
                if (changed2 || confirmHolder === empty) {
                    confirmHolder = app.prompt.c_2(x, 1)
                    composer.g0(confirmHolder)
                }
                val function2 = confirmHolder as Function0<Unit>
                composer.t(false)
                Dialogs.confirmDialog(function, function2, settings, schedule, color, 2131886329, composer, 0, 0)
            }
            Unit
        }
        17 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val x = owner as PromptFragment
                // Scene 17 passes the fragment's stateHolder and app.base.a_2(x, 2) first and
                // calls u0.p_2.f afterwards. In scenes 1 and 23 u0.p_2.f comes before the screen.
                android.support.v4.media.session.b_2.f(x.stateHolder, app.base.a_2(x, 2), composer, 8)
                u0.p_2.f(Unit, app.prompt.f_2(x, null), composer)
            }
            Unit
        }
        18 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                val x = owner as CreateMapFragment
                // Scene 18 reads uiState and passes onEvent; nothing is collected or stored.
                MapScreens.createMapScreen(
                    T4.a_2.m(x.viewModel.uiState, lifecycleOwner, composer, 72, 6).value,
                    x.viewModel::onEvent,
                    composer,
                    0
                )
            }
            Unit
        }
        19 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                val x = owner as UserFeedbackFragment
                // Delegated local as in scene 3; viewModel is read three times through the Lazy.
                val viewModel by x.viewModels<UserFeedbackViewModel>()
                val state = T4.a_2.m(viewModel.uiState, lifecycleOwner, composer, 72, 6)
                val actions = viewModel.actions
                val lifecycle = lifecycleOwner.lifecycle
                composer.U(-1892783717)
                val changed = composer.g(x)
                var onActionHolder = composer.K()
                if (changed || onActionHolder === Composer.Empty) {
                    onActionHolder = d_2(x, 15)
                    composer.g0(onActionHolder)
                }
                val onAction = onActionHolder as Function1<Any?, Unit>
                composer.t(false)
                EventCollectors.collectEvents(actions, lifecycle, null, onAction, composer, 72)
                ListScreens.userFeedbackScreen(state.value, viewModel::onEvent, composer, 0)
            }
            Unit
        }
        20 -> {
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                // Scene 20 reads no view model. It stores two app.quit.a_2 callbacks, with 0 and
                // 1, each behind its own g(x) check, and passes them to AuthScreens.quitDialog.
                composer.U(379775433)
                val x = owner as QuitDialogFragment
                val changed = composer.g(x)
                var dismissHolder = composer.K()
                val empty = Composer.Empty
                if (changed || dismissHolder === empty) {
                    dismissHolder = app.quit.a_2(x, 0)
                    composer.g0(dismissHolder)
                }
                val onQuitDismiss = dismissHolder as Function0<Unit>
                composer.t(false)
                composer.U(379780037)
                val changed2 = composer.g(x)
                var confirmHolder = composer.K()
                if (changed2 || confirmHolder === empty) {
                    confirmHolder = app.quit.a_2(x, 1)
                    composer.g0(confirmHolder)
                }
                val onQuitConfirm = confirmHolder as Function0<Unit>
                composer.t(false)
                AuthScreens.quitDialog(onQuitDismiss, onQuitConfirm, composer, 0)
            }
            Unit
        }
        // Scenes 21 to 28 are built by the private methods above; only these lines tie each number
        // to its method.
        21 -> safetyCallbackContent(composerArg, changedArg)
        22 -> titleContent(composerArg, changedArg)
        23 -> rateUsContent(composerArg, changedArg)
        24 -> rateUsSheetContent(composerArg, changedArg)
        25 -> unlockDiaryCategoryContent(composerArg, changedArg)
        26 -> confirmDialogContent(composerArg, changedArg)
        27 -> homeMenuContent(composerArg, changedArg)
        28 -> settingsContent(composerArg, changedArg)
        else -> {
            // Reached for every sceneId outside 0 to 28. It passes x::handleAction to
            // collectEvents and hands onEvent to T4.a_2.b without reading uiState.
            val composer = composerArg as u0.o_2
            if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val lifecycleOwner = composer.m(LocalLifecycleOwner)
                val x = owner as InviteFriendsFragment
                EventCollectors.collectEvents(x.viewModel.actions, lifecycleOwner.lifecycle, null, x::handleAction, composer, 72)
                T4.a_2.b(x.viewModel::onEvent, composer, 0)
            }
            Unit
        }
    }
}
