package logging

import timber.log.Timber

/**
 * The app's log: a Timber forest of its own. The application plants its trees into [trees] and
 * refreshes [treeArray]; every call is handed to each planted tree.
 */
object AppLog {
    @JvmField
    val trees = ArrayList<Timber.Tree>()

    @JvmField
    @Volatile
    var treeArray: Array<Timber.Tree> = emptyArray()

    @JvmField
    val forest: Timber.Tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            for (tree in treeArray) tree.log(priority, t, message)
        }
    }

    @JvmField
    val logger = this

    @JvmField
    val instance = this

    @JvmStatic
    fun e(t: Throwable) = forest.e(t)

    @JvmStatic
    fun error(t: Throwable) = forest.e(t)

    @JvmStatic
    fun log(message: String) = forest.d(message)

    @JvmStatic
    fun debug(message: String) = forest.d(message)
}
