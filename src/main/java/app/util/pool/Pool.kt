/*
 * Keeps one untyped item and one int. Each constructor fills them for a different role, and each
 * method works only on a Pool built by the matching constructor. The maxSize constructor serves
 * acquire and release as a fixed-size stack pool. The quality constructor serves transcode, the
 * Context constructor serves create, the BottomSheetBehavior constructor serves perform, and the
 * ArrayList constructor serves hasNext. Calling a method on the wrong kind fails with a
 * ClassCastException at its cast of items.
 */
package app.util.pool

import accessibility.ViewCommand
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController.RecycleListView
import base.Preconditions
import bytes.BytesResource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import pools.ObjectPool
import result.ConnectionResult
import transcode.ResourceTranscoder
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.Collections

class Pool : ObjectPool, ResourceTranscoder, ViewCommand {
    /**
     * items changes type with the constructor. size, in the same way, is a count, a quality, a
     * bottom-sheet state or a cursor.
     */
    val items: Any?
    var size = 0

    constructor(result: ConnectionResult, index: Int) {
        // checkNotNull rejects a null result before any field is assigned.
        Preconditions.checkNotNull(result)
        this.items = result
        this.size = index
    }

    constructor(maxSize: Int) {
        // A maxSize of 0 or less throws IllegalArgumentException. Otherwise the pool starts with
        // every slot null and size 0.
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any?>(maxSize)
    }

    constructor(index: Int, vararg commands: androidx.core.view.G_2) {
        this.size = index
        this.items = commands
    }

    constructor(context: Context) {
        // The value returned for (context, 0) is stored in size. It is also passed back into the
        // same call to theme the wrapped context that create later uses.
        val resolvedId = androidx.appcompat.app.n_2.j(context, 0)
        items = androidx.appcompat.app.j_2(
            ContextThemeWrapper(context, androidx.appcompat.app.n_2.j(context, resolvedId))
        )
        size = resolvedId
    }

    constructor(
        quality: Int,
        b: Boolean,
    ) {
        // Only quality 5 prepares for transcoding, with JPEG at quality 100. Any other value, for
        // example 3, stores a one-element list holding null and sets size to 1. b is ignored in
        // both cases.
        when (quality) {
            5 -> {
                items = Bitmap.CompressFormat.JPEG
                size = 100
            }
            else -> {
                size = 1
                items = Collections.singletonList<Any?>(null)
            }
        }
    }

    constructor(items: ArrayList<*>, index: Int) {
        // size ends at 0 for every index. The index-4 branch sets it to 0, and the other branch
        // keeps the default, so hasNext starts from the first element.
        when (index) {
            4 -> {
                size = 0
                this.items = items
            }
            else -> this.items = items
        }
    }

    constructor(items: BottomSheetBehavior<*>, index: Int) {
        this.items = items
        // size holds the state that perform later applies.
        this.size = index
    }

    /**
     * Builds the dialog from the builder held in items, using size as the theme value. If
     * builder.e is set, it is copied and builder.d and builder.c are skipped. builder.d and
     * builder.c update their views only when those views already exist.
     */
    fun create(): androidx.appcompat.app.n_2 {
        val builder = items as androidx.appcompat.app.j_2
        val alertDialog =
            androidx.appcompat.app.n_2(
                builder.a,
                size
            )
        val mAlert = alertDialog.X
        if (builder.e != null) {
            mAlert.n = builder.e
        } else {
            if (builder.d != null) {
                mAlert.d = builder.d
                val titleView = mAlert.l
                if (titleView != null) {
                    titleView.text = builder.d
                }
            }
            val iconDrawable: Drawable? = builder.c
            if (iconDrawable != null) {
                mAlert.j = iconDrawable
                val mIconView = mAlert.k
                if (mIconView != null) {
                    mIconView.visibility = View.VISIBLE
                    mAlert.k.setImageDrawable(iconDrawable)
                }
            }
        }
        // A list view is inflated only when builder.g is set. builder.i picks the item layout (s
        // or t) and also turns on single-choice mode.
        if (builder.g != null) {
            val resource = mAlert.r
            val listView =
                builder.b.inflate(resource, null) as RecycleListView
            val recycleOnMeasure = builder.i
            val listItem =
                if (recycleOnMeasure) mAlert.s
                else mAlert.t
            val listAdapter = builder.g?.let { adapter ->
                adapter as ListAdapter
            } ?: androidx.appcompat.app.l_2(
                builder.a,
                listItem,
                android.R.id.text1,
                null
            )
            mAlert.o = listAdapter
            mAlert.p = builder.j
            if (builder.h != null) {
                // The item-click listener is attached only when builder.h is present.
                listView.setOnItemClickListener(
                    androidx.appcompat.app.h_2(builder, mAlert)
                )
            }
            if (builder.i) {
                listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            }
            mAlert.e = listView
        }
        // Every dialog can be cancelled, including by an outside touch. Cancel and dismiss
        // listeners are cleared, and a key listener is set only when builder.f exists.
        alertDialog.setCancelable(true)
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.setOnCancelListener(null)
        alertDialog.setOnDismissListener(null)
        if (builder.f != null) {
            alertDialog.setOnKeyListener(builder.f)
        }
        return alertDialog
    }

    override fun transcode(
        resource: com.bumptech.glide.load.engine.E_2,
        options: com.bumptech.glide.load.j_2,
    ): com.bumptech.glide.load.engine.E_2? {
        val bitmap = resource.get() as Bitmap
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Uses the format in items with size as the quality, for example JPEG at 100 from the
        // quality-5 constructor.
        bitmap.compress(
            items as Bitmap.CompressFormat,
            size,
            byteArrayOutputStream
        )
        // resource.k() is called only after the bitmap has been encoded into the stream.
        resource.k()
        return BytesResource(byteArrayOutputStream.toByteArray())
    }

    override fun perform(view: View): Boolean {
        val behavior: BottomSheetBehavior<*> = items as BottomSheetBehavior<*>
        // Applies size as the new state and always reports the command as handled.
        behavior.state = size
        return true
    }

    /**
     * True while size is below the list length, so an empty list returns false at once.
     */
    fun hasNext(): Boolean = size < (items as ArrayList<*>).size

    fun acquire(): Any? {
        // Pops from the top. With slots [A, B] and size 2, it returns B, nulls slot 1 and leaves
        // size at 1. An empty pool returns null, and clearing the slot drops the pool's reference
        // to the handed-out object.
        if (size > 0) {
            val idx = size - 1
            val x = (items as Array<Any?>)[idx]
            (items as Array<Any?>)[idx] = null
            size--
            return x
        }

        return null
    }

    fun release(instance: Any): Boolean {
        // Verify not already in the pool.
        var i = 0
        // Only the occupied slots are scanned, and the comparison is by identity, so an equal but
        // distinct object is accepted.
        while (i < size) {
            if ((items as Array<Any?>)[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
            i++
        }

        // When all slots are full, the instance is not kept and false is returned. For example,
        // with maxSize 2 holding A and B, releasing C fails.
        if (size < (items as Array<Any?>).size) {
            (items as Array<Any?>)[size] = instance
            size++
            return true
        }

        return false
    }
}
