/*
 * Process-wide holder of picker state: the current selection, the folder list with its chosen
 * index, selection listeners, and the option object from ImagePickerOptionFactory. Screens reach
 * it through getInstance. They call checkSelectTip before setImageSelected, which updates the
 * ordered selection and notifies each registered listener. setFolders swaps the folder list and
 * then tries to keep the current folder through refreshCurrentFolder and setFolderIndex. reset
 * clears listeners, folders and selection, but the option, cacheDir and currentFolder stay as they
 * are.
 */
package unnamed;

import android.content.Context;

import com.dorvolia.image.R;
import com.dorvolia.image.loader.ImageLoader;
import com.dorvolia.image.model.GLImage;
import com.dorvolia.image.picker.data.ImageFolder;
import com.dorvolia.image.picker.option.ImagePickerOption;
import com.dorvolia.image.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImagePickerManager {

    /**
     * Keeps images in selection order, and getImageIndex reports positions from it. No method
     * shown here sets it to null.
     */
    public ArrayList<GLImage> selectedImages = new ArrayList();
    public List<ImageFolder> folders;
    /**
     * Null until the first listener is added, and again after reset.
     */
    public List<ImagePickerManager.OnImageSelectedListener> listeners;
    public File cacheDir;
    /**
     * setFolderIndex updates this and currentFolder together; reset zeroes only this field.
     */
    public int folderIndex = 0;
    public ImageFolder currentFolder = null;
    public ImagePickerOption option;

    public static ImagePickerManager instance;

    public ImagePickerManager() {
        this.option = ImagePickerOptionFactory.create();
    }

    /**
     * Built lazily on first use. The second null check inside the class lock keeps concurrent
     * first calls to a single instance.
     */
    public static ImagePickerManager getInstance() {
        if(instance == null) {
            synchronized(ImagePickerManager.class) {
                if(instance == null) {
                    instance = new ImagePickerManager();
                }
            }
        }

        return instance;
    }

    /**
     * There is no duplicate check, so a listener added twice is notified twice per change.
     */
    public void addOnImageSelectedListener(ImagePickerManager.OnImageSelectedListener listener) {
        if(this.listeners == null) {
            this.listeners = new ArrayList();
        }

        this.listeners.add(listener);
    }

    public boolean canSelectMore() {
        return this.getRemainingCount() > 0;
    }

    public void clearSelectedImages() {
        if(this.selectedImages != null) {
            this.selectedImages.clear();
        }

    }

    public String checkSelectTip(Context context, GLImage image) {
        // Returns null when the image may be selected, otherwise a message string. The count limit
        // is checked first, before any video rules.
        if(!canSelectMore()) return context.getString(R.string.choose_max_num , getMaxSelectCount());
        if(getOption().isVideoMode()){
            // Durations are compared with the option value times 1000. With a maximum of 15, any
            // video longer than 15000 is rejected.
            if(image.isVideo() && image.getDuration() > getOption().getMaxVideoDuration() * 1000){
                return context.getString(R.string.choose_video_duration_max_tip, getOption().getMaxVideoDuration());
            }
        }else{
            boolean containVideo = false;
            boolean containPhoto = false;
            // Outside video mode, one selected video blocks any further pick. Any selected photo
            // blocks videos. Only unmixed picks reach the duration checks.
            for (GLImage glImage : selectedImages) {
                if(glImage.isVideo()){
                    // 已经选过一个视频了
                    containVideo = true;
                    break;
                }
            }
            if(containVideo == false && selectedImages.size() > 0){
                containPhoto = true;
            }

            // 判断是否可以选择数量限制
            if(containVideo && image.isVideo()){
                return context.getString(R.string.choose_max_num_video, 1);
            }else if(containVideo && !image.isVideo()){
                return context.getString(R.string.choose_video_photo);
            }else if(containPhoto && image.isVideo()){
                return context.getString(R.string.choose_video_photo);
            }else{
                // 选择时长限制
                if(image.isVideo() && image.getDuration() < getOption().getMinVideoDuration() * 1000){
                    return context.getString(R.string.choose_video_duration_min_tip);
                }else if(image.isVideo() && image.getDuration() > getOption().getMaxVideoDuration() * 1000){
                    return context.getString(R.string.choose_video_duration_max_tip, getOption().getMaxVideoDuration());
                }
            }
        }
        return null;
    }

    public File resolveCacheDir(Context context) {
        return this.option.getCacheDirectory(context);
    }

    public ImageFolder getCurrentFolder() {
        return this.currentFolder;
    }

    public ArrayList<GLImage> getCurrentImages() {
        // Needs folders set and folderIndex in range; otherwise the list access throws.
        return (this.folders.get(this.folderIndex)).images;
    }

    public File getCacheDir() {
        return this.cacheDir;
    }

    public int getFolderIndex() {
        return this.folderIndex;
    }

    public ImageLoader getImageLoader() {
        return this.option.getImageLoader();
    }

    public ImagePickerOption getOption() {
        return this.option;
    }

    public int getOutputX() {
        return this.option.getOutPutX();
    }

    public int getOutputY() {
        return this.option.getOutPutY();
    }

    public int getSelectedCount() {
        return this.selectedImages.size();
    }

    public int getRemainingCount() {
        // The result is not clamped. If more images are selected than the maximum, it goes
        // negative and canSelectMore returns false.
        return this.getMaxSelectCount() - this.selectedImages.size();
    }

    public int getMaxSelectCount() {
        return this.option.getSelectMax();
    }

    public int getMinSelectCount() {
        return this.option.getSelectMin();
    }

    public ArrayList<GLImage> getSelectedImages() {
        return this.selectedImages;
    }

    public CropImageView.Style getCropStyle() {
        return this.option.getStyle();
    }

    public int getImageIndex(GLImage image) {
        // Trace for selection [A, B]: looking up B skips A (index 2) and breaks at B, returning 2.
        // Looking up C ends the loop with index 3, which exceeds the size of 2, so it returns 0.
        int index = 1;

        GLImage img;
        for(Iterator iterator = this.selectedImages.iterator(); iterator.hasNext(); ++index) {
            img = (GLImage)iterator.next();
            if(img.equals(image)) {
                break;
            }
        }

        return index > this.selectedImages.size()?0:index;
    }

    public boolean isCropEnabled() {
        return this.option.isCropEnabled();
    }

    public boolean isCameraEnabled() {
        return this.option.isCameraEnabled();
    }
    public boolean isPreviewEnabled() {
        return this.option.isPreviewEnabled();
    }


    public boolean isFreeCropEnabled() {
        return this.option.isFreeCropEnabled();
    }

    public boolean isGifEnabled() {
        return this.option.isGifEnabled();
    }

    public void reset() {
        if(this.listeners != null) {
            this.listeners.clear();
            this.listeners = null;
        }

        if(this.folders != null) {
            this.folders.clear();
            this.folders = null;
        }

        if(this.selectedImages != null) {
            this.selectedImages.clear();
        }

        this.folderIndex = 0;
    }

    public void setFolderIndex(int index) {
        this.folderIndex = index;
        // currentFolder becomes null when no folders are set or the index is at or beyond the list
        // size.
        if(this.folders != null && this.folders.size() > this.folderIndex) {
            this.currentFolder = this.folders.get(index);
        } else {
            this.currentFolder = null;
        }

    }

    public void setFolders(List<ImageFolder> folders) {
        // The new list is stored first, so setFolderIndex, called from refreshCurrentFolder, reads
        // entries from it.
        this.folders = folders;
        this.refreshCurrentFolder(folders);
    }

    /**
     * Index 0 is left alone. Otherwise, if the new folder at the saved index is the same as the
     * current one, the index is kept; if not, it returns to 0. Throws if the new list is shorter
     * than the index.
     */
    public final void refreshCurrentFolder(List<ImageFolder> newFolders) {
        int index = this.getFolderIndex();
        if(index != 0) {
            ImageFolder oldFolder = this.getCurrentFolder();
            ImageFolder newFolder = newFolders.get(index);
            if(oldFolder == newFolder || oldFolder != null && oldFolder.equals(newFolder)) {
                this.setFolderIndex(index);
            } else {
                this.setFolderIndex(0);
            }
        }

    }

    public void setOption(ImagePickerOption option) {
        // The option is validated before it replaces the current one.
        option.validate();
        this.option = option;
    }

    public void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setImageSelected(GLImage image, boolean selected) {
        // Selecting an image that is already selected does not duplicate it. Listeners are still
        // notified on every call, even when the list did not change.
        if(selected) {
            if(!this.selectedImages.contains(image)) {
                this.selectedImages.add(image);
            }
        } else {
            this.selectedImages.remove(image);
        }

        this.notifyImageSelected(image, selected);
    }

    public final void notifyImageSelected(GLImage image, boolean selected) {
        if(this.listeners != null) {
            // Listeners run in registration order. A callback must not add or remove listeners
            // while this loop runs, since the ArrayList iterator would throw
            // ConcurrentModificationException.
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                ImagePickerManager.OnImageSelectedListener listener = (ImagePickerManager.OnImageSelectedListener)iterator.next();
                listener.onImageSelected(image, selected);
            }
        }

    }

    public void removeOnImageSelectedListener(ImagePickerManager.OnImageSelectedListener listener) {
        if(this.listeners != null) {
            this.listeners.remove(listener);
        }

    }

    public interface OnImageSelectedListener {
        void onImageSelected(GLImage image, boolean selected);
    }
}
