// Out of the build. The kinds of ResultHandler that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ResultHandler.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ResultHandler.kt, first commit lines 6-8:
import app.logging.LoggerHelpers
import app.map.geo.toLatLng
import app.map.scene.OneStepMapFragment

// ResultHandler.kt, first commit lines 11-14:
import app.map2.CategoryCleared
import app.map2.MapViewModel
import app.map2.StepListFragment
import app.onboarding.OnboardingPhotoFragment

// ResultHandler.kt, first commit lines 17-20:
import app.recommendation.RecommendBottomSheetDialog
import app.recommendation.RecommendationResult
import app.search.SearchFragment
import app.settings.SettingsFragment

// ResultHandler.kt, first commit lines 32-38:
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.gallery.ScaledLocalMedia
import com.steps.app.steps.v3.ui.model.tag.TagListItem
import com.mapbox.geojson.Point
import com.mapbox.maps.ScreenCoordinate
import android.net.Uri

// ResultHandler.kt, first commit lines 59-215:
            0 -> {
                // Kind 0 answers the map search fragment by reloading its search in the view
                // model's scope; the result bundle is not read at all.
                with(owner as MapSearchFragment) {
                    with(viewModel) {
                        // launch returns at once, so this kind returns Unit before reloadSearch
                        // has finished.
                        viewModelScope.launch {
                            reloadSearch()
                        }
                    }
                    return Unit
                }
            }
            1 -> {
                val bundle = p1 as Bundle
                with(owner as ChangeUserAvatarFragment) {
                    // An empty bundle means no media came back, so nothing is uploaded and the
                    // view model is not touched.
                    if (bundle.isEmpty) return Unit

                    val localMediaList = bundle.getParcelableArrayList<ScaledLocalMedia>("scaled_media")
                    // Only the first scaled media of the list is used. The safe calls leave
                    // scaledLocalMedia, its path and its settings null when the "scaled_media" key
                    // is absent.
                    val scaledLocalMedia = localMediaList?.first()
                    // Each pick gets a fresh random UUID as its attachment id, so picking the same
                    // image twice gives two distinct ids; the media type is always "IMAGE".
                    val attachmentObject = AttachmentObject(
                        attachmentId = UUID.randomUUID().toString(),
                        mediaType = "IMAGE",
                        fileUri = Uri.parse(scaledLocalMedia?.contentPath),
                        imageSettings = scaledLocalMedia?.imageSettings,
                    )

                    with(viewModel) {
                        viewModelScope.launch { uploadObject(attachmentObject) }
                    }
                    return Unit
                }
            }
            2 -> {
                val bundle = p1 as Bundle
                with(owner as OneStepMapFragment) {
                    // The flag is cleared before the bundle is read, so it is reset even when no
                    // RecommendationResult comes back.
                    LoggerHelpers.setFlag(requireContext(), false)

                    // A missing key, or a parcelable of another type, makes the safe cast null and
                    // ends the kind here through the elvis return.
                    val result = bundle.getParcelable<Parcelable>("RECOMMENDATIONS_RESULT")
                        as? RecommendationResult ?: return Unit

                    // A default message type shows only a snackbar; any other type plays the
                    // confetti over the pin.
                    if (result.messageType.isDefault()) {
                        val message = TextItem(getString(R.string.default_message))
                        SnackbarUtils.show(message, binding!!.clMain)
                    } else {
                        val lavConfetti = binding!!.lavConfetti
                        // When feature is null, latLng is null and the point falls back to
                        // longitude 0.0, latitude 0.0.
                        val latLng = feature?.toLatLng()

                        val point: Point = Point.fromLngLat(
                            latLng?.longitude ?: 0.0,
                            latLng?.latitude ?: 0.0,
                        )
                        // pixelForCoordinate turns the geographic point into a screen pixel for
                        // the map's current camera.
                        val pixel: ScreenCoordinate = mapView.getMapboxMap().pixelForCoordinate(point)

                        // Centre the confetti animation on the pin's screen position
                        lavConfetti.x = pixel.x.toFloat() - lavConfetti.width / 2 + 25
                        // As for x, half the view's size is subtracted so its middle sits on the
                        // pin, and then a constant shifts it. For example, pixel.y 300 and height
                        // 150 give 300 - 75 + 37.5 = 262.5. Width and height are Ints, so halving
                        // 201 gives 100.
                        lavConfetti.y = pixel.y.toFloat() - lavConfetti.height / 2 + 37.5f
                        // The view is made visible before its animation starts, and the listener
                        // below hides it again once the animation finishes.
                        lavConfetti.visibility = View.VISIBLE
                        lavConfetti.e()

                        lavConfetti.addAnimatorListener(AnimatorFinishListener {
                            lavConfetti.visibility = View.GONE
                        })
                        LoggerHelpers.setFlag(requireContext(), false)
                    }
                    return Unit
                }
            }
            3 -> {
                val bundle = p1 as Bundle
                with(owner as CreateReviewBottomSheet) {
                    if (bundle.isEmpty) return Unit
                    // A missing list becomes empty, so the attachments end up cleared rather than
                    // left as they were.
                    val list = bundle.getParcelableArrayList<ScaledLocalMedia>("scaled_media") ?: emptyList()
                    with(viewModel) {
                        // Clearing before adding replaces the earlier selection instead of
                        // appending to it. toList gives the state its own copy, so later edits to
                        // attachments do not reach the published state.
                        attachments.clear()
                        attachments.addAll(list)
                        updateState { state -> state.copy(attachments = attachments.toList()) }
                    }
                    return Unit
                }
            }
            4 -> {
                val bundle = p1 as Bundle
                with(owner as RecommendBottomSheetDialog) {
                    if (bundle.isEmpty) return Unit

                    val localMediaList = bundle.getParcelableArrayList<ScaledLocalMedia>("scaled_media")
                        ?: emptyList()

                    with(viewModel) {
                        attachments.apply {
                            clear()
                            // Each scaled media is mapped to an attachment object before it joins
                            // the list.
                            addAll(localMediaList.map { it.toAttachmentObject() })
                        }

                        updateState { state -> state.copy(attachments = attachments.toList()) }

                        // updateFilterState runs only after the new attachments are already in the
                        // state.
                        updateFilterState()
                    }

                    return Unit
                }
            }
            5 -> {
                with(owner as SearchFragment) {
                    // hasChanged is set before the reload is launched.
                    hasChanged = true
                    with(viewModel) {
                        viewModelScope.launch {
                            reloadSearch()
                        }
                    }
                    return Unit
                }
            }
            6 -> {
                val bundle = p1 as Bundle
                with(owner as CardListFragment) {
                    val model = recommendationViewModel
                    val parcelable = bundle.getParcelable<Parcelable>("CATEGORY_OBJECT")
                    // A missing key, or a parcelable that is not a Categories, gives null, and the
                    // category is then cleared instead of loaded.
                    val category = parcelable as? Categories

                    // The selected location is reset in both branches.
                    model.selectedLocationId = null
                    if (category != null) {
                        // When no place is selected, a chosen category loads nothing.
                        model.selectedPlace?.let { place ->
                            model.viewModelScope.launch {
                                model.loadRecommendations(place, category)
                            }
                        }
                    } else {
                        model.updateState(CategoryCleared)
                    }
                    // The bundle is cleared after use, so the same category is not read from it
                    // again.
                    bundle.clear()
                    return Unit
                }
            }

