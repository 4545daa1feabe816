package app.collect;

/**
 * Extends TypeMarker directly, so it is not accepted where a SimpleTypeMarker is required.
 */
public interface CompositeTypeMarker
extends TypeMarker {
}
