package Pd

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import u0.o_2

/**
 * Stands for Room's DBUtil statics under their shortened names: F runs a query. Also Compose UI's
 * painterResource under the same name: E loads a drawable as a painter.
 */
object c_2 {
    @JvmStatic
    fun F(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = query(db, query, maybeCopy, null)

    @JvmStatic
    fun E(id: Int, composer: o_2): Painter {
        var painter: Painter? = null
        composer.call { painter = painterResource(id) }
        return painter!!
    }
}
