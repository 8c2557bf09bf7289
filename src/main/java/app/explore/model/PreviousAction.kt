package app.explore.model

import cursor.CursorUtil

/**
 * Wraps another CursorUtil, so a Previous may nest another Previous.
 */
data class Previous(val previous: CursorUtil) : CursorUtil()
