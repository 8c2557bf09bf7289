package storage

import com.bumptech.glide.load.model.GlideUrl

/** The stored photo at [url], as Glide loads it. */
fun imageReference(url: String): GlideUrl = GlideUrl(url)
