package com.telvetro.module_book;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

// Resource ids of the book module, grouped as attributes, arrays and animations.
public final class BookResourceIds {

    /**
     * Every field below is a compile-time constant, so javac copies the literal into each class
     * that reads it. A changed value reaches other classes only after they are recompiled. Each
     * literal must equal the id the built package's resource table assigns, because nothing here
     * reads R or checks the value at run time.
     */
    public static final class AttrIds {
        @AttrRes
        public static final int attrIdIn = 2130969326;

        /**
         * attrIdIo at entry 803 sits one below attrIdJo at 804, just as attrIdIn at 750 sits one
         * below attrIdJn at 751. So these two fit the same step as the J to Z rows.
         */
        @AttrRes
        public static final int attrIdIo = 2130969379;

        /**
         * Ids in this group follow a fixed step: the next leading letter adds 1 to the entry and
         * the next suffix letter adds 53. Worked: attrIdJ is entry 10, attrIdK entry 11, attrIdJa
         * entry 62 and attrIdJb entry 115. Fields are listed by name, so source order is not id
         * order.
         */
        @AttrRes
        public static final int attrIdJ = 2130968586;

        @AttrRes
        public static final int attrIdJa = 2130968638;

        @AttrRes
        public static final int attrIdJb = 2130968691;

        @AttrRes
        public static final int attrIdJc = 2130968744;

        @AttrRes
        public static final int attrIdJd = 2130968797;

        @AttrRes
        public static final int attrIdJe = 2130968850;

        @AttrRes
        public static final int attrIdJf = 2130968903;

        @AttrRes
        public static final int attrIdJg = 2130968956;

        @AttrRes
        public static final int attrIdJh = 2130969009;

        @AttrRes
        public static final int attrIdJi = 2130969062;

        @AttrRes
        public static final int attrIdJj = 2130969115;

        @AttrRes
        public static final int attrIdJk = 2130969168;

        @AttrRes
        public static final int attrIdJl = 2130969221;

        @AttrRes
        public static final int attrIdJm = 2130969274;

        @AttrRes
        public static final int attrIdJn = 2130969327;

        @AttrRes
        public static final int attrIdJo = 2130969380;

        @AttrRes
        public static final int attrIdK = 2130968587;

        @AttrRes
        public static final int attrIdKa = 2130968639;

        @AttrRes
        public static final int attrIdKb = 2130968692;

        @AttrRes
        public static final int attrIdKc = 2130968745;

        @AttrRes
        public static final int attrIdKd = 2130968798;

        @AttrRes
        public static final int attrIdKe = 2130968851;

        @AttrRes
        public static final int attrIdKf = 2130968904;

        @AttrRes
        public static final int attrIdKg = 2130968957;

        @AttrRes
        public static final int attrIdKh = 2130969010;

        @AttrRes
        public static final int attrIdKi = 2130969063;

        @AttrRes
        public static final int attrIdKj = 2130969116;

        @AttrRes
        public static final int attrIdKk = 2130969169;

        @AttrRes
        public static final int attrIdKl = 2130969222;

        @AttrRes
        public static final int attrIdKm = 2130969275;

        @AttrRes
        public static final int attrIdKn = 2130969328;

        @AttrRes
        public static final int attrIdKo = 2130969381;

        @AttrRes
        public static final int attrIdL = 2130968588;

        @AttrRes
        public static final int attrIdLa = 2130968640;

        @AttrRes
        public static final int attrIdLb = 2130968693;

        @AttrRes
        public static final int attrIdLc = 2130968746;

        @AttrRes
        public static final int attrIdLd = 2130968799;

        @AttrRes
        public static final int attrIdLe = 2130968852;

        @AttrRes
        public static final int attrIdLf = 2130968905;

        @AttrRes
        public static final int attrIdLg = 2130968958;

        @AttrRes
        public static final int attrIdLh = 2130969011;

        @AttrRes
        public static final int attrIdLi = 2130969064;

        @AttrRes
        public static final int attrIdLj = 2130969117;

        @AttrRes
        public static final int attrIdLk = 2130969170;

        @AttrRes
        public static final int attrIdLl = 2130969223;

        @AttrRes
        public static final int attrIdLm = 2130969276;

        @AttrRes
        public static final int attrIdLn = 2130969329;

