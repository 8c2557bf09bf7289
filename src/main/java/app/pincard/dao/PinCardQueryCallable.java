/*
 * Runs one Room query for pin cards and turns cursor rows into PinCardRoom objects. Each
 * PinCardRoom carries a CardDataRoom that is always built, plus a recommendation state and a
 * slider block that are each built only when at least one of their columns holds a value. The DAO
 * supplies the database and the converters that decode the attachment, following-user and
 * recommendation-map text columns. The query type chosen at construction selects a first-row-only
 * result or a full list. Both paths resolve all 46 column indexes before reading any row, and they
 * close the cursor and release a pooled RoomSQLiteQuery whether the read succeeds or throws.
 */
package app.pincard.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.steps.converter.RoomListConverters;

import com.steps.app.steps.v3.data.model.room.CardDataRoom;
import com.steps.app.steps.v3.data.model.room.PinCardRoom;
import com.steps.app.steps.v3.data.model.room.PinRecommendationStateRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationMapsRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationSliderDataRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationSliderMapStateRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one statement, one result mode and the DAO whose database and converters it reads through,
 * so the query can be handed around as a Callable and run later. It returns Object, so callers
 * must cast to PinCardRoom or List depending on the mode.
 */
public final class PinCardQueryCallable implements Callable {

    /**
     * The statement is executed as given; parameters must already be bound. When it is a
     * RoomSQLiteQuery it is released after the read, so it must not be run again through this
     * instance.
     */
    public final SupportSQLiteQuery statement;
    /**
     * Result mode: 0 selects the single-row path, and every other value, negative ones included,
     * selects the list path.
     */
    public final int queryType;
    /**
     * Provides the RoomDatabase to query, plus the list and item-map converters used to decode
     * text columns into lists.
     */
    public final PinCardDao dao;

    /**
     * Stores the three values as given; nothing is checked or executed until call runs.
     */
    public PinCardQueryCallable(PinCardDao pinCardDao, SupportSQLiteQuery roomStatement, int i) {
        this.queryType = i;
        this.dao = pinCardDao;
        this.statement = roomStatement;
    }

