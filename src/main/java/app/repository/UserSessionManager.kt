/*
 * Manages the user's session. Login and password requests go through the safe caller on
 * ioDispatcher. login(LoginDataResponse) stores the tokens and user and links the user id to
 * RevenueCat, Mixpanel and Branch. logout resets analytics, clears the login preferences, logs out
 * of purchases, closes the database and wipes Branch identity and credit data. sharedPref and
 * mixpanelHelper are cast to LoginStatePreferences and MixpanelTracker, so other implementations
 * throw ClassCastException.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import network.api.StepsApi
import app.billing.BillingRepository
import app.billing.ProductInfoHandler
import app.getstarted.ActionLambda
import deeplink.BranchSdk
import com.bumptech.glide.d_2
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse
import com.steps.app.steps.v3.data.model.request.ForgetPasswordModel
import com.steps.app.steps.v3.data.model.request.LoginRequestModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.data.room.AtlyDatabase
import app.pincard.dao.MapDaoProvider
import errorhandling.ErrorManager
import analytics.MixpanelHelper
import kotlinx.coroutines.CoroutineDispatcher
import app.auth2.SafeApiCaller
import app.preferences.LoginStatePreferences
import app.preferences.PreferencesHelper
import app.preferences.SharedPreferencesHelper
import tracking.MixpanelTracker

class UserSessionManager(
    val context: Context,
    val api: StepsApi,
    val apiCaller: SafeApiCaller,
    private val db: AtlyDatabase,
    private val userDao: MapDaoProvider,
    private val sharedPref: SharedPreferencesHelper,
    private val paymentInApp: BillingRepository,
    private val mixpanelHelper: MixpanelHelper,
    val ioDispatcher: CoroutineDispatcher,
    private val preferencesHelper: PreferencesHelper,
    val errorManager: ErrorManager
) {

    fun getService(): StepsApi = api

    /** Runs [block] on the API off the main thread; failures come back as a GenericError. */
    suspend fun <T : Any> safeApiCall(block: suspend StepsApi.() -> T): ResultWrapper<T> =
        apiCaller.callSafely(ioDispatcher) { api.block() }

    /** POST login; on success the session is stored by [login] before the result returns. */
    suspend fun login(model: LoginRequestModel): ResultWrapper<LoginDataResponse> =
        apiCaller.callSafely(ioDispatcher) { loginContinuation(model) }

    suspend fun forgetPassword(model: ForgetPasswordModel): ResultWrapper<Any> =
        apiCaller.callSafely(ioDispatcher) { performForgetPassword(model) }

    /** The log-out of the main screen's token callback (SearchCoroutine): deletes the push token, then [logout]. */
    suspend fun updateLocalForgetPwd(token: String?) = UpdateFcmTokenSuspend(token, this)()

    suspend fun logout() {
        // Reset the analytics identity, drop queued updates and flush
        (mixpanelHelper as MixpanelTracker).mixpanel.reset()

        preferencesHelper.migrateSettings()

        (sharedPref as LoginStatePreferences).preferences.edit().clear().apply()

        // Detaches the identified purchaser from the RevenueCat singleton.
        Purchases.sharedInstance.logOut()

        db.close()

        // Clear the Branch identity and reset every credit bucket
        val branch = BranchSdk.getInstance()
        val prefs = branch.prefs
        // Writes the placeholder identity, so the next login sees a different id and stores its
        // own.
        prefs.setString("bnc_identity", "bnc_no_value")
        // Each known bucket b gets bnc_total_base_b and bnc_balance_base_b set to 0.
        for (bucket in prefs.getBuckets()) {
            val buckets = prefs.getBuckets()
            if (!buckets.contains(bucket)) {
                buckets.add(bucket)
                prefs.setBuckets(buckets)
            }
            (prefs.editor as SharedPreferences.Editor).putInt("bnc_total_base_$bucket", 0).apply()
            (prefs.editor as SharedPreferences.Editor).putInt("bnc_balance_base_$bucket", 0).apply()
        }
        // Once the counters are zeroed, the bucket list is emptied and cached links and queued
        // requests are dropped.
        prefs.setBuckets(ArrayList())
        branch.linkCache.clear()
        branch.requestQueue.clear()
    }

    suspend fun login(loginData: LoginDataResponse) {
        // New accounts start with a saved-places count of 0, while returning users keep the stored
        // count.
        if (loginData.isNew) {
            preferencesHelper.saveSavedPlacesCount(0)
        }
        val loginPreferences = sharedPref as LoginStatePreferences
        // Tokens go under fixed keys; logout's clear() removes them again.
        loginPreferences.preferences.edit().putString("KEY_ACCESS_TOKEN", loginData.accessToken).apply()
        loginPreferences.preferences.edit().putString("KEY_REFRESH_TOKEN", loginData.refreshToken).apply()
        loginPreferences.saveLoginState(loginData.user)

        // Runs only for a non-null user id; ActionLambda and ProductInfoHandler are the callbacks
        // for logInWith.
        loginData.user?.id?.let { userId ->
            Purchases.sharedInstance.setMixpanelDistinctID(userId)
            Purchases.sharedInstance.setAttributes(mapOf("\$branchId" to userId))
            Purchases.sharedInstance.logInWith(userId, ActionLambda(paymentInApp, 18), ProductInfoHandler(
                0
            ));
        }

        // Runs whenever a user is present. The id may still be null here, and only the Branch
        // identity step checks it.
        loginData.user?.let { user ->
            val tracker = mixpanelHelper as MixpanelTracker
            tracker.mixpanel.identify(user.id, true)
            BranchSdk.getInstance().setRequestMetadata("\$mixpanel_distinct_id", user.id)
            Purchases.sharedInstance.setMixpanelDistinctID(user.id)

            tracker.setProperty(user.id, "\$user_id")

            // Store the user id as the Branch identity when it changed
            val userId = user.id
            val branch = BranchSdk.getInstance()
            if (userId != null) {
                val prefs = branch.prefs
                // The identity is rewritten only when it differs from the stored one, so the first
                // login after logout always writes it.
                if (userId != prefs.getString("bnc_identity")) {
                    BranchSdk.identity = userId
                    prefs.setString("bnc_identity", userId)
                }
            }
            BranchSdk.getInstance().setRequestMetadata("\$mixpanel_distinct_id", userId)

            // The LOGIN event is sent with an empty parameter map.
            val params = mapOf<String, Any>()
            d_2.n0(context, "LOGIN", params)

            // The names are updated before toRoom(), so the inserted row reflects any change.
            user.updateFirstLastNameIfNeeded()
            userDao.insertUser(user.toRoom())
        }
    }
}
