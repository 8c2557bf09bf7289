/*
 * Pairs a name with a boolean value; data equality compares both fields.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
) {

}
