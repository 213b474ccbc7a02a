/*
 * Records at most one dislike per comment. Flags in the preference store, keyed by the comment id
 * plus a like or dislike key, block the tap once either vote exists. Otherwise it saves the
 * dislike flag, increments the row's dislike count, redraws the row and reports the vote to the
 * adapter's listener.
 */
package app.ui.adapter

import android.view.View
import app.core.PreferenceKey
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.Comment

class CommentDislikeListener(private val adapter: CommentAdapter, private val comment: Any, private val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        comment as Comment
        if (!App.getPreferenceStore()
                .getBoolean2("${comment.commentID}${PreferenceKey.COMMENT_LIKE}", false)
        ) {
            if (!App.getPreferenceStore()
                    .getBoolean2("${comment.commentID}${PreferenceKey.COMMENT_DISLIKE}", false)
            ) {
                App.getPreferenceStore()
                    .setBoolean(true, "${comment.commentID}${PreferenceKey.COMMENT_DISLIKE}")

                (adapter.comments[position] as Comment).dislikeCount += 1
                adapter.notifyItemChanged(position)

                adapter.listener?.onDislikeClick(comment.commentID,position)
            }
        }
    }
}
