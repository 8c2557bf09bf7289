/*
 * Gson model of a map-creation reply, with an id read from either "_id" or "id", an optional map
 * and a message.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewMapResponse (

    @Expose
    @SerializedName(value = "_id", alternate = ["id"])
    var id: String? = null,

    @Expose
    @SerializedName("map")
    val map: STMapResponse? = null,

    @Expose
    @SerializedName("message")
    val message: String = ""
) {

}
