package com.telvetro.module_book;
import androidx.annotation.DrawableRes;

/**
 * Holds this module's drawable resource ids as plain int literals. Each field is static final with
 * a constant initializer, so javac copies the number into every class that reads it. Changing a
 * value here has no effect on callers that are already compiled until they are rebuilt too.
 */
public final class BookResourceIds {

    public static final class Drawable2 {
        /**
         * Each field name is "drawable" followed by that field's own decimal value, and the two
         * must stay identical when editing, or the name misleads every reader and text search.
         * Worked number: 2131230721 is 0x7F080001. Under Android's 0xPPTTEEEE id layout, that is
         * package byte 0x7F, type byte 0x08 and entry 0x0001. Every constant here shares the upper
         * half 0x7F08 and differs only in the 16-bit entry. Because the top byte is below 0x80,
         * all the values are positive ints. None of them is 0, which Android treats as "no
         * resource", so 0 cannot collide with any of them when used as a "no drawable" marker.
         */
        @DrawableRes
        public static final int drawable2131230721 = 2131230721;

        @DrawableRes
        public static final int drawable2131230722 = 2131230722;

        @DrawableRes
        public static final int drawable2131230723 = 2131230723;

        @DrawableRes
        public static final int drawable2131230724 = 2131230724;

        @DrawableRes
        public static final int drawable2131230725 = 2131230725;

        @DrawableRes
        public static final int drawable2131230726 = 2131230726;

        @DrawableRes
        public static final int drawable2131230727 = 2131230727;

        /**
         * The ids are not contiguous. 2131230727 (entry 0x0007) is followed by 2131230763 (entry
         * 0x002B), a jump of 36. Never reach a neighbouring drawable by adding 1 to an id, or by
         * an offset from the first constant. Refer to each constant by name.
         */
        @DrawableRes
        public static final int drawable2131230763 = 2131230763;

        @DrawableRes
        public static final int drawable2131230764 = 2131230764;

        @DrawableRes
        public static final int drawable2131230765 = 2131230765;

        @DrawableRes
        public static final int drawable2131230766 = 2131230766;

        @DrawableRes
        public static final int drawable2131230767 = 2131230767;

        @DrawableRes
        public static final int drawable2131230768 = 2131230768;

        @DrawableRes
        public static final int drawable2131230769 = 2131230769;

        @DrawableRes
        public static final int drawable2131230770 = 2131230770;

        @DrawableRes
        public static final int drawable2131230771 = 2131230771;

        @DrawableRes
        public static final int drawable2131230772 = 2131230772;

        @DrawableRes
        public static final int drawable2131230773 = 2131230773;

        @DrawableRes
        public static final int drawable2131230774 = 2131230774;

        @DrawableRes
        public static final int drawable2131230775 = 2131230775;

        @DrawableRes
        public static final int drawable2131230776 = 2131230776;

        @DrawableRes
        public static final int drawable2131230777 = 2131230777;

        @DrawableRes
        public static final int drawable2131230778 = 2131230778;

        @DrawableRes
        public static final int drawable2131230779 = 2131230779;

        /**
         * The runs between gaps vary in length, so no loop over a numeric range reproduces this
         * set. The first run, 2131230721..2131230727, holds 7 ids. The run starting here,
         * 2131230815..2131230832, holds 18. The jump into it from 2131230779 is again 36.
         */
        @DrawableRes
        public static final int drawable2131230815 = 2131230815;

        @DrawableRes
        public static final int drawable2131230816 = 2131230816;

        @DrawableRes
        public static final int drawable2131230817 = 2131230817;

        @DrawableRes
        public static final int drawable2131230818 = 2131230818;

        @DrawableRes
        public static final int drawable2131230819 = 2131230819;

        @DrawableRes
        public static final int drawable2131230820 = 2131230820;

        @DrawableRes
        public static final int drawable2131230821 = 2131230821;

