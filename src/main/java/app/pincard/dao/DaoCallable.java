/*
 * Bundles ten Room tasks into one Callable, so that a DAO can hand any of them to
 * CoroutinesRoom.execute. The int kind picks the branch and fixes which DAO the owner must be and
 * what the input holds. Every branch except kind 4 wraps a write in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a write that throws is rolled back. Kind 4
 * instead runs a query and maps at most its first row.
 */
package app.pincard.dao;

import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.steps.app.steps.v3.data.model.room.CategoriesRoom;
import com.steps.app.steps.v3.data.model.room.DeviceContactsRoom;
import com.steps.app.steps.v3.data.model.room.SearchRoom;
import com.steps.app.steps.v3.data.model.room.UserRoom;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one of several database tasks, chosen by {@code kind}.
 */
public final class DaoCallable implements Callable {
    /**
     * Selects the branch in call(): 0 to 9 are Room writes or reads. The owner and input must have
     * the types that branch casts to, or call() throws ClassCastException.
     */
    public final int kind;
    /**
     * Cast per branch: CategoriesDao for 0, ContactsDao for 1 and 2, PinCardDao for 3, PlaceDao
     * for 4 and 5, RecommendationDao for 6 and 7, MapDao for 8 and MapDaoProvider otherwise.
     */
    public final Object owner;
    /**
     * Per branch this holds a CategoriesRoom, a List of entities, a DeviceContactsRoom, a
     * SupportSQLiteQuery (kind 4), a List of String ids (kind 6), a SearchRoom or a UserRoom.
     */
    public Object input;

    public DaoCallable(int kind, Object owner, Object input) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                CategoriesDao categoriesDao = (CategoriesDao) this.owner;
                RoomDatabase roomDatabase = categoriesDao.database;
                // endTransaction in finally commits only if setTransactionSuccessful ran first, so
                // an exception from insert rolls the write back.
                roomDatabase.beginTransaction();
                try {
                    categoriesDao.insertAdapter.insert((CategoriesRoom) this.input);
                    roomDatabase.setTransactionSuccessful();
                    // Unit.INSTANCE is the value a suspending Kotlin write with no result expects
                    // back from the callable.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                ContactsDao contactsDao = (ContactsDao) this.owner;
                RoomDatabase roomDatabase2 = contactsDao.database;
                roomDatabase2.beginTransaction();
                try {
                    // The whole list is inserted in one transaction, so either every contact is
                    // written or none is.
                    contactsDao.insertAdapter.insert((List) this.input);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 2:
                ContactsDao contactsDao2 = (ContactsDao) this.owner;
                RoomDatabase roomDatabase3 = contactsDao2.database;
                roomDatabase3.beginTransaction();
                try {
                    contactsDao2.insertAdapter.insert((DeviceContactsRoom) this.input);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
            case 3:
                PinCardDao pinCardDao = (PinCardDao) this.owner;
                RoomDatabase roomDatabase4 = pinCardDao.database;
                roomDatabase4.beginTransaction();
                try {
                    pinCardDao.insertAdapter.insert((List) this.input);
                    roomDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase4.endTransaction();
                }
            case 4:
                PlaceDao placeDao = (PlaceDao) this.owner;
                // Runs outside any transaction; false means the cursor is not copied into memory
                // first, and null means the query gets no cancellation signal.
                Cursor cursor = DBUtil.query(placeDao.database, (SupportSQLiteQuery) this.input, false, null);
                try {
                    // Returns null when no row matches, and maps only the first row even if the
                    // query yields more.
                    return cursor.moveToFirst() ? PlaceDao.cursorToPlace(placeDao, cursor) : null;
                } finally {
                    // Closing in finally frees the cursor on both paths, including when
                    // cursorToPlace throws.
                    cursor.close();
                }
            case 5:
                PlaceDao placeDao2 = (PlaceDao) this.owner;
                RoomDatabase roomDatabase5 = placeDao2.database;
                roomDatabase5.beginTransaction();
                try {
                    placeDao2.insertAdapter.insert((List) this.input);
                    roomDatabase5.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase5.endTransaction();
                }
            case 6:
                // Builds one placeholder per id; for example, ids [a, b, c] give DELETE FROM
                // search_table WHERE searchId IN (?,?,?).
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM search_table WHERE searchId IN (");
                List list = (List) this.input;
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                RecommendationDao recommendationDao = (RecommendationDao) this.owner;
                // The statement is compiled and bound before the transaction begins; only
                // executeUpdateDelete runs inside it.
                SupportSQLiteStatement statement = recommendationDao.database.compileStatement(builder.toString());
                Iterator it = list.iterator();
                // Bind positions start at 1 and follow the list's iteration order, so they match
                // the placeholders from left to right.
                int i = 1;
                while (it.hasNext()) {
                    String str = (String) it.next();
                    statement.bindString(i, str);
                    i++;
                }
                RoomDatabase roomDatabase6 = recommendationDao.database;
                roomDatabase6.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase6.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase6.endTransaction();
                }
            case 7:
                RecommendationDao recommendationDao2 = (RecommendationDao) this.owner;
                RoomDatabase roomDatabase7 = recommendationDao2.database;
                roomDatabase7.beginTransaction();
                try {
                    recommendationDao2.recommendationAdapter.insert((SearchRoom) this.input);
                    roomDatabase7.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase7.endTransaction();
                }
            case 8:
                MapDao mapDao = (MapDao) this.owner;
                RoomDatabase roomDatabase8 = mapDao.database;
                roomDatabase8.beginTransaction();
                try {
                    mapDao.deleteAdapter.insert((List) this.input);
                    roomDatabase8.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase8.endTransaction();
                }
            // Reached for kind 9 and for any other value not listed above.
            default:
                MapDaoProvider mapDaoProvider = (MapDaoProvider) this.owner;
                RoomDatabase roomDatabase9 = mapDaoProvider.database;
                roomDatabase9.beginTransaction();
                try {
                    mapDaoProvider.insertAdapter.insert((UserRoom) this.input);
                    roomDatabase9.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase9.endTransaction();
                }
        }
    }
}
