package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Registers components with a Glide {@link Registry}.
 */
@Deprecated
public interface ComponentRegistrar {
  /**
   * Populate any {@link Registry} components.
   *
   * @param context An Android context.
   * @param glide The Glide instance.
   * @param registry The {@link Registry} instance the components should be registered with.
   */
  void register(Context context, Glide glide, Registry registry);
}