        @DrawableRes
        public static final int drawable2131230822 = 2131230822;

        @DrawableRes
        public static final int drawable2131230823 = 2131230823;

        @DrawableRes
        public static final int drawable2131230824 = 2131230824;

        @DrawableRes
        public static final int drawable2131230825 = 2131230825;

        @DrawableRes
        public static final int drawable2131230826 = 2131230826;

        @DrawableRes
        public static final int drawable2131230827 = 2131230827;

        @DrawableRes
        public static final int drawable2131230828 = 2131230828;

        @DrawableRes
        public static final int drawable2131230829 = 2131230829;

        @DrawableRes
        public static final int drawable2131230830 = 2131230830;

        @DrawableRes
        public static final int drawable2131230831 = 2131230831;

        @DrawableRes
        public static final int drawable2131230832 = 2131230832;

        @DrawableRes
        public static final int drawable2131230868 = 2131230868;

        @DrawableRes
        public static final int drawable2131230869 = 2131230869;

        @DrawableRes
        public static final int drawable2131230870 = 2131230870;

        @DrawableRes
        public static final int drawable2131230871 = 2131230871;

        @DrawableRes
        public static final int drawable2131230872 = 2131230872;

        @DrawableRes
        public static final int drawable2131230873 = 2131230873;

        @DrawableRes
        public static final int drawable2131230874 = 2131230874;

        @DrawableRes
        public static final int drawable2131230875 = 2131230875;

        @DrawableRes
        public static final int drawable2131230876 = 2131230876;

        @DrawableRes
        public static final int drawable2131230877 = 2131230877;

        @DrawableRes
        public static final int drawable2131230878 = 2131230878;

        @DrawableRes
        public static final int drawable2131230879 = 2131230879;

        @DrawableRes
        public static final int drawable2131230880 = 2131230880;

        @DrawableRes
        public static final int drawable2131230881 = 2131230881;

        @DrawableRes
        public static final int drawable2131230882 = 2131230882;

        @DrawableRes
        public static final int drawable2131230883 = 2131230883;

        @DrawableRes
        public static final int drawable2131230884 = 2131230884;

        @DrawableRes
        public static final int drawable2131230885 = 2131230885;

        @DrawableRes
        public static final int drawable2131230921 = 2131230921;

        @DrawableRes
        public static final int drawable2131230922 = 2131230922;

        @DrawableRes
        public static final int drawable2131230923 = 2131230923;

        @DrawableRes
        public static final int drawable2131230924 = 2131230924;

        @DrawableRes
        public static final int drawable2131230925 = 2131230925;

        @DrawableRes
        public static final int drawable2131230926 = 2131230926;

        @DrawableRes
        public static final int drawable2131230927 = 2131230927;

        @DrawableRes
        public static final int drawable2131230928 = 2131230928;

        @DrawableRes
        public static final int drawable2131230929 = 2131230929;

        @DrawableRes
        public static final int drawable2131230930 = 2131230930;

        @DrawableRes
        public static final int drawable2131230931 = 2131230931;

        @DrawableRes
        public static final int drawable2131230932 = 2131230932;

        @DrawableRes
        public static final int drawable2131230933 = 2131230933;

        @DrawableRes
        public static final int drawable2131230934 = 2131230934;

        @DrawableRes
        public static final int drawable2131230935 = 2131230935;

        @DrawableRes
        public static final int drawable2131230936 = 2131230936;

        @DrawableRes
        public static final int drawable2131230937 = 2131230937;

        @DrawableRes
        public static final int drawable2131230938 = 2131230938;

        @DrawableRes
        public static final int drawable2131230974 = 2131230974;

        @DrawableRes
        public static final int drawable2131230975 = 2131230975;

        @DrawableRes
        public static final int drawable2131230976 = 2131230976;

        @DrawableRes
        public static final int drawable2131230977 = 2131230977;

        @DrawableRes
        public static final int drawable2131230978 = 2131230978;

