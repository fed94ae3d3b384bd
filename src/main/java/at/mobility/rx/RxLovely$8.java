package at.mobility.rx;

import at.mobility.util.Strings;

import rx.Observable;
import rx.functions.Func1;

class RxLovely$8<T> implements Func1<String, Observable<T>> {
    final RxLovely lovely;
    final Observable<T> observable;

    RxLovely$8(RxLovely lovely, Observable<T> observable) {
        super();
        this.lovely = lovely;
        this.observable = observable;
    }

    @Override public Observable<T> call(String s) {
        return RxLovely$8.this.resolveSession(s);
    }

    /**
     * An empty stored token triggers session creation before the request. Any other token sends
     * the request directly, without checking that the session is still valid.
     */
    public Observable<T> resolveSession(String s) {
        Observable<T> withSession;
        if (Strings.isEmpty(s)) {
            withSession = lovely.lovelyService.createSession().flatMap(new RxLovely$8$1<T>(this));
        } else {
            withSession = observable;
        }

        return withSession;
    }
}
