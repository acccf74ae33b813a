package com.telvetro.module_book;
import androidx.annotation.StringRes;

/**
 * Holds identification constants for Android resources.
 */
public final class BookResourceIds {
    /**
     * Nested holder for the string resource identifiers. It is static, so its constants are
     * reached as BookResourceIds.StringIds.name with no outer instance. It is final, so no
     * subclass can declare fields that hide these.
     */
    public final static class StringIds {

        @StringRes
        public final static int stringRes2132017408 = 2132017408;

        @StringRes
        public final static int stringRes2132017461 = 2132017461;

        @StringRes
        public final static int stringRes2132017514 = 2132017514;

        @StringRes
        public final static int stringRes2132017567 = 2132017567;

        @StringRes
        public final static int stringRes2132017620 = 2132017620;

        @StringRes
        public final static int stringRes2132017673 = 2132017673;

        @StringRes
        public final static int stringRes2132017726 = 2132017726;

        @StringRes
        public final static int stringRes2132017779 = 2132017779;

        @StringRes
        public final static int stringRes2132017832 = 2132017832;

        /**
         * The values drop below the ones declared above. Declaration order has no effect in Java,
         * and callers reach each constant by name, so a new constant can go anywhere in this class
         * without changing the others. These constants can also serve as switch case labels. Two
         * labels with the same value in one switch would not compile, so a new constant that
         * repeats an existing value would break any switch that uses both.
         */
        @StringRes
        public final static int stringRes2132017198 = 2132017198;

        @StringRes
        public final static int stringRes2132017250 = 2132017250;

        @StringRes
        public final static int stringRes2132017303 = 2132017303;

        @StringRes
        public final static int stringRes2132017356 = 2132017356;

        @StringRes
        public final static int stringRes2132017409 = 2132017409;

        @StringRes
        public final static int stringRes2132017462 = 2132017462;

        @StringRes
        public final static int stringRes2132017515 = 2132017515;

        @StringRes
        public final static int stringRes2132017568 = 2132017568;

        @StringRes
        public final static int stringRes2132017621 = 2132017621;

        @StringRes
        public final static int stringRes2132017674 = 2132017674;

        @StringRes
        public final static int stringRes2132017727 = 2132017727;

        @StringRes
        public final static int stringRes2132017780 = 2132017780;

        @StringRes
        public final static int stringRes2132017833 = 2132017833;

        @StringRes
        public final static int stringRes2132017199 = 2132017199;

        @StringRes
        public final static int stringRes2132017251 = 2132017251;

        @StringRes
        public final static int stringRes2132017304 = 2132017304;

        @StringRes
        public final static int stringRes2132017357 = 2132017357;

        @StringRes
        public final static int stringRes2132017410 = 2132017410;

        @StringRes
        public final static int stringRes2132017463 = 2132017463;

        @StringRes
        public final static int stringRes2132017516 = 2132017516;

        @StringRes
        public final static int stringRes2132017569 = 2132017569;

        @StringRes
        public final static int stringRes2132017622 = 2132017622;

        @StringRes
        public final static int stringRes2132017675 = 2132017675;

        @StringRes
        public final static int stringRes2132017728 = 2132017728;

        @StringRes
        public final static int stringRes2132017781 = 2132017781;

        @StringRes
        public final static int stringRes2132017834 = 2132017834;

        @StringRes
        public final static int stringRes2132017200 = 2132017200;

        @StringRes
        public final static int stringRes2132017252 = 2132017252;

        @StringRes
        public final static int stringRes2132017305 = 2132017305;

        @StringRes
        public final static int stringRes2132017358 = 2132017358;

        @StringRes
        public final static int stringRes2132017411 = 2132017411;

        @StringRes
        public final static int stringRes2132017464 = 2132017464;

        @StringRes
        public final static int stringRes2132017517 = 2132017517;

        @StringRes
        public final static int stringRes2132017570 = 2132017570;

