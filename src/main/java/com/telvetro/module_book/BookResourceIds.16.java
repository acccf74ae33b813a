package com.telvetro.module_book;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Every field in this file is a public static final int with a literal initializer, so it is a
 * compile-time constant. javac copies the number itself into each class that reads it, not a
 * reference to the field. A changed value therefore reaches callers only after those callers are
 * recompiled.
 */
public final class BookResourceIds {

    public static final class AttrIds {
        /**
         * The twelve single-letter fields, A to L, take the consecutive values 2130968603 to
         * 2130968614. Each one is one above the previous, and all of them lie below every
         * two-letter field.
         */
        @AttrRes
        public static final int attrIdUpperA = 2130968603;

        @AttrRes
        public static final int attrIdUpperB = 2130968604;

        @AttrRes
        public static final int attrIdUpperC = 2130968605;

        @AttrRes
        public static final int attrIdUpperD = 2130968606;

        @AttrRes
        public static final int attrIdUpperE = 2130968607;

        @AttrRes
        public static final int attrIdUpperF = 2130968608;

        @AttrRes
        public static final int attrIdUpperG = 2130968609;

        @AttrRes
        public static final int attrIdUpperH = 2130968610;

        @AttrRes
        public static final int attrIdUpperI = 2130968611;

        @AttrRes
        public static final int attrIdUpperJ = 2130968612;

        @AttrRes
        public static final int attrIdUpperK = 2130968613;

        @AttrRes
        public static final int attrIdUpperL = 2130968614;

        /**
         * The L row has only columns a to f, and it is declared ahead of the A row. Its values
         * still follow the same grid: La = 2130968655 + 11 + 0 = 2130968666, one above Ka, and Lf
         * = 2130968655 + 11 + 53 * 5 = 2130968931. Declaration order has no effect on any value,
         * so moving these fields changes nothing.
         */
        @AttrRes
        public static final int attrIdUpperLa = 2130968666;

        @AttrRes
        public static final int attrIdUpperLb = 2130968719;

        @AttrRes
        public static final int attrIdUpperLc = 2130968772;

        @AttrRes
        public static final int attrIdUpperLd = 2130968825;

        @AttrRes
        public static final int attrIdUpperLe = 2130968878;

        @AttrRes
        public static final int attrIdUpperLf = 2130968931;

        /**
         * From here to the end of AttrIds the two-letter fields form a grid. The capital picks a
         * row r, counting A as 0 up to L as 11. The lower-case letter picks a column c, counting a
         * as 0 up to o as 14. The value is 2130968655 + r + 53 * c. For example, Ck has r = 2 and
         * c = 10, so 2130968655 + 2 + 530 = 2130969187, which is the value declared for
         * attrIdUpperCk. The rows never overlap because only 12 rows sit inside each 53-wide
         * column step.
         */
        @AttrRes
        public static final int attrIdUpperAa = 2130968655;

        @AttrRes
        public static final int attrIdUpperAb = 2130968708;

        @AttrRes
        public static final int attrIdUpperAc = 2130968761;

        @AttrRes
        public static final int attrIdUpperAd = 2130968814;

        @AttrRes
        public static final int attrIdUpperAe = 2130968867;

        @AttrRes
        public static final int attrIdUpperAf = 2130968920;

        @AttrRes
        public static final int attrIdUpperAg = 2130968973;

        @AttrRes
        public static final int attrIdUpperAh = 2130969026;

        @AttrRes
        public static final int attrIdUpperAi = 2130969079;

        @AttrRes
        public static final int attrIdUpperAj = 2130969132;

        @AttrRes
        public static final int attrIdUpperAk = 2130969185;

        @AttrRes
        public static final int attrIdUpperAl = 2130969238;

        @AttrRes
        public static final int attrIdUpperAm = 2130969291;

        /**
         * Column n of the A row: 2130968655 + 0 + 53 * 13 = 2130969344.
         */
        @AttrRes
        public static final int attrIdUpperAn = 2130969344;

        @AttrRes
        public static final int attrIdUpperAo = 2130969397;

        /**
         * The B row repeats the A row's columns, plus 1 on every value. For example, Ba = Aa + 1 =
         * 2130968656 and Bo = Ao + 1 = 2130969398. Each later row adds one more.
         */
        @AttrRes
        public static final int attrIdUpperBa = 2130968656;

