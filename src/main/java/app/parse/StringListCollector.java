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

    public abstract void onStrings(String[] string);

    @Override
    public final AnnotationArgumentVisitor visitAnnotation(ClassId clazz) {
        // Returning null means nested annotations inside the array are not visited.
        return null;
    }

    @Override
    public final void visitClassLiteral(ClassLiteralValue comment) {
    }

    @Override
    public final void visitEnum(ClassId clazz, Name name) {
    }

    @Override
    public final void visit(Object object) {
        // Non-String elements are silently dropped.
        if (object instanceof String) {
            this.items.add((String)object);
        }
    }

    @Override
    public final void visitEnd() {
        String[] stringArray;
        ArrayList arrayList = this.items;
        // items is not cleared here, so a second visitEnd delivers the same strings again.
        stringArray = (String[]) arrayList.toArray(new String[0]);
        this.onStrings(stringArray);
    }
}
