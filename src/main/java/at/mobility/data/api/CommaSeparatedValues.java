/*
 * Collects query values and joins them for Retrofit, which turns the parameter into text by
 * calling toString.
 */
package at.mobility.data.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of values sent as one query parameter; toString joins them with ",".
 */
public class CommaSeparatedValues {
    private final List<String> values = new ArrayList<>();

    public CommaSeparatedValues() {
    }

    public CommaSeparatedValues(String value) {
        add(value);
    }

    public CommaSeparatedValues(List<String> values) {
        addAll(values);
    }

    public void add(String value) {
        values.add(value);
    }

    public void addAll(List<String> values) {
        this.values.addAll(values);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            // The first value gets no separator: ["a", "b"] gives "a,b", an empty list gives "",
            // and a null entry is written as "null".
            builder.append(i == 0 ? "" : ",").append(values.get(i));
        }
        return builder.toString();
    }
}