        @StringRes
        public final static int stringRes2132017623 = 2132017623;

        @StringRes
        public final static int stringRes2132017676 = 2132017676;

        @StringRes
        public final static int stringRes2132017729 = 2132017729;

        @StringRes
        public final static int stringRes2132017782 = 2132017782;

        @StringRes
        public final static int stringRes2132017835 = 2132017835;

        @StringRes
        public final static int stringRes2132017201 = 2132017201;

        @StringRes
        public final static int stringRes2132017253 = 2132017253;

        @StringRes
        public final static int stringRes2132017306 = 2132017306;

        @StringRes
        public final static int stringRes2132017359 = 2132017359;

        @StringRes
        public final static int stringRes2132017412 = 2132017412;

        @StringRes
        public final static int stringRes2132017465 = 2132017465;

        @StringRes
        public final static int stringRes2132017518 = 2132017518;

        @StringRes
        public final static int stringRes2132017571 = 2132017571;

        @StringRes
        public final static int stringRes2132017624 = 2132017624;

        @StringRes
        public final static int stringRes2132017677 = 2132017677;

        @StringRes
        public final static int stringRes2132017730 = 2132017730;

        @StringRes
        public final static int stringRes2132017783 = 2132017783;

        @StringRes
        public final static int stringRes2132017836 = 2132017836;

        @StringRes
        public final static int stringRes2132017202 = 2132017202;

        @StringRes
        public final static int stringRes2132017254 = 2132017254;

        @StringRes
        public final static int stringRes2132017307 = 2132017307;

        @StringRes
        public final static int stringRes2132017360 = 2132017360;

        @StringRes
        public final static int stringRes2132017413 = 2132017413;

        @StringRes
        public final static int stringRes2132017466 = 2132017466;

        @StringRes
        public final static int stringRes2132017519 = 2132017519;

        @StringRes
        public final static int stringRes2132017572 = 2132017572;

        @StringRes
        public final static int stringRes2132017625 = 2132017625;

        @StringRes
        public final static int stringRes2132017678 = 2132017678;

        @StringRes
        public final static int stringRes2132017731 = 2132017731;

        @StringRes
        public final static int stringRes2132017784 = 2132017784;

        @StringRes
        public final static int stringRes2132017837 = 2132017837;

        @StringRes
        public final static int stringRes2132017203 = 2132017203;

        @StringRes
        public final static int stringRes2132017255 = 2132017255;

        @StringRes
        public final static int stringRes2132017308 = 2132017308;

        @StringRes
        public final static int stringRes2132017361 = 2132017361;

        @StringRes
        public final static int stringRes2132017414 = 2132017414;

        @StringRes
        public final static int stringRes2132017467 = 2132017467;

        @StringRes
        public final static int stringRes2132017520 = 2132017520;

        @StringRes
        public final static int stringRes2132017573 = 2132017573;

        @StringRes
        public final static int stringRes2132017626 = 2132017626;

        @StringRes
        public final static int stringRes2132017679 = 2132017679;

        @StringRes
        public final static int stringRes2132017732 = 2132017732;

        @StringRes
        public final static int stringRes2132017785 = 2132017785;

        @StringRes
        public final static int stringRes2132017838 = 2132017838;

        @StringRes
        public final static int stringRes2132017204 = 2132017204;

        @StringRes
        public final static int stringRes2132017256 = 2132017256;

        @StringRes
        public final static int stringRes2132017309 = 2132017309;

        @StringRes
        public final static int stringRes2132017362 = 2132017362;

        @StringRes
        public final static int stringRes2132017415 = 2132017415;

        @StringRes
        public final static int stringRes2132017468 = 2132017468;

        @StringRes
        public final static int stringRes2132017521 = 2132017521;

        @StringRes
        public final static int stringRes2132017574 = 2132017574;

        @StringRes
        public final static int stringRes2132017627 = 2132017627;

