/*
 * Looks up an object by its class; SdkContext implements this.
 */
package components;

public interface InstanceContainer {
    Object get(Class type);
}
