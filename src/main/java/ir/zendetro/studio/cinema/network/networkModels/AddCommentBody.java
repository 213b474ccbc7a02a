/*
 * Request body for posting a comment: Gson writes each field under the JSON key in its
 * @SerializedName, so content, name, email, parent_id and spoiler form the payload. Only content
 * is checked for null. parentId and spoiler stay mutable, so a caller can change the reply target
 * or the spoiler flag before sending.
 */
package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddCommentBody {
   @SerializedName("content")
   private final String content;
   @SerializedName("name")
   private final String name;
   @SerializedName("email")
   private final String email;
   @SerializedName("parent_id")
   private int parentId;
   @SerializedName("spoiler")
   private boolean spoiler;

   public AddCommentBody(String content, String name, String email, int parentId, boolean spoiler) {
      Intrinsics.checkNotNullParameter(content, "content");
      this.content = content;
      this.name = name;
      this.email = email;
      this.parentId = parentId;
      this.spoiler = spoiler;
   }

   // Uses default values for the parameters whose bits are set in mask.
   public AddCommentBody(String content, String name, String email, int parentId, boolean spoiler, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is never tested, so content is always taken as given. For example, mask 24 gives
      // parentId 0 and spoiler false, while name and email pass through unchanged.
      this(content, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : email, (mask & 8) != 0 ? 0 : parentId,
              (mask & 16) != 0 ? false : spoiler);
   }

   public final String getContent() {
      return this.content;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getName() {
      return this.name;
   }

   public final int getParentId() {
      return this.parentId;
   }

   public final boolean getSpoiler() {
      return this.spoiler;
   }

   public final void setParentId(int parentId) {
      this.parentId = parentId;
   }

   public final void setSpoiler(boolean spoiler) {
      this.spoiler = spoiler;
   }
}
