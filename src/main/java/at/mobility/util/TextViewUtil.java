package at.mobility.util;

import android.text.Html;
import android.text.util.Linkify;
import android.widget.TextView;

public class TextViewUtil {

    public static void setHtmlText(TextView textView, String text) {
        textView.setText(text);
        Linkify.addLinks(textView, Linkify.ALL);
        // toString() keeps only the characters, so the final text carries just the spans from
        // Html.fromHtml.
        textView.setText(Html.fromHtml(textView.getText().toString()));
    }
}
