// Out of the build. The kinds of SharedHelpers that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of SharedHelpers.kt and kept
// here as they stood in the first commit, with the libraries' own names put back (README, "Sources kept out").

// SharedHelpers.kt, first commit lines 5-7:
import Be.A_2
import N0.B_2
import Xe.F_2

// SharedHelpers.kt, first commit lines 26-29:
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

// SharedHelpers.kt, first commit lines 35-39:
import app.ui2.h0_2
import com.google.gson.JsonPrimitive
import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxStyleException
import com.mapbox.maps.TileCacheBudget

// SharedHelpers.kt, first commit lines 42-44:
import d.D
import d.E_2
import d1.t_2

// SharedHelpers.kt, first commit lines 54-63:
import java.util.Arrays
import java.util.Collections
import k0.I_2
import k0.J_2
import k0.K_2
import k1.u_2
import app.util6.k0_2
import p1.x_2
import s0.e1
import u0.N_2

// SharedHelpers.kt, first commit lines 69-72:
import u0.w_2
import v7.q_2
import v7.r_2
import v7.s_2

// SharedHelpers.kt, first commit lines 77-82:
        @JvmField
        var sharedState: SharedState? = null

        @JvmField
        var unityPlayerClass: Class<*>? = null


// SharedHelpers.kt, first commit lines 92-118:
        @JvmStatic
        fun scheduleFocusInvalidation(node: L0.c_2) {
            val invalidationManager: G.k = ((c1.f_2.A(node) as t_2).focusOwner as L0.f_2).b
            invalidationManager.b0(node, invalidationManager.X as LinkedHashSet<*>)
        }

        /**
         * True for a field filter, a flat conjunction, or a disjunction (operator 2) whose every
         * child is one of those two. Example: OR(AND(a, b), c) qualifies; AND(a, OR(b, c)) does
         * not.
         */
        @JvmStatic
        fun isDnfForm(filter: s8.j_2): Boolean {
            if (filter is s8.i_2) return true
            if (isFlatConjunction(filter)) return true
            if (filter is s8.d_2 && filter.b == 2) {
                for (subfilter in Collections.unmodifiableList(filter.a)) {
                    val child = subfilter as s8.j_2
                    if (child !is s8.i_2 && !isFlatConjunction(child)) {
                        return false
                    }
                }
                return true
            }
            return false
        }


// SharedHelpers.kt, first commit lines 139-212:
        /** True for a composite filter without nested composites whose [s8.d_2.e] holds. */
        @JvmStatic
        fun isFlatConjunction(filter: s8.j_2): Boolean {
            // Any nested composite disqualifies the filter, whatever its operator.
            if (filter is s8.d_2) {
                for (subfilter in filter.a) {
                    if ((subfilter as s8.j_2) is s8.d_2) return false
                }
                return filter.e()
            }
            return false
        }

        /**
         * The coroutine scope is stored in the slot table once. The semantics modifier is rebuilt
         * on first composition and whenever itemProvider, state, orientation or userScrollEnabled
         * changed.
         */
        @JvmStatic
        fun rememberScrollSemantics(
            modifier: androidx.compose.ui.Modifier,
            itemProvider: Ue.g_2,
            state: j0.c_2,
            orientation: f0_2,
            userScrollEnabled: Boolean,
            reverseScrolling: Boolean,
            composer: o_2,
        ): androidx.compose.ui.Modifier {
            // Each U opens a group that a later t(false) closes, innermost first. The four opens
            // and four closes must stay paired.
            composer.U(1070136913)
            composer.U(773894976)
            composer.U(-492369756)
            var scopeHolder: Any? = composer.K()
            val empty: N_2 = androidx.compose.runtime.Composer.Empty
            if (scopeHolder === empty) {
                val scope: cf.e_2 = p_2.z(kotlin.coroutines.j_2.w, composer)
                val holder = w_2(scope)
                composer.g0(holder)
                scopeHolder = holder
            }
            composer.t(false)
            val coroutineScope: F_2 = (scopeHolder as w_2).w
            composer.t(false)
            val keys = arrayOf<Any?>(itemProvider, state, orientation, userScrollEnabled)
            composer.U(-568225417)
            var changed = false
            for (i in 0 until 4) {
                // Kotlin's or does not short-circuit, so g runs for every key even after one
                // reports a change.
                changed = changed or composer.g(keys[i])
            }
            var semantics: Any? = composer.K()
            if (changed || semantics === empty) {
                val isVertical = orientation == f0_2.Vertical
                val indexForKey = K_2(itemProvider, 0)
                val scrollAxisRange = i1.h_2(J_2(state, 0), J_2(state, 1), reverseScrolling)
                // When userScrollEnabled is false, scrollBy and scrollToIndex are both null.
                val scrollBy = if (userScrollEnabled) e1(isVertical, coroutineScope as cf.e_2, state) else null
                val scrollToIndex = if (userScrollEnabled) A1.f_2(itemProvider, coroutineScope as cf.e_2, state, 23) else null
                val collectionInfo: i1.b_2 = state.b()
                semantics = i1.k.a(
                    androidx.compose.ui.Modifier,
                    false,
                    I_2(indexForKey, isVertical, scrollAxisRange, scrollBy, scrollToIndex, collectionInfo),
                )
                composer.g0(semantics)
            }
            composer.t(false)
            val result = modifier.k(semantics as androidx.compose.ui.Modifier)
            composer.t(false)
            return result
        }


