/*
 * Shows a RecyclerView list made of header sections and the attached IndexableAdapter's letter
 * sections, with a touchable column of section marks on the right. onItemsChanged is the one
 * rebuild point: it joins the header rows (in mHeaderAdapters order) and the adapter's rows,
 * records for each row the adapter that binds it, hands both to RealAdapter and feeds the title
 * rows' marks to IndexBar. The adapter calls back into onItemsChanged after each re-sort, and
 * addHeaderAdapter calls it directly. Touches on IndexBar map a y position to a mark, scroll to
 * that section's title row and show or hide the optional center overlay.
 */
package com.braviza.mmke.widget.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A letter-indexed list: header sections (last added on top), then the adapter's entries in letter
 * sections, and an index bar at the right edge that scrolls to the touched section.
 */
public class IndexableLayout extends FrameLayout {

    /**
     * Entries are sorted by their first letter only, keeping their given order within a letter.
     */
    public static final int MODE_FAST = 0;

    private final RecyclerView mRecyclerView;
    private final IndexBar mIndexBar;
    private final RealAdapter mRealAdapter = new RealAdapter();
    /**
     * Kept newest first, since addHeaderAdapter inserts at 0; this order is the order of header
     * sections both on screen and in the index bar.
     */
    private final List<SimpleHeaderAdapter<?>> mHeaderAdapters = new ArrayList<>();
    private IndexableAdapter<?> mAdapter;
    /**
     * Kept so that an adapter set later is attached with a mode chosen earlier.
     */
    private int mCompareMode = MODE_FAST;
    /**
     * Null until setOverlayStyle_Center is called; showOverlay does nothing while it is null.
     */
    private TextView mCenterOverlay;

