/*
 * A login event carrying a Google token. Equality and hashing use only the token, so events with
 * equal tokens match.
 */
package app.login

class GoogleTokenObtained(val token: String) : LoginEvent {

    override fun toString(): String {
        return "OnGoogleTokenObtained(token=$token)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleTokenObtained) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }
}
