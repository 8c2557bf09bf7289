/*
 * Dispatches a click on a UserLikedView to one of its two listeners by kind: 0, 1 and 2 all call
 * onFollowersClick, while 3 and any other value call onRecommendClick. Each listener is read at
 * invoke time, a null listener makes the call a no-op, and the result is always Unit.
 */
package app.mapupdate

import com.steps.app.steps.v3.ui.views.UserLikedView

class UserLikedLambda (val view: UserLikedView, val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                if (view.listenerFollowersClick != null)
                    view.listenerFollowersClick!!.onFollowersClick()
            }
            1 -> {
                if (view.listenerFollowersClick != null)
                    view.listenerFollowersClick!!.onFollowersClick()
            }
            2 -> {
                if (view.listenerFollowersClick != null)
                    view.listenerFollowersClick!!.onFollowersClick()
            }
            3 -> {
                if (view.listenerRecommend != null)
                    view.listenerRecommend!!.onRecommendClick()
            }
            else -> {
                if (view.listenerRecommend != null)
                    view.listenerRecommend!!.onRecommendClick()
            }
        }
        return Unit
    }
}
