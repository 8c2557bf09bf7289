// Stand-in for CameraX's camera provider (androidx.camera:camera-lifecycle, not served here): binds
// use cases to a lifecycle owner and unbinds them when it is destroyed. There is no camera device.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {

    private val bound = mutableListOf<UseCase>()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?) {
        val cases = useCases.filterNotNull()
        cases.forEach { it.bound = true }
        bound += cases
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cases.forEach { it.bound = false }
                bound -= cases.toSet()
            }
        })
    }

    fun unbindAll() {
        bound.forEach { it.bound = false }
        bound.clear()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
