/*
 * Builds one shared key object per stored user setting in the static initializer, each from a
 * fixed snake_case string. The blocks in this package pass these constants to the preferences
 * object instead of making keys themselves, so every reader and writer uses the same instances.
 * Adding a setting needs both a field here and a line in the static block.
 */
package app.userdata;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class UserPreferenceKeys {
   /**
    * Written together with acceptedLegalVersion in SaveLegalAcceptance, as a Long taken from
    * System.currentTimeMillis.
    */
   public static final Preferences.Key<Long> acceptedLegalAtMillis;
   public static final Preferences.Key<String> acceptedLegalVersion;
   public static final Preferences.Key<String> accessToken;
   public static final Preferences.Key<Boolean> autoOpenLuckyDrawAfterSignup;
   /**
    * Passed to remove together with lastDailyClaimDate in ClearDailyClaimKeys, so the two daily claim
    * keys are handled as a pair.
    */
   public static final Preferences.Key<Integer> dailyStreakDay;
   public static final Preferences.Key<String> deviceImei;
   public static final Preferences.Key<String> deviceModel;
   public static final Preferences.Key<Boolean> deviceRegistrationAttempted;
   public static final Preferences.Key<String> deviceSecureId;
   public static final Preferences.Key<Boolean> deviceSecureIdShared;
   public static final Preferences.Key<java.util.Set<String>> eventRewardClaimedIds;
   public static final Preferences.Key<Long> expiresAt;
   public static final Preferences.Key<Boolean> isActive;
   public static final Preferences.Key<Boolean> isLoggedIn;
   /**
    * Written with a Boolean by SetNotificationEnabled.
    */
   public static final Preferences.Key<Boolean> isNotificationEnable;
   public static final Preferences.Key<Boolean> isRegistered;
   public static final Preferences.Key<Boolean> isVerified;
   public static final Preferences.Key<String> lastDailyClaimDate;
   public static final Preferences.Key<String> localAvatarPath;
   /**
    * Part of the five lucky draw keys ClearLuckyDrawKeys passes to remove in one run.
    */
   public static final Preferences.Key<Boolean> luckyDrawHasPrize;
   public static final Preferences.Key<java.util.Set<String>> luckyDrawParticipatedCampaignIds;
   public static final Preferences.Key<String> luckyDrawTrackAwardId;
   public static final Preferences.Key<String> luckyDrawTrackCampaignId;
   public static final Preferences.Key<Integer> maxTierPoint;
   public static final Preferences.Key<Integer> minTierPoint;
   public static final Preferences.Key<String> myDeviceUrl;
   public static final Preferences.Key<String> refreshToken;
   /**
    * The only key ClearFcmToken hands to remove.
    */
   public static final Preferences.Key<String> registeredFcmToken;
   public static final Preferences.Key<String> registrationStatus;
   /**
    * Written with an Integer by SetRewardPoints.
    */
   public static final Preferences.Key<Integer> rewardPoints;
   public static final Preferences.Key<String> tierCode;
   public static final Preferences.Key<String> tierName;
   public static final Preferences.Key<String> tokenType;
   public static final Preferences.Key<String> userAddress;
   public static final Preferences.Key<Integer> userAge;
   public static final Preferences.Key<String> userAvatar;
   public static final Preferences.Key<String> userCity;
   public static final Preferences.Key<String> userCountry;
   public static final Preferences.Key<String> userEmail;
   public static final Preferences.Key<String> userFirstName;
   public static final Preferences.Key<String> userGender;
   public static final Preferences.Key<String> userId;
   public static final Preferences.Key<String> userJob;
   public static final Preferences.Key<String> userLastName;
   public static final Preferences.Key<String> userName;
   public static final Preferences.Key<String> userPhone;
   public static final Preferences.Key<String> userPostalCode;
   public static final Preferences.Key<String> userState;
   public static final Preferences.Key<String> userUsername;

   static {
      acceptedLegalVersion = PreferencesKeys.stringKey("accepted_legal_version");
      acceptedLegalAtMillis = PreferencesKeys.longKey("accepted_legal_at_millis");
      accessToken = PreferencesKeys.stringKey("access_token");
      refreshToken = PreferencesKeys.stringKey("refresh_token");
      tokenType = PreferencesKeys.stringKey("token_type");
      expiresAt = PreferencesKeys.longKey("expires_at");
      isLoggedIn = PreferencesKeys.booleanKey("is_logged_in");
      userId = PreferencesKeys.stringKey("user_id");
      userUsername = PreferencesKeys.stringKey("user_username");
      userName = PreferencesKeys.stringKey("user_name");
      userFirstName = PreferencesKeys.stringKey("user_first_name");
      userLastName = PreferencesKeys.stringKey("user_last_name");
      userEmail = PreferencesKeys.stringKey("user_email");
      userPhone = PreferencesKeys.stringKey("user_phone");
      userAvatar = PreferencesKeys.stringKey("user_avatar");
      localAvatarPath = PreferencesKeys.stringKey("local_avatar_path");
      userJob = PreferencesKeys.stringKey("user_job");
      userAddress = PreferencesKeys.stringKey("user_address");
      userCity = PreferencesKeys.stringKey("user_city");
      userState = PreferencesKeys.stringKey("user_state");
      userPostalCode = PreferencesKeys.stringKey("user_postal_code");
      userCountry = PreferencesKeys.stringKey("user_country");
      userGender = PreferencesKeys.stringKey("user_gender");
      userAge = PreferencesKeys.intKey("user_age");
      rewardPoints = PreferencesKeys.intKey("reward_points");
      tierName = PreferencesKeys.stringKey("tier_name");
      tierCode = PreferencesKeys.stringKey("tier_code");
      minTierPoint = PreferencesKeys.intKey("min_tier_point");
      maxTierPoint = PreferencesKeys.intKey("max_tier_point");
      isVerified = PreferencesKeys.booleanKey("is_verified");
      isActive = PreferencesKeys.booleanKey("is_active");
      isRegistered = PreferencesKeys.booleanKey("is_registered");
      registrationStatus = PreferencesKeys.stringKey("registration_status");
      deviceImei = PreferencesKeys.stringKey("device_imei");
      deviceModel = PreferencesKeys.stringKey("device_model");
      myDeviceUrl = PreferencesKeys.stringKey("my_device_url");
      deviceRegistrationAttempted = PreferencesKeys.booleanKey("device_registration_attempted");
      lastDailyClaimDate = PreferencesKeys.stringKey("last_daily_claim_date");
      dailyStreakDay = PreferencesKeys.intKey("daily_streak_day");
      registeredFcmToken = PreferencesKeys.stringKey("registered_fcm_token");
      eventRewardClaimedIds = PreferencesKeys.stringSetKey("event_reward_claimed_ids");
      isNotificationEnable = PreferencesKeys.booleanKey("is_notification_enable");
      deviceSecureId = PreferencesKeys.stringKey("device_secure_id");
      deviceSecureIdShared = PreferencesKeys.booleanKey("device_secure_id_shared");
      luckyDrawTrackAwardId = PreferencesKeys.stringKey("lucky_draw_track_award_id");
      luckyDrawTrackCampaignId = PreferencesKeys.stringKey("lucky_draw_track_campaign_id");
      luckyDrawHasPrize = PreferencesKeys.booleanKey("lucky_draw_has_prize");
      luckyDrawParticipatedCampaignIds = PreferencesKeys.stringSetKey("lucky_draw_participated_campaign_ids");
      // Also handed to remove alone by ClearAutoOpenLuckyDraw, besides being one of the five keys in
      // ClearLuckyDrawKeys.
      autoOpenLuckyDrawAfterSignup = PreferencesKeys.booleanKey("auto_open_lucky_draw_after_signup");
   }
}
