/*
 * Packs several unrelated jobs into one object that holds a fixed kind, an int count and an
 * untyped data slot. The jobs are a growable char buffer, an XML-loaded state table, a keyframe
 * hash map, a Firestore value decoder, a varint reader, a JPEG transcoder, a lazily loaded media
 * codec list and a bounded assignment list. Most methods cast data to the type their job needs
 * without checking kind, so callers must build the holder with the constructor that gives data
 * that type. Only perform and toString branch on kind. The meaning of count changes with the job:
 * buffer length, JPEG quality, codec-list selector, size limit, bytes consumed, timestamp
 * behaviour or sheet state.
 */
package app.sheet

import android.content.Context
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import app.dispatch3.ActionLambda
import app.ui.util.AggregateNode
import app.util6.Checks
import app.util6.ListMerger
import app.util6.ValueList
import bytes.BubbleConfig
import charpool.CharPools
import charpool.PoolLimits
import codec.BalloonPreferences
import collection.IntKeyMap
import collection.MapCapacity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.FirebaseFirestore
import com.google.protobuf.B0_2
import com.google.protobuf.l
import com.steps.app.steps.v3.utils.custom.TopSheetBehavior
import command.ImageBitmapJob
import constraint.ErrorState
import constraint.Styleable
import constraint.Variant
import deque.ArrayQueue
import enums.ListFormatter
import extractor.AnimatorRegistry
import gallery.GalleryMode
import keyframes.Keyframe
import keyframes.StringHeaderItem
import model.AdminMenuItem
import model.DatabaseRef
import model.DocumentPath
import model.ResourcePathParser
import model.Values
import names.HashUtils
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import records.Balloon
import records.BlobValue
import records.DocumentRef
import records.DoubleVector
import resource.ImageResource
import timestamps.ViewFinder
import transcode.Transcoder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

class MultiRoleHolder : ImageBitmapJob, BalloonPreferences, Transcoder
{
    // Fixed at construction; it selects the defaults in the kind-only constructor and the branches
    // of perform and toString.
    val kind: Int
    var count: Int = 0
    var data: Any? = null

    constructor(count: Int, obj: Any?, kind: Int) {
        this.kind = kind
        this.count = count
        this.data = obj
    }

    // The flag is ignored; count stays 0 and data stays null.
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(obj: Any?, count: Int, kind: Int) {
        this.kind = kind
        this.data = obj
        this.count = count
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 9 makes a keyframe map with count 300, kind 11 sets JPEG at quality 100, and kind
        // 19 gives readVarInt its byte holder. Any kind without its own case gets an empty list
        // with the limit of 128 that replaceAssignments uses.
        when (kind) {
            9 -> {
                this.count = 300
                this.data = IntKeyMap(6)
            }
            11 -> {
                this.data = Bitmap.CompressFormat.JPEG
                this.count = 100
            }
            13 -> this.count = 4
            16 -> {
                this.data = Any()
                this.count = 0
            }
            19 -> this.data = ActionLambda(8)
            else -> {
                this.data = ArrayList<Any?>()
                this.count = 128
            }
        }
    }

