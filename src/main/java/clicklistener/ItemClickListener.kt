package clicklistener

import com.steps.app.steps.v3.ui.model.map.TopRecommenders

/** A tap on a row of the top recommenders list (TopRecommendersAdapter): its recommender, or null for the info row. */
fun interface ItemClickListener {
    fun recommenderClick(recommenders: TopRecommenders?)
}
