package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class GetContactsAccountsBody(val contacts: List<FriendContact>)
