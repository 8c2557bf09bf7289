/*
 * Maps rows of contacts_table back into DeviceContactsRoom objects for ContactsDao, running the
 * statement it was given. Kind 1 returns every row as a list. Every other kind returns the first
 * row, or null when no row matches. Kinds 0 and 1 release the statement after one run, so such an
 * instance serves a single call. Kind 2 keeps its statement so that a Flow can rerun the same
 * bound query on each table change, and finalize releases it.
 */
package app.pincard.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.steps.app.steps.v3.data.model.room.DeviceContactsRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import androidx.room.util.DBUtil;

public final class DeviceContactsQuery implements Callable {
    /**
     * 0 reads one row and then releases the statement, 1 reads the full list and then releases it,
     * and 2 (or any other value) reads one row and keeps the statement.
     */
    public final int kind;
    public final ContactsDao owner;
    public final RoomSQLiteQuery statement;

    public DeviceContactsQuery(ContactsDao contactsDao, RoomSQLiteQuery roomStatement, int kind) {
        this.kind = kind;
        this.owner = contactsDao;
        this.statement = roomStatement;
    }

    @Override
    public Object call() {
        RoomSQLiteQuery roomStatement = this.statement;
        ContactsDao contactsDao = this.owner;
        switch (this.kind) {
            case 0: {
                // false means Room does not copy the cursor into memory first; null means no
                // cancellation signal reaches the query itself.
                Cursor cursor = DBUtil.query(contactsDao.database, roomStatement, false, null);
                try {
                    // Columns are looked up by name, so the mapping does not depend on their order
                    // in SELECT *; getColumnIndexOrThrow throws IllegalArgumentException if a
                    // column is missing.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int numbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additionalNumbers");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
                    int atAtlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAtAtly");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int imageUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUri");
                    int followingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowing");
                    int invitedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInvited");
                    DeviceContactsRoom deviceContactsRoom = null;
                    // Only the first row is read; when nothing matches, the result stays null.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        // Reverses the encodeStrings step that the insert adapter applied through
                        // the same owner's cache.
                        List additionalNumbers = contactsDao.cache.decodeStrings(cursor.getString(numbersIndex));
                        String fullName = cursor.getString(nameIndex);
                        // Any non-zero integer reads as true, so the adapter's 1 gives true and
                        // its 0 gives false.
                        boolean isAtAtly = cursor.getInt(atAtlyIndex) != 0;
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        String imageUri = cursor.isNull(imageUriIndex) ? null : cursor.getString(imageUriIndex);
                        boolean isFollowing = cursor.getInt(followingIndex) != 0;
                        Integer invitedValue;
                        // A NULL isInvited becomes null rather than false, which keeps the three
                        // states the adapter wrote.
                        if (cursor.isNull(invitedIndex)) {
                            invitedValue = null;
                        } else {
                            invitedValue = Integer.valueOf(cursor.getInt(invitedIndex));
                        }
                        Boolean isInvited;
                        if (invitedValue == null) {
                            isInvited = null;
                        } else {
                            isInvited = Boolean.valueOf(invitedValue.intValue() != 0);
                        }
                        deviceContactsRoom = new DeviceContactsRoom(id, additionalNumbers, fullName, isAtAtly, userId, image, imageUri, isFollowing, isInvited);
                    }
                    return deviceContactsRoom;
                } finally {
                    // The cursor is closed and the statement released even if mapping throws; once
                    // released, the statement goes back to Room's pool and this object must not
                    // use it again.
                    cursor.close();
                    roomStatement.release();
                }
            }
            case 1: {
                Cursor cursor = DBUtil.query(contactsDao.database, roomStatement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int numbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additionalNumbers");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
                    int atAtlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAtAtly");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int imageUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUri");
                    int followingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowing");
                    int invitedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInvited");
                    // Sized from the row count so the list does not grow while rows are added; an
                    // empty table gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // Starting before the first row, moveToNext visits every row in cursor order,
                    // and its first call lands on row 0.
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        List additionalNumbers = contactsDao.cache.decodeStrings(cursor.getString(numbersIndex));
                        String fullName = cursor.getString(nameIndex);
                        boolean isAtAtly = cursor.getInt(atAtlyIndex) != 0;
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        String imageUri = cursor.isNull(imageUriIndex) ? null : cursor.getString(imageUriIndex);
                        boolean isFollowing = cursor.getInt(followingIndex) != 0;
                        Boolean isInvited;
                        if (cursor.isNull(invitedIndex)) {
                            isInvited = null;
                        } else {
                            // The same three-state read as kind 0, done without the Integer step.
                            isInvited = Boolean.valueOf(cursor.getInt(invitedIndex) != 0);
                        }
                        arrayList.add(new DeviceContactsRoom(id, additionalNumbers, fullName, isAtAtly, userId, image, imageUri, isFollowing, isInvited));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    roomStatement.release();
                }
            }
            // getContactFlow uses this branch with kind 2; the mapping is the same as kind 0's.
            default: {
                Cursor cursor = DBUtil.query(contactsDao.database, roomStatement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int numbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additionalNumbers");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullName");
                    int atAtlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAtAtly");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int imageUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUri");
                    int followingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowing");
                    int invitedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInvited");
                    DeviceContactsRoom deviceContactsRoom = null;
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        List additionalNumbers = contactsDao.cache.decodeStrings(cursor.getString(numbersIndex));
                        String fullName = cursor.getString(nameIndex);
                        boolean isAtAtly = cursor.getInt(atAtlyIndex) != 0;
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        String imageUri = cursor.isNull(imageUriIndex) ? null : cursor.getString(imageUriIndex);
                        boolean isFollowing = cursor.getInt(followingIndex) != 0;
                        Integer invitedValue;
                        if (cursor.isNull(invitedIndex)) {
                            invitedValue = null;
                        } else {
                            invitedValue = Integer.valueOf(cursor.getInt(invitedIndex));
                        }
                        Boolean isInvited;
                        if (invitedValue == null) {
                            isInvited = null;
                        } else {
                            isInvited = Boolean.valueOf(invitedValue.intValue() != 0);
                        }
                        deviceContactsRoom = new DeviceContactsRoom(id, additionalNumbers, fullName, isAtAtly, userId, image, imageUri, isFollowing, isInvited);
                    }
                    return deviceContactsRoom;
                } finally {
                    // Only the cursor is closed; the statement stays bound, so the flow's next
                    // rerun queries the same phone number.
                    cursor.close();
                }
            }
        }
    }

    // Kind 2 does not release its statement after a query; it is released here.
    @Override
    public void finalize() throws Throwable {
        int i = this.kind;
        RoomSQLiteQuery roomStatement = this.statement;
        switch (i) {
            // Only kind 2 releases here, because kinds 0 and 1 already release at the end of
            // call().
            case 2:
                roomStatement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
