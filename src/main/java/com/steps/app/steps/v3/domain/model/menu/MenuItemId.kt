/*
 * Integer ids, one per menu action, numbered 1 to 21 with no gaps or repeats, so each value names
 * a single action. Being const, they are inlined where used, so any renumbering only takes effect
 * after dependent code is recompiled.
 */
package com.steps.app.steps.v3.domain.model.menu

object MenuItemId {
    const val SHOW_ON_MAP_ID = 1
    const val MORE_STEP_INFO_ID = 2
    const val SHARE_ID = 3
    const val STEP_REPORT_ID = 4
    const val POST_EDIT_ID = 5
    const val POST_DELETE_ID = 6
    const val POST_REPOST_ID = 7
    const val POST_REPORT_TO_ADMIN_ID = 8
    const val STEP_ARCHIVE_ID = 9
    const val POST_REPLY = 10
    const val POST_COPY = 11
    const val POST_PIN_ID = 12
    const val EDIT_LOCATION_ID = 13
    const val LEAVE_MAP_ID = 14
    const val FEED_ID = 15
    const val UPDATES_ID = 16
    const val INSIGHTS_ID = 17
    const val HIGHLIGHT_ID = 18
    const val ADD_EDIT_TAGS_ID = 19
    const val MANAGE_SUBSCRIPTION_ID = 20
    const val ASK_AROUND_ID = 21
}
