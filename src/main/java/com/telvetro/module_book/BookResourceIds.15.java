package com.telvetro.module_book;
import androidx.annotation.ColorRes;

/**
 * Every field in this class is a compile-time constant, so the Java compiler copies each value
 * into any class that reads it. Code built against an older copy of this file keeps the old
 * numbers until it is recompiled.
 */
public final class BookResourceIds {

    // Color resource ids of the book module.
    public static final class Color2 {

        /**
         * Each field name ends with the same digits as its value. Lookups use only the value, so a
         * changed value with an unchanged name still compiles but points to a different colour.
         * Keep the name and the number in step.
         */
        @ColorRes
        public static final int colorRes2131100594 = 2131100594;

        @ColorRes
        public static final int colorRes2131099695 = 2131099695;

        @ColorRes
        public static final int colorRes2131099747 = 2131099747;

        @ColorRes
        public static final int colorRes2131099800 = 2131099800;

        @ColorRes
        public static final int colorRes2131099853 = 2131099853;

        @ColorRes
        public static final int colorRes2131099906 = 2131099906;

        @ColorRes
        public static final int colorRes2131099959 = 2131099959;

        @ColorRes
        public static final int colorRes2131100012 = 2131100012;

        @ColorRes
        public static final int colorRes2131100065 = 2131100065;

        @ColorRes
        public static final int colorRes2131100118 = 2131100118;

        @ColorRes
        public static final int colorRes2131100171 = 2131100171;

        @ColorRes
        public static final int colorRes2131100224 = 2131100224;

        @ColorRes
        public static final int colorRes2131100277 = 2131100277;

        @ColorRes
        public static final int colorRes2131100330 = 2131100330;

        @ColorRes
        public static final int colorRes2131100383 = 2131100383;

        @ColorRes
        public static final int colorRes2131100436 = 2131100436;

        @ColorRes
        public static final int colorRes2131100489 = 2131100489;

        @ColorRes
        public static final int colorRes2131100542 = 2131100542;

        @ColorRes
        public static final int colorRes2131100595 = 2131100595;

        @ColorRes
        public static final int colorRes2131099696 = 2131099696;

        @ColorRes
        public static final int colorRes2131099748 = 2131099748;

        @ColorRes
        public static final int colorRes2131099801 = 2131099801;

        @ColorRes
        public static final int colorRes2131099854 = 2131099854;

        @ColorRes
        public static final int colorRes2131099907 = 2131099907;

        @ColorRes
        public static final int colorRes2131099960 = 2131099960;

        @ColorRes
        public static final int colorRes2131100013 = 2131100013;

        @ColorRes
        public static final int colorRes2131100066 = 2131100066;

        @ColorRes
        public static final int colorRes2131100119 = 2131100119;

        @ColorRes
        public static final int colorRes2131100172 = 2131100172;

        @ColorRes
        public static final int colorRes2131100225 = 2131100225;

        @ColorRes
        public static final int colorRes2131100278 = 2131100278;

        @ColorRes
        public static final int colorRes2131100331 = 2131100331;

        @ColorRes
        public static final int colorRes2131100384 = 2131100384;

        @ColorRes
        public static final int colorRes2131100437 = 2131100437;

        @ColorRes
        public static final int colorRes2131100490 = 2131100490;

        @ColorRes
        public static final int colorRes2131100543 = 2131100543;

        @ColorRes
        public static final int colorRes2131100596 = 2131100596;

        @ColorRes
        public static final int colorRes2131099697 = 2131099697;

        @ColorRes
        public static final int colorRes2131099749 = 2131099749;

        @ColorRes
        public static final int colorRes2131099802 = 2131099802;

        @ColorRes
        public static final int colorRes2131099855 = 2131099855;

        @ColorRes
        public static final int colorRes2131099908 = 2131099908;

        @ColorRes
        public static final int colorRes2131099961 = 2131099961;

