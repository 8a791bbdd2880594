/*
 * Swaps a RecyclerView and a caller-given empty view according to the adapter's item count. The
 * check runs when the adapter is set, when the empty view is set and when the adapter reports a
 * change.
 */
package com.prirario.nft.lib.android.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that gives its place to an empty view while its adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View mEmptyView;

    /**
     * Listens only for the adapter callbacks that can change the item count: a full change, an
     * insert and a removal.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public EmptyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter<?> old = getAdapter();
        // Unregistering from the previous adapter stops it from toggling this view once it is
        // replaced.
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        // Runs even for a null adapter, which counts as empty.
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView == null) {
            // Until an empty view is given, the RecyclerView's own visibility is left as it is.
            return;
        }
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        // Exactly one of the two views is shown: the empty view while there are no items,
        // otherwise the list.
        setVisibility(empty ? GONE : VISIBLE);
    }
}
