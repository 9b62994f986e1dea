/*
 * Holds one mutable static int, STATE, shared process-wide, starting at 0.
 */
package com.alrovo.radio.flags;

public class Flags {

    public static int STATE;
}
