/*
 * Paywall event that opens more plans for a map, with a preselected plan tag.
 */
package app.subscribe

data class OpenMorePlans(val mapId: String, val preselectedPlanTag: String) : PaywallEvent()
