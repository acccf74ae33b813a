package com.telvetro.module_book;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Holds resource identifiers as plain int literals instead of references to the generated R class.
 * Every field is a compile-time constant, so javac copies the number into each class that reads
 * it. Changing a value here has no effect on a caller until that caller is recompiled as well.
 */
public final class BookResourceIds {

    /**
     * Fields form a grid: the capital letter picks a row and the lowercase suffix picks a column.
     * Within a row, neighbouring columns are 52 or 53 apart, e.g. dimenX = 2131165208, dimenXa =
     * 2131165260 (+52), dimenXb = 2131165313 (+53), dimenXc = 2131165366 (+53). Keep that spacing
     * in mind when adding a column, since the other rows move in step with row X.
     */
    public static final class DimenResourceIds {

        @DimenRes
        public static final int dimenX = 2131165208;

        @DimenRes
        public static final int dimenXa = 2131165260;

        @DimenRes
        public static final int dimenXb = 2131165313;

        @DimenRes
        public static final int dimenXc = 2131165366;

        @DimenRes
        public static final int dimenXd = 2131165419;

        @DimenRes
        public static final int dimenXe = 2131165472;

        @DimenRes
        public static final int dimenXf = 2131165525;

        @DimenRes
        public static final int dimenXg = 2131165578;

        /**
         * Row Y is always row X plus one in the same column, e.g. dimenYa = 2131165260 + 1 =
         * 2131165261 and dimenYg = 2131165578 + 1 = 2131165579.
         */
        @DimenRes
        public static final int dimenY = 2131165209;

        @DimenRes
        public static final int dimenYa = 2131165261;

        @DimenRes
        public static final int dimenYb = 2131165314;

        @DimenRes
        public static final int dimenYc = 2131165367;

        @DimenRes
        public static final int dimenYd = 2131165420;

        @DimenRes
        public static final int dimenYe = 2131165473;

        @DimenRes
        public static final int dimenYf = 2131165526;

        @DimenRes
        public static final int dimenYg = 2131165579;

        /**
         * Row Z is always row X plus two in the same column, e.g. dimenZc = 2131165366 + 2 =
         * 2131165368 and dimenZg = 2131165578 + 2 = 2131165580.
         */
        @DimenRes
        public static final int dimenZ = 2131165210;

        @DimenRes
        public static final int dimenZa = 2131165262;

        @DimenRes
        public static final int dimenZb = 2131165315;

        @DimenRes
        public static final int dimenZc = 2131165368;

        @DimenRes
        public static final int dimenZd = 2131165421;

        @DimenRes
        public static final int dimenZe = 2131165474;

        @DimenRes
        public static final int dimenZf = 2131165527;

        @DimenRes
        public static final int dimenZg = 2131165580;

        /**
         * Row W starts at column c and is always row X minus one, e.g. dimenWc = 2131165366 - 1 =
         * 2131165365 and dimenWg = 2131165578 - 1 = 2131165577. Row W has no entries for the bare
         * letter or for columns a and b, so code that loops over every column of every row must
         * not expect them.
         */
        @DimenRes
        public static final int dimenWc = 2131165365;

        @DimenRes
        public static final int dimenWd = 2131165418;

        @DimenRes
        public static final int dimenWe = 2131165471;

        @DimenRes
        public static final int dimenWf = 2131165524;

        @DimenRes
        public static final int dimenWg = 2131165577;

    }

    /**
     * Each field name repeats its own value after the colorRes prefix, so the name and the value
     * have to be edited together. A mismatch still compiles and leaves a name that points
     * somewhere other than it says.
     */
    public static final class Color2 {

        @ColorRes
        public static final int colorRes2131099675 = 2131099675;

        @ColorRes
        public static final int colorRes2131099727 = 2131099727;

        @ColorRes
        public static final int colorRes2131099780 = 2131099780;

        @ColorRes
        public static final int colorRes2131099833 = 2131099833;

