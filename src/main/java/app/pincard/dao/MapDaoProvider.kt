package app.pincard.dao

import com.steps.app.steps.v3.data.room.AtlyDatabase

class MapDaoProvider(database: AtlyDatabase) {
    /**
     * AtlyQueries.insertUser runs its transaction on this database.
     */
    val __db: Z3.v_2 = database
    val __insertAdapterOfStMapRoom: UserDaoStatement = UserDaoStatement(database, 0)

    init {
        UserDaoStatement(database)
    }
}
