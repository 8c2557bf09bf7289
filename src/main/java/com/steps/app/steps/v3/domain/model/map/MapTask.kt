/*
 * Groups string keys that name map manager journey tasks as constants under one object.
 */
package com.steps.app.steps.v3.domain.model.map

object MapTask {
    const val ADDED_MAP_DESCRIPTION = "MAP_MANAGER_JOURNEY_TASKS_ADDED_MAP_DESCRIPTION"
    const val ADDED_FIVE_STEPS = "MAP_MANAGER_JOURNEY_TASKS_ADDED_FIVE_STEPS"
    const val ADDED_MAP_IMAGE = "MAP_MANAGER_JOURNEY_TASKS_ADDED_MAP_IMAGE"
}
