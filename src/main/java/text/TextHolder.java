package text;

import java.util.List;

/**
 * What the recognizer read: the whole text (null when there is none) and its words.
 */
public final class TextHolder {
    public final String value;
    public final List elements;

    public TextHolder(String value, List elements) {
        this.value = value;
        this.elements = elements;
    }
}
