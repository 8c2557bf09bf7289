/*
 * Reads and writes user_table rows through Room: findById runs one suspend lookup, observeUser
 * returns a Flow that re-runs the query on changes, and insertUser delegates to AtlyQueries, which
 * runs the write in a transaction.
 */
package app.pincard.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.steps.app.steps.v3.data.model.room.UserRoom
import com.steps.app.steps.v3.data.room.AtlyDatabase
import kotlinx.coroutines.flow.Flow

class MapDaoProvider(database: AtlyDatabase) {
    @JvmField val database: RoomDatabase = database
    @JvmField val insertAdapter: UserDaoStatement = UserDaoStatement(database, 0)

    init {
        UserDaoStatement(database)
    }

    suspend fun findById(id: String): UserRoom? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM user_table WHERE id = ?", 1)
        // Placeholder positions are 1-based, matching the argument count of 1 given to acquire.
        query.bindString(1, id)
        // Runs outside a transaction; cancelling the caller's coroutine triggers the
        // CancellationSignal, which stops the running query.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), UserRoomQuery(this, query, 0)) as UserRoom?
    }

    /**
     * Emits the stored user, and again whenever user_table changes (UserRoomQuery kind 1).
     */
    fun observeUser(id: String): Flow<UserRoom?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM user_table WHERE id = ?", 1)
        query.bindString(1, id)
        return CoroutinesRoom.createFlow(database, false, arrayOf("user_table"), UserRoomQuery(this, query, 1)) as Flow<UserRoom?>
    }

    suspend fun insertUser(room: UserRoom) = AtlyQueries.insertUser(this, room)
}
