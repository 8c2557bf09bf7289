package q4

/** Stands for WorkManager's OneTimeWorkRequest under its shortened name. */
typealias x_2 = androidx.work.OneTimeWorkRequest
