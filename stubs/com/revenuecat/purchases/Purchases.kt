// Stand-in for RevenueCat (com.revenuecat.purchases:purchases, not served here). No subscription
// service is reached: identities and attributes are kept in memory, and every customer it hands
// back owns nothing, so a purchase check answers unpaid.
package com.revenuecat.purchases

import android.content.Context

class Purchases private constructor(configuration: PurchasesConfiguration) {

    @Volatile
    var appUserID: String = configuration.appUserID ?: anonymousID()
        private set

    /** The subscriber attributes set so far, the Mixpanel id under "\$mixpanelDistinctId". */
    val attributes: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    private val knownUsers = java.util.Collections.synchronizedSet(mutableSetOf(appUserID))

    fun setMixpanelDistinctID(mixpanelDistinctID: String?) {
        if (mixpanelDistinctID == null) attributes.remove("\$mixpanelDistinctId") else attributes["\$mixpanelDistinctId"] = mixpanelDistinctID
    }

    fun setAttributes(attributes: Map<String, String>) {
        this.attributes.putAll(attributes)
    }

    /** Device identifiers are not collected by the stand-in. */
    fun collectDeviceIdentifiers() {}

    /** Switches to [newAppUserID]; true when this id was not seen before. */
    internal fun logIn(newAppUserID: String): Boolean {
        appUserID = newAppUserID
        return knownUsers.add(newAppUserID)
    }

    fun logOut() {
        appUserID = anonymousID()
        attributes.clear()
    }

    companion object {
        private fun anonymousID() = "\$RCAnonymousID:" + java.util.UUID.randomUUID().toString().replace("-", "")

        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @Volatile
        private var shared: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = shared ?: throw UninitializedPropertyAccessException("Purchases is not configured: call Purchases.configure first")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases(configuration).also { shared = it }
    }
}

/** Logs in as [appUserID]; onSuccess gets the customer and whether the id was new here. */
fun Purchases.logInWith(appUserID: String, onError: (PurchasesError) -> Any?, onSuccess: (CustomerInfo, Boolean) -> Any?) {
    val created = logIn(appUserID)
    onSuccess(CustomerInfo(appUserID), created)
}

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String, val appUserID: String?) {

    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }

        fun build() = PurchasesConfiguration(context, apiKey, appUserID)
    }
}

/** A subscriber, who owns no entitlement in the stand-in. */
class CustomerInfo(val originalAppUserId: String)

class PurchasesError(val message: String?) {
    override fun toString() = "PurchasesError(message=$message)"
}

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
