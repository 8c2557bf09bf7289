/*
 * Flattens one SearchRoom entity, with its nested match reason, pin card and area objects, into a
 * single row of `search_table` for Room's insert machinery. createQuery supplies the INSERT text,
 * chosen by the mode given at construction. bind then fills the parameters by position, where each
 * column's place in the column list is its bind index. Lists inside the entity are turned into
 * strings through converters reached via the dao field; booleans become 1 or 0, and absent values
 * become NULL. Nested objects that may be absent have their whole block of columns bound to NULL,
 * so every index from 1 to 91 gets a value on each call.
 */
package app.pincard.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.steps.app.steps.v3.data.model.room.AreaInfoRoom;
import com.steps.app.steps.v3.data.model.room.AreaViewPortRoom;
import com.steps.app.steps.v3.data.model.room.CardDataRoom;
import com.steps.app.steps.v3.data.model.room.CoordinateNorthRoom;
import com.steps.app.steps.v3.data.model.room.CoordinateRoom;
import com.steps.app.steps.v3.data.model.room.CoordinateSouthRoom;
import com.steps.app.steps.v3.data.model.room.FollowingUserRoom;
import com.steps.app.steps.v3.data.model.room.MatchReasonRoom;
import com.steps.app.steps.v3.data.model.room.PinAttachmentItemRoom;
import com.steps.app.steps.v3.data.model.room.PinCardRoom;
import com.steps.app.steps.v3.data.model.room.PinRecommendationStateRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationMapRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationMapsRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationSliderDataRoom;
import com.steps.app.steps.v3.data.model.room.RecommendationSliderMapStateRoom;
import com.steps.app.steps.v3.data.model.room.SearchRoom;
import com.steps.app.steps.v3.data.room.AtlyDatabase;

import java.util.List;

/**
 * Room drives this adapter: it compiles the text from createQuery into a statement and calls bind
 * for each entity it inserts, so the two methods must agree on column order and count. Both fields
 * are final, so one instance keeps the same conflict rule and converters for its whole life.
 */
public final class SearchRoomInsertAdapter extends EntityInsertionAdapter<SearchRoom> {
    // 0 inserts with REPLACE on conflict, any other value with IGNORE
    public final int mode;

    /**
     * Source of the three converters used in bind: listConverter for the matching tags,
     * mapsConverter for pin attachments and following users, and itemConverter for the slider's
     * recommendation maps.
     */
    public final RecommendationDao dao;

    /**
     * createQuery reads the stored mode, so changing the conflict rule means building a new
     * adapter rather than editing this one.
     */
    public SearchRoomInsertAdapter(RecommendationDao dao, @NonNull AtlyDatabase db, int mode) {
        super(db);
        this.mode = mode;
        this.dao = dao;
    }

