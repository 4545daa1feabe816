package ixlevia.storage.database;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

class ServerDeleteAllCallable implements Callable {

    public final ServerDaoImpl dao;

    public ServerDeleteAllCallable(final ServerDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        final RoomDatabase _db = dao.database;
        // The statement is acquired before the transaction and returned in the outer finally, so
        // it is released even if the delete or the commit fails.
        final SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteAllServer.acquire();
        try {
            _db.beginTransaction();
            try {
                // The commit is marked only after the delete returns normally; if it throws, the
                // transaction ends without being marked successful.
                statement.executeUpdateDelete();
                _db.setTransactionSuccessful();
            } finally {
                _db.endTransaction();
            }
        } finally {
            dao.__preparedStmtOfDeleteAllServer.release(statement);
        }
        return Unit.INSTANCE;
    }

}
