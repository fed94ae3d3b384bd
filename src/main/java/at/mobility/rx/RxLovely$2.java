package at.mobility.rx;

import at.mobility.data.api.model.UserEnvelopeJson;
import at.mobility.data.api.model.UserJson;

import rx.functions.Func1;

class RxLovely$2 implements Func1<UserEnvelopeJson, UserJson> {
    final RxLovely lovely;

    RxLovely$2(RxLovely lovely) {
        this.lovely = lovely;
    }

    /**
     * The envelope's data field is passed on as is, null included.
     */
    @Override public UserJson call(UserEnvelopeJson userEnvelopeJson) {
        return RxLovely$2.this.extractUser(userEnvelopeJson);
    }

    public UserJson extractUser(UserEnvelopeJson userEnvelopeJson) {
        return userEnvelopeJson.data;
    }
}
