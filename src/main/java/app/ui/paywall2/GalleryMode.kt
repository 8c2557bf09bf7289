package app.ui.paywall2

import app.sheet2.BaseFragment

/** Base of the awareness levels screen: the app's screen base. */
typealias GalleryMode = BaseFragment
