package app.community

import app.community.model.CommunityPostItem

/* ==================== Page result ==================== */

data class PostPage(
    val posts: List<CommunityPostItem>,
    val total: Int,
)
