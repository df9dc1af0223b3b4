/*
 * Supplies a Session through one getter, so preparing code never needs to know where sessions come
 * from.
 */
package B5;

/**
 * A session source; the caller implements it.
 */
public interface SessionProvider {
    Session getSession();
}
