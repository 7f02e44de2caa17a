/*
 * The app's error helpers for TextInputLayout form fields (kept by the shrinker in this package).
 * a clears the error text, leaving the error area enabled or not; b marks the field as in error
 * without a message, or unmarks it; c shows an error message under the field.
 */
package com.google.android.gms.internal.mlkit_vision_barcode

import com.google.android.material.textfield.TextInputLayout

object t5_2 {
    @JvmStatic
    fun a(layout: TextInputLayout, enabled: Boolean) {
        layout.error = null
        layout.isErrorEnabled = enabled
    }

    @JvmStatic
    fun b(layout: TextInputLayout, flagged: Boolean) {
        layout.error = if (flagged) " " else null
    }

    @JvmStatic
    fun c(layout: TextInputLayout, message: String?) {
        layout.isErrorEnabled = true
        layout.error = message
    }
}
