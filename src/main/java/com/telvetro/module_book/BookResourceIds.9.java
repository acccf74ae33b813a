package com.telvetro.module_book;

import androidx.annotation.IdRes;

// Identifier constants of the Id nested class, each an IdRes value giving the numeric id
// of one of the module's resources.
public final class BookResourceIds {

    /**
     * Every field here is a compile-time int constant, so javac copies its value into each class
     * that reads it. A changed value reaches callers only when they are recompiled too. A caller
     * that is not recompiled keeps the old number and gets no error.
     */
    public static final class Id {
        /**
         * Each name is "idRes" followed by the exact decimal digits of its value, so
         * idRes2131427916 holds 2131427916. Change the name and the value together, or the name
         * will no longer match the number a lookup receives. Code that finds a field by its name
         * string breaks on a rename.
         */
        @IdRes
        public static final int idRes2131427916 = 2131427916;
        /**
         * The entries are not sorted by value, so nothing may depend on their position, and a
         * search for one value has to scan the whole class. Inside this run the values rise by 53,
         * from 2131427916 to 2131427969 and on up to 2131428552.
         */
        @IdRes
        public static final int idRes2131427969 = 2131427969;
        @IdRes
        public static final int idRes2131428022 = 2131428022;
        @IdRes
        public static final int idRes2131428075 = 2131428075;
        @IdRes
        public static final int idRes2131428128 = 2131428128;
        @IdRes
        public static final int idRes2131428181 = 2131428181;
        @IdRes
        public static final int idRes2131428234 = 2131428234;
        @IdRes
        public static final int idRes2131428287 = 2131428287;
        @IdRes
        public static final int idRes2131428340 = 2131428340;
        @IdRes
        public static final int idRes2131428393 = 2131428393;
        @IdRes
        public static final int idRes2131428446 = 2131428446;
        @IdRes
        public static final int idRes2131428499 = 2131428499;
        @IdRes
        public static final int idRes2131428552 = 2131428552;
        /**
         * The values drop here from 2131428552 to 2131427335 and a new rising run begins. From
         * this point each run starts one above the previous run's start: 2131427335 here,
         * 2131427336 at the next drop, and so on up to 2131427352.
         */
        @IdRes
        public static final int idRes2131427335 = 2131427335;
        /**
         * The first step of this run is 52 (2131427335 to 2131427387) and the steps after it are
         * 53. So no entry's value can be worked out from its neighbour by one fixed stride.
         */
        @IdRes
        public static final int idRes2131427387 = 2131427387;
        @IdRes
        public static final int idRes2131427440 = 2131427440;
        @IdRes
        public static final int idRes2131427493 = 2131427493;
        @IdRes
        public static final int idRes2131427546 = 2131427546;
        @IdRes
        public static final int idRes2131427599 = 2131427599;
        @IdRes
        public static final int idRes2131427652 = 2131427652;
        @IdRes
        public static final int idRes2131427705 = 2131427705;
        @IdRes
        public static final int idRes2131427758 = 2131427758;
        @IdRes
        public static final int idRes2131427811 = 2131427811;
        @IdRes
        public static final int idRes2131427864 = 2131427864;
        @IdRes
        public static final int idRes2131427917 = 2131427917;
        @IdRes
        public static final int idRes2131427970 = 2131427970;
        @IdRes
        public static final int idRes2131428023 = 2131428023;
        @IdRes
        public static final int idRes2131428076 = 2131428076;
        @IdRes
        public static final int idRes2131428129 = 2131428129;
        @IdRes
        public static final int idRes2131428182 = 2131428182;
        @IdRes
        public static final int idRes2131428235 = 2131428235;
        @IdRes
        public static final int idRes2131428288 = 2131428288;
        @IdRes
        public static final int idRes2131428341 = 2131428341;
        @IdRes
        public static final int idRes2131428394 = 2131428394;
        @IdRes
        public static final int idRes2131428447 = 2131428447;
        @IdRes
        public static final int idRes2131428500 = 2131428500;
        @IdRes
        public static final int idRes2131428553 = 2131428553;
        /**
         * Each value is a constant expression, so callers can use these as switch case labels. Two
         * constants with the same value in one switch would not compile, and two equal ids would
         * make lookups ambiguous. Keep every value distinct when adding or editing entries.
         */
        @IdRes
        public static final int idRes2131427336 = 2131427336;
        @IdRes
        public static final int idRes2131427388 = 2131427388;
        @IdRes
        public static final int idRes2131427441 = 2131427441;
        @IdRes
        public static final int idRes2131427494 = 2131427494;
        @IdRes
        public static final int idRes2131427547 = 2131427547;
        @IdRes
        public static final int idRes2131427600 = 2131427600;
        @IdRes
        public static final int idRes2131427653 = 2131427653;
        @IdRes
        public static final int idRes2131427706 = 2131427706;
        @IdRes
        public static final int idRes2131427759 = 2131427759;
        @IdRes
        public static final int idRes2131427812 = 2131427812;
        @IdRes
        public static final int idRes2131427865 = 2131427865;
        @IdRes
        public static final int idRes2131427918 = 2131427918;
        @IdRes
        public static final int idRes2131427971 = 2131427971;
        @IdRes
        public static final int idRes2131428024 = 2131428024;
        @IdRes
        public static final int idRes2131428077 = 2131428077;
        @IdRes
        public static final int idRes2131428130 = 2131428130;
        @IdRes
        public static final int idRes2131428183 = 2131428183;
        @IdRes
        public static final int idRes2131428236 = 2131428236;
        @IdRes
        public static final int idRes2131428289 = 2131428289;
        @IdRes
        public static final int idRes2131428342 = 2131428342;
        @IdRes
        public static final int idRes2131428395 = 2131428395;
        @IdRes
        public static final int idRes2131428448 = 2131428448;
        @IdRes
        public static final int idRes2131428501 = 2131428501;
        @IdRes
        public static final int idRes2131428554 = 2131428554;
        @IdRes
        public static final int idRes2131427337 = 2131427337;
        @IdRes
        public static final int idRes2131427389 = 2131427389;
        @IdRes
        public static final int idRes2131427442 = 2131427442;
        @IdRes
        public static final int idRes2131427495 = 2131427495;
        @IdRes
        public static final int idRes2131427548 = 2131427548;
        @IdRes
        public static final int idRes2131427601 = 2131427601;
        @IdRes
        public static final int idRes2131427654 = 2131427654;
        @IdRes
        public static final int idRes2131427707 = 2131427707;
        @IdRes
        public static final int idRes2131427760 = 2131427760;
        @IdRes
        public static final int idRes2131427813 = 2131427813;
        @IdRes
        public static final int idRes2131427866 = 2131427866;
        @IdRes
        public static final int idRes2131427919 = 2131427919;
        @IdRes
        public static final int idRes2131427972 = 2131427972;
        @IdRes
        public static final int idRes2131428025 = 2131428025;
        @IdRes
        public static final int idRes2131428078 = 2131428078;
        @IdRes
        public static final int idRes2131428131 = 2131428131;
        @IdRes
        public static final int idRes2131428184 = 2131428184;
        @IdRes
        public static final int idRes2131428237 = 2131428237;
        @IdRes
        public static final int idRes2131428290 = 2131428290;
        @IdRes
        public static final int idRes2131428343 = 2131428343;
        @IdRes
        public static final int idRes2131428396 = 2131428396;
        @IdRes
        public static final int idRes2131428449 = 2131428449;
        @IdRes
        public static final int idRes2131428502 = 2131428502;
        @IdRes
        public static final int idRes2131428555 = 2131428555;
        @IdRes
        public static final int idRes2131427338 = 2131427338;
        @IdRes
        public static final int idRes2131427390 = 2131427390;
        @IdRes
        public static final int idRes2131427443 = 2131427443;
        @IdRes
        public static final int idRes2131427496 = 2131427496;
        @IdRes
        public static final int idRes2131427549 = 2131427549;
        @IdRes
        public static final int idRes2131427602 = 2131427602;
        @IdRes
        public static final int idRes2131427655 = 2131427655;
        @IdRes
        public static final int idRes2131427708 = 2131427708;
        @IdRes
        public static final int idRes2131427761 = 2131427761;
        @IdRes
        public static final int idRes2131427814 = 2131427814;
        @IdRes
        public static final int idRes2131427867 = 2131427867;
        @IdRes
        public static final int idRes2131427920 = 2131427920;
        @IdRes
        public static final int idRes2131427973 = 2131427973;
        @IdRes
        public static final int idRes2131428026 = 2131428026;
        @IdRes
        public static final int idRes2131428079 = 2131428079;
        @IdRes
        public static final int idRes2131428132 = 2131428132;
        @IdRes
        public static final int idRes2131428185 = 2131428185;
        @IdRes
        public static final int idRes2131428238 = 2131428238;
        @IdRes
        public static final int idRes2131428291 = 2131428291;
        @IdRes
        public static final int idRes2131428344 = 2131428344;
        @IdRes
        public static final int idRes2131428397 = 2131428397;
        @IdRes
        public static final int idRes2131428450 = 2131428450;
        @IdRes
        public static final int idRes2131428503 = 2131428503;
        @IdRes
        public static final int idRes2131428556 = 2131428556;
        @IdRes
        public static final int idRes2131427339 = 2131427339;
        @IdRes
        public static final int idRes2131427391 = 2131427391;
        @IdRes
        public static final int idRes2131427444 = 2131427444;
        @IdRes
        public static final int idRes2131427497 = 2131427497;
        @IdRes
        public static final int idRes2131427550 = 2131427550;
        @IdRes
        public static final int idRes2131427603 = 2131427603;
        @IdRes
        public static final int idRes2131427656 = 2131427656;
        @IdRes
        public static final int idRes2131427709 = 2131427709;
        @IdRes
        public static final int idRes2131427762 = 2131427762;
        @IdRes
        public static final int idRes2131427815 = 2131427815;
        @IdRes
        public static final int idRes2131427868 = 2131427868;
        @IdRes
        public static final int idRes2131427921 = 2131427921;
        @IdRes
        public static final int idRes2131427974 = 2131427974;
        @IdRes
        public static final int idRes2131428027 = 2131428027;
        @IdRes
        public static final int idRes2131428080 = 2131428080;
        @IdRes
        public static final int idRes2131428133 = 2131428133;
        @IdRes
        public static final int idRes2131428186 = 2131428186;
        @IdRes
        public static final int idRes2131428239 = 2131428239;
        @IdRes
        public static final int idRes2131428292 = 2131428292;
        @IdRes
        public static final int idRes2131428345 = 2131428345;
        @IdRes
        public static final int idRes2131428398 = 2131428398;
        @IdRes
        public static final int idRes2131428451 = 2131428451;
        @IdRes
        public static final int idRes2131428504 = 2131428504;
        /**
         * This entry, 2131428557, is the largest value in the class. It leaves 16055090 below
         * Integer.MAX_VALUE (2147483647 minus 2131428557). Adding a large offset to one of these
         * ids can wrap it to a negative int.
         */
        @IdRes
        public static final int idRes2131428557 = 2131428557;
        @IdRes
        public static final int idRes2131427340 = 2131427340;
        @IdRes
        public static final int idRes2131427392 = 2131427392;
        @IdRes
        public static final int idRes2131427445 = 2131427445;
        @IdRes
        public static final int idRes2131427498 = 2131427498;
        @IdRes
        public static final int idRes2131427551 = 2131427551;
        @IdRes
        public static final int idRes2131427604 = 2131427604;
        @IdRes
        public static final int idRes2131427657 = 2131427657;
        @IdRes
        public static final int idRes2131427710 = 2131427710;
        @IdRes
        public static final int idRes2131427763 = 2131427763;
        @IdRes
        public static final int idRes2131427816 = 2131427816;
        @IdRes
        public static final int idRes2131427869 = 2131427869;
        @IdRes
        public static final int idRes2131427922 = 2131427922;
        @IdRes
        public static final int idRes2131427975 = 2131427975;
        @IdRes
        public static final int idRes2131428028 = 2131428028;
        @IdRes
        public static final int idRes2131428081 = 2131428081;
        @IdRes
        public static final int idRes2131428134 = 2131428134;
        @IdRes
        public static final int idRes2131428187 = 2131428187;
        @IdRes
        public static final int idRes2131428240 = 2131428240;
        @IdRes
        public static final int idRes2131428293 = 2131428293;
        @IdRes
        public static final int idRes2131428346 = 2131428346;
        @IdRes
        public static final int idRes2131428399 = 2131428399;
        @IdRes
        public static final int idRes2131428452 = 2131428452;
        @IdRes
        public static final int idRes2131428505 = 2131428505;
        /**
         * Runs differ in length. The run above ends at 2131428557, but this one stops at
         * 2131428505 and later ones stop at other points, so an entry's value can't be worked out
         * from a run's start and an index.
         */
        @IdRes
        public static final int idRes2131427341 = 2131427341;
        @IdRes
        public static final int idRes2131427393 = 2131427393;
        @IdRes
        public static final int idRes2131427446 = 2131427446;
        @IdRes
        public static final int idRes2131427499 = 2131427499;
        @IdRes
        public static final int idRes2131427552 = 2131427552;
        @IdRes
        public static final int idRes2131427605 = 2131427605;
        @IdRes
        public static final int idRes2131427658 = 2131427658;
        @IdRes
        public static final int idRes2131427711 = 2131427711;
        @IdRes
        public static final int idRes2131427764 = 2131427764;
        @IdRes
        public static final int idRes2131427817 = 2131427817;
        @IdRes
        public static final int idRes2131427870 = 2131427870;
        @IdRes
        public static final int idRes2131427923 = 2131427923;
        @IdRes
        public static final int idRes2131427976 = 2131427976;
        @IdRes
        public static final int idRes2131428029 = 2131428029;
        @IdRes
        public static final int idRes2131428082 = 2131428082;
        @IdRes
        public static final int idRes2131428135 = 2131428135;
        @IdRes
        public static final int idRes2131428188 = 2131428188;
        @IdRes
        public static final int idRes2131428241 = 2131428241;
        @IdRes
        public static final int idRes2131428294 = 2131428294;
        @IdRes
        public static final int idRes2131428347 = 2131428347;
        @IdRes
        public static final int idRes2131428400 = 2131428400;
        @IdRes
        public static final int idRes2131428453 = 2131428453;
        @IdRes
        public static final int idRes2131428506 = 2131428506;
        /**
         * Every value here is positive and none is 0. Resources.getIdentifier returns 0 when no
         * resource matches, so a 0 from such a call never equals any constant in this class.
         */
        @IdRes
        public static final int idRes2131427342 = 2131427342;
        @IdRes
        public static final int idRes2131427394 = 2131427394;
        @IdRes
        public static final int idRes2131427447 = 2131427447;
        @IdRes
        public static final int idRes2131427500 = 2131427500;
        @IdRes
        public static final int idRes2131427553 = 2131427553;
        @IdRes
        public static final int idRes2131427606 = 2131427606;
        @IdRes
        public static final int idRes2131427659 = 2131427659;
        @IdRes
        public static final int idRes2131427712 = 2131427712;
        @IdRes
        public static final int idRes2131427765 = 2131427765;
        @IdRes
        public static final int idRes2131427818 = 2131427818;
        @IdRes
        public static final int idRes2131427871 = 2131427871;
        @IdRes
        public static final int idRes2131427924 = 2131427924;
        @IdRes
        public static final int idRes2131427977 = 2131427977;
        @IdRes
        public static final int idRes2131428030 = 2131428030;
        @IdRes
        public static final int idRes2131428083 = 2131428083;
        @IdRes
        public static final int idRes2131428136 = 2131428136;
        @IdRes
        public static final int idRes2131428189 = 2131428189;
        @IdRes
        public static final int idRes2131428242 = 2131428242;
        @IdRes
        public static final int idRes2131428295 = 2131428295;
        @IdRes
        public static final int idRes2131428348 = 2131428348;
        @IdRes
        public static final int idRes2131428401 = 2131428401;
        @IdRes
        public static final int idRes2131428454 = 2131428454;
        @IdRes
        public static final int idRes2131428507 = 2131428507;
        @IdRes
        public static final int idRes2131427343 = 2131427343;
        @IdRes
        public static final int idRes2131427395 = 2131427395;
        @IdRes
        public static final int idRes2131427448 = 2131427448;
        @IdRes
        public static final int idRes2131427501 = 2131427501;
        @IdRes
        public static final int idRes2131427554 = 2131427554;
        @IdRes
        public static final int idRes2131427607 = 2131427607;
        @IdRes
        public static final int idRes2131427660 = 2131427660;
        @IdRes
        public static final int idRes2131427713 = 2131427713;
        @IdRes
        public static final int idRes2131427766 = 2131427766;
        @IdRes
        public static final int idRes2131427819 = 2131427819;
        @IdRes
        public static final int idRes2131427872 = 2131427872;
        @IdRes
        public static final int idRes2131427925 = 2131427925;
        @IdRes
        public static final int idRes2131427978 = 2131427978;
        @IdRes
        public static final int idRes2131428031 = 2131428031;
        @IdRes
        public static final int idRes2131428084 = 2131428084;
        @IdRes
        public static final int idRes2131428137 = 2131428137;
        @IdRes
        public static final int idRes2131428190 = 2131428190;
        @IdRes
        public static final int idRes2131428243 = 2131428243;
        @IdRes
        public static final int idRes2131428296 = 2131428296;
        @IdRes
        public static final int idRes2131428349 = 2131428349;
        @IdRes
        public static final int idRes2131428402 = 2131428402;
        @IdRes
        public static final int idRes2131428455 = 2131428455;
        @IdRes
        public static final int idRes2131428508 = 2131428508;
        @IdRes
        public static final int idRes2131427344 = 2131427344;
        @IdRes
        public static final int idRes2131427396 = 2131427396;
        @IdRes
        public static final int idRes2131427449 = 2131427449;
        @IdRes
        public static final int idRes2131427502 = 2131427502;
        @IdRes
        public static final int idRes2131427555 = 2131427555;
        @IdRes
        public static final int idRes2131427608 = 2131427608;
        @IdRes
        public static final int idRes2131427661 = 2131427661;
        @IdRes
        public static final int idRes2131427714 = 2131427714;
        @IdRes
        public static final int idRes2131427767 = 2131427767;
        @IdRes
        public static final int idRes2131427820 = 2131427820;
        @IdRes
        public static final int idRes2131427873 = 2131427873;
        @IdRes
        public static final int idRes2131427926 = 2131427926;
        @IdRes
        public static final int idRes2131427979 = 2131427979;
        @IdRes
        public static final int idRes2131428032 = 2131428032;
        @IdRes
        public static final int idRes2131428085 = 2131428085;
        @IdRes
        public static final int idRes2131428138 = 2131428138;
        @IdRes
        public static final int idRes2131428191 = 2131428191;
        @IdRes
        public static final int idRes2131428244 = 2131428244;
        @IdRes
        public static final int idRes2131428297 = 2131428297;
        @IdRes
        public static final int idRes2131428350 = 2131428350;
        @IdRes
        public static final int idRes2131428403 = 2131428403;
        @IdRes
        public static final int idRes2131428456 = 2131428456;
        @IdRes
        public static final int idRes2131428509 = 2131428509;
        @IdRes
        public static final int idRes2131427345 = 2131427345;
        @IdRes
        public static final int idRes2131427397 = 2131427397;
        @IdRes
        public static final int idRes2131427450 = 2131427450;
        @IdRes
        public static final int idRes2131427503 = 2131427503;
        @IdRes
        public static final int idRes2131427556 = 2131427556;
        @IdRes
        public static final int idRes2131427609 = 2131427609;
        @IdRes
        public static final int idRes2131427662 = 2131427662;
        @IdRes
        public static final int idRes2131427715 = 2131427715;
        @IdRes
        public static final int idRes2131427768 = 2131427768;
        @IdRes
        public static final int idRes2131427821 = 2131427821;
        @IdRes
        public static final int idRes2131427874 = 2131427874;
        @IdRes
        public static final int idRes2131427927 = 2131427927;
        @IdRes
        public static final int idRes2131427980 = 2131427980;
        @IdRes
        public static final int idRes2131428033 = 2131428033;
        @IdRes
        public static final int idRes2131428086 = 2131428086;
        @IdRes
        public static final int idRes2131428139 = 2131428139;
        @IdRes
        public static final int idRes2131428192 = 2131428192;
        @IdRes
        public static final int idRes2131428245 = 2131428245;
        @IdRes
        public static final int idRes2131428298 = 2131428298;
        @IdRes
        public static final int idRes2131428351 = 2131428351;
        @IdRes
        public static final int idRes2131428404 = 2131428404;
        @IdRes
        public static final int idRes2131428457 = 2131428457;
        @IdRes
        public static final int idRes2131428510 = 2131428510;
        @IdRes
        public static final int idRes2131427346 = 2131427346;
        @IdRes
        public static final int idRes2131427398 = 2131427398;
        @IdRes
        public static final int idRes2131427451 = 2131427451;
        @IdRes
        public static final int idRes2131427504 = 2131427504;
        @IdRes
        public static final int idRes2131427557 = 2131427557;
        @IdRes
        public static final int idRes2131427610 = 2131427610;
        @IdRes
        public static final int idRes2131427663 = 2131427663;
        @IdRes
        public static final int idRes2131427716 = 2131427716;
        @IdRes
        public static final int idRes2131427769 = 2131427769;
        @IdRes
        public static final int idRes2131427822 = 2131427822;
        @IdRes
        public static final int idRes2131427875 = 2131427875;
        @IdRes
        public static final int idRes2131427928 = 2131427928;
        @IdRes
        public static final int idRes2131427981 = 2131427981;
        @IdRes
        public static final int idRes2131428034 = 2131428034;
        @IdRes
        public static final int idRes2131428087 = 2131428087;
        @IdRes
        public static final int idRes2131428140 = 2131428140;
        @IdRes
        public static final int idRes2131428193 = 2131428193;
        @IdRes
        public static final int idRes2131428246 = 2131428246;
        @IdRes
        public static final int idRes2131428299 = 2131428299;
        @IdRes
        public static final int idRes2131428352 = 2131428352;
        @IdRes
        public static final int idRes2131428405 = 2131428405;
        @IdRes
        public static final int idRes2131428458 = 2131428458;
        @IdRes
        public static final int idRes2131428511 = 2131428511;
        @IdRes
        public static final int idRes2131427347 = 2131427347;
        @IdRes
        public static final int idRes2131427399 = 2131427399;
        @IdRes
        public static final int idRes2131427452 = 2131427452;
        @IdRes
        public static final int idRes2131427505 = 2131427505;
        @IdRes
        public static final int idRes2131427558 = 2131427558;
        @IdRes
        public static final int idRes2131427611 = 2131427611;
        @IdRes
        public static final int idRes2131427664 = 2131427664;
        @IdRes
        public static final int idRes2131427717 = 2131427717;
        @IdRes
        public static final int idRes2131427770 = 2131427770;
        @IdRes
        public static final int idRes2131427823 = 2131427823;
        @IdRes
        public static final int idRes2131427876 = 2131427876;
        @IdRes
        public static final int idRes2131427929 = 2131427929;
        @IdRes
        public static final int idRes2131427982 = 2131427982;
        @IdRes
        public static final int idRes2131428035 = 2131428035;
        @IdRes
        public static final int idRes2131428088 = 2131428088;
        @IdRes
        public static final int idRes2131428141 = 2131428141;
        @IdRes
        public static final int idRes2131428194 = 2131428194;
        @IdRes
        public static final int idRes2131428247 = 2131428247;
        @IdRes
        public static final int idRes2131428300 = 2131428300;
        @IdRes
        public static final int idRes2131428353 = 2131428353;
        @IdRes
        public static final int idRes2131428406 = 2131428406;
        @IdRes
        public static final int idRes2131428459 = 2131428459;
        @IdRes
        public static final int idRes2131428512 = 2131428512;
        @IdRes
        public static final int idRes2131427348 = 2131427348;
        @IdRes
        public static final int idRes2131427400 = 2131427400;
        @IdRes
        public static final int idRes2131427453 = 2131427453;
        @IdRes
        public static final int idRes2131427506 = 2131427506;
        @IdRes
        public static final int idRes2131427559 = 2131427559;
        @IdRes
        public static final int idRes2131427612 = 2131427612;
        @IdRes
        public static final int idRes2131427665 = 2131427665;
        @IdRes
        public static final int idRes2131427718 = 2131427718;
        @IdRes
        public static final int idRes2131427771 = 2131427771;
        @IdRes
        public static final int idRes2131427824 = 2131427824;
        @IdRes
        public static final int idRes2131427877 = 2131427877;
        @IdRes
        public static final int idRes2131427930 = 2131427930;
        @IdRes
        public static final int idRes2131427983 = 2131427983;
        @IdRes
        public static final int idRes2131428036 = 2131428036;
        @IdRes
        public static final int idRes2131428089 = 2131428089;
        @IdRes
        public static final int idRes2131428142 = 2131428142;
        @IdRes
        public static final int idRes2131428195 = 2131428195;
        @IdRes
        public static final int idRes2131428248 = 2131428248;
        @IdRes
        public static final int idRes2131428301 = 2131428301;
        @IdRes
        public static final int idRes2131428354 = 2131428354;
        @IdRes
        public static final int idRes2131428407 = 2131428407;
        @IdRes
        public static final int idRes2131428460 = 2131428460;
        @IdRes
        public static final int idRes2131428513 = 2131428513;
        @IdRes
        public static final int idRes2131427349 = 2131427349;
        @IdRes
        public static final int idRes2131427401 = 2131427401;
        @IdRes
        public static final int idRes2131427454 = 2131427454;
        @IdRes
        public static final int idRes2131427507 = 2131427507;
        @IdRes
        public static final int idRes2131427560 = 2131427560;
        @IdRes
        public static final int idRes2131427613 = 2131427613;
        @IdRes
        public static final int idRes2131427666 = 2131427666;
        @IdRes
        public static final int idRes2131427719 = 2131427719;
        @IdRes
        public static final int idRes2131427772 = 2131427772;
        @IdRes
        public static final int idRes2131427825 = 2131427825;
        @IdRes
        public static final int idRes2131427878 = 2131427878;
        @IdRes
        public static final int idRes2131427931 = 2131427931;
        @IdRes
        public static final int idRes2131427984 = 2131427984;
        @IdRes
        public static final int idRes2131428037 = 2131428037;
        @IdRes
        public static final int idRes2131428090 = 2131428090;
        @IdRes
        public static final int idRes2131428143 = 2131428143;
        @IdRes
        public static final int idRes2131428196 = 2131428196;
        @IdRes
        public static final int idRes2131428249 = 2131428249;
        @IdRes
        public static final int idRes2131428302 = 2131428302;
        @IdRes
        public static final int idRes2131428355 = 2131428355;
        @IdRes
        public static final int idRes2131428408 = 2131428408;
        @IdRes
        public static final int idRes2131428461 = 2131428461;
        @IdRes
        public static final int idRes2131428514 = 2131428514;
        @IdRes
        public static final int idRes2131427350 = 2131427350;
        @IdRes
        public static final int idRes2131427402 = 2131427402;
        @IdRes
        public static final int idRes2131427455 = 2131427455;
        @IdRes
        public static final int idRes2131427508 = 2131427508;
        @IdRes
        public static final int idRes2131427561 = 2131427561;
        @IdRes
        public static final int idRes2131427614 = 2131427614;
        @IdRes
        public static final int idRes2131427667 = 2131427667;
        @IdRes
        public static final int idRes2131427720 = 2131427720;
        @IdRes
        public static final int idRes2131427773 = 2131427773;
        @IdRes
        public static final int idRes2131427826 = 2131427826;
        @IdRes
        public static final int idRes2131427879 = 2131427879;
        @IdRes
        public static final int idRes2131427932 = 2131427932;
        @IdRes
        public static final int idRes2131427985 = 2131427985;
        @IdRes
        public static final int idRes2131428038 = 2131428038;
        @IdRes
        public static final int idRes2131428091 = 2131428091;
        @IdRes
        public static final int idRes2131428144 = 2131428144;
        @IdRes
        public static final int idRes2131428197 = 2131428197;
        @IdRes
        public static final int idRes2131428250 = 2131428250;
        @IdRes
        public static final int idRes2131428303 = 2131428303;
        @IdRes
        public static final int idRes2131428356 = 2131428356;
        @IdRes
        public static final int idRes2131428409 = 2131428409;
        @IdRes
        public static final int idRes2131428462 = 2131428462;
        @IdRes
        public static final int idRes2131428515 = 2131428515;
        @IdRes
        public static final int idRes2131427351 = 2131427351;
        @IdRes
        public static final int idRes2131427403 = 2131427403;
        @IdRes
        public static final int idRes2131427456 = 2131427456;
        @IdRes
        public static final int idRes2131427509 = 2131427509;
        @IdRes
        public static final int idRes2131427562 = 2131427562;
        @IdRes
        public static final int idRes2131427615 = 2131427615;
        @IdRes
        public static final int idRes2131427668 = 2131427668;
        @IdRes
        public static final int idRes2131427721 = 2131427721;
        @IdRes
        public static final int idRes2131427774 = 2131427774;
        @IdRes
        public static final int idRes2131427827 = 2131427827;
        @IdRes
        public static final int idRes2131427880 = 2131427880;
        @IdRes
        public static final int idRes2131427933 = 2131427933;
        @IdRes
        public static final int idRes2131427986 = 2131427986;
        @IdRes
        public static final int idRes2131428039 = 2131428039;
        @IdRes
        public static final int idRes2131428092 = 2131428092;
        @IdRes
        public static final int idRes2131428145 = 2131428145;
        @IdRes
        public static final int idRes2131428198 = 2131428198;
        @IdRes
        public static final int idRes2131428251 = 2131428251;
        @IdRes
        public static final int idRes2131428304 = 2131428304;
        @IdRes
        public static final int idRes2131428357 = 2131428357;
        @IdRes
        public static final int idRes2131428410 = 2131428410;
        @IdRes
        public static final int idRes2131428463 = 2131428463;
        @IdRes
        public static final int idRes2131428516 = 2131428516;
        /**
         * This is the start of the final run, 2131427352, which is still one above the previous
         * run's start of 2131427351.
         */
        @IdRes
        public static final int idRes2131427352 = 2131427352;
        @IdRes
        public static final int idRes2131427404 = 2131427404;
        @IdRes
        public static final int idRes2131427457 = 2131427457;
        @IdRes
        public static final int idRes2131427510 = 2131427510;
        @IdRes
        public static final int idRes2131427563 = 2131427563;
        @IdRes
        public static final int idRes2131427616 = 2131427616;
        @IdRes
        public static final int idRes2131427669 = 2131427669;
        @IdRes
        public static final int idRes2131427722 = 2131427722;
        @IdRes
        public static final int idRes2131427775 = 2131427775;
        @IdRes
        public static final int idRes2131427828 = 2131427828;
        @IdRes
        public static final int idRes2131427881 = 2131427881;
        /**
         * This is the last entry listed, but it is neither the smallest nor the largest value. The
         * smallest is 2131427335 and the largest is 2131428557, 1222 apart, so a range check over
         * these ids must use those two bounds and not the first and last entries in the file.
         */
        @IdRes
        public static final int idRes2131427934 = 2131427934;
    }
}
