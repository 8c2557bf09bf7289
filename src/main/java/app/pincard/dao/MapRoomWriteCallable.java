/*
 * Writes a single StMapRoom inside a database transaction and picks the adapter by kind. Kind 0
 * uses the DAO's insertAdapter, and any other value uses its deleteAdapter; both paths call
 * insert.
 */
package app.pincard.dao;

import androidx.room.RoomDatabase;
import com.steps.app.steps.v3.data.model.room.StMapRoom;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MapRoomWriteCallable implements Callable {
    /**
     * Set by MapDao.saveMap: 0 when canAccess is true, 1 otherwise.
     */
    public final int kind;
    public final MapDao dao;
    public final StMapRoom value;

    public MapRoomWriteCallable(MapDao mapDao, StMapRoom stMapRoom, int i) {
        this.kind = i;
        this.dao = mapDao;
        this.value = stMapRoom;
    }

    @Override
    public final Object call() {
        MapDao mapDao = this.dao;
        StMapRoom stMapRoom = this.value;
        RoomDatabase roomDatabase = mapDao.database;
        switch (this.kind) {
            case 0:
                // setTransactionSuccessful runs only after insert returns, so an exception leaves
                // the transaction unmarked and endTransaction rolls it back.
                roomDatabase.beginTransaction();
                try {
                    mapDao.insertAdapter.insert(stMapRoom);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                roomDatabase.beginTransaction();
                try {
                    mapDao.deleteAdapter.insert(stMapRoom);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
        }
    }
}
