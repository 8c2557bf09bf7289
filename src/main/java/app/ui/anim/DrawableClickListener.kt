/*
 * Turns touches on a text view's end and start padding zones, where compound drawables sit, into
 * callbacks: the end zone calls listener and may clear the text, and the start zone calls
 * startListener. Both modes run the same hit test, but mode 0 reacts only when v is an EditText
 * and mode 1 when it is any TextView. A touch inside a zone is consumed for every action so the
 * view does not start its own handling, and the callbacks fire only on ACTION_UP.
 */
package app.ui.anim

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

// Handles taps on the start and end drawables of a text view.
class DrawableClickListener private constructor(
    private val listener: DrawableClickCallback,
    private val startListener: DrawableClickCallback,
    private val view: TextView,
    private val mode: Int,
    private val clearOnTap: Boolean
) : View.OnTouchListener
{

    // The EditText variant always clears the text after an end-zone tap.
    constructor(listener: DrawableClickCallback, startListener: DrawableClickCallback, view: EditText) : this(listener, startListener, view, 0, true)

    constructor(listener: DrawableClickCallback, startListener: DrawableClickCallback, view: TextView, clearOnTap: Boolean) : this(
        listener,
        startListener,
        view,
        1,
        clearOnTap
    )

    override fun onTouch(v: View, event: MotionEvent): Boolean
    {
        when (mode)
        {
            0 ->
            {
                if (v is EditText)
                {
                    val touched = v
                    val length = touched.text.length
                    // The end zone counts only when there is text; for a 300-pixel-wide view with
                    // 48 pixels of total end padding, any x from 252 upward hits it.
                    if (length > 0 && event.x >= touched.width - touched.totalPaddingEnd)
                    {
                        if (event.action == MotionEvent.ACTION_UP)
                        {
                            listener.onClick()
                            if (clearOnTap)
                            {
                                // Clears the stored view rather than v.
                                view.setText(null as CharSequence?)
                                return true
                            }
                        }
                        return true
                    }
                    // The start zone has no empty-text check, so it responds even when the field
                    // is empty.
                    if (event.x < touched.totalPaddingStart)
                    {
                        if (event.action == MotionEvent.ACTION_UP)
                        {
                            startListener.onClick()
                        }
                        return true
                    }
                }
                // Touches outside both zones return false so the view still handles cursor
                // placement and focus.
                return false
            }
            else ->
            {
                if (v is TextView)
                {
                    val touched = v
                    val length = touched.text.length
                    if (length > 0 && event.x >= touched.width - touched.totalPaddingEnd)
                    {
                        if (event.action == MotionEvent.ACTION_UP)
                        {
                            listener.onClick()
                            if (clearOnTap)
                            {
                                view.setText(null as CharSequence?)
                                return true
                            }
                        }
                        return true
                    }
                    if (event.x < touched.totalPaddingStart)
                    {
                        if (event.action == MotionEvent.ACTION_UP)
                        {
                            startListener.onClick()
                        }
                        return true
                    }
                }
                return false
            }
        }
    }
}
