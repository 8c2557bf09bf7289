/*
 * Holds two edit-permission flags and moves them through an Android Parcel, and is also marked
 * @Serializable for kotlinx.serialization. writeToParcel writes canEdit and then
 * allowStepSuggestions as ints, and CREATOR reads those two ints back, so the two methods must
 * change together.
 */
package app.steps.parcelable

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EditMapStepCreationPrivacyModel(
    val canEdit: Boolean,
    val allowStepSuggestions: Boolean
): Parcelable {
    /**
     * Returns 0 because nothing special, such as a file descriptor, is written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1 or 0 in this order. CREATOR reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (canEdit) 1 else 0)
        dest.writeInt(if (allowStepSuggestions) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditMapStepCreationPrivacyModel> = object : Parcelable.Creator<EditMapStepCreationPrivacyModel> {
            override fun createFromParcel(parcel: Parcel): EditMapStepCreationPrivacyModel {
                // Any nonzero int reads as true, so the 1 and 0 written above come back unchanged.
                val canEdit = parcel.readInt() != 0
                val allowStepSuggestions = parcel.readInt() != 0

                return EditMapStepCreationPrivacyModel(
                    canEdit = canEdit,
                    allowStepSuggestions = allowStepSuggestions
                )
            }

            // Gives a null-filled array of the requested size.
            override fun newArray(size: Int) = arrayOfNulls<EditMapStepCreationPrivacyModel>(size)
        }
    }
}
