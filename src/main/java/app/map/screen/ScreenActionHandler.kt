/*
 * Works as a single callback whose behaviour is chosen by an integer kind. Kind 16 finishes a
 * map-name edit and kind 20 reports a created tag; both return Unit. Kind 23 returns a copied
 * paywall state with plan visibility flipped.
 */
package app.map.screen

import app.tags.CreateTagFragment as CreateTagDialog
import androidx.fragment.app.b0
import app.ui.util.ViewHelpers
import androidx.core.os.bundleOf
import app.mapedit.NameAction as MapNameAction
import app.mapedit.EditMapNameFragment as MapNameFragment
import app.mapedit.NameCancelled
import app.mapedit.NameConfirmed
import app.subscribe.PaywallState as PanelState
import app.subscribe.PaywallVisibility as Visibility

/** A callback whose behaviour is picked by [kind]; [target] is the object it acts on. */
class ScreenActionHandler(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Each branch casts arg and target without checking, so a mismatched pair throws
     * ClassCastException; unknown kinds do nothing and return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        val target = target
        return when (kind) {
            16 -> {
                val action = arg as MapNameAction
                val fragment = target as MapNameFragment
                when (action) {
                    is NameConfirmed -> {
                        // The confirmed name goes under "new_map_name_result" and is passed with
                        // the key "new_map_name" before the fragment closes.
                        val bundle = bundleOf(
                            *arrayOf<Pair<String, Any?>>("new_map_name_result" to action.name)
                        )
                        fragment.parentFragmentManager.b0(bundle, "new_map_name")
                        fragment.closeFragment()
                    }

                    is NameCancelled -> {
                        // requireView throws if the fragment has no view, so the keyboard is
                        // hidden only while the view exists.
                        val view = fragment.requireView()
                        ViewHelpers.hideKeyboard(view)
                        fragment.closeFragment()
                    }
                }
                Unit
            }

            20 -> {
                val tagName = arg as String
                val dialog = target as CreateTagDialog
                // TAG_ID, CATEGORY_ID and CATEGORY are copied from the dialog's arguments, each
                // null when arguments are absent, together with the dialog's mode.
                val bundle = bundleOf(
                    *arrayOf<Pair<String, Any?>>(
                        "TAG_NAME" to tagName,
                        "TAG_ID" to dialog.arguments?.getString("TAG_ID"),
                        "CATEGORY_ID" to dialog.arguments?.getString("CATEGORY_ID"),
                        "CATEGORY" to dialog.arguments?.getString("CATEGORY"),
                        "KEY_MODE" to dialog.mode,
                    )
                )
                dialog.parentFragmentManager.b0(bundle, "CREATED_TAG_RESULT")
                // The dialog is dismissed only after the result bundle is handed to the parent
                // fragment manager.
                dialog.dismiss()
                Unit
            }

            23 -> {
                val state = arg as PanelState
                val current = target as Visibility
                // For example, current SHOW gives HIDE, while HIDE or any other value gives SHOW;
                // the copy is returned instead of Unit.
                state.copy(paywallPlansState = if (current == Visibility.SHOW) Visibility.HIDE else Visibility.SHOW)
            }

            else -> Unit

        }
    }
}
