/*
 * The create-post screen's arguments, read from its argument bundle: the topic the post goes to.
 */
package app.community

import android.os.Bundle

data class ImportFragmentArgs(val topicId: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImportFragmentArgs = ImportFragmentArgs(bundle.getString("topicId").orEmpty())
    }
}