// SharedHelpers.kt, first commit lines 229-248:
            return Pe.d_2.b((stop - start).toDouble() * fraction) + start
        }

        @JvmStatic
        fun memoize(delegate: q_2): q_2 {
            // A delegate already of type s_2 or r_2 is returned as is, so repeated calls never
            // nest wrappers. Serializable delegates get r_2; others get an s_2 holding the
            // delegate in w.
            if (delegate !is s_2 && delegate !is r_2) {
                val memoized: q_2
                if (delegate is Serializable) {
                    memoized = r_2(delegate)
                } else {
                    val supplier = s_2()
                    memoized = supplier
                    supplier.w = delegate
                }
                return memoized
            }
            return delegate

// SharedHelpers.kt, first commit lines 256-260:
            return Xe.I_2.A(
                apiRepository.dispatcher,
                LoadCategoriesContinuation(apiRepository, false, null),
                continuation,
            )

// SharedHelpers.kt, first commit lines 323-535:
        /**
         * Walks up from focusTarget through its own chain and then through each ancestor layout
         * node. It stops at the first node other than self that has bit 0x400. Nodes with bit
         * 0x1000 are searched downward, and each L0.c_2 found there receives its state from
         * focusStateOf. Throws when self is not attached (o0 false).
         */
        @JvmStatic
        fun visitAncestors(focusTarget: L0.o_2) {
            val self: H0.k = focusTarget.w
            if (!self.o0) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var layoutNode: androidx.compose.ui.node.a_2? = c1.f_2.y(focusTarget)
            var node: H0.k? = self
            while (layoutNode != null) {
                // The aggregate bits z let a whole layout node be skipped when none of its nodes
                // has 0x1400.
                if (((layoutNode.y0.f as H0.k).z and 0x1400) != 0) {
                    while (node != null) {
                        val kindSet = node.y
                        if ((kindSet and 0x1400) != 0) {
                            if (node !== self && (kindSet and 0x400) != 0) {
                                return
                            }
                            if ((kindSet and 0x1000) != 0) {
                                var item: H0.k? = node
                                var stack: w0.f_2<H0.k>? = null
                                while (item != null) {
                                    if (item is L0.c_2) {
                                        item.k(focusStateOf(item))
                                    } else if ((item.y and 0x1000) != 0 && item is c1.m_2) {
                                        var child: H0.k? = item.q0
                                        var count = 0
                                        while (child != null) {
                                            if ((child.y and 0x1000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    item = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = w0.f_2(arrayOfNulls<H0.k>(16))
                                                    }
                                                    if (item != null) {
                                                        stack.c(item)
                                                        item = null
                                                    }
                                                    stack.c(child)
                                                }
                                            }
                                            child = child.Y
                                        }
                                        if (count == 1) continue
                                    }
                                    item = c1.f_2.f(stack)
                                }
                            }
                        }
                        node = node.X
                    }
                }
                layoutNode = layoutNode.q()
                // The climb resumes from the tail e of the parent layout node's chain.
                node = layoutNode?.y0?.e as h0_2?
            }
        }

        @JvmStatic
        fun convertToPixels(
            size: Long,
            firstValue: Float,
            density: w1.b_2,
        ): Float {
            val unit = w1.n_2.b(size)

            if (w1.o_2.a(unit, 4294967296L)) {
                val fontScale = density.V()
                val pixelsBasedOnScale: Float
                // Above a font scale of 1.05, the pixel size is the ratio of size to
                // density.J(firstValue) times firstValue, instead of density.l0(size). Example:
                // values 16 and 20 with firstValue 40 give 16 / 20 * 40 = 32.
                if (fontScale > 1.05) {
                    val originalPixels = density.J(firstValue)
                    pixelsBasedOnScale = (w1.n_2.c(size) / w1.n_2.c(originalPixels)) * firstValue
                } else {
                    pixelsBasedOnScale = density.l0(size)
                }
                return pixelsBasedOnScale
            }
            // Any unit other than the two handled gives NaN.
            return if (w1.o_2.a(unit, 8589934592L)) {
                w1.n_2.c(size) * firstValue
            } else {
                Float.NaN
            }
        }

        @JvmStatic
        fun sendUnityMessage(methodName: String, parameter: String) {
            // Any failure, including a missing class, is logged and never thrown. The class is
            // cached after the first successful lookup, but the method is looked up on every call.
            try {
                if (unityPlayerClass == null) {
                    unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val sendMessage =
                    unityPlayerClass!!.getMethod(
                        "UnitySendMessage",
                        String::class.java,
                        String::class.java,
                        String::class.java,
                    )
                // UnitySendMessage is static, so the receiver argument is ignored.
                sendMessage.invoke(unityPlayerClass!!, "UnityFacebookSDKPlugin", methodName, parameter)
            } catch (e: Exception) {
                Log.e("l7.b", "Failed to send message to Unity", e)
            }
        }

        @JvmStatic
        fun setBackPressedOwner(view: View, owner: D) {
            // The owner is stored as a view tag under this key, where lookups through this view
            // find it.
            view.setTag(E_2.view_tree_on_back_pressed_dispatcher_owner, owner)
        }

        @JvmStatic
        fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // A color equal to N0.q_2.g adds no span.
            if (color != N0.q_2.g) {
                spannable.setSpan(ForegroundColorSpan(B_2.x(color)), start, end, 33)
            }
        }

        @JvmStatic
        fun traceCounter(value: Int, name: String) {
            // The name is cut to 127 characters on both paths.
            if (Build.VERSION.SDK_INT >= 29) {
                i4.a_2.b(value, truncateTraceName(name))
            } else {
                val truncatedName = truncateTraceName(name)
                try {
                    if (traceCounterMethod == null) {
                        traceCounterMethod =
                            Trace::class.java.getMethod(
                                "traceCounter",
                                Long::class.javaPrimitiveType,
                                String::class.java,
                                Integer.TYPE,
                            )
                    }
                    // traceTagApp is assigned only in isTracingEnabled, so this passes whatever
                    // that stored, or 0 if it has not run.
                    traceCounterMethod!!.invoke(null, traceTagApp, truncatedName, value)
                } catch (e: Exception) {
                    logReflectionError("traceCounter", e)
                }
            }
        }

        /**
         * The first unit becomes an absolute span in pixels (dip false), converted by density.l0
         * and made an Int by Pe.d_2.c. The second unit becomes a relative span. Any other unit
         * adds no span.
         */
        @JvmStatic
        fun setTextSizeSpan(
            builder: Spannable,
            size: Long,
            density: w1.b_2,
            start: Int,
            end: Int,
        ) {
            val unit = w1.n_2.b(size)
            if (w1.o_2.a(unit, 4294967296L)) {
                val pixels = density.l0(size)
                val intValue = Pe.d_2.c(pixels)
                val absoluteSizeSpan = AbsoluteSizeSpan(intValue, false)
                builder.setSpan(absoluteSizeSpan, start, end, 33)
            } else if (w1.o_2.a(unit, 8589934592L)) {
                val proportion = w1.n_2.c(size)
                val relativeSizeSpan = RelativeSizeSpan(proportion)
                builder.setSpan(relativeSizeSpan, start, end, 33)
            }
        }

        @JvmStatic
        fun applyVariationSettings(
            typeface: Typeface?,
            variationSettings: x_2,
            context: Context,
        ): Typeface? {
            var actualTypeface = typeface
            // A null typeface gives null, and empty settings return the typeface unchanged.
            if (actualTypeface == null) return null
            if (!variationSettings.a.isEmpty()) {
                val tlPaint = p1.E_2.a
                var paint = tlPaint.get() as Paint?
                if (paint == null) {
                    paint = Paint()
                    tlPaint.set(paint)
                }
                // The Paint is shared through p1.E_2.a and created on first use. The typeface is
                // read back after the variation settings are set, so the returned one carries
                // them.
                paint.typeface = actualTypeface
                z5.i_2.a(context)
                val settings = com.bumptech.glide.d_2.S(variationSettings.a, null, p1.D(1), 31)
                paint.fontVariationSettings = settings
                actualTypeface = paint.typeface
            }
            return actualTypeface
        }


