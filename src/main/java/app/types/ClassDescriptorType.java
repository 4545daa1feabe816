package app.types;

import ah.e0_2;
import ah.z_2;
import lf.f_2;
import of.b_2;
import y8.a_2;

/**
 * Exposes the default type of a wrapped class descriptor, so that two instances wrapping equal
 * descriptors compare equal.
 */
public final class ClassDescriptorType implements TypeProvider {

    public final f_2 classDescriptor;

    public ClassDescriptorType(b_2 classDescriptor) {
        a_2.m(classDescriptor, "classDescriptor");
        this.classDescriptor = classDescriptor;
    }

    @Override
    public final boolean equals(Object other) {
        ClassDescriptorType classDescriptorType;
        f_2 otherClassDescriptor = null;
        if ((other instanceof ClassDescriptorType)) {
            classDescriptorType = (ClassDescriptorType)other;
        }
        else {
            classDescriptorType = null;
        }

        if (classDescriptorType != null) {
            otherClassDescriptor = classDescriptorType.classDescriptor;
        }

        return a_2.e(classDescriptor, otherClassDescriptor);
    }

    @Override
    public final int hashCode() {
        return this.classDescriptor.hashCode();
    }

    /**
     * The default type is checked to be non-null before it is returned.
     */
    @Override
    public final z_2 getType() {
        e0_2 defaultType = this.classDescriptor.m();
        a_2.l(defaultType, "classDescriptor.defaultType");
        return defaultType;
    }

    @Override
    public final String toString() {
        e0_2 defaultType = this.classDescriptor.m();
        a_2.l(defaultType, "classDescriptor.defaultType");
        return "Class{" + defaultType +'}';
    }
}
