// Out of the build. The kinds of ClickActionListener that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ClickActionListener.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ClickActionListener.kt, first commit lines 9-13:
import com.steps.app.steps.v3.domain.model.ExploreMapsData
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.search.Search
import com.steps.app.steps.v3.ui.model.step.StepHpawItem

// ClickActionListener.kt, first commit lines 15-18:
import com.steps.app.steps.v3.ui.scenes.home.exporeSlider.ExploreSlider
import explore.ExploreAdapter
import explore.ItemHolder
import explore.ReportItemHolder

// ClickActionListener.kt, first commit lines 20-33:
import kotlin.jvm.internal.Ref
import onboarding.OnboardingV3Fragment
import onboarding.OnboardingV3MapPreviewFragment
import onboarding.OnboardingViewModel
import onboarding.PlayerState
import onboarding.PreviewMode
import app.explore.model.BannerModel
import app.explore.model.ExploreCategoryItem
import app.explore.model.FrameViewHolder
import app.explore.model.HomeFragment
import app.explore.model.MapPinCardViewHolder
import app.explore.model.NoMarkersItem
import app.explore.model.PinCardAdapter
import app.explore.model.ShareToInstagram

// ClickActionListener.kt, first commit lines 38-42:
import app.feed.AttachmentViewHolder
import app.feed.PlaceAttachmentAdapter
import app.address.AddressDialogFragment
import app.address.AddressViewHolder
import app.address.StepHpawAdapter

// ClickActionListener.kt, first commit lines 48-66:
import app.util.BundleUtils
import app.result.sendFragmentResult
import app.explore.list.ExploreListAdapter
import app.category.ui.CardViewHolder
import app.category.ui.CategoryAdapter
import app.category.ui.TitleViewHolder
import app.steps.explore.BannerViewHolder
import app.steps.explore.ExploreMapViewHolder
import app.steps.explore.ExploreMapsAdapter
import app.ui.map.StepCardAdapter
import app.ui.map.StepViewHolder
import app.search.categories.CategoriesAdapter
import app.search.categories.CategoryCheckBoxHolder
import app.search.categories.SectionCategory
import app.map.screen.ClickableItem
import mapsearch.SearchByLocationFragment
import mapsearch.SearchResultViewHolder
import app.datastore.dataStoreFor
import app.haptics.vibratePattern

// ClickActionListener.kt, first commit lines 74-79:
import app.map2.StartSessionAction
import app.sheet2.FragmentTransactions
import app.util.cursor.CursorUtil
import app.recycler.RecyclerHolder
import app.ui.util.ViewHelpers
import app.state.StateDelegate

// ClickActionListener.kt, first commit lines 104-135:
        4 -> { val holder = target as app.map.style.CategoryViewHolder; val item = payload as app.map.style.CategoryItem; 
            // Kind 4 flips the row root's selected flag and passes the new value to both the
            // holder's look and its listener, so a second tap on the same row deselects it. For
            // example, an unselected row becomes selected and the listener gets the category id
            // with true.
            val root = holder.binding.root as ConstraintLayout; root.isSelected = !root.isSelected; 
            holder.setSelectedState(root.isSelected); holder.listener.onCategorySelected(item.category.id, root.isSelected) 
        }
        /**
         * Kind 5 reads the view model from the Lazy payload, asks it for the preview video in
         * PREVIEW mode, and then locks the fragment through CursorUtil.
         */
        5 -> { val fragment = target as OnboardingV3Fragment; val state = payload as Lazy<*>; 
            val viewModel = state.value as OnboardingViewModel
            viewModel.loadPreviewVideo(PreviewMode.PREVIEW); CursorUtil.setFragmentLocked(fragment, true) 
        }
        /**
         * Kinds 6 and 7 undo that lock. Each unlocks its fragment first and then stops the player
         * held in the state delegate's PlayerState. Kind 6 acts on the onboarding fragment and
         * kind 7 on its map preview.
         */
        6 -> { val fragment = target as OnboardingV3Fragment; val state = payload as StateDelegate; 
            CursorUtil.setFragmentLocked(fragment, false); val player = (state.value as PlayerState).player; player.stop() 
        }
        7 -> { val fragment = target as OnboardingV3MapPreviewFragment; val state = payload as StateDelegate; 
            CursorUtil.setFragmentLocked(fragment, false); val player = (state.value as PlayerState).player; player.stop() 
        }
        8 -> { val adapter = target as PlaceAttachmentAdapter; val holder = payload as AttachmentViewHolder; 
            // Kind 8 wraps the adapter's items in a new ArrayList, so the click handler gets a
            // copy rather than the adapter's own list, along with the holder's binding position.
            adapter.onItemClick(ArrayList(adapter.list.items), holder.bindingPosition()) 
        }
        9 -> { val holder = target as AddressViewHolder; val adapter = payload as StepHpawAdapter; 
            // A binding position of -1 means the holder is not bound, so the lookup is skipped.
            // The cast to StepHpawItem throws if that row holds another type.
            if (holder.bindingPosition() != -1) { val item = adapter.list.items[holder.bindingPosition()] as StepHpawItem; 
                // Only the item with id 3 whose address exists opens AddressDialogFragment, added
                // through the listener fragment's parent fragment manager. Every other row does
                // nothing.
                if (item.id == 3 && item.addressExist()) 
                    { adapter.listener.fragment.parentFragmentManager.let { fragmentManager -> 
                        FragmentTransactions().addFragment(AddressDialogFragment(), fragmentManager) 
                        } } 
            } 
        }

