package app.signin.google

import signin.SignInRequestBundles

/**
 * A Google SignIn option for the `CredentialManager` to launch a Google Signin flow. Use this
 * credential option to let users sign in to your app with their Google account.
 */
class GoogleIdOption(
    /* filter the credentials by previous authorizations */
    val filterByAuthorizedAccounts: Boolean
) : i2.k(
    SignInRequestBundles.create(filterByAuthorizedAccounts),
    SignInRequestBundles.create(filterByAuthorizedAccounts),
    false,
    emptySet(),
    500
) {
    /**
     * The server client Id of a backend server for this request.
     */
    val serverClientId: String = "000000000000-placeholder.apps.googleusercontent.com"
    /* the nonce string */
    val nonce: String? = null
    /* whether user's explicit action is needed to retrieve a credential */
    val autoSelectEnabled: Boolean = false
    /* retrieve the user's phone number */
    val requestVerifiedPhoneNumber: Boolean = false
    /* filter the list of credentials which match this domain */
    val hostedDomainFilter: String? = null
    
    /**
     * Null means no credential filter list is passed along.
     */
    val credentialFilters: List<String>? = null

    init {
        // Checked when the object is built, so an empty serverClientId throws
        // IllegalArgumentException at construction, not later when the sign-in flow is launched.
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
    }
}
