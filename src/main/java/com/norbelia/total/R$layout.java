/*
 * Holds seventy-three int values that other code reads by name. Each value equals its name's
 * suffix read as hexadecimal; for example, 7f0d005e is 0x7f0d0000 = 2131558400 plus 0x5e = 94,
 * which gives 2131558494. All of them share the high part 0x7f0d, and only the last four hex
 * digits vary.
 */
package com.norbelia.total;

/**
 * The fields are public, static and not final. They are read at run time rather than folded into
 * calling code as constants, and any assignment to one changes what every later reader sees.
 */
public final class R$layout {
        public static int layout_7f0d005e = 2131558494;
        public static int layout_7f0d00a2 = 2131558562;
        public static int layout_7f0d00a3 = 2131558563;
        public static int layout_7f0d00a6 = 2131558566;
        public static int layout_7f0d00a7 = 2131558567;
        public static int layout_7f0d00a8 = 2131558568;
        public static int layout_7f0d00be = 2131558590;
        public static int layout_7f0d00bf = 2131558591;
        public static int layout_7f0d00c0 = 2131558592;
        public static int layout_7f0d00c1 = 2131558593;
        public static int layout_7f0d00c2 = 2131558594;
        public static int layout_7f0d005f = 2131558495;
        public static int layout_7f0d00c3 = 2131558595;
        public static int layout_7f0d00c4 = 2131558596;
        public static int layout_7f0d00c6 = 2131558598;
        public static int layout_7f0d00ff = 2131558655;
        public static int layout_7f0d0114 = 2131558676;
        public static int layout_7f0d0121 = 2131558689;
        public static int layout_7f0d0122 = 2131558690;
        /**
         * A suffix of 0000 leaves the plain base, 2131558400. This is the lowest value in the
         * class, yet it is declared partway down the list.
         */
        public static int layout_7f0d0000 = 2131558400;
        public static int layout_7f0d0123 = 2131558691;
        public static int layout_7f0d0001 = 2131558401;
        public static int layout_7f0d0068 = 2131558504;
        public static int layout_7f0d0163 = 2131558755;
        public static int layout_7f0d0002 = 2131558402;
        public static int layout_7f0d0189 = 2131558793;
        public static int layout_7f0d0032 = 2131558450;
        public static int layout_7f0d018a = 2131558794;
        public static int layout_7f0d0033 = 2131558451;
        public static int layout_7f0d018c = 2131558796;
        public static int layout_7f0d0034 = 2131558452;
        public static int layout_7f0d018d = 2131558797;
        public static int layout_7f0d0035 = 2131558453;
        /**
         * Declarations alternate between low and high suffixes, here 0x007f = 127 giving
         * 2131558527 among entries in the 0x018x range. A value cannot be inferred from its
         * neighbours.
         */
        public static int layout_7f0d007f = 2131558527;
        public static int layout_7f0d018e = 2131558798;
        public static int layout_7f0d0037 = 2131558455;
        public static int layout_7f0d018f = 2131558799;
        public static int layout_7f0d0039 = 2131558457;
        public static int layout_7f0d0190 = 2131558800;
        public static int layout_7f0d003a = 2131558458;
        public static int layout_7f0d0191 = 2131558801;
        public static int layout_7f0d003d = 2131558461;
        public static int layout_7f0d019d = 2131558813;
        public static int layout_7f0d003f = 2131558463;
        public static int layout_7f0d0080 = 2131558528;
        public static int layout_7f0d01d2 = 2131558866;
        public static int layout_7f0d0041 = 2131558465;
        public static int layout_7f0d01d3 = 2131558867;
        public static int layout_7f0d0042 = 2131558466;
        public static int layout_7f0d01d4 = 2131558868;
        public static int layout_7f0d0044 = 2131558468;
        public static int layout_7f0d01d5 = 2131558869;
        public static int layout_7f0d0045 = 2131558469;
        public static int layout_7f0d01d6 = 2131558870;
        public static int layout_7f0d0046 = 2131558470;
        public static int layout_7f0d0083 = 2131558531;
        public static int layout_7f0d01d7 = 2131558871;
        public static int layout_7f0d0047 = 2131558471;
        public static int layout_7f0d01d8 = 2131558872;
        public static int layout_7f0d0048 = 2131558472;
        public static int layout_7f0d01d9 = 2131558873;
        public static int layout_7f0d0049 = 2131558473;
        public static int layout_7f0d01e0 = 2131558880;
        public static int layout_7f0d004c = 2131558476;
        /**
         * 0x01e1 = 481 gives 2131558881, the highest value in the class.
         */
        public static int layout_7f0d01e1 = 2131558881;
        public static int layout_7f0d004f = 2131558479;
        public static int layout_7f0d0084 = 2131558532;
        public static int layout_7f0d0052 = 2131558482;
        public static int layout_7f0d0056 = 2131558486;
        public static int layout_7f0d0057 = 2131558487;
        public static int layout_7f0d005a = 2131558490;
        public static int layout_7f0d0091 = 2131558545;
        /**
         * 0x00a0 = 160 gives 2131558560, below the entry before it, so the list does not end on
         * its largest value.
         */
        public static int layout_7f0d00a0 = 2131558560;
    }