        @AttrRes
        public static final int attrIdLo = 2130969382;

        @AttrRes
        public static final int attrIdM = 2130968589;

        @AttrRes
        public static final int attrIdMa = 2130968641;

        @AttrRes
        public static final int attrIdMb = 2130968694;

        @AttrRes
        public static final int attrIdMc = 2130968747;

        @AttrRes
        public static final int attrIdMd = 2130968800;

        @AttrRes
        public static final int attrIdMe = 2130968853;

        @AttrRes
        public static final int attrIdMf = 2130968906;

        @AttrRes
        public static final int attrIdMg = 2130968959;

        @AttrRes
        public static final int attrIdMh = 2130969012;

        @AttrRes
        public static final int attrIdMi = 2130969065;

        @AttrRes
        public static final int attrIdMj = 2130969118;

        @AttrRes
        public static final int attrIdMk = 2130969171;

        @AttrRes
        public static final int attrIdMl = 2130969224;

        @AttrRes
        public static final int attrIdMm = 2130969277;

        @AttrRes
        public static final int attrIdMn = 2130969330;

        @AttrRes
        public static final int attrIdMo = 2130969383;

        @AttrRes
        public static final int attrIdN = 2130968590;

        @AttrRes
        public static final int attrIdNa = 2130968642;

        @AttrRes
        public static final int attrIdNb = 2130968695;

        @AttrRes
        public static final int attrIdNc = 2130968748;

        @AttrRes
        public static final int attrIdNd = 2130968801;

        @AttrRes
        public static final int attrIdNe = 2130968854;

        @AttrRes
        public static final int attrIdNf = 2130968907;

        @AttrRes
        public static final int attrIdNg = 2130968960;

        @AttrRes
        public static final int attrIdNh = 2130969013;

        @AttrRes
        public static final int attrIdNi = 2130969066;

        @AttrRes
        public static final int attrIdNj = 2130969119;

        @AttrRes
        public static final int attrIdNk = 2130969172;

        @AttrRes
        public static final int attrIdNl = 2130969225;

        @AttrRes
        public static final int attrIdNm = 2130969278;

        @AttrRes
        public static final int attrIdNn = 2130969331;

        @AttrRes
        public static final int attrIdNo = 2130969384;

        @AttrRes
        public static final int attrIdO = 2130968591;

        @AttrRes
        public static final int attrIdOa = 2130968643;

        @AttrRes
        public static final int attrIdOb = 2130968696;

        @AttrRes
        public static final int attrIdOc = 2130968749;

        @AttrRes
        public static final int attrIdOd = 2130968802;

        @AttrRes
        public static final int attrIdOe = 2130968855;

        @AttrRes
        public static final int attrIdOf = 2130968908;

        @AttrRes
        public static final int attrIdOg = 2130968961;

        @AttrRes
        public static final int attrIdOh = 2130969014;

        @AttrRes
        public static final int attrIdOi = 2130969067;

        @AttrRes
        public static final int attrIdOj = 2130969120;

        @AttrRes
        public static final int attrIdOk = 2130969173;

        @AttrRes
        public static final int attrIdOl = 2130969226;

        @AttrRes
        public static final int attrIdOm = 2130969279;

        @AttrRes
        public static final int attrIdOn = 2130969332;

        @AttrRes
        public static final int attrIdOo = 2130969385;

        @AttrRes
        public static final int attrIdP = 2130968592;

        @AttrRes
        public static final int attrIdPa = 2130968644;

        @AttrRes
        public static final int attrIdPb = 2130968697;

        @AttrRes
        public static final int attrIdPc = 2130968750;

        @AttrRes
        public static final int attrIdPd = 2130968803;

        @AttrRes
        public static final int attrIdPe = 2130968856;

        @AttrRes
        public static final int attrIdPf = 2130968909;

        @AttrRes
        public static final int attrIdPg = 2130968962;

        @AttrRes
        public static final int attrIdPh = 2130969015;

        @AttrRes
        public static final int attrIdPi = 2130969068;

        @AttrRes
        public static final int attrIdPj = 2130969121;

        @AttrRes
        public static final int attrIdPk = 2130969174;

        @AttrRes
        public static final int attrIdPl = 2130969227;

        @AttrRes
        public static final int attrIdPm = 2130969280;

