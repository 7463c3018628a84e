/*
 * Lets a RecyclerView size itself from its items when a dimension is not fixed. When both specs
 * are EXACTLY it defers to LinearLayoutManager. Otherwise onMeasure measures items one at a time
 * through measureChild, sums their sizes along the orientation, takes the cross size from the
 * first item, and stops once the sum reaches a bounded spec. childSizes carries each measurement
 * between these calls; cacheChildSize seeds it and setOrientation clears it. Attach and detach
 * keep recyclerView set so that onMeasure can adjust the over-scroll mode.
 */
package com.dorvolia.haiqixin.search;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import androidx.core.view.ViewCompat;

/**
 * LinearLayoutManager that sizes itself from its measured children when it is not measured exactly.
 * Works for horizontal or vertical orientations.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

	/**
	 * Static, so the first reflection failure in any instance switches forceLayoutParamsFlag off
	 * for every instance; it stays off for the life of the class.
	 */
	public static boolean reflectionEnabled = true;
	public static Field layoutParamsField;


	/**
	 * Disable reflection for {@link #forceLayoutParamsFlag(RecyclerView.LayoutParams)}.
	 */
	public static void disableReflection() {
		reflectionEnabled = false;
	}

	/**
	 * Index 0 holds the width and index 1 the height of the last measured item, margins included.
	 * measureChild writes it and onMeasure reads it after each item, so an item that is not
	 * measured is counted at the previous values.
	 */
	public final int[] childSizes = new int[2];
	/**
	 * Scroll-axis size used to seed childSizes before any item has been measured.
	 */
	public int defaultSize = 100;
	/**
	 * When true, onMeasure measures no items and counts every item at whatever childSizes already
	 * holds.
	 */
	public boolean skipMeasure;
	/**
	 * Only the value 1 turns on the over-scroll adjustment at the end of onMeasure.
	 */
	public int wrapState = 0;
	public final Rect decorRect = new Rect();

	public RecyclerView recyclerView = null;

	public FullyLinearLayoutManager(Context context) {
		super(context);
	}

	@Override
	public void onAttachedToWindow(RecyclerView view) {
		super.onAttachedToWindow(view);
		recyclerView = view;
	}

	@Override
	public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
		super.onDetachedFromWindow(view, recycler);
		recyclerView = null;
	}

	/**
	 * Looks up the private field once, then sets it to true on the given params. A missing field
	 * or denied access disables reflection, so later calls return at once.
	 */
	public static void forceLayoutParamsFlag(RecyclerView.LayoutParams layoutParams) {
		if (!reflectionEnabled) {
			return;
		}
		try {
			if (layoutParamsField == null) {
				// The field is cached statically, so it is shared by all LayoutManager instances.
				layoutParamsField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
				layoutParamsField.setAccessible(true);
			}
			layoutParamsField.set(layoutParams, true);
		} catch (NoSuchFieldException e) {
			disableReflection();
		} catch (IllegalAccessException e) {
			disableReflection();
		}
	}

	public final void skipItem(int position) {
		// nothing need to do.
	}

	/**
	 * Mode UNSPECIFIED with size 0 encodes to 0, which onMeasure passes to measureChild as the
	 * scroll-axis parent size.
	 */
	public static int unspecifiedSpec() {
		return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
	}

	public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] sizes) {
		final View child;
		try {
			// If the recycler cannot supply this position, sizes keeps its old contents, so the
			// caller counts the previous item again.
			child = recycler.getViewForPosition(position);
		} catch (IndexOutOfBoundsException e) {
			return;
		}
		RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
		// Padding is used when measuring, so layout direction should not matter.
		final int hPadding = getPaddingLeft() + getPaddingRight();
		final int vPadding = getPaddingTop() + getPaddingBottom();

		final int hMargin = lp.leftMargin + lp.rightMargin;
		final int vMargin = lp.topMargin + lp.bottomMargin;

		// Sets the layout params' flag mInsetsDirty before and after measuring.
		forceLayoutParamsFlag(lp);
		calculateItemDecorationsForChild(child, decorRect);
		final int hDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
		final int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);
		// This getChildMeasureSpec overload takes a parent size, not a spec. With canScroll true,
		// the scroll axis stays unconstrained unless the item asks for an exact size.
		int childWidthSpec = getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecoration, lp.width,
				canScrollHorizontally());
		int childHeightSpec = getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecoration, lp.height,
				canScrollVertically());
		child.measure(childWidthSpec, childHeightSpec);
		// Example: an item measured at 300x48 with no decorations and 8px top and bottom margins
		// yields sizes {300, 64}.
		sizes[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
		sizes[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;
		// Setting the flag again means the next real layout recomputes the decoration insets
		// instead of reusing the ones from this measuring pass.
		forceLayoutParamsFlag(lp);
		recycler.recycleView(child);
	}

	public final void cacheChildSize(int widthSize, int heightSize, boolean vertical) {
		// Seed the child size from the spec size and the default size until a child is measured
		if (childSizes[0] == 0 && childSizes[1] == 0) {
			if (vertical) {
				childSizes[0] = widthSize;
				childSizes[1] = defaultSize;
			} else {
				childSizes[0] = defaultSize;
				childSizes[1] = heightSize;
			}
		}
	}

	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
	                      int widthSpec, int heightSpec) {

		final int widthMode = View.MeasureSpec.getMode(widthSpec);
		final int heightMode = View.MeasureSpec.getMode(heightSpec);
		final int widthSize = View.MeasureSpec.getSize(widthSpec);
		final int heightSize = View.MeasureSpec.getSize(heightSpec);
		final boolean hasWidthSpec = widthMode != View.MeasureSpec.UNSPECIFIED;
		final boolean hasHeightSpec = heightMode != View.MeasureSpec.UNSPECIFIED;
		final boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
		final boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;
		final boolean vertical = getOrientation() == VERTICAL;
		final int unspecified = unspecifiedSpec();

		// With both dimensions fixed, item sizes cannot change the result, so no items are
		// measured.
		if (exactWidth && exactHeight) {
			super.onMeasure(recycler, state, widthSpec, heightSpec);
			return;
		}

		int width = 0;
		int height = 0;

		cacheChildSize(widthSize, heightSize, vertical);

		recycler.clear();
		final int stateItemCount = state.getItemCount();
		final int adapterItemCount = getItemCount();

		for (int i = 0; i < adapterItemCount; i++) {
			if (vertical) {
				if (!skipMeasure) {
					// Positions at or beyond the state's count are not measured and reuse the
					// current childSizes.
					if (i < stateItemCount) {
						measureChild(recycler, i, widthSize, unspecified, childSizes);
					} else {
						skipItem(i);
					}
				}
				height += childSizes[1];
				// Only the first item sets the cross size; later items add only to the running
				// total.
				if (i == 0) {
					width = childSizes[0];
				}
				// Example: under AT_MOST 500 with 120px items, the loop stops after the fifth item
				// at 600. Under UNSPECIFIED it visits every item.
				if (hasHeightSpec && height >= heightSize) {
					break;
				}
			} else {
				if (!skipMeasure) {
					if (i < stateItemCount) {
						measureChild(recycler, i, unspecified, heightSize, childSizes);
					} else {
						skipItem(i);
					}
				}
				width += childSizes[0];
				if (i == 0) {
					height = childSizes[1];
				}
				if (hasWidthSpec && width >= widthSize) {
					break;
				}
			}
		}

		if (exactWidth) {
			width = widthSize;
		} else {
			// Padding is added only to a non-exact dimension, and the cap applies only under
			// AT_MOST. Example: 240 of content plus 20 of padding under AT_MOST 500 gives 260,
			// while 600 plus 20 is capped to 500.
			width += getPaddingLeft() + getPaddingRight();
			if (hasWidthSpec) {
				width = Math.min(width, widthSize);
			}
		}
		if (exactHeight) {
			height = heightSize;
		} else {
			height += getPaddingTop() + getPaddingBottom();
			if (hasHeightSpec) {
				height = Math.min(height, heightSize);
			}
		}

		setMeasuredDimension(width, height);

		// Pass 2 when the content does not fill the available space, otherwise 0
		if (recyclerView != null && wrapState == 1) {
			boolean changed;
			if (vertical) {
				// 2 and 0 are View.OVER_SCROLL_NEVER and OVER_SCROLL_ALWAYS. A vertical list
				// measured at 260 under AT_MOST 500 gets NEVER; one capped at 500 gets ALWAYS.
				changed = (hasHeightSpec == false) || (height < heightSize);
			} else {
				changed = (hasWidthSpec == false) || (width < widthSize);
			}
			ViewCompat.setOverScrollMode(recyclerView, changed ? 2 : 0);
		}
	}

	@Override
	public void setOrientation(int orientation) {
		// LinearLayoutManager's constructor calls setOrientation before this class's field
		// initializers run, so childSizes can still be null here. Clearing it makes the next
		// onMeasure reseed for the new axis.
		if (childSizes != null && getOrientation() != orientation) {
			childSizes[0] = 0;
			childSizes[1] = 0;
		}
		super.setOrientation(orientation);
	}

}
