/*
 * Loads the user row for the cached user's id from the local user table and maps it to a User
 * model.
 */
package app.repository

import android.os.CancellationSignal
import com.steps.app.steps.v3.data.model.room.UserRoom
import com.steps.app.steps.v3.ui.model.user.User
import app.pincard.dao.UserRoomQuery
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

class GetCurrentUserAction(private val profileRepository: UserRepositoryImpl) {
    suspend operator fun invoke(): User? {
        // Returns null straight away when no user is cached, so no query is run.
        val userId = profileRepository.getCachedUser()?.id ?: return null
        val userDao = profileRepository.userDao
        // The SQL has one placeholder, so the query is acquired with one argument and the id is
        // bound at index 1.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM user_table WHERE id = ?", 1)
        statement.bindString(1, userId)
        val cancellationSignal = CancellationSignal()
        val query = UserRoomQuery(userDao, statement, 0)
        val userRoom = CoroutinesRoom.execute(userDao.database, false, cancellationSignal, query) as UserRoom?
        return userRoom?.toModel()
    }
}