        @AttrRes
        public static final int attrIdPn = 2130969333;

        @AttrRes
        public static final int attrIdPo = 2130969386;

        @AttrRes
        public static final int attrIdQ = 2130968593;

        @AttrRes
        public static final int attrIdQa = 2130968645;

        @AttrRes
        public static final int attrIdQb = 2130968698;

        @AttrRes
        public static final int attrIdQc = 2130968751;

        @AttrRes
        public static final int attrIdQd = 2130968804;

        @AttrRes
        public static final int attrIdQe = 2130968857;

        @AttrRes
        public static final int attrIdQf = 2130968910;

        @AttrRes
        public static final int attrIdQg = 2130968963;

        @AttrRes
        public static final int attrIdQh = 2130969016;

        @AttrRes
        public static final int attrIdQi = 2130969069;

        @AttrRes
        public static final int attrIdQj = 2130969122;

        @AttrRes
        public static final int attrIdQk = 2130969175;

        @AttrRes
        public static final int attrIdQl = 2130969228;

        @AttrRes
        public static final int attrIdQm = 2130969281;

        @AttrRes
        public static final int attrIdQn = 2130969334;

        @AttrRes
        public static final int attrIdQo = 2130969387;

        @AttrRes
        public static final int attrIdR = 2130968594;

        @AttrRes
        public static final int attrIdRa = 2130968646;

        @AttrRes
        public static final int attrIdRb = 2130968699;

        @AttrRes
        public static final int attrIdRc = 2130968752;

        @AttrRes
        public static final int attrIdRd = 2130968805;

        @AttrRes
        public static final int attrIdRe = 2130968858;

        @AttrRes
        public static final int attrIdRf = 2130968911;

        @AttrRes
        public static final int attrIdRg = 2130968964;

        @AttrRes
        public static final int attrIdRh = 2130969017;

        @AttrRes
        public static final int attrIdRi = 2130969070;

        @AttrRes
        public static final int attrIdRj = 2130969123;

        @AttrRes
        public static final int attrIdRk = 2130969176;

        @AttrRes
        public static final int attrIdRl = 2130969229;

        @AttrRes
        public static final int attrIdRm = 2130969282;

        @AttrRes
        public static final int attrIdRn = 2130969335;

        @AttrRes
        public static final int attrIdRo = 2130969388;

        @AttrRes
        public static final int attrIdS = 2130968595;

        @AttrRes
        public static final int attrIdSa = 2130968647;

        @AttrRes
        public static final int attrIdSb = 2130968700;

        @AttrRes
        public static final int attrIdSc = 2130968753;

        @AttrRes
        public static final int attrIdSd = 2130968806;

        @AttrRes
        public static final int attrIdSe = 2130968859;

        @AttrRes
        public static final int attrIdSf = 2130968912;

        @AttrRes
        public static final int attrIdSg = 2130968965;

        @AttrRes
        public static final int attrIdSh = 2130969018;

        @AttrRes
        public static final int attrIdSi = 2130969071;

        @AttrRes
        public static final int attrIdSj = 2130969124;

        @AttrRes
        public static final int attrIdSk = 2130969177;

        @AttrRes
        public static final int attrIdSl = 2130969230;

        @AttrRes
        public static final int attrIdSm = 2130969283;

        @AttrRes
        public static final int attrIdSn = 2130969336;

        @AttrRes
        public static final int attrIdSo = 2130969389;

        @AttrRes
        public static final int attrIdT = 2130968596;

        @AttrRes
        public static final int attrIdTa = 2130968648;

        @AttrRes
        public static final int attrIdTb = 2130968701;

        @AttrRes
        public static final int attrIdTc = 2130968754;

        @AttrRes
        public static final int attrIdTd = 2130968807;

        @AttrRes
        public static final int attrIdTe = 2130968860;

        @AttrRes
        public static final int attrIdTf = 2130968913;

        @AttrRes
        public static final int attrIdTg = 2130968966;

        @AttrRes
        public static final int attrIdTh = 2130969019;

        @AttrRes
        public static final int attrIdTi = 2130969072;

        @AttrRes
        public static final int attrIdTj = 2130969125;

        @AttrRes
        public static final int attrIdTk = 2130969178;

        @AttrRes
        public static final int attrIdTl = 2130969231;

