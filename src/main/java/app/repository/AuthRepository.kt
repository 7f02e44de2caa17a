/*
 * Wraps an auth API service and mirrors its results into local user data. Every request goes
 * through safeApiCall, which turns a Retrofit response or a thrown exception into a Resource.
 * Successful auth calls then persist tokens through saveAuthSession, store the device id through
 * setUserName, refresh the profile with getMe and call syncFcmToken. Any User from the server is
 * flattened into a LocalUserProfile by saveUser, which either replaces the stored profile or keeps
 * its myDevice. Logout always clears local stores and reports Success.
 */
package app.repository

import device.DeviceId
import app.userdata.LegalRepository as SessionManager
import app.store.StoreDao
import app.userdata.UserProfile2 as LocalUserProfile
import app.userdata.UserDataRepository
import com.google.gson.Gson
import com.valtanix.myrealme.data.api.AuthApiService
import com.valtanix.myrealme.data.model.request.UpdateProfileRequest
import com.valtanix.myrealme.data.model.request.VerifyOtpRequest
import com.valtanix.myrealme.data.model.response.AddDeviceIdentifierResponse
import com.valtanix.myrealme.data.model.response.ApiError
import com.valtanix.myrealme.data.model.response.AuthResponse
import com.valtanix.myrealme.data.model.response.LogoutResponse
import com.valtanix.myrealme.data.model.response.User
import app.core.Result as Resource
import kotlinx.coroutines.flow.first
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class AuthRepository(
    internal val apiService: AuthApiService,
    private val userPreferences: UserDataRepository,
    private val notificationRepository: NotificationRepository,
    private val sessionManager: SessionManager,
    private val profileImageRepository: ProfileImageManager,
    private val storeDao: StoreDao,
    private val deviceIdProvider: DeviceId
) {

    /**
     * Both values come straight from userPreferences; userProfile is the same checkInStore that
     * saveUser reads and writes.
     */
    val isLoggedIn = userPreferences.sessionStore

    val userProfile = userPreferences.userStore

    /**
     * Request failures come back as a Resource.Error and are not thrown. A 2xx with a null body
     * becomes an Error, a non-2xx carries the parsed server message, and an exception carries its
     * localized message. Loading is never produced here.
     */
    private suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                response.body()
                    ?.let { Resource.Success(it) }
                    ?: Resource.Error("Empty response body")
            } else {
                Resource.Error(extractErrorMessage(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Network error")
        }
    }

    /**
     * Side effects run only on Success, in this order: session and embedded user, device id,
     * markEnabled, profile refresh, token sync. The verifyOtp result is returned unchanged,
     * because getMe's result is ignored and the token sync swallows its own failures.
     */
    suspend fun signUp(owner: String, phone: String, fcmToken: String): Resource<AuthResponse> {
        val result = safeApiCall { apiService.verifyOtp(VerifyOtpRequest(owner, fcmToken)) }
        if (result is Resource.Success) {
            saveAuthSession(result.data)
            userPreferences.setUserName(deviceIdProvider.getDeviceId())
            userPreferences.markEnabled()
            getMe()
            unregisterNotifications()
        }
        return result
    }

    suspend fun login(username: String, password: String): Resource<AuthResponse> {
        // The device id is sent as the fcmToken argument, and the same value is stored with
        // setUserName on success.
        val fcmToken = deviceIdProvider.getDeviceId()
        val result = safeApiCall { LoginSuspendLambda(this, username, password, fcmToken)() }
        if (result is Resource.Success) {
            saveAuthSession(result.data)
            userPreferences.setUserName(fcmToken)
            getMe()
            unregisterNotifications()
        }
        return result
    }

    suspend fun changePassword(currentPassword: String, newPassword: String): Resource<Unit> {
        // Stored tokens are replaced only when the reply carries an accessToken. In that case
        // tokenType defaults to Bearer and no expiry is set. Without a token the caller still gets
        // Success(Unit).
        return when (val result = safeApiCall { ChangePasswordContinuation(currentPassword, newPassword, this)() }) {
            is Resource.Success -> {
                result.data.accessToken?.let {
                    userPreferences.saveDailyCheckIn(
                        token = it,
                        refreshToken = result.data.refreshToken,
                        tokenType = result.data.tokenType ?: "Bearer",
                        expiresInSeconds = null
                    )
                }
                Resource.Success(Unit)
            }
            is Resource.Error -> Resource.Error(result.message)
            is Resource.Loading -> Resource.Loading
        }
    }

    /**
     * Returns the raw safeApiCall result and stores nothing locally.
     */
    suspend fun forgotPassword(email: String) =
        safeApiCall { ForgotPasswordContinuation(this, email)() }

    suspend fun resetPassword(
        email: String,
        otp: String,
        newPassword: String
    ) = safeApiCall { app.repository.resetPassword(apiService, email, otp, newPassword) }

    suspend fun resendOtp(email: String) = safeApiCall { app.repository.resendOtp(apiService, email) }

    /**
     * Unlike signUp, no session or profile is saved. On Success only the device id that was sent
     * is stored.
     */
    suspend fun signup(
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        deviceModel: String,
        osVersion: String,
        appVersion: String?
    ): Resource<AuthResponse> {
        val fcmToken = deviceIdProvider.getDeviceId()
        val result = safeApiCall {
            app.repository.signup(apiService,
                firstName, lastName, email, phone,
                deviceModel, osVersion, appVersion,
                fcmToken
            )
        }
        if (result is Resource.Success) userPreferences.setUserName(fcmToken)
        return result
    }

    // Registers the device identifier once a session exists and it has not been stored yet.
    suspend fun syncDeviceIdentifier() {
        // Each guard returns silently: no session, identifier already saved, or no usable id. The
        // stored id is preferred over the provider's.
        val accessToken = userPreferences.getIntent()
        if (accessToken.isNullOrBlank()) return
        if (userPreferences.isFlagEnabled()) return
        val deviceId = userPreferences.getDisplayName() ?: deviceIdProvider.getDeviceId()
        if (deviceId.isBlank()) return
        // runCatching also absorbs any Throwable that escapes safeApiCall, so this method never
        // fails its caller.
        val result = runCatching {
            safeApiCall { addDeviceIdentifier(apiService, deviceId) }
        }.getOrNull() ?: return
        if (result is Resource.Success) {
            val status = result.data.status
            // A null or blank status counts as success, as does "success" in any case; "SUCCESS"
            // calls setUserName, while "failed" leaves it uncalled.
            if (status.isNullOrBlank() || status.equals("success", ignoreCase = true)) {
                userPreferences.setUserName(deviceId)
            }
        }
    }

    suspend fun getMe(): Resource<User> {
        val response = safeApiCall { GetMeContinuation(this)() }
        // Any non-Success result is rebuilt as an Error typed for User, keeping the message.
        if (response !is Resource.Success) return Resource.Error((response as Resource.Error).message)
        // This is the full profile fetch, so the stored profile is overwritten and a missing
        // myDevice also clears the stored device URL.
        saveUser(response.data, replaceExistingProfile = true)
        return Resource.Success(response.data)
    }

    suspend fun updateProfile(request: UpdateProfileRequest): Resource<User> {
        val response = safeApiCall { apiService.updateProfile(request) }
        if (response !is Resource.Success) return Resource.Error((response as Resource.Error).message)
        // Treated as a partial update, so a reply without myDevice keeps the stored one.
        saveUser(response.data, replaceExistingProfile = false)
        return Resource.Success(response.data)
    }

    suspend fun logout(): Resource<LogoutResponse> {
        // Unregistering runs before the logout request, and its failure is ignored. Local data is
        // cleared whatever the server returns.
        runCatching { notificationRepository.unregisterFcmToken() }
        val result = safeApiCall { apiService.logout() }
        clearLocalData()
        return when (result) {
            is Resource.Success ->{
                Resource.Success(result.data ?: LogoutResponse(message = "Logged out successfully"))
            }
            is Resource.Error -> Resource.Success(LogoutResponse(message = result.message))
            is Resource.Loading -> Resource.Success(LogoutResponse(message = "Logged out successfully"))
        }
    }

    private suspend fun saveAuthSession(response: AuthResponse) {
        // With no access token, nothing is saved, including the user.
        val accessToken = response.accessToken ?: return
        userPreferences.saveDailyCheckIn(
            token = accessToken,
            refreshToken = response.refreshToken,
            tokenType = response.tokenType ?: "Bearer",
            expiresInSeconds = response.expiresIn
        )
        response.user?.let { saveUser(it, replaceExistingProfile = false) }
    }

    private suspend fun saveUser(user: User, replaceExistingProfile: Boolean) {
        // Read before writing; used only in the merge branch to keep the stored myDevice.
        val current = userPreferences.userStore.first()
        val profile = user.profile
        // The nested device value wins and blanks count as missing. For example,
        // device.deviceModel "" with deviceModel "X" gives "X", and both blank gives null.
        val resolvedDeviceModel = user.device?.deviceModel
            ?.takeIf { it.isNotBlank() }
            ?: user.deviceModel?.takeIf { it.isNotBlank() }
        // The nested flag also wins here; when both are null the entity falls back to true below.
        val resolvedIsActive = user.device?.isActive ?: user.isActive
        val entity = LocalUserProfile(
            userId = user.id,
            username = user.username,
            name = user.displayName,
            firstName = profile?.firstName,
            lastName = profile?.lastName,
            email = user.email,
            phone = profile?.phoneNumber,
            imageAvatar = profile?.profileImage,
            localAvatarPath = null,
            job = profile?.job,
            address = profile?.address,
            city = profile?.city,
            state = null,
            postalCode = null,
            country = profile?.country,
            gender = profile?.gender,
            age = profile?.age?.toIntOrNull(),
            rewardPoints = user.rewardPoints ?: 0,
            tierName = user.tier?.name,
            tierCode = user.tier?.code,
            minTierPoint = user.tier?.minPoints ?: 0,
            maxTierPoint = (user.tier?.maxPoints ?: 0) + 1,
            isVerified = user.isVerified ?: false,
            isActive = resolvedIsActive ?: true,
            isRegistered = user.isRegistered ?: false,
            deviceImei = null,
            deviceModel = resolvedDeviceModel,
            myDeviceUrl = user.myDevice?.trim()?.takeIf { it.isNotBlank() },
            registrationStatus = null,
            isNotificationEnable = true
        )
        // Null server values are not merged with stored ones; only myDevice is preserved, and only
        // in the else branch.
        if (replaceExistingProfile) {
            userPreferences.setCheckInState(entity)
            if (entity.myDeviceUrl.isNullOrBlank()) {
                userPreferences.clearMyDeviceUrl()
            }
        } else {
            // Keep the stored device link when the server sent none.
            userPreferences.setCheckInState(
                entity.copy(myDeviceUrl = entity.myDeviceUrl ?: current.myDeviceUrl)
            )
        }
    }

    private suspend fun clearLocalData() {
        // The avatar file is deleted before its stored path is cleared, and the delete result is
        // ignored. storeDao is cleared last, after all preference keys.
        profileImageRepository.avatarFile().delete()
        userPreferences.clearLocalAvatarPath()
        userPreferences.clearDailyClaimKeys()
        userPreferences.clearFcmToken()
        userPreferences.clearLuckyDrawKeys()
        userPreferences.clearPreferences()
        storeDao.clearAll()
    }

    suspend fun unregisterNotifications() {
        // runCatching stops a sync failure from reaching login or signUp.
        runCatching { notificationRepository.registerFcmToken(true) }
    }

    private fun extractErrorMessage(response: Response<*>): String {
        // The error body stream can be read only once, so it is read into a string a single time
        // here.
        val errorBody = response.errorBody()?.string()
        if (errorBody != null) {
            val apiError = try {
                // A malformed body or a null displayMessage falls through to the HTTP status
                // message, and then to a fixed text if that is blank.
                Gson().fromJson(errorBody, ApiError::class.java).displayMessage
            } catch (_: Throwable) {
                null
            }
            if (apiError != null) return apiError
        }

        return response.raw().message.ifBlank { "Something went wrong" }
    }
}