        @ColorRes
        public static final int colorRes2131100014 = 2131100014;

        @ColorRes
        public static final int colorRes2131100067 = 2131100067;

        @ColorRes
        public static final int colorRes2131100120 = 2131100120;

        @ColorRes
        public static final int colorRes2131100173 = 2131100173;

        @ColorRes
        public static final int colorRes2131100226 = 2131100226;

        @ColorRes
        public static final int colorRes2131100279 = 2131100279;

        @ColorRes
        public static final int colorRes2131100332 = 2131100332;

        @ColorRes
        public static final int colorRes2131100385 = 2131100385;

        @ColorRes
        public static final int colorRes2131100438 = 2131100438;

        @ColorRes
        public static final int colorRes2131100491 = 2131100491;

        @ColorRes
        public static final int colorRes2131100544 = 2131100544;

        @ColorRes
        public static final int colorRes2131100597 = 2131100597;

        @ColorRes
        public static final int colorRes2131099698 = 2131099698;

        @ColorRes
        public static final int colorRes2131099750 = 2131099750;

        @ColorRes
        public static final int colorRes2131099803 = 2131099803;

        @ColorRes
        public static final int colorRes2131099856 = 2131099856;

        @ColorRes
        public static final int colorRes2131099909 = 2131099909;

        @ColorRes
        public static final int colorRes2131099962 = 2131099962;

        @ColorRes
        public static final int colorRes2131100015 = 2131100015;

        @ColorRes
        public static final int colorRes2131100068 = 2131100068;

        @ColorRes
        public static final int colorRes2131100121 = 2131100121;

        @ColorRes
        public static final int colorRes2131100174 = 2131100174;

        @ColorRes
        public static final int colorRes2131100227 = 2131100227;

        @ColorRes
        public static final int colorRes2131100280 = 2131100280;

        @ColorRes
        public static final int colorRes2131100333 = 2131100333;

        @ColorRes
        public static final int colorRes2131100386 = 2131100386;

        @ColorRes
        public static final int colorRes2131100439 = 2131100439;

        @ColorRes
        public static final int colorRes2131100492 = 2131100492;

        @ColorRes
        public static final int colorRes2131100545 = 2131100545;

        @ColorRes
        public static final int colorRes2131100598 = 2131100598;

        @ColorRes
        public static final int colorRes2131099699 = 2131099699;

        @ColorRes
        public static final int colorRes2131099751 = 2131099751;

        @ColorRes
        public static final int colorRes2131099804 = 2131099804;

        @ColorRes
        public static final int colorRes2131099857 = 2131099857;

        @ColorRes
        public static final int colorRes2131099910 = 2131099910;

        @ColorRes
        public static final int colorRes2131099963 = 2131099963;

        @ColorRes
        public static final int colorRes2131100016 = 2131100016;

        @ColorRes
        public static final int colorRes2131100069 = 2131100069;

        @ColorRes
        public static final int colorRes2131100122 = 2131100122;

        @ColorRes
        public static final int colorRes2131100175 = 2131100175;

        @ColorRes
        public static final int colorRes2131100228 = 2131100228;

        @ColorRes
        public static final int colorRes2131100281 = 2131100281;

        @ColorRes
        public static final int colorRes2131100334 = 2131100334;

        @ColorRes
        public static final int colorRes2131100387 = 2131100387;

        @ColorRes
        public static final int colorRes2131100440 = 2131100440;

        @ColorRes
        public static final int colorRes2131100493 = 2131100493;

        @ColorRes
        public static final int colorRes2131100546 = 2131100546;

        @ColorRes
        public static final int colorRes2131100599 = 2131100599;

        @ColorRes
        public static final int colorRes2131099700 = 2131099700;

        @ColorRes
        public static final int colorRes2131099752 = 2131099752;

        @ColorRes
        public static final int colorRes2131099805 = 2131099805;

