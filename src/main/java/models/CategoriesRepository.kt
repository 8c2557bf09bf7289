package models

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.categories.Categories
import kotlinx.coroutines.CoroutineDispatcher

/** Place categories, fetched and stored on the device. Implemented by app.repository.ApiCategoryRepository. */
interface CategoriesRepository {
    /** The dispatcher the stored categories are read on. */
    val ioDispatcher: CoroutineDispatcher

    suspend fun fetchCategories(): ResultWrapper<Any?>

    suspend fun getCategories(): List<Categories>

    suspend fun getCategory(id: String): Categories?

    suspend fun getSubCategories(id: String): List<Categories>

    /** The stored categories, read in one transaction. */
    suspend fun runInTransaction(): List<Categories>

    /** Marks the friends category as following the contacts' friends. */
    suspend fun getFollowFriends()
}
