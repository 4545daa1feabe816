/*
 * Implements many unrelated callback interfaces and routes each call to one shared delegate object
 * that the chosen constructor sets up. Every method casts that delegate to the type it needs, so a
 * given instance only supports the methods that match what it was built with. Examples include
 * preferences, a byte buffer, a Galois field, a latch, a JSON encoder config or a crash
 * controller. The type code set by a constructor picks the branch taken in onSuccess and build.
 * The largest method is a Reed-Solomon decoder that corrects an int array in place. Other methods
 * cover cipher lookup across security providers, clearing preferences after an app restore, crash
 * reporting, swipe dismissal, insets, and object pooling.
 */
package app.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.nonagon.signalgeneration.zzay;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.ads.j6_2;
import com.google.android.gms.internal.ads.zzapl;
import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzdff;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import accessibility.ViewCommand;
import compat.ContextSupport;
import crash.Awaiter;
import crash.CrashController;
import crash.CrashHandlerTask;
import crypto.EnginePolicy;
import crypto.EngineRegistry;
import crypto.EngineWrapper;
import ecc.GenericGF;
import ecc.ReedSolomonException;
import math.galois.GaloisField;
import json.JsonEncoderConfig;
import json.JsonEncoderContext;
import layout.InsetsLayoutHelper;
import lifecycle.PendingAction;
import math.Polynomial;
import pool.PooledKey;
import scan.ScanConfig;
import scan.ScanListener;
import scan.ScanPayload;
import app.scanner.DispatchRunnable;
import app.serial.Sink;
import settings.SettingsProvider;
import support.HolderCallback;
import sync.Gate;
import tasks.SwitchTask;
import socket.transport.AbstractSocket;
import socket.transport.BaseTimerTask;
import utils.Utils;
import views.InsetsListener;
import views.ViewSupport;
import views.WindowInsetsWrapper;

