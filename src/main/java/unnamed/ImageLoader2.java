package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dorvolia.base.image.ImageLoadCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Image loading through Glide: pictures, avatars (cropped to a circle) and originals.
 */
public class ImageLoader2 {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void load(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    /**
     * Loads the picture at its own size, not scaled down to the view.
     */
    public static void loadOriginImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).override(Target.SIZE_ORIGINAL).into(imageView);
    }

    public static void loadAvatar(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadGroupAvatar(ImageView imageView, String url) {
        loadAvatar(imageView, url);
    }

    /**
     * Loads again past the caches, for an image changed on the server under the same URL.
     */
    public static void reload(ImageView imageView, String url) {
        Glide.with(imageView).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * A negative placeholder means none. The callback hears whether the image arrived.
     */
    public static void loadImageWithCallback(ImageView imageView, String url, int placeholder, final ImageLoadCallback callback) {
        RequestOptions options = new RequestOptions();
        if (placeholder >= 0) {
            options = options.placeholder(placeholder);
        }
        Glide.with(imageView).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.loadResult(false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.loadResult(true);
                return false;
            }
        }).into(imageView);
    }

    /**
     * The URL with the characters a request cannot carry escaped, as Glide keys its cache.
     */
    public static String buildCacheKey(String url) {
        return new GlideUrl(url).toStringUrl();
    }

    /**
     * The URL encoded as one query parameter value.
     */
    public static String encodeUrl(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }
}
