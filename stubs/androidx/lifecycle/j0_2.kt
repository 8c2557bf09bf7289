package androidx.lifecycle

import kotlinx.coroutines.flow.Flow

/**
 * Stands for lifecycle-livedata's FlowLiveDataConversions under its shortened name: a is
 * Flow.asLiveData.
 */
object j0_2 {
    @JvmStatic
    fun <T> a(flow: Flow<T>): LiveData<T> = flow.asLiveData()
}
