package app.util;

public class TextFormatUtils {

    /**
     * Readies question text for the theme. In the night theme the inline text colours are taken
     * out, so the light colour the view sets for night mode shows instead of dark text on the
     * dark page; in the day theme the text stays as it is.
     */
    public static String format(String html, String themeName) {
        if (html == null) {
            return "";
        }
        if (ThemeUtils.NIGHT.equals(themeName)) {
            // The lookbehind leaves background-color and similar names untouched. For example,
            // style="color:#333;font-size:14px" becomes style="font-size:14px". The second pattern
            // drops the color attribute of font tags.
            return html.replaceAll("(?i)(?<![-\\w])color\\s*:\\s*[^;\"']*;?", "")
                    .replaceAll("(?i)(<font[^>]*?)\\s+color\\s*=\\s*([\"'])[^\"']*\\2", "$1");
        }
        return html;
    }
}
