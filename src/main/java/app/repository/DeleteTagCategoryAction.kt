/*
 * Asks the API to delete categories for categoryId, sending the single tagId wrapped in a one-item
 * list body.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.DeleteTagCategoryBody

class DeleteTagCategoryAction(private val repository: ApiCallRepository, private val categoryId: String, private val tagId: String) {
    suspend operator fun invoke() = repository.api.deleteTagCategories(categoryId, DeleteTagCategoryBody(listOf(tagId)))
}
