/*
 * Emits the view once, then completes, when the view is detached from its window. Each subscriber
 * gets its own listener, which also serves as that subscriber's subscription. Unsubscribing,
 * whether by the subscriber or after the detach event, removes the listener and clears both
 * references.
 */
package unnamed;

import android.view.View;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

public final class ViewDetachObservable implements Observable.OnSubscribe<View> {
    public final View view;

    public ViewDetachObservable(View view) {
        this.view = view;
    }

    @Override
    public void call(Subscriber<? super View> subscriber) {
        DetachListener detachListener = new DetachListener(subscriber, this.view);
        // Adding the listener to the subscriber means that unsubscribing the subscriber also
        // removes the listener from the view.
        subscriber.add(detachListener);
        this.view.addOnAttachStateChangeListener(detachListener);
    }

    public static class DetachListener implements View.OnAttachStateChangeListener, Subscription {
        public Subscriber<? super View> subscriber;
        public View view;

        public DetachListener(Subscriber<? super View> subscriber, View view) {
            this.subscriber = subscriber;
            this.view = view;
        }

        /**
         * Attach events are ignored; only detachment produces output.
         */
        @Override
        public void onViewAttachedToWindow(View attachedView) {
        }

        @Override
        public void onViewDetachedFromWindow(View detachedView) {
            if (!isUnsubscribed()) {
                // The subscriber is held in a local because unsubscribe nulls the field.
                // Unsubscribing before emitting makes any later detach event a no-op.
                Observer<? super View> observer = this.subscriber;
                unsubscribe();
                observer.onNext(detachedView);
                observer.onCompleted();
            }
        }

        @Override
        public boolean isUnsubscribed() {
            // The view reference doubles as the subscription flag: null means unsubscribed.
            return this.view == null;
        }

        @Override
        public void unsubscribe() {
            if (!isUnsubscribed()) {
                this.view.removeOnAttachStateChangeListener(this);
                this.view = null;
                this.subscriber = null;
            }
        }
    }
}