        @AttrRes
        public static final int attrIdUpperBb = 2130968709;

        @AttrRes
        public static final int attrIdUpperBc = 2130968762;

        @AttrRes
        public static final int attrIdUpperBd = 2130968815;

        @AttrRes
        public static final int attrIdUpperBe = 2130968868;

        @AttrRes
        public static final int attrIdUpperBf = 2130968921;

        @AttrRes
        public static final int attrIdUpperBg = 2130968974;

        @AttrRes
        public static final int attrIdUpperBh = 2130969027;

        @AttrRes
        public static final int attrIdUpperBi = 2130969080;

        @AttrRes
        public static final int attrIdUpperBj = 2130969133;

        @AttrRes
        public static final int attrIdUpperBk = 2130969186;

        @AttrRes
        public static final int attrIdUpperBl = 2130969239;

        @AttrRes
        public static final int attrIdUpperBm = 2130969292;

        @AttrRes
        public static final int attrIdUpperBn = 2130969345;

        @AttrRes
        public static final int attrIdUpperBo = 2130969398;

        @AttrRes
        public static final int attrIdUpperCa = 2130968657;

        @AttrRes
        public static final int attrIdUpperCb = 2130968710;

        @AttrRes
        public static final int attrIdUpperCc = 2130968763;

        @AttrRes
        public static final int attrIdUpperCd = 2130968816;

        @AttrRes
        public static final int attrIdUpperCe = 2130968869;

        @AttrRes
        public static final int attrIdUpperCf = 2130968922;

        @AttrRes
        public static final int attrIdUpperCg = 2130968975;

        @AttrRes
        public static final int attrIdUpperCh = 2130969028;

        @AttrRes
        public static final int attrIdUpperCi = 2130969081;

        @AttrRes
        public static final int attrIdUpperCj = 2130969134;

        @AttrRes
        public static final int attrIdUpperCk = 2130969187;

        @AttrRes
        public static final int attrIdUpperCl = 2130969240;

        @AttrRes
        public static final int attrIdUpperCm = 2130969293;

        @AttrRes
        public static final int attrIdUpperCn = 2130969346;

        @AttrRes
        public static final int attrIdUpperCo = 2130969399;

        @AttrRes
        public static final int attrIdUpperDa = 2130968658;

        @AttrRes
        public static final int attrIdUpperDb = 2130968711;

        @AttrRes
        public static final int attrIdUpperDc = 2130968764;

        @AttrRes
        public static final int attrIdUpperDd = 2130968817;

        @AttrRes
        public static final int attrIdUpperDe = 2130968870;

        @AttrRes
        public static final int attrIdUpperDf = 2130968923;

        @AttrRes
        public static final int attrIdUpperDg = 2130968976;

        @AttrRes
        public static final int attrIdUpperDh = 2130969029;

        @AttrRes
        public static final int attrIdUpperDi = 2130969082;

        @AttrRes
        public static final int attrIdUpperDj = 2130969135;

        @AttrRes
        public static final int attrIdUpperDk = 2130969188;

        @AttrRes
        public static final int attrIdUpperDl = 2130969241;

        @AttrRes
        public static final int attrIdUpperDm = 2130969294;

        @AttrRes
        public static final int attrIdUpperDn = 2130969347;

        @AttrRes
        public static final int attrIdUpperDo = 2130969400;

        @AttrRes
        public static final int attrIdUpperEa = 2130968659;

        @AttrRes
        public static final int attrIdUpperEb = 2130968712;

        @AttrRes
        public static final int attrIdUpperEc = 2130968765;

        @AttrRes
        public static final int attrIdUpperEd = 2130968818;

        @AttrRes
        public static final int attrIdUpperEe = 2130968871;

        @AttrRes
        public static final int attrIdUpperEf = 2130968924;

        @AttrRes
        public static final int attrIdUpperEg = 2130968977;

        @AttrRes
        public static final int attrIdUpperEh = 2130969030;

        @AttrRes
        public static final int attrIdUpperEi = 2130969083;

        @AttrRes
        public static final int attrIdUpperEj = 2130969136;

        @AttrRes
        public static final int attrIdUpperEk = 2130969189;

