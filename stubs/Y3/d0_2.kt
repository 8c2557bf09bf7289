package Y3

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands for androidx.recyclerview.widget.RecyclerView.OnItemTouchListener under its shortened
 * name: c is onInterceptTouchEvent, a is onTouchEvent, e is onRequestDisallowInterceptTouchEvent.
 */
interface d0_2 : RecyclerView.OnItemTouchListener {
    fun c(rv: RecyclerView, event: MotionEvent): Boolean

    fun a(rv: RecyclerView, event: MotionEvent)

    fun e(disallow: Boolean)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = c(rv, e)

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = a(rv, e)

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = e(disallowIntercept)
}
