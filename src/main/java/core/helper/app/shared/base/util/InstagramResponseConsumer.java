/*
 * Passes onNext, onError and onComplete to the wrapped observer unchanged and in order. The
 * Disposable given to onSubscribe is neither kept nor handed on, so the wrapped observer is never
 * tied to a single request's subscription.
 */
package core.helper.app.shared.base.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Relays one request's events to a long-lived observer. The observer itself is reused for every
 * request, so it is never subscribed directly.
 */
public class InstagramResponseConsumer<T> implements Observer<T> {
    public final DisposableObserver<T> observer;

    public InstagramResponseConsumer(InstagramApiClient client, DisposableObserver<T> observer) {
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        observer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
