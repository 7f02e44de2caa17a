/*
 * Submits a new post from the create-post sheet: the image of state (if any) is uploaded first,
 * then the post is created in topicId with body, as PostImageUploadCoroutine does.
 */
package app.community

import app.community.model.CreateCommunityPostUiState

suspend fun PostImageViewModel.submitPost(state: CreateCommunityPostUiState, topicId: String, body: String) =
    PostImageUploadCoroutine(this, state, topicId, body).submit()
