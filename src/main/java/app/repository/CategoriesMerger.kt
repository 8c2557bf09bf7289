/*
 * Converts each categories response into a model through its Room form and keeps the response
 * order, so the output has one entry per response.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.CategoriesResponse
import com.steps.app.steps.v3.ui.model.categories.Categories
import kotlinx.coroutines.CoroutineScope

internal class CategoriesMerger(
    private val responses: List<CategoriesResponse>,
    private val followFriends: Boolean,
    private val existingCategories: List<Categories>
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Categories> {
        return responses.map { response ->
            val merged = response.toRoom().toModel()
            if (merged.isFriends()) merged.followFriendsFromContact = followFriends
            // A model whose id matches an existing category keeps that category's section name;
            // with duplicate ids, only the first match counts.
            existingCategories.firstOrNull { it.id == response.id }?.let { existing ->
                merged.sectionName = existing.sectionName
            }
            merged
        }
    }
}
