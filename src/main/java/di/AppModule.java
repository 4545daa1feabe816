package di;

/**
 * The application's module. Its bindings are written out in DaggerApplicationComponent, so it holds
 * no state; the component only keeps it as a required module.
 */
public final class AppModule {
}
