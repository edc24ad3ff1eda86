/*
 * State is split over three objects. XRecyclerView holds the touch baseline and the loading flags.
 * RefreshHeader holds its own height, kept as the height of its layout params, and its refreshing
 * flag. WrapAdapter works out row positions from pullRefreshEnabled and headerViews on every call.
 * Touch events drive RefreshHeader.onMove and releaseAction, and scroll-idle events decide
 * onLoadMore. The caller must end each cycle with refreshComplete, loadMoreComplete or setNoMore,
 * since the flags these clear block further callbacks. Changing the header list or
 * pullRefreshEnabled notifies the wrapper so positions are worked out again.
 */
package com.lanravan.monsoonmusic.view.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanravan.monsoonmusic.utils.DpToPxUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView with pull-to-refresh, load-more and header views. The given adapter is wrapped in
 * one that puts the refresh header and the added header views above its rows. Pulling down at the
 * top shows the refresh header; released far enough, it stays showing and onRefresh is called
 * until refreshComplete. Reaching the last row when scrolling stops calls onLoadMore, unless
 * load-more is off, a load is running or setNoMore(true) was called.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * View types for the wrapped rows: 10000 is the refresh header, and each added header view
     * gets 10001 plus its index in headerViews. The wrapped adapter's own types should therefore
     * stay outside 10000 up to 10000 plus the number of header views.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_HEADER = 10001;

    /**
     * Header views in the order added; a view's index fixes both its row position and its view
     * type.
     */
    private final List<View> headerViews = new ArrayList<>();
    private final RefreshHeader refreshHeader;
    /**
     * Null until setAdapter runs; the setters check it before asking for a rebind.
     */
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * True from the onLoadMore call until loadMoreComplete, setNoMore or refreshComplete; while
     * true, no further onLoadMore is made.
     */
    private boolean isLoadingData;
    /**
     * Set by setNoMore(true) to stop load-more; refreshComplete clears it.
     */
    private boolean isNoMore;
    // This list draws no progress indicators, so the styles are only kept.
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    /**
     * Raw Y of the previous touch event, or -1 when no gesture is being tracked.
     */
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header is created once here and reused as the first row for every adapter set later.
        refreshHeader = new RefreshHeader(context);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * Toggling adds or removes the refresh-header row, which shifts every position, so the whole
     * wrapped list is rebound.
     */
    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        refreshHeader.arrow.setImageResource(resId);
    }

    public RefreshHeader getDefaultRefreshHeaderView() {
        return refreshHeader;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends a refresh: hides the refresh header and allows loading more again.
     */
    public void refreshComplete() {
        // setNoMore(false) also clears isLoadingData, so a load that was running when the refresh
        // began no longer blocks onLoadMore.
        refreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    /**
     * Either value ends a running load; true also stops onScrollStateChanged from calling
     * onLoadMore until it is set back to false.
     */
    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The base class sees only the wrapper, so every position it and the layout manager report
        // counts the header rows.
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        // Load-more is checked only once scrolling settles. It is skipped while a load or refresh
        // runs, or when the layout manager has no children laid out.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || isLoadingData
                || isNoMore || refreshHeader.refreshing || layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int lastVisible;
        // A staggered grid reports one last position per span and the largest is taken; spans
        // showing 17 and 19 give 19.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = positions[0];
            for (int position : positions) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            // Any other layout manager is treated as a LinearLayoutManager, which
            // GridLayoutManager extends.
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // getItemCount here is the wrapped count, headers included. With the refresh header, one
        // header view and 20 rows it is 22, so onLoadMore fires once position 21 is visible.
        if (lastVisible >= layoutManager.getItemCount() - 1) {
            // The flag is set before the callback, so a listener that calls loadMoreComplete at
            // once still leaves the flag cleared.
            isLoadingData = true;
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When this view saw no down event for the gesture, the baseline is taken from the current
        // event so its delta is 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured between consecutive events and is positive when the finger
                // moves down.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && isOnTop() && !refreshHeader.refreshing) {
                    // The header grows by half the finger's travel: a 40 px drag adds 20 px of
                    // header height.
                    refreshHeader.onMove(deltaY / 2);
                    // Returning false without passing the event to super keeps the list from
                    // scrolling while the header is open, so the drag resizes the header instead.
                    if (refreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            // Any action other than down and move lands here, including up and cancel. It ends
            // tracking and lets the header either start a refresh or collapse.
            default:
                lastY = -1;
                // onRefresh runs only when releaseAction reports a new refresh. Releasing during a
                // running refresh just snaps the header back to its refresh height.
                if (pullRefreshEnabled && isOnTop() && refreshHeader.releaseAction() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The refresh header is attached only while the first row is on screen.
     */
    private boolean isOnTop() {
        return refreshHeader.getParent() != null;
    }

    /**
     * The header shown while pulling and refreshing: the arrow (while pulling), a state line and
     * the last refresh time.
     */
    public static class RefreshHeader extends LinearLayout {
        /**
         * Set through setArrowImageView and hidden while refreshing.
         */
        private final ImageView arrow;
        private final TextView stateText;
        private final TextView timeText;
        /**
         * Height in pixels, derived from 60 dp, that the header must reach on release to start a
         * refresh, and that it keeps while refreshing.
         */
        private final int refreshHeight;
        /**
         * Read by XRecyclerView to block pulls and load-more during a refresh.
         */
        private boolean refreshing;

        public RefreshHeader(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            arrow = new ImageView(context);
            addView(arrow);
            stateText = new TextView(context);
            stateText.setTextColor(Color.GRAY);
            timeText = new TextView(context);
            timeText.setTextColor(Color.GRAY);
            timeText.setTextSize(12);
            addView(stateText);
            addView(timeText);
            refreshHeight = DpToPxUtils.dp2px(context, 60);
            // A zero-height RecyclerView layout param hides the header until it is pulled; that
            // height serves as the visible height from then on.
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
            updateState();
        }

        public void setRefreshTimeVisible(boolean visible) {
            timeText.setVisibility(visible ? VISIBLE : GONE);
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // Negative heights are clamped to 0; a header 30 px tall moved by -50 ends at 0.
            params.height = Math.max(0, height);
            setLayoutParams(params);
            // The state text follows every height change, so crossing refreshHeight switches the
            // prompt mid-pull.
            updateState();
        }

        void onMove(float delta) {
            // A closed header opens only on a downward move; once open, upward moves shrink it.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
            }
        }

        /**
         * On release: starts refreshing when pulled past the refresh height, else hides.
         * Returns true when a refresh starts.
         */
        boolean releaseAction() {
            // A refresh starts only when none is running and the header is at least refreshHeight
            // tall.
            boolean start = !refreshing && getVisibleHeight() >= refreshHeight;
            if (start) {
                // refreshing is set before the height change so updateState shows the refreshing
                // text and hides the arrow.
                refreshing = true;
            }
            setVisibleHeight(refreshing ? refreshHeight : 0);
            return start;
        }

        void refreshComplete() {
            refreshing = false;
            // Records the completion time as hours and minutes, such as 14:05.
            timeText.setText("上次更新时间：" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
            setVisibleHeight(0);
        }

        private void updateState() {
            arrow.setVisibility(refreshing ? GONE : VISIBLE);
            // There are three states: refreshing, pulled to at least refreshHeight (the release
            // prompt), or shorter (the pull prompt).
            stateText.setText(refreshing ? "正在刷新..." : getVisibleHeight() >= refreshHeight ? "释放立即刷新" : "下拉刷新");
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Puts the refresh header (when pull-to-refresh is on) and the header views before the
     * wrapped adapter's rows, and forwards its change notifications with that offset.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        /**
         * Adapter whose rows come after the header rows; its change events are forwarded with the
         * header offset added.
         */
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // Range events are shifted by headerCount. An insert at wrapped position 0,
                    // with the refresh header and one header view, is reported at 2.
                    notifyItemRangeInserted(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Moves are reported as a full change rather than shifted.
                    notifyDataSetChanged();
                }
            });
        }

        private int refreshCount() {
            // Computed on each call, so toggling pull-to-refresh takes effect at the next rebind.
            return pullRefreshEnabled ? 1 : 0;
        }

        private int headerCount() {
            return refreshCount() + headerViews.size();
        }

        @Override
        public int getItemCount() {
            return headerCount() + adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < refreshCount()) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headerCount()) {
                // With the refresh header on, position 1 is the first header view: 10001 + 1 - 1 =
                // 10001.
                return TYPE_HEADER + position - refreshCount();
            }
            return adapter.getItemViewType(position - headerCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // Every refresh-header row uses the one shared RefreshHeader view.
                return new SimpleViewHolder(refreshHeader);
            }
            // Header types map back to headerViews by index.
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                View header = headerViews.get(viewType - TYPE_HEADER);
                // A view can have only one parent, so a header still attached through an earlier
                // holder is detached before reuse.
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                // The new params give the header full width and its own content height as a
                // RecyclerView row.
                header.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(header);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header rows need no binding; wrapped rows are bound at their position minus the
            // header offset.
            if (position >= headerCount()) {
                adapter.onBindViewHolder(holder, position - headerCount());
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // In a staggered grid, header rows span all columns.
            if (holder.getAdapterPosition() < headerCount() && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }
}
