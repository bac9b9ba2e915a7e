/*
 * Walks the parallel key and value arrays of one Attributes object by the shared index i. Each
 * entry becomes a new Attribute whose key is trimmed and whose c field points back at that
 * Attributes.
 */
package app.dom;

import com.itextpdf.styledxmlparser.jsoup.helper.Validate;
import com.itextpdf.styledxmlparser.jsoup.nodes.Attribute;
import com.itextpdf.styledxmlparser.jsoup.nodes.Attributes;

import java.util.Iterator;

public final class AttributeIterator implements Iterator {
    public final Attributes attributes;
    public int i = 0;

    public AttributeIterator(Attributes att) {
        attributes = att;
    }

    @Override
    public final boolean hasNext() {
        // Moves i past every index whose key Attributes.f flags, so i rests on the next entry to
        // return.
        while (i < attributes.a && Attributes.f(attributes.b[i])) {
            i++;
        }
        return i < attributes.a;
    }

    @Override
    public final Object next() {
        // Reads a static of Attribute so that class is initialized first.
        Object unused = Attribute.d;
        String[] strArray = attributes.b;
        // next does no skipping itself, so hasNext must run first or a flagged or out-of-range
        // index is read.
        int i = this.i;
        String key = strArray[i];
        String value = attributes.c[i];
        Attribute attribute = new Attribute();
        Validate.b(key);
        String trimmedKey = key.trim();
        Validate.a(trimmedKey);
        attribute.a = trimmedKey;
        attribute.b = value;
        attribute.c = attributes;
        this.i++;
        return attribute;
    }
}
