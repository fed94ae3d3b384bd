// Stand-in for Google Play services' common.api.Status (the 8.x class is not served): the
// outcome code of a Places call.
package com.google.android.gms.common.api;

public final class Status {
    public static final int SUCCESS = 0;
    public static final int INTERRUPTED = 14;
    public static final int CANCELED = 16;

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isCanceled() {
        return statusCode == CANCELED;
    }

    public boolean isInterrupted() {
        return statusCode == INTERRUPTED;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
