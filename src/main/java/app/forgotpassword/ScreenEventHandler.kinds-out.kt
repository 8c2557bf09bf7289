// Out of the build. The kinds of ScreenEventHandler that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ScreenEventHandler.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ScreenEventHandler.kt, first commit lines 6, 8-11 (lines 12-15, kind 7's imports, are back in ScreenEventHandler.kt):
import androidx.lifecycle.viewModelScope
import app.address.LoadMergedHpawCoroutine
import app.address.PlaceStateUpdateLambda
import app.address.StepProfileHpawViewModel
import app.common.AppUtils

// ScreenEventHandler.kt, first commit lines 17-20:
import app.syrarix.SyraRixViewModel
import app.invite.ChoosePhoneNumberViewModel
import app.invite.InviteContactsState
import app.invite.UpdateListCoroutine

// ScreenEventHandler.kt, first commit lines 26-30:
import app.map.search.PlaceSearchViewModel
import app.map.search.SearchCoroutine
import app.map.welcome.EditMapWelcomeUpdater
import app.map2.LoadCardPins
import app.map2.MapPinCardViewModel

// ScreenEventHandler.kt, first commit lines 33, 39-40:
import app.mapedit.EditMapViewModel
import app.place.PlaceDeleted
import app.place.PlaceViewModel

// ScreenEventHandler.kt, first commit lines 45-58, 61-62:
import app.subscribe.LoadPaymentInfo
import app.subscribe.MapPaymentViewModel
import app.ui.base.CreateMapCancelled
import app.ui.base.CreateMapError
import app.ui.base.CreateMapFragment
import app.ui.base.CreateMapResult
import app.ui.base.MapCreated
import app.ui.paywall.StMapStateMapper
import app.userprofile.UserProfileReducer
import app.userprofile.dialog.UserProfileViewModel
import auth.signup.BackEvent
import auth.signup.ChangeUserAvatarFragment
import auth.signup.EnterNameFragment
import auth.signup.NextEvent
import auth.signup.SignUpEvent
import com.steps.app.steps.v3.domain.model.InviteFriendContact

// ScreenEventHandler.kt, first commit lines 68-70:
import kotlinx.coroutines.launch
import mapsearch.FetchSuggestions
import mapsearch.MapSearchViewModel

// ScreenEventHandler.kt, first commit lines 91-106 (kind 1, lines 107-147, and kind 2, lines 148-171, are back in ScreenEventHandler.kt):
            0 -> {
                // Kind 0 handles a forgot-password effect for its fragment. Closing ends the
                // screen, opening the main screen passes on the effect's screen stack, and
                // ShowError shows its error on the fragment. Any other effect type throws
                // NoWhenBranchMatchedException, so a new effect needs its own branch here.
                val effect = value as ForgotPasswordEffect
                val fragment = target as ForgotPasswordFragment
                if (effect is CloseScreen) {
                    fragment.close()
                } else if (effect is OpenMainScreen) {
                    // requireContext throws if the fragment is not attached, so this branch needs
                    // the fragment to still have a context when the effect arrives.
                    val context = fragment.requireContext()
                    AppUtils.openMainActivity(context, effect.screenStack)
                } else {
                    if (effect !is ShowError) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.showError(effect.error)
                }
            }

// ScreenEventHandler.kt, first commit lines 173-182:
            4 -> {
                val place = value as Place
                val viewModel = target as PlaceViewModel
                // Kind 4 posts PlaceDeleted to the view model's events for a place flagged as
                // deleted and does not show it. Any other place goes to showPlace with null as its
                // second argument.
                if (place.isDeleted) {
                    viewModel.events.post(PlaceDeleted)
                } else {
                    viewModel.showPlace(place, null)
                }
            }

// ScreenEventHandler.kt, first commit lines 200-249 (kind 7 is back in ScreenEventHandler.kt):
            6 -> {
                val place = value as Place
                val viewModel = target as StepProfileHpawViewModel
                // Kind 6 starts the merged load in the view model's scope, so clearing the view
                // model cancels it. The safe call keeps dialogArgs null when none were set;
                // otherwise it holds a copy that carries the new place. The state update then also
                // receives the place.
                viewModel.viewModelScope.launch(block = LoadMergedHpawCoroutine(viewModel, place, null))
                viewModel.dialogArgs = viewModel.dialogArgs?.copy(place = place)
                viewModel.updateState(PlaceStateUpdateLambda(place, 1))
            }
            8 -> {
                val query = value as String
                val viewModel = target as SearchCategoriesViewModel
                // Kinds 8, 9 and 10 share one shape: the query string starts a search coroutine in
                // the view model's scope, and the returned job is stored in searchJob. The view
                // model therefore always holds the handle of the latest search it was given.
                viewModel.searchJob = viewModel.viewModelScope.launch(
                    block = SearchByQueryContinuation(viewModel, query, null)
                )
            }
            9 -> {
                val query = value as String
                val viewModel = target as MapSearchViewModel
                viewModel.searchJob = viewModel.viewModelScope.launch(
                    block = FetchSuggestions(viewModel, query, null)
                )
            }
            10 -> {
                val query = value as String
                val viewModel = target as PlaceSearchViewModel
                viewModel.searchJob = viewModel.viewModelScope.launch(
                    block = SearchCoroutine(viewModel, query, null)
                )
            }

