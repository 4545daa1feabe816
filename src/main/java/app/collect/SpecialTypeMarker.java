package app.collect;

/**
 * Being a SimpleTypeMarker, it is accepted by every simple-type operation.
 */
public interface SpecialTypeMarker
extends SimpleTypeMarker {
}
