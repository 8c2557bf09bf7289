package app.alrevia

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/** The mode whose list has no search: the users of one recent activity. */
typealias ScreenModeMap = NewMembersList

/** The field's text after each change, for as long as it is collected. */
fun EditText.textChanges(): Flow<CharSequence?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

/** Hands each value of the flow to [collector] while [owner]'s lifecycle lasts. */
fun <T> Flow<T>.observe(owner: LifecycleOwner, collector: FlowCollector<T>) {
    owner.lifecycleScope.launch { collect(collector) }
}

/** The modes that list a map's members, whose admins can change there: its followers and those who joined in a time range. */
typealias ScreenModeMembers = FollowersUserList

typealias ScreenModeAdmins = MemberListTimeRange

/** The map the members belong to. */
val FollowersUserList.id: String
    get() = mapId

val MemberListTimeRange.id: String
    get() = mapId
