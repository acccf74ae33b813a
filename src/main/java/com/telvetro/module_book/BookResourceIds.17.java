package com.telvetro.module_book;
import androidx.annotation.AttrRes;

/**
 * Attribute resource ids of the book module.
 */

public final class BookResourceIds {
    /**
     * Holds each attribute id as a compile-time int constant. Java copies static final ints set
     * from literals straight into the classes that use them. A changed value here only reaches
     * those callers once they are recompiled.
     */
    public static final class AttrIds {
        /**
         * The AttrRes annotation marks the value as an attribute resource id. This lets Android
         * lint flag it when it is passed where another resource type is expected, such as a string
         * or color id. The annotation does not change the int value at runtime.
         */
        @AttrRes
        public static final int attr2130968984 = 2130968984;

        @AttrRes
        public static final int attr2130969037 = 2130969037;

        @AttrRes
        public static final int attr2130969090 = 2130969090;

        @AttrRes
        public static final int attr2130969143 = 2130969143;

        @AttrRes
        public static final int attr2130969196 = 2130969196;

        @AttrRes
        public static final int attr2130969249 = 2130969249;

        @AttrRes
        public static final int attr2130969302 = 2130969302;

        @AttrRes
        public static final int attr2130969355 = 2130969355;

        @AttrRes
        public static final int attr2130969408 = 2130969408;

        @AttrRes
        public static final int attr2130968615 = 2130968615;

        @AttrRes
        public static final int attr2130968667 = 2130968667;

        @AttrRes
        public static final int attr2130968720 = 2130968720;

        @AttrRes
        public static final int attr2130968773 = 2130968773;

        @AttrRes
        public static final int attr2130968826 = 2130968826;

        @AttrRes
        public static final int attr2130968879 = 2130968879;

        @AttrRes
        public static final int attr2130968932 = 2130968932;

        @AttrRes
        public static final int attr2130968985 = 2130968985;

        @AttrRes
        public static final int attr2130969038 = 2130969038;

        @AttrRes
        public static final int attr2130969091 = 2130969091;

        @AttrRes
        public static final int attr2130969144 = 2130969144;

        @AttrRes
        public static final int attr2130969197 = 2130969197;

        @AttrRes
        public static final int attr2130969250 = 2130969250;

        @AttrRes
        public static final int attr2130969303 = 2130969303;

        @AttrRes
        public static final int attr2130969356 = 2130969356;

        @AttrRes
        public static final int attr2130969409 = 2130969409;

        @AttrRes
        public static final int attr2130968616 = 2130968616;

        @AttrRes
        public static final int attr2130968668 = 2130968668;

        @AttrRes
        public static final int attr2130968721 = 2130968721;

        @AttrRes
        public static final int attr2130968774 = 2130968774;

        @AttrRes
        public static final int attr2130968827 = 2130968827;

        @AttrRes
        public static final int attr2130968880 = 2130968880;

        @AttrRes
        public static final int attr2130968933 = 2130968933;

        @AttrRes
        public static final int attr2130968986 = 2130968986;

        @AttrRes
        public static final int attr2130969039 = 2130969039;

        @AttrRes
        public static final int attr2130969092 = 2130969092;

        @AttrRes
        public static final int attr2130969145 = 2130969145;

        @AttrRes
        public static final int attr2130969198 = 2130969198;

        @AttrRes
        public static final int attr2130969251 = 2130969251;

        @AttrRes
        public static final int attr2130969304 = 2130969304;

        @AttrRes
        public static final int attr2130969357 = 2130969357;

        @AttrRes
        public static final int attr2130969410 = 2130969410;

        @AttrRes
        public static final int attr2130968617 = 2130968617;

        @AttrRes
        public static final int attr2130968669 = 2130968669;

        @AttrRes
        public static final int attr2130968722 = 2130968722;

        @AttrRes
        public static final int attr2130968775 = 2130968775;

        @AttrRes
        public static final int attr2130968828 = 2130968828;

        @AttrRes
        public static final int attr2130968881 = 2130968881;

        @AttrRes
        public static final int attr2130968934 = 2130968934;

