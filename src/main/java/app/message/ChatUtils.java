/*
 * Collects static helpers. Index checks validate element and position indexes and throw with
 * formatted messages. Android compatibility wrappers choose a code path by SDK_INT, and one
 * routine moves the WorkManager database files into the no-backup directory. Others build a j0_2
 * config and sample a bitmap through a projective transform. The index checks come in two parallel
 * families, one formatting with we.j_2.a and the other with we.j_2.o. The only shared state is
 * sViewGroupSuppressLayoutAvailable, which setLayoutSuppressed clears after its first
 * missing-method failure.
 */
package app.message;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EdgeEffect;
import android.widget.EditText;

import app.customerly.choice.i0_2;
import app.customerly.choice.j0_2;
import app.customerly.choice.k0_2;

import app.v2ray.StringHelper;

import f3.t_2;

import g3.b0_2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ki.Logger2;

import lh.a0_2;
import lh.v1_2;

public abstract class ChatUtils {

    /**
     * Accepts 0 <= index < size. For index 3 and size 3 the message reads "index (3) must be less
     * than size (3)". A negative size with a non-negative index raises IllegalArgumentException
     * instead. A negative index is always reported as out of bounds, even when size is also
     * negative.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            if (index >= 0 && size < 0) {
                throw new IllegalArgumentException(StringHelper.concat("negative size: ", size));
            }
            throw new IndexOutOfBoundsException(index < 0 ? we.j_2.a("%s (%s) must not be negative", "index", index) : we.j_2.a("%s (%s) must be less than size (%s)", "index", index, size));
        }
    }

    /**
     * Builds, but does not throw, the message for a position index a caller already found out of
     * range; positions may equal size. It throws only for a negative size with a non-negative
     * index.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return we.j_2.o("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return we.j_2.o("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
    }

    /**
     * Accepts 0 <= start <= end <= size. The message blames start first, then end, then their
     * order. For example, start 2, end 1 and size 5 pass both range tests and yield "end index (1)
     * must not be less than start index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size ? badPositionIndexes(start, size, "start index") : (end < 0 || end > size) ? badPositionIndexes(end, size, "end index") : we.j_2.a("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    /**
     * Same rules and cases as checkElementIndex; only the message formatter differs.
     */
    public static void checkElementIndexMessage(int index, int size) {
        if (index < 0 || index >= size) {
            if (index >= 0 && size < 0) {
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            }
            throw new IndexOutOfBoundsException(index < 0 ? we.j_2.o("%s (%s) must not be negative", "index", index) : we.j_2.o("%s (%s) must be less than size (%s)", "index", index, size));
        }
    }

