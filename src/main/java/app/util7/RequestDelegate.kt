/*
 * Pairs one delegate object with a kind code. Each constructor fixes both, and each method casts
 * delegate to the type it needs, so a method called on an instance built for other data throws
 * ClassCastException. The roles are: a key-to-values scope map (addScope, removeScope,
 * removeScopeIf), where each value is a single item or an a0.s_2 set; people-property messages
 * built from an xa.n_2 client; forwarding to an s8.u_2; retrying connection plans from a route
 * planner; and failure cleanup for capture sessions in onFailure.
 */
package app.util7

import H.N_2

import android.content.SharedPreferences
import android.os.Message
import android.widget.TextView

import com.facebook.FacebookSdk

import java.io.IOException
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import holder.q0_2

import org.json.JSONException
import org.json.JSONObject

import app.util7.k
import app.util7.l

import y.U_2
import y.k0_2
import y.l0_2

class RequestDelegate : y8.q_2, vf.f_2, K.c_2<Void?> {

    @JvmField
    val kind: Int

    @JvmField
    val delegate: Any?

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(routePlanner: W3.a_2) {
        kind = 7
        delegate = routePlanner
    }

    constructor(value: Boolean) {
        kind = 4
        delegate = AtomicBoolean(value)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 8 gets an empty a0.r_2 for the scope methods. Kind 14 gets the Facebook SDK's
        // access-token SharedPreferences, opened with mode 0 (private). Every other kind gets a
        // WeakHashMap.
        delegate = when (kind) {
            8 -> a0.r_2<Any?, Any?>()
            14 -> {
                val sharedPreferences: SharedPreferences = FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                sharedPreferences
            }
            else -> WeakHashMap<Any?, Any?>()
        }
    }

    constructor(view: TextView) {
        kind = 13
        a2.e_2.f(view, "textView cannot be null")
        delegate = y2.f_2(view)
    }

