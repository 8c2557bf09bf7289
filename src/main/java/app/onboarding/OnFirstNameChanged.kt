/*
 * Event carrying the edited first name as a ProfileEvent.
 */
package app.onboarding

data class OnFirstNameChanged(val firstName: String) : ProfileEvent