        @AttrRes
        public static final int attrIdTm = 2130969284;

        @AttrRes
        public static final int attrIdTn = 2130969337;

        @AttrRes
        public static final int attrIdTo = 2130969390;

        @AttrRes
        public static final int attrIdU = 2130968597;

        @AttrRes
        public static final int attrIdUa = 2130968649;

        @AttrRes
        public static final int attrIdUb = 2130968702;

        @AttrRes
        public static final int attrIdUc = 2130968755;

        @AttrRes
        public static final int attrIdUd = 2130968808;

        @AttrRes
        public static final int attrIdUe = 2130968861;

        @AttrRes
        public static final int attrIdUf = 2130968914;

        @AttrRes
        public static final int attrIdUg = 2130968967;

        @AttrRes
        public static final int attrIdUh = 2130969020;

        @AttrRes
        public static final int attrIdUi = 2130969073;

        @AttrRes
        public static final int attrIdUj = 2130969126;

        @AttrRes
        public static final int attrIdUk = 2130969179;

        @AttrRes
        public static final int attrIdUl = 2130969232;

        @AttrRes
        public static final int attrIdUm = 2130969285;

        @AttrRes
        public static final int attrIdUn = 2130969338;

        @AttrRes
        public static final int attrIdUo = 2130969391;

        @AttrRes
        public static final int attrIdV = 2130968598;

        @AttrRes
        public static final int attrIdVa = 2130968650;

        @AttrRes
        public static final int attrIdVb = 2130968703;

        @AttrRes
        public static final int attrIdVc = 2130968756;

        @AttrRes
        public static final int attrIdVd = 2130968809;

        @AttrRes
        public static final int attrIdVe = 2130968862;

        @AttrRes
        public static final int attrIdVf = 2130968915;

        @AttrRes
        public static final int attrIdVg = 2130968968;

        @AttrRes
        public static final int attrIdVh = 2130969021;

        @AttrRes
        public static final int attrIdVi = 2130969074;

        @AttrRes
        public static final int attrIdVj = 2130969127;

        @AttrRes
        public static final int attrIdVk = 2130969180;

        @AttrRes
        public static final int attrIdVl = 2130969233;

        @AttrRes
        public static final int attrIdVm = 2130969286;

        @AttrRes
        public static final int attrIdVn = 2130969339;

        @AttrRes
        public static final int attrIdVo = 2130969392;

        @AttrRes
        public static final int attrIdW = 2130968599;

        @AttrRes
        public static final int attrIdWa = 2130968651;

        @AttrRes
        public static final int attrIdWb = 2130968704;

        @AttrRes
        public static final int attrIdWc = 2130968757;

        @AttrRes
        public static final int attrIdWd = 2130968810;

        @AttrRes
        public static final int attrIdWe = 2130968863;

        @AttrRes
        public static final int attrIdWf = 2130968916;

        @AttrRes
        public static final int attrIdWg = 2130968969;

        @AttrRes
        public static final int attrIdWh = 2130969022;

        @AttrRes
        public static final int attrIdWi = 2130969075;

        @AttrRes
        public static final int attrIdWj = 2130969128;

        @AttrRes
        public static final int attrIdWk = 2130969181;

        @AttrRes
        public static final int attrIdWl = 2130969234;

        @AttrRes
        public static final int attrIdWm = 2130969287;

        @AttrRes
        public static final int attrIdWn = 2130969340;

        @AttrRes
        public static final int attrIdWo = 2130969393;

        @AttrRes
        public static final int attrIdX = 2130968600;

        @AttrRes
        public static final int attrIdXa = 2130968652;

        @AttrRes
        public static final int attrIdXb = 2130968705;

        @AttrRes
        public static final int attrIdXc = 2130968758;

        @AttrRes
        public static final int attrIdXd = 2130968811;

        @AttrRes
        public static final int attrIdXe = 2130968864;

        @AttrRes
        public static final int attrIdXf = 2130968917;

        @AttrRes
        public static final int attrIdXg = 2130968970;

        @AttrRes
        public static final int attrIdXh = 2130969023;

        @AttrRes
        public static final int attrIdXi = 2130969076;

        @AttrRes
        public static final int attrIdXj = 2130969129;

        @AttrRes
        public static final int attrIdXk = 2130969182;

