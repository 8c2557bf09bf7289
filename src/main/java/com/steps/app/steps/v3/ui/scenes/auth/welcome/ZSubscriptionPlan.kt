package com.steps.app.steps.v3.ui.scenes.auth.welcome

/** The plan chosen in the welcome flow, kept in the sign-up store's memberInfo. */
data class ZSubscriptionPlan(
    val id: String,
    val type: String,
    val amount: String,
    val currencyCode: String,
    val month: String,
)
