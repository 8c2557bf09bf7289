/*
 * Reads and writes rows of map_table through Room and returns the results through Kotlin
 * coroutines. Each suspending method builds either a bound RoomSQLiteQuery or a write callable. It
 * hands that to CoroutinesRoom.execute with the caller's continuation, so the method returns
 * either COROUTINE_SUSPENDED or the finished value. observeMapById returns a Flow instead. Writes
 * go through two MapRoomInsertAdapter instances, built in mode 0 and mode 1 on the same database;
 * saveMap picks one through MapRoomWriteCallable. Reads pass the bound query to MapRoomCursorTask,
 * whose mode sets how the cursor is read.
 */
package app.pincard.dao;

import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;

import com.steps.app.steps.v3.data.model.room.StMapRoom;
import com.steps.app.steps.v3.data.room.AtlyDatabase;

import java.util.ArrayList;
import java.util.List;

import app.steps.converter.RoomListConverters;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;

public final class MapDao {
    public final RoomDatabase database;
    /**
     * Built in mode 1; MapRoomWriteCallable kind 1 calls insert on it when saveMap gets canAccess
     * false.
     */
    public final MapRoomInsertAdapter deleteAdapter;
    /**
     * Built in mode 0; MapRoomWriteCallable kind 0 calls insert on it when saveMap gets canAccess
     * true.
     */
    public final MapRoomInsertAdapter insertAdapter;
    public final RoomListConverters mapCache;
    public final RoomListConverters userCache;

    /**
     * Both adapters get this DAO and the same database that every method here runs on.
     */
    public MapDao(AtlyDatabase atlyDatabase) {
        MapRoomInsertAdapter mapRoomInsertAdapter;
        this.userCache = new RoomListConverters(4);
        this.mapCache = new RoomListConverters(4);
        this.database = atlyDatabase;
        this.insertAdapter = new MapRoomInsertAdapter(this, atlyDatabase, 0);
        mapRoomInsertAdapter = new MapRoomInsertAdapter(this, atlyDatabase, 1);
        this.deleteAdapter = mapRoomInsertAdapter;
    }

    public final Object loadMapById(String string, Continuation<? super StMapRoom> continuation2) {
        // The second argument to acquire is the number of bind arguments, and it matches the
        // single placeholder bound on the next line.
        RoomSQLiteQuery roomStatementA = RoomSQLiteQuery.acquire("SELECT * FROM map_table WHERE id = ?", 1);
        roomStatementA.bindString(1, string);
        MapRoomCursorTask mapRoomCursorTask = new MapRoomCursorTask(this, roomStatementA, 2);
        // The read runs outside a transaction (false), and the CancellationSignal lets Room stop
        // the query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), mapRoomCursorTask, continuation2);
    }

    /**
     * Writes one map inside a transaction; canAccess true takes the insertAdapter path (kind 0),
     * and false takes the deleteAdapter path (kind 1).
     */
    public final Object saveMap(StMapRoom stMapRoom, boolean canAccess, Continuation<? super Unit> continuation2) {
        MapRoomWriteCallable mapRoomWriteCallable;
        if (canAccess) {
            mapRoomWriteCallable = new MapRoomWriteCallable(this, stMapRoom, 0);
            Object objS = CoroutinesRoom.execute(this.database, true, mapRoomWriteCallable, continuation2);
            // When the write suspends, the COROUTINE_SUSPENDED marker must be passed up unchanged
            // so the caller is resumed later; otherwise the method completes with Unit.
            if (objS == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objS;
            }
        } else {
            mapRoomWriteCallable = new MapRoomWriteCallable(this, stMapRoom, 1);
            Object objS2 = CoroutinesRoom.execute(this.database, true, mapRoomWriteCallable, continuation2);
            if (objS2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objS2;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The whole list goes to one DaoCallable in a single execute call marked as a transaction
     * (true), so the batch runs as one write job.
     */
    public final Object saveMaps(ArrayList arrayList, Continuation<? super Unit> continuation2) {
        Object objS = CoroutinesRoom.execute(this.database, true, new DaoCallable(8, this, arrayList), continuation2);
        // Follows the same rule as saveMap: the suspension marker passes through, and any finished
        // result is replaced by Unit.
        return objS != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objS;
    }

    /**
     * Emits the stored map, and again whenever map_table changes (MapRoomCursorTask mode 1).
     */
    public final Flow<StMapRoom> observeMapById(String id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM map_table WHERE id = ?", 1);
        statement.bindString(1, id);
        // The table-name array tells Room which table's invalidations make it re-run the query.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"map_table"}, new MapRoomCursorTask(this, statement, 1));
    }

    /**
     * Deleting an id that has no row changes nothing and still completes with Unit.
     */
    public final Object deleteMap(String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            // A new statement is compiled on each call and closed in the finally block, so nothing
            // is kept between deletes.
            SupportSQLiteStatement statement = this.database.compileStatement("DELETE FROM map_table WHERE id = ?");
            statement.bindString(1, id);
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back.
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
                statement.close();
            }
        }, continuation);
    }

    /**
     * The stored maps among the given ids, one placeholder per id (MapRoomCursorTask mode 0 reads
     * the list).
     */
    public final Object loadMapsByIds(List<String> ids, Continuation<? super List<StMapRoom>> continuation) {
        // Example: ids [a, b, c] builds SELECT * FROM map_table WHERE id IN (?,?,?) with three
        // bind arguments.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM map_table WHERE id IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        // The argument count must equal ids.size() so that every placeholder has a slot.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), ids.size());
        // Bind indexes start at 1. A duplicate id is bound twice, but each matching row is still
        // returned once, because IN matches a row at most once.
        int index = 1;
        for (String id : ids) {
            statement.bindString(index, id);
            index++;
        }
        // Runs outside a transaction and can be cancelled, the same way as loadMapById.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MapRoomCursorTask(this, statement, 0), continuation);
    }
}
