package w;

/**
 * Codes that count from 1: l gives the code less one, so flash flags 2, 3 and 4 give states 1, 2
 * and 3, and write-op types 2, 3 and 4 give kinds 1, 2 and 3.
 */
public class q_2 {
    public static int l(int code) {
        return code - 1;
    }
}
