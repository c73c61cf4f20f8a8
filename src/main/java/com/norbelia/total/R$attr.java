/*
 * Holds one int, 2130969549, which is the name's suffix 7f0403cd read as hexadecimal (0x7f040000
 * is 2130968576, plus 0x3cd = 973).
 */
package com.norbelia.total;

public final class R$attr {
        public static int attr_7f0403cd = 2130969549;
    }
