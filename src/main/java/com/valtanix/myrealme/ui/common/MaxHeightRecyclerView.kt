/* The detail screen's reviews list: a RecyclerView, as its layout declares it. */
package com.valtanix.myrealme.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
