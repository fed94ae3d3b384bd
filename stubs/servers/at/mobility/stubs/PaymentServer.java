// Stub server for the payment (billing) service (PaymentService) at BuildConfig.PAYMENT_URL. It takes
// a credit card only with a payment token the backend stub issued (else 401) and answers unpaid (422,
// card not accepted) unless a test's own call to setAccepting(true) lets it accept the card.
package at.mobility.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public class PaymentServer extends StubServer {
    private static volatile boolean accepting;

    public PaymentServer(int port) {
        super(port);
    }

    /** Only tests call this; the start command never does, so cards are declined by default. */
    public static void setAccepting(boolean accept) {
        accepting = accept;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        if (!exchange.getRequestMethod().equals("POST") || !path.equals("/creditcards")) {
            reply(exchange, 404, "text/plain", "no route " + exchange.getRequestMethod() + " " + path);
        } else if (!BackendServer.issuedPaymentToken(exchange.getRequestHeaders().getFirst("Authorization"))) {
            reply(exchange, 401, "application/json", "{\"status\":\"unknown api key\"}");
        } else if (!accepting) {
            reply(exchange, 422, "application/json", "{\"status\":\"card not accepted\"}");
        } else {
            BackendServer.json(exchange, 200, new Gson().fromJson(body(exchange), JsonObject.class));
        }
    }
}
