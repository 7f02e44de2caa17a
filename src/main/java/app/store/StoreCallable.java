/*
 * Runs a stores query on the owning DAO's database and maps every cursor row into a list of
 * StoreEntity. Both kinds read the same ten columns by name and build entities the same way; they
 * differ only in when the query object is released. Kind 0 leaves the query alive after a read, so
 * it is released only when this callable is finalized. Any other kind releases the query right
 * after its one read. The cursor is closed in every case, including when mapping a row throws.
 */
package app.store;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.valtanix.myrealme.data.local.AppDatabase;
import com.valtanix.myrealme.data.local.entity.StoreEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StoreCallable implements Callable {
    // 0: observed query, released on finalize; otherwise: one-shot query, released after reading
    public final int kind;
    public final StoreDao_Impl dao;
    public final RoomSQLiteQuery query;

    public StoreCallable(StoreDao_Impl storeDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = storeDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Column indexes are resolved by name once per call, before iterating. The loop therefore does
     * not depend on the column order the query returns.
     */
    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase appDatabase = dao.database;
                RoomSQLiteQuery roomSQLiteQuery = query;
                Cursor cursor = appDatabase.query(roomSQLiteQuery, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(cursor, "name");
                    int columnIndex3 = CursorUtil.getColumnIndex(cursor, "address");
                    int columnIndex4 = CursorUtil.getColumnIndex(cursor, "phone");
                    int columnIndex5 = CursorUtil.getColumnIndex(cursor, "openingHours");
                    int columnIndex6 = CursorUtil.getColumnIndex(cursor, "latitude");
                    int columnIndex7 = CursorUtil.getColumnIndex(cursor, "longitude");
                    int columnIndex8 = CursorUtil.getColumnIndex(cursor, "tag");
                    int columnIndex9 = CursorUtil.getColumnIndex(cursor, "imageUrl");
                    int columnIndex10 = CursorUtil.getColumnIndex(cursor, "cachedAtMillis");
                    // The list is sized to the row count up front. A query with no rows yields an
                    // empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String sid = cursor.getString(columnIndex);
                        String sname = cursor.getString(columnIndex2);
                        String saddress = cursor.getString(columnIndex3);
                        String sphone = cursor.getString(columnIndex4);
                        String sopeningHours = cursor.getString(columnIndex5);
                        double lati = cursor.getDouble(columnIndex6);
                        double longi = cursor.getDouble(columnIndex7);
                        String stag = cursor.getString(columnIndex8);
                        String simageUrl;
                        // imageUrl is the only column tested for NULL. The other text columns go
                        // straight through getString.
                        if (cursor.isNull(columnIndex9)) {
                            simageUrl = null;
                        } else {
                            simageUrl = cursor.getString(columnIndex9);
                        }
                        // Arguments must follow StoreEntity's constructor order: id, name,
                        // address, phone, openingHours, latitude, longitude, tag, imageUrl, then
                        // cachedAtMillis.
                        arrayList.add(
                                new StoreEntity(
                                        sid,
                                        sname,
                                        saddress,
                                        sphone,
                                        sopeningHours,
                                        lati,
                                        longi,
                                        stag,
                                        simageUrl,
                                        cursor.getLong(columnIndex10)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here. For kind 0 the query stays unreleased, so it
                    // remains usable if call runs again, and finalize releases it later.
                    cursor.close();
                }
            // This branch repeats the kind 0 mapping step for step. Any change to columns or
            // entity construction has to be made in both branches.
            default:
                StoreDao_Impl storeDaoImpl = this.dao;
                AppDatabase appDatabase2 = storeDaoImpl.database;
                RoomSQLiteQuery roomSQLiteQuery2 = this.query;
                Cursor cursor2 = appDatabase2.query(roomSQLiteQuery2, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndex(cursor2, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(cursor2, "name");
                    int columnIndex3 = CursorUtil.getColumnIndex(cursor2, "address");
                    int columnIndex4 = CursorUtil.getColumnIndex(cursor2, "phone");
                    int columnIndex5 = CursorUtil.getColumnIndex(cursor2, "openingHours");
                    int columnIndex6 = CursorUtil.getColumnIndex(cursor2, "latitude");
                    int columnIndex7 = CursorUtil.getColumnIndex(cursor2, "longitude");
                    int columnIndex8 = CursorUtil.getColumnIndex(cursor2, "tag");
                    int columnIndex9 = CursorUtil.getColumnIndex(cursor2, "imageUrl");
                    int columnIndex10 = CursorUtil.getColumnIndex(cursor2, "cachedAtMillis");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String string = cursor2.getString(columnIndex);
                        String string2 = cursor2.getString(columnIndex2);
                        String string3 = cursor2.getString(columnIndex3);
                        String string4 = cursor2.getString(columnIndex4);
                        String string5 = cursor2.getString(columnIndex5);
                        double d = cursor2.getDouble(columnIndex6);
                        double d2 = cursor2.getDouble(columnIndex7);
                        String string6 = cursor2.getString(columnIndex8);
                        String string7 =
                                cursor2.isNull(columnIndex9) ? null : cursor2.getString(columnIndex9);
                        arrayList2.add(
                                new StoreEntity(
                                        string,
                                        string2,
                                        string3,
                                        string4,
                                        string5,
                                        d,
                                        d2,
                                        string6,
                                        string7,
                                        cursor2.getLong(columnIndex10)));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                    // The query is released only after the cursor is closed. Because the query is
                    // released at the end of every read, a callable of this kind is meant to be
                    // called once.
                    roomSQLiteQuery2.release();
                }
        }
    }

    /**
     * Kind 0 ties the release of its query to garbage collection of this callable and does not
     * call super.finalize. Other kinds already released their query in call, so they only defer to
     * Object.finalize.
     */
    @Override  // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
