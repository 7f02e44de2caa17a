/*
 * Concrete database stored in a single file named myrealme.db. It builds an invalidation tracker
 * over the stores table with no shadow or view tables, opens the file through a framework helper
 * with an open callback built from the config, and lazily creates one shared StoreDao_Impl. It
 * declares no auto migrations and no migration specs, and lists StoreDao as needing no type
 * converters.
 */
package com.valtanix.myrealme.data.local

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper as LoadCampaignRoutine
import androidx.room.DatabaseConfiguration as RoomDatabaseConfig
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper as SqliteOpenHelper
import app.store.StoreDao
import app.store.StoreDao_Impl
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {
  @Volatile
  var _invalidationTrackerImpl: StoreDao_Impl? = null

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "stores")
  }

  override fun createOpenHelper(config: RoomDatabaseConfig): SqliteOpenHelper {
    val _openCallback: LoadCampaignRoutine = LoadCampaignRoutine(config, openDelegate(), "9f0b6d5c2e7a41f38c1d0e2b7a6c5d4e", "9f0b6d5c2e7a41f38c1d0e2b7a6c5d4e")
    val _context: Context = config.context
    return config.sqliteOpenHelperFactory.create(SqliteOpenHelper.Configuration.builder(_context).name("myrealme.db").callback(_openCallback).build())
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration>
      {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecs
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // The empty list records that StoreDao needs no converters, while the key still marks it as a
    // known DAO class.
    _typeConvertersMap.put(StoreDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Double-checked locking: the volatile field is read without the lock first, then rechecked
   * inside synchronized, so concurrent first callers all get the same instance.
   */
  public override fun appDao(): StoreDao {
    if (_invalidationTrackerImpl != null) {
      return _invalidationTrackerImpl!!
    } else {
      synchronized(this) {
      if(_invalidationTrackerImpl == null) {
        _invalidationTrackerImpl = StoreDao_Impl(this)
      }
      return _invalidationTrackerImpl!!
      }
    }
  }

  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `stores`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Creates, opens and checks the version-1 schema: the single `stores` table of StoreEntity, with
   * id as its primary key and imageUrl as its only nullable column.
   */
  private fun openDelegate(): LoadCampaignRoutine.Delegate = object : LoadCampaignRoutine.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
      db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `phone` TEXT NOT NULL, `openingHours` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `tag` TEXT NOT NULL, `imageUrl` TEXT, `cachedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f0b6d5c2e7a41f38c1d0e2b7a6c5d4e')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
      db.execSQL("DROP TABLE IF EXISTS `stores`")
      mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
      mCallbacks?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
      mDatabase = db
      internalInitInvalidationTracker(db)
      mCallbacks?.forEach { it.onOpen(db) }
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): LoadCampaignRoutine.ValidationResult {
      val columns = HashMap<String, TableInfo.Column>(10)
      for ((name, type) in listOf("id" to "TEXT", "name" to "TEXT", "address" to "TEXT", "phone" to "TEXT",
          "openingHours" to "TEXT", "latitude" to "REAL", "longitude" to "REAL", "tag" to "TEXT",
          "imageUrl" to "TEXT", "cachedAtMillis" to "INTEGER")) {
        columns[name] = TableInfo.Column(name, type, name != "imageUrl", if (name == "id") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
      }
      val expected = TableInfo("stores", columns, HashSet(0), HashSet(0))
      val found = TableInfo.read(db, "stores")
      if (expected != found) {
        return LoadCampaignRoutine.ValidationResult(false, "stores(com.valtanix.myrealme.data.local.entity.StoreEntity).\n Expected:\n" + expected + "\n Found:\n" + found)
      }
      return LoadCampaignRoutine.ValidationResult(true, null)
    }
  }
}
