package app.repository

import android.os.CancellationSignal
import app.database.RoomStatement
import app.pincard.dao.CategoriesQueryCallable
import app.util.CursorUtil
import com.steps.app.steps.v3.data.model.room.CategoriesRoom

class CategoriesLoader(private val repository: ApiCategoryRepository) {
    /**
     * Returns every stored row as a model; an empty table gives an empty list.
     */
    suspend fun load() = loadRooms().map(CategoriesRoom::toModel)

    private suspend fun loadRooms(): MutableList<CategoriesRoom> {
        val dao = repository.categoriesDao
        val sql = "SELECT * FROM categories_table"
        // Zero bind arguments, matching the placeholder-free query.
        val statement = RoomStatement.acquire(0, sql)
        val cancellation = CancellationSignal()
        val callable = CategoriesQueryCallable(dao, statement, 4)
        return CursorUtil.execute(dao.database, cancellation, callable)
    }
}
