package u0

/**
 * Stands for Compose's SlotWriter (internal to the runtime) under its shortened name, with the
 * members the code calls to walk up the group tree: b holds each group's node flag, parent and
 * end (GROUP_SIZE ints a group, address = index), t is the parent of the current group, s the
 * parent's end; o gives a group's address, F skips to the parent's end and i ends the parent.
 */
class z0_2(@JvmField val b: IntArray) {
    @JvmField
    var t: Int = -1

    @JvmField
    var s: Int = b.size / GROUP_SIZE

    @JvmField
    var currentGroup: Int = 0

    fun o(index: Int): Int = index

    fun F() {
        currentGroup = s
    }

    fun i() {
        currentGroup = s
        t = if (t < 0) -1 else b[t * GROUP_SIZE + 1]
        s = if (t < 0) b.size / GROUP_SIZE else b[t * GROUP_SIZE + 2]
    }

    companion object {
        const val GROUP_SIZE = 3
    }
}