    // Type 0 reads the first row as a single pin card (or null); any other type reads all rows into a list.
    @Override
    public Object call() {
        // Only the list path assigns this, just before returning.
        List list;
        // Any value other than 0 falls to the default branch, so an unexpected type quietly
        // produces a list rather than failing.
        switch (this.queryType) {
            case 0:
                // The single-row logic lives in its own method, which also owns closing the cursor
                // and releasing the statement.
                return querySingle();
            default:
                PinCardDao pinCardDao = this.dao;
                RoomDatabase roomDatabase = pinCardDao.database;
                SupportSQLiteQuery roomStatement = this.statement;
                // Room's helper runs the statement against the DAO's database; the false flag asks
                // it not to copy the cursor into memory, and null means no cancellation signal, so
                // the query cannot be cancelled partway.
                Cursor query = DBUtil.query(roomDatabase, roomStatement, false, null);
                // Everything after the cursor opens sits in this try, so a missing column or a
                // converter failure still reaches the cleanup in the catch below.
                try {
                    // Each lookup throws if the result set lacks that column name, so the SELECT
                    // must expose all 46 names below, even ones whose values are always NULL; a
                    // missing one fails before any row is read.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "pinPriority");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "cardType");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "blurhash");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "isSaved");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "isHighlighted");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "context");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "followingUserName");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "followingUserBlurhash");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "followingUserImage");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "contextName");
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "contextType");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "contextId");
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "attachmentList");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "isNew");
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "isTrending");
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "isTop");
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "recContext");
                    int columnIndex22 = CursorUtil.getColumnIndexOrThrow(query, "categoryName");
                    int columnIndex23 = CursorUtil.getColumnIndexOrThrow(query, "emoji");
                    int columnIndex24 = CursorUtil.getColumnIndexOrThrow(query, "contextualFollowingUserName");
                    int columnIndex25 = CursorUtil.getColumnIndexOrThrow(query, "mapName");
                    int columnIndex26 = CursorUtil.getColumnIndexOrThrow(query, "followingUsers");
                    int columnIndex27 = CursorUtil.getColumnIndexOrThrow(query, "markerStyle");
                    int columnIndex28 = CursorUtil.getColumnIndexOrThrow(query, "businessStatus");
                    int columnIndex29 = CursorUtil.getColumnIndexOrThrow(query, "cardId");
                    int columnIndex30 = CursorUtil.getColumnIndexOrThrow(query, "lat");
                    int columnIndex31 = CursorUtil.getColumnIndexOrThrow(query, "lng");
                    int columnIndex32 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndex33 = CursorUtil.getColumnIndexOrThrow(query, "googlePlaceId");
                    int columnIndex34 = CursorUtil.getColumnIndexOrThrow(query, "mapId");
                    int columnIndex35 = CursorUtil.getColumnIndexOrThrow(query, "targetMapId");
                    int columnIndex36 = CursorUtil.getColumnIndexOrThrow(query, "locationId");
                    int columnIndex37 = CursorUtil.getColumnIndexOrThrow(query, "isRecommendedPin");
                    int columnIndex38 = CursorUtil.getColumnIndexOrThrow(query, "recommendationsCount");
                    int columnIndex39 = CursorUtil.getColumnIndexOrThrow(query, "blurb");
                    int columnIndex40 = CursorUtil.getColumnIndexOrThrow(query, "recommendInContext");
                    int columnIndex41 = CursorUtil.getColumnIndexOrThrow(query, "lcId");
                    int columnIndex42 = CursorUtil.getColumnIndexOrThrow(query, "sliderBlurb");
                    int columnIndex43 = CursorUtil.getColumnIndexOrThrow(query, "isRecommendedMap");
                    int columnIndex44 = CursorUtil.getColumnIndexOrThrow(query, "isDisplayingAsRecommended");
                    int columnIndex45 = CursorUtil.getColumnIndexOrThrow(query, "itemMaps");
                    int columnIndex46 = CursorUtil.getColumnIndexOrThrow(query, "cursor");
                    // Presized from the cursor's row count so adding rows does not regrow the
                    // list; an empty result yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // Reads every row in cursor order; the list keeps whatever ordering the SQL
                    // imposes.
                    while (query.moveToNext()) {
                        // id, pinType, cardType and blurhash are read without a null check, so the
                        // mapping expects these columns to be filled.
                        String string = query.getString(columnIndex);
                        String string2 = query.getString(columnIndex2);
                        // pinPriority is read as a double, so an integer priority such as 3
                        // becomes 3.0.
                        double d = query.getDouble(columnIndex3);
                        String string3 = query.getString(columnIndex4);
                        // Columns guarded by isNull map SQL NULL to Java null; the unguarded ones
                        // rely on the schema to keep them non-null.
                        String string4 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                        String string5 = query.getString(columnIndex6);
                        // SQLite stores booleans as integers; any nonzero value counts as true, so
                        // 1 and 2 both give true and only 0 gives false.
                        boolean z = query.getInt(columnIndex7) != 0;
                        String string6 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                        boolean z2 = query.getInt(columnIndex9) != 0;
                        // The context column is read as a boolean flag here, unlike the text
                        // columns contextName, contextType and contextId that follow.
                        boolean z3 = query.getInt(columnIndex10) != 0;
                        // The three following-user columns are read without a null check, so they
                        // are treated as always present.
                        String string7 = query.getString(columnIndex11);
                        String string8 = query.getString(columnIndex12);
                        String string9 = query.getString(columnIndex13);
                        String string10 = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                        String string11 = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                        String string12 = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
                        String string13 = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
                        // The list converter is taken from the DAO for each row; the same instance
                        // also decodes followingUsers further down.
                        RoomListConverters listConverter = pinCardDao.listConverter;
                        // The attachment list is decoded only when its column holds text, so a
                        // NULL column gives a null list rather than an empty one.
                        List decodePinAttachments = string13 == null ? null : listConverter.decodePinAttachments(string13);
                        // isNew, isTrending and isTop are three-state: NULL becomes a null
                        // Boolean, 0 becomes false and any other number becomes true. For example,
                        // a stored 1 is boxed as Integer 1 and then becomes Boolean.TRUE.
                        Integer valueOf = query.isNull(columnIndex18) ? null : Integer.valueOf(query.getInt(columnIndex18));
                        Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                        Integer valueOf3 = query.isNull(columnIndex19) ? null : Integer.valueOf(query.getInt(columnIndex19));
                        Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                        Integer valueOf5 = query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20));
                        Boolean valueOf6 = valueOf5 == null ? null : Boolean.valueOf(valueOf5.intValue() != 0);
                        String string14 = query.isNull(columnIndex21) ? null : query.getString(columnIndex21);
                        String string15 = query.isNull(columnIndex22) ? null : query.getString(columnIndex22);
                        String string16 = query.isNull(columnIndex23) ? null : query.getString(columnIndex23);
                        String string17 = query.isNull(columnIndex24) ? null : query.getString(columnIndex24);
                        String string18 = query.isNull(columnIndex25) ? null : query.getString(columnIndex25);
                        // Unlike the attachment list, followingUsers is passed to the converter
                        // with no null check, so the converter receives whatever getString returns
                        // for that column.
                        List decodeFollowingUsers = listConverter.decodeFollowingUsers(query.getString(columnIndex26));
                        String string19 = query.isNull(columnIndex27) ? null : query.getString(columnIndex27);
                        String string20 = query.isNull(columnIndex28) ? null : query.getString(columnIndex28);
                        // cardId is the only CardDataRoom field read without a null check; lat and
                        // lng keep NULL as a null Double instead of 0.0.
                        String string21 = query.getString(columnIndex29);
                        Double valueOf7 = query.isNull(columnIndex30) ? null : Double.valueOf(query.getDouble(columnIndex30));
                        Double valueOf8 = query.isNull(columnIndex31) ? null : Double.valueOf(query.getDouble(columnIndex31));
                        String string22 = query.isNull(columnIndex32) ? null : query.getString(columnIndex32);
                        String string23 = query.isNull(columnIndex33) ? null : query.getString(columnIndex33);
                        String string24 = query.isNull(columnIndex34) ? null : query.getString(columnIndex34);
                        String string25 = query.isNull(columnIndex35) ? null : query.getString(columnIndex35);
                        // The card data is built for every row, even when all of its nullable
                        // columns are NULL, so a pin card never lacks a CardDataRoom.
                        CardDataRoom cardDataRoom = new CardDataRoom(string21, valueOf7, valueOf8, string22, string23, string24, string25, query.isNull(columnIndex36) ? null : query.getString(columnIndex36));
                        // The recommendation state is null only when all four of its columns are
                        // NULL; if any one is set, the object is built and the integer columns are
                        // read without their own null checks. For example, isRecommendedPin 1,
                        // recommendationsCount 3, blurb NULL and recommendInContext 0 give (true,
                        // 3, null, false).
                        PinRecommendationStateRoom pinRecommendationStateRoom = (query.isNull(columnIndex37) && query.isNull(columnIndex38) && query.isNull(columnIndex39) && query.isNull(columnIndex40)) ? null : new PinRecommendationStateRoom(query.getInt(columnIndex37) != 0, query.getInt(columnIndex38), query.isNull(columnIndex39) ? null : query.getString(columnIndex39), query.getInt(columnIndex40) != 0);
                        // The slider block follows the same all-NULL rule over six columns. Once
                        // any is set, it is built from lcId, a map state from the two flags, and a
                        // maps object holding the decoded itemMaps plus the nullable cursor text;
                        // sliderBlurb is passed last, after the maps, not in column order.
                        RecommendationSliderDataRoom recommendationSliderDataRoom = (query.isNull(columnIndex41) && query.isNull(columnIndex42) && query.isNull(columnIndex43) && query.isNull(columnIndex44) && query.isNull(columnIndex45) && query.isNull(columnIndex46)) ? null : new RecommendationSliderDataRoom(query.getString(columnIndex41), new RecommendationSliderMapStateRoom(query.getInt(columnIndex43) != 0, query.getInt(columnIndex44) != 0), new RecommendationMapsRoom(pinCardDao.itemMapsConverter.decodeRecommendationMaps(query.getString(columnIndex45)), query.isNull(columnIndex46) ? null : query.getString(columnIndex46)), query.isNull(columnIndex42) ? null : query.getString(columnIndex42));
                        // The constructor's argument order differs from the column order: card
                        // data follows cardType, and the recommendation state and slider block are
                        // interleaved with the flags, so a schema change must keep this call
                        // aligned with the PinCardRoom constructor.
                        arrayList.add(new PinCardRoom(string, string2, d, string3, cardDataRoom, string4, string5, pinRecommendationStateRoom, z, string6, z2, z3, recommendationSliderDataRoom, string7, string8, string9, string10, string11, string12, decodePinAttachments, valueOf2, valueOf4, valueOf6, string14, string15, string16, string17, string18, decodeFollowingUsers, string19, string20));
                    }
                    // On success the cursor is closed before returning so its window is freed at
                    // once.
                    query.close();
                    // Only Room's own query type is pooled, so other SupportSQLiteQuery
                    // implementations are left untouched.
                    if (roomStatement instanceof RoomSQLiteQuery) ((RoomSQLiteQuery) roomStatement).release();
                    list = arrayList;
                    return list;
                } catch (Throwable th) {
                    query.close();
                    if (roomStatement instanceof RoomSQLiteQuery) ((RoomSQLiteQuery) roomStatement).release();
                    throw th;
                }
        }
    }

    /**
     * Runs the same mapping as the list path, but for the first row only, and returns null when
     * the query yields no rows.
     */
    private final Object querySingle() {
        PinCardDao pinCardDao = this.dao;
        RoomDatabase roomDatabase = pinCardDao.database;
        SupportSQLiteQuery roomStatement = this.statement;
        // The query is opened with the same uncopied, uncancellable settings as the list path.
        Cursor query = DBUtil.query(roomDatabase, roomStatement, false, null);
        PinCardRoom result;
        try {
            // All 46 lookups still run before the row check, so a missing column throws even when
            // the result would have been empty.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "pinType");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "pinPriority");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "cardType");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "blurhash");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "isSaved");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "isHighlighted");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "context");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "followingUserName");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "followingUserBlurhash");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "followingUserImage");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "contextName");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "contextType");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "contextId");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "attachmentList");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "isNew");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "isTrending");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "isTop");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "recContext");
            int columnIndex22 = CursorUtil.getColumnIndexOrThrow(query, "categoryName");
            int columnIndex23 = CursorUtil.getColumnIndexOrThrow(query, "emoji");
            int columnIndex24 = CursorUtil.getColumnIndexOrThrow(query, "contextualFollowingUserName");
            int columnIndex25 = CursorUtil.getColumnIndexOrThrow(query, "mapName");
            int columnIndex26 = CursorUtil.getColumnIndexOrThrow(query, "followingUsers");
            int columnIndex27 = CursorUtil.getColumnIndexOrThrow(query, "markerStyle");
            int columnIndex28 = CursorUtil.getColumnIndexOrThrow(query, "businessStatus");
            int columnIndex29 = CursorUtil.getColumnIndexOrThrow(query, "cardId");
            int columnIndex30 = CursorUtil.getColumnIndexOrThrow(query, "lat");
            int columnIndex31 = CursorUtil.getColumnIndexOrThrow(query, "lng");
            int columnIndex32 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndex33 = CursorUtil.getColumnIndexOrThrow(query, "googlePlaceId");
            int columnIndex34 = CursorUtil.getColumnIndexOrThrow(query, "mapId");
            int columnIndex35 = CursorUtil.getColumnIndexOrThrow(query, "targetMapId");
            int columnIndex36 = CursorUtil.getColumnIndexOrThrow(query, "locationId");
            int columnIndex37 = CursorUtil.getColumnIndexOrThrow(query, "isRecommendedPin");
            int columnIndex38 = CursorUtil.getColumnIndexOrThrow(query, "recommendationsCount");
            int columnIndex39 = CursorUtil.getColumnIndexOrThrow(query, "blurb");
            int columnIndex40 = CursorUtil.getColumnIndexOrThrow(query, "recommendInContext");
            int columnIndex41 = CursorUtil.getColumnIndexOrThrow(query, "lcId");
            int columnIndex42 = CursorUtil.getColumnIndexOrThrow(query, "sliderBlurb");
            int columnIndex43 = CursorUtil.getColumnIndexOrThrow(query, "isRecommendedMap");
            int columnIndex44 = CursorUtil.getColumnIndexOrThrow(query, "isDisplayingAsRecommended");
            int columnIndex45 = CursorUtil.getColumnIndexOrThrow(query, "itemMaps");
            int columnIndex46 = CursorUtil.getColumnIndexOrThrow(query, "cursor");
            // Only the first row is read; any further rows the statement returns are ignored, so
            // uniqueness must come from the SQL.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                double d = query.getDouble(columnIndex3);
                String string3 = query.getString(columnIndex4);
                String string4 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string5 = query.getString(columnIndex6);
                boolean z = query.getInt(columnIndex7) != 0;
                String string6 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                boolean z2 = query.getInt(columnIndex9) != 0;
                boolean z3 = query.getInt(columnIndex10) != 0;
                String string7 = query.getString(columnIndex11);
                String string8 = query.getString(columnIndex12);
                String string9 = query.getString(columnIndex13);
                String string10 = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                String string11 = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                String string12 = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
                String string13 = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
                RoomListConverters listConverter = pinCardDao.listConverter;
                List decodePinAttachments = string13 == null ? null : listConverter.decodePinAttachments(string13);
                Integer valueOf = query.isNull(columnIndex18) ? null : Integer.valueOf(query.getInt(columnIndex18));
                Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                Integer valueOf3 = query.isNull(columnIndex19) ? null : Integer.valueOf(query.getInt(columnIndex19));
                Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                Integer valueOf5 = query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20));
                Boolean valueOf6 = valueOf5 == null ? null : Boolean.valueOf(valueOf5.intValue() != 0);
                String string14 = query.isNull(columnIndex21) ? null : query.getString(columnIndex21);
                String string15 = query.isNull(columnIndex22) ? null : query.getString(columnIndex22);
                String string16 = query.isNull(columnIndex23) ? null : query.getString(columnIndex23);
                String string17 = query.isNull(columnIndex24) ? null : query.getString(columnIndex24);
                String string18 = query.isNull(columnIndex25) ? null : query.getString(columnIndex25);
                // The following-user text goes to the converter with no null check here as well,
                // matching the list path.
                List decodeFollowingUsers = listConverter.decodeFollowingUsers(query.getString(columnIndex26));
                String string19 = query.isNull(columnIndex27) ? null : query.getString(columnIndex27);
                String string20 = query.isNull(columnIndex28) ? null : query.getString(columnIndex28);
                String string21 = query.getString(columnIndex29);
                Double valueOf7 = query.isNull(columnIndex30) ? null : Double.valueOf(query.getDouble(columnIndex30));
                Double valueOf8 = query.isNull(columnIndex31) ? null : Double.valueOf(query.getDouble(columnIndex31));
                String string22 = query.isNull(columnIndex32) ? null : query.getString(columnIndex32);
                String string23 = query.isNull(columnIndex33) ? null : query.getString(columnIndex33);
                String string24 = query.isNull(columnIndex34) ? null : query.getString(columnIndex34);
                String string25 = query.isNull(columnIndex35) ? null : query.getString(columnIndex35);
                // The card data is always built for the row that was found, even when its nullable
                // columns are all NULL.
                CardDataRoom cardDataRoom = new CardDataRoom(string21, valueOf7, valueOf8, string22, string23, string24, string25, query.isNull(columnIndex36) ? null : query.getString(columnIndex36));
                // The recommendation state becomes null only when all four columns are NULL, the
                // same rule as in the list path.
                PinRecommendationStateRoom pinRecommendationStateRoom = (query.isNull(columnIndex37) && query.isNull(columnIndex38) && query.isNull(columnIndex39) && query.isNull(columnIndex40)) ? null : new PinRecommendationStateRoom(query.getInt(columnIndex37) != 0, query.getInt(columnIndex38), query.isNull(columnIndex39) ? null : query.getString(columnIndex39), query.getInt(columnIndex40) != 0);
                // The slider block is built inline with the same six-column all-NULL test. The
                // arguments follow the same interleaved constructor order as the list path, so the
                // two calls must be changed together.
                result = new PinCardRoom(string, string2, d, string3, cardDataRoom, string4, string5, pinRecommendationStateRoom, z, string6, z2, z3, (query.isNull(columnIndex41) && query.isNull(columnIndex42) && query.isNull(columnIndex43) && query.isNull(columnIndex44) && query.isNull(columnIndex45) && query.isNull(columnIndex46)) ? null : new RecommendationSliderDataRoom(query.getString(columnIndex41), new RecommendationSliderMapStateRoom(query.getInt(columnIndex43) != 0, query.getInt(columnIndex44) != 0), new RecommendationMapsRoom(pinCardDao.itemMapsConverter.decodeRecommendationMaps(query.getString(columnIndex45)), query.isNull(columnIndex46) ? null : query.getString(columnIndex46)), query.isNull(columnIndex42) ? null : query.getString(columnIndex42)), string7, string8, string9, string10, string11, string12, decodePinAttachments, valueOf2, valueOf4, valueOf6, string14, string15, string16, string17, string18, decodeFollowingUsers, string19, string20);
            } else {
                // An empty result gives null here, while the list path gives an empty list for the
                // same case.
                result = null;
            }
            return result;
        } finally {
            // The finally runs on every exit, so the cursor is closed and the pooled statement
            // released whether a row was found, none was, or mapping threw.
            query.close();
            if (roomStatement instanceof RoomSQLiteQuery) ((RoomSQLiteQuery) roomStatement).release();
        }
    }
}
