/*
 * Login event holding a single token string obtained for Google.
 */
package auth.signup

data class OnGoogleTokenObtained(val token: String) : LoginEvent