        @DrawableRes
        public static final int drawable2131230979 = 2131230979;

        @DrawableRes
        public static final int drawable2131230980 = 2131230980;

        @DrawableRes
        public static final int drawable2131230981 = 2131230981;

        @DrawableRes
        public static final int drawable2131230982 = 2131230982;

        @DrawableRes
        public static final int drawable2131230983 = 2131230983;

        @DrawableRes
        public static final int drawable2131230984 = 2131230984;

        @DrawableRes
        public static final int drawable2131230985 = 2131230985;

        @DrawableRes
        public static final int drawable2131230986 = 2131230986;

        @DrawableRes
        public static final int drawable2131230987 = 2131230987;

        @DrawableRes
        public static final int drawable2131230988 = 2131230988;

        @DrawableRes
        public static final int drawable2131230989 = 2131230989;

        @DrawableRes
        public static final int drawable2131230990 = 2131230990;

        @DrawableRes
        public static final int drawable2131230991 = 2131230991;

        @DrawableRes
        public static final int drawable2131231027 = 2131231027;

        @DrawableRes
        public static final int drawable2131231028 = 2131231028;

        @DrawableRes
        public static final int drawable2131231029 = 2131231029;

        @DrawableRes
        public static final int drawable2131231030 = 2131231030;

        @DrawableRes
        public static final int drawable2131231031 = 2131231031;

        @DrawableRes
        public static final int drawable2131231032 = 2131231032;

        @DrawableRes
        public static final int drawable2131231033 = 2131231033;

        @DrawableRes
        public static final int drawable2131231034 = 2131231034;

        @DrawableRes
        public static final int drawable2131231035 = 2131231035;

        @DrawableRes
        public static final int drawable2131231036 = 2131231036;

        @DrawableRes
        public static final int drawable2131231037 = 2131231037;

        @DrawableRes
        public static final int drawable2131231038 = 2131231038;

        @DrawableRes
        public static final int drawable2131231039 = 2131231039;

        @DrawableRes
        public static final int drawable2131231040 = 2131231040;

        @DrawableRes
        public static final int drawable2131231041 = 2131231041;

        @DrawableRes
        public static final int drawable2131231042 = 2131231042;

        @DrawableRes
        public static final int drawable2131231043 = 2131231043;

        @DrawableRes
        public static final int drawable2131231044 = 2131231044;

        /**
         * From here the jump between runs shrinks to 35: 2131231044 is followed by 2131231079.
         * Earlier jumps were 36, so there is no single stride from which to derive or validate the
         * list.
         */
        @DrawableRes
        public static final int drawable2131231079 = 2131231079;

        @DrawableRes
        public static final int drawable2131231080 = 2131231080;

        @DrawableRes
        public static final int drawable2131231081 = 2131231081;

        @DrawableRes
        public static final int drawable2131231082 = 2131231082;

        @DrawableRes
        public static final int drawable2131231083 = 2131231083;

        @DrawableRes
        public static final int drawable2131231084 = 2131231084;

        @DrawableRes
        public static final int drawable2131231085 = 2131231085;

        @DrawableRes
        public static final int drawable2131231086 = 2131231086;

        @DrawableRes
        public static final int drawable2131231087 = 2131231087;

        @DrawableRes
        public static final int drawable2131231088 = 2131231088;

        @DrawableRes
        public static final int drawable2131231089 = 2131231089;

        @DrawableRes
        public static final int drawable2131231090 = 2131231090;

        @DrawableRes
        public static final int drawable2131231091 = 2131231091;

        @DrawableRes
        public static final int drawable2131231092 = 2131231092;

        @DrawableRes
        public static final int drawable2131231093 = 2131231093;

        @DrawableRes
        public static final int drawable2131231094 = 2131231094;

        @DrawableRes
        public static final int drawable2131231095 = 2131231095;

