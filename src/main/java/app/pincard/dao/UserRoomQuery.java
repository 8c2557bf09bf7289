/*
 * Reads one UserRoom from a prepared RoomSQLiteQuery, run as a Callable against the database held
 * by a MapDaoProvider. Both kinds map the same twenty columns the same way, and both return null
 * when the query yields no row. They differ only in who frees the statement. Kind 0 releases it at
 * the end of call, so the object serves a single call. Any other kind leaves the statement open
 * for later calls, and finalize releases it when kind is 1.
 */
package app.pincard.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.steps.app.steps.v3.data.model.room.UserRoom;

import java.util.concurrent.Callable;

public final class UserRoomQuery implements Callable {
    /**
     * 0 selects the read that releases the statement. Any other value selects the read that keeps
     * it, and only kind 1 is released in finalize.
     */
    public final int kind;
    public final MapDaoProvider dao;
    /**
     * Bound by the caller before construction; this class only runs it and, depending on kind,
     * releases it.
     */
    public final RoomSQLiteQuery statement;

    public UserRoomQuery(MapDaoProvider dao, RoomSQLiteQuery statement, int i) {
        this.kind = i;
        this.dao = dao;
        this.statement = statement;
    }

    // Kind 1 keeps its statement across calls and releases it only here.
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.statement.release();
                break;
            // Any kind other than 1 defers to Object's finalize and leaves its statement alone.
            default:
                super.finalize();
                break;
        }
    }

    /**
     * Returns a UserRoom built from the first row, or null when the cursor is empty; any further
     * rows are ignored.
     */
    @Override
    public final Object call() {
        Boolean bool;
        int iZ;
        boolean z;
        boolean z2;
        RoomSQLiteQuery roomStatement = this.statement;
        // Despite its name, this local ends up holding the doesFollowFriendsFromContacts value as
        // a Boolean, and it stays null when that column is NULL.
        Object userRoom = null;
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.dao.database;
                // Runs the bound query with no cancellation signal; the cursor it returns is
                // closed in the finally block.
                Cursor cursorF = DBUtil.query(roomDatabase, roomStatement, false, null);
                try {
                    // Each index is looked up by name, so the column order in the result does not
                    // matter. A missing column makes getColumnIndexOrThrow throw before any row is
                    // read.
                    int iZ2 = CursorUtil.getColumnIndexOrThrow(cursorF, "id");
                    int iZ3 = CursorUtil.getColumnIndexOrThrow(cursorF, "email");
                    int iZ4 = CursorUtil.getColumnIndexOrThrow(cursorF, "isNew");
                    int iZ5 = CursorUtil.getColumnIndexOrThrow(cursorF, "image");
                    int iZ6 = CursorUtil.getColumnIndexOrThrow(cursorF, "description");
                    int iZ7 = CursorUtil.getColumnIndexOrThrow(cursorF, "displayName");
                    int iZ8 = CursorUtil.getColumnIndexOrThrow(cursorF, "username");
                    int iZ9 = CursorUtil.getColumnIndexOrThrow(cursorF, "mapsCount");
                    int iZ10 = CursorUtil.getColumnIndexOrThrow(cursorF, "stepsCount");
                    int iZ11 = CursorUtil.getColumnIndexOrThrow(cursorF, "followersCount");
                    int iZ12 = CursorUtil.getColumnIndexOrThrow(cursorF, "followingsCount");
                    int iZ13 = CursorUtil.getColumnIndexOrThrow(cursorF, "firstName");
                    int iZ14 = CursorUtil.getColumnIndexOrThrow(cursorF, "lastName");
                    int iZ15 = CursorUtil.getColumnIndexOrThrow(cursorF, "userImageUri");
                    int iZ16 = CursorUtil.getColumnIndexOrThrow(cursorF, "nameSupplied");
                    int iZ17 = CursorUtil.getColumnIndexOrThrow(cursorF, "uploadedAvatar");
                    int iZ18 = CursorUtil.getColumnIndexOrThrow(cursorF, "isMapManager");
                    int iZ19 = CursorUtil.getColumnIndexOrThrow(cursorF, "userGeneralStatus");
                    int iZ20 = CursorUtil.getColumnIndexOrThrow(cursorF, "hasVerifiedNumber");
                    int iZ21 = CursorUtil.getColumnIndexOrThrow(cursorF, "doesFollowFriendsFromContacts");
                    // Only the first row is used; an empty result skips this block and reaches
                    // return null after the finally block.
                    if (cursorF.moveToFirst()) {
                        // id is read without an isNull check, and so are firstName and lastName
                        // below.
                        String string = cursorF.getString(iZ2);
                        // Nullable columns are checked with isNull first, so a SQL NULL becomes
                        // Java null rather than a default such as 0.
                        String string2 = cursorF.isNull(iZ3) ? null : cursorF.getString(iZ3);
                        Integer numValueOf = cursorF.isNull(iZ4) ? null : Integer.valueOf(cursorF.getInt(iZ4));
                        // Booleans are stored as integers: NULL stays null, 0 gives false, and any
                        // other value gives true, so both 1 and 2 read as true.
                        Boolean boolValueOf = numValueOf == null ? null : Boolean.valueOf(numValueOf.intValue() != 0);
                        String string3 = cursorF.isNull(iZ5) ? null : cursorF.getString(iZ5);
                        String string4 = cursorF.isNull(iZ6) ? null : cursorF.getString(iZ6);
                        String string5 = cursorF.isNull(iZ7) ? null : cursorF.getString(iZ7);
                        String string6 = cursorF.isNull(iZ8) ? null : cursorF.getString(iZ8);
                        Integer numValueOf2 = cursorF.isNull(iZ9) ? null : Integer.valueOf(cursorF.getInt(iZ9));
                        Integer numValueOf3 = cursorF.isNull(iZ10) ? null : Integer.valueOf(cursorF.getInt(iZ10));
                        Integer numValueOf4 = cursorF.isNull(iZ11) ? null : Integer.valueOf(cursorF.getInt(iZ11));
                        Integer numValueOf5 = cursorF.isNull(iZ12) ? null : Integer.valueOf(cursorF.getInt(iZ12));
                        String string7 = cursorF.getString(iZ13);
                        String string8 = cursorF.getString(iZ14);
                        String string9 = cursorF.isNull(iZ15) ? null : cursorF.getString(iZ15);
                        Integer numValueOf6 = cursorF.isNull(iZ16) ? null : Integer.valueOf(cursorF.getInt(iZ16));
                        Boolean boolValueOf2 = numValueOf6 == null ? null : Boolean.valueOf(numValueOf6.intValue() != 0);
                        // uploadedAvatar and isMapManager are read as primitives with no null
                        // check, so they never reach UserRoom as null.
                        if (cursorF.getInt(iZ17) != 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (cursorF.getInt(iZ18) != 0) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                        String string10 = cursorF.isNull(iZ19) ? null : cursorF.getString(iZ19);
                        Integer numValueOf7 = cursorF.isNull(iZ20) ? null : Integer.valueOf(cursorF.getInt(iZ20));
                        if (numValueOf7 == null) {
                            bool = null;
                        } else {
                            bool = Boolean.valueOf(numValueOf7.intValue() != 0);
                        }
                        // The same null, 0 or nonzero mapping applies, with the result kept in the
                        // Object local and cast back to Boolean in the constructor call.
                        Integer numValueOf8 = cursorF.isNull(iZ21) ? null : Integer.valueOf(cursorF.getInt(iZ21));
                        if (numValueOf8 != null) {
                            userRoom = Boolean.valueOf(numValueOf8.intValue() != 0);
                        }
                        // The arguments follow the column lookups above in the same order. The
                        // constructor is positional, so a change to the column list must move the
                        // matching argument too.
                        return new UserRoom(string, string2, boolValueOf, string3, string4, string5, string6, numValueOf2, numValueOf3, numValueOf4, numValueOf5, string7, string8, string9, boolValueOf2, z, z2, string10, bool, (Boolean) userRoom);
                    }
                } finally {
                    // The cursor is closed even when reading or building the UserRoom throws.
                    cursorF.close();
                    // After release the statement can no longer be counted on, so a kind 0
                    // instance serves a single call.
                    roomStatement.release();
                }
                // Reached only when moveToFirst found no row.
                return null;
            // Uses the same column mapping as kind 0; only the finally block differs, because it
            // leaves the statement unreleased.
            default:
                RoomDatabase roomDatabase2 = this.dao.database;
                Cursor cursorF2 = DBUtil.query(roomDatabase2, roomStatement, false, null);
                try {
                    int iZ3 = CursorUtil.getColumnIndexOrThrow(cursorF2, "id");
                    int iZ5 = CursorUtil.getColumnIndexOrThrow(cursorF2, "email");
                    int iZ6 = CursorUtil.getColumnIndexOrThrow(cursorF2, "isNew");
                    int iZ7 = CursorUtil.getColumnIndexOrThrow(cursorF2, "image");
                    int iZ8 = CursorUtil.getColumnIndexOrThrow(cursorF2, "description");
                    int iZ9 = CursorUtil.getColumnIndexOrThrow(cursorF2, "displayName");
                    int iZ10 = CursorUtil.getColumnIndexOrThrow(cursorF2, "username");
                    int iZ11 = CursorUtil.getColumnIndexOrThrow(cursorF2, "mapsCount");
                    int iZ12 = CursorUtil.getColumnIndexOrThrow(cursorF2, "stepsCount");
                    iZ = CursorUtil.getColumnIndexOrThrow(cursorF2, "followersCount");
                    int iZ14 = CursorUtil.getColumnIndexOrThrow(cursorF2, "followingsCount");
                    int iZ15 = CursorUtil.getColumnIndexOrThrow(cursorF2, "firstName");
                    int iZ16 = CursorUtil.getColumnIndexOrThrow(cursorF2, "lastName");
                    int iZ17 = CursorUtil.getColumnIndexOrThrow(cursorF2, "userImageUri");
                    int iZ18 = CursorUtil.getColumnIndexOrThrow(cursorF2, "nameSupplied");
                    int iZ19 = CursorUtil.getColumnIndexOrThrow(cursorF2, "uploadedAvatar");
                    int iZ20 = CursorUtil.getColumnIndexOrThrow(cursorF2, "isMapManager");
                    int iZ21 = CursorUtil.getColumnIndexOrThrow(cursorF2, "userGeneralStatus");
                    int iZ22 = CursorUtil.getColumnIndexOrThrow(cursorF2, "hasVerifiedNumber");
                    int iZ23 = CursorUtil.getColumnIndexOrThrow(cursorF2, "doesFollowFriendsFromContacts");
                    if (cursorF2.moveToFirst()) {
                        String strF = cursorF2.getString(iZ3);
                        // num starts null and gets a value only when doesFollowFriendsFromContacts
                        // is not NULL; the null, 0 or nonzero mapping then follows.
                        Integer num = null;
                        String strF2 = cursorF2.isNull(iZ5) ? null : cursorF2.getString(iZ5);
                        Integer numValueOf9 = cursorF2.isNull(iZ6) ? null : Integer.valueOf(cursorF2.getInt(iZ6));
                        Boolean boolValueOf3 = numValueOf9 == null ? null : Boolean.valueOf(numValueOf9.intValue() != 0);
                        String strF3 = cursorF2.isNull(iZ7) ? null : cursorF2.getString(iZ7);
                        String strF4 = cursorF2.isNull(iZ8) ? null : cursorF2.getString(iZ8);
                        String strF5 = cursorF2.isNull(iZ9) ? null : cursorF2.getString(iZ9);
                        String strF6 = cursorF2.isNull(iZ10) ? null : cursorF2.getString(iZ10);
                        Integer numValueOf10 = cursorF2.isNull(iZ11) ? null : Integer.valueOf(cursorF2.getInt(iZ11));
                        Integer numValueOf11 = cursorF2.isNull(iZ12) ? null : Integer.valueOf(cursorF2.getInt(iZ12));
                        Integer numValueOf12 = cursorF2.isNull(iZ) ? null : Integer.valueOf(cursorF2.getInt(iZ));
                        Integer numValueOf13 = cursorF2.isNull(iZ14) ? null : Integer.valueOf(cursorF2.getInt(iZ14));
                        String strF7 = cursorF2.getString(iZ15);
                        String strF8 = cursorF2.getString(iZ16);
                        String strF9 = cursorF2.isNull(iZ17) ? null : cursorF2.getString(iZ17);
                        Integer numValueOf14 = cursorF2.isNull(iZ18) ? null : Integer.valueOf(cursorF2.getInt(iZ18));
                        Boolean boolValueOf4 = numValueOf14 == null ? null : Boolean.valueOf(numValueOf14.intValue() != 0);
                        // Nonzero means true, the same as in kind 0, and there is no null check
                        // here either.
                        boolean z3 = cursorF2.getInt(iZ19) != 0;
                        boolean z4 = cursorF2.getInt(iZ20) != 0;
                        String strF10 = cursorF2.isNull(iZ21) ? null : cursorF2.getString(iZ21);
                        Integer numValueOf15 = cursorF2.isNull(iZ22) ? null : Integer.valueOf(cursorF2.getInt(iZ22));
                        Boolean boolValueOf5 = numValueOf15 == null ? null : Boolean.valueOf(numValueOf15.intValue() != 0);
                        if (!cursorF2.isNull(iZ23)) {
                            num = Integer.valueOf(cursorF2.getInt(iZ23));
                        }
                        if (num != null) {
                            userRoom = Boolean.valueOf(num.intValue() != 0);
                        }
                        // Uses the same positional argument order as the kind 0 constructor call.
                        return new UserRoom(strF, strF2, boolValueOf3, strF3, strF4, strF5, strF6, numValueOf10, numValueOf11, numValueOf12, numValueOf13, strF7, strF8, strF9, boolValueOf4, z3, z4, strF10, boolValueOf5, (Boolean) userRoom);
                    }
                } finally {
                    // Only the cursor is closed; the statement stays bound for later calls and,
                    // for kind 1, is released in finalize.
                    cursorF2.close();
                }
                return null;
        }
    }
}
