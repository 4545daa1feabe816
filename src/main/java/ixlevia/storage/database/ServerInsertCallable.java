package ixlevia.storage.database;

import java.util.concurrent.Callable;

import app.v2ray.V2rayConfig;

import o2.y_2;

class ServerInsertCallable implements Callable {

    public final ServerDaoImpl database;

    public final V2rayConfig entity;

    public ServerInsertCallable(final ServerDaoImpl database, final V2rayConfig entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        final y_2 _db = database.db;
        // The insert runs inside a transaction; o() marks it successful only if D did not throw,
        // and j() in finally ends it either way.
        _db.c();
        try {
            database.insertionAdapter.D(entity);
            _db.o();
        } finally {
            _db.j();
        }
        return je.p_2.a;
    }
}
