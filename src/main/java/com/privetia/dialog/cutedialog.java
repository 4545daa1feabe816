/*
 * Supplies every setting that DialogActivity reads. Sizes, radii, the show limit and the
 * always-show flag are literals. Colors, texts, the link and the image come from ReflectLookup
 * calls chosen by numeric ids. Most looked-up getters box integer constants, turn each into an int
 * with invoke(99681), XOR the ints with fixed constants to get a start, a length and a key, and
 * pass these with the short[] from resolveValue(32157) to a second invoke. Color getters then send
 * that String through invoke(50658) and unbox it as an int. Nothing is cached, so every call
 * repeats the lookups.
 */
package com.privetia.dialog;

import android.content.Context;

import java.io.PrintStream;

import reflect.protect.ReflectLookup;

/**
 * Every member except the constructor is static, so callers use the class name and never need an
 * instance.
 */
public class cutedialog{
    // Encoded character data
    private static final short[] encodedText = {764, 745, 747, 747, 667, 665, 665, 2837, 2820, 2818, 2818, 2930, 2928, 2928,
            2228, 2209, 2259, 2208, 2211, 2208, 2211, 1719, 1701, 1697, 1701, 1699, 1701, 1750, 3627, 3634, 3620, 3791,
            2083, 3620, 3636, 3655, 3620, 3642, 2083, 3620, 3633, 2083, 3617, 3629, 3634, 3791, 3653, 2083, 3617, 3709,
            3628, 3791, 3625, 2083, 3627, 3634, 3653, 3620, 3654, 3652, 10255, 3652, 3620, 3791, 2083, 3654, 3659, 3628,
            2083, 3639, 3628, 3652, 2083, 3642, 3637, 3659, 2083, 3754, 3620, 3653, 3620, 3655, 2083, 3625, 3655, 3756,
            3634, 3620, 3654, 2083, 3654, 3620, 2083, 3627, 3620, 3639, 3791, 3628, 2083, -12226, -11114, -11328,
            -10734, 2908, -11328, -10735, 2908, -11328, -10744, 2908, -11328, -10738, 2908, -11328, -10730, 2908, 5799,
            5802, 11139, 2980, 3000, 3000, 3004, 3007, 3062, 3043, 3043, 3000, 3042, 2977, 2985, 3043, 2954, 2981, 2978,
            2985, 2959, 3006, 2989, 2991, 2983, 653, 744, 744, 744, 744, 744, 744, 2449, 2548, 2548, 2435, 2438, 2443,
            2433, 2900, 2887, 2887, 2865, 2865, 2865, 2865, 3245, 3262, 3262, 3279, 3255, 3262, 3262, 2944, 2963, 2963,
            2963, 2963, 2963, 2963, 280, 281, 1918, 287, 359, 282, 377, 1393, 1377, 1303, 1377, 1297, 1380, 1387, 1297,
            1290, 1285, 1284, 1287, 1285, 1398, 1464, 1494, 1341, 1443, 1461, 1495, 946, 1495, 1461};

    /**
     * Chains four lookups. The value for id 91763 is passed through invoke 23713, and that result
     * goes to invoke 93509, which must return a Float. That float is then passed to invoke 60256
     * with the PrintStream from id 23665 as the target. Any cast that does not match throws
     * ClassCastException.
     */
    public cutedialog() throws Throwable {
        String text = (String)ReflectLookup.resolveValue(91763);
        text = (String)ReflectLookup.invoke(23713, null, new Object[]{text});
        float value = (Float)ReflectLookup.invoke(93509, null, new Object[]{text});
        PrintStream out = (PrintStream)ReflectLookup.resolveValue(23665);
        ReflectLookup.invoke(60256, out, new Object[]{Float.valueOf(value)});
    }

