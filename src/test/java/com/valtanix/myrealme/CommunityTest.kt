/*
 * Tests the community tab of the dashboard against the server from Backend: topics, the posts of
 * each topic, likes, comments, the full-screen post image, creating a post with a picked picture,
 * deleting a post and paging. Every test signs in before it runs and signs out after, so the
 * launch lands on the dashboard. From there community() opens the tab and waits for the first
 * load. Rows are read by binding adapter positions directly, and data is set up or checked through
 * the app's CommunityRepository when the screen is not needed.
 */
package com.valtanix.myrealme

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.community.CommunityRepository
import app.community.ImportFragment
import app.community.deletePostCall
import app.core.SuccessResult
import com.valtanix.myrealme.ui.common.ZoomableImageView
import com.valtanix.myrealme.ui.dashboard.community.CommentsFragment
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment
import com.valtanix.myrealme.ui.dashboard.community.PostImageFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The community section: topics, posts, likes, comments, the post image, creating and deleting posts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityTest {

    /**
     * Stores legal acceptance and a real login before each test, so AppRunner.launch ends on the
     * dashboard.
     */
    @Before
    fun signIn() = AppRunner.signIn()

    /**
     * Logs out and clears legal acceptance, because the DataStores keep this state into the next
     * test.
     */
    @After
    fun signOut() = AppRunner.signOut()

    /** Opens the community section from the bottom navigation. */
    private fun community(): Pair<Activity, CommunityFragment> {
        val dashboard = AppRunner.launch()
        val fragment = AppRunner.openTab(dashboard, R.id.communityFragment) as CommunityFragment
        // The tab loads its posts asynchronously; the test waits until the view model reports the
        // load as done.
        waitFor { !fragment.viewModel.uiState.value.isLoadingPosts }
        return dashboard to fragment
    }

    /** Idles the app until [done] holds, as a user waits for the list to load. */
    private fun waitFor(done: () -> Boolean) {
        // Checks up to 40 times with 250 ms of settling in between, so at most about 10 s. If done
        // never holds it returns anyway, and the assertions that follow then fail.
        repeat(40) { if (done()) return; AppRunner.settle(250) }
    }

    /** The row [list]'s adapter builds and binds for [position], as the list does when it shows it. */
    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, position: Int): View {
        // Creates and binds a new holder for the position instead of reading the RecyclerView's
        // laid-out children. This way positions off screen can be read too; the returned view is
        // detached but carries the listeners the adapter binds.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * The texts of every adapter position, one list per row, in adapter order.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { AppRunner.texts(row(list, it)) }

    /** Taps the topic named [name] in the topic strip. */
    private fun pickTopic(fragment: CommunityFragment, name: String) {
        val topics = fragment.binding.listView
        // A topic row holds just its name, so the row equal to listOf(name) is the one to tap.
        row(topics, rows(topics).indexOf(listOf(name))).performClick()
        AppRunner.settle()
        waitFor { !fragment.viewModel.uiState.value.isLoadingPosts }
    }

    /** The post row whose text contains [content]. */
    private fun post(fragment: CommunityFragment, content: String): View {
        val posts = fragment.binding.secondListView
        // Each call binds the row again from the adapter's current data, so after a like or a
        // reload the caller gets the new texts.
        return row(posts, rows(posts).indexOfFirst { texts -> texts.any { content in it } })
    }

    private fun repository(): CommunityRepository {
        val app = RuntimeEnvironment.getApplication() as MyRealmeApplication
        // Lets tests create posts and comments and read server data directly, without going
        // through the screens.
        return (app.generatedComponent() as SingletonComponentImpl).communityRepositoryProvider.get() as CommunityRepository
    }

    @Test
    fun theTopicStripAndThePostsOfThePickedTopicComeFromTheServer() {
        val (_, fragment) = community()
        // The seeded topics in strip order, each row holding only its name.
        assertEquals(listOf(listOf("Official"), listOf("Photography"), listOf("Help & Tips")), rows(fragment.binding.listView))
        val official = rows(fragment.binding.secondListView)
        assertEquals(1, official.size)
        assertTrue("Welcome to the community! Share your shots and tips here." in official[0])

        pickTopic(fragment, "Photography")
        val photos = rows(fragment.binding.secondListView)
        // Every row shown for Photography contains the topic name, so no post from another topic
        // is listed.
        assertTrue(photos.all { "Photography" in it })
        assertTrue(photos.any { "Night mode test on the waterfront." in it })

        // A tap on the footer reloads the list from its first page.
        fragment.binding.footerView.performClick()
        AppRunner.settle()
        // After the reload, the list has the same rows as before.
        assertEquals(photos, rows(fragment.binding.secondListView))
    }

    @Test
    fun aLikeTapLikesThePostAndASecondTapUnlikesItAsTheServerAnswers() {
        val (_, fragment) = community()
        pickTopic(fragment, "Photography")
        val before = AppRunner.texts(post(fragment, "Night mode"))
        // The like count is the first word of the row text ending in "likes"; for example, "12
        // likes" gives 12.
        val likes = before.first { it.endsWith("likes") }.substringBefore(' ').toInt()

        // subtitleText on a post row is the like tap. The row is fetched again before each tap so
        // that the click uses the current binding.
        post(fragment, "Night mode").findViewById<View>(R.id.subtitleText)!!.performClick()
        AppRunner.settle()
        assertTrue("${likes + 1} likes" in AppRunner.texts(post(fragment, "Night mode")))
        assertTrue(fragment.viewModel.uiState.value.posts.first { it.content.startsWith("Night mode") }.isLiked)

        post(fragment, "Night mode").findViewById<View>(R.id.subtitleText)!!.performClick()
        AppRunner.settle()
        // The second tap brings the count back to its first value and clears isLiked.
        assertTrue("$likes likes" in AppRunner.texts(post(fragment, "Night mode")))
        assertFalse(fragment.viewModel.uiState.value.posts.first { it.content.startsWith("Night mode") }.isLiked)
    }

    @Test
    fun thePostsCommentsScreenListsItsCommentsPostsANewOneAndHandsTheCountBack() {
        val (dashboard, fragment) = community()
        pickTopic(fragment, "Photography")
        // The count is taken before opening the comments so the screen's list and the returned
        // count can be compared with it.
        val count = fragment.viewModel.uiState.value.posts.first { it.content.startsWith("Night mode") }.commentsCount
        // viewStoreDetail on a post row opens that post's comments.
        post(fragment, "Night mode").findViewById<View>(R.id.viewStoreDetail)!!.performClick()
        AppRunner.settle()

        val comments = AppRunner.screen(dashboard) as CommentsFragment
        assertEquals(count, comments.commentAdapter.itemCount)
        assertTrue(rows(comments.binding.messageList).any { "Great shot!" in it })
        comments.binding.messageInput.setText("Lovely colours")
        comments.binding.sendButton.performClick()
        AppRunner.settle()
        // A sent comment appears at position 0 of the comment list.
        assertTrue("Lovely colours" in AppRunner.texts(row(comments.binding.messageList, 0)))
        assertEquals(count + 1, comments.viewModel.state.value.totalCount)

        (dashboard as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppRunner.settle()
        val back = AppRunner.screen(dashboard) as CommunityFragment
        // Going back, the feed shows the new total for the post without a reload.
        assertEquals(count + 1, back.viewModel.uiState.value.posts.first { it.content.startsWith("Night mode") }.commentsCount)
    }

    @Test
    fun whenThePostsCommentsFailToLoadItsCountInTheFeedStays() {
        val repository = repository()
        // Creates a post with one comment through the repository. The feed then shows a count of 1
        // before the post is deleted on the server.
        val id = (runBlocking { repository.createPost("top_help", "Charger question", null) } as SuccessResult).data.id
        runBlocking { repository.addComment(id, "Same here") }
        val (dashboard, fragment) = community()
        pickTopic(fragment, "Help & Tips")
        // With the post gone on the server, opening its comments fails to load. The back step must
        // then leave the feed's count of 1 as it was.
        runBlocking { repository.deletePostCall(id) }

        post(fragment, "Charger question").findViewById<View>(R.id.viewStoreDetail)!!.performClick()
        AppRunner.settle()
        assertTrue(AppRunner.screen(dashboard) is CommentsFragment)
        (dashboard as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppRunner.settle()
        val back = AppRunner.screen(dashboard) as CommunityFragment
        assertEquals(1, back.viewModel.uiState.value.posts.first { it.id == id }.commentsCount)
    }

    @Test
    fun thePostImageOpensFullScreenAndADoubleTapZoomsIt() {
        val (dashboard, fragment) = community()
        pickTopic(fragment, "Photography")
        post(fragment, "Night mode").findViewById<View>(R.id.thumbnailView)!!.performClick()
        AppRunner.settle()

        val image = AppRunner.screen(dashboard) as PostImageFragment
        assertEquals("Demo User", image.binding.titleText.text.toString())
        val view = image.binding.imageView as ZoomableImageView
        // Two down/up pairs at the same point, 100 ms apart, form a double tap for the view's
        // gesture handling.
        val t = SystemClock.uptimeMillis()
        for (at in listOf(t, t + 100)) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
        AppRunner.settle()
        // A double tap sets the image to a scale of 2.5, with a tolerance of 0.01.
        assertEquals(2.5f, view.currentScale, 0.01f)
    }

    /** Opens the create-post sheet on the Photography topic. */
    private fun createPostSheet(fragment: CommunityFragment): ImportFragment {
        pickTopic(fragment, "Photography")
        // The create-post header shows on Photography; the Official topic hides it.
        assertEquals(View.VISIBLE, fragment.binding.headerView.visibility)
        fragment.binding.headerView.performClick()
        AppRunner.settle()
        // The sheet is shown as a child dialog of the community fragment and is found by its tag.
        return fragment.childFragmentManager.findFragmentByTag("CreateCommunityPostDialog") as ImportFragment
    }

    /** Answers the photo picker the sheet opened with a file holding [picture], as the host's picker would. */
    private fun pick(dashboard: Activity, picture: ByteArray) {
        val uri = Uri.fromFile(File.createTempFile("picked", ".png").apply { deleteOnExit(); writeBytes(picture) })
        // The sheet started the picker for a result; receiveResult answers that request with
        // RESULT_OK and the file's URI.
        val request = shadowOf(dashboard).nextStartedActivityForResult!!
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppRunner.settle()
    }

    /** A small grey PNG picture, made here as a camera app would save one. */
    private fun png(): ByteArray {
        // Builds an 8×6 picture by hand so that the test needs no image file.
        val (width, height) = 8 to 6
        val out = java.io.ByteArrayOutputStream()
        // Writes one chunk: the data length, then the type and data, then a CRC32 computed over
        // the type and data together.
        fun chunk(type: String, data: ByteArray) = java.io.DataOutputStream(out).run {
            writeInt(data.size)
            val body = type.toByteArray() + data
            write(body)
            writeInt(java.util.zip.CRC32().apply { update(body) }.value.toInt())
        }
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array())
        // Each of the 6 rows is one zero byte followed by 8 pixels of 3 bytes, all 0x80, which
        // gives 6 × 25 = 150 bytes before compression.
        val raw = ByteArray(height * (1 + width * 3)) { if (it % (1 + width * 3) == 0) 0 else 0x80.toByte() }
        chunk("IDAT", java.io.ByteArrayOutputStream().also { java.util.zip.DeflaterOutputStream(it).use { d -> d.write(raw) } }.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    @Test
    fun aNewPostWithAPictureIsUploadedSentAndShownInTheList() {
        val (dashboard, fragment) = community()
        val sheet = createPostSheet(fragment)
        // titleText on the sheet opens the photo picker that pick answers.
        sheet.binding.titleText.performClick()
        pick(dashboard, png())
        // The picked bytes were checked and accepted as a picture.
        assertTrue(sheet.importViewModel.uiState.value.isImageVerified)

        sheet.binding.inputText.setText("Sunset over the bay")
        // valueText submits the post; once it is sent, the sheet is being removed or is already
        // gone.
        sheet.binding.valueText.performClick()
        AppRunner.settle()
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        val created = fragment.viewModel.uiState.value.posts.first { it.content == "Sunset over the bay" }
        // The image URL the server returned points into its post media, which shows the picture
        // was uploaded.
        assertTrue(created.imageUrl!!.contains("/media/post_"))
        assertTrue(created.canDelete)
    }

    @Test
    fun ownPostIsDeletedFromItsMenu() {
        val created = runBlocking { repository().createPost("top_help", "Battery tips thread", null) }
        val id = ((created as SuccessResult).data).id
        val (_, fragment) = community()
        pickTopic(fragment, "Help & Tips")
        // actionButtonStoreDetail opens the row's popup menu, which for the user's own post starts
        // with "Delete post".
        post(fragment, "Battery tips thread").findViewById<View>(R.id.actionButtonStoreDetail)!!.performClick()
        AppRunner.settle()
        val list = AppRunner.popupMenuList()
        assertEquals("Delete post", AppRunner.texts(list.adapter.getView(0, null, list)).first())
        // Chooses the first menu item the same way a tap on the list would.
        list.performItemClick(list.adapter.getView(0, null, list), 0, list.adapter.getItemId(0))
        AppRunner.settle()
        assertTrue(fragment.viewModel.uiState.value.posts.none { it.id == id })
        // The post is gone from the feed and also from the server's first 100 posts of the topic.
        val left = runBlocking { repository().fetchPosts("top_help", 0, 100) } as SuccessResult
        assertTrue(left.data.posts.none { it.id == id })
    }

    // ----- the branches these rest on -----

    @Test
    fun theOfficialTopicTakesNoPostsAndEachTopicShowsOnlyItsOwnPosts() {
        val (_, fragment) = community()
        // The Official topic is selected at first and the create-post header is hidden there.
        assertEquals("top_official", fragment.viewModel.uiState.value.selectedTopicId)
        assertEquals(View.GONE, fragment.binding.headerView.visibility)
        for ((name, id) in listOf("Help & Tips" to "top_help", "Photography" to "top_photo", "Official" to "top_official")) {
            pickTopic(fragment, name)
            assertTrue(fragment.viewModel.uiState.value.posts.all { it.topicId == id })
        }
        // The loop ends on Official, so only that topic may be marked as selected.
        assertTrue(fragment.viewModel.uiState.value.topics.single { it.isSelected }.name == "Official")
    }

    @Test
    fun aBlankCommentIsNotSent() {
        val (dashboard, fragment) = community()
        pickTopic(fragment, "Photography")
        post(fragment, "Night mode").findViewById<View>(R.id.viewStoreDetail)!!.performClick()
        AppRunner.settle()
        val comments = AppRunner.screen(dashboard) as CommentsFragment
        val total = comments.viewModel.state.value.totalCount
        // A comment of spaces counts as blank, so tapping send must change neither the screen's
        // total nor the server's count.
        comments.binding.messageInput.setText("   ")
        comments.binding.sendButton.performClick()
        AppRunner.settle()
        assertEquals(total, comments.viewModel.state.value.totalCount)
        val server = runBlocking { repository().fetchComments("pst_2", 0, 50) } as SuccessResult
        assertEquals(total, server.data.total)
    }

    @Test
    fun aFileThatIsNoPictureIsRefusedAndAPostWithoutTextIsNotSent() {
        val (dashboard, fragment) = community()
        val sheet = createPostSheet(fragment)
        sheet.binding.titleText.performClick()
        // These bytes do not decode as a picture, so the sheet keeps no URI and does not mark the
        // image as verified.
        pick(dashboard, "not a picture".toByteArray())
        assertNull(sheet.importViewModel.uiState.value.selectedImageUri)
        assertFalse(sheet.importViewModel.uiState.value.isImageVerified)

        // Submitting without text shows error_post_content on the input, and no submission starts.
        sheet.binding.valueText.performClick()
        AppRunner.settle()
        assertEquals(sheet.getString(R.string.error_post_content), sheet.binding.inputLayout.error.toString())
        assertFalse(sheet.importViewModel.uiState.value.isSubmitting)
    }

    @Test
    fun theNextPageOfPostsLoadsWhenTheListIsScrolledToItsEnd() {
        // Adds 51 posts to Help & Tips on top of the seeded ones. The total is read with a page
        // size of 1 and is more than 50, so the first page of 50 leaves hasMore true.
        runBlocking { repeat(51) { repository().createPost("top_help", "Tip number $it", null) } }
        val total = (runBlocking { repository().fetchPosts("top_help", 0, 1) } as SuccessResult).data.total
        val (_, fragment) = community()
        pickTopic(fragment, "Help & Tips")
        assertEquals(50, fragment.viewModel.uiState.value.posts.size)
        assertTrue(fragment.viewModel.uiState.value.hasMore)

        val list = fragment.binding.secondListView
        // Scrolling far past the end reaches the last row, which loads the next page; after that
        // every post is shown and hasMore turns false.
        list.scrollBy(0, 100_000)
        AppRunner.settle()
        waitFor { !fragment.viewModel.uiState.value.isLoadingMore }
        assertEquals(total, fragment.viewModel.uiState.value.posts.size)
        assertFalse(fragment.viewModel.uiState.value.hasMore)
    }

    companion object {
        /**
         * One server process serves the whole class, so posts created in one test remain for the
         * tests that follow.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }
}
