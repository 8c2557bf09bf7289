/*
 * Compile-time string constants for event names, each value spelled exactly like its constant's
 * name.
 */
package com.steps.app.steps.v3.data.model.request

object EventRequestNames {
    const val MAP_OPENED = "MAP_OPENED"
    const val MAP_FILTERED_BY_TAGS = "MAP_FILTERED_BY_TAGS"
    const val PUSH_NOTIFICATION_OPENED = "PUSH_NOTIFICATION_OPENED"
    const val NOTIFICATION_READ = "NOTIFICATION_READ"
    const val RECENT_ACTIVITIES_PAGE_OPEN = "RECENT_ACTIVITIES_PAGE_OPEN"
}
