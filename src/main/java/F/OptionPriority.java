/*
 * OptionsBundle orders each key's values by these constants' ordinals, so LOW < NORMAL < HIGH, and
 * a constant inserted anywhere but the end shifts every rank above it.
 */
package F;

/**
 * The priority an option's value is held at; a later constant ranks higher.
 */
public enum OptionPriority {
    LOW,
    NORMAL,
    HIGH
}
