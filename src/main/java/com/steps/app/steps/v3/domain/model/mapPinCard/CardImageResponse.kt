/*
 * Gson-mapped card image payload; MapPinCardResponse.toRealm copies its url and blurhash onto the
 * stored card.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardImageResponse(
    @SerializedName("image_url")
    @Expose()
    var url: String,

    @SerializedName("blurhash")
    @Expose()
    var blurhash: String
)