        @StringRes
        public final static int stringRes2132017680 = 2132017680;

        @StringRes
        public final static int stringRes2132017733 = 2132017733;

        @StringRes
        public final static int stringRes2132017786 = 2132017786;

        @StringRes
        public final static int stringRes2132017839 = 2132017839;

        @StringRes
        public final static int stringRes2132017257 = 2132017257;

        @StringRes
        public final static int stringRes2132017310 = 2132017310;

        @StringRes
        public final static int stringRes2132017363 = 2132017363;

        @StringRes
        public final static int stringRes2132017416 = 2132017416;

        @StringRes
        public final static int stringRes2132017469 = 2132017469;

        @StringRes
        public final static int stringRes2132017522 = 2132017522;

        @StringRes
        public final static int stringRes2132017575 = 2132017575;

        @StringRes
        public final static int stringRes2132017628 = 2132017628;

        @StringRes
        public final static int stringRes2132017681 = 2132017681;

        @StringRes
        public final static int stringRes2132017734 = 2132017734;

        @StringRes
        public final static int stringRes2132017787 = 2132017787;

        @StringRes
        public final static int stringRes2132017840 = 2132017840;

        @StringRes
        public final static int stringRes2132017153 = 2132017153;

        @StringRes
        public final static int stringRes2132017205 = 2132017205;

        @StringRes
        public final static int stringRes2132017258 = 2132017258;

        @StringRes
        public final static int stringRes2132017311 = 2132017311;

        @StringRes
        public final static int stringRes2132017364 = 2132017364;

        @StringRes
        public final static int stringRes2132017417 = 2132017417;

        @StringRes
        public final static int stringRes2132017470 = 2132017470;

        @StringRes
        public final static int stringRes2132017523 = 2132017523;

        @StringRes
        public final static int stringRes2132017576 = 2132017576;

        @StringRes
        public final static int stringRes2132017629 = 2132017629;

        @StringRes
        public final static int stringRes2132017682 = 2132017682;

        @StringRes
        public final static int stringRes2132017735 = 2132017735;

        @StringRes
        public final static int stringRes2132017788 = 2132017788;

        @StringRes
        public final static int stringRes2132017841 = 2132017841;

        @StringRes
        public final static int stringRes2132017154 = 2132017154;

        @StringRes
        public final static int stringRes2132017206 = 2132017206;

        @StringRes
        public final static int stringRes2132017259 = 2132017259;

        @StringRes
        public final static int stringRes2132017312 = 2132017312;

        @StringRes
        public final static int stringRes2132017365 = 2132017365;

        @StringRes
        public final static int stringRes2132017418 = 2132017418;

        @StringRes
        public final static int stringRes2132017471 = 2132017471;

        @StringRes
        public final static int stringRes2132017524 = 2132017524;

        @StringRes
        public final static int stringRes2132017577 = 2132017577;

        @StringRes
        public final static int stringRes2132017630 = 2132017630;

        @StringRes
        public final static int stringRes2132017683 = 2132017683;

        @StringRes
        public final static int stringRes2132017736 = 2132017736;

        @StringRes
        public final static int stringRes2132017789 = 2132017789;

        @StringRes
        public final static int stringRes2132017842 = 2132017842;

        @StringRes
        public final static int stringRes2132017155 = 2132017155;

        @StringRes
        public final static int stringRes2132017207 = 2132017207;

        @StringRes
        public final static int stringRes2132017260 = 2132017260;

        @StringRes
        public final static int stringRes2132017313 = 2132017313;

        @StringRes
        public final static int stringRes2132017366 = 2132017366;

        @StringRes
        public final static int stringRes2132017419 = 2132017419;

        @StringRes
        public final static int stringRes2132017472 = 2132017472;

        @StringRes
        public final static int stringRes2132017525 = 2132017525;

        @StringRes
        public final static int stringRes2132017578 = 2132017578;

        @StringRes
        public final static int stringRes2132017631 = 2132017631;

