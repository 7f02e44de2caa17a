/*
 * Suspends until the legal store flow yields its first Boolean, then returns that value and
 * ignores any later updates.
 */
package app.legal.ui

import app.userdata.LegalRepository
import kotlinx.coroutines.flow.first

class LegalPreferenceReadCoroutine(
    private val legalPreferences: LegalRepository
) {

    suspend fun run(): Boolean {
        return legalPreferences.legalStore.first()
    }
}
