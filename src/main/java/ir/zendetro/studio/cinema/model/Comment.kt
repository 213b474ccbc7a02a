/*
 * Holds one comment record read from JSON by Gson, where each SerializedName binds a property to
 * its key, such as "replay" to hasReplies and "like" to likeCount. Java serialization of a Comment
 * also writes the nested ReviewerAvatarUrls, so that type must be Serializable for it to succeed.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName

/**
 * IDs, karma, dates and approval arrive as strings and are not parsed here; only likeCount and
 * dislikeCount are var, so they can change in place.
 */
data class Comment(
	@SerializedName("comment_agent")
	val commentAgent: String,
	@SerializedName("comment_approved")
	val commentApproved: String,
	@SerializedName("comment_author")
	val commentAuthor: String,
	@SerializedName("comment_author_email")
	val commentAuthorEmail: String,
	@SerializedName("comment_author_IP")
	val commentAuthorIP: String,
	@SerializedName("comment_author_url")
	val commentAuthorUrl: String,
	@SerializedName("comment_content")
	val commentContent: String,
	@SerializedName("comment_date")
	val commentDate: String,
	@SerializedName("comment_date_gmt")
	val commentDateGmt: String,
	@SerializedName("comment_ID")
	val commentID: String,
	@SerializedName("comment_karma")
	val commentKarma: String,
	@SerializedName("comment_parent")
	val commentParent: String,
	@SerializedName("comment_post_ID")
	val commentPostID: String,
	@SerializedName("comment_type")
	val commentType: String,
	@SerializedName("reviewer_avatar_urls")
	val reviewerAvatarUrls: ReviewerAvatarUrls,
	@SerializedName("user_id")
	val userId: String,
	@SerializedName("like")
	var likeCount: Int,
	@SerializedName("dislike")
	var dislikeCount: Int,
	@SerializedName("replay")
	val hasReplies: Boolean,
	@SerializedName("spoiler")
	val spoiler: Boolean
):java.io.Serializable