        @ColorRes
        public static final int colorRes2131099886 = 2131099886;

        @ColorRes
        public static final int colorRes2131099939 = 2131099939;

        @ColorRes
        public static final int colorRes2131099992 = 2131099992;

        @ColorRes
        public static final int colorRes2131100045 = 2131100045;

        @ColorRes
        public static final int colorRes2131100098 = 2131100098;

        @ColorRes
        public static final int colorRes2131100151 = 2131100151;

        @ColorRes
        public static final int colorRes2131100204 = 2131100204;

        @ColorRes
        public static final int colorRes2131100257 = 2131100257;

        @ColorRes
        public static final int colorRes2131100310 = 2131100310;

        @ColorRes
        public static final int colorRes2131100363 = 2131100363;

        @ColorRes
        public static final int colorRes2131100416 = 2131100416;

        @ColorRes
        public static final int colorRes2131100469 = 2131100469;

        @ColorRes
        public static final int colorRes2131100522 = 2131100522;

        @ColorRes
        public static final int colorRes2131100575 = 2131100575;

        /**
         * Second run: every member is one above the member in the same position of the first run,
         * e.g. 2131099675 + 1 = 2131099676 and 2131100575 + 1 = 2131100576. The same 52/53 spacing
         * holds inside the run.
         */
        @ColorRes
        public static final int colorRes2131099676 = 2131099676;

        @ColorRes
        public static final int colorRes2131099728 = 2131099728;

        @ColorRes
        public static final int colorRes2131099781 = 2131099781;

        @ColorRes
        public static final int colorRes2131099834 = 2131099834;

        @ColorRes
        public static final int colorRes2131099887 = 2131099887;

        @ColorRes
        public static final int colorRes2131099940 = 2131099940;

        @ColorRes
        public static final int colorRes2131099993 = 2131099993;

        @ColorRes
        public static final int colorRes2131100046 = 2131100046;

        @ColorRes
        public static final int colorRes2131100099 = 2131100099;

        @ColorRes
        public static final int colorRes2131100152 = 2131100152;

        @ColorRes
        public static final int colorRes2131100205 = 2131100205;

        @ColorRes
        public static final int colorRes2131100258 = 2131100258;

        @ColorRes
        public static final int colorRes2131100311 = 2131100311;

        @ColorRes
        public static final int colorRes2131100364 = 2131100364;

        @ColorRes
        public static final int colorRes2131100417 = 2131100417;

        @ColorRes
        public static final int colorRes2131100470 = 2131100470;

        @ColorRes
        public static final int colorRes2131100523 = 2131100523;

        @ColorRes
        public static final int colorRes2131100576 = 2131100576;

        /**
         * Third run: again one above the previous run position by position, starting at 2131099677
         * and ending at 2131100577.
         */
        @ColorRes
        public static final int colorRes2131099677 = 2131099677;

        @ColorRes
        public static final int colorRes2131099729 = 2131099729;

        @ColorRes
        public static final int colorRes2131099782 = 2131099782;

        @ColorRes
        public static final int colorRes2131099835 = 2131099835;

        @ColorRes
        public static final int colorRes2131099888 = 2131099888;

        @ColorRes
        public static final int colorRes2131099941 = 2131099941;

        @ColorRes
        public static final int colorRes2131099994 = 2131099994;

        @ColorRes
        public static final int colorRes2131100047 = 2131100047;

        @ColorRes
        public static final int colorRes2131100100 = 2131100100;

        @ColorRes
        public static final int colorRes2131100153 = 2131100153;

        @ColorRes
        public static final int colorRes2131100206 = 2131100206;

        @ColorRes
        public static final int colorRes2131100259 = 2131100259;

        @ColorRes
        public static final int colorRes2131100312 = 2131100312;

        @ColorRes
        public static final int colorRes2131100365 = 2131100365;

        @ColorRes
        public static final int colorRes2131100418 = 2131100418;

