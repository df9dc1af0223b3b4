/*
 * Builds the URL that a call by name posts to. With an emulator set, it uses plain HTTP to the
 * emulator's host and port under /region/name; otherwise it uses HTTPS to the region's host with
 * path /name.
 */
package V6;

import E6.HostAddress;

import java.net.MalformedURLException;
import java.net.URL;

/** A functions client: its region and, while set, the emulator that calls by name go to. */
public final class FunctionOptions {
    public final String region;
    /**
     * Mutable; setting it back to null sends later calls to the regional host again.
     */
    public HostAddress emulator;

    public FunctionOptions(String region) {
        this.region = region;
    }

    public URL urlFor(String name) throws MalformedURLException {
        if (emulator != null) {
            return new URL("http", emulator.host, emulator.port, "/" + region + "/" + name);
        }
        return new URL("https", region + ".cloudfunctions.net", "/" + name);
    }
}
