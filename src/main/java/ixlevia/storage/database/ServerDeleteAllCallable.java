package ixlevia.storage.database;

import java.util.concurrent.Callable;

import o2.y_2;

class ServerDeleteAllCallable implements Callable {

    public final ServerDaoImpl database;

    public ServerDeleteAllCallable(final ServerDaoImpl database) {
        this.database = database;
    }

    @Override
    public final Object call() {
        final y_2 _db = database.db;
        // The statement is acquired before the transaction and returned in the outer finally, so
        // it is released even if the delete or the commit fails.
        final t2.i_2 statement = database.sharedStatement.c();
        try {
            _db.c();
            try {
                // o() runs only after p() returns normally; if p() throws, j() ends the
                // transaction without marking it successful.
                statement.p();
                _db.o();
            } finally {
                _db.j();
            }
        } finally {
            database.sharedStatement.x(statement);
        }
        return je.p_2.a;
    }

}
