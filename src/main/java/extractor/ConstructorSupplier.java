/*
 * Supplies a constructor found by reflection, so callers can treat an absent extension class as a
 * checked ClassNotFoundException.
 */
package extractor;

import java.lang.reflect.Constructor;

/** Gives an extension's constructor; throws ClassNotFoundException when the extension is absent. */
public interface ConstructorSupplier {
    Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException;
}
