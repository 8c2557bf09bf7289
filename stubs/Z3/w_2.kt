package Z3

import androidx.room.RoomSQLiteQuery

/** Stands for Room's RoomSQLiteQuery statics under their shortened names: a acquires a query. */
object w_2 {
    @JvmStatic
    fun a(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
