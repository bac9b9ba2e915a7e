/*
 * Runs the deletion of one body-info record as a coroutine body that finishes without ever
 * suspending. It logs the same event name to two analytics loggers taken from the repository, then
 * deletes the row whose id matches the record from the local SQLite table and closes the handle.
 * Unless the database helper reports sync as suppressed, it then calls the cloud writer with a
 * null document for that id and table. The repository and record are captured at construction and
 * copied into each new instance that create builds.
 */
package bodyinfo;

import core.BodyInfoRepository;
import app.analytics2.FirebaseEventLogger;
import app.db.DatabaseHelper;
import app.sync.CloudSyncHelper;

import android.database.sqlite.SQLiteDatabase;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteBodyInfoContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    public final BodyInfoRepository dataSources;
    public final MyBodyInfo bodyInfo;

    public DeleteBodyInfoContinuation(BodyInfoRepository dataSources, MyBodyInfo bodyInfo, Continuation completion) {
        // Arity 2 matches Function2: the scope and the completion continuation.
        super(2, completion);
        this.dataSources = dataSources;
        this.bodyInfo = bodyInfo;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance for the given completion and carries over the same repository
        // and record.
        return new DeleteBodyInfoContinuation(dataSources, bodyInfo, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<?> completion) {
        // Creates the instance and runs its body at once with Unit, so each invocation deletes
        // once and returns the body's result.
        return ((DeleteBodyInfoContinuation) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in is a failed result, its exception is rethrown here before any
        // logging or database work.
        ResultKt.throwOnFailure(arg);
        BodyInfoRepository repository = this.dataSources;
        ((FirebaseEventLogger) repository.getHelper()).registerSimpleEvent("delete_register_my_body");
        ((metaevents.MetaEventLogger) repository.extra).logSimpleEvent("delete_register_my_body");
        DatabaseHelper databaseHelper = repository.getDataSource();
        SQLiteDatabase sQLiteDatabase = databaseHelper.getReadableDatabase();
        String[] strArr = new String[1];
        MyBodyInfo bodyInfo = this.bodyInfo;
        // The record id is the only bound argument, so the single "?" in the where clause is
        // filled with it.
        strArr[0] = bodyInfo.getId();
        // If no row has this id, nothing is deleted and no error is raised, and the code below
        // runs the same way.
        sQLiteDatabase.delete("TABLE_MY_BODY_INFO", "id=?", strArr);
        sQLiteDatabase.close();
        // The remote copy is removed only while cloud sync is active.
        if (!databaseHelper.getSyncSuppressed()) {
            // Uses the same id as the local delete, so the local row and the cloud document are
            // keyed alike.
            CloudSyncHelper.writeDocument(null, bodyInfo.getId(), "TABLE_MY_BODY_INFO");
        }
        // The row count from delete is ignored, so TRUE comes back whether zero or one row was
        // removed.
        return Boolean.TRUE;
    }
}
