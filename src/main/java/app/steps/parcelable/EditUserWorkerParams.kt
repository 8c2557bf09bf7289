/*
 * Carries optional user-edit fields as Parcelable. writeToParcel and CREATOR must read and write
 * fields in the same order.
 */
package app.steps.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import ui.sensitivity.Sensitivity
import kotlinx.serialization.Serializable

@Serializable
internal data class EditUserWorkerParams(
    val firstName: String? = null,
    val lastName: String? = null,
    val description: String? = null,
    val sensitivity: Sensitivity? = null,
    val imageAttachment: AttachmentObject? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the three strings first, then each nullable object behind an int flag: 1 means a
     * value follows and 0 means null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(description)
        // The enum is written by name, so renaming a Sensitivity constant breaks reading parcels
        // written earlier.
        sensitivity?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        imageAttachment?.let {
            dest.writeInt(1)
            // The attachment writes itself inline, and AttachmentObject.CREATOR must read the same
            // fields in the same order.
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<EditUserWorkerParams> =
            object : Parcelable.Creator<EditUserWorkerParams> {
                // Reads in the same order that writeToParcel writes, checking each flag before
                // reading the value behind it.
                override fun createFromParcel(parcel: Parcel): EditUserWorkerParams =
                    EditUserWorkerParams(
                        firstName = parcel.readString(),
                        lastName = parcel.readString(),
                        description = parcel.readString(),
                        sensitivity = if (parcel.readInt() != 0) Sensitivity.valueOf(parcel.readString() ?: "") else null,
                        imageAttachment = if (parcel.readInt() != 0) AttachmentObject.CREATOR.createFromParcel(parcel) else null
                    )

                override fun newArray(size: Int): Array<EditUserWorkerParams?> = arrayOfNulls(size)
            }
    }
}
