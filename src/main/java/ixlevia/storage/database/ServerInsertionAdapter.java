package ixlevia.storage.database;

import app.v2ray.V2rayConfig;

import o2.y_2;

class ServerInsertionAdapter extends o2.g_2 {

    public ServerInsertionAdapter(final y_2 database, final int kind) {
        super(database, kind);
    }

    @Override
    public final String n() {
        // Parameters 1 to 28 follow the column list in order; a duplicate id aborts the insert
        // with a constraint error.
        return "INSERT OR ABORT INTO `servers` (`isp`,`jkdfidiodooo`,`flag`,`type`,`id`,`serverId`,`ip`,`name`,`ordering`,`subName`,`status`,`irancell`,`mokhaberat`,`hamrahaval`,`rightel`,`allIsp`,`isPremiumServer`,`isPremiumServerV`,`timeOut`,`ping_time`,`jhvxjchvb`,`dfkvjdfkj`,`connected`,`selected`,`isPremium`,`isExpanded`,`tx`,`rx`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void C(final t2.i_2 statement, final Object item) {
        final V2rayConfig entity = (V2rayConfig) item;
        // Each nullable value is bound as SQL NULL when null; an index that is off by one would
        // shift every later column.
        if (entity.getIsp() == null) {
            statement.P(1);
        } else {
            statement.k(1, entity.getIsp());
        }
        // The label value goes into column 2, jkdfidiodooo.
        if (entity.getLabel() == null) {
            statement.P(2);
        } else {
            statement.k(2, entity.getLabel());
        }
        if (entity.getFlag() == null) {
            statement.P(3);
        } else {
            statement.k(3, entity.getFlag());
        }
        if (entity.getType() == null) {
            statement.P(4);
        } else {
            statement.k(4, entity.getType());
        }
        // A null id is bound as NULL, so the AUTOINCREMENT key assigns a new value.
        if (entity.getId() == null) {
            statement.P(5);
        } else {
            statement.A(5, entity.getId());
        }
        if (entity.getServerId() == null) {
            statement.P(6);
        } else {
            statement.A(6, entity.getServerId());
        }
        if (entity.getIp() == null) {
            statement.P(7);
        } else {
            statement.k(7, entity.getIp());
        }
        if (entity.getName() == null) {
            statement.P(8);
        } else {
            statement.k(8, entity.getName());
        }
        if (entity.getOrdering() == null) {
            statement.P(9);
        } else {
            statement.A(9, entity.getOrdering());
        }
        if (entity.getSubName() == null) {
            statement.P(10);
        } else {
            statement.k(10, entity.getSubName());
        }
        // Boolean values are stored as 1 or 0, and a null Boolean stays NULL rather than becoming
        // 0.
        final Integer _tmp_2;
        if (entity.getStatus() == null) {
            _tmp_2 = null;
        } else {
            _tmp_2 = entity.getStatus() ? 1 : 0;
        }
        if (_tmp_2 == null) {
            statement.P(11);
        } else {
            statement.A(11, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getIrancell() == null) {
            _tmp_3 = null;
        } else {
            _tmp_3 = entity.getIrancell() ? 1 : 0;
        }
        if (_tmp_3 == null) {
            statement.P(12);
        } else {
            statement.A(12, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getMokhaberat() == null) {
            _tmp_4 = null;
        } else {
            _tmp_4 = entity.getMokhaberat() ? 1 : 0;
        }
        if (_tmp_4 == null) {
            statement.P(13);
        } else {
            statement.A(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getHamrahaval() == null) {
            _tmp_5 = null;
        } else {
            _tmp_5 = entity.getHamrahaval() ? 1 : 0;
        }
        if (_tmp_5 == null) {
            statement.P(14);
        } else {
            statement.A(14, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getRightel() == null) {
            _tmp_6 = null;
        } else {
            _tmp_6 = entity.getRightel() ? 1 : 0;
        }
        if (_tmp_6 == null) {
            statement.P(15);
        } else {
            statement.A(15, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getAllIsp() == null) {
            _tmp_7 = null;
        } else {
            _tmp_7 = entity.getAllIsp() ? 1 : 0;
        }
        if (_tmp_7 == null) {
            statement.P(16);
        } else {
            statement.A(16, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getIsPremiumServer() == null) {
            _tmp_8 = null;
        } else {
            _tmp_8 = entity.getIsPremiumServer() ? 1 : 0;
        }
        if (_tmp_8 == null) {
            statement.P(17);
        } else {
            statement.A(17, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.getIsPremiumServerV() == null) {
            _tmp_9 = null;
        } else {
            _tmp_9 = entity.getIsPremiumServerV() ? 1 : 0;
        }
        if (_tmp_9 == null) {
            statement.P(18);
        } else {
            statement.A(18, _tmp_9);
        }
        if (entity.getTimeOut() == null) {
            statement.P(19);
        } else {
            statement.A(19, entity.getTimeOut());
        }
        if (entity.getPingTime() == null) {
            statement.P(20);
        } else {
            statement.A(20, entity.getPingTime());
        }
        // The priority value goes into jhvxjchvb (21) and the weight value into dfkvjdfkj (22).
        if (entity.getPriority() == null) {
            statement.P(21);
        } else {
            statement.A(21, entity.getPriority());
        }
        if (entity.getWeight() == null) {
            statement.P(22);
        } else {
            statement.A(22, entity.getWeight());
        }
        final Integer _tmp_10;
        if (entity.getConnected() == null) {
            _tmp_10 = null;
        } else {
            _tmp_10 = entity.getConnected() ? 1 : 0;
        }
        if (_tmp_10 == null) {
            statement.P(23);
        } else {
            statement.A(23, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.getSelected() == null) {
            _tmp_11 = null;
        } else {
            _tmp_11 = entity.getSelected() ? 1 : 0;
        }
        if (_tmp_11 == null) {
            statement.P(24);
        } else {
            statement.A(24, _tmp_11);
        }
        final Integer _tmp_12;
        if (entity.getIsPremium() == null) {
            _tmp_12 = null;
        } else {
            _tmp_12 = entity.getIsPremium() ? 1 : 0;
        }
        if (_tmp_12 == null) {
            statement.P(25);
        } else {
            statement.A(25, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.getExpanded() == null) {
            _tmp_13 = null;
        } else {
            _tmp_13 = entity.getExpanded() ? 1 : 0;
        }
        if (_tmp_13 == null) {
            statement.P(26);
        } else {
            statement.A(26, _tmp_13);
        }
        // tx and rx are bound with no null check because those columns are NOT NULL.
        statement.A(27, entity.getTx());
        statement.A(28, entity.getRx());
    }
}
