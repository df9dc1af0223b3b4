/*
 * Mutable plain fields with no range checks; each defaults to zero.
 */
package camera;

/** A point to meter at, in normalized sensor coordinates, and its size. */
public class MeteringPoint {
    public float x;
    public float y;
    public float size;
}
