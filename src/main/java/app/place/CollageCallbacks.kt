/*
 * Handles one callback whose behaviour is fixed by caseIndex at construction. Cases 0 to 5 cast
 * the argument to q4.I_2 and then reload the place, show an error message, or show a folder
 * snackbar. Any other index treats the argument as a Place and updates the save button to match
 * its saved state.
 */
package app.place

import androidx.core.content.ContextCompat
import com.steps.app.steps.R
import app.sheet2.showError
import app.ui.dialog.TextItem
import com.steps.app.steps.v3.ui.model.step.Place

/**
 * The argument's runtime type must match the chosen branch, q4.I_2 for indexes 0 to 5 and Place
 * otherwise, or the `as` cast throws ClassCastException.
 */
class CollageCallbacks(val fragment: PlaceProfileFragment, val caseIndex: Int) : Function1<Any, Unit> {
    override fun invoke(error: Any) {
        when (caseIndex) {
            0 -> {
                val info = error as q4.I_2
                if (info.d.b("ACTION")) {
                    // The reload runs only when the "ACTION" lookup returns true, and it passes
                    // the error string resource id to loadPlace.
                    fragment.loadPlace(R.string.error_getting_place)
                }
            }

            1 -> {
                val info = error as q4.I_2
                // Cases 1, 2 and 3 behave the same and forward the "ERROR_MESSAGE" lookup to
                // showError.
                fragment.showError(errorMsg = info.d.c("ERROR_MESSAGE"))
            }

            2 -> {
                val info = error as q4.I_2
                fragment.showError(errorMsg = info.d.c("ERROR_MESSAGE"))
            }

            3 -> {
                val info = error as q4.I_2
                fragment.showError(errorMsg = info.d.c("ERROR_MESSAGE"))
            }

            4 -> {
                val info = error as q4.I_2
                // The `binding!!` throws NullPointerException if the fragment's binding is null
                // when this case runs.
                SnackbarUtils.showSnackbar(
                    textItem = TextItem(text = fragment.getString(R.string.removed_from_folder)),
                    view = fragment.binding!!.root
                )
            }

            5 -> {
                val info = error as q4.I_2
                SnackbarUtils.showSnackbar(
                    textItem = TextItem(text = fragment.getString(R.string.added_to_folders)),
                    view = fragment.binding!!.root
                )
            }

            else -> {
                val place = error as Place
                val stringId: Int
                val drawableId: Int
                // When saved, the button gets the filled bookmark icon and the saved label;
                // otherwise it gets the empty icon and the unsaved label.
                if (place.isSaved) {
                    stringId = R.string.save_place_saved_label
                    drawableId = R.drawable.ic_ic_bookmark_24px
                } else {
                    stringId = R.string.save_place_label
                    drawableId = R.drawable.ic_ic_bookmark_empty_24px
                }
                fragment.binding!!.saveButton.icon =
                    ContextCompat.getDrawable(fragment.requireContext(), drawableId)
                fragment.binding!!.saveButton.text = fragment.getString(stringId)
            }
        }
    }
}
