/*
 * A SignUpEvent carrying an optional SignUpSource, printed as Next(signUpSource=...).
 */
package auth.signup

data class NextEvent(val signUpSource: SignUpSource?) : SignUpEvent {
    override fun toString(): String = "Next(signUpSource=$signUpSource)"
}
