package unnamed;

import com.dorvolia.image.picker.option.ImagePickerOption;

/**
 * Picker options with the default values; callers change what they need.
 */
public class ImagePickerOptionFactory {

    public static ImagePickerOption create() {
        return new ImagePickerOption();
    }
}
