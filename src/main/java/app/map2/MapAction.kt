/*
 * Sealed parent type for the map screen's navigation actions.
 */
package app.map2

sealed class MapAction
