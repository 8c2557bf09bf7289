package app.pincard.dao

import androidx.room.RoomDatabase
import com.steps.app.steps.v3.data.room.AtlyDatabase

class MapDaoProvider(database: AtlyDatabase) {
    /**
     * AtlyQueries.insertUser runs its transaction on this database.
     */
    @JvmField val database: RoomDatabase = database
    @JvmField val insertAdapter: UserDaoStatement = UserDaoStatement(database, 0)

    init {
        UserDaoStatement(database)
    }
}
