package app.balloon

import android.view.View
import app.sheet2.BaseFragment

/** The back icon of a sub-screen: closes [fragment]. */
class BalloonClickListener(private val fragment: BaseFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.closeFragment()
}
