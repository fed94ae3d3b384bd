/*
 * Output sink for fetchTrip's XML serializer; each byte is kept as the char of equal value, as
 * ISO-8859-1 decoding would give, for later re-encoding.
 */
package at.mobility.legacy.net.hafas;

import java.io.IOException;
import java.io.OutputStream;

// Collects the serialized request bytes as characters.
class RequestBodyWriter extends OutputStream {
    private StringBuilder string;

    public RequestBodyWriter() {
        string = new StringBuilder();
    }

    @Override
    public void write(int oneByte) throws IOException {
        string.append((char) (oneByte & 0xFF));
    }

    @Override
    public String toString() {
        return string.toString();
    }
}
