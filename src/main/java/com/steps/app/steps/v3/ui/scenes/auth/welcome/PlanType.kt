package com.steps.app.steps.v3.ui.scenes.auth.welcome

/** The plan kinds of the welcome flow, stored as ZSubscriptionPlan.type. */
object PlanType {
    const val FREE_TRIAL = "FREE_TRIAL"
    const val TRIAL = "TRIAL"
    const val PLAN_SELECTION = "PLAN_SELECTION"
}
