package app.pincard.dao

import com.steps.app.steps.v3.data.model.room.CategoriesRoom
import com.steps.app.steps.v3.data.model.room.DeviceContactsRoom
import com.steps.app.steps.v3.data.model.room.UserRoom

object AtlyQueries {
    /**
     * Mode 0 targets place_table only.
     */
    val MIGRATION_1_2 = BusinessStatusMigration(1, 2, 0)

    suspend fun insertCategory(
        galleryMode: GalleryMode,
        room: CategoriesRoom,
    ) {
        z5.i_2.s(galleryMode.__db, ITransaction(0, galleryMode, room))
    }

    suspend fun insertCategories(
        galleryMode: GalleryMode,
        rooms: ArrayList<CategoriesRoom>,
    ) {
        z5.i_2.s(galleryMode.__db, ListTransaction(galleryMode, rooms, 1))
    }

    suspend fun insertDeviceContact(contactsDao: ContactsDao, room: DeviceContactsRoom) {
        z5.i_2.s(contactsDao.__db, ITransaction(2, contactsDao, room))
    }

    suspend fun insertUser(mapDaoProvider: MapDaoProvider, room: UserRoom) {
        z5.i_2.s(mapDaoProvider.__db, ITransaction(9, mapDaoProvider, room))
    }

    /**
     * Собирает запрос пин-карты: по `id`, иначе по `locationId`; непустой `mapId`
     * добавляет условие `mapId = ? OR targetMapId = ?`. Возвращает null, если
     * и `id`, и `locationId` пусты.
     */
    fun buildPinCardQuery(locationId: String?, id: String?, mapId: String?): z4.j_2? {
        // No query is built when both keys are null or empty.
        if (locationId.isNullOrEmpty() && id.isNullOrEmpty()) return null

        val query = StringBuilder("SELECT * FROM pin_card_table WHERE ")
        val args = ArrayList<Any>()
        // If both id and locationId are given, id wins and locationId is ignored.
        if (!id.isNullOrEmpty()) {
            query.append("id = ?")
            args.add(id)
        } else if (!locationId.isNullOrEmpty()) {
            query.append("locationId = ?")
            args.add(locationId)
        }
        if (!mapId.isNullOrEmpty()) {
            // mapId is added twice because the clause has two placeholders, and args must follow
            // placeholder order. Example: id "a", mapId "m" gives "... WHERE id = ? AND (mapId = ?
            // OR targetMapId = ?)" with args [a, m, m]. An empty mapId adds no map filter.
            query.append(" AND (mapId = ? OR targetMapId = ?)")
            args.add(mapId)
            args.add(mapId)
        }
        return z4.j_2(query.toString(), args.toTypedArray())
    }
}
