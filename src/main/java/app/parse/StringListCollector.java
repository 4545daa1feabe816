package app.parse;

import metadata.ArgumentVisitor;
import metadata.ArrayArgumentVisitor;

import names.ClassRef;
import names.Identifier;

import values.LiteralValue;

import java.util.ArrayList;

/**
 * Collects the String elements of an array argument and hands them to onStrings on flush.
 */
public abstract class StringListCollector implements ArrayArgumentVisitor {
    public final ArrayList items = new ArrayList();

    public abstract void onStrings(String[] string);

    @Override
    public final ArgumentVisitor visitAnnotation(ClassRef clazz) {
        // Returning null means nested annotations inside the array are not visited.
        return null;
    }

    @Override
    public final void visitComment(LiteralValue comment) {
    }

    @Override
    public final void visitEnum(ClassRef clazz, Identifier name) {
    }

    @Override
    public final void visitValue(Object object) {
        // Non-String elements are silently dropped.
        if (object instanceof String) {
            this.items.add((String)object);
        }
    }

    @Override
    public final void flush() {
        String[] stringArray;
        ArrayList arrayList = this.items;
        // items is not cleared here, so a second flush delivers the same strings again.
        stringArray = (String[]) arrayList.toArray(new String[0]);
        this.onStrings(stringArray);
    }
}