        @AttrRes
        public static final int attrIdXl = 2130969235;

        @AttrRes
        public static final int attrIdXm = 2130969288;

        @AttrRes
        public static final int attrIdXn = 2130969341;

        @AttrRes
        public static final int attrIdXo = 2130969394;

        @AttrRes
        public static final int attrIdY = 2130968601;

        @AttrRes
        public static final int attrIdYa = 2130968653;

        @AttrRes
        public static final int attrIdYb = 2130968706;

        @AttrRes
        public static final int attrIdYc = 2130968759;

        @AttrRes
        public static final int attrIdYd = 2130968812;

        @AttrRes
        public static final int attrIdYe = 2130968865;

        @AttrRes
        public static final int attrIdYf = 2130968918;

        @AttrRes
        public static final int attrIdYg = 2130968971;

        @AttrRes
        public static final int attrIdYh = 2130969024;

        @AttrRes
        public static final int attrIdYi = 2130969077;

        @AttrRes
        public static final int attrIdYj = 2130969130;

        @AttrRes
        public static final int attrIdYk = 2130969183;

        @AttrRes
        public static final int attrIdYl = 2130969236;

        @AttrRes
        public static final int attrIdYm = 2130969289;

        @AttrRes
        public static final int attrIdYn = 2130969342;

        @AttrRes
        public static final int attrIdYo = 2130969395;

        @AttrRes
        public static final int attrIdZ = 2130968602;

        @AttrRes
        public static final int attrIdZa = 2130968654;

        @AttrRes
        public static final int attrIdZb = 2130968707;

        @AttrRes
        public static final int attrIdZc = 2130968760;

        @AttrRes
        public static final int attrIdZd = 2130968813;

        @AttrRes
        public static final int attrIdZe = 2130968866;

        @AttrRes
        public static final int attrIdZf = 2130968919;

        @AttrRes
        public static final int attrIdZg = 2130968972;

        @AttrRes
        public static final int attrIdZh = 2130969025;

        @AttrRes
        public static final int attrIdZi = 2130969078;

        @AttrRes
        public static final int attrIdZj = 2130969131;

        @AttrRes
        public static final int attrIdZk = 2130969184;

        @AttrRes
        public static final int attrIdZl = 2130969237;

        @AttrRes
        public static final int attrIdZm = 2130969290;

        @AttrRes
        public static final int attrIdZn = 2130969343;

        /**
         * The highest attribute entry here is 819 (0x7F040333), well under the 16-bit limit of
         * 65535, so every id in this group stays within 0x7F04xxxx.
         */
        @AttrRes
        public static final int attrIdZo = 2130969396;
    }

    /**
     * Array ids carry type byte 0x03 and run without gaps from entry 1 (0x7F030001) to entry 21
     * (0x7F030015), one per letter from A to U.
     */
    public static final class ArrayIds {
        @ArrayRes
        public static final int arrayIdA = 2130903041;

        @ArrayRes
        public static final int arrayIdB = 2130903042;

        @ArrayRes
        public static final int arrayIdC = 2130903043;

        @ArrayRes
        public static final int arrayIdD = 2130903044;

        @ArrayRes
        public static final int arrayIdE = 2130903045;

        @ArrayRes
        public static final int arrayIdF = 2130903046;

        @ArrayRes
        public static final int arrayIdG = 2130903047;

        @ArrayRes
        public static final int arrayIdH = 2130903048;

        @ArrayRes
        public static final int arrayIdI = 2130903049;

        @ArrayRes
        public static final int arrayIdJ = 2130903050;

        @ArrayRes
        public static final int arrayIdK = 2130903051;

        @ArrayRes
        public static final int arrayIdL = 2130903052;

        @ArrayRes
        public static final int arrayIdM = 2130903053;

        @ArrayRes
        public static final int arrayIdN = 2130903054;

        @ArrayRes
        public static final int arrayIdO = 2130903055;

        @ArrayRes
        public static final int arrayIdP = 2130903056;

        @ArrayRes
        public static final int arrayIdQ = 2130903057;

        @ArrayRes
        public static final int arrayIdR = 2130903058;

        @ArrayRes
        public static final int arrayIdS = 2130903059;

        @ArrayRes
        public static final int arrayIdT = 2130903060;

