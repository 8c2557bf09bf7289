package q4

import androidx.work.Configuration

/**
 * Stands for WorkManager's Configuration under its shortened name, handing on to it. i is the
 * most work with content-URI triggers that may be enqueued at once, WorkManager's default of 8
 * (the served WorkManager has no setting for it).
 */
class c_2(val configuration: Configuration) {
    @JvmField
    val i: Int = 8
}
