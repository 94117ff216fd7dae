/*
 * Turns a FrameLayout holding a RecyclerView, a refresh header and a tip bar into a
 * pull-down-to-refresh list by laying the children out at offsets instead of scrolling them.
 * Touches are handled only while the first completely visible item is position 0: a move beyond
 * the touch slop becomes a drag, and the drag is damped into downMoveOffset. Releasing the drag
 * either enters refreshing, which notifies mListener and animates the offset to mTipHeight, or
 * springs back to 0. finishRefresh shrinks the header to mHintHeight, shows the tip bar and later
 * collapses both. Every animation is launched in the layout's own coroutine scope, and onLayout
 * reads the offsets on each frame.
 */
package com.drasabex.app.news.infostream.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.databinding.InfoStreamPulltorefreshRecyclerviewBinding
import com.drasabex.app.news.infostream.util.CustomRecyclerOnChildAttachStateListener
import com.drasabex.app.news.infostream.util.exposeItems
import com.drasabex.app.news.infostream.util.exposeRange
import com.drasabex.app.news.infostream.util.hide
import com.drasabex.app.news.infostream.util.show
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import kotlin.coroutines.CoroutineContext

class Pull2RefreshFrameLayout
    : FrameLayout, CoroutineScope {

    // Parent of every coroutine launched from this layout; coroutineContext pairs it with the main
    // dispatcher, so a launch without its own dispatcher runs on the UI thread.
    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    // Receives onRefresh(tag) when a refresh starts and onScrolled when a scroll begins and when
    // it settles; it may be null, so every call goes through ?.
    var mListener: ActionCallbackListener? = null

    internal val binding: InfoStreamPulltorefreshRecyclerviewBinding by lazy(InfoBindingFactory(context, this))

    internal val mLayoutManager by lazy { InfoStreamLinearLayoutManager(context) }

    internal val mInfoHeaderLayout by lazy { binding.refreshing.root }//下拉刷新头部布局

    private var adapter: RecyclerView.Adapter<*>? = null

    internal val mTipLayout by lazy { binding.refreshCountHint }//提示条布局

    private val mTipView by lazy { binding.refreshing.headerText }

    // Offset the header is held at while refreshing; startRefreshEnterAnim animates to it.
    internal val mTipHeight: Float by lazy(TipHeightProvider(context))

    internal val mMaxRefreshDistance by lazy { resources.getDimension(R.dimen.jryy_info_stream_max_refresh_distance) }

    // Equal to the text threshold, but updateTipText switches only when the offset is strictly
    // greater, while handleRelease refreshes at greater or equal; an offset exactly on the value
    // still shows the pull text yet refreshes on release.
    private val mMinRefreshHeight by lazy { mMaxRefreshDistance }

    // Length in ms of each offset animation; hintDelay is how long in ms the tip bar stays before
    // collapsing.
    internal val animDuration = 300

    internal val hintDelay = 1500

    // Height in px the header shrinks to when a refresh finishes; it leaves room for the tip bar,
    // and setAnim keeps the tip bar this far above the header's bottom edge.
    internal val mHintHeight by lazy { resources.getDimension(R.dimen.jryy_info_stream_rv_tip_view_height).toInt() }

    private var firstVisibleItem = 0
    // Gates all pull handling: touches count only while this is 0, meaning the list is at its top.
    // It starts at 0 and changes only in updateVisiblePositions.
    private var firstCompleteVisibleItem = 0

    //下拉的偏移量
    internal var downMoveOffset = 0f
    // downMoveOffset is both the header's height and the list's top in px; downTipMoveOffset is
    // the tip bar's top.
    internal var downTipMoveOffset = 0f

    /** Names the animation listeners use for the offsets above. */
    internal var pullOffset: Float
        get() = downMoveOffset
        set(value) { downMoveOffset = value }
    internal val tipHight: Float get() = mTipHeight
    internal var tipOffset: Float
        get() = downTipMoveOffset
        set(value) { downTipMoveOffset = value }
    // Set once the tip bar has been shown by showRefreshCountHint.
    internal var isTipShowing = false

    // downY is the ACTION_DOWN position, used to measure the slop; lastMoveY is the previous
    // counted move, used for each drag step.
    private var downY = 0f
    private var lastMoveY = 0f

    val recyclerView: RecyclerView
        get() = binding.list

    val firstVisibleItemPosition: Int
        get() = mLayoutManager.findFirstVisibleItemPosition()

    val itemViewCount: Int
        get() = recyclerView.childCount

    // Stops a second onRefresh while one is running, and keeps handleMove from changing the header
    // text during a refresh.
    private var isRefreshing = false
    internal var isDraging = false

    //已经给过回调  没设置Idle状态
    private var hasIdleState = false

    // Inflation constructor; it delegates with defStyleAttr 0 and no listener.
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, null)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        mListener: ActionCallbackListener? = null
    ) : super(context, attrs, defStyleAttr) {
        this.mListener = mListener
        // launch only schedules this work, so the constructor returns before it runs; the block
        // given to withContext then runs on the main thread.
        launch(Dispatchers.IO) {
            LogUtil.e("init")
            withContext(Dispatchers.Main, RefreshCoroutine(this@Pull2RefreshFrameLayout))
        }
    }

    // Shows the tip bar at offset 0. After hintDelay it either hides the bar at once, if the user
    // is pulling again, or collapses header and bar together through setAnim.
    private fun showRefreshCountHint() {
        runCatching {
            launch(Dispatchers.Main) {
                mTipLayout.show()
                isTipShowing = true
                downTipMoveOffset = 0f
                requestLayout()
                postDelayed({

                    // A new pull is under way, so the bar is hidden without animation and
                    // isRefreshing is cleared so that this pull can start a fresh refresh.
                    if (isDraging) {//继续下拉
                        isRefreshing = false
                        mTipLayout.hide()
                    } else {
                        setAnim()
                    }
                }, hintDelay.toLong())
            }
        }

    }

    /**
     * 提示条与头部一起收起
     */
    internal fun setAnim() {
        launch(Dispatchers.Main) {
            ValueAnimator.ofFloat(downMoveOffset, 0f).run {
                addUpdateListener {
                    downMoveOffset = it.animatedValue as Float
                    // The tip bar trails the header by mHintHeight: with mHintHeight 40 the offset
                    // runs 40→0 while the tip offset runs 0→-40, sliding the bar up by its own
                    // height.
                    downTipMoveOffset = downMoveOffset - mHintHeight
                    requestLayout()
                }
                addListener(TipEndListener(this@Pull2RefreshFrameLayout))
                addListener(TipCancelListener(this@Pull2RefreshFrameLayout))
                setDuration(animDuration.toLong())
                start()
            }
        }
    }


    // Jumps to the first item before refreshing, so the header opens above the top of the list.
    fun startRefresh(tag: Any) {
        recyclerView.scrollToPosition(0)
        refresh(tag)
    }

    /** Refresh started from code (empty view retry): the list goes to its top first. */
    fun beginRefresh(tag: Any?) {
        recyclerView.scrollToPosition(0)
        refresh(tag)
    }

    /** First refresh of a page. */
    fun refreshFirst(tag: String) {
        // Unlike startRefresh and beginRefresh, this leaves the scroll position as it is.
        refresh(tag)
    }

    fun scrollToTop() {
        recyclerView.scrollToPosition(0)
    }

    // The status and the callback come first; the open animation then runs from the current
    // offset, which may be 0 when called from code, up to mTipHeight.
    fun refresh(tag: Any?) {
        setRefreshStatus(tag)
        startRefreshEnterAnim(tag)
    }

    // The header text and visibility are set on every call, but onRefresh fires only when no
    // refresh is running, so a repeat call during a refresh only re-runs the open animation.
    private fun setRefreshStatus(tag: Any?) {
        mTipView.text = resources.getString(R.string.jryy_info_stream_refreshing)
        mInfoHeaderLayout.show()
        //第一次刷新
        if (!isRefreshing) {
            onRefreshStart(tag)
        }
    }

    private fun onRefreshStart(tag: Any?) {
        // The flag is set before the callback, so a listener that calls refresh again from inside
        // onRefresh does not trigger a second onRefresh.
        setIsRefreshing(true)
        mListener?.onRefresh(tag)
    }

    internal fun setIsRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    fun setTipText(text: String?) {
        if (text != null) {
            mTipLayout.setText(text)
        }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter = adapter
        recyclerView.adapter = adapter
    }

    fun setActionCallbackListener(listener: ActionCallbackListener) {
        mListener = listener
    }


    // Both animations are dispatched through launch, so setIsRefreshing(false) takes effect before
    // either of them starts.
    fun finishRefresh() {
        hideHeaderViewAnim()
        showRefreshCountHint()
        setIsRefreshing(false)
    }


    // ACTION_DOWN is only recorded and never intercepted, so the child still gets it; once a move
    // turns into a pull with a positive offset this returns true and the rest of the gesture goes
    // to onTouchEvent. Exceptions thrown here are swallowed, and the event then falls through to
    // super.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        runCatching {
            if (firstCompleteVisibleItem == 0 && ev != null) {

                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        recordDownPosition(ev)
                    }
                    MotionEvent.ACTION_MOVE -> {//根据ACTION_DOWN事件的位置在ACTION_MOVE事件时实现平移效果
                        if (handleMove(ev)) {
                            return true
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private val mScaledTouchSlop: Int by lazy(TouchSlopProvider(context))

    private fun recordDownPosition(ev: MotionEvent) {
        isDraging = false
        downY = ev.y//记录按下的位置;
    }

    // Each move adds the finger's travel since lastMoveY divided by 1.6, clamped at 0: with offset
    // 0, lastMoveY 100 and a move to 148, the offset becomes 48/1.6 = 30. It returns true only
    // while the offset stays above 0, so dragging back up lets the list scroll again.
    private fun handleMove(ev: MotionEvent): Boolean {
        val moveY = ev.y
        if (!startDragIfNeeded(moveY)) return false
        //计算出ACTION_MOVE事件距离上一次事件移动的距离，乘以百分比，形成回弹的效果
        val realMoveY = (downMoveOffset + (moveY - lastMoveY) / 1.6).toFloat()
        //只能向下移动
        downMoveOffset = if (realMoveY > 0) realMoveY else 0f
        mInfoHeaderLayout.show()
        if (!isRefreshing) {
            updateTipText(downMoveOffset)
        }
        requestLayout()
        if (downMoveOffset > 0) {
            //记录本次移动事件的位置
            lastMoveY = moveY
            return true
        }
        return false
    }

    // Once a drag has started this returns true until the next ACTION_DOWN or release. A first
    // move upward while the list's top is at or above 0 never starts a drag. With a slop of 8 and
    // downY 200, a move to 205 returns false and a move to 210 starts the drag; lastMoveY becomes
    // 210, so the slop itself is not added to the offset.
    private fun startDragIfNeeded(moveY: Float): Boolean {

        if (isDraging) return true
        val movedDistance = moveY - downY
        if (movedDistance < 0 && recyclerView.top <= 0) {
            return false
        }
        isDraging = Math.abs(movedDistance) > mScaledTouchSlop
        if (isDraging) {
            lastMoveY = moveY
        }
        return isDraging
    }


    private fun updateTipText(moveOffsetY: Float) {
        runCatching {
            if (moveOffsetY > mMaxRefreshDistance) {
                mTipView.text = resources.getString(R.string.jryy_info_stream_release_to_refresh)
            } else {
                mTipView.text = resources.getString(R.string.jryy_info_stream_pull_to_refresh)
            }
        }
    }

    // At or beyond mMinRefreshHeight it enters refreshing, re-running the open animation even
    // during a refresh. Below it, and not refreshing, it springs back to 0. Below it while
    // refreshing, the offset stays where the drag left it. It returns whether a drag was in
    // progress, so up or cancel is consumed only after a drag.
    private fun handleRelease(): Boolean {
        val itemDragged = isDraging
        if (downMoveOffset >= mMinRefreshHeight) {
            setRefreshStatus(null)
            startRefreshEnterAnim(null)
        } else if (!isRefreshing) {
            startRefreshExitAnim()//回弹动画
        }
        isDraging = false
        return itemDragged
    }

    /**
     * 未达到刷新距离时收起头部
     */
    private fun startRefreshExitAnim() {
        runCatching {
            launch(Dispatchers.Main) {
                ValueAnimator.ofFloat(downMoveOffset, 0f).run {
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        downMoveOffset = it.animatedValue as Float
                        requestLayout()
                    }
                    addListener(InfoHeaderShowEndListener(this@Pull2RefreshFrameLayout))
                    addListener(InfoHeaderShowCancelListener(this@Pull2RefreshFrameLayout))
                    setDuration(animDuration.toLong())
                    start()
                }
            }
        }
    }


    // Replaces FrameLayout's placement using the sizes from measurement: the header spans from 0
    // down to the offset, the RecyclerView starts at the offset, and a TipParentLayout child
    // starts at the tip offset.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        runCatching {
            for (index in 0 until childCount) {
                val childAt = getChildAt(index)
                val downMoveDistance = downMoveOffset.toInt()
                if (childAt.id == R.id.refreshing) {
                    layoutHeaderChild(childAt, downMoveDistance)
                } else if (childAt is RecyclerView) {
                    layoutBelowOffset(childAt, downMoveDistance)
                } else if (childAt is TipParentLayout) {
                    layoutBelowOffset(childAt, downTipMoveOffset.toInt())
                }
            }
        }
    }

    private fun layoutHeaderChild(childAt: View, mHeaderViewHeight: Int) {
        // The header's bottom is the offset, so an offset of 0 gives it zero height.
        childAt.layout(paddingLeft, 0, paddingLeft + childAt.measuredWidth, mHeaderViewHeight)
    }

    private fun layoutBelowOffset(child: View, distance: Int) {
        child.layout(
            paddingLeft, //左
            distance, //上

            paddingLeft + child.measuredWidth, //右
            distance + child.measuredHeight //底
        )
    }

    /**
     * 根据滑动距离做对应效果的平移处理
     *
     * @return 处理了下拉拖动返回真，否则交给父类处理
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Reached when interception returned true or no child took the event; the same top-of-list
        // gate applies, and a move that is not a pull goes to super.
        if (firstCompleteVisibleItem == 0 && event != null) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> recordDownPosition(event)
                MotionEvent.ACTION_MOVE -> if (handleMove(event)) {
                    return true
                } else {
                    return super.onTouchEvent(event)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (handleRelease()) {
                    return true
                }
                else -> {

                }
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * 进入刷新状态：头部展开到提示高度
     */
    private fun startRefreshEnterAnim(tag: Any?) {
        runCatching {
            launch(Dispatchers.Main) {
                // Released at 200 with mTipHeight 120, the header shrinks to 120; started from
                // code at 0, it grows from 0 to 120.
                ValueAnimator.ofFloat(downMoveOffset, mTipHeight).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        downMoveOffset = it.animatedValue as Float
                        requestLayout()
                    }
                    addListener(LayoutEndListener(this@Pull2RefreshFrameLayout))
                    addListener(LayoutCancelListener(this@Pull2RefreshFrameLayout))
                    duration = animDuration.toLong()
                    start()
                }
            }
        }
    }

    /**
     * 刷新时移动限定的距离后弹回
     */
    private fun hideHeaderViewAnim() {
        runCatching {
            launch(Dispatchers.Main) {
                // Stops at mHintHeight rather than 0; setAnim later takes the offset from there
                // down to 0 together with the tip bar.
                ValueAnimator.ofFloat(downMoveOffset, mHintHeight.toFloat()).run {
                    addUpdateListener {
                        downMoveOffset = it.animatedValue as Float
                        requestLayout()
                    }
                    addListener(InfoHeaderEndListener(this@Pull2RefreshFrameLayout))
                    addListener(InfoHeaderCancelListener(this@Pull2RefreshFrameLayout))
                    setDuration(animDuration.toLong())
                    start()
                }
            }
        }
    }


    private fun onScrollBegan() {
        mListener?.onScrolled()
        hasIdleState = true
    }

    // hasIdleState is true between a scroll's start and its settling. The first non-idle state
    // calls onScrollBegan, later non-idle states such as settling are ignored, and idle calls
    // onScrollSettled, so each scroll gives mListener exactly two onScrolled calls.
    internal fun handleScrollStateOf(scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (hasIdleState) onScrollSettled()
        } else if (!hasIdleState) {
            onScrollBegan()
        }
    }

    // Called from every onScrolled; firstCompleteVisibleItem decides whether touches are treated
    // as pulls.
    internal fun updateVisiblePositions() {
        firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()
        firstCompleteVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition()
    }


    private fun onScrollSettled() {
        mListener?.onScrolled()
        hasIdleState = false
    }

    // Installs the layout manager and the scroll listener; this listener is what keeps the
    // top-of-list gate for touches up to date.
    internal fun setupRecycler() {
        runCatching {
            recyclerView.run {

                layoutManager = mLayoutManager

                addOnScrollListener(CustomRecyclerOnScrollListener(this, object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        handleScrollStateOf(newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            runCatching {
                                // Once scrolling stops, passes the range of visible positions with
                                // the R.id.jz_video id; failures are swallowed.
                                exposeItems(recyclerView, R.id.jz_video, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition())
                            }
                        }

                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        updateVisiblePositions()

                        runCatching {
                            // Only vertical movement passes the visible range on to exposeRange.
                            if (dy != 0) {
                                exposeRange(mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition(), 0.2f)
                            }
                        }

                    }
                }))

                addOnChildAttachStateChangeListener(CustomRecyclerOnChildAttachStateListener())
            }

        }

    }
}
