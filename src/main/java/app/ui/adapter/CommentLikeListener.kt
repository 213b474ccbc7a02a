/*
 * Works like the dislike handler, but for likes. A like is recorded only when neither the like
 * flag nor the dislike flag for this comment id is set in the preference store, so each comment
 * takes a single vote.
 */
package app.ui.adapter

import android.view.View
import app.core.PreferenceKey
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.Comment

class CommentLikeListener(private val adapter: CommentAdapter, private val comment: Any, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        comment as Comment

        if (!App.getPreferenceStore()
                .getBoolean2("${comment.commentID}${PreferenceKey.COMMENT_LIKE}", false)
        ) {
            if (!App.getPreferenceStore()
                    .getBoolean2("${comment.commentID}${PreferenceKey.COMMENT_DISLIKE}", false)
            ) {

                // The flag is saved before the count changes, so a second tap on the same comment
                // finds it set and does nothing.
                App.getPreferenceStore()
                    .setBoolean(true, "${comment.commentID}${PreferenceKey.COMMENT_LIKE}")


                (adapter.comments[position] as Comment).likeCount += 1
                adapter.notifyItemChanged(position)

                adapter.listener?.onLikeClick(comment.commentID,position)
            }
        }
    }


}
