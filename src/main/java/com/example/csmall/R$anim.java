/*
 * Maps each animation resource name to the int id that Android resource APIs take, as constants in
 * one final class. Every id here begins with 0x7f04, and the low 16 bits run from 0x0000 to 0x002b
 * without a gap, following the alphabetical order of the names.
 */
package com.example.csmall;

/**
 * Each field is a static final int with a constant initializer, so Java copies the value into
 * every class that reads it when that class is compiled; a changed id only reaches callers after
 * they are rebuilt.
 */
public final class R$anim {
    public static final int abc_fade_in = 0x7f040000;
    public static final int abc_fade_out = 0x7f040001;
    public static final int abc_slide_in_bottom = 0x7f040002;
    public static final int abc_slide_in_top = 0x7f040003;
    public static final int abc_slide_out_bottom = 0x7f040004;
    public static final int abc_slide_out_top = 0x7f040005;
    public static final int actionsheet_dialog_in = 0x7f040006;
    public static final int actionsheet_dialog_out = 0x7f040007;
    public static final int dialog_enter = 0x7f040008;
    public static final int dialog_exit = 0x7f040009;
    /**
     * Worked example: 0x7f04000a has low part 0x000a, which is 10, so fade_in is index 10, the
     * eleventh entry, matching its place in the sorted list.
     */
    public static final int fade_in = 0x7f04000a;
    public static final int fade_out = 0x7f04000b;
    public static final int head_in = 0x7f04000c;
    public static final int head_out = 0x7f04000d;
    public static final int hold = 0x7f04000e;
    public static final int m_down_dialog = 0x7f04000f;
    public static final int m_up_dialog = 0x7f040010;
    public static final int popu_enter = 0x7f040011;
    public static final int popu_out = 0x7f040012;
    public static final int push_bottom_in = 0x7f040013;
    public static final int push_bottom_out = 0x7f040014;
    public static final int push_left_in = 0x7f040015;
    public static final int push_left_out = 0x7f040016;
    public static final int push_right_in = 0x7f040017;
    public static final int push_right_out = 0x7f040018;
    public static final int push_top_in = 0x7f040019;
    public static final int push_top_in2 = 0x7f04001a;
    public static final int push_top_out = 0x7f04001b;
    public static final int push_top_out2 = 0x7f04001c;
    public static final int slide_in = 0x7f04001d;
    public static final int slide_in_from_bottom = 0x7f04001e;
    public static final int slide_in_from_left = 0x7f04001f;
    public static final int slide_in_from_right = 0x7f040020;
    public static final int slide_in_from_top = 0x7f040021;
    public static final int slide_out = 0x7f040022;
    public static final int slide_out_right = 0x7f040023;
    public static final int slide_out_to_bottom = 0x7f040024;
    public static final int slide_out_to_left = 0x7f040025;
    public static final int slide_out_to_right = 0x7f040026;
    public static final int slide_out_to_top = 0x7f040027;
    public static final int tip = 0x7f040028;
    public static final int video_frame = 0x7f040029;
    public static final int voice_from_icon = 0x7f04002a;
    public static final int voice_to_icon = 0x7f04002b;
}
