/*
 * Holds only an int kind given at construction.
 */
package models;

public final class ModelRegistry {
    public final int kind;

    public ModelRegistry(int kind) {
        this.kind = kind;
    }
}
