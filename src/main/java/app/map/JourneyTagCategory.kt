/*
 * Category header row data; isEditEnable shows or hides the edit icon in the adapter.
 */
package app.map

data class JourneyTagCategory(val name: String, val id: String, val isEditEnable: Boolean): AuthMethod()
