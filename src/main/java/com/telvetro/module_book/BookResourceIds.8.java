package com.telvetro.module_book;
import androidx.annotation.IdRes;

/**
 * Holds integer constants for this module, each marked as an Android id resource. Every field is a
 * compile-time constant (static final int set from a literal), so javac copies the number into
 * each class that reads it rather than reading this field at run time. A class compiled against an
 * older value keeps that value until it is compiled again. After any change here, rebuild every
 * class that uses these fields.
 */
public final class BookResourceIds {

  /**
   * Each field name is the literal number with an "idRes" prefix, so a name and its value must be
   * changed together. If a value changes and its name does not, lookups by name will still compile
   * but return a number the name no longer shows. Fields are not in numeric order. Nothing here
   * depends on their order, so new entries can go anywhere in the class. No field is read or
   * combined within this class, so each value stands alone.
   */
  public static final class Id {

    @IdRes
    public static final int idRes2131428375 = 2131428375;

    @IdRes
    public static final int idRes2131428428 = 2131428428;

    @IdRes
    public static final int idRes2131428481 = 2131428481;

    @IdRes
    public static final int idRes2131428534 = 2131428534;

    @IdRes
    public static final int idRes2131427370 = 2131427370;

    @IdRes
    public static final int idRes2131427422 = 2131427422;

    @IdRes
    public static final int idRes2131427475 = 2131427475;

    @IdRes
    public static final int idRes2131427528 = 2131427528;

    @IdRes
    public static final int idRes2131427581 = 2131427581;

    @IdRes
    public static final int idRes2131427634 = 2131427634;

    @IdRes
    public static final int idRes2131427687 = 2131427687;

    @IdRes
    public static final int idRes2131427740 = 2131427740;

    @IdRes
    public static final int idRes2131427793 = 2131427793;

    @IdRes
    public static final int idRes2131427846 = 2131427846;

    @IdRes
    public static final int idRes2131427899 = 2131427899;

    @IdRes
    public static final int idRes2131427952 = 2131427952;

    @IdRes
    public static final int idRes2131428005 = 2131428005;

    @IdRes
    public static final int idRes2131428058 = 2131428058;

    @IdRes
    public static final int idRes2131428111 = 2131428111;

    @IdRes
    public static final int idRes2131428164 = 2131428164;

    @IdRes
    public static final int idRes2131428217 = 2131428217;

    @IdRes
    public static final int idRes2131428270 = 2131428270;

    @IdRes
    public static final int idRes2131428323 = 2131428323;

    @IdRes
    public static final int idRes2131428376 = 2131428376;

    @IdRes
    public static final int idRes2131428429 = 2131428429;

    @IdRes
    public static final int idRes2131428482 = 2131428482;

    @IdRes
    public static final int idRes2131428535 = 2131428535;

    @IdRes
    public static final int idRes2131427371 = 2131427371;

    @IdRes
    public static final int idRes2131427423 = 2131427423;

    @IdRes
    public static final int idRes2131427476 = 2131427476;

    @IdRes
    public static final int idRes2131427529 = 2131427529;

    @IdRes
    public static final int idRes2131427582 = 2131427582;

    @IdRes
    public static final int idRes2131427635 = 2131427635;

    @IdRes
    public static final int idRes2131427688 = 2131427688;

    @IdRes
    public static final int idRes2131427741 = 2131427741;

    @IdRes
    public static final int idRes2131427794 = 2131427794;

    @IdRes
    public static final int idRes2131427847 = 2131427847;

    @IdRes
    public static final int idRes2131427900 = 2131427900;

    @IdRes
    public static final int idRes2131427953 = 2131427953;

    @IdRes
    public static final int idRes2131428006 = 2131428006;

    @IdRes
    public static final int idRes2131428059 = 2131428059;

    @IdRes
    public static final int idRes2131428112 = 2131428112;

    @IdRes
    public static final int idRes2131428165 = 2131428165;

    @IdRes
    public static final int idRes2131428218 = 2131428218;

    @IdRes
    public static final int idRes2131428271 = 2131428271;

    @IdRes
    public static final int idRes2131428324 = 2131428324;

    @IdRes
    public static final int idRes2131428377 = 2131428377;

    @IdRes
    public static final int idRes2131428430 = 2131428430;

