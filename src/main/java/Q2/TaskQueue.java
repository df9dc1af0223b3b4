package Q2;

import java.util.concurrent.Executor;

/**
 * A task queue handed out by the messenger; a channel that has one runs its handler on it.
 */
public interface TaskQueue extends Executor {
}
