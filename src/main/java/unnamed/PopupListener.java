package unnamed;

/**
 * Told which item of a DialogHelper menu popup was tapped.
 */
public interface PopupListener {

    void onItemClick(int position);
}
