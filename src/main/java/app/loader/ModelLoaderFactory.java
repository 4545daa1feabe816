/*
 * Factory contract that builds a ModelLoader from a multi-model loader factory.
 */
package app.loader;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory multiFactory);
}
