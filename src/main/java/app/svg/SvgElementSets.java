/*
 * Builds two read-only lookups of SVG element names once, when the class loads. elementRules maps
 * each allowed tag name to its own ChipViewHolder(10) instance. unsupportedTags holds the names
 * kept outside that map. Both are exposed only as unmodifiable wrappers around local collections,
 * so no code can change them after the static block ends.
 */
package app.svg;

import path.ChipViewHolder;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.util7.CollectionHelpers;

public final class SvgElementSets {

    /**
     * Keys are tag names, each bound to its own ChipViewHolder(10) instance.
     */
    public static final Map elementRules;
    public static final Collection unsupportedTags;

    static {
        // Lower-cased copies of the names: "clipPath" becomes "clippath" and "linearGradient"
        // becomes "lineargradient", so lookups with lower-cased tags also find entries;
        // ":text-leaf" is unchanged.
        String clipPath =   "clipPath".toLowerCase();
        String linearGradient =  "linearGradient".toLowerCase();
        String text = ":text-leaf".toLowerCase();

        HashMap whiteList = new HashMap();

        whiteList.put("circle", new ChipViewHolder(10));
        whiteList.put("clipPath", new ChipViewHolder(10));
        whiteList.put("defs", new ChipViewHolder(10));
        whiteList.put("ellipse", new ChipViewHolder(10));
        whiteList.put("g", new ChipViewHolder(10));
        whiteList.put("image", new ChipViewHolder(10));
        whiteList.put("line", new ChipViewHolder(10));
        whiteList.put("linearGradient", new ChipViewHolder(10));
        whiteList.put("marker", new ChipViewHolder(10));
        whiteList.put("pattern", new ChipViewHolder(10));
        whiteList.put("path", new ChipViewHolder(10));
        whiteList.put("polygon", new ChipViewHolder(10));
        whiteList.put("polyline", new ChipViewHolder(10));
        whiteList.put("rect", new ChipViewHolder(10));
        whiteList.put("stop", new ChipViewHolder(10));
        whiteList.put("svg", new ChipViewHolder(10));
        whiteList.put("symbol", new ChipViewHolder(10));
        whiteList.put("text", new ChipViewHolder(10));
        whiteList.put("tspan", new ChipViewHolder(10));
        whiteList.put("use", new ChipViewHolder(10));

        whiteList.put(":text-leaf", new ChipViewHolder(10));

        whiteList.put(clipPath, new ChipViewHolder(10));
        whiteList.put(linearGradient, new ChipViewHolder(10));
        whiteList.put(text, new ChipViewHolder(10));

        // The wrapper is the only remaining reference to the map, so its contents are fixed from
        // here on.
        elementRules = Collections.unmodifiableMap(whiteList);

        HashSet blacklist = new HashSet();

        blacklist.add("a");
        blacklist.add("altGlyph");
        blacklist.add("altGlyphDef");
        blacklist.add("altGlyphItem");
        blacklist.add("color-profile");

        // The remaining unsupported names are added in batches through the helper.
        CollectionHelpers.addAll(blacklist, "desc", "feBlend", "feColorMatrix", "feComponentTransfer");
        CollectionHelpers.addAll(blacklist, "feComposite", "feConvolveMatrix", "feDiffuseLighting", "feDisplacementMap");
        CollectionHelpers.addAll(blacklist, "feDistantLight", "feFlood", "feFuncA", "feFuncB");
        CollectionHelpers.addAll(blacklist, "feFuncG", "feFuncR", "feGaussianBlur", "feImage");
        CollectionHelpers.addAll(blacklist, "feMerge", "feMergeNode", "feMorphology", "feOffset");
        CollectionHelpers.addAll(blacklist, "fePointLight", "feSpecularLighting", "feSpotLight", "feTile");
        CollectionHelpers.addAll(blacklist, "feTurbulence", "filter", "font", "font-face");
        CollectionHelpers.addAll(blacklist, "font-face-format", "font-face-name", "font-face-src", "font-face-uri");
        CollectionHelpers.addAll(blacklist, "foreignObject", "glyph", "glyphRef", "hkern");
        CollectionHelpers.addAll(blacklist, "mask", "metadata", "missing-glyph", "radialGradient");

        // Names are stored with their original case, and String lookups in a HashSet are case
        // sensitive, so "feblend" does not match "feBlend".
        blacklist.add("style");
        blacklist.add("title");

        unsupportedTags = Collections.unmodifiableCollection(blacklist);
    }
}
