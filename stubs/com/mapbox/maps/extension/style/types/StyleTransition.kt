package com.mapbox.maps.extension.style.types

/** Stand-in for the Mapbox SDK's StyleTransition (not served): a property transition's duration and delay in ms. */
class StyleTransition private constructor(val duration: Long?, val delay: Long?) {
    class Builder {
        private var duration: Long? = null
        private var delay: Long? = null

        fun duration(duration: Long) = apply { this.duration = duration }

        fun delay(delay: Long) = apply { this.delay = delay }

        fun build() = StyleTransition(duration, delay)
    }
}
