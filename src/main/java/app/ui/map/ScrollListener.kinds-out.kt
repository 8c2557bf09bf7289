// Out of the build. The kinds of ScrollListener that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ScrollListener.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ScrollListener.kt, first commit lines 9-13:
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.Month
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.datepicker.MonthsPagerAdapter
import com.google.android.material.datepicker.UtcDates

// ScrollListener.kt, first commit lines 16-18:
import java.util.Calendar
import java.util.Date
import java.util.Locale

// ScrollListener.kt, first commit lines 43-48:
    constructor(calendar: MaterialCalendar<*>, adapter: MonthsPagerAdapter, monthButton: MaterialButton) : super() {
        mode = 1
        fragment = calendar
        primary = adapter
        secondary = monthButton
    }

// ScrollListener.kt, first commit lines 69-72:
            // Announces the month only once scrolling settles, not on every frame.
            1 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.announceForAccessibility((secondary as MaterialButton).text)
            }

// ScrollListener.kt, first commit lines 89-116:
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