    @IdRes
    public static final int idRes2131428483 = 2131428483;

    @IdRes
    public static final int idRes2131428536 = 2131428536;

    @IdRes
    public static final int idRes2131427372 = 2131427372;

    @IdRes
    public static final int idRes2131427424 = 2131427424;

    @IdRes
    public static final int idRes2131427477 = 2131427477;

    @IdRes
    public static final int idRes2131427530 = 2131427530;

    @IdRes
    public static final int idRes2131427583 = 2131427583;

    @IdRes
    public static final int idRes2131427636 = 2131427636;

    @IdRes
    public static final int idRes2131427689 = 2131427689;

    @IdRes
    public static final int idRes2131427742 = 2131427742;

    @IdRes
    public static final int idRes2131427795 = 2131427795;

    @IdRes
    public static final int idRes2131427848 = 2131427848;

    @IdRes
    public static final int idRes2131427901 = 2131427901;

    @IdRes
    public static final int idRes2131427954 = 2131427954;

    @IdRes
    public static final int idRes2131428007 = 2131428007;

    @IdRes
    public static final int idRes2131428060 = 2131428060;

    @IdRes
    public static final int idRes2131428113 = 2131428113;

    @IdRes
    public static final int idRes2131428166 = 2131428166;

    @IdRes
    public static final int idRes2131428219 = 2131428219;

    @IdRes
    public static final int idRes2131428272 = 2131428272;

    @IdRes
    public static final int idRes2131428325 = 2131428325;

    @IdRes
    public static final int idRes2131428378 = 2131428378;

    @IdRes
    public static final int idRes2131428431 = 2131428431;

    @IdRes
    public static final int idRes2131428484 = 2131428484;

    @IdRes
    public static final int idRes2131428537 = 2131428537;

    @IdRes
    public static final int idRes2131427373 = 2131427373;

    @IdRes
    public static final int idRes2131427425 = 2131427425;

    @IdRes
    public static final int idRes2131427478 = 2131427478;

    @IdRes
    public static final int idRes2131427531 = 2131427531;

    @IdRes
    public static final int idRes2131427584 = 2131427584;

    @IdRes
    public static final int idRes2131427637 = 2131427637;

    @IdRes
    public static final int idRes2131427690 = 2131427690;

    @IdRes
    public static final int idRes2131427743 = 2131427743;

    @IdRes
    public static final int idRes2131427796 = 2131427796;

    @IdRes
    public static final int idRes2131427849 = 2131427849;

    @IdRes
    public static final int idRes2131427902 = 2131427902;

    @IdRes
    public static final int idRes2131427955 = 2131427955;

    @IdRes
    public static final int idRes2131428008 = 2131428008;

    @IdRes
    public static final int idRes2131428061 = 2131428061;

    @IdRes
    public static final int idRes2131428114 = 2131428114;

    @IdRes
    public static final int idRes2131428167 = 2131428167;

    @IdRes
    public static final int idRes2131428220 = 2131428220;

    @IdRes
    public static final int idRes2131428273 = 2131428273;

    @IdRes
    public static final int idRes2131428326 = 2131428326;

    @IdRes
    public static final int idRes2131428379 = 2131428379;

    @IdRes
    public static final int idRes2131428432 = 2131428432;

    @IdRes
    public static final int idRes2131428485 = 2131428485;

    @IdRes
    public static final int idRes2131428538 = 2131428538;

    @IdRes
    public static final int idRes2131427374 = 2131427374;

    @IdRes
    public static final int idRes2131427426 = 2131427426;

    @IdRes
    public static final int idRes2131427479 = 2131427479;

    @IdRes
    public static final int idRes2131427532 = 2131427532;

    @IdRes
    public static final int idRes2131427585 = 2131427585;

    @IdRes
    public static final int idRes2131427638 = 2131427638;

    @IdRes
    public static final int idRes2131427691 = 2131427691;

    @IdRes
    public static final int idRes2131427744 = 2131427744;

    @IdRes
    public static final int idRes2131427797 = 2131427797;

    @IdRes
    public static final int idRes2131427850 = 2131427850;

    @IdRes
    public static final int idRes2131427903 = 2131427903;

    @IdRes
    public static final int idRes2131427956 = 2131427956;

    @IdRes
    public static final int idRes2131428009 = 2131428009;

