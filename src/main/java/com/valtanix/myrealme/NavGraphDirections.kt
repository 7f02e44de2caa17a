/*
 * Typed navigation of the dashboard graph's global actions (res/xml/nav_graph.xml), as the
 * navigation safe-args plugin would generate it.
 */
package com.valtanix.myrealme

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {

    /** Opens the image viewer on a picture, with its author's name. */
    private data class ActionGlobalStoryViewerFragment(
        val imageUrl: String?,
        val authorName: String?,
        val position: Int,
        val userId: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_storyViewerFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("imageUrl", imageUrl)
                putString("authorName", authorName)
                putInt("position", position)
                putString("userId", userId)
            }
    }

    companion object {
        fun actionGlobalStoryViewerFragment(
            imageUrl: String?,
            authorName: String?,
            position: Int,
            userId: String?,
        ): NavDirections = ActionGlobalStoryViewerFragment(imageUrl, authorName, position, userId)
    }
}
