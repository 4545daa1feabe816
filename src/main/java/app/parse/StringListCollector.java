package app.parse;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

import java.util.ArrayList;

/**
 * Collects the String elements of an array argument and hands them to onStrings on visitEnd.
 */
public abstract class StringListCollector implements AnnotationArrayArgumentVisitor {
    public final ArrayList items = new ArrayList();

    public abstract void onStrings(String[] strings);

    @Override
    public final AnnotationArgumentVisitor visitAnnotation(ClassId classId) {
        // Returning null means nested annotations inside the array are not visited.
        return null;
    }

    @Override
    public final void visitClassLiteral(ClassLiteralValue value) {
    }

    @Override
    public final void visitEnum(ClassId enumClassId, Name enumEntryName) {
    }

    @Override
    public final void visit(Object object) {
        // Non-String elements are silently dropped.
        if (object instanceof String) {
            this.items.add(object);
        }
    }

    @Override
    public final void visitEnd() {
        // items is not cleared here, so a second visitEnd delivers the same strings again.
        this.onStrings((String[]) this.items.toArray(new String[0]));
    }
}