        @ColorRes
        public static final int colorRes2131099858 = 2131099858;

        @ColorRes
        public static final int colorRes2131099911 = 2131099911;

        @ColorRes
        public static final int colorRes2131099964 = 2131099964;

        @ColorRes
        public static final int colorRes2131100017 = 2131100017;

        @ColorRes
        public static final int colorRes2131100070 = 2131100070;

        @ColorRes
        public static final int colorRes2131100123 = 2131100123;

        @ColorRes
        public static final int colorRes2131100176 = 2131100176;

        @ColorRes
        public static final int colorRes2131100229 = 2131100229;

        @ColorRes
        public static final int colorRes2131100282 = 2131100282;

        @ColorRes
        public static final int colorRes2131100335 = 2131100335;

        @ColorRes
        public static final int colorRes2131100388 = 2131100388;

        @ColorRes
        public static final int colorRes2131100441 = 2131100441;

        @ColorRes
        public static final int colorRes2131100494 = 2131100494;

        @ColorRes
        public static final int colorRes2131100547 = 2131100547;

        @ColorRes
        public static final int colorRes2131100600 = 2131100600;

        @ColorRes
        public static final int colorRes2131099753 = 2131099753;

        @ColorRes
        public static final int colorRes2131099806 = 2131099806;

        @ColorRes
        public static final int colorRes2131099859 = 2131099859;

        @ColorRes
        public static final int colorRes2131099912 = 2131099912;

        @ColorRes
        public static final int colorRes2131099965 = 2131099965;

        @ColorRes
        public static final int colorRes2131100018 = 2131100018;

        @ColorRes
        public static final int colorRes2131100071 = 2131100071;

        @ColorRes
        public static final int colorRes2131100124 = 2131100124;

        @ColorRes
        public static final int colorRes2131100177 = 2131100177;

        @ColorRes
        public static final int colorRes2131100230 = 2131100230;

        @ColorRes
        public static final int colorRes2131100283 = 2131100283;

        @ColorRes
        public static final int colorRes2131100336 = 2131100336;

        @ColorRes
        public static final int colorRes2131100389 = 2131100389;

        @ColorRes
        public static final int colorRes2131100442 = 2131100442;

        @ColorRes
        public static final int colorRes2131100495 = 2131100495;

        @ColorRes
        public static final int colorRes2131100548 = 2131100548;

        @ColorRes
        public static final int colorRes2131100601 = 2131100601;

        /**
         * This is the smallest value in the class. The entries are not sorted, so no code should
         * treat the first or last field as a lower or upper bound.
         */
        @ColorRes
        public static final int colorRes2131099649 = 2131099649;

        @ColorRes
        public static final int colorRes2131099701 = 2131099701;

        @ColorRes
        public static final int colorRes2131099754 = 2131099754;

        @ColorRes
        public static final int colorRes2131099807 = 2131099807;

        @ColorRes
        public static final int colorRes2131099860 = 2131099860;

        @ColorRes
        public static final int colorRes2131099913 = 2131099913;

        @ColorRes
        public static final int colorRes2131099966 = 2131099966;

        @ColorRes
        public static final int colorRes2131100019 = 2131100019;

        @ColorRes
        public static final int colorRes2131100072 = 2131100072;

        @ColorRes
        public static final int colorRes2131100125 = 2131100125;

        @ColorRes
        public static final int colorRes2131100178 = 2131100178;

        @ColorRes
        public static final int colorRes2131100231 = 2131100231;

        @ColorRes
        public static final int colorRes2131100284 = 2131100284;

        @ColorRes
        public static final int colorRes2131100337 = 2131100337;

        @ColorRes
        public static final int colorRes2131100390 = 2131100390;

        @ColorRes
        public static final int colorRes2131100443 = 2131100443;

        @ColorRes
        public static final int colorRes2131100496 = 2131100496;

        @ColorRes
        public static final int colorRes2131100549 = 2131100549;