    @IdRes
    public static final int idRes2131428062 = 2131428062;

    @IdRes
    public static final int idRes2131428115 = 2131428115;

    @IdRes
    public static final int idRes2131428168 = 2131428168;

    @IdRes
    public static final int idRes2131428221 = 2131428221;

    @IdRes
    public static final int idRes2131428274 = 2131428274;

    @IdRes
    public static final int idRes2131428327 = 2131428327;

    @IdRes
    public static final int idRes2131428380 = 2131428380;

    @IdRes
    public static final int idRes2131428433 = 2131428433;

    @IdRes
    public static final int idRes2131428486 = 2131428486;

    @IdRes
    public static final int idRes2131428539 = 2131428539;

    @IdRes
    public static final int idRes2131427375 = 2131427375;

    @IdRes
    public static final int idRes2131427427 = 2131427427;

    @IdRes
    public static final int idRes2131427480 = 2131427480;

    @IdRes
    public static final int idRes2131427533 = 2131427533;

    @IdRes
    public static final int idRes2131427586 = 2131427586;

    @IdRes
    public static final int idRes2131427639 = 2131427639;

    @IdRes
    public static final int idRes2131427692 = 2131427692;

    @IdRes
    public static final int idRes2131427745 = 2131427745;

    @IdRes
    public static final int idRes2131427798 = 2131427798;

    @IdRes
    public static final int idRes2131427851 = 2131427851;

    @IdRes
    public static final int idRes2131427904 = 2131427904;

    @IdRes
    public static final int idRes2131427957 = 2131427957;

    @IdRes
    public static final int idRes2131428010 = 2131428010;

    @IdRes
    public static final int idRes2131428063 = 2131428063;

    @IdRes
    public static final int idRes2131428116 = 2131428116;

    @IdRes
    public static final int idRes2131428169 = 2131428169;

    @IdRes
    public static final int idRes2131428222 = 2131428222;

    @IdRes
    public static final int idRes2131428275 = 2131428275;

    @IdRes
    public static final int idRes2131428328 = 2131428328;

    @IdRes
    public static final int idRes2131428381 = 2131428381;

    @IdRes
    public static final int idRes2131428434 = 2131428434;

    @IdRes
    public static final int idRes2131428487 = 2131428487;

    @IdRes
    public static final int idRes2131428540 = 2131428540;

    @IdRes
    public static final int idRes2131427376 = 2131427376;

    @IdRes
    public static final int idRes2131427428 = 2131427428;

    @IdRes
    public static final int idRes2131427481 = 2131427481;

    @IdRes
    public static final int idRes2131427534 = 2131427534;

    @IdRes
    public static final int idRes2131427587 = 2131427587;

    @IdRes
    public static final int idRes2131427640 = 2131427640;

    @IdRes
    public static final int idRes2131427693 = 2131427693;

    @IdRes
    public static final int idRes2131427746 = 2131427746;

    @IdRes
    public static final int idRes2131427799 = 2131427799;

    @IdRes
    public static final int idRes2131427852 = 2131427852;

    @IdRes
    public static final int idRes2131427905 = 2131427905;

    @IdRes
    public static final int idRes2131427958 = 2131427958;

    @IdRes
    public static final int idRes2131428011 = 2131428011;

    @IdRes
    public static final int idRes2131428064 = 2131428064;

    @IdRes
    public static final int idRes2131428117 = 2131428117;

    @IdRes
    public static final int idRes2131428170 = 2131428170;

    @IdRes
    public static final int idRes2131428223 = 2131428223;

    @IdRes
    public static final int idRes2131428276 = 2131428276;

    @IdRes
    public static final int idRes2131428329 = 2131428329;

    @IdRes
    public static final int idRes2131428382 = 2131428382;

    @IdRes
    public static final int idRes2131428435 = 2131428435;

    @IdRes
    public static final int idRes2131428488 = 2131428488;

    @IdRes
    public static final int idRes2131428541 = 2131428541;

    @IdRes
    public static final int idRes2131427377 = 2131427377;

    @IdRes
    public static final int idRes2131427429 = 2131427429;

    @IdRes
    public static final int idRes2131427482 = 2131427482;

    @IdRes
    public static final int idRes2131427535 = 2131427535;

