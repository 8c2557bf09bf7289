package app.pincard.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.steps.app.steps.v3.data.model.room.SearchRoom;
import com.steps.app.steps.v3.data.room.AtlyDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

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

    /**
     * The searches kept as recent (history set when saved without a map), newest first.
     */
    public final Object getAllRecentSearches(Continuation<? super List<SearchRoom>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM search_table WHERE history = 1 ORDER BY historyTime DESC", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SearchRoomLoader(this, statement, 0), continuation);
    }

    /**
     * The searches saved in one map's history, newest first.
     */
    public final Object getSearchHistoryByMapHistoryId(String mapHistoryId, Continuation<? super List<SearchRoom>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM search_table WHERE mapHistoryId = ? ORDER BY historyTime DESC", 1);
        statement.bindString(1, mapHistoryId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SearchRoomLoader(this, statement, 1), continuation);
    }

    /** The recent searches, under the name the history clear (SearchHistoryCoroutine) reads them by. */
    public final Object getLatestSearches(Continuation<? super List<SearchRoom>> continuation) {
        return getAllRecentSearches(continuation);
    }

    /** One map's history, under the name the history clear reads it by. */
    public final Object searchById(String mapHistoryId, Continuation<? super List<SearchRoom>> continuation) {
        return getSearchHistoryByMapHistoryId(mapHistoryId, continuation);
    }

    /** Deletes the searches with these ids, in one statement. */
    public final Object deleteSearches(List<String> searchIds, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoCallable(6, this, searchIds), continuation);
    }
}