        @AttrRes
        public static final int attr2130968987 = 2130968987;

        @AttrRes
        public static final int attr2130969040 = 2130969040;

        @AttrRes
        public static final int attr2130969093 = 2130969093;

        @AttrRes
        public static final int attr2130969146 = 2130969146;

        @AttrRes
        public static final int attr2130969199 = 2130969199;

        @AttrRes
        public static final int attr2130969252 = 2130969252;

        @AttrRes
        public static final int attr2130969305 = 2130969305;

        @AttrRes
        public static final int attr2130969358 = 2130969358;

        @AttrRes
        public static final int attr2130969411 = 2130969411;

        @AttrRes
        public static final int attr2130968618 = 2130968618;

        @AttrRes
        public static final int attr2130968670 = 2130968670;

        @AttrRes
        public static final int attr2130968723 = 2130968723;

        @AttrRes
        public static final int attr2130968776 = 2130968776;

        @AttrRes
        public static final int attr2130968829 = 2130968829;

        @AttrRes
        public static final int attr2130968882 = 2130968882;

        @AttrRes
        public static final int attr2130968935 = 2130968935;

        @AttrRes
        public static final int attr2130968988 = 2130968988;

        @AttrRes
        public static final int attr2130969041 = 2130969041;

        @AttrRes
        public static final int attr2130969094 = 2130969094;

        @AttrRes
        public static final int attr2130969147 = 2130969147;

        @AttrRes
        public static final int attr2130969200 = 2130969200;

        @AttrRes
        public static final int attr2130969253 = 2130969253;

        @AttrRes
        public static final int attr2130969306 = 2130969306;

        @AttrRes
        public static final int attr2130969359 = 2130969359;

        @AttrRes
        public static final int attr2130969412 = 2130969412;

        @AttrRes
        public static final int attr2130968619 = 2130968619;

        @AttrRes
        public static final int attr2130968671 = 2130968671;

        @AttrRes
        public static final int attr2130968724 = 2130968724;

        @AttrRes
        public static final int attr2130968777 = 2130968777;

        @AttrRes
        public static final int attr2130968830 = 2130968830;

        @AttrRes
        public static final int attr2130968883 = 2130968883;

        @AttrRes
        public static final int attr2130968936 = 2130968936;

        @AttrRes
        public static final int attr2130968989 = 2130968989;

        @AttrRes
        public static final int attr2130969042 = 2130969042;

        @AttrRes
        public static final int attr2130969095 = 2130969095;

        @AttrRes
        public static final int attr2130969148 = 2130969148;

        @AttrRes
        public static final int attr2130969201 = 2130969201;

        @AttrRes
        public static final int attr2130969254 = 2130969254;

        @AttrRes
        public static final int attr2130969307 = 2130969307;

        @AttrRes
        public static final int attr2130969360 = 2130969360;

        @AttrRes
        public static final int attr2130969413 = 2130969413;

        @AttrRes
        public static final int attr2130968620 = 2130968620;

        @AttrRes
        public static final int attr2130968672 = 2130968672;

        @AttrRes
        public static final int attr2130968725 = 2130968725;

        @AttrRes
        public static final int attr2130968778 = 2130968778;

        @AttrRes
        public static final int attr2130968831 = 2130968831;

        @AttrRes
        public static final int attr2130968884 = 2130968884;

        @AttrRes
        public static final int attr2130968937 = 2130968937;

        @AttrRes
        public static final int attr2130968990 = 2130968990;

        @AttrRes
        public static final int attr2130969043 = 2130969043;

        @AttrRes
        public static final int attr2130969096 = 2130969096;

        @AttrRes
        public static final int attr2130969149 = 2130969149;

        @AttrRes
        public static final int attr2130969202 = 2130969202;

        @AttrRes
        public static final int attr2130969255 = 2130969255;

        @AttrRes
        public static final int attr2130969308 = 2130969308;

        @AttrRes
        public static final int attr2130969361 = 2130969361;

        @AttrRes
        public static final int attr2130969414 = 2130969414;

