/*
 * Adapts a ClassDescriptor to TypeProvider by reporting the descriptor's default type. Equality
 * and hashing both delegate to the wrapped descriptor, so two wrappers around equal descriptors
 * compare equal and hash alike. toString shows the same default type that getType returns.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class ClassDescriptorType implements TypeProvider {

    public final ClassDescriptor classDescriptor;

    public ClassDescriptorType(ClassDescriptor classDescriptor) {
        // Null is rejected here, which lets hashCode, getType and toString use the field without
        // further checks.
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        this.classDescriptor = classDescriptor;
    }

    @Override
    public final boolean equals(Object other) {
        ClassDescriptorType classDescriptorType;
        ClassDescriptor otherClassDescriptor = null;
        // Any other type, and null, leaves otherClassDescriptor null, and areEqual against the
        // non-null field then yields false.
        if ((other instanceof ClassDescriptorType)) {
            classDescriptorType = (ClassDescriptorType)other;
        }
        else {
            classDescriptorType = null;
        }

        if (classDescriptorType != null) {
            otherClassDescriptor = classDescriptorType.classDescriptor;
        }

        return Intrinsics.areEqual(classDescriptor, otherClassDescriptor);
    }

    @Override
    public final int hashCode() {
        return this.classDescriptor.hashCode();
    }

    @Override
    public final KotlinType getType() {
        SimpleType defaultType = this.classDescriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "classDescriptor.defaultType");
        return defaultType;
    }

    @Override
    public final String toString() {
        SimpleType defaultType = this.classDescriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "classDescriptor.defaultType");
        return "Class{" + defaultType +'}';
    }
}
