// Stand-in for CameraX's resolution choice (androidx.camera:camera-core, not served here).
package androidx.camera.core.resolutionselector

import android.util.Size

class ResolutionSelector private constructor(val resolutionStrategy: ResolutionStrategy?) {

    /**
     * Sets only the resolution strategy, unlike CameraX's builder, which also takes an
     * aspect-ratio strategy and a resolution filter.
     */
    class Builder {
        private var resolutionStrategy: ResolutionStrategy? = null

        fun setResolutionStrategy(resolutionStrategy: ResolutionStrategy) = apply { this.resolutionStrategy = resolutionStrategy }

        fun build() = ResolutionSelector(resolutionStrategy)
    }
}

class ResolutionStrategy(val boundSize: Size, val fallbackRule: Int) {
    companion object {
        const val FALLBACK_RULE_NONE = 0
    }
}
