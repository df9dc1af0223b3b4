/*
 * Resolves an extension class by name and returns its public constructor for fixed parameter
 * types. One lookup serves both the ConstructorSupplier and ExtensionLoader contracts.
 */
package extractor;

import glue.ExtensionLoader;
import java.lang.reflect.Constructor;

/** Loads an extension class by name and gives its public constructor for the parameter types. */
public class ExtensionConstructor implements ConstructorSupplier, ExtensionLoader {
    private final String className;
    private final Class<?>[] parameterTypes;

    public ExtensionConstructor(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // The lookup runs again on every call. Class.forName throws ClassNotFoundException when
        // the class is absent, and getConstructor throws NoSuchMethodException when no public
        // constructor matches.
        return Class.forName(className).getConstructor(parameterTypes);
    }

    @Override
    public Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return getConstructor();
    }
}
