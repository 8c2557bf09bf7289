/*
 * Wraps exactly two children, a header and a content view, and slides both down together when the
 * user drags past the top of the content, either by direct touch or by nested scroll events from a
 * scrolling child. Both paths add to pullDistance, and updateProgress clamps it to twice the
 * loader height, turns it into a 0..1 progress for the loader's alpha and applies it as a vertical
 * offset through setChildrenOffset. On release the state becomes ROLLING and
 * animateToRefreshPosition either animates back to zero or, past three quarters of the maximum
 * pull, rolls back by one loader height. setRefreshing starts the same kinds of animation from
 * outside, and all paths share state and pullDistance.
 */
package com.steps.app.steps.v3.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ListView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.widget.ListViewCompat
import androidx.viewbinding.ViewBindings

import bindings.CommentActionListener

import com.steps.app.steps.R

import kotlin.math.abs

import widgets.ChildRect
import widgets.ChildWrapper
import widgets.PullAnimationEndListener
import widgets.PullAnimationUpdateListener
import widgets.RefreshAnimationEndListener
import widgets.RefreshState.IDLE
import widgets.RefreshState.ROLLING
import widgets.RefreshState.TRIGGERING
import widgets.RollBackUpdateListener

class StepsPullRefreshLayout
constructor(
  context: Context,
  attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0), NestedScrollingParent {

  private var startTouchY = 0F
  private var startTouchX = 0F
  // Current vertical offset of both children in pixels, kept within 0..maxPullHeight by
  // updateProgress.
  private var pullDistance = 0F
  // Pull ceiling, twice loaderHeight; at density 2 the 54dp loader is 108px and the ceiling 216px.
  private var maxPullHeight = 0
  private var loaderHeight = 0
  private var state = IDLE
  private var refreshing = false
  // Set true when the user pulls and false when refreshing is switched off from outside.
  private var pendingRelease = true
  private var animator: ValueAnimator? = null

  private val pullListeners = mutableListOf<(Float) -> Unit>()
  private val refreshListeners = mutableListOf<() -> Unit>()
  private val parentHelper = NestedScrollingParentHelper(this)
  private val childHelper = NestedScrollingChildHelper(this)
  // Scratch arrays reused on every nested scroll callback to receive what the outer parent
  // consumed and its window offset.
  private val parentConsumed = IntArray(2)
  private val nestedScrollOffset = IntArray(2)
  // Mutated in onMeasure with the header's full height including margins.
  private val topChildRect = ChildRect()
  private lateinit var topChildView: ChildWrapper
  private lateinit var contentChildView: ChildWrapper
  private val binding: CommentActionListener

  override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
    return LayoutParams(p)
  }

  override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
    return LayoutParams(context, attrs)
  }

  override fun isNestedScrollingEnabled(): Boolean {
    return childHelper.isNestedScrollingEnabled()
  }

  init {
    val scrollTo = context.resources.displayMetrics.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LoaderHeight, it).toInt() }
    setLoaderHeight(scrollTo)
    maxPullHeight = loaderHeight * 2
    // The loader layout is added as a child here in the constructor, before any children declared
    // in XML are added.
    val root = LayoutInflater.from(context).inflate(R.layout.view_pull_to_refresh, this, false)
    addView(root)
    val loader = ViewBindings.findChildViewById(root, R.id.cpbLoader) as CircularGradientProgressView?
      ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cpbLoader)}")
    binding = CommentActionListener(root as ConstraintLayout, loader, 16)
    // The loader starts stopped; updateProgress and setRefreshing start it.
    loader.stopLoading()
    setNestedScrollingEnabled(true)
  }

  private fun setLoaderHeight(height: Int) {
    maxPullHeight = height * 2
    loaderHeight = height
  }

  override fun generateDefaultLayoutParams(): LayoutParams {
    return LayoutParams(-2, -2)
  }

  override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
    return p is LayoutParams
  }

  override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
    return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
  }

  override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
    return childHelper.dispatchNestedPreFling(velocityX, velocityY)
  }

  override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
    return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
  }

  override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
    return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
  }

  override fun getNestedScrollAxes(): Int {
    return parentHelper.getNestedScrollAxes()
  }

  override fun hasNestedScrollingParent(): Boolean {
    return childHelper.hasNestedScrollingParent()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Child 0 becomes the header and child 1 the content; measure, layout and offset code all read
    // these two wrappers.
    check(getChildCount() == 2) { "Only a topView and a contentView are allowed. Exactly 2 children are expected, but was ${getChildCount()}" }
    topChildView = ChildWrapper(getChildAt(0))
    contentChildView = ChildWrapper(getChildAt(1))
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // Nothing is intercepted while disabled, while the content can still scroll up, or during a
    // rollback, so the content's own scrolling wins.
    if (!isEnabled() || canContentScrollUp() || state == ROLLING) return false
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        startTouchX = ev.x
        startTouchY = ev.y
      }
      MotionEvent.ACTION_MOVE -> {
        val xDiff = ev.x - startTouchX
        val yDiff = ev.y - startTouchY
        // Only a downward move that is more vertical than horizontal is intercepted: dx 10, dy 30
        // is taken, dx 30, dy 10 is left to the child.
        val isHorizontalScroll = abs(yDiff) <= abs(xDiff)
        val isTouchNotScrolled = contentChildView.view.canScrollVertically(-1) == false
        val isSwipingDown = ev.y > startTouchY
        return isTouchNotScrolled && isSwipingDown && !isHorizontalScroll
      }
      else -> Unit
    }
    return false
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, width: Int, height: Int) {
    val topView = topChildView.view
    val topParams = topView.layoutParams as LayoutParams
    val topRect = topChildView.rect
    // A MATCH_PARENT header (-1) is aligned to the left padding and margin; any other width is
    // centred horizontally.
    when (topParams.width) {
      -1 -> {
        val newTopMargin = (paddingLeft + topParams.leftMargin)
        // The header's top sits its measured height plus margins and 4px above the top padding, so
        // it is hidden until the pull offset moves it down.
        val newBottomMargin = (paddingTop + topParams.topMargin - topRect.height - 4)
        val newRight = newTopMargin + topView.measuredWidth
        // setChildrenOffset adds the pull to this stored rect, so it is refreshed on every layout.
        topChildView = topChildView.copy(rect = ChildRect(newTopMargin, newBottomMargin, newRight, -4))
        topView.layout(newTopMargin, newBottomMargin, newRight, -4)
      }
      else -> {
        val newTopMargin = getWidth() / 2 - topView.measuredWidth / 2
        val newBottomMargin = (paddingTop + topParams.topMargin - topRect.height - 4)
        val newRight = getWidth() / 2 + topView.measuredWidth / 2
        topChildView = topChildView.copy(rect = ChildRect(newTopMargin, newBottomMargin, newRight, -4))
        topView.layout(newTopMargin, newBottomMargin, newRight, -4)
      }
    }
    val childView = contentChildView.view
    val childParams = childView.layoutParams as LayoutParams
    val newRect = ChildRect(
      left = paddingLeft + childParams.leftMargin,
      top = paddingTop + childParams.topMargin,
      right = paddingLeft + childParams.leftMargin + childView.measuredWidth,
      bottom = paddingTop + childParams.topMargin + childView.measuredHeight,
    )
    contentChildView = contentChildView.copy(rect = newRect)
    childView.layout(newRect.left, newRect.top, newRect.right, newRect.bottom)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Header height including vertical margins is cached in topChildRect, which onLayout reads to
    // place the header above the top edge.
    measureChildWithMargins(topChildView.view, widthMeasureSpec, 0, heightMeasureSpec, 0)
    measureChildWithMargins(contentChildView.view, widthMeasureSpec, 0, heightMeasureSpec, 0)
    val topChild = topChildView.view
    val layoutParams = topChild.layoutParams as LayoutParams
    topChildRect.height = topChild.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
    topChildView = topChildView.copy(rect = topChildRect)
  }

  override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
    // When the child scrolls up (dy > 0) while pulled, the pull shrinks first: a pull of 30 with
    // dy 50 consumes 30 and leaves 0; with dy 10 it consumes 10 and leaves 20.
    if (dy > 0 && pullDistance > 0f) {
      if (dy.toFloat() > pullDistance) {
        consumed[1] = pullDistance.toInt()
        pullDistance = 0.0f
      } else {
        pullDistance -= dy
        consumed[1] = dy
      }
      updateProgress()
    }
    // Only the remainder is offered to this view's own nested-scrolling parent, and what it
    // consumes is added to the totals.
    val dx = dx - consumed[0]
    val dy = dy - consumed[1]
    if (dispatchNestedPreScroll(dx, dy, parentConsumed, null)) {
      consumed[0] += parentConsumed[0]
      consumed[1] += parentConsumed[1]
    }
  }

  override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
    // The outer parent gets the first chance at leftover scroll, and its reported window offset is
    // added to the unconsumed dy.
    dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, nestedScrollOffset)
    val dyUnconsumed = dyUnconsumed + nestedScrollOffset[1]
    // Negative unconsumed dy at the content's top is an over-scroll downward, and its size adds to
    // the pull.
    if (dyUnconsumed < 0 && !canContentScrollUp()) {
      pullDistance += abs(dyUnconsumed).toFloat()
      updateProgress()
    }
  }

  override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
    parentHelper.onNestedScrollAccepted(child, target, axes)
    // Only the vertical axis bit (2) is forwarded to the outer parent.
    startNestedScroll(axes and 2)
  }

  override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
    // Nested scrolls are refused while refreshing, during a rollback, or when they have no
    // vertical component.
    return isEnabled() && state != ROLLING && !refreshing && (axes and 2) != 0
  }

  override fun onStopNestedScroll(target: View) {
    parentHelper.onStopNestedScroll(target)
    // A pull left at the end of a nested gesture is released the same way as a touch release.
    if (pullDistance > 0) {
      pendingRelease = true
      state = ROLLING
      animateToRefreshPosition()
    }
    stopNestedScroll()
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (!isEnabled() || canContentScrollUp() || state == ROLLING) return false
    // Returns true only for an event that arrives while IDLE.
    val wasIdle = state == IDLE
    // Keeps ancestors from intercepting the drag once this view handles it.
    parent.requestDisallowInterceptTouchEvent(true)
    when (event.action) {
      MotionEvent.ACTION_MOVE -> {
        // The first move of a drag resets the anchor so the pull starts at zero; each later move
        // recomputes it, e.g. 100px of finger travel gives about 49.75px.
        if (state == IDLE) {
          startTouchY = event.y
        }
        // Drag resistance applied to the finger movement.
        pullDistance = (event.y - startTouchY) * 0.4975f
        state = TRIGGERING
        pendingRelease = true
        updateProgress()
      }
      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL,
      -> {
        // A release without a drag leaves the state IDLE and starts no animation.
        if (state != IDLE) {
          state = ROLLING
          animateToRefreshPosition()
        }
      }
    }
    return wasIdle
  }

  fun canContentScrollUp(): Boolean {
    // ListView is checked through ListViewCompat; any other view uses canScrollVertically(-1),
    // where -1 means toward the top.
    return if (contentChildView.view is ListView) {
      ListViewCompat.canScrollList(contentChildView.view as ListView, -1)
    } else {
      contentChildView.view.canScrollVertically(-1)
    }
  }

  fun animateToStart() {
    val from = pullDistance
    // Runs 0..1 over 175ms from the current pull; per-frame offsets and end handling are left to
    // the listener objects.
    animator = ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 175L
      interpolator = LinearInterpolator()
      addUpdateListener(PullAnimationUpdateListener(this@StepsPullRefreshLayout, from, this, 0))
      addListener(PullAnimationEndListener(this@StepsPullRefreshLayout, 0))
      start()
    }
  }

  override fun setNestedScrollingEnabled(enabled: Boolean) {
    childHelper.setNestedScrollingEnabled(enabled)
  }

  fun setOnRefreshListener(listener: () -> Unit) {
    // Each call adds another listener rather than replacing the previous one.
    refreshListeners.add(listener)
  }

  fun setRefreshing(refresh: Boolean) {
    // A repeated call with the same value does nothing.
    if (refreshing == refresh) return
    refreshing = refresh
    if (refreshing) {
      if (state == IDLE) {
        // Only runs when idle; after clamping the pull to 0..loaderHeight, from always equals
        // loaderHeight, e.g. a pull of 80 with a 108px loader animates from 108.
        pullDistance = pullDistance.coerceIn(0f, loaderHeight.toFloat())
        val from = loaderHeight.toFloat().coerceAtLeast(pullDistance)
        val progressView = binding.cpbLoader as CircularGradientProgressView
        progressView.startLoading()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
          duration = 175L
          interpolator = DecelerateInterpolator(2f)
          addUpdateListener(PullAnimationUpdateListener(this@StepsPullRefreshLayout, from, this, 1))
          addListener(RefreshAnimationEndListener(this@StepsPullRefreshLayout, from))
          start()
        }
      }
    } else {
      // Switching refreshing off marks the layout as rolling and animates it back to zero.
      pendingRelease = false
      state = ROLLING
      animateToStart()
    }
  }

  override fun startNestedScroll(axes: Int): Boolean {
    return childHelper.startNestedScroll(axes)
  }

  override fun stopNestedScroll() {
    childHelper.stopNestedScroll()
  }

  fun updateProgress() {
    pullDistance = pullDistance.coerceIn(0f, maxPullHeight.toFloat())
    // Progress is the pull as a fraction of maxPullHeight: with a ceiling of 216, a pull of 180
    // gives about 0.83, which passes 0.75 and starts the loader.
    val progress = if (pullDistance == 0f) 0f else pullDistance / maxPullHeight
    if (progress > 0.75f) {
      val progressView = binding.cpbLoader as CircularGradientProgressView
      progressView.startLoading()
    }
    with(binding.cpbLoader as CircularGradientProgressView) {
      visibility = VISIBLE
      alpha = progress
    }
    pullListeners.forEach { it.invoke(progress) }
    // Any running animator is cancelled before the new offset is applied.
    animator?.cancel()
    setChildrenOffset(pullDistance)
  }

  fun animateToRefreshPosition() {
    // A release below three quarters of the ceiling snaps back: with a ceiling of 216 the
    // threshold is 162, so a pull of 150 returns to zero while 200 rolls from 200 toward 92.
    if (maxPullHeight * 0.75f > pullDistance) {
      animateToStart()
      return
    }
    val from = pullDistance
    val to = (pullDistance - loaderHeight).coerceAtLeast(0f)
    animator = ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 175L
      interpolator = LinearInterpolator()
      addUpdateListener(RollBackUpdateListener(this@StepsPullRefreshLayout, from, to, this))
      addListener(PullAnimationEndListener(this@StepsPullRefreshLayout, 1))
      start()
    }
  }

  fun setChildrenOffset(offset: Float) {
    // The header is brought to the front so it draws over the content, and both children move by
    // the same offset from their laid-out tops.
    topChildView.view.bringToFront()
    topChildView.view.y = topChildView.rect.top + offset
    contentChildView.view.y = contentChildView.rect.top + offset
    pullDistance = offset
  }

  companion object {
    /**
     * Loader height in dp, converted to pixels in init.
     */
    private const val LoaderHeight = 54.0f
  }
}
