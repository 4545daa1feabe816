/*
 * An Android view that adds nothing to CompatWidget beyond the Context and AttributeSet
 * constructor that layout inflation calls.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;

import widget.CompatWidget;

public final class AttributeView
extends CompatWidget {
    public AttributeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
