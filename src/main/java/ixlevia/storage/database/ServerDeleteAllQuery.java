/*
 * A Room SharedSQLiteStatement whose single reusable query deletes every row in the servers table.
 */
package ixlevia.storage.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ServerDeleteAllQuery extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "DELETE FROM servers";
    }

    public ServerDeleteAllQuery(final RoomDatabase database) {
        super(database);
    }
}
