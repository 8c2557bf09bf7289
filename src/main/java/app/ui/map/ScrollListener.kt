package app.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.BaseFragment
import app.map2.StepListFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.Month
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.datepicker.MonthsPagerAdapter
import com.google.android.material.datepicker.UtcDates
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.Calendar
import java.util.Date
import java.util.Locale

// mode 0: card list paging, 1: calendar month title, other: step list paging
final class ScrollListener : RecyclerView.OnScrollListener {

    private val mode: Int
    /**
     * The types of primary and secondary depend on mode. A constructor that does not match its
     * mode makes the casts below throw.
     */
    private val primary: Any
    private val secondary: Any
    private val fragment: Fragment

    /**
     * Mode 0 needs a CardListFragment. Any other mode except 1 needs a StepListFragment. Passing
     * mode 1 here breaks the calendar casts.
     */
    constructor(layoutManager: LinearLayoutManager, lastPosition: Ref.BooleanRef, fragment: BaseFragment, mode: Int) : super() {
        this.mode = mode
        primary = layoutManager
        secondary = lastPosition
        this.fragment = fragment
    }

    constructor(calendar: MaterialCalendar<*>, adapter: MonthsPagerAdapter, monthButton: MaterialButton) : super() {
        mode = 1
        fragment = calendar
        primary = adapter
        secondary = monthButton
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            0 -> {
                // With no items, the last visible position is -1, which equals itemCount - 1. An
                // empty list therefore also triggers a load.
                val layoutManager = primary as LinearLayoutManager
                // Load the next page once the last item is visible
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                    val lastPosition = secondary as Ref.BooleanRef
                    // The shared flag blocks repeat loads while the last item stays visible. This
                    // class never clears it, so no further page loads until the owner sets it back
                    // to false.
                    if (!lastPosition.element) {
                        lastPosition.element = true
                        val viewModel = (fragment as CardListFragment).viewModel
                        viewModel.viewModelScope.launch { viewModel.loadNextPage() }
                    }
                }
            }
            // Announces the month only once scrolling settles, not on every frame.
            1 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.announceForAccessibility((secondary as MaterialButton).text)
            }
            else -> {
                val layoutManager = primary as LinearLayoutManager
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                    val lastPosition = secondary as Ref.BooleanRef
                    if (!lastPosition.element) {
                        lastPosition.element = true
                        val viewModel = (fragment as StepListFragment).viewModel
                        viewModel.viewModelScope.launch { viewModel.loadNextPage() }
                    }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            1 -> {
                val calendar = fragment as MaterialCalendar<*>
                // When scrolling back, the first visible month is used. When scrolling forward,
                // the last one is used, so the title follows the incoming month.
                val position = if (dx < 0) {
                    (calendar.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else {
                    (calendar.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }
                val adapter = primary as MonthsPagerAdapter
                val current = UtcDates.getDayCopy(adapter.calendarConstraints.start.firstOfMonth)
                // Position counts months from the constraints' start month. If the start is
                // January, position 14 gives March of the following year.
                current.add(Calendar.MONTH, position)
                calendar.current = Month(current)
                val title = UtcDates.getDayCopy(adapter.calendarConstraints.start.firstOfMonth)
                title.add(Calendar.MONTH, position)
                title.set(Calendar.DAY_OF_MONTH, 1)
                val titleMonth = UtcDates.getDayCopy(title)
                titleMonth.get(Calendar.MONTH)
                titleMonth.get(Calendar.YEAR)
                titleMonth.getMaximum(Calendar.DAY_OF_WEEK)
                titleMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                titleMonth.timeInMillis
                // The skeleton shows the month name and year in the device locale.
                val text = UtcDates.getAndroidFormat("yMMMM", Locale.getDefault()).format(Date(titleMonth.timeInMillis))
                (secondary as MaterialButton).text = text
            }
            else -> return
        }
    }

}
