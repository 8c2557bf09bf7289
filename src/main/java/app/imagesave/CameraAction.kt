package app.imagesave

/**
 * What the camera screen is told to do: show the captured image or finish with it.
 */
sealed interface CameraAction
