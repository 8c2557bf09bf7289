/*
 * Reads every category flagged as main from the local categories table and maps each row to a
 * Categories model.
 */
package app.repository

import android.os.CancellationSignal
import com.steps.app.steps.v3.data.model.room.CategoriesRoom
import com.steps.app.steps.v3.ui.model.categories.Categories
import app.pincard.dao.CategoriesQueryCallable
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom

class GetMainCategoriesAction(private val repository: ApiCategoryRepository) {
    suspend operator fun invoke(): List<Categories> {
        val categoriesDao = repository.categoriesDao
        // The query has no placeholders, so it is acquired with zero arguments and nothing is
        // bound.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM categories_table WHERE isMainCategory = 1", 0)
        val cancellationSignal = CancellationSignal()
        val query = CategoriesQueryCallable(categoriesDao, statement, 5)
        // Runs outside a transaction; an empty table yields an empty list.
        val categories = CoroutinesRoom.execute(categoriesDao.database, false, cancellationSignal, query) as Iterable<CategoriesRoom>
        return categories.map { it.toModel() }
    }
}
