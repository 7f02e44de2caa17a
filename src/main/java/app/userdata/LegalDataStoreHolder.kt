/*
 * Gives every Context the same Preferences DataStore named legal_prefs, kept apart from
 * user_prefs.
 */
package app.userdata

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.legalDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "legal_prefs"
)
