/*
 * Exposes the legal preferences store as a Flow of the acceptance flag, true while the accepted
 * version is the current one, which emits again on each change, and records an acceptance.
 */
package app.userdata

import android.content.Context

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

class LegalRepository(val context: Context) {

    val legalStore = ProjectedFlow<Boolean>(context.legalDataStore.data, 0)

    // SaveLegalAcceptance stores the current legal version and the time of acceptance.
    suspend fun saveAcceptance() {
        context.legalDataStore.edit(SaveLegalAcceptance(2, null) as suspend (MutablePreferences) -> Unit)
    }
}