        @DrawableRes
        public static final int drawable2131231096 = 2131231096;

        @DrawableRes
        public static final int drawable2131231097 = 2131231097;

        @DrawableRes
        public static final int drawable2131231132 = 2131231132;

        @DrawableRes
        public static final int drawable2131231133 = 2131231133;

        @DrawableRes
        public static final int drawable2131231134 = 2131231134;

        @DrawableRes
        public static final int drawable2131231135 = 2131231135;

        @DrawableRes
        public static final int drawable2131231136 = 2131231136;

        @DrawableRes
        public static final int drawable2131231137 = 2131231137;

        @DrawableRes
        public static final int drawable2131231138 = 2131231138;

        @DrawableRes
        public static final int drawable2131231139 = 2131231139;

        @DrawableRes
        public static final int drawable2131231140 = 2131231140;

        @DrawableRes
        public static final int drawable2131231141 = 2131231141;

        @DrawableRes
        public static final int drawable2131231142 = 2131231142;

        @DrawableRes
        public static final int drawable2131231143 = 2131231143;

        @DrawableRes
        public static final int drawable2131231144 = 2131231144;

        @DrawableRes
        public static final int drawable2131231145 = 2131231145;

        @DrawableRes
        public static final int drawable2131231146 = 2131231146;

        @DrawableRes
        public static final int drawable2131231147 = 2131231147;

        @DrawableRes
        public static final int drawable2131231148 = 2131231148;

        @DrawableRes
        public static final int drawable2131231149 = 2131231149;

        @DrawableRes
        public static final int drawable2131231150 = 2131231150;

        /**
         * This run, 2131231185..2131231203, holds 19 ids, one more than the runs before the
         * 35-wide gaps began. Any count of drawables per run differs from run to run and cannot be
         * assumed.
         */
        @DrawableRes
        public static final int drawable2131231185 = 2131231185;

        @DrawableRes
        public static final int drawable2131231186 = 2131231186;

        @DrawableRes
        public static final int drawable2131231187 = 2131231187;

        @DrawableRes
        public static final int drawable2131231188 = 2131231188;

        @DrawableRes
        public static final int drawable2131231189 = 2131231189;

        @DrawableRes
        public static final int drawable2131231190 = 2131231190;

        @DrawableRes
        public static final int drawable2131231191 = 2131231191;

        @DrawableRes
        public static final int drawable2131231192 = 2131231192;

        @DrawableRes
        public static final int drawable2131231193 = 2131231193;

        @DrawableRes
        public static final int drawable2131231194 = 2131231194;

        @DrawableRes
        public static final int drawable2131231195 = 2131231195;

        @DrawableRes
        public static final int drawable2131231196 = 2131231196;

        @DrawableRes
        public static final int drawable2131231197 = 2131231197;

        @DrawableRes
        public static final int drawable2131231198 = 2131231198;

        @DrawableRes
        public static final int drawable2131231199 = 2131231199;

        @DrawableRes
        public static final int drawable2131231200 = 2131231200;

        @DrawableRes
        public static final int drawable2131231201 = 2131231201;

        @DrawableRes
        public static final int drawable2131231202 = 2131231202;

        @DrawableRes
        public static final int drawable2131231203 = 2131231203;

        @DrawableRes
        public static final int drawable2131231238 = 2131231238;

        @DrawableRes
        public static final int drawable2131231239 = 2131231239;

        @DrawableRes
        public static final int drawable2131231240 = 2131231240;

        @DrawableRes
        public static final int drawable2131231241 = 2131231241;

        @DrawableRes
        public static final int drawable2131231242 = 2131231242;

        @DrawableRes
        public static final int drawable2131231243 = 2131231243;

        @DrawableRes
        public static final int drawable2131231244 = 2131231244;

        @DrawableRes
        public static final int drawable2131231245 = 2131231245;

        @DrawableRes
        public static final int drawable2131231246 = 2131231246;

