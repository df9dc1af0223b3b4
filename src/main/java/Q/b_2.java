package Q;

/**
 * A stabilisation value of three nullable parts: a mode, an optical setting and a token.
 */
public class b_2 {
    public final a_2 a;
    public final c_2 b;
    public final k8.V_2 c;

    public b_2(a_2 a, c_2 b, k8.V_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