        @AttrRes
        public static final int attr2130968621 = 2130968621;

        @AttrRes
        public static final int attr2130968673 = 2130968673;

        @AttrRes
        public static final int attr2130968726 = 2130968726;

        @AttrRes
        public static final int attr2130968779 = 2130968779;

        @AttrRes
        public static final int attr2130968832 = 2130968832;

        @AttrRes
        public static final int attr2130968885 = 2130968885;

        @AttrRes
        public static final int attr2130968938 = 2130968938;

        @AttrRes
        public static final int attr2130968991 = 2130968991;

        @AttrRes
        public static final int attr2130969044 = 2130969044;

        @AttrRes
        public static final int attr2130969097 = 2130969097;

        @AttrRes
        public static final int attr2130969150 = 2130969150;

        @AttrRes
        public static final int attr2130969203 = 2130969203;

        @AttrRes
        public static final int attr2130969256 = 2130969256;

        @AttrRes
        public static final int attr2130969309 = 2130969309;

        @AttrRes
        public static final int attr2130969362 = 2130969362;

        @AttrRes
        public static final int attr2130969415 = 2130969415;

        @AttrRes
        public static final int attr2130968622 = 2130968622;

        @AttrRes
        public static final int attr2130968674 = 2130968674;

        @AttrRes
        public static final int attr2130968727 = 2130968727;

        @AttrRes
        public static final int attr2130968780 = 2130968780;

        @AttrRes
        public static final int attr2130968833 = 2130968833;

        @AttrRes
        public static final int attr2130968886 = 2130968886;

        @AttrRes
        public static final int attr2130968939 = 2130968939;

        @AttrRes
        public static final int attr2130968992 = 2130968992;

        @AttrRes
        public static final int attr2130969045 = 2130969045;

        @AttrRes
        public static final int attr2130969098 = 2130969098;

        @AttrRes
        public static final int attr2130969151 = 2130969151;

        @AttrRes
        public static final int attr2130969204 = 2130969204;

        @AttrRes
        public static final int attr2130969257 = 2130969257;

        @AttrRes
        public static final int attr2130969310 = 2130969310;

        @AttrRes
        public static final int attr2130969363 = 2130969363;

        @AttrRes
        public static final int attr2130969416 = 2130969416;

        @AttrRes
        public static final int attr2130968623 = 2130968623;

        @AttrRes
        public static final int attr2130968675 = 2130968675;

        @AttrRes
        public static final int attr2130968728 = 2130968728;

        @AttrRes
        public static final int attr2130968781 = 2130968781;

        @AttrRes
        public static final int attr2130968834 = 2130968834;

        @AttrRes
        public static final int attr2130968887 = 2130968887;

        @AttrRes
        public static final int attr2130968940 = 2130968940;

        @AttrRes
        public static final int attr2130968993 = 2130968993;

        @AttrRes
        public static final int attr2130969046 = 2130969046;

        @AttrRes
        public static final int attr2130969099 = 2130969099;

        @AttrRes
        public static final int attr2130969152 = 2130969152;

        @AttrRes
        public static final int attr2130969205 = 2130969205;

        @AttrRes
        public static final int attr2130969258 = 2130969258;

        @AttrRes
        public static final int attr2130969311 = 2130969311;

        @AttrRes
        public static final int attr2130969364 = 2130969364;

        @AttrRes
        public static final int attr2130969417 = 2130969417;

        @AttrRes
        public static final int attr2130968624 = 2130968624;

        @AttrRes
        public static final int attr2130968676 = 2130968676;

        @AttrRes
        public static final int attr2130968729 = 2130968729;

        @AttrRes
        public static final int attr2130968782 = 2130968782;

        @AttrRes
        public static final int attr2130968835 = 2130968835;

        @AttrRes
        public static final int attr2130968888 = 2130968888;

        @AttrRes
        public static final int attr2130968941 = 2130968941;

        @AttrRes
        public static final int attr2130968994 = 2130968994;

        @AttrRes
        public static final int attr2130969047 = 2130969047;

        @AttrRes
        public static final int attr2130969100 = 2130969100;