        @DrawableRes
        public static final int drawable2131231247 = 2131231247;

        @DrawableRes
        public static final int drawable2131231248 = 2131231248;

        @DrawableRes
        public static final int drawable2131231249 = 2131231249;

        @DrawableRes
        public static final int drawable2131231250 = 2131231250;

        @DrawableRes
        public static final int drawable2131231251 = 2131231251;

        @DrawableRes
        public static final int drawable2131231252 = 2131231252;

        @DrawableRes
        public static final int drawable2131231253 = 2131231253;

        @DrawableRes
        public static final int drawable2131231254 = 2131231254;

        @DrawableRes
        public static final int drawable2131231255 = 2131231255;

        @DrawableRes
        public static final int drawable2131231256 = 2131231256;

        @DrawableRes
        public static final int drawable2131231291 = 2131231291;

        @DrawableRes
        public static final int drawable2131231292 = 2131231292;

        @DrawableRes
        public static final int drawable2131231293 = 2131231293;

        @DrawableRes
        public static final int drawable2131231294 = 2131231294;

        @DrawableRes
        public static final int drawable2131231295 = 2131231295;

        @DrawableRes
        public static final int drawable2131231296 = 2131231296;

        @DrawableRes
        public static final int drawable2131231297 = 2131231297;

        @DrawableRes
        public static final int drawable2131231298 = 2131231298;

        @DrawableRes
        public static final int drawable2131231299 = 2131231299;

        @DrawableRes
        public static final int drawable2131231300 = 2131231300;

        @DrawableRes
        public static final int drawable2131231301 = 2131231301;

        @DrawableRes
        public static final int drawable2131231302 = 2131231302;

        @DrawableRes
        public static final int drawable2131231303 = 2131231303;

        @DrawableRes
        public static final int drawable2131231304 = 2131231304;

        @DrawableRes
        public static final int drawable2131231305 = 2131231305;

        @DrawableRes
        public static final int drawable2131231306 = 2131231306;

        @DrawableRes
        public static final int drawable2131231307 = 2131231307;

        @DrawableRes
        public static final int drawable2131231308 = 2131231308;

        @DrawableRes
        public static final int drawable2131231309 = 2131231309;

        @DrawableRes
        public static final int drawable2131231344 = 2131231344;

        @DrawableRes
        public static final int drawable2131231345 = 2131231345;

        @DrawableRes
        public static final int drawable2131231346 = 2131231346;

        @DrawableRes
        public static final int drawable2131231347 = 2131231347;

        @DrawableRes
        public static final int drawable2131231348 = 2131231348;

        @DrawableRes
        public static final int drawable2131231349 = 2131231349;

        @DrawableRes
        public static final int drawable2131231350 = 2131231350;

        @DrawableRes
        public static final int drawable2131231351 = 2131231351;

        @DrawableRes
        public static final int drawable2131231352 = 2131231352;

        @DrawableRes
        public static final int drawable2131231353 = 2131231353;

        @DrawableRes
        public static final int drawable2131231354 = 2131231354;

        @DrawableRes
        public static final int drawable2131231355 = 2131231355;

        @DrawableRes
        public static final int drawable2131231356 = 2131231356;

        @DrawableRes
        public static final int drawable2131231357 = 2131231357;

        @DrawableRes
        public static final int drawable2131231358 = 2131231358;

        @DrawableRes
        public static final int drawable2131231359 = 2131231359;

        @DrawableRes
        public static final int drawable2131231360 = 2131231360;

        @DrawableRes
        public static final int drawable2131231361 = 2131231361;

        @DrawableRes
        public static final int drawable2131231362 = 2131231362;

        @DrawableRes
        public static final int drawable2131231397 = 2131231397;

        @DrawableRes
        public static final int drawable2131231398 = 2131231398;

        @DrawableRes
        public static final int drawable2131231399 = 2131231399;

