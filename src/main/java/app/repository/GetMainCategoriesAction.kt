package app.repository

import android.os.CancellationSignal
import com.steps.app.steps.v3.data.model.room.CategoriesRoom
import com.steps.app.steps.v3.ui.model.categories.Categories
import app.pincard.dao.CategoriesQueryCallable
import sql.RoomStatement
import util.QueryExecutor

class GetMainCategoriesAction(private val repository: ApiCategoryRepository) {
    suspend operator fun invoke(): List<Categories> {
        val categoriesDao = repository.categoriesDao
        // No bind arguments; SQLite stores the boolean flag as the integer 1.
        val statement = RoomStatement.acquire(0, "SELECT * FROM categories_table WHERE isMainCategory = 1")
        val cancellationSignal = CancellationSignal()
        val query = CategoriesQueryCallable(categoriesDao, statement, 5)
        // Unchecked cast; no main categories yields an empty list.
        val categories = QueryExecutor.execute(categoriesDao.db, cancellationSignal, query) as Iterable<CategoriesRoom>
        return categories.map { it.toModel() }
    }
}
