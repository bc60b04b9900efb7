// Stand-in for SmartRefreshLayout 1.x (not served): a FrameLayout around one content view; pull down to refresh, pull up or scroll a RecyclerView to its end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * SmartRefreshLayout draws its own header and footer. This stub shows only a small ProgressBar and
 * moves the content by half the pull.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, dragging;
    private ProgressBar progress;
    private float downY;
    private final int touchSlop, pullDistance;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Load-more is on only while a load-more listener is set. */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** Starts a refresh now (calls the listener) unless a refresh or load is still running. */
    @Override
    public boolean autoRefresh() {
        // The library animates the header before calling onRefresh. Here the listener is called at
        // once, on the caller's thread, before this returns.
        if (refreshing || loading || refreshListener == null) return false;
        refreshing = true;
        showProgress(Gravity.TOP);
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (refreshing || loading || loadMoreListener == null) return false;
        loading = true;
        showProgress(Gravity.BOTTOM);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Both finish calls end at once, without the library's closing animation.
        refreshing = false;
        hideProgress();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        hideProgress();
        return this;
    }

    private void showProgress(int verticalGravity) {
        if (progress == null) {
            progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) progress.getLayoutParams()).gravity = verticalGravity | Gravity.CENTER_HORIZONTAL;
        progress.setVisibility(VISIBLE);
        progress.requestLayout();
    }

    private void hideProgress() {
        if (progress != null && !refreshing && !loading) progress.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View target = scrollTarget();
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    private View content() {
        return getChildCount() > 0 && getChildAt(0) != progress ? getChildAt(0) : null;
    }

    /** The list (or scroll view) inside the content, else the content itself. */
    private View scrollTarget() {
        View found = findScrollable(content());
        return found != null ? found : content();
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof NestedScrollView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean canPull(float dy) {
        View target = scrollTarget();
        if (target == null || refreshing || loading) return false;
        return dy > touchSlop && refreshListener != null && !target.canScrollVertically(-1)
                || dy < -touchSlop && loadMoreListener != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = canPull(event.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging) dragging = canPull(dy);
                if (dragging && content != null) content.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (content != null) content.setTranslationY(0);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (dy > pullDistance) autoRefresh();
                        else if (dy < -pullDistance) autoLoadMore();
                    }
                }
                dragging = false;
                break;
        }
        return true;
    }
}
