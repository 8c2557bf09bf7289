/*
 * Suspend calls for the home menu's events. Each one runs on the tracker's dispatcher and passes
 * the user state to the event it builds, with a null state turned into an empty string.
 */
package app.analytics2

import analytics.AnalyticsClient
import android.content.Context
import com.bumptech.glide.m0
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Adds only a dispatcher property to AnalyticsTracker2; the events that take this type send
 * through its client.
 */
class MenuTracker(context: Context, val dispatcher: CoroutineDispatcher) :
    AnalyticsTracker2(context, 0) {

    suspend fun inviteFriendClicked(userState: String?) =
        withContext(dispatcher) { InviteFriendClickedEvent(userState.orEmpty(), this@MenuTracker).send() }

    // The home menu's events (app.map.screen's Track*Action and InviteAction).
    suspend fun logInviteFriendClicked(userState: String?) = inviteFriendClicked(userState)

    suspend fun logLogoutClicked(userState: String?) =
        withContext(dispatcher) { LogoutClickedEvent(userState.orEmpty(), this@MenuTracker).send() }

    suspend fun logMenuCreateMap(userState: String?) =
        withContext(dispatcher) { MenuCreateMapEvent(userState.orEmpty(), this@MenuTracker).send() }

    suspend fun logMenuGiveFeedback(userState: String?) =
        withContext(dispatcher) { MenuGiveFeedbackEvent(userState.orEmpty(), this@MenuTracker).send() }

    /**
     * The shown and settings-click events have no event class; logMenuEvent builds their
     * one-property object instead.
     */
    suspend fun logMenuShow(userState: String?) = logMenuEvent("app_menu_shown", userState)

    suspend fun logSettingsClicked(userState: String?) = logMenuEvent("app_menu_settingsClicked", userState)

    /**
     * In BaseContextReceiver, secondary is the same instance as client, so these events use the
     * same client as the class-based ones. JSONObject.put returns its object, so the properties
     * are built inline.
     */
    private suspend fun logMenuEvent(name: String, userState: String?) =
        withContext(dispatcher) { (secondary as AnalyticsClient).m0(name, JSONObject().put("user_state", userState.orEmpty())) }
}
