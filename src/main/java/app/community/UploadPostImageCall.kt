/*
 * Passes a z_2 value unchanged to the community API's image upload endpoint.
 */
package app.community

import okhttp3.MultipartBody

suspend fun CommunityRepository.uploadPostImageCall(part: MultipartBody.Part) = communityApiService.uploadPostImage(part)
