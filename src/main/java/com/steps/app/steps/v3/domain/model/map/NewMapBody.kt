package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The name field is the only caller-supplied value that reaches the body. The clientType and
 * template parameters are never stored.
 */
class NewMapBody(
    clientType: String = "Android",

    @Expose
    @SerializedName("name")
    private var name: String,

    template: String = "community"
) {
    // Always sent with these fixed values; the matching constructor arguments are ignored.
    @Expose
    @SerializedName("client_type")
    private var clientType: String = "Android"

    @Expose
    @SerializedName("template")
    private var template: String = "community"
}
