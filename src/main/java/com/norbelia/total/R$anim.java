/*
 * Holds two int values, one apart, for other code to read by name; each name ends in the stored
 * number written in hexadecimal.
 */
package com.norbelia.total;

public final class R$anim {
        public static int anim_7f01000f = 2130771983;
        public static int anim_7f010010 = 2130771984;
    }
