/*
 * Event carrying the edited last name as a ProfileEvent.
 */
package app.onboarding

data class OnLastNameChanged(val lastName: String) : ProfileEvent
