package ixlevia.storage.database;

import o2.y_2;

class ServerDeleteAllQuery extends m.d_2 {

    @Override
    public final String n() {
        // Removes every row but keeps the table; the AUTOINCREMENT counter is not reset by this
        // statement.
        return "DELETE FROM servers";
    }

    public ServerDeleteAllQuery(final y_2 database) {
        super(database);
    }
}
