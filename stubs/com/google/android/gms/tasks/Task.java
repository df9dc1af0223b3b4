// Stand-in for Play services' Task: a result that its TaskCompletionSource completes once.
package com.google.android.gms.tasks;

/**
 * Only the first complete call takes effect; await blocks until then and wraps a failure in
 * ExecutionException.
 */
public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    synchronized boolean complete(T value, Exception failure) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = failure;
        notifyAll();
        return true;
    }

    synchronized T await() throws java.util.concurrent.ExecutionException, InterruptedException {
        while (!complete) {
            wait();
        }
        if (exception != null) {
            throw new java.util.concurrent.ExecutionException(exception);
        }
        return result;
    }
}
