/*
 * Writes one PlaceRoom through a PlaceDao's adapters inside a database transaction, as a Callable
 * that returns Unit; mode 0 uses the DAO's insertAdapter and any other mode its replaceAdapter.
 */
package app.pincard.dao;

import androidx.room.RoomDatabase;

import com.steps.app.steps.v3.data.model.room.PlaceRoom;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PinCardWriteTask2 implements Callable {
    public final int mode;
    public final PlaceDao dao;
    public final PlaceRoom place;

    public PinCardWriteTask2(PlaceDao placeDao, PlaceRoom placeRoom, int i) {
        this.mode = i;
        this.dao = placeDao;
        this.place = placeRoom;
    }

    @Override
    public final Object call() {
        // setTransactionSuccessful runs only after the insert returns, so an exception from the
        // adapter skips it and endTransaction in finally rolls the write back.
        switch (mode) {
            case 0: {
                PlaceDao placeDao = this.dao;
                RoomDatabase database = placeDao.database;
                database.beginTransaction();
                try {
                    placeDao.insertAdapter.insert(place);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Every mode other than 0 lands here, so both 1 and any unexpected value use
            // replaceAdapter.
            default: {
                PlaceDao placeDao = this.dao;
                RoomDatabase database = placeDao.database;
                database.beginTransaction();
                try {
                    placeDao.replaceAdapter.insert(place);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
