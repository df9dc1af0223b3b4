package executors;

import java.util.concurrent.Executor;

/** An executor that observers are called on. */
public interface Scheduler extends Executor {
}