        @AttrRes
        public static final int attrIdUpperEl = 2130969242;

        @AttrRes
        public static final int attrIdUpperEm = 2130969295;

        @AttrRes
        public static final int attrIdUpperEn = 2130969348;

        @AttrRes
        public static final int attrIdUpperEo = 2130969401;

        @AttrRes
        public static final int attrIdUpperFa = 2130968660;

        @AttrRes
        public static final int attrIdUpperFb = 2130968713;

        @AttrRes
        public static final int attrIdUpperFc = 2130968766;

        @AttrRes
        public static final int attrIdUpperFd = 2130968819;

        @AttrRes
        public static final int attrIdUpperFe = 2130968872;

        @AttrRes
        public static final int attrIdUpperFf = 2130968925;

        @AttrRes
        public static final int attrIdUpperFg = 2130968978;

        @AttrRes
        public static final int attrIdUpperFh = 2130969031;

        @AttrRes
        public static final int attrIdUpperFi = 2130969084;

        @AttrRes
        public static final int attrIdUpperFj = 2130969137;

        @AttrRes
        public static final int attrIdUpperFk = 2130969190;

        @AttrRes
        public static final int attrIdUpperFl = 2130969243;

        @AttrRes
        public static final int attrIdUpperFm = 2130969296;

        @AttrRes
        public static final int attrIdUpperFn = 2130969349;

        @AttrRes
        public static final int attrIdUpperFo = 2130969402;

        @AttrRes
        public static final int attrIdUpperGa = 2130968661;

        @AttrRes
        public static final int attrIdUpperGb = 2130968714;

        @AttrRes
        public static final int attrIdUpperGc = 2130968767;

        @AttrRes
        public static final int attrIdUpperGd = 2130968820;

        @AttrRes
        public static final int attrIdUpperGe = 2130968873;

        @AttrRes
        public static final int attrIdUpperGf = 2130968926;

        @AttrRes
        public static final int attrIdUpperGg = 2130968979;

        @AttrRes
        public static final int attrIdUpperGh = 2130969032;

        @AttrRes
        public static final int attrIdUpperGi = 2130969085;

        @AttrRes
        public static final int attrIdUpperGj = 2130969138;

        @AttrRes
        public static final int attrIdUpperGk = 2130969191;

        @AttrRes
        public static final int attrIdUpperGl = 2130969244;

        @AttrRes
        public static final int attrIdUpperGm = 2130969297;

        @AttrRes
        public static final int attrIdUpperGn = 2130969350;

        @AttrRes
        public static final int attrIdUpperGo = 2130969403;

        @AttrRes
        public static final int attrIdUpperHa = 2130968662;

        @AttrRes
        public static final int attrIdUpperHb = 2130968715;

        @AttrRes
        public static final int attrIdUpperHc = 2130968768;

        @AttrRes
        public static final int attrIdUpperHd = 2130968821;

        @AttrRes
        public static final int attrIdUpperHe = 2130968874;

        @AttrRes
        public static final int attrIdUpperHf = 2130968927;

        @AttrRes
        public static final int attrIdUpperHg = 2130968980;

        @AttrRes
        public static final int attrIdUpperHh = 2130969033;

        @AttrRes
        public static final int attrIdUpperHi = 2130969086;

        @AttrRes
        public static final int attrIdUpperHj = 2130969139;

        @AttrRes
        public static final int attrIdUpperHk = 2130969192;

        @AttrRes
        public static final int attrIdUpperHl = 2130969245;

        @AttrRes
        public static final int attrIdUpperHm = 2130969298;

        @AttrRes
        public static final int attrIdUpperHn = 2130969351;

        @AttrRes
        public static final int attrIdUpperHo = 2130969404;

        @AttrRes
        public static final int attrIdUpperIa = 2130968663;

        @AttrRes
        public static final int attrIdUpperIb = 2130968716;

        @AttrRes
        public static final int attrIdUpperIc = 2130968769;

        @AttrRes
        public static final int attrIdUpperId = 2130968822;

        @AttrRes
        public static final int attrIdUpperIe = 2130968875;

        @AttrRes
        public static final int attrIdUpperIf = 2130968928;

        @AttrRes
        public static final int attrIdUpperIg = 2130968981;

