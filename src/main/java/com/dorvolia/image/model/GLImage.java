/*
 * Describes one media file by name, path, size, dimensions, MIME type, time added and duration. It
 * is built through the nested Builder, which writes straight into one instance. Identity rests on
 * the path alone: equals and hashCode both use it, so entries with the same path count as one in
 * sets and list lookups, whatever their other fields.
 */
package com.dorvolia.image.model;

import java.io.Serializable;

/**
 * 相册中的一张图片或一段视频
 */
public class GLImage implements Serializable {

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;
    /**
     * 视频时长，毫秒
     */
    public long duration;

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isVideo() {
        // Decided by the MIME prefix only: "video/mp4" is a video, "image/gif" is not, and a null
        // type is not a video.
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * 同一路径即同一张图片
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GLImage)) {
            return false;
        }
        GLImage other = (GLImage) o;
        // Two items whose paths are both null are equal to each other.
        return path != null ? path.equals(other.path) : other.path == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal paths give equal hashes, and a null path hashes to 0.
        return path != null ? path.hashCode() : 0;
    }

    public static class Builder {
        /**
         * Each Builder fills this one instance, and build returns that same object, not a copy. So
         * setters called after build still change the built image.
         */
        public GLImage image = new GLImage();

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setName(String name) {
            image.name = name;
            return this;
        }

        public Builder setPath(String path) {
            image.path = path;
            return this;
        }

        public Builder setSize(long size) {
            image.size = size;
            return this;
        }

        public Builder setWidth(int width) {
            image.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            image.height = height;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            image.mimeType = mimeType;
            return this;
        }

        public Builder setAddTime(long addTime) {
            image.addTime = addTime;
            return this;
        }

        public Builder setDuration(long duration) {
            image.duration = duration;
            return this;
        }

        public GLImage build() {
            return image;
        }
    }
}
