package app.map2

/** Opens the editing of the map [mapId] (the map menu's manage item; MapEffectHandler). */
data class OpenMapById(val mapId: String)
