package unnamed;

/**
 * The largest picture size the chat uploads; bigger pictures are scaled down before upload.
 */
public class ImageConfig {

    public static int getMaxWidth() {
        return 1920;
    }

    public static int getMaxHeight() {
        return 1920;
    }
}
