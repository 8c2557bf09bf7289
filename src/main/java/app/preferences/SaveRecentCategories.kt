package app.preferences

import app.util.AppUtils

/**
 * Converting to a set drops duplicates, so [a, b, a] is stored as {a, b}.
 */
suspend fun PreferenceEditor.saveRecentCategories(currentList: List<String>) {
    set(AppUtils.createTag("RECENT_CATEGORIES"), currentList.toSet())
}
