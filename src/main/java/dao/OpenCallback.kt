/*
 * Creates and drops the seven tables of the database schema for Room's open helper, and passes
 * each open event back to the database. The helper calls createAllTables to build the tables and
 * dropAllTables to remove them. The 4 given to Delegate is the schema version the helper works
 * with. Each table is keyed on one TEXT column, so two rows with the same key collide on that
 * primary key.
 */
package dao

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.steps.app.steps.v3.data.room.AtlyDatabase_Impl

/**
 * Schema version 4 of AtlyDatabase: creates and drops its seven tables. The columns follow the
 * DAOs' insert statements, and their types and nullability the values those statements bind.
 */
class OpenCallback(private val database: AtlyDatabase_Impl) : RoomOpenHelper.Delegate(4) {
    /**
     * Each statement uses IF NOT EXISTS, so running this on a database that already has a table
     * leaves that table and its rows untouched, even when its columns differ from the ones written
     * here.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // List-like fields such as selectedTags, tagsObjects, categories and components are TEXT
        // NOT NULL, so each is kept as text and must be bound even when empty. Flags such as
        // isFollowing or isPremium are nullable INTEGER columns.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `map_table` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `name` TEXT, `selectedTags` TEXT NOT NULL, `creator` TEXT, `description` TEXT, `image` TEXT, `permissionsGates` TEXT NOT NULL, `userImage` TEXT, `stepsCount` INTEGER, `membersCount` INTEGER NOT NULL, `isFollowing` INTEGER, `isSecret` INTEGER, `tagsObjects` TEXT NOT NULL, `suggestedTagObjects` TEXT NOT NULL, `postsCount` INTEGER, `components` TEXT NOT NULL, `creatorDisplayName` TEXT, `isManage` INTEGER, `localImage` TEXT, `topRecommenders` TEXT NOT NULL, `visitStatusFilter` TEXT NOT NULL, `categories` TEXT NOT NULL, `recommended` INTEGER, `blurhash` TEXT, `isPremium` INTEGER, `subscriptionProductIds` TEXT NOT NULL, `premiumMapWelcomeCopy` TEXT, `mapSubscriptionBypass` INTEGER, `body` TEXT, `sendAutomatically` INTEGER, `allowEdit` INTEGER, `allowStepSuggestions` INTEGER, `copy` TEXT, `membersCopy` TEXT, `profilePhoto` TEXT, `trialMessage` TEXT, `nearestStepDistanceKm` REAL, `zoom` REAL, `stepId` TEXT, `lat` REAL, `lon` REAL, PRIMARY KEY(`id`))"
        )
        // The counts and flags a place always carries (postCount, archived, isSaved,
        // isHighlighted) are NOT NULL INTEGER, while the recommendation fields are nullable;
        // blurhash is required here but nullable in map_table.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `place_table` (`id` TEXT NOT NULL, `website` TEXT, `lon` REAL, `lat` REAL, `mapId` TEXT, `mapName` TEXT, `title` TEXT, `description` TEXT, `address` TEXT, `openingHours` TEXT, `phone` TEXT, `businessStatus` TEXT, `components` TEXT NOT NULL, `placeId` TEXT, `postAttachments` TEXT NOT NULL, `postAttachmentCount` INTEGER NOT NULL, `permissionGate` TEXT NOT NULL, `postCount` INTEGER NOT NULL, `locationId` TEXT, `thumbnailImageId` TEXT, `archived` INTEGER NOT NULL, `blurb` TEXT, `blurhash` TEXT NOT NULL, `isSaved` INTEGER NOT NULL, `totalRecommendations` INTEGER, `recommendingUsersPreview` TEXT, `isHighlighted` INTEGER NOT NULL, `recContext` TEXT, `recCount` INTEGER, `categoryName` TEXT, `categoryEmoji` TEXT, `isRecommendingInContext` INTEGER, `recommendationCount` INTEGER, `isRecommendingToMyMap` INTEGER, `recBlurb` TEXT, `lcId` TEXT, `sliderBlurb` TEXT, `isRecommendedMap` INTEGER, `isDisplayingAsRecommended` INTEGER, `itemMaps` TEXT, `cursor` TEXT, `items` TEXT, `icon` TEXT, `headerTitle` TEXT, `subtitle` TEXT, `showButtonFutureNotImplement` INTEGER, `text` TEXT, `userImageUrl` TEXT, `userImageBlurhash` TEXT, `userName` TEXT, `userFirstName` TEXT, `menuLink` TEXT, `copyTitle` TEXT, `copySubTitle` TEXT, `postsAttachments` TEXT, `totalResults` INTEGER, PRIMARY KEY(`id`))"
        )
        // The key is id, and cardId is a separate required column, so two rows may share a cardId
        // as long as their ids differ. The three followingUser columns are NOT NULL, so a card
        // with no following user still needs a string in each.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `pin_card_table` (`id` TEXT NOT NULL, `pinType` TEXT NOT NULL, `pinPriority` REAL NOT NULL, `cardType` TEXT NOT NULL, `image` TEXT, `blurhash` TEXT NOT NULL, `isSaved` INTEGER NOT NULL, `categoryId` TEXT, `isHighlighted` INTEGER NOT NULL, `context` INTEGER NOT NULL, `followingUserName` TEXT NOT NULL, `followingUserBlurhash` TEXT NOT NULL, `followingUserImage` TEXT NOT NULL, `contextName` TEXT, `contextType` TEXT, `contextId` TEXT, `attachmentList` TEXT, `isNew` INTEGER, `isTrending` INTEGER, `isTop` INTEGER, `recContext` TEXT, `categoryName` TEXT, `emoji` TEXT, `contextualFollowingUserName` TEXT, `mapName` TEXT, `followingUsers` TEXT NOT NULL, `markerStyle` TEXT, `businessStatus` TEXT, `cardId` TEXT NOT NULL, `lat` REAL, `lng` REAL, `title` TEXT, `googlePlaceId` TEXT, `mapId` TEXT, `targetMapId` TEXT, `locationId` TEXT, `isRecommendedPin` INTEGER, `recommendationsCount` INTEGER, `blurb` TEXT, `recommendInContext` INTEGER, `lcId` TEXT, `sliderBlurb` TEXT, `isRecommendedMap` INTEGER, `isDisplayingAsRecommended` INTEGER, `itemMaps` TEXT, `cursor` TEXT, PRIMARY KEY(`id`))"
        )
        // No foreign key ties parentCategoryId to id, so SQLite does not check that a parent
        // category row exists.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `categories_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `emoji` TEXT NOT NULL, `isMainCategory` INTEGER NOT NULL, `subCategories` TEXT NOT NULL, `parentCategoryId` TEXT, `followFriendsFromContact` INTEGER, `displayOnHomeScreen` INTEGER NOT NULL, `homeScreenPriority` INTEGER NOT NULL, `sectionName` TEXT, `mainMapId` TEXT, PRIMARY KEY(`id`))"
        )
        // Keyed on searchId instead of id. It repeats every pin_card_table column as nullable, so
        // a result row can leave all of them empty. It also adds an area's centre (cLat, cLon) and
        // its north and south corners.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `search_table` (`searchId` TEXT NOT NULL, `stepId` TEXT, `searchTitle` TEXT, `searchLat` REAL, `searchLng` REAL, `createdAt` INTEGER, `searchImage` TEXT, `name` TEXT, `description` TEXT, `resultType` TEXT, `sLocationId` TEXT, `sMapId` TEXT, `followersCount` INTEGER NOT NULL, `stepsCount` INTEGER NOT NULL, `mapsCount` INTEGER NOT NULL, `postsCount` INTEGER NOT NULL, `history` INTEGER, `historyTime` INTEGER, `placeId` TEXT, `secondaryTitle` TEXT, `distanceMeters` INTEGER NOT NULL, `singleMapName` TEXT, `sMapName` TEXT, `address` TEXT, `userLat` REAL, `userLon` REAL, `displayName` TEXT, `username` TEXT, `status` TEXT, `isFollowing` INTEGER NOT NULL, `chosenAddress` TEXT, `mapHistoryId` TEXT, `creatorName` TEXT NOT NULL, `totalRecommendations` INTEGER NOT NULL, `isPremium` INTEGER, `reason` TEXT NOT NULL, `matchingTags` TEXT NOT NULL, `id` TEXT, `pinType` TEXT, `pinPriority` REAL, `cardType` TEXT, `image` TEXT, `blurhash` TEXT, `isSaved` INTEGER, `categoryId` TEXT, `isHighlighted` INTEGER, `context` INTEGER, `followingUserName` TEXT, `followingUserBlurhash` TEXT, `followingUserImage` TEXT, `contextName` TEXT, `contextType` TEXT, `contextId` TEXT, `attachmentList` TEXT, `isNew` INTEGER, `isTrending` INTEGER, `isTop` INTEGER, `recContext` TEXT, `categoryName` TEXT, `emoji` TEXT, `contextualFollowingUserName` TEXT, `mapName` TEXT, `followingUsers` TEXT, `markerStyle` TEXT, `businessStatus` TEXT, `cardId` TEXT, `lat` REAL, `lng` REAL, `title` TEXT, `googlePlaceId` TEXT, `mapId` TEXT, `targetMapId` TEXT, `locationId` TEXT, `isRecommendedPin` INTEGER, `recommendationsCount` INTEGER, `blurb` TEXT, `recommendInContext` INTEGER, `lcId` TEXT, `sliderBlurb` TEXT, `isRecommendedMap` INTEGER, `isDisplayingAsRecommended` INTEGER, `itemMaps` TEXT, `cursor` TEXT, `areaTitle` TEXT, `areaGooglePlaceId` TEXT, `cLat` REAL, `cLon` REAL, `northLat` REAL, `northLon` REAL, `southLat` REAL, `southLon` REAL, PRIMARY KEY(`searchId`))"
        )
        // additionalNumbers is required text, so a contact with no extra numbers still stores a
        // value; isInvited is the only flag here that may be null.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `contacts_table` (`id` TEXT NOT NULL, `additionalNumbers` TEXT NOT NULL, `fullName` TEXT NOT NULL, `isAtAtly` INTEGER NOT NULL, `userId` TEXT, `image` TEXT, `imageUri` TEXT, `isFollowing` INTEGER NOT NULL, `isInvited` INTEGER, PRIMARY KEY(`id`))"
        )
        // firstName and lastName are NOT NULL, while displayName and username may be null.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_table` (`id` TEXT NOT NULL, `email` TEXT, `isNew` INTEGER, `image` TEXT, `description` TEXT, `displayName` TEXT, `username` TEXT, `mapsCount` INTEGER, `stepsCount` INTEGER, `followersCount` INTEGER, `followingsCount` INTEGER, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `userImageUri` TEXT, `nameSupplied` INTEGER, `uploadedAvatar` INTEGER NOT NULL, `isMapManager` INTEGER NOT NULL, `userGeneralStatus` TEXT, `hasVerifiedNumber` INTEGER, `doesFollowFriendsFromContacts` INTEGER, PRIMARY KEY(`id`))"
        )
    }

    /**
     * Drops the same seven tables that createAllTables makes, and IF EXISTS lets it run when any
     * of them is missing. A table added to createAllTables needs a matching drop here, or that
     * table survives a drop.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `map_table`")
        db.execSQL("DROP TABLE IF EXISTS `place_table`")
        db.execSQL("DROP TABLE IF EXISTS `pin_card_table`")
        db.execSQL("DROP TABLE IF EXISTS `categories_table`")
        db.execSQL("DROP TABLE IF EXISTS `search_table`")
        db.execSQL("DROP TABLE IF EXISTS `contacts_table`")
        db.execSQL("DROP TABLE IF EXISTS `user_table`")
    }

    /**
     * Nothing more runs after the tables are first created.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Hands every opened connection to the database object; this is the only point where the
        // callback passes the connection back to it.
        database.onDatabaseOpened(db)
    }
}
