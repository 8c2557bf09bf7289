/*
 * One text segment with a type tag and optional id; each is-method compares textType with a
 * companion constant, so a null or unmatched type makes all five return false.
 */
package com.steps.app.steps.v3.ui.model.post

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextArray(
    var text: String = "", // can not be null
    var textType: String? = null,
    var id: String? = null
) : Parcelable {

    fun isPlace() = textType == TEXT_TYPE_PLACE

    fun isPost() = textType == TEXT_TYPE_POST

    fun isUserTag() = textType == TEXT_TYPE_USER

    fun isBold() = textType == TEXT_TYPE_BOLD

    fun isStep() = textType == TEXT_TYPE_STEP

    /**
     * TEXT_TYPE_TEXT and TEXT_TYPE_UNKNOWN have no matching is-method.
     */
    companion object TextType {
        const val TEXT_TYPE_TEXT: String = "text"
        const val TEXT_TYPE_PLACE: String = "place_tag"
        const val TEXT_TYPE_BOLD: String = "bold"
        const val TEXT_TYPE_POST: String = "post_tag"
        const val TEXT_TYPE_STEP: String = "step_tag"
        const val TEXT_TYPE_USER: String = "user_tag"
        const val TEXT_TYPE_UNKNOWN: String = "unknown"
    }
}
