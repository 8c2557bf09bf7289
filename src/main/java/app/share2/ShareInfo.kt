/*
 * Sealed parcelable base for share details that each subclass converts to a ShareObject.
 */
package app.share2

import android.os.Parcelable

import com.steps.app.steps.v3.ui.model.share.ShareObject
import com.steps.app.steps.v3.ui.model.share.ShareType

sealed class ShareInfo(
    var url: String?,
    val stage: ShareStage,
    val messageBody: String,
    context: String,
    val type: ShareType,
    val origin: String?
) : Parcelable {
    /**
     * Not in any constructor, so Parcelize subclasses do not write it to the parcel and it is
     * empty again after unparceling.
     */
    var caption: String = ""
    abstract fun toShareObject(): ShareObject
}