        @ColorRes
        public static final int colorRes2131100602 = 2131100602;

        @ColorRes
        public static final int colorRes2131099650 = 2131099650;

        @ColorRes
        public static final int colorRes2131099702 = 2131099702;

        @ColorRes
        public static final int colorRes2131099755 = 2131099755;

        @ColorRes
        public static final int colorRes2131099808 = 2131099808;

        @ColorRes
        public static final int colorRes2131099861 = 2131099861;

        @ColorRes
        public static final int colorRes2131099914 = 2131099914;

        @ColorRes
        public static final int colorRes2131099967 = 2131099967;

        @ColorRes
        public static final int colorRes2131100020 = 2131100020;

        @ColorRes
        public static final int colorRes2131100073 = 2131100073;

        @ColorRes
        public static final int colorRes2131100126 = 2131100126;

        @ColorRes
        public static final int colorRes2131100179 = 2131100179;

        @ColorRes
        public static final int colorRes2131100232 = 2131100232;

        @ColorRes
        public static final int colorRes2131100285 = 2131100285;

        @ColorRes
        public static final int colorRes2131100338 = 2131100338;

        @ColorRes
        public static final int colorRes2131100391 = 2131100391;

        @ColorRes
        public static final int colorRes2131100444 = 2131100444;

        @ColorRes
        public static final int colorRes2131100497 = 2131100497;

        @ColorRes
        public static final int colorRes2131100550 = 2131100550;

        @ColorRes
        public static final int colorRes2131100603 = 2131100603;

        @ColorRes
        public static final int colorRes2131099651 = 2131099651;

        @ColorRes
        public static final int colorRes2131099703 = 2131099703;

        @ColorRes
        public static final int colorRes2131099756 = 2131099756;

        @ColorRes
        public static final int colorRes2131099809 = 2131099809;

        @ColorRes
        public static final int colorRes2131099862 = 2131099862;

        @ColorRes
        public static final int colorRes2131099915 = 2131099915;

        @ColorRes
        public static final int colorRes2131099968 = 2131099968;

        @ColorRes
        public static final int colorRes2131100021 = 2131100021;

        @ColorRes
        public static final int colorRes2131100074 = 2131100074;

        @ColorRes
        public static final int colorRes2131100127 = 2131100127;

        @ColorRes
        public static final int colorRes2131100180 = 2131100180;

        @ColorRes
        public static final int colorRes2131100233 = 2131100233;

        @ColorRes
        public static final int colorRes2131100286 = 2131100286;

        @ColorRes
        public static final int colorRes2131100339 = 2131100339;

        @ColorRes
        public static final int colorRes2131100392 = 2131100392;

        @ColorRes
        public static final int colorRes2131100445 = 2131100445;

        @ColorRes
        public static final int colorRes2131100498 = 2131100498;

        @ColorRes
        public static final int colorRes2131100551 = 2131100551;

        @ColorRes
        public static final int colorRes2131100604 = 2131100604;

        @ColorRes
        public static final int colorRes2131099652 = 2131099652;

        @ColorRes
        public static final int colorRes2131099704 = 2131099704;

        @ColorRes
        public static final int colorRes2131099757 = 2131099757;

        @ColorRes
        public static final int colorRes2131099810 = 2131099810;

        @ColorRes
        public static final int colorRes2131099863 = 2131099863;

        @ColorRes
        public static final int colorRes2131099916 = 2131099916;

        @ColorRes
        public static final int colorRes2131099969 = 2131099969;

        @ColorRes
        public static final int colorRes2131100022 = 2131100022;

        @ColorRes
        public static final int colorRes2131100075 = 2131100075;

        @ColorRes
        public static final int colorRes2131100128 = 2131100128;

        @ColorRes
        public static final int colorRes2131100181 = 2131100181;

        @ColorRes
        public static final int colorRes2131100234 = 2131100234;

