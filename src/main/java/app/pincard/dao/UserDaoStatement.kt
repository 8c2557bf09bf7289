/*
 * Writes user rows to the local Room database: Room takes the SQL from createQuery and calls bind
 * once per entity, filling the twenty placeholders in order. Nullable fields go through the three
 * private helpers, which bind SQL NULL for a missing value, while non-null fields are bound
 * directly. Booleans are stored as the integers 1 and 0.
 */
package app.pincard.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.steps.app.steps.v3.data.model.room.UserRoom

/**
 * Inserts [UserRoom] rows into `user_table`, in the column order UserRoomQuery reads them;
 * [mode] 0 replaces on conflict, any other value ignores the conflicting row.
 */
class UserDaoStatement(database: RoomDatabase, val mode: Int = 1) : EntityInsertionAdapter<UserRoom>(database) {
    /**
     * With mode 0 this yields "INSERT OR REPLACE INTO `user_table` (...)", so a conflicting
     * existing row is overwritten; the default 1 keeps the existing row and drops the new one.
     */
    override fun createQuery(): String =
        (if (mode == 0) "INSERT OR REPLACE" else "INSERT OR IGNORE") +
            " INTO `user_table` (`id`,`email`,`isNew`,`image`,`description`,`displayName`,`username`," +
            "`mapsCount`,`stepsCount`,`followersCount`,`followingsCount`,`firstName`,`lastName`,`userImageUri`," +
            "`nameSupplied`,`uploadedAvatar`,`isMapManager`,`userGeneralStatus`,`hasVerifiedNumber`," +
            "`doesFollowFriendsFromContacts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indices are 1-based and follow createQuery's column list: index 8 is mapsCount because it is
     * the eighth column named there.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: UserRoom) {
        statement.bindString(1, entity.id)
        bindText(statement, 2, entity.email)
        bindFlag(statement, 3, entity.isNew)
        bindText(statement, 4, entity.image)
        bindText(statement, 5, entity.description)
        bindText(statement, 6, entity.displayName)
        bindText(statement, 7, entity.username)
        bindCount(statement, 8, entity.mapsCount)
        bindCount(statement, 9, entity.stepsCount)
        bindCount(statement, 10, entity.followersCount)
        bindCount(statement, 11, entity.followingsCount)
        // firstName, lastName, uploadedAvatar and isMapManager skip the helpers, so these columns
        // never receive NULL.
        statement.bindString(12, entity.firstName)
        statement.bindString(13, entity.lastName)
        bindText(statement, 14, entity.userImageUri)
        bindFlag(statement, 15, entity.nameSupplied)
        statement.bindLong(16, if (entity.uploadedAvatar) 1L else 0L)
        statement.bindLong(17, if (entity.isMapManager) 1L else 0L)
        bindText(statement, 18, entity.userGeneralStatus)
        bindFlag(statement, 19, entity.hasVerifiedNumber)
        bindFlag(statement, 20, entity.doesFollowFriendsFromContacts)
    }

    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) =
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)

    /**
     * Int is widened to Long, since the statement binds integers only as Long.
     */
    private fun bindCount(statement: SupportSQLiteStatement, index: Int, value: Int?) =
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value.toLong())

    /**
     * A null flag stays NULL, distinct from false, which binds 0.
     */
    private fun bindFlag(statement: SupportSQLiteStatement, index: Int, value: Boolean?) =
        if (value == null) statement.bindNull(index) else statement.bindLong(index, if (value) 1L else 0L)
}
