/*
 * Base for share payloads: each subclass passes its own id and one of these type strings. Because
 * it is sealed, subclasses must stay in this package and module.
 */
package com.steps.app.steps.v3.domain.model.shareLink

sealed class ShareDataObject(
    val id: String,
    val type: String
) {
    companion object {
        const val TYPE_USER = "user"
        const val TYPE_STORE = "store"
        const val TYPE_STEP = "step"
        const val TYPE_MAP = "map"
        const val TYPE_LOCATION = "location"
        const val TYPE_POST = "post"
    }
}
