/*
 * Passes its z_2 argument to DescriptorTypeBase unchanged and prints getType after the prefix
 * {Transient} : .
 */
package app.types;

import ah.z_2;

public final class TransientType extends DescriptorTypeBase {
    public TransientType(z_2 destinationType) {
        super(destinationType);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }
}
