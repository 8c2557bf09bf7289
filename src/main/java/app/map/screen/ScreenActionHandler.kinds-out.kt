// Out of the build. The kinds of ScreenActionHandler that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ScreenActionHandler.kt and kept
// here as they stood in the first commit, with the libraries' own names put back (README, "Sources kept out").

// ScreenActionHandler.kt, first commit lines 3-81:
import android.app.Activity
import android.os.Bundle
import avatar.AvatarState
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.model.user.User
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import createtag.CreateTagDialog
import createtag.TagOption
import createtag.TagPickerState
import details.MapDetails
import dialogs.FragmentAction
import dialogs.newConfirmDialog
import editor.EditorAction
import editor.EditorFragment
import editor.FinishEditor
import editor.RequestAccess
import editor.ShowInfoDialog
import filters.FilterEvent
import filters.FilterViewModel
import info.InfoFragment
import kotlin.jvm.internal.Ref
import main.BackPressCallback
import main.MenuState
import app.map2.MapViewModel
import mapdata.ObjectsState
import mapdata.ShowDetails
import app.mapedit.ShowError
import mapdescription.DescriptionAction
import mapdescription.DescriptionCancelled
import mapdescription.DescriptionConfirmed
import mapdescription.MapDescriptionFragment
import mapprivacy.MapPrivacyFragment
import mapprivacy.PrivacyAction
import app.community.PrivacyCancelled
import mapprivacy.PrivacyConfirmed
import mapscreen.MapFragment
import mapsettings.MapSettingsFragment
import mapstyle.StyleCallback
import messages.toMessage
import navigation.showMessage
import newmap.CloseNewMap
import newmap.EditDescription
import newmap.EditName
import newmap.EditPrivacy
import newmap.EditSettings
import newmap.MapNameAction
import newmap.MapNameFragment
import newmap.NameCancelled
import newmap.NameConfirmed
import newmap.NewMapAction
import newmap.NewMapFragment
import newmap.SelectOption
import newmap.SelectOptionTask
import newmap.ShowMessage
import panel.PanelState
import panel.PanelViewModel
import panel.Visibility
import panelscreen.PanelFragment
import period.Period
import period.PeriodState
import sheet.SheetState
import sheet.SheetViewModel
import tags.TagItem
import tags.TagsViewModel
import units.UnitsState
import units.UnitsViewModel
import users.Blocked
import users.Claps
import users.Followers
import users.Following
import users.MapFollowers
import users.MapFollowing
import users.UsersFragment
import users.UsersState
import users.UsersViewModel

