/*
 * One class plays several callback roles, chosen by the type tag and the object held in delegate:
 * a JSON response-body converter, a window-insets listener for a sheet dialog, and a success and
 * failure callback. Each method casts delegate to the type its role needs, so a tag paired with
 * the wrong delegate fails with ClassCastException when that method is called. The Gson
 * constructor sets tag 0 and keeps only the adapter. A static helper separately checks the on-disk
 * `stores` table against an expected schema and reports any difference.
 */
package retrofit2.converter.gson

import android.view.View
import androidx.camera.core.d_2
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.processing.j_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import core.ResultCallback
import db.Database
import http.CharsetSourceReader
import http.HttpResponseBody
import retrofit2.Converter
import schema.ForeignKeyInfo
import schema.IndexInfo
import schema.TableColumn
import schema.TableSchema
import sheet.EdgeInsetsCallback
import sheet.SheetDialog
import support.CloseableResource
import util.SchemaReader
import validation.ValidationOutcome

class TaggedDelegate(
  val type: Int,
  val delegate: Any?,
) : Converter<HttpResponseBody, Any?>, FutureCallback<Any?>, OnApplyWindowInsetsListener, OnSuccessListener<Any?> {

  constructor(gson: Gson, adapter: TypeAdapter<*>) : this(0, adapter)

  private fun ignoreError(error: Throwable) {}

  companion object {
    // Compares the schema of the `stores` table on disk with the expected one.
    @JvmStatic
    fun readTableInfo(connection: Database): ValidationOutcome {
      // Expected columns are keyed by name; only id has a nonzero primary-key position, and
      // imageUrl is the only nullable column.
      val columns = HashMap<String, TableColumn>(10)
      columns["id"] = TableColumn("id", "TEXT", true, 1, null, 1)
      columns["name"] = TableColumn("name", "TEXT", true, 0, null, 1)
      columns["address"] = TableColumn("address", "TEXT", true, 0, null, 1)
      columns["phone"] = TableColumn("phone", "TEXT", true, 0, null, 1)
      columns["openingHours"] = TableColumn("openingHours", "TEXT", true, 0, null, 1)
      columns["latitude"] = TableColumn("latitude", "REAL", true, 0, null, 1)
      columns["longitude"] = TableColumn("longitude", "REAL", true, 0, null, 1)
      columns["tag"] = TableColumn("tag", "TEXT", true, 0, null, 1)
      columns["imageUrl"] = TableColumn("imageUrl", "TEXT", false, 0, null, 1)
      columns["cachedAtMillis"] = TableColumn("cachedAtMillis", "INTEGER", true, 0, null, 1)
      val foreignKeys = HashSet<ForeignKeyInfo>(0)
      val indices = HashSet<IndexInfo>(0)
      val result = TableSchema(columns, foreignKeys, indices)
      // Reads the actual columns from SQLite; a result with no columns, as for a table that does
      // not exist, yields an empty map.
      val foundColumns: Map<String, TableColumn> = connection.query("PRAGMA table_info(`stores`)").use {
        if (it.columnCount <= 0) {
          emptyMap()
        } else {
          val nameIndex = it.getColumnIndex("name")
          val typeIndex = it.getColumnIndex("type")
          val notNullIndex = it.getColumnIndex("notnull")
          val pkIndex = it.getColumnIndex("pk")
          val defaultValueIndex = it.getColumnIndex("dflt_value")
          buildMap<String, TableColumn> {
            while (it.moveToNext()) {
              val name = it.getString(nameIndex)
              val type = it.getString(typeIndex)
              val notNull = it.getInt(notNullIndex) != 0
              val primaryKeyPosition = it.getInt(pkIndex)
              val defaultValue = it.getString(defaultValueIndex)
              put(name, TableColumn(name, type, notNull, primaryKeyPosition, defaultValue, 2))
            }
          }
        }
      }
      // SQLite reports one row per column of each foreign key, and a row with seq 0 starts a key,
      // so each key is added once, with its column pairs gathered from the ordered mappings by
      // matching id. Example: a two-column key with id 0 gives rows with seq 0 and seq 1 and
      // yields one entry holding both column pairs.
      val foundForeignKeys: Set<ForeignKeyInfo> = connection.query("PRAGMA foreign_key_list(`stores`)").use {
        val idIndex = it.getColumnIndex("id")
        val seqIndex = it.getColumnIndex("seq")
        val tableIndex = it.getColumnIndex("table")
        val onDeleteIndex = it.getColumnIndex("on_delete")
        val onUpdateIndex = it.getColumnIndex("on_update")
        val ordered = SchemaReader.readForeignKeyMappings(it)
        // Rewinds the cursor because the mapping read above walks it; without this the loop below
        // could start past the first row.
        it.moveToPosition(-1)
        buildSet<ForeignKeyInfo> {
          while (it.moveToNext()) {
            if (it.getInt(seqIndex) != 0) continue
            val id = it.getInt(idIndex)
            val myColumns = mutableListOf<String>()
            val refColumns = mutableListOf<String>()
            ordered.filter { column -> column.id == id }.forEach { column ->
              myColumns.add(column.fromColumn)
              refColumns.add(column.toColumn)
            }
            val refersTo = it.getString(tableIndex)
            val onDelete = it.getString(onDeleteIndex)
            val onUpdate = it.getString(onUpdateIndex)
            add(
              ForeignKeyInfo(
                refersTo,
                onDelete,
                onUpdate,
                myColumns,
                refColumns
              )
            )
          }
        }
      }
      // Only indices with origin "c", those made by CREATE INDEX, are kept; a missing expected
      // column or any index that cannot be read makes the whole set null rather than partial.
      val foundIndices: Set<IndexInfo>? = connection.query("PRAGMA index_list(`stores`)").use {
        val nameIndex = it.getColumnIndex("name")
        val originIndex = it.getColumnIndex("origin")
        val uniqueIndex = it.getColumnIndex("unique")
        if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
          return@use null
        }
        buildSet<IndexInfo> {
          while (it.moveToNext()) {
            if ("c" != it.getString(originIndex)) continue
            val name = it.getString(nameIndex)
            val unique = it.getInt(uniqueIndex) == 1
            val index = SchemaReader.readIndex(connection, name, unique) ?: return@use null
            add(index)
          }
        }
      }
      val existingTableInfo = TableSchema(foundColumns, foundForeignKeys, foundIndices)
      // On a mismatch the outcome message carries both schemas in full, expected first and found
      // second, so the difference can be read from it.
      if (result != existingTableInfo) {
        return ValidationOutcome(
          "stores(com.valtanix.myrealme.data.local.entity.StoreEntity).\n Expected:\n" + result +
            "\n Found:\n" + existingTableInfo,
          false
        )
      }
      return ValidationOutcome(null, true)
    }
  }

  override fun convert(value: HttpResponseBody): Any? {
    // The reader is cached on the body, so a body already read as text reuses it; otherwise one is
    // built with the charset from the content type, defaulting to UTF-8.
    var reader = value.reader
    if (reader == null) {
      val source = value.source()
      val contentType = value.contentType()
      val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
      reader = CharsetSourceReader(source, charset)
      value.reader = reader
    }
    val peeked = JsonReader(reader)
    peeked.T = false
    try {
      val result = (delegate as TypeAdapter<*>).read(peeked)
      // The result is returned only when the reader reports the value checked here after reading;
      // any other value is treated as a JSON document that was not fully consumed.
      if (peeked.s0() != 10) {
        throw JsonIOException("JSON document was not fully consumed.")
      }
      return result
    } finally {
      value.close()
    }
  }

  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Replace the dialog's edge-to-edge callback with one built for the new insets.
    val d = delegate as SheetDialog
    // Removing the old callback first keeps at most one edge-to-edge callback registered on the
    // behavior across repeated inset changes.
    val previous = d.edgeToEdgeCallback
    if (previous != null) {
      d.behavior.W.remove(previous)
    }
    val callback = EdgeInsetsCallback(d.sheetView, insets)
    d.edgeToEdgeCallback = callback
    callback.applyToWindow(d.window)
    val behavior = d.behavior
    val current = d.edgeToEdgeCallback
    val callbacks = behavior.W
    // The contains check stops the same callback being added twice.
    if (!callbacks.contains(current)) {
      callbacks.add(current)
    }
    return insets
  }

  override fun onSuccess(result: Any?) {
    // Tags 1 and 2 ignore success; tag 3 runs its task; any other tag, including 0 from the Gson
    // constructor, hands the result to a ResultCallback.
    when (type) {
      1, 2 -> {}
      3 -> (delegate as j_2).run()
      else -> (delegate as ResultCallback).invoke(result)
    }
  }

  override fun onFailure(t: Throwable) {
    // Only tags 1 and 2 react to failure, each by closing its resource; every other tag drops the
    // error.
    when (type) {
      1 -> (delegate as d_2).close()
      2 -> (delegate as CloseableResource).close()
    }
  }
}
