/*
 * Implements store persistence on top of AppDatabase_Impl. Deleting and inserting each hand a
 * block (DaoCallback or InsertStoresBlock) to RoomTransactions.withTransaction along with the
 * caller's continuation. Reads build a StoreCallable over a freshly acquired query. getAllStores
 * either runs that callable inline or launches it on a query dispatcher and suspends.
 * observeStores wraps a kind-0 callable in a QueryObserver watching the stores table and returns
 * it as a Flow.
 */
package app.store;

import kotlinx.coroutines.flow.Flow;

import app.callbacks.DaoCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.GlobalScope;

import app.data.CallableResumeCoroutine;
import app.data.CancellationHandler;
import app.data.ContextKeyHolder;
import kotlinx.coroutines.CoroutineStart;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.valtanix.myrealme.data.local.AppDatabase_Impl;

import androidx.room.RoomDatabaseKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.insert.InsertStoresBlock;

import androidx.room.CoroutinesRoomKt;

import androidx.room.CoroutinesRoom;

import java.util.List;

public final class StoreDao_Impl implements StoreDao {
    public final AppDatabase_Impl database;
    public final StoreQueryAdapter insertionAdapter;
    public final StoreQueryAdapter deletionAdapter;

    public StoreDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        // Both adapters use the same database. Kind 1 falls into the default case of createQuery,
        // which gives the delete-all statement.
        this.insertionAdapter = new StoreQueryAdapter(appDatabase_Impl, 0);
        this.deletionAdapter = new StoreQueryAdapter(appDatabase_Impl, 1);
    }

    @Override  // app.store.StoreDao
    public Object clearAll(
            Continuation continuation) {
        // DaoCallback is built with 5 and this DAO. The whole delete runs through withTransaction,
        // which also receives the continuation to complete.
        return RoomDatabaseKt.withTransaction(
                database, new DaoCallback(5, this), continuation);
    }

    @Override  // app.store.StoreDao
    public Object getAll(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stores", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Kind 1 releases its query after one read, which is why every getAllStores call acquires
        // its own query.
        StoreCallable storeCallable = new StoreCallable(this, query, 1);
        AppDatabase_Impl appDatabase_Impl = database;
        Object contextElement;
        Object stores;
        // Already inside a transaction on an open database: read on the current thread
        if (appDatabase_Impl.isOpen() && appDatabase_Impl.getOpenHelper().getWritableDatabase().inTransaction()) {
            stores = storeCallable.call();
        } else {
            // If the context holds an element under ContextKeyHolder.INSTANCE, the call ends with
            // ClassCastException before any query runs.
            contextElement = continuation.getContext().get(ContextKeyHolder.INSTANCE);
            if (contextElement != null) {
                throw new ClassCastException();
            }
            CoroutineDispatcher queryDispatcher = CoroutinesRoomKt.getQueryDispatcher(appDatabase_Impl);
            // The caller's continuation is wrapped here so the read can resume it from the
            // dispatcher and so cancellation can be hooked in below.
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            cancellable.initCancellability();
            // The read runs on the dispatcher picked for this database. CallableResumeCoroutine is
            // given the callable and the cancellable continuation.
            Job job = BuildersKt.launch(GlobalScope.INSTANCE, queryDispatcher, CoroutineStart.DEFAULT, new CallableResumeCoroutine
                    (storeCallable, cancellable, null));
            // The handler is given the CancellationSignal and the launched job, to be used if the
            // caller cancels.
            cancellable.invokeOnCancellation(new CancellationHandler(cancellationSignal, 0, job));
            Object result = cancellable.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // COROUTINE_SUSPENDED means the read has not finished. It is passed back as-is, and
            // the caller is resumed later with the list; any other value is the finished result.
            if (result == suspended) {
                return suspended;
            }
            return result;
        }
        return stores;
    }

    @Override  // app.store.StoreDao
    public Object insertAll(List list, Continuation continuation) {
        StoreDao_Impl storeDaoImpl = this;
        AppDatabase_Impl appDatabase_Impl = storeDaoImpl.database;
        InsertStoresBlock insertBlock = new InsertStoresBlock(this, list);
        return RoomDatabaseKt.withTransaction(appDatabase_Impl, insertBlock, continuation);
    }

    @Override  // app.store.StoreDao
    public Flow getStoresFlow() {
        // This query belongs to the kind-0 callable and is released only when that callable is
        // finalized.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stores", 0);
        // The observer is told about the stores table only, so changes to other tables do not
        // re-run this query.
        String[] sStoreEntityTableName = new String[] {"stores"};
        StoreCallable callable = new StoreCallable(this, query, 0);
        return CoroutinesRoom.createFlow(this.database, false, sStoreEntityTableName, callable);
    }
}
