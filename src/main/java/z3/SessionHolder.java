/*
 * Carries one ProducerHolder, fixed at construction.
 */
package z3;

import A3.ProducerHolder;

/** Holds a session's producer holder. */
public final class SessionHolder {
    public final ProducerHolder holder;

    public SessionHolder(ProducerHolder holder) {
        this.holder = holder;
    }
}
