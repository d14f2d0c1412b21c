/*
 * Holds the single id 0x7f090000 for an integer resource.
 */
package com.example.csmall;

public final class R$integer {
    public static final int abc_max_action_buttons = 0x7f090000;
}
