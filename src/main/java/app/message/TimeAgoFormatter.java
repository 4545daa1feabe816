/*
 * Turns an elapsed amount into a localized "ago" string, with style fixing the unit. j accepts any
 * Number, takes its long value and hands it to formatTimeAgo. Because style is final, one instance
 * always formats in a single unit.
 */
package app.message;

import android.content.Context;

import io.customerly.activity.conversations.ClyConversationsActivity;

import senso.vpn.android.R;

public final class TimeAgoFormatter extends we.l_2 implements ve.c_2 {
    public final int style;
    public final Context context;

    /**
     * Styles 0 and 1 (seconds, minutes) use plain strings. Styles 2 to 4 pick the hours, days or
     * weeks plurals, and any other style, negatives included, gives months. The plural quantity is
     * ago cast to int: style 2 with ago 1 selects the singular hours form, and values beyond the
     * int range wrap.
     */
    public final String formatTimeAgo(long ago) {
        switch (this.style) {
            case 0:
                return this.context.getResources().getString(R.string.io_customerly__XX_sec_ago, new Object[]{Long.valueOf(ago)});
            case 1:
                return this.context.getResources().getString(R.string.io_customerly__XX_min_ago, new Object[]{Long.valueOf(ago)});
            case 2:
                return this.context.getResources().getQuantityString(R.plurals.io_customerly__XX_hours_ago, (int) ago, new Object[]{Long.valueOf(ago)});
            case 3:
                return this.context.getResources().getQuantityString(R.plurals.io_customerly__XX_days_ago, (int) ago, new Object[]{Long.valueOf(ago)});
            case 4:
                return this.context.getResources().getQuantityString(R.plurals.io_customerly__XX_weeks_ago, (int) ago, new Object[]{Long.valueOf(ago)});
            default:
                return this.context.getResources().getQuantityString(R.plurals.io_customerly__XX_months_ago, (int) ago, new Object[]{Long.valueOf(ago)});
        }
    }

    public TimeAgoFormatter(ClyConversationsActivity context, int style) {
        super(1);
        this.style = style;
        this.context = context;
    }

    @Override
    public final Object j(Object obj) {
        // Every branch does the same conversion, so the switch does not change the result.
        switch (this.style) {
            case 0:
                return formatTimeAgo(((Number) obj).longValue());
            case 1:
                return formatTimeAgo(((Number) obj).longValue());
            case 2:
                return formatTimeAgo(((Number) obj).longValue());
            case 3:
                return formatTimeAgo(((Number) obj).longValue());
            case 4:
                return formatTimeAgo(((Number) obj).longValue());
            default:
                return formatTimeAgo(((Number) obj).longValue());
        }
    }
}