        @ColorRes
        public static final int colorRes2131100287 = 2131100287;

        @ColorRes
        public static final int colorRes2131100340 = 2131100340;

        @ColorRes
        public static final int colorRes2131100393 = 2131100393;

        @ColorRes
        public static final int colorRes2131100446 = 2131100446;

        @ColorRes
        public static final int colorRes2131100499 = 2131100499;

        @ColorRes
        public static final int colorRes2131100552 = 2131100552;

        @ColorRes
        public static final int colorRes2131100605 = 2131100605;

        @ColorRes
        public static final int colorRes2131099653 = 2131099653;

        @ColorRes
        public static final int colorRes2131099705 = 2131099705;

        @ColorRes
        public static final int colorRes2131099758 = 2131099758;

        @ColorRes
        public static final int colorRes2131099811 = 2131099811;

        @ColorRes
        public static final int colorRes2131099864 = 2131099864;

        @ColorRes
        public static final int colorRes2131099917 = 2131099917;

        @ColorRes
        public static final int colorRes2131099970 = 2131099970;

        @ColorRes
        public static final int colorRes2131100023 = 2131100023;

        @ColorRes
        public static final int colorRes2131100076 = 2131100076;

        @ColorRes
        public static final int colorRes2131100129 = 2131100129;

        @ColorRes
        public static final int colorRes2131100182 = 2131100182;

        @ColorRes
        public static final int colorRes2131100235 = 2131100235;

        @ColorRes
        public static final int colorRes2131100288 = 2131100288;

        @ColorRes
        public static final int colorRes2131100341 = 2131100341;

        @ColorRes
        public static final int colorRes2131100394 = 2131100394;

        @ColorRes
        public static final int colorRes2131100447 = 2131100447;

        @ColorRes
        public static final int colorRes2131100500 = 2131100500;

        @ColorRes
        public static final int colorRes2131100553 = 2131100553;

        @ColorRes
        public static final int colorRes2131099654 = 2131099654;

        @ColorRes
        public static final int colorRes2131099706 = 2131099706;

        @ColorRes
        public static final int colorRes2131099759 = 2131099759;

        @ColorRes
        public static final int colorRes2131099812 = 2131099812;

        @ColorRes
        public static final int colorRes2131099865 = 2131099865;

        @ColorRes
        public static final int colorRes2131099918 = 2131099918;

        @ColorRes
        public static final int colorRes2131099971 = 2131099971;

        @ColorRes
        public static final int colorRes2131100024 = 2131100024;

        @ColorRes
        public static final int colorRes2131100077 = 2131100077;

        @ColorRes
        public static final int colorRes2131100130 = 2131100130;

        @ColorRes
        public static final int colorRes2131100183 = 2131100183;

        @ColorRes
        public static final int colorRes2131100236 = 2131100236;

        @ColorRes
        public static final int colorRes2131100289 = 2131100289;

        @ColorRes
        public static final int colorRes2131100342 = 2131100342;

        @ColorRes
        public static final int colorRes2131100395 = 2131100395;

        @ColorRes
        public static final int colorRes2131100448 = 2131100448;

        @ColorRes
        public static final int colorRes2131100501 = 2131100501;

        @ColorRes
        public static final int colorRes2131100554 = 2131100554;

        @ColorRes
        public static final int colorRes2131099655 = 2131099655;

        @ColorRes
        public static final int colorRes2131099707 = 2131099707;

        @ColorRes
        public static final int colorRes2131099760 = 2131099760;

        @ColorRes
        public static final int colorRes2131099813 = 2131099813;

        @ColorRes
        public static final int colorRes2131099866 = 2131099866;

        @ColorRes
        public static final int colorRes2131099919 = 2131099919;

        @ColorRes
        public static final int colorRes2131099972 = 2131099972;

        @ColorRes
        public static final int colorRes2131100025 = 2131100025;

