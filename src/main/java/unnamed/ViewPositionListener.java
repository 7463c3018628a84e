/*
 * Callback told when a view moves, with its horizontal and vertical deltas.
 */
package unnamed;

import android.view.View;

public interface ViewPositionListener {
    void onViewMoved(View view, float deltaX, float deltaY);
}
