/*
 * Supplies the Compose content for several dialogs and fragments: each object pairs a host
 * fragment with a caseId, and every call casts the host to the type that caseId selects and draws
 * that screen's layout. Three branches read a Parcelable stored under "ARGS" in the fragment's
 * arguments. When it is missing or of another class, they close the dialog and return without
 * drawing. Click callbacks are objects built from the host plus an int, and they are either kept
 * across passes under their own keys or built anew each pass. The two branches backed by a view
 * model feed its state into the layout, route its actions through FlowOnLifecycle and send user
 * events back to its onEvent.
 */
package app.onboarding

import android.os.Parcelable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.R
import app.base.ui.ConfirmActionDialog
import app.base.ui.ConfirmActionHandler
import app.base.ui.DialogArgs
import app.base.ui.UserMoreOptionsDialog
import app.base.ui.UserMoreOptionsPayload
import app.mainscreen.LeaveAppDialog
import app.mainscreen.DialogActionHandler as LeaveAppDialogCallback
import app.leave.ui.CloseLeaveConfirmDialog
import app.location2.AllowLocationDialog
import app.location2.ModeArgumentCoroutine as AllowLocationEffect
import app.location2.DialogState as AllowLocationState
import app.location2.AllowLocationViewModel
import app.mapedit.EditMapNameFragment
import app.mapedit.State as MapNameState
import app.map.screen.ScreenActionHandler
import app.map.ui.DialogLayout
import app.options.OptionSelectedAction
import app.screens.CreateEditTagLayout
import app.tags.CreateTagFragment
import app.tags.TagInfoArgs
import app.tags.TagsInfoDialogAction
import app.tags.TagsInfoDialogFragment
import app.ui.compose.FlowOnLifecycle
import app.ui.compose.UserMoreOptionsLayout
import app.ui.compose.resolveColor
import ui.dialog.LeaveMapConfirmDialog
import ui.dialog.DismissAction as LeaveMapDialogAction
import app.ui.layout.ConfirmActionLayout

/**
 * Compose content of the app's fragments and dialogs; [caseId] selects which one is shown.
 */
