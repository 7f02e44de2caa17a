/*
 * What a dialog runs each time it is dismissed.
 */
package app.callback

typealias DismissCallback = () -> Unit
