package app.pincard.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import queries.RoomSqlQuery;

import sqlquery.SqlQuery;

import app.image.DbUtil;

/**
 * Reads at most one PinCardDao row. Both kinds run the same query and mapping.
 */
public final class SingleRowQuery implements Callable {
    public final int kind;
    public final PinCardDao owner;
    public final SqlQuery query;

    public SingleRowQuery(PinCardDao pinCardDao, RoomSqlQuery roomSqlQuery, int i) {
        this.kind = i;
        this.owner = pinCardDao;
        this.query = roomSqlQuery;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                PinCardDao pinCardDao = this.owner;
                Cursor cursor = DbUtil.query(pinCardDao.database, this.query, false);
                try {
                    // Only the first row is mapped, and an empty result returns null. The cursor
                    // closes on every path.
                    if (cursor.moveToFirst()) {
                        return PinCardDao.fromCursor(pinCardDao, cursor);
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            default:
                PinCardDao pinCardDao2 = this.owner;
                Cursor cursor2 = DbUtil.query(pinCardDao2.database, this.query, false);
                try {
                    if (cursor2.moveToFirst()) {
                        return PinCardDao.fromCursor(pinCardDao2, cursor2);
                    }
                    return null;
                } finally {
                    cursor2.close();
                }
        }
    }
}
