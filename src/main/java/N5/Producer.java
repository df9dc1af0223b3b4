/*
 * Single-method interface, so a lambda can serve as a Producer.
 */
package N5;

/** Makes the list of surfaces to install. */
public interface Producer {
    ProducerList build();
}
