/*
 * Makes a new DownloadPinAttachmentsWorker on each call from WorkManager's context and parameters
 * alone; unlike the other worker factories here, it holds no fields and fetches no injected
 * dependencies.
 */
package app.di2;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.steps.app.steps.v3.data.worker.DownloadPinAttachmentsWorker;

import androidx.work.ListenableWorker;

import app.workerfactory.WorkerBinding;

public final class PinAttachmentWorkerFactory implements WorkerBinding {

    @Override
    public final ListenableWorker createWorker(Context appContext, WorkerParameters params) {
        return new DownloadPinAttachmentsWorker(appContext, params);
    }
}
