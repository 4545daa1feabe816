package ixlevia.storage.database;

import app.v2ray.V2rayConfig;

import o2.y_2;

class ServerDeletionAdapter extends o2.g_2 {

    public ServerDeletionAdapter(final y_2 database, final int kind) {
        super(database, kind);
    }

    @Override
    public final String n() {
        // Deletes by primary key only; a null id binds NULL, which matches no row, so nothing is
        // deleted.
        return "DELETE FROM `servers` WHERE `id` = ?";
    }

    @Override
    public final void C(final t2.i_2 statement, final Object item) {
        final V2rayConfig entity = (V2rayConfig) item;
        if (entity.getId() == null) {
            statement.P(1);
        } else {
            statement.A(1, entity.getId());
        }
    }
}
