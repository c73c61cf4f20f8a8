/*
 * Holds several hundred int values that other code reads by name, one field per value. Each name
 * is the prefix id_ followed by the value in hexadecimal. For example, id_7f0a00b0 is 0x7f0a0000 =
 * 2131361792 plus 0xb0 = 176, which gives 2131361968. All the worked entries here share the high
 * part 0x7f0a and differ only in the low four hex digits, which range from 0x0002 up to 0x0700.
 * The declarations are interleaved rather than sorted, so neither the position of a field nor its
 * neighbours says anything about its value.
 */
package com.norbelia.total;

/**
 * The fields are static and not final. None of them is a compile-time constant, so none can be a
 * switch case label. Each use reads the field at run time, and a reassignment anywhere is seen by
 * all later reads. Because a name encodes its value, changing one number without renaming the
 * field breaks the match between the two.
 */
public final class R$id {
        public static int id_7f0a00b0 = 2131361968;
        /**
         * Here the value is one above the previous line, 2131361968 + 1 = 2131361969, just as
         * suffix 00b1 is one above 00b0. Such adjacent runs are the exception in this class.
         */
        public static int id_7f0a00b1 = 2131361969;
        public static int id_7f0a00d1 = 2131362001;
        public static int id_7f0a0194 = 2131362196;
        /**
         * 0x0279 = 633, so the value is 2131361792 + 633 = 2131362425.
         */
        public static int id_7f0a0279 = 2131362425;
        public static int id_7f0a0311 = 2131362577;
        public static int id_7f0a042b = 2131362859;
        public static int id_7f0a04f4 = 2131363060;
        /**
         * 0x0617 = 1559, so the value is 2131361792 + 1559 = 2131363351. That is far above the
         * entry just before it, because neighbouring fields are not close in value.
         */
        public static int id_7f0a0617 = 2131363351;
        public static int id_7f0a064d = 2131363405;
        public static int id_7f0a06a7 = 2131363495;
        public static int id_7f0a00d2 = 2131362002;
        public static int id_7f0a0186 = 2131362182;
        public static int id_7f0a0199 = 2131362201;
        public static int id_7f0a027a = 2131362426;
        public static int id_7f0a0312 = 2131362578;
        public static int id_7f0a0435 = 2131362869;
        public static int id_7f0a04f5 = 2131363061;
        public static int id_7f0a0618 = 2131363352;
        public static int id_7f0a064e = 2131363406;
        public static int id_7f0a06ac = 2131363500;
        public static int id_7f0a00e2 = 2131362018;
        public static int id_7f0a019a = 2131362202;
        public static int id_7f0a026e = 2131362414;
        public static int id_7f0a027b = 2131362427;
        public static int id_7f0a0313 = 2131362579;
        public static int id_7f0a0436 = 2131362870;
        public static int id_7f0a04f6 = 2131363062;
        public static int id_7f0a0619 = 2131363353;
        public static int id_7f0a064f = 2131363407;
        public static int id_7f0a06af = 2131363503;
        public static int id_7f0a00e6 = 2131362022;
        public static int id_7f0a01b6 = 2131362230;
        public static int id_7f0a027c = 2131362428;
        public static int id_7f0a02ff = 2131362559;
        public static int id_7f0a0314 = 2131362580;
        public static int id_7f0a0437 = 2131362871;
        public static int id_7f0a04f7 = 2131363063;
        public static int id_7f0a061a = 2131363354;
        public static int id_7f0a0650 = 2131363408;
        public static int id_7f0a06bb = 2131363515;
        public static int id_7f0a00f3 = 2131362035;
        public static int id_7f0a01b7 = 2131362231;
        public static int id_7f0a027d = 2131362429;
        public static int id_7f0a0317 = 2131362583;
        public static int id_7f0a03b0 = 2131362736;
        public static int id_7f0a0438 = 2131362872;
        public static int id_7f0a04f8 = 2131363064;
        public static int id_7f0a061b = 2131363355;
        public static int id_7f0a0651 = 2131363409;
        public static int id_7f0a06bc = 2131363516;
        public static int id_7f0a00ff = 2131362047;
        public static int id_7f0a01b8 = 2131362232;
        public static int id_7f0a027e = 2131362430;
        public static int id_7f0a031b = 2131362587;
        public static int id_7f0a0440 = 2131362880;
        public static int id_7f0a04cb = 2131363019;
        public static int id_7f0a04f9 = 2131363065;
        public static int id_7f0a061c = 2131363356;
        public static int id_7f0a0652 = 2131363410;
        public static int id_7f0a06bd = 2131363517;
        public static int id_7f0a0102 = 2131362050;
        public static int id_7f0a01b9 = 2131362233;
        public static int id_7f0a027f = 2131362431;
        public static int id_7f0a031c = 2131362588;
        public static int id_7f0a0443 = 2131362883;
        public static int id_7f0a04fe = 2131363070;
        public static int id_7f0a05e2 = 2131363298;
        public static int id_7f0a061d = 2131363357;
        public static int id_7f0a0653 = 2131363411;
        public static int id_7f0a06be = 2131363518;
        public static int id_7f0a0104 = 2131362052;
        public static int id_7f0a01bc = 2131362236;
        public static int id_7f0a0280 = 2131362432;
        public static int id_7f0a031d = 2131362589;
        public static int id_7f0a0446 = 2131362886;
        public static int id_7f0a0500 = 2131363072;
        public static int id_7f0a061e = 2131363358;
        public static int id_7f0a0643 = 2131363395;
        public static int id_7f0a0654 = 2131363412;
        public static int id_7f0a06c1 = 2131363521;
        public static int id_7f0a0105 = 2131362053;
        public static int id_7f0a01d0 = 2131362256;
        public static int id_7f0a0281 = 2131362433;
        public static int id_7f0a031e = 2131362590;
        public static int id_7f0a0447 = 2131362887;
        public static int id_7f0a0501 = 2131363073;
        public static int id_7f0a061f = 2131363359;
        public static int id_7f0a0655 = 2131363413;
        public static int id_7f0a0687 = 2131363463;
        public static int id_7f0a06c2 = 2131363522;
        public static int id_7f0a0106 = 2131362054;
        public static int id_7f0a01d1 = 2131362257;
        public static int id_7f0a0282 = 2131362434;
        public static int id_7f0a0322 = 2131362594;
        public static int id_7f0a0448 = 2131362888;
        public static int id_7f0a050e = 2131363086;
        public static int id_7f0a0620 = 2131363360;
        public static int id_7f0a0656 = 2131363414;
        public static int id_7f0a06e0 = 2131363552;
        /**
         * This value, 0x00b2 = 178 giving 2131361970, continues the run 00b0, 00b1 from the top of
         * the class even though it is declared after 06e0. Position is unrelated to value.
         */
        public static int id_7f0a00b2 = 2131361970;
        public static int id_7f0a0107 = 2131362055;
        public static int id_7f0a01da = 2131362266;
        public static int id_7f0a0283 = 2131362435;
        public static int id_7f0a0323 = 2131362595;
        public static int id_7f0a0449 = 2131362889;
        public static int id_7f0a050f = 2131363087;
        public static int id_7f0a0621 = 2131363361;
        public static int id_7f0a0657 = 2131363415;
        public static int id_7f0a06e1 = 2131363553;
        public static int id_7f0a0108 = 2131362056;
        public static int id_7f0a0185 = 2131362181;
        public static int id_7f0a0187 = 2131362183;
        public static int id_7f0a01dc = 2131362268;
        public static int id_7f0a0299 = 2131362457;
        public static int id_7f0a0324 = 2131362596;
        public static int id_7f0a044a = 2131362890;
        public static int id_7f0a0510 = 2131363088;
        public static int id_7f0a0623 = 2131363363;
        public static int id_7f0a0658 = 2131363416;
        public static int id_7f0a06e2 = 2131363554;
        public static int id_7f0a0110 = 2131362064;
        public static int id_7f0a01e7 = 2131362279;
        public static int id_7f0a026f = 2131362415;
        public static int id_7f0a02a8 = 2131362472;
        public static int id_7f0a0326 = 2131362598;
        public static int id_7f0a044b = 2131362891;
        public static int id_7f0a0511 = 2131363089;
        public static int id_7f0a0625 = 2131363365;
        public static int id_7f0a0659 = 2131363417;
        public static int id_7f0a06e3 = 2131363555;
        public static int id_7f0a0113 = 2131362067;
        public static int id_7f0a022d = 2131362349;
        public static int id_7f0a02ac = 2131362476;
        public static int id_7f0a0301 = 2131362561;
        public static int id_7f0a033d = 2131362621;
        public static int id_7f0a044c = 2131362892;
        public static int id_7f0a0512 = 2131363090;
        public static int id_7f0a0626 = 2131363366;
        public static int id_7f0a065a = 2131363418;
        public static int id_7f0a06e4 = 2131363556;
        public static int id_7f0a0114 = 2131362068;
        public static int id_7f0a022e = 2131362350;
        public static int id_7f0a02ad = 2131362477;
        public static int id_7f0a0348 = 2131362632;
        public static int id_7f0a03b1 = 2131362737;
        public static int id_7f0a044d = 2131362893;
        public static int id_7f0a0515 = 2131363093;
        public static int id_7f0a0627 = 2131363367;
        public static int id_7f0a065b = 2131363419;
        public static int id_7f0a06e5 = 2131363557;
        /**
         * 0x0002 gives 2131361792 + 2 = 2131361794, among the lowest values in the class. It sits
         * in the middle of the declarations.
         */
        public static int id_7f0a0002 = 2131361794;
        public static int id_7f0a0120 = 2131362080;
        public static int id_7f0a022f = 2131362351;
        public static int id_7f0a02c4 = 2131362500;
        public static int id_7f0a0349 = 2131362633;
        public static int id_7f0a04d3 = 2131363027;
        public static int id_7f0a044e = 2131362894;
        public static int id_7f0a0516 = 2131363094;
        public static int id_7f0a0628 = 2131363368;
        public static int id_7f0a065c = 2131363420;
        public static int id_7f0a06e6 = 2131363558;
        /**
         * 0x001e = 30, so the value is 2131361822.
         */
        public static int id_7f0a001e = 2131361822;
        public static int id_7f0a0124 = 2131362084;
        public static int id_7f0a0230 = 2131362352;
        public static int id_7f0a02c5 = 2131362501;
        public static int id_7f0a034a = 2131362634;
        public static int id_7f0a05e3 = 2131363299;
        public static int id_7f0a044f = 2131362895;
        public static int id_7f0a0517 = 2131363095;
        public static int id_7f0a0629 = 2131363369;
        public static int id_7f0a065d = 2131363421;
        public static int id_7f0a06e7 = 2131363559;
        /**
         * 0x0073 = 115, so the value is 2131361907.
         */
        public static int id_7f0a0073 = 2131361907;
        public static int id_7f0a0125 = 2131362085;
        public static int id_7f0a0231 = 2131362353;
        public static int id_7f0a02c6 = 2131362502;
        public static int id_7f0a0367 = 2131362663;
        public static int id_7f0a0644 = 2131363396;
        public static int id_7f0a0450 = 2131362896;
        public static int id_7f0a0518 = 2131363096;
        public static int id_7f0a062a = 2131363370;
        public static int id_7f0a065e = 2131363422;
        public static int id_7f0a06ee = 2131363566;
        public static int id_7f0a0075 = 2131361909;
        public static int id_7f0a0126 = 2131362086;
        public static int id_7f0a0232 = 2131362354;
        public static int id_7f0a02c7 = 2131362503;
        public static int id_7f0a0368 = 2131362664;
        public static int id_7f0a0688 = 2131363464;
        public static int id_7f0a0451 = 2131362897;
        public static int id_7f0a051b = 2131363099;
        public static int id_7f0a062b = 2131363371;
        public static int id_7f0a065f = 2131363423;
        public static int id_7f0a06f6 = 2131363574;
        public static int id_7f0a0076 = 2131361910;
        public static int id_7f0a0127 = 2131362087;
        public static int id_7f0a0233 = 2131362355;
        public static int id_7f0a02c8 = 2131362504;
        public static int id_7f0a036d = 2131362669;
        /**
         * 0x00b3 = 179 gives 2131361971. This is one above the 00b2 entry declared about a hundred
         * lines earlier.
         */
        public static int id_7f0a00b3 = 2131361971;
        public static int id_7f0a0452 = 2131362898;
        public static int id_7f0a051c = 2131363100;
        public static int id_7f0a062c = 2131363372;
        public static int id_7f0a0660 = 2131363424;
        public static int id_7f0a06f9 = 2131363577;
        public static int id_7f0a0078 = 2131361912;
        public static int id_7f0a0128 = 2131362088;
        public static int id_7f0a0234 = 2131362356;
        public static int id_7f0a02c9 = 2131362505;
        public static int id_7f0a036e = 2131362670;
        public static int id_7f0a0188 = 2131362184;
        public static int id_7f0a0453 = 2131362899;
        public static int id_7f0a051d = 2131363101;
        public static int id_7f0a062d = 2131363373;
        public static int id_7f0a0661 = 2131363425;
        public static int id_7f0a06ff = 2131363583;
        public static int id_7f0a0079 = 2131361913;
        public static int id_7f0a0129 = 2131362089;
        public static int id_7f0a0235 = 2131362357;
        public static int id_7f0a02ca = 2131362506;
        public static int id_7f0a036f = 2131362671;
        public static int id_7f0a026d = 2131362413;
        public static int id_7f0a0270 = 2131362416;
        public static int id_7f0a0454 = 2131362900;
        public static int id_7f0a0531 = 2131363121;
        public static int id_7f0a062e = 2131363374;
        public static int id_7f0a0662 = 2131363426;
        /**
         * 0x0700 = 1792 gives 2131363584, which sits near the top of the range seen here.
         */
        public static int id_7f0a0700 = 2131363584;
        public static int id_7f0a007a = 2131361914;
        public static int id_7f0a012a = 2131362090;
        public static int id_7f0a0236 = 2131362358;
        public static int id_7f0a02cb = 2131362507;
        public static int id_7f0a0370 = 2131362672;
        public static int id_7f0a0302 = 2131362562;
        public static int id_7f0a0455 = 2131362901;
        public static int id_7f0a0555 = 2131363157;
        public static int id_7f0a062f = 2131363375;
        public static int id_7f0a0663 = 2131363427;
        public static int id_7f0a0702 = 2131363586;
        public static int id_7f0a007b = 2131361915;
        public static int id_7f0a012b = 2131362091;
        public static int id_7f0a0237 = 2131362359;
        public static int id_7f0a02cc = 2131362508;
        public static int id_7f0a0371 = 2131362673;
        public static int id_7f0a03b4 = 2131362740;
        public static int id_7f0a0456 = 2131362902;
        public static int id_7f0a0556 = 2131363158;
        public static int id_7f0a0630 = 2131363376;
        public static int id_7f0a0664 = 2131363428;
        public static int id_7f0a0703 = 2131363587;
        public static int id_7f0a007d = 2131361917;
        public static int id_7f0a012c = 2131362092;
        public static int id_7f0a0238 = 2131362360;
        public static int id_7f0a02cd = 2131362509;
        public static int id_7f0a0372 = 2131362674;
        public static int id_7f0a04db = 2131363035;
        public static int id_7f0a0475 = 2131362933;
        public static int id_7f0a0560 = 2131363168;
        public static int id_7f0a0631 = 2131363377;
        public static int id_7f0a0665 = 2131363429;
        public static int id_7f0a0704 = 2131363588;
        public static int id_7f0a007e = 2131361918;
        public static int id_7f0a013b = 2131362107;
        public static int id_7f0a0239 = 2131362361;
        public static int id_7f0a02ce = 2131362510;
        public static int id_7f0a0373 = 2131362675;
        public static int id_7f0a05e4 = 2131363300;
        public static int id_7f0a047a = 2131362938;
        /**
         * 0x0561 = 1377, so the value is 2131361792 + 1377 = 2131363169.
         */
        public static int id_7f0a0561 = 2131363169;
        public static int id_7f0a0632 = 2131363378;
        public static int id_7f0a0666 = 2131363430;
        public static int id_7f0a007f = 2131361919;
        public static int id_7f0a013c = 2131362108;
        public static int id_7f0a023a = 2131362362;
        public static int id_7f0a02cf = 2131362511;
        public static int id_7f0a0374 = 2131362676;
        public static int id_7f0a047b = 2131362939;
        public static int id_7f0a0645 = 2131363397;
        public static int id_7f0a0564 = 2131363172;
        public static int id_7f0a0633 = 2131363379;
        public static int id_7f0a0667 = 2131363431;
        public static int id_7f0a0080 = 2131361920;
        public static int id_7f0a0160 = 2131362144;
        public static int id_7f0a023b = 2131362363;
        public static int id_7f0a02d0 = 2131362512;
        public static int id_7f0a0375 = 2131362677;
        public static int id_7f0a047f = 2131362943;
        public static int id_7f0a0565 = 2131363173;
        public static int id_7f0a0689 = 2131363465;
        public static int id_7f0a0634 = 2131363380;
        public static int id_7f0a0668 = 2131363432;
        public static int id_7f0a0081 = 2131361921;
        public static int id_7f0a0168 = 2131362152;
        public static int id_7f0a023c = 2131362364;
        public static int id_7f0a02d1 = 2131362513;
        public static int id_7f0a0376 = 2131362678;
        public static int id_7f0a0480 = 2131362944;
        public static int id_7f0a0583 = 2131363203;
        public static int id_7f0a0635 = 2131363381;
        /**
         * 0x00b4 = 180 gives 2131361972, the next step of the 00b0 to 00b7 run, which is scattered
         * through the class.
         */
        public static int id_7f0a00b4 = 2131361972;
        public static int id_7f0a0669 = 2131363433;
        public static int id_7f0a0082 = 2131361922;
        public static int id_7f0a0169 = 2131362153;
        public static int id_7f0a023d = 2131362365;
        public static int id_7f0a02d2 = 2131362514;
        public static int id_7f0a0377 = 2131362679;
        public static int id_7f0a0481 = 2131362945;
        public static int id_7f0a0584 = 2131363204;
        public static int id_7f0a0636 = 2131363382;
        public static int id_7f0a066a = 2131363434;
        public static int id_7f0a0189 = 2131362185;
        public static int id_7f0a0083 = 2131361923;
        public static int id_7f0a016a = 2131362154;
        public static int id_7f0a023e = 2131362366;
        public static int id_7f0a02f2 = 2131362546;
        public static int id_7f0a0379 = 2131362681;
        public static int id_7f0a0488 = 2131362952;
        public static int id_7f0a0593 = 2131363219;
        public static int id_7f0a0637 = 2131363383;
        public static int id_7f0a066b = 2131363435;
        public static int id_7f0a0084 = 2131361924;
        public static int id_7f0a0271 = 2131362417;
        public static int id_7f0a016b = 2131362155;
        public static int id_7f0a023f = 2131362367;
        public static int id_7f0a02f3 = 2131362547;
        public static int id_7f0a0380 = 2131362688;
        public static int id_7f0a0496 = 2131362966;
        public static int id_7f0a05a3 = 2131363235;
        public static int id_7f0a0638 = 2131363384;
        public static int id_7f0a066c = 2131363436;
        public static int id_7f0a0085 = 2131361925;
        public static int id_7f0a016d = 2131362157;
        public static int id_7f0a02fe = 2131362558;
        public static int id_7f0a0305 = 2131362565;
        public static int id_7f0a0240 = 2131362368;
        public static int id_7f0a02f4 = 2131362548;
        public static int id_7f0a0382 = 2131362690;
        public static int id_7f0a04c0 = 2131363008;
        public static int id_7f0a05a4 = 2131363236;
        public static int id_7f0a0639 = 2131363385;
        public static int id_7f0a066d = 2131363437;
        public static int id_7f0a0086 = 2131361926;
        public static int id_7f0a0172 = 2131362162;
        public static int id_7f0a0241 = 2131362369;
        public static int id_7f0a03b5 = 2131362741;
        public static int id_7f0a02f5 = 2131362549;
        public static int id_7f0a038a = 2131362698;
        public static int id_7f0a04c1 = 2131363009;
        public static int id_7f0a05a5 = 2131363237;
        public static int id_7f0a063a = 2131363386;
        public static int id_7f0a066e = 2131363438;
        public static int id_7f0a0087 = 2131361927;
        public static int id_7f0a017a = 2131362170;
        public static int id_7f0a024c = 2131362380;
        public static int id_7f0a02f6 = 2131362550;
        public static int id_7f0a04e0 = 2131363040;
        public static int id_7f0a038b = 2131362699;
        public static int id_7f0a04c3 = 2131363011;
        public static int id_7f0a05a6 = 2131363238;
        public static int id_7f0a063b = 2131363387;
        public static int id_7f0a066f = 2131363439;
        public static int id_7f0a008c = 2131361932;
        public static int id_7f0a017b = 2131362171;
        public static int id_7f0a024f = 2131362383;
        public static int id_7f0a02f7 = 2131362551;
        public static int id_7f0a038c = 2131362700;
        public static int id_7f0a05e5 = 2131363301;
        public static int id_7f0a04c4 = 2131363012;
        public static int id_7f0a05a8 = 2131363240;
        public static int id_7f0a063c = 2131363388;
        public static int id_7f0a0670 = 2131363440;
        public static int id_7f0a008d = 2131361933;
        public static int id_7f0a017f = 2131362175;
        public static int id_7f0a025e = 2131362398;
        public static int id_7f0a02f9 = 2131362553;
        public static int id_7f0a038d = 2131362701;
        public static int id_7f0a04c5 = 2131363013;
        public static int id_7f0a0646 = 2131363398;
        public static int id_7f0a05d4 = 2131363284;
        public static int id_7f0a063d = 2131363389;
        public static int id_7f0a0671 = 2131363441;
        public static int id_7f0a0095 = 2131361941;
        public static int id_7f0a0180 = 2131362176;
        public static int id_7f0a0269 = 2131362409;
        public static int id_7f0a02fa = 2131362554;
        public static int id_7f0a038e = 2131362702;
        public static int id_7f0a04c6 = 2131363014;
        public static int id_7f0a05d5 = 2131363285;
        public static int id_7f0a068c = 2131363468;
        public static int id_7f0a063e = 2131363390;
        public static int id_7f0a0672 = 2131363442;
        public static int id_7f0a0096 = 2131361942;
        public static int id_7f0a0181 = 2131362177;
        public static int id_7f0a026a = 2131362410;
        public static int id_7f0a02fb = 2131362555;
        public static int id_7f0a038f = 2131362703;
        public static int id_7f0a04c7 = 2131363015;
        public static int id_7f0a05de = 2131363294;
        public static int id_7f0a063f = 2131363391;
        /**
         * 0x00b5 = 181 gives 2131361973. It is declared between 063f and 0678 rather than next to
         * 00b4.
         */
        public static int id_7f0a00b5 = 2131361973;
        public static int id_7f0a0678 = 2131363448;
        public static int id_7f0a00a3 = 2131361955;
        public static int id_7f0a0182 = 2131362178;
        public static int id_7f0a026b = 2131362411;
        public static int id_7f0a02fc = 2131362556;
        public static int id_7f0a0392 = 2131362706;
        public static int id_7f0a04c8 = 2131363016;
        public static int id_7f0a05df = 2131363295;
        public static int id_7f0a0640 = 2131363392;
        public static int id_7f0a067e = 2131363454;
        public static int id_7f0a018a = 2131362186;
        public static int id_7f0a00af = 2131361967;
        public static int id_7f0a0183 = 2131362179;
        public static int id_7f0a026c = 2131362412;
        public static int id_7f0a02fd = 2131362557;
        public static int id_7f0a0393 = 2131362707;
        public static int id_7f0a04c9 = 2131363017;
        public static int id_7f0a05e0 = 2131363296;
        public static int id_7f0a0641 = 2131363393;
        public static int id_7f0a067f = 2131363455;
        public static int id_7f0a0272 = 2131362418;
        public static int id_7f0a030b = 2131362571;
        public static int id_7f0a03af = 2131362735;
        public static int id_7f0a03b6 = 2131362742;
        public static int id_7f0a04e1 = 2131363041;
        public static int id_7f0a05e7 = 2131363303;
        public static int id_7f0a0647 = 2131363399;
        public static int id_7f0a068d = 2131363469;
        /**
         * 0x00b6 = 182 gives 2131361974. From here the 00b6, 00b7, 00b9 and 00bb entries open
         * successive groups of ten declarations.
         */
        public static int id_7f0a00b6 = 2131361974;
        public static int id_7f0a018b = 2131362187;
        public static int id_7f0a0273 = 2131362419;
        public static int id_7f0a030c = 2131362572;
        public static int id_7f0a03fd = 2131362813;
        public static int id_7f0a04ca = 2131363018;
        public static int id_7f0a04e2 = 2131363042;
        public static int id_7f0a0612 = 2131363346;
        public static int id_7f0a0648 = 2131363400;
        public static int id_7f0a0691 = 2131363473;
        public static int id_7f0a00b7 = 2131361975;
        public static int id_7f0a018c = 2131362188;
        public static int id_7f0a0275 = 2131362421;
        public static int id_7f0a030d = 2131362573;
        public static int id_7f0a03fe = 2131362814;
        public static int id_7f0a04e3 = 2131363043;
        public static int id_7f0a05e1 = 2131363297;
        public static int id_7f0a0613 = 2131363347;
        public static int id_7f0a0649 = 2131363401;
        public static int id_7f0a0692 = 2131363474;
        public static int id_7f0a00b9 = 2131361977;
        public static int id_7f0a018d = 2131362189;
        public static int id_7f0a0276 = 2131362422;
        public static int id_7f0a030e = 2131362574;
        public static int id_7f0a0405 = 2131362821;
        public static int id_7f0a04e8 = 2131363048;
        public static int id_7f0a0614 = 2131363348;
        public static int id_7f0a0642 = 2131363394;
        public static int id_7f0a064a = 2131363402;
        public static int id_7f0a0695 = 2131363477;
        public static int id_7f0a00bb = 2131361979;
        public static int id_7f0a018e = 2131362190;
        public static int id_7f0a0277 = 2131362423;
        public static int id_7f0a030f = 2131362575;
        public static int id_7f0a0414 = 2131362836;
        public static int id_7f0a04e9 = 2131363049;
        public static int id_7f0a0615 = 2131363349;
        public static int id_7f0a064b = 2131363403;
        public static int id_7f0a0682 = 2131363458;
        public static int id_7f0a0696 = 2131363478;
        public static int id_7f0a00c0 = 2131361984;
        public static int id_7f0a018f = 2131362191;
        public static int id_7f0a0278 = 2131362424;
        public static int id_7f0a0310 = 2131362576;
        public static int id_7f0a0419 = 2131362841;
        public static int id_7f0a04f3 = 2131363059;
        public static int id_7f0a0616 = 2131363350;
        public static int id_7f0a064c = 2131363404;
        /**
         * 0x0697 = 1687, so the value is 2131361792 + 1687 = 2131363479.
         */
        public static int id_7f0a0697 = 2131363479;
    }
