/*
 * Plain enum of nine states with no fields or behaviour.
 */
package com.steps.app.steps.v3.domain.model

enum class SyncState {
    CREATED,
    UPDATED,
    DELETED,
    SYNCING,
    SYNCED,
    CONFLICT,
    FAILED,
    EMPTY,
    SUGGESTED
}
