/*
 * Empty abstract timer task base that adds no members of its own.
 */
package socket.transport;

import java.util.TimerTask;

public abstract class BaseTimerTask extends TimerTask {
}