        @DrawableRes
        public static final int drawable2131231400 = 2131231400;

        @DrawableRes
        public static final int drawable2131231401 = 2131231401;

        @DrawableRes
        public static final int drawable2131231402 = 2131231402;

        @DrawableRes
        public static final int drawable2131231403 = 2131231403;

        @DrawableRes
        public static final int drawable2131231404 = 2131231404;

        @DrawableRes
        public static final int drawable2131231405 = 2131231405;

        @DrawableRes
        public static final int drawable2131231406 = 2131231406;

        @DrawableRes
        public static final int drawable2131231407 = 2131231407;

        @DrawableRes
        public static final int drawable2131231408 = 2131231408;

        @DrawableRes
        public static final int drawable2131231409 = 2131231409;

        @DrawableRes
        public static final int drawable2131231410 = 2131231410;

        @DrawableRes
        public static final int drawable2131231411 = 2131231411;

        @DrawableRes
        public static final int drawable2131231412 = 2131231412;

        @DrawableRes
        public static final int drawable2131231413 = 2131231413;

        @DrawableRes
        public static final int drawable2131231414 = 2131231414;

        @DrawableRes
        public static final int drawable2131231415 = 2131231415;

        @DrawableRes
        public static final int drawable2131231450 = 2131231450;

        @DrawableRes
        public static final int drawable2131231451 = 2131231451;

        @DrawableRes
        public static final int drawable2131231452 = 2131231452;

        @DrawableRes
        public static final int drawable2131231453 = 2131231453;

        @DrawableRes
        public static final int drawable2131231454 = 2131231454;

        @DrawableRes
        public static final int drawable2131231455 = 2131231455;

        @DrawableRes
        public static final int drawable2131231456 = 2131231456;

        @DrawableRes
        public static final int drawable2131231457 = 2131231457;

        @DrawableRes
        public static final int drawable2131231458 = 2131231458;

        @DrawableRes
        public static final int drawable2131231459 = 2131231459;

        @DrawableRes
        public static final int drawable2131231460 = 2131231460;

        @DrawableRes
        public static final int drawable2131231461 = 2131231461;

        @DrawableRes
        public static final int drawable2131231462 = 2131231462;

        @DrawableRes
        public static final int drawable2131231463 = 2131231463;

        @DrawableRes
        public static final int drawable2131231464 = 2131231464;

        @DrawableRes
        public static final int drawable2131231465 = 2131231465;

        @DrawableRes
        public static final int drawable2131231466 = 2131231466;

        @DrawableRes
        public static final int drawable2131231467 = 2131231467;

        @DrawableRes
        public static final int drawable2131231468 = 2131231468;

        @DrawableRes
        public static final int drawable2131231503 = 2131231503;

        @DrawableRes
        public static final int drawable2131231504 = 2131231504;

        @DrawableRes
        public static final int drawable2131231505 = 2131231505;

        @DrawableRes
        public static final int drawable2131231506 = 2131231506;

        @DrawableRes
        public static final int drawable2131231507 = 2131231507;

        @DrawableRes
        public static final int drawable2131231508 = 2131231508;

        @DrawableRes
        public static final int drawable2131231509 = 2131231509;

        @DrawableRes
        public static final int drawable2131231510 = 2131231510;

        @DrawableRes
        public static final int drawable2131231511 = 2131231511;

        @DrawableRes
        public static final int drawable2131231512 = 2131231512;

        @DrawableRes
        public static final int drawable2131231513 = 2131231513;

        @DrawableRes
        public static final int drawable2131231514 = 2131231514;

        @DrawableRes
        public static final int drawable2131231515 = 2131231515;

        @DrawableRes
        public static final int drawable2131231516 = 2131231516;

        @DrawableRes
        public static final int drawable2131231517 = 2131231517;

        @DrawableRes
        public static final int drawable2131231518 = 2131231518;

        @DrawableRes
        public static final int drawable2131231519 = 2131231519;

