/*
 * Supplies the SQL and the parameter binding Room uses to insert CategoriesRoom rows into
 * categories_table. The type chosen at construction picks the conflict rule: 0 replaces an
 * existing row with the same key, and any other value keeps the stored row and skips the new one.
 * Room's EntityInsertionAdapter takes the text from createQuery and calls bind once per entity
 * before running the statement, so the eleven column names in the query and the eleven bind
 * positions must stay in the same order. The binding logic is the same for both types.
 */
package app.pincard.dao;

import com.steps.app.steps.v3.data.model.room.CategoriesRoom;
import com.steps.app.steps.v3.data.room.AtlyDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoriesInsertAdapter extends EntityInsertionAdapter {
    public final int type;
    public final CategoriesDao dao;

    /**
     * atlyDatabase goes to the base adapter, which prepares statements against it; dao is kept
     * only to reach its cache for encoding the subCategories list.
     */
    public CategoriesInsertAdapter(CategoriesDao dao, AtlyDatabase atlyDatabase, int type) {
        super(atlyDatabase);
        this.type = type;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // Only the conflict clause differs: OR REPLACE overwrites a row that clashes on a unique
        // key, while OR IGNORE keeps the stored row and drops the new one.
        switch (this.type) {
            case 0:
                return "INSERT OR REPLACE INTO `categories_table` (`id`,`name`,`emoji`,`isMainCategory`,`subCategories`,`parentCategoryId`,`followFriendsFromContact`,`displayOnHomeScreen`,`homeScreenPriority`,`sectionName`,`mainMapId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `categories_table` (`id`,`name`,`emoji`,`isMainCategory`,`subCategories`,`parentCategoryId`,`followFriendsFromContact`,`displayOnHomeScreen`,`homeScreenPriority`,`sectionName`,`mainMapId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.type) {
            case 0: {
                // Binding follows the query's column list position by position, from 1 for id
                // through 11 for mainMapId; a moved or added column needs the same change in
                // createQuery.
                CategoriesRoom categoriesRoom = (CategoriesRoom) entity;
                statement.bindString(1, categoriesRoom.getId());
                statement.bindString(2, categoriesRoom.getName());
                statement.bindString(3, categoriesRoom.getEmoji());
                statement.bindLong(4, categoriesRoom.isMainCategory() ? 1L : 0L);
                CategoriesDao categoriesDao = this.dao;
                // The list is stored as one text column, turned into a string by the dao's cache;
                // the query callables read it back with decodeStrings.
                statement.bindString(5, categoriesDao.cache.encodeStrings(categoriesRoom.getSubCategories()));
                if (categoriesRoom.getParentCategoryId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, categoriesRoom.getParentCategoryId());
                }
                // A nullable Boolean takes three states: null is stored as SQL NULL, true as 1 and
                // false as 0.
                Integer followFlag = categoriesRoom.getFollowFriendsFromContact() == null ? null : Integer.valueOf(categoriesRoom.getFollowFriendsFromContact().booleanValue() ? 1 : 0);
                if (followFlag == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, followFlag.intValue());
                }
                // Booleans are stored as 1 or 0 because SQLite has no boolean type; the reading
                // side treats any non-zero value as true.
                statement.bindLong(8, categoriesRoom.getDisplayOnHomeScreen() ? 1L : 0L);
                statement.bindLong(9, categoriesRoom.getHomeScreenPriority());
                if (categoriesRoom.getSectionName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, categoriesRoom.getSectionName());
                }
                if (categoriesRoom.getMainMapId() == null) {
                    statement.bindNull(11);
                    return;
                } else {
                    statement.bindString(11, categoriesRoom.getMainMapId());
                    return;
                }
            }
            default: {
                // Same binding as type 0; only the conflict rule in createQuery separates the two
                // types.
                CategoriesRoom categoriesRoom = (CategoriesRoom) entity;
                statement.bindString(1, categoriesRoom.getId());
                statement.bindString(2, categoriesRoom.getName());
                statement.bindString(3, categoriesRoom.getEmoji());
                statement.bindLong(4, categoriesRoom.isMainCategory() ? 1L : 0L);
                CategoriesDao categoriesDao = this.dao;
                statement.bindString(5, categoriesDao.cache.encodeStrings(categoriesRoom.getSubCategories()));
                if (categoriesRoom.getParentCategoryId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, categoriesRoom.getParentCategoryId());
                }
                Integer followFlag = categoriesRoom.getFollowFriendsFromContact() == null ? null : Integer.valueOf(categoriesRoom.getFollowFriendsFromContact().booleanValue() ? 1 : 0);
                if (followFlag == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, followFlag.intValue());
                }
                statement.bindLong(8, categoriesRoom.getDisplayOnHomeScreen() ? 1L : 0L);
                statement.bindLong(9, categoriesRoom.getHomeScreenPriority());
                if (categoriesRoom.getSectionName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, categoriesRoom.getSectionName());
                }
                if (categoriesRoom.getMainMapId() == null) {
                    statement.bindNull(11);
                    return;
                } else {
                    statement.bindString(11, categoriesRoom.getMainMapId());
                    return;
                }
            }
        }
    }
}
