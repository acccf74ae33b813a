package com.telvetro.module_book;
import androidx.annotation.DrawableRes;

/**
 * Holds this module's drawable resource ids as int constants. Each field is a static final int
 * with a literal initializer, so it is a compile-time constant. The compiler copies the value into
 * every class that reads it. Changing a value here has no effect on callers that are already
 * compiled until they are rebuilt. The same constant nature lets these fields serve as case labels
 * in a switch.
 */
public final class BookResourceIds {

    /**
     * Fields are listed by name, not by value, so the file order and the numeric order differ.
     * drawableGq (2131231627), listed first, is near the top of the range. drawableH (2131230728)
     * is the lowest value here. Any code that assumes ascending ids in file order would see them
     * out of sequence.
     */
    public static final class Drawable2 {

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
    }
}