        @ColorRes
        public static final int colorRes2131100471 = 2131100471;

        @ColorRes
        public static final int colorRes2131100524 = 2131100524;

        @ColorRes
        public static final int colorRes2131100577 = 2131100577;

        /**
         * From here on, each run keeps the same shape: its first value is one above the previous
         * run's first value, and its members step by 52 or 53. For example, this run covers
         * 2131099678 through 2131100578.
         */
        @ColorRes
        public static final int colorRes2131099678 = 2131099678;

        @ColorRes
        public static final int colorRes2131099730 = 2131099730;

        @ColorRes
        public static final int colorRes2131099783 = 2131099783;

        @ColorRes
        public static final int colorRes2131099836 = 2131099836;

        @ColorRes
        public static final int colorRes2131099889 = 2131099889;

        @ColorRes
        public static final int colorRes2131099942 = 2131099942;

        @ColorRes
        public static final int colorRes2131099995 = 2131099995;

        @ColorRes
        public static final int colorRes2131100048 = 2131100048;

        @ColorRes
        public static final int colorRes2131100101 = 2131100101;

        @ColorRes
        public static final int colorRes2131100154 = 2131100154;

        @ColorRes
        public static final int colorRes2131100207 = 2131100207;

        @ColorRes
        public static final int colorRes2131100260 = 2131100260;

        @ColorRes
        public static final int colorRes2131100313 = 2131100313;

        @ColorRes
        public static final int colorRes2131100366 = 2131100366;

        @ColorRes
        public static final int colorRes2131100419 = 2131100419;

        @ColorRes
        public static final int colorRes2131100472 = 2131100472;

        @ColorRes
        public static final int colorRes2131100525 = 2131100525;

        @ColorRes
        public static final int colorRes2131100578 = 2131100578;

        @ColorRes
        public static final int colorRes2131099679 = 2131099679;

        @ColorRes
        public static final int colorRes2131099731 = 2131099731;

        @ColorRes
        public static final int colorRes2131099784 = 2131099784;

        @ColorRes
        public static final int colorRes2131099837 = 2131099837;

        @ColorRes
        public static final int colorRes2131099890 = 2131099890;

        @ColorRes
        public static final int colorRes2131099943 = 2131099943;

        @ColorRes
        public static final int colorRes2131099996 = 2131099996;

        @ColorRes
        public static final int colorRes2131100049 = 2131100049;

        @ColorRes
        public static final int colorRes2131100102 = 2131100102;

        @ColorRes
        public static final int colorRes2131100155 = 2131100155;

        @ColorRes
        public static final int colorRes2131100208 = 2131100208;

        @ColorRes
        public static final int colorRes2131100261 = 2131100261;

        @ColorRes
        public static final int colorRes2131100314 = 2131100314;

        @ColorRes
        public static final int colorRes2131100367 = 2131100367;

        @ColorRes
        public static final int colorRes2131100420 = 2131100420;

        @ColorRes
        public static final int colorRes2131100473 = 2131100473;

        @ColorRes
        public static final int colorRes2131100526 = 2131100526;

        @ColorRes
        public static final int colorRes2131100579 = 2131100579;

        @ColorRes
        public static final int colorRes2131099680 = 2131099680;

        @ColorRes
        public static final int colorRes2131099732 = 2131099732;

        @ColorRes
        public static final int colorRes2131099785 = 2131099785;

        @ColorRes
        public static final int colorRes2131099838 = 2131099838;

        @ColorRes
        public static final int colorRes2131099891 = 2131099891;

        @ColorRes
        public static final int colorRes2131099944 = 2131099944;

        @ColorRes
        public static final int colorRes2131099997 = 2131099997;

        @ColorRes
        public static final int colorRes2131100050 = 2131100050;

        @ColorRes
        public static final int colorRes2131100103 = 2131100103;

        @ColorRes
        public static final int colorRes2131100156 = 2131100156;

        @ColorRes
        public static final int colorRes2131100209 = 2131100209;