        @StringRes
        public final static int stringRes2132017684 = 2132017684;

        @StringRes
        public final static int stringRes2132017737 = 2132017737;

        @StringRes
        public final static int stringRes2132017790 = 2132017790;

        @StringRes
        public final static int stringRes2132017843 = 2132017843;

        @StringRes
        public final static int stringRes2132017156 = 2132017156;

        @StringRes
        public final static int stringRes2132017208 = 2132017208;

        @StringRes
        public final static int stringRes2132017261 = 2132017261;

        @StringRes
        public final static int stringRes2132017314 = 2132017314;

        @StringRes
        public final static int stringRes2132017367 = 2132017367;

        @StringRes
        public final static int stringRes2132017420 = 2132017420;

        @StringRes
        public final static int stringRes2132017473 = 2132017473;

        @StringRes
        public final static int stringRes2132017526 = 2132017526;

        @StringRes
        public final static int stringRes2132017579 = 2132017579;

        @StringRes
        public final static int stringRes2132017632 = 2132017632;

        @StringRes
        public final static int stringRes2132017685 = 2132017685;

        @StringRes
        public final static int stringRes2132017738 = 2132017738;

        @StringRes
        public final static int stringRes2132017791 = 2132017791;

        @StringRes
        public final static int stringRes2132017844 = 2132017844;

        @StringRes
        public final static int stringRes2132017157 = 2132017157;

        @StringRes
        public final static int stringRes2132017209 = 2132017209;

        @StringRes
        public final static int stringRes2132017262 = 2132017262;

        @StringRes
        public final static int stringRes2132017315 = 2132017315;

        @StringRes
        public final static int stringRes2132017368 = 2132017368;

        @StringRes
        public final static int stringRes2132017421 = 2132017421;

        @StringRes
        public final static int stringRes2132017474 = 2132017474;

        @StringRes
        public final static int stringRes2132017527 = 2132017527;

        @StringRes
        public final static int stringRes2132017580 = 2132017580;

        @StringRes
        public final static int stringRes2132017633 = 2132017633;

        @StringRes
        public final static int stringRes2132017686 = 2132017686;

        @StringRes
        public final static int stringRes2132017739 = 2132017739;

        @StringRes
        public final static int stringRes2132017792 = 2132017792;

        @StringRes
        public final static int stringRes2132017845 = 2132017845;

        @StringRes
        public final static int stringRes2132017158 = 2132017158;

        @StringRes
        public final static int stringRes2132017210 = 2132017210;

        @StringRes
        public final static int stringRes2132017263 = 2132017263;

        @StringRes
        public final static int stringRes2132017316 = 2132017316;

        @StringRes
        public final static int stringRes2132017369 = 2132017369;

        @StringRes
        public final static int stringRes2132017422 = 2132017422;

        @StringRes
        public final static int stringRes2132017475 = 2132017475;

        @StringRes
        public final static int stringRes2132017528 = 2132017528;

        @StringRes
        public final static int stringRes2132017581 = 2132017581;

        @StringRes
        public final static int stringRes2132017634 = 2132017634;

        @StringRes
        public final static int stringRes2132017687 = 2132017687;

        @StringRes
        public final static int stringRes2132017740 = 2132017740;

        @StringRes
        public final static int stringRes2132017793 = 2132017793;

        @StringRes
        public final static int stringRes2132017159 = 2132017159;

        @StringRes
        public final static int stringRes2132017211 = 2132017211;

        @StringRes
        public final static int stringRes2132017264 = 2132017264;

        @StringRes
        public final static int stringRes2132017317 = 2132017317;

        @StringRes
        public final static int stringRes2132017370 = 2132017370;

        @StringRes
        public final static int stringRes2132017423 = 2132017423;

        @StringRes
        public final static int stringRes2132017476 = 2132017476;

        @StringRes
        public final static int stringRes2132017529 = 2132017529;

