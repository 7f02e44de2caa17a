/*
 * Supplies the SQL and the statement binding for the stores table. createQuery returns one of two
 * fixed statements, chosen by kind. bind copies one StoreEntity into the ten placeholders of the
 * insert statement, in its column order.
 */
package app.store;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtanix.myrealme.data.local.AppDatabase_Impl;
import com.valtanix.myrealme.data.local.entity.StoreEntity;

public final class StoreQueryAdapter extends EntityInsertionAdapter {
    // 0 builds the insert-or-replace statement, any other value the delete-all statement
    public final int kind;

    public StoreQueryAdapter(AppDatabase_Impl appDatabase_Impl, int kind) {
        super(appDatabase_Impl);
        this.kind = kind;
    }

    @Override  // app.data.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `stores` (`id`,`name`,`address`,`phone`,`openingHours`,`latitude`,`longitude`,`tag`,`imageUrl`,`cachedAtMillis`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            default:
                return "DELETE FROM stores";
        }
    }

    /**
     * Positions are 1-based and follow the column list of the insert, from id at 1 to
     * cachedAtMillis at 10. The object must be a StoreEntity, or the cast throws.
     */
    public void bind(SupportSQLiteStatement sqliteStatement, Object object) {
        StoreEntity storeEntity = (StoreEntity) object;
        sqliteStatement.bindString(1, storeEntity.getId());
        sqliteStatement.bindString(2, storeEntity.getName());
        sqliteStatement.bindString(3, storeEntity.getAddress());
        sqliteStatement.bindString(4, storeEntity.getPhone());
        sqliteStatement.bindString(5, storeEntity.getOpeningHours());
        sqliteStatement.bindDouble(6, storeEntity.getLatitude());
        sqliteStatement.bindDouble(7, storeEntity.getLongitude());
        sqliteStatement.bindString(8, storeEntity.getTag());
        // imageUrl is the only field checked for null. A null imageUrl binds SQL NULL at position
        // 9.
        String str = storeEntity.getImageUrl();
        if (str == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindString(9, str);
        }
        sqliteStatement.bindLong(10, storeEntity.getCachedAtMillis());
    }
}
