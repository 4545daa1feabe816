package app.loader;

/**
 * Builds a ModelLoader; the given factory supplies the inner loaders it needs.
 */
public interface ModelLoaderFactory {
    ModelLoader build(MultiLoaderFactory multiFactory);
}
