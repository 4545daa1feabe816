package app.types;

import ah.z_2;

/**
 * Anything that can report a single type.
 */
public interface TypeProvider
{

    z_2 getType();

}
