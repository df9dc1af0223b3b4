package F;

/**
 * A config read by key, with the keys of its typed values.
 */
public interface y0_2 extends F_2 {
    /** The key of a D.q_2 device state. */
    c_2 F_3 = new c_2();

    /** The key of an A0_2 metering state. */
    c_2 J = new c_2();

    /** The key of a q0_2 AF state. */
    c_2 A = new c_2();

    /** The key of a w.N_2 lens state. */
    c_2 C = new c_2();

    /** The key of an Integer. */
    c_2 E = new c_2();

    /** The key of a Range. */
    c_2 G = new c_2();

    /** The key of a Boolean. */
    c_2 I = new c_2();

    /** The key of a Boolean flag. */
    c_2 H = new c_2();
}
