/*
 * Builds the home-screen category list from stored categories, or from defaults when none are
 * stored, then drops dairy-free ones per the preference and, on request, friends ones.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.categories.Categories
import kotlinx.coroutines.flow.firstOrNull

suspend fun ActivityRepository.loadCategories(excludeFriends: Boolean): List<Categories> {
    // Null if the flow emits nothing, and null keeps dairy-free categories.
    val shouldDisplayDairyFreeCategory =
        preferencesHelper.getDairyFreeCategory().firstOrNull()
    val categoriesRoom =
        categoriesDao.findHomeScreenCategories().map { it.toModel() }
    // Dairy-free categories are hidden only when the setting is explicitly off.
    val categories = categoriesRoom.ifEmpty {
        loadDefaultCategories()
    }.filter { shouldDisplayDairyFreeCategory != false || !it.isDairyFree }

    return if (excludeFriends) categories.filter { !it.isFriends } else categories
}
