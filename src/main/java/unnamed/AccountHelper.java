package unnamed;

/**
 * The account the SDK is signed in with; null while none is.
 */
public final class AccountHelper {
    public static String currentAccount;

    public static String getCurrentAccount() {
        return currentAccount;
    }
}
