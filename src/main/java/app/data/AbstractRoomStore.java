/*
 * Abstract base combining SqliteOpenHelper and ConfigProvider, adding no members.
 */
package app.data;

import app.sqlite.SqliteOpenHelper;

public abstract class AbstractRoomStore implements SqliteOpenHelper, ConfigProvider {
}
