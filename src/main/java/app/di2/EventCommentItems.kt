/*
 * Extension form of CommentMapper.toCommentItem, as the event detail loaders call it.
 */
package app.di2

import app.events.ui.EventCommentItem
import com.valtanix.myrealme.data.model.response.EventCommentDto

fun EventCommentDto.toCommentItem(): EventCommentItem = CommentMapper.toCommentItem(this)
