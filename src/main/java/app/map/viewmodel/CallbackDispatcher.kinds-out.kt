// Out of the build. The kinds of CallbackDispatcher that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of CallbackDispatcher.kt and kept
// here as they stood in the first commit, with the libraries' own names put back (README, "Sources kept out").

// CallbackDispatcher.kt, first commit lines 3-42:
import H.N_2
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import android.util.SparseArray
import android.view.View
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import androidx.lifecycle.viewModelScope
import app.actions.ItemAction
import app.sheet2.BaseFragment
import app.callbacks.MapUpdateCallback
import app.common.FeaturesCallback
import app.common.ListItem
import app.createpost.SourceLoader
import app.errors.postError
import app.mainscreen.MainViewModel
import app.map2.MapFragment
import app.map3.MapCallback
import app.updates.MapUpdatesController
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.mapbox.bindgen.Expected
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.QueryRenderedFeaturesCallback
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import java.util.PriorityQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import holder.T_2
import holder.g0_2
import y.U_2
import y.d0_2
import y.k0_2


// CallbackDispatcher.kt, first commit lines 52-473:
) : SourceLoader, OnCompleteListener<Any?>, MapCallback, QueryRenderedFeaturesCallback, S7.d_2,
    v6.a_2,
    u6.h_2, z8.m_2, z8.k, K.a_2, C1.i_2, Continuation<Any?, Any?> {

    /**
     * For kind 8, loads up to `config.b` events: first those of the context's priority, then the
     * other priorities, then attaches each event's metadata rows. Any other kind is a match test
     * on a document.
     */
    override fun apply_2(p0: Any?): Any? {
        when (kind) {
            8 -> {
                val database = p0 as SQLiteDatabase
                val store = first as u6.j_2
                val config = store.z
                val limit = config.b
                val context = second as n6.j_2
                val events = store.e(database, context, limit)
                // Fill up the batch with events of the other priorities
                for (priority in k6.d_2.values()) {
                    // The context's own priority was already loaded before the loop.
                    if (priority != context.c) {
                        val size = events.size
                        // Asks only for what is left of the limit. With a limit of 100 and 60
                        // loaded, the next query asks for 40.
                        val remaining = config.b - size
                        if (remaining <= 0) {
                            break
                        }
                        events.addAll(store.e(database, context.b(priority), remaining))
                    }
                }
                val idToAttributes = HashMap<Long, MutableSet<u6.i_2>>()
                // Builds a filter such as "event_id IN (4,7,9)" from the batch's ids.
                val attributesQuery = StringBuilder("event_id IN (")
                var i = 0
                while (i < events.size) {
                    attributesQuery.append((events[i] as u6.b_2).a)

                    // A comma goes between ids, never after the last one.
                    if (i < events.size - 1) {
                        attributesQuery.append(',')
                    }
                    i++
                }
                attributesQuery.append(')')
                val cursor: Cursor = database.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    attributesQuery.toString(),
                    null,
                    null,
                    null,
                    null
                )
                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        // One attribute set per event, created on that event's first row.
                        var set = idToAttributes[eventId]
                        if (set == null) {
                            set = HashSet()
                            idToAttributes[eventId] = set
                        }
                        set.add(
                            u6.i_2(
                                cursor.getString(1),
                                cursor.getString(2)
                            )
                        )
                    }
                } finally {
                    // Closes the cursor even when reading a row throws.
                    cursor.close()
                }
                val iterator = events.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as u6.b_2
                    // Events with no metadata rows stay in the list unchanged.
                    if (!idToAttributes.containsKey(event.a)) {
                        continue
                    }
                    val eventBuilder = event.c.c()
                    val id = event.a
                    for (attribute in idToAttributes[id]!!) {
                        eventBuilder.a(attribute.a, attribute.b)
                    }
                    val updated = eventBuilder.b()
                    // Replaces the event in place, so batch order and positions are kept. The id
                    // and `event.b` carry over.
                    iterator.set(
                        u6.b_2(
                            id,
                            event.b,
                            updated
                        )
                    )
                }
                return events
            }
            else -> {
                val document = p0 as v8.l
                val matches: Boolean
                // A document matches if `e` accepts it; otherwise its key must be in the set. The
                // set is only checked when `e` returns false.
                if (!(first as s8.r_2).e(document)) {
                    val key = document.a
                    matches = (second as Set<*>).contains(key)
                } else {
                    matches = true
                }
                return matches
            }
        }
    }

    override fun apply(p0: Any?): A7.e_2 {
        when (kind) {
            12 -> {
                val session = first as U_2
                session.a()
                (second as N_2).a()
                return session.k()
            }
            15 -> {
                val camera = first as y.G_2
                // 3 seconds, passed on as 3000 ms.
                val timeoutMillis = TimeUnit.SECONDS.toMillis(3L)
                val future = second as ListenableFuture
                val executor: ScheduledExecutorService = camera.c
                return I5.g_2.A(K.f_2(future, executor, timeoutMillis))
            }
            else -> {
                val list = p0 as List<*>
                val session = first as k0_2
                J.f_2.k("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + list)
                val valor: K.o_2
                // An empty surface list gives a failed result instead of opening a session.
                if (list.isEmpty()) {
                    valor =
                        K.o_2(
                            IllegalArgumentException("Unable to open capture session without surfaces"),
                            1
                        )
                } else if (list.contains(null)) {
                    // Results and `second` are parallel lists. The first null result is reported
                    // with the surface at the same index.
                    val index = list.indexOf(null)
                    val surface = (second as List<*>)[index] as N_2
                    valor = K.o_2(
                        SurfaceClosedException(
                            "Surface closed",
                            surface
                        ), 1
                    )
                } else {
                    valor = K.m_2.c(list)
                }
                return valor
            }
        }
    }

    override fun onItemClick(view: View, list: ArrayList<*>) {
        val updateModel = first as MapUpdateModel
        val viewer = second as MapUpdateViewHolder2
        // Items of type "USER_SUGGESTED_STEP" get no click handling here.
        if (updateModel.type != "USER_SUGGESTED_STEP") {
            val listener = viewer.listener
            val position = viewer.bindingAdapterPosition
            val controller = listener.owner as MapUpdatesController
            val callback = controller.callback as MapUpdateCallback
            // The clicked item is read from the adapter at the holder's current position, not
            // taken from the captured `updateModel`.
            val item = controller.adapter.items[position]
            callback.onMapUpdateClick(item as MapUpdateModel)
        }
    }

    override fun onConfirm() {
        val fragment = first as MapFragment
        val item = second as ListItem
        fragment.runWithMap(ItemAction(21, fragment, item))
    }

    override fun execute(): Any? {
        when (kind) {
            6 -> {
                val store = (first as t6.g_2).c as u6.j_2
                val ids = second as Iterable<*>
                // An empty id list issues no statement.
                if (ids.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + u6.j_2.l(ids)
                    store.a().compileStatement(statement).execute()
                }
                return null
            }
            else -> {
                val uploader = first as t6.g_2
                for ((key, value1) in second as Map<*, *>) {
                    // Each count is widened from Int to Long and recorded under INVALID_PAYLOD for
                    // its key.
                    val count = (value1 as Int).toLong()
                    (uploader.i as u6.j_2).f(
                        count,
                        q6.c_2.INVALID_PAYLOD,
                        key as String
                    )
                }
                return null
            }
        }
    }

    override fun get(): Any? {
        when (kind) {
            9 -> {
                val localStore = first as u8.f_2
                val batchResult = second as G.k
                val batch = batchResult.y as w8.i_2
                localStore.c.c(batch, batchResult.x as com.google.protobuf.l)
                val mutationBatch = batchResult.y as w8.i_2
                val iterator = mutationBatch.a().iterator()
                var mutations: List<*>
                var i: Int
                var results: List<*>
                // `mutations`, `results` and `i` are reassigned on every pass, including the last
                // one that breaks. So `i` is 0 when the changed-key loop below starts.
                while (true) {
                    val hasNext = iterator.hasNext()
                    mutations = mutationBatch.d
                    i = 0
                    results = batchResult.X as List<*>
                    if (!hasNext) {
                        break
                    }
                    val key = iterator.next() as v8.h_2
                    val documentCache = localStore.e
                    val document = documentCache.k(key)
                    val version = (batchResult.Y as i8.d_2).g(key) as v8.o_2?
                    com.bumptech.glide.c_2.j0(version != null, "docVersions should contain every doc in the write.")
                    // Only documents whose stored version is older than the batch's version are
                    // updated. Equal or newer ones are left alone.
                    if (document.c.a(version) < 0) {
                        val size = mutations.size
                        // Mutations and results must line up by index: result i belongs to
                        // mutation i.
                        com.bumptech.glide.c_2.j0(
                            results.size == size,
                            "Mismatch between mutations length (%d) and results length (%d)", size, results.size
                        )
                        while (i < size) {
                            val mutation = mutations[i] as w8.h_2
                            // Of the batch, only mutations for this document's key are applied to
                            // it.
                            if (mutation.a == document.a) {
                                mutation.b(document, results[i] as w8.j_2)
                            }
                            i++
                        }
                        if (!y.p_2.b(document.b, 1)) {
                            documentCache.g(document, batchResult.z as v8.o_2)
                        }
                    }
                }
                localStore.c.Y(mutationBatch)
                localStore.c.W()
                localStore.d.E(mutationBatch.a)
                val overlays = localStore.f
                val changedKeys = HashSet<Any?>()
                // Keys are collected only for results whose `b` is non-empty. The overlays are
                // then recomputed for just those keys.
                while (i < results.size) {
                    if (!(results[i] as w8.j_2).b.isEmpty()) {
                        changedKeys.add((mutations[i] as w8.h_2).a)
                    }
                    i++
                }
                overlays.g(overlays.a.l(changedKeys))
                return localStore.f.b(batch.a())
            }
            else -> {
                val activeTargets: SparseArray<*> = (first as u8.f_2).j
                val collector = second as u8.l
                val params = collector.b
                val threshold = params.a
                var upperBound = -1L
                val results: u8.i_2
                // A threshold of -1 turns collection off and returns empty results.
                if (threshold == -1L) {
                    com.bumptech.glide.d_2.P(1, "LruGarbageCollector", "Garbage collection skipped; disabled")
                    results = u8.i_2()
                } else {
                    val delegate = collector.a
                    val cacheSize = delegate.d()
                    // The same `params.a` serves as both the off switch and the minimum cache
                    // size.
                    val minimumSize = params.a
                    if (cacheSize < minimumSize) {
                        com.bumptech.glide.d_2.P(
                            1, "LruGarbageCollector",
                            "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold " + minimumSize
                        )
                        results = u8.i_2()
                    } else {
                        val startTs = System.currentTimeMillis()
                        // Collect a tenth of the sequence numbers, at most 1000
                        var sequenceNumbers = (10 / 100.0f * delegate.h()).toInt()
                        if (sequenceNumbers > 1000) {
                            com.bumptech.glide.d_2.P(
                                1, "LruGarbageCollector",
                                "Capping sequence numbers to collect down to the maximum of 1000 from " + sequenceNumbers
                            )
                            sequenceNumbers = 1000
                        }
                        val countedTargetsTs = System.currentTimeMillis()
                        // With zero sequence numbers nothing is queued, and both removals receive
                        // an upper bound of -1.
                        if (sequenceNumbers != 0) {
                            val buffer = u8.k()
                            buffer.a = sequenceNumbers
                            // Both delegate passes feed this bounded queue. Its head afterwards
                            // becomes the upper bound for removal.
                            buffer.b = PriorityQueue<Any?>(sequenceNumbers, u8.k.c)
                            delegate.c(u8.h_2(buffer, 0))
                            delegate.b(u8.h_2(buffer, 1))
                            upperBound = (buffer.b as PriorityQueue<*>).peek() as Long
                        }
                        // Each phase's time in the log is the difference between consecutive
                        // timestamps.
                        val foundUpperBoundTs = System.currentTimeMillis()
                        val targetsRemoved = delegate.n(upperBound, activeTargets)
                        val removedTargetsTs = System.currentTimeMillis()
                        val documentsRemoved = delegate.k(upperBound)
                        val removedDocumentsTs = System.currentTimeMillis()
                        com.bumptech.glide.d_2.P(
                            1, "LruGarbageCollector",
                            "LRU Garbage Collection:\n\tCounted targets in " + (countedTargetsTs - startTs) + "ms\n" +
                                "\tDetermined least recently used " + sequenceNumbers + " sequence numbers in " +
                                (foundUpperBoundTs - countedTargetsTs) + "ms\n" +
                                "\tRemoved " + targetsRemoved + " targets in " +
                                (removedTargetsTs - foundUpperBoundTs) + "ms\n" +
                                "\tRemoved " + documentsRemoved + " documents in " +
                                (removedDocumentsTs - removedTargetsTs) + "ms\n" +
                                "Total Duration: " + (removedDocumentsTs - startTs) + "ms"
                        )
                        results = u8.i_2()
                    }
                }
                return results
            }
        }
    }

    override fun j(container: d0_2): Any? {
        val sectionName = first as String
        val component = second as S7.b_2
        try {
            Trace.beginSection(sectionName)
            return component.f.j(container)
        } finally {
            // Ends the section even when `j` throws, so begin and end stay paired.
            Trace.endSection()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val viewModel = first as MainViewModel
        val context = second as String
        try {
            // `result` throws RuntimeExecutionException if the task failed. That error is posted
            // to `viewModel.errors` and no registration starts.
            val tokenTask = task.result as String
            // Launched in viewModelScope, so it is cancelled when the ViewModel is cleared.
            viewModel.viewModelScope.launch {
                viewModel.registerToken(tokenTask, context)
            }
        } catch (exception: RuntimeExecutionException) {
            postError(viewModel.errors, exception)
        }
    }

    override fun run(expected: Expected<String, List<QueriedRenderedFeature>>) {
        val fragment: BaseFragment = first as MapFragment
        val callback = second as Function1<*, *>
        val features = expected.value
        // An error value is dropped. Only a present feature list reaches the callback, via
        // `runOnUi`.
        if (features != null) {
            fragment.runOnUi(FeaturesCallback(callback, features, 1))
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val functions = first as d8.c_2
        val result: oe.z_2 = task.result as T_2
        val client = functions.c as oe.d_2
        // Wraps a synchronously computed value in an already-completed Task.
        return Tasks.forResult(
            result.o(
                second as g0_2,
                client
            )
        )
    }

    override fun y(completer: C1.h_2): Any? {
        when (kind) {
            13 -> {
                val callback = y.A_2(completer, 0)
                (second as H.G_2).b(callback)
                return "submitStillCapture"
            }
            else -> {
                val camera = first as y.G_2
                // The work is handed to an executor, and this returns before it runs.
                I5.g_2.G()
                    .execute(r4.e_2(camera, second as AtomicReference<*>, completer, 6))
                return "OnScreenFlashStart"
            }
        }
    }
