package app.pincard.dao;

import android.os.CancellationSignal;

import coroutine.Continuation2;

import roomdb.BaseDatabase;

import roomdb.RoomStatement;

import helper.RoomHelper;

import app.steps.converter.RoomListConverters;

import com.steps.app.steps.v3.data.room.AtlyDatabase;

public final class CategoriesDao {
    public final CategoriesInsertAdapter insertAdapter;
    public final RoomListConverters cache = new RoomListConverters(4);
    public final BaseDatabase database;

    public CategoriesDao(AtlyDatabase atlyDatabase) {
        this.database = atlyDatabase;
        this.insertAdapter = new CategoriesInsertAdapter(this, atlyDatabase, 0);
        // A second adapter is created but not kept.
        new CategoriesInsertAdapter(this, atlyDatabase, 1);
    }

    public final Object findCategory(String str, Continuation2 continuation2) {
        // The argument count 1 matches the single placeholder that the id is bound to.
        RoomStatement statement = RoomStatement.acquire(1, "SELECT * FROM categories_table WHERE id = ?");
        statement.bindString(1, str);
        // Runs the lookup with a fresh CancellationSignal and continuation2, and returns whatever
        // RoomHelper.execute returns.
        return RoomHelper.execute(this.database, new CancellationSignal(), new CategoriesQueryCallable(this, statement, 3), continuation2);
    }
}
