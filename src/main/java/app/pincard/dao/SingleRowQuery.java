/*
 * Runs a SupportSQLiteQuery against the PinCardDao's database and maps the first row with
 * PinCardDao.cursorToPinCard. It returns null when the query yields no row. Both kinds do the same
 * work, and the query is not released here.
 */
package app.pincard.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteQuery;


import androidx.room.util.DBUtil;

public final class SingleRowQuery implements Callable {
    public final int kind;
    public final PinCardDao owner;
    public final SupportSQLiteQuery query;

    public SingleRowQuery(PinCardDao pinCardDao, SupportSQLiteQuery roomSqlQuery, int i) {
        this.kind = i;
        this.owner = pinCardDao;
        this.query = roomSqlQuery;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                PinCardDao pinCardDao = this.owner;
                // false skips copying the cursor into memory; the cursor is closed in finally on
                // every path, including when cursorToPinCard throws.
                Cursor cursor = DBUtil.query(pinCardDao.database, this.query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        return PinCardDao.cursorToPinCard(pinCardDao, cursor);
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            default:
                PinCardDao pinCardDao2 = this.owner;
                Cursor cursor2 = DBUtil.query(pinCardDao2.database, this.query, false, null);
                try {
                    if (cursor2.moveToFirst()) {
                        return PinCardDao.cursorToPinCard(pinCardDao2, cursor2);
                    }
                    return null;
                } finally {
                    cursor2.close();
                }
        }
    }
}
