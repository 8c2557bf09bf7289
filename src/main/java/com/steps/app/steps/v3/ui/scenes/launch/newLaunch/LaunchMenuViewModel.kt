/*
 * Builds the launch menu list and loads the data that goes into it, exposing the list and one-shot
 * events as LiveData. buildMenu puts together fixed entries, an optional profile row, the loaded
 * extra items and an optional spacer, then posts the list. loadNextPage pages through maps with a
 * cursor and passes results to MenuLoadCallback and failures to LaunchMenuCallback. Construction
 * starts an init job, loads the first page, builds the menu and starts an order load. The
 * repository and storage are cast to concrete classes, so any other implementation would fail with
 * ClassCastException.
 */
package com.steps.app.steps.v3.ui.scenes.launch.newLaunch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.steps.app.steps.R
import dm.DividerMenuItem
import dm.FooterMenuItem
import dm.HeaderMenuItem
import dm.IconMenuItem
import dm.LaunchMenuCallback
import dm.LaunchMenuInitJob
import dm.MenuItem
import dm.SpacerMenuItem
import dm.UserProfileItem
import ds.DispatcherPool
import hl.SubscriptionHandlers
import hn.MenuLoadCallback
import hp.RxSchedulers
import hq.StreamHandle
import ip.EventLiveData
import mb.DeferredCall
import app.sheet2.BaseViewModel
import nf.CoroutineLaunchers
import oq.SingleCallbackObserver
import ok.SharedPreferencesHelper
import qk.FirstInviteRepository
import ri.OrderDataSource
import ri.OrderListFetcher
import rq.CreatedItemStream
import rq.EmptyItemStream
import tk.OrderStorage
import ya.ViewModelScopes
import zi.MapDataSource

