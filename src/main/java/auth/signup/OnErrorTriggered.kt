/*
 * Carries a caught exception as a ComposeMarkerX event value.
 */
package auth.signup

public data class OnErrorTriggered(public val error: Exception) : ComposeMarkerX