// ClickActionListener.kt, first commit lines 146-260:
        11 -> { val searching: Ref.BooleanRef = target as Ref.BooleanRef; 
                val home = payload as HomeFragment; 
                // Kind 11 stores in the BooleanRef whether the home search input holds text. Null
                // or empty text gives false and "ab" gives true. The !! throws if the home binding
                // is null.
                home.binding!!.searchInput.text.isNullOrEmpty().also { searching.element = !it } 
        }
        12 -> { val holder = target as MapPinCardViewHolder; val adapter = payload as PinCardAdapter; 
            // Each "?: return Unit" ends the action quietly when the item is not a NoMarkersItem,
            // or when its model, the adapter's card listener or the map's nearest step is null.
            if (holder.bindingPosition() != -1) { val item = adapter.getItem(holder.bindingPosition()) as? NoMarkersItem ?: return Unit
                val map = item.model ?: return Unit
                val listener = adapter.cardListener ?: return Unit
                val screen = listener.screen
                val step = map.nearestStep ?: return Unit
                // Zoom out slightly, but not below street level.
                var target = map.zoom - 0.3
                // The zoom is lowered by 0.3 and then floored at 14.0. For example, 16.0 gives
                // 15.7, 14.2 gives 13.9 and is raised to 14.0, and 12.0 gives 11.7 and is raised
                // to 14.0, which zooms in.
                if (target < 14.0) target = 14.0
                // The camera moves to the nearest step's coordinates over 1000 ms. Its callback is
                // StartSessionAction wrapped in AnimatorFinishListener, carrying the step id and
                // the same zoom target.
                screen.moveCamera(LatLng(step.lat, step.lon), target, 1000L, 
                    callback = AnimatorFinishListener(StartSessionAction(screen, step.id, target))) 
            } 
        }
        13 -> { val holder = target as FrameViewHolder; val adapter = payload as PinCardAdapter; 
                // Kinds 13 and 22 follow one rule: only a ShareToInstagram item at the bound
                // position is shared, with its emoji and title. Kind 13 reads the item through
                // cardAt on the pin adapter, and kind 22 through getItem on the step card adapter.
                if (holder.bindingPosition() != -1) { val item = adapter.cardAt(holder.bindingPosition()) as? ShareToInstagram ?: return Unit; 
                    adapter.stepListener.onShare(item.emoji, item.title) } 
        }
        /**
         * Kinds 14 and 15 run the same click for a card row and a title row. The item at the
         * position goes to the category listener with the adapter's current mode value, and the
         * hard cast throws for any item that is not a Categories.
         */
        14 -> { val holder = target as CardViewHolder; val adapter = payload as CategoryAdapter; 
            if (holder.bindingPosition() != -1) { 
                val item = adapter.getItem(holder.bindingPosition()) as Categories; 
                adapter.categoryClickListener.onCategoryClick(item, adapter.mode.value()) 
            } 
        }
        15 -> { val holder = target as TitleViewHolder; val adapter = payload as CategoryAdapter; 
                if (holder.bindingPosition() != -1) { 
                    val item = adapter.getItem(holder.bindingPosition()) as Categories; 
                    adapter.categoryClickListener.onCategoryClick(item, adapter.mode.value())
                } 
        }
        16 -> { val holder = target as ReportItemHolder; val adapter = payload as ExploreAdapter; 
            // Kind 16 only checks that the holder is bound. When the adapter has no filter
            // listener, the tap does nothing.
            if (holder.bindingPosition() != -1) adapter.filterListener?.onClick() 
        }
        17 -> { val holder = target as ItemHolder; val adapter = payload as ExploreAdapter; 
            if (holder.bindingPosition() != -1) { 
                // Kind 17 does nothing unless the item is a BannerModel and the adapter has a pin
                // listener. It opens the banner's map at position 0 with the map's explore status,
                // then launches the "Maps" address request in the view model scope, so that
                // request completes after this call returns.
                val item = adapter.getItem(holder.bindingPosition()) as? BannerModel ?: return Unit; 
                adapter.pinListener?.run { 
                    fragment.homeViewModel.onMapClicked(item.map, item.map.exploreUserStatus(), 0); 
                    fragment.homeViewModel.let { viewModel -> viewModel.viewModelScope.launch { viewModel.requestAddress("Maps") } } } 
                } 
        }
        18 -> { val holder = target as RecyclerHolder; val adapter = payload as ExploreListAdapter; 
                if (holder.bindingPosition() != -1) { 
                    val item = adapter.getItem(holder.bindingPosition()) as? ExploreCategoryItem ?: return Unit; 
                    adapter.location?.run { onCategoryClick(item.category, adapter.source.value()) } } 
        }
        19 -> { val holder = target as ExploreMapViewHolder; val adapter = payload as ExploreMapsAdapter; 
                if (holder.bindingPosition() != -1) { val item = adapter.getItem(holder.bindingPosition()) as? ExploreMapsData.ExploreMap ?: return Unit; 
                    // A null user status is sent as "FOR_YOU". The holder's bound position goes
                    // along with it, whereas banners in kinds 17 and 20 send 0.
                    val st = item.toStMap(); val status = item.userStatus ?: "FOR_YOU"; val position = holder.bindingPosition(); 
                    val listener = adapter.listener; 
                    val map = (listener.delegate as ExploreSlider).sliderCallback; 
                        map.fragment.homeViewModel.onMapClicked(st, status, position) } 
        }
        20 -> { val holder = target as BannerViewHolder; val adapter = payload as ExploreMapsAdapter; 
                // Kind 20 mirrors kind 17 for banners in the explore slider, reached through the
                // listener's ExploreSlider delegate, and tags the address request "Explore"
                // instead of "Maps".
                if (holder.bindingPosition() != -1) { val item = adapter.getItem(holder.bindingPosition()) as? ExploreMapsData.Banner ?: return Unit; 
                    val map = item.map; val listener = adapter.listener; 
                    val fragment = (listener.delegate as ExploreSlider).sliderCallback; 
                        fragment.fragment.run { homeViewModel.onMapClicked(map, map.exploreUserStatus(), 0);
                            homeViewModel.let { viewModel -> viewModel.viewModelScope.launch { viewModel.requestAddress("Explore") } } } } 
        }
        21 -> { val holder = target as ExploreMapViewHolder; val map = payload as ExploreMapsData.ExploreMap; 
                // The haptic pattern is chosen from the status before the toggle: true when the
                // map was "FOR_YOU".
                val context = holder.itemView.context; vibratePattern(context, map.userStatus == "FOR_YOU"); 
                val forYou = map.userStatus == "FOR_YOU"; val itemView = holder.itemView; val itemBinding = holder.binding; 
                // The toggle turns "FOR_YOU" into "FOLLOWED" and labels the panel button
                // explore_followed. Any other status, null included, becomes "FOR_YOU" and is
                // labelled explore_for_you.
                if (forYou) { map.userStatus = "FOLLOWED"; (itemBinding.panel as MaterialButton).setText(itemView.context.getString(R.string.explore_followed)) } 
                else { map.userStatus = "FOR_YOU"; (itemBinding.panel as MaterialButton).setText(itemView.context.getString(R.string.explore_for_you)) }; 
                val id = map.id; 
                // The status is read after the toggle, so followToggle receives the new value.
                // Both branches above set a non-null value.
                val status = map.userStatus ?: "FOR_YOU"; 
                val listener = holder.listener; 
                val fragment = (listener.delegate as ExploreSlider).sliderCallback; 
                    fragment.fragment.homeViewModel.apply { 
                        (locationLiveData.value)?.find { it is ExploreMapsData.ExploreMap && it.id == id }?.let { it as ExploreMapsData.ExploreMap }?.let { 
                            viewModelScope.launch { followToggle(id, status, it) } } } 
        }
        22 -> { val holder = target as StepViewHolder; val adapter = payload as StepCardAdapter; 
                if (holder.bindingPosition() != -1) { val item = adapter.getItem(holder.bindingPosition()) as? ShareToInstagram ?: return Unit; 
                    adapter.stepListener.onShare(item.emoji, item.title) } 
        }
        23 -> { val holder = target as CategoryCheckBoxHolder; val adapter = payload as CategoriesAdapter; 
                if (holder.bindingPosition() != -1) { 
                    val item = adapter.getItem(holder.bindingPosition()) as SectionCategory; 
                    // Kind 23 passes the section's categories with the fixed source "Category
                    // Screen".
                    adapter.clickListener.onCategoryClick(item.categories, "Category Screen") 
                } 
        }
        24 -> { val holder = target as SearchResultViewHolder; val item = payload as Search; 
            val listener = holder.listener; 
            val fragment = listener.fragment as SearchByLocationFragment; 
            // Kind 24 hides the keyboard from the search field before showing the create-place
            // control and handing the chosen result, with null, to the view model.
            ViewHelpers.hideKeyboard(fragment.binding!!.etSearch); 
            fragment.setCreatePlaceVisible(true); fragment.viewModel.onSearchSelected(item, null) 
        }
        /**
         * Kind 25 unwraps the ClickableItem and calls the target function with its value.
         */
        25 -> { val onClick = target as (Any?) -> Unit; val item = payload as ClickableItem; onClick(item.value) }
        26 -> { val context = target as Context; val fileName = payload as String;
            // Kind 26 is the only kind that returns a value of its own: the data store the context
            // gives for the file name.
            return context.dataStoreFor(fileName) }
