// Out of the build. The kinds of DispatchingCallback that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of DispatchingCallback.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// DispatchingCallback.kt, first commit lines 7-11:
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.j0_2
import app.callbacks.IntCallback
import app.binding.CategoryBinding
import app.binding.EditCategoryBinding

// DispatchingCallback.kt, first commit lines 13-20:
import app.map2.MultiTypeFunctions
import app.map3.CategorySourceLoadedTask
import app.map3.MapSourceLoadedTask
import app.map3.MapState
import app.permission.PermissionResult
import app.permission.await.AwaitListener
import app.prompts.ViewsCallback
import stepcard.ReviewPresenter

// DispatchingCallback.kt, first commit lines 26-34:
import app.tags.EditCategoryFragment
import app.tags.TagsFilterFragment
import app.toggle.ToggleListener
import app.util.ListUtils
import app.util5.BundleUtils
import app.views.PinCardHiddenListener
import app.views.PinCardShownListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.r_2

// DispatchingCallback.kt, first commit lines 37-40:
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.SourceDataLoaded
import com.mapbox.maps.SourceDataLoadedCallback
import com.steps.app.steps.v3.data.model.AtlyCanonicalTileID

// DispatchingCallback.kt, first commit lines 43-47:
import com.steps.app.steps.v3.ui.views.stepCard.PinCardView
import holder.DispatchHolder
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

