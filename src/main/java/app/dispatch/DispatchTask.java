/*
 * Runs one of several unrelated small jobs, chosen by kind. Each case casts data and target to its
 * own types, so the caller must pair every kind with matching objects, or run() fails with
 * ClassCastException. The cases include finishing a registration future and logging the outcome,
 * updating a list adapter, handing bitmaps to listeners, and passing results and errors to objects
 * through string-keyed g calls. Cases 11 and 12 together perform a pause, and case 25 runs a batch
 * of queued Runnables by reusing data for each one. Only kind 0 has its own toString.
 */
package app.dispatch;

import adapter.ItemListAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.LinearLayoutManager;

import be.l_2;
import be.m_2;
import be.o_2;

import ce.h_2;

import app.customerly.choice.ChoiceParser;

import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzno;

import image.BitmapLoadRequest;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import je.p_2;

import lh.v_2;

import ne.e_2;

import s7.n_2;

import sh.f_2;

import app.json.AppState;

import tasks.SwitchTask;

import u0.k_2;

import vd.r_2;

import ve.c_2;

/**
 * Runnable that performs one of several unrelated small jobs, chosen by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * This value selects the branch in run(). Kinds with no case of their own fall to the default
     * branch.
     */
    public final int kind;
    /**
     * This field is not final because case 25 replaces it with each next Runnable it runs.
     */
    public Object data;
    public final Object target;

    public DispatchTask(int kind, Object data, Object target) {
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only case 25 uses i, as its count of runs in one batch.
        int i = 0;
        Object target = this.target;
        int kind = this.kind;
        // Only case 26 uses unit, passing it as the second argument to g.
        p_2 unit = p_2.a;
        switch (kind) {
            case 0:
                Future future = (Future) this.data;
                // Failures stop the task here: an ExecutionException is unwrapped to its cause
                // before target's a receives it, while any other RuntimeException or Error is
                // passed as is.
                try {
                    t.a_2.A(future);
                } catch (ExecutionException e) {
                    ((com.google.android.gms.measurement.internal.a_2) target).a(e.getCause());
                    return;
                } catch (RuntimeException | Error error) {
                    ((com.google.android.gms.measurement.internal.a_2) target).a(error);
                    return;
                }
                com.google.android.gms.measurement.internal.a_2 callback = (com.google.android.gms.measurement.internal.a_2) target;
                zzjq service = (zzjq) callback.c;
                service.zzt();
                // When this check passes, b() is called, i is set to 1 and success is logged. Both
                // paths clear h and call l().
                if (service.zze().zza(zzbh.zzcn)) {
                    callback.b();
                    service.h = false;
                    service.i = 1;
                    service.zzj().zzc().zza("Successfully registered trigger URI", ((zzno) callback.b).zza);
                    service.l();
                    return;
                }
                service.h = false;
                service.l();
                service.zzj().zzc().zza("registerTriggerAsync ran. uri", ((zzno) callback.b).zza);
                return;
            case 1:
                ItemListAdapter adapter = (ItemListAdapter) target;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.data;
                // This value is read before the call on adapter.a, so it reflects the state before
                // that call. A null data skips scrolling without failing.
                boolean atFirstItem = linearLayoutManager != null && linearLayoutManager.Q0() == 0;
                adapter.a.d((Object) null, adapter.a() - 1, 1);
                if (atFirstItem) {
                    LinearLayoutManager manager = (LinearLayoutManager) this.data;
                    if (manager != null) {
                        manager.v0(0);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                fe.a_2.b(new SwitchTask(15, this));
                return;
            case 3:
                // AppState.activityCallback is cleared only when j returns true for the activity
                // and y8.a_2.e also returns true.
                if (((Boolean) ((c_2) this.data).j((Activity) target)).booleanValue()) {
                    if (y8.a_2.e(AppState.activityCallback, (c_2) this.data)) {
                        AppState.activityCallback = null;
                        return;
                    }
                    return;
                }
                return;
            // Kinds 4 and 5 do the same thing: the bitmap in data goes to the listener of the
            // request held in target.
            case 4:
                ((BitmapLoadRequest) target).listener.onBitmapLoaded((Bitmap) this.data);
                return;
            case 5:
                ((BitmapLoadRequest) target).listener.onBitmapLoaded((Bitmap) this.data);
                return;
            case 6:
                ((c_2) ((ChoiceParser) this.data).target).j(new BitmapDrawable(((Context) ((ChoiceParser) this.data).payload).getResources(), (Bitmap) target));
                return;
            case 7:
                ((r_2) this.data).getClass();
                ((vd.s_2) target).getClass();
                throw null;
            case 8:
                ((l_2) this.data).g("error", new be.a_2("No transports available"));
                return;
            case 9:
                l_2 socket = (l_2) this.data;
                socket.w("forced close", null);
                l_2.W.fine("socket closing - telling transport to close");
                o_2 transport = ((l_2) this.data).O;
                transport.getClass();
                fe.a_2.a(new m_2(transport, 1));
                return;
            case 10:
                o_2 currentTransport = (o_2) target;
                // The exception message treats an F value of 2 as open. Any other state, and any
                // ge.a_2 thrown by u, surfaces as a RuntimeException.
                if (currentTransport.F == 2) {
                    try {
                        currentTransport.u((de.a_2[]) this.data);
                        return;
                    } catch (ge.a_2 e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    throw new RuntimeException("Transport not open");
                }
            case 11:
                // This kind is run by the task built in case 12: data is the polling object, and
                // target is that case-12 task, whose own data must be a Runnable that runs once F
                // is 4.
                ce.c_2.J.fine("paused");
                ((ce.c_2) this.data).F = 4;
                ((Runnable) ((DispatchTask) target).data).run();
                return;
            case 12:
                ce.c_2 polling = (ce.c_2) target;
                polling.F = 4;
                // This uses the reversed constructor, so target is this task, data is polling, and
                // the kind is 11.
                DispatchTask onPaused = new DispatchTask(this, polling, 11);
                boolean pollingNow = polling.I;
                if (pollingNow || !polling.w) {
                    // counts the events still to come before the pause completes
                    int[] pending = {0};
                    if (pollingNow) {
                        ce.c_2.J.fine("we are currently polling - waiting to pause");
                        pending[0] = pending[0] + 1;
                        polling.o("pollComplete", new ce.a_2(pending, onPaused, 0));
                    }
                    if (!polling.w) {
                        ce.c_2.J.fine("we are currently writing - waiting to pause");
                        pending[0] = pending[0] + 1;
                        polling.o("drain", new ce.a_2(pending, onPaused, 1));
                        return;
                    }
                    return;
                }
                onPaused.run();
                return;
            case 13:
                ce.c_2 drainedPolling = (ce.c_2) this.data;
                // w is set before g("drain") is called, so code reached from that call already
                // sees w as true, which case 12 reads as no write in progress.
                drainedPolling.w = true;
                drainedPolling.g("drain");
                return;
            case 14:
                ((ce.d_2) target).b.g("responseHeaders", ((Object[]) this.data)[0]);
                return;
            case 15:
                Object[] postArgs = (Object[]) this.data;
                Exception postError = null;
                // Cases 15 and 17 pass on the first element only when it is an Exception; an empty
                // array or any other type gives null.
                if (postArgs.length > 0) {
                    Object first = postArgs[0];
                    if (first instanceof Exception) {
                        postError = (Exception) first;
                    }
                }
                k_2 postRequest = ((ce.d_2) target).b;
                postRequest.g("error", new be.a_2("xhr post error", postError));
                return;
            case 16:
                Object[] dataArgs = (Object[]) this.data;
                Object payload = null;
                if (dataArgs.length > 0) {
                    payload = dataArgs[0];
                }
                // An empty array or a payload that is neither a String nor a byte[] is ignored.
                if (payload instanceof String) {
                    ((ce.d_2) this.target).b.v((String) payload);
                    return;
                } else if (payload instanceof byte[]) {
                    ((ce.d_2) this.target).b.v((byte[]) payload);
                    return;
                } else {
                    return;
                }
            case 17:
                Object[] pollArgs = (Object[]) this.data;
                Exception pollError = null;
                if (pollArgs.length > 0) {
                    Object first = pollArgs[0];
                    if (first instanceof Exception) {
                        pollError = (Exception) first;
                    }
                }
                k_2 pollRequest = ((ce.d_2) target).b;
                pollRequest.g("error", new be.a_2("xhr poll error", pollError));
                return;
            case 18:
                h_2 openedSocket = (h_2) ((n_2) target).v;
                // The headers are passed first; F becomes 2 and w becomes true before g("open") is
                // called.
                openedSocket.g("responseHeaders", (Map) this.data);
                openedSocket.F = 2;
                openedSocket.w = true;
                openedSocket.g("open");
                return;
            case 19:
                h_2 textSocket = (h_2) ((n_2) target).v;
                String text = (String) this.data;
                textSocket.g("packet", de.c_2.a(text, false));
                return;
            case 20:
                h_2 binarySocket = (h_2) ((n_2) target).v;
                byte[] bytes = ((ii.l_2) this.data).q();
                binarySocket.g("packet", de.c_2.b(bytes));
                return;
            case 21:
                h_2 failedSocket = (h_2) ((n_2) target).v;
                Throwable failure = (Throwable) this.data;
                failedSocket.g("error", new be.a_2("websocket error", (Exception) failure));
                return;
            case 23:
                ((lh.g_2) target).n((v_2) this.data);
                return;
            case 24:
                ((lh.g_2) this.data).n((mh.d_2) target);
                return;
            case 25:
                qh.i_2 limitedDispatcher = (qh.i_2) target;
                // runs queued tasks; after 16 in a row, hands back to the dispatcher if it wants a dispatch
                do {
                    try {
                        ((Runnable) this.data).run();
                    } catch (Throwable error) {
                        ki.b_2.D(ne.k_2.u, error);
                    }
                    // A task that throws is passed to ki.b_2.D and the loop goes on. Because i is
                    // pre-incremented, w.a0() is first checked after 16 runs. When it returns
                    // true, T receives this task with data already holding the next Runnable, so
                    // that Runnable runs first when the task runs again.
                    Runnable next = limitedDispatcher.c0();
                    if (next == null) {
                        return;
                    }
                    this.data = next;
                } while (++i < 16 || !limitedDispatcher.w.a0());
                limitedDispatcher.w.T(limitedDispatcher, this);
                return;
            case 26:
                ((f_2) this.data).g((sh.b_2) target, unit);
                return;
            default:
                d9.b_2.f((e_2) this.data).g(com.bumptech.glide.c_2.g((Exception) target));
                return;
        }
    }

    @Override
    public final String toString() {
        // For kind 0, the string is built from the simple class name and the callback target;
        // every other kind falls back to Object.toString.
        switch (this.kind) {
            case 0:
                l8.c_2 helper = new l8.c_2(DispatchTask.class.getSimpleName(), 0);
                com.google.android.gms.measurement.internal.a_2 callback = (com.google.android.gms.measurement.internal.a_2) this.target;
                ri.a1_2 holder = new ri.a1_2();
                ((ri.a1_2) helper.f).x = holder;
                helper.f = holder;
                holder.w = callback;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * This sets the same fields with target and kind swapped in the parameter list; case 12 uses
     * this form to build its case-11 task.
     */
    public DispatchTask(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }
}
