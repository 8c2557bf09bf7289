/*
 * Runs one insert of a PinCardRoom inside a database transaction, using the DAO's insertAdapter
 * when kind is 0 and its replaceAdapter for any other kind.
 */
package app.pincard.dao;

import com.steps.app.steps.v3.data.model.room.PinCardRoom;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PinCardWriteTask implements Callable<Unit> {
    public final int kind;
    public final PinCardDao dao;
    public final PinCardRoom pinCard;

    public PinCardWriteTask(PinCardDao pinCardDao, PinCardRoom pinCardRoom, int i) {
        this.kind = i;
        this.dao = pinCardDao;
        this.pinCard = pinCardRoom;
    }

    @Override
    public final Unit call() {
                         switch (this.kind){
                                     case 0:
                                           // The write is committed only if
                                           // setTransactionSuccessful is reached; an exception
                                           // from insert skips it, so endTransaction rolls the
                                           // insert back and the exception propagates out of call.
                                           this.dao.database.beginTransaction();
                       try {
                             this.dao.insertAdapter.insert(this.pinCard);
                       this.dao.database.setTransactionSuccessful();
                       return Unit.INSTANCE;
                } finally {
                             this.dao.database.endTransaction();
                }
                                     default:
                                           // Same transaction pattern as above, with the other
                                           // adapter.
                                           this.dao.database.beginTransaction();
                       try {
                             this.dao.replaceAdapter.insert(this.pinCard);
                       this.dao.database.setTransactionSuccessful();
                       return Unit.INSTANCE;
                } finally {
                             this.dao.database.endTransaction();
                }
                 }
            }
}
