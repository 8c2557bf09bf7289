/*
 * Runs a prepared categories query and turns its cursor rows into CategoriesRoom objects, with
 * type picking the result shape: types 2 and 3 return the first row or null, while 0, 1, 4 and any
 * other value return a list of every row. Every branch maps columns the same way. It finds each
 * column index by name once, then reads each row, decoding subCategories through the dao's cache
 * and turning 0/1 integers back into booleans. The cursor is closed and params released in a
 * finally block whether mapping succeeds or throws.
 */
package app.pincard.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.steps.app.steps.v3.data.model.room.CategoriesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoriesQueryCallable implements Callable {
    /**
     * Selects the result shape in call(): 2 and 3 give one object or null, and any other value
     * gives a list.
     */
    public final int type;
    /**
     * Supplies the database to query and the cache used to decode subCategories.
     */
    public final CategoriesDao dao;
    /**
     * The bound query to run; call() releases it back to Room when finished, so it is not to be
     * used after one call.
     */
    public final RoomSQLiteQuery params;

    /**
     * Only stores the parts; nothing touches the database until call() runs, on whatever thread
     * invokes it.
     */
    public CategoriesQueryCallable(CategoriesDao dao, RoomSQLiteQuery params, int type) {
        this.type = type;
        this.dao = dao;
        this.params = params;
    }

    @Override
    public final Object call() {
        // Cases 0, 1, 4 and default hold identical list-building code, and cases 2 and 3 hold
        // identical single-row code, so a change to the column mapping has to be repeated in every
        // case.
        switch (this.type) {
            case 0: {
                RoomDatabase roomDatabase = this.dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.params;
                // DBUtil.query runs the statement on the dao's database; false asks for no copied
                // cursor, and null gives no cancellation signal.
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Indexes are looked up by column name once before the loop, so the SELECT may
                    // list its columns in any order; a column absent from the result makes
                    // getColumnIndexOrThrow throw before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int emojiIndex = CursorUtil.getColumnIndexOrThrow(query, "emoji");
                    int isMainCategoryIndex = CursorUtil.getColumnIndexOrThrow(query, "isMainCategory");
                    int subCategoriesIndex = CursorUtil.getColumnIndexOrThrow(query, "subCategories");
                    int parentCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentCategoryId");
                    int followFriendsIndex = CursorUtil.getColumnIndexOrThrow(query, "followFriendsFromContact");
                    int displayOnHomeScreenIndex = CursorUtil.getColumnIndexOrThrow(query, "displayOnHomeScreen");
                    int homeScreenPriorityIndex = CursorUtil.getColumnIndexOrThrow(query, "homeScreenPriority");
                    int sectionNameIndex = CursorUtil.getColumnIndexOrThrow(query, "sectionName");
                    int mainMapIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mainMapId");
                    // getCount gives the row count up front, so the list is sized once; an empty
                    // result yields an empty list, not null.
                    ArrayList categories = new ArrayList(query.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one, and the loop ends after the last row.
                    while (query.moveToNext()) {
                        // id, name and emoji are read with getString and no isNull check, so they
                        // are treated as always present.
                        String id = query.getString(idIndex);
                        String name = query.getString(nameIndex);
                        String emoji = query.getString(emojiIndex);
                        // Any non-zero stored value counts as true, so 1 and 2 both read as true
                        // and only 0 reads as false.
                        boolean isMainCategory = query.getInt(isMainCategoryIndex) != 0;
                        String subCategoriesText = query.getString(subCategoriesIndex);
                        CategoriesDao categoriesDao = this.dao;
                        // The text column is turned back into a list by the dao's cache, the
                        // counterpart of encodeStrings on the insert side.
                        List subCategories = categoriesDao.cache.decodeStrings(subCategoriesText);
                        // isNull is checked first so a missing parent reads as Java null, rather
                        // than relying on getString's implementation-defined behaviour for NULL.
                        String parentCategoryId = query.isNull(parentCategoryIdIndex) ? null : query.getString(parentCategoryIdIndex);
                        // Three-state flag, traced: NULL gives null, 0 gives Boolean.FALSE and 1
                        // gives Boolean.TRUE; the Integer step keeps NULL apart from 0.
                        Integer followFlag = query.isNull(followFriendsIndex) ? null : Integer.valueOf(query.getInt(followFriendsIndex));
                        Boolean followFriendsFromContact = followFlag == null ? null : Boolean.valueOf(followFlag.intValue() != 0);
                        // These two columns are read without an isNull check, as they feed
                        // primitive fields.
                        boolean displayOnHomeScreen = query.getInt(displayOnHomeScreenIndex) != 0;
                        int homeScreenPriority = query.getInt(homeScreenPriorityIndex);
                        String sectionName = query.isNull(sectionNameIndex) ? null : query.getString(sectionNameIndex);
                        String mainMapId = query.isNull(mainMapIdIndex) ? null : query.getString(mainMapIdIndex);
                        // Arguments follow the same field order that the insert adapter binds,
                        // from id through mainMapId.
                        categories.add(new CategoriesRoom(id, name, emoji, isMainCategory, subCategories, parentCategoryId, followFriendsFromContact, displayOnHomeScreen, homeScreenPriority, sectionName, mainMapId));
                    }
                    return categories;
                } finally {
                    // Closing the cursor and releasing the query run even when a column lookup or
                    // a row read throws, so the cursor is not leaked and the query goes back to
                    // Room.
                    query.close();
                    // release hands the query back to Room's shared pool, so params must not be
                    // read after this call returns.
                    roomSQLiteQuery.release();
                }
            }
            // Same list mapping as case 0; any difference between types 0, 1, 4 and the default
            // comes only from the query passed in params.
            case 1: {
                RoomDatabase roomDatabase = this.dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.params;
                // Each call builds a fresh cursor, and nothing is cached between calls.
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int emojiIndex = CursorUtil.getColumnIndexOrThrow(query, "emoji");
                    int isMainCategoryIndex = CursorUtil.getColumnIndexOrThrow(query, "isMainCategory");
                    int subCategoriesIndex = CursorUtil.getColumnIndexOrThrow(query, "subCategories");
                    int parentCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentCategoryId");
                    int followFriendsIndex = CursorUtil.getColumnIndexOrThrow(query, "followFriendsFromContact");
                    int displayOnHomeScreenIndex = CursorUtil.getColumnIndexOrThrow(query, "displayOnHomeScreen");
                    int homeScreenPriorityIndex = CursorUtil.getColumnIndexOrThrow(query, "homeScreenPriority");
                    int sectionNameIndex = CursorUtil.getColumnIndexOrThrow(query, "sectionName");
                    int mainMapIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mainMapId");
                    ArrayList categories = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String id = query.getString(idIndex);
                        String name = query.getString(nameIndex);
                        String emoji = query.getString(emojiIndex);
                        boolean isMainCategory = query.getInt(isMainCategoryIndex) != 0;
                        String subCategoriesText = query.getString(subCategoriesIndex);
                        CategoriesDao categoriesDao = this.dao;
                        // Decoding happens per row, so a result with many rows calls decodeStrings
                        // once for each.
                        List subCategories = categoriesDao.cache.decodeStrings(subCategoriesText);
                        String parentCategoryId = query.isNull(parentCategoryIdIndex) ? null : query.getString(parentCategoryIdIndex);
                        Integer followFlag = query.isNull(followFriendsIndex) ? null : Integer.valueOf(query.getInt(followFriendsIndex));
                        Boolean followFriendsFromContact = followFlag == null ? null : Boolean.valueOf(followFlag.intValue() != 0);
                        boolean displayOnHomeScreen = query.getInt(displayOnHomeScreenIndex) != 0;
                        int homeScreenPriority = query.getInt(homeScreenPriorityIndex);
                        String sectionName = query.isNull(sectionNameIndex) ? null : query.getString(sectionNameIndex);
                        String mainMapId = query.isNull(mainMapIdIndex) ? null : query.getString(mainMapIdIndex);
                        categories.add(new CategoriesRoom(id, name, emoji, isMainCategory, subCategories, parentCategoryId, followFriendsFromContact, displayOnHomeScreen, homeScreenPriority, sectionName, mainMapId));
                    }
                    return categories;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            // Single-row form: reads only the first row and returns null when the query matches
            // nothing; any further rows are ignored.
            case 2: {
                RoomDatabase roomDatabase = this.dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.params;
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int emojiIndex = CursorUtil.getColumnIndexOrThrow(query, "emoji");
                    int isMainCategoryIndex = CursorUtil.getColumnIndexOrThrow(query, "isMainCategory");
                    int subCategoriesIndex = CursorUtil.getColumnIndexOrThrow(query, "subCategories");
                    int parentCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentCategoryId");
                    int followFriendsIndex = CursorUtil.getColumnIndexOrThrow(query, "followFriendsFromContact");
                    int displayOnHomeScreenIndex = CursorUtil.getColumnIndexOrThrow(query, "displayOnHomeScreen");
                    int homeScreenPriorityIndex = CursorUtil.getColumnIndexOrThrow(query, "homeScreenPriority");
                    int sectionNameIndex = CursorUtil.getColumnIndexOrThrow(query, "sectionName");
                    int mainMapIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mainMapId");
                    // moveToFirst returns false on an empty cursor, which selects the null result;
                    // otherwise the same per-column rules as the list cases build one object, for
                    // example a row with followFriendsFromContact and mainMapId both NULL yields
                    // an object with both fields null.
                    return query.moveToFirst() ? new CategoriesRoom(query.getString(idIndex), query.getString(nameIndex), query.getString(emojiIndex), query.getInt(isMainCategoryIndex) != 0, this.dao.cache.decodeStrings(query.getString(subCategoriesIndex)), query.isNull(parentCategoryIdIndex) ? null : query.getString(parentCategoryIdIndex), query.isNull(followFriendsIndex) ? null : Boolean.valueOf(query.getInt(followFriendsIndex) != 0), query.getInt(displayOnHomeScreenIndex) != 0, query.getInt(homeScreenPriorityIndex), query.isNull(sectionNameIndex) ? null : query.getString(sectionNameIndex), query.isNull(mainMapIdIndex) ? null : query.getString(mainMapIdIndex)) : null;
                } finally {
                    // Runs after the return expression has been evaluated, so the object is fully
                    // built from the cursor before the cursor closes.
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            // Identical to case 2: first row or null.
            case 3: {
                RoomDatabase roomDatabase = this.dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.params;
                // Column lookups happen before moveToFirst, so a missing column throws even when
                // the result has no rows.
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int emojiIndex = CursorUtil.getColumnIndexOrThrow(query, "emoji");
                    int isMainCategoryIndex = CursorUtil.getColumnIndexOrThrow(query, "isMainCategory");
                    int subCategoriesIndex = CursorUtil.getColumnIndexOrThrow(query, "subCategories");
                    int parentCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentCategoryId");
                    int followFriendsIndex = CursorUtil.getColumnIndexOrThrow(query, "followFriendsFromContact");
                    int displayOnHomeScreenIndex = CursorUtil.getColumnIndexOrThrow(query, "displayOnHomeScreen");
                    int homeScreenPriorityIndex = CursorUtil.getColumnIndexOrThrow(query, "homeScreenPriority");
                    int sectionNameIndex = CursorUtil.getColumnIndexOrThrow(query, "sectionName");
                    int mainMapIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mainMapId");
                    // Callers of type 3 receive a CategoriesRoom or null, typed only as Object, so
                    // they must cast and check for null.
                    return query.moveToFirst() ? new CategoriesRoom(query.getString(idIndex), query.getString(nameIndex), query.getString(emojiIndex), query.getInt(isMainCategoryIndex) != 0, this.dao.cache.decodeStrings(query.getString(subCategoriesIndex)), query.isNull(parentCategoryIdIndex) ? null : query.getString(parentCategoryIdIndex), query.isNull(followFriendsIndex) ? null : Boolean.valueOf(query.getInt(followFriendsIndex) != 0), query.getInt(displayOnHomeScreenIndex) != 0, query.getInt(homeScreenPriorityIndex), query.isNull(sectionNameIndex) ? null : query.getString(sectionNameIndex), query.isNull(mainMapIdIndex) ? null : query.getString(mainMapIdIndex)) : null;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            // Identical list mapping to case 0.
            case 4: {
                RoomDatabase roomDatabase = this.dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.params;
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int emojiIndex = CursorUtil.getColumnIndexOrThrow(query, "emoji");
                    int isMainCategoryIndex = CursorUtil.getColumnIndexOrThrow(query, "isMainCategory");
                    int subCategoriesIndex = CursorUtil.getColumnIndexOrThrow(query, "subCategories");
                    int parentCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentCategoryId");
                    int followFriendsIndex = CursorUtil.getColumnIndexOrThrow(query, "followFriendsFromContact");
                    int displayOnHomeScreenIndex = CursorUtil.getColumnIndexOrThrow(query, "displayOnHomeScreen");
                    int homeScreenPriorityIndex = CursorUtil.getColumnIndexOrThrow(query, "homeScreenPriority");
                    int sectionNameIndex = CursorUtil.getColumnIndexOrThrow(query, "sectionName");
                    int mainMapIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mainMapId");
                    // For a query with no rows, the list is created with capacity 0 and returned
                    // empty.
                    ArrayList categories = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String id = query.getString(idIndex);
                        String name = query.getString(nameIndex);
                        String emoji = query.getString(emojiIndex);
                        boolean isMainCategory = query.getInt(isMainCategoryIndex) != 0;
                        String subCategoriesText = query.getString(subCategoriesIndex);
                        CategoriesDao categoriesDao = this.dao;
                        List subCategories = categoriesDao.cache.decodeStrings(subCategoriesText);
                        String parentCategoryId = query.isNull(parentCategoryIdIndex) ? null : query.getString(parentCategoryIdIndex);
                        Integer followFlag = query.isNull(followFriendsIndex) ? null : Integer.valueOf(query.getInt(followFriendsIndex));
                        Boolean followFriendsFromContact = followFlag == null ? null : Boolean.valueOf(followFlag.intValue() != 0);
                        boolean displayOnHomeScreen = query.getInt(displayOnHomeScreenIndex) != 0;
                        int homeScreenPriority = query.getInt(homeScreenPriorityIndex);
                        String sectionName = query.isNull(sectionNameIndex) ? null : query.getString(sectionNameIndex);
                        String mainMapId = query.isNull(mainMapIdIndex) ? null : query.getString(mainMapIdIndex);
                        // Each row becomes a new CategoriesRoom, and rows keep the cursor's order,
                        // which is whatever order the query specifies.
                        categories.add(new CategoriesRoom(id, name, emoji, isMainCategory, subCategories, parentCategoryId, followFriendsFromContact, displayOnHomeScreen, homeScreenPriority, sectionName, mainMapId));
                    }
                    return categories;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            // Every type not listed above, negatives included, takes this list path rather than
            // failing.
            default: {
                RoomDatabase roomDatabase = this.dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.params;
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int emojiIndex = CursorUtil.getColumnIndexOrThrow(query, "emoji");
                    int isMainCategoryIndex = CursorUtil.getColumnIndexOrThrow(query, "isMainCategory");
                    int subCategoriesIndex = CursorUtil.getColumnIndexOrThrow(query, "subCategories");
                    int parentCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentCategoryId");
                    int followFriendsIndex = CursorUtil.getColumnIndexOrThrow(query, "followFriendsFromContact");
                    int displayOnHomeScreenIndex = CursorUtil.getColumnIndexOrThrow(query, "displayOnHomeScreen");
                    int homeScreenPriorityIndex = CursorUtil.getColumnIndexOrThrow(query, "homeScreenPriority");
                    int sectionNameIndex = CursorUtil.getColumnIndexOrThrow(query, "sectionName");
                    int mainMapIdIndex = CursorUtil.getColumnIndexOrThrow(query, "mainMapId");
                    ArrayList categories = new ArrayList(query.getCount());
                    // The per-row mapping here matches case 0 field for field.
                    while (query.moveToNext()) {
                        String id = query.getString(idIndex);
                        String name = query.getString(nameIndex);
                        String emoji = query.getString(emojiIndex);
                        boolean isMainCategory = query.getInt(isMainCategoryIndex) != 0;
                        String subCategoriesText = query.getString(subCategoriesIndex);
                        CategoriesDao categoriesDao = this.dao;
                        List subCategories = categoriesDao.cache.decodeStrings(subCategoriesText);
                        String parentCategoryId = query.isNull(parentCategoryIdIndex) ? null : query.getString(parentCategoryIdIndex);
                        Integer followFlag = query.isNull(followFriendsIndex) ? null : Integer.valueOf(query.getInt(followFriendsIndex));
                        Boolean followFriendsFromContact = followFlag == null ? null : Boolean.valueOf(followFlag.intValue() != 0);
                        boolean displayOnHomeScreen = query.getInt(displayOnHomeScreenIndex) != 0;
                        int homeScreenPriority = query.getInt(homeScreenPriorityIndex);
                        String sectionName = query.isNull(sectionNameIndex) ? null : query.getString(sectionNameIndex);
                        String mainMapId = query.isNull(mainMapIdIndex) ? null : query.getString(mainMapIdIndex);
                        categories.add(new CategoriesRoom(id, name, emoji, isMainCategory, subCategories, parentCategoryId, followFriendsFromContact, displayOnHomeScreen, homeScreenPriority, sectionName, mainMapId));
                    }
                    // Returned as a raw ArrayList; the caller sees only Object from call().
                    return categories;
                } finally {
                    // Same cleanup as the other cases: the cursor is closed before the query is
                    // released.
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
        }
    }
}