    /**
     * Positions run from 0 to size inclusive: index 5 with size 5 passes, while 6 fails with
     * "index (6) must not be greater than size (5)".
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    /**
     * Same rules as checkPositionIndexes, with messages from badPositionIndex.
     */
    public static void checkPositionIndexesMessage(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size ? badPositionIndex(start, size, "start index") : (end < 0 || end > size) ? badPositionIndex(end, size, "end index") : we.j_2.o("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    /**
     * From API 28 the Handler comes from o.d_2.b. Below that, the hidden Handler(Looper, Callback,
     * boolean async) constructor is invoked by reflection with async set to true.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return o.d_2.b(looper);
        }
        try {
            return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, Boolean.TRUE});
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e2) {
            Throwable cause = e2.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            } else if (cause instanceof Error) {
                throw ((Error) cause);
            } else {
                throw new RuntimeException(cause);
            }
        }
    }

    /**
     * Counterpart of badPositionIndex used by checkPositionIndexes, formatting with we.j_2.a.
     */
    public static String badPositionIndexes(int index, int size, String desc) {
        if (index < 0) {
            return we.j_2.a("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return we.j_2.a("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        throw new IllegalArgumentException(StringHelper.concat("negative size: ", size));
    }

    /**
     * Below API 31 the result is always 0.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return c1.e_2.b(edgeEffect);
        }
        return 0.0F;
    }

    /**
     * Input type 0 is TYPE_NULL, a field that takes no text input.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Runs only on API 23 and above, and only when the database exists at the old default
     * location. Each old file that exists is renamed to its new path. A file already at the
     * destination is overwritten with only a warning logged, and a failed rename is logged so the
     * remaining files still move.
     */
    public static final void migrateWorkDatabase(Context context) {
        y8.a_2.m(context, "context");
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        y8.a_2.l(databasePath, "context.getDatabasePath(WORK_DATABASE_NAME)");
        if (Build.VERSION.SDK_INT >= 23 && databasePath.exists()) {
            t_2.d().a(b0_2.a, "Migrating WorkDatabase to the no-backup directory");
            for (Map.Entry entry : (Set<Map.Entry>) getOldDatabasePathToNewDatabasePath(context).entrySet()) {
                File oldDb = (File) entry.getKey();
                File newDb = (File) entry.getValue();
                if (oldDb.exists()) {
                    if (newDb.exists()) {
                        t_2.d().g(b0_2.a, "Over-writing contents of " + newDb);
                    }
                    String message = oldDb.renameTo(newDb) ? "Migrated " + oldDb + "to " + newDb : "Renaming " + oldDb + " to " + newDb + " failed";
                    t_2.d().a(b0_2.a, message);
                }
            }
        }
    }

    // Maps the database and its extra files in the default directory to their no-backup locations.
    private static Map getOldDatabasePathToNewDatabasePath(Context context) {
        // Below API 23 the fixed map ke.s_2.u is returned and no paths are built.
        Map oldDatabasePathToNewDatabasePath = ke.s_2.u;
        if (Build.VERSION.SDK_INT < 23) {
            return oldDatabasePathToNewDatabasePath;
        }
        File oldDb = context.getDatabasePath("androidx.work.workdb");
        y8.a_2.l(oldDb, "context.getDatabasePath(WORK_DATABASE_NAME)");
        File newDb;
        if (Build.VERSION.SDK_INT < 23) {
            newDb = context.getDatabasePath("androidx.work.workdb");
            y8.a_2.l(newDb, "context.getDatabasePath(WORK_DATABASE_NAME)");
        } else {
            newDb = new File(g3.a_2.a.a(context), "androidx.work.workdb");
        }
        // Each suffix s maps the path oldDb + s to newDb + s, covering the database's companion
        // files.
        String[] suffixes = b0_2.b;
        int capacity = y8.a_2.h0(suffixes.length);
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (String suffix : suffixes) {
            linkedHashMap.put(new File(oldDb.getPath() + suffix), new File(newDb.getPath() + suffix));
        }
        je.h_2 main = new je.h_2(oldDb, newDb);
        // With no suffixes, the result is built from the main pair alone.
        if (linkedHashMap.isEmpty()) {
            return y8.a_2.i0(main);
        }
        // The main database is inserted after its companions, and LinkedHashMap keeps that order.
        // As a result, migrateWorkDatabase renames the companion files before the main file.
        Map linkedHashMap2 = new LinkedHashMap(linkedHashMap);
        linkedHashMap2.put(oldDb, newDb);
        return linkedHashMap2;
    }

    /**
     * Lets builder fill a fresh k0_2 through j. It then copies that object's flags, number and
     * section values into a j0_2, passing false as the fourth argument.
     */
    public static final j0_2 buildConfig(ve.c_2 builder) {
        k0_2 custom = new k0_2();
        builder.j(custom);
        boolean b = custom.b;
        i0_2 section = custom.a;
        // getClass is called only so that a null section fails here with a NullPointerException.
        section.getClass();
        boolean c = custom.c;
        section.getClass();
        int d = custom.d;
        boolean e = custom.e;
        section.getClass();
        section.getClass();
        section.getClass();
        section.getClass();
        return new j0_2(b, c, d, false, e, section.a, section.b, section.c, section.d);
    }

    public static void ascendParents(View view, EditorInfo target, InputConnection connection) {
        if (connection != null && target.hintText == null) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    /**
     * From API 31 the platform result is returned. Below that, c1.d_2.a receives the pull and
     * deltaDistance itself is returned.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return c1.e_2.c(edgeEffect, deltaDistance, displacement);
        }
        c1.d_2.a(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    public static k1.c_2 createLogger(String name, i1.a_2 writer) {
        return new k1.c_2(name, writer, k1.a_2.v, a0_2.a(Logger2.plus(lh.i0_2.b, new v1_2(null))));
    }

    /**
     * Builds a width x height matrix one row at a time. Each output pixel centre is mapped through
     * the projective transform in matrix, and the source bitmap is read at the result. A
     * non-positive width or height throws gb.h_2.w.
     */
    public static mb.b_2 warpBitmap(mb.b_2 bitmap, int width, int height, o0.a_2 matrix) throws gb.h_2 {
        if (width <= 0 || height <= 0) {
            throw gb.h_2.w;
        }
        mb.b_2 bitMatrix = new mb.b_2(width, height);
        // Holds the x,y pairs for one row. Width 3 gives 6 floats, and row 0 starts as (0.5,0.5),
        // (1.5,0.5), (2.5,0.5).
        float[] rawCoordinates = new float[(width * 2)];
        for (int y = 0; y < height; y++) {
            int maxX = rawCoordinates.length;
            float yValue = ((float) y) + 0.5F;
            for (int x = 0; x < maxX; x += 2) {
                rawCoordinates[x] = ((float) (x / 2)) + 0.5F;
                rawCoordinates[x + 1] = yValue;
            }
            int maxOffset = maxX - 1;
            for (int x = 0; x < maxOffset; x += 2) {
                float oldX = rawCoordinates[x];
                float oldY = rawCoordinates[x + 1];
                // Each point maps to ((a x + d y + g) / w, (b x + e y + h) / w), where w = c x + f
                // y + i.
                float denominator = (matrix.c * oldX) + (matrix.f * oldY) + matrix.i;
                rawCoordinates[x] = ((matrix.a * oldX) + (matrix.d * oldY) + matrix.g) / denominator;
                rawCoordinates[x + 1] = ((matrix.b * oldX) + (matrix.e * oldY) + matrix.h) / denominator;
            }
            int bitmapWidth = bitmap.u;
            int bitmapHeight = bitmap.v;
            // Points one pixel outside the image are nudged onto its border; points further out fail.
            boolean needSanityChecks = true;
            int x = 0;
            // Scans forward from the start of the row and stops at the first point that needs no
            // nudge on either axis. The backward scan below does the same from the end, and points
            // between them are not checked here.
            while (x < maxOffset && needSanityChecks) {
                // The cast truncates toward zero, so -0.5 becomes 0 and passes, while -1.5 becomes
                // -1 and is clamped to 0.
                int xValue = (int) rawCoordinates[x];
                int yVal = (int) rawCoordinates[x + 1];
                // With bitmapWidth 10, an x of 10 is clamped to 9 and an x of 11 throws.
                if (-1 > xValue || xValue > bitmapWidth || -1 > yVal || yVal > bitmapHeight) {
                    throw gb.h_2.w;
                } else if (xValue == -1) {
                    rawCoordinates[x] = 0.0F;
                    needSanityChecks = true;
                } else if (xValue == bitmapWidth) {
                    rawCoordinates[x] = (float) (bitmapWidth - 1);
                    needSanityChecks = true;
                } else {
                    needSanityChecks = false;
                }
                if (yVal == -1) {
                    rawCoordinates[x + 1] = 0.0F;
                    needSanityChecks = true;
                } else if (yVal == bitmapHeight) {
                    rawCoordinates[x + 1] = (float) (bitmapHeight - 1);
                    needSanityChecks = true;
                }
                x += 2;
            }
            // offset starts at the last x,y pair of the row.
            int offset = rawCoordinates.length - 2;
            needSanityChecks = true;
            while (offset >= 0 && needSanityChecks) {
                int xValue = (int) rawCoordinates[offset];
                int yVal = (int) rawCoordinates[offset + 1];
                if (-1 > xValue || xValue > bitmapWidth || -1 > yVal || yVal > bitmapHeight) {
                    throw gb.h_2.w;
                } else if (xValue == -1) {
                    rawCoordinates[offset] = 0.0F;
                    needSanityChecks = true;
                } else if (xValue == bitmapWidth) {
                    rawCoordinates[offset] = (float) (bitmapWidth - 1);
                    needSanityChecks = true;
                } else {
                    needSanityChecks = false;
                }
                if (yVal == -1) {
                    rawCoordinates[offset + 1] = 0.0F;
                    needSanityChecks = true;
                } else if (yVal == bitmapHeight) {
                    rawCoordinates[offset + 1] = (float) (bitmapHeight - 1);
                    needSanityChecks = true;
                }
                offset -= 2;
            }
            // x / 2 turns the pair index back into the output column. Any out-of-range read left
            // after the edge checks is rethrown as gb.h_2.w.
            for (x = 0; x < maxX; x += 2) {
                try {
                    if (bitmap.b((int) rawCoordinates[x], (int) rawCoordinates[x + 1])) {
                        bitMatrix.f(x / 2, y);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw gb.h_2.w;
                }
            }
        }
        return bitMatrix;
    }

    /**
     * Shared across calls. It is cleared after the first NoSuchMethodError, so later calls below
     * API 29 skip the attempt.
     */
    public static boolean sViewGroupSuppressLayoutAvailable = true;

    /**
     * From API 29 the call is made directly. Below that, it is tried until it fails once, after
     * which requests are silently ignored.
     */
    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            a3.i0_2.b(viewGroup, suppress);
        } else if (sViewGroupSuppressLayoutAvailable) {
            try {
                a3.i0_2.b(viewGroup, suppress);
            } catch (NoSuchMethodError e) {
                sViewGroupSuppressLayoutAvailable = false;
            }
        }
    }
}
