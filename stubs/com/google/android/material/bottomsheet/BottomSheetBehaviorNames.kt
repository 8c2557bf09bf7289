// Thin names for Material's BottomSheetBehavior members that the app calls by their shortened names.
package com.google.android.material.bottomsheet

/** K is setHideable: the explore slider turns hiding off again once it settles (SheetStateListener). */
fun BottomSheetBehavior<*>.K(hideable: Boolean) {
    isHideable = hideable
}