        @AttrRes
        public static final int attr2130969153 = 2130969153;

        @AttrRes
        public static final int attr2130969206 = 2130969206;

        @AttrRes
        public static final int attr2130969259 = 2130969259;

        @AttrRes
        public static final int attr2130969312 = 2130969312;

        @AttrRes
        public static final int attr2130969365 = 2130969365;

        @AttrRes
        public static final int attr2130969418 = 2130969418;

        @AttrRes
        public static final int attr2130968625 = 2130968625;

        @AttrRes
        public static final int attr2130968677 = 2130968677;

        @AttrRes
        public static final int attr2130968730 = 2130968730;

        @AttrRes
        public static final int attr2130968783 = 2130968783;

        @AttrRes
        public static final int attr2130968836 = 2130968836;

        @AttrRes
        public static final int attr2130968889 = 2130968889;

        @AttrRes
        public static final int attr2130968942 = 2130968942;

        @AttrRes
        public static final int attr2130968995 = 2130968995;

        @AttrRes
        public static final int attr2130969048 = 2130969048;

        @AttrRes
        public static final int attr2130969101 = 2130969101;

        @AttrRes
        public static final int attr2130969154 = 2130969154;

        @AttrRes
        public static final int attr2130969207 = 2130969207;

        @AttrRes
        public static final int attr2130969260 = 2130969260;

        @AttrRes
        public static final int attr2130969313 = 2130969313;

        @AttrRes
        public static final int attr2130969366 = 2130969366;

        @AttrRes
        public static final int attr2130969419 = 2130969419;

        @AttrRes
        public static final int attr2130968626 = 2130968626;

        @AttrRes
        public static final int attr2130968678 = 2130968678;

        @AttrRes
        public static final int attr2130968731 = 2130968731;

        @AttrRes
        public static final int attr2130968784 = 2130968784;

        @AttrRes
        public static final int attr2130968837 = 2130968837;

        @AttrRes
        public static final int attr2130968890 = 2130968890;

        @AttrRes
        public static final int attr2130968943 = 2130968943;

        @AttrRes
        public static final int attr2130968996 = 2130968996;

        @AttrRes
        public static final int attr2130969049 = 2130969049;

        @AttrRes
        public static final int attr2130969102 = 2130969102;

        @AttrRes
        public static final int attr2130969155 = 2130969155;

        @AttrRes
        public static final int attr2130969208 = 2130969208;

        @AttrRes
        public static final int attr2130969261 = 2130969261;

        @AttrRes
        public static final int attr2130969314 = 2130969314;

        @AttrRes
        public static final int attr2130969367 = 2130969367;

        @AttrRes
        public static final int attr2130969420 = 2130969420;

        @AttrRes
        public static final int attr2130968627 = 2130968627;

        @AttrRes
        public static final int attr2130968679 = 2130968679;

        @AttrRes
        public static final int attr2130968732 = 2130968732;

        @AttrRes
        public static final int attr2130968785 = 2130968785;

        @AttrRes
        public static final int attr2130968838 = 2130968838;

        @AttrRes
        public static final int attr2130968891 = 2130968891;

        @AttrRes
        public static final int attr2130968944 = 2130968944;

        @AttrRes
        public static final int attr2130968997 = 2130968997;

        @AttrRes
        public static final int attr2130969050 = 2130969050;

        @AttrRes
        public static final int attr2130969103 = 2130969103;

        @AttrRes
        public static final int attr2130969156 = 2130969156;

        @AttrRes
        public static final int attr2130969209 = 2130969209;

        @AttrRes
        public static final int attr2130969262 = 2130969262;

        @AttrRes
        public static final int attr2130969315 = 2130969315;

        @AttrRes
        public static final int attr2130969368 = 2130969368;

        @AttrRes
        public static final int attr2130969421 = 2130969421;

        @AttrRes
        public static final int attr2130968628 = 2130968628;

        @AttrRes
        public static final int attr2130968680 = 2130968680;

        @AttrRes
        public static final int attr2130968733 = 2130968733;