        @ColorRes
        public static final int colorRes2131100262 = 2131100262;

        @ColorRes
        public static final int colorRes2131100315 = 2131100315;

        @ColorRes
        public static final int colorRes2131100368 = 2131100368;

        @ColorRes
        public static final int colorRes2131100421 = 2131100421;

        @ColorRes
        public static final int colorRes2131100474 = 2131100474;

        @ColorRes
        public static final int colorRes2131100527 = 2131100527;

        @ColorRes
        public static final int colorRes2131100580 = 2131100580;

        @ColorRes
        public static final int colorRes2131099681 = 2131099681;

        @ColorRes
        public static final int colorRes2131099733 = 2131099733;

        @ColorRes
        public static final int colorRes2131099786 = 2131099786;

        @ColorRes
        public static final int colorRes2131099839 = 2131099839;

        @ColorRes
        public static final int colorRes2131099892 = 2131099892;

        @ColorRes
        public static final int colorRes2131099945 = 2131099945;

        @ColorRes
        public static final int colorRes2131099998 = 2131099998;

        @ColorRes
        public static final int colorRes2131100051 = 2131100051;

        @ColorRes
        public static final int colorRes2131100104 = 2131100104;

        @ColorRes
        public static final int colorRes2131100157 = 2131100157;

        @ColorRes
        public static final int colorRes2131100210 = 2131100210;

        @ColorRes
        public static final int colorRes2131100263 = 2131100263;

        @ColorRes
        public static final int colorRes2131100316 = 2131100316;

        @ColorRes
        public static final int colorRes2131100369 = 2131100369;

        @ColorRes
        public static final int colorRes2131100422 = 2131100422;

        @ColorRes
        public static final int colorRes2131100475 = 2131100475;

        @ColorRes
        public static final int colorRes2131100528 = 2131100528;

        @ColorRes
        public static final int colorRes2131100581 = 2131100581;

        @ColorRes
        public static final int colorRes2131099682 = 2131099682;

        @ColorRes
        public static final int colorRes2131099734 = 2131099734;

        @ColorRes
        public static final int colorRes2131099787 = 2131099787;

        @ColorRes
        public static final int colorRes2131099840 = 2131099840;

        @ColorRes
        public static final int colorRes2131099893 = 2131099893;

        @ColorRes
        public static final int colorRes2131099946 = 2131099946;

        @ColorRes
        public static final int colorRes2131099999 = 2131099999;

        @ColorRes
        public static final int colorRes2131100052 = 2131100052;

        @ColorRes
        public static final int colorRes2131100105 = 2131100105;

        @ColorRes
        public static final int colorRes2131100158 = 2131100158;

        @ColorRes
        public static final int colorRes2131100211 = 2131100211;

        @ColorRes
        public static final int colorRes2131100264 = 2131100264;

        @ColorRes
        public static final int colorRes2131100317 = 2131100317;

        @ColorRes
        public static final int colorRes2131100370 = 2131100370;

        @ColorRes
        public static final int colorRes2131100423 = 2131100423;

        @ColorRes
        public static final int colorRes2131100476 = 2131100476;

        @ColorRes
        public static final int colorRes2131100529 = 2131100529;

        @ColorRes
        public static final int colorRes2131100582 = 2131100582;

        @ColorRes
        public static final int colorRes2131099683 = 2131099683;

        @ColorRes
        public static final int colorRes2131099735 = 2131099735;

        @ColorRes
        public static final int colorRes2131099788 = 2131099788;

        @ColorRes
        public static final int colorRes2131099841 = 2131099841;

        @ColorRes
        public static final int colorRes2131099894 = 2131099894;

        @ColorRes
        public static final int colorRes2131099947 = 2131099947;

        @ColorRes
        public static final int colorRes2131100000 = 2131100000;

        @ColorRes
        public static final int colorRes2131100053 = 2131100053;

        @ColorRes
        public static final int colorRes2131100106 = 2131100106;

