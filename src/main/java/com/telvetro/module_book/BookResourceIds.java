package com.telvetro.module_book;
import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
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

    /**
     * Holds only compile-time int constants, with no methods or state. Java copies such constants into
     * every class that uses them at compile time, so a caller built before a value changes keeps the
     * old number until it is rebuilt too.
     */
    // Attribute positions inside styleable arrays, named by index value and occurrence.
    public static final class styleable {
        /**
         * Naming rule: the number before the underscore equals the value, and the number after it
         * counts how many times that value has appeared so far, starting at 1. If a value changes, the
         * name must be changed to match, or it will claim an index it does not hold.
         */
        @StyleableRes
        public static final int index4_1 = 4;

        /**
         * The constant does not say which styleable array it indexes. Index 0 is the first attribute
         * of whichever array the caller reads, so it only makes sense together with that array.
         */
        @StyleableRes
        public static final int index0_1 = 0;

        @StyleableRes
        public static final int index28_1 = 28;

        @StyleableRes
        public static final int index7_1 = 7;

        /**
         * Same value as index4_1 under a separate name. Changing one of them leaves the other
         * untouched, so each use site can be moved on its own.
         */
        @StyleableRes
        public static final int index4_2 = 4;

        @StyleableRes
        public static final int index14_1 = 14;

        @StyleableRes
        public static final int index0_2 = 0;

        @StyleableRes
        public static final int index6_1 = 6;

        @StyleableRes
        public static final int index19_1 = 19;

        @StyleableRes
        public static final int index26_1 = 26;

        @StyleableRes
        public static final int index1_1 = 1;

        @StyleableRes
        public static final int index12_1 = 12;

        @StyleableRes
        public static final int index1_2 = 1;

        @StyleableRes
        public static final int index14_2 = 14;

        /**
         * It only addresses a real attribute in an array of at least 68 entries.
         */
        @StyleableRes
        public static final int index67_1 = 67;

        /**
         * This is the largest index here. It only addresses a real attribute in an array of at least
         * 121 entries.
         */
        @StyleableRes
        public static final int index120_1 = 120;

        @StyleableRes
        public static final int index7_2 = 7;

        @StyleableRes
        public static final int index40_1 = 40;

        @StyleableRes
        public static final int index5_1 = 5;

        @StyleableRes
        public static final int index2_1 = 2;

        @StyleableRes
        public static final int index43_1 = 43;

        @StyleableRes
        public static final int index34_1 = 34;

        @StyleableRes
        public static final int index5_2 = 5;

        @StyleableRes
        public static final int index5_3 = 5;

        @StyleableRes
        public static final int index0_3 = 0;

        @StyleableRes
        public static final int index29_1 = 29;

        @StyleableRes
        public static final int index8_1 = 8;

        @StyleableRes
        public static final int index0_4 = 0;

        @StyleableRes
        public static final int index15_1 = 15;

        @StyleableRes
        public static final int index1_3 = 1;

        @StyleableRes
        public static final int index7_3 = 7;

        @StyleableRes
        public static final int index20_1 = 20;

        @StyleableRes
        public static final int index27_1 = 27;

        @StyleableRes
        public static final int index2_2 = 2;

        @StyleableRes
        public static final int index13_1 = 13;

        @StyleableRes
        public static final int index2_3 = 2;

        @StyleableRes
        public static final int index15_2 = 15;

        @StyleableRes
        public static final int index68_1 = 68;

        @StyleableRes
        public static final int index0_5 = 0;

        @StyleableRes
        public static final int index8_2 = 8;

        @StyleableRes
        public static final int index0_6 = 0;

        @StyleableRes
        public static final int index0_7 = 0;

        @StyleableRes
        public static final int index3_1 = 3;

        @StyleableRes
        public static final int index44_1 = 44;

        @StyleableRes
        public static final int index35_1 = 35;

        @StyleableRes
        public static final int index6_2 = 6;

        @StyleableRes
        public static final int index6_3 = 6;

        @StyleableRes
        public static final int index1_4 = 1;

        @StyleableRes
        public static final int index30_1 = 30;

        @StyleableRes
        public static final int index0_8 = 0;

        @StyleableRes
        public static final int index1_5 = 1;

        @StyleableRes
        public static final int index16_1 = 16;

        @StyleableRes
        public static final int index2_4 = 2;

        @StyleableRes
        public static final int index8_3 = 8;

        @StyleableRes
        public static final int index21_1 = 21;

        @StyleableRes
        public static final int index28_2 = 28;

        @StyleableRes
        public static final int index0_9 = 0;

        @StyleableRes
        public static final int index14_3 = 14;

        @StyleableRes
        public static final int index3_2 = 3;

        @StyleableRes
        public static final int index16_2 = 16;

        @StyleableRes
        public static final int index69_1 = 69;

        @StyleableRes
        public static final int index1_6 = 1;

        @StyleableRes
        public static final int index9_1 = 9;

        @StyleableRes
        public static final int index1_7 = 1;

        @StyleableRes
        public static final int index1_8 = 1;

        @StyleableRes
        public static final int index4_3 = 4;

        @StyleableRes
        public static final int index45_1 = 45;

        @StyleableRes
        public static final int index36_1 = 36;

        @StyleableRes
        public static final int index0_10 = 0;

        @StyleableRes
        public static final int index7_4 = 7;

        @StyleableRes
        public static final int index2_5 = 2;

        @StyleableRes
        public static final int index31_1 = 31;

        @StyleableRes
        public static final int index1_9 = 1;

        @StyleableRes
        public static final int index2_6 = 2;

        @StyleableRes
        public static final int index0_11 = 0;

        @StyleableRes
        public static final int index3_3 = 3;

        @StyleableRes
        public static final int index9_2 = 9;

        @StyleableRes
        public static final int index22_1 = 22;

        @StyleableRes
        public static final int index0_12 = 0;

        @StyleableRes
        public static final int index1_10 = 1;

        @StyleableRes
        public static final int index15_3 = 15;

        @StyleableRes
        public static final int index4_4 = 4;

        @StyleableRes
        public static final int index17_1 = 17;

        @StyleableRes
        public static final int index70_1 = 70;

        @StyleableRes
        public static final int index0_13 = 0;

        @StyleableRes
        public static final int index0_14 = 0;

        @StyleableRes
        public static final int index2_7 = 2;

        @StyleableRes
        public static final int index2_8 = 2;

        @StyleableRes
        public static final int index5_4 = 5;

        @StyleableRes
        public static final int index46_1 = 46;

        @StyleableRes
        public static final int index37_1 = 37;

        @StyleableRes
        public static final int index1_11 = 1;

        @StyleableRes
        public static final int index8_4 = 8;

        @StyleableRes
        public static final int index3_4 = 3;

        @StyleableRes
        public static final int index0_15 = 0;

        @StyleableRes
        public static final int index2_9 = 2;

        @StyleableRes
        public static final int index3_5 = 3;

        @StyleableRes
        public static final int index1_12 = 1;

        @StyleableRes
        public static final int index4_5 = 4;

        @StyleableRes
        public static final int index10_1 = 10;

        @StyleableRes
        public static final int index23_1 = 23;

        @StyleableRes
        public static final int index1_13 = 1;

        @StyleableRes
        public static final int index2_10 = 2;

        @StyleableRes
        public static final int index16_3 = 16;

        @StyleableRes
        public static final int index5_5 = 5;

        @StyleableRes
        public static final int index18_1 = 18;

        @StyleableRes
        public static final int index71_1 = 71;

        @StyleableRes
        public static final int index1_14 = 1;

        @StyleableRes
        public static final int index1_15 = 1;

        @StyleableRes
        public static final int index3_6 = 3;

        @StyleableRes
        public static final int index3_7 = 3;

        @StyleableRes
        public static final int index6_4 = 6;

        @StyleableRes
        public static final int index47_1 = 47;

        @StyleableRes
        public static final int index38_1 = 38;

        @StyleableRes
        public static final int index2_11 = 2;

        @StyleableRes
        public static final int index9_3 = 9;

        @StyleableRes
        public static final int index4_6 = 4;

        @StyleableRes
        public static final int index1_16 = 1;

        @StyleableRes
        public static final int index3_8 = 3;

        @StyleableRes
        public static final int index4_7 = 4;

        @StyleableRes
        public static final int index2_12 = 2;

        @StyleableRes
        public static final int index5_6 = 5;

        @StyleableRes
        public static final int index11_1 = 11;

        @StyleableRes
        public static final int index24_1 = 24;

        @StyleableRes
        public static final int index2_13 = 2;

        @StyleableRes
        public static final int index0_16 = 0;

        @StyleableRes
        public static final int index17_2 = 17;

        @StyleableRes
        public static final int index0_17 = 0;

        @StyleableRes
        public static final int index19_2 = 19;

        @StyleableRes
        public static final int index72_1 = 72;

        @StyleableRes
        public static final int index2_14 = 2;

        @StyleableRes
        public static final int index2_15 = 2;

        @StyleableRes
        public static final int index4_8 = 4;

        @StyleableRes
        public static final int index4_9 = 4;

        @StyleableRes
        public static final int index7_5 = 7;

        @StyleableRes
        public static final int index48_1 = 48;

        @StyleableRes
        public static final int index39_1 = 39;

        @StyleableRes
        public static final int index3_9 = 3;

        @StyleableRes
        public static final int index0_18 = 0;

        @StyleableRes
        public static final int index5_7 = 5;

        @StyleableRes
        public static final int index2_16 = 2;

        @StyleableRes
        public static final int index4_10 = 4;

        @StyleableRes
        public static final int index0_19 = 0;

        @StyleableRes
        public static final int index3_10 = 3;

        @StyleableRes
        public static final int index6_5 = 6;

        @StyleableRes
        public static final int index12_2 = 12;

        @StyleableRes
        public static final int index25_1 = 25;

        @StyleableRes
        public static final int index3_11 = 3;

        @StyleableRes
        public static final int index1_17 = 1;

        @StyleableRes
        public static final int index18_2 = 18;

        @StyleableRes
        public static final int index1_18 = 1;

        @StyleableRes
        public static final int index20_2 = 20;

        @StyleableRes
        public static final int index73_1 = 73;

        @StyleableRes
        public static final int index0_20 = 0;

        @StyleableRes
        public static final int index3_12 = 3;

        @StyleableRes
        public static final int index5_8 = 5;

        @StyleableRes
        public static final int index5_9 = 5;

        @StyleableRes
        public static final int index8_5 = 8;

        @StyleableRes
        public static final int index49_1 = 49;

        @StyleableRes
        public static final int index40_2 = 40;

        @StyleableRes
        public static final int index4_11 = 4;

        @StyleableRes
        public static final int index1_19 = 1;

        @StyleableRes
        public static final int index0_21 = 0;

        @StyleableRes
        public static final int index3_13 = 3;

        @StyleableRes
        public static final int index5_10 = 5;

        @StyleableRes
        public static final int index1_20 = 1;

        @StyleableRes
        public static final int index4_12 = 4;

        @StyleableRes
        public static final int index7_6 = 7;

        @StyleableRes
        public static final int index13_2 = 13;

        @StyleableRes
        public static final int index26_2 = 26;

        @StyleableRes
        public static final int index4_13 = 4;

        @StyleableRes
        public static final int index2_17 = 2;

        @StyleableRes
        public static final int index19_3 = 19;

        @StyleableRes
        public static final int index2_18 = 2;

        @StyleableRes
        public static final int index21_2 = 21;

        @StyleableRes
        public static final int index74_1 = 74;

        @StyleableRes
        public static final int index1_21 = 1;

        @StyleableRes
        public static final int index0_22 = 0;

        @StyleableRes
        public static final int index6_6 = 6;

        @StyleableRes
        public static final int index6_7 = 6;

        @StyleableRes
        public static final int index0_23 = 0;

        @StyleableRes
        public static final int index50_1 = 50;

        @StyleableRes
        public static final int index41_1 = 41;

        @StyleableRes
        public static final int index0_24 = 0;

        @StyleableRes
        public static final int index2_19 = 2;

        @StyleableRes
        public static final int index1_22 = 1;

        @StyleableRes
        public static final int index4_14 = 4;

        @StyleableRes
        public static final int index0_25 = 0;

        @StyleableRes
        public static final int index2_20 = 2;

        @StyleableRes
        public static final int index0_26 = 0;

        @StyleableRes
        public static final int index8_6 = 8;

        @StyleableRes
        public static final int index14_4 = 14;

        @StyleableRes
        public static final int index27_2 = 27;

        @StyleableRes
        public static final int index5_11 = 5;

        @StyleableRes
        public static final int index3_14 = 3;

        @StyleableRes
        public static final int index20_3 = 20;

        @StyleableRes
        public static final int index3_15 = 3;

        @StyleableRes
        public static final int index22_2 = 22;

        @StyleableRes
        public static final int index75_1 = 75;

        @StyleableRes
        public static final int index2_21 = 2;

        @StyleableRes
        public static final int index1_23 = 1;

        @StyleableRes
        public static final int index7_7 = 7;

        @StyleableRes
        public static final int index7_8 = 7;

        @StyleableRes
        public static final int index1_24 = 1;

        @StyleableRes
        public static final int index51_1 = 51;

        @StyleableRes
        public static final int index42_1 = 42;

        @StyleableRes
        public static final int index1_25 = 1;

        @StyleableRes
        public static final int index0_27 = 0;

        @StyleableRes
        public static final int index2_22 = 2;

        @StyleableRes
        public static final int index5_12 = 5;

        @StyleableRes
        public static final int index1_26 = 1;

        @StyleableRes
        public static final int index3_16 = 3;

        @StyleableRes
        public static final int index1_27 = 1;

        @StyleableRes
        public static final int index0_28 = 0;

        @StyleableRes
        public static final int index15_4 = 15;

        @StyleableRes
        public static final int index0_29 = 0;

        @StyleableRes
        public static final int index6_8 = 6;

        @StyleableRes
        public static final int index0_30 = 0;

        @StyleableRes
        public static final int index21_3 = 21;

        @StyleableRes
        public static final int index0_31 = 0;

        @StyleableRes
        public static final int index23_2 = 23;

        @StyleableRes
        public static final int index76_1 = 76;

        @StyleableRes
        public static final int index3_17 = 3;

        @StyleableRes
        public static final int index0_32 = 0;

        @StyleableRes
        public static final int index8_7 = 8;

        @StyleableRes
        public static final int index8_8 = 8;

        @StyleableRes
        public static final int index2_23 = 2;

        @StyleableRes
        public static final int index52_1 = 52;

        @StyleableRes
        public static final int index43_2 = 43;

        @StyleableRes
        public static final int index2_24 = 2;

        @StyleableRes
        public static final int index1_28 = 1;

        @StyleableRes
        public static final int index3_18 = 3;

        @StyleableRes
        public static final int index6_9 = 6;

        @StyleableRes
        public static final int index2_25 = 2;

        @StyleableRes
        public static final int index4_15 = 4;

        @StyleableRes
        public static final int index2_26 = 2;

        @StyleableRes
        public static final int index1_29 = 1;

        @StyleableRes
        public static final int index16_4 = 16;

        @StyleableRes
        public static final int index1_30 = 1;

        @StyleableRes
        public static final int index7_9 = 7;

        @StyleableRes
        public static final int index1_31 = 1;

        @StyleableRes
        public static final int index22_3 = 22;

        @StyleableRes
        public static final int index1_32 = 1;

        @StyleableRes
        public static final int index24_2 = 24;

        @StyleableRes
        public static final int index77_1 = 77;

        @StyleableRes
        public static final int index4_16 = 4;

        @StyleableRes
        public static final int index0_33 = 0;

        @StyleableRes
        public static final int index9_4 = 9;

        @StyleableRes
        public static final int index9_5 = 9;

        @StyleableRes
        public static final int index0_34 = 0;

        @StyleableRes
        public static final int index53_1 = 53;

        @StyleableRes
        public static final int index44_2 = 44;

        @StyleableRes
        public static final int index3_19 = 3;

        @StyleableRes
        public static final int index0_35 = 0;

        @StyleableRes
        public static final int index4_17 = 4;

        @StyleableRes
        public static final int index7_10 = 7;

        @StyleableRes
        public static final int index3_20 = 3;

        @StyleableRes
        public static final int index0_36 = 0;

        @StyleableRes
        public static final int index3_21 = 3;

        @StyleableRes
        public static final int index2_27 = 2;

        @StyleableRes
        public static final int index17_3 = 17;

        @StyleableRes
        public static final int index2_28 = 2;

        @StyleableRes
        public static final int index8_9 = 8;

        @StyleableRes
        public static final int index2_29 = 2;

        @StyleableRes
        public static final int index23_3 = 23;

        @StyleableRes
        public static final int index0_37 = 0;

        @StyleableRes
        public static final int index25_2 = 25;

        @StyleableRes
        public static final int index78_1 = 78;

        @StyleableRes
        public static final int index5_13 = 5;

        @StyleableRes
        public static final int index1_33 = 1;

        @StyleableRes
        public static final int index10_2 = 10;

        @StyleableRes
        public static final int index10_3 = 10;

        @StyleableRes
        public static final int index1_34 = 1;

        @StyleableRes
        public static final int index54_1 = 54;

        @StyleableRes
        public static final int index45_2 = 45;

        @StyleableRes
        public static final int index4_18 = 4;

        @StyleableRes
        public static final int index1_35 = 1;

        @StyleableRes
        public static final int index5_14 = 5;

        @StyleableRes
        public static final int index8_10 = 8;

        @StyleableRes
        public static final int index4_19 = 4;

        @StyleableRes
        public static final int index1_36 = 1;

        @StyleableRes
        public static final int index4_20 = 4;

        @StyleableRes
        public static final int index3_22 = 3;

        @StyleableRes
        public static final int index18_3 = 18;

        @StyleableRes
        public static final int index0_38 = 0;

        @StyleableRes
        public static final int index9_6 = 9;

        @StyleableRes
        public static final int index3_23 = 3;

        @StyleableRes
        public static final int index24_3 = 24;

        @StyleableRes
        public static final int index1_37 = 1;

        @StyleableRes
        public static final int index26_3 = 26;

        @StyleableRes
        public static final int index79_1 = 79;

        @StyleableRes
        public static final int index6_10 = 6;

        @StyleableRes
        public static final int index2_30 = 2;

        @StyleableRes
        public static final int index11_2 = 11;

        @StyleableRes
        public static final int index0_39 = 0;

        @StyleableRes
        public static final int index2_31 = 2;

        @StyleableRes
        public static final int index55_1 = 55;

        @StyleableRes
        public static final int index46_2 = 46;

        @StyleableRes
        public static final int index0_40 = 0;

        @StyleableRes
        public static final int index2_32 = 2;

        @StyleableRes
        public static final int index6_11 = 6;

        @StyleableRes
        public static final int index9_7 = 9;

        @StyleableRes
        public static final int index5_15 = 5;

        @StyleableRes
        public static final int index2_33 = 2;

        @StyleableRes
        public static final int index5_16 = 5;

        @StyleableRes
        public static final int index4_21 = 4;

        @StyleableRes
        public static final int index19_4 = 19;

        @StyleableRes
        public static final int index1_38 = 1;

        @StyleableRes
        public static final int index10_4 = 10;

        @StyleableRes
        public static final int index0_41 = 0;

        @StyleableRes
        public static final int index25_3 = 25;

        @StyleableRes
        public static final int index0_42 = 0;

        @StyleableRes
        public static final int index27_3 = 27;

        /**
         * It only addresses a real attribute in an array of at least 81 entries.
         */
        @StyleableRes
        public static final int index80_1 = 80;

        @StyleableRes
        public static final int index7_11 = 7;

        @StyleableRes
        public static final int index0_43 = 0;

        @StyleableRes
        public static final int index12_3 = 12;

        @StyleableRes
        public static final int index1_39 = 1;

        @StyleableRes
        public static final int index3_24 = 3;

        @StyleableRes
        public static final int index56_1 = 56;

        @StyleableRes
        public static final int index47_2 = 47;

        @StyleableRes
        public static final int index1_40 = 1;

        @StyleableRes
        public static final int index3_25 = 3;

        @StyleableRes
        public static final int index7_12 = 7;

        @StyleableRes
        public static final int index10_5 = 10;

        @StyleableRes
        public static final int index6_12 = 6;

        @StyleableRes
        public static final int index3_26 = 3;

        @StyleableRes
        public static final int index6_13 = 6;

        @StyleableRes
        public static final int index5_17 = 5;

        @StyleableRes
        public static final int index20_4 = 20;

        @StyleableRes
        public static final int index2_34 = 2;

        @StyleableRes
        public static final int index11_3 = 11;
    }

    // Style resource ids; unnamed entries carry their entry number within the style type.
    public static final class style {
        /**
         * Android packs a resource id as 0xPPTTEEEE. Here 2132082715 = 0x7F15001B: package 0x7F, type
         * 0x15, entry 0x1B = 27. Every value in this class shares the base 0x7F150000 = 2132082688.
         */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents = 2132082715;

        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132082767;

        /**
         * Rule for unnamed entries: styleEntryN must equal 2132082688 + N. Here 2132082820 =
         * 0x7F150084, and 0x84 = 132, which matches the name.
         */
        @StyleRes
        public static final int styleEntry132 = 2132082820;

        @StyleRes
        public static final int styleEntry185 = 2132082873;

        @StyleRes
        public static final int styleEntry238 = 2132082926;

        /**
         * Named styles follow the same layout. For example, 2132082979 - 2132082688 = entry 291.
         */
        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 2132082979;

        @StyleRes
        public static final int Theme_AppCompat = 2132083032;

        @StyleRes
        public static final int styleEntry397 = 2132083085;

        @StyleRes
        public static final int styleEntry450 = 2132083138;

        @StyleRes
        public static final int Theme_AppCompat_Light = 2132083191;

        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 2132083244;

        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 2132083297;

        /**
         * Entry 28, one after Base_V14_Theme_MaterialComponents. Entries are not listed in numeric
         * order, and the order of declarations here has no effect on lookup.
         */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 2132082716;

        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132082768;

        @StyleRes
        public static final int styleEntry133 = 2132082821;

        @StyleRes
        public static final int styleEntry186 = 2132082874;

        @StyleRes
        public static final int styleEntry239 = 2132082927;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 2132082980;

        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 2132083033;

        @StyleRes
        public static final int styleEntry398 = 2132083086;

        @StyleRes
        public static final int styleEntry451 = 2132083139;

        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 2132083192;

        @StyleRes
        public static final int styleEntry557 = 2132083245;

        @StyleRes
        public static final int Widget_AppCompat_ActionBar = 2132083298;

        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 2132082717;

        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132082769;

        @StyleRes
        public static final int styleEntry134 = 2132082822;

        @StyleRes
        public static final int styleEntry187 = 2132082875;

        @StyleRes
        public static final int styleEntry240 = 2132082928;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2132082981;

        @StyleRes
        public static final int styleEntry346 = 2132083034;

        /**
         * Takes entry 399 (2132083087 - 2132082688). That is why there is no styleEntry399: named and
         * numbered styles share one entry space, and two constants with the same id would point at the
         * same style.
         */
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2132083087;

        /**
         * Takes entry 452 (2132083140 - 2132082688), which fills the gap between styleEntry451 and
         * styleEntry453.
         */
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 2132083140;

        @StyleRes
        public static final int styleEntry505 = 2132083193;

        @StyleRes
        public static final int styleEntry558 = 2132083246;

        /**
         * Entry 611 (2132083299 - 2132082688). It is one above Widget_AppCompat_ActionBar at 610.
         */
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 2132083299;

        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light = 2132082718;

        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132082770;

        /**
         * Entry 135 (2132082823 - 2132082688). It sits between styleEntry134 and styleEntry136 under
         * its own name.
         */
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2132082823;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2132082876;

        @StyleRes
        public static final int styleEntry241 = 2132082929;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132082982;

        @StyleRes
        public static final int styleEntry347 = 2132083035;

        /**
         * 2132083088 - 2132082688 = 400, matching the name.
         */
        @StyleRes
        public static final int styleEntry400 = 2132083088;

        @StyleRes
        public static final int styleEntry453 = 2132083141;

        @StyleRes
        public static final int styleEntry506 = 2132083194;

        @StyleRes
        public static final int styleEntry559 = 2132083247;

        /**
         * 2132083300 = 0x7F150264, and 0x264 = 612.
         */
        @StyleRes
        public static final int styleEntry612 = 2132083300;

        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132082719;

        @StyleRes
        public static final int Widget_MaterialComponents_CheckedTextView = 2132082771;

        @StyleRes
        public static final int styleEntry136 = 2132082824;

        @StyleRes
        public static final int styleEntry189 = 2132082877;

        @StyleRes
        public static final int styleEntry242 = 2132082930;

        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 2132082983;

        @StyleRes
        public static final int styleEntry348 = 2132083036;

        @StyleRes
        public static final int styleEntry401 = 2132083089;

        @StyleRes
        public static final int styleEntry454 = 2132083142;

        @StyleRes
        public static final int styleEntry507 = 2132083195;

        @StyleRes
        public static final int styleEntry560 = 2132083248;

        @StyleRes
        public static final int styleEntry613 = 2132083301;

        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132082720;

        @StyleRes
        public static final int Widget_MaterialComponents_ChipGroup = 2132082772;

        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 2132082825;

        @StyleRes
        public static final int styleEntry190 = 2132082878;

        @StyleRes
        public static final int styleEntry243 = 2132082931;

        @StyleRes
        public static final int styleEntry296 = 2132082984;

        @StyleRes
        public static final int styleEntry349 = 2132083037;

        @StyleRes
        public static final int styleEntry402 = 2132083090;

        @StyleRes
        public static final int styleEntry455 = 2132083143;

        @StyleRes
        public static final int styleEntry508 = 2132083196;

        @StyleRes
        public static final int styleEntry561 = 2132083249;

        @StyleRes
        public static final int styleEntry614 = 2132083302;

        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_DialogWhenLarge = 2132082721;

        @StyleRes
        public static final int Widget_MaterialComponents_ShapeableImageView = 2132082773;

        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 2132082826;

        @StyleRes
        public static final int styleEntry191 = 2132082879;

        @StyleRes
        public static final int styleEntry244 = 2132082932;

        @StyleRes
        public static final int styleEntry297 = 2132082985;

        @StyleRes
        public static final int styleEntry350 = 2132083038;

        @StyleRes
        public static final int styleEntry403 = 2132083091;

        @StyleRes
        public static final int styleEntry456 = 2132083144;

        @StyleRes
        public static final int styleEntry509 = 2132083197;

        @StyleRes
        public static final int styleEntry562 = 2132083250;

        /**
         * This is the highest entry here, 615 (2132083303 - 2132082688). The entry field is 16 bits
         * wide, so numbers above 65535 would spill into the type byte. With package 0x7F the top bit
         * stays clear, so every id remains a positive int; for example, 0x7F15FFFF = 2132148223.
         */
        @StyleRes
        public static final int styleEntry615 = 2132083303;

        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_DialogWhenLarge = 2132082722;

        /**
         * Entry 86 (2132082774 - 2132082688). It is listed after entry 34 because of where it sits in
         * the declarations, not because of its number.
         */
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 2132082774;

        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 2132082827;

        @StyleRes
        public static final int styleEntry192 = 2132082880;

        @StyleRes
        public static final int styleEntry245 = 2132082933;

        @StyleRes
        public static final int styleEntry298 = 2132082986;

        @StyleRes
        public static final int styleEntry351 = 2132083039;

        @StyleRes
        public static final int styleEntry404 = 2132083092;

        @StyleRes
        public static final int styleEntry457 = 2132083145;

        @StyleRes
        public static final int styleEntry510 = 2132083198;

        @StyleRes
        public static final int styleEntry563 = 2132083251;
    }

    /**
     * Style resource ID constants of the book module, grouped in a nested class.
     */
    /**
     * Every field below is a static final int set from a literal, so javac treats it as a
     * compile-time constant and copies the number into each class that reads it. If a value here
     * changes, every class that uses it must be recompiled, or it will keep the old number. Because
     * they are constants, these fields can also be used as case labels in a switch.
     */
    public static final class StyleIds {
        @StyleRes
        public static final int styleId2132082689 = 2132082689;

        @StyleRes
        public static final int styleId2132082690 = 2132082690;

        @StyleRes
        public static final int styleId2132082691 = 2132082691;

        @StyleRes
        public static final int styleId2132082692 = 2132082692;

        @StyleRes
        public static final int styleId2132082693 = 2132082693;

        @StyleRes
        public static final int styleId2132082694 = 2132082694;

        @StyleRes
        public static final int styleId2132082695 = 2132082695;

        @StyleRes
        public static final int styleId2132082696 = 2132082696;

        @StyleRes
        public static final int styleId2132082697 = 2132082697;

        @StyleRes
        public static final int styleId2132082698 = 2132082698;

        @StyleRes
        public static final int styleId2132082699 = 2132082699;

        @StyleRes
        public static final int styleId2132082700 = 2132082700;

        @StyleRes
        public static final int styleId2132082701 = 2132082701;

        /**
         * The values are not contiguous. From 2132082701 the next one is 2132082723, which skips the
         * 21 numbers 2132082702 through 2132082722. The same jump of 21 happens after each run of
         * consecutive values. Code must not walk from one id to the next by adding 1, and must not
         * assume the ids fill a range.
         */
        @StyleRes
        public static final int styleId2132082723 = 2132082723;

        @StyleRes
        public static final int styleId2132082724 = 2132082724;

        @StyleRes
        public static final int styleId2132082725 = 2132082725;

        @StyleRes
        public static final int styleId2132082726 = 2132082726;

        @StyleRes
        public static final int styleId2132082727 = 2132082727;

        @StyleRes
        public static final int styleId2132082728 = 2132082728;

        @StyleRes
        public static final int styleId2132082729 = 2132082729;

        @StyleRes
        public static final int styleId2132082730 = 2132082730;

        @StyleRes
        public static final int styleId2132082731 = 2132082731;

        @StyleRes
        public static final int styleId2132082732 = 2132082732;

        @StyleRes
        public static final int styleId2132082733 = 2132082733;

        @StyleRes
        public static final int styleId2132082734 = 2132082734;

        @StyleRes
        public static final int styleId2132082735 = 2132082735;

        @StyleRes
        public static final int styleId2132082736 = 2132082736;

        @StyleRes
        public static final int styleId2132082737 = 2132082737;

        @StyleRes
        public static final int styleId2132082738 = 2132082738;

        @StyleRes
        public static final int styleId2132082739 = 2132082739;

        @StyleRes
        public static final int styleId2132082740 = 2132082740;

        @StyleRes
        public static final int styleId2132082741 = 2132082741;

        @StyleRes
        public static final int styleId2132082742 = 2132082742;

        @StyleRes
        public static final int styleId2132082743 = 2132082743;

        @StyleRes
        public static final int styleId2132082744 = 2132082744;

        @StyleRes
        public static final int styleId2132082745 = 2132082745;

        @StyleRes
        public static final int styleId2132082746 = 2132082746;

        @StyleRes
        public static final int styleId2132082747 = 2132082747;

        @StyleRes
        public static final int styleId2132082748 = 2132082748;

        @StyleRes
        public static final int styleId2132082749 = 2132082749;

        @StyleRes
        public static final int styleId2132082750 = 2132082750;

        @StyleRes
        public static final int styleId2132082751 = 2132082751;

        @StyleRes
        public static final int styleId2132082752 = 2132082752;

        @StyleRes
        public static final int styleId2132082753 = 2132082753;

        @StyleRes
        public static final int styleId2132082775 = 2132082775;

        @StyleRes
        public static final int styleId2132082776 = 2132082776;

        @StyleRes
        public static final int styleId2132082777 = 2132082777;

        @StyleRes
        public static final int styleId2132082778 = 2132082778;

        @StyleRes
        public static final int styleId2132082779 = 2132082779;

        @StyleRes
        public static final int styleId2132082780 = 2132082780;

        @StyleRes
        public static final int styleId2132082781 = 2132082781;

        @StyleRes
        public static final int styleId2132082782 = 2132082782;

        @StyleRes
        public static final int styleId2132082783 = 2132082783;

        @StyleRes
        public static final int styleId2132082784 = 2132082784;

        @StyleRes
        public static final int styleId2132082785 = 2132082785;

        @StyleRes
        public static final int styleId2132082786 = 2132082786;

        @StyleRes
        public static final int styleId2132082787 = 2132082787;

        @StyleRes
        public static final int styleId2132082788 = 2132082788;

        @StyleRes
        public static final int styleId2132082789 = 2132082789;

        @StyleRes
        public static final int styleId2132082790 = 2132082790;

        @StyleRes
        public static final int styleId2132082791 = 2132082791;

        @StyleRes
        public static final int styleId2132082792 = 2132082792;

        @StyleRes
        public static final int styleId2132082793 = 2132082793;

        @StyleRes
        public static final int styleId2132082794 = 2132082794;

        @StyleRes
        public static final int styleId2132082795 = 2132082795;

        @StyleRes
        public static final int styleId2132082796 = 2132082796;

        @StyleRes
        public static final int styleId2132082797 = 2132082797;

        @StyleRes
        public static final int styleId2132082798 = 2132082798;

        @StyleRes
        public static final int styleId2132082799 = 2132082799;

        @StyleRes
        public static final int styleId2132082800 = 2132082800;

        @StyleRes
        public static final int styleId2132082801 = 2132082801;

        @StyleRes
        public static final int styleId2132082802 = 2132082802;

        @StyleRes
        public static final int styleId2132082803 = 2132082803;

        @StyleRes
        public static final int styleId2132082804 = 2132082804;

        @StyleRes
        public static final int styleId2132082805 = 2132082805;

        @StyleRes
        public static final int styleId2132082806 = 2132082806;

        @StyleRes
        public static final int styleId2132082828 = 2132082828;

        @StyleRes
        public static final int styleId2132082829 = 2132082829;

        @StyleRes
        public static final int styleId2132082830 = 2132082830;

        @StyleRes
        public static final int styleId2132082831 = 2132082831;

        @StyleRes
        public static final int styleId2132082832 = 2132082832;

        @StyleRes
        public static final int styleId2132082833 = 2132082833;

        @StyleRes
        public static final int styleId2132082834 = 2132082834;

        @StyleRes
        public static final int styleId2132082835 = 2132082835;

        @StyleRes
        public static final int styleId2132082836 = 2132082836;

        @StyleRes
        public static final int styleId2132082837 = 2132082837;

        @StyleRes
        public static final int styleId2132082838 = 2132082838;

        @StyleRes
        public static final int styleId2132082839 = 2132082839;

        @StyleRes
        public static final int styleId2132082840 = 2132082840;

        @StyleRes
        public static final int styleId2132082841 = 2132082841;

        @StyleRes
        public static final int styleId2132082842 = 2132082842;

        @StyleRes
        public static final int styleId2132082843 = 2132082843;

        @StyleRes
        public static final int styleId2132082844 = 2132082844;

        @StyleRes
        public static final int styleId2132082845 = 2132082845;

        @StyleRes
        public static final int styleId2132082846 = 2132082846;

        @StyleRes
        public static final int styleId2132082847 = 2132082847;

        @StyleRes
        public static final int styleId2132082848 = 2132082848;

        @StyleRes
        public static final int styleId2132082849 = 2132082849;

        @StyleRes
        public static final int styleId2132082850 = 2132082850;

        @StyleRes
        public static final int styleId2132082851 = 2132082851;

        @StyleRes
        public static final int styleId2132082852 = 2132082852;

        @StyleRes
        public static final int styleId2132082853 = 2132082853;

        @StyleRes
        public static final int styleId2132082854 = 2132082854;

        @StyleRes
        public static final int styleId2132082855 = 2132082855;

        @StyleRes
        public static final int styleId2132082856 = 2132082856;

        @StyleRes
        public static final int styleId2132082857 = 2132082857;

        @StyleRes
        public static final int styleId2132082858 = 2132082858;

        @StyleRes
        public static final int styleId2132082859 = 2132082859;

        @StyleRes
        public static final int styleId2132082881 = 2132082881;

        @StyleRes
        public static final int styleId2132082882 = 2132082882;

        @StyleRes
        public static final int styleId2132082883 = 2132082883;

        @StyleRes
        public static final int styleId2132082884 = 2132082884;

        @StyleRes
        public static final int styleId2132082885 = 2132082885;

        @StyleRes
        public static final int styleId2132082886 = 2132082886;

        @StyleRes
        public static final int styleId2132082887 = 2132082887;

        @StyleRes
        public static final int styleId2132082888 = 2132082888;

        @StyleRes
        public static final int styleId2132082889 = 2132082889;

        @StyleRes
        public static final int styleId2132082890 = 2132082890;

        @StyleRes
        public static final int styleId2132082891 = 2132082891;

        @StyleRes
        public static final int styleId2132082892 = 2132082892;

        @StyleRes
        public static final int styleId2132082893 = 2132082893;

        @StyleRes
        public static final int styleId2132082894 = 2132082894;

        @StyleRes
        public static final int styleId2132082895 = 2132082895;

        @StyleRes
        public static final int styleId2132082896 = 2132082896;

        @StyleRes
        public static final int styleId2132082897 = 2132082897;

        @StyleRes
        public static final int styleId2132082898 = 2132082898;

        @StyleRes
        public static final int styleId2132082899 = 2132082899;

        @StyleRes
        public static final int styleId2132082900 = 2132082900;

        @StyleRes
        public static final int styleId2132082901 = 2132082901;

        @StyleRes
        public static final int styleId2132082902 = 2132082902;

        @StyleRes
        public static final int styleId2132082903 = 2132082903;

        @StyleRes
        public static final int styleId2132082904 = 2132082904;

        @StyleRes
        public static final int styleId2132082905 = 2132082905;

        @StyleRes
        public static final int styleId2132082906 = 2132082906;

        @StyleRes
        public static final int styleId2132082907 = 2132082907;

        @StyleRes
        public static final int styleId2132082908 = 2132082908;

        @StyleRes
        public static final int styleId2132082909 = 2132082909;

        @StyleRes
        public static final int styleId2132082910 = 2132082910;

        @StyleRes
        public static final int styleId2132082911 = 2132082911;

        @StyleRes
        public static final int styleId2132082912 = 2132082912;

        @StyleRes
        public static final int styleId2132082934 = 2132082934;

        @StyleRes
        public static final int styleId2132082935 = 2132082935;

        @StyleRes
        public static final int styleId2132082936 = 2132082936;

        @StyleRes
        public static final int styleId2132082937 = 2132082937;

        @StyleRes
        public static final int styleId2132082938 = 2132082938;

        @StyleRes
        public static final int styleId2132082939 = 2132082939;

        @StyleRes
        public static final int styleId2132082940 = 2132082940;

        @StyleRes
        public static final int styleId2132082941 = 2132082941;

        @StyleRes
        public static final int styleId2132082942 = 2132082942;

        @StyleRes
        public static final int styleId2132082943 = 2132082943;

        @StyleRes
        public static final int styleId2132082944 = 2132082944;

        @StyleRes
        public static final int styleId2132082945 = 2132082945;

        @StyleRes
        public static final int styleId2132082946 = 2132082946;

        @StyleRes
        public static final int styleId2132082947 = 2132082947;

        @StyleRes
        public static final int styleId2132082948 = 2132082948;

        @StyleRes
        public static final int styleId2132082949 = 2132082949;

        @StyleRes
        public static final int styleId2132082950 = 2132082950;

        @StyleRes
        public static final int styleId2132082951 = 2132082951;

        @StyleRes
        public static final int styleId2132082952 = 2132082952;

        @StyleRes
        public static final int styleId2132082953 = 2132082953;

        @StyleRes
        public static final int styleId2132082954 = 2132082954;

        @StyleRes
        public static final int styleId2132082955 = 2132082955;

        @StyleRes
        public static final int styleId2132082956 = 2132082956;

        @StyleRes
        public static final int styleId2132082957 = 2132082957;

        @StyleRes
        public static final int styleId2132082958 = 2132082958;

        @StyleRes
        public static final int styleId2132082959 = 2132082959;

        @StyleRes
        public static final int styleId2132082960 = 2132082960;

        @StyleRes
        public static final int styleId2132082961 = 2132082961;

        @StyleRes
        public static final int styleId2132082962 = 2132082962;

        @StyleRes
        public static final int styleId2132082963 = 2132082963;

        @StyleRes
        public static final int styleId2132082964 = 2132082964;

        @StyleRes
        public static final int styleId2132082965 = 2132082965;

        @StyleRes
        public static final int styleId2132082987 = 2132082987;

        @StyleRes
        public static final int styleId2132082988 = 2132082988;

        @StyleRes
        public static final int styleId2132082989 = 2132082989;

        @StyleRes
        public static final int styleId2132082990 = 2132082990;

        @StyleRes
        public static final int styleId2132082991 = 2132082991;

        @StyleRes
        public static final int styleId2132082992 = 2132082992;

        @StyleRes
        public static final int styleId2132082993 = 2132082993;

        @StyleRes
        public static final int styleId2132082994 = 2132082994;

        @StyleRes
        public static final int styleId2132082995 = 2132082995;

        @StyleRes
        public static final int styleId2132082996 = 2132082996;

        @StyleRes
        public static final int styleId2132082997 = 2132082997;

        @StyleRes
        public static final int styleId2132082998 = 2132082998;

        @StyleRes
        public static final int styleId2132082999 = 2132082999;

        @StyleRes
        public static final int styleId2132083000 = 2132083000;

        @StyleRes
        public static final int styleId2132083001 = 2132083001;

        @StyleRes
        public static final int styleId2132083002 = 2132083002;

        @StyleRes
        public static final int styleId2132083003 = 2132083003;

        @StyleRes
        public static final int styleId2132083004 = 2132083004;

        @StyleRes
        public static final int styleId2132083005 = 2132083005;

        @StyleRes
        public static final int styleId2132083006 = 2132083006;

        @StyleRes
        public static final int styleId2132083007 = 2132083007;

        @StyleRes
        public static final int styleId2132083008 = 2132083008;

        @StyleRes
        public static final int styleId2132083009 = 2132083009;

        @StyleRes
        public static final int styleId2132083010 = 2132083010;

        @StyleRes
        public static final int styleId2132083011 = 2132083011;

        @StyleRes
        public static final int styleId2132083012 = 2132083012;

        @StyleRes
        public static final int styleId2132083013 = 2132083013;

        @StyleRes
        public static final int styleId2132083014 = 2132083014;

        @StyleRes
        public static final int styleId2132083015 = 2132083015;

        @StyleRes
        public static final int styleId2132083016 = 2132083016;

        @StyleRes
        public static final int styleId2132083017 = 2132083017;

        @StyleRes
        public static final int styleId2132083018 = 2132083018;

        @StyleRes
        public static final int styleId2132083040 = 2132083040;

        @StyleRes
        public static final int styleId2132083041 = 2132083041;

        @StyleRes
        public static final int styleId2132083042 = 2132083042;

        @StyleRes
        public static final int styleId2132083043 = 2132083043;

        @StyleRes
        public static final int styleId2132083044 = 2132083044;

        @StyleRes
        public static final int styleId2132083045 = 2132083045;

        @StyleRes
        public static final int styleId2132083046 = 2132083046;

        @StyleRes
        public static final int styleId2132083047 = 2132083047;

        @StyleRes
        public static final int styleId2132083048 = 2132083048;

        @StyleRes
        public static final int styleId2132083049 = 2132083049;

        @StyleRes
        public static final int styleId2132083050 = 2132083050;

        @StyleRes
        public static final int styleId2132083051 = 2132083051;

        @StyleRes
        public static final int styleId2132083052 = 2132083052;

        @StyleRes
        public static final int styleId2132083053 = 2132083053;

        @StyleRes
        public static final int styleId2132083054 = 2132083054;

        @StyleRes
        public static final int styleId2132083055 = 2132083055;

        @StyleRes
        public static final int styleId2132083056 = 2132083056;

        @StyleRes
        public static final int styleId2132083057 = 2132083057;

        @StyleRes
        public static final int styleId2132083058 = 2132083058;

        @StyleRes
        public static final int styleId2132083059 = 2132083059;

        @StyleRes
        public static final int styleId2132083060 = 2132083060;

        @StyleRes
        public static final int styleId2132083061 = 2132083061;

        @StyleRes
        public static final int styleId2132083062 = 2132083062;

        @StyleRes
        public static final int styleId2132083063 = 2132083063;

        @StyleRes
        public static final int styleId2132083064 = 2132083064;

        @StyleRes
        public static final int styleId2132083065 = 2132083065;

        @StyleRes
        public static final int styleId2132083066 = 2132083066;

        @StyleRes
        public static final int styleId2132083067 = 2132083067;

        @StyleRes
        public static final int styleId2132083068 = 2132083068;

        @StyleRes
        public static final int styleId2132083069 = 2132083069;

        @StyleRes
        public static final int styleId2132083070 = 2132083070;

        @StyleRes
        public static final int styleId2132083071 = 2132083071;

        @StyleRes
        public static final int styleId2132083093 = 2132083093;

        @StyleRes
        public static final int styleId2132083094 = 2132083094;

        @StyleRes
        public static final int styleId2132083095 = 2132083095;

        @StyleRes
        public static final int styleId2132083096 = 2132083096;

        @StyleRes
        public static final int styleId2132083097 = 2132083097;

        @StyleRes
        public static final int styleId2132083098 = 2132083098;

        @StyleRes
        public static final int styleId2132083099 = 2132083099;

        @StyleRes
        public static final int styleId2132083100 = 2132083100;

        @StyleRes
        public static final int styleId2132083101 = 2132083101;

        @StyleRes
        public static final int styleId2132083102 = 2132083102;

        @StyleRes
        public static final int styleId2132083103 = 2132083103;

        @StyleRes
        public static final int styleId2132083104 = 2132083104;

        @StyleRes
        public static final int styleId2132083105 = 2132083105;

        @StyleRes
        public static final int styleId2132083106 = 2132083106;

        @StyleRes
        public static final int styleId2132083107 = 2132083107;

        @StyleRes
        public static final int styleId2132083108 = 2132083108;

        @StyleRes
        public static final int styleId2132083109 = 2132083109;

        @StyleRes
        public static final int styleId2132083110 = 2132083110;

        @StyleRes
        public static final int styleId2132083111 = 2132083111;

        @StyleRes
        public static final int styleId2132083112 = 2132083112;

        @StyleRes
        public static final int styleId2132083113 = 2132083113;

        @StyleRes
        public static final int styleId2132083114 = 2132083114;

        @StyleRes
        public static final int styleId2132083115 = 2132083115;

        @StyleRes
        public static final int styleId2132083116 = 2132083116;

        @StyleRes
        public static final int styleId2132083117 = 2132083117;

        @StyleRes
        public static final int styleId2132083118 = 2132083118;

        @StyleRes
        public static final int styleId2132083119 = 2132083119;

        @StyleRes
        public static final int styleId2132083120 = 2132083120;

        @StyleRes
        public static final int styleId2132083121 = 2132083121;

        @StyleRes
        public static final int styleId2132083122 = 2132083122;

        @StyleRes
        public static final int styleId2132083123 = 2132083123;

        @StyleRes
        public static final int styleId2132083124 = 2132083124;

        @StyleRes
        public static final int styleId2132083146 = 2132083146;

        @StyleRes
        public static final int styleId2132083147 = 2132083147;

        @StyleRes
        public static final int styleId2132083148 = 2132083148;

        @StyleRes
        public static final int styleId2132083149 = 2132083149;

        @StyleRes
        public static final int styleId2132083150 = 2132083150;

        @StyleRes
        public static final int styleId2132083151 = 2132083151;

        @StyleRes
        public static final int styleId2132083152 = 2132083152;

        @StyleRes
        public static final int styleId2132083153 = 2132083153;

        @StyleRes
        public static final int styleId2132083154 = 2132083154;

        @StyleRes
        public static final int styleId2132083155 = 2132083155;

        @StyleRes
        public static final int styleId2132083156 = 2132083156;

        @StyleRes
        public static final int styleId2132083157 = 2132083157;

        @StyleRes
        public static final int styleId2132083158 = 2132083158;

        @StyleRes
        public static final int styleId2132083159 = 2132083159;

        @StyleRes
        public static final int styleId2132083160 = 2132083160;

        @StyleRes
        public static final int styleId2132083161 = 2132083161;

        @StyleRes
        public static final int styleId2132083162 = 2132083162;

        @StyleRes
        public static final int styleId2132083163 = 2132083163;

        @StyleRes
        public static final int styleId2132083164 = 2132083164;

        @StyleRes
        public static final int styleId2132083165 = 2132083165;

        @StyleRes
        public static final int styleId2132083166 = 2132083166;

        @StyleRes
        public static final int styleId2132083167 = 2132083167;

        @StyleRes
        public static final int styleId2132083168 = 2132083168;

        @StyleRes
        public static final int styleId2132083169 = 2132083169;

        @StyleRes
        public static final int styleId2132083170 = 2132083170;

        @StyleRes
        public static final int styleId2132083171 = 2132083171;

        @StyleRes
        public static final int styleId2132083172 = 2132083172;

        @StyleRes
        public static final int styleId2132083173 = 2132083173;

        @StyleRes
        public static final int styleId2132083174 = 2132083174;

        @StyleRes
        public static final int styleId2132083175 = 2132083175;

        @StyleRes
        public static final int styleId2132083176 = 2132083176;

        @StyleRes
        public static final int styleId2132083177 = 2132083177;

        @StyleRes
        public static final int styleId2132083199 = 2132083199;

        @StyleRes
        public static final int styleId2132083200 = 2132083200;

        @StyleRes
        public static final int styleId2132083201 = 2132083201;

        @StyleRes
        public static final int styleId2132083202 = 2132083202;

        @StyleRes
        public static final int styleId2132083203 = 2132083203;

        @StyleRes
        public static final int styleId2132083204 = 2132083204;

        @StyleRes
        public static final int styleId2132083205 = 2132083205;

        @StyleRes
        public static final int styleId2132083206 = 2132083206;

        @StyleRes
        public static final int styleId2132083207 = 2132083207;

        @StyleRes
        public static final int styleId2132083208 = 2132083208;

        @StyleRes
        public static final int styleId2132083209 = 2132083209;

        @StyleRes
        public static final int styleId2132083210 = 2132083210;

        @StyleRes
        public static final int styleId2132083211 = 2132083211;

        @StyleRes
        public static final int styleId2132083212 = 2132083212;

        @StyleRes
        public static final int styleId2132083213 = 2132083213;

        @StyleRes
        public static final int styleId2132083214 = 2132083214;

        @StyleRes
        public static final int styleId2132083215 = 2132083215;

        @StyleRes
        public static final int styleId2132083216 = 2132083216;

        @StyleRes
        public static final int styleId2132083217 = 2132083217;

        @StyleRes
        public static final int styleId2132083218 = 2132083218;

        @StyleRes
        public static final int styleId2132083219 = 2132083219;

        @StyleRes
        public static final int styleId2132083220 = 2132083220;

        @StyleRes
        public static final int styleId2132083221 = 2132083221;

        @StyleRes
        public static final int styleId2132083222 = 2132083222;

        @StyleRes
        public static final int styleId2132083223 = 2132083223;

        @StyleRes
        public static final int styleId2132083224 = 2132083224;

        @StyleRes
        public static final int styleId2132083225 = 2132083225;

        @StyleRes
        public static final int styleId2132083226 = 2132083226;

        @StyleRes
        public static final int styleId2132083227 = 2132083227;

        @StyleRes
        public static final int styleId2132083228 = 2132083228;

        @StyleRes
        public static final int styleId2132083229 = 2132083229;

        /**
         * This jump is 22 rather than 21: 2132083229 is followed by 2132083252. No fixed stride covers
         * every gap, so the offset between groups cannot be computed from the first group.
         */
        @StyleRes
        public static final int styleId2132083252 = 2132083252;

        @StyleRes
        public static final int styleId2132083253 = 2132083253;

        @StyleRes
        public static final int styleId2132083254 = 2132083254;

        @StyleRes
        public static final int styleId2132083255 = 2132083255;

        @StyleRes
        public static final int styleId2132083256 = 2132083256;

        @StyleRes
        public static final int styleId2132083257 = 2132083257;

        @StyleRes
        public static final int styleId2132083258 = 2132083258;

        @StyleRes
        public static final int styleId2132083259 = 2132083259;

        @StyleRes
        public static final int styleId2132083260 = 2132083260;

        @StyleRes
        public static final int styleId2132083261 = 2132083261;

        @StyleRes
        public static final int styleId2132083262 = 2132083262;

        @StyleRes
        public static final int styleId2132083263 = 2132083263;

        @StyleRes
        public static final int styleId2132083264 = 2132083264;

        @StyleRes
        public static final int styleId2132083265 = 2132083265;

        @StyleRes
        public static final int styleId2132083266 = 2132083266;

        @StyleRes
        public static final int styleId2132083267 = 2132083267;

        @StyleRes
        public static final int styleId2132083268 = 2132083268;

        @StyleRes
        public static final int styleId2132083269 = 2132083269;

        @StyleRes
        public static final int styleId2132083270 = 2132083270;

        @StyleRes
        public static final int styleId2132083271 = 2132083271;

        @StyleRes
        public static final int styleId2132083272 = 2132083272;

        @StyleRes
        public static final int styleId2132083273 = 2132083273;

        @StyleRes
        public static final int styleId2132083274 = 2132083274;

        @StyleRes
        public static final int styleId2132083275 = 2132083275;

        @StyleRes
        public static final int styleId2132083276 = 2132083276;

        @StyleRes
        public static final int styleId2132083277 = 2132083277;

        @StyleRes
        public static final int styleId2132083278 = 2132083278;

        @StyleRes
        public static final int styleId2132083279 = 2132083279;

        @StyleRes
        public static final int styleId2132083280 = 2132083280;

        @StyleRes
        public static final int styleId2132083281 = 2132083281;

        @StyleRes
        public static final int styleId2132083282 = 2132083282;

        /**
         * After this gap the step goes back to 21: 2132083282 is followed by 2132083304. The runs of
         * consecutive values between gaps are not all the same length, so a group's size cannot be
         * derived from its first value.
         */
        @StyleRes
        public static final int styleId2132083304 = 2132083304;

        @StyleRes
        public static final int styleId2132083305 = 2132083305;

        @StyleRes
        public static final int styleId2132083306 = 2132083306;

        @StyleRes
        public static final int styleId2132083307 = 2132083307;

        @StyleRes
        public static final int styleId2132083308 = 2132083308;

        @StyleRes
        public static final int styleId2132083309 = 2132083309;

        @StyleRes
        public static final int styleId2132083310 = 2132083310;

        @StyleRes
        public static final int styleId2132083311 = 2132083311;

        @StyleRes
        public static final int styleId2132083312 = 2132083312;

        @StyleRes
        public static final int styleId2132083313 = 2132083313;

        @StyleRes
        public static final int styleId2132083314 = 2132083314;

        @StyleRes
        public static final int styleId2132083315 = 2132083315;

        @StyleRes
        public static final int styleId2132083316 = 2132083316;

        @StyleRes
        public static final int styleId2132083317 = 2132083317;

        @StyleRes
        public static final int styleId2132083318 = 2132083318;

        @StyleRes
        public static final int styleId2132083319 = 2132083319;

        @StyleRes
        public static final int styleId2132083320 = 2132083320;

        @StyleRes
        public static final int styleId2132083321 = 2132083321;

        @StyleRes
        public static final int styleId2132083322 = 2132083322;

        @StyleRes
        public static final int styleId2132083323 = 2132083323;

        @StyleRes
        public static final int styleId2132083324 = 2132083324;

        @StyleRes
        public static final int styleId2132083325 = 2132083325;

        @StyleRes
        public static final int styleId2132083326 = 2132083326;

        @StyleRes
        public static final int styleId2132083327 = 2132083327;

        @StyleRes
        public static final int styleId2132083328 = 2132083328;

        @StyleRes
        public static final int styleId2132083329 = 2132083329;

        @StyleRes
        public static final int styleId2132083330 = 2132083330;

        @StyleRes
        public static final int styleId2132083331 = 2132083331;

        @StyleRes
        public static final int styleId2132083332 = 2132083332;

        @StyleRes
        public static final int styleId2132083333 = 2132083333;

        @StyleRes
        public static final int styleId2132083334 = 2132083334;

        /**
         * This is the largest value, and it still fits in a signed int. 2132083335 is less than
         * Integer.MAX_VALUE, which is 2147483647, by 15400348. Values added later must stay within the
         * int range, since these fields are declared int.
         */
        @StyleRes
        public static final int styleId2132083335 = 2132083335;

        /**
         * Holder for Android resource ids kept as plain int constants rather than references to generated
         * R fields. Nothing here ties these numbers to the resource table. Each value must equal the id
         * the build assigns to the intended resource. Otherwise lookups either fail or quietly return a
         * different resource.
         */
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

        /**
         * Holds identification constants for Android resources.
         */
        /**
         * Nested holder for the string resource identifiers. It is static, so its constants are
         * reached as BookResourceIds.StringIds.name with no outer instance. It is final, so no
         * subclass can declare fields that hide these.
         */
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

        // String and layout resource id constants of the book module.
        /**
         * Every field here is a static final int with a constant initializer, so it is a compile-time
         * constant and javac copies its value into each class that reads it. A value changed here
         * reaches callers only after they are recompiled, and until then they keep the old number.
         */
        @StringRes public static final int stringId2132017177 = 2132017177;
        /**
         * Each name repeats its value. If a value changes, the name has to change with it, or the
         * name will mislead anyone who reads it.
         */
        @StringRes public static final int stringId2132017178 = 2132017178;
        /**
         * String ids come in short runs with wide gaps between them, so one id cannot be found
         * from another by adding an offset. For example, 2132017178 is followed by 2132017228,
         * which is 50 higher, and nothing here uses the 49 values between them.
         */
        @StringRes public static final int stringId2132017228 = 2132017228;
        @StringRes public static final int stringId2132017229 = 2132017229;
        @StringRes public static final int stringId2132017230 = 2132017230;
        /**
         * This run starts 51 above the end of the previous run (2132017230 to 2132017281). The
         * same 51-step gap repeats between each later run of three, but no code here depends on
         * that spacing.
         */
        @StringRes public static final int stringId2132017281 = 2132017281;
        @StringRes public static final int stringId2132017282 = 2132017282;
        @StringRes public static final int stringId2132017283 = 2132017283;
        @StringRes public static final int stringId2132017334 = 2132017334;
        @StringRes public static final int stringId2132017335 = 2132017335;
        /**
         * The compiler rejects two fields with the same name but accepts two fields with the same
         * value. Duplicate ids are not caught here, so a new entry needs its value checked against
         * the others by hand.
         */
        @StringRes public static final int stringId2132017336 = 2132017336;
        @StringRes public static final int stringId2132017387 = 2132017387;
        @StringRes public static final int stringId2132017388 = 2132017388;
        @StringRes public static final int stringId2132017389 = 2132017389;
        @StringRes public static final int stringId2132017440 = 2132017440;
        @StringRes public static final int stringId2132017441 = 2132017441;
        @StringRes public static final int stringId2132017442 = 2132017442;
        @StringRes public static final int stringId2132017493 = 2132017493;
        @StringRes public static final int stringId2132017494 = 2132017494;
        @StringRes public static final int stringId2132017495 = 2132017495;
        @StringRes public static final int stringId2132017546 = 2132017546;
        @StringRes public static final int stringId2132017547 = 2132017547;
        @StringRes public static final int stringId2132017548 = 2132017548;
        @StringRes public static final int stringId2132017599 = 2132017599;
        @StringRes public static final int stringId2132017600 = 2132017600;
        @StringRes public static final int stringId2132017601 = 2132017601;
        @StringRes public static final int stringId2132017652 = 2132017652;
        @StringRes public static final int stringId2132017653 = 2132017653;
        @StringRes public static final int stringId2132017654 = 2132017654;
        @StringRes public static final int stringId2132017705 = 2132017705;
        @StringRes public static final int stringId2132017706 = 2132017706;
        @StringRes public static final int stringId2132017707 = 2132017707;
        @StringRes public static final int stringId2132017758 = 2132017758;
        @StringRes public static final int stringId2132017759 = 2132017759;
        @StringRes public static final int stringId2132017760 = 2132017760;
        @StringRes public static final int stringId2132017811 = 2132017811;
        @StringRes public static final int stringId2132017812 = 2132017812;
        /**
         * This is the highest string id, and 2132017813 is still below Integer.MAX_VALUE
         * (2147483647), so it compiles as a plain int literal. A value above that limit would not
         * compile as an int.
         */
        @StringRes public static final int stringId2132017813 = 2132017813;
    }

    /**
     * Layout ids here are contiguous within each run, and the runs are separated by gaps of five
     * or six unused values. The runs are listed in ascending order, so a new id belongs at its
     * numeric position to keep the order easy to scan. As with StringIds, these are inlined
     * compile-time constants, and changing one needs a rebuild of every class that reads it.
     */
    public static final class LayoutIds {
        @LayoutRes public static final int layoutId2131623937 = 2131623937;
        @LayoutRes public static final int layoutId2131623938 = 2131623938;
        @LayoutRes public static final int layoutId2131623939 = 2131623939;
        @LayoutRes public static final int layoutId2131623940 = 2131623940;
        @LayoutRes public static final int layoutId2131623941 = 2131623941;
        @LayoutRes public static final int layoutId2131623942 = 2131623942;
        @LayoutRes public static final int layoutId2131623943 = 2131623943;
        @LayoutRes public static final int layoutId2131623944 = 2131623944;
        @LayoutRes public static final int layoutId2131623945 = 2131623945;
        @LayoutRes public static final int layoutId2131623946 = 2131623946;
        @LayoutRes public static final int layoutId2131623947 = 2131623947;
        @LayoutRes public static final int layoutId2131623948 = 2131623948;
        @LayoutRes public static final int layoutId2131623949 = 2131623949;
        @LayoutRes public static final int layoutId2131623950 = 2131623950;
        @LayoutRes public static final int layoutId2131623951 = 2131623951;
        @LayoutRes public static final int layoutId2131623952 = 2131623952;
        @LayoutRes public static final int layoutId2131623953 = 2131623953;
        @LayoutRes public static final int layoutId2131623954 = 2131623954;
        @LayoutRes public static final int layoutId2131623955 = 2131623955;
        @LayoutRes public static final int layoutId2131623956 = 2131623956;
        @LayoutRes public static final int layoutId2131623957 = 2131623957;
        /**
         * After 2131623957 the next id is 2131623963, so the five values 2131623958 through
         * 2131623962 have no constant here. Code that steps through layout ids one at a time would
         * land on those missing values.
         */
        @LayoutRes public static final int layoutId2131623963 = 2131623963;
        @LayoutRes public static final int layoutId2131623964 = 2131623964;
        @LayoutRes public static final int layoutId2131623965 = 2131623965;
        @LayoutRes public static final int layoutId2131623966 = 2131623966;
        @LayoutRes public static final int layoutId2131623967 = 2131623967;
        @LayoutRes public static final int layoutId2131623968 = 2131623968;
        @LayoutRes public static final int layoutId2131623969 = 2131623969;
        @LayoutRes public static final int layoutId2131623970 = 2131623970;
        @LayoutRes public static final int layoutId2131623971 = 2131623971;
        @LayoutRes public static final int layoutId2131623972 = 2131623972;
        @LayoutRes public static final int layoutId2131623973 = 2131623973;
        @LayoutRes public static final int layoutId2131623974 = 2131623974;
        @LayoutRes public static final int layoutId2131623975 = 2131623975;
        @LayoutRes public static final int layoutId2131623976 = 2131623976;
        @LayoutRes public static final int layoutId2131623977 = 2131623977;
        @LayoutRes public static final int layoutId2131623978 = 2131623978;
        @LayoutRes public static final int layoutId2131623979 = 2131623979;
        @LayoutRes public static final int layoutId2131623980 = 2131623980;
        @LayoutRes public static final int layoutId2131623981 = 2131623981;
        @LayoutRes public static final int layoutId2131623982 = 2131623982;
        @LayoutRes public static final int layoutId2131623983 = 2131623983;
        @LayoutRes public static final int layoutId2131623984 = 2131623984;
        @LayoutRes public static final int layoutId2131623985 = 2131623985;
        @LayoutRes public static final int layoutId2131623986 = 2131623986;
        @LayoutRes public static final int layoutId2131623987 = 2131623987;
        @LayoutRes public static final int layoutId2131623988 = 2131623988;
        @LayoutRes public static final int layoutId2131623989 = 2131623989;
        @LayoutRes public static final int layoutId2131623990 = 2131623990;
        @LayoutRes public static final int layoutId2131623991 = 2131623991;
        @LayoutRes public static final int layoutId2131623992 = 2131623992;
        @LayoutRes public static final int layoutId2131623993 = 2131623993;
        @LayoutRes public static final int layoutId2131623994 = 2131623994;
        @LayoutRes public static final int layoutId2131623995 = 2131623995;
        @LayoutRes public static final int layoutId2131623996 = 2131623996;
        @LayoutRes public static final int layoutId2131623997 = 2131623997;
        @LayoutRes public static final int layoutId2131623998 = 2131623998;
        @LayoutRes public static final int layoutId2131623999 = 2131623999;
        /**
         * Ids pass 2131623999 into 2131624000 with no gap, so a change in the number of digits
         * does not mark the boundary of a run.
         */
        @LayoutRes public static final int layoutId2131624000 = 2131624000;
        @LayoutRes public static final int layoutId2131624001 = 2131624001;
        @LayoutRes public static final int layoutId2131624002 = 2131624002;
        @LayoutRes public static final int layoutId2131624003 = 2131624003;
        @LayoutRes public static final int layoutId2131624004 = 2131624004;
        @LayoutRes public static final int layoutId2131624005 = 2131624005;
        @LayoutRes public static final int layoutId2131624006 = 2131624006;
        @LayoutRes public static final int layoutId2131624007 = 2131624007;
        @LayoutRes public static final int layoutId2131624008 = 2131624008;
        @LayoutRes public static final int layoutId2131624009 = 2131624009;
        /**
         * The values 2131624010 through 2131624014 are skipped here, a gap of five, like the
         * previous one.
         */
        @LayoutRes public static final int layoutId2131624015 = 2131624015;
        @LayoutRes public static final int layoutId2131624016 = 2131624016;
        @LayoutRes public static final int layoutId2131624017 = 2131624017;
        @LayoutRes public static final int layoutId2131624018 = 2131624018;
        @LayoutRes public static final int layoutId2131624019 = 2131624019;
        @LayoutRes public static final int layoutId2131624020 = 2131624020;
        @LayoutRes public static final int layoutId2131624021 = 2131624021;
        @LayoutRes public static final int layoutId2131624022 = 2131624022;
        @LayoutRes public static final int layoutId2131624023 = 2131624023;
        @LayoutRes public static final int layoutId2131624024 = 2131624024;
        @LayoutRes public static final int layoutId2131624025 = 2131624025;
        @LayoutRes public static final int layoutId2131624026 = 2131624026;
        @LayoutRes public static final int layoutId2131624027 = 2131624027;
        @LayoutRes public static final int layoutId2131624028 = 2131624028;
        @LayoutRes public static final int layoutId2131624029 = 2131624029;
        @LayoutRes public static final int layoutId2131624030 = 2131624030;
        @LayoutRes public static final int layoutId2131624031 = 2131624031;
        @LayoutRes public static final int layoutId2131624032 = 2131624032;
        @LayoutRes public static final int layoutId2131624033 = 2131624033;
        @LayoutRes public static final int layoutId2131624034 = 2131624034;
        @LayoutRes public static final int layoutId2131624035 = 2131624035;
        @LayoutRes public static final int layoutId2131624036 = 2131624036;
        @LayoutRes public static final int layoutId2131624037 = 2131624037;
        @LayoutRes public static final int layoutId2131624038 = 2131624038;
        @LayoutRes public static final int layoutId2131624039 = 2131624039;
        @LayoutRes public static final int layoutId2131624040 = 2131624040;
        @LayoutRes public static final int layoutId2131624041 = 2131624041;
        @LayoutRes public static final int layoutId2131624042 = 2131624042;
        @LayoutRes public static final int layoutId2131624043 = 2131624043;
        @LayoutRes public static final int layoutId2131624044 = 2131624044;
        @LayoutRes public static final int layoutId2131624045 = 2131624045;
        @LayoutRes public static final int layoutId2131624046 = 2131624046;
        @LayoutRes public static final int layoutId2131624047 = 2131624047;
        @LayoutRes public static final int layoutId2131624048 = 2131624048;
        @LayoutRes public static final int layoutId2131624049 = 2131624049;
        @LayoutRes public static final int layoutId2131624050 = 2131624050;
        @LayoutRes public static final int layoutId2131624051 = 2131624051;
        @LayoutRes public static final int layoutId2131624052 = 2131624052;
        @LayoutRes public static final int layoutId2131624053 = 2131624053;
        @LayoutRes public static final int layoutId2131624054 = 2131624054;
        @LayoutRes public static final int layoutId2131624055 = 2131624055;
        @LayoutRes public static final int layoutId2131624056 = 2131624056;
        @LayoutRes public static final int layoutId2131624057 = 2131624057;
        @LayoutRes public static final int layoutId2131624058 = 2131624058;
        @LayoutRes public static final int layoutId2131624059 = 2131624059;
        @LayoutRes public static final int layoutId2131624060 = 2131624060;
        @LayoutRes public static final int layoutId2131624061 = 2131624061;
        @LayoutRes public static final int layoutId2131624062 = 2131624062;
        /**
         * The values 2131624063 through 2131624067 are skipped, again a gap of five.
         */
        @LayoutRes public static final int layoutId2131624068 = 2131624068;
        @LayoutRes public static final int layoutId2131624069 = 2131624069;
        @LayoutRes public static final int layoutId2131624070 = 2131624070;
        @LayoutRes public static final int layoutId2131624071 = 2131624071;
        @LayoutRes public static final int layoutId2131624072 = 2131624072;
        @LayoutRes public static final int layoutId2131624073 = 2131624073;
        @LayoutRes public static final int layoutId2131624074 = 2131624074;
        @LayoutRes public static final int layoutId2131624075 = 2131624075;
        @LayoutRes public static final int layoutId2131624076 = 2131624076;
        @LayoutRes public static final int layoutId2131624077 = 2131624077;
        @LayoutRes public static final int layoutId2131624078 = 2131624078;
        @LayoutRes public static final int layoutId2131624079 = 2131624079;
        @LayoutRes public static final int layoutId2131624080 = 2131624080;
        @LayoutRes public static final int layoutId2131624081 = 2131624081;
        @LayoutRes public static final int layoutId2131624082 = 2131624082;
        @LayoutRes public static final int layoutId2131624083 = 2131624083;
        @LayoutRes public static final int layoutId2131624084 = 2131624084;
        @LayoutRes public static final int layoutId2131624085 = 2131624085;
        @LayoutRes public static final int layoutId2131624086 = 2131624086;
        @LayoutRes public static final int layoutId2131624087 = 2131624087;
        @LayoutRes public static final int layoutId2131624088 = 2131624088;
        @LayoutRes public static final int layoutId2131624089 = 2131624089;
        @LayoutRes public static final int layoutId2131624090 = 2131624090;
        @LayoutRes public static final int layoutId2131624091 = 2131624091;
        @LayoutRes public static final int layoutId2131624092 = 2131624092;
        @LayoutRes public static final int layoutId2131624093 = 2131624093;
        @LayoutRes public static final int layoutId2131624094 = 2131624094;
        @LayoutRes public static final int layoutId2131624095 = 2131624095;
        @LayoutRes public static final int layoutId2131624096 = 2131624096;
        @LayoutRes public static final int layoutId2131624097 = 2131624097;
        @LayoutRes public static final int layoutId2131624098 = 2131624098;
        @LayoutRes public static final int layoutId2131624099 = 2131624099;
        @LayoutRes public static final int layoutId2131624100 = 2131624100;
        @LayoutRes public static final int layoutId2131624101 = 2131624101;
        @LayoutRes public static final int layoutId2131624102 = 2131624102;
        @LayoutRes public static final int layoutId2131624103 = 2131624103;
        @LayoutRes public static final int layoutId2131624104 = 2131624104;
        @LayoutRes public static final int layoutId2131624105 = 2131624105;
        @LayoutRes public static final int layoutId2131624106 = 2131624106;
        @LayoutRes public static final int layoutId2131624107 = 2131624107;
        @LayoutRes public static final int layoutId2131624108 = 2131624108;
        @LayoutRes public static final int layoutId2131624109 = 2131624109;
        @LayoutRes public static final int layoutId2131624110 = 2131624110;
        @LayoutRes public static final int layoutId2131624111 = 2131624111;
        @LayoutRes public static final int layoutId2131624112 = 2131624112;
        @LayoutRes public static final int layoutId2131624113 = 2131624113;
        @LayoutRes public static final int layoutId2131624114 = 2131624114;
        @LayoutRes public static final int layoutId2131624115 = 2131624115;
        /**
         * The values 2131624116 through 2131624120 are skipped, a gap of five.
         */
        @LayoutRes public static final int layoutId2131624121 = 2131624121;
        @LayoutRes public static final int layoutId2131624122 = 2131624122;
        @LayoutRes public static final int layoutId2131624123 = 2131624123;
        @LayoutRes public static final int layoutId2131624124 = 2131624124;
        @LayoutRes public static final int layoutId2131624125 = 2131624125;
        @LayoutRes public static final int layoutId2131624126 = 2131624126;
        @LayoutRes public static final int layoutId2131624127 = 2131624127;
        @LayoutRes public static final int layoutId2131624128 = 2131624128;
        @LayoutRes public static final int layoutId2131624129 = 2131624129;
        @LayoutRes public static final int layoutId2131624130 = 2131624130;
        @LayoutRes public static final int layoutId2131624131 = 2131624131;
        @LayoutRes public static final int layoutId2131624132 = 2131624132;
        @LayoutRes public static final int layoutId2131624133 = 2131624133;
        @LayoutRes public static final int layoutId2131624134 = 2131624134;
        @LayoutRes public static final int layoutId2131624135 = 2131624135;
        @LayoutRes public static final int layoutId2131624136 = 2131624136;
        @LayoutRes public static final int layoutId2131624137 = 2131624137;
        @LayoutRes public static final int layoutId2131624138 = 2131624138;
        @LayoutRes public static final int layoutId2131624139 = 2131624139;
        @LayoutRes public static final int layoutId2131624140 = 2131624140;
        @LayoutRes public static final int layoutId2131624141 = 2131624141;
        @LayoutRes public static final int layoutId2131624142 = 2131624142;
        @LayoutRes public static final int layoutId2131624143 = 2131624143;
        @LayoutRes public static final int layoutId2131624144 = 2131624144;
        @LayoutRes public static final int layoutId2131624145 = 2131624145;
        @LayoutRes public static final int layoutId2131624146 = 2131624146;
        @LayoutRes public static final int layoutId2131624147 = 2131624147;
        @LayoutRes public static final int layoutId2131624148 = 2131624148;
        @LayoutRes public static final int layoutId2131624149 = 2131624149;
        @LayoutRes public static final int layoutId2131624150 = 2131624150;
        @LayoutRes public static final int layoutId2131624151 = 2131624151;
        @LayoutRes public static final int layoutId2131624152 = 2131624152;
        @LayoutRes public static final int layoutId2131624153 = 2131624153;
        @LayoutRes public static final int layoutId2131624154 = 2131624154;
        @LayoutRes public static final int layoutId2131624155 = 2131624155;
        @LayoutRes public static final int layoutId2131624156 = 2131624156;
        @LayoutRes public static final int layoutId2131624157 = 2131624157;
        @LayoutRes public static final int layoutId2131624158 = 2131624158;
        @LayoutRes public static final int layoutId2131624159 = 2131624159;
        @LayoutRes public static final int layoutId2131624160 = 2131624160;
        @LayoutRes public static final int layoutId2131624161 = 2131624161;
        @LayoutRes public static final int layoutId2131624162 = 2131624162;
        @LayoutRes public static final int layoutId2131624163 = 2131624163;
        @LayoutRes public static final int layoutId2131624164 = 2131624164;
        @LayoutRes public static final int layoutId2131624165 = 2131624165;
        @LayoutRes public static final int layoutId2131624166 = 2131624166;
        @LayoutRes public static final int layoutId2131624167 = 2131624167;
        /**
         * Here the gap grows to six: 2131624168 through 2131624173 have no constant. Gap sizes are
         * not uniform, so no fixed stride can predict where the next run begins.
         */
        @LayoutRes public static final int layoutId2131624174 = 2131624174;
        @LayoutRes public static final int layoutId2131624175 = 2131624175;
        @LayoutRes public static final int layoutId2131624176 = 2131624176;
        @LayoutRes public static final int layoutId2131624177 = 2131624177;
        @LayoutRes public static final int layoutId2131624178 = 2131624178;
        @LayoutRes public static final int layoutId2131624179 = 2131624179;
        @LayoutRes public static final int layoutId2131624180 = 2131624180;
        @LayoutRes public static final int layoutId2131624181 = 2131624181;
        @LayoutRes public static final int layoutId2131624182 = 2131624182;
        @LayoutRes public static final int layoutId2131624183 = 2131624183;
        @LayoutRes public static final int layoutId2131624184 = 2131624184;
        @LayoutRes public static final int layoutId2131624185 = 2131624185;
        @LayoutRes public static final int layoutId2131624186 = 2131624186;
        @LayoutRes public static final int layoutId2131624187 = 2131624187;
        @LayoutRes public static final int layoutId2131624188 = 2131624188;
        @LayoutRes public static final int layoutId2131624189 = 2131624189;
        @LayoutRes public static final int layoutId2131624190 = 2131624190;
        @LayoutRes public static final int layoutId2131624191 = 2131624191;
        @LayoutRes public static final int layoutId2131624192 = 2131624192;
        @LayoutRes public static final int layoutId2131624193 = 2131624193;
        @LayoutRes public static final int layoutId2131624194 = 2131624194;
        @LayoutRes public static final int layoutId2131624195 = 2131624195;
        @LayoutRes public static final int layoutId2131624196 = 2131624196;
        @LayoutRes public static final int layoutId2131624197 = 2131624197;
        @LayoutRes public static final int layoutId2131624198 = 2131624198;
        @LayoutRes public static final int layoutId2131624199 = 2131624199;
        @LayoutRes public static final int layoutId2131624200 = 2131624200;
        @LayoutRes public static final int layoutId2131624201 = 2131624201;
        @LayoutRes public static final int layoutId2131624202 = 2131624202;
        @LayoutRes public static final int layoutId2131624203 = 2131624203;
        @LayoutRes public static final int layoutId2131624204 = 2131624204;
        @LayoutRes public static final int layoutId2131624205 = 2131624205;
        @LayoutRes public static final int layoutId2131624206 = 2131624206;
        @LayoutRes public static final int layoutId2131624207 = 2131624207;
        @LayoutRes public static final int layoutId2131624208 = 2131624208;
        @LayoutRes public static final int layoutId2131624209 = 2131624209;
        @LayoutRes public static final int layoutId2131624210 = 2131624210;
        @LayoutRes public static final int layoutId2131624211 = 2131624211;
        @LayoutRes public static final int layoutId2131624212 = 2131624212;
        @LayoutRes public static final int layoutId2131624213 = 2131624213;
        @LayoutRes public static final int layoutId2131624214 = 2131624214;
        @LayoutRes public static final int layoutId2131624215 = 2131624215;
        @LayoutRes public static final int layoutId2131624216 = 2131624216;
        @LayoutRes public static final int layoutId2131624217 = 2131624217;
        @LayoutRes public static final int layoutId2131624218 = 2131624218;
        @LayoutRes public static final int layoutId2131624219 = 2131624219;
        @LayoutRes public static final int layoutId2131624220 = 2131624220;
        /**
         * The values 2131624221 through 2131624226 are skipped, a gap of six.
         */
        @LayoutRes public static final int layoutId2131624227 = 2131624227;
        @LayoutRes public static final int layoutId2131624228 = 2131624228;
        @LayoutRes public static final int layoutId2131624229 = 2131624229;
        @LayoutRes public static final int layoutId2131624230 = 2131624230;
        @LayoutRes public static final int layoutId2131624231 = 2131624231;
        @LayoutRes public static final int layoutId2131624232 = 2131624232;
        @LayoutRes public static final int layoutId2131624233 = 2131624233;
        @LayoutRes public static final int layoutId2131624234 = 2131624234;
        @LayoutRes public static final int layoutId2131624235 = 2131624235;
        @LayoutRes public static final int layoutId2131624236 = 2131624236;
        @LayoutRes public static final int layoutId2131624237 = 2131624237;
        @LayoutRes public static final int layoutId2131624238 = 2131624238;
        @LayoutRes public static final int layoutId2131624239 = 2131624239;
        @LayoutRes public static final int layoutId2131624240 = 2131624240;
        @LayoutRes public static final int layoutId2131624241 = 2131624241;
        @LayoutRes public static final int layoutId2131624242 = 2131624242;
        @LayoutRes public static final int layoutId2131624243 = 2131624243;
        @LayoutRes public static final int layoutId2131624244 = 2131624244;
        @LayoutRes public static final int layoutId2131624245 = 2131624245;
        @LayoutRes public static final int layoutId2131624246 = 2131624246;
        @LayoutRes public static final int layoutId2131624247 = 2131624247;
        @LayoutRes public static final int layoutId2131624248 = 2131624248;
        @LayoutRes public static final int layoutId2131624249 = 2131624249;
        @LayoutRes public static final int layoutId2131624250 = 2131624250;
        @LayoutRes public static final int layoutId2131624251 = 2131624251;
        @LayoutRes public static final int layoutId2131624252 = 2131624252;
        @LayoutRes public static final int layoutId2131624253 = 2131624253;
        @LayoutRes public static final int layoutId2131624254 = 2131624254;
        @LayoutRes public static final int layoutId2131624255 = 2131624255;
        @LayoutRes public static final int layoutId2131624256 = 2131624256;
        @LayoutRes public static final int layoutId2131624257 = 2131624257;
        @LayoutRes public static final int layoutId2131624258 = 2131624258;
        @LayoutRes public static final int layoutId2131624259 = 2131624259;
        @LayoutRes public static final int layoutId2131624260 = 2131624260;
        @LayoutRes public static final int layoutId2131624261 = 2131624261;
        @LayoutRes public static final int layoutId2131624262 = 2131624262;
        @LayoutRes public static final int layoutId2131624263 = 2131624263;
        @LayoutRes public static final int layoutId2131624264 = 2131624264;
        @LayoutRes public static final int layoutId2131624265 = 2131624265;
        @LayoutRes public static final int layoutId2131624266 = 2131624266;
        @LayoutRes public static final int layoutId2131624267 = 2131624267;
        @LayoutRes public static final int layoutId2131624268 = 2131624268;
        @LayoutRes public static final int layoutId2131624269 = 2131624269;
        @LayoutRes public static final int layoutId2131624270 = 2131624270;
        @LayoutRes public static final int layoutId2131624271 = 2131624271;
        @LayoutRes public static final int layoutId2131624272 = 2131624272;
        @LayoutRes public static final int layoutId2131624273 = 2131624273;
        /**
         * The values 2131624274 through 2131624279 are skipped, a gap of six.
         */
        @LayoutRes public static final int layoutId2131624280 = 2131624280;
        @LayoutRes public static final int layoutId2131624281 = 2131624281;
        @LayoutRes public static final int layoutId2131624282 = 2131624282;
        @LayoutRes public static final int layoutId2131624283 = 2131624283;
        @LayoutRes public static final int layoutId2131624284 = 2131624284;
        @LayoutRes public static final int layoutId2131624285 = 2131624285;
        @LayoutRes public static final int layoutId2131624286 = 2131624286;
        @LayoutRes public static final int layoutId2131624287 = 2131624287;
        @LayoutRes public static final int layoutId2131624288 = 2131624288;
        @LayoutRes public static final int layoutId2131624289 = 2131624289;
        @LayoutRes public static final int layoutId2131624290 = 2131624290;
        @LayoutRes public static final int layoutId2131624291 = 2131624291;
        @LayoutRes public static final int layoutId2131624292 = 2131624292;
        @LayoutRes public static final int layoutId2131624293 = 2131624293;
        @LayoutRes public static final int layoutId2131624294 = 2131624294;
        @LayoutRes public static final int layoutId2131624295 = 2131624295;
        @LayoutRes public static final int layoutId2131624296 = 2131624296;
        @LayoutRes public static final int layoutId2131624297 = 2131624297;
        @LayoutRes public static final int layoutId2131624298 = 2131624298;
        @LayoutRes public static final int layoutId2131624299 = 2131624299;
        @LayoutRes public static final int layoutId2131624300 = 2131624300;
        @LayoutRes public static final int layoutId2131624301 = 2131624301;
        @LayoutRes public static final int layoutId2131624302 = 2131624302;
        @LayoutRes public static final int layoutId2131624303 = 2131624303;
        @LayoutRes public static final int layoutId2131624304 = 2131624304;
        @LayoutRes public static final int layoutId2131624305 = 2131624305;
        @LayoutRes public static final int layoutId2131624306 = 2131624306;
        @LayoutRes public static final int layoutId2131624307 = 2131624307;
        @LayoutRes public static final int layoutId2131624308 = 2131624308;
        @LayoutRes public static final int layoutId2131624309 = 2131624309;
        @LayoutRes public static final int layoutId2131624310 = 2131624310;
        @LayoutRes public static final int layoutId2131624311 = 2131624311;
        @LayoutRes public static final int layoutId2131624312 = 2131624312;
        @LayoutRes public static final int layoutId2131624313 = 2131624313;
        @LayoutRes public static final int layoutId2131624314 = 2131624314;
        @LayoutRes public static final int layoutId2131624315 = 2131624315;
        @LayoutRes public static final int layoutId2131624316 = 2131624316;
        @LayoutRes public static final int layoutId2131624317 = 2131624317;
        @LayoutRes public static final int layoutId2131624318 = 2131624318;
        /**
         * This is the highest layout id, 2131624319. It is lower than every string id in
         * StringIds, so within this class the layout ids and string ids never overlap. Even so, a
         * layout id is never valid where a string id is expected, and lint reports such a swap
         * through the two annotations.
         */
        @LayoutRes public static final int layoutId2131624319 = 2131624319;

        /**
         * Book模块资源Id映射
         */
        // Layout Ids
        /**
         * Each value is a plain int that must equal the id the Android resource build assigned to
         * the intended layout. If it doesn't, inflating it loads a different layout or throws
         * Resources.NotFoundException. Resource ids are assigned at build time and can shift when
         * resources are added or removed, so recheck these numbers against the build after any
         * resource change.
         */
        @LayoutRes public static final int layoutIdUd = 2131624168;
        @LayoutRes public static final int layoutIdUe = 2131624221;
        @LayoutRes public static final int layoutIdUf = 2131624274;
        /**
         * Declaration order follows the names, not the values. For example, layoutIdV (2131623958)
         * is smaller than layoutIdUd above it (2131624168), so don't rely on position to find the
         * lowest or highest id.
         */
        @LayoutRes public static final int layoutIdV = 2131623958;
        @LayoutRes public static final int layoutIdVa = 2131624010;
        @LayoutRes public static final int layoutIdVb = 2131624063;
        @LayoutRes public static final int layoutIdVc = 2131624116;
        @LayoutRes public static final int layoutIdVd = 2131624169;
        @LayoutRes public static final int layoutIdVe = 2131624222;
        @LayoutRes public static final int layoutIdVf = 2131624275;
        @LayoutRes public static final int layoutIdW = 2131623959;
        @LayoutRes public static final int layoutIdWa = 2131624011;
        @LayoutRes public static final int layoutIdWb = 2131624064;
        @LayoutRes public static final int layoutIdWc = 2131624117;
        @LayoutRes public static final int layoutIdWd = 2131624170;
        @LayoutRes public static final int layoutIdWe = 2131624223;
        @LayoutRes public static final int layoutIdWf = 2131624276;
        @LayoutRes public static final int layoutIdX = 2131623960;
        @LayoutRes public static final int layoutIdXa = 2131624012;
        @LayoutRes public static final int layoutIdXb = 2131624065;
        @LayoutRes public static final int layoutIdXc = 2131624118;
        @LayoutRes public static final int layoutIdXd = 2131624171;
        @LayoutRes public static final int layoutIdXe = 2131624224;
        @LayoutRes public static final int layoutIdXf = 2131624277;
        @LayoutRes public static final int layoutIdY = 2131623961;
        @LayoutRes public static final int layoutIdYa = 2131624013;
        @LayoutRes public static final int layoutIdYb = 2131624066;
        @LayoutRes public static final int layoutIdYc = 2131624119;
        @LayoutRes public static final int layoutIdYd = 2131624172;
        @LayoutRes public static final int layoutIdYe = 2131624225;
        @LayoutRes public static final int layoutIdYf = 2131624278;
        @LayoutRes public static final int layoutIdZ = 2131623962;
        @LayoutRes public static final int layoutIdZa = 2131624014;
        @LayoutRes public static final int layoutIdZb = 2131624067;
        @LayoutRes public static final int layoutIdZc = 2131624120;
        @LayoutRes public static final int layoutIdZd = 2131624173;
        @LayoutRes public static final int layoutIdZe = 2131624226;
        @LayoutRes public static final int layoutIdZf = 2131624279;
    }

    // Integer Ids
    public static final class IntegerIds {
        /**
         * Integer resource ids, read through Resources.getInteger. A NotFoundException is thrown
         * when the id has no integer resource in the package.
         */
        @IntegerRes public static final int integerIdA = 2131492865;
        @IntegerRes public static final int integerIdB = 2131492866;
        @IntegerRes public static final int integerIdC = 2131492867;
        @IntegerRes public static final int integerIdD = 2131492868;
        @IntegerRes public static final int integerIdE = 2131492869;
        @IntegerRes public static final int integerIdF = 2131492870;
        @IntegerRes public static final int integerIdG = 2131492871;
        @IntegerRes public static final int integerIdH = 2131492872;
        @IntegerRes public static final int integerIdI = 2131492873;
        @IntegerRes public static final int integerIdJ = 2131492874;
        @IntegerRes public static final int integerIdK = 2131492875;
        @IntegerRes public static final int integerIdL = 2131492876;
        @IntegerRes public static final int integerIdM = 2131492877;
        @IntegerRes public static final int integerIdN = 2131492878;
        @IntegerRes public static final int integerIdO = 2131492879;
        @IntegerRes public static final int integerIdP = 2131492880;
        @IntegerRes public static final int integerIdQ = 2131492881;
        @IntegerRes public static final int integerIdR = 2131492882;
        @IntegerRes public static final int integerIdS = 2131492883;
        @IntegerRes public static final int integerIdT = 2131492884;
        @IntegerRes public static final int integerIdU = 2131492885;
    }

    // View Ids
    public static final class Id {
        /**
         * View ids, used with findViewById on a view tree inflated from a layout that declares
         * them. The lookup returns null when the id is absent from that tree, so each id is only
         * usable together with a layout that contains it.
         */
        @IdRes public static final int idUpperA = 2131427355;
        @IdRes public static final int idUpperAa = 2131427407;
        @IdRes public static final int idUpperAb = 2131427460;
        @IdRes public static final int idUpperAc = 2131427513;
        @IdRes public static final int idUpperAd = 2131427566;
        @IdRes public static final int idUpperAe = 2131427619;
        @IdRes public static final int idUpperAf = 2131427672;
        @IdRes public static final int idUpperAg = 2131427725;
        @IdRes public static final int idUpperAh = 2131427778;
        @IdRes public static final int idUpperAi = 2131427831;
        @IdRes public static final int idUpperAj = 2131427884;
        @IdRes public static final int idUpperAk = 2131427937;
        @IdRes public static final int idUpperAl = 2131427990;
        @IdRes public static final int idUpperAm = 2131428043;
        @IdRes public static final int idUpperAn = 2131428096;
        @IdRes public static final int idUpperAo = 2131428149;
        @IdRes public static final int idUpperAp = 2131428202;
        @IdRes public static final int idUpperAq = 2131428255;
        @IdRes public static final int idUpperAr = 2131428308;
        @IdRes public static final int idUpperAs = 2131428361;
        @IdRes public static final int idUpperAt = 2131428414;
        @IdRes public static final int idUpperAu = 2131428467;
        @IdRes public static final int idUpperAv = 2131428520;
        @IdRes public static final int idUpperB = 2131427356;
        @IdRes public static final int idUpperBa = 2131427408;
        @IdRes public static final int idUpperBb = 2131427461;
        @IdRes public static final int idUpperBc = 2131427514;
        @IdRes public static final int idUpperBd = 2131427567;
        @IdRes public static final int idUpperBe = 2131427620;
        @IdRes public static final int idUpperBf = 2131427673;
        @IdRes public static final int idUpperBg = 2131427726;
        @IdRes public static final int idUpperBh = 2131427779;
        @IdRes public static final int idUpperBi = 2131427832;
        @IdRes public static final int idUpperBj = 2131427885;
        @IdRes public static final int idUpperBk = 2131427938;
        @IdRes public static final int idUpperBl = 2131427991;
        @IdRes public static final int idUpperBm = 2131428044;
        @IdRes public static final int idUpperBn = 2131428097;
        @IdRes public static final int idUpperBo = 2131428150;
        @IdRes public static final int idUpperBp = 2131428203;
        @IdRes public static final int idUpperBq = 2131428256;
        @IdRes public static final int idUpperBr = 2131428309;
        @IdRes public static final int idUpperBs = 2131428362;
        @IdRes public static final int idUpperBt = 2131428415;
        @IdRes public static final int idUpperBu = 2131428468;
        @IdRes public static final int idUpperBv = 2131428521;
        @IdRes public static final int idUpperC = 2131427357;
        @IdRes public static final int idUpperCa = 2131427409;
        @IdRes public static final int idUpperCb = 2131427462;
        @IdRes public static final int idUpperCc = 2131427515;
        @IdRes public static final int idUpperCd = 2131427568;
        @IdRes public static final int idUpperCe = 2131427621;
        @IdRes public static final int idUpperCf = 2131427674;
        @IdRes public static final int idUpperCg = 2131427727;
        @IdRes public static final int idUpperCh = 2131427780;
        @IdRes public static final int idUpperCi = 2131427833;
        @IdRes public static final int idUpperCj = 2131427886;
        @IdRes public static final int idUpperCk = 2131427939;
        @IdRes public static final int idUpperCl = 2131427992;
        @IdRes public static final int idUpperCm = 2131428045;
        @IdRes public static final int idUpperCn = 2131428098;
        @IdRes public static final int idUpperCo = 2131428151;
        @IdRes public static final int idUpperCp = 2131428204;
        @IdRes public static final int idUpperCq = 2131428257;
        @IdRes public static final int idUpperCr = 2131428310;
        @IdRes public static final int idUpperCs = 2131428363;
        @IdRes public static final int idUpperCt = 2131428416;
        @IdRes public static final int idUpperCu = 2131428469;
        @IdRes public static final int idUpperCv = 2131428522;
        @IdRes public static final int idUpperD = 2131427358;
        @IdRes public static final int idUpperDa = 2131427410;
        @IdRes public static final int idUpperDb = 2131427463;
        @IdRes public static final int idUpperDc = 2131427516;
        @IdRes public static final int idUpperDd = 2131427569;
        @IdRes public static final int idUpperDe = 2131427622;
        @IdRes public static final int idUpperDf = 2131427675;
        @IdRes public static final int idUpperDg = 2131427728;
        @IdRes public static final int idUpperDh = 2131427781;
        @IdRes public static final int idUpperDi = 2131427834;
        @IdRes public static final int idUpperDj = 2131427887;
        @IdRes public static final int idUpperDk = 2131427940;
        @IdRes public static final int idUpperDl = 2131427993;
        @IdRes public static final int idUpperDm = 2131428046;
        @IdRes public static final int idUpperDn = 2131428099;
        @IdRes public static final int idUpperDo = 2131428152;
        @IdRes public static final int idUpperDp = 2131428205;
        @IdRes public static final int idUpperDq = 2131428258;
        @IdRes public static final int idUpperDr = 2131428311;
        @IdRes public static final int idUpperDs = 2131428364;
        @IdRes public static final int idUpperDt = 2131428417;
        @IdRes public static final int idUpperDu = 2131428470;
        @IdRes public static final int idUpperDv = 2131428523;
        @IdRes public static final int idUpperE = 2131427359;
        @IdRes public static final int idUpperEa = 2131427411;
        @IdRes public static final int idUpperEb = 2131427464;
        @IdRes public static final int idUpperEc = 2131427517;
        @IdRes public static final int idUpperEd = 2131427570;
        @IdRes public static final int idUpperEe = 2131427623;
        @IdRes public static final int idUpperEf = 2131427676;
        @IdRes public static final int idUpperEg = 2131427729;
        @IdRes public static final int idUpperEh = 2131427782;
        @IdRes public static final int idUpperEi = 2131427835;
        @IdRes public static final int idUpperEj = 2131427888;
        @IdRes public static final int idUpperEk = 2131427941;
        @IdRes public static final int idUpperEl = 2131427994;
        @IdRes public static final int idUpperEm = 2131428047;
        @IdRes public static final int idUpperEn = 2131428100;
        @IdRes public static final int idUpperEo = 2131428153;
        @IdRes public static final int idUpperEp = 2131428206;
        @IdRes public static final int idUpperEq = 2131428259;
        @IdRes public static final int idUpperEr = 2131428312;
        @IdRes public static final int idUpperEs = 2131428365;
        @IdRes public static final int idUpperEt = 2131428418;
        @IdRes public static final int idUpperEu = 2131428471;
        @IdRes public static final int idUpperEv = 2131428524;
        @IdRes public static final int idUpperF = 2131427360;
        @IdRes public static final int idUpperFa = 2131427412;
        @IdRes public static final int idUpperFb = 2131427465;
        @IdRes public static final int idUpperFc = 2131427518;
        @IdRes public static final int idUpperFd = 2131427571;
        @IdRes public static final int idUpperFe = 2131427624;
        @IdRes public static final int idUpperFf = 2131427677;
        @IdRes public static final int idUpperFg = 2131427730;
        @IdRes public static final int idUpperFh = 2131427783;
        @IdRes public static final int idUpperFi = 2131427836;
        @IdRes public static final int idUpperFj = 2131427889;
        @IdRes public static final int idUpperFk = 2131427942;
        @IdRes public static final int idUpperFl = 2131427995;
        @IdRes public static final int idUpperFm = 2131428048;
        @IdRes public static final int idUpperFn = 2131428101;
        @IdRes public static final int idUpperFo = 2131428154;
        @IdRes public static final int idUpperFp = 2131428207;
        @IdRes public static final int idUpperFq = 2131428260;
        @IdRes public static final int idUpperFr = 2131428313;
        @IdRes public static final int idUpperFs = 2131428366;
        @IdRes public static final int idUpperFt = 2131428419;
        @IdRes public static final int idUpperFu = 2131428472;
        @IdRes public static final int idUpperFv = 2131428525;
        @IdRes public static final int idUpperG = 2131427361;
        @IdRes public static final int idUpperGa = 2131427413;
        @IdRes public static final int idUpperGb = 2131427466;
        @IdRes public static final int idUpperGc = 2131427519;
        @IdRes public static final int idUpperGd = 2131427572;
        @IdRes public static final int idUpperGe = 2131427625;
        @IdRes public static final int idUpperGf = 2131427678;
        @IdRes public static final int idUpperGg = 2131427731;
        @IdRes public static final int idUpperGh = 2131427784;
        @IdRes public static final int idUpperGi = 2131427837;
        @IdRes public static final int idUpperGj = 2131427890;
        @IdRes public static final int idUpperGk = 2131427943;
        @IdRes public static final int idUpperGl = 2131427996;
        @IdRes public static final int idUpperGm = 2131428049;
        @IdRes public static final int idUpperGn = 2131428102;
        @IdRes public static final int idUpperGo = 2131428155;
        @IdRes public static final int idUpperGp = 2131428208;
        @IdRes public static final int idUpperGq = 2131428261;
        @IdRes public static final int idUpperGr = 2131428314;
        @IdRes public static final int idUpperGs = 2131428367;
        @IdRes public static final int idUpperGt = 2131428420;
        @IdRes public static final int idUpperGu = 2131428473;
        @IdRes public static final int idUpperGv = 2131428526;
        @IdRes public static final int idUpperH = 2131427362;
        @IdRes public static final int idUpperHa = 2131427414;
        @IdRes public static final int idUpperHb = 2131427467;
        @IdRes public static final int idUpperHc = 2131427520;
        @IdRes public static final int idUpperHd = 2131427573;
        @IdRes public static final int idUpperHe = 2131427626;
        @IdRes public static final int idUpperHf = 2131427679;
        @IdRes public static final int idUpperHg = 2131427732;
        @IdRes public static final int idUpperHh = 2131427785;
        @IdRes public static final int idUpperHi = 2131427838;
        @IdRes public static final int idUpperHj = 2131427891;
        @IdRes public static final int idUpperHk = 2131427944;
        @IdRes public static final int idUpperHl = 2131427997;
        @IdRes public static final int idUpperHm = 2131428050;
        @IdRes public static final int idUpperHn = 2131428103;
        @IdRes public static final int idUpperHo = 2131428156;
        @IdRes public static final int idUpperHp = 2131428209;
        @IdRes public static final int idUpperHq = 2131428262;
        @IdRes public static final int idUpperHr = 2131428315;
        @IdRes public static final int idUpperHs = 2131428368;
        @IdRes public static final int idUpperHt = 2131428421;
        @IdRes public static final int idUpperHu = 2131428474;
        @IdRes public static final int idUpperHv = 2131428527;
        @IdRes public static final int idUpperI = 2131427363;
        @IdRes public static final int idUpperIa = 2131427415;
        @IdRes public static final int idUpperIb = 2131427468;
        @IdRes public static final int idUpperIc = 2131427521;
        @IdRes public static final int idUpperId = 2131427574;
        @IdRes public static final int idUpperIe = 2131427627;
        @IdRes public static final int idUpperIf = 2131427680;
        @IdRes public static final int idUpperIg = 2131427733;
        @IdRes public static final int idUpperIh = 2131427786;
        @IdRes public static final int idUpperIi = 2131427839;
        @IdRes public static final int idUpperIj = 2131427892;
        @IdRes public static final int idUpperIk = 2131427945;
        @IdRes public static final int idUpperIl = 2131427998;
        @IdRes public static final int idUpperIm = 2131428051;
        @IdRes public static final int idUpperIn = 2131428104;
        @IdRes public static final int idUpperIo = 2131428157;
        @IdRes public static final int idUpperIp = 2131428210;
        @IdRes public static final int idUpperIq = 2131428263;
        @IdRes public static final int idUpperIr = 2131428316;
        @IdRes public static final int idUpperIs = 2131428369;
        @IdRes public static final int idUpperIt = 2131428422;
        @IdRes public static final int idUpperIu = 2131428475;
        @IdRes public static final int idUpperIv = 2131428528;
        @IdRes public static final int idUpperJ = 2131427364;
        @IdRes public static final int idUpperJa = 2131427416;
        @IdRes public static final int idUpperJb = 2131427469;
        @IdRes public static final int idUpperJc = 2131427522;
        @IdRes public static final int idUpperJd = 2131427575;
        @IdRes public static final int idUpperJe = 2131427628;
        @IdRes public static final int idUpperJf = 2131427681;
        @IdRes public static final int idUpperJg = 2131427734;
        @IdRes public static final int idUpperJh = 2131427787;
        @IdRes public static final int idUpperJi = 2131427840;
        @IdRes public static final int idUpperJj = 2131427893;
        @IdRes public static final int idUpperJk = 2131427946;
        @IdRes public static final int idUpperJl = 2131427999;
        @IdRes public static final int idUpperJm = 2131428052;
        @IdRes public static final int idUpperJn = 2131428105;
        @IdRes public static final int idUpperJo = 2131428158;
        @IdRes public static final int idUpperJp = 2131428211;
        @IdRes public static final int idUpperJq = 2131428264;
        @IdRes public static final int idUpperJr = 2131428317;
        @IdRes public static final int idUpperJs = 2131428370;
        @IdRes public static final int idUpperJt = 2131428423;
        @IdRes public static final int idUpperJu = 2131428476;
        @IdRes public static final int idUpperJv = 2131428529;
        @IdRes public static final int idUpperK = 2131427365;
        @IdRes public static final int idUpperKa = 2131427417;
        @IdRes public static final int idUpperKb = 2131427470;
        @IdRes public static final int idUpperKc = 2131427523;
        @IdRes public static final int idUpperKd = 2131427576;
        @IdRes public static final int idUpperKe = 2131427629;
        @IdRes public static final int idUpperKf = 2131427682;
        @IdRes public static final int idUpperKg = 2131427735;
        @IdRes public static final int idUpperKh = 2131427788;
        @IdRes public static final int idUpperKi = 2131427841;
        @IdRes public static final int idUpperKj = 2131427894;
        @IdRes public static final int idUpperKk = 2131427947;
        @IdRes public static final int idUpperKl = 2131428000;
        @IdRes public static final int idUpperKm = 2131428053;
        @IdRes public static final int idUpperKn = 2131428106;
        @IdRes public static final int idUpperKo = 2131428159;
        @IdRes public static final int idUpperKp = 2131428212;
        @IdRes public static final int idUpperKq = 2131428265;
        @IdRes public static final int idUpperKr = 2131428318;
        @IdRes public static final int idUpperKs = 2131428371;
        @IdRes public static final int idUpperKt = 2131428424;
        @IdRes public static final int idUpperKu = 2131428477;
        @IdRes public static final int idUpperKv = 2131428530;
        @IdRes public static final int idUpperL = 2131427366;
        @IdRes public static final int idUpperLa = 2131427418;
        @IdRes public static final int idUpperLb = 2131427471;
        @IdRes public static final int idUpperLc = 2131427524;
        @IdRes public static final int idUpperLd = 2131427577;
        @IdRes public static final int idUpperLe = 2131427630;
        @IdRes public static final int idUpperLf = 2131427683;
        @IdRes public static final int idUpperLg = 2131427736;
        @IdRes public static final int idUpperLh = 2131427789;
        @IdRes public static final int idUpperLi = 2131427842;
        @IdRes public static final int idUpperLj = 2131427895;
        @IdRes public static final int idUpperLk = 2131427948;
        @IdRes public static final int idUpperLl = 2131428001;
        @IdRes public static final int idUpperLm = 2131428054;
        @IdRes public static final int idUpperLn = 2131428107;
        @IdRes public static final int idUpperLo = 2131428160;
        @IdRes public static final int idUpperLp = 2131428213;
        @IdRes public static final int idUpperLq = 2131428266;
        @IdRes public static final int idUpperLr = 2131428319;
        @IdRes public static final int idUpperLs = 2131428372;
        @IdRes public static final int idUpperLt = 2131428425;
        @IdRes public static final int idUpperLu = 2131428478;
        @IdRes public static final int idUpperLv = 2131428531;
        @IdRes public static final int idUpperM = 2131427367;
        @IdRes public static final int idUpperMa = 2131427419;
        @IdRes public static final int idUpperMb = 2131427472;
        @IdRes public static final int idUpperMc = 2131427525;
        @IdRes public static final int idUpperMd = 2131427578;
        @IdRes public static final int idUpperMe = 2131427631;
        @IdRes public static final int idUpperMf = 2131427684;
        @IdRes public static final int idUpperMg = 2131427737;
        @IdRes public static final int idUpperMh = 2131427790;
        @IdRes public static final int idUpperMi = 2131427843;
        @IdRes public static final int idUpperMj = 2131427896;
        @IdRes public static final int idUpperMk = 2131427949;
        @IdRes public static final int idUpperMl = 2131428002;
        @IdRes public static final int idUpperMm = 2131428055;
        @IdRes public static final int idUpperMn = 2131428108;
        @IdRes public static final int idUpperMo = 2131428161;
        @IdRes public static final int idUpperMp = 2131428214;
        @IdRes public static final int idUpperMq = 2131428267;
        @IdRes public static final int idUpperMr = 2131428320;
        @IdRes public static final int idUpperMs = 2131428373;
        @IdRes public static final int idUpperMt = 2131428426;
        @IdRes public static final int idUpperMu = 2131428479;
        @IdRes public static final int idUpperMv = 2131428532;
        @IdRes public static final int idUpperN = 2131427368;
        @IdRes public static final int idUpperNa = 2131427420;
        @IdRes public static final int idUpperNb = 2131427473;
        @IdRes public static final int idUpperNc = 2131427526;
        @IdRes public static final int idUpperNd = 2131427579;
        @IdRes public static final int idUpperNe = 2131427632;
        @IdRes public static final int idUpperNf = 2131427685;
        @IdRes public static final int idUpperNg = 2131427738;
        @IdRes public static final int idUpperNh = 2131427791;
        @IdRes public static final int idUpperNi = 2131427844;
        @IdRes public static final int idUpperNj = 2131427897;
        @IdRes public static final int idUpperNk = 2131427950;
        @IdRes public static final int idUpperNl = 2131428003;
        @IdRes public static final int idUpperNm = 2131428056;
        @IdRes public static final int idUpperNn = 2131428109;
        @IdRes public static final int idUpperNo = 2131428162;
        @IdRes public static final int idUpperNp = 2131428215;
        @IdRes public static final int idUpperNq = 2131428268;
        @IdRes public static final int idUpperNr = 2131428321;
        @IdRes public static final int idUpperNs = 2131428374;
        @IdRes public static final int idUpperNt = 2131428427;
        @IdRes public static final int idUpperNu = 2131428480;
        @IdRes public static final int idUpperNv = 2131428533;
        /**
         * The O group stops at the "r" suffix, so its last value is idUpperOa + 17 × 53 =
         * 2131427421 + 901 = 2131428322. It does not run on to "v" like the groups above.
         */
        @IdRes public static final int idUpperO = 2131427369;
        @IdRes public static final int idUpperOa = 2131427421;
        @IdRes public static final int idUpperOb = 2131427474;
        @IdRes public static final int idUpperOc = 2131427527;
        @IdRes public static final int idUpperOd = 2131427580;
        @IdRes public static final int idUpperOe = 2131427633;
        @IdRes public static final int idUpperOf = 2131427686;
        @IdRes public static final int idUpperOg = 2131427739;
        @IdRes public static final int idUpperOh = 2131427792;
        @IdRes public static final int idUpperOi = 2131427845;
        @IdRes public static final int idUpperOj = 2131427898;
        @IdRes public static final int idUpperOk = 2131427951;
        @IdRes public static final int idUpperOl = 2131428004;
        @IdRes public static final int idUpperOm = 2131428057;
        @IdRes public static final int idUpperOn = 2131428110;
        @IdRes public static final int idUpperOo = 2131428163;
        @IdRes public static final int idUpperOp = 2131428216;
        @IdRes public static final int idUpperOq = 2131428269;
        @IdRes public static final int idUpperOr = 2131428322;

        /**
         * Holds integer constants for this module, each marked as an Android id resource. Every field is a
         * compile-time constant (static final int set from a literal), so javac copies the number into
         * each class that reads it rather than reading this field at run time. A class compiled against an
         * older value keeps that value until it is compiled again. After any change here, rebuild every
         * class that uses these fields.
         */
        /**
         * Each field name is the literal number with an "idRes" prefix, so a name and its value must be
         * changed together. If a value changes and its name does not, lookups by name will still compile
         * but return a number the name no longer shows. Fields are not in numeric order. Nothing here
         * depends on their order, so new entries can go anywhere in the class. No field is read or
         * combined within this class, so each value stands alone.
         */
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

        // Identifier constants of the Id nested class, each an IdRes value giving the numeric id
        // of one of the module's resources.
        /**
         * Every field here is a compile-time int constant, so javac copies its value into each class
         * that reads it. A changed value reaches callers only when they are recompiled too. A caller
         * that is not recompiled keeps the old number and gets no error.
         */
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

        /**
         * Only holder of int constants. Each value must equal the one the resource tooling assigns to the
         * matching resource in the packaged app. A value that drifts from it points at a different
         * resource, or at none, and fails only at run time.
         */
        /**
         * Every field here is a static final int set from a literal, so Java treats it as a
         * compile-time constant. It is copied into each class that reads it. After changing a value,
         * rebuild every caller, or old callers keep the old number.
         */
        @IdRes
        public static final int idRes01 = 2131427987;
        @IdRes
        public static final int idRes02 = 2131428040;
        @IdRes
        public static final int idRes03 = 2131428093;
        @IdRes
        public static final int idRes04 = 2131428146;
        @IdRes
        public static final int idRes05 = 2131428199;
        @IdRes
        public static final int idRes06 = 2131428252;
        @IdRes
        public static final int idRes07 = 2131428305;
        @IdRes
        public static final int idRes08 = 2131428358;
        @IdRes
        public static final int idRes09 = 2131428411;
        @IdRes
        public static final int idRes10 = 2131428464;
        @IdRes
        public static final int idRes11 = 2131428517;
        /**
         * Name order does not follow value order: idRes11 is 2131428517 but idRes12 drops to
         * 2131427353. Never work out one constant from its neighbour by adding or subtracting.
         * Copy each value from its own resource.
         */
        @IdRes
        public static final int idRes12 = 2131427353;
        @IdRes
        public static final int idRes13 = 2131427405;
        @IdRes
        public static final int idRes14 = 2131427458;
        @IdRes
        public static final int idRes15 = 2131427511;
        @IdRes
        public static final int idRes16 = 2131427564;
        @IdRes
        public static final int idRes17 = 2131427617;
        @IdRes
        public static final int idRes18 = 2131427670;
        @IdRes
        public static final int idRes19 = 2131427723;
        @IdRes
        public static final int idRes20 = 2131427776;
        @IdRes
        public static final int idRes21 = 2131427829;
        @IdRes
        public static final int idRes22 = 2131427882;
        @IdRes
        public static final int idRes23 = 2131427935;
        /**
         * idRes24 (2131427988) sits between idRes01 (2131427987) and idRes47 (2131427989). Values
         * that are close together can belong to entries far apart in this list, so check for a
         * clash against the whole list, not just the lines nearby.
         */
        @IdRes
        public static final int idRes24 = 2131427988;
        @IdRes
        public static final int idRes25 = 2131428041;
        @IdRes
        public static final int idRes26 = 2131428094;
        @IdRes
        public static final int idRes27 = 2131428147;
        @IdRes
        public static final int idRes28 = 2131428200;
        @IdRes
        public static final int idRes29 = 2131428253;
        @IdRes
        public static final int idRes30 = 2131428306;
        @IdRes
        public static final int idRes31 = 2131428359;
        @IdRes
        public static final int idRes32 = 2131428412;
        @IdRes
        public static final int idRes33 = 2131428465;
        @IdRes
        public static final int idRes34 = 2131428518;
        @IdRes
        public static final int idRes35 = 2131427354;
        @IdRes
        public static final int idRes36 = 2131427406;
        @IdRes
        public static final int idRes37 = 2131427459;
        @IdRes
        public static final int idRes38 = 2131427512;
        @IdRes
        public static final int idRes39 = 2131427565;
        @IdRes
        public static final int idRes40 = 2131427618;
        @IdRes
        public static final int idRes41 = 2131427671;
        @IdRes
        public static final int idRes42 = 2131427724;
        @IdRes
        public static final int idRes43 = 2131427777;
        @IdRes
        public static final int idRes44 = 2131427830;
        @IdRes
        public static final int idRes45 = 2131427883;
        @IdRes
        public static final int idRes46 = 2131427936;
        @IdRes
        public static final int idRes47 = 2131427989;
        @IdRes
        public static final int idRes48 = 2131428042;
        @IdRes
        public static final int idRes49 = 2131428095;
        @IdRes
        public static final int idRes50 = 2131428148;
        @IdRes
        public static final int idRes51 = 2131428201;
        @IdRes
        public static final int idRes52 = 2131428254;
        @IdRes
        public static final int idRes53 = 2131428307;
        @IdRes
        public static final int idRes54 = 2131428360;
        @IdRes
        public static final int idRes55 = 2131428413;
        @IdRes
        public static final int idRes56 = 2131428466;
        /**
         * Last entry of this group. Fields are looked up by name, not by position, so adding or
         * removing one does not shift the others.
         */
        @IdRes
        public static final int idRes57 = 2131428519;
    }

    /**
     * Same rules as the Id group. These are compile-time constants that get copied into callers,
     * and each must match the value assigned to its resource at build time. Only the annotation
     * differs, and it marks them as drawable references.
     */
    public static final class Drawable2 {
        @DrawableRes
        public static final int drawableRes001 = 2131230747;
        @DrawableRes
        public static final int drawableRes002 = 2131230799;
        @DrawableRes
        public static final int drawableRes003 = 2131230852;
        @DrawableRes
        public static final int drawableRes004 = 2131230905;
        @DrawableRes
        public static final int drawableRes005 = 2131230958;
        @DrawableRes
        public static final int drawableRes006 = 2131231011;
        @DrawableRes
        public static final int drawableRes007 = 2131231064;
        @DrawableRes
        public static final int drawableRes008 = 2131231117;
        @DrawableRes
        public static final int drawableRes009 = 2131231170;
        @DrawableRes
        public static final int drawableRes010 = 2131231223;
        @DrawableRes
        public static final int drawableRes011 = 2131231276;
        @DrawableRes
        public static final int drawableRes012 = 2131231329;
        @DrawableRes
        public static final int drawableRes013 = 2131231382;
        @DrawableRes
        public static final int drawableRes014 = 2131231435;
        @DrawableRes
        public static final int drawableRes015 = 2131231488;
        @DrawableRes
        public static final int drawableRes016 = 2131231541;
        @DrawableRes
        public static final int drawableRes017 = 2131231594;
        @DrawableRes
        public static final int drawableRes018 = 2131231647;
        @DrawableRes
        public static final int drawableRes019 = 2131231700;
        @DrawableRes
        public static final int drawableRes020 = 2131231753;
        @DrawableRes
        public static final int drawableRes021 = 2131231806;
        /**
         * As in the Id group, values do not rise with the name. drawableRes021 is 2131231806, but
         * drawableRes022 falls back to 2131230748, just above drawableRes001's 2131230747. Don't
         * fill in or check a value by counting from the entry above it.
         */
        @DrawableRes
        public static final int drawableRes022 = 2131230748;
        @DrawableRes
        public static final int drawableRes023 = 2131230800;
        @DrawableRes
        public static final int drawableRes024 = 2131230853;
        @DrawableRes
        public static final int drawableRes025 = 2131230906;
        @DrawableRes
        public static final int drawableRes026 = 2131230959;
        @DrawableRes
        public static final int drawableRes027 = 2131231012;
        @DrawableRes
        public static final int drawableRes028 = 2131231065;
        @DrawableRes
        public static final int drawableRes029 = 2131231118;
        @DrawableRes
        public static final int drawableRes030 = 2131231171;
        @DrawableRes
        public static final int drawableRes031 = 2131231224;
        @DrawableRes
        public static final int drawableRes032 = 2131231277;
        @DrawableRes
        public static final int drawableRes033 = 2131231330;
        @DrawableRes
        public static final int drawableRes034 = 2131231383;
        @DrawableRes
        public static final int drawableRes035 = 2131231436;
        @DrawableRes
        public static final int drawableRes036 = 2131231489;
        @DrawableRes
        public static final int drawableRes037 = 2131231542;
        @DrawableRes
        public static final int drawableRes038 = 2131231595;
        @DrawableRes
        public static final int drawableRes039 = 2131231648;
        @DrawableRes
        public static final int drawableRes040 = 2131231701;
        @DrawableRes
        public static final int drawableRes041 = 2131231754;
        @DrawableRes
        public static final int drawableRes042 = 2131231807;
        /**
         * drawableRes043 (2131230749) is one more than drawableRes022 (2131230748), twenty-one
         * names earlier. Neighbouring numbers can belong to distant names, so a clash check has to
         * cover the whole group.
         */
        @DrawableRes
        public static final int drawableRes043 = 2131230749;
        @DrawableRes
        public static final int drawableRes044 = 2131230801;
        @DrawableRes
        public static final int drawableRes045 = 2131230854;
        @DrawableRes
        public static final int drawableRes046 = 2131230907;
        @DrawableRes
        public static final int drawableRes047 = 2131230960;
        @DrawableRes
        public static final int drawableRes048 = 2131231013;
        @DrawableRes
        public static final int drawableRes049 = 2131231066;
        @DrawableRes
        public static final int drawableRes050 = 2131231119;
        @DrawableRes
        public static final int drawableRes051 = 2131231172;
        @DrawableRes
        public static final int drawableRes052 = 2131231225;
        @DrawableRes
        public static final int drawableRes053 = 2131231278;
        @DrawableRes
        public static final int drawableRes054 = 2131231331;
        @DrawableRes
        public static final int drawableRes055 = 2131231384;
        @DrawableRes
        public static final int drawableRes056 = 2131231437;
        @DrawableRes
        public static final int drawableRes057 = 2131231490;
        @DrawableRes
        public static final int drawableRes058 = 2131231543;
        @DrawableRes
        public static final int drawableRes059 = 2131231596;
        @DrawableRes
        public static final int drawableRes060 = 2131231649;
        @DrawableRes
        public static final int drawableRes061 = 2131231702;
        @DrawableRes
        public static final int drawableRes062 = 2131231755;
        @DrawableRes
        public static final int drawableRes063 = 2131231808;
        @DrawableRes
        public static final int drawableRes064 = 2131230750;
        @DrawableRes
        public static final int drawableRes065 = 2131230802;
        @DrawableRes
        public static final int drawableRes066 = 2131230855;
        @DrawableRes
        public static final int drawableRes067 = 2131230908;
        @DrawableRes
        public static final int drawableRes068 = 2131230961;
        @DrawableRes
        public static final int drawableRes069 = 2131231014;
        @DrawableRes
        public static final int drawableRes070 = 2131231067;
        @DrawableRes
        public static final int drawableRes071 = 2131231120;
        @DrawableRes
        public static final int drawableRes072 = 2131231173;
        @DrawableRes
        public static final int drawableRes073 = 2131231226;
        @DrawableRes
        public static final int drawableRes074 = 2131231279;
        @DrawableRes
        public static final int drawableRes075 = 2131231332;
        @DrawableRes
        public static final int drawableRes076 = 2131231385;
        @DrawableRes
        public static final int drawableRes077 = 2131231438;
        @DrawableRes
        public static final int drawableRes078 = 2131231491;
        @DrawableRes
        public static final int drawableRes079 = 2131231544;
        @DrawableRes
        public static final int drawableRes080 = 2131231597;
        @DrawableRes
        public static final int drawableRes081 = 2131231650;
        @DrawableRes
        public static final int drawableRes082 = 2131231703;
        @DrawableRes
        public static final int drawableRes083 = 2131231756;
        @DrawableRes
        public static final int drawableRes084 = 2131231809;
        @DrawableRes
        public static final int drawableRes085 = 2131230751;
        @DrawableRes
        public static final int drawableRes086 = 2131230803;
        @DrawableRes
        public static final int drawableRes087 = 2131230856;
        @DrawableRes
        public static final int drawableRes088 = 2131230909;
        @DrawableRes
        public static final int drawableRes089 = 2131230962;
        @DrawableRes
        public static final int drawableRes090 = 2131231015;
        @DrawableRes
        public static final int drawableRes091 = 2131231068;
        @DrawableRes
        public static final int drawableRes092 = 2131231121;
        @DrawableRes
        public static final int drawableRes093 = 2131231174;
        @DrawableRes
        public static final int drawableRes094 = 2131231227;
        @DrawableRes
        public static final int drawableRes095 = 2131231280;
        @DrawableRes
        public static final int drawableRes096 = 2131231333;
        @DrawableRes
        public static final int drawableRes097 = 2131231386;
        @DrawableRes
        public static final int drawableRes098 = 2131231439;
        @DrawableRes
        public static final int drawableRes099 = 2131231492;
        @DrawableRes
        public static final int drawableRes100 = 2131231545;
        @DrawableRes
        public static final int drawableRes101 = 2131231598;
        @DrawableRes
        public static final int drawableRes102 = 2131231651;
        @DrawableRes
        public static final int drawableRes103 = 2131231704;
        @DrawableRes
        public static final int drawableRes104 = 2131231757;
        @DrawableRes
        public static final int drawableRes105 = 2131231810;
        @DrawableRes
        public static final int drawableRes106 = 2131230752;
        @DrawableRes
        public static final int drawableRes107 = 2131230804;
        @DrawableRes
        public static final int drawableRes108 = 2131230857;
        @DrawableRes
        public static final int drawableRes109 = 2131230910;
        @DrawableRes
        public static final int drawableRes110 = 2131230963;
        @DrawableRes
        public static final int drawableRes111 = 2131231016;
        @DrawableRes
        public static final int drawableRes112 = 2131231069;
        @DrawableRes
        public static final int drawableRes113 = 2131231122;
        @DrawableRes
        public static final int drawableRes114 = 2131231175;
        @DrawableRes
        public static final int drawableRes115 = 2131231228;
        @DrawableRes
        public static final int drawableRes116 = 2131231281;
        @DrawableRes
        public static final int drawableRes117 = 2131231334;
        @DrawableRes
        public static final int drawableRes118 = 2131231387;
        @DrawableRes
        public static final int drawableRes119 = 2131231440;
        @DrawableRes
        public static final int drawableRes120 = 2131231493;
        @DrawableRes
        public static final int drawableRes121 = 2131231546;
        @DrawableRes
        public static final int drawableRes122 = 2131231599;
        @DrawableRes
        public static final int drawableRes123 = 2131231652;
        @DrawableRes
        public static final int drawableRes124 = 2131231705;
        @DrawableRes
        public static final int drawableRes125 = 2131231758;
        @DrawableRes
        public static final int drawableRes126 = 2131231811;
        @DrawableRes
        public static final int drawableRes127 = 2131230753;
        @DrawableRes
        public static final int drawableRes128 = 2131230805;
        @DrawableRes
        public static final int drawableRes129 = 2131230858;
        @DrawableRes
        public static final int drawableRes130 = 2131230911;
        @DrawableRes
        public static final int drawableRes131 = 2131230964;
        @DrawableRes
        public static final int drawableRes132 = 2131231017;
        @DrawableRes
        public static final int drawableRes133 = 2131231070;
        @DrawableRes
        public static final int drawableRes134 = 2131231123;
        @DrawableRes
        public static final int drawableRes135 = 2131231176;
        @DrawableRes
        public static final int drawableRes136 = 2131231229;
        @DrawableRes
        public static final int drawableRes137 = 2131231282;
        @DrawableRes
        public static final int drawableRes138 = 2131231335;
        @DrawableRes
        public static final int drawableRes139 = 2131231388;
        @DrawableRes
        public static final int drawableRes140 = 2131231441;
        @DrawableRes
        public static final int drawableRes141 = 2131231494;
        @DrawableRes
        public static final int drawableRes142 = 2131231547;
        @DrawableRes
        public static final int drawableRes143 = 2131231600;
        @DrawableRes
        public static final int drawableRes144 = 2131231653;
        @DrawableRes
        public static final int drawableRes145 = 2131231706;
        @DrawableRes
        public static final int drawableRes146 = 2131231759;
        @DrawableRes
        public static final int drawableRes147 = 2131231812;
        @DrawableRes
        public static final int drawableRes148 = 2131230754;
        @DrawableRes
        public static final int drawableRes149 = 2131230806;
        @DrawableRes
        public static final int drawableRes150 = 2131230859;
        @DrawableRes
        public static final int drawableRes151 = 2131230912;
        @DrawableRes
        public static final int drawableRes152 = 2131230965;
        @DrawableRes
        public static final int drawableRes153 = 2131231018;
        @DrawableRes
        public static final int drawableRes154 = 2131231071;
        @DrawableRes
        public static final int drawableRes155 = 2131231124;
        @DrawableRes
        public static final int drawableRes156 = 2131231177;
        @DrawableRes
        public static final int drawableRes157 = 2131231230;
        @DrawableRes
        public static final int drawableRes158 = 2131231283;
        @DrawableRes
        public static final int drawableRes159 = 2131231336;
        @DrawableRes
        public static final int drawableRes160 = 2131231389;
        @DrawableRes
        public static final int drawableRes161 = 2131231442;
        @DrawableRes
        public static final int drawableRes162 = 2131231495;
        @DrawableRes
        public static final int drawableRes163 = 2131231548;
        @DrawableRes
        public static final int drawableRes164 = 2131231601;
        @DrawableRes
        public static final int drawableRes165 = 2131231654;
        @DrawableRes
        public static final int drawableRes166 = 2131231707;
        @DrawableRes
        public static final int drawableRes167 = 2131231760;
        @DrawableRes
        public static final int drawableRes168 = 2131231813;
        @DrawableRes
        public static final int drawableRes169 = 2131230755;
        @DrawableRes
        public static final int drawableRes170 = 2131230807;
        @DrawableRes
        public static final int drawableRes171 = 2131230860;
        @DrawableRes
        public static final int drawableRes172 = 2131230913;
        @DrawableRes
        public static final int drawableRes173 = 2131230966;
        @DrawableRes
        public static final int drawableRes174 = 2131231019;
        @DrawableRes
        public static final int drawableRes175 = 2131231072;
        @DrawableRes
        public static final int drawableRes176 = 2131231125;
        @DrawableRes
        public static final int drawableRes177 = 2131231178;
        @DrawableRes
        public static final int drawableRes178 = 2131231231;
        @DrawableRes
        public static final int drawableRes179 = 2131231284;
        @DrawableRes
        public static final int drawableRes180 = 2131231337;
        @DrawableRes
        public static final int drawableRes181 = 2131231390;
        @DrawableRes
        public static final int drawableRes182 = 2131231443;
        @DrawableRes
        public static final int drawableRes183 = 2131231496;
        @DrawableRes
        public static final int drawableRes184 = 2131231549;
        @DrawableRes
        public static final int drawableRes185 = 2131231602;
        @DrawableRes
        public static final int drawableRes186 = 2131231655;
        @DrawableRes
        public static final int drawableRes187 = 2131231708;
        @DrawableRes
        public static final int drawableRes188 = 2131231761;
        @DrawableRes
        public static final int drawableRes189 = 2131231814;
        @DrawableRes
        public static final int drawableRes190 = 2131230756;
        @DrawableRes
        public static final int drawableRes191 = 2131230808;
        @DrawableRes
        public static final int drawableRes192 = 2131230861;
        @DrawableRes
        public static final int drawableRes193 = 2131230914;
        @DrawableRes
        public static final int drawableRes194 = 2131230967;
        @DrawableRes
        public static final int drawableRes195 = 2131231020;
        @DrawableRes
        public static final int drawableRes196 = 2131231073;
        @DrawableRes
        public static final int drawableRes197 = 2131231126;
        @DrawableRes
        public static final int drawableRes198 = 2131231179;
        @DrawableRes
        public static final int drawableRes199 = 2131231232;
        @DrawableRes
        public static final int drawableRes200 = 2131231285;
        @DrawableRes
        public static final int drawableRes201 = 2131231338;
        @DrawableRes
        public static final int drawableRes202 = 2131231391;
        @DrawableRes
        public static final int drawableRes203 = 2131231444;
        @DrawableRes
        public static final int drawableRes204 = 2131231497;
        @DrawableRes
        public static final int drawableRes205 = 2131231550;
        @DrawableRes
        public static final int drawableRes206 = 2131231603;
        @DrawableRes
        public static final int drawableRes207 = 2131231656;
        @DrawableRes
        public static final int drawableRes208 = 2131231709;
        @DrawableRes
        public static final int drawableRes209 = 2131231762;
        @DrawableRes
        public static final int drawableRes210 = 2131231815;
        @DrawableRes
        public static final int drawableRes211 = 2131230757;
        @DrawableRes
        public static final int drawableRes212 = 2131230809;
        @DrawableRes
        public static final int drawableRes213 = 2131230862;
        @DrawableRes
        public static final int drawableRes214 = 2131230915;
        @DrawableRes
        public static final int drawableRes215 = 2131230968;
        @DrawableRes
        public static final int drawableRes216 = 2131231021;
        @DrawableRes
        public static final int drawableRes217 = 2131231074;
        @DrawableRes
        public static final int drawableRes218 = 2131231127;
        @DrawableRes
        public static final int drawableRes219 = 2131231180;
        @DrawableRes
        public static final int drawableRes220 = 2131231233;
        @DrawableRes
        public static final int drawableRes221 = 2131231286;
        @DrawableRes
        public static final int drawableRes222 = 2131231339;
        @DrawableRes
        public static final int drawableRes223 = 2131231392;
        @DrawableRes
        public static final int drawableRes224 = 2131231445;
        @DrawableRes
        public static final int drawableRes225 = 2131231498;
        @DrawableRes
        public static final int drawableRes226 = 2131231551;
        @DrawableRes
        public static final int drawableRes227 = 2131231604;
        @DrawableRes
        public static final int drawableRes228 = 2131231657;
        @DrawableRes
        public static final int drawableRes229 = 2131231710;
        @DrawableRes
        public static final int drawableRes230 = 2131231763;
        @DrawableRes
        public static final int drawableRes231 = 2131231816;
        @DrawableRes
        public static final int drawableRes232 = 2131230758;
        @DrawableRes
        public static final int drawableRes233 = 2131230810;
        @DrawableRes
        public static final int drawableRes234 = 2131230863;
        @DrawableRes
        public static final int drawableRes235 = 2131230916;
        @DrawableRes
        public static final int drawableRes236 = 2131230969;
        @DrawableRes
        public static final int drawableRes237 = 2131231022;
        @DrawableRes
        public static final int drawableRes238 = 2131231075;
        @DrawableRes
        public static final int drawableRes239 = 2131231128;
        @DrawableRes
        public static final int drawableRes240 = 2131231181;
        @DrawableRes
        public static final int drawableRes241 = 2131231234;
        @DrawableRes
        public static final int drawableRes242 = 2131231287;
        @DrawableRes
        public static final int drawableRes243 = 2131231340;
        @DrawableRes
        public static final int drawableRes244 = 2131231393;
        @DrawableRes
        public static final int drawableRes245 = 2131231446;
        @DrawableRes
        public static final int drawableRes246 = 2131231499;
        @DrawableRes
        public static final int drawableRes247 = 2131231552;
        @DrawableRes
        public static final int drawableRes248 = 2131231605;
        @DrawableRes
        public static final int drawableRes249 = 2131231658;
        @DrawableRes
        public static final int drawableRes250 = 2131231711;
        @DrawableRes
        public static final int drawableRes251 = 2131231764;
        @DrawableRes
        public static final int drawableRes252 = 2131231817;
        @DrawableRes
        public static final int drawableRes253 = 2131230759;
        @DrawableRes
        public static final int drawableRes254 = 2131230811;
        @DrawableRes
        public static final int drawableRes255 = 2131230864;
        @DrawableRes
        public static final int drawableRes256 = 2131230917;
        @DrawableRes
        public static final int drawableRes257 = 2131230970;
        @DrawableRes
        public static final int drawableRes258 = 2131231023;
        @DrawableRes
        public static final int drawableRes259 = 2131231076;
        @DrawableRes
        public static final int drawableRes260 = 2131231129;
        @DrawableRes
        public static final int drawableRes261 = 2131231182;
        @DrawableRes
        public static final int drawableRes262 = 2131231235;
        @DrawableRes
        public static final int drawableRes263 = 2131231288;
        @DrawableRes
        public static final int drawableRes264 = 2131231341;
        @DrawableRes
        public static final int drawableRes265 = 2131231394;
        @DrawableRes
        public static final int drawableRes266 = 2131231447;
        @DrawableRes
        public static final int drawableRes267 = 2131231500;
        @DrawableRes
        public static final int drawableRes268 = 2131231553;
        @DrawableRes
        public static final int drawableRes269 = 2131231606;
        @DrawableRes
        public static final int drawableRes270 = 2131231659;
        @DrawableRes
        public static final int drawableRes271 = 2131231712;
        @DrawableRes
        public static final int drawableRes272 = 2131231765;
        @DrawableRes
        public static final int drawableRes273 = 2131231818;
        @DrawableRes
        public static final int drawableRes274 = 2131230760;
        @DrawableRes
        public static final int drawableRes275 = 2131230812;
        @DrawableRes
        public static final int drawableRes276 = 2131230865;
        @DrawableRes
        public static final int drawableRes277 = 2131230918;
        @DrawableRes
        public static final int drawableRes278 = 2131230971;
        @DrawableRes
        public static final int drawableRes279 = 2131231024;
        @DrawableRes
        public static final int drawableRes280 = 2131231077;
        @DrawableRes
        public static final int drawableRes281 = 2131231130;
        @DrawableRes
        public static final int drawableRes282 = 2131231183;
        @DrawableRes
        public static final int drawableRes283 = 2131231236;
        @DrawableRes
        public static final int drawableRes284 = 2131231289;
        @DrawableRes
        public static final int drawableRes285 = 2131231342;
        @DrawableRes
        public static final int drawableRes286 = 2131231395;
        @DrawableRes
        public static final int drawableRes287 = 2131231448;
        @DrawableRes
        public static final int drawableRes288 = 2131231501;
        @DrawableRes
        public static final int drawableRes289 = 2131231554;
        @DrawableRes
        public static final int drawableRes290 = 2131231607;
        @DrawableRes
        public static final int drawableRes291 = 2131231660;
        @DrawableRes
        public static final int drawableRes292 = 2131231713;
        @DrawableRes
        public static final int drawableRes293 = 2131231766;
        @DrawableRes
        public static final int drawableRes294 = 2131231819;
        @DrawableRes
        public static final int drawableRes295 = 2131230761;
        @DrawableRes
        public static final int drawableRes296 = 2131230813;
        @DrawableRes
        public static final int drawableRes297 = 2131230866;
        @DrawableRes
        public static final int drawableRes298 = 2131230919;
        @DrawableRes
        public static final int drawableRes299 = 2131230972;
        @DrawableRes
        public static final int drawableRes300 = 2131231025;
        @DrawableRes
        public static final int drawableRes301 = 2131231078;
        @DrawableRes
        public static final int drawableRes302 = 2131231131;
        @DrawableRes
        public static final int drawableRes303 = 2131231184;
        @DrawableRes
        public static final int drawableRes304 = 2131231237;
        @DrawableRes
        public static final int drawableRes305 = 2131231290;
        @DrawableRes
        public static final int drawableRes306 = 2131231343;
        @DrawableRes
        public static final int drawableRes307 = 2131231396;
        @DrawableRes
        public static final int drawableRes308 = 2131231449;
        @DrawableRes
        public static final int drawableRes309 = 2131231502;
        @DrawableRes
        public static final int drawableRes310 = 2131231555;
        @DrawableRes
        public static final int drawableRes311 = 2131231608;
        @DrawableRes
        public static final int drawableRes312 = 2131231661;
        @DrawableRes
        public static final int drawableRes313 = 2131231714;
        @DrawableRes
        public static final int drawableRes314 = 2131231767;
        @DrawableRes
        public static final int drawableRes315 = 2131231820;
        @DrawableRes
        public static final int drawableRes316 = 2131230762;
        @DrawableRes
        public static final int drawableRes317 = 2131230814;
        @DrawableRes
        public static final int drawableRes318 = 2131230867;
        @DrawableRes
        public static final int drawableRes319 = 2131230920;
        @DrawableRes
        public static final int drawableRes320 = 2131230973;
        /**
         * Last entry of this group. Nothing reads these fields by index, so adding or removing one
         * does not move the others.
         */
        @DrawableRes
        public static final int drawableRes321 = 2131231026;

        /**
         * Holds this module's drawable resource ids as plain int literals. Each field is static final with
         * a constant initializer, so javac copies the number into every class that reads it. Changing a
         * value here has no effect on callers that are already compiled until they are rebuilt too.
         */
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

        /**
         * Holds this module's drawable resource ids as int constants. Each field is a static final int
         * with a literal initializer, so it is a compile-time constant. The compiler copies the value into
         * every class that reads it. Changing a value here has no effect on callers that are already
         * compiled until they are rebuilt. The same constant nature lets these fields serve as case labels
         * in a switch.
         */
        /**
         * Fields are listed by name, not by value, so the file order and the numeric order differ.
         * drawableGq (2131231627), listed first, is near the top of the range. drawableH (2131230728)
         * is the lowest value here. Any code that assumes ascending ids in file order would see them
         * out of sequence.
         */
        @DrawableRes public static final int drawableGq = 2131231627;

        @DrawableRes public static final int drawableGr = 2131231680;

        @DrawableRes public static final int drawableGs = 2131231733;

        @DrawableRes public static final int drawableGt = 2131231786;

        /**
         * The one-letter names form their own run, rising by 1 per letter: drawableH is 2131230728
         * and drawableZ is 2131230746. All of them lie below drawableHa (2131230780), so this run
         * never meets the two-letter values.
         */
        @DrawableRes public static final int drawableH = 2131230728;

        /**
         * Two-letter names follow a grid. Under the same first letter, each next second letter
         * adds 53: Ha 2131230780, Hb 2131230833, Hc 2131230886. Keeping the second letter and
         * moving to the next first letter adds 1: Gq 2131231627, Hq 2131231628. drawableHa sits 52
         * above drawableH, not 53.
         */
        @DrawableRes public static final int drawableHa = 2131230780;

        /**
         * Worked check of the 53 step: 2131230780 + 53 = 2131230833. Any value entered by hand
         * should be checked against this grid, so that it does not land on a number another field
         * already holds.
         */
        @DrawableRes public static final int drawableHb = 2131230833;

        @DrawableRes public static final int drawableHc = 2131230886;

        @DrawableRes public static final int drawableHd = 2131230939;

        @DrawableRes public static final int drawableHe = 2131230992;

        @DrawableRes public static final int drawableHf = 2131231045;

        @DrawableRes public static final int drawableHg = 2131231098;

        @DrawableRes public static final int drawableHh = 2131231151;

        @DrawableRes public static final int drawableHi = 2131231204;

        @DrawableRes public static final int drawableHj = 2131231257;

        @DrawableRes public static final int drawableHk = 2131231310;

        @DrawableRes public static final int drawableHl = 2131231363;

        @DrawableRes public static final int drawableHm = 2131231416;

        @DrawableRes public static final int drawableHn = 2131231469;

        @DrawableRes public static final int drawableHo = 2131231522;

        @DrawableRes public static final int drawableHp = 2131231575;

        /**
         * The +1 step across first letters: drawableGq 2131231627, then drawableHq 2131231628,
         * drawableIq 2131231629, and so on to drawableXq 2131231644 and drawableYq 2131231645.
         */
        @DrawableRes public static final int drawableHq = 2131231628;

        @DrawableRes public static final int drawableHr = 2131231681;

        @DrawableRes public static final int drawableHs = 2131231734;

        @DrawableRes public static final int drawableHt = 2131231787;

        @DrawableRes public static final int drawableI = 2131230729;

        @DrawableRes public static final int drawableIa = 2131230781;

        @DrawableRes public static final int drawableIb = 2131230834;

        @DrawableRes public static final int drawableIc = 2131230887;

        @DrawableRes public static final int drawableId = 2131230940;

        @DrawableRes public static final int drawableIe = 2131230993;

        /**
         * The name is used as it stands. Its value still fits the grid: drawableIe 2131230993 + 53
         * = 2131231046, and drawableHf 2131231045 + 1 = 2131231046.
         */
        @DrawableRes public static final int drawableIf2 = 2131231046;

        @DrawableRes public static final int drawableIg = 2131231099;

        @DrawableRes public static final int drawableIh = 2131231152;

        @DrawableRes public static final int drawableIi = 2131231205;

        @DrawableRes public static final int drawableIj = 2131231258;

        @DrawableRes public static final int drawableIk = 2131231311;

        @DrawableRes public static final int drawableIl = 2131231364;

        @DrawableRes public static final int drawableIm = 2131231417;

        @DrawableRes public static final int drawableIn = 2131231470;

        @DrawableRes public static final int drawableIo = 2131231523;

        @DrawableRes public static final int drawableIp = 2131231576;

        @DrawableRes public static final int drawableIq = 2131231629;

        @DrawableRes public static final int drawableIr = 2131231682;

        @DrawableRes public static final int drawableIs = 2131231735;

        @DrawableRes public static final int drawableIt = 2131231788;

        /**
         * Each first letter restarts the two-letter run one above the previous letter's.
         * drawableIa is 2131230781 and drawableJa is 2131230782, while drawableJ is 2131230730.
         */
        @DrawableRes public static final int drawableJ = 2131230730;

        @DrawableRes public static final int drawableJa = 2131230782;

        @DrawableRes public static final int drawableJb = 2131230835;

        @DrawableRes public static final int drawableJc = 2131230888;

        @DrawableRes public static final int drawableJd = 2131230941;

        @DrawableRes public static final int drawableJe = 2131230994;

        @DrawableRes public static final int drawableJf = 2131231047;

        @DrawableRes public static final int drawableJg = 2131231100;

        @DrawableRes public static final int drawableJh = 2131231153;

        @DrawableRes public static final int drawableJi = 2131231206;

        @DrawableRes public static final int drawableJj = 2131231259;

        @DrawableRes public static final int drawableJk = 2131231312;

        @DrawableRes public static final int drawableJl = 2131231365;

        @DrawableRes public static final int drawableJm = 2131231418;

        @DrawableRes public static final int drawableJn = 2131231471;

        @DrawableRes public static final int drawableJo = 2131231524;

        @DrawableRes public static final int drawableJp = 2131231577;

        @DrawableRes public static final int drawableJq = 2131231630;

        @DrawableRes public static final int drawableJr = 2131231683;

        @DrawableRes public static final int drawableJs = 2131231736;

        @DrawableRes public static final int drawableJt = 2131231789;

        @DrawableRes public static final int drawableK = 2131230731;

        @DrawableRes public static final int drawableKa = 2131230783;

        @DrawableRes public static final int drawableKb = 2131230836;

        @DrawableRes public static final int drawableKc = 2131230889;

        @DrawableRes public static final int drawableKd = 2131230942;

        @DrawableRes public static final int drawableKe = 2131230995;

        @DrawableRes public static final int drawableKf = 2131231048;

        @DrawableRes public static final int drawableKg = 2131231101;

        @DrawableRes public static final int drawableKh = 2131231154;

        @DrawableRes public static final int drawableKi = 2131231207;

        @DrawableRes public static final int drawableKj = 2131231260;

        @DrawableRes public static final int drawableKk = 2131231313;

        @DrawableRes public static final int drawableKl = 2131231366;

        @DrawableRes public static final int drawableKm = 2131231419;

        @DrawableRes public static final int drawableKn = 2131231472;

        @DrawableRes public static final int drawableKo = 2131231525;

        @DrawableRes public static final int drawableKp = 2131231578;

        @DrawableRes public static final int drawableKq = 2131231631;

        @DrawableRes public static final int drawableKr = 2131231684;

        @DrawableRes public static final int drawableKs = 2131231737;

        @DrawableRes public static final int drawableKt = 2131231790;

        @DrawableRes public static final int drawableL = 2131230732;

        @DrawableRes public static final int drawableLa = 2131230784;

        @DrawableRes public static final int drawableLb = 2131230837;

        @DrawableRes public static final int drawableLc = 2131230890;

        @DrawableRes public static final int drawableLd = 2131230943;

        @DrawableRes public static final int drawableLe = 2131230996;

        @DrawableRes public static final int drawableLf = 2131231049;

        @DrawableRes public static final int drawableLg = 2131231102;

        @DrawableRes public static final int drawableLh = 2131231155;

        @DrawableRes public static final int drawableLi = 2131231208;

        @DrawableRes public static final int drawableLj = 2131231261;

        @DrawableRes public static final int drawableLk = 2131231314;

        @DrawableRes public static final int drawableLl = 2131231367;

        @DrawableRes public static final int drawableLm = 2131231420;

        @DrawableRes public static final int drawableLn = 2131231473;

        @DrawableRes public static final int drawableLo = 2131231526;

        @DrawableRes public static final int drawableLp = 2131231579;

        @DrawableRes public static final int drawableLq = 2131231632;

        @DrawableRes public static final int drawableLr = 2131231685;

        @DrawableRes public static final int drawableLs = 2131231738;

        @DrawableRes public static final int drawableLt = 2131231791;

        @DrawableRes public static final int drawableM = 2131230733;

        @DrawableRes public static final int drawableMa = 2131230785;

        @DrawableRes public static final int drawableMb = 2131230838;

        @DrawableRes public static final int drawableMc = 2131230891;

        @DrawableRes public static final int drawableMd = 2131230944;

        @DrawableRes public static final int drawableMe = 2131230997;

        @DrawableRes public static final int drawableMf = 2131231050;

        @DrawableRes public static final int drawableMg = 2131231103;

        @DrawableRes public static final int drawableMh = 2131231156;

        @DrawableRes public static final int drawableMi = 2131231209;

        @DrawableRes public static final int drawableMj = 2131231262;

        @DrawableRes public static final int drawableMk = 2131231315;

        @DrawableRes public static final int drawableMl = 2131231368;

        @DrawableRes public static final int drawableMm = 2131231421;

        @DrawableRes public static final int drawableMn = 2131231474;

        @DrawableRes public static final int drawableMo = 2131231527;

        @DrawableRes public static final int drawableMp = 2131231580;

        @DrawableRes public static final int drawableMq = 2131231633;

        @DrawableRes public static final int drawableMr = 2131231686;

        @DrawableRes public static final int drawableMs = 2131231739;

        @DrawableRes public static final int drawableMt = 2131231792;

        @DrawableRes public static final int drawableN = 2131230734;

        @DrawableRes public static final int drawableNa = 2131230786;

        @DrawableRes public static final int drawableNb = 2131230839;

        @DrawableRes public static final int drawableNc = 2131230892;

        @DrawableRes public static final int drawableNd = 2131230945;

        @DrawableRes public static final int drawableNe = 2131230998;

        @DrawableRes public static final int drawableNf = 2131231051;

        @DrawableRes public static final int drawableNg = 2131231104;

        @DrawableRes public static final int drawableNh = 2131231157;

        @DrawableRes public static final int drawableNi = 2131231210;

        @DrawableRes public static final int drawableNj = 2131231263;

        @DrawableRes public static final int drawableNk = 2131231316;

        @DrawableRes public static final int drawableNl = 2131231369;

        @DrawableRes public static final int drawableNm = 2131231422;

        @DrawableRes public static final int drawableNn = 2131231475;

        @DrawableRes public static final int drawableNo = 2131231528;

        @DrawableRes public static final int drawableNp = 2131231581;

        @DrawableRes public static final int drawableNq = 2131231634;

        @DrawableRes public static final int drawableNr = 2131231687;

        @DrawableRes public static final int drawableNs = 2131231740;

        @DrawableRes public static final int drawableNt = 2131231793;

        @DrawableRes public static final int drawableO = 2131230735;

        @DrawableRes public static final int drawableOa = 2131230787;

        @DrawableRes public static final int drawableOb = 2131230840;

        @DrawableRes public static final int drawableOc = 2131230893;

        @DrawableRes public static final int drawableOd = 2131230946;

        @DrawableRes public static final int drawableOe = 2131230999;

        @DrawableRes public static final int drawableOf = 2131231052;

        @DrawableRes public static final int drawableOg = 2131231105;

        @DrawableRes public static final int drawableOh = 2131231158;

        @DrawableRes public static final int drawableOi = 2131231211;

        @DrawableRes public static final int drawableOj = 2131231264;

        @DrawableRes public static final int drawableOk = 2131231317;

        @DrawableRes public static final int drawableOl = 2131231370;

        @DrawableRes public static final int drawableOm = 2131231423;

        @DrawableRes public static final int drawableOn = 2131231476;

        @DrawableRes public static final int drawableOo = 2131231529;

        @DrawableRes public static final int drawableOp = 2131231582;

        @DrawableRes public static final int drawableOq = 2131231635;

        @DrawableRes public static final int drawableOr = 2131231688;

        @DrawableRes public static final int drawableOs = 2131231741;

        @DrawableRes public static final int drawableOt = 2131231794;

        @DrawableRes public static final int drawableP = 2131230736;

        @DrawableRes public static final int drawablePa = 2131230788;

        @DrawableRes public static final int drawablePb = 2131230841;

        @DrawableRes public static final int drawablePc = 2131230894;

        @DrawableRes public static final int drawablePd = 2131230947;

        @DrawableRes public static final int drawablePe = 2131231000;

        @DrawableRes public static final int drawablePf = 2131231053;

        @DrawableRes public static final int drawablePg = 2131231106;

        @DrawableRes public static final int drawablePh = 2131231159;

        @DrawableRes public static final int drawablePi = 2131231212;

        @DrawableRes public static final int drawablePj = 2131231265;

        @DrawableRes public static final int drawablePk = 2131231318;

        @DrawableRes public static final int drawablePl = 2131231371;

        @DrawableRes public static final int drawablePm = 2131231424;

        @DrawableRes public static final int drawablePn = 2131231477;

        @DrawableRes public static final int drawablePo = 2131231530;

        @DrawableRes public static final int drawablePp = 2131231583;

        @DrawableRes public static final int drawablePq = 2131231636;

        @DrawableRes public static final int drawablePr = 2131231689;

        @DrawableRes public static final int drawablePs = 2131231742;

        @DrawableRes public static final int drawablePt = 2131231795;

        @DrawableRes public static final int drawableQ = 2131230737;

        @DrawableRes public static final int drawableQa = 2131230789;

        @DrawableRes public static final int drawableQb = 2131230842;

        @DrawableRes public static final int drawableQc = 2131230895;

        @DrawableRes public static final int drawableQd = 2131230948;

        @DrawableRes public static final int drawableQe = 2131231001;

        @DrawableRes public static final int drawableQf = 2131231054;

        @DrawableRes public static final int drawableQg = 2131231107;

        @DrawableRes public static final int drawableQh = 2131231160;

        @DrawableRes public static final int drawableQi = 2131231213;

        @DrawableRes public static final int drawableQj = 2131231266;

        @DrawableRes public static final int drawableQk = 2131231319;

        @DrawableRes public static final int drawableQl = 2131231372;

        @DrawableRes public static final int drawableQm = 2131231425;

        @DrawableRes public static final int drawableQn = 2131231478;

        @DrawableRes public static final int drawableQo = 2131231531;

        @DrawableRes public static final int drawableQp = 2131231584;

        @DrawableRes public static final int drawableQq = 2131231637;

        @DrawableRes public static final int drawableQr = 2131231690;

        @DrawableRes public static final int drawableQs = 2131231743;

        @DrawableRes public static final int drawableQt = 2131231796;

        @DrawableRes public static final int drawableR = 2131230738;

        @DrawableRes public static final int drawableRa = 2131230790;

        @DrawableRes public static final int drawableRb = 2131230843;

        @DrawableRes public static final int drawableRc = 2131230896;

        @DrawableRes public static final int drawableRd = 2131230949;

        @DrawableRes public static final int drawableRe = 2131231002;

        @DrawableRes public static final int drawableRf = 2131231055;

        @DrawableRes public static final int drawableRg = 2131231108;

        @DrawableRes public static final int drawableRh = 2131231161;

        @DrawableRes public static final int drawableRi = 2131231214;

        @DrawableRes public static final int drawableRj = 2131231267;

        @DrawableRes public static final int drawableRk = 2131231320;

        @DrawableRes public static final int drawableRl = 2131231373;

        @DrawableRes public static final int drawableRm = 2131231426;

        @DrawableRes public static final int drawableRn = 2131231479;

        @DrawableRes public static final int drawableRo = 2131231532;

        @DrawableRes public static final int drawableRp = 2131231585;

        @DrawableRes public static final int drawableRq = 2131231638;

        @DrawableRes public static final int drawableRr = 2131231691;

        @DrawableRes public static final int drawableRs = 2131231744;

        @DrawableRes public static final int drawableRt = 2131231797;

        @DrawableRes public static final int drawableS = 2131230739;

        @DrawableRes public static final int drawableSa = 2131230791;

        @DrawableRes public static final int drawableSb = 2131230844;

        @DrawableRes public static final int drawableSc = 2131230897;

        @DrawableRes public static final int drawableSd = 2131230950;

        @DrawableRes public static final int drawableSe = 2131231003;

        @DrawableRes public static final int drawableSf = 2131231056;

        @DrawableRes public static final int drawableSg = 2131231109;

        @DrawableRes public static final int drawableSh = 2131231162;

        @DrawableRes public static final int drawableSi = 2131231215;

        @DrawableRes public static final int drawableSj = 2131231268;

        @DrawableRes public static final int drawableSk = 2131231321;

        @DrawableRes public static final int drawableSl = 2131231374;

        @DrawableRes public static final int drawableSm = 2131231427;

        @DrawableRes public static final int drawableSn = 2131231480;

        @DrawableRes public static final int drawableSo = 2131231533;

        @DrawableRes public static final int drawableSp = 2131231586;

        @DrawableRes public static final int drawableSq = 2131231639;

        @DrawableRes public static final int drawableSr = 2131231692;

        @DrawableRes public static final int drawableSs = 2131231745;

        @DrawableRes public static final int drawableSt = 2131231798;

        @DrawableRes public static final int drawableT = 2131230740;

        @DrawableRes public static final int drawableTa = 2131230792;

        @DrawableRes public static final int drawableTb = 2131230845;

        @DrawableRes public static final int drawableTc = 2131230898;

        @DrawableRes public static final int drawableTd = 2131230951;

        @DrawableRes public static final int drawableTe = 2131231004;

        @DrawableRes public static final int drawableTf = 2131231057;

        @DrawableRes public static final int drawableTg = 2131231110;

        @DrawableRes public static final int drawableTh = 2131231163;

        @DrawableRes public static final int drawableTi = 2131231216;

        @DrawableRes public static final int drawableTj = 2131231269;

        @DrawableRes public static final int drawableTk = 2131231322;

        @DrawableRes public static final int drawableTl = 2131231375;

        @DrawableRes public static final int drawableTm = 2131231428;

        @DrawableRes public static final int drawableTn = 2131231481;

        @DrawableRes public static final int drawableTo = 2131231534;

        @DrawableRes public static final int drawableTp = 2131231587;

        @DrawableRes public static final int drawableTq = 2131231640;

        @DrawableRes public static final int drawableTr = 2131231693;

        @DrawableRes public static final int drawableTs = 2131231746;

        @DrawableRes public static final int drawableTt = 2131231799;

        @DrawableRes public static final int drawableU = 2131230741;

        @DrawableRes public static final int drawableUa = 2131230793;

        @DrawableRes public static final int drawableUb = 2131230846;

        @DrawableRes public static final int drawableUc = 2131230899;

        @DrawableRes public static final int drawableUd = 2131230952;

        @DrawableRes public static final int drawableUe = 2131231005;

        @DrawableRes public static final int drawableUf = 2131231058;

        @DrawableRes public static final int drawableUg = 2131231111;

        @DrawableRes public static final int drawableUh = 2131231164;

        @DrawableRes public static final int drawableUi = 2131231217;

        @DrawableRes public static final int drawableUj = 2131231270;

        @DrawableRes public static final int drawableUk = 2131231323;

        @DrawableRes public static final int drawableUl = 2131231376;

        @DrawableRes public static final int drawableUm = 2131231429;

        @DrawableRes public static final int drawableUn = 2131231482;

        @DrawableRes public static final int drawableUo = 2131231535;

        @DrawableRes public static final int drawableUp = 2131231588;

        @DrawableRes public static final int drawableUq = 2131231641;

        @DrawableRes public static final int drawableUr = 2131231694;

        @DrawableRes public static final int drawableUs = 2131231747;

        @DrawableRes public static final int drawableUt = 2131231800;

        @DrawableRes public static final int drawableV = 2131230742;

        @DrawableRes public static final int drawableVa = 2131230794;

        @DrawableRes public static final int drawableVb = 2131230847;

        @DrawableRes public static final int drawableVc = 2131230900;

        @DrawableRes public static final int drawableVd = 2131230953;

        @DrawableRes public static final int drawableVe = 2131231006;

        @DrawableRes public static final int drawableVf = 2131231059;

        @DrawableRes public static final int drawableVg = 2131231112;

        @DrawableRes public static final int drawableVh = 2131231165;

        @DrawableRes public static final int drawableVi = 2131231218;

        @DrawableRes public static final int drawableVj = 2131231271;

        @DrawableRes public static final int drawableVk = 2131231324;

        @DrawableRes public static final int drawableVl = 2131231377;

        @DrawableRes public static final int drawableVm = 2131231430;

        @DrawableRes public static final int drawableVn = 2131231483;

        @DrawableRes public static final int drawableVo = 2131231536;

        @DrawableRes public static final int drawableVp = 2131231589;

        @DrawableRes public static final int drawableVq = 2131231642;

        @DrawableRes public static final int drawableVr = 2131231695;

        @DrawableRes public static final int drawableVs = 2131231748;

        @DrawableRes public static final int drawableVt = 2131231801;

        @DrawableRes public static final int drawableW = 2131230743;

        @DrawableRes public static final int drawableWa = 2131230795;

        @DrawableRes public static final int drawableWb = 2131230848;

        @DrawableRes public static final int drawableWc = 2131230901;

        @DrawableRes public static final int drawableWd = 2131230954;

        @DrawableRes public static final int drawableWe = 2131231007;

        @DrawableRes public static final int drawableWf = 2131231060;

        @DrawableRes public static final int drawableWg = 2131231113;

        @DrawableRes public static final int drawableWh = 2131231166;

        @DrawableRes public static final int drawableWi = 2131231219;

        @DrawableRes public static final int drawableWj = 2131231272;

        @DrawableRes public static final int drawableWk = 2131231325;

        @DrawableRes public static final int drawableWl = 2131231378;

        @DrawableRes public static final int drawableWm = 2131231431;

        @DrawableRes public static final int drawableWn = 2131231484;

        @DrawableRes public static final int drawableWo = 2131231537;

        @DrawableRes public static final int drawableWp = 2131231590;

        @DrawableRes public static final int drawableWq = 2131231643;

        @DrawableRes public static final int drawableWr = 2131231696;

        @DrawableRes public static final int drawableWs = 2131231749;

        @DrawableRes public static final int drawableWt = 2131231802;

        @DrawableRes public static final int drawableX = 2131230744;

        @DrawableRes public static final int drawableXa = 2131230796;

        @DrawableRes public static final int drawableXb = 2131230849;

        @DrawableRes public static final int drawableXc = 2131230902;

        @DrawableRes public static final int drawableXd = 2131230955;

        @DrawableRes public static final int drawableXe = 2131231008;

        @DrawableRes public static final int drawableXf = 2131231061;

        @DrawableRes public static final int drawableXg = 2131231114;

        @DrawableRes public static final int drawableXh = 2131231167;

        @DrawableRes public static final int drawableXi = 2131231220;

        @DrawableRes public static final int drawableXj = 2131231273;

        @DrawableRes public static final int drawableXk = 2131231326;

        @DrawableRes public static final int drawableXl = 2131231379;

        @DrawableRes public static final int drawableXm = 2131231432;

        @DrawableRes public static final int drawableXn = 2131231485;

        @DrawableRes public static final int drawableXo = 2131231538;

        @DrawableRes public static final int drawableXp = 2131231591;

        @DrawableRes public static final int drawableXq = 2131231644;

        @DrawableRes public static final int drawableXr = 2131231697;

        @DrawableRes public static final int drawableXs = 2131231750;

        @DrawableRes public static final int drawableXt = 2131231803;

        @DrawableRes public static final int drawableY = 2131230745;

        @DrawableRes public static final int drawableYa = 2131230797;

        @DrawableRes public static final int drawableYb = 2131230850;

        @DrawableRes public static final int drawableYc = 2131230903;

        @DrawableRes public static final int drawableYd = 2131230956;

        @DrawableRes public static final int drawableYe = 2131231009;

        @DrawableRes public static final int drawableYf = 2131231062;

        @DrawableRes public static final int drawableYg = 2131231115;

        @DrawableRes public static final int drawableYh = 2131231168;

        @DrawableRes public static final int drawableYi = 2131231221;

        @DrawableRes public static final int drawableYj = 2131231274;

        @DrawableRes public static final int drawableYk = 2131231327;

        @DrawableRes public static final int drawableYl = 2131231380;

        @DrawableRes public static final int drawableYm = 2131231433;

        @DrawableRes public static final int drawableYn = 2131231486;

        @DrawableRes public static final int drawableYo = 2131231539;

        @DrawableRes public static final int drawableYp = 2131231592;

        @DrawableRes public static final int drawableYq = 2131231645;

        @DrawableRes public static final int drawableYr = 2131231698;

        @DrawableRes public static final int drawableYs = 2131231751;

        @DrawableRes public static final int drawableYt = 2131231804;

        /**
         * drawableZ (2131230746) closes the one-letter run. It is 18 above drawableH because H
         * through Z span 19 letters.
         */
        @DrawableRes public static final int drawableZ = 2131230746;

        @DrawableRes public static final int drawableZa = 2131230798;

        @DrawableRes public static final int drawableZb = 2131230851;

        /**
         * drawableZc is the last field. Worked from the grid: drawableZa 2131230798 + 2 × 53 =
         * 2131230904, and drawableYc 2131230903 + 1 = 2131230904. Every value shown is positive
         * and nonzero, so none matches 0, which Android resource APIs treat as "no resource".
         */
        @DrawableRes public static final int drawableZc = 2131230904;

        /**
         * Holds resource IDs for the book module as fixed int literals rather than references to a
         * generated R class. Nothing in this file ties them to the resource table, so each value must be
         * kept equal to the ID the build assigns to the resource it is meant to name. Each field is static
         * final with a constant initializer, which makes it a compile-time constant. The Java compiler
         * copies the value into every class that reads it, so a changed value reaches a caller only after
         * that caller is recompiled as well.
         */
        /**
         * Drawable IDs, drawable01 to drawable17. Here the values do rise strictly in name order with
         * a constant step of 53. For example, drawable02 - drawable01 = 2131231010 - 2131230957 = 53,
         * and drawable17 = 2131230957 + 16 × 53 = 2131231805. That step is a property of the present
         * literals, not something declared anywhere. Callers should read the named constant rather
         * than compute an ID from a neighbour plus 53.
         */
        @DrawableRes
        public static final int drawable01 = 2131230957;

        @DrawableRes
        public static final int drawable02 = 2131231010;

        @DrawableRes
        public static final int drawable03 = 2131231063;

        @DrawableRes
        public static final int drawable04 = 2131231116;

        @DrawableRes
        public static final int drawable05 = 2131231169;

        @DrawableRes
        public static final int drawable06 = 2131231222;

        @DrawableRes
        public static final int drawable07 = 2131231275;

        @DrawableRes
        public static final int drawable08 = 2131231328;

        @DrawableRes
        public static final int drawable09 = 2131231381;

        @DrawableRes
        public static final int drawable10 = 2131231434;

        @DrawableRes
        public static final int drawable11 = 2131231487;

        @DrawableRes
        public static final int drawable12 = 2131231540;

        @DrawableRes
        public static final int drawable13 = 2131231593;

        @DrawableRes
        public static final int drawable14 = 2131231646;

        @DrawableRes
        public static final int drawable15 = 2131231699;

        @DrawableRes
        public static final int drawable16 = 2131231752;

        /**
         * Last and highest drawable value, 2131231805; a new constant added after it keeps the +53
         * pattern only if its value is 2131231858.
         */
        @DrawableRes
        public static final int drawable17 = 2131231805;
    }

    /**
     * Dimension IDs, dimen001 to dimen378. Unlike Drawable2, the values do not rise in name order,
     * so code must not sort these by value, step from one name to the next by adding 1, or assume
     * the lowest name holds the lowest ID. Names fill short runs: within a run the first step is
     * 52 and each later step is 53, and the next run starts 1 above the previous run's start.
     * Example: dimen001 = 2131165211, dimen002 = 2131165263 (+52), dimen003 = 2131165316 (+53),
     * then dimen009 = 2131165212 = dimen001 + 1. Runs hold eight names up to dimen088, seven from
     * dimen089 to dimen193, six for dimen194 to dimen199, eight again from dimen200, and three for
     * dimen376 to dimen378.
     */
    public static final class DimenResourceIds {
        @DimenRes
        public static final int dimen001 = 2131165211;

        @DimenRes
        public static final int dimen002 = 2131165263;

        @DimenRes
        public static final int dimen003 = 2131165316;

        @DimenRes
        public static final int dimen004 = 2131165369;

        @DimenRes
        public static final int dimen005 = 2131165422;

        @DimenRes
        public static final int dimen006 = 2131165475;

        @DimenRes
        public static final int dimen007 = 2131165528;

        @DimenRes
        public static final int dimen008 = 2131165581;

        /**
         * dimen009 opens the second run, one above dimen001 (2131165211 + 1 = 2131165212). Each
         * later run start adds 1 again: dimen017 = 2131165213, dimen081 = 2131165221.
         */
        @DimenRes
        public static final int dimen009 = 2131165212;

        @DimenRes
        public static final int dimen010 = 2131165264;

        @DimenRes
        public static final int dimen011 = 2131165317;

        @DimenRes
        public static final int dimen012 = 2131165370;

        @DimenRes
        public static final int dimen013 = 2131165423;

        @DimenRes
        public static final int dimen014 = 2131165476;

        @DimenRes
        public static final int dimen015 = 2131165529;

        @DimenRes
        public static final int dimen016 = 2131165582;

        @DimenRes
        public static final int dimen017 = 2131165213;

        @DimenRes
        public static final int dimen018 = 2131165265;

        @DimenRes
        public static final int dimen019 = 2131165318;

        @DimenRes
        public static final int dimen020 = 2131165371;

        @DimenRes
        public static final int dimen021 = 2131165424;

        @DimenRes
        public static final int dimen022 = 2131165477;

        @DimenRes
        public static final int dimen023 = 2131165530;

        @DimenRes
        public static final int dimen024 = 2131165583;

        @DimenRes
        public static final int dimen025 = 2131165214;

        @DimenRes
        public static final int dimen026 = 2131165266;

        @DimenRes
        public static final int dimen027 = 2131165319;

        @DimenRes
        public static final int dimen028 = 2131165372;

        @DimenRes
        public static final int dimen029 = 2131165425;

        @DimenRes
        public static final int dimen030 = 2131165478;

        @DimenRes
        public static final int dimen031 = 2131165531;

        @DimenRes
        public static final int dimen032 = 2131165584;

        @DimenRes
        public static final int dimen033 = 2131165215;

        @DimenRes
        public static final int dimen034 = 2131165267;

        @DimenRes
        public static final int dimen035 = 2131165320;

        @DimenRes
        public static final int dimen036 = 2131165373;

        @DimenRes
        public static final int dimen037 = 2131165426;

        @DimenRes
        public static final int dimen038 = 2131165479;

        @DimenRes
        public static final int dimen039 = 2131165532;

        @DimenRes
        public static final int dimen040 = 2131165585;

        @DimenRes
        public static final int dimen041 = 2131165216;

        @DimenRes
        public static final int dimen042 = 2131165268;

        @DimenRes
        public static final int dimen043 = 2131165321;

        @DimenRes
        public static final int dimen044 = 2131165374;

        @DimenRes
        public static final int dimen045 = 2131165427;

        @DimenRes
        public static final int dimen046 = 2131165480;

        @DimenRes
        public static final int dimen047 = 2131165533;

        @DimenRes
        public static final int dimen048 = 2131165586;

        @DimenRes
        public static final int dimen049 = 2131165217;

        @DimenRes
        public static final int dimen050 = 2131165269;

        @DimenRes
        public static final int dimen051 = 2131165322;

        @DimenRes
        public static final int dimen052 = 2131165375;

        @DimenRes
        public static final int dimen053 = 2131165428;

        @DimenRes
        public static final int dimen054 = 2131165481;

        @DimenRes
        public static final int dimen055 = 2131165534;

        @DimenRes
        public static final int dimen056 = 2131165587;

        @DimenRes
        public static final int dimen057 = 2131165218;

        @DimenRes
        public static final int dimen058 = 2131165270;

        @DimenRes
        public static final int dimen059 = 2131165323;

        @DimenRes
        public static final int dimen060 = 2131165376;

        @DimenRes
        public static final int dimen061 = 2131165429;

        @DimenRes
        public static final int dimen062 = 2131165482;

        @DimenRes
        public static final int dimen063 = 2131165535;

        @DimenRes
        public static final int dimen064 = 2131165588;

        @DimenRes
        public static final int dimen065 = 2131165219;

        @DimenRes
        public static final int dimen066 = 2131165271;

        @DimenRes
        public static final int dimen067 = 2131165324;

        @DimenRes
        public static final int dimen068 = 2131165377;

        @DimenRes
        public static final int dimen069 = 2131165430;

        @DimenRes
        public static final int dimen070 = 2131165483;

        @DimenRes
        public static final int dimen071 = 2131165536;

        @DimenRes
        public static final int dimen072 = 2131165589;

        @DimenRes
        public static final int dimen073 = 2131165220;

        @DimenRes
        public static final int dimen074 = 2131165272;

        @DimenRes
        public static final int dimen075 = 2131165325;

        @DimenRes
        public static final int dimen076 = 2131165378;

        @DimenRes
        public static final int dimen077 = 2131165431;

        @DimenRes
        public static final int dimen078 = 2131165484;

        @DimenRes
        public static final int dimen079 = 2131165537;

        @DimenRes
        public static final int dimen080 = 2131165590;

        @DimenRes
        public static final int dimen081 = 2131165221;

        @DimenRes
        public static final int dimen082 = 2131165273;

        @DimenRes
        public static final int dimen083 = 2131165326;

        @DimenRes
        public static final int dimen084 = 2131165379;

        @DimenRes
        public static final int dimen085 = 2131165432;

        @DimenRes
        public static final int dimen086 = 2131165485;

        @DimenRes
        public static final int dimen087 = 2131165538;

        @DimenRes
        public static final int dimen088 = 2131165591;

        @DimenRes
        public static final int dimen089 = 2131165222;

        @DimenRes
        public static final int dimen090 = 2131165274;

        @DimenRes
        public static final int dimen091 = 2131165327;

        @DimenRes
        public static final int dimen092 = 2131165380;

        @DimenRes
        public static final int dimen093 = 2131165433;

        @DimenRes
        public static final int dimen094 = 2131165486;

        @DimenRes
        public static final int dimen095 = 2131165539;

        /**
         * From dimen089 to dimen193 each run has seven entries. So dimen095 = 2131165539 is
         * followed by dimen096 = 2131165223 (dimen089 + 1), not by a value near 2131165592 as an
         * eight-entry run would give.
         */
        @DimenRes
        public static final int dimen096 = 2131165223;

        @DimenRes
        public static final int dimen097 = 2131165275;

        @DimenRes
        public static final int dimen098 = 2131165328;

        @DimenRes
        public static final int dimen099 = 2131165381;

        @DimenRes
        public static final int dimen100 = 2131165434;

        @DimenRes
        public static final int dimen101 = 2131165487;

        @DimenRes
        public static final int dimen102 = 2131165540;

        @DimenRes
        public static final int dimen103 = 2131165224;

        @DimenRes
        public static final int dimen104 = 2131165276;

        @DimenRes
        public static final int dimen105 = 2131165329;

        @DimenRes
        public static final int dimen106 = 2131165382;

        @DimenRes
        public static final int dimen107 = 2131165435;

        @DimenRes
        public static final int dimen108 = 2131165488;

        @DimenRes
        public static final int dimen109 = 2131165541;

        @DimenRes
        public static final int dimen110 = 2131165225;

        @DimenRes
        public static final int dimen111 = 2131165277;

        @DimenRes
        public static final int dimen112 = 2131165330;

        @DimenRes
        public static final int dimen113 = 2131165383;

        @DimenRes
        public static final int dimen114 = 2131165436;

        @DimenRes
        public static final int dimen115 = 2131165489;

        @DimenRes
        public static final int dimen116 = 2131165542;

        @DimenRes
        public static final int dimen117 = 2131165226;

        @DimenRes
        public static final int dimen118 = 2131165278;

        @DimenRes
        public static final int dimen119 = 2131165331;

        @DimenRes
        public static final int dimen120 = 2131165384;

        @DimenRes
        public static final int dimen121 = 2131165437;

        @DimenRes
        public static final int dimen122 = 2131165490;

        @DimenRes
        public static final int dimen123 = 2131165543;

        @DimenRes
        public static final int dimen124 = 2131165227;

        @DimenRes
        public static final int dimen125 = 2131165279;

        @DimenRes
        public static final int dimen126 = 2131165332;

        @DimenRes
        public static final int dimen127 = 2131165385;

        @DimenRes
        public static final int dimen128 = 2131165438;

        @DimenRes
        public static final int dimen129 = 2131165491;

        @DimenRes
        public static final int dimen130 = 2131165544;

        @DimenRes
        public static final int dimen131 = 2131165228;

        @DimenRes
        public static final int dimen132 = 2131165280;

        @DimenRes
        public static final int dimen133 = 2131165333;

        @DimenRes
        public static final int dimen134 = 2131165386;

        @DimenRes
        public static final int dimen135 = 2131165439;

        @DimenRes
        public static final int dimen136 = 2131165492;

        @DimenRes
        public static final int dimen137 = 2131165545;

        @DimenRes
        public static final int dimen138 = 2131165229;

        @DimenRes
        public static final int dimen139 = 2131165281;

        @DimenRes
        public static final int dimen140 = 2131165334;

        @DimenRes
        public static final int dimen141 = 2131165387;

        @DimenRes
        public static final int dimen142 = 2131165440;

        @DimenRes
        public static final int dimen143 = 2131165493;

        @DimenRes
        public static final int dimen144 = 2131165546;

        @DimenRes
        public static final int dimen145 = 2131165230;

        @DimenRes
        public static final int dimen146 = 2131165282;

        @DimenRes
        public static final int dimen147 = 2131165335;

        @DimenRes
        public static final int dimen148 = 2131165388;

        @DimenRes
        public static final int dimen149 = 2131165441;

        @DimenRes
        public static final int dimen150 = 2131165494;

        @DimenRes
        public static final int dimen151 = 2131165547;

        @DimenRes
        public static final int dimen152 = 2131165231;

        @DimenRes
        public static final int dimen153 = 2131165283;

        @DimenRes
        public static final int dimen154 = 2131165336;

        @DimenRes
        public static final int dimen155 = 2131165389;

        @DimenRes
        public static final int dimen156 = 2131165442;

        @DimenRes
        public static final int dimen157 = 2131165495;

        @DimenRes
        public static final int dimen158 = 2131165548;

        @DimenRes
        public static final int dimen159 = 2131165232;

        @DimenRes
        public static final int dimen160 = 2131165284;

        @DimenRes
        public static final int dimen161 = 2131165337;

        @DimenRes
        public static final int dimen162 = 2131165390;

        @DimenRes
        public static final int dimen163 = 2131165443;

        @DimenRes
        public static final int dimen164 = 2131165496;

        @DimenRes
        public static final int dimen165 = 2131165549;

        @DimenRes
        public static final int dimen166 = 2131165233;

        @DimenRes
        public static final int dimen167 = 2131165285;

        @DimenRes
        public static final int dimen168 = 2131165338;

        @DimenRes
        public static final int dimen169 = 2131165391;

        @DimenRes
        public static final int dimen170 = 2131165444;

        @DimenRes
        public static final int dimen171 = 2131165497;

        @DimenRes
        public static final int dimen172 = 2131165550;

        @DimenRes
        public static final int dimen173 = 2131165234;

        @DimenRes
        public static final int dimen174 = 2131165286;

        @DimenRes
        public static final int dimen175 = 2131165339;

        @DimenRes
        public static final int dimen176 = 2131165392;

        @DimenRes
        public static final int dimen177 = 2131165445;

        @DimenRes
        public static final int dimen178 = 2131165498;

        @DimenRes
        public static final int dimen179 = 2131165551;

        @DimenRes
        public static final int dimen180 = 2131165235;

        @DimenRes
        public static final int dimen181 = 2131165287;

        @DimenRes
        public static final int dimen182 = 2131165340;

        @DimenRes
        public static final int dimen183 = 2131165393;

        @DimenRes
        public static final int dimen184 = 2131165446;

        @DimenRes
        public static final int dimen185 = 2131165499;

        @DimenRes
        public static final int dimen186 = 2131165552;

        @DimenRes
        public static final int dimen187 = 2131165236;

        @DimenRes
        public static final int dimen188 = 2131165288;

        @DimenRes
        public static final int dimen189 = 2131165341;

        @DimenRes
        public static final int dimen190 = 2131165394;

        @DimenRes
        public static final int dimen191 = 2131165447;

        @DimenRes
        public static final int dimen192 = 2131165500;

        @DimenRes
        public static final int dimen193 = 2131165553;

        /**
         * This six-entry run starts at 2131165289, one above dimen188 = 2131165288, so it has no
         * value in the lowest column. The previous run's pattern would have put one near
         * 2131165237. dimen195 = 2131165342 continues the usual +53 step.
         */
        @DimenRes
        public static final int dimen194 = 2131165289;

        @DimenRes
        public static final int dimen195 = 2131165342;

        @DimenRes
        public static final int dimen196 = 2131165395;

        @DimenRes
        public static final int dimen197 = 2131165448;

        @DimenRes
        public static final int dimen198 = 2131165501;

        @DimenRes
        public static final int dimen199 = 2131165554;

        /**
         * dimen200 = 2131165185 is the smallest value in the class, 26 below dimen001 =
         * 2131165211. From here each run has eight entries again: dimen200 sits 52 below the
         * second entry, dimen201 = 2131165237, and the next run starts 1 higher, at dimen208 =
         * 2131165186.
         */
        @DimenRes
        public static final int dimen200 = 2131165185;

        @DimenRes
        public static final int dimen201 = 2131165237;

        @DimenRes
        public static final int dimen202 = 2131165290;

        @DimenRes
        public static final int dimen203 = 2131165343;

        @DimenRes
        public static final int dimen204 = 2131165396;

        @DimenRes
        public static final int dimen205 = 2131165449;

        @DimenRes
        public static final int dimen206 = 2131165502;

        @DimenRes
        public static final int dimen207 = 2131165555;

        @DimenRes
        public static final int dimen208 = 2131165186;

        @DimenRes
        public static final int dimen209 = 2131165238;

        @DimenRes
        public static final int dimen210 = 2131165291;

        @DimenRes
        public static final int dimen211 = 2131165344;

        @DimenRes
        public static final int dimen212 = 2131165397;

        @DimenRes
        public static final int dimen213 = 2131165450;

        @DimenRes
        public static final int dimen214 = 2131165503;

        @DimenRes
        public static final int dimen215 = 2131165556;

        @DimenRes
        public static final int dimen216 = 2131165187;

        @DimenRes
        public static final int dimen217 = 2131165239;

        @DimenRes
        public static final int dimen218 = 2131165292;

        @DimenRes
        public static final int dimen219 = 2131165345;

        @DimenRes
        public static final int dimen220 = 2131165398;

        @DimenRes
        public static final int dimen221 = 2131165451;

        @DimenRes
        public static final int dimen222 = 2131165504;

        @DimenRes
        public static final int dimen223 = 2131165557;

        @DimenRes
        public static final int dimen224 = 2131165188;

        @DimenRes
        public static final int dimen225 = 2131165240;

        @DimenRes
        public static final int dimen226 = 2131165293;

        @DimenRes
        public static final int dimen227 = 2131165346;

        @DimenRes
        public static final int dimen228 = 2131165399;

        @DimenRes
        public static final int dimen229 = 2131165452;

        @DimenRes
        public static final int dimen230 = 2131165505;

        @DimenRes
        public static final int dimen231 = 2131165558;

        @DimenRes
        public static final int dimen232 = 2131165189;

        @DimenRes
        public static final int dimen233 = 2131165241;

        @DimenRes
        public static final int dimen234 = 2131165294;

        @DimenRes
        public static final int dimen235 = 2131165347;

        @DimenRes
        public static final int dimen236 = 2131165400;

        @DimenRes
        public static final int dimen237 = 2131165453;

        @DimenRes
        public static final int dimen238 = 2131165506;

        @DimenRes
        public static final int dimen239 = 2131165559;

        @DimenRes
        public static final int dimen240 = 2131165190;

        @DimenRes
        public static final int dimen241 = 2131165242;

        @DimenRes
        public static final int dimen242 = 2131165295;

        @DimenRes
        public static final int dimen243 = 2131165348;

        @DimenRes
        public static final int dimen244 = 2131165401;

        @DimenRes
        public static final int dimen245 = 2131165454;

        @DimenRes
        public static final int dimen246 = 2131165507;

        @DimenRes
        public static final int dimen247 = 2131165560;

        @DimenRes
        public static final int dimen248 = 2131165191;

        @DimenRes
        public static final int dimen249 = 2131165243;

        @DimenRes
        public static final int dimen250 = 2131165296;

        @DimenRes
        public static final int dimen251 = 2131165349;

        @DimenRes
        public static final int dimen252 = 2131165402;

        @DimenRes
        public static final int dimen253 = 2131165455;

        @DimenRes
        public static final int dimen254 = 2131165508;

        @DimenRes
        public static final int dimen255 = 2131165561;

        @DimenRes
        public static final int dimen256 = 2131165192;

        @DimenRes
        public static final int dimen257 = 2131165244;

        @DimenRes
        public static final int dimen258 = 2131165297;

        @DimenRes
        public static final int dimen259 = 2131165350;

        @DimenRes
        public static final int dimen260 = 2131165403;

        @DimenRes
        public static final int dimen261 = 2131165456;

        @DimenRes
        public static final int dimen262 = 2131165509;

        @DimenRes
        public static final int dimen263 = 2131165562;

        @DimenRes
        public static final int dimen264 = 2131165193;

        @DimenRes
        public static final int dimen265 = 2131165245;

        @DimenRes
        public static final int dimen266 = 2131165298;

        @DimenRes
        public static final int dimen267 = 2131165351;

        @DimenRes
        public static final int dimen268 = 2131165404;

        @DimenRes
        public static final int dimen269 = 2131165457;

        @DimenRes
        public static final int dimen270 = 2131165510;

        @DimenRes
        public static final int dimen271 = 2131165563;

        @DimenRes
        public static final int dimen272 = 2131165194;

        @DimenRes
        public static final int dimen273 = 2131165246;

        @DimenRes
        public static final int dimen274 = 2131165299;

        @DimenRes
        public static final int dimen275 = 2131165352;

        @DimenRes
        public static final int dimen276 = 2131165405;

        @DimenRes
        public static final int dimen277 = 2131165458;

        @DimenRes
        public static final int dimen278 = 2131165511;

        @DimenRes
        public static final int dimen279 = 2131165564;

        @DimenRes
        public static final int dimen280 = 2131165195;

        @DimenRes
        public static final int dimen281 = 2131165247;

        @DimenRes
        public static final int dimen282 = 2131165300;

        @DimenRes
        public static final int dimen283 = 2131165353;

        @DimenRes
        public static final int dimen284 = 2131165406;

        @DimenRes
        public static final int dimen285 = 2131165459;

        @DimenRes
        public static final int dimen286 = 2131165512;

        @DimenRes
        public static final int dimen287 = 2131165565;

        @DimenRes
        public static final int dimen288 = 2131165196;

        @DimenRes
        public static final int dimen289 = 2131165248;

        @DimenRes
        public static final int dimen290 = 2131165301;

        @DimenRes
        public static final int dimen291 = 2131165354;

        @DimenRes
        public static final int dimen292 = 2131165407;

        @DimenRes
        public static final int dimen293 = 2131165460;

        @DimenRes
        public static final int dimen294 = 2131165513;

        @DimenRes
        public static final int dimen295 = 2131165566;

        @DimenRes
        public static final int dimen296 = 2131165197;

        @DimenRes
        public static final int dimen297 = 2131165249;

        @DimenRes
        public static final int dimen298 = 2131165302;

        @DimenRes
        public static final int dimen299 = 2131165355;

        @DimenRes
        public static final int dimen300 = 2131165408;

        @DimenRes
        public static final int dimen301 = 2131165461;

        @DimenRes
        public static final int dimen302 = 2131165514;

        @DimenRes
        public static final int dimen303 = 2131165567;

        @DimenRes
        public static final int dimen304 = 2131165198;

        @DimenRes
        public static final int dimen305 = 2131165250;

        @DimenRes
        public static final int dimen306 = 2131165303;

        @DimenRes
        public static final int dimen307 = 2131165356;

        @DimenRes
        public static final int dimen308 = 2131165409;

        @DimenRes
        public static final int dimen309 = 2131165462;

        @DimenRes
        public static final int dimen310 = 2131165515;

        @DimenRes
        public static final int dimen311 = 2131165568;

        @DimenRes
        public static final int dimen312 = 2131165199;

        @DimenRes
        public static final int dimen313 = 2131165251;

        @DimenRes
        public static final int dimen314 = 2131165304;

        @DimenRes
        public static final int dimen315 = 2131165357;

        @DimenRes
        public static final int dimen316 = 2131165410;

        @DimenRes
        public static final int dimen317 = 2131165463;

        @DimenRes
        public static final int dimen318 = 2131165516;

        @DimenRes
        public static final int dimen319 = 2131165569;

        @DimenRes
        public static final int dimen320 = 2131165200;

        @DimenRes
        public static final int dimen321 = 2131165252;

        @DimenRes
        public static final int dimen322 = 2131165305;

        @DimenRes
        public static final int dimen323 = 2131165358;

        @DimenRes
        public static final int dimen324 = 2131165411;

        @DimenRes
        public static final int dimen325 = 2131165464;

        @DimenRes
        public static final int dimen326 = 2131165517;

        @DimenRes
        public static final int dimen327 = 2131165570;

        @DimenRes
        public static final int dimen328 = 2131165201;

        @DimenRes
        public static final int dimen329 = 2131165253;

        @DimenRes
        public static final int dimen330 = 2131165306;

        @DimenRes
        public static final int dimen331 = 2131165359;

        @DimenRes
        public static final int dimen332 = 2131165412;

        @DimenRes
        public static final int dimen333 = 2131165465;

        @DimenRes
        public static final int dimen334 = 2131165518;

        @DimenRes
        public static final int dimen335 = 2131165571;

        @DimenRes
        public static final int dimen336 = 2131165202;

        @DimenRes
        public static final int dimen337 = 2131165254;

        @DimenRes
        public static final int dimen338 = 2131165307;

        @DimenRes
        public static final int dimen339 = 2131165360;

        @DimenRes
        public static final int dimen340 = 2131165413;

        @DimenRes
        public static final int dimen341 = 2131165466;

        @DimenRes
        public static final int dimen342 = 2131165519;

        @DimenRes
        public static final int dimen343 = 2131165572;

        @DimenRes
        public static final int dimen344 = 2131165203;

        @DimenRes
        public static final int dimen345 = 2131165255;

        @DimenRes
        public static final int dimen346 = 2131165308;

        @DimenRes
        public static final int dimen347 = 2131165361;

        @DimenRes
        public static final int dimen348 = 2131165414;

        @DimenRes
        public static final int dimen349 = 2131165467;

        @DimenRes
        public static final int dimen350 = 2131165520;

        @DimenRes
        public static final int dimen351 = 2131165573;

        @DimenRes
        public static final int dimen352 = 2131165204;

        @DimenRes
        public static final int dimen353 = 2131165256;

        @DimenRes
        public static final int dimen354 = 2131165309;

        @DimenRes
        public static final int dimen355 = 2131165362;

        @DimenRes
        public static final int dimen356 = 2131165415;

        @DimenRes
        public static final int dimen357 = 2131165468;

        @DimenRes
        public static final int dimen358 = 2131165521;

        @DimenRes
        public static final int dimen359 = 2131165574;

        @DimenRes
        public static final int dimen360 = 2131165205;

        @DimenRes
        public static final int dimen361 = 2131165257;

        @DimenRes
        public static final int dimen362 = 2131165310;

        @DimenRes
        public static final int dimen363 = 2131165363;

        @DimenRes
        public static final int dimen364 = 2131165416;

        @DimenRes
        public static final int dimen365 = 2131165469;

        @DimenRes
        public static final int dimen366 = 2131165522;

        @DimenRes
        public static final int dimen367 = 2131165575;

        @DimenRes
        public static final int dimen368 = 2131165206;

        @DimenRes
        public static final int dimen369 = 2131165258;

        @DimenRes
        public static final int dimen370 = 2131165311;

        @DimenRes
        public static final int dimen371 = 2131165364;

        @DimenRes
        public static final int dimen372 = 2131165417;

        @DimenRes
        public static final int dimen373 = 2131165470;

        @DimenRes
        public static final int dimen374 = 2131165523;

        @DimenRes
        public static final int dimen375 = 2131165576;

        @DimenRes
        public static final int dimen376 = 2131165207;

        @DimenRes
        public static final int dimen377 = 2131165259;

        /**
         * Last dimension entry. dimen378 = 2131165312 ends the three-entry run begun at dimen376 =
         * 2131165207 (2131165207 + 52 = 2131165259 for dimen377, + 53 = 2131165312). The largest
         * value in the class is not here but dimen088 = 2131165591. A range check on these IDs
         * therefore needs the bounds 2131165185 (dimen200) and 2131165591, not the first and last
         * names.
         */
        @DimenRes
        public static final int dimen378 = 2131165312;

        /**
         * Holds resource identifiers as plain int literals instead of references to the generated R class.
         * Every field is a compile-time constant, so javac copies the number into each class that reads
         * it. Changing a value here has no effect on a caller until that caller is recompiled as well.
         */
        /**
         * Fields form a grid: the capital letter picks a row and the lowercase suffix picks a column.
         * Within a row, neighbouring columns are 52 or 53 apart, e.g. dimenX = 2131165208, dimenXa =
         * 2131165260 (+52), dimenXb = 2131165313 (+53), dimenXc = 2131165366 (+53). Keep that spacing
         * in mind when adding a column, since the other rows move in step with row X.
         */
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

        /**
         * Every field in this class is a compile-time constant, so the Java compiler copies each value
         * into any class that reads it. Code built against an older copy of this file keeps the old
         * numbers until it is recompiled.
         */
        // Color resource ids of the book module.
        /**
         * Each field name ends with the same digits as its value. Lookups use only the value, so a
         * changed value with an unchanged name still compiles but points to a different colour.
         * Keep the name and the number in step.
         */
        @ColorRes
        public static final int colorRes2131100594 = 2131100594;

        @ColorRes
        public static final int colorRes2131099695 = 2131099695;

        @ColorRes
        public static final int colorRes2131099747 = 2131099747;

        @ColorRes
        public static final int colorRes2131099800 = 2131099800;

        @ColorRes
        public static final int colorRes2131099853 = 2131099853;

        @ColorRes
        public static final int colorRes2131099906 = 2131099906;

        @ColorRes
        public static final int colorRes2131099959 = 2131099959;

        @ColorRes
        public static final int colorRes2131100012 = 2131100012;

        @ColorRes
        public static final int colorRes2131100065 = 2131100065;

        @ColorRes
        public static final int colorRes2131100118 = 2131100118;

        @ColorRes
        public static final int colorRes2131100171 = 2131100171;

        @ColorRes
        public static final int colorRes2131100224 = 2131100224;

        @ColorRes
        public static final int colorRes2131100277 = 2131100277;

        @ColorRes
        public static final int colorRes2131100330 = 2131100330;

        @ColorRes
        public static final int colorRes2131100383 = 2131100383;

        @ColorRes
        public static final int colorRes2131100436 = 2131100436;

        @ColorRes
        public static final int colorRes2131100489 = 2131100489;

        @ColorRes
        public static final int colorRes2131100542 = 2131100542;

        @ColorRes
        public static final int colorRes2131100595 = 2131100595;

        @ColorRes
        public static final int colorRes2131099696 = 2131099696;

        @ColorRes
        public static final int colorRes2131099748 = 2131099748;

        @ColorRes
        public static final int colorRes2131099801 = 2131099801;

        @ColorRes
        public static final int colorRes2131099854 = 2131099854;

        @ColorRes
        public static final int colorRes2131099907 = 2131099907;

        @ColorRes
        public static final int colorRes2131099960 = 2131099960;

        @ColorRes
        public static final int colorRes2131100013 = 2131100013;

        @ColorRes
        public static final int colorRes2131100066 = 2131100066;

        @ColorRes
        public static final int colorRes2131100119 = 2131100119;

        @ColorRes
        public static final int colorRes2131100172 = 2131100172;

        @ColorRes
        public static final int colorRes2131100225 = 2131100225;

        @ColorRes
        public static final int colorRes2131100278 = 2131100278;

        @ColorRes
        public static final int colorRes2131100331 = 2131100331;

        @ColorRes
        public static final int colorRes2131100384 = 2131100384;

        @ColorRes
        public static final int colorRes2131100437 = 2131100437;

        @ColorRes
        public static final int colorRes2131100490 = 2131100490;

        @ColorRes
        public static final int colorRes2131100543 = 2131100543;

        @ColorRes
        public static final int colorRes2131100596 = 2131100596;

        @ColorRes
        public static final int colorRes2131099697 = 2131099697;

        @ColorRes
        public static final int colorRes2131099749 = 2131099749;

        @ColorRes
        public static final int colorRes2131099802 = 2131099802;

        @ColorRes
        public static final int colorRes2131099855 = 2131099855;

        @ColorRes
        public static final int colorRes2131099908 = 2131099908;

        @ColorRes
        public static final int colorRes2131099961 = 2131099961;

        @ColorRes
        public static final int colorRes2131100014 = 2131100014;

        @ColorRes
        public static final int colorRes2131100067 = 2131100067;

        @ColorRes
        public static final int colorRes2131100120 = 2131100120;

        @ColorRes
        public static final int colorRes2131100173 = 2131100173;

        @ColorRes
        public static final int colorRes2131100226 = 2131100226;

        @ColorRes
        public static final int colorRes2131100279 = 2131100279;

        @ColorRes
        public static final int colorRes2131100332 = 2131100332;

        @ColorRes
        public static final int colorRes2131100385 = 2131100385;

        @ColorRes
        public static final int colorRes2131100438 = 2131100438;

        @ColorRes
        public static final int colorRes2131100491 = 2131100491;

        @ColorRes
        public static final int colorRes2131100544 = 2131100544;

        @ColorRes
        public static final int colorRes2131100597 = 2131100597;

        @ColorRes
        public static final int colorRes2131099698 = 2131099698;

        @ColorRes
        public static final int colorRes2131099750 = 2131099750;

        @ColorRes
        public static final int colorRes2131099803 = 2131099803;

        @ColorRes
        public static final int colorRes2131099856 = 2131099856;

        @ColorRes
        public static final int colorRes2131099909 = 2131099909;

        @ColorRes
        public static final int colorRes2131099962 = 2131099962;

        @ColorRes
        public static final int colorRes2131100015 = 2131100015;

        @ColorRes
        public static final int colorRes2131100068 = 2131100068;

        @ColorRes
        public static final int colorRes2131100121 = 2131100121;

        @ColorRes
        public static final int colorRes2131100174 = 2131100174;

        @ColorRes
        public static final int colorRes2131100227 = 2131100227;

        @ColorRes
        public static final int colorRes2131100280 = 2131100280;

        @ColorRes
        public static final int colorRes2131100333 = 2131100333;

        @ColorRes
        public static final int colorRes2131100386 = 2131100386;

        @ColorRes
        public static final int colorRes2131100439 = 2131100439;

        @ColorRes
        public static final int colorRes2131100492 = 2131100492;

        @ColorRes
        public static final int colorRes2131100545 = 2131100545;

        @ColorRes
        public static final int colorRes2131100598 = 2131100598;

        @ColorRes
        public static final int colorRes2131099699 = 2131099699;

        @ColorRes
        public static final int colorRes2131099751 = 2131099751;

        @ColorRes
        public static final int colorRes2131099804 = 2131099804;

        @ColorRes
        public static final int colorRes2131099857 = 2131099857;

        @ColorRes
        public static final int colorRes2131099910 = 2131099910;

        @ColorRes
        public static final int colorRes2131099963 = 2131099963;

        @ColorRes
        public static final int colorRes2131100016 = 2131100016;

        @ColorRes
        public static final int colorRes2131100069 = 2131100069;

        @ColorRes
        public static final int colorRes2131100122 = 2131100122;

        @ColorRes
        public static final int colorRes2131100175 = 2131100175;

        @ColorRes
        public static final int colorRes2131100228 = 2131100228;

        @ColorRes
        public static final int colorRes2131100281 = 2131100281;

        @ColorRes
        public static final int colorRes2131100334 = 2131100334;

        @ColorRes
        public static final int colorRes2131100387 = 2131100387;

        @ColorRes
        public static final int colorRes2131100440 = 2131100440;

        @ColorRes
        public static final int colorRes2131100493 = 2131100493;

        @ColorRes
        public static final int colorRes2131100546 = 2131100546;

        @ColorRes
        public static final int colorRes2131100599 = 2131100599;

        @ColorRes
        public static final int colorRes2131099700 = 2131099700;

        @ColorRes
        public static final int colorRes2131099752 = 2131099752;

        @ColorRes
        public static final int colorRes2131099805 = 2131099805;

        @ColorRes
        public static final int colorRes2131099858 = 2131099858;

        @ColorRes
        public static final int colorRes2131099911 = 2131099911;

        @ColorRes
        public static final int colorRes2131099964 = 2131099964;

        @ColorRes
        public static final int colorRes2131100017 = 2131100017;

        @ColorRes
        public static final int colorRes2131100070 = 2131100070;

        @ColorRes
        public static final int colorRes2131100123 = 2131100123;

        @ColorRes
        public static final int colorRes2131100176 = 2131100176;

        @ColorRes
        public static final int colorRes2131100229 = 2131100229;

        @ColorRes
        public static final int colorRes2131100282 = 2131100282;

        @ColorRes
        public static final int colorRes2131100335 = 2131100335;

        @ColorRes
        public static final int colorRes2131100388 = 2131100388;

        @ColorRes
        public static final int colorRes2131100441 = 2131100441;

        @ColorRes
        public static final int colorRes2131100494 = 2131100494;

        @ColorRes
        public static final int colorRes2131100547 = 2131100547;

        @ColorRes
        public static final int colorRes2131100600 = 2131100600;

        @ColorRes
        public static final int colorRes2131099753 = 2131099753;

        @ColorRes
        public static final int colorRes2131099806 = 2131099806;

        @ColorRes
        public static final int colorRes2131099859 = 2131099859;

        @ColorRes
        public static final int colorRes2131099912 = 2131099912;

        @ColorRes
        public static final int colorRes2131099965 = 2131099965;

        @ColorRes
        public static final int colorRes2131100018 = 2131100018;

        @ColorRes
        public static final int colorRes2131100071 = 2131100071;

        @ColorRes
        public static final int colorRes2131100124 = 2131100124;

        @ColorRes
        public static final int colorRes2131100177 = 2131100177;

        @ColorRes
        public static final int colorRes2131100230 = 2131100230;

        @ColorRes
        public static final int colorRes2131100283 = 2131100283;

        @ColorRes
        public static final int colorRes2131100336 = 2131100336;

        @ColorRes
        public static final int colorRes2131100389 = 2131100389;

        @ColorRes
        public static final int colorRes2131100442 = 2131100442;

        @ColorRes
        public static final int colorRes2131100495 = 2131100495;

        @ColorRes
        public static final int colorRes2131100548 = 2131100548;

        @ColorRes
        public static final int colorRes2131100601 = 2131100601;

        /**
         * This is the smallest value in the class. The entries are not sorted, so no code should
         * treat the first or last field as a lower or upper bound.
         */
        @ColorRes
        public static final int colorRes2131099649 = 2131099649;

        @ColorRes
        public static final int colorRes2131099701 = 2131099701;

        @ColorRes
        public static final int colorRes2131099754 = 2131099754;

        @ColorRes
        public static final int colorRes2131099807 = 2131099807;

        @ColorRes
        public static final int colorRes2131099860 = 2131099860;

        @ColorRes
        public static final int colorRes2131099913 = 2131099913;

        @ColorRes
        public static final int colorRes2131099966 = 2131099966;

        @ColorRes
        public static final int colorRes2131100019 = 2131100019;

        @ColorRes
        public static final int colorRes2131100072 = 2131100072;

        @ColorRes
        public static final int colorRes2131100125 = 2131100125;

        @ColorRes
        public static final int colorRes2131100178 = 2131100178;

        @ColorRes
        public static final int colorRes2131100231 = 2131100231;

        @ColorRes
        public static final int colorRes2131100284 = 2131100284;

        @ColorRes
        public static final int colorRes2131100337 = 2131100337;

        @ColorRes
        public static final int colorRes2131100390 = 2131100390;

        @ColorRes
        public static final int colorRes2131100443 = 2131100443;

        @ColorRes
        public static final int colorRes2131100496 = 2131100496;

        @ColorRes
        public static final int colorRes2131100549 = 2131100549;

        @ColorRes
        public static final int colorRes2131100602 = 2131100602;

        @ColorRes
        public static final int colorRes2131099650 = 2131099650;

        @ColorRes
        public static final int colorRes2131099702 = 2131099702;

        @ColorRes
        public static final int colorRes2131099755 = 2131099755;

        @ColorRes
        public static final int colorRes2131099808 = 2131099808;

        @ColorRes
        public static final int colorRes2131099861 = 2131099861;

        @ColorRes
        public static final int colorRes2131099914 = 2131099914;

        @ColorRes
        public static final int colorRes2131099967 = 2131099967;

        @ColorRes
        public static final int colorRes2131100020 = 2131100020;

        @ColorRes
        public static final int colorRes2131100073 = 2131100073;

        @ColorRes
        public static final int colorRes2131100126 = 2131100126;

        @ColorRes
        public static final int colorRes2131100179 = 2131100179;

        @ColorRes
        public static final int colorRes2131100232 = 2131100232;

        @ColorRes
        public static final int colorRes2131100285 = 2131100285;

        @ColorRes
        public static final int colorRes2131100338 = 2131100338;

        @ColorRes
        public static final int colorRes2131100391 = 2131100391;

        @ColorRes
        public static final int colorRes2131100444 = 2131100444;

        @ColorRes
        public static final int colorRes2131100497 = 2131100497;

        @ColorRes
        public static final int colorRes2131100550 = 2131100550;

        @ColorRes
        public static final int colorRes2131100603 = 2131100603;

        @ColorRes
        public static final int colorRes2131099651 = 2131099651;

        @ColorRes
        public static final int colorRes2131099703 = 2131099703;

        @ColorRes
        public static final int colorRes2131099756 = 2131099756;

        @ColorRes
        public static final int colorRes2131099809 = 2131099809;

        @ColorRes
        public static final int colorRes2131099862 = 2131099862;

        @ColorRes
        public static final int colorRes2131099915 = 2131099915;

        @ColorRes
        public static final int colorRes2131099968 = 2131099968;

        @ColorRes
        public static final int colorRes2131100021 = 2131100021;

        @ColorRes
        public static final int colorRes2131100074 = 2131100074;

        @ColorRes
        public static final int colorRes2131100127 = 2131100127;

        @ColorRes
        public static final int colorRes2131100180 = 2131100180;

        @ColorRes
        public static final int colorRes2131100233 = 2131100233;

        @ColorRes
        public static final int colorRes2131100286 = 2131100286;

        @ColorRes
        public static final int colorRes2131100339 = 2131100339;

        @ColorRes
        public static final int colorRes2131100392 = 2131100392;

        @ColorRes
        public static final int colorRes2131100445 = 2131100445;

        @ColorRes
        public static final int colorRes2131100498 = 2131100498;

        @ColorRes
        public static final int colorRes2131100551 = 2131100551;

        @ColorRes
        public static final int colorRes2131100604 = 2131100604;

        @ColorRes
        public static final int colorRes2131099652 = 2131099652;

        @ColorRes
        public static final int colorRes2131099704 = 2131099704;

        @ColorRes
        public static final int colorRes2131099757 = 2131099757;

        @ColorRes
        public static final int colorRes2131099810 = 2131099810;

        @ColorRes
        public static final int colorRes2131099863 = 2131099863;

        @ColorRes
        public static final int colorRes2131099916 = 2131099916;

        @ColorRes
        public static final int colorRes2131099969 = 2131099969;

        @ColorRes
        public static final int colorRes2131100022 = 2131100022;

        @ColorRes
        public static final int colorRes2131100075 = 2131100075;

        @ColorRes
        public static final int colorRes2131100128 = 2131100128;

        @ColorRes
        public static final int colorRes2131100181 = 2131100181;

        @ColorRes
        public static final int colorRes2131100234 = 2131100234;

        @ColorRes
        public static final int colorRes2131100287 = 2131100287;

        @ColorRes
        public static final int colorRes2131100340 = 2131100340;

        @ColorRes
        public static final int colorRes2131100393 = 2131100393;

        @ColorRes
        public static final int colorRes2131100446 = 2131100446;

        @ColorRes
        public static final int colorRes2131100499 = 2131100499;

        @ColorRes
        public static final int colorRes2131100552 = 2131100552;

        @ColorRes
        public static final int colorRes2131100605 = 2131100605;

        @ColorRes
        public static final int colorRes2131099653 = 2131099653;

        @ColorRes
        public static final int colorRes2131099705 = 2131099705;

        @ColorRes
        public static final int colorRes2131099758 = 2131099758;

        @ColorRes
        public static final int colorRes2131099811 = 2131099811;

        @ColorRes
        public static final int colorRes2131099864 = 2131099864;

        @ColorRes
        public static final int colorRes2131099917 = 2131099917;

        @ColorRes
        public static final int colorRes2131099970 = 2131099970;

        @ColorRes
        public static final int colorRes2131100023 = 2131100023;

        @ColorRes
        public static final int colorRes2131100076 = 2131100076;

        @ColorRes
        public static final int colorRes2131100129 = 2131100129;

        @ColorRes
        public static final int colorRes2131100182 = 2131100182;

        @ColorRes
        public static final int colorRes2131100235 = 2131100235;

        @ColorRes
        public static final int colorRes2131100288 = 2131100288;

        @ColorRes
        public static final int colorRes2131100341 = 2131100341;

        @ColorRes
        public static final int colorRes2131100394 = 2131100394;

        @ColorRes
        public static final int colorRes2131100447 = 2131100447;

        @ColorRes
        public static final int colorRes2131100500 = 2131100500;

        @ColorRes
        public static final int colorRes2131100553 = 2131100553;

        @ColorRes
        public static final int colorRes2131099654 = 2131099654;

        @ColorRes
        public static final int colorRes2131099706 = 2131099706;

        @ColorRes
        public static final int colorRes2131099759 = 2131099759;

        @ColorRes
        public static final int colorRes2131099812 = 2131099812;

        @ColorRes
        public static final int colorRes2131099865 = 2131099865;

        @ColorRes
        public static final int colorRes2131099918 = 2131099918;

        @ColorRes
        public static final int colorRes2131099971 = 2131099971;

        @ColorRes
        public static final int colorRes2131100024 = 2131100024;

        @ColorRes
        public static final int colorRes2131100077 = 2131100077;

        @ColorRes
        public static final int colorRes2131100130 = 2131100130;

        @ColorRes
        public static final int colorRes2131100183 = 2131100183;

        @ColorRes
        public static final int colorRes2131100236 = 2131100236;

        @ColorRes
        public static final int colorRes2131100289 = 2131100289;

        @ColorRes
        public static final int colorRes2131100342 = 2131100342;

        @ColorRes
        public static final int colorRes2131100395 = 2131100395;

        @ColorRes
        public static final int colorRes2131100448 = 2131100448;

        @ColorRes
        public static final int colorRes2131100501 = 2131100501;

        @ColorRes
        public static final int colorRes2131100554 = 2131100554;

        @ColorRes
        public static final int colorRes2131099655 = 2131099655;

        @ColorRes
        public static final int colorRes2131099707 = 2131099707;

        @ColorRes
        public static final int colorRes2131099760 = 2131099760;

        @ColorRes
        public static final int colorRes2131099813 = 2131099813;

        @ColorRes
        public static final int colorRes2131099866 = 2131099866;

        @ColorRes
        public static final int colorRes2131099919 = 2131099919;

        @ColorRes
        public static final int colorRes2131099972 = 2131099972;

        @ColorRes
        public static final int colorRes2131100025 = 2131100025;

        @ColorRes
        public static final int colorRes2131100078 = 2131100078;

        @ColorRes
        public static final int colorRes2131100131 = 2131100131;

        @ColorRes
        public static final int colorRes2131100184 = 2131100184;

        @ColorRes
        public static final int colorRes2131100237 = 2131100237;

        @ColorRes
        public static final int colorRes2131100290 = 2131100290;

        @ColorRes
        public static final int colorRes2131100343 = 2131100343;

        @ColorRes
        public static final int colorRes2131100396 = 2131100396;

        @ColorRes
        public static final int colorRes2131100449 = 2131100449;

        @ColorRes
        public static final int colorRes2131100502 = 2131100502;

        @ColorRes
        public static final int colorRes2131100555 = 2131100555;

        @ColorRes
        public static final int colorRes2131099656 = 2131099656;

        @ColorRes
        public static final int colorRes2131099708 = 2131099708;

        @ColorRes
        public static final int colorRes2131099761 = 2131099761;

        @ColorRes
        public static final int colorRes2131099814 = 2131099814;

        @ColorRes
        public static final int colorRes2131099867 = 2131099867;

        @ColorRes
        public static final int colorRes2131099920 = 2131099920;

        @ColorRes
        public static final int colorRes2131099973 = 2131099973;

        @ColorRes
        public static final int colorRes2131100026 = 2131100026;

        @ColorRes
        public static final int colorRes2131100079 = 2131100079;

        @ColorRes
        public static final int colorRes2131100132 = 2131100132;

        @ColorRes
        public static final int colorRes2131100185 = 2131100185;

        @ColorRes
        public static final int colorRes2131100238 = 2131100238;

        @ColorRes
        public static final int colorRes2131100291 = 2131100291;

        @ColorRes
        public static final int colorRes2131100344 = 2131100344;

        @ColorRes
        public static final int colorRes2131100397 = 2131100397;

        @ColorRes
        public static final int colorRes2131100450 = 2131100450;

        @ColorRes
        public static final int colorRes2131100503 = 2131100503;

        @ColorRes
        public static final int colorRes2131100556 = 2131100556;

        @ColorRes
        public static final int colorRes2131099657 = 2131099657;

        @ColorRes
        public static final int colorRes2131099709 = 2131099709;

        @ColorRes
        public static final int colorRes2131099762 = 2131099762;

        @ColorRes
        public static final int colorRes2131099815 = 2131099815;

        @ColorRes
        public static final int colorRes2131099868 = 2131099868;

        @ColorRes
        public static final int colorRes2131099921 = 2131099921;

        @ColorRes
        public static final int colorRes2131099974 = 2131099974;

        @ColorRes
        public static final int colorRes2131100027 = 2131100027;

        @ColorRes
        public static final int colorRes2131100080 = 2131100080;

        @ColorRes
        public static final int colorRes2131100133 = 2131100133;

        @ColorRes
        public static final int colorRes2131100186 = 2131100186;

        @ColorRes
        public static final int colorRes2131100239 = 2131100239;

        @ColorRes
        public static final int colorRes2131100292 = 2131100292;

        @ColorRes
        public static final int colorRes2131100345 = 2131100345;

        @ColorRes
        public static final int colorRes2131100398 = 2131100398;

        @ColorRes
        public static final int colorRes2131100451 = 2131100451;

        @ColorRes
        public static final int colorRes2131100504 = 2131100504;

        @ColorRes
        public static final int colorRes2131100557 = 2131100557;

        @ColorRes
        public static final int colorRes2131099658 = 2131099658;

        @ColorRes
        public static final int colorRes2131099710 = 2131099710;

        @ColorRes
        public static final int colorRes2131099763 = 2131099763;

        @ColorRes
        public static final int colorRes2131099816 = 2131099816;

        @ColorRes
        public static final int colorRes2131099869 = 2131099869;

        @ColorRes
        public static final int colorRes2131099922 = 2131099922;

        @ColorRes
        public static final int colorRes2131099975 = 2131099975;

        @ColorRes
        public static final int colorRes2131100028 = 2131100028;

        @ColorRes
        public static final int colorRes2131100081 = 2131100081;

        @ColorRes
        public static final int colorRes2131100134 = 2131100134;

        @ColorRes
        public static final int colorRes2131100187 = 2131100187;

        @ColorRes
        public static final int colorRes2131100240 = 2131100240;

        @ColorRes
        public static final int colorRes2131100293 = 2131100293;

        @ColorRes
        public static final int colorRes2131100346 = 2131100346;

        @ColorRes
        public static final int colorRes2131100399 = 2131100399;

        @ColorRes
        public static final int colorRes2131100452 = 2131100452;

        @ColorRes
        public static final int colorRes2131100505 = 2131100505;

        @ColorRes
        public static final int colorRes2131100558 = 2131100558;

        @ColorRes
        public static final int colorRes2131099659 = 2131099659;

        @ColorRes
        public static final int colorRes2131099711 = 2131099711;

        @ColorRes
        public static final int colorRes2131099764 = 2131099764;

        @ColorRes
        public static final int colorRes2131099817 = 2131099817;

        @ColorRes
        public static final int colorRes2131099870 = 2131099870;

        @ColorRes
        public static final int colorRes2131099923 = 2131099923;

        @ColorRes
        public static final int colorRes2131099976 = 2131099976;

        @ColorRes
        public static final int colorRes2131100029 = 2131100029;

        @ColorRes
        public static final int colorRes2131100082 = 2131100082;

        @ColorRes
        public static final int colorRes2131100135 = 2131100135;

        @ColorRes
        public static final int colorRes2131100188 = 2131100188;

        @ColorRes
        public static final int colorRes2131100241 = 2131100241;

        @ColorRes
        public static final int colorRes2131100294 = 2131100294;

        @ColorRes
        public static final int colorRes2131100347 = 2131100347;

        @ColorRes
        public static final int colorRes2131100400 = 2131100400;

        @ColorRes
        public static final int colorRes2131100453 = 2131100453;

        @ColorRes
        public static final int colorRes2131100506 = 2131100506;

        @ColorRes
        public static final int colorRes2131100559 = 2131100559;

        @ColorRes
        public static final int colorRes2131099660 = 2131099660;

        @ColorRes
        public static final int colorRes2131099712 = 2131099712;

        @ColorRes
        public static final int colorRes2131099765 = 2131099765;

        @ColorRes
        public static final int colorRes2131099818 = 2131099818;

        @ColorRes
        public static final int colorRes2131099871 = 2131099871;

        @ColorRes
        public static final int colorRes2131099924 = 2131099924;

        @ColorRes
        public static final int colorRes2131099977 = 2131099977;

        @ColorRes
        public static final int colorRes2131100030 = 2131100030;

        @ColorRes
        public static final int colorRes2131100083 = 2131100083;

        @ColorRes
        public static final int colorRes2131100136 = 2131100136;

        @ColorRes
        public static final int colorRes2131100189 = 2131100189;

        @ColorRes
        public static final int colorRes2131100242 = 2131100242;

        @ColorRes
        public static final int colorRes2131100295 = 2131100295;

        @ColorRes
        public static final int colorRes2131100348 = 2131100348;

        @ColorRes
        public static final int colorRes2131100401 = 2131100401;

        @ColorRes
        public static final int colorRes2131100454 = 2131100454;

        @ColorRes
        public static final int colorRes2131100507 = 2131100507;

        @ColorRes
        public static final int colorRes2131100560 = 2131100560;

        @ColorRes
        public static final int colorRes2131099661 = 2131099661;

        @ColorRes
        public static final int colorRes2131099713 = 2131099713;

        @ColorRes
        public static final int colorRes2131099766 = 2131099766;

        @ColorRes
        public static final int colorRes2131099819 = 2131099819;

        @ColorRes
        public static final int colorRes2131099872 = 2131099872;

        @ColorRes
        public static final int colorRes2131099925 = 2131099925;

        @ColorRes
        public static final int colorRes2131099978 = 2131099978;

        @ColorRes
        public static final int colorRes2131100031 = 2131100031;

        @ColorRes
        public static final int colorRes2131100084 = 2131100084;

        @ColorRes
        public static final int colorRes2131100137 = 2131100137;

        @ColorRes
        public static final int colorRes2131100190 = 2131100190;

        @ColorRes
        public static final int colorRes2131100243 = 2131100243;

        @ColorRes
        public static final int colorRes2131100296 = 2131100296;

        @ColorRes
        public static final int colorRes2131100349 = 2131100349;

        @ColorRes
        public static final int colorRes2131100402 = 2131100402;

        @ColorRes
        public static final int colorRes2131100455 = 2131100455;

        @ColorRes
        public static final int colorRes2131100508 = 2131100508;

        @ColorRes
        public static final int colorRes2131100561 = 2131100561;

        @ColorRes
        public static final int colorRes2131099662 = 2131099662;

        @ColorRes
        public static final int colorRes2131099714 = 2131099714;

        @ColorRes
        public static final int colorRes2131099767 = 2131099767;

        @ColorRes
        public static final int colorRes2131099820 = 2131099820;

        @ColorRes
        public static final int colorRes2131099873 = 2131099873;

        @ColorRes
        public static final int colorRes2131099926 = 2131099926;

        @ColorRes
        public static final int colorRes2131099979 = 2131099979;

        @ColorRes
        public static final int colorRes2131100032 = 2131100032;

        @ColorRes
        public static final int colorRes2131100085 = 2131100085;

        @ColorRes
        public static final int colorRes2131100138 = 2131100138;

        @ColorRes
        public static final int colorRes2131100191 = 2131100191;

        @ColorRes
        public static final int colorRes2131100244 = 2131100244;

        @ColorRes
        public static final int colorRes2131100297 = 2131100297;

        @ColorRes
        public static final int colorRes2131100350 = 2131100350;

        @ColorRes
        public static final int colorRes2131100403 = 2131100403;

        @ColorRes
        public static final int colorRes2131100456 = 2131100456;

        @ColorRes
        public static final int colorRes2131100509 = 2131100509;

        @ColorRes
        public static final int colorRes2131100562 = 2131100562;

        @ColorRes
        public static final int colorRes2131099663 = 2131099663;

        @ColorRes
        public static final int colorRes2131099715 = 2131099715;

        @ColorRes
        public static final int colorRes2131099768 = 2131099768;

        @ColorRes
        public static final int colorRes2131099821 = 2131099821;

        @ColorRes
        public static final int colorRes2131099874 = 2131099874;

        @ColorRes
        public static final int colorRes2131099927 = 2131099927;

        @ColorRes
        public static final int colorRes2131099980 = 2131099980;

        @ColorRes
        public static final int colorRes2131100033 = 2131100033;

        @ColorRes
        public static final int colorRes2131100086 = 2131100086;

        @ColorRes
        public static final int colorRes2131100139 = 2131100139;

        @ColorRes
        public static final int colorRes2131100192 = 2131100192;

        @ColorRes
        public static final int colorRes2131100245 = 2131100245;

        @ColorRes
        public static final int colorRes2131100298 = 2131100298;

        @ColorRes
        public static final int colorRes2131100351 = 2131100351;

        @ColorRes
        public static final int colorRes2131100404 = 2131100404;

        /**
         * This is the last entry. A value added after it must be a unique int matching a generated
         * colour resource id. A number with no matching resource compiles, but the lookup fails at
         * run time.
         */
        @ColorRes
        public static final int colorRes2131100457 = 2131100457;
    }

    /**
     * Every field in this file is a public static final int with a literal initializer, so it is a
     * compile-time constant. javac copies the number itself into each class that reads it, not a
     * reference to the field. A changed value therefore reaches callers only after those callers are
     * recompiled.
     */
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

        /**
         * Attribute resource ids of the book module.
         */
        /**
         * Holds each attribute id as a compile-time int constant. Java copies static final ints set
         * from literals straight into the classes that use them. A changed value here only reaches
         * those callers once they are recompiled.
         */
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

        // Resource ids of the book module, grouped as attributes, arrays and animations.
        /**
         * Every field below is a compile-time constant, so javac copies the literal into each class
         * that reads it. A changed value reaches other classes only after they are recompiled. Each
         * literal must equal the id the built package's resource table assigns, because nothing here
         * reads R or checks the value at run time.
         */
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
