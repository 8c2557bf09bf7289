package app.repository

import android.os.CancellationSignal
import com.steps.app.steps.v3.data.model.room.CategoriesRoom
import com.steps.app.steps.v3.ui.model.categories.Categories
import app.pincard.dao.CategoriesQueryCallable
import sql.RoomStatement
import util.QueryExecutor

class GetSubCategoriesAction(private val repository: ApiCategoryRepository, private val parentCategoryId: String) {
    suspend operator fun invoke(): List<Categories> {
        val categoriesDao = repository.categoriesDao
        // One bind argument, bound at 1-based index 1 below.
        val statement = RoomStatement.acquire(1, "SELECT * FROM categories_table WHERE parentCategoryId = ?")
        statement.bindString(1, parentCategoryId)
        val cancellationSignal = CancellationSignal()
        val query = CategoriesQueryCallable(categoriesDao, statement, 1)
        // Unchecked cast to CategoriesRoom rows; a parent with no children yields an empty list.
        val categories = QueryExecutor.execute(categoriesDao.db, cancellationSignal, query) as Iterable<CategoriesRoom>
        return categories.map { it.toModel() }
    }
}