    @IdRes
    public static final int idRes2131427588 = 2131427588;

    @IdRes
    public static final int idRes2131427641 = 2131427641;

    @IdRes
    public static final int idRes2131427694 = 2131427694;

    @IdRes
    public static final int idRes2131427747 = 2131427747;

    @IdRes
    public static final int idRes2131427800 = 2131427800;

    @IdRes
    public static final int idRes2131427853 = 2131427853;

    @IdRes
    public static final int idRes2131427906 = 2131427906;

    @IdRes
    public static final int idRes2131427959 = 2131427959;

    @IdRes
    public static final int idRes2131428012 = 2131428012;

    @IdRes
    public static final int idRes2131428065 = 2131428065;

    @IdRes
    public static final int idRes2131428118 = 2131428118;

    @IdRes
    public static final int idRes2131428171 = 2131428171;

    @IdRes
    public static final int idRes2131428224 = 2131428224;

    @IdRes
    public static final int idRes2131428277 = 2131428277;

    @IdRes
    public static final int idRes2131428330 = 2131428330;

    @IdRes
    public static final int idRes2131428383 = 2131428383;

    @IdRes
    public static final int idRes2131428436 = 2131428436;

    @IdRes
    public static final int idRes2131428489 = 2131428489;

    @IdRes
    public static final int idRes2131428542 = 2131428542;

    @IdRes
    public static final int idRes2131427378 = 2131427378;

    @IdRes
    public static final int idRes2131427430 = 2131427430;

    @IdRes
    public static final int idRes2131427483 = 2131427483;

    @IdRes
    public static final int idRes2131427536 = 2131427536;

    @IdRes
    public static final int idRes2131427589 = 2131427589;

    @IdRes
    public static final int idRes2131427642 = 2131427642;

    @IdRes
    public static final int idRes2131427695 = 2131427695;

    @IdRes
    public static final int idRes2131427748 = 2131427748;

    @IdRes
    public static final int idRes2131427801 = 2131427801;

    @IdRes
    public static final int idRes2131427854 = 2131427854;

    @IdRes
    public static final int idRes2131427907 = 2131427907;

    @IdRes
    public static final int idRes2131427960 = 2131427960;

    @IdRes
    public static final int idRes2131428013 = 2131428013;

    @IdRes
    public static final int idRes2131428066 = 2131428066;

    @IdRes
    public static final int idRes2131428119 = 2131428119;

    @IdRes
    public static final int idRes2131428172 = 2131428172;

    @IdRes
    public static final int idRes2131428225 = 2131428225;

    @IdRes
    public static final int idRes2131428278 = 2131428278;

    @IdRes
    public static final int idRes2131428331 = 2131428331;

    @IdRes
    public static final int idRes2131428384 = 2131428384;

    @IdRes
    public static final int idRes2131428437 = 2131428437;

    @IdRes
    public static final int idRes2131428490 = 2131428490;

    @IdRes
    public static final int idRes2131428543 = 2131428543;

    @IdRes
    public static final int idRes2131427379 = 2131427379;

    @IdRes
    public static final int idRes2131427431 = 2131427431;

    @IdRes
    public static final int idRes2131427484 = 2131427484;

    @IdRes
    public static final int idRes2131427537 = 2131427537;

    @IdRes
    public static final int idRes2131427590 = 2131427590;

    @IdRes
    public static final int idRes2131427643 = 2131427643;

    @IdRes
    public static final int idRes2131427696 = 2131427696;

    @IdRes
    public static final int idRes2131427749 = 2131427749;

    @IdRes
    public static final int idRes2131427802 = 2131427802;

    @IdRes
    public static final int idRes2131427855 = 2131427855;

    @IdRes
    public static final int idRes2131427908 = 2131427908;

    @IdRes
    public static final int idRes2131427961 = 2131427961;

    @IdRes
    public static final int idRes2131428014 = 2131428014;

    @IdRes
    public static final int idRes2131428067 = 2131428067;

    @IdRes
    public static final int idRes2131428120 = 2131428120;

    @IdRes
    public static final int idRes2131428173 = 2131428173;

    @IdRes
    public static final int idRes2131428226 = 2131428226;

    @IdRes
    public static final int idRes2131428279 = 2131428279;

    @IdRes
    public static final int idRes2131428332 = 2131428332;

