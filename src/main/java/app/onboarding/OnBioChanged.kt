/*
 * Event carrying the edited bio text as a ProfileEvent.
 */
package app.onboarding

data class OnBioChanged(val bio: String) : ProfileEvent
