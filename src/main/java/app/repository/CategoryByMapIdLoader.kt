/*
 * Looks up categories_table by mainMapId through Room's coroutine executor and returns the model
 * form of the matching row, or null.
 */
package app.repository

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import app.pincard.dao.CategoriesQueryCallable
import androidx.room.CoroutinesRoom
import com.steps.app.steps.v3.data.model.room.CategoriesRoom

class CategoryByMapIdLoader(private val repository: ApiCategoryRepository, private val mainMapId: String?) {
    suspend fun load() = loadRoom()?.toModel()

    private suspend fun loadRoom(): CategoriesRoom? {
        val dao = repository.categoriesDao
        val sql = "SELECT * FROM categories_table WHERE mainMapId = ?"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        // A null id is bound as SQL NULL, and under SQL comparison rules mainMapId = NULL matches
        // no row, so load then yields null.
        if (mainMapId == null) statement.bindNull(1) else statement.bindString(1, mainMapId)
        val cancellation = CancellationSignal()
        val callable = CategoriesQueryCallable(dao, statement, 2)
        // The cast is nullable, so when no row matches the result is null rather than an
        // exception.
        return CoroutinesRoom.execute(dao.database, false, cancellation, callable) as CategoriesRoom?
    }
}