class LaunchMenuViewModel(
    private val userRepository: lk.UserRepository,
    private val firstInviteRepository: FirstInviteRepository,
    private val events: gk.AnalyticsEvents,
    private val mixpanelTileEventsImpl: gk.MixpanelTileEvents,
    private val mapRepository: lk.MapRepository,
    private val orderRepository: tk.OrderRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : BaseViewModel() {

    private val _navigationEvents = EventLiveData<MapDestinations>()
    val navigationEvents: LiveData<Event<MapDestinations?>>
        get() = _navigationEvents
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading
    private val _errorEvents = EventLiveData<String>()
    val errorEvents: LiveData<Event<String?>>
        get() = _errorEvents
    private val _menuItems = MutableLiveData<List<MenuItem>>()
    val menuItems: LiveData<List<MenuItem>>
        get() = _menuItems
    private val _dialogEvents = EventLiveData<MenuDialogEvents>()
    val dialogEvents: LiveData<Event<MenuDialogEvents?>>
        get() = _dialogEvents

    private var initialDisposable: StreamHandle? = null
    private var pageDisposable: StreamHandle? = null
    /**
     * The empty string asks for the first page with no cursor filter; null makes loadNextPage
     * return without loading anything.
     */
    private var nextCursor: String? = ""
    /**
     * Loaded items that every menu build splices in after the header; buildMenu reads this list
     * but never changes it.
     */
    private val extraItems = ArrayList<MenuItem>()
    /**
     * Read once when the view model is created, and buildMenu uses that value; generalStatus, by
     * contrast, asks the repository again on each read.
     */
    private var currentUser = userRepository.currentUser()
    val generalStatus: String?
        get() {
            val user = userRepository.currentUser()
            return user?.getUserGeneralStatus()
        }

    /**
     * Rebuilds the menu with a spacer, then requests maps for the current cursor. It first
     * disposes any earlier page request so only the newest one delivers. The reset flag goes to
     * MenuLoadCallback together with this view model.
     */
    fun loadNextPage(reset: Boolean) {
        if (nextCursor == null) return
        buildMenu(true)
        val filters: MutableMap<String?, String?> = HashMap()
        if (nextCursor != "") {
            filters["cursor"] = nextCursor
        }
        if (pageDisposable != null) pageDisposable!!.dispose()
        pageDisposable = mapRepository.loadMaps(filters)
            .subscribeOn(RxSchedulers.background)
            .observeOn(RxSchedulers.mainThread)
            .subscribe(
                MenuLoadCallback(this, reset),
                LaunchMenuCallback(this, 3)
            )
        // Registers the handle with the base view model so it is disposed along with the view
        // model.
        pageDisposable?.let { addDisposable(it) }
    }

    /**
     * Makes a fresh list on every call and publishes it with postValue, so callers on any thread
     * may use it.
     */
    fun buildMenu(showSpacer: Boolean) {

        val pendingItems: MutableList<MenuItem> = mutableListOf(
            HeaderMenuItem,
            IconMenuItem(
                R.drawable.ic_plus_24,
                R.string.create_a_map
            ),
            DividerMenuItem,
            IconMenuItem(
                R.drawable.ic_settings_24,
                R.string.main_menu_settings_title
            ),
            IconMenuItem(
                R.drawable.ic_pencil_24,
                R.string.give_us_feedback
            ),
            DividerMenuItem,
                IconMenuItem(
                    R.drawable.ic_signout,
                    R.string.main_menu_logout_title
                )
        )

        // With a profile row in front, the header moves from index 0 to index 1, and the search
        // below finds it there.
        if (currentUser != null) pendingItems.add(0, UserProfileItem(currentUser!!))

        // The fixed list always holds a HeaderMenuItem, so headerIndex ends as 0 or 1 and never
        // stays -1.
        var headerIndex = -1
        for (i in pendingItems.indices) {
            val item = pendingItems[i]
            if (item is HeaderMenuItem) {
                headerIndex = i
                break
            }
        }
        // Loaded items go right after the header.
        pendingItems.addAll(headerIndex + 1, extraItems)
        if (showSpacer) {
            var footerIndex = -1
            // Walks backward so the last footer wins; after previous() returns it, nextIndex() is
            // that footer's own index. The fixed entries contain no FooterMenuItem, so only a
            // loaded item can match.
            val ListIterator: ListIterator<MenuItem> = pendingItems.listIterator(pendingItems.size)
            while (ListIterator.hasPrevious()) {
                val item = ListIterator.previous()
                if (item is FooterMenuItem) {
                    footerIndex = ListIterator.nextIndex()
                    break
                }
            }
            // The spacer follows the last footer, or the loaded items when there is none.
            val spacerIndex = if (footerIndex > 0) footerIndex + 1 else headerIndex + 1 + extraItems.size
            // Example: with a profile row the header sits at 1, and three loaded items with no
            // footer put the spacer at 1 + 1 + 3 = 5.
            pendingItems.add(spacerIndex, SpacerMenuItem)
        }
        _menuItems.postValue(pendingItems)
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the LiveData fields
     * above already exist when these calls post to them.
     */
    init {
        // Starts LaunchMenuInitJob on the background dispatcher within this view model's scope.
        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(this), DispatcherPool.background, 0, LaunchMenuInitJob(this, null), 2)
        loadNextPage(true)
        buildMenu(true)
        // Loads the managed orders, or all orders when none are managed.
        val mapDataSource = mapRepository as MapDataSource
        // A null list counts as empty.
        val managedOrders = (mapDataSource.storage as OrderStorage).readList("managed_order") ?: emptyList()
        val orderSource = mapDataSource.orderSource
        val orders = if (managedOrders.isNotEmpty()) {
            val dataSource = orderSource as OrderDataSource
            // Without a client the stream yields no items, so the collected list is empty rather
            // than an error.
            val stream = if (dataSource.client == null) {
                EmptyItemStream.instance
            } else {
                CreatedItemStream(OrderListFetcher(dataSource, managedOrders, 1), 0)
            }
            stream.collectToList()
        } else {
            val dataSource = orderSource as OrderDataSource
            val stream = if (dataSource.client == null) {
                EmptyItemStream.instance
            } else {
                CreatedItemStream(DeferredCall(dataSource, 19), 0)
            }
            stream.collectToList()
        }
        // Failures go to ordersLoadError. Registering the observer lets the base view model
        // dispose it.
        val observer = SingleCallbackObserver(0, LaunchMenuCallback(this, 2), SubscriptionHandlers.ordersLoadError)
        orders.subscribeOn(RxSchedulers.background)
            .observeOn(RxSchedulers.mainThread)
            .subscribe(observer)
        addDisposable(observer)
    }
}