// SharedHelpers.kt, first commit lines 565-694:
        /**
         * Converts a value to a Mapbox Value, recursing into arrays, lists and hash maps. Int
         * widens to Long and Float to Double. NaN and infinities are rejected, and unsupported
         * types throw UnsupportedOperationException.
         */
        @JvmStatic
        fun toMapboxValue(value: Any): Value {
            val result: Value
            if (value is Value) {
                result = value
            } else if (value is P9.b_2) {
                result = value as Value
            } else if (value is W9.b_2) {
                val map = HashMap<String, Value>()
                // delay and duration default to 0 and are overwritten only when set.
                map["delay"] = Value(0L)
                map["duration"] = Value(0L)
                val delay = value.b
                if (delay != null) {
                    map["delay"] = Value(delay.toLong())
                }
                val duration = value.a
                if (duration != null) {
                    map["duration"] = Value(duration.toLong())
                }
                result = Value(map)
            } else if (value is T9.b_2) {
                result = Value(value.value)
            } else if (value is TileCacheBudget) {
                val map = HashMap<String, Value>()
                // Exactly one key, megabytes or tiles, is written, depending on the budget type.
                when (value.typeInfo) {
                    TileCacheBudget.Type.TILE_CACHE_BUDGET_IN_MEGABYTES -> {
                        map["megabytes"] = Value(value.tileCacheBudgetInMegabytes.size)
                    }
                    TileCacheBudget.Type.TILE_CACHE_BUDGET_IN_TILES -> {
                        map["tiles"] = Value(value.tileCacheBudgetInTiles.size)
                    }
                    else -> {
                        throw MapboxStyleException("Failed to parse TileCacheBudget: $value")
                    }
                }
                result = Value(map)
            } else if (value is Int) {
                result = Value(value.toLong())
            } else if (value is String) {
                result = Value(value)
            } else if (value is Boolean) {
                result = Value(value)
            } else if (value is Double) {
                if (value.isInfinite() || value.isNaN()) {
                    throw IllegalArgumentException("Value can not be Double.NaN, Double.POSITIVE_INFINITY or Double.NEGATIVE_INFINITY")
                }
                result = Value(value)
            } else if (value is Float) {
                if (value.isInfinite() || value.isNaN()) {
                    throw IllegalArgumentException("Value can not be Float.NaN, Float.POSITIVE_INFINITY or Float.NEGATIVE_INFINITY")
                }
                result = Value(value.toDouble())
            } else if (value is Long) {
                result = Value(value)
            } else if (value is IntArray) {
                val list = ArrayList<Value>(value.size)
                for (item in value) {
                    list.add(toMapboxValue(item.toLong()))
                }
                result = Value(list)
            } else if (value is BooleanArray) {
                val list = ArrayList<Value>(value.size)
                for (item in value) {
                    list.add(toMapboxValue(item))
                }
                result = Value(list)
            } else if (value is DoubleArray) {
                val list = ArrayList<Value>(value.size)
                for (item in value) {
                    list.add(toMapboxValue(item))
                }
                result = Value(list)
            } else if (value is FloatArray) {
                val list = ArrayList<Value>(value.size)
                for (item in value) {
                    list.add(toMapboxValue(item.toDouble()))
                }
                result = Value(list)
            } else if (value is LongArray) {
                val list = ArrayList<Value>(value.size)
                for (item in value) {
                    list.add(toMapboxValue(item))
                }
                result = Value(list)
            } else if (value is Array<*>) {
                val list = ArrayList<Value?>(value.size)
                for (innerValue in value) {
                    // Null elements stay null in the list instead of being converted.
                    list.add(if (innerValue != null) toMapboxValue(innerValue) else null)
                }
                result = Value(list)
            } else if (value is List<*>) {
                val list = ArrayList<Value?>(A_2.m(value, 10))
                for (innerValue in value) {
                    list.add(if (innerValue != null) toMapboxValue(innerValue) else null)
                }
                result = Value(list)
            } else if (value is HashMap<*, *>) {
                val map = HashMap<String, Value>()
                val castedValue = value
                val keys = castedValue.keys as Set<String>
                for (key in keys) {
                    map[key] = toMapboxValue(castedValue[key]!!)
                }
                result = Value(map)
            } else if (value is JsonPrimitive) {
                if (value.isBoolean) {
                    return Value(value.asBoolean)
                }
                if (value.isNumber) {
                    // Every JSON number becomes a Double, integers included.
                    return Value(value.asDouble)
                }
                if (!value.isString) {
                    throw IllegalArgumentException("Failed to parse JsonPrimitive: $value")
                }
                return Value(value.asString)
            } else {
                throw UnsupportedOperationException("Wrapping \"${value.javaClass.simpleName}\" is not supported.")
            }
            return result
        }


