/*
 * Forwards a call to the owner's item listener for kind 0, otherwise to its extra listener.
 */
package explore

internal class ActionInvoker(val owner: ExploreAdapter, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.itemListener?.onItemClick()
            else -> owner.extraListener?.onExtraClick()
        }
    }
}
