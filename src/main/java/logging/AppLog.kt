package logging

import timber.log.Timber

/**
 * The app's log: a Timber forest of its own. The application plants its trees into [trees] and
 * refreshes [treeArray]; each call is handed to every planted tree.
 */
object AppLog {
    @JvmField
    val trees = ArrayList<Timber.Tree>()

    @JvmField
    @Volatile
    var treeArray: Array<Timber.Tree> = emptyArray()

    /** The forest as a tree, which is never planted into itself. */
    @JvmField
    val forest: Timber.Tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            for (tree in treeArray) tree.log(priority, message)
        }
    }

    @JvmField
    val logger = this

    @JvmField
    val instance = this

    @JvmStatic
    fun e(t: Throwable) {
        for (tree in treeArray) tree.e(t)
    }

    @JvmStatic
    fun error(t: Throwable) = e(t)

    @JvmStatic
    fun log(message: String) {
        for (tree in treeArray) tree.d(message)
    }

    @JvmStatic
    fun debug(message: String) = log(message)
}
