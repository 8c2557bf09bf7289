package app.pincard.dao;

import androidx.room.RoomDatabase;

import com.steps.app.steps.v3.data.room.AtlyDatabase;

import app.steps.converter.RoomListConverters;

/**
 * Room access for recommendations. It keeps three converter instances and only the mode-0 adapter.
 */
public final class RecommendationDao {

    public final RoomListConverters listConverter = new RoomListConverters(4);
    public final RoomListConverters mapsConverter = new RoomListConverters(4);
    public final RoomListConverters itemConverter = new RoomListConverters(4);
    public final RoomDatabase database;
    public final SearchRoomInsertAdapter recommendationAdapter;

    public RecommendationDao(AtlyDatabase db) {
        database = db;
        recommendationAdapter = new SearchRoomInsertAdapter(this, db, 0);
        new SearchRoomInsertAdapter(this, db, 1);
    }
}
