/*
 * The two store writes that follow a successful award-address submission (ProfileSaveCoroutine):
 * the pending-prize flag is dropped, and the award is recorded as the one to track, the same
 * record claimAward keeps through setPreference.
 */
package app.luckydraw

import androidx.datastore.preferences.core.edit
import app.userdata.UserDataRepository
import app.userdata.UserPreferenceKeys
import app.userdata.userDataStore

suspend fun UserDataRepository.clearPendingAward() {
    context.userDataStore.edit { prefs -> prefs.remove(UserPreferenceKeys.luckyDrawHasPrize) }
}

suspend fun UserDataRepository.saveClaimedAward(awardId: String, campaignId: String?) {
    setPreference(awardId, campaignId)
}
