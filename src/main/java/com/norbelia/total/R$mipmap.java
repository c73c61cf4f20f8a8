/*
 * Holds thirty int values that other code reads by name. Each value equals its name's hexadecimal
 * suffix; for example, 7f100162 is 0x7f100000 = 2131755008 plus 0x162 = 354, which gives
 * 2131755362. The fields are not final, so they are read at run time and may be reassigned.
 */
package com.norbelia.total;

public final class R$mipmap {
        /**
         * This first entry is not the smallest. Values jump between 0x7f1000xx and 0x7f1001xx in
         * declaration order, so lookups go by name.
         */
        public static int mipmap_7f100162 = 2131755362;
        public static int mipmap_7f100019 = 2131755033;
        public static int mipmap_7f10001c = 2131755036;
        public static int mipmap_7f10001d = 2131755037;
        public static int mipmap_7f100022 = 2131755042;
        public static int mipmap_7f100120 = 2131755296;
        public static int mipmap_7f100121 = 2131755297;
        public static int mipmap_7f100122 = 2131755298;
        public static int mipmap_7f100126 = 2131755302;
        public static int mipmap_7f10012e = 2131755310;
        public static int mipmap_7f10013a = 2131755322;
        public static int mipmap_7f100163 = 2131755363;
        public static int mipmap_7f100140 = 2131755328;
        public static int mipmap_7f100141 = 2131755329;
        public static int mipmap_7f100144 = 2131755332;
        public static int mipmap_7f100145 = 2131755333;
        public static int mipmap_7f100146 = 2131755334;
        public static int mipmap_7f100147 = 2131755335;
        public static int mipmap_7f10014d = 2131755341;
        public static int mipmap_7f10014e = 2131755342;
        public static int mipmap_7f10015f = 2131755359;
        public static int mipmap_7f100160 = 2131755360;
        public static int mipmap_7f100164 = 2131755364;
        public static int mipmap_7f100161 = 2131755361;
        public static int mipmap_7f10016b = 2131755371;
        /**
         * 0x02 gives 2131755008 + 2 = 2131755010, the lowest value here, declared near the end.
         */
        public static int mipmap_7f100002 = 2131755010;
        public static int mipmap_7f100008 = 2131755016;
        public static int mipmap_7f100009 = 2131755017;
        public static int mipmap_7f10000b = 2131755019;
        public static int mipmap_7f100017 = 2131755031;
    }
