package app.map3

/** The pin symbols of a map screen, made on its first use (BaseMapFragment.pinsLazy). */
class SymbolManager(val fragment: BaseMapFragment<*>)

/** The card sources of a map screen, made on its first use (BaseMapFragment.cardsLazy). */
class SourceManager(val fragment: BaseMapFragment<*>)
