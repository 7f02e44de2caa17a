/*
 * DispatchRunnable's branch for the product detail screen (kind 15, preloading the product's
 * images at the image container's size), kept here unchanged until that screen builds; this
 * file stays out of the build (see build/left-out.txt).
 */
package app.data

import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.products.ProductDetailFragment

// run(), kind 15:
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
