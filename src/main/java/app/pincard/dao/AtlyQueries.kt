/*
 * Runs Room writes for categories, device contacts and users, and builds the pin card lookup
 * query. Each insert passes a DAO's database and a callable to CoroutinesRoom.execute with the
 * transaction flag set, so the caller suspends until the write's transaction ends.
 */
package app.pincard.dao

import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import com.steps.app.steps.v3.data.model.room.CategoriesRoom
import com.steps.app.steps.v3.data.model.room.DeviceContactsRoom
import com.steps.app.steps.v3.data.model.room.UserRoom

object AtlyQueries {
    /**
     * Version 1 to 2 migration in mode 0, which adds businessStatus to place_table only.
     */
    val migration = BusinessStatusMigration(1, 2, 0)

    suspend fun insertCategory(
        categoriesDao: CategoriesDao,
        room: CategoriesRoom,
    ) {
        // The same DaoCallable type serves three inserts, told apart only by its first argument
        // (0, 2 or 9) and the DAO passed with it.
        CoroutinesRoom.execute(categoriesDao.database, true, DaoCallable(0, categoriesDao, room))
    }

    suspend fun insertCategories(
        categoriesDao: CategoriesDao,
        rooms: ArrayList<CategoriesRoom>,
    ) {
        CoroutinesRoom.execute(categoriesDao.database, true, CategoriesDeleteCallable(categoriesDao, rooms, 1))
    }

    suspend fun insertDeviceContact(contactsDao: ContactsDao, room: DeviceContactsRoom) {
        CoroutinesRoom.execute(contactsDao.database, true, DaoCallable(2, contactsDao, room))
    }

    suspend fun insertUser(mapDaoProvider: MapDaoProvider, room: UserRoom) {
        CoroutinesRoom.execute(mapDaoProvider.database, true, DaoCallable(9, mapDaoProvider, room))
    }

    /**
     * Собирает запрос пин-карты: по `id`, иначе по `locationId`; непустой `mapId`
     * добавляет условие `mapId = ? OR targetMapId = ?`. Возвращает null, если
     * и `id`, и `locationId` пусты.
     */
    fun buildPinCardQuery(locationId: String?, id: String?, mapId: String?): SimpleSQLiteQuery? {
        if (locationId.isNullOrEmpty() && id.isNullOrEmpty()) return null

        val query = StringBuilder("SELECT * FROM pin_card_table WHERE ")
        val args = ArrayList<Any>()
        if (!id.isNullOrEmpty()) {
            query.append("id = ?")
            args.add(id)
        } else if (!locationId.isNullOrEmpty()) {
            query.append("locationId = ?")
            args.add(locationId)
        }
        if (!mapId.isNullOrEmpty()) {
            // Example: id "7", locationId "L", mapId "M" gives WHERE id = ? AND (mapId = ? OR
            // targetMapId = ?) with args ["7", "M", "M"]; locationId is dropped, and mapId is
            // added twice because each placeholder takes one argument in order.
            query.append(" AND (mapId = ? OR targetMapId = ?)")
            args.add(mapId)
            args.add(mapId)
        }
        return SimpleSQLiteQuery(query.toString(), args.toTypedArray())
    }
}
