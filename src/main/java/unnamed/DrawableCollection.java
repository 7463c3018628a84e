/*
 * Contract for adding Drawable instances to a collection and removing them from it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableCollection {

    void add(Drawable drawable);

    void remove(Drawable drawable);

}
