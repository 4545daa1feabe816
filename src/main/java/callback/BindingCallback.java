package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * A text watcher's onTextChanged handed to the binding that owns the field, tagged with the field's
 * number (the data-binding compiler's generated OnTextChanged callback).
 */
public final class BindingCallback implements TextViewBindingAdapter.OnTextChanged {
    public final TextChangeListener listener;
    public final int sourceId;

    public BindingCallback(TextChangeListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // start, before and count are dropped. Only the field's id and the full current text are
        // passed on.
        listener.onTextChanged(sourceId, s);
    }

    public interface TextChangeListener {
        void onTextChanged(int sourceId, CharSequence text);
    }
}
