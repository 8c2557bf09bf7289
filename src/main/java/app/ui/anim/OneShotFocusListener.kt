package app.ui.anim

import android.view.View
import android.view.ViewTreeObserver

// When the window gains focus, posts a runnable for the view if it is focused, then removes itself.
class OneShotFocusListener(val view: View) : ViewTreeObserver.OnWindowFocusChangeListener
{
    override fun onWindowFocusChanged(hasFocus: Boolean)
    {
        if (hasFocus)
        {
            if (view.isFocused)
            {
                view.post(KeyboardShowRunnable(view, 0))
            }
            // Removed on the first focus gain whether or not the view is focused, so it runs at
            // most once.
            view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
        }
    }
}
