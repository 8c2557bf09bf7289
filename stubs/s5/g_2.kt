// Thin class for the obfuscated Glide name s5.g_2: com.bumptech.glide.request.RequestOptions, b() is centerCrop().
package s5

import com.bumptech.glide.request.RequestOptions

class g_2 : RequestOptions() {
    fun b(): RequestOptions = centerCrop()
}
