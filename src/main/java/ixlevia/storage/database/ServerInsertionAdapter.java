/*
 * Maps one V2rayConfig onto the 28 placeholders of an INSERT into servers, following the column
 * order in createQuery. Room's EntityInsertionAdapter acquires the compiled statement, calls bind
 * with each entity, then executes it. Each nullable field binds SQL NULL when it is null. Boolean
 * fields are stored as 1 or 0, and tx and rx are bound without a null check because their columns
 * are NOT NULL.
 */
package ixlevia.storage.database;

import app.v2ray.V2rayConfig;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ServerInsertionAdapter extends androidx.room.EntityInsertionAdapter {

    public ServerInsertionAdapter(final RoomDatabase database, final int kind) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a conflict such as an id that already exists fails only this statement
        // with an exception and keeps earlier changes in the transaction. Placeholder n is column
        // n of the list, so bind indexes 1 to 28 must follow this order.
        return "INSERT OR ABORT INTO `servers` (`isp`,`jkdfidiodooo`,`flag`,`type`,`id`,`serverId`,`ip`,`name`,`ordering`,`subName`,`status`,`irancell`,`mokhaberat`,`hamrahaval`,`rightel`,`allIsp`,`isPremiumServer`,`isPremiumServerV`,`timeOut`,`ping_time`,`jhvxjchvb`,`dfkvjdfkj`,`connected`,`selected`,`isPremium`,`isExpanded`,`tx`,`rx`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        // The cast expects every item to be a V2rayConfig; any other type throws
        // ClassCastException before anything is bound.
        final V2rayConfig entity = (V2rayConfig) item;
        if (entity.getIsp() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getIsp());
        }
        // Index 2 is column jkdfidiodooo, and it is filled from getLabel().
        if (entity.getLabel() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getLabel());
        }
        if (entity.getFlag() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getFlag());
        }
        if (entity.getType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getType());
        }
        // A null id binds NULL. Because id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite then
        // assigns a new key. A set id inserts at that key, or aborts if the key is already taken.
        if (entity.getId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getId());
        }
        if (entity.getServerId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.getServerId());
        }
        if (entity.getIp() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getIp());
        }
        if (entity.getName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getName());
        }
        if (entity.getOrdering() == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, entity.getOrdering());
        }
        if (entity.getSubName() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getSubName());
        }
        // Each Boolean field goes through a nullable Integer so that all three states survive:
        // true binds 1, false binds 0 and null binds NULL. For example, getStatus() returning
        // false stores 0 in status at index 11.
        final Integer _tmp_2;
        if (entity.getStatus() == null) {
            _tmp_2 = null;
        } else {
            _tmp_2 = entity.getStatus() ? 1 : 0;
        }
        if (_tmp_2 == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getIrancell() == null) {
            _tmp_3 = null;
        } else {
            _tmp_3 = entity.getIrancell() ? 1 : 0;
        }
        if (_tmp_3 == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getMokhaberat() == null) {
            _tmp_4 = null;
        } else {
            _tmp_4 = entity.getMokhaberat() ? 1 : 0;
        }
        if (_tmp_4 == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getHamrahaval() == null) {
            _tmp_5 = null;
        } else {
            _tmp_5 = entity.getHamrahaval() ? 1 : 0;
        }
        if (_tmp_5 == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getRightel() == null) {
            _tmp_6 = null;
        } else {
            _tmp_6 = entity.getRightel() ? 1 : 0;
        }
        if (_tmp_6 == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getAllIsp() == null) {
            _tmp_7 = null;
        } else {
            _tmp_7 = entity.getAllIsp() ? 1 : 0;
        }
        if (_tmp_7 == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getIsPremiumServer() == null) {
            _tmp_8 = null;
        } else {
            _tmp_8 = entity.getIsPremiumServer() ? 1 : 0;
        }
        if (_tmp_8 == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.getIsPremiumServerV() == null) {
            _tmp_9 = null;
        } else {
            _tmp_9 = entity.getIsPremiumServerV() ? 1 : 0;
        }
        if (_tmp_9 == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, _tmp_9);
        }
        // timeOut and ping_time, at indexes 19 and 20, are numeric fields bound as long, or as
        // NULL when absent.
        if (entity.getTimeOut() == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, entity.getTimeOut());
        }
        if (entity.getPingTime() == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, entity.getPingTime());
        }
        // Index 21 is column jhvxjchvb, and it is filled from getPriority().
        if (entity.getPriority() == null) {
            statement.bindNull(21);
        } else {
            statement.bindLong(21, entity.getPriority());
        }
        // Index 22 is column dfkvjdfkj, and it is filled from getWeight().
        if (entity.getWeight() == null) {
            statement.bindNull(22);
        } else {
            statement.bindLong(22, entity.getWeight());
        }
        final Integer _tmp_10;
        if (entity.getConnected() == null) {
            _tmp_10 = null;
        } else {
            _tmp_10 = entity.getConnected() ? 1 : 0;
        }
        if (_tmp_10 == null) {
            statement.bindNull(23);
        } else {
            statement.bindLong(23, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.getSelected() == null) {
            _tmp_11 = null;
        } else {
            _tmp_11 = entity.getSelected() ? 1 : 0;
        }
        if (_tmp_11 == null) {
            statement.bindNull(24);
        } else {
            statement.bindLong(24, _tmp_11);
        }
        final Integer _tmp_12;
        if (entity.getIsPremium() == null) {
            _tmp_12 = null;
        } else {
            _tmp_12 = entity.getIsPremium() ? 1 : 0;
        }
        if (_tmp_12 == null) {
            statement.bindNull(25);
        } else {
            statement.bindLong(25, _tmp_12);
        }
        final Integer _tmp_13;
        // Index 26 is column isExpanded, and it is filled from getExpanded().
        if (entity.getExpanded() == null) {
            _tmp_13 = null;
        } else {
            _tmp_13 = entity.getExpanded() ? 1 : 0;
        }
        if (_tmp_13 == null) {
            statement.bindNull(26);
        } else {
            statement.bindLong(26, _tmp_13);
        }
        // tx and rx are bound with no null check, matching their NOT NULL columns. They fill the
        // last two placeholders, 27 and 28.
        statement.bindLong(27, entity.getTx());
        statement.bindLong(28, entity.getRx());
    }
}