        @AttrRes
        public static final int attrIdUpperIh = 2130969034;

        @AttrRes
        public static final int attrIdUpperIi = 2130969087;

        @AttrRes
        public static final int attrIdUpperIj = 2130969140;

        @AttrRes
        public static final int attrIdUpperIk = 2130969193;

        @AttrRes
        public static final int attrIdUpperIl = 2130969246;

        @AttrRes
        public static final int attrIdUpperIm = 2130969299;

        @AttrRes
        public static final int attrIdUpperIn = 2130969352;

        @AttrRes
        public static final int attrIdUpperIo = 2130969405;

        @AttrRes
        public static final int attrIdUpperJa = 2130968664;

        @AttrRes
        public static final int attrIdUpperJb = 2130968717;

        @AttrRes
        public static final int attrIdUpperJc = 2130968770;

        @AttrRes
        public static final int attrIdUpperJd = 2130968823;

        @AttrRes
        public static final int attrIdUpperJe = 2130968876;

        @AttrRes
        public static final int attrIdUpperJf = 2130968929;

        @AttrRes
        public static final int attrIdUpperJg = 2130968982;

        @AttrRes
        public static final int attrIdUpperJh = 2130969035;

        @AttrRes
        public static final int attrIdUpperJi = 2130969088;

        @AttrRes
        public static final int attrIdUpperJj = 2130969141;

        @AttrRes
        public static final int attrIdUpperJk = 2130969194;

        @AttrRes
        public static final int attrIdUpperJl = 2130969247;

        @AttrRes
        public static final int attrIdUpperJm = 2130969300;

        @AttrRes
        public static final int attrIdUpperJn = 2130969353;

        @AttrRes
        public static final int attrIdUpperJo = 2130969406;

        /**
         * The K row is the last full row, at r = 10. Ko = 2130968655 + 10 + 53 * 14 = 2130969407,
         * the largest attribute value declared here.
         */
        @AttrRes
        public static final int attrIdUpperKa = 2130968665;

        @AttrRes
        public static final int attrIdUpperKb = 2130968718;

        @AttrRes
        public static final int attrIdUpperKc = 2130968771;

        @AttrRes
        public static final int attrIdUpperKd = 2130968824;

        @AttrRes
        public static final int attrIdUpperKe = 2130968877;

        @AttrRes
        public static final int attrIdUpperKf = 2130968930;

        @AttrRes
        public static final int attrIdUpperKg = 2130968983;

        @AttrRes
        public static final int attrIdUpperKh = 2130969036;

        @AttrRes
        public static final int attrIdUpperKi = 2130969089;

        @AttrRes
        public static final int attrIdUpperKj = 2130969142;

        @AttrRes
        public static final int attrIdUpperKk = 2130969195;

        @AttrRes
        public static final int attrIdUpperKl = 2130969248;

        @AttrRes
        public static final int attrIdUpperKm = 2130969301;

        @AttrRes
        public static final int attrIdUpperKn = 2130969354;

        @AttrRes
        public static final int attrIdUpperKo = 2130969407;
    }

    /**
     * Ids of boolean resources. The eleven values run without a gap from 2131034113 to 2131034123,
     * and every field name repeats its own value. If a value is edited, its name has to change
     * with it, or the name will point at the wrong number.
     */
    public static final class BoolIds {
        /**
         * Because these are compile-time constants, the three classes' values can serve as switch
         * case labels. Two equal values there would fail to compile as duplicate labels. The
         * attribute values (2130968603 to 2130969407), the boolean values (2131034113 to
         * 2131034123) and the color values (2131099664 to 2131100574) occupy separate ranges, and
         * every value in the file is distinct.
         */
        @BoolRes
        public static final int boolRes2131034113 = 2131034113;

        @BoolRes
        public static final int boolRes2131034114 = 2131034114;

        @BoolRes
        public static final int boolRes2131034115 = 2131034115;

        @BoolRes
        public static final int boolRes2131034116 = 2131034116;

        @BoolRes
        public static final int boolRes2131034117 = 2131034117;

        @BoolRes
        public static final int boolRes2131034118 = 2131034118;

        @BoolRes
        public static final int boolRes2131034119 = 2131034119;

