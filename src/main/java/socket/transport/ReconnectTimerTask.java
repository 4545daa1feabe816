/*
 * Timer task that, when it fires on the timer's thread, hands the work to the event thread as a
 * SwitchTask built with 7 and itself. Its fields carry the timeout, the subscription and the
 * engine socket.
 */
package socket.transport;

import io.socket.engineio.client.Socket;
import io.socket.thread.EventThread;

import tasks.SwitchTask;

import java.util.TimerTask;

public final class ReconnectTimerTask extends TimerTask {
    public final long timeout;
    public final Destroyable subscription;
    public final Socket engineSocket;

    public ReconnectTimerTask(long timeout, DestroyableListener subscription, Socket engineSocket, AbstractSocket manager) {
        this.timeout = timeout;
        this.subscription = subscription;
        this.engineSocket = engineSocket;
    }

    @Override
    public final void run() {
        EventThread.exec(new SwitchTask(7, this));
    }
}
