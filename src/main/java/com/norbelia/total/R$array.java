/*
 * Holds one int, 2130903042, which is the name's suffix 7f030002 read as hexadecimal (0x7f030000
 * is 2130903040, plus 2).
 */
package com.norbelia.total;

public final class R$array {
        public static int array_7f030002 = 2130903042;
    }
