package com.telvetro.module_book;
import androidx.annotation.StyleableRes;

/**
 * 书籍模块的 styleable 属性下标常量
 */
public final class BookResourceIds {

    /**
     * Each constant is a position inside a styleable attribute array, not a resource ID. It is
     * only meaningful together with the array it was laid out for. Equal numbers do not mean the
     * same attribute: styleableIdAb and styleableIdC are both 28, but they are positions in
     * whatever arrays they are used with.
     */
    public static final class Styleable {
        @StyleableRes
        public static final int styleableIdAa = 1;
        @StyleableRes
        public static final int styleableIdAb = 28;
        /**
         * styleableIdAc through styleableIdTc take the consecutive positions 81 to 100 in letter
         * order. If attributes are added or removed ahead of them in the array, every one of them
         * shifts and all twenty must change together.
         */
        @StyleableRes
        public static final int styleableIdAc = 81;
        @StyleableRes
        public static final int styleableIdAd = 8;
        @StyleableRes
        public static final int styleableIdAe = 1;
        /**
         * Zero is the first position in the array, not an "unset" marker. Many constants in this
         * class are 0, so no caller can use 0 to mean "no attribute".
         */
        @StyleableRes
        public static final int styleableIdAF = 0;
        @StyleableRes
        public static final int styleableIdAg = 2;
        @StyleableRes
        public static final int styleableIdAh = 4;
        @StyleableRes
        public static final int styleableIdAi = 57;
        @StyleableRes
        public static final int styleableIdAj = 48;
        @StyleableRes
        public static final int styleableIdAk = 2;
        @StyleableRes
        public static final int styleableIdAl = 4;
        @StyleableRes
        public static final int styleableIdAm = 8;
        @StyleableRes
        public static final int styleableIdAn = 11;
        @StyleableRes
        public static final int styleableIdAo = 7;
        @StyleableRes
        public static final int styleableIdAp = 4;
        @StyleableRes
        public static final int styleableIdAq = 7;
        @StyleableRes
        public static final int styleableIdAr = 6;
        @StyleableRes
        public static final int styleableIdAs = 21;
        @StyleableRes
        public static final int styleableIdAt = 3;
        @StyleableRes
        public static final int styleableIdAu = 12;
        @StyleableRes
        public static final int styleableIdA = 26;
        @StyleableRes
        public static final int styleableIdBa = 2;
        /**
         * styleableIdAb through styleableIdTb run from 28 to 47 one apart, so a change in front of
         * them shifts the whole run.
         */
        @StyleableRes
        public static final int styleableIdBb = 29;
        @StyleableRes
        public static final int styleableIdBc = 82;
        @StyleableRes
        public static final int styleableIdBd = 9;
        @StyleableRes
        public static final int styleableIdBe = 2;
        @StyleableRes
        public static final int styleableIdBf = 1;
        @StyleableRes
        public static final int styleableIdBg = 3;
        @StyleableRes
        public static final int styleableIdBh = 5;
        @StyleableRes
        public static final int styleableIdBi = 58;
        /**
         * styleableIdAj through styleableIdSj run from 48 to 66 one apart, and they move together
         * in the same way as the other runs.
         */
        @StyleableRes
        public static final int styleableIdBj = 49;
        @StyleableRes
        public static final int styleableIdBk = 0;
        @StyleableRes
        public static final int styleableIdBl = 5;
        @StyleableRes
        public static final int styleableIdBm = 9;
        @StyleableRes
        public static final int styleableIdBn = 12;
        @StyleableRes
        public static final int styleableIdBo = 8;
        @StyleableRes
        public static final int styleableIdBp = 0;
        @StyleableRes
        public static final int styleableIdBq = 8;
        @StyleableRes
        public static final int styleableIdBr = 7;
        @StyleableRes
        public static final int styleableIdBs = 22;
        @StyleableRes
        public static final int styleableIdBt = 4;
        @StyleableRes
        public static final int styleableIdBu = 13;
        @StyleableRes
        public static final int styleableIdB = 27;
        @StyleableRes
        public static final int styleableIdCa = 3;
        @StyleableRes
        public static final int styleableIdCb = 30;
        @StyleableRes
        public static final int styleableIdCc = 83;
        @StyleableRes
        public static final int styleableIdCd = 10;
        @StyleableRes
        public static final int styleableIdCe = 3;
        @StyleableRes
        public static final int styleableIdCf = 2;
        @StyleableRes
        public static final int styleableIdCg = 4;
        @StyleableRes
        public static final int styleableIdCh = 6;
        @StyleableRes
        public static final int styleableIdCi = 59;
        @StyleableRes
        public static final int styleableIdCj = 50;
        @StyleableRes
        public static final int styleableIdCk = 1;
        @StyleableRes
        public static final int styleableIdCl = 6;
        @StyleableRes
        public static final int styleableIdCm = 10;
        @StyleableRes
        public static final int styleableIdCn = 0;
        @StyleableRes
        public static final int styleableIdCo = 9;
        @StyleableRes
        public static final int styleableIdCp = 1;
        @StyleableRes
        public static final int styleableIdCq = 9;
        @StyleableRes
        public static final int styleableIdCr = 8;
        @StyleableRes
        public static final int styleableIdCs = 23;
        @StyleableRes
        public static final int styleableIdCt = 5;
        @StyleableRes
        public static final int styleableIdCu = 14;
        @StyleableRes
        public static final int styleableIdC = 28;
        @StyleableRes
        public static final int styleableIdDa = 0;
        @StyleableRes
        public static final int styleableIdDb = 31;
        @StyleableRes
        public static final int styleableIdDc = 84;
        @StyleableRes
        public static final int styleableIdDd = 11;
        @StyleableRes
        public static final int styleableIdDe = 4;
        @StyleableRes
        public static final int styleableIdDf = 3;
        @StyleableRes
        public static final int styleableIdDg = 5;
        @StyleableRes
        public static final int styleableIdDh = 7;
        @StyleableRes
        public static final int styleableIdDi = 0;
        @StyleableRes
        public static final int styleableIdDj = 51;
        @StyleableRes
        public static final int styleableIdDk = 2;
        @StyleableRes
        public static final int styleableIdDl = 7;
        @StyleableRes
        public static final int styleableIdDm = 11;
        @StyleableRes
        public static final int styleableIdDn = 1;
        @StyleableRes
        public static final int styleableIdDo = 10;
        @StyleableRes
        public static final int styleableIdDp = 2;
        @StyleableRes
        public static final int styleableIdDq = 10;
        @StyleableRes
        public static final int styleableIdDr = 0;
        @StyleableRes
        public static final int styleableIdDs = 24;
        @StyleableRes
        public static final int styleableIdDt = 6;
        @StyleableRes
        public static final int styleableIdDu = 15;
        @StyleableRes
        public static final int styleableIdD = 0;
        @StyleableRes
        public static final int styleableIdEa = 1;
        @StyleableRes
        public static final int styleableIdEb = 32;
        @StyleableRes
        public static final int styleableIdEc = 85;
        @StyleableRes
        public static final int styleableIdEd = 12;
        @StyleableRes
        public static final int styleableIdEe = 5;
        @StyleableRes
        public static final int styleableIdEf = 4;
        @StyleableRes
        public static final int styleableIdEg = 6;
        @StyleableRes
        public static final int styleableIdEh = 8;
        @StyleableRes
        public static final int styleableIdEi = 1;
        @StyleableRes
        public static final int styleableIdEj = 52;
        @StyleableRes
        public static final int styleableIdEk = 3;
        @StyleableRes
        public static final int styleableIdEl = 8;
        @StyleableRes
        public static final int styleableIdEm = 12;
        @StyleableRes
        public static final int styleableIdEn = 2;
        @StyleableRes
        public static final int styleableIdEo = 11;
        @StyleableRes
        public static final int styleableIdEp = 3;
        @StyleableRes
        public static final int styleableIdEq = 11;
        @StyleableRes
        public static final int styleableIdEr = 1;
        @StyleableRes
        public static final int styleableIdEs = 0;
        @StyleableRes
        public static final int styleableIdEt = 7;
        @StyleableRes
        public static final int styleableIdEu = 16;
        @StyleableRes
        public static final int styleableIdE = 0;
        @StyleableRes
        public static final int styleableIdFa = 2;
        @StyleableRes
        public static final int styleableIdFb = 33;
        @StyleableRes
        public static final int styleableIdFc = 86;
        @StyleableRes
        public static final int styleableIdFd = 0;
        @StyleableRes
        public static final int styleableIdFe = 6;
        @StyleableRes
        public static final int styleableIdFf = 5;
        @StyleableRes
        public static final int styleableIdFg = 7;
        @StyleableRes
        public static final int styleableIdFh = 9;
        @StyleableRes
        public static final int styleableIdFi = 0;
        @StyleableRes
        public static final int styleableIdFj = 53;
        @StyleableRes
        public static final int styleableIdFk = 4;
        @StyleableRes
        public static final int styleableIdFl = 9;
        @StyleableRes
        public static final int styleableIdFm = 13;
        @StyleableRes
        public static final int styleableIdFn = 3;
        @StyleableRes
        public static final int styleableIdFo = 0;
        @StyleableRes
        public static final int styleableIdFp = 4;
        @StyleableRes
        public static final int styleableIdFq = 12;
        @StyleableRes
        public static final int styleableIdFr = 2;
        @StyleableRes
        public static final int styleableIdFs = 1;
        @StyleableRes
        public static final int styleableIdFt = 8;
        @StyleableRes
        public static final int styleableIdFu = 17;
        @StyleableRes
        public static final int styleableIdF = 0;
        @StyleableRes
        public static final int styleableIdGa = 3;
        @StyleableRes
        public static final int styleableIdGb = 34;
        @StyleableRes
        public static final int styleableIdGc = 87;
        @StyleableRes
        public static final int styleableIdGd = 1;
        @StyleableRes
        public static final int styleableIdGe = 7;
        @StyleableRes
        public static final int styleableIdGf = 6;
        @StyleableRes
        public static final int styleableIdGg = 8;
        @StyleableRes
        public static final int styleableIdGh = 10;
        @StyleableRes
        public static final int styleableIdGi = 1;
        @StyleableRes
        public static final int styleableIdGj = 54;
        @StyleableRes
        public static final int styleableIdGk = 5;
        @StyleableRes
        public static final int styleableIdGl = 10;
        @StyleableRes
        public static final int styleableIdGm = 14;
        @StyleableRes
        public static final int styleableIdGn = 4;
        @StyleableRes
        public static final int styleableIdGo = 1;
        @StyleableRes
        public static final int styleableIdGp = 0;
        @StyleableRes
        public static final int styleableIdGq = 13;
        @StyleableRes
        public static final int styleableIdGr = 3;
        @StyleableRes
        public static final int styleableIdGs = 0;
        @StyleableRes
        public static final int styleableIdGt = 9;
        @StyleableRes
        public static final int styleableIdGu = 18;
        @StyleableRes
        public static final int styleableIdG = 1;
        @StyleableRes
        public static final int styleableIdHa = 0;
        @StyleableRes
        public static final int styleableIdHb = 35;
        @StyleableRes
        public static final int styleableIdHc = 88;
        @StyleableRes
        public static final int styleableIdHd = 2;
        @StyleableRes
        public static final int styleableIdHe = 8;
        @StyleableRes
        public static final int styleableIdHf = 7;
        @StyleableRes
        public static final int styleableIdHg = 9;
        @StyleableRes
        public static final int styleableIdHh = 11;
        @StyleableRes
        public static final int styleableIdHi = 2;
        @StyleableRes
        public static final int styleableIdHj = 55;
        @StyleableRes
        public static final int styleableIdHk = 6;
        @StyleableRes
        public static final int styleableIdHl = 11;
        @StyleableRes
        public static final int styleableIdHm = 15;
        @StyleableRes
        public static final int styleableIdHn = 5;
        @StyleableRes
        public static final int styleableIdHo = 2;
        @StyleableRes
        public static final int styleableIdHp = 1;
        @StyleableRes
        public static final int styleableIdHq = 14;
        @StyleableRes
        public static final int styleableIdHr = 4;
        @StyleableRes
        public static final int styleableIdHs = 1;
        @StyleableRes
        public static final int styleableIdHt = 10;
        @StyleableRes
        public static final int styleableIdHu = 19;
        @StyleableRes
        public static final int styleableIdH = 2;
        @StyleableRes
        public static final int styleableIdIa = 1;
        @StyleableRes
        public static final int styleableIdIb = 36;
        @StyleableRes
        public static final int styleableIdIc = 89;
        @StyleableRes
        public static final int styleableIdId = 3;
        @StyleableRes
        public static final int styleableIdIe = 9;
        @StyleableRes
        public static final int styleableIdIf = 8;
        @StyleableRes
        public static final int styleableIdIg = 10;
        @StyleableRes
        public static final int styleableIdIh = 12;
        @StyleableRes
        public static final int styleableIdIi = 3;
        @StyleableRes
        public static final int styleableIdIj = 56;
        @StyleableRes
        public static final int styleableIdIk = 7;
        /**
         * styleableIdIl to styleableIdIp, apart from styleableIdIq, all hold 0. They point at the
         * first entry of whichever array each one is used with.
         */
        @StyleableRes
        public static final int styleableIdIl = 0;
        @StyleableRes
        public static final int styleableIdIm = 0;
        @StyleableRes
        public static final int styleableIdIn = 0;
        @StyleableRes
        public static final int styleableIdIo = 0;
        @StyleableRes
        public static final int styleableIdIp = 0;
        @StyleableRes
        public static final int styleableIdIq = 15;
        @StyleableRes
        public static final int styleableIdIr = 0;
        @StyleableRes
        public static final int styleableIdIs = 2;
        @StyleableRes
        public static final int styleableIdIt = 11;
        @StyleableRes
        public static final int styleableIdIu = 20;
        @StyleableRes
        public static final int styleableIdI = 3;
        @StyleableRes
        public static final int styleableIdJa = 2;
        @StyleableRes
        public static final int styleableIdJb = 37;
        @StyleableRes
        public static final int styleableIdJc = 90;
        @StyleableRes
        public static final int styleableIdJd = 4;
        @StyleableRes
        public static final int styleableIdJe = 10;
        @StyleableRes
        public static final int styleableIdJf = 9;
        @StyleableRes
        public static final int styleableIdJg = 11;
        @StyleableRes
        public static final int styleableIdJh = 13;
        @StyleableRes
        public static final int styleableIdJi = 4;
        @StyleableRes
        public static final int styleableIdJj = 57;
        @StyleableRes
        public static final int styleableIdJk = 0;
        @StyleableRes
        public static final int styleableIdJl = 1;
        @StyleableRes
        public static final int styleableIdJm = 1;
        @StyleableRes
        public static final int styleableIdJn = 1;
        @StyleableRes
        public static final int styleableIdJo = 0;
        @StyleableRes
        public static final int styleableIdJp = 1;
        @StyleableRes
        public static final int styleableIdJq = 16;
        @StyleableRes
        public static final int styleableIdJr = 1;
        @StyleableRes
        public static final int styleableIdJs = 3;
        @StyleableRes
        public static final int styleableIdJt = 12;
        @StyleableRes
        public static final int styleableIdJu = 21;
        @StyleableRes
        public static final int styleableIdJ = 4;
        @StyleableRes
        public static final int styleableIdKa = 3;
        @StyleableRes
        public static final int styleableIdKb = 38;
        @StyleableRes
        public static final int styleableIdKc = 91;
        @StyleableRes
        public static final int styleableIdKd = 5;
        @StyleableRes
        public static final int styleableIdKe = 11;
        @StyleableRes
        public static final int styleableIdKf = 10;
        @StyleableRes
        public static final int styleableIdKg = 12;
        @StyleableRes
        public static final int styleableIdKh = 14;
        @StyleableRes
        public static final int styleableIdKi = 5;
        @StyleableRes
        public static final int styleableIdKj = 58;
        @StyleableRes
        public static final int styleableIdKk = 1;
        @StyleableRes
        public static final int styleableIdKl = 0;
        @StyleableRes
        public static final int styleableIdKm = 0;
        @StyleableRes
        public static final int styleableIdKn = 2;
        @StyleableRes
        public static final int styleableIdKo = 0;
        @StyleableRes
        public static final int styleableIdKp = 2;
        @StyleableRes
        public static final int styleableIdKq = 17;
        @StyleableRes
        public static final int styleableIdKr = 2;
        @StyleableRes
        public static final int styleableIdKs = 4;
        @StyleableRes
        public static final int styleableIdKt = 13;
        @StyleableRes
        public static final int styleableIdKu = 22;
        @StyleableRes
        public static final int styleableIdK = 5;
        @StyleableRes
        public static final int styleableIdLa = 4;
        @StyleableRes
        public static final int styleableIdLb = 39;
        @StyleableRes
        public static final int styleableIdLc = 92;
        @StyleableRes
        public static final int styleableIdLd = 6;
        @StyleableRes
        public static final int styleableIdLe = 12;
        @StyleableRes
        public static final int styleableIdLf = 11;
        @StyleableRes
        public static final int styleableIdLg = 13;
        @StyleableRes
        public static final int styleableIdLh = 15;
        @StyleableRes
        public static final int styleableIdLi = 6;
        @StyleableRes
        public static final int styleableIdLj = 59;
        @StyleableRes
        public static final int styleableIdLk = 2;
        @StyleableRes
        public static final int styleableIdLl = 0;
        @StyleableRes
        public static final int styleableIdLm = 1;
        @StyleableRes
        public static final int styleableIdLn = 3;
        @StyleableRes
        public static final int styleableIdLo = 1;
        @StyleableRes
        public static final int styleableIdLp = 3;
        @StyleableRes
        public static final int styleableIdLq = 18;
        @StyleableRes
        public static final int styleableIdLr = 3;
        @StyleableRes
        public static final int styleableIdLs = 5;
        @StyleableRes
        public static final int styleableIdLt = 14;
        @StyleableRes
        public static final int styleableIdLu = 23;
        @StyleableRes
        public static final int styleableIdL = 0;
        @StyleableRes
        public static final int styleableIdMa = 5;
        @StyleableRes
        public static final int styleableIdMb = 40;
        @StyleableRes
        public static final int styleableIdMc = 93;
        @StyleableRes
        public static final int styleableIdMd = 7;
        @StyleableRes
        public static final int styleableIdMe = 13;
        @StyleableRes
        public static final int styleableIdMf = 12;
        @StyleableRes
        public static final int styleableIdMg = 0;
        @StyleableRes
        public static final int styleableIdMh = 16;
        @StyleableRes
        public static final int styleableIdMi = 7;
        @StyleableRes
        public static final int styleableIdMj = 60;
        @StyleableRes
        public static final int styleableIdMk = 0;
        @StyleableRes
        public static final int styleableIdMl = 1;
        @StyleableRes
        public static final int styleableIdMm = 2;
        @StyleableRes
        public static final int styleableIdMn = 4;
        @StyleableRes
        public static final int styleableIdMo = 2;
        @StyleableRes
        public static final int styleableIdMp = 4;
        @StyleableRes
        public static final int styleableIdMq = 19;
        @StyleableRes
        public static final int styleableIdMr = 4;
        @StyleableRes
        public static final int styleableIdMs = 6;
        @StyleableRes
        public static final int styleableIdMt = 0;
        @StyleableRes
        public static final int styleableIdMu = 24;
        @StyleableRes
        public static final int styleableIdM = 1;
        @StyleableRes
        public static final int styleableIdNa = 6;
        @StyleableRes
        public static final int styleableIdNb = 41;
        @StyleableRes
        public static final int styleableIdNc = 94;
        @StyleableRes
        public static final int styleableIdNd = 8;
        @StyleableRes
        public static final int styleableIdNe = 14;
        @StyleableRes
        public static final int styleableIdNf = 13;
        @StyleableRes
        public static final int styleableIdNg = 1;
        @StyleableRes
        public static final int styleableIdNh = 17;
        @StyleableRes
        public static final int styleableIdNi = 8;
        @StyleableRes
        public static final int styleableIdNj = 61;
        @StyleableRes
        public static final int styleableIdNk = 1;
        @StyleableRes
        public static final int styleableIdNl = 2;
        @StyleableRes
        public static final int styleableIdNm = 3;
        @StyleableRes
        public static final int styleableIdNn = 5;
        @StyleableRes
        public static final int styleableIdNo = 3;
        @StyleableRes
        public static final int styleableIdNp = 5;
        @StyleableRes
        public static final int styleableIdNq = 20;
        @StyleableRes
        public static final int styleableIdNr = 5;
        @StyleableRes
        public static final int styleableIdNs = 7;
        @StyleableRes
        public static final int styleableIdNt = 1;
        @StyleableRes
        public static final int styleableIdNu = 25;
        @StyleableRes
        public static final int styleableIdN = 0;
        @StyleableRes
        public static final int styleableIdOa = 0;
        @StyleableRes
        public static final int styleableIdOb = 42;
        @StyleableRes
        public static final int styleableIdOc = 95;
        @StyleableRes
        public static final int styleableIdOd = 9;
        @StyleableRes
        public static final int styleableIdOe = 15;
        @StyleableRes
        public static final int styleableIdOf = 14;
        @StyleableRes
        public static final int styleableIdOg = 0;
        @StyleableRes
        public static final int styleableIdOh = 18;
        @StyleableRes
        public static final int styleableIdOi = 9;
        @StyleableRes
        public static final int styleableIdOj = 62;
        @StyleableRes
        public static final int styleableIdOk = 2;
        @StyleableRes
        public static final int styleableIdOl = 3;
        @StyleableRes
        public static final int styleableIdOm = 4;
        @StyleableRes
        public static final int styleableIdOn = 6;
        @StyleableRes
        public static final int styleableIdOo = 4;
        @StyleableRes
        public static final int styleableIdOp = 6;
        @StyleableRes
        public static final int styleableIdOq = 21;
        @StyleableRes
        public static final int styleableIdOr = 0;
        @StyleableRes
        public static final int styleableIdOs = 8;
        @StyleableRes
        public static final int styleableIdOt = 2;
        @StyleableRes
        public static final int styleableIdOu = 26;
        @StyleableRes
        public static final int styleableIdO = 1;
        @StyleableRes
        public static final int styleableIdPa = 1;
        @StyleableRes
        public static final int styleableIdPb = 43;
        @StyleableRes
        public static final int styleableIdPc = 96;
        @StyleableRes
        public static final int styleableIdPd = 10;
        @StyleableRes
        public static final int styleableIdPe = 16;
        @StyleableRes
        public static final int styleableIdPf = 15;
        @StyleableRes
        public static final int styleableIdPg = 1;
        @StyleableRes
        public static final int styleableIdPh = 19;
        @StyleableRes
        public static final int styleableIdPi = 10;
        @StyleableRes
        public static final int styleableIdPj = 63;
        @StyleableRes
        public static final int styleableIdPk = 3;
        @StyleableRes
        public static final int styleableIdPl = 4;
        @StyleableRes
        public static final int styleableIdPm = 5;
        @StyleableRes
        public static final int styleableIdPn = 7;
        @StyleableRes
        public static final int styleableIdPo = 5;
        @StyleableRes
        public static final int styleableIdPp = 7;
        @StyleableRes
        public static final int styleableIdPq = 22;
        @StyleableRes
        public static final int styleableIdPr = 0;
        @StyleableRes
        public static final int styleableIdPs = 9;
        @StyleableRes
        public static final int styleableIdPt = 3;
        @StyleableRes
        public static final int styleableIdPu = 27;
        @StyleableRes
        public static final int styleableIdP = 2;
        @StyleableRes
        public static final int styleableIdQa = 2;
        @StyleableRes
        public static final int styleableIdQb = 44;
        @StyleableRes
        public static final int styleableIdQc = 97;
        @StyleableRes
        public static final int styleableIdQd = 11;
        @StyleableRes
        public static final int styleableIdQe = 17;
        @StyleableRes
        public static final int styleableIdQf = 16;
        @StyleableRes
        public static final int styleableIdQg = 2;
        @StyleableRes
        public static final int styleableIdQh = 20;
        @StyleableRes
        public static final int styleableIdQi = 11;
        @StyleableRes
        public static final int styleableIdQj = 64;
        @StyleableRes
        public static final int styleableIdQk = 4;
        @StyleableRes
        public static final int styleableIdQl = 5;
        @StyleableRes
        public static final int styleableIdQm = 6;
        @StyleableRes
        public static final int styleableIdQn = 8;
        @StyleableRes
        public static final int styleableIdQo = 6;
        @StyleableRes
        public static final int styleableIdQp = 8;
        @StyleableRes
        public static final int styleableIdQq = 23;
        @StyleableRes
        public static final int styleableIdQr = 1;
        @StyleableRes
        public static final int styleableIdQs = 10;
        @StyleableRes
        public static final int styleableIdQt = 4;
        @StyleableRes
        public static final int styleableIdQu = 28;
        @StyleableRes
        public static final int styleableIdQ = 3;
        @StyleableRes
        public static final int styleableIdRa = 3;
        @StyleableRes
        public static final int styleableIdRb = 45;
        @StyleableRes
        public static final int styleableIdRc = 98;
        @StyleableRes
        public static final int styleableIdRd = 12;
        @StyleableRes
        public static final int styleableIdRe = 18;
        @StyleableRes
        public static final int styleableIdRf = 17;
        @StyleableRes
        public static final int styleableIdRg = 3;
        @StyleableRes
        public static final int styleableIdRh = 21;
        @StyleableRes
        public static final int styleableIdRi = 12;
        @StyleableRes
        public static final int styleableIdRj = 65;
        @StyleableRes
        public static final int styleableIdRk = 5;
        @StyleableRes
        public static final int styleableIdRl = 6;
        @StyleableRes
        public static final int styleableIdRm = 7;
        @StyleableRes
        public static final int styleableIdRn = 9;
        @StyleableRes
        public static final int styleableIdRo = 7;
        @StyleableRes
        public static final int styleableIdRp = 9;
        @StyleableRes
        public static final int styleableIdRq = 24;
        @StyleableRes
        public static final int styleableIdRr = 2;
        @StyleableRes
        public static final int styleableIdRs = 11;
        @StyleableRes
        public static final int styleableIdRt = 5;
        @StyleableRes
        public static final int styleableIdRu = 29;
        @StyleableRes
        public static final int styleableIdR = 0;
        @StyleableRes
        public static final int styleableIdSa = 4;
        @StyleableRes
        public static final int styleableIdSb = 46;
        @StyleableRes
        public static final int styleableIdSc = 99;
        @StyleableRes
        public static final int styleableIdSd = 13;
        @StyleableRes
        public static final int styleableIdSe = 19;
        @StyleableRes
        public static final int styleableIdSf = 18;
        @StyleableRes
        public static final int styleableIdSg = 4;
        @StyleableRes
        public static final int styleableIdSh = 22;
        @StyleableRes
        public static final int styleableIdSi = 13;
        @StyleableRes
        public static final int styleableIdSj = 66;
        @StyleableRes
        public static final int styleableIdSk = 6;
        @StyleableRes
        public static final int styleableIdSl = 7;
        @StyleableRes
        public static final int styleableIdSm = 8;
        @StyleableRes
        public static final int styleableIdSn = 10;
        @StyleableRes
        public static final int styleableIdSo = 8;
        @StyleableRes
        public static final int styleableIdSp = 10;
        @StyleableRes
        public static final int styleableIdSq = 25;
        @StyleableRes
        public static final int styleableIdSr = 3;
        @StyleableRes
        public static final int styleableIdSs = 12;
        @StyleableRes
        public static final int styleableIdSt = 6;
        @StyleableRes
        public static final int styleableIdSu = 30;
        @StyleableRes
        public static final int styleableIdS = 1;
        @StyleableRes
        public static final int styleableIdTa = 5;
        @StyleableRes
        public static final int styleableIdTb = 47;
        /**
         * 100 is the largest value here, so the array read with styleableIdTc must hold at least
         * 101 attributes. Reading it against a shorter array goes past the end.
         */
        @StyleableRes
        public static final int styleableIdTc = 100;
        @StyleableRes
        public static final int styleableIdTd = 14;
        @StyleableRes
        public static final int styleableIdTe = 20;
        @StyleableRes
        public static final int styleableIdT = 2;

    }


}
