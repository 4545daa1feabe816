package ixlevia.storage.database;

import android.os.CancellationSignal;

import app.customerly.choice.s_2;

import java.util.Map;
import java.util.concurrent.Executor;

import lh.t0_2;
import lh.u0_2;
import lh.u1_2;
import lh.v_2;

import o2.b0_2;
import o2.d0_2;
import o2.y_2;

import app.v2ray.InterpolationMath;
import app.v2ray.V2rayConfig;

public final class ServerDaoImpl implements ConfigDao {
    public final y_2 database;
    public final o2.g_2 __insertionAdapterOfV2rayConfig;
    public final m.d_2 __preparedStmtOfDeleteAllServer;

    public ServerDaoImpl(y_2 database) {
        this.database = database;
        this.__insertionAdapterOfV2rayConfig = new ServerInsertionAdapter(database, 1);
        new ServerDeletionAdapter(database, 0);
        new ServerUpdateAdapter(database, 0);
        this.__preparedStmtOfDeleteAllServer = new ServerDeleteAllQuery(database);
    }

    @Override
    public final Object remove(ne.e_2 continuation) {
        return o2.d_2.b(this.database, new ServerDeleteAllCallable(this), continuation);
    }

    @Override
    public final Object query(ne.e_2 continuation) {
        // The query has no ORDER BY and is capped at 100 rows, so at most 100 servers are returned
        // in whatever order the database yields.
        b0_2 statement = b0_2.c(0, "SELECT * FROM servers LIMIT 100");
        CancellationSignal signal = new CancellationSignal();
        ServerListCallable callable = new ServerListCallable(this, statement);
        // Inside an open transaction on this connection, the callable runs directly on the calling
        // thread instead of being dispatched, which avoids waiting on another thread.
        if (this.database.l() && this.database.g().G().U()) {
            return callable.call();
        }
        InterpolationMath.v(continuation.getContext().Q(d0_2.u));
        // The query dispatcher is created lazily and cached on the database
        Map map = this.database.k;
        Object obj = map.get("QueryDispatcher");
        if (obj == null) {
            Executor executor = this.database.b;
            // The internal query executor must already be set on the database; a null executor
            // throws instead of running the query.
            if (executor == null) {
                y8.a_2.x0("internalQueryExecutor");
                throw null;
            }
            t0_2 dispatcher = new t0_2(executor);
            map.put("QueryDispatcher", dispatcher);
            obj = dispatcher;
        }
        lh.h_2 cancellableContinuation = new lh.h_2(1, d9.b_2.f(continuation));
        cancellableContinuation.u();
        u1_2 job = t.a_2.T(u0_2.u, (v_2) obj, null, new o2.c_2(callable, cancellableContinuation, null), 2);
        // The cancellation handler receives the signal and the job, so cancelling the caller's
        // coroutine is passed on to the running query.
        cancellableContinuation.w(new s_2(4, signal, job));
        Object result = cancellableContinuation.s();
        oe.a_2 suspended = oe.a_2.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final Object upsert(V2rayConfig object, ne.e_2 continuation) {
        return o2.d_2.b(this.database, new ServerInsertCallable(this, object), continuation);
    }
}