        @BoolRes
        public static final int boolRes2131034120 = 2131034120;

        @BoolRes
        public static final int boolRes2131034121 = 2131034121;

        @BoolRes
        public static final int boolRes2131034122 = 2131034122;

        @BoolRes
        public static final int boolRes2131034123 = 2131034123;
    }

    /**
     * Ids of color resources. There are 200 fields here: a leading pair, then 11 runs of 18. The
     * declared values span 2131099664 to 2131100574, and they are listed in grid order, not
     * numeric order.
     */
    public static final class ColorIds {
        /**
         * This pair sits in the last two columns of the grid below, one row below k = 0. The grid
         * would give 2131100511 - 1 and 2131100564 - 1 here, and those are exactly the two values
         * declared. A new color added to a run should keep the same column and row arithmetic so
         * that the runs stay free of collisions.
         */
        @ColorRes
        public static final int colorRes2131100510 = 2131100510;

        @ColorRes
        public static final int colorRes2131100563 = 2131100563;

        /**
         * From here on, each run of 18 fields starts at 2131099664 + k, for k = 0 up to 10. Within
         * a run, column j (counting from 0) holds 2131099664 + k for j = 0, and 2131099716 + 53 *
         * (j - 1) + k for j >= 1. So the first step is 52 and every later step is 53. For example,
         * k = 3 and j = 5 gives 2131099716 + 212 + 3 = 2131099931, which is the sixth field of the
         * run that starts with colorRes2131099667.
         */
        @ColorRes
        public static final int colorRes2131099664 = 2131099664;

        @ColorRes
        public static final int colorRes2131099716 = 2131099716;

        @ColorRes
        public static final int colorRes2131099769 = 2131099769;

        @ColorRes
        public static final int colorRes2131099822 = 2131099822;

        @ColorRes
        public static final int colorRes2131099875 = 2131099875;

        @ColorRes
        public static final int colorRes2131099928 = 2131099928;

        @ColorRes
        public static final int colorRes2131099981 = 2131099981;

        @ColorRes
        public static final int colorRes2131100034 = 2131100034;

        @ColorRes
        public static final int colorRes2131100087 = 2131100087;

        @ColorRes
        public static final int colorRes2131100140 = 2131100140;

        @ColorRes
        public static final int colorRes2131100193 = 2131100193;

        @ColorRes
        public static final int colorRes2131100246 = 2131100246;

        @ColorRes
        public static final int colorRes2131100299 = 2131100299;

        @ColorRes
        public static final int colorRes2131100352 = 2131100352;

        @ColorRes
        public static final int colorRes2131100405 = 2131100405;

        @ColorRes
        public static final int colorRes2131100458 = 2131100458;

        @ColorRes
        public static final int colorRes2131100511 = 2131100511;

        @ColorRes
        public static final int colorRes2131100564 = 2131100564;

        /**
         * This is the run for k = 1. Each field here is exactly one above the field in the same
         * position of the run before it, for example 2131099665 = 2131099664 + 1.
         */
        @ColorRes
        public static final int colorRes2131099665 = 2131099665;

        @ColorRes
        public static final int colorRes2131099717 = 2131099717;

        @ColorRes
        public static final int colorRes2131099770 = 2131099770;

        @ColorRes
        public static final int colorRes2131099823 = 2131099823;

        @ColorRes
        public static final int colorRes2131099876 = 2131099876;

        @ColorRes
        public static final int colorRes2131099929 = 2131099929;

        @ColorRes
        public static final int colorRes2131099982 = 2131099982;

        @ColorRes
        public static final int colorRes2131100035 = 2131100035;

        @ColorRes
        public static final int colorRes2131100088 = 2131100088;

        @ColorRes
        public static final int colorRes2131100141 = 2131100141;

        @ColorRes
        public static final int colorRes2131100194 = 2131100194;

        @ColorRes
        public static final int colorRes2131100247 = 2131100247;

        @ColorRes
        public static final int colorRes2131100300 = 2131100300;

        @ColorRes
        public static final int colorRes2131100353 = 2131100353;

        @ColorRes
        public static final int colorRes2131100406 = 2131100406;

        @ColorRes
        public static final int colorRes2131100459 = 2131100459;

        @ColorRes
        public static final int colorRes2131100512 = 2131100512;

