/*
 * Creates a tag category on a step by sending one item, the category name with its tags, inside
 * the request body's list, and returns the API response.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.AddTagCategoryItem
import com.steps.app.steps.v3.data.model.request.CreateCategoryResponse
import com.steps.app.steps.v3.data.model.request.CreateTagCategoryBody

internal class TagCategoryCreator(private val api: ApiCallRepository, private val stepId: String,private val categoryName: String, private val tags: List<String>) {
    suspend operator fun invoke(): CreateCategoryResponse {
        return api.api.createTagCategory(stepId,CreateTagCategoryBody(mutableListOf(AddTagCategoryItem(categoryName,tags))) )
    }
}
