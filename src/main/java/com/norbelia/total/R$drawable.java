/*
 * Holds thirty-two int values that other code reads by name. Each value equals its name's suffix
 * read as hexadecimal; for example, 7f080357 is 0x7f080000 = 2131230720 plus 0x357 = 855, which
 * gives 2131231575. The values share the high part 0x7f08 and differ only in the low four hex
 * digits. Keeping a changed value in line with its name keeps that correspondence.
 */
package com.norbelia.total;

/**
 * Every field is public, static and not final. Code anywhere can reassign one, and every later
 * reader of that field then sees the new number.
 */
public final class R$drawable {
        public static int drawable_7f080357 = 2131231575;
        /**
         * Declaration order does not follow value order. This entry, 0x7f080155 = 2131231061,
         * follows 0x7f080357 = 2131231575, so moving declarations around changes no value.
         */
        public static int drawable_7f080155 = 2131231061;
        public static int drawable_7f080156 = 2131231062;
        public static int drawable_7f080160 = 2131231072;
        public static int drawable_7f080161 = 2131231073;
        public static int drawable_7f080162 = 2131231074;
        public static int drawable_7f080166 = 2131231078;
        public static int drawable_7f080167 = 2131231079;
        public static int drawable_7f080168 = 2131231080;
        public static int drawable_7f080169 = 2131231081;
        public static int drawable_7f08016f = 2131231087;
        public static int drawable_7f080358 = 2131231576;
        public static int drawable_7f080174 = 2131231092;
        public static int drawable_7f080175 = 2131231093;
        public static int drawable_7f08018c = 2131231116;
        public static int drawable_7f08018d = 2131231117;
        public static int drawable_7f08019b = 2131231131;
        public static int drawable_7f080277 = 2131231351;
        public static int drawable_7f08027c = 2131231356;
        public static int drawable_7f080281 = 2131231361;
        public static int drawable_7f080286 = 2131231366;
        public static int drawable_7f080289 = 2131231369;
        public static int drawable_7f080359 = 2131231577;
        public static int drawable_7f08028c = 2131231372;
        public static int drawable_7f08028e = 2131231374;
        public static int drawable_7f08028f = 2131231375;
        public static int drawable_7f08035c = 2131231580;
        public static int drawable_7f08035e = 2131231582;
        public static int drawable_7f08035f = 2131231583;
        /**
         * 0xd0 = 208 gives 2131230928, which is lower than any value declared above it here.
         * Lookups must therefore go by name, not position.
         */
        public static int drawable_7f0800d0 = 2131230928;
        public static int drawable_7f0800e4 = 2131230948;
        public static int drawable_7f080147 = 2131231047;
    }