    /**
     * Room calls this to get the SQL it compiles into the statement that bind later fills; the
     * mode alone decides which text comes back.
     */
    @Override
    @NonNull
    public final String createQuery() {
        // Both branches list the same 91 columns in the same order and differ only in the conflict
        // clause. With mode 0, an existing row that clashes on a unique key is replaced. With mode
        // 1 or -1, for example, the new row is dropped and the old one kept.
        String query;
        switch(mode) {
            case 0:
                query = "INSERT OR REPLACE INTO `search_table` (`searchId`,`stepId`,`searchTitle`,`searchLat`,`searchLng`,`createdAt`,`searchImage`,`name`,`description`,`resultType`,`sLocationId`,`sMapId`,`followersCount`,`stepsCount`,`mapsCount`,`postsCount`,`history`,`historyTime`,`placeId`,`secondaryTitle`,`distanceMeters`,`singleMapName`,`sMapName`,`address`,`userLat`,`userLon`,`displayName`,`username`,`status`,`isFollowing`,`chosenAddress`,`mapHistoryId`,`creatorName`,`totalRecommendations`,`isPremium`,`reason`,`matchingTags`,`id`,`pinType`,`pinPriority`,`cardType`,`image`,`blurhash`,`isSaved`,`categoryId`,`isHighlighted`,`context`,`followingUserName`,`followingUserBlurhash`,`followingUserImage`,`contextName`,`contextType`,`contextId`,`attachmentList`,`isNew`,`isTrending`,`isTop`,`recContext`,`categoryName`,`emoji`,`contextualFollowingUserName`,`mapName`,`followingUsers`,`markerStyle`,`businessStatus`,`cardId`,`lat`,`lng`,`title`,`googlePlaceId`,`mapId`,`targetMapId`,`locationId`,`isRecommendedPin`,`recommendationsCount`,`blurb`,`recommendInContext`,`lcId`,`sliderBlurb`,`isRecommendedMap`,`isDisplayingAsRecommended`,`itemMaps`,`cursor`,`areaTitle`,`areaGooglePlaceId`,`cLat`,`cLon`,`northLat`,`northLon`,`southLat`,`southLon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            default:
                // A column added to or moved in one of these strings must be mirrored in the other
                // string and in bind, because bind addresses parameters by position, not by name.
                query = "INSERT OR IGNORE INTO `search_table` (`searchId`,`stepId`,`searchTitle`,`searchLat`,`searchLng`,`createdAt`,`searchImage`,`name`,`description`,`resultType`,`sLocationId`,`sMapId`,`followersCount`,`stepsCount`,`mapsCount`,`postsCount`,`history`,`historyTime`,`placeId`,`secondaryTitle`,`distanceMeters`,`singleMapName`,`sMapName`,`address`,`userLat`,`userLon`,`displayName`,`username`,`status`,`isFollowing`,`chosenAddress`,`mapHistoryId`,`creatorName`,`totalRecommendations`,`isPremium`,`reason`,`matchingTags`,`id`,`pinType`,`pinPriority`,`cardType`,`image`,`blurhash`,`isSaved`,`categoryId`,`isHighlighted`,`context`,`followingUserName`,`followingUserBlurhash`,`followingUserImage`,`contextName`,`contextType`,`contextId`,`attachmentList`,`isNew`,`isTrending`,`isTop`,`recContext`,`categoryName`,`emoji`,`contextualFollowingUserName`,`mapName`,`followingUsers`,`markerStyle`,`businessStatus`,`cardId`,`lat`,`lng`,`title`,`googlePlaceId`,`mapId`,`targetMapId`,`locationId`,`isRecommendedPin`,`recommendationsCount`,`blurb`,`recommendInContext`,`lcId`,`sliderBlurb`,`isRecommendedMap`,`isDisplayingAsRecommended`,`itemMaps`,`cursor`,`areaTitle`,`areaGooglePlaceId`,`cLat`,`cLon`,`northLat`,`northLon`,`southLat`,`southLon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
        }
        return query;
    }

