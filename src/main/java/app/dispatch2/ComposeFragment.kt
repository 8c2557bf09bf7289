package app.dispatch2

import androidx.fragment.app.DialogFragment

/** Base of the full-screen Compose screens that close themselves with dismiss(). */
abstract class ComposeFragment : DialogFragment()
