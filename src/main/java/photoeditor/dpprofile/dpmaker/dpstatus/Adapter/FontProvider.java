package photoeditor.dpprofile.dpmaker.dpstatus.Adapter;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The fonts the editor offers: font families the platform already has, each typeface made once and
 * kept under its family name.
 */
public class FontProvider {
    /**
     * LinkedHashMap keeps insertion order, so getFontNames lists the families in the order of the
     * array below; index 1 is "serif".
     */
    private final Map<String, Typeface> typefaces = new LinkedHashMap<>();

    public FontProvider() {
        for (String name : new String[]{"sans-serif", "serif", "monospace", "sans-serif-condensed", "casual", "cursive"}) {
            typefaces.put(name, Typeface.create(name, Typeface.NORMAL));
        }
    }

    public List<String> getFontNames() {
        // A copy, so callers cannot change the map through the list.
        return new ArrayList<>(typefaces.keySet());
    }

    /** The typeface of that family; null, the default typeface, for a name that is not offered. */
    public Typeface getTypeface(String fontName) {
        return typefaces.get(fontName);
    }
}
