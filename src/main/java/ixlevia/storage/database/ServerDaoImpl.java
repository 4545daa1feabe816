/*
 * Room data access for the servers table, exposed as suspend-style methods that take a
 * Continuation. Each method wraps its work in a callable and hands it to CoroutinesRoom.execute,
 * which runs it off the caller's thread and resumes the coroutine with the result. clearAll and
 * insert run inside a transaction. getAll reads without one and passes a CancellationSignal so the
 * read can be cancelled.
 */
package ixlevia.storage.database;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import app.v2ray.V2rayConfig;

public final class ServerDaoImpl implements ConfigDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter __insertionAdapterOfV2rayConfig;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllServer;

    public ServerDaoImpl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfV2rayConfig = new ServerInsertionAdapter(database, 1);
        new ServerDeletionAdapter(database, 0);
        new ServerUpdateAdapter(database, 0);
        this.__preparedStmtOfDeleteAllServer = new ServerDeleteAllQuery(database);
    }

    @Override
    public final Object clearAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ServerDeleteAllCallable(this), continuation);
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // Returns at most 100 rows; the query has no bound arguments, hence the count of 0.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM servers LIMIT 100", 0);
        CancellationSignal signal = new CancellationSignal();
        ServerListCallable callable = new ServerListCallable(this, statement);
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public final Object insert(V2rayConfig config, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ServerInsertCallable(this, config), continuation);
    }
}
