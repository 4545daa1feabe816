/*
 * Destroyable that cancels the Timer it holds. Both branches of the mode switch reach the same
 * cancel call, so owner and mode do not change the effect.
 */
package socket.transport;

import java.util.Timer;

public final class TimerCancelHandler implements Destroyable {
    public final int mode;
    public final Object owner;
    public final Timer timer;

    public TimerCancelHandler(Object owner, Timer timer, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public final void destroy() {
        switch (this.mode) {
            default:
                this.timer.cancel();
                return;
            case 1:
                break;
        }
        this.timer.cancel();
    }
}
