package u0

/**
 * Stands for the slot-table statics of Compose's runtime under their shortened name (internal to
 * the runtime): m tells whether the group at an address of the groups of a [z0_2] is a node.
 */
object p_2 {
    @JvmStatic
    fun m(groups: IntArray, address: Int): Boolean = groups[address * z0_2.GROUP_SIZE] != 0
}
