package app.pincard.dao;

import android.os.CancellationSignal;

import com.steps.app.steps.v3.data.model.room.StMapRoom;
import com.steps.app.steps.v3.data.room.AtlyDatabase;

import java.util.ArrayList;

import app.steps.converter.RoomListConverters;
import kotlin.Unit;

public final class MapDao {
    public final Z3.v_2 database;
    public final MapRoomInsertAdapter deleteAdapter;
    public final MapRoomInsertAdapter insertAdapter;
    public final RoomListConverters mapCache;
    public final RoomListConverters userCache;

    public MapDao(AtlyDatabase atlyDatabase) {
        MapRoomInsertAdapter mapRoomInsertAdapter;
        this.userCache = new RoomListConverters(4);
        this.mapCache = new RoomListConverters(4);
        this.database = atlyDatabase;
        // Both adapters wrap the same database. The third argument sets their role: 0 for
        // insertAdapter and 1 for deleteAdapter.
        this.insertAdapter = new MapRoomInsertAdapter(this, atlyDatabase, 0);
        mapRoomInsertAdapter = new MapRoomInsertAdapter(this, atlyDatabase, 1);
        this.deleteAdapter = mapRoomInsertAdapter;
    }

    public final Object loadMapById(String string, Ee.a_2 continuation2) {
        // The statement declares one argument. Binding at index 1 fills the single placeholder,
        // because SQL arguments count from 1.
        Z3.w_2 roomStatementA = Z3.w_2.a(1, "SELECT * FROM map_table WHERE id = ?");
        roomStatementA.j(1, string);
        MapRoomCursorTask mapRoomCursorTask = new MapRoomCursorTask(this, roomStatementA, 2);
        return z5.i_2.r(this.database, new CancellationSignal(), mapRoomCursorTask, continuation2);
    }

    /**
     * When canAccess is true the map is inserted. When it is false the same map is passed to
     * deleteAdapter.
     */
    public final Object saveMap(StMapRoom stMapRoom, boolean canAccess, Ee.a_2 continuation2) {
        MapRoomWriteCallable mapRoomWriteCallable;
        if (canAccess) {
            mapRoomWriteCallable = new MapRoomWriteCallable(this, stMapRoom, 0);
            Object objS = z5.i_2.s(this.database, mapRoomWriteCallable, continuation2);
            // A suspended call hands back the suspension marker so the caller resumes later. A
            // completed call has its result dropped and Unit returned.
            if (objS == Fe.a_2.COROUTINE_SUSPENDED) {
                return objS;
            }
        } else {
            mapRoomWriteCallable = new MapRoomWriteCallable(this, stMapRoom, 1);
            Object objS2 = z5.i_2.s(this.database, mapRoomWriteCallable, continuation2);
            if (objS2 == Fe.a_2.COROUTINE_SUSPENDED) {
                return objS2;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object saveMaps(ArrayList arrayList, Ee.a_2 continuation2) {
        Object objS = z5.i_2.s(this.database, new DaoCallable(8, this, arrayList), continuation2);
        // Same rule as saveMap: only the suspension marker passes through, and any completed
        // result becomes Unit.
        return objS != Fe.a_2.COROUTINE_SUSPENDED ? Unit.INSTANCE : objS;
    }
}
