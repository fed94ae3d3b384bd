package at.mobility.rx;

import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.KeyValueDao;

import rx.Observable;
import rx.Subscriber;

class RxLovely$9 implements Observable.OnSubscribe<String> {
    final RxLovely lovely;

    RxLovely$9(RxLovely lovely) {
        this.lovely = lovely;
    }

    @Override public void call(Subscriber<? super String> subscriber) {
        RxLovely$9.this.emitToken(subscriber);
    }

    /**
     * Emits the stored session token once, which may be empty. The Realm is closed before
     * emitting, so no Realm object escapes this thread.
     */
    public void emitToken(Subscriber<? super String> subscriber) {
        RealmProvider realmProvider = new RealmProvider();
        realmProvider.openRealm(lovely.context);
        String token = KeyValueDao.getSessionToken(realmProvider.getRealm());
        realmProvider.closeRealm(lovely.context);
        subscriber.onNext(token);
        subscriber.onCompleted();
    }
}
