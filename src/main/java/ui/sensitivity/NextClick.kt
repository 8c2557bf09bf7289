/*
 * Defines the action the sensitivity screens handle, where isPremiumFlow picks the premium screen
 * over closing.
 */
package ui.sensitivity

import app.repository.PaywallVersion

data class NextClick(
    val isPremiumFlow: Boolean,
    val mapId: String?,
    val paywallVersion: PaywallVersion
)