        @DrawableRes
        public static final int drawable2131231520 = 2131231520;

        @DrawableRes
        public static final int drawable2131231521 = 2131231521;

        @DrawableRes
        public static final int drawable2131231556 = 2131231556;

        @DrawableRes
        public static final int drawable2131231557 = 2131231557;

        @DrawableRes
        public static final int drawable2131231558 = 2131231558;

        @DrawableRes
        public static final int drawable2131231559 = 2131231559;

        @DrawableRes
        public static final int drawable2131231560 = 2131231560;

        @DrawableRes
        public static final int drawable2131231561 = 2131231561;

        @DrawableRes
        public static final int drawable2131231562 = 2131231562;

        @DrawableRes
        public static final int drawable2131231563 = 2131231563;

        @DrawableRes
        public static final int drawable2131231564 = 2131231564;

        @DrawableRes
        public static final int drawable2131231565 = 2131231565;

        @DrawableRes
        public static final int drawable2131231566 = 2131231566;

        @DrawableRes
        public static final int drawable2131231567 = 2131231567;

        @DrawableRes
        public static final int drawable2131231568 = 2131231568;

        @DrawableRes
        public static final int drawable2131231569 = 2131231569;

        @DrawableRes
        public static final int drawable2131231570 = 2131231570;

        @DrawableRes
        public static final int drawable2131231571 = 2131231571;

        @DrawableRes
        public static final int drawable2131231572 = 2131231572;

        @DrawableRes
        public static final int drawable2131231573 = 2131231573;

        @DrawableRes
        public static final int drawable2131231574 = 2131231574;

        @DrawableRes
        public static final int drawable2131231609 = 2131231609;

        @DrawableRes
        public static final int drawable2131231610 = 2131231610;

        @DrawableRes
        public static final int drawable2131231611 = 2131231611;

        @DrawableRes
        public static final int drawable2131231612 = 2131231612;

        @DrawableRes
        public static final int drawable2131231613 = 2131231613;

        @DrawableRes
        public static final int drawable2131231614 = 2131231614;

        @DrawableRes
        public static final int drawable2131231615 = 2131231615;

        @DrawableRes
        public static final int drawable2131231616 = 2131231616;

        @DrawableRes
        public static final int drawable2131231617 = 2131231617;

        @DrawableRes
        public static final int drawable2131231618 = 2131231618;

        @DrawableRes
        public static final int drawable2131231619 = 2131231619;

        @DrawableRes
        public static final int drawable2131231620 = 2131231620;

        @DrawableRes
        public static final int drawable2131231621 = 2131231621;

        @DrawableRes
        public static final int drawable2131231622 = 2131231622;

        @DrawableRes
        public static final int drawable2131231623 = 2131231623;

        @DrawableRes
        public static final int drawable2131231624 = 2131231624;

        @DrawableRes
        public static final int drawable2131231625 = 2131231625;

        @DrawableRes
        public static final int drawable2131231626 = 2131231626;

        /**
         * The jump between runs goes back to 36 here: 2131231626 is followed by 2131231662. This
         * confirms that the gap size changes within the class and is not a property a caller can
         * rely on.
         */
        @DrawableRes
        public static final int drawable2131231662 = 2131231662;

        @DrawableRes
        public static final int drawable2131231663 = 2131231663;

        @DrawableRes
        public static final int drawable2131231664 = 2131231664;

        @DrawableRes
        public static final int drawable2131231665 = 2131231665;

        @DrawableRes
        public static final int drawable2131231666 = 2131231666;

        @DrawableRes
        public static final int drawable2131231667 = 2131231667;

        @DrawableRes
        public static final int drawable2131231668 = 2131231668;

        @DrawableRes
        public static final int drawable2131231669 = 2131231669;

        @DrawableRes
        public static final int drawable2131231670 = 2131231670;

        @DrawableRes
        public static final int drawable2131231671 = 2131231671;

