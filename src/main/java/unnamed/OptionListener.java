package unnamed;

/**
 * Told which option of a DialogHelper dialog was chosen.
 */
public interface OptionListener {

    void onOptionSelected(int option);
}