    @IdRes
    public static final int idRes2131428385 = 2131428385;

    @IdRes
    public static final int idRes2131428438 = 2131428438;

    @IdRes
    public static final int idRes2131428491 = 2131428491;

    @IdRes
    public static final int idRes2131428544 = 2131428544;

    @IdRes
    public static final int idRes2131427380 = 2131427380;

    @IdRes
    public static final int idRes2131427432 = 2131427432;

    @IdRes
    public static final int idRes2131427485 = 2131427485;

    @IdRes
    public static final int idRes2131427538 = 2131427538;

    @IdRes
    public static final int idRes2131427591 = 2131427591;

    @IdRes
    public static final int idRes2131427644 = 2131427644;

    @IdRes
    public static final int idRes2131427697 = 2131427697;

    @IdRes
    public static final int idRes2131427750 = 2131427750;

    @IdRes
    public static final int idRes2131427803 = 2131427803;

    @IdRes
    public static final int idRes2131427856 = 2131427856;

    @IdRes
    public static final int idRes2131427909 = 2131427909;

    @IdRes
    public static final int idRes2131427962 = 2131427962;

    @IdRes
    public static final int idRes2131428015 = 2131428015;

    @IdRes
    public static final int idRes2131428068 = 2131428068;

    @IdRes
    public static final int idRes2131428121 = 2131428121;

    @IdRes
    public static final int idRes2131428174 = 2131428174;

    @IdRes
    public static final int idRes2131428227 = 2131428227;

    @IdRes
    public static final int idRes2131428280 = 2131428280;

    @IdRes
    public static final int idRes2131428333 = 2131428333;

    @IdRes
    public static final int idRes2131428386 = 2131428386;

    @IdRes
    public static final int idRes2131428439 = 2131428439;

    @IdRes
    public static final int idRes2131428492 = 2131428492;

    @IdRes
    public static final int idRes2131428545 = 2131428545;

    @IdRes
    public static final int idRes2131427433 = 2131427433;

    @IdRes
    public static final int idRes2131427486 = 2131427486;

    @IdRes
    public static final int idRes2131427539 = 2131427539;

    @IdRes
    public static final int idRes2131427592 = 2131427592;

    @IdRes
    public static final int idRes2131427645 = 2131427645;

    @IdRes
    public static final int idRes2131427698 = 2131427698;

    @IdRes
    public static final int idRes2131427751 = 2131427751;

    @IdRes
    public static final int idRes2131427804 = 2131427804;

    @IdRes
    public static final int idRes2131427857 = 2131427857;

    @IdRes
    public static final int idRes2131427910 = 2131427910;

    @IdRes
    public static final int idRes2131427963 = 2131427963;

    @IdRes
    public static final int idRes2131428016 = 2131428016;

    @IdRes
    public static final int idRes2131428069 = 2131428069;

    @IdRes
    public static final int idRes2131428122 = 2131428122;

    @IdRes
    public static final int idRes2131428175 = 2131428175;

    @IdRes
    public static final int idRes2131428228 = 2131428228;

    @IdRes
    public static final int idRes2131428281 = 2131428281;

    @IdRes
    public static final int idRes2131428334 = 2131428334;

    @IdRes
    public static final int idRes2131428387 = 2131428387;

    @IdRes
    public static final int idRes2131428440 = 2131428440;

    @IdRes
    public static final int idRes2131428493 = 2131428493;

    @IdRes
    public static final int idRes2131428546 = 2131428546;

    /**
     * This entry begins a run of values lower than the fields above it. The class does not require
     * ascending order, so this run can stay where it is.
     */
    @IdRes
    public static final int idRes2131427329 = 2131427329;

    @IdRes
    public static final int idRes2131427381 = 2131427381;

    @IdRes
    public static final int idRes2131427434 = 2131427434;

    @IdRes
    public static final int idRes2131427487 = 2131427487;

    @IdRes
    public static final int idRes2131427540 = 2131427540;

    @IdRes
    public static final int idRes2131427593 = 2131427593;

    @IdRes
    public static final int idRes2131427646 = 2131427646;

    @IdRes
    public static final int idRes2131427699 = 2131427699;

    @IdRes
    public static final int idRes2131427752 = 2131427752;

    @IdRes
    public static final int idRes2131427805 = 2131427805;

