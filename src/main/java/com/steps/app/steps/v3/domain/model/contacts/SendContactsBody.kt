/*
 * Wraps the SendContact list under a "contacts" key as one Gson-serialized body.
 */
package com.steps.app.steps.v3.domain.model.contacts

import com.google.gson.annotations.SerializedName

data class SendContactsBody(
    @SerializedName("contacts")
    val contacts: List<SendContact>
)
