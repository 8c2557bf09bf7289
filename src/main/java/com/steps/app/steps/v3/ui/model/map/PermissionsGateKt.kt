/*
 * List checks that accept a null list: a null list grants nothing, and otherwise one matching gate
 * is enough.
 */
package com.steps.app.steps.v3.ui.model.map

fun List<PermissionsGate>?.isAllowOrAsk(type : String) : Boolean {
    if(this == null) return false
    // Scans only until the first match.
    return this.firstOrNull { it.isAllowOrAsk(type) } != null
}

fun List<PermissionsGate>?.isAllow(type : String) : Boolean {
    if(this == null) return false
    return this.firstOrNull { it.isAllow(type) } != null
}
