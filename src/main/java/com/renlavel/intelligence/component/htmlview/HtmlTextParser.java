/*
 * Converts a recommendation reason's HTML into a styled CharSequence with the platform
 * Html.fromHtml, ready for TextView.setText.
 */
package com.renlavel.intelligence.component.htmlview;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

/**
 * Turns the HTML of a recommendation reason into styled text for a TextView.
 */
public class HtmlTextParser {

    public static CharSequence parse(Context context, TextView textView, String html) {
        return Html.fromHtml(html);
    }
}
