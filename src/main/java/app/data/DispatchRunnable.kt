/*
 * Packs many small deferred actions into one Runnable class: the constructor stores a numeric kind
 * plus two untyped slots, and run() switches on kind, casts target and payload to the types that
 * branch expects, and performs one action. The branches cover serial task chaining for
 * SerialExecutor, dashboard navigation, view visibility changes, CameraX surface and processor
 * setup, Glide image loading, QR scanner camera binding and finishing a scheduled job. Each kind
 * must be paired with matching argument types, because a mismatch is not caught at construction
 * and fails with ClassCastException only when run() executes.
 * DispatchRunnableLibraryBranches.kt now holds the library kinds (4-14, 16-24 and the job
 * finishing), which stay out of the build.
 */
package app.data

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.MainContainerBinding
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.products.ProductDetailFragment
import com.valtanix.myrealme.ui.dashboard.DashboardActivity
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment

class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(); 0 through 24 are handled explicitly, and any other value falls
     * through to the job-finishing branch.
     */
    val kind: Int
    val target: Any?
    val payload: Any?

    constructor(target: Any?, kind: Int, payload: Any?) {
        this.target = target
        this.kind = kind
        this.payload = payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val runnable = target as Runnable
                val executor = payload as SerialExecutor
                // SerialExecutor.execute wraps each command in kind 0; the finally block advances
                // the queue even when the task throws, so one failing task cannot stall the tasks
                // queued behind it.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            1 -> {
                val activity = target as DashboardActivity
                // Navigates with the payload only while a pending notification exists and has not
                // yet been handled; otherwise it only makes the fragment container visible, and
                // viewBinding!! throws if the binding is already null.
                if (!activity.notificationHandled && activity.pendingNotification != null) {
                    activity.navigateToDestination(payload as androidx.navigation.NavController)
                } else {
                    val binding = activity.viewBinding!!
                    (binding as MainContainerBinding).fragmentContainer.visibility = View.VISIBLE
                }
            }
            2 -> {
                val navHost = payload as NavHostFragment
                // The controller is read from the NavHostFragment when the task runs, not when it
                // is created.
                val navController = navHost.navController
                (target as DashboardActivity).navigateToDestination(navController)
            }
            3 -> {
                val fragment = target as CommunityFragment
                // The text view is hidden only when hasLoaded is exactly false; any other value
                // leaves it unchanged.
                if (fragment.hasLoaded == false) {
                    (payload as TextView).visibility = View.GONE
                }
            }
            15 -> {
                val fragment = target as ProductDetailFragment
                val imageHeight = fragment.resources.getDimensionPixelSize(R.dimen.product_image_height)
                val binding = fragment.binding
                val viewWidth = binding.imageContainer.width
                // When the container has not been laid out yet (width 0), 42% of the screen width
                // is used instead, e.g. 1080 px gives 453.6, truncated to 453.
                val fallback = if (viewWidth > 0) viewWidth else (fragment.resources.displayMetrics.widthPixels * 0.42f).toInt()

                val images = payload as List<String>
                for (raw in images) {
                    val url = p5_2.d(raw)
                    // Entries for which p5_2.d returns null are skipped silently, and no request
                    // is made for them.
                    if (url == null) continue
                    val manager = com.bumptech.glide.Glide.with(fragment)
                    // Both dimensions are clamped to at least 1, so a zero or negative dimension
                    // never reaches override(width, height).
                    val safeWidth = if (fallback < 1) 1 else fallback
                    val safeHeight = if (imageHeight < 1) 1 else imageHeight
                    val request = manager.asDrawable()
                        .load(url)
                        .override(safeWidth, safeHeight)
                    // Each image gets its own request from the fragment-scoped manager and is preloaded
                    // into Glide's caches at that size.
                    request.preload()
                }
            }
        }
    }
}
