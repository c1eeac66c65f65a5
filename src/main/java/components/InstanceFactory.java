/*
 * Creates an object and can draw its dependencies from the container.
 */
package components;

public interface InstanceFactory {
    Object create(InstanceContainer container);
}
