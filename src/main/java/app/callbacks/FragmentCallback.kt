package app.callbacks

/**
 * The listener of a fragment's menu list (MenuAdapter's menu mode): it holds the fragment that
 * shows the menu, on which a tapped row (ItemClickListener) acts. [kind] is the caller's tag.
 */
class FragmentCallback(@JvmField val owner: Any, @JvmField val kind: Int = 0)
