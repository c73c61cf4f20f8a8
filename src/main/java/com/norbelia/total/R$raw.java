/*
 * Holds five int values under plain word names rather than hex suffixes. The values run
 * consecutively from 2131886080 to 2131886084, one apart in declaration order.
 */
package com.norbelia.total;

public final class R$raw {
        public static int donghuang_windwos11 = 2131886080;
        public static int ps_click_music = 2131886081;
        public static int tai_yue_yuan_12900ks = 2131886082;
        public static int zeus_keep_res_live = 2131886083;
        public static int zxing_beep = 2131886084;
    }
