/*
 * Groups the images of one directory under its name and path. Equality and hashing use the path
 * alone, so contains or indexOf on a folder list matches any folder with the same path, regardless
 * of its name or images.
 */
package com.dorvolia.image.picker.data;

import com.dorvolia.image.model.GLImage;

import java.util.ArrayList;

/**
 * 相册文件夹：同一目录下的图片
 */
public class ImageFolder {

    public String name;
    public String path;
    /**
     * Starts empty and never null, so callers can add images straight away.
     */
    public ArrayList<GLImage> images = new ArrayList<>();

    /**
     * 同一目录即同一文件夹
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageFolder)) {
            return false;
        }
        ImageFolder other = (ImageFolder) o;
        return path != null ? path.equals(other.path) : other.path == null;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
