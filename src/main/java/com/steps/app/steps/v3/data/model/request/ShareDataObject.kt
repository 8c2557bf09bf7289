/*
 * Sealed serializable base for shared items, where each subclass supplies an id and a type string.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
sealed class ShareDataObject
{
    abstract val id: String
    abstract val type: String

    // Known values for the type property.
    companion object
    {
        const val TYPE_USER: String = "user"
        const val TYPE_STEP: String = "step"
        const val TYPE_POST: String = "post"
        const val TYPE_LOCATION: String = "location"
        const val TYPE_MAP: String = "map"
        const val TYPE_STORE: String = "store"
    }
}
