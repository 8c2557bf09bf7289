package app.pincard.dao;

import com.steps.app.steps.v3.data.model.room.DeviceContactsRoom;
import com.steps.app.steps.v3.data.room.AtlyDatabase;

import java.util.List;

import androidx.room.CoroutinesRoom;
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
}
