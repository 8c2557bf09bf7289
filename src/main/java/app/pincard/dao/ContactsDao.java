package app.pincard.dao;

import com.steps.app.steps.v3.data.model.room.DeviceContactsRoom;
import com.steps.app.steps.v3.data.room.AtlyDatabase;

import java.util.List;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;

import app.steps.converter.RoomListConverters;

public final class ContactsDao {
    /**
     * This is the mode 0 adapter, so inserts through it replace conflicting rows rather than
     * skipping them.
     */
    public final DeviceContactsInsertAdapter insertAdapter;
    public final RoomListConverters cache = new RoomListConverters(4);
    public final RoomDatabase database;

    public ContactsDao(AtlyDatabase atlyDatabase) {
        this.database = atlyDatabase;
        this.insertAdapter = new DeviceContactsInsertAdapter(this, atlyDatabase, 0);
        // A second adapter is created but not kept.
        new DeviceContactsInsertAdapter(this, atlyDatabase, 1);
    }

    /**
     * Inserts every contact in one transaction through the mode 0 adapter (DaoCallable kind 1).
     */
    public final Object saveContacts(List contacts, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoCallable(1, this, contacts), continuation);
    }

    public final Object insertDeviceContact(DeviceContactsRoom room, Continuation<? super Unit> continuation) {
        return AtlyQueries.INSTANCE.insertDeviceContact(this, room, continuation);
    }

    /**
     * Every stored device contact (DeviceContactsQuery kind 1 reads the list).
     */
    public final Object getDeviceContacts(Continuation<? super List<DeviceContactsRoom>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts_table", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DeviceContactsQuery(this, statement, 1), continuation);
    }

    /**
     * The stored contact of one phone number, emitted again on each change of the table (kind 2
     * keeps its statement for the flow's life). Emits null while no contact has that number.
     */
    public final Flow<DeviceContactsRoom> getContactFlow(String phoneNumber) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts_table WHERE id = ?", 1);
        statement.bindString(1, phoneNumber);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"contacts_table"}, new DeviceContactsQuery(this, statement, 2));
    }
}
