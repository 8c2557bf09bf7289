// Out of the build. The kinds of ComposeContentLambda that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ComposeContentLambda.kt and kept
// here as they stood in the first commit, with the libraries' own names put back (README, "Sources kept out").

// ComposeContentLambda.kt, first commit lines 24-32:
import app.mapedit.MapEditState
import app.map.edit.MapNameState
import app.mapdescription.EditMapDescriptionFragment
import app.mapdescription.EditMapDescriptionState
import app.community.EditMapPrivacyFragment
import app.map.edit.privacy.EditMapPrivacyState
import app.ui.paywall2.BackPressSetup
import app.ui.paywall2.CeliacAwarenessLevelsFragment
import app.map.paywall.ui.AwarenessLevelsScreen

// ComposeContentLambda.kt, first commit lines 39-41:
import app.screens.EditProfileScreen
import app.ui.dialog.ManageSubscriptionAction
import app.ui.dialog.ManageSubscriptionDialog

// ComposeContentLambda.kt, first commit lines 48-56:
import app.theme2.LocalShapeDrawable
import app.theme2.ShapeHolder
import app.theme2.ThemeColors
import app.accesspermission.ChoiceDialogFragment
import app.accesspermission.ChoiceDialogFragmentAlt
import app.accesspermission.DialogChoiceAction
import app.accesspermission.DialogChoiceActionAlt
import app.ui.choicelayout.ChoiceDialogLayout
import app.ui.compose.ChoiceDialogLayoutAlt

// ComposeContentLambda.kt, first commit lines 63-66:
import app.ui.layout.EditCategoryHostScreen
import app.ui.model.ScreenState
import app.ui.state.rememberScreenState
import kotlin.coroutines.EmptyCoroutineContext

// ComposeContentLambda.kt, first commit lines 83-111:
            //EventFragment
            0 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    // This branch is taken only when the masked changed bits equal 0b0010 and
                    // composer.B() returns true. Every kind in this file opens with the same test
                    // and the same composer.P() call, and its else branch holds the kind's
                    // drawing.
                    composer.P()
                } else {
                    // The LifecycleOwner taken through LocalLifecycleOwner serves both the state
                    // read and the action collection below, so both follow one lifecycle; kinds 5,
                    // 7 and 8 take it the same way.
                    val lifecycleOwner = composer.m(LocalLifecycleOwner) as LifecycleOwner
                    val screenState = rememberScreenState(composer)
                    // Each kind casts target to the fragment named in its comment, so running a
                    // kind with another fragment type throws ClassCastException here.
                    val target = target as EventFragment
                    val state = T4.a_2.m(target.viewModel.state(), lifecycleOwner, composer, 72, 6)
                    // View-model actions go to a ScreenActionHandler built on this fragment with a
                    // per-kind number: 6 here, 15 in kind 5, 18 in kind 7 and 19 in kind 8.
                    target.viewModel.actions().FlowOnLifecycle(
                        lifecycleOwner.lifecycle,
                        null,
                        ScreenActionHandler(target, 6),
                        composer,
                        72
                    )

                    // Of the view-model kinds, only kind 0 also reads screenState.value as a
                    // ScreenState and passes it, with ProfileEffect(2, null), to u0.p_2.f before
                    // drawing.
                    u0.p_2.f(screenState.value as ScreenState, ProfileEffect(2, null), composer)
                    // The screen draws state.value cast to EditProfileState and sends its events
                    // to the same view model's onEvent, so the state it shows and the events it
                    // raises meet in one view model.
                    EditProfileScreen(
                        state.value as EditProfileState,
                        target.viewModel::onEvent,
                        composer,
                        8
                    )
                }


// ComposeContentLambda.kt, first commit lines 245-269:
            //EditMapFragment
            5 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    val lifecycleOwner = composer.m(LocalLifecycleOwner) as LifecycleOwner
                    val target = target as EditMapFragment
                    // Here the state is read from the flow and composer alone, without the
                    // lifecycle owner that kinds 0 and 7 pass; lifecycleOwner serves only the
                    // action collection.
                    val state = u0.p_2.v(target.viewModel.state(), composer)
                    target.viewModel.actions().FlowOnLifecycle(
                        lifecycleOwner.lifecycle,
                        null,
                        ScreenActionHandler(target, 15),
                        composer,
                        72
                    )
                    // Draws state.value as a MapEditState; a view model whose state has another
                    // type fails this cast.
                    EditMapScreen(
                        state.value as MapEditState,
                        target.viewModel::onEvent,
                        composer,
                        8
                    )
                }


