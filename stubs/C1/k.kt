package C1

/** Stands for Guava's ListenableFuture under its shortened name. */
typealias k<T> = com.google.common.util.concurrent.ListenableFuture<T>