        @ColorRes
        public static final int colorRes2131100078 = 2131100078;

        @ColorRes
        public static final int colorRes2131100131 = 2131100131;

        @ColorRes
        public static final int colorRes2131100184 = 2131100184;

        @ColorRes
        public static final int colorRes2131100237 = 2131100237;

        @ColorRes
        public static final int colorRes2131100290 = 2131100290;

        @ColorRes
        public static final int colorRes2131100343 = 2131100343;

        @ColorRes
        public static final int colorRes2131100396 = 2131100396;

        @ColorRes
        public static final int colorRes2131100449 = 2131100449;

        @ColorRes
        public static final int colorRes2131100502 = 2131100502;

        @ColorRes
        public static final int colorRes2131100555 = 2131100555;

        @ColorRes
        public static final int colorRes2131099656 = 2131099656;

        @ColorRes
        public static final int colorRes2131099708 = 2131099708;

        @ColorRes
        public static final int colorRes2131099761 = 2131099761;

        @ColorRes
        public static final int colorRes2131099814 = 2131099814;

        @ColorRes
        public static final int colorRes2131099867 = 2131099867;

        @ColorRes
        public static final int colorRes2131099920 = 2131099920;

        @ColorRes
        public static final int colorRes2131099973 = 2131099973;

        @ColorRes
        public static final int colorRes2131100026 = 2131100026;

        @ColorRes
        public static final int colorRes2131100079 = 2131100079;

        @ColorRes
        public static final int colorRes2131100132 = 2131100132;

        @ColorRes
        public static final int colorRes2131100185 = 2131100185;

        @ColorRes
        public static final int colorRes2131100238 = 2131100238;

        @ColorRes
        public static final int colorRes2131100291 = 2131100291;

        @ColorRes
        public static final int colorRes2131100344 = 2131100344;

        @ColorRes
        public static final int colorRes2131100397 = 2131100397;

        @ColorRes
        public static final int colorRes2131100450 = 2131100450;

        @ColorRes
        public static final int colorRes2131100503 = 2131100503;

        @ColorRes
        public static final int colorRes2131100556 = 2131100556;

        @ColorRes
        public static final int colorRes2131099657 = 2131099657;

        @ColorRes
        public static final int colorRes2131099709 = 2131099709;

        @ColorRes
        public static final int colorRes2131099762 = 2131099762;

        @ColorRes
        public static final int colorRes2131099815 = 2131099815;

        @ColorRes
        public static final int colorRes2131099868 = 2131099868;

        @ColorRes
        public static final int colorRes2131099921 = 2131099921;

        @ColorRes
        public static final int colorRes2131099974 = 2131099974;

        @ColorRes
        public static final int colorRes2131100027 = 2131100027;

        @ColorRes
        public static final int colorRes2131100080 = 2131100080;

        @ColorRes
        public static final int colorRes2131100133 = 2131100133;

        @ColorRes
        public static final int colorRes2131100186 = 2131100186;

        @ColorRes
        public static final int colorRes2131100239 = 2131100239;

        @ColorRes
        public static final int colorRes2131100292 = 2131100292;

        @ColorRes
        public static final int colorRes2131100345 = 2131100345;

        @ColorRes
        public static final int colorRes2131100398 = 2131100398;

        @ColorRes
        public static final int colorRes2131100451 = 2131100451;

        @ColorRes
        public static final int colorRes2131100504 = 2131100504;

        @ColorRes
        public static final int colorRes2131100557 = 2131100557;

        @ColorRes
        public static final int colorRes2131099658 = 2131099658;

        @ColorRes
        public static final int colorRes2131099710 = 2131099710;

        @ColorRes
        public static final int colorRes2131099763 = 2131099763;

        @ColorRes
        public static final int colorRes2131099816 = 2131099816;

        @ColorRes
        public static final int colorRes2131099869 = 2131099869;

        @ColorRes
        public static final int colorRes2131099922 = 2131099922;

