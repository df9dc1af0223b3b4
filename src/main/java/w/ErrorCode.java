package w;

/** Write-op types count from 1: ordinal gives the write kind, the type less one (see q_2). */
public final class ErrorCode {
    private ErrorCode() {
    }

    public static int ordinal(int type) {
        return q_2.l(type);
    }
}
