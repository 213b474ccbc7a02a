/*
 * Reply that carries one page of Comment objects together with an item count and a total page
 * count. Each value is read from the key on its field and cannot change afterwards.
 */
package ir.zendetro.studio.cinema.network.networkModels;

import com.google.gson.annotations.SerializedName;

import ir.zendetro.studio.cinema.model.Comment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetCommentsResponse {
   @SerializedName("comments")
   private final List<Comment> comments;
   @SerializedName("count")
   private final int count;
   /**
    * The key is matched case-sensitively, so only "TotalPages" with these capitals fills this
    * field.
    */
   @SerializedName("TotalPages")
   private final int totalPages;

   public GetCommentsResponse(List<Comment> comments, int count, int totalPages) {
      Intrinsics.checkNotNullParameter(comments, "comments");
      this.comments = comments;
      this.count = count;
      this.totalPages = totalPages;
   }

   public final List<Comment> getComments() {
      return this.comments;
   }

   public final int getCount() {
      return this.count;
   }

   public final int getTotalPages() {
      return this.totalPages;
   }
}