// ComposeContentLambda.kt, first commit lines 293-380:
            //EditMapDescriptionFragment
            7 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    val lifecycleOwner = composer.m(LocalLifecycleOwner) as LifecycleOwner
                    val target = target as EditMapDescriptionFragment
                    // Same read as kind 0: the state flow, the lifecycle owner and the composer,
                    // with 72 and 6 as trailing arguments.
                    val state = T4.a_2.m(target.viewModel.state(), lifecycleOwner, composer, 72, 6)
                    target.viewModel.actions().FlowOnLifecycle(
                        lifecycleOwner.lifecycle,
                        null,
                        ScreenActionHandler(target, 18),
                        composer,
                        72
                    )

                    // Kinds 0 and 5 pass 8 as the last argument, while this call and the layouts
                    // of kinds 8 to 15 pass 0.
                    EditDescriptionScreen(
                        state.value as EditMapDescriptionState,
                        target.viewModel::onEvent,
                        composer,
                        0
                    )
                }
            //EditMapPrivacyFragment
            8 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    val lifecycleOwner = composer.m(LocalLifecycleOwner) as LifecycleOwner
                    val target = target as EditMapPrivacyFragment
                    // The flow and lifecycle go into locals because the read below uses the flow
                    // twice, itself and stateFlow.w.value.
                    val stateFlow = target.viewModel.state()
                    val lifecycle = lifecycleOwner.lifecycle
                    // composer.U opens a pairing that composer.t(false) closes after the read;
                    // kinds 12 and 15 use the same pairing, each with its own integer key.
                    composer.U(-1858162195)
                    // Unlike kinds 0 and 7, this read is given Lifecycle.State.STARTED and
                    // EmptyCoroutineContext explicitly, along with the flow, stateFlow.w.value and
                    // the lifecycle.
                    val state = T4.a_2.n(
                        stateFlow,
                        stateFlow.w.value,
                        lifecycle,
                        Lifecycle.State.STARTED,
                        EmptyCoroutineContext,
                        composer,
                        520
                    )
                    composer.t(false)
                    target.viewModel.actions().FlowOnLifecycle(
                        lifecycleOwner.lifecycle,
                        null,
                        ScreenActionHandler(target, 19),
                        composer,
                        72
                    )
                    // The privacy state goes to T4.a_2.a with the view model's onEvent, the same
                    // shape as the screen calls of kinds 0, 5 and 7.
                    T4.a_2.a(
                        state.value as EditMapPrivacyState,
                        target.viewModel::onEvent,
                        composer,
                        0
                    )
                }

            /**
             * Kinds 9 and 10 use no view model or lifecycle: the layout gets two callbacks on the
             * same fragment, told apart only by their kinds, 0 and 1.
             */
            9 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    val target = target as ChoiceDialogFragment
                    ChoiceDialogLayout(
                        DialogChoiceAction(target, 0),
                        DialogChoiceAction(target, 1),
                        composer,
                        0
                    )
                }

            /**
             * Mirrors kind 9 with the Alt fragment, action and layout classes, so changing one
             * pair leaves the other untouched.
             */
            10 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    val target = target as ChoiceDialogFragmentAlt
                    ChoiceDialogLayoutAlt(
                        DialogChoiceActionAlt(target, 0),
                        DialogChoiceActionAlt(target, 1),
                        composer,
                        0
                    )
                }



// ComposeContentLambda.kt, first commit lines 404-435:
            //EditCategoryHostFragment
            12 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    val target = target as EditCategoryHostFragment
                    // Bundle.getInt returns 0 for a missing key, so arguments without "MODE" give
                    // MORE_OPTIONS. Only null arguments reach -1 and UNKNOWN, as does any other
                    // stored value, for example 3.
                    val dialogMode = when (target.arguments?.getInt("MODE") ?: -1) {
                        0 -> PinCardLookupRequest.MORE_OPTIONS
                        1 -> PinCardLookupRequest.EDIT_CATEGORY
                        2 -> PinCardLookupRequest.MORE_OPTIONS_NO_REORDER
                        else -> PinCardLookupRequest.UNKNOWN
                    }
                    composer.U(1511208380)
                    val resultChanged = composer.g(target)
                    var sendResult = composer.K()
                    // A new target::sendResult reference is made and handed to composer.g0 only
                    // when composer.g(target) returned true or composer.K() gave Composer.Empty;
                    // otherwise the value from composer.K() is passed on unchanged.
                    if (resultChanged || sendResult === androidx.compose.runtime.Composer.Empty) {
                        sendResult = target::sendResult
                        composer.g0(sendResult)
                    }
                    composer.t(false)
                    // The screen's inputs are dialogMode from the MODE mapping and sendResult,
                    // cast to (String) -> Unit to match sendResult taking a String.
                    EditCategoryHostScreen(
                        dialogMode,
                        sendResult as (String) -> Unit,
                        composer,
                        0
                    )
                }


// ComposeContentLambda.kt, first commit lines 509-548:
            //ManageSubscriptionDialog
            15 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    // Title and message come from R.string.need_help and
                    // R.string.have_a_question_send_email; R.string.email_us is passed as a
                    // resource id below.
                    val title = zf.l.E(R.string.need_help, composer)
                    val message = zf.l.E(R.string.have_a_question_send_email, composer)
                    composer.U(404081784)
                    // The action colour is the primary of the ShapeHolder read through
                    // LocalShapeDrawable, inside a composer.U and t(false) pairing.
                    val colors: ThemeColors = (composer.m(LocalShapeDrawable) as ShapeHolder).colors
                    composer.t(false)
                    val actionColor = colors.primary
                    val target = target as ManageSubscriptionDialog
                    // ManageSubscriptionAction kinds 0 and 1 on the same dialog are the two
                    // callbacks, and the call ends with two 0 arguments where other layouts pass
                    // one.
                    ConfirmActionLayout(
                        ManageSubscriptionAction(target, 0),
                        ManageSubscriptionAction(target, 1),
                        title,
                        message,
                        actionColor,
                        R.string.email_us,
                        composer,
                        0,
                        0
                    )
                }

            //CeliacAwarenessLevelsFragment
            else ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    // Any kind not matched above ends here, so an unlisted kind casts target to
                    // CeliacAwarenessLevelsFragment and throws ClassCastException for any other
                    // fragment.
                    val target = target as CeliacAwarenessLevelsFragment
                    // Parallels kind 0's u0.p_2.f call but is keyed on Unit with
                    // BackPressSetup(target, null). No state is read, so the screen gets only the
                    // view model's onEvent.
                    u0.p_2.f(Unit, BackPressSetup(target, null), composer)
                    AwarenessLevelsScreen(
                        target.viewModel::onEvent,
                        composer,
                        0
                    )
                }
