/*
 * Shows a paged list of comments for one post. The list holds either the post's top-level comments
 * or the replies under a parent comment taken from the arguments. onCreateView reads the post and
 * optional parent, wires the adapter, buttons and a pagination scroll listener, and starts the
 * first load only while the comments list is empty. Each load launches FetchCommentsCoroutine on
 * the view model's scope into a fresh MutableLiveData, which CommentsObserver watches for the
 * view's lifetime. Tapping a comment opens another instance of this fragment with that comment as
 * parent, while reply, like and dislike go through the bottom sheet or sendReaction.
 */
package ir.zendetro.studio.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.Dispatchers

import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.model.Comment
import ir.zendetro.studio.cinema.model.CommentActionResponse
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.Post
import ir.zendetro.studio.cinema.network.networkModels.CommentActionBody
import ir.zendetro.studio.cinema.widget.CustomEditText
import ir.zendetro.studio.cinema.widget.CustomTextView

import app.ui.adapter.CommentAdapter
import app.core.PreferenceKey
import app.core.VoteType
import app.cinema.view.nav.NavigationFragment
import app.callback.LoadMoreListener
import app.cinema.mobile.core.pagination.PaginationScrollListener
import app.cinema.listeners2.CommentActionObserver
import app.cinema.listeners2.CommentSubmitListener
import app.cinema.listeners2.CommentsSidebarClickListener
import app.cinema.listeners2.CommentsBackListener
import app.cinema.listeners2.CommentsDismissListener
import app.cinema.listeners2.CommentsObserver
import app.cinema.listeners2.CommentsAddCommentClickListener
import app.detail.viewmodels.CommentActionCoroutine
import app.detail.viewmodels.CommentsViewModel
import app.detail.viewmodels.FetchCommentsCoroutine
import kotlinx.coroutines.launch
import app.util.DateConverter

import ir.iranimovie.android.R

class CommentsFragment() : NavigationFragment(), LoadMoreListener, CommentAdapter.CommentListener {

    /**
     * Assigned in onCreateView; loadComments and every layout lookup read it, so calling them
     * before the view exists throws for an uninitialized lateinit.
     */
    lateinit var rootView: View
    /**
     * Null until onCreateView builds it, so the ?. calls on it do nothing before then.
     */
    var adapter: CommentAdapter? = null
    var isLoading = false
    @JvmField
    var parentComment: Comment? = null
    /**
     * Read from the "movie" argument; the cast in onCreateView throws if that argument is absent
     * or not a Post.
     */
    lateinit var movie: Post
    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Scoped to this fragment through viewModels(), so each nested thread screen gets its own view
     * model and coroutine scope.
     */
    val viewModel: CommentsViewModel by viewModels()
    /**
     * The adapter is handed this same list instance, and the list lives as long as the fragment,
     * not its view, so a recreated view reuses the loaded comments instead of reloading.
     */
    val comments = mutableListOf<Any>()
    /**
     * Both pages start at 1, so onLoadMore asks for a next page only after lastPage rises above
     * currentPage.
     */
    var lastPage = zero + 1
    /**
     * The page number sent with each request; loadComments raises it before every non-initial
     * load, so the first load asks for page 1 and the next for page 2.
     */
    private var currentPage = zero + 1

    companion object {
        const val zero = 0
    }