        @ColorRes
        public static final int colorRes2131100159 = 2131100159;

        @ColorRes
        public static final int colorRes2131100212 = 2131100212;

        @ColorRes
        public static final int colorRes2131100265 = 2131100265;

        @ColorRes
        public static final int colorRes2131100318 = 2131100318;

        @ColorRes
        public static final int colorRes2131100371 = 2131100371;

        @ColorRes
        public static final int colorRes2131100424 = 2131100424;

        @ColorRes
        public static final int colorRes2131100477 = 2131100477;

        @ColorRes
        public static final int colorRes2131100530 = 2131100530;

        @ColorRes
        public static final int colorRes2131100583 = 2131100583;

        @ColorRes
        public static final int colorRes2131099684 = 2131099684;

        @ColorRes
        public static final int colorRes2131099736 = 2131099736;

        @ColorRes
        public static final int colorRes2131099789 = 2131099789;

        @ColorRes
        public static final int colorRes2131099842 = 2131099842;

        @ColorRes
        public static final int colorRes2131099895 = 2131099895;

        @ColorRes
        public static final int colorRes2131099948 = 2131099948;

        @ColorRes
        public static final int colorRes2131100001 = 2131100001;

        @ColorRes
        public static final int colorRes2131100054 = 2131100054;

        @ColorRes
        public static final int colorRes2131100107 = 2131100107;

        @ColorRes
        public static final int colorRes2131100160 = 2131100160;

        @ColorRes
        public static final int colorRes2131100213 = 2131100213;

        @ColorRes
        public static final int colorRes2131100266 = 2131100266;

        @ColorRes
        public static final int colorRes2131100319 = 2131100319;

        @ColorRes
        public static final int colorRes2131100372 = 2131100372;

        @ColorRes
        public static final int colorRes2131100425 = 2131100425;

        @ColorRes
        public static final int colorRes2131100478 = 2131100478;

        @ColorRes
        public static final int colorRes2131100531 = 2131100531;

        @ColorRes
        public static final int colorRes2131100584 = 2131100584;

        @ColorRes
        public static final int colorRes2131099685 = 2131099685;

        @ColorRes
        public static final int colorRes2131099737 = 2131099737;

        @ColorRes
        public static final int colorRes2131099790 = 2131099790;

        @ColorRes
        public static final int colorRes2131099843 = 2131099843;

        @ColorRes
        public static final int colorRes2131099896 = 2131099896;

        @ColorRes
        public static final int colorRes2131099949 = 2131099949;

        @ColorRes
        public static final int colorRes2131100002 = 2131100002;

        @ColorRes
        public static final int colorRes2131100055 = 2131100055;

        @ColorRes
        public static final int colorRes2131100108 = 2131100108;

        @ColorRes
        public static final int colorRes2131100161 = 2131100161;

        @ColorRes
        public static final int colorRes2131100214 = 2131100214;

        @ColorRes
        public static final int colorRes2131100267 = 2131100267;

        @ColorRes
        public static final int colorRes2131100320 = 2131100320;

        @ColorRes
        public static final int colorRes2131100373 = 2131100373;

        @ColorRes
        public static final int colorRes2131100426 = 2131100426;

        @ColorRes
        public static final int colorRes2131100479 = 2131100479;

        @ColorRes
        public static final int colorRes2131100532 = 2131100532;

        @ColorRes
        public static final int colorRes2131100585 = 2131100585;

        @ColorRes
        public static final int colorRes2131099686 = 2131099686;

        @ColorRes
        public static final int colorRes2131099738 = 2131099738;

        @ColorRes
        public static final int colorRes2131099791 = 2131099791;

        @ColorRes
        public static final int colorRes2131099844 = 2131099844;

        @ColorRes
        public static final int colorRes2131099897 = 2131099897;

        @ColorRes
        public static final int colorRes2131099950 = 2131099950;

        @ColorRes
        public static final int colorRes2131100003 = 2131100003;

