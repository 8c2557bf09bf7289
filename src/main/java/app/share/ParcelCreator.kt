/*
 * Turns a Parcel back into one of many app types, picking the type by the integer kind given at
 * construction, so one creator class can serve many Parcelable classes. createFromParcel reads
 * each type's fields in a fixed order, using direct reads, nested CREATORs or static helpers that
 * take the parcel. newArray returns a null-filled array typed for the same kind. Both methods must
 * map each kind to the same type, and any kind outside 0 to 28 falls to EditMapSettingsModel in
 * both. The parcel position is shared state: every read advances it, so the order of reads here
 * must match the order the data was written.
 */
package app.share

import app.address.AddressDialogArgs
import app.createpost.PostParams
import app.createpost.ReplyOptions
import app.createpost.ReturnPostResult
import app.explore.model.MapboxState
import app.gallery.GalleryFolder
import app.map.scene.StepArgs
import app.recommendation.MessageType
import app.recommendation.RecommendationInteraction
import app.recommendation.RecommendationsResult
import app.share2.ShareInfo
import app.steps.parcelable.EditMapPrivacyModel
import app.steps.parcelable.EditMapSettingsModel
import app.steps.parcelable.EditMapStepCreationPrivacyModel
import app.place.PlaceParams
import app.ui.map.CardListParam
import app.viewport.ParcelParams
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.perf.metrics.Trace
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.preview.WelcomePreview
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.ui.model.step.LocationRecommendationData
import com.steps.app.steps.v3.ui.model.step.Place
import gallery.GalleryParams
import gallery.ItemType
import map.events.MapName
import onboarding.SignUpData
import onboarding.WelcomeType
import java.util.ArrayList
import java.util.Locale
import java.util.UUID

