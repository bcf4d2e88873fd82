/*
 * Builds a ColorStateList from a selector XML resource. createFromXml advances the parser to the
 * root tag and hands it to createFromXmlInner. That method reads each direct item child into a
 * state set and a color, grows two parallel arrays, and trims them to the item count at the end.
 * Colors and alpha come from an attribute lookup that resolves theme attributes when a theme is
 * given.
 */
package font;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import attrs.StyleableIds;

import com.priravio.cpfreshmart.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
    public static ColorStateList createFromXml(Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        int type;
        AttributeSet attributeSet = Xml.asAttributeSet(xmlPullParser);
        // Skip ahead to the first start tag or the end of the document.
        while ((type = xmlPullParser.next()) != 2 && type != 1) {
        }
        // Type 2 is START_TAG and 1 is END_DOCUMENT; reaching the end first means the document has
        // no root element.
        if (type == 2) {
            return ColorStateListInflater.createFromXmlInner(resources, xmlPullParser, attributeSet, theme);
        }
        throw new XmlPullParserException("No start tag found");
    }

    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(xmlPullParser.getPositionDescription());
            stringBuilder.append(": invalid color state list tag ");
            stringBuilder.append(name);
            throw new XmlPullParserException(stringBuilder.toString());
        }
        // Items must sit exactly one level below the selector. Deeper start tags are skipped, and
        // the first end tag above that level closes the selector and stops the loop.
        int innerDepth = xmlPullParser.getDepth() + 1;
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        int type;
        while ((type = xmlPullParser.next()) != 1) {
            int depth = xmlPullParser.getDepth();
            if (depth < innerDepth && type == 3) break;
            if (type != 2 || depth > innerDepth || !xmlPullParser.getName().equals("item")) continue;
            TypedArray array = theme == null ? resources.obtainAttributes(attributeSet, StyleableIds.attrsMain) : theme.obtainStyledAttributes(attributeSet, StyleableIds.attrsMain, 0, 0);
            // An item without a color falls back to this default; alpha comes from index 1, else
            // index 2, else 1.0.
            int baseColor = array.getColor(0, -65281);
            float alpha = 1.0f;
            if (array.hasValue(1)) {
                alpha = array.getFloat(1, 1.0f);
            } else if (array.hasValue(2)) {
                alpha = array.getFloat(2, 1.0f);
            }
            array.recycle();
            int attributeCount = attributeSet.getAttributeCount();
            int[] states = new int[attributeCount];
            int stateCount = 0;
            // Every attribute other than the color and the two alpha attributes is treated as a
            // state; a false value stores the negated id, which StateSet reads as a state that
            // must be absent.
            for (int index = 0; index < attributeCount; ++index) {
                int stateResource = attributeSet.getAttributeNameResource(index);
                if (stateResource != android.R.attr.color && stateResource != android.R.attr.alpha
                        && stateResource != R.attr.alpha) {
                    int nextStateCount = stateCount + 1;
                    if (!attributeSet.getAttributeBooleanValue(index, false)) {
                        stateResource = -stateResource;
                    }
                    states[stateCount] = stateResource;
                    stateCount = nextStateCount;
                }
            }
            int[] stateSpec = StateSet.trimStateSet(states, stateCount);
            // The factor scales the base color's own alpha and keeps its RGB. Example: alpha byte
            // 255 with factor 0.5 gives Math.round(127.5) = 128, so the top byte becomes 0x80.
            int color = Math.round(Color.alpha(baseColor) * alpha) << 24 | 0xFFFFFF & baseColor;
            int nextCount = count + 1;
            // Arrays start at 20 slots and double when full: the 21st item finds count 20 and
            // grows each array to 40.
            if (nextCount > colors.length) {
                int[] grown = new int[count <= 4 ? 8 : count * 2];
                System.arraycopy(colors, 0, grown, 0, count);
                colors = grown;
            }
            colors[count] = color;
            if (nextCount > stateSpecs.length) {
                int[][] grown = (int[][]) Array.newInstance(stateSpecs.getClass().getComponentType(), count <= 4 ? 8 : count * 2);
                System.arraycopy(stateSpecs, 0, grown, 0, count);
                stateSpecs = grown;
            }
            stateSpecs[count] = stateSpec;
            count = nextCount;
        }
        // Copies to exact-length arrays; a selector with no items yields an empty list.
        int[] outColors = new int[count];
        int[][] outStateSpecs = new int[count][];
        System.arraycopy(colors, 0, outColors, 0, count);
        System.arraycopy(stateSpecs, 0, outStateSpecs, 0, count);
        return new ColorStateList(outStateSpecs, outColors);
    }
}
