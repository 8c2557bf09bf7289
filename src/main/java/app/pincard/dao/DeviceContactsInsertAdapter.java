/*
 * Writes DeviceContactsRoom objects into contacts_table as a Room EntityInsertionAdapter.
 * createQuery supplies the INSERT text, and bind fills its nine placeholders from one contact.
 * Mode 0 uses INSERT OR REPLACE, so a conflicting row is overwritten. Any other mode uses INSERT
 * OR IGNORE, which keeps the existing row and skips the new one. Both modes bind the same columns
 * in the same order.
 */
package app.pincard.dao;

import com.steps.app.steps.v3.data.model.room.DeviceContactsRoom;
import com.steps.app.steps.v3.data.room.AtlyDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeviceContactsInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed in the constructor; ContactsDao keeps the mode 0 instance as its insertAdapter.
     */
    public final int mode;
    /**
     * Gives bind access to the owner's cache, which turns the additionalNumbers list into a single
     * string column.
     */
    public final ContactsDao owner;

    public DeviceContactsInsertAdapter(ContactsDao owner, AtlyDatabase atlyDatabase, int mode) {
        super(atlyDatabase);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                // The column order here sets the bind positions, from id at 1 to isInvited at 9.
                return "INSERT OR REPLACE INTO `contacts_table` (`id`,`additionalNumbers`,`fullName`,`isAtAtly`,`userId`,`image`,`imageUri`,`isFollowing`,`isInvited`) VALUES (?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `contacts_table` (`id`,`additionalNumbers`,`fullName`,`isAtAtly`,`userId`,`image`,`imageUri`,`isFollowing`,`isInvited`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (mode) {
            case 0:
                DeviceContactsRoom deviceContactsRoom = (DeviceContactsRoom) obj;
                // The phone number fills the id column, which ContactsDao.getContactFlow later
                // matches against.
                statement.bindString(1, deviceContactsRoom.getPhoneNumber());
                // The additionalNumbers list goes through the owner's cache.encodeStrings and is
                // stored as one string.
                statement.bindString(2, this.owner.cache.encodeStrings(deviceContactsRoom.getAdditionalNumbers()));
                statement.bindString(3, deviceContactsRoom.getFullName());
                // Booleans are stored as 1 or 0 because SQLite has no boolean column type.
                statement.bindLong(4, deviceContactsRoom.isAtAtly() ? 1L : 0L);
                // Nullable columns are bound explicitly as NULL when the value is missing.
                if (deviceContactsRoom.getUserId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, deviceContactsRoom.getUserId());
                }
                if (deviceContactsRoom.getImage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, deviceContactsRoom.getImage());
                }
                if (deviceContactsRoom.getImageUri() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, deviceContactsRoom.getImageUri());
                }
                statement.bindLong(8, deviceContactsRoom.isFollowing() ? 1L : 0L);
                Boolean isInvited = deviceContactsRoom.isInvited();
                // isInvited has three states: null stays NULL, true becomes 1 and false becomes 0,
                // so a stored NULL can be read back as null.
                Integer valueOf = isInvited == null ? null : Integer.valueOf(isInvited.booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindLong(9, valueOf.intValue());
                    return;
                }
            // Binds exactly as mode 0 does; only the conflict rule in createQuery differs.
            default:
                DeviceContactsRoom deviceContactsRoom2 = (DeviceContactsRoom) obj;
                statement.bindString(1, deviceContactsRoom2.getPhoneNumber());
                statement.bindString(2, this.owner.cache.encodeStrings(deviceContactsRoom2.getAdditionalNumbers()));
                statement.bindString(3, deviceContactsRoom2.getFullName());
                statement.bindLong(4, deviceContactsRoom2.isAtAtly() ? 1L : 0L);
                if (deviceContactsRoom2.getUserId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, deviceContactsRoom2.getUserId());
                }
                if (deviceContactsRoom2.getImage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, deviceContactsRoom2.getImage());
                }
                if (deviceContactsRoom2.getImageUri() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, deviceContactsRoom2.getImageUri());
                }
                statement.bindLong(8, deviceContactsRoom2.isFollowing() ? 1L : 0L);
                Boolean isInvited2 = deviceContactsRoom2.isInvited();
                Integer valueOf2 = isInvited2 == null ? null : Integer.valueOf(isInvited2.booleanValue() ? 1 : 0);
                if (valueOf2 == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindLong(9, valueOf2.intValue());
                    return;
                }
        }
    }
}
