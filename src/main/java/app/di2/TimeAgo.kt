/*
 * Relative age label ("Just now", minutes, hours, days...) of an ISO timestamp, as CommentMapper
 * formats it for comments.
 */
package app.di2

fun String?.timeAgo(): String = CommentMapper.timeAgo(this)
