// Stand-in for Play services' com.google.android.gms.tasks.Task, for the Firebase stand-ins: a task
// that is already complete; a listener added is called at once.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener) {
        ((OnCompleteListener) listener).onComplete(this);
        return this;
    }
}
