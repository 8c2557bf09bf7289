/*
 * Data class holding a map id and an onBoarding flag that defaults to false.
 */
package app.map

data class AddCategory(val mapId: String, val onBoarding: Boolean = false) : ImageBitmapJob()
