package app.mapdescription

import app.sheet2.BaseFragment

/** Base of the map description editor: the app's screen base. */
typealias ImageBitmapJob = BaseFragment
