package com.dorvolia.haiqixin.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Logger;

/**
 * A LinearLayoutManager that survives the "inconsistency detected" IndexOutOfBoundsException
 * RecyclerView throws when the list changes during a layout pass (the next pass lays it out again).
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.log("WrapContentLinearLayoutManager", String.valueOf(e.getMessage()));
        }
    }
}