        @StringRes
        public final static int stringRes2132017582 = 2132017582;

        @StringRes
        public final static int stringRes2132017635 = 2132017635;

        @StringRes
        public final static int stringRes2132017688 = 2132017688;

        @StringRes
        public final static int stringRes2132017741 = 2132017741;

        @StringRes
        public final static int stringRes2132017794 = 2132017794;

        @StringRes
        public final static int stringRes2132017160 = 2132017160;

        @StringRes
        public final static int stringRes2132017212 = 2132017212;

        @StringRes
        public final static int stringRes2132017265 = 2132017265;

        @StringRes
        public final static int stringRes2132017318 = 2132017318;

        @StringRes
        public final static int stringRes2132017371 = 2132017371;

        @StringRes
        public final static int stringRes2132017424 = 2132017424;

        @StringRes
        public final static int stringRes2132017477 = 2132017477;

        @StringRes
        public final static int stringRes2132017530 = 2132017530;

        @StringRes
        public final static int stringRes2132017583 = 2132017583;

        @StringRes
        public final static int stringRes2132017636 = 2132017636;

        @StringRes
        public final static int stringRes2132017689 = 2132017689;

        @StringRes
        public final static int stringRes2132017742 = 2132017742;

        @StringRes
        public final static int stringRes2132017795 = 2132017795;

        @StringRes
        public final static int stringRes2132017161 = 2132017161;

        @StringRes
        public final static int stringRes2132017213 = 2132017213;

        @StringRes
        public final static int stringRes2132017266 = 2132017266;

        @StringRes
        public final static int stringRes2132017319 = 2132017319;

        @StringRes
        public final static int stringRes2132017372 = 2132017372;

        @StringRes
        public final static int stringRes2132017425 = 2132017425;

        @StringRes
        public final static int stringRes2132017478 = 2132017478;

        @StringRes
        public final static int stringRes2132017531 = 2132017531;

        @StringRes
        public final static int stringRes2132017584 = 2132017584;

        @StringRes
        public final static int stringRes2132017637 = 2132017637;

        @StringRes
        public final static int stringRes2132017690 = 2132017690;

        @StringRes
        public final static int stringRes2132017743 = 2132017743;

        @StringRes
        public final static int stringRes2132017796 = 2132017796;

        @StringRes
        public final static int stringRes2132017162 = 2132017162;

        @StringRes
        public final static int stringRes2132017214 = 2132017214;

        @StringRes
        public final static int stringRes2132017267 = 2132017267;

        @StringRes
        public final static int stringRes2132017320 = 2132017320;

        @StringRes
        public final static int stringRes2132017373 = 2132017373;

        @StringRes
        public final static int stringRes2132017426 = 2132017426;

        @StringRes
        public final static int stringRes2132017479 = 2132017479;

        @StringRes
        public final static int stringRes2132017532 = 2132017532;

        @StringRes
        public final static int stringRes2132017585 = 2132017585;

        @StringRes
        public final static int stringRes2132017638 = 2132017638;

        @StringRes
        public final static int stringRes2132017691 = 2132017691;

        @StringRes
        public final static int stringRes2132017744 = 2132017744;

        @StringRes
        public final static int stringRes2132017797 = 2132017797;

        @StringRes
        public final static int stringRes2132017163 = 2132017163;

        @StringRes
        public final static int stringRes2132017215 = 2132017215;

        @StringRes
        public final static int stringRes2132017268 = 2132017268;

        @StringRes
        public final static int stringRes2132017321 = 2132017321;

        @StringRes
        public final static int stringRes2132017374 = 2132017374;

        @StringRes
        public final static int stringRes2132017427 = 2132017427;

        @StringRes
        public final static int stringRes2132017480 = 2132017480;

        @StringRes
        public final static int stringRes2132017533 = 2132017533;

        @StringRes
        public final static int stringRes2132017586 = 2132017586;

        @StringRes
        public final static int stringRes2132017639 = 2132017639;

