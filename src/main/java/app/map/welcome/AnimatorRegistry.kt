package app.map.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.notifications.PreferencesLock

/**
 * Screen base that builds its binding with [createBinding]; [binding] is null outside the view's life.
 * It stands on the Compose screens' Hilt base, which injects the screen and gives Hilt's view-model factory.
 */
abstract class AnimatorRegistry<VB : ViewBinding> : PreferencesLock() {

    var binding: VB? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /** Runs [block] only while the binding exists. */
    fun runWithBinding(block: () -> Unit) {
        if (binding != null) block()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
