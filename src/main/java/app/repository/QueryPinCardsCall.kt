/*
 * Loads the cached pin cards whose ids are in the given list with a single SQL IN query built at
 * run time, then converts each row to the UI model. invoke drops any row that converts to null.
 */
package app.repository

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import app.pincard.dao.PinCardQueryCallable
import com.steps.app.steps.v3.data.model.room.PinCardRoom
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

class QueryPinCardsCall(
    private val repository: MapPinCardRepository,
    private val ids: List<String>
) {
    suspend fun run(): List<MapPinCard?> {
        val builder = StringBuilder("SELECT * FROM pin_card_table WHERE id IN (")
        // Adds one placeholder per id, so three ids give "?,?,?" and the bound arguments line up.
        appendPlaceholders(builder, ids.size)
        builder.append(")")
        val stmt = RoomSQLiteQuery.acquire(builder.toString(), ids.size)
        // SQLite bind indexes start at 1, not 0.
        var idx = 1
        for (id in ids) {
            stmt.bindString(idx, id)
            idx += 1
        }

        val callable = PinCardQueryCallable(repository.pinCardDao, stmt, 1)
        val cancellationSignal = CancellationSignal()
        // The false flag runs the query outside a transaction.
        val result = CoroutinesRoom.execute(repository.pinCardDao.database, false, cancellationSignal, callable) as List<PinCardRoom>
        val transforms = ArrayList<MapPinCard?>(result.size)
        for (entity in result) {
            transforms.add(entity.toModel() ?: null)
        }

        return transforms
    }

    /** The cards found, as the map's smart search and the home's pins read them. */
    suspend operator fun invoke() = run().filterNotNull()
}