    constructor(threadFactory: sf.g_2) {
        kind = 5
        // The pool has no core threads and no upper bound. The SynchronousQueue hands each task
        // straight to an idle thread or makes a new one, and idle threads end after 60 seconds.
        delegate = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    /**
     * Builds "/" plus stream.j.b as the path. When content is present, it sets stream.q and
     * appends "?" and content encoded by x7.d_2.c.c. Headers and path then go to k.l while the
     * lock of stream.n.z0 is held.
     */
    fun sendRequest(headers: oe.d0_2?, content: ByteArray?) {
        ye.b_2.c()
        // use closes ye.b_2.a when the block ends, including when it throws.
        ye.b_2.a.use {
            val stream = delegate as l
            var path = "/" + stream.j.b
            if (content != null) {
                stream.q = true
                path = path + "?" + x7.d_2.c.c(content)
            }
            synchronized(stream.n.z0) {
                k.l(stream.n, headers, path)
            }
        }
    }

    /**
     * A key keeps a single value until a second, different value arrives. The two are then moved
     * into a new a0.s_2 set, and later values are added to that set.
     */
    fun addScope(key: Any?, value: Any?) {
        val scopes = delegate as a0.r_2<Any?, Any?>
        // d returns the slot of a present key, or a negative number whose bitwise inverse is the
        // free slot. For example, -6 inverts to 5, so key and value are written to b[5] and c[5].
        val i = scopes.d(key)
        val absent = i < 0
        val current = if (absent) null else scopes.c[i]
        val next: Any? = when {
            current == null -> value
            current is a0.s_2<*> -> {
                (current as a0.s_2<Any?>).a(value)
                current
            }
            // The check is by identity. An equal but distinct object still turns the single value
            // into a two-element set.
            current === value -> current
            else -> a0.s_2<Any?>().apply {
                a(current)
                a(value)
            }
        }
        if (absent) {
            val index = i.inv()
            scopes.b[index] = key
            scopes.c[index] = next
        } else {
            scopes.c[i] = next
        }
    }

    /**
     * Returns true only when value was found and removed under key. For a set, the value's slot is
     * cleared and the key is dropped if set.g() then holds. For a single value, == decides, while
     * addScope uses identity.
     */
    fun removeScope(key: Any?, value: Any?): Boolean {
        val scopes = delegate as a0.r_2<Any?, Any?>
        val current = scopes.e(key) ?: return false
        if (current is a0.s_2<*>) {
            val set = current
            // Open-addressing probe of the set's metadata groups for the value's slot
            val hash = (value?.hashCode() ?: 0) * -862048943
            val spread = hash xor (hash shl 16)
            val h2 = spread and 0x7f
            val capacity = set.c
            var probeOffset = (spread ushr 7) and capacity
            var probeIndex = 0
            while (true) {
                val metadata = set.a
                val slot = probeOffset shr 3
                val shift = (probeOffset and 7) shl 3
                // Reads the 8 metadata bytes starting at probeOffset, which may straddle two
                // longs. When shift is 0, the second long is masked out, because on the JVM shl 64
                // shifts by 0 and would merge the whole word.
                val group = (metadata[slot] ushr shift) or ((-shift.toLong() shr 63) and (metadata[slot + 1] shl (64 - shift)))
                val matches = (h2 * 72340172838076673L) xor group
                // candidates flags the byte lanes of group that equal h2. Different values can
                // share h2, so each flagged slot is confirmed against set.b.
                var candidates = matches.inv() and (matches - 72340172838076673L) and -9187201950435737472L
                while (true) {
                    val index: Int
                    if (candidates != 0L) {
                        // The flag's bit position shr 3 gives its byte lane. For example, bit 23
                        // gives lane 2, so index is probeOffset + 2, wrapped by capacity.
                        index = ((candidates.countTrailingZeroBits() shr 3) + probeOffset) and capacity
                        if (set.b[index] != value) {
                            // Clears the lowest flag so the next candidate lane is tried.
                            candidates = candidates and (candidates - 1L)
                            continue
                        }
                    } else {
                        // If this test finds no slot that ends the search, probing moves on by a
                        // step that grows by 8 each round (8, then 16, then 24). Otherwise the
                        // value is absent, and index -1 leads to a false result.
                        if ((group and (group.inv() shl 6) and -9187201950435737472L) == 0L) {
                            probeIndex += 8
                            probeOffset = (probeOffset + probeIndex) and capacity
                            break
                        }
                        index = -1
                    }
                    val removed = index >= 0
                    if (removed) {
                        set.h(index)
                    }
                    // The key is removed from scopes only after a successful removal leaves
                    // set.g() true.
                    if (removed && set.g()) {
                        scopes.g(key)
                    }
                    return removed
                }
            }
        }
        return if (current == value) {
            scopes.g(key)
            true
        } else {
            false
        }
    }

    /**
     * Removes scope from every entry of the map. A set loses each element identical to scope, and
     * the whole entry is deleted when the set then reports g(). A single value's entry is deleted
     * when that value is scope itself.
     */
    fun removeScopeIf(scope: Any?) {
        val scopes = delegate as a0.r_2<Any?, Any?>
        val metadata = scopes.a
        // lastGroup is the last metadata word to walk. With fewer than two longs it is negative
        // and nothing is visited.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            // Walk every occupied slot of the map
            while (true) {
                var slots = metadata[group]
                // Words that fail this test are skipped whole. Inside a word, the lowest byte is
                // checked first and slots shifts right by 8 per slot. A byte below 128 marks a
                // slot whose value is read.
                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                    // count is 8 for each word before lastGroup and 7 for lastGroup itself. With
                    // lastGroup 3, words 0 to 2 scan 8 slots and word 3 scans 7, after which count
                    // != 8 ends the walk.
                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slots and 0xffL) < 128L) {
                            val index = (group shl 3) + j
                            val value = scopes.c[index]
                            val empty: Boolean
                            if (value is a0.s_2<*>) {
                                val set = value
                                val elements = set.b
                                val setMetadata = set.a
                                val setLastGroup = setMetadata.size - 2
                                if (setLastGroup >= 0) {
                                    var setGroup = 0
                                    while (true) {
                                        var setSlots = setMetadata[setGroup]
                                        if (((setSlots.inv() shl 7) and setSlots and -9187201950435737472L) != -9187201950435737472L) {
                                            // The set's own metadata is walked the same way, with
                                            // 8 slots per word and 7 in its last word.
                                            val setCount = 8 - ((setGroup - setLastGroup).inv() ushr 31)
                                            for (n in 0 until setCount) {
                                                if ((setSlots and 0xffL) < 128L) {
                                                    val setIndex = (setGroup shl 3) + n
                                                    if (elements[setIndex] === scope) {
                                                        set.h(setIndex)
                                                    }
                                                }
                                                setSlots = setSlots shr 8
                                            }
                                            if (setCount != 8) {
                                                break
                                            }
                                        }
                                        if (setGroup == setLastGroup) {
                                            break
                                        }
                                        setGroup++
                                    }
                                }
                                // Once matching elements are purged, set.g() decides whether the
                                // whole map entry is removed.
                                empty = set.g()
                            } else {
                                empty = value === scope
                            }
                            if (empty) {
                                scopes.h(index)
                            }
                        }
                        slots = slots shr 8
                    }
                    if (count != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }

