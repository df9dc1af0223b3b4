/*
 * Converts a write-op type that counts from 1 into a write kind that counts from 0.
 */
package w;

/** Write-op types count from 1: ordinal gives the write kind, the type less one (see CodeIndex). */
public final class WriteKind {
    private WriteKind() {
    }

    public static int ordinal(int type) {
        return CodeIndex.of(type);
    }
}
