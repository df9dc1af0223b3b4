// Stand-in for Play services' Tasks: a failed task, and a blocking wait for a task's result.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forException(Exception exception) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(exception);
        return source.getTask();
    }

    /** Blocks until the task completes; a failure is thrown wrapped in an ExecutionException. */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        // Play services throws IllegalStateException on the main thread; this doesn't.
        return task.await();
    }
}
