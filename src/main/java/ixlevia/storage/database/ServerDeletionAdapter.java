/*
 * Room delete adapter: bind puts a V2rayConfig's id into the only placeholder of a DELETE on
 * servers, so at most the one row with that key is removed.
 */
package ixlevia.storage.database;

import app.v2ray.V2rayConfig;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ServerDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    public ServerDeletionAdapter(final RoomDatabase database, final int kind) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `servers` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final V2rayConfig entity = (V2rayConfig) item;
        // A null id binds NULL, and id = NULL never matches a row, so nothing is deleted.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId());
        }
    }
}
