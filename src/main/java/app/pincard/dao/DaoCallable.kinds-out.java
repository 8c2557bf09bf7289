// Out of the build. The kinds of DaoCallable that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of DaoCallable.java and kept
// here as they stood in the first commit (README, "Sources kept out").

// DaoCallable.java, first commit lines 10-29:
import delegate.DelegateProvider;

import filters.ReportFileFilter;

import jsonutil.JsonUtils;

import queries.RoomSqlQuery;

import reports.ReportFiles;
import reports.ReportStore;

import roomdb.BaseDatabase;

import sqlite.SqlStatement;

import sqlquery.SqlQuery;

import submission.ReportSubmission;

import textutil.HashUtils;

// DaoCallable.java, first commit lines 35-39:
import androidx.core.os.OperationCanceledException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

// DaoCallable.java, first commit lines 59-62:
     * Selects the branch in call(): 0 to 9 are Room writes or reads, 10 to 12 are crash-report
     * work, and any other value, including the 13 set by the loader constructor, runs the loader
     * task. The owner and input must have the types that branch casts to, or call() throws
     * ClassCastException.

// DaoCallable.java, first commit lines 74-81:
    public DaoCallable(androidx.loader.content.a_2 loader) {
        // The loader constructor sets kind 13. No case label matches 13, so call() takes the
        // default branch, which casts owner back to the loader type.
        this.kind = 13;
        this.owner = loader;
    }


// DaoCallable.java, first commit lines 215-293:
            case 10:
                /**
                 * Kind 10: the Boolean input chooses between deleting cached crash reports (false)
                 * and sending them (true). A null input throws on unboxing.
                 */
                Boolean bool = (Boolean) this.input;
                boolean booleanValue = bool.booleanValue();
                ReportSubmission submission = (ReportSubmission) this.owner;
                if (!booleanValue) {
                    // Level 2 is Log.VERBOSE, so this message is written only when the tag is
                    // loggable at verbose.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    CrashController controller = (CrashController) submission.controller;
                    ReportFileFilter filter = CrashController.reportFilter;
                    // Marker files that pass the controller's filter are deleted first. After
                    // that, every file in the three report directories is deleted.
                    for (File file : (List<File>) ReportFiles.asList(((File) controller.markerFiles.directory).listFiles(filter))) {
                        file.delete();
                    }
                    CrashController controller2 = (CrashController) submission.controller;
                    ReportStore store = (ReportStore) controller2.reportManager.store;
                    ReportStore.deleteAll(ReportFiles.asList(((File) store.files.firstReportsDir).listFiles()));
                    ReportStore.deleteAll(ReportFiles.asList(((File) store.files.secondReportsDir).listFiles()));
                    ReportStore.deleteAll(ReportFiles.asList(((File) store.files.thirdReportsDir).listFiles()));
                    // Completing the unsent-reports action with null releases whatever waits on
                    // it. The delete path then returns a task that has already finished.
                    controller2.unsentReportsAction.trySetResult(null);
                    return Tasks.forResult(null);
                }
                /**
                 * Level 3 is Log.DEBUG.
                 */
                boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
                boolean send = bool.booleanValue();
                if (isLoggable) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                }
                DataCollectionGate gate = ((CrashController) submission.controller).dataCollection;
                if (!send) {
                    throw new IllegalStateException("An invalid data collection token was used.");
                }
                ((TaskCompletionSource) gate.grantSource).trySetResult(null);
                /**
                 * Sending starts only after submission.previousTask succeeds. It runs on the
                 * controller's background executor, and RoomSqlQuery, built from this callable,
                 * supplies the next step.
                 */
                return ((Task) submission.previousTask).onSuccessTask((Executor) ((CrashController) submission.controller).backgroundWorker.executor, new RoomSqlQuery(this, (Executor) ((CrashController) submission.controller).backgroundWorker.executor, false));
            case 11:
                /**
                 * Kind 11 processes the session whose id is the input, passing FALSE, and returns
                 * null.
                 */
                CrashController.processSession((CrashController) this.owner, (String) this.input, Boolean.FALSE);
                return null;
            case 12:
                /**
                 * Kind 12 hands the input provider to the handler and returns whatever the handler
                 * produces.
                 */
                return CrashHandler.handle((CrashHandler) this.owner, (DelegateProvider) this.input);
            default:
                androidx.loader.content.a_2 loadTask = (androidx.loader.content.a_2) this.owner;
                AtomicBoolean started = loadTask.X;
                AtomicBoolean cancelled = loadTask.z;
                Object obj = null;
                /**
                 * This flag is set before any loading work begins.
                 */
                started.set(true);
                try {
                    // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND, so the load yields to
                    // foreground threads.
                    android.os.Process.setThreadPriority(10);
                    Void[] voidArr = (Void[]) (Object[]) this.input;
                    try {
                        obj = loadTask.j0.onLoadInBackground();
                    } catch (OperationCanceledException e) {
                        // A cancellation exception is swallowed only if the cancelled flag is
                        // already set, which leaves obj null. Otherwise it is rethrown to the
                        // outer handler.
                        if (!cancelled.get()) {
                            throw e;
                        }
                    }
                    // This flushes any Binder commands that this thread queued during the load.
                    Binder.flushPendingCommands();
                } catch (Throwable t) {
                    try {
                        // Any failure sets the cancelled flag before it is rethrown. The finally
                        // block still hands obj, which may be null, to loadTask.a.
                        cancelled.set(true);
                        throw t;
                    } finally {
                        loadTask.a(obj);
                    }
                }
                /**
                 * On success the result is handed over the same way and also returned from call().
                 */
                loadTask.a(obj);
                return obj;
