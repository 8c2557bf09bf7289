package app.map.screen

import app.sheet2.BaseFragment

/** Base of the home menu: the app's screen base. */
typealias HomeMenuBaseFragment = BaseFragment
