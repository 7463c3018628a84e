/*
 * Single-method callback receiving two flags, ability and connect, together in each onChanged
 * call.
 */
package unnamed;

public interface StateCallback {

    void onChanged(boolean ability, boolean connect);
}
