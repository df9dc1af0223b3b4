package P6;

/**
 * A builder of three slots, all null at first.
 */
public class C_2 {
    public Object a;
    public Object b;
    public Object c;
}
