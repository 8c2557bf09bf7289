/*
 * Wraps a single SignUpSource as a ComposeMarkerI value, compared by that field.
 */
package auth.signup

internal data class OpenEnterNameScreen(
    val source: SignUpSource,
) : ComposeMarkerI
