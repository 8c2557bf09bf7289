/*
 * Runnable that refreshes a BaseDotsIndicator, with the step chosen by kind: kind 1 brings the dot
 * list to l0's count, calls d(), colours every dot from z and, when l0 reports a refresh is due,
 * re-registers a DotsPageObserver. Every other kind only calls c().
 */
package ui.dots

import ui.dots.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import indicator.DotsPageObserver
import util.ViewFinder

class DotsUpdateTask(
    private val owner  : BaseDotsIndicator,
    private val kind: Int,
):Runnable
{
    override fun run()
    {
        when(kind)
        {
            0-> owner.c()
            1->  {
               val dots =  owner.w
                if (dots.size < owner.l0!!.count){
                    // add the missing dots
                    owner.a(owner.l0!!.count - dots.size)
                }
                else if (dots.size > owner.l0!!.count) {
                    // With 5 dots and a count of 3, n is 2, so the last two layout children and
                    // the last two list entries are removed together from the end.
                    val n: Int = dots.size - owner.l0!!.count
                    for (i in 0 until n) {
                        (owner as DotsIndicator).linearLayout.removeViewAt(
                            (owner as DotsIndicator).linearLayout.childCount - 1
                        )
                        (owner as DotsIndicator).w.removeAt((owner as DotsIndicator).w.size - 1)
                    }
                }

                owner.d()
                for (dot in  dots)
                    ViewFinder.setDotColor(dot, owner.z.toInt())

                if (owner.l0!!.shouldRefresh()) {
                    owner.l0!!.clearObservers()
                    val dotsPageObserver =
                        DotsPageObserver((owner as DotsIndicator))
                    owner.l0!!.addObserver(dotsPageObserver)
                    // The new observer is fed the current position at offset 0, so the dots
                    // reflect it at once instead of on the next scroll.
                    dotsPageObserver.onPageScrolled(owner.l0!!.currentPosition(), 0f)
                }

            }
            2-> owner.c()
            else->owner.c()
        }
    }
}
