/*
 * A contract for loading an extension's constructor by reflection, with an absent extension
 * reported as ClassNotFoundException.
 */
package glue;

import java.lang.reflect.Constructor;

/** Loads an extension's constructor; throws ClassNotFoundException when the extension is absent. */
public interface ExtensionLoader {
    Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException;
}