        @ColorRes
        public static final int colorRes2131100056 = 2131100056;

        @ColorRes
        public static final int colorRes2131100109 = 2131100109;

        @ColorRes
        public static final int colorRes2131100162 = 2131100162;

        @ColorRes
        public static final int colorRes2131100215 = 2131100215;

        @ColorRes
        public static final int colorRes2131100268 = 2131100268;

        @ColorRes
        public static final int colorRes2131100321 = 2131100321;

        @ColorRes
        public static final int colorRes2131100374 = 2131100374;

        @ColorRes
        public static final int colorRes2131100427 = 2131100427;

        @ColorRes
        public static final int colorRes2131100480 = 2131100480;

        @ColorRes
        public static final int colorRes2131100533 = 2131100533;

        @ColorRes
        public static final int colorRes2131100586 = 2131100586;

        @ColorRes
        public static final int colorRes2131099687 = 2131099687;

        @ColorRes
        public static final int colorRes2131099739 = 2131099739;

        @ColorRes
        public static final int colorRes2131099792 = 2131099792;

        @ColorRes
        public static final int colorRes2131099845 = 2131099845;

        @ColorRes
        public static final int colorRes2131099898 = 2131099898;

        @ColorRes
        public static final int colorRes2131099951 = 2131099951;

        @ColorRes
        public static final int colorRes2131100004 = 2131100004;

        @ColorRes
        public static final int colorRes2131100057 = 2131100057;

        @ColorRes
        public static final int colorRes2131100110 = 2131100110;

        @ColorRes
        public static final int colorRes2131100163 = 2131100163;

        @ColorRes
        public static final int colorRes2131100216 = 2131100216;

        @ColorRes
        public static final int colorRes2131100269 = 2131100269;

        @ColorRes
        public static final int colorRes2131100322 = 2131100322;

        @ColorRes
        public static final int colorRes2131100375 = 2131100375;

        @ColorRes
        public static final int colorRes2131100428 = 2131100428;

        @ColorRes
        public static final int colorRes2131100481 = 2131100481;

        @ColorRes
        public static final int colorRes2131100534 = 2131100534;

        @ColorRes
        public static final int colorRes2131100587 = 2131100587;

        @ColorRes
        public static final int colorRes2131099688 = 2131099688;

        @ColorRes
        public static final int colorRes2131099740 = 2131099740;

        @ColorRes
        public static final int colorRes2131099793 = 2131099793;

        @ColorRes
        public static final int colorRes2131099846 = 2131099846;

        @ColorRes
        public static final int colorRes2131099899 = 2131099899;

        @ColorRes
        public static final int colorRes2131099952 = 2131099952;

        @ColorRes
        public static final int colorRes2131100005 = 2131100005;

        @ColorRes
        public static final int colorRes2131100058 = 2131100058;

        @ColorRes
        public static final int colorRes2131100111 = 2131100111;

        @ColorRes
        public static final int colorRes2131100164 = 2131100164;

        @ColorRes
        public static final int colorRes2131100217 = 2131100217;

        @ColorRes
        public static final int colorRes2131100270 = 2131100270;

        @ColorRes
        public static final int colorRes2131100323 = 2131100323;

        @ColorRes
        public static final int colorRes2131100376 = 2131100376;

        @ColorRes
        public static final int colorRes2131100429 = 2131100429;

        @ColorRes
        public static final int colorRes2131100482 = 2131100482;

        @ColorRes
        public static final int colorRes2131100535 = 2131100535;

        @ColorRes
        public static final int colorRes2131100588 = 2131100588;

        @ColorRes
        public static final int colorRes2131099689 = 2131099689;

        @ColorRes
        public static final int colorRes2131099741 = 2131099741;

        @ColorRes
        public static final int colorRes2131099794 = 2131099794;

        @ColorRes
        public static final int colorRes2131099847 = 2131099847;

        @ColorRes
        public static final int colorRes2131099900 = 2131099900;

