/*
 * Immutable host and port pair; both fields are final and set once by the constructor.
 */
package E6;

/** A host and port; port -1 means none was given. */
public final class HostAddress {
    public final String host;
    public final int port;

    public HostAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