        @ColorRes
        public static final int colorRes2131100565 = 2131100565;

        @ColorRes
        public static final int colorRes2131099666 = 2131099666;

        @ColorRes
        public static final int colorRes2131099718 = 2131099718;

        @ColorRes
        public static final int colorRes2131099771 = 2131099771;

        @ColorRes
        public static final int colorRes2131099824 = 2131099824;

        @ColorRes
        public static final int colorRes2131099877 = 2131099877;

        @ColorRes
        public static final int colorRes2131099930 = 2131099930;

        @ColorRes
        public static final int colorRes2131099983 = 2131099983;

        @ColorRes
        public static final int colorRes2131100036 = 2131100036;

        @ColorRes
        public static final int colorRes2131100089 = 2131100089;

        @ColorRes
        public static final int colorRes2131100142 = 2131100142;

        @ColorRes
        public static final int colorRes2131100195 = 2131100195;

        @ColorRes
        public static final int colorRes2131100248 = 2131100248;

        @ColorRes
        public static final int colorRes2131100301 = 2131100301;

        @ColorRes
        public static final int colorRes2131100354 = 2131100354;

        @ColorRes
        public static final int colorRes2131100407 = 2131100407;

        @ColorRes
        public static final int colorRes2131100460 = 2131100460;

        @ColorRes
        public static final int colorRes2131100513 = 2131100513;

        @ColorRes
        public static final int colorRes2131100566 = 2131100566;

        @ColorRes
        public static final int colorRes2131099667 = 2131099667;

        @ColorRes
        public static final int colorRes2131099719 = 2131099719;

        @ColorRes
        public static final int colorRes2131099772 = 2131099772;

        @ColorRes
        public static final int colorRes2131099825 = 2131099825;

        @ColorRes
        public static final int colorRes2131099878 = 2131099878;

        @ColorRes
        public static final int colorRes2131099931 = 2131099931;

        @ColorRes
        public static final int colorRes2131099984 = 2131099984;

        @ColorRes
        public static final int colorRes2131100037 = 2131100037;

        @ColorRes
        public static final int colorRes2131100090 = 2131100090;

        @ColorRes
        public static final int colorRes2131100143 = 2131100143;

        @ColorRes
        public static final int colorRes2131100196 = 2131100196;

        @ColorRes
        public static final int colorRes2131100249 = 2131100249;

        @ColorRes
        public static final int colorRes2131100302 = 2131100302;

        @ColorRes
        public static final int colorRes2131100355 = 2131100355;

        @ColorRes
        public static final int colorRes2131100408 = 2131100408;

        @ColorRes
        public static final int colorRes2131100461 = 2131100461;

        @ColorRes
        public static final int colorRes2131100514 = 2131100514;

        @ColorRes
        public static final int colorRes2131100567 = 2131100567;

        @ColorRes
        public static final int colorRes2131099668 = 2131099668;

        @ColorRes
        public static final int colorRes2131099720 = 2131099720;

        @ColorRes
        public static final int colorRes2131099773 = 2131099773;

        @ColorRes
        public static final int colorRes2131099826 = 2131099826;

        @ColorRes
        public static final int colorRes2131099879 = 2131099879;

        @ColorRes
        public static final int colorRes2131099932 = 2131099932;

        @ColorRes
        public static final int colorRes2131099985 = 2131099985;

        @ColorRes
        public static final int colorRes2131100038 = 2131100038;

        @ColorRes
        public static final int colorRes2131100091 = 2131100091;

        @ColorRes
        public static final int colorRes2131100144 = 2131100144;

        @ColorRes
        public static final int colorRes2131100197 = 2131100197;

        @ColorRes
        public static final int colorRes2131100250 = 2131100250;

        @ColorRes
        public static final int colorRes2131100303 = 2131100303;

        @ColorRes
        public static final int colorRes2131100356 = 2131100356;

        @ColorRes
        public static final int colorRes2131100409 = 2131100409;

        @ColorRes
        public static final int colorRes2131100462 = 2131100462;

        @ColorRes
        public static final int colorRes2131100515 = 2131100515;

        @ColorRes
        public static final int colorRes2131100568 = 2131100568;

        @ColorRes
        public static final int colorRes2131099669 = 2131099669;

