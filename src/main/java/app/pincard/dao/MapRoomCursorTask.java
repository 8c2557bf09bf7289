/*
 * Maps the rows of a Room query on the owning DAO's database into StMapRoom objects, using one of
 * five branches chosen by the mode fixed at construction. Modes 0 and 3, and any value the switch
 * does not list, walk every row and return an ArrayList of StMapRoom. Modes 1 and 2 read only the
 * first row and return one StMapRoom or null. Each branch takes the database and two
 * RoomListConverters from the owner, opens a cursor and resolves the same 42 column names. It then
 * decodes the list columns through the converters and groups optional sets of columns into nested
 * objects. Every branch closes its cursor in a finally block, and all modes except 1 release the
 * query there too; for mode 1, finalize() releases it instead.
 */
package app.pincard.dao;

import android.database.Cursor;

import com.steps.app.steps.v3.data.model.room.GatesStatusesRoom;
import com.steps.app.steps.v3.data.model.room.NearestStepRoom;
import com.steps.app.steps.v3.data.model.room.PaywallDataRoom;
import com.steps.app.steps.v3.data.model.room.StMapRoom;
import com.steps.app.steps.v3.data.model.room.ViewportSettingsRoom;
import com.steps.app.steps.v3.data.model.room.WelcomeMessageSettingsRoom;
import app.steps.converter.RoomListConverters;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The class implements the raw Callable type, so call() is declared to return Object. A caller
 * must cast the result to a List or to StMapRoom according to the mode it passed in. All three
 * fields are final, so an instance stays bound to one DAO, one query and one mode for its whole
 * life. Nothing in the class replaces or resets any of them after construction.
 */
public final class MapRoomCursorTask implements Callable {
   // Selects which query mapping call() runs: 0, 3 and default read a list, 1 and 2 read a single row.
   public final int mode;
   /**
    * The DAO whose database, mapCache and userCache fields every branch reads at the start of
    * call(). They are read on each call rather than captured in the constructor, so the task uses
    * whatever those fields hold at the moment call() runs.
    */
   public final MapDao owner;
   /**
    * The prepared query whose result set must expose all 42 column names looked up in call(). If
    * one is missing, getColumnIndexOrThrow throws before any row is mapped. In modes 0, 2, 3 and
    * the default branch, call() releases this query in its finally block. A released
    * RoomSQLiteQuery goes back to Room's shared pool and may be rebound for another statement, so
    * a task in those modes supports a single call().
    */
   public final RoomSQLiteQuery query;

   /**
    * Stores the three arguments exactly as given and checks none of them. A null owner or query
    * shows up only when call() dereferences it. No mode value is rejected: anything other than 0,
    * 1, 2 or 3 reaches the default branch, so mode 7 or mode -1 behaves like mode 0 and yields a
    * list.
    */
   public MapRoomCursorTask(MapDao owner, RoomSQLiteQuery query, int mode) {
    this.mode = mode;
    this.owner = owner;
      this.query = query;
   }

