package com.steps.app.steps.v3

import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di2.AppComponent2
import com.google.common.util.concurrent.Futures
import com.revenuecat.purchases.Purchases
import com.steps.app.steps.v3.data.worker.PostStartWorker
import deeplink.BranchSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.MixpanelTracker
import java.util.UUID
import java.util.concurrent.Executors

/**
 * J01: the process starts. StepApp takes its repositories from the DI graph, gives Branch and
 * RevenueCat the one tracking id (the Mixpanel id while no user is cached), and WorkManager's
 * configuration builds a worker by its class name.
 */
@RunWith(RobolectricTestRunner::class)
class StepAppTest {
    @Test
    fun startConfiguresTheSdksAndTheWorkers() {
        val app = RuntimeEnvironment.getApplication() as StepApp
        val trackingId = (app.mixpanelHelper as MixpanelTracker).getDistinctId2()

        assertSame((app.generatedComponent() as AppComponent2).userRepositoryProvider.get(), app.userRepository)
        assertEquals(trackingId, BranchSdk.getInstance().requestMetadata["\$mixpanel_distinct_id"])
        assertEquals(trackingId, Purchases.sharedInstance.appUserID)

        val factory = app.workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )
        assertTrue(factory.createWorker(app, PostStartWorker::class.java.name, params) is PostStartWorker)
    }
}
