/*
 * Carries an obtained Facebook token string as a ComposeMarkerX value.
 */
package auth.signup

public data class OnFacebookTokenObtained(public val token: String) : ComposeMarkerX