// SharedHelpers.kt, first commit lines 769-971:
        @JvmStatic
        fun adjustToBoundaries(layout: p5.p_2, boundary: r0.g_2): r0.m_2 {
            val info = layout.z as C9.a_2
            // g() == 1 marks the selection as crossed, and both ends are computed with the same
            // flag.
            val isCrossed = info.g() == 1
            return r0.m_2(
                boundaryAnchor(info, isCrossed, true, boundary),
                boundaryAnchor(info, isCrossed, false, boundary),
                isCrossed,
            )
        }

        /**
         * Picks the anchor for the handle being moved. A different selectable (anchor.c not 1) or
         * a change of line takes the snapped anchor from r0.o_2, and an unchanged offset keeps
         * previous. On the same line the anchor may snap, depending on direction and word
         * boundaries; otherwise the raw offset is used.
         */
        @JvmStatic
        fun updateSelectionAnchor(layout: p5.p_2, info: C9.a_2, previous: r0.l): r0.l {
            var anchor = previous
            val isStartHandle = layout.x
            val rawEnd = info.c
            val rawStart = info.b
            val currentOffset: Int = if (isStartHandle) rawStart else rawEnd
            val mode = Ae.l.NONE
            val currentLine: Ae.j_2 = Ae.k.a(mode, Fc.i_2(info, currentOffset, 2))
            val otherOffset = if (isStartHandle) rawEnd else rawStart
            val snappedAnchor: Ae.j_2 =
                Ae.k.a(mode, r0.o_2(info, currentOffset, otherOffset, layout, currentLine))
            if (1L != anchor.c) {
                anchor = snappedAnchor.value as r0.l
            } else {
                val previousOffset = info.d
                if (currentOffset != previousOffset) {
                    val textLayout = info.e as u_2
                    val previousLine = textLayout.f(previousOffset)
                    if ((currentLine.value as Number).toInt() != previousLine) {
                        anchor = snappedAnchor.value as r0.l
                    } else {
                        val anchorOffset = anchor.b
                        val wordRange = textLayout.n(anchorOffset)
                        if (previousOffset == -1 ||
                            currentOffset != previousOffset &&
                            (if (isStartHandle xor (info.g() == 1)) currentOffset < previousOffset else currentOffset > previousOffset)
                        ) {
                            // wordRange packs its two ends into the upper and lower 32 bits of the
                            // Long. Snapping happens only when the anchor sits on one of those
                            // ends; an anchor inside the word takes the raw offset.
                            if (anchorOffset != (wordRange shr 32).toInt() &&
                                anchorOffset != (0xffffffffL and wordRange).toInt()
                            ) {
                                anchor = info.a(currentOffset)
                            } else {
                                anchor = snappedAnchor.value as r0.l
                            }
                        } else {
                            anchor = info.a(currentOffset)
                        }
                    }
                }
            }
            return anchor
        }

        @JvmStatic
        fun boundaryAnchor(info: C9.a_2, isCrossed: Boolean, isStart: Boolean, boundary: r0.g_2): r0.l {
            val range = boundary.a(info, if (isStart) info.b else info.c)
            // When isCrossed xor isStart holds, the upper 32 bits of range are used, otherwise the
            // lower 32. Example: an uncrossed start handle takes the upper half.
            val offset: Long = if (isCrossed xor isStart) range shr 32 else 0xffffffffL and range
            return info.a(offset.toInt())
        }

        /** Merges nested composite filters that share the parent's operator. */
        @JvmStatic
        fun flattenFilter(filter: s8.j_2): s8.j_2 {
            validateFilter(filter)
            if (filter is s8.i_2) {
                return filter
            }
            val composite = filter as s8.d_2
            val filters = Collections.unmodifiableList(composite.a)
            // A one-child composite is replaced by its flattened child.
            if (filters.size == 1) {
                return flattenFilter(filters[0] as s8.j_2)
            }
            // Children are rebuilt only when at least one direct child is a composite; otherwise
            // the same instance is returned.
            for (child in composite.a) {
                if ((child as s8.j_2) is s8.d_2) {
                    val flattened = ArrayList<s8.j_2>()
                    for (item in filters) {
                        flattened.add(flattenFilter(item as s8.j_2))
                    }
                    val merged = ArrayList<s8.j_2>()
                    val operator = composite.b
                    // Each child is flattened first. A composite child whose operator matches the
                    // parent's (per y.p_2.b) has its members spliced in; other composites stay
                    // nested. Example: AND(a, AND(b, c), OR(d, e)) becomes AND(a, b, c, OR(d, e)).
                    for (item in flattened) {
                        if (item is s8.i_2) {
                            merged.add(item)
                            continue
                        }
                        if (item is s8.d_2) {
                            if (y.p_2.b(item.b, operator)) {
                                merged.addAll(Collections.unmodifiableList(item.a) as Collection<s8.j_2>)
                                continue
                            }
                            merged.add(item)
                        }
                    }
                    // A merge that leaves a single filter returns that filter, not a one-child
                    // composite.
                    if (merged.size == 1) {
                        return merged[0]
                    }
                    return s8.d_2(merged, operator)
                }
            }
            return composite
        }

        /**
         * If compositeFilter satisfies e(), the field filter is appended as one more member and
         * the operator is kept: AND(a, b) with f gives AND(a, b, f). Otherwise f is ANDed into
         * every child and the results are ORed: OR(a, b) with f gives OR(AND(f, a), AND(f, b)).
         */
        @JvmStatic
        fun distributeFieldFilter(fieldFilter: s8.i_2, compositeFilter: s8.d_2): s8.d_2 {
            val isConjunction = compositeFilter.e()
            val filters = compositeFilter.a
            if (isConjunction) {
                val single = Collections.singletonList(fieldFilter)
                val merged = ArrayList<s8.j_2>(filters as Collection<s8.j_2>)
                merged.addAll(single)
                return s8.d_2(merged, compositeFilter.b)
            }
            val distributed = ArrayList<s8.j_2>()
            val iterator = Collections.unmodifiableList(filters).iterator()
            while (iterator.hasNext()) {
                val child = iterator.next() as s8.j_2
                distributed.add(distributeFilters(fieldFilter, child))
            }
            return s8.d_2(distributed, 2)
        }

        /**
         * Combines two filters as their conjunction and always returns the flattened result. Two
         * field filters give AND(first, second). A field filter and a composite go through
         * distributeFieldFilter. Two composites that both satisfy e() are concatenated under
         * left's operator.
         */
        @JvmStatic
        fun distributeFilters(first: s8.j_2, second: s8.j_2): s8.j_2 {
            validateFilter(first)
            validateFilter(second)
            val firstIsField = first is s8.i_2
            val result: s8.d_2
            if (firstIsField && second is s8.i_2) {
                result = s8.d_2(Arrays.asList<s8.j_2>(first as s8.i_2, second), 1)
            } else if (firstIsField && second is s8.d_2) {
                result = distributeFieldFilter(first as s8.i_2, second)
            } else if (first is s8.d_2 && second is s8.i_2) {
                result = distributeFieldFilter(second, first)
            } else {
                var left = first as s8.d_2
                val right = second as s8.d_2
                // Empty composites are rejected before any distribution is tried.
                com.bumptech.glide.c_2.j0(
                    !(Collections.unmodifiableList(left.a).isEmpty() || Collections.unmodifiableList(right.a).isEmpty()),
                    "Found an empty composite filter",
                )
                val isConjunction = left.e()
                val operator = left.b
                if (isConjunction && right.e()) {
                    val rightFilters = Collections.unmodifiableList(right.a)
                    val merged = ArrayList<s8.j_2>(left.a as Collection<s8.j_2>)
                    merged.addAll(rightFilters as Collection<s8.j_2>)
                    result = s8.d_2(merged, operator)
                } else {
                    // The disjunction (operator 2) is left when left's operator is 2, otherwise
                    // right. The other side is rebound to left and ANDed into each disjunct.
                    // Example: OR(a, b) with AND(c, d) gives OR(AND(a, c, d), AND(b, c, d)) after
                    // flattening.
                    val disjunction = if (operator == 2) left else right
                    if (operator == 2) {
                        left = right
                    }
                    val distributed = ArrayList<s8.j_2>()
                    val iterator = Collections.unmodifiableList(disjunction.a).iterator()
                    while (iterator.hasNext()) {
                        val child = iterator.next() as s8.j_2
                        distributed.add(distributeFilters(child, left))
                    }
                    result = s8.d_2(distributed, 2)
                }
            }
            return flattenFilter(result)
        }