// ScreenActionHandler.kt, first commit lines 94-348:
            0 -> {
                val opened = arg as Boolean
                val fragment = target as HomeMenuFragment
                // A false value (menu closed) changes nothing here; only opening updates
                // visibility and menu state.
                if (opened) {
                    val viewModel = fragment.mainViewModel
                    viewModel.menuVisible.k(true)
                    viewModel.menuState.k(MenuState(true))
                }
                Unit
            }

            1 -> {
                val info = arg as q4.I_2
                val fragment = target as InfoFragment
                fragment.showMessage(message = info.toMessage())
                Unit
            }

            2 -> {
                val current = arg as UnitsState
                val viewModel = target as UnitsViewModel
                // Only the exact string "metrics" counts as metric; any other value from the
                // repository gives isMetric = false.
                current.copy(isMetric = viewModel.measureSystemRepository.getSystem() == "metrics")
            }

            3 -> {
                val viewModel = target as FilterViewModel
                val filter = viewModel.currentFilter
                viewModel.applyFilter(filter)
                // The event carries the key of the filter that was just applied, read once so both
                // calls see the same filter.
                viewModel.sendEvent(FilterEvent(filter.key()))
                Unit
            }

            4 -> {
                val state = arg as SheetState
                val viewModel = target as SheetViewModel
                state.copy(title = viewModel.title)
            }

            5 -> {
                val tag = arg as TagObject
                val viewModel = target as TagsViewModel
                val existing = viewModel.items
                    .filterIsInstance<TagItem>()
                    .firstOrNull { it.id == tag.id }
                // Keeps the selection the list already shows for this tag id; a tag not yet in the
                // list starts unselected.
                val updated = tag.copy(isSelected = existing?.isSelected ?: false)
                val id = updated.id
                val name = updated.name
                val selected = updated.isSelected
                val category = updated.category
                val categoryId = updated.categoryId
                val categoryPriority = updated.categoryPriority
                val priority = updated.priority
                val stepsCount = updated.stepsCount
                TagItem(id, name, category, categoryId, categoryPriority, stepsCount, selected, null, priority)
            }

            6 -> {
                val action = arg as EditorAction
                val fragment = target as EditorFragment
                when (action) {
                    FinishEditor -> {
                        fragment.requireActivity().setResult(Activity.RESULT_OK)
                        // The result is set before the back press, since the activity may finish
                        // during it and a later result would be lost.
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    ShowInfoDialog -> {
                        fragment.infoDialog.show(
                            fragment.parentFragmentManager,
                            fragment.infoDialog.javaClass.simpleName
                        )
                    }

                    RequestAccess -> {
                        fragment.accessChecker.runChecked(fragment, FragmentAction(fragment, 5))
                    }
                }
                Unit
            }

            7 -> {
                val state = arg as AvatarState
                val user = target as User
                state.copy(avatar = user.uploadedAvatar)
            }

            8 -> {
                val confirmed = arg as Boolean
                val activity = target as MainActivity
                // Nothing is shown unless the caller confirmed.
                if (confirmed) {
                    val navigator = activity.navigator()
                    val dispatcher = activity.onBackPressedDispatcher
                    val dialog = newConfirmDialog(BackPressCallback(dispatcher))
                    navigator.addFragment(dialog, activity.supportFragmentManager)
                }
                Unit
            }

            9 -> {
                val userId = arg as String
                val fragment = target as UsersFragment
                fragment.viewModel.openUser(userId)
                Unit
            }

            10 -> {
                val state = arg as UsersState
                val viewModel = target as UsersViewModel
                // This when is used as an expression, so it must cover every mode; adding a mode
                // needs a title here.
                val titleRes = when (viewModel.mode) {
                    is Followers, is MapFollowers -> 2131886673
                    is Following, is MapFollowing -> 2131887054
                    is Claps -> 2131886231
                    Blocked -> 2131886377
                }
                state.copy(titleRes = titleRes)
            }

            11 -> {
                val details = arg as MapDetails?
                (target as MapViewModel).events.k(
                    if (details != null) ShowDetails(details) else ShowError(2131886867)
                )
                Unit
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                ObjectsState(target as ArrayList<Nothing>)
            }

            13 -> {
                val feature = arg as QueriedFeature?
                val fragment = target as MapFragment
                // A null feature means nothing was hit, so any current selection is cleared.
                if (feature != null) {
                    Mf.a_2.a.b("Feature click: $feature")
                    // Search and composite features are fully handled by their own handlers;
                    // returning early skips the selection, highlight and showFeature below.
                    when (feature.source) {
                        "SEARCH_SOURCE_ID" -> {
                            fragment.onSearchFeatureClick(feature.feature)
                            return Unit
                        }

                        "composite" -> {
                            fragment.onCompositeFeatureClick(feature.feature)
                            return Unit
                        }
                    }
                    // Stored before the highlight and showFeature so both work on the same clicked
                    // feature.
                    fragment.selectedFeature = feature.feature
                    // Looks up the "source_selected" source through the map style
                    val sourceRef = Ref.ObjectRef<V9.b_2?>()
                    fragment.withMapStyle(StyleCallback(sourceRef, fragment, "source_selected", 2))
                    // Read right after withMapStyle; if the callback has not filled the ref by
                    // now, it stays null and the highlight is skipped.
                    val source = sourceRef.element
                    if (source != null) {
                        // The collection holds only the clicked feature.
                        val collection = FeatureCollection.fromFeature(feature.feature)
                        V9.b_2.h(source, collection)
                    }
                    fragment.showFeature(feature.feature)
                } else {
                    fragment.clearSelection()
                }
                Unit
            }

            14 -> {
                val options = arg as CameraOptions
                val map = target as MapboxMap
                map.setCamera(options)
                Unit
            }

            15 -> {
                val action = arg as NewMapAction
                val fragment = target as NewMapFragment
                when (action) {
                    is SelectOption -> {
                        val option = action.option
                        fragment.accessChecker.runChecked(fragment, SelectOptionTask(fragment, option))
                    }

                    CloseNewMap -> {
                        // requireView throws IllegalStateException if the fragment has no view at
                        // this point.
                        val view = fragment.requireView()
                        E7.b_2.M(view)
                        fragment.close()
                    }

                    is EditPrivacy -> {
                        val mapId = action.mapId
                        val navigator = fragment.navigator()
                        val privacyFragment = MapPrivacyFragment()
                        val bundle = Bundle()
                        // Each edit screen reads the map id from its arguments under "OBJECT_ID",
                        // so all four branches use the same key.
                        bundle.putString("OBJECT_ID", mapId)
                        privacyFragment.arguments = bundle
                        navigator.addFragment(privacyFragment, fragment.parentFragmentManager)
                    }

                    is EditSettings -> {
                        val mapId = action.mapId
                        val navigator = fragment.navigator()
                        val settingsFragment = MapSettingsFragment()
                        val bundle = Bundle()
                        bundle.putString("OBJECT_ID", mapId)
                        settingsFragment.arguments = bundle
                        navigator.addFragment(settingsFragment, fragment.parentFragmentManager)
                    }

                    is EditDescription -> {
                        val mapId = action.mapId
                        val navigator = fragment.navigator()
                        val descriptionFragment = MapDescriptionFragment()
                        val bundle = Bundle()
                        bundle.putString("OBJECT_ID", mapId)
                        descriptionFragment.arguments = bundle
                        navigator.addFragment(descriptionFragment, fragment.parentFragmentManager)
                    }

                    is EditName -> {
                        val mapId = action.mapId
                        val navigator = fragment.navigator()
                        val nameFragment = MapNameFragment()
                        val bundle = Bundle()
                        bundle.putString("OBJECT_ID", mapId)
                        nameFragment.arguments = bundle
                        navigator.addFragment(nameFragment, fragment.parentFragmentManager)
                    }

                    is ShowMessage -> {
                        fragment.showMessage(message = action.message)
                    }
                }
                Unit
            }


// ScreenActionHandler.kt, first commit lines 368-411:
                        E7.b_2.M(view)
                        fragment.close()
                    }
                }
                Unit
            }

            17 -> B1.b_2(target as d1.H0_2, 6)

            18 -> {
                val action = arg as DescriptionAction
                val fragment = target as MapDescriptionFragment
                when (action) {
                    is DescriptionConfirmed -> {
                        // The map id is passed back with the description; requireArguments throws
                        // if the fragment was opened without arguments, and the id is null if it
                        // lacks "OBJECT_ID".
                        val bundle = bundleOf(
                            arrayOf<Pair<String, Any?>>(
                                "new_map_desc" to action.description,
                                "OBJECT_ID" to fragment.requireArguments().getString("OBJECT_ID"),
                            )
                        )
                        fragment.parentFragmentManager.b0(bundle, "new_map_desc_result")
                        fragment.close()
                    }

                    is DescriptionCancelled -> fragment.close()
                }
                Unit
            }

            19 -> {
                val action = arg as PrivacyAction
                val fragment = target as MapPrivacyFragment
                when (action) {
                    is PrivacyCancelled -> fragment.close()

                    is PrivacyConfirmed -> {
                        val bundle = bundleOf(
                            arrayOf<Pair<String, Any?>>("new_map_privacy" to action.privacy)
                        )
                        fragment.parentFragmentManager.b0(bundle, "new_map_privacy_result")
                        fragment.close()

// ScreenActionHandler.kt, first commit lines 437-448:
            21 -> {
                val state = arg as TagPickerState
                val item = target as TagOption
                state.copy(items = Be.J_2.L(state.items as Iterable<*>, item))
            }

            22 -> {
                val state = arg as PeriodState
                val period = target as Period
                state.copy(period = period)
            }


// ScreenActionHandler.kt, first commit lines 457-464:
            else -> {
                // Every kind not matched above, including negative ones and those above 23, falls
                // through to here.
                val tag = arg as String
                val fragment = target as PanelFragment
                (fragment.panelViewModel as PanelViewModel).selectTag(tag, false)
                Unit
            }
