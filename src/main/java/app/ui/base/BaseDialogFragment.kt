/*
 * The dialog base under the name the Kotlin dialogs import.
 */
package app.ui.base

typealias BaseDialogFragment<VB> = app.ui.fragment.BaseDialogFragment<VB>
