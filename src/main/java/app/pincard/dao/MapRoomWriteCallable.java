package app.pincard.dao;

import com.steps.app.steps.v3.data.model.room.StMapRoom;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one StMapRoom through the DAO. Kind 0 uses insertAdapter and any other kind uses
 * deleteAdapter, each wrapped in the database's c(), q() and l() calls.
 */
public final class MapRoomWriteCallable implements Callable {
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
        Z3.v_2 roomDatabase = mapDao.database;
        switch (this.kind) {
            case 0:
                roomDatabase.c();
                try {
                    mapDao.insertAdapter.q(stMapRoom);
                    roomDatabase.q();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.l();
                }
            default:
                roomDatabase.c();
                try {
                    mapDao.deleteAdapter.q(stMapRoom);
                    roomDatabase.q();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.l();
                }
        }
    }
}
