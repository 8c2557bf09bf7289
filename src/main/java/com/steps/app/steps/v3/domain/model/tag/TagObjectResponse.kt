/*
 * Holds one tag object parsed by Gson from server JSON and converts it into a TagObjectRealm with
 * toRealm.
 */
package com.steps.app.steps.v3.domain.model.tag

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.map.TagObjectRealm

class TagObjectResponse {
    @SerializedName("_id")
    @Expose
    val id:String = ""
    @SerializedName("category")
    @Expose
    var category:String? = null
    @SerializedName("category_id")
    @Expose
    var categoryId:String? = null
    @SerializedName("category_priority")
    @Expose
    var categoryPriority:Int? = null
        /**
         * The private setter means code outside this class can only read categoryPriority, while
         * Gson still fills it from JSON; priority and stepsCount follow the same rule.
         */
        private set
    @SerializedName("name")
    @Expose
    var name:String? = null
    @SerializedName("priority")
    @Expose
    var priority:Int? = null
        private set
    @SerializedName("steps_count")
    @Expose
    var stepsCount:Int? = null
        private set

    fun toRealm(): TagObjectRealm {
        // Arguments are positional, so their order must follow TagObjectRealm's constructor; the
        // second one is always null here.
        return TagObjectRealm(id, null, name, category, categoryId, priority, stepsCount, categoryPriority)
    }
}