        @StringRes
        public final static int stringRes2132017692 = 2132017692;

        @StringRes
        public final static int stringRes2132017745 = 2132017745;

        @StringRes
        public final static int stringRes2132017798 = 2132017798;

        @StringRes
        public final static int stringRes2132017164 = 2132017164;

        @StringRes
        public final static int stringRes2132017216 = 2132017216;

        @StringRes
        public final static int stringRes2132017269 = 2132017269;

        @StringRes
        public final static int stringRes2132017322 = 2132017322;

        @StringRes
        public final static int stringRes2132017375 = 2132017375;

        @StringRes
        public final static int stringRes2132017428 = 2132017428;

        @StringRes
        public final static int stringRes2132017481 = 2132017481;

        @StringRes
        public final static int stringRes2132017534 = 2132017534;

        @StringRes
        public final static int stringRes2132017587 = 2132017587;

        @StringRes
        public final static int stringRes2132017640 = 2132017640;

        @StringRes
        public final static int stringRes2132017693 = 2132017693;

        @StringRes
        public final static int stringRes2132017746 = 2132017746;

        @StringRes
        public final static int stringRes2132017799 = 2132017799;

        @StringRes
        public final static int stringRes2132017165 = 2132017165;

        @StringRes
        public final static int stringRes2132017217 = 2132017217;

        @StringRes
        public final static int stringRes2132017270 = 2132017270;

        @StringRes
        public final static int stringRes2132017323 = 2132017323;

        @StringRes
        public final static int stringRes2132017376 = 2132017376;

        @StringRes
        public final static int stringRes2132017429 = 2132017429;

        @StringRes
        public final static int stringRes2132017482 = 2132017482;

        @StringRes
        public final static int stringRes2132017535 = 2132017535;

        @StringRes
        public final static int stringRes2132017588 = 2132017588;

        @StringRes
        public final static int stringRes2132017641 = 2132017641;

        @StringRes
        public final static int stringRes2132017694 = 2132017694;

        @StringRes
        public final static int stringRes2132017747 = 2132017747;

        @StringRes
        public final static int stringRes2132017800 = 2132017800;

        @StringRes
        public final static int stringRes2132017166 = 2132017166;

        @StringRes
        public final static int stringRes2132017218 = 2132017218;

        @StringRes
        public final static int stringRes2132017271 = 2132017271;

        @StringRes
        public final static int stringRes2132017324 = 2132017324;

        @StringRes
        public final static int stringRes2132017377 = 2132017377;

        @StringRes
        public final static int stringRes2132017430 = 2132017430;

        @StringRes
        public final static int stringRes2132017483 = 2132017483;

        @StringRes
        public final static int stringRes2132017536 = 2132017536;

        @StringRes
        public final static int stringRes2132017589 = 2132017589;

        @StringRes
        public final static int stringRes2132017642 = 2132017642;

        @StringRes
        public final static int stringRes2132017695 = 2132017695;

        @StringRes
        public final static int stringRes2132017748 = 2132017748;

        @StringRes
        public final static int stringRes2132017801 = 2132017801;

        @StringRes
        public final static int stringRes2132017167 = 2132017167;

        @StringRes
        public final static int stringRes2132017219 = 2132017219;

        @StringRes
        public final static int stringRes2132017272 = 2132017272;

        @StringRes
        public final static int stringRes2132017325 = 2132017325;

        @StringRes
        public final static int stringRes2132017378 = 2132017378;

        @StringRes
        public final static int stringRes2132017431 = 2132017431;

        @StringRes
        public final static int stringRes2132017484 = 2132017484;

        @StringRes
        public final static int stringRes2132017537 = 2132017537;

        @StringRes
        public final static int stringRes2132017590 = 2132017590;

        @StringRes
        public final static int stringRes2132017643 = 2132017643;

        @StringRes
        public final static int stringRes2132017696 = 2132017696;

