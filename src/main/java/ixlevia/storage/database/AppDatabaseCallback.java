package ixlevia.storage.database;

import h.s0_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import lh.a0_2;

import o2.z_2;

class AppDatabaseCallback extends z_2 {

    public final AppDatabase_Impl database;

    public AppDatabaseCallback(final AppDatabase_Impl database) {
        // 23 is the schema version this callback builds and validates; changing the servers table
        // without raising it leaves existing files failing the check in f.
        super(23, 0);
        this.database = database;
    }

    @Override
    public final void a(final u2.c_2 db) {
        // Column order here matches the 28 placeholders in ServerInsertionAdapter and
        // ServerUpdateAdapter; only tx and rx are NOT NULL, and id autoincrements when it is bound
        // as null.
        db.j("CREATE TABLE IF NOT EXISTS `servers` (`isp` TEXT, `jkdfidiodooo` TEXT, `flag` TEXT, `type` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER, `ip` TEXT, `name` TEXT, `ordering` INTEGER, `subName` TEXT, `status` INTEGER, `irancell` INTEGER, `mokhaberat` INTEGER, `hamrahaval` INTEGER, `rightel` INTEGER, `allIsp` INTEGER, `isPremiumServer` INTEGER, `isPremiumServerV` INTEGER, `timeOut` INTEGER, `ping_time` INTEGER, `jhvxjchvb` INTEGER, `dfkvjdfkj` INTEGER, `connected` INTEGER, `selected` INTEGER, `isPremium` INTEGER, `isExpanded` INTEGER, `tx` INTEGER NOT NULL, `rx` INTEGER NOT NULL)");
        db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 stores the identity hash that AppDatabase_Impl passes to the open
        // helper; the two strings must stay equal.
        db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec24ad99d39d6768e0c3045d08a54dc7')");
    }

    @Override
    public final void b(u2.c_2 db) {
        // Drops and recreates the table, so all stored server rows are lost.
        db.j("DROP TABLE IF EXISTS `servers`");
        if (database.g != null) {
            for (g3.b_2 callback : (List<g3.b_2>) database.g) {
                callback.getClass();
            }
        }
    }

    @Override
    public final void c(final u2.c_2 db) {
        if (database.g != null) {
            for (g3.b_2 callback : (List<g3.b_2>) database.g) {
                callback.getClass();
            }
        }
    }

    @Override
    public final void d(final u2.c_2 db) {
        // The open connection is stored before k(db) and the registered callbacks run, so they can
        // use the database.
        database.a = db;
        database.k(db);
        if (database.g != null) {
            for (g3.b_2 callback : (List<g3.b_2>) database.g) {
                callback.a(db);
            }
        }
    }

    @Override
    public final void e(final u2.c_2 db) {
        a0_2.q(db);
    }

    @Override
    public final s0_2 f(final u2.c_2 db) {
        // The capacity of 28 matches the number of columns; each entry has to mirror the CREATE
        // TABLE statement exactly.
        final HashMap<String, q2.a_2> hashMap = new HashMap<>(28);
        hashMap.put("isp", new q2.a_2(0, "isp", "TEXT", null, false, 1));
        hashMap.put("jkdfidiodooo", new q2.a_2(0, "jkdfidiodooo", "TEXT", null, false, 1));
        hashMap.put("flag", new q2.a_2(0, "flag", "TEXT", null, false, 1));
        hashMap.put("type", new q2.a_2(0, "type", "TEXT", null, false, 1));
        // Only id has 1 in the first position, which marks it as the primary key; tx and rx below
        // are the only columns marked not null.
        hashMap.put("id", new q2.a_2(1, "id", "INTEGER", null, false, 1));
        hashMap.put("serverId", new q2.a_2(0, "serverId", "INTEGER", null, false, 1));
        hashMap.put("ip", new q2.a_2(0, "ip", "TEXT", null, false, 1));
        hashMap.put("name", new q2.a_2(0, "name", "TEXT", null, false, 1));
        hashMap.put("ordering", new q2.a_2(0, "ordering", "INTEGER", null, false, 1));
        hashMap.put("subName", new q2.a_2(0, "subName", "TEXT", null, false, 1));
        hashMap.put("status", new q2.a_2(0, "status", "INTEGER", null, false, 1));
        hashMap.put("irancell", new q2.a_2(0, "irancell", "INTEGER", null, false, 1));
        hashMap.put("mokhaberat", new q2.a_2(0, "mokhaberat", "INTEGER", null, false, 1));
        hashMap.put("hamrahaval", new q2.a_2(0, "hamrahaval", "INTEGER", null, false, 1));
        hashMap.put("rightel", new q2.a_2(0, "rightel", "INTEGER", null, false, 1));
        hashMap.put("allIsp", new q2.a_2(0, "allIsp", "INTEGER", null, false, 1));
        hashMap.put("isPremiumServer", new q2.a_2(0, "isPremiumServer", "INTEGER", null, false, 1));
        hashMap.put("isPremiumServerV", new q2.a_2(0, "isPremiumServerV", "INTEGER", null, false, 1));
        hashMap.put("timeOut", new q2.a_2(0, "timeOut", "INTEGER", null, false, 1));
        hashMap.put("ping_time", new q2.a_2(0, "ping_time", "INTEGER", null, false, 1));
        hashMap.put("jhvxjchvb", new q2.a_2(0, "jhvxjchvb", "INTEGER", null, false, 1));
        hashMap.put("dfkvjdfkj", new q2.a_2(0, "dfkvjdfkj", "INTEGER", null, false, 1));
        hashMap.put("connected", new q2.a_2(0, "connected", "INTEGER", null, false, 1));
        hashMap.put("selected", new q2.a_2(0, "selected", "INTEGER", null, false, 1));
        hashMap.put("isPremium", new q2.a_2(0, "isPremium", "INTEGER", null, false, 1));
        hashMap.put("isExpanded", new q2.a_2(0, "isExpanded", "INTEGER", null, false, 1));
        hashMap.put("tx", new q2.a_2(0, "tx", "INTEGER", null, true, 1));
        hashMap.put("rx", new q2.a_2(0, "rx", "INTEGER", null, true, 1));
        final q2.e_2 expected = new q2.e_2("servers", hashMap, new HashSet<>(0), new HashSet<>(0));
        final q2.e_2 actual = q2.e_2.a(db, "servers");
        // Any difference in column names, types, nullability or key position makes validation fail
        // with this expected/found message.
        if (!expected.equals(actual)) {
            return new s0_2("servers(ixlevia.network.models.config.V2ray).\n Expected:\n" + expected + "\n Found:\n" + actual, false);
        }
        return new s0_2(null, true);
    }

}
