/*
 * Wraps every Observer callback in a try/catch, so that an exception thrown by subclass code is
 * logged with Timber and swallowed instead of propagating into the stream. Subclasses implement
 * onValue and onFailure. onTerminateHook runs after onCompletedHook on completion, and after
 * onFailure on error.
 */
package at.mobility.rx;

import rx.Observer;

import timber.log.Timber;

public abstract class SafeObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {
        try {
            // Both calls share one try block, so if onCompletedHook throws, onTerminateHook is
            // skipped.
            onCompletedHook();
            onTerminateHook();
        } catch (Throwable e) {
            Timber.e(e, "An unexpected error occurred when %s, let's report & swallow it!", "onSafeCompleted()");
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // If onFailure throws, onTerminateHook is skipped as well.
            onFailure(e);
            onTerminateHook();
        } catch (Throwable throwable) {
            Timber.e(throwable, "An unexpected error occurred when %s, let's report & swallow it!", "onSafeError()");
        }
    }

    @Override
    public void onNext(T response) {
        try {
            onValue(response);
        } catch (Throwable e) {
            Timber.e(e, "An unexpected error occurred when %s, let's report & swallow it!", "onSafeNext()");
        }
    }

    public void onCompletedHook() {

    }

    public void onTerminateHook() {

    }

    public abstract void onValue(T response);

    public abstract void onFailure(Throwable e);
}
