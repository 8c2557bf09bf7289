package r4

/** Stands for WorkManager's WorkContinuationImpl under its shortened name. */
typealias l = androidx.work.impl.WorkContinuationImpl
