// Stand-in for CameraX's preview view (androidx.camera:camera-view, not served here): an empty
// frame; with no camera device the stream never starts.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val surfaceProvider: Preview.SurfaceProvider = object : Preview.SurfaceProvider {}

    val previewStreamState: LiveData<StreamState> = MutableLiveData(StreamState.IDLE)

    enum class StreamState { IDLE, STREAMING }
}
