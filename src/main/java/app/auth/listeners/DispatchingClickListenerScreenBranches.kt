/*
 * DispatchingClickListener branches that are Material library internals (the text field's clear-text
 * and password-toggle end icons, an end-icon action, and MaterialDatePicker's input-mode toggle):
 * the real Material library provides those classes; this file stays out of the build.
 */
package app.auth.listeners

import android.text.method.PasswordTransformationMethod
import app.di2.BundleFactory
import app.listeners.ActionHandler
import app.listeners.PasswordToggleController
import app.listeners.SearchInputController
import com.google.android.gms.internal.mlkit_vision_barcode.B5_2
import com.google.android.material.datepicker.MaterialDatePicker

private fun DispatchingClickListener.screenBranches() {
    when (kind) {
            4 -> {
                val controller = target as SearchInputController
                val editText = controller.editText
                if (editText != null) {
                    editText.text?.clear()
                    controller.refreshState()
                }
            }
            5 -> (target as ActionHandler).handleClick()
            6 -> {
                val controller = target as PasswordToggleController
                val textField = controller.textField
                if (textField != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // restored afterwards, because the swap can move it; selectionEnd is -1 when
                    // there is no selection, hence the check below.
                    val selectionEnd = textField.selectionEnd
                    val current = controller.textField
                    // A masked field becomes plain text, and anything else, including a field with
                    // no method set, becomes masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        controller.textField!!.transformationMethod = null
                    } else {
                        controller.textField!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        controller.textField!!.setSelection(selectionEnd)
                    }
                    controller.refreshState()
                }
            }
            19 -> {
                val picker = target as MaterialDatePicker<*>
                picker.G1.isEnabled = picker.g0().p()
                picker.E1.toggle()
                // Flips t1 between 1 and 0: a value of 1 becomes 0, while 0 or any other value
                // becomes 1.
                picker.t1 = if (picker.t1 != 1) 1 else 0
                picker.k0(picker.E1)
                picker.j0()
            }
    }
}

