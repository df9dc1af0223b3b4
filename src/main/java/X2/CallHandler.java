/*
 * Adapts an API object to a message handler. Subclasses implement call to pick the API method by
 * index, and apply wraps the outcome in the reply list.
 */
package X2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * A channel's message handler: keeps the API and the index of its call, takes the decoded message
 * as the argument list, and replies [result], or [exception class name, message, null] when the
 * call throws.
 */
public abstract class CallHandler<A> implements Function<Object, Object> {
    protected final A api;
    protected final int index;

    protected CallHandler(A api, int index) {
        this.api = api;
        this.index = index;
    }

    /** Calls the API method that index selects. */
    protected abstract Object call(List<Object> args);

    @Override
    public Object apply(Object message) {
        try {
            // A message that is not a List makes this cast throw ClassCastException, which is
            // caught below and returned as an error reply.
            return Collections.singletonList(call((List<Object>) message));
        } catch (Exception e) {
            // Only Exception is caught, so Errors propagate to the messenger; the third slot is
            // always null.
            return Arrays.asList(e.getClass().getName(), e.getMessage(), null);
        }
    }
}
