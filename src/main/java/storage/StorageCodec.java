/*
 * Gives the storage channels one codec object, INSTANCE, which adds nothing to the standard
 * encoding.
 */
package storage;

/**
 * The storage channels' codec: the standard one, shared by all of them.
 */
public class StorageCodec extends g8.StandardMessageCodec {
    public static final StorageCodec INSTANCE = new StorageCodec();
}