    @IdRes
    public static final int idRes2131427858 = 2131427858;

    @IdRes
    public static final int idRes2131427911 = 2131427911;

    @IdRes
    public static final int idRes2131427964 = 2131427964;

    @IdRes
    public static final int idRes2131428017 = 2131428017;

    @IdRes
    public static final int idRes2131428070 = 2131428070;

    @IdRes
    public static final int idRes2131428123 = 2131428123;

    @IdRes
    public static final int idRes2131428176 = 2131428176;

    @IdRes
    public static final int idRes2131428229 = 2131428229;

    @IdRes
    public static final int idRes2131428282 = 2131428282;

    @IdRes
    public static final int idRes2131428335 = 2131428335;

    @IdRes
    public static final int idRes2131428388 = 2131428388;

    @IdRes
    public static final int idRes2131428441 = 2131428441;

    @IdRes
    public static final int idRes2131428494 = 2131428494;

    @IdRes
    public static final int idRes2131428547 = 2131428547;

    @IdRes
    public static final int idRes2131427330 = 2131427330;

    @IdRes
    public static final int idRes2131427382 = 2131427382;

    @IdRes
    public static final int idRes2131427435 = 2131427435;

    @IdRes
    public static final int idRes2131427488 = 2131427488;

    @IdRes
    public static final int idRes2131427541 = 2131427541;

    @IdRes
    public static final int idRes2131427594 = 2131427594;

    @IdRes
    public static final int idRes2131427647 = 2131427647;

    @IdRes
    public static final int idRes2131427700 = 2131427700;

    @IdRes
    public static final int idRes2131427753 = 2131427753;

    @IdRes
    public static final int idRes2131427806 = 2131427806;

    @IdRes
    public static final int idRes2131427859 = 2131427859;

    @IdRes
    public static final int idRes2131427912 = 2131427912;

    @IdRes
    public static final int idRes2131427965 = 2131427965;

    @IdRes
    public static final int idRes2131428018 = 2131428018;

    @IdRes
    public static final int idRes2131428071 = 2131428071;

    @IdRes
    public static final int idRes2131428124 = 2131428124;

    @IdRes
    public static final int idRes2131428177 = 2131428177;

    @IdRes
    public static final int idRes2131428230 = 2131428230;

    @IdRes
    public static final int idRes2131428283 = 2131428283;

    @IdRes
    public static final int idRes2131428336 = 2131428336;

    @IdRes
    public static final int idRes2131428389 = 2131428389;

    @IdRes
    public static final int idRes2131428442 = 2131428442;

    @IdRes
    public static final int idRes2131428495 = 2131428495;

    @IdRes
    public static final int idRes2131428548 = 2131428548;

    @IdRes
    public static final int idRes2131427331 = 2131427331;

    @IdRes
    public static final int idRes2131427383 = 2131427383;

    @IdRes
    public static final int idRes2131427436 = 2131427436;

    @IdRes
    public static final int idRes2131427489 = 2131427489;

    @IdRes
    public static final int idRes2131427542 = 2131427542;

    @IdRes
    public static final int idRes2131427595 = 2131427595;

    @IdRes
    public static final int idRes2131427648 = 2131427648;

    @IdRes
    public static final int idRes2131427701 = 2131427701;

    @IdRes
    public static final int idRes2131427754 = 2131427754;

    @IdRes
    public static final int idRes2131427807 = 2131427807;

    @IdRes
    public static final int idRes2131427860 = 2131427860;

    @IdRes
    public static final int idRes2131427913 = 2131427913;

    @IdRes
    public static final int idRes2131427966 = 2131427966;

    @IdRes
    public static final int idRes2131428019 = 2131428019;

    @IdRes
    public static final int idRes2131428072 = 2131428072;

    @IdRes
    public static final int idRes2131428125 = 2131428125;

    @IdRes
    public static final int idRes2131428178 = 2131428178;

    @IdRes
    public static final int idRes2131428231 = 2131428231;

    @IdRes
    public static final int idRes2131428284 = 2131428284;

    @IdRes
    public static final int idRes2131428337 = 2131428337;

    @IdRes
    public static final int idRes2131428390 = 2131428390;

    @IdRes
    public static final int idRes2131428443 = 2131428443;

    @IdRes
    public static final int idRes2131428496 = 2131428496;

