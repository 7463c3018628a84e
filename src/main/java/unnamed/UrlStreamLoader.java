/*
 * Adapts java.net.URL models to a loader that handles GlideUrl. buildLoadData wraps each URL in a
 * GlideUrl and passes the width, height and options through unchanged. StreamFactory obtains the
 * GlideUrl-to-InputStream delegate from the registry.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * A wrapper for a {@link ModelLoader} that converts {@link URL} models into {@link GlideUrl}s.
 */
public class UrlStreamLoader implements ModelLoader<URL, InputStream> {
  public final ModelLoader<GlideUrl, InputStream> delegate;

  public UrlStreamLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
    this.delegate = concreteLoader;
  }

  @Override
  public LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
    return delegate.buildLoadData(new GlideUrl(url), width, height, options);
  }

  @Override
  public boolean handles(URL url) {
    // Every URL is accepted, so whether a URL actually loads is left to the delegate.
    return true;
  }

  /**
   * Factory for loading {@link java.io.InputStream}s from {@link URL}s.
   */
  public static class StreamFactory implements ModelLoaderFactory<URL, InputStream> {
    @Override
    public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory registry) {
      // The delegate is looked up in the registry each time build is called.
      return new UrlStreamLoader(registry.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
    }
  }
}
