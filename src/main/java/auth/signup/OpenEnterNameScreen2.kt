/*
 * Sign-up event holding one SignUpSource; data class equality compares it.
 */
package auth.signup

data class OpenEnterNameScreen2(val source: SignUpSource) : SignUpEvent
