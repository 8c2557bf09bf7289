package app.place

import androidx.lifecycle.MutableLiveData

/** LiveData's setValue under the shortened name the place profile's handlers call. */
internal fun <T> MutableLiveData<T>.k(value: T) {
    this.value = value
}
