package com.steps.app.steps.v3.ui.model.menu

/**
 * MenuItemId.kt
 * A singleton object that defines constant IDs for menu items in the application.
 */
object MenuItemId {
    /** Constant for the menu item to show on the map. */
    const val SHOW_ON_MAP_ID = 1

    /** Constant for the menu item to show more step information. */
    const val MORE_STEP_INFO_ID = 2

    /** Constant for the menu item to share the step. */
    const val SHARE_ID = 3

    /** Constant for the menu item to report the step. */
    const val STEP_REPORT_ID = 4

    /** Constant for the menu item to archive the step. */
    const val STEP_ARCHIVE_ID = 5

    /** Constant for the menu item to edit the location. */
    const val EDIT_LOCATION_ID = 6

    /** Constant for the menu item to leave the map. */
    const val LEAVE_MAP_ID = 7

    /** Constant for the menu item to show updates. */
    const val UPDATES_ID = 8

    /** Constant for the menu item to show insights. */
    const val INSIGHTS_ID = 9

    /** Constant for the menu item to highlight the step. */
    const val HIGHLIGHT_ID = 10

    /** Constant for the menu item to add or edit tags. */
    const val ADD_EDIT_TAGS_ID = 11

    /** Constant for the menu item to manage subscription. */
    const val MANAGE_SUBSCRIPTION_ID = 12

    /** Constant for the menu item to ask around. */
    const val ASK_AROUND_ID = 13

    /** Constant for the menu item to follow the map. */
    const val FOLLOW_MAP_ID = 14

    /** Constant for the menu item to edit the map profile. */
    const val EDIT_MAP_PROFILE_ID = 15

    /** Constant for the menu item to rate us. */
    const val RATE_US_ID = 16

    /** Constant for the menu item to delete the post. */
    const val POST_DELETE_ID = 17
}
