/*
 * Gson-parsed match reason that converts straight into a MatchReasonRealm.
 */
package com.steps.app.steps.v3.domain.model.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList

class MatchReasonResponse(@SerializedName("reason") @Expose private val reason: String,
                          @SerializedName("matching_tags") @Expose private val matchingTags: List<String>? = null) {
    fun toRealm(): MatchReasonRealm {
        // A missing "matching_tags" key keeps tags null rather than empty, so the stored object
        // keeps that difference; MatchReasonRealm.toModel later reads both as an empty list.
        val tags: RealmList<String>? = if (matchingTags == null) null else RealmList()
        if (matchingTags != null) {
            tags!!.addAll(matchingTags)
        }

        return MatchReasonRealm(reason, tags)
    }
}