    /**
     * Fills the parameters of the compiled statement for a single entity. It walks the columns in
     * list order and descends into a nested object wherever a block of columns belongs to it.
     */
    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt,
            @NonNull SearchRoom value) {
        // searchId is bound with no null check, so every entity must carry one.
        stmt.bindString(1, value.getSearchId());
        // Each nullable field follows this pattern: NULL when the getter returns null, a typed
        // bind otherwise. Binding NULL explicitly matters because SQLite keeps a parameter's
        // previous binding until it is replaced, and the same compiled statement can serve several
        // entities in one insert.
        if (value.getStepId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getStepId());
        }
        if (value.getSearchTitle() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getSearchTitle());
        }
        if (value.getSearchLat() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindDouble(4, value.getSearchLat());
        }
        if (value.getSearchLng() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindDouble(5, value.getSearchLng());
        }
        if (value.getCreatedAt() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindLong(6, value.getCreatedAt());
        }
        if (value.getSearchImage() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getSearchImage());
        }
        if (value.getName() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getName());
        }
        if (value.getDescription() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getDescription());
        }
        if (value.getResultType() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getResultType());
        }
        if (value.getSLocationId() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getSLocationId());
        }
        if (value.getSMapId() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getSMapId());
        }
        // These four counts have no null branch and are always written as numbers.
        stmt.bindLong(13, value.getFollowersCount());
        stmt.bindLong(14, value.getStepsCount());
        stmt.bindLong(15, value.getMapsCount());
        stmt.bindLong(16, value.getPostsCount());
        // Nullable booleans take two steps: the Boolean becomes 1, 0 or null, and that result
        // picks bindLong or bindNull. For example, true stores 1, false stores 0 and a missing
        // value stores NULL, so the column keeps false apart from unknown.
        final Integer history;
        if (value.getHistory() == null) {
            history = null;
        } else {
            history = value.getHistory() ? 1 : 0;
        }
        if (history == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindLong(17, history);
        }
        if (value.getHistoryTime() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindLong(18, value.getHistoryTime());
        }
        if (value.getPlaceId() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getPlaceId());
        }
        if (value.getSecondaryTitle() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, value.getSecondaryTitle());
        }
        // distanceMeters is always written as a number, with no NULL case.
        stmt.bindLong(21, value.getDistanceMeters());
        if (value.getSingleMapName() == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, value.getSingleMapName());
        }
        if (value.getSMapName() == null) {
            stmt.bindNull(23);
        } else {
            stmt.bindString(23, value.getSMapName());
        }
        if (value.getAddress() == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, value.getAddress());
        }
        if (value.getUserLat() == null) {
            stmt.bindNull(25);
        } else {
            stmt.bindDouble(25, value.getUserLat());
        }
        if (value.getUserLon() == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindDouble(26, value.getUserLon());
        }
        if (value.getDisplayName() == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, value.getDisplayName());
        }
        if (value.getUsername() == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, value.getUsername());
        }
        if (value.getStatus() == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, value.getStatus());
        }
        // isFollowing has no null case and is always stored as 1 or 0.
        final int following = value.isFollowing() ? 1 : 0;
        stmt.bindLong(30, following);
        if (value.getChosenAddress() == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindString(31, value.getChosenAddress());
        }
        if (value.getMapHistoryId() == null) {
            stmt.bindNull(32);
        } else {
            stmt.bindString(32, value.getMapHistoryId());
        }
        // creatorName is bound without a null check, unlike the name fields above, so a SearchRoom
        // must supply a non-null creator name.
        stmt.bindString(33, value.getCreatorName());
        stmt.bindLong(34, value.getTotalRecommendations());
        // Same three-way mapping as history: true to 1, false to 0, null to NULL.
        final Integer premium;
        if (value.isPremium() == null) {
            premium = null;
        } else {
            premium = value.isPremium() ? 1 : 0;
        }
        if (premium == null) {
            stmt.bindNull(35);
        } else {
            stmt.bindLong(35, premium);
        }
        // The match reason is read without a null check, so each entity must carry one. Its tag
        // list has no table of its own; the list converter encodes it into a single string for
        // column 37.
        final MatchReasonRoom matchingReason = value.getMatchingReason();
        stmt.bindString(36, matchingReason.getReason());
        stmt.bindString(37, dao.listConverter.encodeStrings(matchingReason.getMatchingTags()));
        // The pin card fills columns 38 through 83, nested objects included. When it is present,
        // each of those indexes is bound inside this branch. When it is null, the final else
        // branch binds all 46 of them to NULL.
        final PinCardRoom mapPinCard = value.getMapPinCard();
        if (mapPinCard != null) {
            stmt.bindString(38, mapPinCard.getId());
            stmt.bindString(39, mapPinCard.getPinType());
            // pinPriority is bound as a double with no null branch, so a present card always
            // stores a number here.
            stmt.bindDouble(40, mapPinCard.getPinPriority());
            stmt.bindString(41, mapPinCard.getCardType());
            if (mapPinCard.getImage() == null) {
                stmt.bindNull(42);
            } else {
                stmt.bindString(42, mapPinCard.getImage());
            }
            stmt.bindString(43, mapPinCard.getBlurhash());
            // isSaved, isHighlighted and context are plain flags with no null branch, each stored
            // as 1 or 0.
            final int saved = mapPinCard.isSaved() ? 1 : 0;
            stmt.bindLong(44, saved);
            if (mapPinCard.getCategoryId() == null) {
                stmt.bindNull(45);
            } else {
                stmt.bindString(45, mapPinCard.getCategoryId());
            }
            final int highlighted = mapPinCard.isHighlighted() ? 1 : 0;
            stmt.bindLong(46, highlighted);
            final int context = mapPinCard.getContext() ? 1 : 0;
            stmt.bindLong(47, context);
            // The three following-user fields are bound without null checks, so a present pin card
            // must supply all three.
            stmt.bindString(48, mapPinCard.getFollowingUserName());
            stmt.bindString(49, mapPinCard.getFollowingUserBlurhash());
            stmt.bindString(50, mapPinCard.getFollowingUserImage());
            if (mapPinCard.getContextName() == null) {
                stmt.bindNull(51);
            } else {
                stmt.bindString(51, mapPinCard.getContextName());
            }
            if (mapPinCard.getContextType() == null) {
                stmt.bindNull(52);
            } else {
                stmt.bindString(52, mapPinCard.getContextType());
            }
            if (mapPinCard.getContextId() == null) {
                stmt.bindNull(53);
            } else {
                stmt.bindString(53, mapPinCard.getContextId());
            }
            // The attachment list is encoded only when it is present. A null list skips the
            // converter and leaves attachments null, which then binds NULL to column 54.
            final String attachments;
            if (mapPinCard.getAttachmentList() == null) {
                attachments = null;
            } else {
                final List<PinAttachmentItemRoom> attachmentList = mapPinCard.getAttachmentList();
                attachments = dao.mapsConverter.encodePinAttachments(attachmentList);
            }
            if (attachments == null) {
                stmt.bindNull(54);
            } else {
                stmt.bindString(54, attachments);
            }
            // isNew, isTrending and isTop each use the Boolean to 1, 0 or null mapping, so an
            // absent flag stays distinct from false.
            final Integer isNew;
            if (mapPinCard.isNew() == null) {
                isNew = null;
            } else {
                isNew = mapPinCard.isNew() ? 1 : 0;
            }
            if (isNew == null) {
                stmt.bindNull(55);
            } else {
                stmt.bindLong(55, isNew);
            }
            final Integer trending;
            if (mapPinCard.isTrending() == null) {
                trending = null;
            } else {
                trending = mapPinCard.isTrending() ? 1 : 0;
            }
            if (trending == null) {
                stmt.bindNull(56);
            } else {
                stmt.bindLong(56, trending);
            }
            final Integer top;
            if (mapPinCard.isTop() == null) {
                top = null;
            } else {
                top = mapPinCard.isTop() ? 1 : 0;
            }
            if (top == null) {
                stmt.bindNull(57);
            } else {
                stmt.bindLong(57, top);
            }
            if (mapPinCard.getRecContext() == null) {
                stmt.bindNull(58);
            } else {
                stmt.bindString(58, mapPinCard.getRecContext());
            }
            if (mapPinCard.getCategoryName() == null) {
                stmt.bindNull(59);
            } else {
                stmt.bindString(59, mapPinCard.getCategoryName());
            }
            if (mapPinCard.getEmoji() == null) {
                stmt.bindNull(60);
            } else {
                stmt.bindString(60, mapPinCard.getEmoji());
            }
            if (mapPinCard.getContextualFollowingUserName() == null) {
                stmt.bindNull(61);
            } else {
                stmt.bindString(61, mapPinCard.getContextualFollowingUserName());
            }
            if (mapPinCard.getMapName() == null) {
                stmt.bindNull(62);
            } else {
                stmt.bindString(62, mapPinCard.getMapName());
            }
            // Unlike the attachments, the following-user list goes to the converter without a null
            // check, and the result is bound as a string without a NULL branch.
            final List<FollowingUserRoom> followingUsers = mapPinCard.getFollowingUsers();
            stmt.bindString(63, dao.mapsConverter.encodeFollowingUsers(followingUsers));
            if (mapPinCard.getMarkerStyle() == null) {
                stmt.bindNull(64);
            } else {
                stmt.bindString(64, mapPinCard.getMarkerStyle());
            }
            if (mapPinCard.getBusinessStatus() == null) {
                stmt.bindNull(65);
            } else {
                stmt.bindString(65, mapPinCard.getBusinessStatus());
            }
            // Card data is dereferenced directly, so a present pin card must carry it. It fills
            // columns 66 through 73, with cardId required and every other field nullable.
            final CardDataRoom cardData = mapPinCard.getCardData();
            stmt.bindString(66, cardData.getCardId());
            if (cardData.getLat() == null) {
                stmt.bindNull(67);
            } else {
                stmt.bindDouble(67, cardData.getLat());
            }
            if (cardData.getLng() == null) {
                stmt.bindNull(68);
            } else {
                stmt.bindDouble(68, cardData.getLng());
            }
            if (cardData.getTitle() == null) {
                stmt.bindNull(69);
            } else {
                stmt.bindString(69, cardData.getTitle());
            }
            if (cardData.getGooglePlaceId() == null) {
                stmt.bindNull(70);
            } else {
                stmt.bindString(70, cardData.getGooglePlaceId());
            }
            if (cardData.getMapId() == null) {
                stmt.bindNull(71);
            } else {
                stmt.bindString(71, cardData.getMapId());
            }
            if (cardData.getTargetMapId() == null) {
                stmt.bindNull(72);
            } else {
                stmt.bindString(72, cardData.getTargetMapId());
            }
            if (cardData.getLocationId() == null) {
                stmt.bindNull(73);
            } else {
                stmt.bindString(73, cardData.getLocationId());
            }
            // The recommendation state is optional inside the pin card. When present, it fills 74
            // through 77 with two flags, a count and a nullable blurb; when absent, those four
            // columns become NULL.
            final PinRecommendationStateRoom recommendationState = mapPinCard.getRecommendationState();
            if (recommendationState != null) {
                final int recommendedPin = recommendationState.isRecommendedPin() ? 1 : 0;
                stmt.bindLong(74, recommendedPin);
                stmt.bindLong(75, recommendationState.getRecommendationsCount());
                if (recommendationState.getBlurb() == null) {
                    stmt.bindNull(76);
                } else {
                    stmt.bindString(76, recommendationState.getBlurb());
                }
                final int recommendInContext = recommendationState.getRecommendInContext() ? 1 : 0;
                stmt.bindLong(77, recommendInContext);
            } else {
                stmt.bindNull(74);
                stmt.bindNull(75);
                stmt.bindNull(76);
                stmt.bindNull(77);
            }
            // Slider data is the second optional block, covering columns 78 through 83, and lcId
            // is required whenever the block exists.
            final RecommendationSliderDataRoom sliderData = mapPinCard.getRecommendationSliderData();
            if (sliderData != null) {
                stmt.bindString(78, sliderData.getLcId());
                if (sliderData.getSliderBlurb() == null) {
                    stmt.bindNull(79);
                } else {
                    stmt.bindString(79, sliderData.getSliderBlurb());
                }
                // The map state has no null check, so slider data must always carry one; its two
                // flags become 1 or 0 in columns 80 and 81.
                final RecommendationSliderMapStateRoom myMapState = sliderData.getMyMapState();
                final int recommendedMap = myMapState.isRecommendedMap() ? 1 : 0;
                stmt.bindLong(80, recommendedMap);
                final int displayingAsRecommended = myMapState.isDisplayingAsRecommended() ? 1 : 0;
                stmt.bindLong(81, displayingAsRecommended);
                // The maps holder is also read without a check. The item converter encodes its
                // item list into column 82, and its cursor may be NULL.
                final RecommendationMapsRoom maps = sliderData.getMaps();
                final List<RecommendationMapRoom> itemMaps = maps.getItemMaps();
                stmt.bindString(82, dao.itemConverter.encodeRecommendationMaps(itemMaps));
                if (maps.getCursor() == null) {
                    stmt.bindNull(83);
                } else {
                    stmt.bindString(83, maps.getCursor());
                }
            } else {
                stmt.bindNull(78);
                stmt.bindNull(79);
                stmt.bindNull(80);
                stmt.bindNull(81);
                stmt.bindNull(82);
                stmt.bindNull(83);
            }
        } else {
            // A missing pin card nulls every column from 38 to 83, including the nested
            // recommendation and slider columns, so no value from an earlier bind of the same
            // statement can remain in them.
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
            stmt.bindNull(43);
            stmt.bindNull(44);
            stmt.bindNull(45);
            stmt.bindNull(46);
            stmt.bindNull(47);
            stmt.bindNull(48);
            stmt.bindNull(49);
            stmt.bindNull(50);
            stmt.bindNull(51);
            stmt.bindNull(52);
            stmt.bindNull(53);
            stmt.bindNull(54);
            stmt.bindNull(55);
            stmt.bindNull(56);
            stmt.bindNull(57);
            stmt.bindNull(58);
            stmt.bindNull(59);
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
            stmt.bindNull(68);
            stmt.bindNull(69);
            stmt.bindNull(70);
            stmt.bindNull(71);
            stmt.bindNull(72);
            stmt.bindNull(73);
            stmt.bindNull(74);
            stmt.bindNull(75);
            stmt.bindNull(76);
            stmt.bindNull(77);
            stmt.bindNull(78);
            stmt.bindNull(79);
            stmt.bindNull(80);
            stmt.bindNull(81);
            stmt.bindNull(82);
            stmt.bindNull(83);
        }
        // Area info fills the last eight columns, 84 to 91. The title and place id are required
        // when the area exists. Its coordinates, its viewport and the viewport's two corners may
        // each be absent on their own, and each absent part nulls only its own columns.
        final AreaInfoRoom areaInfo = value.getAreaInfo();
        if (areaInfo != null) {
            stmt.bindString(84, areaInfo.getAreaTitle());
            stmt.bindString(85, areaInfo.getAreaGooglePlaceId());
            final CoordinateRoom coordinates = areaInfo.getCoordinates();
            if (coordinates != null) {
                stmt.bindDouble(86, coordinates.getCLat());
                stmt.bindDouble(87, coordinates.getCLon());
            } else {
                stmt.bindNull(86);
                stmt.bindNull(87);
            }
            final AreaViewPortRoom viewport = areaInfo.getViewport();
            if (viewport != null) {
                // For example, an area whose viewport lacks the southwest corner writes numbers to
                // 88 and 89 and NULL to 90 and 91.
                final CoordinateNorthRoom northeast = viewport.getNortheast();
                if (northeast != null) {
                    stmt.bindDouble(88, northeast.getNorthLat());
                    stmt.bindDouble(89, northeast.getNorthLon());
                } else {
                    stmt.bindNull(88);
                    stmt.bindNull(89);
                }
                final CoordinateSouthRoom southwest = viewport.getSouthwest();
                if (southwest != null) {
                    stmt.bindDouble(90, southwest.getSouthLat());
                    stmt.bindDouble(91, southwest.getSouthLon());
                } else {
                    stmt.bindNull(90);
                    stmt.bindNull(91);
                }
            } else {
                // A missing viewport nulls both corner pairs at once, while the centre coordinates
                // in 86 and 87 keep whatever the branch above bound.
                stmt.bindNull(88);
                stmt.bindNull(89);
                stmt.bindNull(90);
                stmt.bindNull(91);
            }
        } else {
            // With no area info at all, every area column, including the coordinate and corner
            // pairs, is set to NULL.
            stmt.bindNull(84);
            stmt.bindNull(85);
            stmt.bindNull(86);
            stmt.bindNull(87);
            stmt.bindNull(88);
            stmt.bindNull(89);
            stmt.bindNull(90);
            stmt.bindNull(91);
        }
    }
}
