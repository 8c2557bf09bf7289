/*
 * Reads one category by id from the local DAO, mapped to a model, or null if none.
 */
package app.repository

class GetCategoryAction(private val repository: ApiCategoryRepository, private val categoryId: String) {
    suspend operator fun invoke() = repository.categoriesDao.findCategory(categoryId)?.toModel()
}