        @StringRes
        public final static int stringRes2132017749 = 2132017749;

        @StringRes
        public final static int stringRes2132017802 = 2132017802;

        @StringRes
        public final static int stringRes2132017168 = 2132017168;

        @StringRes
        public final static int stringRes2132017220 = 2132017220;

        @StringRes
        public final static int stringRes2132017273 = 2132017273;

        @StringRes
        public final static int stringRes2132017326 = 2132017326;

        @StringRes
        public final static int stringRes2132017379 = 2132017379;

        @StringRes
        public final static int stringRes2132017432 = 2132017432;

        @StringRes
        public final static int stringRes2132017485 = 2132017485;

        @StringRes
        public final static int stringRes2132017538 = 2132017538;

        @StringRes
        public final static int stringRes2132017591 = 2132017591;

        @StringRes
        public final static int stringRes2132017644 = 2132017644;

        @StringRes
        public final static int stringRes2132017697 = 2132017697;

        @StringRes
        public final static int stringRes2132017750 = 2132017750;

        @StringRes
        public final static int stringRes2132017803 = 2132017803;

        @StringRes
        public final static int stringRes2132017169 = 2132017169;

        @StringRes
        public final static int stringRes2132017221 = 2132017221;

        @StringRes
        public final static int stringRes2132017274 = 2132017274;

        @StringRes
        public final static int stringRes2132017327 = 2132017327;

        @StringRes
        public final static int stringRes2132017380 = 2132017380;

        @StringRes
        public final static int stringRes2132017433 = 2132017433;

        @StringRes
        public final static int stringRes2132017486 = 2132017486;

        @StringRes
        public final static int stringRes2132017539 = 2132017539;

        @StringRes
        public final static int stringRes2132017592 = 2132017592;

        @StringRes
        public final static int stringRes2132017645 = 2132017645;

        @StringRes
        public final static int stringRes2132017698 = 2132017698;

        @StringRes
        public final static int stringRes2132017751 = 2132017751;

        @StringRes
        public final static int stringRes2132017804 = 2132017804;

        @StringRes
        public final static int stringRes2132017170 = 2132017170;

        @StringRes
        public final static int stringRes2132017222 = 2132017222;

        @StringRes
        public final static int stringRes2132017275 = 2132017275;

        @StringRes
        public final static int stringRes2132017328 = 2132017328;

        @StringRes
        public final static int stringRes2132017381 = 2132017381;

        @StringRes
        public final static int stringRes2132017434 = 2132017434;

        @StringRes
        public final static int stringRes2132017487 = 2132017487;

        @StringRes
        public final static int stringRes2132017540 = 2132017540;

        @StringRes
        public final static int stringRes2132017593 = 2132017593;

        @StringRes
        public final static int stringRes2132017646 = 2132017646;

        @StringRes
        public final static int stringRes2132017699 = 2132017699;

        @StringRes
        public final static int stringRes2132017752 = 2132017752;

        @StringRes
        public final static int stringRes2132017805 = 2132017805;

        @StringRes
        public final static int stringRes2132017171 = 2132017171;

        @StringRes
        public final static int stringRes2132017223 = 2132017223;

        @StringRes
        public final static int stringRes2132017276 = 2132017276;

        @StringRes
        public final static int stringRes2132017329 = 2132017329;

        @StringRes
        public final static int stringRes2132017382 = 2132017382;

        @StringRes
        public final static int stringRes2132017435 = 2132017435;

        @StringRes
        public final static int stringRes2132017488 = 2132017488;

        @StringRes
        public final static int stringRes2132017541 = 2132017541;

        @StringRes
        public final static int stringRes2132017594 = 2132017594;

        @StringRes
        public final static int stringRes2132017647 = 2132017647;

        @StringRes
        public final static int stringRes2132017700 = 2132017700;

        @StringRes
        public final static int stringRes2132017753 = 2132017753;

        @StringRes
        public final static int stringRes2132017806 = 2132017806;