        @ColorRes
        public static final int colorRes2131099975 = 2131099975;

        @ColorRes
        public static final int colorRes2131100028 = 2131100028;

        @ColorRes
        public static final int colorRes2131100081 = 2131100081;

        @ColorRes
        public static final int colorRes2131100134 = 2131100134;

        @ColorRes
        public static final int colorRes2131100187 = 2131100187;

        @ColorRes
        public static final int colorRes2131100240 = 2131100240;

        @ColorRes
        public static final int colorRes2131100293 = 2131100293;

        @ColorRes
        public static final int colorRes2131100346 = 2131100346;

        @ColorRes
        public static final int colorRes2131100399 = 2131100399;

        @ColorRes
        public static final int colorRes2131100452 = 2131100452;

        @ColorRes
        public static final int colorRes2131100505 = 2131100505;

        @ColorRes
        public static final int colorRes2131100558 = 2131100558;

        @ColorRes
        public static final int colorRes2131099659 = 2131099659;

        @ColorRes
        public static final int colorRes2131099711 = 2131099711;

        @ColorRes
        public static final int colorRes2131099764 = 2131099764;

        @ColorRes
        public static final int colorRes2131099817 = 2131099817;

        @ColorRes
        public static final int colorRes2131099870 = 2131099870;

        @ColorRes
        public static final int colorRes2131099923 = 2131099923;

        @ColorRes
        public static final int colorRes2131099976 = 2131099976;

        @ColorRes
        public static final int colorRes2131100029 = 2131100029;

        @ColorRes
        public static final int colorRes2131100082 = 2131100082;

        @ColorRes
        public static final int colorRes2131100135 = 2131100135;

        @ColorRes
        public static final int colorRes2131100188 = 2131100188;

        @ColorRes
        public static final int colorRes2131100241 = 2131100241;

        @ColorRes
        public static final int colorRes2131100294 = 2131100294;

        @ColorRes
        public static final int colorRes2131100347 = 2131100347;

        @ColorRes
        public static final int colorRes2131100400 = 2131100400;

        @ColorRes
        public static final int colorRes2131100453 = 2131100453;

        @ColorRes
        public static final int colorRes2131100506 = 2131100506;

        @ColorRes
        public static final int colorRes2131100559 = 2131100559;

        @ColorRes
        public static final int colorRes2131099660 = 2131099660;

        @ColorRes
        public static final int colorRes2131099712 = 2131099712;

        @ColorRes
        public static final int colorRes2131099765 = 2131099765;

        @ColorRes
        public static final int colorRes2131099818 = 2131099818;

        @ColorRes
        public static final int colorRes2131099871 = 2131099871;

        @ColorRes
        public static final int colorRes2131099924 = 2131099924;

        @ColorRes
        public static final int colorRes2131099977 = 2131099977;

        @ColorRes
        public static final int colorRes2131100030 = 2131100030;

        @ColorRes
        public static final int colorRes2131100083 = 2131100083;

        @ColorRes
        public static final int colorRes2131100136 = 2131100136;

        @ColorRes
        public static final int colorRes2131100189 = 2131100189;

        @ColorRes
        public static final int colorRes2131100242 = 2131100242;

        @ColorRes
        public static final int colorRes2131100295 = 2131100295;

        @ColorRes
        public static final int colorRes2131100348 = 2131100348;

        @ColorRes
        public static final int colorRes2131100401 = 2131100401;

        @ColorRes
        public static final int colorRes2131100454 = 2131100454;

        @ColorRes
        public static final int colorRes2131100507 = 2131100507;

        @ColorRes
        public static final int colorRes2131100560 = 2131100560;

        @ColorRes
        public static final int colorRes2131099661 = 2131099661;

        @ColorRes
        public static final int colorRes2131099713 = 2131099713;

        @ColorRes
        public static final int colorRes2131099766 = 2131099766;