// DispatchingCallback.kt, first commit lines 54-85:
    @JvmField val kind: Int
) : g.b_2<Any?>, SourceDataLoadedCallback, GetLocationCallback, h3.f_2, ToggleListener, z8.k<Any?, Any?>,
    ViewsCallback, C8.a_2<Any?>, rf.w_2, v6.a_2<Any?>, u6.h_2<Any?, Any?>, z8.m_2<Any?>, IntCallback,
    PinCardShownListener, PinCardHiddenListener, C1.i_2<Any?>, K.a_2<Any?, Any?>, H.V_2 {

    /**
     * With enabled true, this waits for the listener's result for no longer than pipeline.g
     * nanoseconds. toMillis truncates, so 1_999_999 ns becomes a 1 ms wait. Any other input,
     * including null, returns K.o_2.y at once.
     */
    override fun apply(input: Any?): A7.e_2<Any?> {
        val enabled = input as Boolean?
        val pipeline = owner as y.B_2
        val future: A7.e_2<Any?>
        if (enabled == true) {
            val waitNanos = pipeline.g
            val checker = MultiTypeFunctions(26)
            val waitMillis = TimeUnit.NANOSECONDS.toMillis(waitNanos)
            val listener = y.E_2(checker)
            val cameraControl = pipeline.d
            cameraControl.i(listener)
            // The task built from cameraControl and listener is tied to resultFuture and runs on
            // cameraControl.c when that future completes.
            val removal = com.mapbox.maps.renderer.egl.a_2(29, cameraControl, listener)
            val resultFuture = listener.b
            resultFuture.x.c(removal, cameraControl.c)
            future = I5.g_2.A(K.f_2(resultFuture, pipeline.c, waitMillis))
        } else {
            future = K.o_2.y
        }
        return future
    }

// DispatchingCallback.kt, first commit lines 89-124:
            ((owner as Ze.u_2) as Ze.t_2).q(location)
        }
    }

    /**
     * The returned string only labels the operation; kind decides which owner receives completer.
     */
    override fun y(completer: C1.h_2<Any?>): Any? {
        when (this.kind) {
            22 -> {
                val cameraControl = owner as y.h_2
                val task = com.mapbox.maps.renderer.egl.a_2(23, cameraControl, completer)
                cameraControl.c.execute(task)
                return "updateSessionConfigAsync"
            }
            24 -> {
                val capture = owner as y.x_2
                capture.a.h.c(completer)
                capture.b.b = true
                return "AePreCapture"
            }
            26 -> {
                (owner as y.E_2).a = completer
                return "waitFor3AResult"
            }
            27 -> {
                val listener = L.h_2(completer, 1)
                (owner as AtomicReference<Any?>).set(listener)
                return "OnScreenFlashUiApplied"
            }
            else -> {
                val precapture = owner as y.a0_2
                val task = y.Y_2(0, precapture, completer)
                precapture.b.execute(task)
                return "triggerAePrecapture"
            }

// DispatchingCallback.kt, first commit lines 149-183:
            viewModel.sendEvent(ErrorState(e))
        }
    }

    /**
     * Kind 7 builds its result while holding firestore.h, so concurrent calls cannot interleave
     * their reads of firestore's fields. Other kinds expect rows of COUNT(*) then transport_name,
     * in that column order.
     */
    override fun apply_2(obj: Any?): Any? {
        when (this.kind) {
            7 -> {
                val firestore = owner as FirebaseFirestore
                val queue = obj as z8.f_2
                synchronized(firestore.h) {
                    return s8.l(firestore.b,
                        DispatchHolder(5, firestore.c, firestore.d),
                        firestore.e as r8.c_2,
                        firestore.f as r8.b_2,
                        queue,
                        firestore.i as y8.f_2,
                        firestore.a.apply_2(firestore.g) as s8.u_2)
                }
            }
            else -> {
                val cursor = obj as Cursor
                val store = owner as u6.j_2
                // An empty cursor records nothing and still returns null.
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    store.f(count, q6.c_2.MESSAGE_TOO_OLD, transportName)
                }
                return null
            }

// DispatchingCallback.kt, first commit lines 187-262:
    override fun execute(): Any? {
        val target = owner
        when (this.kind) {
            12 -> {
                val store = (target as u6.c_2) as u6.j_2
                val accumulator = r_2(15)
                val map = HashMap<Any?, Any?>()
                val writableDatabase = store.a()
                writableDatabase.beginTransaction()
                try {
                    // The query and the success marker share one transaction.
                    val metrics = u6.j_2.o(writableDatabase.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()), ListUtils(store, map, accumulator, 17)) as q6.a_2
                    writableDatabase.setTransactionSuccessful()
                    return metrics
                } finally {
                    writableDatabase.endTransaction()
                }
            }
            // cutoff is now minus store.z.d. With now 100_000 and z.d 40_000, rows older than
            // 60_000 are counted per transport and then deleted.
            13 -> {
                val store = (target as u6.d_2) as u6.j_2
                val cutoff = store.x.a() - store.z.d
                val writableDatabase = store.a()
                writableDatabase.beginTransaction()
                try {
                    val selectionArgs = arrayOf(cutoff.toString())
                    // Counting runs before the delete, in the same transaction and with the same
                    // selectionArgs, so the recorded drops match the rows removed. The delete
                    // count is returned.
                    u6.j_2.o(writableDatabase.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        selectionArgs),
                        DispatchingCallback(store, 16))
                    val delete = writableDatabase.delete("events", "timestamp_ms < ?", selectionArgs)
                    writableDatabase.setTransactionSuccessful()
                    return delete
                } finally {
                    writableDatabase.endTransaction()
                }
            }
            14 -> {
                val store = (target as t6.g_2).i as u6.j_2
                val writableDatabase = store.a()
                writableDatabase.beginTransaction()
                try {
                    // Clearing the dropped counts and stamping the upload time commit together or
                    // not at all.
                    writableDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
                    writableDatabase.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.x.a()).execute()
                    writableDatabase.setTransactionSuccessful()
                    return null
                } finally {
                    writableDatabase.endTransaction()
                }
            }
            else -> {
                // Each context returned by the store is passed to uploader.c with 1 and false.
                val uploader = target as t6.i_2
                val contexts = (uploader.b as u6.j_2).d(MultiTypeFunctions(22)) as Iterable<n6.j_2>
                for (context in contexts) {
                    uploader.c.a(context, 1, false)
                }
                return null
            }
        }
    }

    override fun f(call: rf.j_2): rf.x_2 {
        return owner as rf.x_2
    }

    override fun onTriggered(view: View, list: ArrayList<*>) {

// DispatchingCallback.kt, first commit lines 267-362:
    override fun onPinCardShown() {
        PinCardView.notifyCardTapped(owner as PinCardView)
    }

    override fun onPinCardHidden() {
        PinCardView.notifyDismissed(owner as ReviewPresenter)
    }

    /**
     * Indexes at most backfiller.e documents and returns how many were handled.
     */
    override fun get(): Any? {
        val backfiller = owner as u8.c_2
        val indexManagerProvider = backfiller.c
        val indexManager = indexManagerProvider.get() as u8.r_2
        val processed = HashSet<String>()
        val limit = backfiller.e
        var remaining = limit
        while (remaining > 0) {
            val collection = indexManager.k()
            // A null or already seen collection ends the loop, so each collection is processed at
            // most once per call.
            if (collection == null || processed.contains(collection)) {
                break
            }
            com.bumptech.glide.d_2.P(1, "IndexBackfiller", "Processing collection: %s", collection)
            val currentIndexManager = indexManagerProvider.get() as u8.r_2
            val localDocuments = backfiller.d.get() as u8.d_2
            val existingOffset = currentIndexManager.h(collection)
            val documents = localDocuments.a.n(collection, existingOffset, remaining) as MutableMap<Any?, Any?>
            val overlays: MutableMap<Any?, Any?>
            // Overlays only fill the budget left after documents. With 50 remaining and 30
            // documents, 20 overlays are requested.
            if (remaining - documents.size > 0) {
                val batchId = existingOffset.y
                val count = remaining - documents.size
                overlays = localDocuments.c.r(batchId, count, collection) as MutableMap<Any?, Any?>
            } else {
                overlays = HashMap()
            }
            // Starting at -1 lets existingOffset.y win when there are no overlays.
            var largestBatchId = -1
            for (overlay in overlays.values as Collection<w8.d_2>) {
                // Documents that were already read keep their entry; only overlay keys missing
                // from documents are added.
                if (!documents.containsKey(overlay.b.a)) {
                    val mutation = overlay.b
                    val key = mutation.a
                    documents.put(key, if (mutation is w8.l) localDocuments.a.k(key) else v8.l.e(key))
                }
                largestBatchId = Math.max(largestBatchId, overlay.a)
            }
            localDocuments.f(documents.keys, overlays)
            val results = localDocuments.a(documents, overlays, Collections.emptySet<Any?>())
            var documentMap = v8.g_2.a
            for (entry in results.entries as Set<Map.Entry<Any?, Any?>>) {
                documentMap = documentMap.k(entry.key as v8.h_2, (entry.value as u8.m_2).a)
            }
            currentIndexManager.p(documentMap)
            val iterator = documentMap.iterator()
            // Starting from existingOffset means the stored offset never moves backward.
            var maxOffset = existingOffset
            while (iterator.hasNext()) {
                val offset = v8.b_2.b((iterator.next() as Map.Entry<*, *>).value as v8.l)
                if (offset.a(maxOffset) > 0) {
                    maxOffset = offset
                }
            }
            val newOffset = v8.b_2(maxOffset.w, maxOffset.x, Math.max(largestBatchId, existingOffset.y))
            com.bumptech.glide.d_2.P(1, "IndexBackfiller", "Updating offset: %s", newOffset)
            currentIndexManager.o(collection, newOffset)
            // remaining shrinks by the number of documents indexed, so the next collection gets
            // what is left of the budget.
            remaining -= documentMap.size()
            processed.add(collection)
        }
        return limit - remaining
    }

    override fun h(provider: C8.b_2<Any?>) {
        val credentials = owner as r8.c_2
        synchronized(credentials) {
            // A non-null provider value cannot be cast to the expected type.
            if (provider.get() != null) {
                throw ClassCastException()
            }
            synchronized(credentials) {
                val listener = credentials.c
                if (listener != null) {
                    synchronized(credentials) {}
                    listener.c(r8.d_2.b)
                }
            }
            throw NullPointerException()
        }
    }

// DispatchingCallback.kt, first commit lines 371-487:

    override fun g(time: Long): Long {
        val stream = owner as h3.t_2
        // Multiplying before dividing keeps precision. Time 2_000_000 with stream.e 48_000 gives
        // 96_000, and O2.x_2.j is then applied with bounds 0 and stream.j - 1. time * stream.e
        // overflows Long once the product passes about 9.2e18.
        return O2.x_2.j(time * stream.e / 1000000L, 0L, stream.j - 1L)
    }

    override fun run(eventData: SourceDataLoaded) {
        val fragment = owner as MapState
        // Any event from the category or map loading source is reported, whether loaded or not;
        // the user source is left out here.
        if (eventData.sourceId == "source_category_loading" || eventData.sourceId == "source_map_loading") {
            fragment.sourceLoadingEvents.d(Any())
        }
        val isLoadingSource = eventData.sourceId == "source_category_loading" || eventData.sourceId == "source_map_loading" || eventData.sourceId == "source_user_loading"
        // Only a loaded event that carries a tile is serialized.
        if (eventData.loaded == true && isLoadingSource && eventData.tileId != null) {
            val tileId = eventData.tileId as CanonicalTileID
            val id = AtlyCanonicalTileID(tileId.z, tileId.x, tileId.y)
            fragment.json.d(AtlyCanonicalTileID.serializer(), id)
        }
        // The user source starts the task for whichever mode is active, while the category and map
        // sources only start it in their own mode.
        if (fragment.isCategoryMode() && eventData.loaded == true && (eventData.sourceId == "source_category_loading" || eventData.sourceId == "source_user_loading")) {
            I_2.t(j0_2.h(fragment), null, null, CategorySourceLoadedTask(fragment, null), 3)
        } else if (!fragment.isCategoryMode() && eventData.loaded == true && (eventData.sourceId == "source_map_loading" || eventData.sourceId == "source_user_loading")) {
            I_2.t(j0_2.h(fragment), null, null, MapSourceLoadedTask(fragment, null), 3)
        }
    }

    fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        return (owner as z.a_2).a(key)
    }

    override fun m(result: Any?) {
        val map = result as Map<String, Boolean?>
        val fragment = owner as StateViewModel
        val permissions = fragment.pendingPermissions
        if (permissions != null) {
            // pendingPermissions is cleared first, so a repeated result with no new request does
            // nothing.
            fragment.pendingPermissions = null
            val request = fragment.requests.get(Be.w_2.F(permissions)) as PermissionRequest?
            if (request != null) {
                val context = fragment.requireContext()
                val list = ArrayList<PermissionResult>(permissions.size)
                for (str in permissions) {
                    // A permission absent from the result falls back to its current grant state.
                    val bool: Boolean = map[str] ?: BundleUtils.isPermissionGranted(context, str)
                    list.add(
                        if (bool) {
                            PermissionResult.Granted(str)
                        } else if (fragment.shouldShowRequestPermissionRationale(str)) {
                            PermissionResult.Denied.Temporarily(str)
                        } else {
                            PermissionResult.Denied.Permanently(str)
                        }
                    )
                }
                // Each listener is removed from request.callbacks inside the loop, which iterating
                // that LinkedHashSet directly would not allow. Every listener gets the same list,
                // ordered like permissions.
                for (listener in Be.J_2.Z(request.callbacks) as Set<AwaitListener>) {
                    listener.request.callbacks.remove(listener)
                    listener.continuation.resumeWith(Result.success(list))
                }
            }
        }
    }

    override fun updateButtons(hidden: Boolean) {
        when (this.kind) {
            8 -> {
                // 8 is View.GONE and 0 is View.VISIBLE, so the done button and the divider always
                // take opposite states.
                val fragment = owner as EditCategoryFragment
                (fragment.viewBinding!! as EditCategoryBinding).btnDone.setVisibility(if (hidden) 8 else 0)
                (fragment.viewBinding!! as EditCategoryBinding).bottomBarDivider.setVisibility(if (hidden) 0 else 8)
                // Focus is cleared when the buttons come back.
                if (!hidden) {
                    val currentFocus = fragment.requireActivity().getCurrentFocus()
                    currentFocus?.clearFocus()
                }
                return
            }
            else -> {
                // 4 is View.INVISIBLE, so hidden buttons keep their space; only the list's bottom
                // margin changes.
                val fragment = owner as TagsFilterFragment
                fragment.buttonsHidden = hidden
                (fragment.viewBinding!! as CategoryBinding).btnAddCategory.setVisibility(if (hidden) 4 else 0)
                (fragment.viewBinding!! as CategoryBinding).btnDone.setVisibility(if (hidden) 4 else 0)
                val rvTags = (fragment.viewBinding!! as CategoryBinding).rvTags
                val layoutParams = rvTags.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = if (hidden) 0 else fragment.tagsBottomMargin
                // Reassigning layoutParams makes the new margin take effect.
                rvTags.layoutParams = layoutParams
                return
            }
        }
    }

    override fun b(imageReader: H.W_2) {
        val controller = owner as y.p0_2
        // An IllegalStateException while acquiring is logged and not rethrown; a null image is
        // skipped.
        try {
            val image = imageReader.d()
            if (image != null) {
                controller.b.E(image)
            }
        } catch (e: IllegalStateException) {
            J.f_2.l("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }
