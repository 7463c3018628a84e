/*
 * LinearLayoutManager that answers true to every child focus request. The RecyclerView then treats
 * the request as handled and skips its own scroll, so a child gaining focus does not move the
 * list.
 */
package com.dorvolia.haiqixin.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NotScrollingToFocuesChildrenLinearLayoutManager extends LinearLayoutManager{
    /**
     * Only the four-argument constructor is declared, which matches the signature used when a
     * layout manager is named in an XML layout attribute.
     */
    public NotScrollingToFocuesChildrenLinearLayoutManager(Context context,
                                                           AttributeSet attrs,
                                                           int defStyleAttr,
                                                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override public boolean onRequestChildFocus(RecyclerView parent, View child, View focused){
        return true;
    }

    @Override
    public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
        return true;
    }
}
