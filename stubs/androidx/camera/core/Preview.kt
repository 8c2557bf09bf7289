// Stand-in for CameraX's preview (androidx.camera:camera-core, not served here). There is no camera
// sensor on this host, so no frame reaches the surface provider.
package androidx.camera.core

import androidx.camera.core.resolutionselector.ResolutionSelector

class Preview private constructor(targetRotation: Int, resolutionSelector: ResolutionSelector?) :
    UseCase(targetRotation, resolutionSelector) {

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    interface SurfaceProvider

    class Builder {
        private var targetRotation = 0
        private var resolutionSelector: ResolutionSelector? = null

        fun setResolutionSelector(resolutionSelector: ResolutionSelector) = apply { this.resolutionSelector = resolutionSelector }

        fun setTargetRotation(rotation: Int) = apply { targetRotation = rotation }

        fun build() = Preview(targetRotation, resolutionSelector)
    }
}
