/*
 * Stand-in for HtmlTextView (org.sufficientlysecure:html-textview), which is not served here in any
 * version. The app inflates it from layouts and calls setHtml(String, Html.ImageGetter) with its
 * own component.HtmlImageGetter; everything else it calls is plain TextView. This shows the HTML
 * through android.text.Html with the image getter it is given and, like the library's default,
 * drops the trailing whitespace Html adds after block tags.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Parses {@code html} with {@link Html#fromHtml(String, Html.ImageGetter, Html.TagHandler)};
     * each {@code <img>} is resolved by {@code imageGetter} (null leaves image placeholders).
     */
    @SuppressWarnings("deprecation")
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // No tag handler is passed, unlike the library, whose own handler adds lists, code and
        // other tags.
        Spanned styledText = Html.fromHtml(html, imageGetter, null);
        int end = styledText.length();
        while (end > 0 && Character.isWhitespace(styledText.charAt(end - 1))) {
            end--;
        }
        setText(styledText.subSequence(0, end));
    }
}
