package F;

/**
 * The priority an option's value is held at; a later constant ranks higher.
 */
public enum E_2 {
    LOW,
    NORMAL,
    HIGH
}
