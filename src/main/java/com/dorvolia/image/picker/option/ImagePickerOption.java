/*
 * Holds the settings of one pick as public fields with defaults. Multi-select allows up to nine,
 * camera and preview are on, and crop, GIF and video are off, with 800 by 800 crop output. Setters
 * and getters just read and write the fields without checks. validate is the only place that
 * checks the select counts, and it must be called explicitly. getCacheDirectory creates its folder
 * on demand.
 */
package com.dorvolia.image.picker.option;

import android.content.Context;

import com.dorvolia.image.loader.ImageLoader;
import com.dorvolia.image.view.CropImageView;

import java.io.File;

/**
 * 图片选择参数：数量、裁剪、相机、预览、GIF、视频
 */
public class ImagePickerOption {

    /**
     * The enum has only the Image value.
     */
    public enum PickType {
        Image
    }

    public PickType pickType = PickType.Image;
    public boolean multiMode = true;
    /**
     * Upper limit of the selection; validate rejects a value below 1.
     */
    public int selectMax = 9;
    public int selectMin = 0;
    public boolean crop = false;
    public boolean freeCrop = false;
    public boolean cameraEnabled = true;
    public boolean cameraOnly = false;
    public boolean previewEnabled = true;
    public boolean gifEnabled = false;
    public boolean videoMode = false;
    /**
     * 视频时长限制，秒
     */
    public int maxVideoDuration = 15;
    /**
     * In seconds, like the maximum, so by default clips of 1 to 15 seconds are allowed. GLImage
     * keeps duration in milliseconds, so a comparison must convert units, e.g. 15 s is 15000 ms.
     */
    public int minVideoDuration = 1;
    /**
     * Default crop output width in pixels; together with outPutY it gives an 800 by 800 result.
     */
    public int outPutX = 800;
    public int outPutY = 800;
    public CropImageView.Style style = CropImageView.Style.RECTANGLE;
    /**
     * Each option object creates its own loader, so the context that loader remembers belongs to
     * this option.
     */
    public ImageLoader imageLoader = new ImageLoader();

    public void setPickType(PickType pickType) {
        this.pickType = pickType;
    }

    public void setMultiSelect(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMaxSelectCount(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public int getSelectMin() {
        return selectMin;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isCropEnabled() {
        return crop;
    }

    public boolean isFreeCropEnabled() {
        return freeCrop;
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled = cameraEnabled;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public void setCameraOnly(boolean cameraOnly) {
        this.cameraOnly = cameraOnly;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    public boolean isGifEnabled() {
        return gifEnabled;
    }

    public boolean isVideoMode() {
        return videoMode;
    }

    public int getMaxVideoDuration() {
        return maxVideoDuration;
    }

    public int getMinVideoDuration() {
        return minVideoDuration;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * 裁剪结果等缓存文件的目录
     */
    public File getCacheDirectory(Context context) {
        // The path is rebuilt under the app's cache directory on each call. Missing folders are
        // created with their parents only when absent, and the File is returned either way.
        File dir = new File(context.getCacheDir(), "ImagePicker");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 数量上限至少为 1 且不小于下限
     */
    public void validate() {
        // For example, max 9 with min 0 passes, max 0 fails, and max 3 with min 5 fails.
        if (selectMax < 1 || selectMin > selectMax) {
            throw new IllegalArgumentException("select count " + selectMin + ".." + selectMax);
        }
    }
}