   /**
    * Runs the query synchronously on the calling thread and builds the whole result in one pass
    * over the cursor, so nothing stays tied to the cursor afterwards. The result is an ArrayList
    * in modes 0, 3 and default, empty rather than null when no rows match. In modes 1 and 2 it is
    * a single StMapRoom, or null when no rows match. An exception from a column lookup, a cursor
    * read or a converter propagates to the caller after the finally block has closed the cursor.
    */
   @Override
   public final Object call() {
      // These locals are shared by all five branches, and each branch assigns them again before
      // use. No value carries over from an earlier call() or from another mode.
      Cursor cursor;
      RoomDatabase db;
      RoomListConverters mapCache;
      RoomListConverters userCache;
      RoomSQLiteQuery statement;
      // Dispatches on the mode field. Every case ends in a return inside its try block, so control
      // never falls from one case into the next even though no case has a break. An exception also
      // leaves the switch through that case's finally block.
      switch(this.mode) {
         case 0:
             // Mode 0 takes the database handle from the owner on each call. The query therefore
             // runs against whichever RoomDatabase the DAO references at that moment.
             db = this.owner.database;

             // In this branch mapCache serves only decodeStrings, for selectedTags,
             // subscriptionProductIds and the paywall copy list. Every other list column goes
             // through userCache.
             mapCache = this.owner.mapCache;

             // userCache decodes the structured lists: permissions gates, tag objects, suggested
             // tag objects, components, top recommenders, visit status filters and categories.
             // Both converters have the same type, so swapping one for the other at a call site
             // would still compile. Only the call sites keep each column paired with its decoder.
             userCache = this.owner.userCache;

             // statement is the same object as this.query. The finally block releases the query
             // through the field, not through this local.
             statement = this.query;

             // Opens the cursor with maybeCopy set to false, so Room returns the database cursor
             // itself rather than an in-memory copy. No cancellation signal is passed, so the
             // query cannot be cancelled from outside once it starts. The call sits before the
             // try, so if the query itself throws there is no cursor, and the finally block,
             // including its release of the query, does not run.
             cursor = DBUtil.query(db, statement, false, null);
            // The try covers every column lookup, row read and converter call. Any failure after
            // the cursor opened still closes the cursor and releases the query before the
            // exception leaves call().
            try {
               // Column positions are resolved by name once, before the loop, and reused for every
               // row, which keeps name lookups out of the per-row work. The result must keep these
               // exact names, including body, allowEdit, copy, zoom and lat, which feed the nested
               // objects built further down.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int _cursorIndexOfSelectedTags = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTags");
               int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(cursor, "creator");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
               int _cursorIndexOfPermissionsGates = CursorUtil.getColumnIndexOrThrow(cursor, "permissionsGates");
               int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(cursor, "userImage");
               int _cursorIndexOfStepsCount = CursorUtil.getColumnIndexOrThrow(cursor, "stepsCount");
               int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
               int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowing");
               int _cursorIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(cursor, "isSecret");
               int _cursorIndexOfTagsObjects = CursorUtil.getColumnIndexOrThrow(cursor, "tagsObjects");
               int _cursorIndexOfSuggestedTagObjects = CursorUtil.getColumnIndexOrThrow(cursor, "suggestedTagObjects");
               int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
               int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(cursor, "components");
               int _cursorIndexOfCreatorDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "creatorDisplayName");
               int _cursorIndexOfIsManage = CursorUtil.getColumnIndexOrThrow(cursor, "isManage");
               int _cursorIndexOfLocalImage = CursorUtil.getColumnIndexOrThrow(cursor, "localImage");
               int _cursorIndexOfTopRecommenders = CursorUtil.getColumnIndexOrThrow(cursor, "topRecommenders");
               int _cursorIndexOfVisitStatusFilter = CursorUtil.getColumnIndexOrThrow(cursor, "visitStatusFilter");
               int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
               int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(cursor, "recommended");
               int _cursorIndexOfBlurhash = CursorUtil.getColumnIndexOrThrow(cursor, "blurhash");
               int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
               int _cursorIndexOfSubscriptionProductIds = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionProductIds");
               int _cursorIndexOfPremiumMapWelcomeCopy = CursorUtil.getColumnIndexOrThrow(cursor, "premiumMapWelcomeCopy");
               int _cursorIndexOfMapSubscriptionBypass = CursorUtil.getColumnIndexOrThrow(cursor, "mapSubscriptionBypass");
               int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
               int _cursorIndexOfSendAutomatically = CursorUtil.getColumnIndexOrThrow(cursor, "sendAutomatically");
               int _cursorIndexOfAllowEdit = CursorUtil.getColumnIndexOrThrow(cursor, "allowEdit");
               int _cursorIndexOfAllowStepSuggestions = CursorUtil.getColumnIndexOrThrow(cursor, "allowStepSuggestions");
               int _cursorIndexOfCopy = CursorUtil.getColumnIndexOrThrow(cursor, "copy");
               int _cursorIndexOfMembersCopy = CursorUtil.getColumnIndexOrThrow(cursor, "membersCopy");
               int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(cursor, "profilePhoto");
               int _cursorIndexOfTrialMessage = CursorUtil.getColumnIndexOrThrow(cursor, "trialMessage");
               int _cursorIndexOfNearestStepDistanceKm = CursorUtil.getColumnIndexOrThrow(cursor, "nearestStepDistanceKm");
               int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(cursor, "zoom");
               int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(cursor, "stepId");
               int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
               int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
               // Presizes the list to the cursor's row count. With 5 matching rows the list starts
               // at capacity 5 and never grows while rows are added. With 0 rows the loop body
               // never runs, and call() returns this empty list rather than null.
               ArrayList _result_1 = new ArrayList(cursor.getCount());

               // The cursor starts before its first row, so moveToNext both advances and reports
               // whether a row is there. The loop stops at the first false, just after the last
               // row, and each pass maps exactly one row.
               while(cursor.moveToNext()) {
                  // id and createdAt are read without an isNull test, unlike most of the columns
                  // below. createdAt goes into a primitive long, which has no null state. The
                  // mapping therefore treats both columns as always holding a value.
                  String _tmpId = cursor.getString(_cursorIndexOfId);
                  long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                  // Nullable text columns all follow this pattern. isNull is checked first, and
                  // getString is called only for a non-NULL cell, so an SQL NULL becomes a Java
                  // null. The same shape repeats for creator, description, image, userImage,
                  // creatorDisplayName, localImage, blurhash and premiumMapWelcomeCopy.
                  String _tmpName;
                  if (cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = cursor.getString(_cursorIndexOfName);
                  }

                   // The raw text goes straight to the converter with no isNull test. What an
                   // absent or malformed value decodes to is decided inside decodeStrings. An
                   // exception thrown there aborts the whole call(), and no partial list is
                   // returned.
                   List _tmpSelectedTags = mapCache.decodeStrings(cursor.getString(_cursorIndexOfSelectedTags));

                   String _tmpCreator;
                  if (cursor.isNull(_cursorIndexOfCreator)) {
                     _tmpCreator = null;
                  } else {
                     _tmpCreator = cursor.getString(_cursorIndexOfCreator);
                  }

                   String _tmpDescription;
                  if (cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                  }

                   String _tmpImage;
                  if (cursor.isNull(_cursorIndexOfImage)) {
                     _tmpImage = null;
                  } else {
                     _tmpImage = cursor.getString(_cursorIndexOfImage);
                  }

                   // Permissions gates are decoded by userCache, not mapCache. The decoded list
                   // becomes the eighth StMapRoom argument, right after image.
                   List _tmpPermissionsGates = userCache.decodePermissionsGates(cursor.getString(_cursorIndexOfPermissionsGates));

                   String _tmpUserImage;
                  if (cursor.isNull(_cursorIndexOfUserImage)) {
                     _tmpUserImage = null;
                  } else {
                     _tmpUserImage = cursor.getString(_cursorIndexOfUserImage);
                  }

                   // Counts that may be missing are read into a boxed Integer, so NULL stays
                   // distinct from zero. A NULL stepsCount yields null, while a stored 0 yields 0.
                   Integer _tmpStepsCount;
                  if (cursor.isNull(_cursorIndexOfStepsCount)) {
                     _tmpStepsCount = null;
                  } else {
                     _tmpStepsCount = cursor.getInt(_cursorIndexOfStepsCount);
                  }

                  // membersCount goes into a primitive int with no isNull test, so unlike
                  // stepsCount and postsCount it has no null state in the mapped object.
                  int _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
                   // Flag columns are read in two steps. First the value goes into a nullable
                   // Integer, exactly like the counts. The next block turns it into a Boolean,
                   // which keeps three states (true, false and null) instead of two.
                   Integer _tmpIsFollowing;
                  if (cursor.isNull(_cursorIndexOfIsFollowing)) {
                     _tmpIsFollowing = null;
                  } else {
                     _tmpIsFollowing = cursor.getInt(_cursorIndexOfIsFollowing);
                  }

                  // Any non-zero value counts as true. A stored 1 gives true, 0 gives false, 2 or
                  // -1 also give true, and NULL gives null. The same rule is applied to isSecret,
                  // isManage, isPremium, mapSubscriptionBypass, sendAutomatically, allowEdit and
                  // allowStepSuggestions.
                  Boolean _tmpIsFollowing_1;
                  if (_tmpIsFollowing == null) {
                     _tmpIsFollowing_1 = null;
                  } else {
                     _tmpIsFollowing_1 = _tmpIsFollowing != 0;
                  }

                   Integer _tmpIsSecret;
                  if (cursor.isNull(_cursorIndexOfIsSecret)) {
                     _tmpIsSecret = null;
                  } else {
                     _tmpIsSecret = cursor.getInt(_cursorIndexOfIsSecret);
                  }

                  Boolean _tmpIsSecret_1;
                  if (_tmpIsSecret == null) {
                     _tmpIsSecret_1 = null;
                  } else {
                     _tmpIsSecret_1 = _tmpIsSecret != 0;
                  }

                   // Tag objects and suggested tag objects are two separate columns decoded by the
                   // same userCache.decodeTagObjects. A change to that decoder changes both lists.
                   // They become the fourteenth and fifteenth constructor arguments, in this
                   // order.
                   List _tmpTagsObjects = userCache.decodeTagObjects(cursor.getString(_cursorIndexOfTagsObjects));

                   List _tmpSuggestedTagObjects = userCache.decodeTagObjects(cursor.getString(_cursorIndexOfSuggestedTagObjects));

                   // postsCount uses the same boxed Integer pattern as stepsCount, so a NULL stays
                   // null rather than turning into zero.
                   Integer _tmpPostsCount;
                  if (cursor.isNull(_cursorIndexOfPostsCount)) {
                     _tmpPostsCount = null;
                  } else {
                     _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
                  }


                   // Components are decoded by userCache without an isNull test and reach
                   // StMapRoom as the seventeenth argument, right after postsCount.
                   List _tmpComponents = userCache.decodeComponents(cursor.getString(_cursorIndexOfComponents));

                   String _tmpCreatorDisplayName;
                  if (cursor.isNull(_cursorIndexOfCreatorDisplayName)) {
                     _tmpCreatorDisplayName = null;
                  } else {
                     _tmpCreatorDisplayName = cursor.getString(_cursorIndexOfCreatorDisplayName);
                  }

                   // isManage follows the two-step flag pattern. A stored 0 ends up as false, and
                   // only a NULL cell leaves it null.
                   Integer _tmpIsManage;
                  if (cursor.isNull(_cursorIndexOfIsManage)) {
                     _tmpIsManage = null;
                  } else {
                     _tmpIsManage = cursor.getInt(_cursorIndexOfIsManage);
                  }

                  Boolean _tmpIsManage_1;
                  if (_tmpIsManage == null) {
                     _tmpIsManage_1 = null;
                  } else {
                     _tmpIsManage_1 = _tmpIsManage != 0;
                  }

                   String _tmpLocalImage;
                  if (cursor.isNull(_cursorIndexOfLocalImage)) {
                     _tmpLocalImage = null;
                  } else {
                     _tmpLocalImage = cursor.getString(_cursorIndexOfLocalImage);
                  }

                   // Three more list columns go to userCache decoders one after another: top
                   // recommenders, visit status filters and categories. None is checked for NULL
                   // here, so a missing value becomes whatever the decoder returns for it.
                   List _tmpTopRecommenders = userCache.decodeTopRecommenders(cursor.getString(_cursorIndexOfTopRecommenders));

                   List _tmpVisitStatusFilter = userCache.decodeVisitStatusFilters(cursor.getString(_cursorIndexOfVisitStatusFilter));

                   List _tmpCategories = userCache.decodeTagCategories(cursor.getString(_cursorIndexOfCategories));

                   // recommended is the only nullable column read as a Long. A stored 42 yields
                   // 42L and a NULL yields null, while createdAt, the other integer-valued 64-bit
                   // column, goes into a primitive.
                   Long _tmpRecommended;
                  if (cursor.isNull(_cursorIndexOfRecommended)) {
                     _tmpRecommended = null;
                  } else {
                     _tmpRecommended = cursor.getLong(_cursorIndexOfRecommended);
                  }

                   String _tmpBlurhash;
                  if (cursor.isNull(_cursorIndexOfBlurhash)) {
                     _tmpBlurhash = null;
                  } else {
                     _tmpBlurhash = cursor.getString(_cursorIndexOfBlurhash);
                  }

                   Integer _tmpIsPremium;
                  if (cursor.isNull(_cursorIndexOfIsPremium)) {
                     _tmpIsPremium = null;
                  } else {
                     _tmpIsPremium = cursor.getInt(_cursorIndexOfIsPremium);
                  }

                  Boolean _tmpIsPremium_1;
                  if (_tmpIsPremium == null) {
                     _tmpIsPremium_1 = null;
                  } else {
                     _tmpIsPremium_1 = _tmpIsPremium != 0;
                  }

                   // Subscription product ids reuse mapCache.decodeStrings, the decoder used for
                   // selectedTags. Both columns must therefore be stored in the text form that
                   // decoder expects.
                   List _tmpSubscriptionProductIds = mapCache.decodeStrings(cursor.getString(_cursorIndexOfSubscriptionProductIds));

                   String _tmpPremiumMapWelcomeCopy;
                  if (cursor.isNull(_cursorIndexOfPremiumMapWelcomeCopy)) {
                     _tmpPremiumMapWelcomeCopy = null;
                  } else {
                     _tmpPremiumMapWelcomeCopy = cursor.getString(_cursorIndexOfPremiumMapWelcomeCopy);
                  }

                   // premiumMapWelcomeCopy and this flag are read before the nested objects are
                   // built. They are still the last two StMapRoom arguments, passed after the
                   // paywall and viewport objects.
                   Integer _tmpMapSubscriptionBypass;
                  if (cursor.isNull(_cursorIndexOfMapSubscriptionBypass)) {
                     _tmpMapSubscriptionBypass = null;
                  } else {
                     _tmpMapSubscriptionBypass = cursor.getInt(_cursorIndexOfMapSubscriptionBypass);
                  }

                  Boolean _tmpMapSubscriptionBypass_1;
                  if (_tmpMapSubscriptionBypass == null) {
                     _tmpMapSubscriptionBypass_1 = null;
                  } else {
                     _tmpMapSubscriptionBypass_1 = _tmpMapSubscriptionBypass != 0;
                  }


                   // The welcome message is rebuilt from two flat columns, body and
                   // sendAutomatically, into one nested object. The field is null when neither
                   // column holds a value.
                   WelcomeMessageSettingsRoom _tmpWelcomeMessageSettings;
                  // The group exists if at least one of its columns is non-NULL. With body NULL
                  // and sendAutomatically 0 the result is WelcomeMessageSettingsRoom(null, false).
                  // With body text and sendAutomatically NULL it is (text, null). With both NULL
                  // no object is created.
                  if (!cursor.isNull(_cursorIndexOfBody) || !cursor.isNull(_cursorIndexOfSendAutomatically)) {
                      String _tmpBody;
                     if (cursor.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null;
                     } else {
                        _tmpBody = cursor.getString(_cursorIndexOfBody);
                     }

                      Integer _tmpSendAutomatically;
                     if (cursor.isNull(_cursorIndexOfSendAutomatically)) {
                        _tmpSendAutomatically = null;
                     } else {
                        _tmpSendAutomatically = cursor.getInt(_cursorIndexOfSendAutomatically);
                     }

                     Boolean _tmpSendAutomatically_1;
                     if (_tmpSendAutomatically == null) {
                        _tmpSendAutomatically_1 = null;
                     } else {
                        _tmpSendAutomatically_1 = _tmpSendAutomatically != 0;
                     }

                     // The arguments go in body, flag order. Inside the object each member keeps
                     // its own null state, so a present group can still carry one null member.
                     _tmpWelcomeMessageSettings = new WelcomeMessageSettingsRoom(_tmpBody, _tmpSendAutomatically_1);
                  } else {
                     _tmpWelcomeMessageSettings = null;
                  }

                   // Gate statuses use the same grouping rule. allowEdit and allowStepSuggestions
                   // become one GatesStatusesRoom, and each inner flag is converted with the
                   // non-zero rule.
                   GatesStatusesRoom _tmpGatesStatuses;
                  // With allowEdit 1 and allowStepSuggestions NULL the result is
                  // GatesStatusesRoom(true, null). With both NULL the field stays null, so a
                  // mapped object never holds a gates object whose two flags are both null.
                  if (!cursor.isNull(_cursorIndexOfAllowEdit) || !cursor.isNull(_cursorIndexOfAllowStepSuggestions)) {
                      Integer _tmpAllowEdit;
                     if (cursor.isNull(_cursorIndexOfAllowEdit)) {
                        _tmpAllowEdit = null;
                     } else {
                        _tmpAllowEdit = cursor.getInt(_cursorIndexOfAllowEdit);
                     }

                     Boolean _tmpAllowEdit_1;
                     if (_tmpAllowEdit == null) {
                        _tmpAllowEdit_1 = null;
                     } else {
                        _tmpAllowEdit_1 = _tmpAllowEdit != 0;
                     }

                      Integer _tmpAllowStepSuggestions;
                     if (cursor.isNull(_cursorIndexOfAllowStepSuggestions)) {
                        _tmpAllowStepSuggestions = null;
                     } else {
                        _tmpAllowStepSuggestions = cursor.getInt(_cursorIndexOfAllowStepSuggestions);
                     }

                     Boolean _tmpAllowStepSuggestions_1;
                     if (_tmpAllowStepSuggestions == null) {
                        _tmpAllowStepSuggestions_1 = null;
                     } else {
                        _tmpAllowStepSuggestions_1 = _tmpAllowStepSuggestions != 0;
                     }

                     // The order is allowEdit then allowStepSuggestions. Both are Boolean, so
                     // swapping them would compile without complaint.
                     _tmpGatesStatuses = new GatesStatusesRoom(_tmpAllowEdit_1, _tmpAllowStepSuggestions_1);
                  } else {
                     _tmpGatesStatuses = null;
                  }


                   // Paywall data groups four columns. The object exists when any of copy,
                   // membersCopy, profilePhoto or trialMessage is non-NULL, and is null when all
                   // four are NULL.
                   PaywallDataRoom _tmpPaywallData;
                  // With only trialMessage set, the test passes on its last term and the object is
                  // built with null membersCopy and profilePhoto.
                  if (!cursor.isNull(_cursorIndexOfCopy) || !cursor.isNull(_cursorIndexOfMembersCopy) || !cursor.isNull(_cursorIndexOfProfilePhoto) || !cursor.isNull(_cursorIndexOfTrialMessage)) {
                      // copy goes to decodeStrings without an isNull test even inside this group.
                      // When the group exists only because of another column, the copy argument is
                      // whatever mapCache returns for that cell.
                      List _tmpCopy = mapCache.decodeStrings(cursor.getString(_cursorIndexOfCopy));

                     String _tmpMembersCopy;
                     if (cursor.isNull(_cursorIndexOfMembersCopy)) {
                        _tmpMembersCopy = null;
                     } else {
                        _tmpMembersCopy = cursor.getString(_cursorIndexOfMembersCopy);
                     }

                     String _tmpProfilePhoto;
                     if (cursor.isNull(_cursorIndexOfProfilePhoto)) {
                        _tmpProfilePhoto = null;
                     } else {
                        _tmpProfilePhoto = cursor.getString(_cursorIndexOfProfilePhoto);
                     }

                     String _tmpTrialMessage;
                     if (cursor.isNull(_cursorIndexOfTrialMessage)) {
                        _tmpTrialMessage = null;
                     } else {
                        _tmpTrialMessage = cursor.getString(_cursorIndexOfTrialMessage);
                     }

                     // The argument order is copy list, membersCopy, profilePhoto, trialMessage.
                     // The last three are all String, so the order here is what keeps them in the
                     // right fields.
                     _tmpPaywallData = new PaywallDataRoom(_tmpCopy, _tmpMembersCopy, _tmpProfilePhoto, _tmpTrialMessage);
                  } else {
                     _tmpPaywallData = null;
                  }


                   // Viewport settings nest two levels deep: a ViewportSettingsRoom that holds
                   // distance and zoom, and inside it an optional NearestStepRoom built from
                   // stepId, lat and lon.
                   ViewportSettingsRoom _tmpViewportSettings;
                  // The outer object exists when any of its five columns is non-NULL. A row with
                  // only lat set still gets viewport settings, and those carry a nearest step.
                  if (!cursor.isNull(_cursorIndexOfNearestStepDistanceKm) || !cursor.isNull(_cursorIndexOfZoom) || !cursor.isNull(_cursorIndexOfStepId) || !cursor.isNull(_cursorIndexOfLat) || !cursor.isNull(_cursorIndexOfLon)) {
                      // Distance and zoom go into primitive doubles with no isNull test. Once the
                      // outer group exists, both are read whatever their cells hold, so a viewport
                      // built because only lat is set still reads distance and zoom from their
                      // cells.
                      double _tmpNearestStepDistanceKm = cursor.getDouble(_cursorIndexOfNearestStepDistanceKm);
                      double _tmpZoom = cursor.getDouble(_cursorIndexOfZoom);
                      NearestStepRoom _tmpNearestStep = null;
                     // The inner test repeats the last three terms of the outer one. With zoom
                     // 12.0 and stepId, lat and lon all NULL, the viewport is built with a null
                     // nearest step.
                     if (!cursor.isNull(_cursorIndexOfStepId) || !cursor.isNull(_cursorIndexOfLat) || !cursor.isNull(_cursorIndexOfLon)) {
                        String _tmpStepId = cursor.getString(_cursorIndexOfStepId);
                        double _tmpLat = cursor.getDouble(_cursorIndexOfLat);
                        double _tmpLon = cursor.getDouble(_cursorIndexOfLon);
                        // stepId comes from a raw getString and the coordinates from primitive
                        // doubles, all without null checks, as soon as any one of the three
                        // columns is non-NULL.
                        _tmpNearestStep = new NearestStepRoom(_tmpStepId, _tmpLat, _tmpLon);
                     }

                     // The constructor takes the nearest step first, then distance, then zoom,
                     // which is not the order the columns were read in. The two doubles are
                     // adjacent, so swapping them would compile silently.
                     _tmpViewportSettings = new ViewportSettingsRoom(_tmpNearestStep, _tmpNearestStepDistanceKm, _tmpZoom);
                  } else {
                     _tmpViewportSettings = null;
                  }

                   // The argument order does not follow the column order. The welcome and gates
                   // objects come right after localImage, then the three userCache lists and
                   // recommended, then blurhash, isPremium, subscription ids, paywall and
                   // viewport, with premiumMapWelcomeCopy and the bypass flag last. Several
                   // neighbouring parameters share a type, so this order is what keeps each value
                   // in its own field.
                   StMapRoom _item = new StMapRoom(_tmpId, _tmpCreatedAt, _tmpName, _tmpSelectedTags, _tmpCreator, _tmpDescription,
                          _tmpImage, _tmpPermissionsGates, _tmpUserImage, _tmpStepsCount, _tmpMembersCount,
                          _tmpIsFollowing_1, _tmpIsSecret_1, _tmpTagsObjects, _tmpSuggestedTagObjects, _tmpPostsCount,
                          _tmpComponents, _tmpCreatorDisplayName, _tmpIsManage_1, _tmpLocalImage, _tmpWelcomeMessageSettings,
                          _tmpGatesStatuses, _tmpTopRecommenders, _tmpVisitStatusFilter, _tmpCategories, _tmpRecommended,
                          _tmpBlurhash, _tmpIsPremium_1, _tmpSubscriptionProductIds, _tmpPaywallData, _tmpViewportSettings,
                          _tmpPremiumMapWelcomeCopy, _tmpMapSubscriptionBypass_1);

                  // Rows are appended in the order the cursor returns them, so the list keeps
                  // whatever ordering the query defines.
                  _result_1.add(_item);
               }

                // Returning from inside the try still runs the finally block first, so the list
                // reaches the caller after the cursor is closed. Every value was copied out of the
                // cursor, so the list stays usable after the close.
                return _result_1;
            } finally {
               // Runs both on success and on any exception raised after the cursor opened. Closing
               // the cursor comes before giving the query back.
               cursor.close();
               // After this release a mode 0 task must not be called again. The released
               // RoomSQLiteQuery returns to Room's pool and may be rebound for an unrelated
               // statement.
               this.query.release();
            }
         // Mode 1 maps at most one row, with the same column handling as the list branches. Its
         // only difference from mode 2 is where the query gets released.
         case 1:
            db = this.owner.database;

            mapCache = this.owner.mapCache;

            userCache = this.owner.userCache;

            statement = this.query;

            // The cursor is set up as in mode 0: no copy, no cancellation signal, and opened
            // before the try.
            cursor = DBUtil.query(db, statement, false, null);
            try {
               // All 42 names are resolved here even though at most one row is read. Every name
               // must still be present in the result, or the lookup throws before the row is
               // touched.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int _cursorIndexOfSelectedTags = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTags");
               int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(cursor, "creator");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
               int _cursorIndexOfPermissionsGates = CursorUtil.getColumnIndexOrThrow(cursor, "permissionsGates");
               int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(cursor, "userImage");
               int _cursorIndexOfStepsCount = CursorUtil.getColumnIndexOrThrow(cursor, "stepsCount");
               int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
               int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowing");
               int _cursorIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(cursor, "isSecret");
               int _cursorIndexOfTagsObjects = CursorUtil.getColumnIndexOrThrow(cursor, "tagsObjects");
               int _cursorIndexOfSuggestedTagObjects = CursorUtil.getColumnIndexOrThrow(cursor, "suggestedTagObjects");
               int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
               int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(cursor, "components");
               int _cursorIndexOfCreatorDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "creatorDisplayName");
               int _cursorIndexOfIsManage = CursorUtil.getColumnIndexOrThrow(cursor, "isManage");
               int _cursorIndexOfLocalImage = CursorUtil.getColumnIndexOrThrow(cursor, "localImage");
               int _cursorIndexOfTopRecommenders = CursorUtil.getColumnIndexOrThrow(cursor, "topRecommenders");
               int _cursorIndexOfVisitStatusFilter = CursorUtil.getColumnIndexOrThrow(cursor, "visitStatusFilter");
               int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
               int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(cursor, "recommended");
               int _cursorIndexOfBlurhash = CursorUtil.getColumnIndexOrThrow(cursor, "blurhash");
               int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
               int _cursorIndexOfSubscriptionProductIds = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionProductIds");
               int _cursorIndexOfPremiumMapWelcomeCopy = CursorUtil.getColumnIndexOrThrow(cursor, "premiumMapWelcomeCopy");
               int _cursorIndexOfMapSubscriptionBypass = CursorUtil.getColumnIndexOrThrow(cursor, "mapSubscriptionBypass");
               int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
               int _cursorIndexOfSendAutomatically = CursorUtil.getColumnIndexOrThrow(cursor, "sendAutomatically");
               int _cursorIndexOfAllowEdit = CursorUtil.getColumnIndexOrThrow(cursor, "allowEdit");
               int _cursorIndexOfAllowStepSuggestions = CursorUtil.getColumnIndexOrThrow(cursor, "allowStepSuggestions");
               int _cursorIndexOfCopy = CursorUtil.getColumnIndexOrThrow(cursor, "copy");
               int _cursorIndexOfMembersCopy = CursorUtil.getColumnIndexOrThrow(cursor, "membersCopy");
               int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(cursor, "profilePhoto");
               int _cursorIndexOfTrialMessage = CursorUtil.getColumnIndexOrThrow(cursor, "trialMessage");
               int _cursorIndexOfNearestStepDistanceKm = CursorUtil.getColumnIndexOrThrow(cursor, "nearestStepDistanceKm");
               int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(cursor, "zoom");
               int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(cursor, "stepId");
               int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
               int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
               // Stays null unless the cursor has a first row, which makes null the no-match
               // result for this mode.
               StMapRoom _result = null;
               // moveToFirst positions on the first row and the code never moves further. If the
               // query matches 3 rows, the first one in cursor order is returned and the other 2
               // are ignored.
               if (cursor.moveToFirst()) {
                  // From here to the StMapRoom construction the per-column rules match the list
                  // branch. Nullable text goes through isNull, id and createdAt have no check,
                  // flags become three-state Booleans, and lists pass through the two converters.
                  String _tmpId = cursor.getString(_cursorIndexOfId);
                  long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                  String _tmpName;
                  if (cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = cursor.getString(_cursorIndexOfName);
                  }

                  // selectedTags, and later subscriptionProductIds and the paywall copy, use
                  // mapCache here too. The other list columns use userCache.
                  List _tmpSelectedTags = mapCache.decodeStrings(cursor.getString(_cursorIndexOfSelectedTags));
                  String _tmpCreator;
                  if (cursor.isNull(_cursorIndexOfCreator)) {
                     _tmpCreator = null;
                  } else {
                     _tmpCreator = cursor.getString(_cursorIndexOfCreator);
                  }

                  String _tmpDescription;
                  if (cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                  }

                  String _tmpImage;
                  if (cursor.isNull(_cursorIndexOfImage)) {
                     _tmpImage = null;
                  } else {
                     _tmpImage = cursor.getString(_cursorIndexOfImage);
                  }

                  List _tmpPermissionsGates = userCache.decodePermissionsGates(cursor.getString(_cursorIndexOfPermissionsGates));
                  String _tmpUserImage;
                  if (cursor.isNull(_cursorIndexOfUserImage)) {
                     _tmpUserImage = null;
                  } else {
                     _tmpUserImage = cursor.getString(_cursorIndexOfUserImage);
                  }

                  Integer _tmpStepsCount;
                  if (cursor.isNull(_cursorIndexOfStepsCount)) {
                     _tmpStepsCount = null;
                  } else {
                     _tmpStepsCount = cursor.getInt(_cursorIndexOfStepsCount);
                  }

                  // membersCount has no null state here either, unlike stepsCount read just above
                  // it.
                  int _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
                  Integer _tmpIsFollowing;
                  if (cursor.isNull(_cursorIndexOfIsFollowing)) {
                     _tmpIsFollowing = null;
                  } else {
                     _tmpIsFollowing = cursor.getInt(_cursorIndexOfIsFollowing);
                  }

                  // A stored isFollowing of 1 gives true and a NULL gives null, following the same
                  // non-zero rule as the list branches.
                  Boolean _tmpIsFollowing_1;
                  if (_tmpIsFollowing == null) {
                     _tmpIsFollowing_1 = null;
                  } else {
                     _tmpIsFollowing_1 = _tmpIsFollowing != 0;
                  }

                  Integer _tmpIsSecret;
                  if (cursor.isNull(_cursorIndexOfIsSecret)) {
                     _tmpIsSecret = null;
                  } else {
                     _tmpIsSecret = cursor.getInt(_cursorIndexOfIsSecret);
                  }

                  Boolean _tmpIsSecret_1;
                  if (_tmpIsSecret == null) {
                     _tmpIsSecret_1 = null;
                  } else {
                     _tmpIsSecret_1 = _tmpIsSecret != 0;
                  }

                  List _tmpTagsObjects = userCache.decodeTagObjects(cursor.getString(_cursorIndexOfTagsObjects));
                  List _tmpSuggestedTagObjects = userCache.decodeTagObjects(cursor.getString(_cursorIndexOfSuggestedTagObjects));
                  Integer _tmpPostsCount;
                  if (cursor.isNull(_cursorIndexOfPostsCount)) {
                     _tmpPostsCount = null;
                  } else {
                     _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
                  }

                  List _tmpComponents = userCache.decodeComponents(cursor.getString(_cursorIndexOfComponents));
                  String _tmpCreatorDisplayName;
                  if (cursor.isNull(_cursorIndexOfCreatorDisplayName)) {
                     _tmpCreatorDisplayName = null;
                  } else {
                     _tmpCreatorDisplayName = cursor.getString(_cursorIndexOfCreatorDisplayName);
                  }

                  Integer _tmpIsManage;
                  if (cursor.isNull(_cursorIndexOfIsManage)) {
                     _tmpIsManage = null;
                  } else {
                     _tmpIsManage = cursor.getInt(_cursorIndexOfIsManage);
                  }

                  Boolean _tmpIsManage_1;
                  if (_tmpIsManage == null) {
                     _tmpIsManage_1 = null;
                  } else {
                     _tmpIsManage_1 = _tmpIsManage != 0;
                  }

                  String _tmpLocalImage;
                  if (cursor.isNull(_cursorIndexOfLocalImage)) {
                     _tmpLocalImage = null;
                  } else {
                     _tmpLocalImage = cursor.getString(_cursorIndexOfLocalImage);
                  }

                  List _tmpTopRecommenders = userCache.decodeTopRecommenders(cursor.getString(_cursorIndexOfTopRecommenders));
                  List _tmpVisitStatusFilter = userCache.decodeVisitStatusFilters(cursor.getString(_cursorIndexOfVisitStatusFilter));
                  List _tmpCategories = userCache.decodeTagCategories(cursor.getString(_cursorIndexOfCategories));
                  // As in the list branches, recommended keeps NULL as null by using a Long
                  // instead of a primitive long.
                  Long _tmpRecommended;
                  if (cursor.isNull(_cursorIndexOfRecommended)) {
                     _tmpRecommended = null;
                  } else {
                     _tmpRecommended = cursor.getLong(_cursorIndexOfRecommended);
                  }

                  String _tmpBlurhash;
                  if (cursor.isNull(_cursorIndexOfBlurhash)) {
                     _tmpBlurhash = null;
                  } else {
                     _tmpBlurhash = cursor.getString(_cursorIndexOfBlurhash);
                  }

                  Integer _tmpIsPremium;
                  if (cursor.isNull(_cursorIndexOfIsPremium)) {
                     _tmpIsPremium = null;
                  } else {
                     _tmpIsPremium = cursor.getInt(_cursorIndexOfIsPremium);
                  }

                  Boolean _tmpIsPremium_1;
                  if (_tmpIsPremium == null) {
                     _tmpIsPremium_1 = null;
                  } else {
                     _tmpIsPremium_1 = _tmpIsPremium != 0;
                  }

                  List _tmpSubscriptionProductIds = mapCache.decodeStrings(cursor.getString(_cursorIndexOfSubscriptionProductIds));
                  String _tmpPremiumMapWelcomeCopy;
                  if (cursor.isNull(_cursorIndexOfPremiumMapWelcomeCopy)) {
                     _tmpPremiumMapWelcomeCopy = null;
                  } else {
                     _tmpPremiumMapWelcomeCopy = cursor.getString(_cursorIndexOfPremiumMapWelcomeCopy);
                  }

                  Integer _tmpMapSubscriptionBypass;
                  if (cursor.isNull(_cursorIndexOfMapSubscriptionBypass)) {
                     _tmpMapSubscriptionBypass = null;
                  } else {
                     _tmpMapSubscriptionBypass = cursor.getInt(_cursorIndexOfMapSubscriptionBypass);
                  }

                  Boolean _tmpMapSubscriptionBypass_1;
                  if (_tmpMapSubscriptionBypass == null) {
                     _tmpMapSubscriptionBypass_1 = null;
                  } else {
                     _tmpMapSubscriptionBypass_1 = _tmpMapSubscriptionBypass != 0;
                  }

                  // The welcome settings are built when body or sendAutomatically is non-NULL, and
                  // left null otherwise. With body NULL and sendAutomatically 5, the result holds
                  // a null body and true.
                  WelcomeMessageSettingsRoom _tmpWelcomeMessageSettings;
                  if (!cursor.isNull(_cursorIndexOfBody) || !cursor.isNull(_cursorIndexOfSendAutomatically)) {
                      String _tmpBody;
                     if (cursor.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null;
                     } else {
                        _tmpBody = cursor.getString(_cursorIndexOfBody);
                     }

                      Integer _tmpSendAutomatically;
                     if (cursor.isNull(_cursorIndexOfSendAutomatically)) {
                        _tmpSendAutomatically = null;
                     } else {
                        _tmpSendAutomatically = cursor.getInt(_cursorIndexOfSendAutomatically);
                     }

                     Boolean _tmpSendAutomatically_1;
                     if (_tmpSendAutomatically == null) {
                        _tmpSendAutomatically_1 = null;
                     } else {
                        _tmpSendAutomatically_1 = _tmpSendAutomatically != 0;
                     }

                     _tmpWelcomeMessageSettings = new WelcomeMessageSettingsRoom(_tmpBody, _tmpSendAutomatically_1);
                  } else {
                     _tmpWelcomeMessageSettings = null;
                  }

                   // The gates object follows the same rule. With allowEdit 0 and
                   // allowStepSuggestions 0 the result is GatesStatusesRoom(false, false), which
                   // is a present object, not null.
                   GatesStatusesRoom _tmpGatesStatuses;
                  if (!cursor.isNull(_cursorIndexOfAllowEdit) || !cursor.isNull(_cursorIndexOfAllowStepSuggestions)) {
                      Integer _tmpAllowEdit;
                     if (cursor.isNull(_cursorIndexOfAllowEdit)) {
                        _tmpAllowEdit = null;
                     } else {
                        _tmpAllowEdit = cursor.getInt(_cursorIndexOfAllowEdit);
                     }

                     Boolean _tmpAllowEdit_1;
                     if (_tmpAllowEdit == null) {
                        _tmpAllowEdit_1 = null;
                     } else {
                        _tmpAllowEdit_1 = _tmpAllowEdit != 0;
                     }

                      Integer _tmpAllowStepSuggestions;
                     if (cursor.isNull(_cursorIndexOfAllowStepSuggestions)) {
                        _tmpAllowStepSuggestions = null;
                     } else {
                        _tmpAllowStepSuggestions = cursor.getInt(_cursorIndexOfAllowStepSuggestions);
                     }

                     Boolean _tmpAllowStepSuggestions_1;
                     if (_tmpAllowStepSuggestions == null) {
                        _tmpAllowStepSuggestions_1 = null;
                     } else {
                        _tmpAllowStepSuggestions_1 = _tmpAllowStepSuggestions != 0;
                     }

                     _tmpGatesStatuses = new GatesStatusesRoom(_tmpAllowEdit_1, _tmpAllowStepSuggestions_1);
                  } else {
                     _tmpGatesStatuses = null;
                  }

                   // The paywall is built when any of its four columns is non-NULL. The copy list
                   // is decoded without a null test, as in the list branches.
                   PaywallDataRoom _tmpPaywallData;
                  if (!cursor.isNull(_cursorIndexOfCopy) || !cursor.isNull(_cursorIndexOfMembersCopy) || !cursor.isNull(_cursorIndexOfProfilePhoto) || !cursor.isNull(_cursorIndexOfTrialMessage)) {
                      List _tmpCopy = mapCache.decodeStrings(cursor.getString(_cursorIndexOfCopy));
                     String _tmpMembersCopy;
                     if (cursor.isNull(_cursorIndexOfMembersCopy)) {
                        _tmpMembersCopy = null;
                     } else {
                        _tmpMembersCopy = cursor.getString(_cursorIndexOfMembersCopy);
                     }

                     String _tmpProfilePhoto;
                     if (cursor.isNull(_cursorIndexOfProfilePhoto)) {
                        _tmpProfilePhoto = null;
                     } else {
                        _tmpProfilePhoto = cursor.getString(_cursorIndexOfProfilePhoto);
                     }

                     String _tmpTrialMessage;
                     if (cursor.isNull(_cursorIndexOfTrialMessage)) {
                        _tmpTrialMessage = null;
                     } else {
                        _tmpTrialMessage = cursor.getString(_cursorIndexOfTrialMessage);
                     }

                     _tmpPaywallData = new PaywallDataRoom(_tmpCopy, _tmpMembersCopy, _tmpProfilePhoto, _tmpTrialMessage);
                  } else {
                     _tmpPaywallData = null;
                  }

                   // The same five-column test decides whether viewport settings exist. Distance
                   // and zoom are read into primitives whenever they do.
                   ViewportSettingsRoom _tmpViewportSettings;
                  if (!cursor.isNull(_cursorIndexOfNearestStepDistanceKm) || !cursor.isNull(_cursorIndexOfZoom) || !cursor.isNull(_cursorIndexOfStepId) || !cursor.isNull(_cursorIndexOfLat) || !cursor.isNull(_cursorIndexOfLon)) {
                      double _tmpNearestStepDistanceKm = cursor.getDouble(_cursorIndexOfNearestStepDistanceKm);
                      double _tmpZoom = cursor.getDouble(_cursorIndexOfZoom);
                      NearestStepRoom _tmpNearestStep = null;
                     if (!cursor.isNull(_cursorIndexOfStepId) || !cursor.isNull(_cursorIndexOfLat) || !cursor.isNull(_cursorIndexOfLon)) {
                         // The three nearest-step columns are read inline as constructor
                         // arguments. Java evaluates arguments left to right, so stepId, lat and
                         // lon are read in that order and yield the same values mode 0 gets
                         // through its locals.
                         _tmpNearestStep = new NearestStepRoom(cursor.getString(_cursorIndexOfStepId), cursor.getDouble(_cursorIndexOfLat), cursor.getDouble(_cursorIndexOfLon));
                     }


                     _tmpViewportSettings = new ViewportSettingsRoom(_tmpNearestStep, _tmpNearestStepDistanceKm, _tmpZoom);
                  } else {
                     _tmpViewportSettings = null;
                  }

                   // This constructor call matches mode 0's argument for argument. Changing the
                   // order in one branch without the others would make the modes map the same row
                   // differently.
                   StMapRoom room = new StMapRoom(_tmpId, _tmpCreatedAt, _tmpName, _tmpSelectedTags, _tmpCreator, _tmpDescription,
                          _tmpImage, _tmpPermissionsGates, _tmpUserImage, _tmpStepsCount, _tmpMembersCount,
                          _tmpIsFollowing_1, _tmpIsSecret_1, _tmpTagsObjects, _tmpSuggestedTagObjects, _tmpPostsCount,
                          _tmpComponents, _tmpCreatorDisplayName, _tmpIsManage_1, _tmpLocalImage, _tmpWelcomeMessageSettings,
                          _tmpGatesStatuses, _tmpTopRecommenders, _tmpVisitStatusFilter, _tmpCategories, _tmpRecommended,
                          _tmpBlurhash, _tmpIsPremium_1, _tmpSubscriptionProductIds, _tmpPaywallData, _tmpViewportSettings,
                          _tmpPremiumMapWelcomeCopy, _tmpMapSubscriptionBypass_1);

                  // Assigned only inside the moveToFirst block, so the null set before it is kept
                  // when there are no rows.
                  _result = room;
               }

                // Returns the mapped first row, or null when the query matched nothing. The
                // finally block below still runs before the caller receives it.
                return _result;
            } finally {
               // The statement is released in finalize() for this mode.
               cursor.close();
            }
         // Mode 2 mirrors mode 1 row for row and returns one StMapRoom or null. It releases the
         // query in its own finally block, so a task in this mode supports a single call().
         case 2:
            db = this.owner.database;

