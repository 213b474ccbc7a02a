/*
 * Request body that names a comment by its string id and the action to apply to it, sent under the
 * JSON keys "id" and "action". Both values must be non-null and stay fixed after construction.
 */
package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CommentActionBody {
   @SerializedName("id")
   private final String commentId;
   @SerializedName("action")
   private final String action;

   public CommentActionBody(String commentId, String action) {
      Intrinsics.checkNotNullParameter(commentId, "commentId");
      Intrinsics.checkNotNullParameter(action, "action");
      this.commentId = commentId;
      this.action = action;
   }

   public final String getAction() {
      return this.action;
   }

   public final String getCommentId() {
      return this.commentId;
   }
}
