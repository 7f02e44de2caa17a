/*
 * Flow collector for a dashboard view model, with behaviour chosen by kind. Kind 0 turns daily
 * check-in state into the loading flag. Any other kind maps a user profile into ProfileDetails for
 * homeState. Both paths write straight into the owner's state flows and return Unit.INSTANCE
 * without suspending.
 */
package app.profile;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import app.core.FormatUtils;
import kotlin.Unit;
import app.userdata.DailyCheckInState;
import app.userdata.UserProfile2;


public final class ProfileSaveCollector implements FlowCollector<Object> {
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
                this.owner.get_isLoadingState().setValue(FormatUtils.INSTANCE.needsReset((DailyCheckInState) obj));
                return Unit.INSTANCE;
            default:
                // Profile updates are mapped into the details shown on the profile screen.
                UserProfile2 userProfile = (UserProfile2) obj;
                DashboardViewModel dashboardViewModel = this.owner;
                MutableStateFlow mutableStateFlow = dashboardViewModel.get_homeState();
                String id = userProfile.getUserId();
                String nickname = userProfile.getUsername();
                // A null nickname falls back to the profile's name field.
                if (nickname == null) {
                    nickname = userProfile.getName();
                }
                String summary = userProfile.displayName();
                String storedDeviceName = userProfile.getDeviceModel();
                // The stored device name is kept unless it is null or j_2.t reports true for it.
                // In that case deviceStatsProvider supplies the name instead.
                String deviceName = (storedDeviceName == null || kotlin.text.StringsKt.isBlank(storedDeviceName)) ? dashboardViewModel.getDeviceStatsProvider().getDeviceName() : storedDeviceName;
                String bio = userProfile.getJob();
                // A non-null bio is passed through j_2.H and converted to a string. If j_2.t is
                // true for the result, it becomes null, so ProfileDetails gets null for such bios.
                if (bio != null) {
                    bio = kotlin.text.StringsKt.trim((CharSequence) bio).toString();
                    if (kotlin.text.StringsKt.isBlank(bio)) {
                        bio = null;
                    }
                }
                mutableStateFlow.setValue(new ProfileDetails(summary, nickname, bio, userProfile.getImageAvatar(), userProfile.getRewardPoints(), userProfile.getTierName(), userProfile.isVerified(), deviceName, userProfile.getMyDeviceUrl(), userProfile.getRegistrationStatus(), 2131231100, userProfile.isActive(), userProfile.isNotificationEnable()));
                return Unit.INSTANCE;
        }
    }
}
