package p4

import androidx.viewpager2.widget.ViewPager2

/**
 * Stands for androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback under its shortened name:
 * a is onPageScrollStateChanged, b is onPageScrolled, c is onPageSelected.
 */
abstract class g_2 : ViewPager2.OnPageChangeCallback() {
    open fun a(state: Int) {}

    open fun b(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    open fun c(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) = a(state)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        b(position, positionOffset, positionOffsetPixels)

    override fun onPageSelected(position: Int) = c(position)
}