        @DrawableRes
        public static final int drawable2131231672 = 2131231672;

        @DrawableRes
        public static final int drawable2131231673 = 2131231673;

        @DrawableRes
        public static final int drawable2131231674 = 2131231674;

        @DrawableRes
        public static final int drawable2131231675 = 2131231675;

        @DrawableRes
        public static final int drawable2131231676 = 2131231676;

        @DrawableRes
        public static final int drawable2131231677 = 2131231677;

        @DrawableRes
        public static final int drawable2131231678 = 2131231678;

        @DrawableRes
        public static final int drawable2131231679 = 2131231679;

        @DrawableRes
        public static final int drawable2131231715 = 2131231715;

        @DrawableRes
        public static final int drawable2131231716 = 2131231716;

        @DrawableRes
        public static final int drawable2131231717 = 2131231717;

        @DrawableRes
        public static final int drawable2131231718 = 2131231718;

        @DrawableRes
        public static final int drawable2131231719 = 2131231719;

        @DrawableRes
        public static final int drawable2131231720 = 2131231720;

        @DrawableRes
        public static final int drawable2131231721 = 2131231721;

        @DrawableRes
        public static final int drawable2131231722 = 2131231722;

        @DrawableRes
        public static final int drawable2131231723 = 2131231723;

        @DrawableRes
        public static final int drawable2131231724 = 2131231724;

        @DrawableRes
        public static final int drawable2131231725 = 2131231725;

        @DrawableRes
        public static final int drawable2131231726 = 2131231726;

        @DrawableRes
        public static final int drawable2131231727 = 2131231727;

        @DrawableRes
        public static final int drawable2131231728 = 2131231728;

        @DrawableRes
        public static final int drawable2131231729 = 2131231729;

        @DrawableRes
        public static final int drawable2131231730 = 2131231730;

        @DrawableRes
        public static final int drawable2131231731 = 2131231731;

        @DrawableRes
        public static final int drawable2131231732 = 2131231732;

        @DrawableRes
        public static final int drawable2131231768 = 2131231768;

        @DrawableRes
        public static final int drawable2131231769 = 2131231769;

        @DrawableRes
        public static final int drawable2131231770 = 2131231770;

        @DrawableRes
        public static final int drawable2131231771 = 2131231771;

        @DrawableRes
        public static final int drawable2131231772 = 2131231772;

        @DrawableRes
        public static final int drawable2131231773 = 2131231773;

        @DrawableRes
        public static final int drawable2131231774 = 2131231774;

        @DrawableRes
        public static final int drawable2131231775 = 2131231775;

        @DrawableRes
        public static final int drawable2131231776 = 2131231776;

        @DrawableRes
        public static final int drawable2131231777 = 2131231777;

        @DrawableRes
        public static final int drawable2131231778 = 2131231778;

        @DrawableRes
        public static final int drawable2131231779 = 2131231779;

        @DrawableRes
        public static final int drawable2131231780 = 2131231780;

        @DrawableRes
        public static final int drawable2131231781 = 2131231781;

        @DrawableRes
        public static final int drawable2131231782 = 2131231782;

        @DrawableRes
        public static final int drawable2131231783 = 2131231783;

        @DrawableRes
        public static final int drawable2131231784 = 2131231784;

        @DrawableRes
        public static final int drawable2131231785 = 2131231785;

        /**
         * This last constant stands alone after a gap of 36 from 2131231785. 2131231821 is
         * 0x7F08044D, entry 0x044D or 1101, which sits well inside the 16-bit entry field. An
         * entry above 0xFFFF would carry into the type byte and stop being a 0x7F08 id. Across the
         * whole class the values are declared in strictly ascending order with no duplicates.
         * Inserting new constants in order keeps the gaps and any accidental duplicate visible.
         */
        @DrawableRes
        public static final int drawable2131231821 = 2131231821;
    }
}