        @ColorRes
        public static final int colorRes2131099819 = 2131099819;

        @ColorRes
        public static final int colorRes2131099872 = 2131099872;

        @ColorRes
        public static final int colorRes2131099925 = 2131099925;

        @ColorRes
        public static final int colorRes2131099978 = 2131099978;

        @ColorRes
        public static final int colorRes2131100031 = 2131100031;

        @ColorRes
        public static final int colorRes2131100084 = 2131100084;

        @ColorRes
        public static final int colorRes2131100137 = 2131100137;

        @ColorRes
        public static final int colorRes2131100190 = 2131100190;

        @ColorRes
        public static final int colorRes2131100243 = 2131100243;

        @ColorRes
        public static final int colorRes2131100296 = 2131100296;

        @ColorRes
        public static final int colorRes2131100349 = 2131100349;

        @ColorRes
        public static final int colorRes2131100402 = 2131100402;

        @ColorRes
        public static final int colorRes2131100455 = 2131100455;

        @ColorRes
        public static final int colorRes2131100508 = 2131100508;

        @ColorRes
        public static final int colorRes2131100561 = 2131100561;

        @ColorRes
        public static final int colorRes2131099662 = 2131099662;

        @ColorRes
        public static final int colorRes2131099714 = 2131099714;

        @ColorRes
        public static final int colorRes2131099767 = 2131099767;

        @ColorRes
        public static final int colorRes2131099820 = 2131099820;

        @ColorRes
        public static final int colorRes2131099873 = 2131099873;

        @ColorRes
        public static final int colorRes2131099926 = 2131099926;

        @ColorRes
        public static final int colorRes2131099979 = 2131099979;

        @ColorRes
        public static final int colorRes2131100032 = 2131100032;

        @ColorRes
        public static final int colorRes2131100085 = 2131100085;

        @ColorRes
        public static final int colorRes2131100138 = 2131100138;

        @ColorRes
        public static final int colorRes2131100191 = 2131100191;

        @ColorRes
        public static final int colorRes2131100244 = 2131100244;

        @ColorRes
        public static final int colorRes2131100297 = 2131100297;

        @ColorRes
        public static final int colorRes2131100350 = 2131100350;

        @ColorRes
        public static final int colorRes2131100403 = 2131100403;

        @ColorRes
        public static final int colorRes2131100456 = 2131100456;

        @ColorRes
        public static final int colorRes2131100509 = 2131100509;

        @ColorRes
        public static final int colorRes2131100562 = 2131100562;

        @ColorRes
        public static final int colorRes2131099663 = 2131099663;

        @ColorRes
        public static final int colorRes2131099715 = 2131099715;

        @ColorRes
        public static final int colorRes2131099768 = 2131099768;

        @ColorRes
        public static final int colorRes2131099821 = 2131099821;

        @ColorRes
        public static final int colorRes2131099874 = 2131099874;

        @ColorRes
        public static final int colorRes2131099927 = 2131099927;

        @ColorRes
        public static final int colorRes2131099980 = 2131099980;

        @ColorRes
        public static final int colorRes2131100033 = 2131100033;

        @ColorRes
        public static final int colorRes2131100086 = 2131100086;

        @ColorRes
        public static final int colorRes2131100139 = 2131100139;

        @ColorRes
        public static final int colorRes2131100192 = 2131100192;

        @ColorRes
        public static final int colorRes2131100245 = 2131100245;

        @ColorRes
        public static final int colorRes2131100298 = 2131100298;

        @ColorRes
        public static final int colorRes2131100351 = 2131100351;

        @ColorRes
        public static final int colorRes2131100404 = 2131100404;

        /**
         * This is the last entry. A value added after it must be a unique int matching a generated
         * colour resource id. A number with no matching resource compiles, but the lookup fails at
         * run time.
         */
        @ColorRes
        public static final int colorRes2131100457 = 2131100457;
    }
}
