/*
 * Holds request and candidate-query Bundles, writing the auto-select flag and type priority value
 * into both so they carry the same settings.
 */
package app.credential

import android.os.Bundle

abstract class CredentialOption(
    @JvmField val requestData: Bundle,
    @JvmField val candidateQueryData: Bundle,
    isAutoSelectAllowed: Boolean,
    @JvmField val allowedProviders: Set<*>,
    type1: Int
) {

    @JvmField
    val type: String = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

    /**
     * Writes into the caller's Bundles, overwriting any values already stored under these keys.
     */
    init {
        requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", isAutoSelectAllowed)
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", isAutoSelectAllowed)
        requestData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", type1)
        candidateQueryData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", type1)
    }
}