        @AttrRes
        public static final int attr2130968786 = 2130968786;

        @AttrRes
        public static final int attr2130968839 = 2130968839;

        @AttrRes
        public static final int attr2130968892 = 2130968892;

        @AttrRes
        public static final int attr2130968945 = 2130968945;

        @AttrRes
        public static final int attr2130968998 = 2130968998;

        @AttrRes
        public static final int attr2130969051 = 2130969051;

        @AttrRes
        public static final int attr2130969104 = 2130969104;

        @AttrRes
        public static final int attr2130969157 = 2130969157;

        @AttrRes
        public static final int attr2130969210 = 2130969210;

        @AttrRes
        public static final int attr2130969263 = 2130969263;

        @AttrRes
        public static final int attr2130969316 = 2130969316;

        @AttrRes
        public static final int attr2130969369 = 2130969369;

        @AttrRes
        public static final int attr2130969422 = 2130969422;

        @AttrRes
        public static final int attr2130968681 = 2130968681;

        @AttrRes
        public static final int attr2130968734 = 2130968734;

        @AttrRes
        public static final int attr2130968787 = 2130968787;

        @AttrRes
        public static final int attr2130968840 = 2130968840;

        @AttrRes
        public static final int attr2130968893 = 2130968893;

        @AttrRes
        public static final int attr2130968946 = 2130968946;

        @AttrRes
        public static final int attr2130968999 = 2130968999;

        @AttrRes
        public static final int attr2130969052 = 2130969052;

        @AttrRes
        public static final int attr2130969105 = 2130969105;

        @AttrRes
        public static final int attr2130969158 = 2130969158;

        @AttrRes
        public static final int attr2130969211 = 2130969211;

        @AttrRes
        public static final int attr2130969264 = 2130969264;

        @AttrRes
        public static final int attr2130969317 = 2130969317;

        @AttrRes
        public static final int attr2130969370 = 2130969370;

        @AttrRes
        public static final int attr2130969423 = 2130969423;

        @AttrRes
        public static final int attr2130968577 = 2130968577;

        @AttrRes
        public static final int attr2130968629 = 2130968629;

        @AttrRes
        public static final int attr2130968682 = 2130968682;

        @AttrRes
        public static final int attr2130968735 = 2130968735;

        @AttrRes
        public static final int attr2130968788 = 2130968788;

        @AttrRes
        public static final int attr2130968841 = 2130968841;

        @AttrRes
        public static final int attr2130968894 = 2130968894;

        @AttrRes
        public static final int attr2130968947 = 2130968947;

        @AttrRes
        public static final int attr2130969000 = 2130969000;

        @AttrRes
        public static final int attr2130969053 = 2130969053;

        @AttrRes
        public static final int attr2130969106 = 2130969106;

        @AttrRes
        public static final int attr2130969159 = 2130969159;

        @AttrRes
        public static final int attr2130969212 = 2130969212;

        @AttrRes
        public static final int attr2130969265 = 2130969265;

        @AttrRes
        public static final int attr2130969318 = 2130969318;

        @AttrRes
        public static final int attr2130969371 = 2130969371;

        @AttrRes
        public static final int attr2130969424 = 2130969424;

        @AttrRes
        public static final int attr2130968578 = 2130968578;

        @AttrRes
        public static final int attr2130968630 = 2130968630;

        @AttrRes
        public static final int attr2130968683 = 2130968683;

        @AttrRes
        public static final int attr2130968736 = 2130968736;

        @AttrRes
        public static final int attr2130968789 = 2130968789;

        @AttrRes
        public static final int attr2130968842 = 2130968842;

        @AttrRes
        public static final int attr2130968895 = 2130968895;

        @AttrRes
        public static final int attr2130968948 = 2130968948;

        @AttrRes
        public static final int attr2130969001 = 2130969001;

        @AttrRes
        public static final int attr2130969054 = 2130969054;

        @AttrRes
        public static final int attr2130969107 = 2130969107;

        @AttrRes
        public static final int attr2130969160 = 2130969160;

        @AttrRes
        public static final int attr2130969213 = 2130969213;

