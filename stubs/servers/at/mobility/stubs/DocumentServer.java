// Stub server for the legal documents (AmazonService): serves the HTML files in stubs/servers/documents
// on this machine, at BuildConfig.AMAZON_URL.
package at.mobility.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public class DocumentServer extends StubServer {
    public DocumentServer(int port) {
        super(port);
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String html = name.matches("[a-z_]+\\.html") ? resource("documents/" + name) : null;
        if (html == null) {
            reply(exchange, 404, "text/plain", "no document " + name);
        } else {
            reply(exchange, 200, "text/html", html);
        }
    }
}