/** Dispatches typed calls to subsystem implementations */
public final class TypedHolder implements ModelLoaderFactory, UriFetcherFactory,
     zzapl, zzgcf, zaj, OnDelegateCreatedListener,
     OnSuccessListener, OnFailureListener,
     OnCanceledListener, ViewCommand, InsetsListener, EnginePolicy, ScanListener, Sink {

    /**
     * Untyped slot whose runtime class depends on the constructor used; a method that casts it to
     * a different class fails with ClassCastException.
     */
    public Object delegate;
    /**
     * Branch selector read only by onSuccess and build; the constructors set codes such as 3, 11,
     * 12, 19, 24 and 26.
     */
    public int type = 0;

    /**
     * Wraps this instance in a HolderCallback and stores that as the delegate.
     */
    public TypedHolder() {
        this.delegate = new HolderCallback(this);
    }

    @Override
    public final void scheduleCallback(ScanPayload payload)
    {
        // Needs a delegate that is a ScanConfig.
        var config = ((ScanConfig) this.delegate);

        // Resets the session controller before any further work is queued.
        config.session.controller.reset();

        Gate gate = config.gate;
        // Checks and closes under the gate's own lock so that two callers cannot both see it open.
        synchronized (gate) {
            if (gate.open) {
                gate.close();
            }
        }

        // Hands the payload to the config's handler inside a DispatchRunnable tagged 3, so the
        // dispatch runs on that handler's thread rather than the caller's.
        config
         .handler
         .post(
          new DispatchRunnable(
           3,
           this,
           payload
          )
         );
    }

    public final void onReconnect(j6_2 error)
    {
        if (error != null) {
            AbstractSocket.LOGGER.fine("reconnect attempt error");
            ((BaseTimerTask) ((SwitchTask) this.delegate).payload).getClass();
            throw null;
        }
        AbstractSocket.LOGGER.fine("reconnect success");
        ((BaseTimerTask) ((SwitchTask) this.delegate).payload).getClass();
        throw null;
    }

    @Override
    public final void accept(Serializable result)
    {
        // The delegate is expected to be a list collecting every byte array result delivered here,
        // in arrival order.
        var bytes = (byte[]) result;

        var list = (ArrayList) delegate;

        list.add(bytes);
    }

    @Override
    public final boolean dismissView(View view)
    {
        var behavior = ((SwipeDismissBehavior) delegate);
        // Only acts when behavior.w(view) returns true; otherwise nothing is moved and false is
        // returned.
        if (behavior.w(view)) {
            WeakHashMap viewMap = ViewSupport.viewMap;
            // A layout direction value of 1 means right-to-left.
            boolean   rtl       = (view.getLayoutDirection() == 1);

            int       direction = behavior.e;

            // Direction 0 dismisses toward the end edge and 1 toward the start edge. For example,
            // with direction 1 in a left-to-right layout, toLeft is true, so a 300-pixel-wide view
            // is shifted by -300.
            boolean   toLeft    = (direction == 0 && rtl)
             || (direction == 1 && !rtl);

            var offset = (view.getWidth());
            if (toLeft) {
                offset = -offset;
            }

            // Moves the view a full width off its position and makes it fully transparent, so it
            // disappears at once without animation.
            ViewSupport.offsetLeftAndRight(view, offset);
            view.setAlpha(0.0f);

            r1_2 listener = ((SwipeDismissBehavior) delegate).b;

            // The listener may be absent, in which case the view is still dismissed silently.
            if (listener != null) {
                listener.e(view);
            }

            return true;
        }

        return false;
    }

    /**
     * Intentionally ignores list changes.
     */
    @Override
    public final void onListChanged(List input) {}

    @Override
    public final Object getCipherInstance(String cipherName)
     throws GeneralSecurityException
    {
        // Providers are tried in this fixed order; a name that is not installed is skipped.
        var providerNames = new String[] {
         "GmsCore_OpenSSL",
         "AndroidOpenSSL",
         "Conscrypt"
        };

        var registry = EngineRegistry.DEFAULT;

        var providers = new ArrayList<Provider>();

        for (int i = 0; i < 3; i++) {
            var provider = Security.getProvider(providerNames[i]);

            if (provider != null) {
                providers.add(provider);
            }
        }

        Exception firstError = null;

        // Returns the first instance the wrapper can create; a failing provider only moves the
        // search to the next one.
        for (var provider : providers)
        {
            try {
                return ((EngineWrapper) delegate).getInstance(cipherName, provider);
            } catch (Exception e) {
                // Keeps only the first failure as the cause, so later provider errors are dropped.
                if (firstError == null) {
                    firstError = e;
                }
            }
        }

        // Also reached when none of the three providers is installed, in which case the cause is
        // null.
        throw new GeneralSecurityException("No good Provider found.", firstError);
    }

    /**
     * Files in the no-backup directory are not restored from a backup, so restored preferences
     * with no marker file indicate the app data came from a restore.
     */
    public final void checkRestoredState(Context context)
    {
        var dir = ContextSupport.getNoBackupFilesDir(context);

        var file = new File(dir, "com.google.android.gms.appid-no-backup");

        // An existing marker means this check already ran on this install, so the preferences are
        // left alone.
        if (file.exists()) {
            return;
        }

        try {
            // Only the call that actually creates the marker goes on to inspect and possibly clear
            // the preferences.
            if (file.createNewFile()) {
                boolean empty;
                // Synchronized on this to match clearPreferences, which also locks this instance.
                synchronized (this) {
                    empty = ((SharedPreferences) delegate).getAll().isEmpty();
                }

                if (!empty) {
                    Log.i(
                     "FirebaseMessaging",
                     "App restored, clearing state"
                    );
                    this.clearPreferences();
                }
            }
        } catch (IOException e) {
            // 3 is the debug log level; the failure is otherwise swallowed and the preferences
            // stay untouched.
            if (Log.isLoggable("FirebaseMessaging", 3))
            {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Reed-Solomon decoding with syndromes, the Euclidean algorithm, a root search and the Forney
     * formula; input is corrected in place, and eccSize is the number of check symbols.
     */
    public final void decodeErrors(int[] input, int eccSize)
     throws ReedSolomonException
    {
        var field = (GenericGF) delegate;

        boolean noError = true;

        var received = new Polynomial(field, input);
        // Syndromes are stored in reverse, so the evaluation at generatorBase+0 lands in the last
        // slot.
        var syndromeCoefficients = new int[eccSize];

        for (int i = 0; i < eccSize; i++)
        {
            int eval = received.evaluateAt(field.expTable[field.generatorBase + i]);
            syndromeCoefficients[eccSize - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        // All syndromes zero means the received word is already valid, so it is left unchanged.
        if (noError) {
            return;
        }

        var syndrome = new Polynomial(field, syndromeCoefficients);

        if (eccSize < 0) {
            throw new IllegalArgumentException();
        }

        // A single leading 1 followed by eccSize zeros, the same shape the loop uses for
        // scale·x^degreeDiff, representing x^eccSize.
        var monomialCoefficients = new int[eccSize + 1];
        monomialCoefficients[0] = 1;
        var r = new Polynomial(field, monomialCoefficients);
        var rLast = syndrome;

        // Ensures rLast holds the higher-degree polynomial so the first division step is well
        // formed.
        if (r.degree() >= rLast.degree())
        {
            var tmp = r;
            r = rLast;
            rLast = tmp;
        }

        // t starts at one and tLast at zero, giving the usual Bezout-coefficient recurrence nextT
        // = q·t + tLast.
        var tLast = field.zero;
        var t = field.one;

        // Extended Euclidean algorithm
        while (r.degree() >= (eccSize / 2))
        {
            if (r.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }

            var q = field.zero;

            int leadingTerm = r.getCoefficient(r.degree());
            int leadingInverse = field.inverse(leadingTerm);

            // Long division of rLast by r: each pass removes rLast's leading term and adds the
            // matching monomial to the quotient q.
            while (rLast.degree() >= r.degree() && !rLast.isZero())
            {
                int degreeDiff = rLast.degree() - r.degree();
                int scale = field.multiply(
                  rLast.getCoefficient(rLast.degree()),
                  leadingInverse
                );

                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }

                Polynomial monomial;
                if (scale == 0) {
                    monomial = field.zero;
                } else {
                    // Coefficients run from the highest degree down, so a leading scale followed
                    // by degreeDiff zeros is scale·x^degreeDiff.
                    var coefficients = new int[degreeDiff + 1];
                    coefficients[0] = scale;
                    monomial = new Polynomial(field, coefficients);
                }

                q = q.addOrSubtract(monomial);

                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }

                Polynomial scaled;
                if (scale == 0) {
                    scaled = ((GenericGF) r.field).zero;
                } else {
                    // Multiplying r by scale and padding with degreeDiff trailing zeros yields
                    // scale·x^degreeDiff·r, which cancels rLast's leading term when added.
                    int length = ((int[]) r.coefficients).length;
                    var product = new int[degreeDiff + length];
                    for (int i = 0; i < length; i++) {
                        product[i] = ((GenericGF) r.field).multiply(((int[]) r.coefficients)[i], scale);
                    }
                    scaled = new Polynomial(
                      (GenericGF) r.field,
                      product
                    );
                }

                // Addition and subtraction are the same operation here, so this strips the leading
                // term from rLast.
                rLast = rLast.addOrSubtract(scaled);
            }

            if (!((GenericGF) q.field).equals((GenericGF) t.field))
            {
                throw new IllegalArgumentException(
                 "GenericGFPolys do not have same GenericGF field"
                );
            }

            Polynomial product;
            if (!q.isZero() && !t.isZero()) {
                var firstAR  = (int[]) q.coefficients;
                var firstLN  = firstAR.length;

                var secondAR = (int[]) t.coefficients;
                var secondLN = secondAR.length;

                var sumAR  = new int[firstLN + secondLN - 1];

                // Schoolbook product of q and t; XOR accumulates because addition in this field is
                // XOR.
                for (int i = 0; i < firstLN; i++) {
                    int firstA = firstAR[i];
                    for (int j = 0; j < secondLN; j++) {
                        sumAR[i + j] ^= ((GenericGF) q.field).multiply(firstA, secondAR[j]);
                    }
                }

                product = new Polynomial(
                  (GenericGF) q.field,
                  sumAR
                );
            } else {
                product = ((GenericGF) q.field).zero;
            }

            var nextT = product.addOrSubtract(tLast);

            // A remainder not lower in degree than the divisor means the division made no
            // progress, which would otherwise loop forever.
            if (rLast.degree() >= r.degree())
            {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }

            // Shifts the recurrence one step: the new remainder becomes r and the old divisor
            // becomes rLast.
            tLast = t;
            t = nextT;

            var remainder = rLast;
            rLast = r;
            r = remainder;
        }

        // The outer loop stops once r's degree drops below eccSize/2. For example, with eccSize 10
        // it stops at degree 4 or lower, leaving t as the unnormalized error locator and r as the
        // evaluator.
        int sigmaTildeAtZero = t.getCoefficient(0);

        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }

        int inverse = field.inverse(sigmaTildeAtZero);

        // Dividing both by sigmaTilde(0) makes the locator's constant term 1.
        var polys = new Polynomial[]
         {t.multiply(inverse), r.multiply(inverse)};

        var sigma = polys[0];
        var omega = polys[1];
        // The locator's degree equals the number of errors assumed; degree 0 yields no locations
        // and no change to input.
        int numErrors = sigma.degree();

        int[] errorLocations;

        // With one error, the degree-1 coefficient of the normalized locator is itself the error
        // location, so no search is needed.
        if (numErrors == 1)
        {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        }
        else
        {
            errorLocations = new int[numErrors];
            int found = 0;

            // Tries each nonzero field element as a root; a root i gives the location inverse(i),
            // and the search stops once numErrors roots are found.
            for (int i = 1; i < field.size && found < numErrors; i++)
            {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i);
                    found++;
                }
            }

            // Fewer roots than the degree means more errors than the code can correct.
            if (found != numErrors)
            {
                throw new ReedSolomonException(
                 "Error locator degree does not match number of roots"
                );
            }
        }

        int count = errorLocations.length;
        var errorMagnitudes = new int[count];
        for (int i = 0; i < count; i++)
        {
            // Forney formula: the magnitude is omega(Xi^-1) divided by the product over j≠i of (1
            // + Xj·Xi^-1).
            int xiInverse   = field.inverse(errorLocations[i]);
            int denominator = 1;

            for (int j = 0; j < count; j++)
            {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], xiInverse);
                    // adds 1 in GF(2^n) by flipping the low bit
                    int termPlusOne = (term & 1) == 0 ? term | 1 : term & ~1;
                    // For example, a term of 6 becomes 7 and a term of 7 becomes 6 before it is
                    // multiplied in.
                    denominator = field.multiply(denominator, termPlusOne);
                }
            }

            int magnitude = errorMagnitudes[i]
             = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));

            // With a nonzero generator base, the magnitude gains an extra Xi^-1 factor.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(magnitude, xiInverse);
            }
        }

        int index = 0;

        while (index < errorLocations.length)
        {
            int last = input.length - 1;

            int location = errorLocations[index];

            // Zero has no logarithm, so it cannot be mapped to a position.
            if (location == 0) {
                throw new IllegalArgumentException();
            }

            // Positions are counted from the end. For example, with input length 10 and a location
            // whose log is 3, the symbol at index 6 is corrected.
            int position = last - field.logTable[location];

            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }

            // Applies the correction by XOR, which is the field's addition.
            input[position] ^= errorMagnitudes[index];

            index++;
        }
    }

    /**
     * commit writes synchronously, so the cleared state is persisted before this returns.
     */
    public final synchronized void clearPreferences()
    {
        ((SharedPreferences) delegate).edit().clear().commit();
    }

    @Override
    public final boolean isConnected() {
        var client = ((zabe) this.delegate);

        return client.isConnected();
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri)
    {
        // Builds a fetcher over the ContentResolver delegate for the given uri.
        return new com.bumptech.glide.load.data.a_2(
         ((ContentResolver) this.delegate),
          uri,
          1
        );
    }

    /**
     * Any IOException is swallowed, and whatever was written before the failure is returned; an
     * empty string is returned if nothing was written.
     */
    public final String serialize(Object root)
    {
        var writer = new StringWriter();
        try
        {
            writeTo(writer, root);
        }

        catch (IOException e)
        {
            // ignore
        }

        return writer.toString();
    }

    public final void writeTo(Writer writer, Object value)
     throws IOException
    {
        var config = ((JsonEncoderConfig) this.delegate);

        // A fresh encoder context is built for each call from the config's encoders and
        // null-handling flag.
        var context = new JsonEncoderContext(
         writer,
          config.objectEncoders,
           config.valueEncoders,
            config.fallbackEncoder,
             config.ignoreNullValues
        );

        // Order matters: add writes the value, close finishes the document, and flush pushes
        // buffered output into the writer.
        context.add(value);
        context.close();
        context.jsonWriter.flush();
    }

    /**
     * Reads a big-endian short at an absolute index. Because the buffer is wrapped with position
     * 0, remaining equals the limit. For example, with limit 10, offset 8 reads bytes 8 and 9,
     * while offset 9 returns -1.
     */
    public final short getShortSafe(int offset)
    {
        var buffer = ((ByteBuffer) delegate);

        if ((buffer.remaining() - offset) >= 2)
        {
            return buffer.getShort(offset);
        }

        return -0x01;
    }

    public final void handleUncaughtException(
     SettingsProvider settingsProvider,
     Thread thread,
     Throwable throwable)
    {
        var controller = ((CrashController) this.delegate);

        // Locks the controller so that concurrent uncaught exceptions are handled one at a time.
        synchronized (controller)
        {
            var message = "Handling uncaught exception \""
             + throwable
              + "\" from thread "
                + thread.getName();

            // 0x03 is the debug log level.
            if (Log.isLoggable("FirebaseCrashlytics", 0x03))
            {
                Log.d("FirebaseCrashlytics", message, null);
            }

            var currentTimeMillis = System.currentTimeMillis();

            // The handling runs on the controller's worker executor, but this thread blocks until
            // it completes or times out.
            Task task = controller.worker.executor.submit(new CrashHandlerTask(
              controller,
              currentTimeMillis,
              throwable,
              thread,
              settingsProvider
            ));

            try
            {
                Awaiter.await(task);
            }

            catch (TimeoutException e)
            {
                // A timeout is reported on its own; every other failure is logged with its
                // exception.
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            }

            catch (Exception e)
            {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets)
    {
        var helper = ((InsetsLayoutHelper) this.delegate);
        // Only the left, top and right insets are copied; the bottom inset is ignored.
        helper.insetLeft = insets.getInsetLeft();
        helper.insetTop = insets.getInsetTop();
        helper.insetRight = insets.getInsetRight();
        helper.applyPadding();
        // Returns the insets unconsumed so that other views still receive them.
        return insets;
    }

    @Override
    public final void onCanceled() {
        // Any terminal outcome counts the latch down; with the count of 1 set by the Object
        // constructor, a single cancel, failure or success releases waiters.
        var latch = ((CountDownLatch) delegate);
        latch.countDown();
    }

    @Override
    public final void onDelegateCreated(LifecycleDelegate created)
    {
        // Stores the newly created delegate first, so that actions run in the loop below can rely
        // on it being set.
        var helper = ((DeferredLifecycleHelper) this.delegate);

        helper.a = created;

        // Replays every action queued before the delegate existed, in queue order, and then
        // empties the queue.
        for (PendingAction action : (LinkedList<PendingAction>) helper.c)
        {
            LifecycleDelegate current = ((DeferredLifecycleHelper) this.delegate).a;

            action.zab();
        }

        ((DeferredLifecycleHelper) this.delegate).c.clear();
        ((DeferredLifecycleHelper) this.delegate).b = null;
    }

    @Override
    public final void onFailure(Exception exception)
    {
        var latch = ((CountDownLatch) delegate);
        latch.countDown();
    }

    @Override
    public final void onSuccess(Object input)
    {
        // Type 11 holds a token-cancel listener, so success is forwarded as a cancel; any other
        // type counts down a latch.
        switch (this.type)
        {
          default:
            var latch = ((CountDownLatch) delegate);
            latch.countDown();
            break;
          case 11:
            ((OnTokenCanceledListener) this.delegate).onCanceled();
            break;
        }
    }

    /**
     * Clears data and key so that pooled objects hold no references, then returns the object to
     * the queue delegate; synchronized so that offers from several threads do not interleave.
     */
    public final synchronized void recycle(PooledKey resource)
    {
        resource.data = null;
        resource.key = null;
        ((Queue) delegate).offer(resource);
    }

    @Override
    public final ModelLoader build(MultiLoaderFactory multiModelLoaderFactory)
    {
        // Type 1 builds a resource loader that relies on a Uri-to-InputStream loader from the
        // factory; any other type builds an AdsClickBlock around this instance.
        switch (this.type) {
          default:
            return new AdsClickBlock(this);
          case 1:
            return new ResourceLoader(
             ((Resources) delegate),
             multiModelLoaderFactory.create(
              Uri.class,
               InputStream.class
             )
            );
        }
    }
    @Override
    public final void zza(zzapq adapter) { ((zzbzt) delegate).zzd(adapter); }
    @Override
    public final void zzb(Object info) { ((zzdff) delegate).zza(((zzay) info)); }
    /**
     * Forwards only the error's message, which may be null.
     */
    @Override
    public final void zza(Throwable error) {
        ((zzdff) delegate).zzb(error.getMessage()); }

    /**
     * The preferences must be assigned before checkRestoredState, which reads the delegate as
     * SharedPreferences.
     */
    public TypedHolder(Context context)
    {
        type = 24;
        delegate = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        checkRestoredState(context);
    }

    public TypedHolder(byte[] buf, int lim)
    {
        this.type = 3;
        // The cast to Buffer lets limit be called. The result is a big-endian buffer with position
        // 0 and limit lim, which getShortSafe relies on.
        this.delegate = (ByteBuffer) ((Buffer) ByteBuffer.wrap(buf).order(ByteOrder.BIG_ENDIAN)).limit(lim);
    }

    public TypedHolder(EngineWrapper keyFactory) {
        this(19, keyFactory);
    }

    public TypedHolder(OnTokenCanceledListener listener) {
        this.type = 11;
        this.delegate = listener;
    }

    /**
     * The argument is ignored; a one-count latch is created for the task listener methods to
     * release.
     */
    public TypedHolder(Object info) {
        this.type = 12;
        this.delegate = new CountDownLatch(1);
    }

    public TypedHolder(int type) {
        this.type = type;
        // Type 26 uses the shared Galois field instance, and any other code except 5 gets an empty
        // ArrayDeque usable by recycle. Type 5 leaves the delegate null.
        switch (type) {
          default:
            char[] chars = Utils.CHARS;
            this.delegate = new ArrayDeque(0);
            break;
          case 26:
            this.delegate = GaloisField.instance;
            break;
          case 5:
            break;
        }
    }

    public TypedHolder(int type, Object object) {
        this.type = type;
        this.delegate = object;
    }
}
