// Out of the build. The kinds of AppHelpers that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of AppHelpers.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// AppHelpers.kt, first commit lines 24-26:
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

// AppHelpers.kt, first commit lines 35-37:
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.platform.InspectorInfo

// AppHelpers.kt, first commit lines 89-97:
        // @Volatile makes a write from one thread visible to readers on other threads.
        @JvmField
        @Volatile
        var firstSlot: Slot? = null

        @JvmField
        @Volatile
        var secondSlot: Slot? = null


// AppHelpers.kt, first commit lines 236-241:
        @JvmStatic
        fun verifyOrThrow(ref: Any?, template: String, condition: Boolean) {
            // The message is formatted only when the condition fails.
            if (!condition) throw VerifyException(com.bumptech.glide.d_2.c0(template, ref))
        }


// AppHelpers.kt, first commit lines 279-298:
        /**
         * Provides a saveable state holder bound to the current registry and passes it to [content].
         */
        @Composable
        @JvmStatic
        fun provideLocalsContent(content: @Composable (k0.P_2) -> Unit) {
            val currentRegistry = LocalSaveableStateRegistry.current
            // The saved holder is keyed on the enclosing registry, so a new parent registry
            // restores a fresh holder.
            val holder = rememberSaveable(
                currentRegistry,
                saver = Saver(save = k0.O_2.w, restore = k0.N_2(currentRegistry, 1)),
                init = app.ui2.U_2(currentRegistry, 14),
            )
            // Content sees the holder as its registry, not the parent one.
            CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
                content(holder)
            }
        }


// AppHelpers.kt, first commit lines 350-432:
        /**
         * Counts consecutive clicks, starts a selection with the matching adjustment
         * and follows the drag until it ends.
         */
        @JvmStatic
        suspend fun AwaitPointerEventScope.processFrameChanges(
            observer: f3.h_2,
            clicksCounter: F0.z_2,
            down: PointerEvent,
        ) {
            val previous = clicksCounter.z as PointerInputChange?
            val current = down.changes[0]
            // A press counts as a repeat click only if it comes within the timeout read from
            // clicksCounter.y and lands less than 100 px from the previous press. Otherwise the
            // count restarts at 1.
            if (previous != null &&
                current.uptimeMillis - previous.uptimeMillis < (clicksCounter.y as d1.N0_2).a() &&
                (current.position - previous.position).getDistance() < 100.0
            ) {
                clicksCounter.x++
            } else {
                clicksCounter.x = 1
            }
            clicksCounter.z = current

            val firstChange = down.changes[0]
            // One click, two clicks and three or more clicks each choose their own adjustment. The
            // count keeps growing past 3 but still maps to the last one.
            val adjustment = when (clicksCounter.x) {
                1 -> r0.n_2.d
                2 -> r0.n_2.e
                else -> r0.n_2.f
            }
            // If the observer refuses to start, the function returns before the drag, and
            // observer.x() is never called.
            if (!observer.y(firstChange.position, adjustment)) return

            val completed = drag(firstChange.id, p0.I_2(6, observer, adjustment))

            // A drag that ended with the pointer going up consumes the up events
            if (completed) {
                currentEvent.changes.forEach {
                    if (it.changedToUp()) it.consume()
                }
            }
            // This runs whether the drag finished with the pointer going up or was cancelled.
            observer.x()
        }

        /**
         * Starts a drag after a long press that stayed within touch slop;
         * the observer is cancelled when the gesture is cancelled or the drag is interrupted.
         */
        @JvmStatic
        suspend fun AwaitPointerEventScope.runFrameLoop(
            observer: p0.g0_2,
            down: PointerEvent,
        ) {
            try {
                val firstDown = down.changes.first()
                // A null result means the pointer went up or was cancelled before the long-press
                // timeout, so no drag starts.
                val longPress = awaitLongPressOrCancellation(firstDown.id) ?: return
                // A press that drifted touch slop or more from where it went down is treated as a
                // scroll, not a long press.
                if ((firstDown.position - longPress.position).getDistance() >= viewConfiguration.touchSlop) return

                observer.a(longPress.position)
                val completed = drag(longPress.id, p0.b0_2(observer, 1))
                if (completed) {
                    currentEvent.changes.forEach {
                        if (it.changedToUp()) it.consume()
                    }
                    observer.onStop()
                } else {
                    observer.b()
                }
            } catch (e: CancellationException) {
                observer.b()
                throw e
            }
        }


// AppHelpers.kt, first commit lines 578-596:
        /** Returns [modifier] unchanged unless it holds composed elements, which are then folded in. */
        @Composable
        @JvmStatic
        fun orDefaultModifier(modifier: Modifier): Modifier {
            // A chain without composed elements is returned as the same instance.
            if (modifier.all { it !is H0.g_2 }) return modifier
            return modifier.foldIn(Modifier) { acc, it -> acc.then(it) } as Modifier
        }

        @JvmStatic
        fun createStateHolder(element: Pair<ModifierLocal<*>, Any?>): b1.i_2 {
            // Create the state and set the initial value.
            val key = element.first as ModifierLocal<*>
            val state = b1.i_2(key)
            check(element.first === key)
            state.g.value = element.second
            return state
        }


// AppHelpers.kt, first commit lines 611-628:
        @JvmStatic
        fun focusRequesterOf(node: L0.o_2): p5.p_2 {
            val owner = (c1.f_2.A(node) as d1.t_2).focusOwner
            return (owner as L0.f_2).c
        }

        /** Appends a composed element built from [inspectorInfo] and [factory] to [modifier]. */
        @JvmStatic
        fun applyPointerInput(
            modifier: Modifier,
            inspectorInfo: InspectorInfo.() -> Unit,
            factory: @Composable Modifier.() -> Modifier
        ): Modifier {
            // The element goes after the existing modifiers, so it sits innermost in the chain.
            val element: Modifier.Element = H0.g_2(inspectorInfo, factory)
            return modifier.then(element)
        }


// AppHelpers.kt, first commit lines 641-659:
        suspend fun MapPinCardRepositoryContract.executeQuery(
            al_keyword_group: List<Any?>,
            orderBy: String? = null,
            client_id_destination: String,
            date_departure: String? = null,
            date_arrival: String? = null,
            limit: String,
        ): Any? {
            // Any implementation other than MapPinCardRepository throws ClassCastException.
            // client_id_destination is passed on as c_destination.
            return (this as MapPinCardRepository).executeQuery(
                al_keyword_group = al_keyword_group,
                orderBy = orderBy,
                c_destination = client_id_destination,
                date_departure = date_departure,
                date_arrival = date_arrival,
                limit = limit,
            )
        }
