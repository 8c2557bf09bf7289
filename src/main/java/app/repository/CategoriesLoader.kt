/*
 * Reads every row of categories_table through Room's coroutine executor and maps each row to its
 * model form.
 */
package app.repository

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import app.pincard.dao.CategoriesQueryCallable
import androidx.room.CoroutinesRoom
import com.steps.app.steps.v3.data.model.room.CategoriesRoom

class CategoriesLoader(private val repository: ApiCategoryRepository) {
    suspend fun load() = loadRooms().map(CategoriesRoom::toModel)

    private suspend fun loadRooms(): MutableList<CategoriesRoom> {
        val dao = repository.categoriesDao
        val sql = "SELECT * FROM categories_table"
        // No placeholders appear in the SQL, so the statement is acquired with zero bind
        // arguments.
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        // A fresh signal is passed in, and nothing here ever cancels it.
        val cancellation = CancellationSignal()
        val callable = CategoriesQueryCallable(dao, statement, 4)
        return CoroutinesRoom.execute(dao.database, false, cancellation, callable) as MutableList<CategoriesRoom>
    }
}