    /**
     * The list fills the layout, and the index bar is added after it so that it draws above the
     * list, at the end edge and vertically centered.
     */
    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mRealAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * In a GridLayoutManager title rows take the whole width.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Title rows span every column so that each section starts on its own line, and entry
            // rows take one column each. The lookup reads RealAdapter's current rows, so it
            // follows later rebuilds.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mRealAdapter.getItemViewType(position) == EntityWrapper.TYPE_TITLE
                            ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        // attach sorts the adapter's entries with the current compare mode and calls back
        // onItemsChanged, so the list is filled as soon as the adapter is set.
        adapter.attach(this, mCompareMode);
    }

    /**
     * MODE_FAST sorts by first letter only; any other mode sorts by the whole pinyin.
     */
    public void setCompareMode(int mode) {
        // Stored even without an adapter so that setAdapter applies it; with an adapter present,
        // the adapter re-sorts and the list is rebuilt.
        mCompareMode = mode;
        if (mAdapter != null) {
            mAdapter.setCompareMode(mode);
        }
    }

    /**
     * Adds a header section above those added before.
     */
    public void addHeaderAdapter(SimpleHeaderAdapter<?> headerAdapter) {
        // Inserting at 0 puts the newest header on top: after adding A and then B, the list shows
        // B's section, then A's, then the letters.
        mHeaderAdapters.add(0, headerAdapter);
        onItemsChanged();
    }

    /**
     * While the index bar is touched, the touched index shows large in the middle of the list.
     */
    public void setOverlayStyle_Center() {
        // A second call keeps the existing overlay instead of adding another view.
        if (mCenterOverlay != null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        mCenterOverlay = new TextView(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(8 * density);
        mCenterOverlay.setBackground(background);
        mCenterOverlay.setGravity(Gravity.CENTER);
        mCenterOverlay.setTextColor(Color.WHITE);
        mCenterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mCenterOverlay.setVisibility(GONE);
        // The overlay is a 72dp square: at density 3 that is 216 px, with 24 px corners.
        int size = (int) (72 * density);
        addView(mCenterOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Rebuilds the shown rows from the headers and the adapter.
     */
    void onItemsChanged() {
        // items and owners are built in step, so owners.get(i) is the adapter that binds
        // items.get(i); RealAdapter depends on both lists having the same size.
        List<EntityWrapper<?>> items = new ArrayList<>();
        List<IndexableAdapter<?>> owners = new ArrayList<>();
        for (SimpleHeaderAdapter<?> header : mHeaderAdapters) {
            // A header without entries gives no rows, so it also adds no mark to the index bar.
            List<? extends EntityWrapper<?>> headerItems = header.getItems();
            items.addAll(headerItems);
            for (int i = 0; i < headerItems.size(); i++) {
                owners.add(header.getAdapter());
            }
        }
        if (mAdapter != null) {
            List<? extends EntityWrapper<?>> adapterItems = mAdapter.getItems();
            items.addAll(adapterItems);
            for (int i = 0; i < adapterItems.size(); i++) {
                owners.add(mAdapter);
            }
        }
        mRealAdapter.setItems(items, owners);

        // Only title rows add marks, so the bar lists each section once, in on-screen order. If
        // two sections shared a mark, it would appear twice and scroll to the first of them.
        List<String> indexes = new ArrayList<>();
        for (EntityWrapper<?> item : items) {
            if (item.isTitle()) {
                indexes.add(item.getIndex());
            }
        }
        mIndexBar.setIndexes(indexes);
    }

    private void scrollToIndex(String index) {
        // A result of -1, when no section has that mark, leaves the list where it is.
        int position = mRealAdapter.getTitlePosition(index);
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // GridLayoutManager is a LinearLayoutManager too, so grids also get offset 0, which puts
        // the title row at the top edge; plain scrollToPosition only brings the row into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    private void showOverlay(String index) {
        if (mCenterOverlay == null) {
            return;
        }
        // A null index, sent when the touch ends, hides the overlay.
        if (index == null) {
            mCenterOverlay.setVisibility(GONE);
        } else {
            mCenterOverlay.setText(index);
            mCenterOverlay.setVisibility(VISIBLE);
        }
    }

    /**
     * The rows of the list; each row is made by the main adapter and bound by the adapter it
     * belongs to.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // Both lists are replaced as a whole on each rebuild and are never edited in place.
        private List<EntityWrapper<?>> mItems = new ArrayList<>();
        private List<IndexableAdapter<?>> mOwners = new ArrayList<>();

        void setItems(List<EntityWrapper<?>> items, List<IndexableAdapter<?>> owners) {
            mItems = items;
            mOwners = owners;
            // The whole list is redrawn on every rebuild; no finer change events are sent.
            notifyDataSetChanged();
        }

        // A linear scan that returns the first title row whose mark equals index, or -1.
        int getTitlePosition(String index) {
            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i).isTitle() && mItems.get(i).getIndex().equals(index)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getItemViewType(int position) {
            // The view types are the two EntityWrapper constants, so title holders and entry
            // holders are recycled separately.
            return mItems.get(position).getItemType();
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every holder comes from mAdapter, header rows included, so header adapters bind
            // holders that the main adapter created.
            if (viewType == EntityWrapper.TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            return mAdapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final EntityWrapper item = mItems.get(position);
            // A title row clears any click listener left on a recycled holder that last showed an
            // entry.
            final IndexableAdapter owner = mOwners.get(position);
            if (item.isTitle()) {
                owner.onBindTitleViewHolder(holder, item.getIndexTitle());
                holder.itemView.setOnClickListener(null);
                return;
            }
            owner.onBindContentViewHolder(holder, (IndexableEntity) item.getData());
            holder.itemView.setOnClickListener(v -> {
                IndexableAdapter.OnItemContentClickListener listener = owner.getOnItemContentClickListener();
                // The position is read at click time rather than at bind time, so it stays correct
                // after rows move. NO_POSITION, for a holder no longer bound, skips the callback.
                int currentPosition = holder.getBindingAdapterPosition();
                if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                    // Header entries report -1 as their original position.
                    listener.onItemClick(v, item.getOriginalPosition(), currentPosition, item.getData());
                }
            });
        }
    }

    /**
     * The column of section marks at the right edge. Touching it scrolls the list to the touched
     * section.
     */
    private class IndexBar extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * The preferred height of one mark's slot, 16dp.
         */
        private final float mItemHeight;
        private final int mBarWidth;
        private List<String> mIndexes = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            mItemHeight = 16 * density;
            mBarWidth = (int) (22 * density);
            mPaint.setColor(Color.parseColor("#8A8B90"));
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                    context.getResources().getDisplayMetrics()));
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        void setIndexes(List<String> indexes) {
            mIndexes = indexes;
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Asks for 16dp per mark: 27 marks at density 2 ask for 864 px, and resolveSize lowers
            // that to the parent's limit.
            int height = (int) (mIndexes.size() * mItemHeight);
            setMeasuredDimension(mBarWidth, resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mIndexes.isEmpty()) {
                return;
            }
            // When the bar gets less height than it asked for, the slots shrink to share it
            // evenly: 27 marks in 540 px get 20 px each instead of 32.
            float itemHeight = Math.min(mItemHeight, (float) getHeight() / mIndexes.size());
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // top is negative and bottom positive, so this baseline puts the midpoint between them
            // at the middle of the slot.
            float baselineOffset = (itemHeight - metrics.bottom - metrics.top) / 2;
            for (int i = 0; i < mIndexes.size(); i++) {
                canvas.drawText(mIndexes.get(i), getWidth() / 2f, i * itemHeight + baselineOffset, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // With no marks the touch is not consumed and can reach the list below.
            if (mIndexes.isEmpty()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE: {
                    float itemHeight = Math.min(mItemHeight, (float) getHeight() / mIndexes.size());
                    // Uses the same slot height as onDraw, so the touched slot matches the drawn
                    // mark: y = 70 with 20 px slots gives slot 3.
                    int i = (int) (event.getY() / itemHeight);
                    // Clamped so that drags above or below the bar pick the first or last mark.
                    i = Math.max(0, Math.min(mIndexes.size() - 1, i));
                    String index = mIndexes.get(i);
                    // Every move event scrolls again, even when it stays within the same slot.
                    scrollToIndex(index);
                    showOverlay(index);
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    showOverlay(null);
                    return true;
                // Returning true for every action keeps the gesture on the bar, so the later move
                // and up events arrive here.
                default:
                    return true;
            }
        }
    }
}
