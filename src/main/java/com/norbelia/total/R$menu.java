/*
 * Holds three consecutive int values, 2131689475 to 2131689477. Each is 0x7f0f0000 = 2131689472
 * plus its name's last hex digits, 3 to 5.
 */
package com.norbelia.total;

public final class R$menu {
        public static int menu_7f0f0003 = 2131689475;
        public static int menu_7f0f0004 = 2131689476;
        public static int menu_7f0f0005 = 2131689477;
    }