// ScreenEventHandler.kt, first commit lines 254-282:
            12 -> {
                val contact = value as InviteFriendContact
                val viewModel = target as ChoosePhoneNumberViewModel
                // Kind 12 casts the current state to InviteContactsState, which throws for any
                // other state type. It copies the contacts into a new mutable list, so the update
                // coroutine works on that copy and not on the list the state holds.
                val contacts = (viewModel.state.value as InviteContactsState).contacts.toMutableList()
                viewModel.viewModelScope.launch(block = UpdateListCoroutine(viewModel, contacts, contact, null))
            }
            13 -> {
                // Kind 13 expects a Pair of two lists. A failing cast on either half throws before
                // anything is launched.
                val pair = value as Pair<*, *>
                val first = pair.first as List<*>
                val second = pair.second as List<*>
                val viewModel = target as TagsRatingViewModel
                viewModel.viewModelScope.launch(block = ReloadWithPermissionLambda(viewModel, first, second, null))
            }
            14 -> {
                // Kind 14 accepts any Number and converts it to Float before handing it on, so an
                // Int 3 arrives as 3.0f.
                val floatValue = (value as Number).toFloat()
                (target as d1.v0_2).w.f(floatValue)
            }
            15 -> {
                val item = value as d9.n_2
                (target as d9.E_2).c.set(item)
            }
            16 -> {
                val user = value as User
                // Kind 16 hands the user to the profile view model inside a UserProfileReducer, so
                // the state change happens through updateState.
                val reducer = UserProfileReducer(user, 7)
                (target as UserProfileViewModel).updateState(reducer)
            }

// ScreenEventHandler.kt, first commit lines 298-347:
            19 -> {
                val card = value as MapPinCard
                val viewModel = target as MapPinCardViewModel
                viewModel.viewModelScope.launch(block = LoadCardPins(viewModel, card, null, null))
            }
            20 -> {
                val map = value as StMap
                val viewModel = target as MapPaymentViewModel
                // Kind 20 loads payment info only while currentMap is still null, which is only
                // until the assignment below. Because of that, the check must run before
                // currentMap is set, or the load would never start. A later map still updates the
                // state but triggers no new load.
                if (viewModel.currentMap == null) {
                    viewModel.viewModelScope.launch(block = LoadPaymentInfo(viewModel, map, null))
                }
                viewModel.updateState(StMapStateMapper(map, 2))
                viewModel.currentMap = map
            }
            21 -> {
                // Kind 21 ignores the value and acts on the target alone.
                val store = target as p2.Q_2
                if (store.g.o() !is p2.S_2) {
                    p2.Q_2.c(store, true)
                }
            }
            22 -> {
                val interaction = value as h0.k
                val interactions = target as F0.s_2
                // The when is a statement, so an interaction of any other type is ignored. Three
                // of the types add the interaction itself; the other four remove the object held
                // in its a field.
                when (interaction) {
                    is h0.h_2 -> interactions.add(interaction)
                    is h0.i_2 -> interactions.remove(interaction.a)
                    is h0.d_2 -> interactions.add(interaction)
                    is h0.e_2 -> interactions.remove(interaction.a)
                    is h0.n_2 -> interactions.add(interaction)
                    is h0.o_2 -> interactions.remove(interaction.a)
                    is h0.m_2 -> interactions.remove(interaction.a)
                }
            }
            23 -> {
                // Kind 23 only stores the map on the view model and makes no state update.
                val map = value as StMap
                (target as SyraRixViewModel).map = map
            }
            else -> {
                // Any kind without its own branch lands here, so its value must be an StMap and
                // its target an EditMapViewModel, or the casts throw. The map is stored first,
                // then the state is updated with a welcome updater built from the map and the view
                // model, and then the map is synced.
                val map = value as StMap
                val viewModel = target as EditMapViewModel
                viewModel.map = map
                viewModel.updateState(EditMapWelcomeUpdater(map, viewModel, 2))
                viewModel.syncMap(map)
            }
