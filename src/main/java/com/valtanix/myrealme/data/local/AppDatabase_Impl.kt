/*
 * Concrete database stored in a single file named myrealme.db. It builds an invalidation tracker
 * over the stores table with no shadow or view tables, opens the file through a framework helper
 * with an open callback built from the config, and lazily creates one shared StoreDao_Impl. It
 * declares no auto migrations and no migration specs, and lists StoreDao as needing no type
 * converters.
 */
package com.valtanix.myrealme.data.local

import android.content.Context
import app.data.InvalidationTracker
import app.data.LoadCampaignRoutine
import app.data.RoomDatabaseConfig
import app.sqlite.SqliteOpenHelper
import app.sqlitecompat.FrameworkSqliteOpenHelper
import app.store.StoreDao
import app.store.StoreDao_Impl
import java.util.Collections
import retrofit2.converter.gson.TaggedDelegate

class AppDatabase_Impl : AppDatabase() {
  @Volatile
  var _invalidationTrackerImpl: StoreDao_Impl? = null

  override fun createOpenDelegate(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, Set<String>> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "stores")
  }

  override fun createOpenHelper(config: RoomDatabaseConfig): SqliteOpenHelper {
    val _openCallback: LoadCampaignRoutine = LoadCampaignRoutine(config, TaggedDelegate(6, this))
    val _context: Context = config.context
    return FrameworkSqliteOpenHelper(_context, "myrealme.db", _openCallback)
  }

  override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any>
      {
    val _autoMigrations: MutableList<Any> = ArrayList()
    return _autoMigrations
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<*>> {
    val _autoMigrationSpecs: MutableSet<Class<*>> = HashSet()
    return _autoMigrationSpecs
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Any>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Any>> = HashMap()
    // The empty list records that StoreDao needs no converters, while the key still marks it as a
    // known DAO class.
    _typeConvertersMap.put(StoreDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Double-checked locking: the volatile field is read without the lock first, then rechecked
   * inside synchronized, so concurrent first callers all get the same instance.
   */
  public override fun getInvalidationTracker(): StoreDao {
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
}