    /**
     * Sends one "$add" for a single property. For example, ("visits", 1.0) becomes
     * {"$add":{"visits":1.0}} plus the fields buildMessage adds. Nothing is sent while client.e()
     * is true, and a JSONException is logged, not thrown.
     */
    fun incrementProperty(property: String?, value: Double) {
        val client = delegate as xa.n_2
        if (client.e()) return
        val increment = HashMap<String?, Double>()
        increment[property] = value
        if (!client.e()) {
            val json = JSONObject(increment)
            try {
                xa.n_2.a(client, buildMessage(json, "\$add"))
            } catch (e: JSONException) {
                C5.j_2.n("MixpanelAPI.API", "Exception incrementing properties", e)
            }
        }
    }

    /**
     * Starts from a JSONObject made from client.h and puts every key of properties into it, so
     * incoming values win on a clash. The merged object is sent as "$set", and nothing is sent
     * while client.e() is true.
     */
    fun setProperties(properties: JSONObject) {
        val client = delegate as xa.n_2
        if (client.e()) return
        try {
            val merged = JSONObject(client.h)
            val keys = properties.keys()
            while (keys.hasNext()) {
                val property = keys.next()
                merged.put(property, properties.get(property))
            }
            xa.n_2.a(client, buildMessage(merged, "\$set"))
        } catch (e: JSONException) {
            C5.j_2.n("MixpanelAPI.API", "Exception setting people properties", e)
        }
    }

    companion object {
        @JvmStatic
        fun identify(people: RequestDelegate, distinctId: String?) {
            val client = people.delegate as xa.n_2
            synchronized(client.g) {
                val identity = client.g
                synchronized(identity) {
                    if (!identity.i) {
                        identity.f()
                    }
                    identity.l = distinctId
                    identity.m()
                }
            }
            val description = xa.e_2(distinctId, client.e)
            val messages = client.b
            val message = Message.obtain()
            message.what = 4
            message.obj = description
            messages.a.b(message)
        }
    }

    @Throws(JSONException::class)
    fun buildMessage(value: Any?, actionType: String?): JSONObject {
        val message = JSONObject()
        val distinctIdentity = (delegate as xa.n_2).g
        val distinctId = synchronized(distinctIdentity) {
            if (!distinctIdentity.i) {
                distinctIdentity.f()
            }
            distinctIdentity.l
        }
        val client = delegate as xa.n_2
        val deviceIdentity = client.g
        val deviceId = synchronized(deviceIdentity) {
            if (!deviceIdentity.i) {
                deviceIdentity.f()
            }
            deviceIdentity.m
        }
        message.put(actionType, value)
        message.put("\$token", client.e)
        message.put("\$time", System.currentTimeMillis())
        val persistedIdentity = client.g
        val hadPersistedDistinctId = synchronized(persistedIdentity) {
            if (!persistedIdentity.i) {
                persistedIdentity.f()
            }
            persistedIdentity.n
        }
        message.put("\$had_persisted_distinct_id", hadPersistedDistinctId)
        if (deviceId != null) {
            message.put("\$device_id", deviceId)
        }
        if (distinctId != null) {
            message.put("\$distinct_id", distinctId)
            message.put("\$user_id", distinctId)
        }
        message.put("\$mp_metadata", client.j.a(false))
        return message
    }

    /**
     * This override and the next five pass their arguments unchanged to the object returned by e()
     * on the s8.u_2 delegate.
     */
    override fun c(item: G.k) {
        (delegate as s8.u_2).e().c(item)
    }