        @ColorRes
        public static final int colorRes2131099953 = 2131099953;

        @ColorRes
        public static final int colorRes2131100006 = 2131100006;

        @ColorRes
        public static final int colorRes2131100059 = 2131100059;

        @ColorRes
        public static final int colorRes2131100112 = 2131100112;

        @ColorRes
        public static final int colorRes2131100165 = 2131100165;

        @ColorRes
        public static final int colorRes2131100218 = 2131100218;

        @ColorRes
        public static final int colorRes2131100271 = 2131100271;

        @ColorRes
        public static final int colorRes2131100324 = 2131100324;

        @ColorRes
        public static final int colorRes2131100377 = 2131100377;

        @ColorRes
        public static final int colorRes2131100430 = 2131100430;

        @ColorRes
        public static final int colorRes2131100483 = 2131100483;

        @ColorRes
        public static final int colorRes2131100536 = 2131100536;

        @ColorRes
        public static final int colorRes2131100589 = 2131100589;

        @ColorRes
        public static final int colorRes2131099690 = 2131099690;

        @ColorRes
        public static final int colorRes2131099742 = 2131099742;

        @ColorRes
        public static final int colorRes2131099795 = 2131099795;

        @ColorRes
        public static final int colorRes2131099848 = 2131099848;

        @ColorRes
        public static final int colorRes2131099901 = 2131099901;

        @ColorRes
        public static final int colorRes2131099954 = 2131099954;

        @ColorRes
        public static final int colorRes2131100007 = 2131100007;

        @ColorRes
        public static final int colorRes2131100060 = 2131100060;

        @ColorRes
        public static final int colorRes2131100113 = 2131100113;

        @ColorRes
        public static final int colorRes2131100166 = 2131100166;

        @ColorRes
        public static final int colorRes2131100219 = 2131100219;

        @ColorRes
        public static final int colorRes2131100272 = 2131100272;

        @ColorRes
        public static final int colorRes2131100325 = 2131100325;

        @ColorRes
        public static final int colorRes2131100378 = 2131100378;

        @ColorRes
        public static final int colorRes2131100431 = 2131100431;

        @ColorRes
        public static final int colorRes2131100484 = 2131100484;

        @ColorRes
        public static final int colorRes2131100537 = 2131100537;

        @ColorRes
        public static final int colorRes2131100590 = 2131100590;

        @ColorRes
        public static final int colorRes2131099691 = 2131099691;

        @ColorRes
        public static final int colorRes2131099743 = 2131099743;

        @ColorRes
        public static final int colorRes2131099796 = 2131099796;

        @ColorRes
        public static final int colorRes2131099849 = 2131099849;

        @ColorRes
        public static final int colorRes2131099902 = 2131099902;

        @ColorRes
        public static final int colorRes2131099955 = 2131099955;

        @ColorRes
        public static final int colorRes2131100008 = 2131100008;

        @ColorRes
        public static final int colorRes2131100061 = 2131100061;

        @ColorRes
        public static final int colorRes2131100114 = 2131100114;

        @ColorRes
        public static final int colorRes2131100167 = 2131100167;

        @ColorRes
        public static final int colorRes2131100220 = 2131100220;

        @ColorRes
        public static final int colorRes2131100273 = 2131100273;

        @ColorRes
        public static final int colorRes2131100326 = 2131100326;

        @ColorRes
        public static final int colorRes2131100379 = 2131100379;

        @ColorRes
        public static final int colorRes2131100432 = 2131100432;

        @ColorRes
        public static final int colorRes2131100485 = 2131100485;

        @ColorRes
        public static final int colorRes2131100538 = 2131100538;

        @ColorRes
        public static final int colorRes2131100591 = 2131100591;

        @ColorRes
        public static final int colorRes2131099692 = 2131099692;

        @ColorRes
        public static final int colorRes2131099744 = 2131099744;

        @ColorRes
        public static final int colorRes2131099797 = 2131099797;