class ComposeContentLambda(val target: Fragment, val caseId: Int) :
    Function2<androidx.compose.runtime.Composer, Int, Unit>
{
    /** Compose calls the content with its own composer, which the branches take wrapped. */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = invoke(u0.o_2(composer), changed)

    /**
     * Each branch casts target to the fragment or dialog type its caseId stands for, so a caseId
     * paired with the wrong fragment fails with ClassCastException. A caseId with no branch draws
     * nothing.
     */
    fun invoke(composer: u0.o_2, changed: Int) {
        // caseId is fixed at construction, so one instance always draws the same branch on every
        // pass.
        when (caseId) {

            //LeaveAppDialog
            1 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    // Shadows the constructor field with the cast type. A host of another class
                    // throws here, before any composer.U call.
                    val target = target as LeaveAppDialog
                    // Each callback sits between composer.U(key) and composer.t(false), and each
                    // has its own key. A new instance is built and passed to composer.g0 only when
                    // composer.g(target) is true or composer.K() returns Composer.Empty. Otherwise the
                    // stored instance is reused.
                    composer.U(-384673355)
                    val yesChanged = composer.g(target)
                    var onYesPressed = composer.K()
                    if (yesChanged || onYesPressed === androidx.compose.runtime.Composer.Empty) {
                        // The int tells apart the two callbacks built from the same dialog: 0 goes
                        // to the first button and 1 to the second.
                        onYesPressed = LeaveAppDialogCallback(target, 0)
                        composer.g0(onYesPressed)
                    }
                    composer.t(false)
                    composer.U(-384671653)
                    val noChanged = composer.g(target)
                    var onNoPressed = composer.K()
                    if (noChanged || onNoPressed === androidx.compose.runtime.Composer.Empty) {
                        onNoPressed = LeaveAppDialogCallback(target, 1)
                        composer.g0(onNoPressed)
                    }
                    composer.t(false)
                    // composer.K() returns values typed as Any, so the kept callbacks are cast
                    // back to () -> Unit here.
                    CloseLeaveConfirmDialog(
                        onYesPressed as () -> Unit,
                        onNoPressed as () -> Unit,
                        composer,
                        0
                    )
                }

            // ConfirmActionDialog
            2 -> {
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    val target = target as ConfirmActionDialog
                    // Reading as Parcelable and then safe-casting sends a null arguments bundle, a
                    // missing key and a different Parcelable class to the same fallback. The
                    // return inside run leaves invoke itself, so nothing is drawn on this pass.
                    val args = target.arguments?.getParcelable<Parcelable>("ARGS") as? DialogArgs ?: run {
                        ConfirmActionDialog.sendCloseResultAndDismiss(target)
                        return
                    }
                    val actionColor = resolveColor(args.actionColor, composer)
                    // Same key-and-cache steps as the first branch, with this branch's own pair of
                    // keys.
                    composer.U(136784225)
                    val yesChanged = composer.g(target)
                    var onYesPressed = composer.K()
                    if (yesChanged || onYesPressed === androidx.compose.runtime.Composer.Empty) {
                        onYesPressed = ConfirmActionHandler(target, 0)
                        composer.g0(onYesPressed)
                    }
                    composer.t(false)
                    composer.U(136785570)
                    val noChanged = composer.g(target)
                    var onNoPressed = composer.K()
                    if (noChanged || onNoPressed === androidx.compose.runtime.Composer.Empty) {
                        onNoPressed = ConfirmActionHandler(target, 1)
                        composer.g0(onNoPressed)
                    }
                    composer.t(false)
                    ConfirmActionLayout(
                        onYesPressed as () -> Unit,
                        onNoPressed as () -> Unit,
                        args.title,
                        args.subtitle,
                        actionColor,
                        args.actionTitle,
                        composer,
                        0,
                        0
                    )
                }
            }
            // UserMoreOptionsDialog
            3 -> {
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    val target = target as UserMoreOptionsDialog
                    val args = target.arguments?.getParcelable<Parcelable>("ARGS") as? UserMoreOptionsPayload ?: run {
                        target.dismiss()
                        return
                    }
                    // userName and suffix are joined by one space. For example, "X" and "Y" give
                    // "X Y", and a null value is formatted as the text null.
                    val dialogTitle = "%s %s".format(args.userName, args.suffix)
                    composer.U(-2110256624)
                    // Kotlin's or on Booleans evaluates both sides, so composer.g runs for target
                    // and for args on every pass. The callback is rebuilt when either side reports
                    // true.
                    val optionChanged = composer.g(target) or composer.g(args)
                    var onOptionSelected = composer.K()
                    if (optionChanged || onOptionSelected === androidx.compose.runtime.Composer.Empty) {
                        // One callback carries both the dialog and its payload, so it has to be
                        // rebuilt whenever args changes.
                        onOptionSelected = OptionSelectedAction(4, target, args)
                        composer.g0(onOptionSelected)
                    }
                    composer.t(false)
                    UserMoreOptionsLayout(
                        dialogTitle,
                        args.icon,
                        onOptionSelected as () -> Unit,
                        composer,
                        0
                    )
                }
            }

            // LeaveMapConfirmDialog
            4 -> {
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    val target = target as LeaveMapConfirmDialog
                    // Both callbacks are built anew on every pass, without keys. The title is
                    // resolved with getString from the int under TITLE_RES_ARG, and the
                    // description is read as text under DESC_RES_ARG. Both fall back to "" when
                    // arguments is null, and the description also falls back to "" when its key
                    // holds no string.
                    ConfirmActionLayout(
                        LeaveMapDialogAction(target, 0),
                        LeaveMapDialogAction(target, 1),
                        target.arguments?.getInt("TITLE_RES_ARG")?.let { target.getString(it) } ?: "",
                        target.arguments?.getString("DESC_RES_ARG") ?: "",
                        0L,
                        0,
                        composer,
                        0,
                        48
                    )
                }
            }
            //EditMapNameFragment
            6 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    // The lifecycle owner comes from the composition's LocalLifecycleOwner, and it
                    // is passed both to the state read and to the action flow below.
                    val lifecycleOwner = composer.m(LocalLifecycleOwner) as LifecycleOwner
                    val target = target as EditMapNameFragment
                    // The returned holder's value is cast to MapNameState each time the layout
                    // reads it.
                    val state = T4.a_2.m(target.viewModel.state, lifecycleOwner, composer, 72, 6)
                    // Actions emitted by the view model go to ScreenActionHandler(target, 16),
                    // tied to lifecycleOwner.lifecycle.
                    target.viewModel.actions.FlowOnLifecycle(
                        lifecycleOwner.lifecycle,
                        null,
                        ScreenActionHandler(target, 16),
                        composer,
                        72
                    )

                    // The layout is given only the current state and a reference bound to the view
                    // model's onEvent.
                    app.mapedit.EditMapNameLayout(
                        state.value as MapNameState,
                        target.viewModel::onEvent,
                        composer,
                        0
                    )
                }
            11 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    // target.mode is written on every pass that reaches here, as a side effect of
                    // composing. The same TAG_NAME value, possibly null, is then handed to
                    // CreateEditTagLayout.
                    val target = target as CreateTagFragment
                    // 0 when no tag name was passed (new tag), 1 when an existing tag is edited
                    target.mode = if (target.arguments?.getString("TAG_NAME") == null) {
                        0
                    } else {
                        1
                    }
                    // ScreenActionHandler(target, 20) and the target::close reference are built
                    // anew on every pass, not cached under keys.
                    CreateEditTagLayout(
                        target.arguments?.getString("TAG_NAME"),
                        ScreenActionHandler(target, 20),
                        target::close,
                        composer,
                        0,
                        0
                    )
                }

            //TagsInfoDialogFragment
            13 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    val target = target as TagsInfoDialogFragment
                    // On missing or mistyped ARGS this branch calls only sendCloseResult before
                    // returning, while the ConfirmActionDialog branch calls
                    // sendCloseResultAndDismiss.
                    val args = target.arguments?.getParcelable<Parcelable>("ARGS") as? TagInfoArgs ?: run {
                        target.sendCloseResult()
                        return
                    }

                    val actionColor = resolveColor(args.actionColor, composer)
                    composer.U(82191771)
                    val yesChanged = composer.g(target)
                    var onYesPressed = composer.K()
                    if (yesChanged || onYesPressed === androidx.compose.runtime.Composer.Empty) {
                        onYesPressed = TagsInfoDialogAction(target, 0)
                        composer.g0(onYesPressed)
                    }
                    composer.t(false)
                    composer.U(82193116)
                    val noChanged = composer.g(target)
                    var onNoPressed = composer.K()
                    if (noChanged || onNoPressed === androidx.compose.runtime.Composer.Empty) {
                        onNoPressed = TagsInfoDialogAction(target, 1)
                        composer.g0(onNoPressed)
                    }
                    composer.t(false)
                    // Draws the same layout as the ConfirmActionDialog branch, fed from the
                    // TagInfoArgs fields of the same names.
                    ConfirmActionLayout(
                        onYesPressed as () -> Unit,
                        onNoPressed as () -> Unit,
                        args.title,
                        args.subtitle,
                        actionColor,
                        args.actionTitle,
                        composer,
                        0,
                        0
                    )
                }

            //AllowLocationDialog
            14 ->
                if ((changed and 0b1011) == 0b0010 && composer.B()) {
                    composer.P()
                } else {
                    val target = target as AllowLocationDialog
                    // viewModels returns a Lazy on each pass, and only viewModel.value yields the
                    // view model. The Lazy itself, not its value, is what AllowLocationEffect
                    // receives.
                    val viewModel = target.viewModels<AllowLocationViewModel>()
                    val lifecycleOwner = composer.m(LocalLifecycleOwner) as LifecycleOwner
                    val state = T4.a_2.m(viewModel.value.state, lifecycleOwner, composer, 72, 6)

                    // The first argument is the constant Unit, which never changes between passes.
                    // The second is an AllowLocationEffect holding the dialog and the Lazy.
                    u0.p_2.f(Unit, AllowLocationEffect(target, viewModel, null), composer)
                    // Here actions go to the dialog's own handleAction, while the
                    // EditMapNameFragment branch uses a ScreenActionHandler.
                    viewModel.value.actions.FlowOnLifecycle(
                        lifecycleOwner.lifecycle,
                        null,
                        target::handleAction,
                        composer,
                        72
                    )
                    // The state value is cast to AllowLocationState, and events are sent back to
                    // the view model's onEvent.
                    DialogLayout(
                        state.value as AllowLocationState,
                        viewModel.value::onEvent,
                        composer,
                        0
                    )
                }

        }
    }
}