    override fun d(id: Int): i8.g_2 = (delegate as s8.u_2).e().d(id)

    override fun e(item: G.k) {
        (delegate as s8.u_2).e().e(item)
    }

    override fun f(id: Int) {
        (delegate as s8.u_2).e().f(id)
    }

    override fun g(id: Int, value: q0_2) {
        (delegate as s8.u_2).e().g(id, value)
    }

    override fun h(id: Int, value: q0_2) {
        (delegate as s8.u_2).e().h(id, value)
    }

    /**
     * Tries connection plans until one is returned or the call in routePlanner.d has r0 set. A
     * plan whose a() is false is connected with e(), and g() is tried when that yields neither a
     * next plan nor a failure.
     */
    override fun a(): vf.n_2 {
        val routePlanner = delegate as W3.a_2
        var firstException: IOException? = null
        while (!(routePlanner.d as vf.m_2).r0) {
            try {
                val plan = routePlanner.c()
                if (!plan.a()) {
                    var connectResult = plan.e()
                    if (connectResult.b == null && connectResult.c == null) {
                        connectResult = plan.g()
                    }
                    val nextPlan = connectResult.b
                    val failure = connectResult.c
                    if (failure != null) {
                        throw failure
                    }
                    // A follow-up plan goes to the front of the deque routePlanner.h, and the loop
                    // starts over.
                    if (nextPlan != null) {
                        (routePlanner.h as ArrayDeque<vf.q_2>).addFirst(nextPlan)
                        continue
                    }
                }
                // Reached when a() was already true, or when connecting gave neither a next plan
                // nor a failure.
                return plan.c()
            } catch (e: IOException) {
                // The first IOException is kept and later ones are attached as suppressed. The
                // combined exception is thrown once routePlanner.a(null) returns false.
                if (firstException == null) {
                    firstException = e
                } else {
                    firstException.addSuppressed(e)
                }
                if (!routePlanner.a(null)) {
                    throw firstException
                }
            }
        }
        // Reached only when r0 becomes set before any plan is returned.
        throw IOException("Canceled")
    }

    override fun b(): W3.a_2 = delegate as W3.a_2

    /**
     * Both branches return Unit, so success needs no work for any kind.
     */
    override fun onSuccess(t: Void?) = when (kind) {
        11 -> Unit
        else -> Unit
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            11 -> {
                val session = delegate as U_2
                synchronized(session.a) {
                    session.d.p()
                    val state = y.p_2.n(session.i)
                    // Under session.a's lock, d.p() always runs. c() runs, with a log entry, only
                    // when y.p_2.n(session.i) is 3, 5 or 6 and the failure is not a
                    // CancellationException.
                    if ((state == 3 || state == 5 || state == 6) && t !is CancellationException) {
                        J.f_2.G("CaptureSession", "Opening session with fail " + y.p_2.p(session.i), t)
                        session.c()
                    }
                }
            }
            else -> {
                val session = delegate as k0_2
                val impl = session as l0_2
                synchronized(impl.a) {
                    // Calls b() on each surface in this session's list and then sets the list to
                    // null, so a later failure skips this part. t.x() is called either way.
                    val surfaces = impl.j
                    if (surfaces != null) {
                        for (surface in surfaces as List<N_2>) {
                            surface.b()
                        }
                        impl.j = null
                    }
                }
                impl.t.x()
                val repository = session.b
                // Applies the same release to each session listed before this one in
                // repository.B(), stopping when this session is reached. Sessions listed after it
                // are left alone.
                for (other in repository.B() as ArrayList<k0_2>) {
                    if (other === session) {
                        break
                    }
                    val otherImpl = other as l0_2
                    synchronized(otherImpl.a) {
                        val surfaces = otherImpl.j
                        if (surfaces != null) {
                            for (surface in surfaces as List<N_2>) {
                                surface.b()
                            }
                            otherImpl.j = null
                        }
                    }
                    otherImpl.t.x()
                }
                // Finally removes this session from repository.e while holding repository.b's
                // lock.
                synchronized(repository.b) {
                    (repository.e as LinkedHashSet<Any?>).remove(session)
                }
            }
        }
    }
}
