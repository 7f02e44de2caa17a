/*
 * Gives every Context the same Preferences DataStore, stored under the name user_prefs.
 */
package app.userdata

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "user_prefs"
)
