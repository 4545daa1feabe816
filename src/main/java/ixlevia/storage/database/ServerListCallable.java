/*
 * Runs the servers query built by ServerDaoImpl.getAll and turns each cursor row into a
 * V2rayConfig, returning them in an ArrayList in cursor order. Column positions are looked up once
 * by name before the loop, then each row is copied field by field, with SQL NULL kept as Java null
 * and integer flag columns mapped to Boolean. The cursor and the pooled query are released in a
 * finally block, so this callable owns the statement it is given and should run only once.
 */
package ixlevia.storage.database;

import android.database.Cursor;


import java.util.ArrayList;
import java.util.concurrent.Callable;


import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.v2ray.V2rayConfig;

/** Reads every row of the servers query into a list of {@link V2rayConfig}. */
class ServerListCallable implements Callable {
    public final ServerDaoImpl dao;
    /**
     * Acquired by getAll from Room's statement pool and released at the end of call(); it must not
     * be used after that.
     */
    public final RoomSQLiteQuery statement;

    public ServerListCallable(ServerDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * CoroutinesRoom.execute calls this on a Room executor thread from getAll, so blocking reads
     * are fine here; the returned list becomes the coroutine's result.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Runs the query against the DAO's database; false means the cursor is not copied into
        // memory, and no cancellation signal is passed at this level.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each index is resolved by column name, so the order of columns in the table does not
            // matter; a missing column throws here, before any row is read, and the finally block
            // still closes the cursor.
            int ispIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isp");
            // The label comes from the column named jkdfidiodooo, as the table defines it.
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jkdfidiodooo");
            int flagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int ipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int orderingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ordering");
            int subNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subName");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int irancellIndex = CursorUtil.getColumnIndexOrThrow(cursor, "irancell");
            int mokhaberatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mokhaberat");
            int hamrahavalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hamrahaval");
            int rightelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rightel");
            int allIspIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allIsp");
            int isPremiumServerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPremiumServer");
            int isPremiumServerVIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPremiumServerV");
            int timeOutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOut");
            int pingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ping_time");
            // Priority and weight are read from the columns jhvxjchvb and dfkvjdfkj.
            int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jhvxjchvb");
            int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dfkvjdfkj");
            int connectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connected");
            int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            int isPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
            int isExpandedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExpanded");
            int txIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tx");
            int rxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rx");
            // Pre-sized to the row count, which the LIMIT 100 in getAll keeps at 100 or fewer.
            ArrayList servers = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Reset to null for every row so a NULL isExpanded never carries over the previous
                // row's value.
                Boolean expanded = null;
                V2rayConfig v2rayConfig = new V2rayConfig();
                // Nullable columns are checked with isNull first, so SQL NULL becomes Java null
                // rather than an empty string or 0.
                v2rayConfig.setIsp(cursor.isNull(ispIndex) ? null : cursor.getString(ispIndex));
                v2rayConfig.setLabel(cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex));
                v2rayConfig.setFlag(cursor.isNull(flagIndex) ? null : cursor.getString(flagIndex));
                v2rayConfig.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                // Integer columns are boxed so a NULL id or serverId stays null instead of
                // becoming 0.
                v2rayConfig.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                v2rayConfig.setServerId(cursor.isNull(serverIdIndex) ? null : Integer.valueOf(cursor.getInt(serverIdIndex)));
                v2rayConfig.setIp(cursor.isNull(ipIndex) ? null : cursor.getString(ipIndex));
                v2rayConfig.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                v2rayConfig.setOrdering(cursor.isNull(orderingIndex) ? null : Integer.valueOf(cursor.getInt(orderingIndex)));
                v2rayConfig.setSubName(cursor.isNull(subNameIndex) ? null : cursor.getString(subNameIndex));
                // Booleans are stored as integers: NULL gives null, 0 gives false, and any other
                // value, for example 1 or 2, gives true.
                Integer statusValue = cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex));
                v2rayConfig.setStatus(statusValue == null ? null : Boolean.valueOf(statusValue.intValue() != 0));
                Integer irancellValue = cursor.isNull(irancellIndex) ? null : Integer.valueOf(cursor.getInt(irancellIndex));
                v2rayConfig.setIrancell(irancellValue == null ? null : Boolean.valueOf(irancellValue.intValue() != 0));
                Integer mokhaberatValue = cursor.isNull(mokhaberatIndex) ? null : Integer.valueOf(cursor.getInt(mokhaberatIndex));
                v2rayConfig.setMokhaberat(mokhaberatValue == null ? null : Boolean.valueOf(mokhaberatValue.intValue() != 0));
                Integer hamrahavalValue = cursor.isNull(hamrahavalIndex) ? null : Integer.valueOf(cursor.getInt(hamrahavalIndex));
                v2rayConfig.setHamrahaval(hamrahavalValue == null ? null : Boolean.valueOf(hamrahavalValue.intValue() != 0));
                Integer rightelValue = cursor.isNull(rightelIndex) ? null : Integer.valueOf(cursor.getInt(rightelIndex));
                v2rayConfig.setRightel(rightelValue == null ? null : Boolean.valueOf(rightelValue.intValue() != 0));
                Integer allIspValue = cursor.isNull(allIspIndex) ? null : Integer.valueOf(cursor.getInt(allIspIndex));
                v2rayConfig.setAllIsp(allIspValue == null ? null : Boolean.valueOf(allIspValue.intValue() != 0));
                Integer isPremiumServerValue = cursor.isNull(isPremiumServerIndex) ? null : Integer.valueOf(cursor.getInt(isPremiumServerIndex));
                v2rayConfig.setIsPremiumServer(isPremiumServerValue == null ? null : Boolean.valueOf(isPremiumServerValue.intValue() != 0));
                Integer isPremiumServerVValue = cursor.isNull(isPremiumServerVIndex) ? null : Integer.valueOf(cursor.getInt(isPremiumServerVIndex));
                v2rayConfig.setIsPremiumServerV(isPremiumServerVValue == null ? null : Boolean.valueOf(isPremiumServerVValue.intValue() != 0));
                // timeOut and ping_time are longs; here too NULL maps to null.
                v2rayConfig.setTimeOut(cursor.isNull(timeOutIndex) ? null : Long.valueOf(cursor.getLong(timeOutIndex)));
                v2rayConfig.setPingTime(cursor.isNull(pingTimeIndex) ? null : Long.valueOf(cursor.getLong(pingTimeIndex)));
                v2rayConfig.setPriority(cursor.isNull(priorityIndex) ? null : Integer.valueOf(cursor.getInt(priorityIndex)));
                v2rayConfig.setWeight(cursor.isNull(weightIndex) ? null : Integer.valueOf(cursor.getInt(weightIndex)));
                Integer connectedValue = cursor.isNull(connectedIndex) ? null : Integer.valueOf(cursor.getInt(connectedIndex));
                v2rayConfig.setConnected(connectedValue == null ? null : Boolean.valueOf(connectedValue.intValue() != 0));
                Integer selectedValue = cursor.isNull(selectedIndex) ? null : Integer.valueOf(cursor.getInt(selectedIndex));
                v2rayConfig.setSelected(selectedValue == null ? null : Boolean.valueOf(selectedValue.intValue() != 0));
                Integer isPremiumValue = cursor.isNull(isPremiumIndex) ? null : Integer.valueOf(cursor.getInt(isPremiumIndex));
                v2rayConfig.setIsPremium(isPremiumValue == null ? null : Boolean.valueOf(isPremiumValue.intValue() != 0));
                Integer isExpandedValue = cursor.isNull(isExpandedIndex) ? null : Integer.valueOf(cursor.getInt(isExpandedIndex));
                // Same integer-to-Boolean rule as the other flags, written with an if so expanded
                // stays null for NULL.
                if (isExpandedValue != null) {
                    expanded = Boolean.valueOf(isExpandedValue.intValue() != 0);
                }
                v2rayConfig.setExpanded(expanded);
                // tx and rx are read straight as primitive longs with no isNull check, unlike the
                // other columns.
                v2rayConfig.setTx(cursor.getLong(txIndex));
                v2rayConfig.setRx(cursor.getLong(rxIndex));
                // Rows are appended in the order the cursor returns them; the query in getAll has
                // no ORDER BY.
                servers.add(v2rayConfig);
            }
            return servers;
        } finally {
            // Runs on success and on any exception: the cursor is closed first, then the query
            // goes back to Room's pool via release().
            cursor.close();
            this.statement.release();
        }
    }
}
