/*
 * Runs one categories_table write inside a Room transaction, chosen by type: type 0 deletes the
 * rows whose id is in ids, and any other type hands ids to the dao's insertAdapter. Both paths
 * return Unit.INSTANCE, which suits callers that expect a Kotlin Unit result.
 */
package app.pincard.dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class CategoriesDeleteCallable implements Callable {
    public final int type;
    public final CategoriesDao dao;
    public final List ids;

    public CategoriesDeleteCallable(CategoriesDao dao, ArrayList ids, int type) {
        this.type = type;
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                // For three ids the text becomes DELETE FROM categories_table WHERE id IN (?,?,?);
                // the placeholder count and the bound values come from the same list, so the two
                // always agree.
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM categories_table WHERE id IN (");
                List list = this.ids;
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                SupportSQLiteStatement statement = this.dao.database.compileStatement(builder.toString());
                Iterator iterator = list.iterator();
                int index = 1;
                while (iterator.hasNext()) {
                    // SQLite bind indexes start at 1, which is why index starts there; each
                    // element must be a String or this cast throws.
                    statement.bindString(index, (String) iterator.next());
                    index++;
                }
                RoomDatabase roomDatabase = this.dao.database;
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } finally {
                    // endTransaction runs even on failure, and without the earlier
                    // setTransactionSuccessful call the delete is rolled back.
                    roomDatabase.endTransaction();
                }
            default:
                CategoriesDao categoriesDao = this.dao;
                RoomDatabase database = categoriesDao.database;
                database.beginTransaction();
                try {
                    categoriesDao.insertAdapter.insert(this.ids);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
        }
    }
}
