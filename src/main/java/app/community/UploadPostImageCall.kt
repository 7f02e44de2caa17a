/*
 * Passes a z_2 value unchanged to the community API's image upload endpoint.
 */
package app.community

import S5.z_2

suspend fun CommunityRepository.uploadPostImageCall(part: z_2) = communityApiService.uploadPostImage(part)