/** Shared creator that builds the parcelable selected by [kind]. */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
  /**
   * Each branch consumes values in sequence from the current parcel position, so a read out of
   * order shifts every later field and the branch must mirror its writer exactly. Strings read
   * with !! throw NullPointerException when a null was written.
   */
  override fun createFromParcel(parcel: Parcel): Any? {
    when (kind) {
      0 -> {
        // ShareTarget is restored by name through valueOf, which throws IllegalArgumentException
        // for an unknown name. placeParams is preceded by an int flag: 0 means null, and any other
        // value means a nested PlaceParams follows.
        return ShareToCeliacParams(
          whatShare = ShareTarget.valueOf(parcel.readString()!!),
          image = parcel.readParcelable(ShareToCeliacParams::class.java.classLoader),
          shareInfo = parcel.readParcelable<ShareInfo>(ShareToCeliacParams::class.java.classLoader)!!,
          placeParams = if (parcel.readInt() == 0) null else PlaceParams.CREATOR.createFromParcel(parcel),
        )
      }
      1 -> {
        // The six reads below continue from wherever the parcel stands when this call returns, and
        // they assign the returned object's fields in that order.
        val queryState = E4.h_2(parcel)
        queryState.w = parcel.readString()
        queryState.y = parcel.readFloat()
        queryState.z = parcel.readInt() == 1
        queryState.X = parcel.readString()
        queryState.Y = parcel.readInt()
        queryState.Z = parcel.readInt()
        return queryState
      }
      2 -> {
        // k0, m0, n0, o0 and v0 get values here that the reads further down replace, so after a
        // full read all five hold parcel data.
        val styleConfig = F6.b_2(0)
        styleConfig.k0 = 255
        styleConfig.m0 = -2
        styleConfig.n0 = -2
        styleConfig.o0 = -2
        styleConfig.v0 = true
        styleConfig.w = parcel.readInt()
        // Each readSerializable result is cast to Int?, so a written null stays null, while a
        // value of another type throws ClassCastException.
        styleConfig.x = parcel.readSerializable() as Int?
        styleConfig.y = parcel.readSerializable() as Int?
        styleConfig.z = parcel.readSerializable() as Int?
        styleConfig.X = parcel.readSerializable() as Int?
        styleConfig.Y = parcel.readSerializable() as Int?
        styleConfig.Z = parcel.readSerializable() as Int?
        styleConfig.j0 = parcel.readSerializable() as Int?
        styleConfig.k0 = parcel.readInt()
        // Strings in this branch have no !!, so a null survives the round trip.
        styleConfig.l0 = parcel.readString()
        styleConfig.m0 = parcel.readInt()
        styleConfig.n0 = parcel.readInt()
        styleConfig.o0 = parcel.readInt()
        styleConfig.q0 = parcel.readString()
        styleConfig.r0 = parcel.readString()
        styleConfig.s0 = parcel.readInt()
        styleConfig.u0 = parcel.readSerializable() as Int?
        styleConfig.w0 = parcel.readSerializable() as Int?
        styleConfig.x0 = parcel.readSerializable() as Int?
        styleConfig.y0 = parcel.readSerializable() as Int?
        styleConfig.z0 = parcel.readSerializable() as Int?
        styleConfig.A0 = parcel.readSerializable() as Int?
        styleConfig.B0 = parcel.readSerializable() as Int?
        styleConfig.E0 = parcel.readSerializable() as Int?
        styleConfig.C0 = parcel.readSerializable() as Int?
        styleConfig.D0 = parcel.readSerializable() as Int?
        styleConfig.v0 = parcel.readSerializable() as Boolean?
        styleConfig.p0 = parcel.readSerializable() as Locale?
        styleConfig.F0 = parcel.readSerializable() as Boolean?
        return styleConfig
      }
      3 -> {
        // Each coordinate has its own presence flag, and flag 0 gives null without reading a
        // double. The values 1, 48.2, 0 give latitude 48.2 and longitude null, and origin is read
        // next.
        return StepArgs(
          stepId = parcel.readString()!!,
          parentId = parcel.readString()!!,
          latitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
          longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
          origin = parcel.readString()!!,
        )
      }
      4 -> {
        // profileImage uses the 0-means-null flag, and the welcome type is restored by its enum
        // name.
        return SignUpData(
          profileImage = if (parcel.readInt() == 0) null else WelcomePreview.CREATOR.createFromParcel(parcel),
          welcomePageType = WelcomeType.valueOf(parcel.readString()!!),
          title = parcel.readString()!!,
        )
      }
      5 -> {
        val title = parcel.readString()!!
        val itemType = ItemType.valueOf(parcel.readString()!!)
        val mode = parcel.readInt()
        val analyticsSource = parcel.readString()!!
        val editMapImageAnalytics = if (parcel.readInt() == 0) null else MapName.CREATOR.createFromParcel(parcel)
        // The id list is length-prefixed: a count of 3 is followed by three longs, and a count of
        // 0 leaves the list empty. A negative count makes the ArrayList constructor throw.
        val count = parcel.readInt()
        val alreadySelectedImages = ArrayList<Long>(count)
        var i = 0
        while (i != count) {
          alreadySelectedImages.add(parcel.readLong())
          i++
        }
        return GalleryParams(
          title = title,
          itemType = itemType,
          mode = mode,
          analyticsSource = analyticsSource,
          editMapImageAnalytics = editMapImageAnalytics,
          alreadySelectedImages = alreadySelectedImages,
        )
      }
      // The first string read becomes the first constructor argument, because Kotlin evaluates
      // arguments left to right.
      6 -> return MapName(parcel.readString()!!, parcel.readString()!!)
      7 -> {
        // The plain int type sits between the flagged longitude and the flagged place, so each
        // flag must be read at exactly that position.
        return AddressDialogArgs(
          ignoredFieldsKeywordEntry = parcel.readString()!!,
          latitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
          longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
          type = parcel.readInt(),
          place = if (parcel.readInt() == 0) null else Place.CREATOR.createFromParcel(parcel),
        )
      }
      8 -> return L2.m_2(parcel)
      9 -> return L2.l(parcel)
      10 -> return L2.D(parcel)
      11 -> {
        val holder = M6.a_2(parcel)
        // readValue returns whatever type was written, so anything other than an Int or null fails
        // the cast.
        holder.w = parcel.readValue(M6.a_2::class.java.classLoader) as Int?
        return holder
      }
      12 -> return ReplyOptions(parcel.readString()!!, parcel.readString()!!)
      13 -> return PostParams(parcel.readString()!!, parcel.readString()!!)
      // The boolean is stored as an int, and any nonzero value, such as 1 or 2, reads as true.
      14 -> return ReturnPostResult(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
      // A long comes first, then two strings.
      15 -> return GalleryFolder(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
      16 -> return P2.a_2(parcel)
      17 -> return P2.b_2(parcel)
      18 -> return P2.c_2(parcel)
      19 -> return P8.c_2(parcel)
      20 -> return Trace(parcel, false)
      21 -> {
        // The position is read through LatLng's creator with no presence flag, so it must always
        // have been written.
        return MapboxState(
          mapPosition = LatLng.CREATOR.createFromParcel(parcel),
          zoom = parcel.readDouble(),
          tilt = parcel.readDouble(),
        )
      }
      22 -> {
        // Six strings come before the nested slider data, and only currentPosition carries a
        // 0-means-null flag.
        return RecommendationInteraction(
          stepId = parcel.readString()!!,
          feedId = parcel.readString()!!,
          stepName = parcel.readString()!!,
          introduction = parcel.readString()!!,
          category = parcel.readString()!!,
          imageUrl = parcel.readString()!!,
          dotsData = RecommendationSliderData.CREATOR.createFromParcel(parcel),
          currentPosition = if (parcel.readInt() == 0) null else Categories.CREATOR.createFromParcel(parcel),
          origin = parcel.readString()!!,
          isLoggedIn = parcel.readInt() != 0,
        )
      }
      23 -> {
        // The UUID is cast without ?, so a null written in that slot throws NullPointerException.
        return RecommendationsResult(
          messageType = MessageType.valueOf(parcel.readString()!!),
          data = LocationRecommendationData.CREATOR.createFromParcel(parcel),
          interactionId = parcel.readSerializable() as UUID,
          isLoggedIn = parcel.readInt() != 0,
        )
      }
      24 -> return S8.a_2(parcel)
      25 -> {
        // Six doubles are read in the order zoom, tilt, bearing, pitch, longitude span, latitude
        // span. category may be null.
        return ParcelParams(
          mapPosition = LatLng.CREATOR.createFromParcel(parcel),
          zoom = parcel.readDouble(),
          tilt = parcel.readDouble(),
          cameraBearing = parcel.readDouble(),
          cameraPitch = parcel.readDouble(),
          longitudeSpan = parcel.readDouble(),
          latitudeSpan = parcel.readDouble(),
          category = parcel.readString(),
        )
      }
      // Arguments evaluate left to right, so the first long read becomes the first argument.
      26 -> return V8.h_2(parcel.readLong(), parcel.readLong())
      27 -> {
        // The same creator is reused for five positions, read in the order near right, near left,
        // far right, far left, then centre.
        val latLngCreator = LatLng.CREATOR
        return CardListParam(
          visibleRegionNearRight = latLngCreator.createFromParcel(parcel),
          visibleRegionNearLeft = latLngCreator.createFromParcel(parcel),
          visibleRegionFarRight = latLngCreator.createFromParcel(parcel),
          visibleRegionFarLeft = latLngCreator.createFromParcel(parcel),
          mapCenter = latLngCreator.createFromParcel(parcel),
          zoom = parcel.readDouble(),
          category = parcel.readString(),
          excludedCategory = if (parcel.readInt() == 0) null else Categories.CREATOR.createFromParcel(parcel),
          emptyResultRadius = parcel.readDouble(),
        )
      }
      28 -> {
        // showSubCategoryFilter is a nullable boolean stored in two ints: 0 gives null, otherwise
        // a second int follows, so 1, 0 gives false and 1, 1 gives true. stepCreationPrivacy tests
        // its flag with != 0, which keeps the same 0-means-null rule.
        return EditMapPrivacyModel(
          shareLevel = parcel.readString()!!,
          showSubCategoryFilter = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          stepCreationPrivacy = if (parcel.readInt() != 0) EditMapStepCreationPrivacyModel.CREATOR.createFromParcel(parcel) else null,
        )
      }
      else -> {
        // Any kind not matched above, such as 29 or -1, lands here and builds
        // EditMapSettingsModel.
        return EditMapSettingsModel(
          title = parcel.readString()!!,
          description = parcel.readString()!!,
          shareLevel = parcel.readString()!!,
          areaOfInterest = parcel.readString(),
          allowNotifyAll = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )
      }
    }
  }

  /**
   * Returns a null-filled array whose element type matches the kind chosen in createFromParcel. A
   * negative size throws NegativeArraySizeException.
   */
  override fun newArray(size: Int): Array<out Any?> {
    when (kind) {
      0 -> return arrayOfNulls<ShareToCeliacParams>(size)
      1 -> return arrayOfNulls<E4.h_2>(size)
      2 -> return arrayOfNulls<F6.b_2>(size)
      3 -> return arrayOfNulls<StepArgs>(size)
      4 -> return arrayOfNulls<SignUpData>(size)
      5 -> return arrayOfNulls<GalleryParams>(size)
      6 -> return arrayOfNulls<MapName>(size)
      7 -> return arrayOfNulls<AddressDialogArgs>(size)
      8 -> return arrayOfNulls<L2.m_2>(size)
      9 -> return arrayOfNulls<L2.l>(size)
      10 -> return arrayOfNulls<L2.D>(size)
      11 -> return arrayOfNulls<M6.a_2>(size)
      12 -> return arrayOfNulls<ReplyOptions>(size)
      13 -> return arrayOfNulls<PostParams>(size)
      14 -> return arrayOfNulls<ReturnPostResult>(size)
      15 -> return arrayOfNulls<GalleryFolder>(size)
      16 -> return arrayOfNulls<P2.a_2>(size)
      17 -> return arrayOfNulls<P2.b_2>(size)
      18 -> return arrayOfNulls<P2.c_2>(size)
      19 -> return arrayOfNulls<P8.c_2>(size)
      20 -> return arrayOfNulls<Trace>(size)
      21 -> return arrayOfNulls<MapboxState>(size)
      22 -> return arrayOfNulls<RecommendationInteraction>(size)
      23 -> return arrayOfNulls<RecommendationsResult>(size)
      24 -> return arrayOfNulls<S8.a_2>(size)
      25 -> return arrayOfNulls<ParcelParams>(size)
      26 -> return arrayOfNulls<V8.h_2>(size)
      27 -> return arrayOfNulls<CardListParam>(size)
      28 -> return arrayOfNulls<EditMapPrivacyModel>(size)
      else -> return arrayOfNulls<EditMapSettingsModel>(size)
    }
  }
}
