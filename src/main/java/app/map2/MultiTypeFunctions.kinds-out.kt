// Out of the build. The kinds of MultiTypeFunctions that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of MultiTypeFunctions.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// MultiTypeFunctions.kt, first commit lines 3-11:
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.TotalCaptureResult
import android.util.Base64
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.firestore.FirestoreRegistrar

// MultiTypeFunctions.kt, first commit lines 20-230:
    override fun a(captureResult: TotalCaptureResult?): Boolean {
        when (type) {
            26 -> {
                return H.G_2.e(captureResult, false)
            }
            else -> {
                return H.G_2.e(captureResult, false)
            }
        }
    }

    @Override
    override fun apply_2(captureResult: Any?): Any? {

        when (type) {
            14 -> return s8.u_2(captureResult as q8.k)

            22 -> {

                // DISTINCT over the join lists each transport context once, and only contexts that
                // have at least one event.
                val query = (captureResult as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                val arrayList = ArrayList<Any?>()
                try {
                    while (query.moveToNext()) {
                        val builder = n6.j_2.a()
                        builder.L(query.getString(1))
                        builder.z = x6.a_2.b(query.getInt(2))
                        val string = query.getString(3)
                        // Extras are Base64 text, and flag 0 is Base64.DEFAULT. A null column
                        // stays null instead of being decoded.
                        val decode: ByteArray? = if (string == null) null else Base64.decode(string, 0)
                        builder.y = decode
                        arrayList.add(builder.s())
                    }
                } finally {
                    query.close()
                }
                return arrayList
            }
            23 -> return (captureResult as Cursor).count > 0
            25 -> return true
            // True only if some element equals true, so an empty list gives false.
            27 -> return (captureResult as List<*>).contains(true)
            else -> {
                val g = y.G_2.g
                return false
            }

        }
    }

    @Override
    override fun b() {
    }

    @Override
    override fun c(n: Any?) {

    }

    @Override
    override fun d(): Array<h3.n_2> {
        when (type) {
            10 -> return arrayOf<h3.n_2>(m3.a_2())
            else -> return arrayOf<h3.n_2>(n3.b_2())
        }

    }

    @Override
    override fun e(source: k1.d_2): q1.B_2 {
        return q1.B_2(source, q1.o_2.a)

    }

    @Override
    override fun g(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return false
    }

    @Override
    override fun h() {
        val x0 = StepListFragment.INITIAL_INDEX

    }

    @Override
    override fun i(target: j4.t_2, value: j4.v_2, flag: Boolean) {
        when (type) {
            1 -> target.b(value)
            2 -> target.e(value)
            3 -> target.f(value)
            4 -> target.a()
            else -> target.d()
        }
    }

    @Override
    override fun j(
        container: y.d0_2
    ): Any? {
        when (type) {
            6 -> return TransportRegistrar.c(container)
            7 -> return TransportRegistrar.b(container)
            8 -> return TransportRegistrar.a(container)
            else -> return FirestoreRegistrar.a(container)
        }

    }

    @Override
    override fun k(exception: Exception?) {

    }


    fun l(pagingState: p5.p_2): r0.m_2? {

        // Types 16 to 18 build a fresh selection and ignore any earlier one.
        when (type) {
            16 -> {
                val info = pagingState.z as C9.a_2
                return r0.m_2(info.a(info.b), info.a(info.c), info.g() == 1)
            }
            17 -> return l7.b_2.b(pagingState, r0.n_2.c)
            18 -> return l7.b_2.b(pagingState, r0.n_2.b)
        }
        // With no earlier selection the result is built from scratch. Otherwise only the moving
        // end is recomputed.
        var result = pagingState.y_3 as r0.m_2?
        if (result == null) {
            result = l7.b_2.b(pagingState, r0.n_2.c)
        } else {
            val info = pagingState.z as C9.a_2
            val movesFirst = pagingState.x
            val oldSecond = result.b
            val oldFirst = result.a
            val moved: r0.l
            val replaced: r0.l
            val first: r0.l
            val second: r0.l
            if (movesFirst) {
                moved = l7.b_2.c(pagingState, info, oldFirst)
                first = moved
                second = oldSecond
                replaced = oldFirst
            } else {
                moved = l7.b_2.c(pagingState, info, oldSecond)
                first = oldFirst
                second = moved
                replaced = oldSecond
            }
            // If the moved end is unchanged, nothing is rebuilt and the earlier selection is
            // returned.
            if (moved != replaced) {
                // && binds tighter than ||, so g() == 1 alone marks the selection crossed, while
                // g() == 3 also needs first.b above second.b.
                val crossed = info.g() == 1 || info.g() == 3 && first.b > second.b
                result = r0.m_2(first, second, crossed)
                val currentInfo = pagingState.z as C9.a_2
                val start = result.a
                val end = result.b
                // Only a collapsed selection, or one spanning the whole text, is snapped to a boundary.
                val collapsed = if (start.c == end.c) {
                    start.b == end.b
                } else {
                    val reversed = result.c
                    (if (reversed) start else end).b == 0 &&
                        (currentInfo.e as k1.u_2).a.a.w.length == (if (reversed) end else start).b
                }
                if (collapsed) {
                    val text = (currentInfo.e as k1.u_2).a.a.w
                    val previous = pagingState.y_3 as r0.m_2?
                    if (previous != null && text.length != 0) {
                        val length = text.length
                        val offset = currentInfo.b
                        if (offset == 0) {
                            val boundary = p0.U_2.o(0, text)
                            result = if (movesFirst) r0.m_2.a(result, l7.b_2.j(result.a, currentInfo, boundary), null, true, 2)
                            else r0.m_2.a(result, null, l7.b_2.j(result.b, currentInfo, boundary), false, 1)
                        } else if (offset == length) {
                            val boundary = p0.U_2.r(length, text)
                            result = if (movesFirst) r0.m_2.a(result, l7.b_2.j(result.a, currentInfo, boundary), null, false, 2)
                            else r0.m_2.a(result, null, l7.b_2.j(result.b, currentInfo, boundary), true, 1)
                        } else {
                            val wasReversed = previous.c
                            // Away from both text ends, the search direction flips when exactly
                            // one of movesFirst and the earlier reversal holds.
                            val boundary = if (movesFirst xor wasReversed) p0.U_2.r(offset, text) else p0.U_2.o(offset, text)
                            result = if (movesFirst) r0.m_2.a(result, l7.b_2.j(result.a, currentInfo, boundary), null, wasReversed, 2)
                            else r0.m_2.a(result, null, l7.b_2.j(result.b, currentInfo, boundary), wasReversed, 1)
                        }
                    }
                }
            }
        }

    return result

    }

    @Override
    override fun then(task: Task<M7.b_2>): Task<Any?> {
        // A successful task yields its result's field a. A failed one becomes a failed task with
        // the same exception.
        return if (task.isSuccessful) Tasks.forResult<Any?>(task.result.a)
        else Tasks.forException(task.exception!!)
