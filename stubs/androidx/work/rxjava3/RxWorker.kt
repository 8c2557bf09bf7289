// Stand-in for androidx.work:work-rxjava3 (not served here): a worker whose work is an RxJava 3
// Single, subscribed on the worker's background executor when the work starts.
package androidx.work.rxjava3

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class RxWorker(appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {

    abstract fun createWork(): Single<Result>

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        val subscription = createWork()
            .subscribeOn(Schedulers.from(backgroundExecutor))
            .subscribe({ completer.set(it) }, { completer.setException(it) })
        completer.addCancellationListener({ subscription.dispose() }, Runnable::run)
        "RxWorker"
    }
}
