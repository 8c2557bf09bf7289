// Out of the build. The kinds of ParcelableCreator that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ParcelableCreator.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ParcelableCreator.kt, first commit lines 73-206:
            2 -> MenuParams(
                latLng = LatLng.CREATOR.createFromParcel(parcel),
                bearing = parcel.readDouble(),
                zoomLevel = parcel.readDouble()
            )

            // distance is preceded by a presence flag, and the double is read only when the flag
            // is non-zero. A null distance therefore costs one int.
            3 -> SearchByLocationRequiredData(
                currentLatLng = LatLng.CREATOR.createFromParcel(parcel),
                northEast = LatLng.CREATOR.createFromParcel(parcel),
                southWest = LatLng.CREATOR.createFromParcel(parcel),
                distance = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                searchId = parcel.readString(),
                placeProvider = parcel.readString(),
                placeProviderId = parcel.readString(),
                placeId = parcel.readString(),
                fastTrackLocationId = parcel.readString()
            )

            4 -> Y3.G_2().apply {
                w = parcel.readInt()
                x = parcel.readInt()
                // Only exactly 1 counts as true here, whereas kind 0 treats any non-zero int as
                // true.
                y = parcel.readInt() == 1
            }

            5 -> Y3.w0_2().apply {
                w = parcel.readInt()
                x = parcel.readInt()
                z = parcel.readInt() == 1

                // A count of 0 or less skips the array and leaves y as constructed. readIntArray
                // reads its own length prefix and throws if it differs from spansSize, so the
                // writer must emit the count and then the array.
                val spansSize = parcel.readInt()
                if (spansSize > 0) {
                    val spans = IntArray(spansSize)
                    parcel.readIntArray(spans)
                    y = spans
                }
            }

            6 -> Y3.x0_2().apply {
                w = parcel.readInt()
                x = parcel.readInt()
                y = parcel.readInt()
                // y doubles as the length of z, and X as the length of Y. Non-positive counts
                // leave those arrays unset.
                if (y > 0) {
                    z = IntArray(y)
                    parcel.readIntArray(z)
                }
                X = parcel.readInt()
                if (X > 0) {
                    Y = IntArray(X)
                    parcel.readIntArray(Y)
                }
                j0 = parcel.readInt() == 1
                k0 = parcel.readInt() == 1
                l0 = parcel.readInt() == 1
                // The class loader of Y3.w0_2 lets readArrayList resolve the parcelables stored in
                // Z.
                Z = parcel.readArrayList(Y3.w0_2::class.java.classLoader)
            }

            7 -> {
                // Each layer has its own presence flag, so any subset of the three may be null.
                val lightLayer = if (parcel.readInt() == 0) null else ImageHolder.CREATOR.createFromParcel(parcel)
                val darkLayer = if (parcel.readInt() == 0) null else ImageHolder.CREATOR.createFromParcel(parcel)
                val mapboxLayer = if (parcel.readInt() == 0) null else ImageHolder.CREATOR.createFromParcel(parcel)
                val attachmentLocalId = parcel.readString()
                val currentOpacity = parcel.readFloat()

                Y9.c_2(
                    lightLayer,
                    darkLayer,
                    mapboxLayer,
                    attachmentLocalId,
                    currentOpacity
                )
            }

            8 -> {
                val text = parcel.readString()
                val fillColorLightSize = parcel.readInt()
                // Each float list is prefixed by its element count, so a count of 3 reads the next
                // three floats. A count of 0 yields an empty list, and a negative count makes the
                // ArrayList constructor throw.
                val fillColorLight = ArrayList<Float>(fillColorLightSize)
                for (index in 0 until fillColorLightSize) {
                    fillColorLight.add(parcel.readFloat())
                }
                val strokeWidth = parcel.readFloat()
                val strokeColorLightSize = parcel.readInt()
                val strokeColorLight = ArrayList<Float>(strokeColorLightSize)
                for (index in 0 until strokeColorLightSize) {
                    strokeColorLight.add(parcel.readFloat())
                }
                val strokeColorDark = parcel.readString()
                val fillColorDarkSize = parcel.readInt()
                val fillColorDark = ArrayList<Float>(fillColorDarkSize)
                for (index in 0 until fillColorDarkSize) {
                    fillColorDark.add(parcel.readFloat())
                }
                val imageXYSize = parcel.readInt()
                val imageXY = ArrayList<Float>(imageXYSize)
                for (index in 0 until imageXYSize) {
                    imageXY.add(parcel.readFloat())
                }
                val proportional = parcel.readInt() != 0
                val hasDefaultBackground = parcel.readInt() != 0
                // textAlignment is stored as an enum name and must be present.
                val textAlignment = Y9.m_2.valueOf(parcel.readString()!!)
                val lineSpaceMultiplier = parcel.readFloat()
                val font = parcel.readString()

                Y9.d_2(
                    text,
                    fillColorLight,
                    strokeWidth,
                    strokeColorLight,
                    strokeColorDark,
                    fillColorDark,
                    imageXY,
                    proportional,
                    hasDefaultBackground,
                    textAlignment,
                    lineSpaceMultiplier,
                    font
                )
            }


