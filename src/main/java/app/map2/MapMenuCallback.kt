package app.map2

/** What the map menu's tapped item acts on (MapSheetResultListener kind 4): the map screen that listens. */
class MapMenuCallback(val fragment: MapFragment)

/** Holds the map menu's callback for the screen's result listener. */
class MenuActionHandler(val callback: Any)
