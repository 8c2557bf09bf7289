/*
 * Only carries a preferences helper and invite events, adding no state or behaviour.
 */
package com.steps.app.steps.v3.ui.scenes.inviteContacts

import app.sheet2.BaseViewModel
import events.InviteEvents
import prefs.SharedPreferencesHelper

class InviteFriendsBottomSheetViewModel(
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val events: InviteEvents
) : BaseViewModel() {
}
