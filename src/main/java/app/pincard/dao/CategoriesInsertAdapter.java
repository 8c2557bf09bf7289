package app.pincard.dao;

import com.steps.app.steps.v3.data.model.room.CategoriesRoom;
import com.steps.app.steps.v3.data.room.AtlyDatabase;

import Z3.j_2;
import e4.k;

/**
 * Supplies the insert SQL and the bindings for CategoriesRoom. Type picks the conflict rule; the
 * bindings are the same for every type.
 */
public final class CategoriesInsertAdapter extends j_2 {
    public final int type;
    public final CategoriesDao dao;

    public CategoriesInsertAdapter(CategoriesDao dao, AtlyDatabase atlyDatabase, int type) {
        super(atlyDatabase, 1);
        this.type = type;
        this.dao = dao;
    }

    @Override
    public final String g() {
        switch (this.type) {
            case 0:
                return "INSERT OR REPLACE INTO `categories_table` (`id`,`name`,`emoji`,`isMainCategory`,`subCategories`,`parentCategoryId`,`followFriendsFromContact`,`displayOnHomeScreen`,`homeScreenPriority`,`sectionName`,`mainMapId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `categories_table` (`id`,`name`,`emoji`,`isMainCategory`,`subCategories`,`parentCategoryId`,`followFriendsFromContact`,`displayOnHomeScreen`,`homeScreenPriority`,`sectionName`,`mainMapId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void o(k statement, Object entity) {
        switch (this.type) {
            case 0: {
                CategoriesRoom categoriesRoom = (CategoriesRoom) entity;
                statement.j(1, categoriesRoom.getId());
                statement.j(2, categoriesRoom.getName());
                statement.j(3, categoriesRoom.getEmoji());
                // Booleans are written as 1 or 0, which matches the reader treating any nonzero
                // value as true.
                statement.z(4, categoriesRoom.isMainCategory() ? 1L : 0L);
                CategoriesDao categoriesDao = this.dao;
                // listToString must stay the inverse of stringToList used when rows are read back.
                // Otherwise subCategories will not round-trip.
                statement.j(5, categoriesDao.cache.listToString(categoriesRoom.getSubCategories()));
                if (categoriesRoom.getParentCategoryId() == null) {
                    statement.U(6);
                } else {
                    statement.j(6, categoriesRoom.getParentCategoryId());
                }
                // A null flag takes the U branch instead of being written as 0, so readers can
                // still tell unset apart from false.
                Integer followFlag = categoriesRoom.getFollowFriendsFromContact() == null ? null : Integer.valueOf(categoriesRoom.getFollowFriendsFromContact().booleanValue() ? 1 : 0);
                if (followFlag == null) {
                    statement.U(7);
                } else {
                    statement.z(7, followFlag.intValue());
                }
                statement.z(8, categoriesRoom.getDisplayOnHomeScreen() ? 1L : 0L);
                // homeScreenPriority is an int, so it is always written and never takes the U
                // branch.
                statement.z(9, categoriesRoom.getHomeScreenPriority());
                if (categoriesRoom.getSectionName() == null) {
                    statement.U(10);
                } else {
                    statement.j(10, categoriesRoom.getSectionName());
                }
                if (categoriesRoom.getMainMapId() == null) {
                    statement.U(11);
                    return;
                } else {
                    statement.j(11, categoriesRoom.getMainMapId());
                    return;
                }
            }
            // Same bindings as case 0; only the SQL returned by g() differs.
            default: {
                CategoriesRoom categoriesRoom = (CategoriesRoom) entity;
                statement.j(1, categoriesRoom.getId());
                statement.j(2, categoriesRoom.getName());
                statement.j(3, categoriesRoom.getEmoji());
                statement.z(4, categoriesRoom.isMainCategory() ? 1L : 0L);
                CategoriesDao categoriesDao = this.dao;
                statement.j(5, categoriesDao.cache.listToString(categoriesRoom.getSubCategories()));
                if (categoriesRoom.getParentCategoryId() == null) {
                    statement.U(6);
                } else {
                    statement.j(6, categoriesRoom.getParentCategoryId());
                }
                Integer followFlag = categoriesRoom.getFollowFriendsFromContact() == null ? null : Integer.valueOf(categoriesRoom.getFollowFriendsFromContact().booleanValue() ? 1 : 0);
                if (followFlag == null) {
                    statement.U(7);
                } else {
                    statement.z(7, followFlag.intValue());
                }
                statement.z(8, categoriesRoom.getDisplayOnHomeScreen() ? 1L : 0L);
                statement.z(9, categoriesRoom.getHomeScreenPriority());
                if (categoriesRoom.getSectionName() == null) {
                    statement.U(10);
                } else {
                    statement.j(10, categoriesRoom.getSectionName());
                }
                if (categoriesRoom.getMainMapId() == null) {
                    statement.U(11);
                    return;
                } else {
                    statement.j(11, categoriesRoom.getMainMapId());
                    return;
                }
            }
        }
    }
}
