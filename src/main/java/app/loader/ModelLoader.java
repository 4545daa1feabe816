/*
 * Contract for a loader that handles only models it accepts and builds LoadData for a given target
 * width, height and options.
 */
package app.loader;

import com.bumptech.glide.load.Options;

public interface ModelLoader {
    app.loader.LoadData buildLoadData(
            Object model,
            int width,
            int height,
            Options options);
    boolean handles(Object model);
}
