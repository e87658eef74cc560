// Stands in for ExoPlayer's XmlPullParserUtil (start/end tag tests, attribute lookup) and an icon cache
// (Icons.Filled.History).
package unnamed;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CommonSupport {
    /**
     * Stays null until assigned, unlike Icons.Filled.History, whose getter builds the vector on
     * first read.
     */
    public static nf1 historyIcon;

    private CommonSupport() {
    }

    public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
    }

    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
    }

    public static String attributeValue(XmlPullParser parser, String name) {
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }
}
