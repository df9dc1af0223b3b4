/*
 * Subscription contract; removal takes the observer alone, not its executor.
 */
package cameraimpl;

import java.util.concurrent.Executor;

/** A value that observers follow, each on its own executor. */
public interface Observable {
    void addObserver(Executor executor, Observer observer);

    void removeObserver(Observer observer);
}
