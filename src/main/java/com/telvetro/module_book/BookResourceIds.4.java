package com.telvetro.module_book;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Holder for Android resource ids kept as plain int constants rather than references to generated
 * R fields. Nothing here ties these numbers to the resource table. Each value must equal the id
 * the build assigns to the intended resource. Otherwise lookups either fail or quietly return a
 * different resource.
 */
public final class BookResourceIds {
  public static final class StyleIds {
    /**
     * Every constant is static final with a literal initializer, so it is a compile-time constant
     * that javac copies into each caller. Changing a value here does nothing for callers until
     * they are recompiled too. Being constant expressions, these can also serve as switch case
     * labels.
     */
    @StyleRes public static final int styleId2132083230 = 2132083230;
    @StyleRes public static final int styleId2132083283 = 2132083283;
    @StyleRes public static final int styleId2132083336 = 2132083336;
    /**
     * Declaration order is not numeric. This field drops below the three before it, and the list
     * then climbs in steps of about 53. The order has no meaning for the language, so fields can
     * be reordered freely. Nothing should depend on position, as nothing indexes this class.
     */
    @StyleRes public static final int styleId2132082702 = 2132082702;
    @StyleRes public static final int styleId2132082754 = 2132082754;
    @StyleRes public static final int styleId2132082807 = 2132082807;
    @StyleRes public static final int styleId2132082860 = 2132082860;
    @StyleRes public static final int styleId2132082913 = 2132082913;
    @StyleRes public static final int styleId2132082966 = 2132082966;
    @StyleRes public static final int styleId2132083019 = 2132083019;
    @StyleRes public static final int styleId2132083072 = 2132083072;
    @StyleRes public static final int styleId2132083125 = 2132083125;
    @StyleRes public static final int styleId2132083178 = 2132083178;
    @StyleRes public static final int styleId2132083231 = 2132083231;
    @StyleRes public static final int styleId2132083284 = 2132083284;
    @StyleRes public static final int styleId2132083337 = 2132083337;
    @StyleRes public static final int styleId2132082703 = 2132082703;
    @StyleRes public static final int styleId2132082755 = 2132082755;
    @StyleRes public static final int styleId2132082808 = 2132082808;
    @StyleRes public static final int styleId2132082861 = 2132082861;
    @StyleRes public static final int styleId2132082914 = 2132082914;
    @StyleRes public static final int styleId2132082967 = 2132082967;
    @StyleRes public static final int styleId2132083020 = 2132083020;
    @StyleRes public static final int styleId2132083073 = 2132083073;
    @StyleRes public static final int styleId2132083126 = 2132083126;
    @StyleRes public static final int styleId2132083179 = 2132083179;
    @StyleRes public static final int styleId2132083232 = 2132083232;
    @StyleRes public static final int styleId2132083285 = 2132083285;
    @StyleRes public static final int styleId2132083338 = 2132083338;
    @StyleRes public static final int styleId2132082704 = 2132082704;
    @StyleRes public static final int styleId2132082756 = 2132082756;
    @StyleRes public static final int styleId2132082809 = 2132082809;
    @StyleRes public static final int styleId2132082862 = 2132082862;
    @StyleRes public static final int styleId2132082915 = 2132082915;
    @StyleRes public static final int styleId2132082968 = 2132082968;
    @StyleRes public static final int styleId2132083021 = 2132083021;
    @StyleRes public static final int styleId2132083074 = 2132083074;
    @StyleRes public static final int styleId2132083127 = 2132083127;
    @StyleRes public static final int styleId2132083180 = 2132083180;
    @StyleRes public static final int styleId2132083233 = 2132083233;
    @StyleRes public static final int styleId2132083286 = 2132083286;
    @StyleRes public static final int styleId2132083339 = 2132083339;
    @StyleRes public static final int styleId2132082705 = 2132082705;
    @StyleRes public static final int styleId2132082757 = 2132082757;
    @StyleRes public static final int styleId2132082810 = 2132082810;
    @StyleRes public static final int styleId2132082863 = 2132082863;
    @StyleRes public static final int styleId2132082916 = 2132082916;
    @StyleRes public static final int styleId2132082969 = 2132082969;
    @StyleRes public static final int styleId2132083022 = 2132083022;
    @StyleRes public static final int styleId2132083075 = 2132083075;
    @StyleRes public static final int styleId2132083128 = 2132083128;
    @StyleRes public static final int styleId2132083181 = 2132083181;
    @StyleRes public static final int styleId2132083234 = 2132083234;
    @StyleRes public static final int styleId2132083287 = 2132083287;
    @StyleRes public static final int styleId2132083340 = 2132083340;
    @StyleRes public static final int styleId2132082706 = 2132082706;
    @StyleRes public static final int styleId2132082758 = 2132082758;
    @StyleRes public static final int styleId2132082811 = 2132082811;
    @StyleRes public static final int styleId2132082864 = 2132082864;
    @StyleRes public static final int styleId2132082917 = 2132082917;
    @StyleRes public static final int styleId2132082970 = 2132082970;
    @StyleRes public static final int styleId2132083023 = 2132083023;
    @StyleRes public static final int styleId2132083076 = 2132083076;
    @StyleRes public static final int styleId2132083129 = 2132083129;
    @StyleRes public static final int styleId2132083182 = 2132083182;
    @StyleRes public static final int styleId2132083235 = 2132083235;
    @StyleRes public static final int styleId2132083288 = 2132083288;
    @StyleRes public static final int styleId2132083341 = 2132083341;
    @StyleRes public static final int styleId2132082707 = 2132082707;
    @StyleRes public static final int styleId2132082759 = 2132082759;
    @StyleRes public static final int styleId2132082812 = 2132082812;
    @StyleRes public static final int styleId2132082865 = 2132082865;
    @StyleRes public static final int styleId2132082918 = 2132082918;
    @StyleRes public static final int styleId2132082971 = 2132082971;
    @StyleRes public static final int styleId2132083024 = 2132083024;
    @StyleRes public static final int styleId2132083077 = 2132083077;
    @StyleRes public static final int styleId2132083130 = 2132083130;
    @StyleRes public static final int styleId2132083183 = 2132083183;
    @StyleRes public static final int styleId2132083236 = 2132083236;
    @StyleRes public static final int styleId2132083289 = 2132083289;
    @StyleRes public static final int styleId2132083342 = 2132083342;
    @StyleRes public static final int styleId2132082708 = 2132082708;
    @StyleRes public static final int styleId2132082760 = 2132082760;
    @StyleRes public static final int styleId2132082813 = 2132082813;
    @StyleRes public static final int styleId2132082866 = 2132082866;
    @StyleRes public static final int styleId2132082919 = 2132082919;
    @StyleRes public static final int styleId2132082972 = 2132082972;
    @StyleRes public static final int styleId2132083025 = 2132083025;
    @StyleRes public static final int styleId2132083078 = 2132083078;
    @StyleRes public static final int styleId2132083131 = 2132083131;
    @StyleRes public static final int styleId2132083184 = 2132083184;
    @StyleRes public static final int styleId2132083237 = 2132083237;
    @StyleRes public static final int styleId2132083290 = 2132083290;
    /**
     * From here the run of five or six per group is shorter than before, and the gaps differ from
     * row to row. Do not extend the list by guessing the next value from the neighbours. Take each
     * new id from the resource table instead.
     */
    @StyleRes public static final int styleId2132082709 = 2132082709;
    @StyleRes public static final int styleId2132082761 = 2132082761;
    @StyleRes public static final int styleId2132082814 = 2132082814;
    @StyleRes public static final int styleId2132082867 = 2132082867;
    @StyleRes public static final int styleId2132082920 = 2132082920;
    @StyleRes public static final int styleId2132082973 = 2132082973;
    @StyleRes public static final int styleId2132083026 = 2132083026;
    @StyleRes public static final int styleId2132083079 = 2132083079;
    @StyleRes public static final int styleId2132083132 = 2132083132;
    @StyleRes public static final int styleId2132083185 = 2132083185;
    @StyleRes public static final int styleId2132083238 = 2132083238;
    @StyleRes public static final int styleId2132083291 = 2132083291;
    @StyleRes public static final int styleId2132082710 = 2132082710;
    @StyleRes public static final int styleId2132082762 = 2132082762;
    @StyleRes public static final int styleId2132082815 = 2132082815;
    @StyleRes public static final int styleId2132082868 = 2132082868;
    @StyleRes public static final int styleId2132082921 = 2132082921;
    @StyleRes public static final int styleId2132082974 = 2132082974;
    @StyleRes public static final int styleId2132083027 = 2132083027;
    @StyleRes public static final int styleId2132083080 = 2132083080;
    @StyleRes public static final int styleId2132083133 = 2132083133;
    @StyleRes public static final int styleId2132083186 = 2132083186;
    @StyleRes public static final int styleId2132083239 = 2132083239;
    @StyleRes public static final int styleId2132083292 = 2132083292;
    @StyleRes public static final int styleId2132082711 = 2132082711;
    @StyleRes public static final int styleId2132082763 = 2132082763;
    @StyleRes public static final int styleId2132082816 = 2132082816;
    @StyleRes public static final int styleId2132082869 = 2132082869;
    @StyleRes public static final int styleId2132082922 = 2132082922;
    @StyleRes public static final int styleId2132082975 = 2132082975;
    @StyleRes public static final int styleId2132083028 = 2132083028;
    @StyleRes public static final int styleId2132083081 = 2132083081;
    @StyleRes public static final int styleId2132083134 = 2132083134;
    @StyleRes public static final int styleId2132083187 = 2132083187;
    @StyleRes public static final int styleId2132083240 = 2132083240;
    @StyleRes public static final int styleId2132083293 = 2132083293;
    @StyleRes public static final int styleId2132082712 = 2132082712;
    @StyleRes public static final int styleId2132082764 = 2132082764;
    @StyleRes public static final int styleId2132082817 = 2132082817;
    @StyleRes public static final int styleId2132082870 = 2132082870;
    @StyleRes public static final int styleId2132082923 = 2132082923;
    @StyleRes public static final int styleId2132082976 = 2132082976;
    @StyleRes public static final int styleId2132083029 = 2132083029;
    @StyleRes public static final int styleId2132083082 = 2132083082;
    @StyleRes public static final int styleId2132083135 = 2132083135;
    @StyleRes public static final int styleId2132083188 = 2132083188;
    @StyleRes public static final int styleId2132083241 = 2132083241;
    @StyleRes public static final int styleId2132083294 = 2132083294;
    @StyleRes public static final int styleId2132082713 = 2132082713;
    @StyleRes public static final int styleId2132082765 = 2132082765;
    @StyleRes public static final int styleId2132082818 = 2132082818;
    @StyleRes public static final int styleId2132082871 = 2132082871;
    @StyleRes public static final int styleId2132082924 = 2132082924;
    @StyleRes public static final int styleId2132082977 = 2132082977;
    @StyleRes public static final int styleId2132083030 = 2132083030;
    @StyleRes public static final int styleId2132083083 = 2132083083;
    @StyleRes public static final int styleId2132083136 = 2132083136;
    @StyleRes public static final int styleId2132083189 = 2132083189;
    @StyleRes public static final int styleId2132083242 = 2132083242;
    @StyleRes public static final int styleId2132083295 = 2132083295;
    @StyleRes public static final int styleId2132082714 = 2132082714;
    @StyleRes public static final int styleId2132082766 = 2132082766;
    @StyleRes public static final int styleId2132082819 = 2132082819;
    @StyleRes public static final int styleId2132082872 = 2132082872;
    @StyleRes public static final int styleId2132082925 = 2132082925;
    @StyleRes public static final int styleId2132082978 = 2132082978;
    @StyleRes public static final int styleId2132083031 = 2132083031;
    @StyleRes public static final int styleId2132083084 = 2132083084;
    @StyleRes public static final int styleId2132083137 = 2132083137;
    @StyleRes public static final int styleId2132083190 = 2132083190;
    @StyleRes public static final int styleId2132083243 = 2132083243;
    /**
     * Last style id shown. Anything added must still be a distinct final field name, since a
     * duplicate name fails to compile. Two different names may hold the same value, though, and
     * the compiler does not catch that.
     */
    @StyleRes public static final int styleId2132083296 = 2132083296;
  }
  public static final class StringIds {
    /**
     * Like the style ids, the names carry the value, for example stringId2132017179 = 2132017179.
     * Keep name and value in step on any edit, so a search for the number finds the field.
     */
    @StringRes public static final int stringId2132017179 = 2132017179;
    @StringRes public static final int stringId2132017231 = 2132017231;
    @StringRes public static final int stringId2132017284 = 2132017284;
    @StringRes public static final int stringId2132017337 = 2132017337;
    @StringRes public static final int stringId2132017390 = 2132017390;
    @StringRes public static final int stringId2132017443 = 2132017443;
    @StringRes public static final int stringId2132017496 = 2132017496;
    @StringRes public static final int stringId2132017549 = 2132017549;
    @StringRes public static final int stringId2132017602 = 2132017602;
    @StringRes public static final int stringId2132017655 = 2132017655;
    @StringRes public static final int stringId2132017708 = 2132017708;
    @StringRes public static final int stringId2132017761 = 2132017761;
    @StringRes public static final int stringId2132017814 = 2132017814;
    /**
     * Here the sequence falls back to one above the first string id, 2132017179 to 2132017180. It
     * then climbs again in steps of 52 or 53. The fields are interleaved rather than sorted, so do
     * not take adjacency in the source as adjacency in id.
     */
    @StringRes public static final int stringId2132017180 = 2132017180;
    @StringRes public static final int stringId2132017232 = 2132017232;
    @StringRes public static final int stringId2132017285 = 2132017285;
    @StringRes public static final int stringId2132017338 = 2132017338;
    @StringRes public static final int stringId2132017391 = 2132017391;
    @StringRes public static final int stringId2132017444 = 2132017444;
    @StringRes public static final int stringId2132017497 = 2132017497;
    @StringRes public static final int stringId2132017550 = 2132017550;
    @StringRes public static final int stringId2132017603 = 2132017603;
    @StringRes public static final int stringId2132017656 = 2132017656;
    @StringRes public static final int stringId2132017709 = 2132017709;
    @StringRes public static final int stringId2132017762 = 2132017762;
    @StringRes public static final int stringId2132017815 = 2132017815;
    @StringRes public static final int stringId2132017181 = 2132017181;
    @StringRes public static final int stringId2132017233 = 2132017233;
    @StringRes public static final int stringId2132017286 = 2132017286;
    @StringRes public static final int stringId2132017339 = 2132017339;
    @StringRes public static final int stringId2132017392 = 2132017392;
    @StringRes public static final int stringId2132017445 = 2132017445;
    @StringRes public static final int stringId2132017498 = 2132017498;
    @StringRes public static final int stringId2132017551 = 2132017551;
    @StringRes public static final int stringId2132017604 = 2132017604;
    @StringRes public static final int stringId2132017657 = 2132017657;
    @StringRes public static final int stringId2132017710 = 2132017710;
    @StringRes public static final int stringId2132017763 = 2132017763;
    @StringRes public static final int stringId2132017816 = 2132017816;
    @StringRes public static final int stringId2132017182 = 2132017182;
    @StringRes public static final int stringId2132017234 = 2132017234;
    @StringRes public static final int stringId2132017287 = 2132017287;
    @StringRes public static final int stringId2132017340 = 2132017340;
    @StringRes public static final int stringId2132017393 = 2132017393;
    @StringRes public static final int stringId2132017446 = 2132017446;
    @StringRes public static final int stringId2132017499 = 2132017499;
    @StringRes public static final int stringId2132017552 = 2132017552;
    @StringRes public static final int stringId2132017605 = 2132017605;
    @StringRes public static final int stringId2132017658 = 2132017658;
    @StringRes public static final int stringId2132017711 = 2132017711;
    @StringRes public static final int stringId2132017764 = 2132017764;
    @StringRes public static final int stringId2132017817 = 2132017817;
    @StringRes public static final int stringId2132017183 = 2132017183;
    @StringRes public static final int stringId2132017235 = 2132017235;
    @StringRes public static final int stringId2132017288 = 2132017288;
    @StringRes public static final int stringId2132017341 = 2132017341;
    @StringRes public static final int stringId2132017394 = 2132017394;
    @StringRes public static final int stringId2132017447 = 2132017447;
    @StringRes public static final int stringId2132017500 = 2132017500;
    @StringRes public static final int stringId2132017553 = 2132017553;
    @StringRes public static final int stringId2132017606 = 2132017606;
    @StringRes public static final int stringId2132017659 = 2132017659;
    @StringRes public static final int stringId2132017712 = 2132017712;
    @StringRes public static final int stringId2132017765 = 2132017765;
    @StringRes public static final int stringId2132017818 = 2132017818;
    @StringRes public static final int stringId2132017184 = 2132017184;
    @StringRes public static final int stringId2132017236 = 2132017236;
    @StringRes public static final int stringId2132017289 = 2132017289;
    @StringRes public static final int stringId2132017342 = 2132017342;
    @StringRes public static final int stringId2132017395 = 2132017395;
    @StringRes public static final int stringId2132017448 = 2132017448;
    @StringRes public static final int stringId2132017501 = 2132017501;
    @StringRes public static final int stringId2132017554 = 2132017554;
    @StringRes public static final int stringId2132017607 = 2132017607;
    @StringRes public static final int stringId2132017660 = 2132017660;
    @StringRes public static final int stringId2132017713 = 2132017713;
    @StringRes public static final int stringId2132017766 = 2132017766;
    @StringRes public static final int stringId2132017819 = 2132017819;
    @StringRes public static final int stringId2132017185 = 2132017185;
    @StringRes public static final int stringId2132017237 = 2132017237;
    @StringRes public static final int stringId2132017290 = 2132017290;
    @StringRes public static final int stringId2132017343 = 2132017343;
    @StringRes public static final int stringId2132017396 = 2132017396;
    @StringRes public static final int stringId2132017449 = 2132017449;
    @StringRes public static final int stringId2132017502 = 2132017502;
    @StringRes public static final int stringId2132017555 = 2132017555;
    @StringRes public static final int stringId2132017608 = 2132017608;
    @StringRes public static final int stringId2132017661 = 2132017661;
    @StringRes public static final int stringId2132017714 = 2132017714;
    @StringRes public static final int stringId2132017767 = 2132017767;
    @StringRes public static final int stringId2132017820 = 2132017820;
    @StringRes public static final int stringId2132017186 = 2132017186;
    @StringRes public static final int stringId2132017238 = 2132017238;
    @StringRes public static final int stringId2132017291 = 2132017291;
    @StringRes public static final int stringId2132017344 = 2132017344;
    @StringRes public static final int stringId2132017397 = 2132017397;
    @StringRes public static final int stringId2132017450 = 2132017450;
    @StringRes public static final int stringId2132017503 = 2132017503;
    @StringRes public static final int stringId2132017556 = 2132017556;
    @StringRes public static final int stringId2132017609 = 2132017609;
    @StringRes public static final int stringId2132017662 = 2132017662;
    @StringRes public static final int stringId2132017715 = 2132017715;
    @StringRes public static final int stringId2132017768 = 2132017768;
    @StringRes public static final int stringId2132017821 = 2132017821;
    @StringRes public static final int stringId2132017187 = 2132017187;
    @StringRes public static final int stringId2132017239 = 2132017239;
    @StringRes public static final int stringId2132017292 = 2132017292;
    @StringRes public static final int stringId2132017345 = 2132017345;
    @StringRes public static final int stringId2132017398 = 2132017398;
    @StringRes public static final int stringId2132017451 = 2132017451;
    @StringRes public static final int stringId2132017504 = 2132017504;
    @StringRes public static final int stringId2132017557 = 2132017557;
    @StringRes public static final int stringId2132017610 = 2132017610;
    @StringRes public static final int stringId2132017663 = 2132017663;
    @StringRes public static final int stringId2132017716 = 2132017716;
    @StringRes public static final int stringId2132017769 = 2132017769;
    @StringRes public static final int stringId2132017822 = 2132017822;
    @StringRes public static final int stringId2132017188 = 2132017188;
    @StringRes public static final int stringId2132017240 = 2132017240;
    @StringRes public static final int stringId2132017293 = 2132017293;
    @StringRes public static final int stringId2132017346 = 2132017346;
    @StringRes public static final int stringId2132017399 = 2132017399;
    @StringRes public static final int stringId2132017452 = 2132017452;
    @StringRes public static final int stringId2132017505 = 2132017505;
    @StringRes public static final int stringId2132017558 = 2132017558;
    @StringRes public static final int stringId2132017611 = 2132017611;
    @StringRes public static final int stringId2132017664 = 2132017664;
    @StringRes public static final int stringId2132017717 = 2132017717;
    @StringRes public static final int stringId2132017770 = 2132017770;
    @StringRes public static final int stringId2132017823 = 2132017823;
    @StringRes public static final int stringId2132017189 = 2132017189;
    @StringRes public static final int stringId2132017241 = 2132017241;
    @StringRes public static final int stringId2132017294 = 2132017294;
    @StringRes public static final int stringId2132017347 = 2132017347;
    @StringRes public static final int stringId2132017400 = 2132017400;
    @StringRes public static final int stringId2132017453 = 2132017453;
    @StringRes public static final int stringId2132017506 = 2132017506;
    @StringRes public static final int stringId2132017559 = 2132017559;
    @StringRes public static final int stringId2132017612 = 2132017612;
    @StringRes public static final int stringId2132017665 = 2132017665;
    @StringRes public static final int stringId2132017718 = 2132017718;
    @StringRes public static final int stringId2132017771 = 2132017771;
    @StringRes public static final int stringId2132017824 = 2132017824;
    @StringRes public static final int stringId2132017190 = 2132017190;
    @StringRes public static final int stringId2132017242 = 2132017242;
    @StringRes public static final int stringId2132017295 = 2132017295;
    @StringRes public static final int stringId2132017348 = 2132017348;
    @StringRes public static final int stringId2132017401 = 2132017401;
    @StringRes public static final int stringId2132017454 = 2132017454;
    @StringRes public static final int stringId2132017507 = 2132017507;
    @StringRes public static final int stringId2132017560 = 2132017560;
    @StringRes public static final int stringId2132017613 = 2132017613;
    @StringRes public static final int stringId2132017666 = 2132017666;
    @StringRes public static final int stringId2132017719 = 2132017719;
    @StringRes public static final int stringId2132017772 = 2132017772;
    @StringRes public static final int stringId2132017825 = 2132017825;
    @StringRes public static final int stringId2132017191 = 2132017191;
    @StringRes public static final int stringId2132017243 = 2132017243;
    @StringRes public static final int stringId2132017296 = 2132017296;
    @StringRes public static final int stringId2132017349 = 2132017349;
    @StringRes public static final int stringId2132017402 = 2132017402;
    @StringRes public static final int stringId2132017455 = 2132017455;
    @StringRes public static final int stringId2132017508 = 2132017508;
    @StringRes public static final int stringId2132017561 = 2132017561;
    @StringRes public static final int stringId2132017614 = 2132017614;
    @StringRes public static final int stringId2132017667 = 2132017667;
    @StringRes public static final int stringId2132017720 = 2132017720;
    @StringRes public static final int stringId2132017773 = 2132017773;
    @StringRes public static final int stringId2132017826 = 2132017826;
    @StringRes public static final int stringId2132017192 = 2132017192;
    @StringRes public static final int stringId2132017244 = 2132017244;
    @StringRes public static final int stringId2132017297 = 2132017297;
    @StringRes public static final int stringId2132017350 = 2132017350;
    @StringRes public static final int stringId2132017403 = 2132017403;
    @StringRes public static final int stringId2132017456 = 2132017456;
    @StringRes public static final int stringId2132017509 = 2132017509;
    @StringRes public static final int stringId2132017562 = 2132017562;
    @StringRes public static final int stringId2132017615 = 2132017615;
    @StringRes public static final int stringId2132017668 = 2132017668;
    @StringRes public static final int stringId2132017721 = 2132017721;
    @StringRes public static final int stringId2132017774 = 2132017774;
    @StringRes public static final int stringId2132017827 = 2132017827;
    @StringRes public static final int stringId2132017193 = 2132017193;
    @StringRes public static final int stringId2132017245 = 2132017245;
    @StringRes public static final int stringId2132017298 = 2132017298;
    @StringRes public static final int stringId2132017351 = 2132017351;
    @StringRes public static final int stringId2132017404 = 2132017404;
    @StringRes public static final int stringId2132017457 = 2132017457;
    @StringRes public static final int stringId2132017510 = 2132017510;
    @StringRes public static final int stringId2132017563 = 2132017563;
    @StringRes public static final int stringId2132017616 = 2132017616;
    @StringRes public static final int stringId2132017669 = 2132017669;
    @StringRes public static final int stringId2132017722 = 2132017722;
    @StringRes public static final int stringId2132017775 = 2132017775;
    @StringRes public static final int stringId2132017828 = 2132017828;
    @StringRes public static final int stringId2132017194 = 2132017194;
    @StringRes public static final int stringId2132017246 = 2132017246;
    @StringRes public static final int stringId2132017299 = 2132017299;
    @StringRes public static final int stringId2132017352 = 2132017352;
    @StringRes public static final int stringId2132017405 = 2132017405;
    @StringRes public static final int stringId2132017458 = 2132017458;
    @StringRes public static final int stringId2132017511 = 2132017511;
    @StringRes public static final int stringId2132017564 = 2132017564;
    @StringRes public static final int stringId2132017617 = 2132017617;
    @StringRes public static final int stringId2132017670 = 2132017670;
    @StringRes public static final int stringId2132017723 = 2132017723;
    @StringRes public static final int stringId2132017776 = 2132017776;
    @StringRes public static final int stringId2132017829 = 2132017829;
    @StringRes public static final int stringId2132017195 = 2132017195;
    @StringRes public static final int stringId2132017247 = 2132017247;
    @StringRes public static final int stringId2132017300 = 2132017300;
    @StringRes public static final int stringId2132017353 = 2132017353;
    @StringRes public static final int stringId2132017406 = 2132017406;
    @StringRes public static final int stringId2132017459 = 2132017459;
    @StringRes public static final int stringId2132017512 = 2132017512;
    @StringRes public static final int stringId2132017565 = 2132017565;
    @StringRes public static final int stringId2132017618 = 2132017618;
    @StringRes public static final int stringId2132017671 = 2132017671;
    @StringRes public static final int stringId2132017724 = 2132017724;
    @StringRes public static final int stringId2132017777 = 2132017777;
    @StringRes public static final int stringId2132017830 = 2132017830;
    @StringRes public static final int stringId2132017196 = 2132017196;
    @StringRes public static final int stringId2132017248 = 2132017248;
    @StringRes public static final int stringId2132017301 = 2132017301;
    @StringRes public static final int stringId2132017354 = 2132017354;
    @StringRes public static final int stringId2132017407 = 2132017407;
    @StringRes public static final int stringId2132017460 = 2132017460;
    @StringRes public static final int stringId2132017513 = 2132017513;
    @StringRes public static final int stringId2132017566 = 2132017566;
    @StringRes public static final int stringId2132017619 = 2132017619;
    @StringRes public static final int stringId2132017672 = 2132017672;
    @StringRes public static final int stringId2132017725 = 2132017725;
    @StringRes public static final int stringId2132017778 = 2132017778;
    @StringRes public static final int stringId2132017831 = 2132017831;
    @StringRes public static final int stringId2132017197 = 2132017197;
    @StringRes public static final int stringId2132017249 = 2132017249;
    @StringRes public static final int stringId2132017302 = 2132017302;
    /**
     * Last string id shown. The outer class and both nested classes are final, so no subclass can
     * add or shadow constants under these names.
     */
    @StringRes public static final int stringId2132017355 = 2132017355;
  }
}