// ResultHandler.kt, first commit lines 247-258:
            8 -> {
                with(owner as SettingsFragment) {
                    // Kind 8 sets a "SETTINGS_REQUEST" result with DELETE_USER true before the
                    // settings fragment closes itself.
                    setFragmentResult(
                        "SETTINGS_REQUEST",
                        bundleOf("DELETE_USER" to true),
                    )
                    closeFragment()
                    return Unit
                }
            }

// ResultHandler.kt, first commit lines 268-321:
            10 -> {
                val bundle = p1 as Bundle
                with(owner as OnboardingPhotoFragment) {
                    // As in kind 1, an empty bundle uploads nothing. Otherwise only the first
                    // scaled media becomes an image attachment with a fresh UUID.
                    if (bundle.isEmpty) return Unit

                    val localMediaList = bundle.getParcelableArrayList<ScaledLocalMedia>("scaled_media")
                    val scaledLocalMedia = localMediaList?.first()

                    val attachmentObject = AttachmentObject(
                        attachmentId = UUID.randomUUID().toString(),
                        mediaType = "IMAGE",
                        fileUri = Uri.parse(scaledLocalMedia?.contentPath),
                        imageSettings = scaledLocalMedia?.imageSettings,
                    )

                    with(viewModel) {
                        viewModelScope.launch {
                            uploadObject(attachmentObject)
                        }
                    }
                    return Unit
                }
            }
            11 -> {
                // Kind 11 takes the chosen tag's position from p0 and the tag itself from p1.
                val position = p0 as Int
                val filter = p1 as TagListItem.Tag
                with(owner as MapViewModel) {
                    // sourceScreen is copied to a local before launch, so the coroutine uses its
                    // value as it stood at call time.
                    val sourceScreen = sourceScreen
                    val positionText = position.toString()
                    val mapName = MapName(mapState.country.name, mapState.country.id)
                    viewModelScope.launch {
                        updateSource(filter, mapName, positionText, sourceScreen)
                    }
                    // A second MapName is built from the same country for saveTag. The two
                    // launches are independent, so this code does not fix which one finishes
                    // first.
                    val savedMapName = MapName(mapState.country.name, mapState.country.id)
                    viewModelScope.launch {
                        saveTag(savedMapName, filter, position)
                    }
                    return Unit
                }
            }
            12 -> {
                val bundle = p1 as Bundle
                with(owner as StepListFragment) {
                    // Kind 12 closes the step list and clears the result bundle without reading
                    // its contents.
                    closeFragment()
                    bundle.clear()
                    return Unit
                }
            }

// ResultHandler.kt, first commit lines 327-329:
                    // Unlike selector 2, the flag is reset only when a RecommendationResult is
                    // present.
                    LoggerHelpers.setFlag(requireContext(), false)