    // Until a defaultState attribute is found, count keeps -1; data maps each state id to its
    // parsed state.
    constructor(context: Context, xmlId: XmlResourceParser) {
        this.kind = 3
        this.count = -1
        this.data = SparseArray<ErrorState>()
        SparseArray<Any>()
        val a: TypedArray =
            context.obtainStyledAttributes(Xml.asAttributeSet(xmlId), Styleable.StateSet)
        val n = a.indexCount
        for (i in 0 until n) {
            val attr = a.getIndex(i)
            if (attr == Styleable.StateSet_defaultState) {
                this.count = a.getResourceId(attr, count)
            }
        }
        // The attributes are recycled before the event loop so the TypedArray is not held while
        // tags are parsed.
        a.recycle()
        try {
            var eventType = xmlId.eventType
            var stateSet: ErrorState? = null
            // A State tag creates an entry and becomes the current state, and each later Variant
            // is added to that state; a Variant seen before any State is dropped.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_DOCUMENT -> {
                        xmlId.name
                    }
                    XmlPullParser.START_TAG -> {
                        val tagName = xmlId.name
                        when (tagName) {
                            "State" -> {
                                val state = ErrorState(context, xmlId)
                                stateSet = state
                                (this.data as SparseArray<ErrorState>).put(state.id, state)
                            }
                            "Variant" -> {
                                val variant = Variant(context, xmlId)
                                if (stateSet != null) {
                                    stateSet.variants.add(variant)
                                }
                            }
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        if ("StateSet" == xmlId.name
                        ) {
                            // Parsing stops at the closing StateSet tag, so the parser is left
                            // there and nothing after it is read.
                            return
                        }
                    }
                }
                eventType = xmlId.next()
            }
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        } catch (e2: IOException) {
            e2.printStackTrace()
        }
        return
    }

    constructor(message: FirebaseFirestore) {
        this.kind = 14
        this.data = message
        this.count = 1
    }

    constructor(routes: ArrayList<*>) {
        this.kind = 15
        this.data = routes
    }

    constructor(includeSecure: Boolean, includeTunneling: Boolean) {
        this.kind = 6
        // count later selects the MediaCodecList kind: 0 (regular codecs) when neither flag is
        // set, otherwise 1 (all codecs).
        this.count = (if (!includeSecure && !includeTunneling) 0 else 1)
    }

    // The first call fills data from MediaCodecList(count) and later calls reuse that cached
    // array; codecCount shares the same cache.
    override fun codecInfoAt(i: Int): MediaCodecInfo {
        if (this.data == null) {
            this.data =
                MediaCodecList(count).codecInfos
        }
        return (this.data as Array<MediaCodecInfo>)[i]
    }

    // Kind 0 moves the top sheet to the state stored in count; every other kind passes count to M
    // on a BottomSheetBehavior. The result is always true.
    override fun perform(view: View): Boolean {
        when (kind) {
            0 -> {
                (data as TopSheetBehavior).setState(count)
                return true
            }
            else -> {
                (data as BottomSheetBehavior<*>).M(count)
                return true
            }
        }
    }

    override fun secureDecodersExplicit(): Boolean {
        return true
    }


    override fun isFeatureRequired(str: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(str)
    }
    override fun isFeatureSupported(str: String, str2: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        // Only the first name is checked; str2 is not used.
        return capabilities.isFeatureSupported(str)
    }
    // count is the buffer length, so the text is copied in starting at count; empty text returns
    // before the buffer is touched.
    fun appendText(text: String) {
        var str = text
        val appendedLength = str.length
        if (appendedLength == 0) {
            return
        }
        ensureCapacity(this.count, appendedLength)
        str.toCharArray((this.data as CharArray?)!!, count, 0, str.length)
        this.count += appendedLength
    }


    // Grows when the buffer size is at most position plus appendLength, to the larger of that sum
    // and twice position. For example, with size 10, position 8 and append 2, the sum 10 triggers
    // growth to 16.
    fun ensureCapacity(position: Int, appendLength: Int) {
        val minimumCapacity = position + appendLength
        if ((this.data as CharArray?)!!.size <= minimumCapacity) {
            var newBuffer =
                Arrays.copyOf(
                    this.data as CharArray,
                    if (minimumCapacity < (position * 2)) position * 2 else minimumCapacity
                )
            this.data = newBuffer
        }
    }
    override fun toString(): String {
        when (this.kind) {
            8 -> {
                // A count of 1 prints BoundReached, 2 prints Finished, and any other value prints
                // null.
                val x = this.count
                return StringBuilder("AnimationResult(endReason=")
                    .append(if (x != 1) (if (x != 2) "null" else "Finished") else "BoundReached")
                    .append(", endState=")
                    .append(this.data)
                    .append(')')
                    .toString()
            }
            // Only the first count chars are used, so the unused capacity is not shown.
            12 -> return String(this.data as CharArray, 0, this.count)
            17 -> return "ExistenceFilter{count=" + this.count + ", unchangedNames=" + this.data + "}"
            else -> return super.toString()
        }
    }

    // Stores a keyframe under the given time in the open-addressing map, probing groups of 8 slots.
    fun findOrInsert(key: Float, rawHash: Int): Keyframe {
        val value = Keyframe(key, StringHeaderItem.defaultEasing)
        val map = data as IntKeyMap
        // The mixed hash is split: the bits above the low 7 pick the starting offset, and the low
        // 7 bits become the byte stored in the control table.
        val mixed = rawHash.hashCode() * -862048943
        val hash = mixed xor (mixed shl 16)
        val unsignedEquals = hash ushr 7
        val unsignedEquals2 = hash and 127
        val groupMask = map.capacity
        var offset = unsignedEquals and groupMask
        var outerOffset = 0
        while (true) {
            val bytes = map.metadata
            // Reads 8 control bytes beginning at offset, which may span two longs. When shift is
            // 0, the sign mask is zero, so the shift by 64 (which Kotlin takes modulo 64) does not
            // pull in the next long.
            val byteIdx = offset shr 3
            val shift = (offset and 7) shl 3
            val lo = bytes[byteIdx] ushr shift
            val currentGroup = ((-shift.toLong() shr 63) and (bytes[byteIdx + 1] shl (64 - shift))) or lo
            val hashByte = unsignedEquals2.toLong()
            val compared = currentGroup xor (hashByte * 72340172838076673L)
            // Each set bit marks a candidate slot in the group; its key is compared, and on a
            // mismatch the lowest bit is cleared and the next candidate is tried.
            var remaining = compared.inv() and (compared - 72340172838076673L) and -9187201950435737472L
            var slot: Int
            while (true) {
                if (remaining != 0L) {
                    slot = (offset + (remaining.countTrailingZeroBits() shr 3)) and groupMask
                    // An equal key leaves this branch and falls through to the stores at the end,
                    // replacing that slot's value.
                    if (map.keys[slot] != rawHash) {
                        remaining = remaining and (remaining - 1L)
                        continue
                    }
                } else {
                    // With no candidates left, the probe moves to the next group unless this group
                    // has a byte that ends the search.
                    if (((currentGroup.inv() shl 6) and currentGroup and -9187201950435737472L) == 0L) {
                        outerOffset += 8
                        // The stride grows by 8 each time: from offset 5, the probe goes to 13,
                        // then 29, then 53, each masked by capacity.
                        offset = (offset + outerOffset) and groupMask
                        break
                    }
                    slot = map.findFirstAvailableSlot(unsignedEquals)
                    // Storage is resized when growthLimit is 0 and the chosen slot's control byte
                    // is not 254; the slot is then searched again in the new storage.
                    if (map.growthLimit == 0 &&
                        ((map.metadata[slot shr 3] shr ((slot and 7) shl 3)) and 255L) != 254L
                    ) {
                        val capacity = map.capacity
                        if (capacity > 8) {
                            if (java.lang.Long.compareUnsigned(map.size * 32L, capacity * 25L) <= 0)
                                map.resizeStorage(MapCapacity.nextCapacity(map.capacity))
                            else
                                map.resizeStorage(MapCapacity.nextCapacity(map.capacity))
                        } else {
                            map.resizeStorage(MapCapacity.nextCapacity(map.capacity))
                        }
                        slot = map.findFirstAvailableSlot(unsignedEquals)
                    }

                    // growthLimit drops only when the slot's old control byte was 128.
                    map.size++
                    val growthLimit = map.growthLimit
                    val metadata = map.metadata
                    val controlByteIdx = slot shr 3
                    val controlBits = metadata[controlByteIdx]
                    val controlShift = (slot and 7) shl 3
                    map.growthLimit = growthLimit - (if (((controlBits shr controlShift) and 255L) != 128L) 0 else 1)
                    // Clears the slot's 8 control bits and writes the 7-bit hash byte in their
                    // place.
                    metadata[controlByteIdx] =
                        ((255L shl controlShift).inv() and controlBits) or (hashByte shl controlShift)

                    val cap = map.capacity
                    // Writes the same byte at a second position. With capacity 15, slot 3 maps to
                    // 12 + 7 = 19, past the last slot, while slots 7 and above map to themselves,
                    // so group reads that start near the end still see slots 0 to 6.
                    val shadowControlPos = ((slot - 7) and cap) + (cap and 7)
                    val shadowByteIdx = shadowControlPos shr 3
                    val shadowShift = (shadowControlPos and 7) shl 3
                    metadata[shadowByteIdx] =
                        ((255L shl shadowShift).inv() and metadata[shadowByteIdx]) or (hashByte shl shadowShift)
                }
                // The keyframe is built before the lookup, so a repeated key always gets a new
                // Keyframe in place of the old one.
                map.keys[slot] = rawHash
                map.values[slot] = value
                return value
            }
        }
    }

    // Shares the object's monitor with the assignments getter, so a reader never sees the list
    // between the clear and the add. Input longer than count, 128 by default, is cut to its first
    // count entries.
    @Synchronized
    fun replaceAssignments(list: List<Any?>): Boolean {
        (this.data as ArrayList<Any?>?)!!.clear()
        if (list.size > this.count) {
            Log.w(
                "FirebaseCrashlytics",
                "Ignored " + 0 + " entries when adding rollout assignments. Maximum allowable: " + this.count,
                null
            )
            val limited = list.subList(0, this.count)
            return (this.data as ArrayList<Any?>).addAll(limited)
        }
        return (this.data as ArrayList<Any?>).addAll(list)
    }
    // Fills the same lazy codec cache as codecInfoAt when data is still null.
    override fun codecCount(): Int {
        if (data == null) {
            data =
                MediaCodecList(count).codecInfos
        }
        return (data as Array<MediaCodecInfo>).size
    }


    // Returns a read-only copy, so a later replaceAssignments does not change a list already
    // handed out.
    val assignments: List<Any?>
        @Synchronized get() {
            return Collections.unmodifiableList(
                ArrayList(data as ArrayList<Any?>)
            )
}

    // The format comes from data and the quality from count, so kind 11 writes JPEG at 100. The
    // source resource is recycled once it is compressed.
    override fun transcode(resource: ImageResource, options: GalleryMode): ImageResource
    {
        val res = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(this.data as Bitmap.CompressFormat, count, res)
        resource.recycle()
        return BubbleConfig(res.toByteArray())
    }

    // Every key must be a String and every value a ListMerger; nested maps are converted
    // recursively through decodeValue.
    fun convertMap(value: Map<*, *>): HashMap<String, Any?> {
        val output: HashMap<String, Any?> = HashMap()
        for ((key1, value1) in value.entries) {
            output[key1 as String] = decodeValue(value1 as ListMerger)
        }
        return output
    }

    fun decodeValue(inputValue: ListMerger): Any? {

        return when (Values.typeOrder(inputValue)) {
            0 -> null
            1 -> inputValue.getBooleanValue()
            2 -> {
                // A number is read as an integer when its value-type case equals 3, and as a
                // double otherwise.
                if (ListFormatter.isSame(inputValue.getValueTypeCase(), 3)) inputValue.getIntegerValue()
                else inputValue.getDoubleValue()
            }
            3 -> {
                val timeStamp: B0_2 = inputValue.getTimestampValue()
                AggregateNode(timeStamp.F(), timeStamp.G())
            }
            4 -> {
                // Server timestamp: resolved according to the configured behaviour
                var result: Any? = null
                // count holds the server-timestamp setting. Ordinal 1 gives the local write time,
                // 2 decodes the previous value or gives null if there is none, and any other
                // ordinal gives null.
                val ordinal = ListFormatter.ordinal(count)
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        val previous = ViewFinder.previousValue(inputValue)
                        if (previous != null) {
                            result = decodeValue(previous)
                        }
                    }
                } else {
                    val localWriteTime: B0_2 = ViewFinder.localWriteTime(inputValue)
                    result = AggregateNode(localWriteTime.F(), localWriteTime.G())
                }
                result
            }
            5 -> inputValue.getStringValue()
            6 -> {
                val bytes: l = inputValue.getBytesValue()
                Checks.checkNotNull(bytes, "Provided ByteString must not be null.")
                BlobValue(bytes)
            }
            7 -> {
                val ref: AdminMenuItem = ResourcePathParser.parse(inputValue.getReferenceValue())
                // The reference must have more than three segments, with projects first and
                // databases third; for example, projects/p/databases/d/documents/c/x gives project
                // p and database d.
                com.bumptech.glide.c_2.j0(
                    ref.segments.size > 3 && ref
                        .getSegment(0)
                        .equals("projects") && ref
                        .getSegment(2)
                        .equals(
                            "databases"
                        ),
                    "Tried to parse an invalid resource name: %s",
                    ref
                )

                val projectId: String = ref.getSegment(1)
                val databaseId: String = ref.getSegment(3)
                val key = DatabaseRef(projectId, databaseId)
                val path = DocumentPath.fromName(inputValue.getReferenceValue())
                val _databaseId = (this.data  as FirebaseFirestore).c
                // A reference to another database is only logged; it still becomes a DocumentRef
                // on this instance, so data must be the FirebaseFirestore passed to that
                // constructor.
                if (key != _databaseId) {
                    com.bumptech.glide.d_2.P(
                        2, "DocumentSnapshot",
                        "Document %s contains a document reference within a different database (%s/%s) " +
                                "which is not supported. It will be treated as a reference in the current " +
                                "database (%s/%s) instead.",
                        path.path,
                        projectId,
                        databaseId,
                        _databaseId.projectId,
                        _databaseId.databaseId
                    )
                }
                DocumentRef(path, (this.data as FirebaseFirestore))
            }
            8 -> {
                val latitude = inputValue.getGeoPointValue().getLatitude()
                val longitude = inputValue.getGeoPointValue().getLongitude()
                Balloon(latitude, longitude)
            }
            9 -> {
                val arrayValue: ValueList = inputValue.getArrayValue()
                // This local count shadows the field and is used only to size the list.
                val count: Int = arrayValue.getValuesCount()
                val array: ArrayList<Any?> = ArrayList<Any?>(count)
                for (v in arrayValue.getValuesList() as List<ListMerger>) {
                    array.add(decodeValue(v))
                }
                array
            }
            10 -> {
                // Reads the array under the "value" field and converts each element to a double.
                val list = (inputValue.getMapValue().getFields()["value"] as ListMerger).getArrayValue().getValuesList()
                val ds = DoubleArray(list.size)
                for (i in 0 until list.size) {
                    ds[i] = (list[i] as ListMerger).getDoubleValue()
                }
                DoubleVector(ds)
            }
            11 -> convertMap(inputValue.getMapValue().getFields())
            else -> {
                // An unknown type is reported by name, and then the branch throws.
                com.bumptech.glide.c_2.f0("Unknown value type: " + HashUtils.nameOf(inputValue.getValueTypeCase()))
                throw NullPointerException()
            }
        }
    }

    // The number of leading zero bits in the first byte is the number of extra bytes to read. For
    // example, a first byte 0x41 gives one extra byte and a start value of 1; a next byte of 2
    // then yields 258. count advances by 2.
    fun readVarInt(input: AnimatorRegistry): Long {
        val holder = this.data as ActionLambda

        input.readFully(holder.data, 0, 1, false)

        val first = holder.data[0].toInt() and 0xFF

        // Check for invalid value of 0 (a value always has at least one bit set in the
        // first byte)
        if (first == 0) {
            // A zero first byte returns Long.MIN_VALUE without reading further or advancing count.
            return Long.MIN_VALUE
        }

        // Count and clear the most significant bit that is set; the count is the
        // number of further bytes we need to read
        var extraBytes = 0
        var mask = 0x80
        while ((first and mask) == 0) {
            mask = mask shr 1
            ++extraBytes
        }
        // Clears the marker bit so that only the payload bits of the first byte remain.
        var varInt = (first and mask.inv()).toLong()

        // Read remaining bytes
        input.readFully(holder.data, 1, extraBytes, false)
        for (i in 1..extraBytes) {
            varInt = (holder.data[i].toLong() and 0xFFL) + (varInt shl 8)
        }
        this.count += extraBytes + 1

        return varInt.toLong()
    }

    // The buffer goes back to the shared pool only while the pool's total stays below the limit;
    // otherwise it is dropped. The pool is locked so that the size check and the add happen
    // together.
    fun releaseBuffer() {
        val pool = CharPools.shared
        val buffer = this.data as CharArray

        synchronized(pool) {
            val total = pool.charCount
            if (buffer.size + total < PoolLimits.maxChars) {
                pool.charCount = total + buffer.size
                val queue = pool.arrays as ArrayQueue<CharArray>
                queue.addLast(buffer)
            }
        }
    }

    // A viewId of -1 uses the first state in the map, and any other id is looked up directly. The
    // first variant matching (-1, -1) supplies the constraint id, or else the state's own id is
    // used; an unknown id gives -1.
    fun getStateId(viewId: Int): Int {
        val map = data as SparseArray<ErrorState>

        val NO_MATCH = -1
        var returnVal = NO_MATCH
        var bestMatch = NO_MATCH

        val x = -1.0F
        val y = -1.0F

        if (NO_MATCH == viewId) {
            // always choose default
            val match = if (viewId == -1) map.valueAt(0) else map.get(-1)
            if (match != null) {
                var i = 0

                while (i < match.variants.size) {
                    if ((match.variants[i] as Variant).matches(x, y)) {
                        bestMatch = i
                        break
                    }
                    i++
                }
                if (bestMatch == NO_MATCH) {
                    returnVal = match.constraintId
                } else returnVal = if (bestMatch == NO_MATCH) match.constraintId
                else (match.variants[bestMatch] as Variant).constraintId
            }
        } else {
            val match = map.get(viewId)
            if (match != null) {
                var i = 0
                while (i < match.variants.size) {
                    if ((match.variants[i] as Variant).matches(x, y)) {
                        bestMatch = i
                        break
                    }
                    i++
                }
                returnVal = if (bestMatch == NO_MATCH) match.constraintId
                else (match.variants[bestMatch] as Variant).constraintId
            }
        }
        return returnVal
    }
}
