package at.mobility.rx;

import at.mobility.data.api.model.StatusJson;
import at.mobility.data.realm.RealmProvider;
import at.mobility.data.realm.model.KeyValueDao;
import at.mobility.util.LovelyUtil;

import retrofit.Response;

import rx.Observable;
import rx.functions.Func1;

class RxLovely$8$1<T> implements Func1<Response<StatusJson>, Observable<T>> {
    final RxLovely$8<T> sessionFunc;

    RxLovely$8$1(RxLovely$8<T> sessionFunc) {
        this.sessionFunc = sessionFunc;
    }

    @Override public Observable<T> call(Response<StatusJson> statusJsonResponse) {
        return RxLovely$8$1.this.persistSession(statusJsonResponse);
    }

    /**
     * Runs only after a new session has been created. The auth cookie from that response's headers
     * is stored before the original request is returned, so the request runs after the token is
     * saved.
     */
    public Observable<T> persistSession(Response<StatusJson> statusJsonResponse) {
        RealmProvider realmProvider = new RealmProvider();
        realmProvider.obtainRealm(sessionFunc.lovely.context);
        KeyValueDao.saveSessionToken(realmProvider.getRealm(), LovelyUtil.extractAuthCookie(statusJsonResponse.headers()));
        realmProvider.deleteAllAndClose(sessionFunc.lovely.context);
        return sessionFunc.observable;
    }
}