// ParcelableCreator.kt, first commit lines 213-223:
                parcel.readString()
            )

            10 -> LocationShareInfo(
                text = parcel.readString(),
                caption = parcel.readString(),
                webUrl = parcel.readString(),
                locationId = parcel.readString(),
                authorId = parcel.readString(),
                stage = ShareStage.valueOf(parcel.readString()!!),
                linkTemplate = parcel.readString()

// ParcelableCreator.kt, first commit lines 230-232:
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

// ParcelableCreator.kt, first commit lines 245-248:
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

// ParcelableCreator.kt, first commit lines 259-261:
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

// ParcelableCreator.kt, first commit lines 278-281:
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

// ParcelableCreator.kt, first commit lines 286-388:
            16 -> MediaItem(parcel)

            17 -> {
                var result: Any? = null
                // The framework description is read first and rebuilt as a MediaDescriptionCompat.
                // If the creator returns null, the result is null.
                val description: MediaDescription? = MediaDescription.CREATOR.createFromParcel(parcel)
                if (description != null) {
                    val mediaId = android.support.v4.media.a_2.g(description)
                    val title = android.support.v4.media.a_2.i(description)
                    val subtitle = android.support.v4.media.a_2.h(description)
                    val descriptionText = android.support.v4.media.a_2.c(description)
                    val iconBitmap: Bitmap? = android.support.v4.media.a_2.e(description)
                    val iconUri: Uri? = android.support.v4.media.a_2.f(description)
                    var extras: Bundle? = android.support.v4.media.a_2.d(description)
                    if (extras != null) {
                        extras = android.support.v4.media.session.b_2.D(extras)
                    }
                    val mediaUri: Uri? = if (extras != null) {
                        extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        null
                    }
                    // The media URI travels inside the extras; strip it back out.
                    if (mediaUri != null) {
                        // Extras holding only the URI and the null-bundle flag (size 2) stood in
                        // for absent extras, so they become null. Otherwise only those two keys
                        // are removed and the rest are kept.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // b_2.a(description) is consulted only when the extras carried no media URI.
                    val resolvedMediaUri = mediaUri ?: android.support.v4.media.b_2.a(description)
                    val compat = MediaDescriptionCompat(
                        mediaId, title, subtitle, descriptionText,
                        iconBitmap, iconUri, extras, resolvedMediaUri
                    )
                    result = compat
                    compat.k0 = description
                }
                result
            }

            18 -> MediaMetadataCompat(parcel)

            // The rating style int comes before the float value.
            19 -> RatingCompat(parcel.readInt(), parcel.readFloat())

            20 -> androidx.fragment.app.b_2(parcel)

            21 -> androidx.fragment.app.c_2(parcel)

            22 -> androidx.fragment.app.f0_2().apply {
                w = parcel.readString()
                x = parcel.readInt()
            }

            // The reset values are all replaced by the reads. The reads must follow the writer's
            // order: w, x, y, z, X, Y, Z, j0.
            23 -> androidx.fragment.app.m0_2().apply {
                X = null
                Y = ArrayList()
                Z = ArrayList()
                w = parcel.createStringArrayList()
                x = parcel.createStringArrayList()
                y = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR)
                z = parcel.readInt()
                X = parcel.readString()
                Y = parcel.createStringArrayList()
                Z = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
                j0 = parcel.createTypedArrayList(androidx.fragment.app.f0_2.CREATOR)
            }

            24 -> androidx.fragment.app.q0_2(parcel)

            25 -> {
                val receiverState = c.d_2()
                var callback: c.b_2? = null
                val binder: IBinder? = parcel.readStrongBinder()
                c.c_2.g
                if (binder != null) {
                    // A local c.b_2 object from the same process is used directly. Any other
                    // binder is wrapped in a c.a_2 proxy that holds it, and a null binder leaves
                    // the callback null.
                    val localInterface: IInterface? = binder.queryLocalInterface(c.b_2.e)
                    if (localInterface != null && localInterface is c.b_2) {
                        callback = localInterface
                    } else {
                        val proxy = c.a_2()
                        callback = proxy
                        proxy.f = binder
                    }
                }
                receiverState.w = callback
                receiverState
            }


// ParcelableCreator.kt, first commit lines 394-396:
                // The wire order is first, firstFlag, secondFlag, second, which differs from the
                // constructor's argument order.
                TagsAndRatingParams(first, second, firstFlag, secondFlag)

// ParcelableCreator.kt, first commit lines 399-420:
            27 -> {
                val start = parcel.readParcelable<com.google.android.material.datepicker.m_2>(
                    com.google.android.material.datepicker.m_2::class.java.classLoader
                )
                val end = parcel.readParcelable<com.google.android.material.datepicker.m_2>(
                    com.google.android.material.datepicker.m_2::class.java.classLoader
                )
                val opening = parcel.readParcelable<com.google.android.material.datepicker.m_2>(
                    com.google.android.material.datepicker.m_2::class.java.classLoader
                )
                val validator = parcel.readParcelable<com.google.android.material.datepicker.d_2>(
                    com.google.android.material.datepicker.d_2::class.java.classLoader
                )
                val firstDayOfWeek = parcel.readInt()
                // The parcel order is start, end, opening, validator, while the constructor takes
                // validator before opening.
                com.google.android.material.datepicker.b_2(start, end, validator, opening, firstDayOfWeek)
            }

            28 -> com.google.android.material.datepicker.d_2(parcel.readLong())

            else -> com.google.android.material.datepicker.m_2.a(parcel.readInt(), parcel.readInt())

// ParcelableCreator.kt, first commit lines 431-437:
        2 -> arrayOfNulls<MenuParams>(size)
        3 -> arrayOfNulls<SearchByLocationRequiredData>(size)
        4 -> arrayOfNulls<Y3.G_2>(size)
        5 -> arrayOfNulls<Y3.w0_2>(size)
        6 -> arrayOfNulls<Y3.x0_2>(size)
        7 -> arrayOfNulls<Y9.c_2>(size)
        8 -> arrayOfNulls<Y9.d_2>(size)

// ParcelableCreator.kt, first commit lines 445-454:
        16 -> arrayOfNulls<MediaItem>(size)
        17 -> arrayOfNulls<MediaDescriptionCompat>(size)
        18 -> arrayOfNulls<MediaMetadataCompat>(size)
        19 -> arrayOfNulls<RatingCompat>(size)
        20 -> arrayOfNulls<androidx.fragment.app.b_2>(size)
        21 -> arrayOfNulls<androidx.fragment.app.c_2>(size)
        22 -> arrayOfNulls<androidx.fragment.app.f0_2>(size)
        23 -> arrayOfNulls<androidx.fragment.app.m0_2>(size)
        24 -> arrayOfNulls<androidx.fragment.app.q0_2>(size)
        25 -> arrayOfNulls<c.d_2>(size)

// ParcelableCreator.kt, first commit lines 456-458:
        27 -> arrayOfNulls<com.google.android.material.datepicker.b_2>(size)
        28 -> arrayOfNulls<com.google.android.material.datepicker.d_2>(size)
        else -> arrayOfNulls<com.google.android.material.datepicker.m_2>(size)
