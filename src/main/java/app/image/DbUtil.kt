package app.image

import android.util.Log
import com.bumptech.glide.RequestBuilder
import java.io.File

/**
 * Glide helpers for the app's images.
 */
object DbUtil {
    /** Downloads [url] into Glide's disk cache through [builder]; [tag] names the preload in the log. */
    @JvmStatic
    fun preload(builder: RequestBuilder<File>, url: String, tag: String) {
        Log.d(tag, url)
        builder.load(url).submit()
    }
}
