package logs

import timber.log.Timber

/**
 * Stands for Timber's DebugTree under an obfuscated name; kind is the tag of the merged class it
 * was built as, and changes nothing here.
 */
class LogTree(val kind: Int) : Timber.DebugTree()
