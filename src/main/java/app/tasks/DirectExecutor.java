/*
 * Runs each command at once on the calling thread; the class holds no state and is shared as
 * INSTANCE.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor
{

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command)
    {
        command.run();
    }

}
