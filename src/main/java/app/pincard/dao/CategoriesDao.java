/*
 * Reads and writes rows of categories_table through Room. Each read builds a RoomSQLiteQuery,
 * binds its arguments and hands a CategoriesQueryCallable to CoroutinesRoom.execute, which
 * suspends the calling coroutine until the result is ready. Inserts go through AtlyQueries with
 * this DAO as owner, and deletes run a CategoriesDeleteCallable. The database and insertAdapter
 * fields are set in the constructor, before any helper reads them.
 */
package app.pincard.dao;

import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import app.steps.converter.RoomListConverters;

import com.steps.app.steps.v3.data.model.room.CategoriesRoom;
import com.steps.app.steps.v3.data.room.AtlyDatabase;

public final class CategoriesDao {
    /**
     * The mode 0 adapter; DaoCallable kind 0 inserts a single category through it inside a
     * transaction.
     */
    public final CategoriesInsertAdapter insertAdapter;
    public final RoomListConverters cache = new RoomListConverters(4);
    public final RoomDatabase database;

    public CategoriesDao(AtlyDatabase atlyDatabase) {
        this.database = atlyDatabase;
        this.insertAdapter = new CategoriesInsertAdapter(this, atlyDatabase, 0);
        // A second adapter is created but not kept.
        new CategoriesInsertAdapter(this, atlyDatabase, 1);
    }

    public final Object findCategory(String str, Continuation<? super CategoriesRoom> continuation2) {
        // The argument count of 1 matches the single ? placeholder, which bindString fills at
        // position 1, since positions start at 1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM categories_table WHERE id = ?", 1);
        statement.bindString(1, str);
        // inTransaction is false because this only reads; the CancellationSignal lets Room cancel
        // the query when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CategoriesQueryCallable(this, statement, 3), continuation2);
    }

    /**
     * The categories shown on the home screen, in their home screen order (CategoriesQueryCallable
     * type 0 reads the list).
     */
    public final Object findHomeScreenCategories(Continuation<? super List<CategoriesRoom>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM categories_table WHERE displayOnHomeScreen = 1 ORDER BY homeScreenPriority", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CategoriesQueryCallable(this, statement, 0), continuation);
    }

    public final Object insertCategory(CategoriesRoom room, Continuation<? super Unit> continuation) {
        return AtlyQueries.INSTANCE.insertCategory(this, room, continuation);
    }

    public final Object insertCategories(List<CategoriesRoom> rooms, Continuation<? super Unit> continuation) {
        // Copies the list, so changes the caller makes to it after this call do not reach the
        // insert.
        return AtlyQueries.INSTANCE.insertCategories(this, new ArrayList<>(rooms), continuation);
    }

    public final Object getAllCategories(Continuation<? super List<CategoriesRoom>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM categories_table", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new CategoriesQueryCallable(this, statement, 4), continuation);
    }

    public final Object deleteCategoriesByIds(List<String> ids, Continuation<? super Unit> continuation) {
        // Runs with inTransaction true, so all the ids are deleted in one transaction; like
        // insertCategories, it passes a copy of the list.
        return CoroutinesRoom.execute(this.database, true, new CategoriesDeleteCallable(this, new ArrayList<>(ids), 0), continuation);
    }
}