            mapCache = this.owner.mapCache;

            userCache = this.owner.userCache;

             statement = this.query;

            // The cursor is opened the same way as in the other modes. A failure inside this call
            // skips the finally block and so skips the release below.
            cursor = DBUtil.query(db, statement, false, null);
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int _cursorIndexOfSelectedTags = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTags");
               int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(cursor, "creator");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
               int _cursorIndexOfPermissionsGates = CursorUtil.getColumnIndexOrThrow(cursor, "permissionsGates");
               int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(cursor, "userImage");
               int _cursorIndexOfStepsCount = CursorUtil.getColumnIndexOrThrow(cursor, "stepsCount");
               int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
               int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowing");
               int _cursorIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(cursor, "isSecret");
               int _cursorIndexOfTagsObjects = CursorUtil.getColumnIndexOrThrow(cursor, "tagsObjects");
               int _cursorIndexOfSuggestedTagObjects = CursorUtil.getColumnIndexOrThrow(cursor, "suggestedTagObjects");
               int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
               int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(cursor, "components");
               int _cursorIndexOfCreatorDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "creatorDisplayName");
               int _cursorIndexOfIsManage = CursorUtil.getColumnIndexOrThrow(cursor, "isManage");
               int _cursorIndexOfLocalImage = CursorUtil.getColumnIndexOrThrow(cursor, "localImage");
               int _cursorIndexOfTopRecommenders = CursorUtil.getColumnIndexOrThrow(cursor, "topRecommenders");
               int _cursorIndexOfVisitStatusFilter = CursorUtil.getColumnIndexOrThrow(cursor, "visitStatusFilter");
               int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
               int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(cursor, "recommended");
               int _cursorIndexOfBlurhash = CursorUtil.getColumnIndexOrThrow(cursor, "blurhash");
               int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
               int _cursorIndexOfSubscriptionProductIds = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionProductIds");
               int _cursorIndexOfPremiumMapWelcomeCopy = CursorUtil.getColumnIndexOrThrow(cursor, "premiumMapWelcomeCopy");
               int _cursorIndexOfMapSubscriptionBypass = CursorUtil.getColumnIndexOrThrow(cursor, "mapSubscriptionBypass");
               int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
               int _cursorIndexOfSendAutomatically = CursorUtil.getColumnIndexOrThrow(cursor, "sendAutomatically");
               int _cursorIndexOfAllowEdit = CursorUtil.getColumnIndexOrThrow(cursor, "allowEdit");
               int _cursorIndexOfAllowStepSuggestions = CursorUtil.getColumnIndexOrThrow(cursor, "allowStepSuggestions");
               int _cursorIndexOfCopy = CursorUtil.getColumnIndexOrThrow(cursor, "copy");
               int _cursorIndexOfMembersCopy = CursorUtil.getColumnIndexOrThrow(cursor, "membersCopy");
               int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(cursor, "profilePhoto");
               int _cursorIndexOfTrialMessage = CursorUtil.getColumnIndexOrThrow(cursor, "trialMessage");
               int _cursorIndexOfNearestStepDistanceKm = CursorUtil.getColumnIndexOrThrow(cursor, "nearestStepDistanceKm");
               int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(cursor, "zoom");
               int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(cursor, "stepId");
               int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
               int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
               // null here means no row matched. A row that exists always produces a non-null
               // StMapRoom, even when every nullable column is NULL.
               StMapRoom _result = null;
               // Only the first row is mapped. For a query matching 2 maps, the second is ignored
               // without any error.
               if (cursor.moveToFirst()) {
                  String _tmpId = cursor.getString(_cursorIndexOfId);
                  long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                  String _tmpName;
                  if (cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = cursor.getString(_cursorIndexOfName);
                  }

                  List _tmpSelectedTags = mapCache.decodeStrings(cursor.getString(_cursorIndexOfSelectedTags));
                  String _tmpCreator;
                  if (cursor.isNull(_cursorIndexOfCreator)) {
                     _tmpCreator = null;
                  } else {
                     _tmpCreator = cursor.getString(_cursorIndexOfCreator);
                  }

                  String _tmpDescription;
                  if (cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                  }

                  String _tmpImage;
                  if (cursor.isNull(_cursorIndexOfImage)) {
                     _tmpImage = null;
                  } else {
                     _tmpImage = cursor.getString(_cursorIndexOfImage);
                  }

                  List _tmpPermissionsGates = userCache.decodePermissionsGates(cursor.getString(_cursorIndexOfPermissionsGates));
                  String _tmpUserImage;
                  if (cursor.isNull(_cursorIndexOfUserImage)) {
                     _tmpUserImage = null;
                  } else {
                     _tmpUserImage = cursor.getString(_cursorIndexOfUserImage);
                  }

                  Integer _tmpStepsCount;
                  if (cursor.isNull(_cursorIndexOfStepsCount)) {
                     _tmpStepsCount = null;
                  } else {
                     _tmpStepsCount = cursor.getInt(_cursorIndexOfStepsCount);
                  }

                  // membersCount is again a primitive int with no isNull test, so a mapped single
                  // row never carries a null member count.
                  int _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
                  Integer _tmpIsFollowing;
                  if (cursor.isNull(_cursorIndexOfIsFollowing)) {
                     _tmpIsFollowing = null;
                  } else {
                     _tmpIsFollowing = cursor.getInt(_cursorIndexOfIsFollowing);
                  }

                  Boolean _tmpIsFollowing_1;
                  if (_tmpIsFollowing == null) {
                     _tmpIsFollowing_1 = null;
                  } else {
                     _tmpIsFollowing_1 = _tmpIsFollowing != 0;
                  }

                  Integer _tmpIsSecret;
                  if (cursor.isNull(_cursorIndexOfIsSecret)) {
                     _tmpIsSecret = null;
                  } else {
                     _tmpIsSecret = cursor.getInt(_cursorIndexOfIsSecret);
                  }

                  Boolean _tmpIsSecret_1;
                  if (_tmpIsSecret == null) {
                     _tmpIsSecret_1 = null;
                  } else {
                     _tmpIsSecret_1 = _tmpIsSecret != 0;
                  }

                  List _tmpTagsObjects = userCache.decodeTagObjects(cursor.getString(_cursorIndexOfTagsObjects));
                  List _tmpSuggestedTagObjects = userCache.decodeTagObjects(cursor.getString(_cursorIndexOfSuggestedTagObjects));
                  Integer _tmpPostsCount;
                  if (cursor.isNull(_cursorIndexOfPostsCount)) {
                     _tmpPostsCount = null;
                  } else {
                     _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
                  }

                  List _tmpComponents = userCache.decodeComponents(cursor.getString(_cursorIndexOfComponents));
                  String _tmpCreatorDisplayName;
                  if (cursor.isNull(_cursorIndexOfCreatorDisplayName)) {
                     _tmpCreatorDisplayName = null;
                  } else {
                     _tmpCreatorDisplayName = cursor.getString(_cursorIndexOfCreatorDisplayName);
                  }

                  Integer _tmpIsManage;
                  if (cursor.isNull(_cursorIndexOfIsManage)) {
                     _tmpIsManage = null;
                  } else {
                     _tmpIsManage = cursor.getInt(_cursorIndexOfIsManage);
                  }

                  Boolean _tmpIsManage_1;
                  if (_tmpIsManage == null) {
                     _tmpIsManage_1 = null;
                  } else {
                     _tmpIsManage_1 = _tmpIsManage != 0;
                  }

                  String _tmpLocalImage;
                  if (cursor.isNull(_cursorIndexOfLocalImage)) {
                     _tmpLocalImage = null;
                  } else {
                     _tmpLocalImage = cursor.getString(_cursorIndexOfLocalImage);
                  }

                  List _tmpTopRecommenders = userCache.decodeTopRecommenders(cursor.getString(_cursorIndexOfTopRecommenders));
                  List _tmpVisitStatusFilter = userCache.decodeVisitStatusFilters(cursor.getString(_cursorIndexOfVisitStatusFilter));
                  List _tmpCategories = userCache.decodeTagCategories(cursor.getString(_cursorIndexOfCategories));
                  Long _tmpRecommended;
                  if (cursor.isNull(_cursorIndexOfRecommended)) {
                     _tmpRecommended = null;
                  } else {
                     _tmpRecommended = cursor.getLong(_cursorIndexOfRecommended);
                  }

                  String _tmpBlurhash;
                  if (cursor.isNull(_cursorIndexOfBlurhash)) {
                     _tmpBlurhash = null;
                  } else {
                     _tmpBlurhash = cursor.getString(_cursorIndexOfBlurhash);
                  }

                  Integer _tmpIsPremium;
                  if (cursor.isNull(_cursorIndexOfIsPremium)) {
                     _tmpIsPremium = null;
                  } else {
                     _tmpIsPremium = cursor.getInt(_cursorIndexOfIsPremium);
                  }

                  Boolean _tmpIsPremium_1;
                  if (_tmpIsPremium == null) {
                     _tmpIsPremium_1 = null;
                  } else {
                     _tmpIsPremium_1 = _tmpIsPremium != 0;
                  }

                  List _tmpSubscriptionProductIds = mapCache.decodeStrings(cursor.getString(_cursorIndexOfSubscriptionProductIds));
                  String _tmpPremiumMapWelcomeCopy;
                  if (cursor.isNull(_cursorIndexOfPremiumMapWelcomeCopy)) {
                     _tmpPremiumMapWelcomeCopy = null;
                  } else {
                     _tmpPremiumMapWelcomeCopy = cursor.getString(_cursorIndexOfPremiumMapWelcomeCopy);
                  }

                  Integer _tmpMapSubscriptionBypass;
                  if (cursor.isNull(_cursorIndexOfMapSubscriptionBypass)) {
                     _tmpMapSubscriptionBypass = null;
                  } else {
                     _tmpMapSubscriptionBypass = cursor.getInt(_cursorIndexOfMapSubscriptionBypass);
                  }

                  Boolean _tmpMapSubscriptionBypass_1;
                  if (_tmpMapSubscriptionBypass == null) {
                     _tmpMapSubscriptionBypass_1 = null;
                  } else {
                     _tmpMapSubscriptionBypass_1 = _tmpMapSubscriptionBypass != 0;
                  }

                  // The welcome group needs body or sendAutomatically to be non-NULL. With both
                  // NULL, the mapped row has no welcome settings at all.
                  WelcomeMessageSettingsRoom _tmpWelcomeMessageSettings;
                  if (!cursor.isNull(_cursorIndexOfBody) || !cursor.isNull(_cursorIndexOfSendAutomatically)) {
                      String _tmpBody;
                     if (cursor.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null;
                     } else {
                        _tmpBody = cursor.getString(_cursorIndexOfBody);
                     }

                      Integer _tmpSendAutomatically;
                     if (cursor.isNull(_cursorIndexOfSendAutomatically)) {
                        _tmpSendAutomatically = null;
                     } else {
                        _tmpSendAutomatically = cursor.getInt(_cursorIndexOfSendAutomatically);
                     }

                     Boolean _tmpSendAutomatically_1;
                     if (_tmpSendAutomatically == null) {
                        _tmpSendAutomatically_1 = null;
                     } else {
                        _tmpSendAutomatically_1 = _tmpSendAutomatically != 0;
                     }

                     _tmpWelcomeMessageSettings = new WelcomeMessageSettingsRoom(_tmpBody, _tmpSendAutomatically_1);
                  } else {
                     _tmpWelcomeMessageSettings = null;
                  }

                   GatesStatusesRoom _tmpGatesStatuses;
                  if (!cursor.isNull(_cursorIndexOfAllowEdit) || !cursor.isNull(_cursorIndexOfAllowStepSuggestions)) {
                      Integer _tmpAllowEdit;
                     if (cursor.isNull(_cursorIndexOfAllowEdit)) {
                        _tmpAllowEdit = null;
                     } else {
                        _tmpAllowEdit = cursor.getInt(_cursorIndexOfAllowEdit);
                     }

                     Boolean _tmpAllowEdit_1;
                     if (_tmpAllowEdit == null) {
                        _tmpAllowEdit_1 = null;
                     } else {
                        _tmpAllowEdit_1 = _tmpAllowEdit != 0;
                     }

                      Integer _tmpAllowStepSuggestions;
                     if (cursor.isNull(_cursorIndexOfAllowStepSuggestions)) {
                        _tmpAllowStepSuggestions = null;
                     } else {
                        _tmpAllowStepSuggestions = cursor.getInt(_cursorIndexOfAllowStepSuggestions);
                     }

                     Boolean _tmpAllowStepSuggestions_1;
                     if (_tmpAllowStepSuggestions == null) {
                        _tmpAllowStepSuggestions_1 = null;
                     } else {
                        _tmpAllowStepSuggestions_1 = _tmpAllowStepSuggestions != 0;
                     }

                     _tmpGatesStatuses = new GatesStatusesRoom(_tmpAllowEdit_1, _tmpAllowStepSuggestions_1);
                  } else {
                     _tmpGatesStatuses = null;
                  }

                   // With only membersCopy set, the paywall holds the decoded copy value, the
                   // membersCopy text, and nulls for profilePhoto and trialMessage.
                   PaywallDataRoom _tmpPaywallData;
                  if (!cursor.isNull(_cursorIndexOfCopy) || !cursor.isNull(_cursorIndexOfMembersCopy) || !cursor.isNull(_cursorIndexOfProfilePhoto) || !cursor.isNull(_cursorIndexOfTrialMessage)) {
                      List _tmpCopy = mapCache.decodeStrings(cursor.getString(_cursorIndexOfCopy));
                     String _tmpMembersCopy;
                     if (cursor.isNull(_cursorIndexOfMembersCopy)) {
                        _tmpMembersCopy = null;
                     } else {
                        _tmpMembersCopy = cursor.getString(_cursorIndexOfMembersCopy);
                     }

                     String _tmpProfilePhoto;
                     if (cursor.isNull(_cursorIndexOfProfilePhoto)) {
                        _tmpProfilePhoto = null;
                     } else {
                        _tmpProfilePhoto = cursor.getString(_cursorIndexOfProfilePhoto);
                     }

                     String _tmpTrialMessage;
                     if (cursor.isNull(_cursorIndexOfTrialMessage)) {
                        _tmpTrialMessage = null;
                     } else {
                        _tmpTrialMessage = cursor.getString(_cursorIndexOfTrialMessage);
                     }

                     _tmpPaywallData = new PaywallDataRoom(_tmpCopy, _tmpMembersCopy, _tmpProfilePhoto, _tmpTrialMessage);
                  } else {
                     _tmpPaywallData = null;
                  }

                   // With nearestStepDistanceKm 2.5 and every other viewport column NULL, the
                   // viewport holds distance 2.5 and whatever zoom reads from its NULL cell, with
                   // no nearest step.
                   ViewportSettingsRoom _tmpViewportSettings;
                  if (!cursor.isNull(_cursorIndexOfNearestStepDistanceKm) || !cursor.isNull(_cursorIndexOfZoom) || !cursor.isNull(_cursorIndexOfStepId) || !cursor.isNull(_cursorIndexOfLat) || !cursor.isNull(_cursorIndexOfLon)) {
                      double _tmpNearestStepDistanceKm = cursor.getDouble(_cursorIndexOfNearestStepDistanceKm);
                      double _tmpZoom = cursor.getDouble(_cursorIndexOfZoom);
                      NearestStepRoom _tmpNearestStep = null;
                     if (!cursor.isNull(_cursorIndexOfStepId) || !cursor.isNull(_cursorIndexOfLat) || !cursor.isNull(_cursorIndexOfLon)) {
                         // The arguments are read left to right, as in mode 1. stepId is passed
                         // without a null test even when only lat or lon caused the step to be
                         // built.
                         _tmpNearestStep = new NearestStepRoom(cursor.getString(_cursorIndexOfStepId), cursor.getDouble(_cursorIndexOfLat), cursor.getDouble(_cursorIndexOfLon));
                     }


                     _tmpViewportSettings = new ViewportSettingsRoom(_tmpNearestStep, _tmpNearestStepDistanceKm, _tmpZoom);
                  } else {
                     _tmpViewportSettings = null;
                  }

                   StMapRoom room = new StMapRoom(_tmpId, _tmpCreatedAt, _tmpName, _tmpSelectedTags, _tmpCreator, _tmpDescription,
                          _tmpImage, _tmpPermissionsGates, _tmpUserImage, _tmpStepsCount, _tmpMembersCount,
                          _tmpIsFollowing_1, _tmpIsSecret_1, _tmpTagsObjects, _tmpSuggestedTagObjects, _tmpPostsCount,
                          _tmpComponents, _tmpCreatorDisplayName, _tmpIsManage_1, _tmpLocalImage, _tmpWelcomeMessageSettings,
                          _tmpGatesStatuses, _tmpTopRecommenders, _tmpVisitStatusFilter, _tmpCategories, _tmpRecommended,
                          _tmpBlurhash, _tmpIsPremium_1, _tmpSubscriptionProductIds, _tmpPaywallData, _tmpViewportSettings,
                          _tmpPremiumMapWelcomeCopy, _tmpMapSubscriptionBypass_1);

                  // The single-row result replaces the initial null only when moveToFirst found a
                  // row.
                  _result = room;
               }

                // The returned object was built entirely from values copied out of the cursor, so
                // closing the cursor in finally does not affect it.
                return _result;
            } finally {
               cursor.close();
               // Unlike mode 1, this branch releases the query once the row is mapped, and also on
               // failure after the cursor opened. After that the task must not be called again.
               this.query.release();
            }
         // Mode 3 repeats the mode 0 list mapping. Both branches read the same columns, build the
         // objects the same way and release the query after use, so their results differ only
         // through the query each task was given.
         case 3:
             db = this.owner.database;

            mapCache = this.owner.mapCache;

            userCache = this.owner.userCache;

             statement = this.query;

            // Same setup as the other modes: no in-memory copy and no cancellation signal.
            cursor = DBUtil.query(db, statement, false, null);
            try {
               // The index lookups come before the row count is taken, so a result missing any of
               // these names throws before the list is even created.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int _cursorIndexOfSelectedTags = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTags");
               int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(cursor, "creator");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
               int _cursorIndexOfPermissionsGates = CursorUtil.getColumnIndexOrThrow(cursor, "permissionsGates");
               int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(cursor, "userImage");
               int _cursorIndexOfStepsCount = CursorUtil.getColumnIndexOrThrow(cursor, "stepsCount");
               int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
               int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowing");
               int _cursorIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(cursor, "isSecret");
               int _cursorIndexOfTagsObjects = CursorUtil.getColumnIndexOrThrow(cursor, "tagsObjects");
               int _cursorIndexOfSuggestedTagObjects = CursorUtil.getColumnIndexOrThrow(cursor, "suggestedTagObjects");
               int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
               int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(cursor, "components");
               int _cursorIndexOfCreatorDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "creatorDisplayName");
               int _cursorIndexOfIsManage = CursorUtil.getColumnIndexOrThrow(cursor, "isManage");
               int _cursorIndexOfLocalImage = CursorUtil.getColumnIndexOrThrow(cursor, "localImage");
               int _cursorIndexOfTopRecommenders = CursorUtil.getColumnIndexOrThrow(cursor, "topRecommenders");
               int _cursorIndexOfVisitStatusFilter = CursorUtil.getColumnIndexOrThrow(cursor, "visitStatusFilter");
               int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
               int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(cursor, "recommended");
               int _cursorIndexOfBlurhash = CursorUtil.getColumnIndexOrThrow(cursor, "blurhash");
               int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
               int _cursorIndexOfSubscriptionProductIds = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionProductIds");
               int _cursorIndexOfPremiumMapWelcomeCopy = CursorUtil.getColumnIndexOrThrow(cursor, "premiumMapWelcomeCopy");
               int _cursorIndexOfMapSubscriptionBypass = CursorUtil.getColumnIndexOrThrow(cursor, "mapSubscriptionBypass");
               int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
               int _cursorIndexOfSendAutomatically = CursorUtil.getColumnIndexOrThrow(cursor, "sendAutomatically");
               int _cursorIndexOfAllowEdit = CursorUtil.getColumnIndexOrThrow(cursor, "allowEdit");
               int _cursorIndexOfAllowStepSuggestions = CursorUtil.getColumnIndexOrThrow(cursor, "allowStepSuggestions");
               int _cursorIndexOfCopy = CursorUtil.getColumnIndexOrThrow(cursor, "copy");
               int _cursorIndexOfMembersCopy = CursorUtil.getColumnIndexOrThrow(cursor, "membersCopy");
               int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(cursor, "profilePhoto");
               int _cursorIndexOfTrialMessage = CursorUtil.getColumnIndexOrThrow(cursor, "trialMessage");
               int _cursorIndexOfNearestStepDistanceKm = CursorUtil.getColumnIndexOrThrow(cursor, "nearestStepDistanceKm");
               int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(cursor, "zoom");
               int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(cursor, "stepId");
               int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
               int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
               // The list is sized from the cursor's count, so 12 rows give initial capacity 12.
               // No rows give an empty list, which is returned as is.
               ArrayList _result_1 = new ArrayList(cursor.getCount());
               // Each loop pass maps one row into a fresh set of locals. Nothing from a previous
               // row leaks into the next, because every local is assigned on every path.
               while(cursor.moveToNext()) {
                   // id and createdAt again skip the isNull test, and createdAt goes into a
                   // primitive long.
                   String _tmpId = cursor.getString(_cursorIndexOfId);
                   long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                  String _tmpName;
                  if (cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = cursor.getString(_cursorIndexOfName);
                  }

                  List _tmpSelectedTags = mapCache.decodeStrings(cursor.getString(_cursorIndexOfSelectedTags));
                  String _tmpCreator;
                  if (cursor.isNull(_cursorIndexOfCreator)) {
                     _tmpCreator = null;
                  } else {
                     _tmpCreator = cursor.getString(_cursorIndexOfCreator);
                  }

                  String _tmpDescription;
                  if (cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                  }

                  String _tmpImage;
                  if (cursor.isNull(_cursorIndexOfImage)) {
                     _tmpImage = null;
                  } else {
                     _tmpImage = cursor.getString(_cursorIndexOfImage);
                  }

                  List _tmpPermissionsGates = userCache.decodePermissionsGates(cursor.getString(_cursorIndexOfPermissionsGates));
                  String _tmpUserImage;
                  if (cursor.isNull(_cursorIndexOfUserImage)) {
                     _tmpUserImage = null;
                  } else {
                     _tmpUserImage = cursor.getString(_cursorIndexOfUserImage);
                  }

                  Integer _tmpStepsCount;
                  if (cursor.isNull(_cursorIndexOfStepsCount)) {
                     _tmpStepsCount = null;
                  } else {
                     _tmpStepsCount = cursor.getInt(_cursorIndexOfStepsCount);
                  }

                  // membersCount has no null state in this branch either.
                  int _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
                  Integer _tmpIsFollowing;
                  if (cursor.isNull(_cursorIndexOfIsFollowing)) {
                     _tmpIsFollowing = null;
                  } else {
                     _tmpIsFollowing = cursor.getInt(_cursorIndexOfIsFollowing);
                  }

                  Boolean _tmpIsFollowing_1;
                  if (_tmpIsFollowing == null) {
                     _tmpIsFollowing_1 = null;
                  } else {
                     _tmpIsFollowing_1 = _tmpIsFollowing != 0;
                  }

                  Integer _tmpIsSecret;
                  if (cursor.isNull(_cursorIndexOfIsSecret)) {
                     _tmpIsSecret = null;
                  } else {
                     _tmpIsSecret = cursor.getInt(_cursorIndexOfIsSecret);
                  }

                  Boolean _tmpIsSecret_1;
                  if (_tmpIsSecret == null) {
                     _tmpIsSecret_1 = null;
                  } else {
                     _tmpIsSecret_1 = _tmpIsSecret != 0;
                  }

                  List _tmpTagsObjects = userCache.decodeTagObjects(cursor.getString(_cursorIndexOfTagsObjects));
                  List _tmpSuggestedTagObjects = userCache.decodeTagObjects(cursor.getString(_cursorIndexOfSuggestedTagObjects));
                  Integer _tmpPostsCount;
                  if (cursor.isNull(_cursorIndexOfPostsCount)) {
                     _tmpPostsCount = null;
                  } else {
                     _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
                  }

                  List _tmpComponents = userCache.decodeComponents(cursor.getString(_cursorIndexOfComponents));
                  String _tmpCreatorDisplayName;
                  if (cursor.isNull(_cursorIndexOfCreatorDisplayName)) {
                     _tmpCreatorDisplayName = null;
                  } else {
                     _tmpCreatorDisplayName = cursor.getString(_cursorIndexOfCreatorDisplayName);
                  }

                  Integer _tmpIsManage;
                  if (cursor.isNull(_cursorIndexOfIsManage)) {
                     _tmpIsManage = null;
                  } else {
                     _tmpIsManage = cursor.getInt(_cursorIndexOfIsManage);
                  }

                  Boolean _tmpIsManage_1;
                  if (_tmpIsManage == null) {
                     _tmpIsManage_1 = null;
                  } else {
                     _tmpIsManage_1 = _tmpIsManage != 0;
                  }

                  String _tmpLocalImage;
                  if (cursor.isNull(_cursorIndexOfLocalImage)) {
                     _tmpLocalImage = null;
                  } else {
                     _tmpLocalImage = cursor.getString(_cursorIndexOfLocalImage);
                  }

                  List _tmpTopRecommenders = userCache.decodeTopRecommenders(cursor.getString(_cursorIndexOfTopRecommenders));
                  List _tmpVisitStatusFilter = userCache.decodeVisitStatusFilters(cursor.getString(_cursorIndexOfVisitStatusFilter));
                  List _tmpCategories = userCache.decodeTagCategories(cursor.getString(_cursorIndexOfCategories));
                  Long _tmpRecommended;
                  if (cursor.isNull(_cursorIndexOfRecommended)) {
                     _tmpRecommended = null;
                  } else {
                     _tmpRecommended = cursor.getLong(_cursorIndexOfRecommended);
                  }

                  String _tmpBlurhash;
                  if (cursor.isNull(_cursorIndexOfBlurhash)) {
                     _tmpBlurhash = null;
                  } else {
                     _tmpBlurhash = cursor.getString(_cursorIndexOfBlurhash);
                  }

                  Integer _tmpIsPremium;
                  if (cursor.isNull(_cursorIndexOfIsPremium)) {
                     _tmpIsPremium = null;
                  } else {
                     _tmpIsPremium = cursor.getInt(_cursorIndexOfIsPremium);
                  }

                  Boolean _tmpIsPremium_1;
                  if (_tmpIsPremium == null) {
                     _tmpIsPremium_1 = null;
                  } else {
                     _tmpIsPremium_1 = _tmpIsPremium != 0;
                  }

                  List _tmpSubscriptionProductIds = mapCache.decodeStrings(cursor.getString(_cursorIndexOfSubscriptionProductIds));
                  String _tmpPremiumMapWelcomeCopy;
                  if (cursor.isNull(_cursorIndexOfPremiumMapWelcomeCopy)) {
                     _tmpPremiumMapWelcomeCopy = null;
                  } else {
                     _tmpPremiumMapWelcomeCopy = cursor.getString(_cursorIndexOfPremiumMapWelcomeCopy);
                  }

                  Integer _tmpMapSubscriptionBypass;
                  if (cursor.isNull(_cursorIndexOfMapSubscriptionBypass)) {
                     _tmpMapSubscriptionBypass = null;
                  } else {
                     _tmpMapSubscriptionBypass = cursor.getInt(_cursorIndexOfMapSubscriptionBypass);
                  }

                  Boolean _tmpMapSubscriptionBypass_1;
                  if (_tmpMapSubscriptionBypass == null) {
                     _tmpMapSubscriptionBypass_1 = null;
                  } else {
                     _tmpMapSubscriptionBypass_1 = _tmpMapSubscriptionBypass != 0;
                  }

                  // The welcome group is present when either of its two columns is non-NULL. With
                  // body empty text and sendAutomatically NULL, the result holds an empty body and
                  // a null flag, because empty text is not NULL.
                  WelcomeMessageSettingsRoom _tmpWelcomeMessageSettings;
                  if (!cursor.isNull(_cursorIndexOfBody) || !cursor.isNull(_cursorIndexOfSendAutomatically)) {
                      String _tmpBody;
                     if (cursor.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null;
                     } else {
                        _tmpBody = cursor.getString(_cursorIndexOfBody);
                     }

                      Integer _tmpSendAutomatically;
                     if (cursor.isNull(_cursorIndexOfSendAutomatically)) {
                        _tmpSendAutomatically = null;
                     } else {
                        _tmpSendAutomatically = cursor.getInt(_cursorIndexOfSendAutomatically);
                     }

                     Boolean _tmpSendAutomatically_1;
                     if (_tmpSendAutomatically == null) {
                        _tmpSendAutomatically_1 = null;
                     } else {
                        _tmpSendAutomatically_1 = _tmpSendAutomatically != 0;
                     }

                     _tmpWelcomeMessageSettings = new WelcomeMessageSettingsRoom(_tmpBody, _tmpSendAutomatically_1);
                  } else {
                     _tmpWelcomeMessageSettings = null;
                  }

                  // The gates object is built when either allow column is non-NULL, and each
                  // member keeps its own three-state value.
                  GatesStatusesRoom _tmpGatesStatuses;
                  if (!cursor.isNull(_cursorIndexOfAllowEdit) || !cursor.isNull(_cursorIndexOfAllowStepSuggestions)) {
                      Integer _tmpAllowEdit;
                     if (cursor.isNull(_cursorIndexOfAllowEdit)) {
                        _tmpAllowEdit = null;
                     } else {
                        _tmpAllowEdit = cursor.getInt(_cursorIndexOfAllowEdit);
                     }

                     Boolean _tmpAllowEdit_1;
                     if (_tmpAllowEdit == null) {
                        _tmpAllowEdit_1 = null;
                     } else {
                        _tmpAllowEdit_1 = _tmpAllowEdit != 0;
                     }

                      Integer _tmpAllowStepSuggestions;
                     if (cursor.isNull(_cursorIndexOfAllowStepSuggestions)) {
                        _tmpAllowStepSuggestions = null;
                     } else {
                        _tmpAllowStepSuggestions = cursor.getInt(_cursorIndexOfAllowStepSuggestions);
                     }

                     Boolean _tmpAllowStepSuggestions_1;
                     if (_tmpAllowStepSuggestions == null) {
                        _tmpAllowStepSuggestions_1 = null;
                     } else {
                        _tmpAllowStepSuggestions_1 = _tmpAllowStepSuggestions != 0;
                     }

                     _tmpGatesStatuses = new GatesStatusesRoom(_tmpAllowEdit_1, _tmpAllowStepSuggestions_1);
                  } else {
                     _tmpGatesStatuses = null;
                  }

                  // The paywall rule is the same as in mode 0: any one of four non-NULL columns
                  // creates the object, and copy is decoded regardless of its own cell.
                  PaywallDataRoom _tmpPaywallData;
                  if (!cursor.isNull(_cursorIndexOfCopy) || !cursor.isNull(_cursorIndexOfMembersCopy) || !cursor.isNull(_cursorIndexOfProfilePhoto) || !cursor.isNull(_cursorIndexOfTrialMessage)) {
                      List _tmpCopy = mapCache.decodeStrings(cursor.getString(_cursorIndexOfCopy));
                     String _tmpMembersCopy;
                     if (cursor.isNull(_cursorIndexOfMembersCopy)) {
                        _tmpMembersCopy = null;
                     } else {
                        _tmpMembersCopy = cursor.getString(_cursorIndexOfMembersCopy);
                     }

                     String _tmpProfilePhoto;
                     if (cursor.isNull(_cursorIndexOfProfilePhoto)) {
                        _tmpProfilePhoto = null;
                     } else {
                        _tmpProfilePhoto = cursor.getString(_cursorIndexOfProfilePhoto);
                     }

                     String _tmpTrialMessage;
                     if (cursor.isNull(_cursorIndexOfTrialMessage)) {
                        _tmpTrialMessage = null;
                     } else {
                        _tmpTrialMessage = cursor.getString(_cursorIndexOfTrialMessage);
                     }

                     _tmpPaywallData = new PaywallDataRoom(_tmpCopy, _tmpMembersCopy, _tmpProfilePhoto, _tmpTrialMessage);
                  } else {
                     _tmpPaywallData = null;
                  }

                  // The viewport rule is unchanged: any one of five non-NULL columns creates it,
                  // and the inner step needs any one of stepId, lat or lon.
                  ViewportSettingsRoom _tmpViewportSettings;
                  if (!cursor.isNull(_cursorIndexOfNearestStepDistanceKm) || !cursor.isNull(_cursorIndexOfZoom) || !cursor.isNull(_cursorIndexOfStepId) || !cursor.isNull(_cursorIndexOfLat) || !cursor.isNull(_cursorIndexOfLon)) {
                      double _tmpNearestStepDistanceKm = cursor.getDouble(_cursorIndexOfNearestStepDistanceKm);
                      double _tmpZoom = cursor.getDouble(_cursorIndexOfZoom);
                      NearestStepRoom _tmpNearestStep = null;
                     if (!cursor.isNull(_cursorIndexOfStepId) || !cursor.isNull(_cursorIndexOfLat) || !cursor.isNull(_cursorIndexOfLon)) {
                         // Here the nearest step is read inline rather than through locals. The
                         // reads follow the same argument order as mode 0's locals, so both
                         // branches produce equal objects.
                         _tmpNearestStep = new NearestStepRoom(cursor.getString(_cursorIndexOfStepId), cursor.getDouble(_cursorIndexOfLat), cursor.getDouble(_cursorIndexOfLon));
                     }


                     _tmpViewportSettings = new ViewportSettingsRoom(_tmpNearestStep, _tmpNearestStepDistanceKm, _tmpZoom);
                  } else {
                     _tmpViewportSettings = null;
                  }

                   // Must keep the same argument order as the other branches; several adjacent
                   // parameters share a type, so a swap here would compile.
                   StMapRoom _item = new StMapRoom(_tmpId, _tmpCreatedAt, _tmpName, _tmpSelectedTags, _tmpCreator, _tmpDescription,
                          _tmpImage, _tmpPermissionsGates, _tmpUserImage, _tmpStepsCount, _tmpMembersCount,
                          _tmpIsFollowing_1, _tmpIsSecret_1, _tmpTagsObjects, _tmpSuggestedTagObjects, _tmpPostsCount,
                          _tmpComponents, _tmpCreatorDisplayName, _tmpIsManage_1, _tmpLocalImage, _tmpWelcomeMessageSettings,
                          _tmpGatesStatuses, _tmpTopRecommenders, _tmpVisitStatusFilter, _tmpCategories, _tmpRecommended,
                          _tmpBlurhash, _tmpIsPremium_1, _tmpSubscriptionProductIds, _tmpPaywallData, _tmpViewportSettings,
                          _tmpPremiumMapWelcomeCopy, _tmpMapSubscriptionBypass_1);

                  // Rows are appended in cursor order, so the returned list preserves the query's
                  // ordering.
                  _result_1.add(_item);
               }

                // The finally block runs before the list is handed back, so the caller gets it
                // only after the cursor has closed.
                return _result_1;
            } finally {
               // Closes the cursor whether mapping finished or threw partway through a row.
               cursor.close();
               // Releases the query back to Room's pool. A second call() on a mode 3 task would
               // run a statement that may already belong to someone else.
               this.query.release();
            }
         // Any mode other than 0 to 3 lands here and runs the same list mapping as mode 0.
         // Negative modes and modes above 3 therefore all return an ArrayList.
         default:
            // The database and both converters are again taken from the owner at call time.
            db = this.owner.database;

            mapCache = this.owner.mapCache;

            userCache = this.owner.userCache;
            statement = this.query;

            // The cursor is opened the same way as in the other branches and before the try, so a
            // failing query leaves the query unreleased.
            cursor = DBUtil.query(db, statement, false, null);
            try {
               // As elsewhere, every one of these names must exist in the result or the lookup
               // throws before any row is read.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int _cursorIndexOfSelectedTags = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTags");
               int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(cursor, "creator");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
               int _cursorIndexOfPermissionsGates = CursorUtil.getColumnIndexOrThrow(cursor, "permissionsGates");
               int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(cursor, "userImage");
               int _cursorIndexOfStepsCount = CursorUtil.getColumnIndexOrThrow(cursor, "stepsCount");
               int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(cursor, "membersCount");
               int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowing");
               int _cursorIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(cursor, "isSecret");
               int _cursorIndexOfTagsObjects = CursorUtil.getColumnIndexOrThrow(cursor, "tagsObjects");
               int _cursorIndexOfSuggestedTagObjects = CursorUtil.getColumnIndexOrThrow(cursor, "suggestedTagObjects");
               int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(cursor, "postsCount");
               int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(cursor, "components");
               int _cursorIndexOfCreatorDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "creatorDisplayName");
               int _cursorIndexOfIsManage = CursorUtil.getColumnIndexOrThrow(cursor, "isManage");
               int _cursorIndexOfLocalImage = CursorUtil.getColumnIndexOrThrow(cursor, "localImage");
               int _cursorIndexOfTopRecommenders = CursorUtil.getColumnIndexOrThrow(cursor, "topRecommenders");
               int _cursorIndexOfVisitStatusFilter = CursorUtil.getColumnIndexOrThrow(cursor, "visitStatusFilter");
               int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
               int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(cursor, "recommended");
               int _cursorIndexOfBlurhash = CursorUtil.getColumnIndexOrThrow(cursor, "blurhash");
               int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
               int _cursorIndexOfSubscriptionProductIds = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionProductIds");
               int _cursorIndexOfPremiumMapWelcomeCopy = CursorUtil.getColumnIndexOrThrow(cursor, "premiumMapWelcomeCopy");
               int _cursorIndexOfMapSubscriptionBypass = CursorUtil.getColumnIndexOrThrow(cursor, "mapSubscriptionBypass");
               int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
               int _cursorIndexOfSendAutomatically = CursorUtil.getColumnIndexOrThrow(cursor, "sendAutomatically");
               int _cursorIndexOfAllowEdit = CursorUtil.getColumnIndexOrThrow(cursor, "allowEdit");
               int _cursorIndexOfAllowStepSuggestions = CursorUtil.getColumnIndexOrThrow(cursor, "allowStepSuggestions");
               int _cursorIndexOfCopy = CursorUtil.getColumnIndexOrThrow(cursor, "copy");
               int _cursorIndexOfMembersCopy = CursorUtil.getColumnIndexOrThrow(cursor, "membersCopy");
               int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(cursor, "profilePhoto");
               int _cursorIndexOfTrialMessage = CursorUtil.getColumnIndexOrThrow(cursor, "trialMessage");
               int _cursorIndexOfNearestStepDistanceKm = CursorUtil.getColumnIndexOrThrow(cursor, "nearestStepDistanceKm");
               int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(cursor, "zoom");
               int _cursorIndexOfStepId = CursorUtil.getColumnIndexOrThrow(cursor, "stepId");
               int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
               int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
               // The list is presized to the row count. 0 rows give an empty list, never null.
               ArrayList _result_1 = new ArrayList(cursor.getCount());
               // moveToNext advances from before the first row and stops after the last, visiting
               // each row once.
               while(cursor.moveToNext()) {
                   // id and createdAt are read without null tests in this branch as well.
                   String _tmpId = cursor.getString(_cursorIndexOfId);
                   long _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                  String _tmpName;
                  if (cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = cursor.getString(_cursorIndexOfName);
                  }

                  List _tmpSelectedTags = mapCache.decodeStrings(cursor.getString(_cursorIndexOfSelectedTags));
                  String _tmpCreator;
                  if (cursor.isNull(_cursorIndexOfCreator)) {
                     _tmpCreator = null;
                  } else {
                     _tmpCreator = cursor.getString(_cursorIndexOfCreator);
                  }

                  String _tmpDescription;
                  if (cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                  }

                  String _tmpImage;
                  if (cursor.isNull(_cursorIndexOfImage)) {
                     _tmpImage = null;
                  } else {
                     _tmpImage = cursor.getString(_cursorIndexOfImage);
                  }

                  List _tmpPermissionsGates = userCache.decodePermissionsGates(cursor.getString(_cursorIndexOfPermissionsGates));
                  String _tmpUserImage;
                  if (cursor.isNull(_cursorIndexOfUserImage)) {
                     _tmpUserImage = null;
                  } else {
                     _tmpUserImage = cursor.getString(_cursorIndexOfUserImage);
                  }

                  Integer _tmpStepsCount;
                  if (cursor.isNull(_cursorIndexOfStepsCount)) {
                     _tmpStepsCount = null;
                  } else {
                     _tmpStepsCount = cursor.getInt(_cursorIndexOfStepsCount);
                  }

                  // membersCount is a primitive int without an isNull test, consistent with the
                  // other four branches.
                  int _tmpMembersCount = cursor.getInt(_cursorIndexOfMembersCount);
                  Integer _tmpIsFollowing;
                  if (cursor.isNull(_cursorIndexOfIsFollowing)) {
                     _tmpIsFollowing = null;
                  } else {
                     _tmpIsFollowing = cursor.getInt(_cursorIndexOfIsFollowing);
                  }

                  Boolean _tmpIsFollowing_1;
                  if (_tmpIsFollowing == null) {
                     _tmpIsFollowing_1 = null;
                  } else {
                     _tmpIsFollowing_1 = _tmpIsFollowing != 0;
                  }

                  Integer _tmpIsSecret;
                  if (cursor.isNull(_cursorIndexOfIsSecret)) {
                     _tmpIsSecret = null;
                  } else {
                     _tmpIsSecret = cursor.getInt(_cursorIndexOfIsSecret);
                  }

                  Boolean _tmpIsSecret_1;
                  if (_tmpIsSecret == null) {
                     _tmpIsSecret_1 = null;
                  } else {
                     _tmpIsSecret_1 = _tmpIsSecret != 0;
                  }

                  List _tmpTagsObjects = userCache.decodeTagObjects(cursor.getString(_cursorIndexOfTagsObjects));
                  List _tmpSuggestedTagObjects = userCache.decodeTagObjects(cursor.getString(_cursorIndexOfSuggestedTagObjects));
                  Integer _tmpPostsCount;
                  if (cursor.isNull(_cursorIndexOfPostsCount)) {
                     _tmpPostsCount = null;
                  } else {
                     _tmpPostsCount = cursor.getInt(_cursorIndexOfPostsCount);
                  }

                  List _tmpComponents = userCache.decodeComponents(cursor.getString(_cursorIndexOfComponents));
                  String _tmpCreatorDisplayName;
                  if (cursor.isNull(_cursorIndexOfCreatorDisplayName)) {
                     _tmpCreatorDisplayName = null;
                  } else {
                     _tmpCreatorDisplayName = cursor.getString(_cursorIndexOfCreatorDisplayName);
                  }

                  Integer _tmpIsManage;
                  if (cursor.isNull(_cursorIndexOfIsManage)) {
                     _tmpIsManage = null;
                  } else {
                     _tmpIsManage = cursor.getInt(_cursorIndexOfIsManage);
                  }

                  Boolean _tmpIsManage_1;
                  if (_tmpIsManage == null) {
                     _tmpIsManage_1 = null;
                  } else {
                     _tmpIsManage_1 = _tmpIsManage != 0;
                  }

                  String _tmpLocalImage;
                  if (cursor.isNull(_cursorIndexOfLocalImage)) {
                     _tmpLocalImage = null;
                  } else {
                     _tmpLocalImage = cursor.getString(_cursorIndexOfLocalImage);
                  }

                  List _tmpTopRecommenders = userCache.decodeTopRecommenders(cursor.getString(_cursorIndexOfTopRecommenders));
                  List _tmpVisitStatusFilter = userCache.decodeVisitStatusFilters(cursor.getString(_cursorIndexOfVisitStatusFilter));
                  List _tmpCategories = userCache.decodeTagCategories(cursor.getString(_cursorIndexOfCategories));
                  Long _tmpRecommended;
                  if (cursor.isNull(_cursorIndexOfRecommended)) {
                     _tmpRecommended = null;
                  } else {
                     _tmpRecommended = cursor.getLong(_cursorIndexOfRecommended);
                  }

                  String _tmpBlurhash;
                  if (cursor.isNull(_cursorIndexOfBlurhash)) {
                     _tmpBlurhash = null;
                  } else {
                     _tmpBlurhash = cursor.getString(_cursorIndexOfBlurhash);
                  }

                  Integer _tmpIsPremium;
                  if (cursor.isNull(_cursorIndexOfIsPremium)) {
                     _tmpIsPremium = null;
                  } else {
                     _tmpIsPremium = cursor.getInt(_cursorIndexOfIsPremium);
                  }

                  Boolean _tmpIsPremium_1;
                  if (_tmpIsPremium == null) {
                     _tmpIsPremium_1 = null;
                  } else {
                     _tmpIsPremium_1 = _tmpIsPremium != 0;
                  }

                  List _tmpSubscriptionProductIds = mapCache.decodeStrings(cursor.getString(_cursorIndexOfSubscriptionProductIds));
                  String _tmpPremiumMapWelcomeCopy;
                  if (cursor.isNull(_cursorIndexOfPremiumMapWelcomeCopy)) {
                     _tmpPremiumMapWelcomeCopy = null;
                  } else {
                     _tmpPremiumMapWelcomeCopy = cursor.getString(_cursorIndexOfPremiumMapWelcomeCopy);
                  }

                  Integer _tmpMapSubscriptionBypass;
                  if (cursor.isNull(_cursorIndexOfMapSubscriptionBypass)) {
                     _tmpMapSubscriptionBypass = null;
                  } else {
                     _tmpMapSubscriptionBypass = cursor.getInt(_cursorIndexOfMapSubscriptionBypass);
                  }

                  Boolean _tmpMapSubscriptionBypass_1;
                  if (_tmpMapSubscriptionBypass == null) {
                     _tmpMapSubscriptionBypass_1 = null;
                  } else {
                     _tmpMapSubscriptionBypass_1 = _tmpMapSubscriptionBypass != 0;
                  }

                   // The welcome object exists only if body or sendAutomatically is non-NULL.
                   // Inner values keep their own nulls, and a stored sendAutomatically of 3
                   // becomes true.
                   WelcomeMessageSettingsRoom _tmpWelcomeMessageSettings;
                  if (!cursor.isNull(_cursorIndexOfBody) || !cursor.isNull(_cursorIndexOfSendAutomatically)) {
                      String _tmpBody;
                     if (cursor.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null;
                     } else {
                        _tmpBody = cursor.getString(_cursorIndexOfBody);
                     }

                      Integer _tmpSendAutomatically;
                     if (cursor.isNull(_cursorIndexOfSendAutomatically)) {
                        _tmpSendAutomatically = null;
                     } else {
                        _tmpSendAutomatically = cursor.getInt(_cursorIndexOfSendAutomatically);
                     }

                     Boolean _tmpSendAutomatically_1;
                     if (_tmpSendAutomatically == null) {
                        _tmpSendAutomatically_1 = null;
                     } else {
                        _tmpSendAutomatically_1 = _tmpSendAutomatically != 0;
                     }

                     _tmpWelcomeMessageSettings = new WelcomeMessageSettingsRoom(_tmpBody, _tmpSendAutomatically_1);
                  } else {
                     _tmpWelcomeMessageSettings = null;
                  }

                   // With allowEdit NULL and allowStepSuggestions 1, the gates object is built as
                   // GatesStatusesRoom(null, true).
                   GatesStatusesRoom _tmpGatesStatuses;
                  if (!cursor.isNull(_cursorIndexOfAllowEdit) || !cursor.isNull(_cursorIndexOfAllowStepSuggestions)) {
                      Integer _tmpAllowEdit;
                     if (cursor.isNull(_cursorIndexOfAllowEdit)) {
                        _tmpAllowEdit = null;
                     } else {
                        _tmpAllowEdit = cursor.getInt(_cursorIndexOfAllowEdit);
                     }

                     Boolean _tmpAllowEdit_1;
                     if (_tmpAllowEdit == null) {
                        _tmpAllowEdit_1 = null;
                     } else {
                        _tmpAllowEdit_1 = _tmpAllowEdit != 0;
                     }

                      Integer _tmpAllowStepSuggestions;
                     if (cursor.isNull(_cursorIndexOfAllowStepSuggestions)) {
                        _tmpAllowStepSuggestions = null;
                     } else {
                        _tmpAllowStepSuggestions = cursor.getInt(_cursorIndexOfAllowStepSuggestions);
                     }

                     Boolean _tmpAllowStepSuggestions_1;
                     if (_tmpAllowStepSuggestions == null) {
                        _tmpAllowStepSuggestions_1 = null;
                     } else {
                        _tmpAllowStepSuggestions_1 = _tmpAllowStepSuggestions != 0;
                     }

                     _tmpGatesStatuses = new GatesStatusesRoom(_tmpAllowEdit_1, _tmpAllowStepSuggestions_1);
                  } else {
                     _tmpGatesStatuses = null;
                  }

                   // With copy, membersCopy, profilePhoto and trialMessage all NULL, the paywall
                   // field is null, and no decodeStrings call is made for copy.
                   PaywallDataRoom _tmpPaywallData;
                  if (!cursor.isNull(_cursorIndexOfCopy) || !cursor.isNull(_cursorIndexOfMembersCopy) || !cursor.isNull(_cursorIndexOfProfilePhoto) || !cursor.isNull(_cursorIndexOfTrialMessage)) {
                      List _tmpCopy = mapCache.decodeStrings(cursor.getString(_cursorIndexOfCopy));
                     String _tmpMembersCopy;
                     if (cursor.isNull(_cursorIndexOfMembersCopy)) {
                        _tmpMembersCopy = null;
                     } else {
                        _tmpMembersCopy = cursor.getString(_cursorIndexOfMembersCopy);
                     }

                     String _tmpProfilePhoto;
                     if (cursor.isNull(_cursorIndexOfProfilePhoto)) {
                        _tmpProfilePhoto = null;
                     } else {
                        _tmpProfilePhoto = cursor.getString(_cursorIndexOfProfilePhoto);
                     }

                     String _tmpTrialMessage;
                     if (cursor.isNull(_cursorIndexOfTrialMessage)) {
                        _tmpTrialMessage = null;
                     } else {
                        _tmpTrialMessage = cursor.getString(_cursorIndexOfTrialMessage);
                     }

                     _tmpPaywallData = new PaywallDataRoom(_tmpCopy, _tmpMembersCopy, _tmpProfilePhoto, _tmpTrialMessage);
                  } else {
                     _tmpPaywallData = null;
                  }

                  ViewportSettingsRoom _tmpViewportSettings;
                  // With lat and lon set but stepId NULL, both the viewport and its nearest step
                  // are built. The step then gets whatever getString returns for the NULL stepId
                  // cell.
                  if (!cursor.isNull(_cursorIndexOfNearestStepDistanceKm) || !cursor.isNull(_cursorIndexOfZoom) || !cursor.isNull(_cursorIndexOfStepId) || !cursor.isNull(_cursorIndexOfLat) || !cursor.isNull(_cursorIndexOfLon)) {
                      double _tmpNearestStepDistanceKm = cursor.getDouble(_cursorIndexOfNearestStepDistanceKm);
                      double _tmpZoom = cursor.getDouble(_cursorIndexOfZoom);
                      NearestStepRoom _tmpNearestStep = null;
                     if (!cursor.isNull(_cursorIndexOfStepId) || !cursor.isNull(_cursorIndexOfLat) || !cursor.isNull(_cursorIndexOfLon)) {
                         // The inline argument reads happen left to right, in stepId, lat, lon
                         // order.
                         _tmpNearestStep = new NearestStepRoom(cursor.getString(_cursorIndexOfStepId), cursor.getDouble(_cursorIndexOfLat), cursor.getDouble(_cursorIndexOfLon));
                     }

                     _tmpViewportSettings = new ViewportSettingsRoom(_tmpNearestStep, _tmpNearestStepDistanceKm, _tmpZoom);
                  } else {
                     _tmpViewportSettings = null;
                  }

                   // The same 33-argument order as the other branches. The nested objects sit in
                   // the middle and the two premium-related values close the list.
                   StMapRoom _item = new StMapRoom(_tmpId, _tmpCreatedAt, _tmpName, _tmpSelectedTags, _tmpCreator, _tmpDescription,
                          _tmpImage, _tmpPermissionsGates, _tmpUserImage, _tmpStepsCount, _tmpMembersCount,
                          _tmpIsFollowing_1, _tmpIsSecret_1, _tmpTagsObjects, _tmpSuggestedTagObjects, _tmpPostsCount,
                          _tmpComponents, _tmpCreatorDisplayName, _tmpIsManage_1, _tmpLocalImage, _tmpWelcomeMessageSettings,
                          _tmpGatesStatuses, _tmpTopRecommenders, _tmpVisitStatusFilter, _tmpCategories, _tmpRecommended,
                          _tmpBlurhash, _tmpIsPremium_1, _tmpSubscriptionProductIds, _tmpPaywallData, _tmpViewportSettings,
                          _tmpPremiumMapWelcomeCopy, _tmpMapSubscriptionBypass_1);

                  // Each mapped row is appended in cursor order.
                  _result_1.add(_item);
               }

                // Returned after the finally block has closed the cursor and released the query.
                return _result_1;
            } finally {
               // Runs on success and on any failure after the cursor opened, so the cursor never
               // outlives call().
               cursor.close();
               // Gives the query back to Room's pool. Like modes 0, 2 and 3, this branch therefore
               // expects exactly one call() per task.
               this.query.release();
            }
      }
   }

   /**
    * The garbage collector calls this when the task becomes unreachable, at a time it chooses.
    * Only mode 1 acts here, releasing the query that its call() branch leaves in place. Every
    * other mode passes on to the superclass finalize, because those branches release the query
    * inside call() themselves.
    */
   @Override
   public void finalize() throws Throwable {
      // Uses the same mode field as call(). Each mode has a single place in the code that releases
      // its query: the finally block for modes 0, 2, 3 and default, and this switch for mode 1.
      switch(this.mode) {
         case 1:
            // Releases the query for mode 1 whether call() ran never, once or several times,
            // because mode 1's finally block only closes the cursor. No use of the query may
            // follow this point.
            this.query.release();
            break;
         default:
            // Modes other than 1 do nothing here beyond the superclass finalize, so a task in
            // those modes that never had call() run does not release its query on this path.
            super.finalize();
      }

   }
}
