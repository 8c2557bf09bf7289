package feedback

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The feedback view model of this screen, from the screen's own (Hilt) view-model factory. */
fun Fragment.getEntryPoint(): FeedbackViewModel = ViewModelProvider(this)[FeedbackViewModel::class.java]
