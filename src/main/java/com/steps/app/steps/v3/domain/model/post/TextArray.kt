/*
 * Models one text piece tagged with a type string and an optional id. The is* checks compare
 * textType with the TextType constants, and toRealm copies the piece into a TextArrayRealm.
 * Parcelable writes and reads text, type and id in that order.
 */
package com.steps.app.steps.v3.domain.model.post

import android.os.Parcel
import android.os.Parcelable

data class TextArray(
    var text: String = "",
    var textType: String? = null,
    var id: String? = null
) : Parcelable {


    /**
     * A null or unrecognised textType makes every is* check false.
     */
    fun isPlace() = textType == TextType.TEXT_TYPE_PLACE

    fun isStep() = textType == TextType.TEXT_TYPE_STEP

    fun isPost() = textType == TextType.TEXT_TYPE_POST

    fun isUserTag() = textType == TextType.TEXT_TYPE_USER

    fun toRealm() = TextArrayRealm(text, textType, id)

    /**
     * The companion is named TextType, so these constants resolve both as TextArray.TEXT_TYPE_*
     * and as TextType.TEXT_TYPE_*.
     */
    companion object TextType {
        const val TEXT_TYPE_TEXT = "text"
        const val TEXT_TYPE_BOLD = "bold"
        const val TEXT_TYPE_PLACE = "place_tag"
        const val TEXT_TYPE_STEP = "step_tag"
        const val TEXT_TYPE_USER = "user_tag"
        const val TEXT_TYPE_POST = "post_tag"
        const val TEXT_TYPE_UNKNOWN = "unknown"

        @JvmField
        val CREATOR: Parcelable.Creator<TextArray> =
            object : Parcelable.Creator<TextArray> {
                override fun createFromParcel(parcel: Parcel): TextArray {
                    return TextArray(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<TextArray?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textType)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