        @ArrayRes
        public static final int arrayIdU = 2130903061;
    }

    /**
     * Animation ids carry type byte 0x01 and cover entries 1 to 106 with no gap. Lowercase single
     * letters hold 1 to 26 and uppercase single letters 27 to 52. Lowercase names ending in a hold
     * 53 to 78 and uppercase ones 79 to 104. animIdUnderscoreA holds 105 and animIdLowerAb holds
     * 106.
     */
    public static final class AnimIds {
        /**
         * Neighbours in the source are not neighbours in the table. animIdUpperA is entry 27
         * (0x7F01001B), while the next field, animIdUpperAa, is entry 79 (0x7F01004F).
         */
        @AnimRes
        public static final int animIdUpperA = 2130771995;

        @AnimRes
        public static final int animIdUpperAa = 2130772047;

        @AnimRes
        public static final int animIdUpperB = 2130771996;

        @AnimRes
        public static final int animIdUpperBa = 2130772048;

        @AnimRes
        public static final int animIdUpperC = 2130771997;

        @AnimRes
        public static final int animIdUpperCa = 2130772049;

        @AnimRes
        public static final int animIdUpperD = 2130771998;

        @AnimRes
        public static final int animIdUpperDa = 2130772050;

        @AnimRes
        public static final int animIdUpperE = 2130771999;

        @AnimRes
        public static final int animIdUpperEa = 2130772051;

        @AnimRes
        public static final int animIdUpperF = 2130772000;

        @AnimRes
        public static final int animIdUpperFa = 2130772052;

        @AnimRes
        public static final int animIdUpperG = 2130772001;

        @AnimRes
        public static final int animIdUpperGa = 2130772053;

        @AnimRes
        public static final int animIdUpperH = 2130772002;

        @AnimRes
        public static final int animIdUpperHa = 2130772054;

        @AnimRes
        public static final int animIdUpperI = 2130772003;

        @AnimRes
        public static final int animIdUpperIa = 2130772055;

        @AnimRes
        public static final int animIdUpperJ = 2130772004;

        @AnimRes
        public static final int animIdUpperJa = 2130772056;

        @AnimRes
        public static final int animIdUpperK = 2130772005;

        @AnimRes
        public static final int animIdUpperKa = 2130772057;

        @AnimRes
        public static final int animIdUpperL = 2130772006;

        @AnimRes
        public static final int animIdUpperLa = 2130772058;

        @AnimRes
        public static final int animIdUpperM = 2130772007;

        @AnimRes
        public static final int animIdUpperMa = 2130772059;

        @AnimRes
        public static final int animIdUpperN = 2130772008;

        @AnimRes
        public static final int animIdUpperNa = 2130772060;

        @AnimRes
        public static final int animIdUpperO = 2130772009;

        @AnimRes
        public static final int animIdUpperOa = 2130772061;

        @AnimRes
        public static final int animIdUpperP = 2130772010;

        @AnimRes
        public static final int animIdUpperPa = 2130772062;

        @AnimRes
        public static final int animIdUpperQ = 2130772011;

        @AnimRes
        public static final int animIdUpperQa = 2130772063;

        @AnimRes
        public static final int animIdUpperR = 2130772012;

        @AnimRes
        public static final int animIdUpperRa = 2130772064;

        @AnimRes
        public static final int animIdUpperS = 2130772013;

        @AnimRes
        public static final int animIdUpperSa = 2130772065;

        @AnimRes
        public static final int animIdUpperT = 2130772014;

        @AnimRes
        public static final int animIdUpperTa = 2130772066;

        @AnimRes
        public static final int animIdUpperU = 2130772015;

        @AnimRes
        public static final int animIdUpperUa = 2130772067;

        @AnimRes
        public static final int animIdUpperV = 2130772016;

        @AnimRes
        public static final int animIdUpperVa = 2130772068;

        @AnimRes
        public static final int animIdUpperW = 2130772017;

        @AnimRes
        public static final int animIdUpperWa = 2130772069;

        @AnimRes
        public static final int animIdUpperX = 2130772018;

        @AnimRes
        public static final int animIdUpperXa = 2130772070;

        @AnimRes
        public static final int animIdUpperY = 2130772019;

        @AnimRes
        public static final int animIdUpperYa = 2130772071;

