/*
 * Turns fragment result bundles into EditMapViewModel calls, with the kind number fixed at
 * construction choosing which bundle key is read and which update runs. Kinds 0 to 2 build a
 * partial EditMapSettingsModel from the fragment's OBJECT_ID argument and pass a success message
 * resource. Kind 3 forwards a privacy model, and any other kind treats the bundle as gallery
 * output.
 */
package app.mapedit

import android.os.Bundle
import android.os.Parcelable
import app.map.welcome.EditWelcomeSettingsModel
import app.steps.parcelable.EditMapPrivacyModel
import app.steps.parcelable.EditMapSettingsModel
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.gallery.ScaledLocalMedia
import gallery.GalleryBottomSheet

class EditMapResultListener(
    private val fragment: EditMapFragment,
    private val kind: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            // A missing value, or a parcelable of another type, makes the as? cast yield null and
            // skips the update. A missing OBJECT_ID skips it too, while requireArguments throws if
            // the fragment has no arguments at all.
            0 -> (bundle.getParcelable<Parcelable>("new_map_welcome_message") as? EditWelcomeSettingsModel)
                ?.let { welcome ->
                    fragment.requireArguments().getString("OBJECT_ID")?.let { id ->
                        fragment.viewModel.updateMap(
                            EditMapSettingsModel(
                                id = id,
                                welcomeMessage = welcome.message,
                                sendAutomatically = welcome.sendAuto
                            ),
                            R.string.welcome_message_changed_success
                        )
                    }
                }

            // Only the changed field is filled in, so a name result of "Trails" builds a model
            // holding just the id and that name.
            1 -> bundle.getString("new_map_name_result")
                ?.let { input ->
                    fragment.requireArguments().getString("OBJECT_ID")?.let { id ->
                        fragment.viewModel.updateMap(
                            EditMapSettingsModel(
                                id = id,
                                name = input
                            ),
                            R.string.map_name_change_success
                        )
                    }
                }

            2 -> bundle.getString("new_map_desc")
                ?.let { input ->
                    fragment.requireArguments().getString("OBJECT_ID")?.let { id ->
                        fragment.viewModel.updateMap(
                            EditMapSettingsModel(
                                id = id,
                                description = input
                            ),
                            R.string.map_description_change_message
                        )
                    }
                }

            // Privacy needs no OBJECT_ID lookup here; the model passed back is sent as it is.
            3 -> (bundle.getParcelable<Parcelable>("new_map_privacy") as? EditMapPrivacyModel)?.let { privacy ->
                fragment.viewModel.updatePrivacy(privacy)
            }

            else -> if (!bundle.isEmpty) {
                // Used for every other kind, which is only 4 ("gallery_result") here. A missing
                // list passes null, which updateProfilePhotoResult ignores.
                val arrayList = bundle.getParcelableArrayList<ScaledLocalMedia>(GalleryBottomSheet.RESULT_KEY_GALLERY_RESULT)
                fragment.viewModel.updateProfilePhotoResult(arrayList)
            }
        }
    }
}
