/*
 * A placeholder share that builds a ShareObject of type NONE carrying only the url, whatever type
 * was passed in. Its parcel form is a single marker int, so every unparceled instance is the
 * shared Empty value.
 */
package app.share2

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.ui.model.share.ShareObject
import com.steps.app.steps.v3.ui.model.share.ShareType

class EmptyShareInfo(
    shareUrl: String?,
    stage: ShareStage,
    messageBody: String,
    where: String,
    shareType: ShareType,
    from: String?
) : ShareInfo(shareUrl, stage, messageBody, where, shareType, from) {
    override fun toShareObject(): ShareObject {
        return ShareObject.Builder(ShareType.NONE).setUrl(url).build()
    }

    override fun describeContents(): Int = 0

    // Carries no state; a single marker value is written
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        val Empty = EmptyShareInfo(null, ShareStage.NONE, "", "", ShareType.NONE, "N/A")

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyShareInfo> = object : Parcelable.Creator<EmptyShareInfo> {
            override fun createFromParcel(source: Parcel): EmptyShareInfo {
                // Consumes the marker written by writeToParcel so the parcel position stays
                // aligned; the url, stage and message of the written instance are not restored.
                source.readInt()
                return Empty
            }

            override fun newArray(size: Int): Array<EmptyShareInfo?> = arrayOfNulls(size)
        }
    }
}
