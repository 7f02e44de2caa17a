/*
 * Builds a signup request from the form values and sends it through the auth service, returning
 * the service result unchanged.
 */
package app.repository

import com.valtanix.myrealme.data.api.AuthApiService
import com.valtanix.myrealme.data.model.request.SignupRequest

/**
 * Names, email and phone are trimmed but password and country are not. The referral code is
 * trimmed and then becomes null if empty, while the promo code becomes null only when blank, so "
 * A1 " keeps its spaces.
 */
internal suspend fun signup(
    apiService: AuthApiService,
    firstName: String,
    lastName: String,
    email: String,
    phone: String,
    password: String,
    country: String,
    referralCode: String?,
    promoCode: String
) = apiService.signup(
    SignupRequest(
        firstName = firstName.trim(),
        lastName = lastName.trim(),
        email = email.trim(),
        phone = phone.trim(),
        password = password,
        country = country,
        referralCode = referralCode?.trim()?.ifEmpty { null },
        promoCode = promoCode.ifBlank { null },
        device = "ExampleBrand"
    )
)