        @ColorRes
        public static final int colorRes2131099850 = 2131099850;

        @ColorRes
        public static final int colorRes2131099903 = 2131099903;

        @ColorRes
        public static final int colorRes2131099956 = 2131099956;

        @ColorRes
        public static final int colorRes2131100009 = 2131100009;

        @ColorRes
        public static final int colorRes2131100062 = 2131100062;

        @ColorRes
        public static final int colorRes2131100115 = 2131100115;

        @ColorRes
        public static final int colorRes2131100168 = 2131100168;

        @ColorRes
        public static final int colorRes2131100221 = 2131100221;

        @ColorRes
        public static final int colorRes2131100274 = 2131100274;

        @ColorRes
        public static final int colorRes2131100327 = 2131100327;

        @ColorRes
        public static final int colorRes2131100380 = 2131100380;

        @ColorRes
        public static final int colorRes2131100433 = 2131100433;

        @ColorRes
        public static final int colorRes2131100486 = 2131100486;

        @ColorRes
        public static final int colorRes2131100539 = 2131100539;

        @ColorRes
        public static final int colorRes2131100592 = 2131100592;

        @ColorRes
        public static final int colorRes2131099693 = 2131099693;

        @ColorRes
        public static final int colorRes2131099745 = 2131099745;

        @ColorRes
        public static final int colorRes2131099798 = 2131099798;

        @ColorRes
        public static final int colorRes2131099851 = 2131099851;

        @ColorRes
        public static final int colorRes2131099904 = 2131099904;

        @ColorRes
        public static final int colorRes2131099957 = 2131099957;

        @ColorRes
        public static final int colorRes2131100010 = 2131100010;

        @ColorRes
        public static final int colorRes2131100063 = 2131100063;

        @ColorRes
        public static final int colorRes2131100116 = 2131100116;

        @ColorRes
        public static final int colorRes2131100169 = 2131100169;

        @ColorRes
        public static final int colorRes2131100222 = 2131100222;

        @ColorRes
        public static final int colorRes2131100275 = 2131100275;

        @ColorRes
        public static final int colorRes2131100328 = 2131100328;

        @ColorRes
        public static final int colorRes2131100381 = 2131100381;

        @ColorRes
        public static final int colorRes2131100434 = 2131100434;

        @ColorRes
        public static final int colorRes2131100487 = 2131100487;

        @ColorRes
        public static final int colorRes2131100540 = 2131100540;

        @ColorRes
        public static final int colorRes2131100593 = 2131100593;

        /**
         * In this run the entries step by 52 or 53 as before, from 2131099694 to 2131100541.
         */
        @ColorRes
        public static final int colorRes2131099694 = 2131099694;

        @ColorRes
        public static final int colorRes2131099746 = 2131099746;

        @ColorRes
        public static final int colorRes2131099799 = 2131099799;

        @ColorRes
        public static final int colorRes2131099852 = 2131099852;

        @ColorRes
        public static final int colorRes2131099905 = 2131099905;

        @ColorRes
        public static final int colorRes2131099958 = 2131099958;

        @ColorRes
        public static final int colorRes2131100011 = 2131100011;

        @ColorRes
        public static final int colorRes2131100064 = 2131100064;

        @ColorRes
        public static final int colorRes2131100117 = 2131100117;

        @ColorRes
        public static final int colorRes2131100170 = 2131100170;

        @ColorRes
        public static final int colorRes2131100223 = 2131100223;

        @ColorRes
        public static final int colorRes2131100276 = 2131100276;

        @ColorRes
        public static final int colorRes2131100329 = 2131100329;

        @ColorRes
        public static final int colorRes2131100382 = 2131100382;

        @ColorRes
        public static final int colorRes2131100435 = 2131100435;

        @ColorRes
        public static final int colorRes2131100488 = 2131100488;

        @ColorRes
        public static final int colorRes2131100541 = 2131100541;

    }
}