    /**
     * With initialLoad true the page stays as it is; with false it is incremented and a loading
     * row is added before the request.
     */
    private fun loadComments(initialLoad: Boolean) {
        // Set before the request starts, so onLoadMore won't start a second load while this one runs.
        isLoading = true
        rootView.findViewById<RecyclerView>(R.id.comments_rv).visibility = View.VISIBLE
        if (!initialLoad) {
            currentPage++
            adapter?.addLoading()
        }
        // Top-level comments are requested with parent id 0
        val parentId = parentComment?.commentID?.toInt() ?: zero
        val postId = movie.id
        // A new LiveData per call, so each page result arrives on its own stream, and the observer
        // is told whether it is the first page.
        val commentsLiveData = MutableLiveData<DataWrapper>()
        // Runs on the IO dispatcher inside viewModelScope, so the request is cancelled only when
        // the view model is cleared, not when the view is destroyed.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            FetchCommentsCoroutine(
                viewModel,
                postId,
                currentPage,
                parentId,
                commentsLiveData
            ).execute()
        }
        // Observed with viewLifecycleOwner, so results stop being delivered once the fragment's
        // view is destroyed.
        commentsLiveData.observe(viewLifecycleOwner, CommentsObserver(this, initialLoad))
    }

    /**
     * Only VoteType.LIKE sends "like"; every other type sends "dislike". The value position goes
     * unchanged to the action coroutine.
     */
    private fun sendReaction(commentId: String, type: VoteType, position: Int) {
        val action = if (type == VoteType.LIKE) "like" else "dislike"
        val actionBody = CommentActionBody(commentId, action)
        // The liveData builder starts its block only when it has an active observer; the builder's
        // own scope is passed as the last argument so the coroutine can emit the response into it.
        liveData<CommentActionResponse>(Dispatchers.IO) {
            CommentActionCoroutine(
                viewModel,
                actionBody,
                position,
                this
            ).execute()
        }.observe(viewLifecycleOwner, CommentActionObserver.INSTANCE)
    }

    /**
     * Null comment opens a sheet for a new comment; a non-null one shows that comment as a quoted
     * reply target and is passed on to the submit listener.
     */
    fun showCommentSheet(comment: Comment? = null) {
        val bottomSheetView: View =
            layoutInflater.inflate(R.layout.sheet_add_comment, null)
        val nameEt = bottomSheetView.findViewById<CustomEditText>(R.id.name_et)
        val emailEt = bottomSheetView.findViewById<CustomEditText>(R.id.email_et)
        val commentContentEt =
            bottomSheetView.findViewById<CustomEditText>(R.id.comment_content_et)
        val nameLyt = bottomSheetView.findViewById<View>(R.id.name_input_lyt)
        val emailLyt = bottomSheetView.findViewById<View>(R.id.email_input_lyt)
        val addBtn = bottomSheetView.findViewById<View>(R.id.add_cm_btn)
        val addBtnTitle =
            bottomSheetView.findViewById<View>(R.id.add_cm_btn_title)
        val addBtnProgress =
            bottomSheetView.findViewById<View>(R.id.add_cm_progress)
        val replyLyt = bottomSheetView.findViewById<View>(R.id.reply_lyt)
        val replyName = bottomSheetView.findViewById<CustomTextView>(R.id.comment_user_name_tv)
        val replyDate = bottomSheetView.findViewById<CustomTextView>(R.id.comment_date_tv)
        val replyContent = bottomSheetView.findViewById<CustomTextView>(R.id.reply_content)
        val spoilerCheck = bottomSheetView.findViewById<CheckBox>(R.id.spoiler_cb)
        // Logged-in users don't need to enter name and e-mail
        if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            nameLyt.visibility = View.GONE
            emailLyt.visibility = View.GONE
        }
        comment?.let {
            replyLyt.visibility = View.VISIBLE
            replyContent.text = it.commentContent
            replyDate.text = DateConverter.formatDate(
                requireContext(),
                it.commentDate
            )
            replyName.text = it.commentAuthor
        } ?: kotlin.run {
            replyLyt.visibility = View.GONE
        }
        // Everything the submit step needs is handed over at once: the inputs, this fragment, the
        // button's title and progress views, the reply target and the spoiler flag.
        addBtn.setOnClickListener(
                CommentSubmitListener(
                    commentContentEt,
                    nameEt,
                    emailEt,
                    this,
                    addBtnTitle,
                    addBtnProgress,
                    comment,
                    spoilerCheck
                )
            )
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog?.setContentView(bottomSheetView)
        bottomSheetDialog?.show()
        bottomSheetDialog?.setOnDismissListener(CommentsDismissListener(this))
        // Forced to expanded so the whole form shows at once instead of stopping at the sheet's
        // peek height.
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView =
            inflater.inflate(R.layout.fragment_comments, container, false)
        movie = arguments?.getSerializable("movie") as Post
        // A missing "parent" argument yields null through the nullable cast, which makes this a
        // top-level list.
        parentComment = arguments?.getSerializable("parent") as Comment?
        rootView.findViewById<CustomTextView>(R.id.toolbar_title).text =
            getString(R.string.movie_comments_title, movie.postTitle)
        // A new adapter is created on every view creation but wraps the same comments list.
        adapter = CommentAdapter(requireContext(), comments)
        rootView.findViewById<RecyclerView>(R.id.comments_rv).adapter = adapter
        parentComment?.let {
            rootView.findViewById<CustomTextView>(R.id.parent_username).text =
                it.commentAuthor
            rootView.findViewById<CustomTextView>(R.id.parent_cm_date).text =
                DateConverter.formatDate(requireContext(), it.commentDate)
            rootView.findViewById<CustomTextView>(R.id.parent_cm_content).text =
                it.commentContent
        } ?: kotlin.run {
            rootView.findViewById<ConstraintLayout>(R.id.parent_cm_lyt).visibility =
                View.GONE
        }
        rootView.findViewById<ImageButton>(R.id.bar_back_btn)
            .setOnClickListener(CommentsBackListener(this))
        rootView.findViewById<ImageButton>(R.id.bar_menu_btn)
            .setOnClickListener(CommentsSidebarClickListener(this))
        rootView.findViewById<FloatingActionButton>(R.id.add_comment_btn)
            .setOnClickListener(CommentsAddCommentClickListener(this))
        // The scroll listener calls back into onLoadMore as the list is scrolled.
        rootView.findViewById<RecyclerView>(R.id.comments_rv)
            ?.addOnScrollListener(PaginationScrollListener(this))
        adapter?.listener = this
        // Equivalent to an emptiness check; a non-empty list means the data survived from an
        // earlier view of this fragment.
        if (comments.size <= zero) {
            loadComments(true)
        }
        return rootView
    }

    /**
     * Uses the same "movie" and "parent" keys that onCreateView reads, so the new screen lists
     * replies to the tapped comment; position is not used.
     */
    override fun onCommentClick(comment: Comment, position: Int) {
        val bundle = Bundle()
        bundle.putSerializable("movie", movie)
        bundle.putSerializable("parent", comment)
        findNavController().navigate(R.id.action_global_commentsFragment, bundle)
    }

    // Called by the scroll listener to load the next page
    override fun onLoadMore() {
        // Both guards are needed: isLoading blocks a second request while one is running, and the
        // page check stops requests once no higher page is known.
        if (!isLoading && currentPage < lastPage) {
            adapter?.addLoading()
            loadComments(false)
        }
    }

    /**
     * Sends a LIKE reaction for the comment. The value position is passed through unchanged.
     */
    override fun onLikeClick(commentId: String, position: Int) {
        sendReaction(commentId, VoteType.LIKE, position)
    }

    /**
     * Opens the sheet in reply mode, quoting the tapped comment; position is not used.
     */
    override fun onReplyClick(comment: Comment, position: Int) {
        showCommentSheet(comment)
    }

    /**
     * Sends a DISLIKE reaction for the comment. The value position is passed through unchanged.
     */
    override fun onDislikeClick(commentId: String, position: Int) {
        sendReaction(commentId, VoteType.DISLIKE, position)
    }

}
