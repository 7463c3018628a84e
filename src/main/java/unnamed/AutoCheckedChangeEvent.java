/*
 * An immutable checked-change event that pairs a compound button with its checked state. It has
 * value-based toString, equals and hashCode.
 */
package unnamed;

import android.widget.CompoundButton;

import rx.android.view.OnCheckedChangeEvent;

public final class AutoCheckedChangeEvent extends OnCheckedChangeEvent {
  public final CompoundButton view;
  public final boolean checked;

  public AutoCheckedChangeEvent(CompoundButton view, boolean checked) {
    // The null view is rejected here because equals and hashCode dereference view without their
    // own checks.
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
    this.checked = checked;
  }

  @Override public CompoundButton view() {
    return view;
  }

  @Override public boolean value() {
    return checked;
  }

  @Override public String toString() {
    return "OnCheckedChangeEvent{"
        + "view=" + view
        + ", value=" + checked
        + "}";
  }

  @SuppressWarnings("SimplifiableIfStatement")
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any OnCheckedChangeEvent can match, and it is compared through its view() and value()
    // accessors. So an event of another subclass with the same button and state counts as equal.
    if (o instanceof OnCheckedChangeEvent) {
      OnCheckedChangeEvent that = (OnCheckedChangeEvent) o;
      if (this.view.equals(that.view())
           && this.checked == that.value()) {
        return true;
      }
    }
    return false;
  }

  @Override public int hashCode() {
    // The hash is built the way Boolean.hashCode is, with 1231 for true and 1237 for false, mixed
    // with the view's hash using the 1000003 multiplier.
    int h = 1;
    h *= 1000003;
    h ^= view.hashCode();
    h *= 1000003;
    h ^= checked ? 1231 : 1237;
    return h;
  }
}