        @AttrRes
        public static final int attr2130969266 = 2130969266;

        @AttrRes
        public static final int attr2130969319 = 2130969319;

        @AttrRes
        public static final int attr2130969372 = 2130969372;

        @AttrRes
        public static final int attr2130969425 = 2130969425;

        @AttrRes
        public static final int attr2130968579 = 2130968579;

        @AttrRes
        public static final int attr2130968631 = 2130968631;

        @AttrRes
        public static final int attr2130968684 = 2130968684;

        @AttrRes
        public static final int attr2130968737 = 2130968737;

        @AttrRes
        public static final int attr2130968790 = 2130968790;

        @AttrRes
        public static final int attr2130968843 = 2130968843;

        @AttrRes
        public static final int attr2130968896 = 2130968896;

        @AttrRes
        public static final int attr2130968949 = 2130968949;

        @AttrRes
        public static final int attr2130969002 = 2130969002;

        @AttrRes
        public static final int attr2130969055 = 2130969055;

        @AttrRes
        public static final int attr2130969108 = 2130969108;

        @AttrRes
        public static final int attr2130969161 = 2130969161;

        @AttrRes
        public static final int attr2130969214 = 2130969214;

        @AttrRes
        public static final int attr2130969267 = 2130969267;

        @AttrRes
        public static final int attr2130969320 = 2130969320;

        @AttrRes
        public static final int attr2130969373 = 2130969373;

        @AttrRes
        public static final int attr2130969426 = 2130969426;

        @AttrRes
        public static final int attr2130968580 = 2130968580;

        @AttrRes
        public static final int attr2130968632 = 2130968632;

        @AttrRes
        public static final int attr2130968685 = 2130968685;

        @AttrRes
        public static final int attr2130968738 = 2130968738;

        @AttrRes
        public static final int attr2130968791 = 2130968791;

        @AttrRes
        public static final int attr2130968844 = 2130968844;

        @AttrRes
        public static final int attr2130968897 = 2130968897;

        @AttrRes
        public static final int attr2130968950 = 2130968950;

        @AttrRes
        public static final int attr2130969003 = 2130969003;

        @AttrRes
        public static final int attr2130969056 = 2130969056;

        @AttrRes
        public static final int attr2130969109 = 2130969109;

        @AttrRes
        public static final int attr2130969162 = 2130969162;

        @AttrRes
        public static final int attr2130969215 = 2130969215;

        @AttrRes
        public static final int attr2130969268 = 2130969268;

        @AttrRes
        public static final int attr2130969321 = 2130969321;

        @AttrRes
        public static final int attr2130969374 = 2130969374;

        @AttrRes
        public static final int attr2130968581 = 2130968581;

        @AttrRes
        public static final int attr2130968633 = 2130968633;

        @AttrRes
        public static final int attr2130968686 = 2130968686;

        @AttrRes
        public static final int attr2130968739 = 2130968739;

        @AttrRes
        public static final int attr2130968792 = 2130968792;

        @AttrRes
        public static final int attr2130968845 = 2130968845;

        @AttrRes
        public static final int attr2130968898 = 2130968898;

        @AttrRes
        public static final int attr2130968951 = 2130968951;

        @AttrRes
        public static final int attr2130969004 = 2130969004;

        @AttrRes
        public static final int attr2130969057 = 2130969057;

        @AttrRes
        public static final int attr2130969110 = 2130969110;

        @AttrRes
        public static final int attr2130969163 = 2130969163;

        @AttrRes
        public static final int attr2130969216 = 2130969216;

        @AttrRes
        public static final int attr2130969269 = 2130969269;

        @AttrRes
        public static final int attr2130969322 = 2130969322;

        @AttrRes
        public static final int attr2130969375 = 2130969375;

        @AttrRes
        public static final int attr2130968582 = 2130968582;

        @AttrRes
        public static final int attr2130968634 = 2130968634;

        @AttrRes
        public static final int attr2130968687 = 2130968687;

        @AttrRes
        public static final int attr2130968740 = 2130968740;

        @AttrRes
        public static final int attr2130968793 = 2130968793;

