/*
 * Describes a file attached to a chat message by URI, display name and optional type, and carries
 * it through Parcels. The name is resolved from the content provider or from the URI path.
 * readBase64 loads the bytes once and caches them as Base64 in encoded. renderInto registers the
 * attachment with a ChatActivity and adds a clickable one-line label for it. encoded is the one
 * piece of changing state: it is filled lazily and then written into Parcels with the other
 * fields.
 */
package app.message;

import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui2.ColorUtils;
import g3.StreamUtils;
import hd.DisplayUtils;
import jh.StringUtils;
import app.json.AppState;
import tc.ChatActivity;
import u3.ParcelableCreator;
import uc.ClickListeners;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import senso.vpn.android.R;

public final class Attachment implements Parcelable {
    public final Uri uri;
    public final String name;
    public final String type;
    /**
     * transient only affects Java serialization, and writeToParcel still writes this value. It
     * stays null until readBase64 succeeds or a caller supplies it.
     */
    public transient String encoded;

    public static final Creator<Attachment> CREATOR = new ParcelableCreator(21);

    public Attachment(Uri uri, String name, String type, String encoded) {
        y8.a_2.m(name, "name");
        this.uri = uri;
        this.name = name;
        this.type = type;
        this.encoded = encoded;
    }

    /**
     * Bit 4 of i discards type, and encoded always starts null. With i = 12, 12 & 4 = 4, so type
     * becomes null.
     */
    public Attachment(Uri uri, String name, String type, int i) {
        this(uri, name, (i & 4) != 0 ? null : type, null);
    }

    /**
     * Because 12 has bit 4 set, type and encoded both start null; only the name is filled in.
     */
    public Attachment(ChatActivity chatActivity, Uri uri) {
        this(uri, resolveName(chatActivity, uri), null, 12);
    }

    // Display name from the content provider, else the last segment of the path.
    private static String resolveName(ChatActivity chatActivity, Uri uri) {
        String resolved = null;
        // Only content URIs are queried; any other scheme goes straight to the path fallback.
        if (y8.a_2.e(uri.getScheme(), "content")) {
            Cursor cursor = chatActivity.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        resolved = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                } catch (Throwable e) {
                    // The cursor is closed whether the read succeeds or throws, and the original
                    // throwable is rethrown after closing.
                    StreamUtils.closeFinally(cursor, e);
                    throw e;
                }
                StreamUtils.closeFinally(cursor, null);
            }
        }
        if (resolved == null) {
            String raw = uri.getPath();
            if (raw != null) {
                // Keeps the text after the last slash, so "/docs/report.pdf" gives "report.pdf". A
                // path with no slash leaves the name unresolved.
                int slash = StringUtils.lastIndexOf(raw, '/', 0, 6);
                if (slash != -1) {
                    resolved = raw.substring(slash + 1);
                    y8.a_2.l(resolved, "(this as java.lang.String).substring(startIndex)");
                }
            }
        }
        // Never returns null: an unresolved name becomes the empty string.
        return resolved == null ? "" : resolved;
    }

    // Reads the content once and caches it Base64-encoded.
    public final String readBase64(Context context) {
        y8.a_2.m(context, "context");
        // A cached value is returned without reading again. If the stream is null or reading
        // fails, encoded stays null, so the next call tries again. Without a uri the value given
        // to the constructor is returned as is.
        if (encoded == null && uri != null) {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        out.write(buffer, 0, read);
                    }
                    // Flag 0 is Base64.DEFAULT, so the encoded text contains line breaks.
                    encoded = Base64.encodeToString(out.toByteArray(), 0);
                }
            } catch (IOException e) {
                // Read errors are only printed, and the method then returns null.
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return encoded;
    }

    public final void renderInto(ChatActivity chatActivity) {
        int textColor = ColorUtils.getContrastColor(AppState.instance.get().widgetColor);
        // The attachment joins the activity's list even when attachmentsLayout is null and no
        // label is shown.
        chatActivity.attachments.add(this);
        TextView tv = new TextView(chatActivity);
        // -2 is WRAP_CONTENT for both width and height.
        tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        Drawable drawable = m0.i_2.getDrawable(tv.getContext(), R.drawable.io_customerly__ld_chat_attachment);
        if (drawable != null) {
            q0.a_2.i(drawable, PorterDuff.Mode.SRC_ATOP);
            q0.a_2.g(drawable, textColor);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv.setCompoundDrawablePadding(DisplayUtils.dpToPx(5));
        }
        tv.setPadding(DisplayUtils.dpToPx(5), 0, 0, 0);
        tv.setTextColor(textColor);
        tv.setLines(1);
        tv.setSingleLine();
        // A middle ellipsis keeps both the start of a long name and its extension visible.
        tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        tv.setTypeface(Typeface.SANS_SERIF, 0);
        tv.setText(this.name);
        tv.setOnClickListener(new ClickListeners(this, tv, chatActivity, 3));
        if (chatActivity.attachmentsLayout != null) {
            chatActivity.attachmentsLayout.addView(tv);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        y8.a_2.m(parcel, "parcel");
        // Parcel data is read back by position, so this write order (uri, name, type, encoded) is
        // the stored format.
        parcel.writeParcelable(this.uri, flags);
        parcel.writeString(this.name);
        parcel.writeString(this.type);
        parcel.writeString(this.encoded);
    }
}
