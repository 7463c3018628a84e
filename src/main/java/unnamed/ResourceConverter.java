/*
 * Converts a Glide Resource of type Z into a Resource of type R, given the load Options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceConverter<Z, R> {
  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
