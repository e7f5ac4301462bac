package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlFormatUtils {

    /**
     * Group 1 is src= with its quote. http:, https:, data: and "//" sources are skipped. A leading
     * "/" is dropped, so "/img/a.png" is also joined to the base. Unquoted values never match.
     */
    private static final Pattern RELATIVE_SRC = Pattern.compile("(src\\s*=\\s*[\"'])(?!https?:|data:|//)/?([^\"']*)", Pattern.CASE_INSENSITIVE);

    /**
     * Makes the relative image sources of the HTML absolute against baseUrl, e.g. with base
     * "http://h/" src="img/a.png" becomes src="http://h/img/a.png". Absolute sources stay.
     */
    public static String format(String html, String baseUrl) {
        if (html == null) {
            return "";
        }
        // baseUrl must not be null.
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Matcher matcher = RELATIVE_SRC.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // quoteReplacement keeps any "$" or "\" in the base or the path from being read as
            // group references.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group(1) + base + matcher.group(2)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
