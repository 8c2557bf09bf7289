/*
 * Fixed set of five tooltip kinds as enum constants.
 */
package com.steps.app.steps.v3.domain.model.tooltip

enum class TooltipType {
    SAVE_BUTTON,
    LAUNCH_SWIPE,
    MY_MAP_PROFILE_BTN,
    JOINED_MAPS,
    BOOKMARK
}
