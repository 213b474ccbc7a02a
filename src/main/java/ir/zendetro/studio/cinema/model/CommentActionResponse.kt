package ir.zendetro.studio.cinema.model

/**
 * Result of a like or dislike on a comment, with the id of that comment.
 */
data class CommentActionResponse(
    val wrapper: DataWrapper,
    val commentId: Int
)
