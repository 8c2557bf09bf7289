package com.steps.app.steps.v3.ui.scenes.auth.welcome

/** The member plan's price that the plan selection pays; no price is loaded in this version. */
object SelectedMember {
    var member1Cost: Double = 0.0
    var member1CostCurrency: String? = null
}
