// Stand-in for RxAndroid 0.2x (rx.android.view.OnCheckedChangeEvent), which later RxAndroid
// releases (the 1.2.1 on the class path) no longer hold: a compound button's checked-state change.
package rx.android.view;

import android.widget.CompoundButton;

public abstract class OnCheckedChangeEvent {

    public abstract CompoundButton view();

    public abstract boolean value();
}
