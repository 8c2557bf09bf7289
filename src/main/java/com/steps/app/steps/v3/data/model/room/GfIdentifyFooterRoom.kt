/*
 * Carries footer data; toModel passes both fields by position to GfIdentifyFooter, where the flag
 * defaults to false but may be null.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.GfIdentifyFooter

data class GfIdentifyFooterRoom(
    val showButtonFutureNotImplement: Boolean? = false,
    val text: String? = null
){
    fun toModel()= GfIdentifyFooter(showButtonFutureNotImplement, text)
}
