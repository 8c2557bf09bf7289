// Out of the build. The kinds of TaskRunnable that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of TaskRunnable.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// TaskRunnable.kt, first commit lines 3-5:
import F.B_2
import F0.z_2
import android.hardware.camera2.CameraCaptureSession

// TaskRunnable.kt, first commit lines 7-13:
import android.os.Trace
import com.steps.app.steps.v3.ui.scenes.map.header.MapHeaderView
import holder.E_2
import t0.r_2
import y.U_2
import app.paywall.wiring.m_2
import java.util.concurrent.ScheduledFuture

// TaskRunnable.kt, first commit lines 26-194:
            0 -> {
                MapHeaderView.scrollTagsToStart(payload as MapHeaderView)
            }
            1 -> {
                r_2.a(payload as r_2)
            }
            2 -> {
                val launchFetchSchedule = payload as t6.i_2
                (launchFetchSchedule.d as u6.j_2)
                    .i(h6.a_2(launchFetchSchedule, 15))
            }
            3 -> {
                val progress = payload as E_2
                val backfiller = progress.y as u8.c_2
                // After each backfill pass the task reschedules itself with the same payload, so
                // backfill keeps repeating.
                val documentsWritten = backfiller.b.l("Backfill Indexes", h6.a_2(backfiller, 17))
                com.bumptech.glide.d_2.P(
                    1,
                    "IndexBackfiller",
                    "Documents written: %s",
                    documentsWritten
                )
                (progress.x as z8.f_2)
                    .b(
                        z8.e_2.INDEX_BACKFILL,
                        u8.c_2.g,
                        TaskRunnable(progress, 3)
                    )
            }
            4 -> {
                val cacheCleanup = payload as V4.b_2
                val remoteDocumentCache = cacheCleanup.x as u8.f_2
                val garbageCollector = cacheCleanup.X as u8.l
                // The y flag is set only after collection returns, and the task then reschedules
                // itself with id 4.
                remoteDocumentCache.a.l("Collect garbage", dd.k(10, remoteDocumentCache, garbageCollector))
                cacheCleanup.y = true
                (cacheCleanup.z as z8.f_2)
                    .b(
                        z8.e_2.GARBAGE_COLLECTION,
                        u8.l.d,
                        TaskRunnable(cacheCleanup, 4)
                    )
            }
            5 -> {
                val migrationHolder = payload as q1.y_2
                val persistence = migrationHolder.x as u8.w_2
                // A one-element array lets the row callback set the flag from inside the query.
                val buildOverlaysPending = arrayOf(false)
                persistence.k("SELECT migration_name FROM data_migrations")
                    .h(u8.p_2(buildOverlaysPending, 1))
                // Rebuilds the overlays of every user once, then clears the migration marker
                if (buildOverlaysPending[0]) {
                    val uids = HashSet<String>()
                    val cursor = persistence.k("SELECT DISTINCT uid FROM mutation_queues").n()
                    cursor.use {
                        while (it.moveToNext()) {
                            uids.add(it.getString(0))
                        }
                    }
                    for (uid in uids) {
                        val user = r8.d_2(uid)
                        val mutationQueue = persistence.e(user, persistence.d(user))
                        // A set keeps a key that appears in several batches from being added
                        // twice.
                        val documentKeys = HashSet<Any?>()
                        for (batch in mutationQueue.z() as Iterable<w8.i_2>) {
                            documentKeys.addAll(batch.a())
                        }
                        val overlayCache = persistence.c(user)
                        val indexManager = persistence.d(user)
                        val remoteDocuments = persistence.d
                        u8.d_2(remoteDocuments, mutationQueue, overlayCache, indexManager)
                            .g(remoteDocuments.l(documentKeys))
                    }
                    // The marker is deleted only after every user is rebuilt, so an exception
                    // partway leaves it in place and the rebuild runs again.
                    persistence.b("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }
            6 -> {
                val fontRequestEmojiCompatConfig = payload as w2.n_2
                // If h is already null there is nobody to notify, so nothing is fetched.
                synchronized(fontRequestEmojiCompatConfig.d) {
                    if (fontRequestEmojiCompatConfig.h == null) {
                        return
                    }
                }
                try {
                    val result = fontRequestEmojiCompatConfig.d() // .fetch
                    val status = result.e
                    if (status == 2) {
                        synchronized(fontRequestEmojiCompatConfig.d) {}
                    }
                    // Any non-zero status is thrown and goes to the catch below, which reports it
                    // through R.
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($status)")
                    }
                    // Both trace sections are closed in finally blocks, so they stay balanced when
                    // loading fails.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val metadataRepo = try {
                        val typeface = R1.j_2.a.q(
                            fontRequestEmojiCompatConfig.a,
                            arrayOf(result),
                            0
                        )
                        val byteBuffer = J.f_2.y(fontRequestEmojiCompatConfig.a, result.a)
                        if (byteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            com.google.firebase.messaging.r_2(typeface, F5.l.t(byteBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // h is read again under the lock because it may have become null during the
                    // fetch.
                    synchronized(fontRequestEmojiCompatConfig.d) {
                        fontRequestEmojiCompatConfig.h?.S(metadataRepo)
                    }
                    // b() runs on both the success and the failure path.
                    fontRequestEmojiCompatConfig.b()
                } catch(error: Throwable) {
                    synchronized(fontRequestEmojiCompatConfig.d) {
                        fontRequestEmojiCompatConfig.h?.R(error)
                    }
                    fontRequestEmojiCompatConfig.b()
                }
            }
            7 -> {
                val pendingOpenCameraSession = payload as y.r_2
                // Both flags are cleared before the state is examined.
                pendingOpenCameraSession.w0 = false
                pendingOpenCameraSession.v0 = false
                pendingOpenCameraSession.s(
                    "OpenCameraConfigAndClose is done, state: ".plus(y.p_2.o(pendingOpenCameraSession.J0)),
                    null
                )
                when (y.p_2.n(pendingOpenCameraSession.J0)) {
                    1 -> {
                        a2.e_2.g(null, pendingOpenCameraSession.o0.isEmpty())
                        pendingOpenCameraSession.t()
                    }
                    4 -> {
                        a2.e_2.g(null, pendingOpenCameraSession.o0.isEmpty())
                        pendingOpenCameraSession.t()
                    }
                    6 -> {
                        val errorCode = pendingOpenCameraSession.m0
                        // A non-zero error code goes to j0.b(); otherwise I(false) is called.
                        if (errorCode != 0) {
                            pendingOpenCameraSession.s("OpenCameraConfigAndClose in error: ".plus(y.r_2.u(errorCode)), null)
                            pendingOpenCameraSession.j0.b()
                        } else {
                            pendingOpenCameraSession.I(false)
                        }
                    }
                    else -> {
                        pendingOpenCameraSession.s("OpenCameraConfigAndClose finished while in state: ".plus(y.p_2.o(pendingOpenCameraSession.J0)), null)
                    }
                }
            }

// TaskRunnable.kt, first commit lines 198-296:
            9 -> {
                val task = payload as G6.b_2
                // Nothing happens once x is set.
                if (!task.x) {
                    val stateCallback = task.z as y.q_2
                    a2.e_2.g(null, stateCallback.f.J0 == 7 || stateCallback.f.J0 == 6)
                    // c() decides whether H(true) or I(true) is called.
                    if (stateCallback.c()) stateCallback.f.H(true)
                    else stateCallback.f.I(true)
                }
            }
            10 -> {
                (payload as y.C_2).c()
            }
            11 -> {
                (payload as B_2).clear()
            }
            12 -> {
                (payload as U_2).apply {
                    // The finally clears b even when g throws, so the same items are never handed
                    // to g twice.
                    synchronized(a) {
                        if (b.isNotEmpty()) {
                            try {
                                g(b)
                            } finally {
                                b.clear()
                            }
                        }
                    }
                }
            }
            13 -> {
                (payload as LinkedHashSet<y.k0_2>).forEach { it.c(it) }
            }
            14 -> {
                (payload as y.k0_2).apply {
                    g(this)
                }
            }
            15 -> {
                (payload as y.l0_2).apply {
                    r("Session call super.close()")
                    a2.e_2.f(
                        f,
                        "Need to call openCaptureSession before using this API."
                    )
                    val repository = b
                    // The session is recorded in d under the repository lock before it is closed.
                    synchronized(repository.b) {
                        (repository.d as LinkedHashSet<Any?>).add(this)
                    }
                    ((f.x as E_2).x as CameraCaptureSession).close()
                    // g(this) runs later on executor c through task 14, not on this thread.
                    c.execute(TaskRunnable(this, 14))
                }
            }
            16 -> {
                (payload as y5.d_2).apply {
                    a()
                }
            }
            17 -> {
                val connection = payload as z_2
                val stream = connection.z as y8.b_2
                val simpleName = stream.javaClass.simpleName
                com.bumptech.glide.d_2.O(simpleName, "(%x) Stream is open", System.identityHashCode(stream))
                stream.i = y8.r_2.Open
                stream.m.a()
                // a is created only when it is null, so opening again does not schedule a second
                // one.
                if (stream.a == null) {
                    stream.a = stream.f.b(stream.h, y8.b_2.q, y8.a_2(stream, 0))
                }
            }
            18 -> {
                val timeoutMs = payload as m_2
                // c is cleared before the state check, whether or not the check passes.
                timeoutMs.c = null
                com.bumptech.glide.c_2.j0(
                    timeoutMs.a == 1,
                    "Timer should be canceled if we transitioned to a different state."
                )
                timeoutMs.a("Backend didn't respond within 10 seconds\n")
                timeoutMs.b(3)
            }
            19 -> {
                val worker = payload as z5.m_2
                // The call is skipped when U5.a_2.b reports the class, and errors go to U5.a_2.a
                // instead of being thrown.
                if (!U5.a_2.b(z5.h_2::class.java)) {
                    try {
                        z5.h_2.d(worker)
                    } catch (error: Throwable) {
                        U5.a_2.a(error, z5.h_2::class.java)
                    }
                }
            }
            20 -> {

// TaskRunnable.kt, first commit lines 313-322:
            else -> {
                (payload as qe.w_2).apply {
                    (c as z8.f_2).e()
                    // b runs only when a is present, and only after z().
                    if (a as ScheduledFuture<*>? != null) {
                        z()
                        (b as Runnable).run()
                    }
                }
            }
