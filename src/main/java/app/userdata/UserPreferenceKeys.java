/*
 * Builds one shared key object per stored user setting in the static initializer, each from a
 * fixed snake_case string. The blocks in this package pass these constants to the preferences
 * object instead of making keys themselves, so every reader and writer uses the same instances.
 * Adding a setting needs both a field here and a line in the static block.
 */
package app.userdata;

import h0.d_2;

public abstract class UserPreferenceKeys {
   /**
    * Written together with acceptedLegalVersion in SaveLegalAcceptance, as a Long taken from
    * System.currentTimeMillis.
    */
   public static final d_2 acceptedLegalAtMillis;
   public static final d_2 acceptedLegalVersion;
   public static final d_2 accessToken;
   public static final d_2 autoOpenLuckyDrawAfterSignup;
   /**
    * Passed to d together with lastDailyClaimDate in ClearDailyClaimKeys, so the two daily claim
    * keys are handled as a pair.
    */
   public static final d_2 dailyStreakDay;
   public static final d_2 deviceImei;
   public static final d_2 deviceModel;
   public static final d_2 deviceRegistrationAttempted;
   public static final d_2 deviceSecureId;
   public static final d_2 deviceSecureIdShared;
   public static final d_2 eventRewardClaimedIds;
   public static final d_2 expiresAt;
   public static final d_2 isActive;
   public static final d_2 isLoggedIn;
   /**
    * Written with a Boolean by SetNotificationEnabled.
    */
   public static final d_2 isNotificationEnable;
   public static final d_2 isRegistered;
   public static final d_2 isVerified;
   public static final d_2 lastDailyClaimDate;
   public static final d_2 localAvatarPath;
   /**
    * Part of the five lucky draw keys ClearLuckyDrawKeys passes to d in one run.
    */
   public static final d_2 luckyDrawHasPrize;
   public static final d_2 luckyDrawParticipatedCampaignIds;
   public static final d_2 luckyDrawTrackAwardId;
   public static final d_2 luckyDrawTrackCampaignId;
   public static final d_2 maxTierPoint;
   public static final d_2 minTierPoint;
   public static final d_2 myDeviceUrl;
   public static final d_2 refreshToken;
   /**
    * The only key ClearFcmToken hands to d.
    */
   public static final d_2 registeredFcmToken;
   public static final d_2 registrationStatus;
   /**
    * Written with an Integer by SetRewardPoints.
    */
   public static final d_2 rewardPoints;
   public static final d_2 tierCode;
   public static final d_2 tierName;
   public static final d_2 tokenType;
   public static final d_2 userAddress;
   public static final d_2 userAge;
   public static final d_2 userAvatar;
   public static final d_2 userCity;
   public static final d_2 userCountry;
   public static final d_2 userEmail;
   public static final d_2 userFirstName;
   public static final d_2 userGender;
   public static final d_2 userId;
   public static final d_2 userJob;
   public static final d_2 userLastName;
   public static final d_2 userName;
   public static final d_2 userPhone;
   public static final d_2 userPostalCode;
   public static final d_2 userState;
   public static final d_2 userUsername;

   static {
      acceptedLegalVersion = new d_2("accepted_legal_version");
      acceptedLegalAtMillis = new d_2("accepted_legal_at_millis");
      accessToken = new d_2("access_token");
      refreshToken = new d_2("refresh_token");
      tokenType = new d_2("token_type");
      expiresAt = new d_2("expires_at");
      isLoggedIn = new d_2("is_logged_in");
      userId = new d_2("user_id");
      userUsername = new d_2("user_username");
      userName = new d_2("user_name");
      userFirstName = new d_2("user_first_name");
      userLastName = new d_2("user_last_name");
      userEmail = new d_2("user_email");
      userPhone = new d_2("user_phone");
      userAvatar = new d_2("user_avatar");
      localAvatarPath = new d_2("local_avatar_path");
      userJob = new d_2("user_job");
      userAddress = new d_2("user_address");
      userCity = new d_2("user_city");
      userState = new d_2("user_state");
      userPostalCode = new d_2("user_postal_code");
      userCountry = new d_2("user_country");
      userGender = new d_2("user_gender");
      userAge = new d_2("user_age");
      rewardPoints = new d_2("reward_points");
      tierName = new d_2("tier_name");
      tierCode = new d_2("tier_code");
      minTierPoint = new d_2("min_tier_point");
      maxTierPoint = new d_2("max_tier_point");
      isVerified = new d_2("is_verified");
      isActive = new d_2("is_active");
      isRegistered = new d_2("is_registered");
      registrationStatus = new d_2("registration_status");
      deviceImei = new d_2("device_imei");
      deviceModel = new d_2("device_model");
      myDeviceUrl = new d_2("my_device_url");
      deviceRegistrationAttempted = new d_2("device_registration_attempted");
      lastDailyClaimDate = new d_2("last_daily_claim_date");
      dailyStreakDay = new d_2("daily_streak_day");
      registeredFcmToken = new d_2("registered_fcm_token");
      eventRewardClaimedIds = new d_2("event_reward_claimed_ids");
      isNotificationEnable = new d_2("is_notification_enable");
      deviceSecureId = new d_2("device_secure_id");
      deviceSecureIdShared = new d_2("device_secure_id_shared");
      luckyDrawTrackAwardId = new d_2("lucky_draw_track_award_id");
      luckyDrawTrackCampaignId = new d_2("lucky_draw_track_campaign_id");
      luckyDrawHasPrize = new d_2("lucky_draw_has_prize");
      luckyDrawParticipatedCampaignIds = new d_2("lucky_draw_participated_campaign_ids");
      // Also handed to d alone by ClearAutoOpenLuckyDraw, besides being one of the five keys in
      // ClearLuckyDrawKeys.
      autoOpenLuckyDrawAfterSignup = new d_2("auto_open_lucky_draw_after_signup");
   }
}
