package ixlevia.storage.database;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o2.a0_2;

public final class AppDatabase_Impl extends AppDatabase {

    @Override
    public final o2.n_2 d() {
        // The two maps are empty, so this table has no shadow tables and no views; "servers" is
        // the only table tracked.
        return new o2.n_2(this, new HashMap<>(0), new HashMap<>(0), "servers");
    }

    @Override
    public final t2.f_2 e(final o2.e_2 config) {
        // The two hash strings must match the identity_hash that AppDatabaseCallback writes into
        // room_master_table, or opening an existing file fails the identity check.
        final a0_2 openHelper = new a0_2(config, new AppDatabaseCallback(this), "ec24ad99d39d6768e0c3045d08a54dc7", "73b766230d045bbfaacf7b9f3d7b8fad");
        final Context context = config.a;
        y8.a_2.m(context, "context");
        // The two false flags are passed unchanged into the open-helper configuration.
        final t2.d_2 configuration = new t2.d_2(context, config.b, openHelper, false, false);
        return config.c.a(configuration);
    }

    @Override
    public final List f(final LinkedHashMap linkedHashMap) {
        return new ArrayList<>();
    }

    @Override
    public final Set h() {
        return new HashSet<>();
    }

    @Override
    public final Map i() {
        final Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // ServerDao is registered with an empty list, so it needs no type converters.
        typeConvertersMap.put(ServerDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    public volatile ServerDaoImpl serverDaoInstance;

    @Override
    public final ServerDao serverDao() {
        if (serverDaoInstance != null) {
            return serverDaoInstance;
        } else {
            // The lock is on the database object itself, so at most one ServerDaoImpl is created
            // and then shared.
            synchronized (this) {
                if (serverDaoInstance == null) {
                    serverDaoInstance = new ServerDaoImpl(this);
                }
                return serverDaoInstance;
            }
        }
    }

}
