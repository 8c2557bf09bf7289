/*
 * Posts an updated saved-places counter and shows the tooltip only when the sheet is collapsed or
 * hidden; a null sheet value counts as HIDE, and PREVIOUS reuses the last remembered state, so a
 * remembered COLLAPSE shows it.
 */
package app.explore.model

internal suspend fun MapViewModel.resolveMapState() {
    val sheetVal = sheetLiveData.value ?: SheetState.HIDE
    val currentSheetState =
        if (sheetVal == SheetState.PREVIOUS) {
            sheetVisibility ?: SheetState.HIDE
        } else {
            sheetVal
        }
    val show = currentSheetState == SheetState.COLLAPSE || currentSheetState == SheetState.HIDE
    // PREVIOUS is never stored, so the remembered state is always the last concrete one.
    if (sheetVal != SheetState.PREVIOUS) {
        sheetVisibility = sheetVal
    }
    eventChannel.postValue(
        UpdateSavedPlacesCounter(
            preferencesHelper.getViewedSliderCount() ?: 0,
            if (show) preferencesHelper.shouldShowTooltip() else false,
        ),
    )
}