        @StringRes
        public final static int stringRes2132017172 = 2132017172;

        @StringRes
        public final static int stringRes2132017224 = 2132017224;

        @StringRes
        public final static int stringRes2132017277 = 2132017277;

        @StringRes
        public final static int stringRes2132017330 = 2132017330;

        @StringRes
        public final static int stringRes2132017383 = 2132017383;

        @StringRes
        public final static int stringRes2132017436 = 2132017436;

        @StringRes
        public final static int stringRes2132017489 = 2132017489;

        @StringRes
        public final static int stringRes2132017542 = 2132017542;

        @StringRes
        public final static int stringRes2132017595 = 2132017595;

        @StringRes
        public final static int stringRes2132017648 = 2132017648;

        @StringRes
        public final static int stringRes2132017701 = 2132017701;

        @StringRes
        public final static int stringRes2132017754 = 2132017754;

        @StringRes
        public final static int stringRes2132017807 = 2132017807;

        @StringRes
        public final static int stringRes2132017173 = 2132017173;

        @StringRes
        public final static int stringRes2132017225 = 2132017225;

        @StringRes
        public final static int stringRes2132017278 = 2132017278;

        @StringRes
        public final static int stringRes2132017331 = 2132017331;

        @StringRes
        public final static int stringRes2132017384 = 2132017384;

        @StringRes
        public final static int stringRes2132017437 = 2132017437;

        @StringRes
        public final static int stringRes2132017490 = 2132017490;

        @StringRes
        public final static int stringRes2132017543 = 2132017543;

        @StringRes
        public final static int stringRes2132017596 = 2132017596;

        @StringRes
        public final static int stringRes2132017649 = 2132017649;

        @StringRes
        public final static int stringRes2132017702 = 2132017702;

        @StringRes
        public final static int stringRes2132017755 = 2132017755;

        @StringRes
        public final static int stringRes2132017808 = 2132017808;

        @StringRes
        public final static int stringRes2132017174 = 2132017174;

        @StringRes
        public final static int stringRes2132017226 = 2132017226;

        @StringRes
        public final static int stringRes2132017279 = 2132017279;

        @StringRes
        public final static int stringRes2132017332 = 2132017332;

        @StringRes
        public final static int stringRes2132017385 = 2132017385;

        @StringRes
        public final static int stringRes2132017438 = 2132017438;

        @StringRes
        public final static int stringRes2132017491 = 2132017491;

        @StringRes
        public final static int stringRes2132017544 = 2132017544;

        @StringRes
        public final static int stringRes2132017597 = 2132017597;

        @StringRes
        public final static int stringRes2132017650 = 2132017650;

        @StringRes
        public final static int stringRes2132017703 = 2132017703;

        @StringRes
        public final static int stringRes2132017756 = 2132017756;

        @StringRes
        public final static int stringRes2132017809 = 2132017809;

        @StringRes
        public final static int stringRes2132017175 = 2132017175;

        @StringRes
        public final static int stringRes2132017227 = 2132017227;

        @StringRes
        public final static int stringRes2132017280 = 2132017280;

        @StringRes
        public final static int stringRes2132017333 = 2132017333;

        @StringRes
        public final static int stringRes2132017386 = 2132017386;

        @StringRes
        public final static int stringRes2132017439 = 2132017439;

        @StringRes
        public final static int stringRes2132017492 = 2132017492;

        @StringRes
        public final static int stringRes2132017545 = 2132017545;

        @StringRes
        public final static int stringRes2132017598 = 2132017598;

        @StringRes
        public final static int stringRes2132017651 = 2132017651;

        @StringRes
        public final static int stringRes2132017704 = 2132017704;

        @StringRes
        public final static int stringRes2132017757 = 2132017757;

        @StringRes
        public final static int stringRes2132017810 = 2132017810;

        @StringRes
        public final static int stringRes2132017176 = 2132017176;

    }
}
