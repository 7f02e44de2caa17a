package app.data

/**
 * Requires each implementer to expose a single read-only delegate property of type I0.b_2.
 */
interface ConfigProvider {

    val delegate: androidx.sqlite.db.SupportSQLiteOpenHelper
}
