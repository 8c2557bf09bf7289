// Stand-in for CameraX (androidx.camera:camera-core, not served here): a use case that a camera is
// bound to, with the rotation and resolution it was built with.
package androidx.camera.core

import androidx.camera.core.resolutionselector.ResolutionSelector

abstract class UseCase internal constructor(val targetRotation: Int, val resolutionSelector: ResolutionSelector?) {
    internal var bound = false
}
