package aili.we.zal.engthchar.app.util;

/**
 * Tidies a text field of an API answer before the screens cut it at fixed markers.
 */
public class TextFormatter {

    /**
     * Null becomes "", markup tags are dropped, non-breaking spaces become spaces, and the ends are
     * trimmed, so "<p>金&nbsp;</p>" becomes "金".
     */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }
}
