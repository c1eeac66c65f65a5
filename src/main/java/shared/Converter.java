/*
 * Maps one object to another.
 */
package shared;

public interface Converter {
    Object convert(Object value);
}
