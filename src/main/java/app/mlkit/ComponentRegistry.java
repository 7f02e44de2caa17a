/*
 * Holds one static factory shared by all callers and requires each subclass to report a model
 * name.
 */
package app.mlkit;

public abstract class ComponentRegistry {
    public static MlKitComponentFactory factory;

    public abstract String getModelName();
}