    @IdRes
    public static final int idRes2131428549 = 2131428549;

    @IdRes
    public static final int idRes2131427332 = 2131427332;

    @IdRes
    public static final int idRes2131427384 = 2131427384;

    @IdRes
    public static final int idRes2131427437 = 2131427437;

    @IdRes
    public static final int idRes2131427490 = 2131427490;

    @IdRes
    public static final int idRes2131427543 = 2131427543;

    @IdRes
    public static final int idRes2131427596 = 2131427596;

    @IdRes
    public static final int idRes2131427649 = 2131427649;

    @IdRes
    public static final int idRes2131427702 = 2131427702;

    @IdRes
    public static final int idRes2131427755 = 2131427755;

    @IdRes
    public static final int idRes2131427808 = 2131427808;

    @IdRes
    public static final int idRes2131427861 = 2131427861;

    @IdRes
    public static final int idRes2131427914 = 2131427914;

    @IdRes
    public static final int idRes2131427967 = 2131427967;

    @IdRes
    public static final int idRes2131428020 = 2131428020;

    @IdRes
    public static final int idRes2131428073 = 2131428073;

    @IdRes
    public static final int idRes2131428126 = 2131428126;

    @IdRes
    public static final int idRes2131428179 = 2131428179;

    @IdRes
    public static final int idRes2131428232 = 2131428232;

    @IdRes
    public static final int idRes2131428285 = 2131428285;

    @IdRes
    public static final int idRes2131428338 = 2131428338;

    @IdRes
    public static final int idRes2131428391 = 2131428391;

    @IdRes
    public static final int idRes2131428444 = 2131428444;

    @IdRes
    public static final int idRes2131428497 = 2131428497;

    @IdRes
    public static final int idRes2131428550 = 2131428550;

    @IdRes
    public static final int idRes2131427333 = 2131427333;

    @IdRes
    public static final int idRes2131427385 = 2131427385;

    @IdRes
    public static final int idRes2131427438 = 2131427438;

    @IdRes
    public static final int idRes2131427491 = 2131427491;

    @IdRes
    public static final int idRes2131427544 = 2131427544;

    @IdRes
    public static final int idRes2131427597 = 2131427597;

    @IdRes
    public static final int idRes2131427650 = 2131427650;

    @IdRes
    public static final int idRes2131427703 = 2131427703;

    @IdRes
    public static final int idRes2131427756 = 2131427756;

    @IdRes
    public static final int idRes2131427809 = 2131427809;

    @IdRes
    public static final int idRes2131427862 = 2131427862;

    @IdRes
    public static final int idRes2131427915 = 2131427915;

    @IdRes
    public static final int idRes2131427968 = 2131427968;

    @IdRes
    public static final int idRes2131428021 = 2131428021;

    @IdRes
    public static final int idRes2131428074 = 2131428074;

    @IdRes
    public static final int idRes2131428127 = 2131428127;

    @IdRes
    public static final int idRes2131428180 = 2131428180;

    @IdRes
    public static final int idRes2131428233 = 2131428233;

    @IdRes
    public static final int idRes2131428286 = 2131428286;

    @IdRes
    public static final int idRes2131428339 = 2131428339;

    @IdRes
    public static final int idRes2131428392 = 2131428392;

    @IdRes
    public static final int idRes2131428445 = 2131428445;

    @IdRes
    public static final int idRes2131428498 = 2131428498;

    @IdRes
    public static final int idRes2131428551 = 2131428551;

    @IdRes
    public static final int idRes2131427334 = 2131427334;

    @IdRes
    public static final int idRes2131427386 = 2131427386;

    @IdRes
    public static final int idRes2131427439 = 2131427439;

    @IdRes
    public static final int idRes2131427492 = 2131427492;

    @IdRes
    public static final int idRes2131427545 = 2131427545;

    @IdRes
    public static final int idRes2131427598 = 2131427598;

    @IdRes
    public static final int idRes2131427651 = 2131427651;

    @IdRes
    public static final int idRes2131427704 = 2131427704;

    @IdRes
    public static final int idRes2131427757 = 2131427757;

    @IdRes
    public static final int idRes2131427810 = 2131427810;

    @IdRes
    public static final int idRes2131427863 = 2131427863;
  }
}
