/*
 * Carries a map id plus two optional privacy changes, each null when it is left unchanged, and
 * moves them through kotlinx serialization under a fixed serial name or through an Android Parcel.
 * writeToParcel and CREATOR must agree on the field order: mapId, a presence int for isPrivate,
 * then a presence int for stepCreationPrivacy followed by that object's own fields.
 */
package app.steps.parcelable

import android.os.Parcel
import android.os.Parcelable
import app.util.StringFormatter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.steps.app.steps.v3.data.worker.EditMapPrivacyModel")
data class EditMapPrivacyModel(
    val mapId: String,
    val isPrivate: Boolean? = null,
    val stepCreationPrivacy: EditMapStepCreationPrivacyModel? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditMapPrivacyModel> = object : Parcelable.Creator<EditMapPrivacyModel> {
            // Reads in the order writeToParcel writes (ParcelCreator kind 28): a flag of 0 gives
            // null, else the value follows.
            override fun createFromParcel(parcel: Parcel) = EditMapPrivacyModel(
                mapId = parcel.readString()!!,
                isPrivate = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                stepCreationPrivacy = if (parcel.readInt() != 0) EditMapStepCreationPrivacyModel.CREATOR.createFromParcel(parcel) else null,
            )

            override fun newArray(size: Int) = arrayOfNulls<EditMapPrivacyModel>(size)
        }
    }

    /**
     * No contents flags are reported, so this is always 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(mapId)
            if (isPrivate == null) {
                writeInt(0)
            } else {
                // Presence flag followed by the value
                StringFormatter.writeIntAndBoolean(dest, 1, isPrivate)
            }
            if (stepCreationPrivacy == null) {
                writeInt(0)
            } else {
                // The nested model writes its fields inline with no class header after this 1,
                // which is why createFromParcel calls EditMapStepCreationPrivacyModel.CREATOR
                // directly once it has read the flag.
                writeInt(1)
                stepCreationPrivacy.writeToParcel(dest, flags)
            }
        }
    }
}
