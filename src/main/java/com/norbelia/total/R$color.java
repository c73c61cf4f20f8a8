/*
 * Holds nineteen int values that other code reads by name; each value is the name's hexadecimal
 * suffix, so 7f060051 gives 0x7f060000 = 2131099648 plus 81 = 2131099729.
 */
package com.norbelia.total;

/**
 * The fields are static but not final, so a read returns the current value rather than a constant
 * inlined at compile time, and they cannot be used as switch case labels.
 */
public final class R$color {
        public static int color_7f060051 = 2131099729;
        public static int color_7f060070 = 2131099760;
        public static int color_7f060072 = 2131099762;
        public static int color_7f060073 = 2131099763;
        public static int color_7f060397 = 2131100567;
        public static int color_7f0603ea = 2131100650;
        public static int color_7f060456 = 2131100758;
        public static int color_7f06045b = 2131100763;
        public static int color_7f06045c = 2131100764;
        public static int color_7f06045d = 2131100765;
        public static int color_7f06046e = 2131100782;
        /**
         * The values are not in ascending order: after 0x7f06046e comes 0x7f060054 (2131099732),
         * so code must find a value by its name, never by its position in the class.
         */
        public static int color_7f060054 = 2131099732;
        public static int color_7f060056 = 2131099734;
        public static int color_7f06005d = 2131099741;
        public static int color_7f06005e = 2131099742;
        public static int color_7f060063 = 2131099747;
        public static int color_7f060066 = 2131099750;
        public static int color_7f06006b = 2131099755;
        public static int color_7f06006c = 2131099756;
    }
