package ixlevia.storage.database;

import java.util.concurrent.Callable;

import app.v2ray.V2rayConfig;

import androidx.room.RoomDatabase;
import kotlin.Unit;

class ServerInsertCallable implements Callable {

    public final ServerDaoImpl dao;

    public final V2rayConfig entity;

    public ServerInsertCallable(final ServerDaoImpl dao, final V2rayConfig entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        final RoomDatabase _db = dao.database;
        // The insert runs inside a transaction, marked successful only if the insert did not
        // throw, and ended in finally either way.
        _db.beginTransaction();
        try {
            dao.__insertionAdapterOfV2rayConfig.insert(entity);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
