/*
 * RecyclerView view holder type that declares an accessor returning a FrameLayout.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
  public FrameLayout getFrameView() {
    throw null;
  }

  protected FrameViewHolder() {
    super(null);
  }
}
