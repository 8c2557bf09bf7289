/*
 * Wraps a registration response JSON string in a Bundle under a fixed key and credential type, and
 * rejects bad input when built from the string alone.
 */
package app.credential

import android.os.Bundle
import org.json.JSONObject

class CreatePublicKeyCredentialResponse : CredentialBase {

    constructor(s: String, data: Bundle) : super(s, data)

    constructor(registrationResponseJson: String) : super(
        "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL",
        Bundle().apply {
            putString(
                "androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON",
                registrationResponseJson
            )
        }
    ) {
        // Empty text and text that JSONObject cannot parse both raise IllegalArgumentException
        // with the same message; the Bundle constructor skips these checks.
        require(registrationResponseJson.isNotEmpty()) {
            "registrationResponseJson must not be empty, and must be a valid JSON"
        }
        try {
            JSONObject(registrationResponseJson)
        } catch (e: Exception) {
            throw IllegalArgumentException("registrationResponseJson must not be empty, and must be a valid JSON")
        }
    }
}