        @ColorRes
        public static final int colorRes2131099721 = 2131099721;

        @ColorRes
        public static final int colorRes2131099774 = 2131099774;

        @ColorRes
        public static final int colorRes2131099827 = 2131099827;

        @ColorRes
        public static final int colorRes2131099880 = 2131099880;

        @ColorRes
        public static final int colorRes2131099933 = 2131099933;

        @ColorRes
        public static final int colorRes2131099986 = 2131099986;

        @ColorRes
        public static final int colorRes2131100039 = 2131100039;

        @ColorRes
        public static final int colorRes2131100092 = 2131100092;

        @ColorRes
        public static final int colorRes2131100145 = 2131100145;

        @ColorRes
        public static final int colorRes2131100198 = 2131100198;

        @ColorRes
        public static final int colorRes2131100251 = 2131100251;

        @ColorRes
        public static final int colorRes2131100304 = 2131100304;

        @ColorRes
        public static final int colorRes2131100357 = 2131100357;

        @ColorRes
        public static final int colorRes2131100410 = 2131100410;

        @ColorRes
        public static final int colorRes2131100463 = 2131100463;

        @ColorRes
        public static final int colorRes2131100516 = 2131100516;

        @ColorRes
        public static final int colorRes2131100569 = 2131100569;

        @ColorRes
        public static final int colorRes2131099670 = 2131099670;

        @ColorRes
        public static final int colorRes2131099722 = 2131099722;

        @ColorRes
        public static final int colorRes2131099775 = 2131099775;

        @ColorRes
        public static final int colorRes2131099828 = 2131099828;

        @ColorRes
        public static final int colorRes2131099881 = 2131099881;

        @ColorRes
        public static final int colorRes2131099934 = 2131099934;

        @ColorRes
        public static final int colorRes2131099987 = 2131099987;

        @ColorRes
        public static final int colorRes2131100040 = 2131100040;

        @ColorRes
        public static final int colorRes2131100093 = 2131100093;

        @ColorRes
        public static final int colorRes2131100146 = 2131100146;

        @ColorRes
        public static final int colorRes2131100199 = 2131100199;

        @ColorRes
        public static final int colorRes2131100252 = 2131100252;

        @ColorRes
        public static final int colorRes2131100305 = 2131100305;

        @ColorRes
        public static final int colorRes2131100358 = 2131100358;

        @ColorRes
        public static final int colorRes2131100411 = 2131100411;

        @ColorRes
        public static final int colorRes2131100464 = 2131100464;

        @ColorRes
        public static final int colorRes2131100517 = 2131100517;

        @ColorRes
        public static final int colorRes2131100570 = 2131100570;

        @ColorRes
        public static final int colorRes2131099671 = 2131099671;

        @ColorRes
        public static final int colorRes2131099723 = 2131099723;

        @ColorRes
        public static final int colorRes2131099776 = 2131099776;

        @ColorRes
        public static final int colorRes2131099829 = 2131099829;

        @ColorRes
        public static final int colorRes2131099882 = 2131099882;

        @ColorRes
        public static final int colorRes2131099935 = 2131099935;

        @ColorRes
        public static final int colorRes2131099988 = 2131099988;

        @ColorRes
        public static final int colorRes2131100041 = 2131100041;

        @ColorRes
        public static final int colorRes2131100094 = 2131100094;

        @ColorRes
        public static final int colorRes2131100147 = 2131100147;

        @ColorRes
        public static final int colorRes2131100200 = 2131100200;

        @ColorRes
        public static final int colorRes2131100253 = 2131100253;

        @ColorRes
        public static final int colorRes2131100306 = 2131100306;

        @ColorRes
        public static final int colorRes2131100359 = 2131100359;

        @ColorRes
        public static final int colorRes2131100412 = 2131100412;

        @ColorRes
        public static final int colorRes2131100465 = 2131100465;

        @ColorRes
        public static final int colorRes2131100518 = 2131100518;

        @ColorRes
        public static final int colorRes2131100571 = 2131100571;

        @ColorRes
        public static final int colorRes2131099672 = 2131099672;

        @ColorRes
        public static final int colorRes2131099724 = 2131099724;

        @ColorRes
        public static final int colorRes2131099777 = 2131099777;