        @AnimRes
        public static final int animIdUpperZ = 2130772020;

        @AnimRes
        public static final int animIdUpperZa = 2130772072;

        /**
         * Entry 105 (0x7F010069) falls between animIdUpperZa at 104 and animIdLowerAb at 106.
         */
        @AnimRes
        public static final int animIdUnderscoreA = 2130772073;

        @AnimRes
        public static final int animIdLowerA = 2130771969;

        @AnimRes
        public static final int animIdLowerAa = 2130772021;

        /**
         * This is the only animation name whose second letter is not a, and it holds the last
         * entry, 106 (0x7F01006A).
         */
        @AnimRes
        public static final int animIdLowerAb = 2130772074;

        @AnimRes
        public static final int animIdLowerB = 2130771970;

        @AnimRes
        public static final int animIdLowerBa = 2130772022;

        @AnimRes
        public static final int animIdLowerC = 2130771971;

        @AnimRes
        public static final int animIdLowerCa = 2130772023;

        @AnimRes
        public static final int animIdLowerD = 2130771972;

        @AnimRes
        public static final int animIdLowerDa = 2130772024;

        @AnimRes
        public static final int animIdLowerE = 2130771973;

        @AnimRes
        public static final int animIdLowerEa = 2130772025;

        @AnimRes
        public static final int animIdLowerF = 2130771974;

        @AnimRes
        public static final int animIdLowerFa = 2130772026;

        @AnimRes
        public static final int animIdLowerG = 2130771975;

        @AnimRes
        public static final int animIdLowerGa = 2130772027;

        @AnimRes
        public static final int animIdLowerH = 2130771976;

        @AnimRes
        public static final int animIdLowerHa = 2130772028;

        @AnimRes
        public static final int animIdLowerI = 2130771977;

        @AnimRes
        public static final int animIdLowerIa = 2130772029;

        @AnimRes
        public static final int animIdLowerJ = 2130771978;

        @AnimRes
        public static final int animIdLowerJa = 2130772030;

        @AnimRes
        public static final int animIdLowerK = 2130771979;

        @AnimRes
        public static final int animIdLowerKa = 2130772031;

        @AnimRes
        public static final int animIdLowerL = 2130771980;

        @AnimRes
        public static final int animIdLowerLa = 2130772032;

        @AnimRes
        public static final int animIdLowerM = 2130771981;

        @AnimRes
        public static final int animIdLowerMa = 2130772033;

        @AnimRes
        public static final int animIdLowerN = 2130771982;

        @AnimRes
        public static final int animIdLowerNa = 2130772034;

        @AnimRes
        public static final int animIdLowerO = 2130771983;

        @AnimRes
        public static final int animIdLowerOa = 2130772035;

        @AnimRes
        public static final int animIdLowerP = 2130771984;

        @AnimRes
        public static final int animIdLowerPa = 2130772036;

        @AnimRes
        public static final int animIdLowerQ = 2130771985;

        @AnimRes
        public static final int animIdLowerQa = 2130772037;

        @AnimRes
        public static final int animIdLowerR = 2130771986;

        @AnimRes
        public static final int animIdLowerRa = 2130772038;

        @AnimRes
        public static final int animIdLowerS = 2130771987;

        @AnimRes
        public static final int animIdLowerSa = 2130772039;

        @AnimRes
        public static final int animIdLowerT = 2130771988;

        @AnimRes
        public static final int animIdLowerTa = 2130772040;

        @AnimRes
        public static final int animIdLowerU = 2130771989;

        @AnimRes
        public static final int animIdLowerUa = 2130772041;

        @AnimRes
        public static final int animIdLowerV = 2130771990;

        @AnimRes
        public static final int animIdLowerVa = 2130772042;

        @AnimRes
        public static final int animIdLowerW = 2130771991;

        @AnimRes
        public static final int animIdLowerWa = 2130772043;

        @AnimRes
        public static final int animIdLowerX = 2130771992;

        @AnimRes
        public static final int animIdLowerXa = 2130772044;

        @AnimRes
        public static final int animIdLowerY = 2130771993;

        @AnimRes
        public static final int animIdLowerYa = 2130772045;

        @AnimRes
        public static final int animIdLowerZ = 2130771994;

        @AnimRes
        public static final int animIdLowerZa = 2130772046;
    }
}