        @AttrRes
        public static final int attr2130968846 = 2130968846;

        @AttrRes
        public static final int attr2130968899 = 2130968899;

        @AttrRes
        public static final int attr2130968952 = 2130968952;

        @AttrRes
        public static final int attr2130969005 = 2130969005;

        @AttrRes
        public static final int attr2130969058 = 2130969058;

        @AttrRes
        public static final int attr2130969111 = 2130969111;

        @AttrRes
        public static final int attr2130969164 = 2130969164;

        @AttrRes
        public static final int attr2130969217 = 2130969217;

        @AttrRes
        public static final int attr2130969270 = 2130969270;

        @AttrRes
        public static final int attr2130969323 = 2130969323;

        @AttrRes
        public static final int attr2130969376 = 2130969376;

        @AttrRes
        public static final int attr2130968583 = 2130968583;

        @AttrRes
        public static final int attr2130968635 = 2130968635;

        @AttrRes
        public static final int attr2130968688 = 2130968688;

        @AttrRes
        public static final int attr2130968741 = 2130968741;

        @AttrRes
        public static final int attr2130968794 = 2130968794;

        @AttrRes
        public static final int attr2130968847 = 2130968847;

        @AttrRes
        public static final int attr2130968900 = 2130968900;

        @AttrRes
        public static final int attr2130968953 = 2130968953;

        @AttrRes
        public static final int attr2130969006 = 2130969006;

        @AttrRes
        public static final int attr2130969059 = 2130969059;

        @AttrRes
        public static final int attr2130969112 = 2130969112;

        @AttrRes
        public static final int attr2130969165 = 2130969165;

        @AttrRes
        public static final int attr2130969218 = 2130969218;

        @AttrRes
        public static final int attr2130969271 = 2130969271;

        @AttrRes
        public static final int attr2130969324 = 2130969324;

        @AttrRes
        public static final int attr2130969377 = 2130969377;

        @AttrRes
        public static final int attr2130968584 = 2130968584;

        @AttrRes
        public static final int attr2130968636 = 2130968636;

        @AttrRes
        public static final int attr2130968689 = 2130968689;

        @AttrRes
        public static final int attr2130968742 = 2130968742;

        @AttrRes
        public static final int attr2130968795 = 2130968795;

        @AttrRes
        public static final int attr2130968848 = 2130968848;

        @AttrRes
        public static final int attr2130968901 = 2130968901;

        @AttrRes
        public static final int attr2130968954 = 2130968954;

        @AttrRes
        public static final int attr2130969007 = 2130969007;

        @AttrRes
        public static final int attr2130969060 = 2130969060;

        @AttrRes
        public static final int attr2130969113 = 2130969113;

        @AttrRes
        public static final int attr2130969166 = 2130969166;

        @AttrRes
        public static final int attr2130969219 = 2130969219;

        @AttrRes
        public static final int attr2130969272 = 2130969272;

        @AttrRes
        public static final int attr2130969325 = 2130969325;

        @AttrRes
        public static final int attr2130969378 = 2130969378;

        @AttrRes
        public static final int attr2130968585 = 2130968585;

        @AttrRes
        public static final int attr2130968637 = 2130968637;

        @AttrRes
        public static final int attr2130968690 = 2130968690;

        @AttrRes
        public static final int attr2130968743 = 2130968743;

        @AttrRes
        public static final int attr2130968796 = 2130968796;

        @AttrRes
        public static final int attr2130968849 = 2130968849;

        @AttrRes
        public static final int attr2130968902 = 2130968902;

        @AttrRes
        public static final int attr2130968955 = 2130968955;

        @AttrRes
        public static final int attr2130969008 = 2130969008;

        @AttrRes
        public static final int attr2130969061 = 2130969061;

        @AttrRes
        public static final int attr2130969114 = 2130969114;

        @AttrRes
        public static final int attr2130969167 = 2130969167;

        @AttrRes
        public static final int attr2130969220 = 2130969220;

        @AttrRes
        public static final int attr2130969273 = 2130969273;
    }
}