        @ColorRes
        public static final int colorRes2131099830 = 2131099830;

        @ColorRes
        public static final int colorRes2131099883 = 2131099883;

        @ColorRes
        public static final int colorRes2131099936 = 2131099936;

        @ColorRes
        public static final int colorRes2131099989 = 2131099989;

        @ColorRes
        public static final int colorRes2131100042 = 2131100042;

        @ColorRes
        public static final int colorRes2131100095 = 2131100095;

        @ColorRes
        public static final int colorRes2131100148 = 2131100148;

        @ColorRes
        public static final int colorRes2131100201 = 2131100201;

        @ColorRes
        public static final int colorRes2131100254 = 2131100254;

        @ColorRes
        public static final int colorRes2131100307 = 2131100307;

        @ColorRes
        public static final int colorRes2131100360 = 2131100360;

        @ColorRes
        public static final int colorRes2131100413 = 2131100413;

        @ColorRes
        public static final int colorRes2131100466 = 2131100466;

        @ColorRes
        public static final int colorRes2131100519 = 2131100519;

        @ColorRes
        public static final int colorRes2131100572 = 2131100572;

        @ColorRes
        public static final int colorRes2131099673 = 2131099673;

        @ColorRes
        public static final int colorRes2131099725 = 2131099725;

        @ColorRes
        public static final int colorRes2131099778 = 2131099778;

        @ColorRes
        public static final int colorRes2131099831 = 2131099831;

        @ColorRes
        public static final int colorRes2131099884 = 2131099884;

        @ColorRes
        public static final int colorRes2131099937 = 2131099937;

        @ColorRes
        public static final int colorRes2131099990 = 2131099990;

        @ColorRes
        public static final int colorRes2131100043 = 2131100043;

        @ColorRes
        public static final int colorRes2131100096 = 2131100096;

        @ColorRes
        public static final int colorRes2131100149 = 2131100149;

        @ColorRes
        public static final int colorRes2131100202 = 2131100202;

        @ColorRes
        public static final int colorRes2131100255 = 2131100255;

        @ColorRes
        public static final int colorRes2131100308 = 2131100308;

        @ColorRes
        public static final int colorRes2131100361 = 2131100361;

        @ColorRes
        public static final int colorRes2131100414 = 2131100414;

        @ColorRes
        public static final int colorRes2131100467 = 2131100467;

        @ColorRes
        public static final int colorRes2131100520 = 2131100520;

        @ColorRes
        public static final int colorRes2131100573 = 2131100573;

        /**
         * This is the last run, k = 10. It starts at 2131099674 and ends at 2131099716 + 53 * 16 +
         * 10 = 2131100574.
         */
        @ColorRes
        public static final int colorRes2131099674 = 2131099674;

        @ColorRes
        public static final int colorRes2131099726 = 2131099726;

        @ColorRes
        public static final int colorRes2131099779 = 2131099779;

        @ColorRes
        public static final int colorRes2131099832 = 2131099832;

        @ColorRes
        public static final int colorRes2131099885 = 2131099885;

        @ColorRes
        public static final int colorRes2131099938 = 2131099938;

        @ColorRes
        public static final int colorRes2131099991 = 2131099991;

        @ColorRes
        public static final int colorRes2131100044 = 2131100044;

        @ColorRes
        public static final int colorRes2131100097 = 2131100097;

        @ColorRes
        public static final int colorRes2131100150 = 2131100150;

        @ColorRes
        public static final int colorRes2131100203 = 2131100203;

        @ColorRes
        public static final int colorRes2131100256 = 2131100256;

        @ColorRes
        public static final int colorRes2131100309 = 2131100309;

        @ColorRes
        public static final int colorRes2131100362 = 2131100362;

        @ColorRes
        public static final int colorRes2131100415 = 2131100415;

        @ColorRes
        public static final int colorRes2131100468 = 2131100468;

        @ColorRes
        public static final int colorRes2131100521 = 2131100521;

        /**
         * 2131100574 is the highest value in the file. It is still below Integer.MAX_VALUE
         * (2147483647), so every value fits a positive int. A literal above that limit would not
         * compile as an int.
         */
        @ColorRes
        public static final int colorRes2131100574 = 2131100574;
    }
}
