/*
 * Exposes the legal preferences store as a Flow of LegalDocumentsConfig that emits again on each
 * change, with each missing key mapped to null.
 */
package app.userdata

import android.content.Context

import kotlinx.coroutines.flow.map

class LegalRepository(val context: Context) {

    val legalStore = context.legalDataStore.data.map { prefs ->
        LegalDocumentsConfig(
            privacyPolicyUrl = prefs[LegalPreferenceKeys.privacyPolicyData],
            termsUrl = prefs[LegalPreferenceKeys.termsOfServiceData],
            refundPolicyUrl = prefs[LegalPreferenceKeys.refundPolicyData]
        )
    }
}
