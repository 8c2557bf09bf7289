package app.map2

import app.sheet2.BaseFragment

/**
 * One community map's screen, which FragmentTransactions puts in the map container. Its Hilt base,
 * HiltBaseFragment over app.map3.BaseMapFragment, and the members its callers in this package use
 * wait on BaseMapFragment's own missing classes.
 */
class MapFragment : BaseFragment()