// SharedHelpers.kt, first commit lines 978-1078:
        /**
         * Every filter routine here calls this before casting to s8.i_2 or s8.d_2, so those casts
         * rely on only these two kinds getting through.
         */
        @JvmStatic
        fun validateFilter(filter: s8.j_2) {
            com.bumptech.glide.c_2.j0(
                filter is s8.i_2 || filter is s8.d_2,
                "Only field filters and composite filters are accepted.",
            )
        }

        @JvmStatic
        fun anchorAtOffset(anchor: r0.l, info: C9.a_2, offset: Int): r0.l {
            // Keeps the selectable id and recomputes the direction at the new offset.
            val direction: v1.h_2 = (info.e as u_2).a(offset)
            val selectableId = anchor.c
            return r0.l(direction, offset, selectableId)
        }

        /**
         * Rewrites a filter as an OR of ANDs. Children are normalized first. If the flattened
         * result is already in DNF it is returned; otherwise it must be a conjunction with more
         * than one child, and those children are folded pairwise through distributeFilters.
         * Example: AND(a, OR(b, c)) becomes OR(AND(a, b), AND(a, c)).
         */
        @JvmStatic
        fun toDisjunctiveNormalForm(filter: s8.j_2): s8.j_2 {
            validateFilter(filter)
            if (filter is s8.i_2) {
                return filter
            }
            val composite = filter as s8.d_2
            val size = Collections.unmodifiableList(composite.a).size
            var index = 1
            // A one-child composite adds no operator meaning, so it normalizes to its only child.
            if (size == 1) {
                return toDisjunctiveNormalForm(filter.b().get(0) as s8.j_2)
            }
            val normalized = ArrayList<s8.j_2>()
            val iterator = Collections.unmodifiableList(composite.a).iterator()
            while (iterator.hasNext()) {
                val child = iterator.next() as s8.j_2
                normalized.add(toDisjunctiveNormalForm(child))
            }
            val flattened = flattenFilter(s8.d_2(normalized, composite.b))
            if (isDnfForm(flattened)) {
                return flattened
            }
            // Here isDnfForm has failed on a flattened result. The checks below treat a field
            // filter, a disjunction or a single-child composite as impossible at this point.
            com.bumptech.glide.c_2.j0(flattened is s8.d_2, "field filters are already in DNF form.")
            val conjunction = flattened as s8.d_2
            com.bumptech.glide.c_2.j0(
                conjunction.e(),
                "Disjunction of filters all of which are already in DNF form is itself in DNF form.",
            )
            val filters = conjunction.a
            com.bumptech.glide.c_2.j0(
                Collections.unmodifiableList(filters).size > 1,
                "Single-filter composite filters are already in DNF form.",
            )
            // This is a left fold. result holds the DNF of children 0 to index-1, and each step
            // distributes it over the next child.
            var result = Collections.unmodifiableList(filters)[0] as s8.j_2
            while (index < Collections.unmodifiableList(filters).size) {
                result = distributeFilters(result, Collections.unmodifiableList(filters)[index] as s8.j_2)
                index++
            }
            return result
        }

        /** Replaces each [s8.m_2] filter with a disjunction of EQUAL filters, one per value. */
        @JvmStatic
        fun expandInFilters(filter: s8.j_2): s8.j_2 {
            validateFilter(filter)
            val expanded = ArrayList<s8.j_2>()
            if (filter is s8.i_2) {
                var result: s8.j_2 = filter
                if (filter is s8.m_2) {
                    val inFilter: s8.i_2 = filter
                    for (value in inFilter.b.N().g() as List<k0_2>) {
                        val operator = s8.h_2.EQUAL
                        expanded.add(s8.i_2.e(inFilter.c, operator, value))
                    }
                    // An s8.m_2 with no values yields a composite with an empty list.
                    result = s8.d_2(expanded, 2)
                }
                return result
            }
            // Composites are rebuilt with the same operator around their expanded children. Field
            // filters other than s8.m_2 pass through unchanged.
            val composite = filter as s8.d_2
            val iterator = Collections.unmodifiableList(composite.a).iterator()
            while (iterator.hasNext()) {
                val child = iterator.next() as s8.j_2
                expanded.add(expandInFilters(child))
            }
            return s8.d_2(expanded, composite.b)
        }


