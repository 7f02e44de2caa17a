/*
 * One-shot lucky-draw events that LuckyDrawViewModel emits on its effect flow. The data-carrying
 * events (SpinLanded, ShowCongrats, ShowAddress, ShowAlreadySpun, ShowHistory, ShowTracking,
 * ShowServerMessage) each stand in their own file; the events without data are the objects below.
 */
package app.luckydraw

sealed class LuckyDrawEvent

/** The spin or an earlier campaign gave no prize. */
object NoPrizeEffect : LuckyDrawEvent()

/** Emitted a while after a successful spin, once the landing animation has had time to finish. */
object SpinFinished : LuckyDrawEvent()

/** The delivery profile was saved, so the claim dialog can close. */
object ProfileSaved : LuckyDrawEvent()
