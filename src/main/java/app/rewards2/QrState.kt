/*
 * Which step the redeem-points screen shows: the points input, or the generated QR code.
 */
package app.rewards2

enum class QrState { INPUT, QR_GENERATED }
