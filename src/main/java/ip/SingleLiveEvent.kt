package ip

import app.swipe.ObservableLiveData

/** The live data that delivers each value once, to one observer: ObservableLiveData's type 0, under the name its other callers give it. */
typealias SingleLiveEvent<T> = ObservableLiveData<T>
