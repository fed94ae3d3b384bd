package at.mobility.util;

import android.text.Html;
import android.text.util.Linkify;
import android.widget.TextView;

public class TextViewUtil {

    public static void setHtmlText(TextView textView, String text) {
        textView.setText(Html.fromHtml(text));
        // Linkify runs on the rendered text, so the web addresses, emails and phone numbers in it
        // keep their link spans.
        Linkify.addLinks(textView, Linkify.ALL);
    }
}