    /**
     * Only two constants are used here. keys[1] yields the length and keys[0] the key, and the
     * start index is fixed at 0 instead of being looked up.
     */
    public static int getBtn1HoverColor() {
        try {
            Object[] keys = new Object[2];
            keys[0] = (new Integer(5744171));
            keys[1] = (new Integer(2154670));
            short[] data = (short[])ReflectLookup.resolveValue(32157);
            // Each boxed Integer is the target object of invoke 99681, called with no arguments,
            // and the result is unboxed as an int.
            int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
            int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
            // the stored values are masked and get XOR-ed back before decoding
            return (Integer)ReflectLookup.invoke(50658, null, new Object[]{(String)ReflectLookup.invoke(49813, null, new Object[]{data, Integer.valueOf(0), Integer.valueOf(length & ~0x20e0a9 | ~length & 0x20e0a9), Integer.valueOf(key & ~0x57a4f4 | ~key & 0x57a4f4)})});
        } catch (Throwable e) {
            // The catch exists because onTouch cannot declare checked exceptions. rethrow passes
            // the original Throwable on without wrapping it.
            throw rethrow(e);
        }
    }

    /**
     * keys[0] gives the length, keys[1] the key and keys[2] the start. The call goes through the
     * same invoke 49813 as getBtn1HoverColor, but the result is returned as a String instead of a
     * color.
     */
    public static String getLink() {
        try {
            Object[] keys = new Object[3];
            keys[0] = (new Integer(3367785));
            keys[1] = (new Integer(3036537));
            keys[2] = (new Integer(364666));
            short[] data = (short[])ReflectLookup.resolveValue(32157);
            int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
            int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
            int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
            // Each operand has the form x & ~m | ~x & m, which equals x ^ m: bits of x are kept
            // where m is 0 and flipped where m is 1. For example, x = 0b0110 and m = 0b1010 give
            // 0b1100.
            return (String)ReflectLookup.invoke(49813, null, new Object[]{data, Integer.valueOf(~start & 0x5900d | start & ~0x5900d), Integer.valueOf(length & ~0x33637f | ~length & 0x33637f), Integer.valueOf(~key & 0x2e5eb5 | ~0x2e5eb5 & key)});
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returning true makes LizaShow skip its show-count check.
     */
    public static boolean isAlwaysShowDialog() {
        return true;
    }

    /**
     * setTextSize(float) treats this as scaled pixels (sp).
     */
    public static float getTitleTextSize() {
        return 22.0F;
    }

    public static int getImageHeight() {
        return 245;
    }

    /**
     * There is no catch here, so any lookup failure reaches the caller as a checked Throwable. The
     * slice goes through invoke 3118, with arguments in the order data, start, length, key.
     */
    public static int getTitleColor() throws Throwable {
        Object[] keys = new Object[3];
        keys[0] = (new Integer(5338122));
        keys[1] = (new Integer(9297919));
        keys[2] = (new Integer(2271932));
        short[] data = (short[])ReflectLookup.resolveValue(32157);
        int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
        int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
        int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
        return (Integer)ReflectLookup.invoke(50658, null, new Object[]{(String)ReflectLookup.invoke(3118, null, new Object[]{data, Integer.valueOf(start & ~0x51749e | ~start & 0x51749e), Integer.valueOf(length & ~0x22aabb | ~length & 0x22aabb), Integer.valueOf(~key & 0x8dd64d | key & ~0x8dd64d)})});
    }

    public static int getDialogRadius() {
        return 20;
    }

    /**
     * Built the same way as getTitleColor, with its own constants: keys[0] gives the start,
     * keys[1] the key and keys[2] the length.
     */
    public static int getBtn2HoverColor() throws Throwable {
        Object[] keys = new Object[3];
        keys[0] = (new Integer(765809));
        keys[1] = (new Integer(3686851));
        keys[2] = (new Integer(84440));
        short[] data = (short[])ReflectLookup.resolveValue(32157);
        int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
        int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
        int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
        return (Integer)ReflectLookup.invoke(50658, null, new Object[]{(String)ReflectLookup.invoke(3118, null, new Object[]{data, Integer.valueOf(start & ~0xbaf76 | ~start & 0xbaf76), Integer.valueOf(length & ~0x149df | ~length & 0x149df), Integer.valueOf(~key & 0x384af5 | key & ~0x384af5)})});
    }

    /**
     * Wrapped in try/catch because Button2TouchListener calls it from onTouch, which cannot throw
     * checked exceptions.
     */
    public static int getbtn2BackColor() {
        try {
            Object[] keys = new Object[3];
            keys[0] = (new Integer(4275286));
            keys[1] = (new Integer(569695));
            keys[2] = (new Integer(9492648));
            short[] data = (short[])ReflectLookup.resolveValue(32157);
            int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
            int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
            int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
            return (Integer)ReflectLookup.invoke(50658, null, new Object[]{(String)ReflectLookup.invoke(49813, null, new Object[]{data, Integer.valueOf(start & ~0x8b1e8 | ~start & 0x8b1e8), Integer.valueOf(length & ~0x90d8af | ~length & 0x90d8af), Integer.valueOf(~key & 0x413904 | key & ~0x413904)})});
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Paired with getImageHeight as the image view's size in raw pixels.
     */
    public static int getImageWidth() {
        return 245;
    }

    /**
     * A text getter. It returns the invoke 3118 result directly, without the invoke 50658 step
     * that the color getters use.
     */
    public static String getDialogMesg() throws Throwable {
        Object[] keys = new Object[3];
        keys[0] = (new Integer(1819496));
        keys[1] = (new Integer(9592574));
        keys[2] = (new Integer(6498526));
        short[] data = (short[])ReflectLookup.resolveValue(32157);
        int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
        int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
        int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
        return (String)ReflectLookup.invoke(3118, null, new Object[]{data, Integer.valueOf(~start & 0x925ee2 | start & ~0x925ee2), Integer.valueOf(length & ~0x632897 | ~length & 0x632897), Integer.valueOf(~key & 0x1bcb6b | ~0x1bcb6b & key)});
    }

    /**
     * Slices through invoke 97986 instead of 3118 or 49813. keys[0] gives the key, keys[1] the
     * length and keys[2] the start.
     */
    public static int getMesgColor() throws Throwable {
        Object[] keys = new Object[3];
        keys[0] = (new Integer(357756));
        keys[1] = (new Integer(5437600));
        keys[2] = (new Integer(9526310));
        short[] data = (short[])ReflectLookup.resolveValue(32157);
        int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
        int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
        int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
        return (Integer)ReflectLookup.invoke(50658, null, new Object[]{(String)ReflectLookup.invoke(97986, null, new Object[]{data, Integer.valueOf(start & ~0x915cab | ~start & 0x915cab), Integer.valueOf(length & ~0x52f8a7 | ~length & 0x52f8a7), Integer.valueOf(~key & 0x577d2 | key & ~0x577d2)})});
    }

    /**
     * The only getter here that slices through invoke 47229.
     */
    public static int getbtn2Color() throws Throwable {
        Object[] keys = new Object[3];
        keys[0] = (new Integer(6082412));
        keys[1] = (new Integer(5065167));
        keys[2] = (new Integer(7504682));
        short[] data = (short[])ReflectLookup.resolveValue(32157);
        int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
        int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
        int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
        return (Integer)ReflectLookup.invoke(50658, null, new Object[]{(String)ReflectLookup.invoke(47229, null, new Object[]{data, Integer.valueOf(start & ~0x5ccfd2 | ~start & 0x5ccfd2), Integer.valueOf(length & ~0x4d49c8 | ~length & 0x4d49c8), Integer.valueOf(~key & 0x728618 | key & ~0x728618)})});
    }

    /**
     * keys[0] gives the start, keys[1] the length and keys[2] the key, passed to invoke 97986.
     */
    public static String getDialogTitle() throws Throwable {
        Object[] keys = new Object[3];
        keys[0] = (new Integer(4298395));
        keys[1] = (new Integer(9163273));
        keys[2] = (new Integer(9606165));
        short[] data = (short[])ReflectLookup.resolveValue(32157);
        int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
        int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
        int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
        return (String)ReflectLookup.invoke(97986, null, new Object[]{data, Integer.valueOf(~start & 0x4196fe | start & ~0x4196fe), Integer.valueOf(length & ~0x8bd21b | ~length & 0x8bd21b), Integer.valueOf(~key & 0x929fe9 | ~0x929fe9 & key)});
    }

    /**
     * Here keys[1] gives the start and keys[0] the length. The lookup order differs from one
     * getter to the next, so each index-to-role mapping has to be read from its own getter.
     */
    public static int getButtonsBGColor() throws Throwable {
        Object[] keys = new Object[3];
        keys[0] = (new Integer(1304898));
        keys[1] = (new Integer(3601848));
        keys[2] = (new Integer(9143187));
        short[] data = (short[])ReflectLookup.resolveValue(32157);
        int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
        int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
        int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
        return (Integer)ReflectLookup.invoke(50658, null, new Object[]{(String)ReflectLookup.invoke(49813, null, new Object[]{data, Integer.valueOf(start & ~0x36f5b6 | ~start & 0x36f5b6), Integer.valueOf(length & ~0x13e945 | ~length & 0x13e945), Integer.valueOf(~key & 0x8b8b04 | key & ~0x8b8b04)})});
    }

    /**
     * Scaled pixels, like getTitleTextSize.
     */
    public static float getMesgTextSize() {
        return 15.0F;
    }

    /**
     * Corner radius in pixels for the second button's GradientDrawable.
     */
    public static int getbtn2Radius() {
        return 20;
    }

    /**
     * keys[0] gives the key, keys[1] the length and keys[2] the start, and the result is returned
     * as a String.
     */
    public static String getbtn2Title() throws Throwable {
        Object[] keys = new Object[3];
        keys[0] = (new Integer(3771806));
        keys[1] = (new Integer(3048353));
        keys[2] = (new Integer(5985093));
        short[] data = (short[])ReflectLookup.resolveValue(32157);
        int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
        int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
        int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
        return (String)ReflectLookup.invoke(97986, null, new Object[]{data, Integer.valueOf(~start & 0x5b5380 | start & ~0x5b5380), Integer.valueOf(length & ~0x2e83a8 | ~length & 0x2e83a8), Integer.valueOf(~key & 0x398e0c | ~0x398e0c & key)});
    }

    /**
     * Wrapped in try/catch because Button1TouchListener calls it from onTouch.
     */
    public static int getbtn1BackColor() {
        try {
            Object[] keys = new Object[3];
            keys[0] = (new Integer(6606332));
            keys[1] = (new Integer(2376973));
            keys[2] = (new Integer(2919069));
            short[] data = (short[])ReflectLookup.resolveValue(32157);
            int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
            int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
            int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
            return (Integer)ReflectLookup.invoke(50658, null, new Object[]{(String)ReflectLookup.invoke(3118, null, new Object[]{data, Integer.valueOf(start & ~0x2c8a06 | ~start & 0x2c8a06), Integer.valueOf(length & ~0x64cdfb | ~length & 0x64cdfb), Integer.valueOf(~key & 0x244e7a | key & ~0x244e7a)})});
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Pixels, so the first button's corners are rounder than the second's 20.
     */
    public static int getbtn1Radius() {
        return 25;
    }

    /**
     * Slices through invoke 3118. keys[2] gives the start, keys[1] the length and keys[0] the key.
     */
    public static int getbtn1Color() throws Throwable {
        Object[] keys = new Object[3];
        keys[0] = (new Integer(7482545));
        keys[1] = (new Integer(3597411));
        keys[2] = (new Integer(9436431));
        short[] data = (short[])ReflectLookup.resolveValue(32157);
        int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
        int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
        int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
        return (Integer)ReflectLookup.invoke(50658, null, new Object[]{(String)ReflectLookup.invoke(3118, null, new Object[]{data, Integer.valueOf(start & ~0x8ffdad | ~start & 0x8ffdad), Integer.valueOf(length & ~0x36e464 | ~length & 0x36e464), Integer.valueOf(~key & 0x72203f | key & ~0x72203f)})});
    }

    /**
     * keys[1] gives the start, keys[0] the length and keys[2] the key.
     */
    public static String getbtn1Title() throws Throwable {
        Object[] keys = new Object[3];
        keys[0] = (new Integer(2261500));
        keys[1] = (new Integer(3716482));
        keys[2] = (new Integer(6840325));
        short[] data = (short[])ReflectLookup.resolveValue(32157);
        int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
        int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
        int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
        return (String)ReflectLookup.invoke(3118, null, new Object[]{data, Integer.valueOf(~start & 0x38b532 | start & ~0x38b532), Integer.valueOf(length & ~0x2281fb | ~length & 0x2281fb), Integer.valueOf(~key & 0x68675b | ~0x68675b & key)});
    }

    /**
     * Result becomes the window background color that LizaShow sets after showing the dialog.
     */
    public static int getDialogBackgroundColor() throws Throwable {
        Object[] keys = new Object[3];
        keys[0] = (new Integer(552063));
        keys[1] = (new Integer(9275589));
        keys[2] = (new Integer(2801442));
        short[] data = (short[])ReflectLookup.resolveValue(32157);
        int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
        int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
        int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
        return (Integer)ReflectLookup.invoke(50658, null, new Object[]{(String)ReflectLookup.invoke(3118, null, new Object[]{data, Integer.valueOf(start & ~0x2abf37 | ~start & 0x2abf37), Integer.valueOf(length & ~0x86c78 | ~length & 0x86c78), Integer.valueOf(~key & 0x8d8e51 | key & ~0x8d8e51)})});
    }

    /**
     * Scaled pixels, the same value as getbtn1TextSize.
     */
    public static float getbtn2TextSize() {
        return 15.0F;
    }

    /**
     * Read by LizaShow only when isAlwaysShowDialog returns false. A stored count at or above this
     * value stops the dialog.
     */
    public static int getShowCount() {
        return 1;
    }

    /**
     * keys[1] gives the length, keys[2] the key and keys[0] the start, passed to invoke 49813.
     */
    public static int getbtn1StrokeColor() throws Throwable {
        Object[] keys = new Object[3];
        keys[0] = (new Integer(1866542));
        keys[1] = (new Integer(3338892));
        keys[2] = (new Integer(1272172));
        short[] data = (short[])ReflectLookup.resolveValue(32157);
        int length = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[1]), new Object[0]);
        int key = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[2]), new Object[0]);
        int start = (Integer)ReflectLookup.invoke(99681, ((Integer)keys[0]), new Object[0]);
        return (Integer)ReflectLookup.invoke(50658, null, new Object[]{(String)ReflectLookup.invoke(49813, null, new Object[]{data, Integer.valueOf(start & ~0x1c7b87 | ~start & 0x1c7b87), Integer.valueOf(length & ~0x32f28b | ~length & 0x32f28b), Integer.valueOf(~key & 0x1362cf | key & ~0x1362cf)})});
    }

    /**
     * LizaShow needs this String to hold Base64 image bytes after its first comma.
     */
    public static String getImage() {
        return (String)ReflectLookup.resolveValue(71971);
    }

    /**
     * Passes the context as the only argument to invoke 93968 and discards any result.
     */
    public static void showDialog(Context context) throws Throwable {
        ReflectLookup.invoke(93968, null, new Object[]{context});
    }

    public static float getbtn1TextSize() {
        return 15.0F;
    }

    /**
     * T is inferred as RuntimeException at each call site, so a checked Throwable can leave
     * methods that do not declare it. The RuntimeException return type lets callers write throw
     * rethrow(e), so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
