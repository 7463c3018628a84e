package unnamed;

/**
 * Ids of the bindable variables and properties, as the data-binding compiler numbers them.
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int viewModel = 2;
}
