// PhotoView's listener interfaces (see stubs/com/github/chrisbanes/photoview) under the names
// that the gallery's preview listener gives them.
package app.ui.callbacks

typealias ScaleChangeCallback = com.github.chrisbanes.photoview.OnScaleChangedListener

typealias ViewDragCallback = com.github.chrisbanes.photoview.OnViewDragListener

typealias MatrixChangeCallback = com.github.chrisbanes.photoview.OnMatrixChangedListener
