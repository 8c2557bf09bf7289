/*
 * Gson shape of a creator preview, with its JSON keys set by SerializedName. toRealm turns it into
 * a CreatorPreviewStepRealm for storage.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatorPreviewStepResponse(
    @SerializedName("_id")
    @Expose
    val id: String,
    @SerializedName("display_name")
    @Expose
    val displayName: String,
    @SerializedName("image")
    @Expose
    val image: String?,
    @SerializedName("type")
    @Expose
    val type: String?
) {
    fun toRealm(): CreatorPreviewStepRealm {
        // A null image or type becomes an empty string, because the Realm type field is non-null.
        return CreatorPreviewStepRealm(this.id, this.displayName, this.image ?: "", this.type ?: "")
    }
}
