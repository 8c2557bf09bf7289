/*
 * Reads the direct children of one parent category from the local categories table and maps each
 * row to a Categories model.
 */
package app.repository

import android.os.CancellationSignal
import com.steps.app.steps.v3.data.model.room.CategoriesRoom
import com.steps.app.steps.v3.ui.model.categories.Categories
import app.pincard.dao.CategoriesQueryCallable
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom

class GetSubCategoriesAction(private val repository: ApiCategoryRepository, private val parentCategoryId: String) {
    suspend operator fun invoke(): List<Categories> {
        val categoriesDao = repository.categoriesDao
        // The single placeholder takes the parent id, bound at index 1 because Room's bind indices
        // start at one.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM categories_table WHERE parentCategoryId = ?", 1)
        statement.bindString(1, parentCategoryId)
        val cancellationSignal = CancellationSignal()
        val query = CategoriesQueryCallable(categoriesDao, statement, 1)
        val categories = CoroutinesRoom.execute(categoriesDao.database, false, cancellationSignal, query) as Iterable<CategoriesRoom>
        // A parent with no children gives an empty list, not null.
        return categories.map { it.toModel() }
    }
}
