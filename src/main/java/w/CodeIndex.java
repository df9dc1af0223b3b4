/*
 * Turns a code that counts from 1 into an index that counts from 0.
 */
package w;

/**
 * Codes that count from 1: of gives the code less one, so flash flags 2, 3 and 4 give states 1, 2
 * and 3, and write-op types 2, 3 and 4 give kinds 1, 2 and 3.
 */
public class CodeIndex {
    /**
     * No range check: code 1 gives 0, and code 0 gives -1.
     */
    public static int of(int code) {
        return code - 1;
    }
}
