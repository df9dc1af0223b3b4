/*
 * An observer that is notified of each new value through onNewData.
 */
package observers;

import cameraimpl.Observer;

/** An observer that receives each new value. */
public interface StateObserver extends Observer {
    void onNewData(Object value);
}
