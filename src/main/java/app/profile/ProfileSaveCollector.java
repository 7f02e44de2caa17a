/*
 * Flow collector for a dashboard view model, with behaviour chosen by kind. Kind 0 turns daily
 * check-in state into the loading flag. Any other kind maps a user profile into ProfileDetails for
 * homeState. Both paths write straight into the owner's state flows and return Unit.INSTANCE
 * without suspending.
 */
package app.profile;

import app.comments.flow.Collector;
import app.comments.flow.MutableStateFlow;
import app.coroutines.Continuation;
import app.core.FormatUtils;
import app.lang.Unit;
import app.userdata.DailyCheckInState;
import app.userdata.UserProfile2;

import com.google.android.gms.internal.mlkit_vision_barcode.o5_2;

public final class ProfileSaveCollector implements Collector {
    public final int kind;
    public final DashboardViewModel owner;

    public ProfileSaveCollector(DashboardViewModel dashboardViewModel, int kind) {
        this.kind = kind;
        this.owner = dashboardViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Kind 0 is the only special value, and every other kind takes the profile path. Each
        // emitted object must therefore match its kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                // Check-in state updates feed the loading flag.
                this.owner.loadingState.updateState(null, FormatUtils.needsReset((DailyCheckInState) obj));
                return Unit.INSTANCE;
            default:
                // Profile updates are mapped into the details shown on the profile screen.
                UserProfile2 userProfile = (UserProfile2) obj;
                DashboardViewModel dashboardViewModel = this.owner;
                MutableStateFlow mutableStateFlow = dashboardViewModel.homeState;
                String id = userProfile.id;
                String nickname = userProfile.nickname;
                // A null nickname falls back to the profile's name field.
                if (nickname == null) {
                    nickname = userProfile.name;
                }
                String summary = userProfile.summary();
                String storedDeviceName = userProfile.deviceName;
                // The stored device name is kept unless it is null or j_2.t reports true for it.
                // In that case deviceStatsProvider supplies the name instead.
                String deviceName = (storedDeviceName == null || kotlin.text.j_2.t(storedDeviceName)) ? dashboardViewModel.deviceStatsProvider.deviceName() : storedDeviceName;
                String bio = userProfile.bio;
                // A non-null bio is passed through j_2.H and converted to a string. If j_2.t is
                // true for the result, it becomes null, so ProfileDetails gets null for such bios.
                if (bio != null) {
                    bio = kotlin.text.j_2.H(bio).toString();
                    if (kotlin.text.j_2.t(bio)) {
                        bio = null;
                    }
                }
                mutableStateFlow.updateState(null, new ProfileDetails(id, nickname, userProfile.email, summary, userProfile.level, userProfile.memberSince, userProfile.verified, userProfile.badgeLabel, deviceName, bio, o5_2.a(), userProfile.premium, userProfile.moderator));
                return Unit.INSTANCE;
        }
    }
}
