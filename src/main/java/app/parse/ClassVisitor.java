/*
 * Reads annotation arguments and stores the recognized ones in fields of a HeaderReader. The kind
 * field picks the mode. Mode 0 takes k, mv, xs, xi and pn scalars plus d1 and d2 arrays. Mode 1
 * takes only the b array. Any other kind takes version, multifileClassName, data,
 * filePartClassNames and strings. Array arguments are handed to collector objects that keep this
 * visitor and an index.
 */
package app.parse;

import metadata.ArgumentVisitor;
import metadata.ArrayArgumentVisitor;

import names.ClassRef;
import names.Identifier;

import values.LiteralValue;

public final class ClassVisitor implements ArgumentVisitor {
    /**
     * Public and non-final, so changing it during a visit switches the name mapping for every
     * later call.
     */
    public int kind;
    public final HeaderReader owner;

    public ClassVisitor(HeaderReader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // kinds other than 1 and 2 fall back to 0
    public ClassVisitor(HeaderReader owner, int kind, int tag) {
        // The tag argument is ignored. The two-argument constructor stores kind unchanged, so a
        // value such as 7 passed there runs the default branches.
        this(owner, kind == 1 ? 1 : (kind == 2 ? 2 : 0));
    }

    @Override
    public final void visitEnd() {
    }

    @Override
    public final void visitSubtype(Identifier name, ClassRef classRef, Identifier entry) {
        // Every kind ignores subtype arguments, and visitTypeArgument and visitNested likewise act
        // the same for all kinds, the latter always returning null.
        switch (this.kind) {
            default: {
                return;
            }
        }
    }

    @Override
    public final ArrayArgumentVisitor visitArrayElement(Identifier name) {
        switch (this.kind) {
            case 0: {
                // d1 and d2 go to KeyedArrayCollector with indexes 0 and 1; any other name returns
                // null, so that array is not collected.
                StringListCollector collector = null;
                String string = name.asString();
                if ("d1".equals(string)) {
                    collector = new KeyedArrayCollector(this, 0);
                } else if ("d2".equals(string)) {
                    collector = new KeyedArrayCollector(this, 1);
                }
                return collector;
            }
            case 1: {
                StringListCollector collector = null;
                if ("b".equals(name.asString())) {
                    // b is the only array mode 1 collects, using index 2.
                    collector = new KeyedArrayCollector(this, 2);
                }
                return collector;
            }
            default: {
                StringListCollector collector = null;
                String string = name.asString();
                // data and filePartClassNames share DataArrayCollector index 0, while strings uses
                // index 1.
                if ("data".equals(string) || "filePartClassNames".equals(string)) {
                    collector = new DataArrayCollector(this, 0);
                } else if ("strings".equals(string)) {
                    collector = new DataArrayCollector(this, 1);
                }
                return collector;
            }
        }
    }

    @Override
    public final void visitTypeArgument(Identifier name, LiteralValue value) {
        switch (this.kind) {
            default: {
                return;
            }
        }
    }

    @Override
    public final ArgumentVisitor visitNested(ClassRef enumClassName, Identifier name) {
        switch (this.kind) {
            default: {
                return null;
            }
        }
    }

    @Override
    public final void visitValue(Object object, Identifier name) {
        HeaderReader owner = this.owner;
        switch (this.kind) {
            case 0: {
                String string = name.asString();
                if ("k".equals(string)) {
                    if (object instanceof Integer) {
                        Integer id = (Integer)object;
                        // The Integer id is looked up in HeaderKind.byId; an id missing from it
                        // stores UNKNOWN rather than null, and a non-Integer value leaves
                        // headerKind unchanged.
                        HeaderKind headerKind = (HeaderKind)HeaderKind.byId.get(id);
                        owner.headerKind = headerKind == null ? HeaderKind.UNKNOWN : headerKind;
                    }
                } else if ("mv".equals(string)) {
                    if (object instanceof int[]) {
                        owner.version = (int[])object;
                    }
                } else if ("xs".equals(string)) {
                    if (object instanceof String) {
                        String value = (String)object;
                        // An empty xs string is skipped, so an earlier value survives; pn follows
                        // the same rule for packageName.
                        if (!value.isEmpty()) {
                            owner.extraString = value;
                        }
                    }
                } else if ("xi".equals(string)) {
                    if (object instanceof Integer) {
                        owner.extraInt = (Integer)object;
                    }
                } else if ("pn".equals(string) && object instanceof String) {
                    String value = (String)object;
                    if (!value.isEmpty()) {
                        owner.packageName = value;
                    }
                }
                return;
            }
            case 1: {
                // Mode 1 records no scalar values at all.
                break;
            }
            default: {
                String string = name.asString();
                // Writes the same owner.version field as mv does in mode 0.
                if ("version".equals(string)) {
                    if (object instanceof int[]) {
                        owner.version = (int[])object;
                    }
                    break;
                }
                if ("multifileClassName".equals(string)) {
                    // Unlike xs, a non-String value here clears extraString to null, and an empty
                    // string is stored as given.
                    owner.extraString = object instanceof String ? (String)object : null;
                }
                break;
            }
        }
    }
}