// SharedHelpers.kt, first commit lines 1088-1208:
        @JvmStatic
        fun encodeNullable(encoder: lf.d_2, serializer: if_.a_2, value: Any?) {
            // When the descriptor's c() holds, the value goes to encoder.t even if it is null.
            // Otherwise null is written through encoder.g().
            if (serializer.descriptor.c()) {
                encoder.t(serializer, value)
                return
            }
            if (value == null) {
                encoder.g()
            } else {
                encoder.t(serializer, value)
            }
        }

        /**
         * Returns the first L0.o_2 state whose ordinal is 0, 1 or 2. Nodes reachable from self.w
         * are searched first, then the subtrees under it in queue order; any other state is
         * skipped. With no match the result is Inactive.
         */
        @JvmStatic
        fun focusStateOf(eventNode: L0.c_2): L0.n_2 {
            val self = eventNode as H0.k
            var node: H0.k? = self.w
            var stack: w0.f_2<H0.k>? = null
            while (true) {
                var count = 0
                if (node == null) {
                    break
                }
                if (node is L0.o_2) {
                    val state: L0.n_2 = node.G0()
                    val ordinal = state.ordinal
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        return state
                    }
                } else if ((node.y and 0x400) != 0 && node is c1.m_2) {
                    var child: H0.k? = node.q0
                    while (child != null) {
                        if ((child.y and 0x400) != 0) {
                            if (++count == 1) {
                                node = child
                            } else {
                                if (stack == null) {
                                    stack = w0.f_2(arrayOfNulls<H0.k>(16))
                                }
                                if (node != null) {
                                    stack.c(node)
                                    node = null
                                }
                                stack.c(child)
                            }
                        }
                        child = child.Y
                    }
                    if (count == 1) continue
                }
                node = c1.f_2.f(stack)
            }
            val root: H0.k = self.w
            // The attachment check runs only after the first search has found nothing.
            if (!root.o0) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val queue = w0.f_2(arrayOfNulls<H0.k>(16))
            val firstChild = root.Y
            if (firstChild == null) {
                c1.f_2.b(queue, root)
            } else {
                queue.c(firstChild)
            }
            while (queue.l()) {
                var branch: H0.k? = queue.n(queue.y - 1) as H0.k
                // A branch whose aggregate bits z lack 0x400 is not searched itself; it is handed
                // to c1.f_2.b with the queue instead.
                if ((branch!!.z and 0x400) == 0) {
                    c1.f_2.b(queue, branch)
                    continue
                }
                while (branch != null) {
                    if ((branch.y and 0x400) != 0) {
                        var branchStack: w0.f_2<H0.k>? = null
                        while (branch != null) {
                            if (branch is L0.o_2) {
                                val state: L0.n_2 = branch.G0()
                                val ordinal = state.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return state
                                }
                            } else if ((branch.y and 0x400) != 0 && branch is c1.m_2) {
                                var child: H0.k? = branch.q0
                                var count = 0
                                while (child != null) {
                                    if ((child.y and 0x400) != 0) {
                                        if (++count == 1) {
                                            branch = child
                                        } else {
                                            if (branchStack == null) {
                                                branchStack = w0.f_2(arrayOfNulls<H0.k>(16))
                                            }
                                            if (branch != null) {
                                                branchStack.c(branch)
                                                branch = null
                                            }
                                            branchStack.c(child)
                                        }
                                    }
                                    child = child.Y
                                }
                                if (count == 1) continue
                            }
                            branch = c1.f_2.f(branchStack)
                        }
                        break
                    }
                    branch = branch.Y
                }
            }
            return L0.n_2.Inactive
        }


// SharedHelpers.kt, first commit lines 1285-1288:

    abstract fun matches(node: b1.h_2): Boolean

    abstract fun extract(node: b1.h_2): Any?
