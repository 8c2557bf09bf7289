/*
 * Fetches categories through safeApiCall, stores them as Room rows and returns them converted to
 * models.
 */
package app.repository

import com.steps.app.steps.v3.data.model.room.CategoriesRoom
import com.steps.app.steps.v3.domain.model.ResultWrapper

internal suspend fun ApiCategoryRepository.fetchCategoriesCoroutine(): ResultWrapper<*> {

    val response = safeApiCall.safeCall { api.getCategories() }

    when (response) {
        is ResultWrapper.GenericError -> return response

        is ResultWrapper.Success -> {
            val categories: List<CategoriesRoom> =
                response.value.map { categoryApiModel -> categoryApiModel.toRoom() }

            // The insert happens before the return, so the local table holds the rows before
            // callers see the models; an error skips the write.
            categoriesDao.insertCategories(categories)

            return ResultWrapper.Success(categories.map { it.toModel() })
        }
    }
}
