package app.dairyfree

import androidx.fragment.app.Fragment

/** Base of the screens whose whole view is Compose content. */
abstract class BaseComposeFragment : Fragment()
