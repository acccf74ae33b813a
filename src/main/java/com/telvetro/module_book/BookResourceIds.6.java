package com.telvetro.module_book;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

// String and layout resource id constants of the book module.
public final class BookResourceIds {

    /**
     * Every field here is a static final int with a constant initializer, so it is a compile-time
     * constant and javac copies its value into each class that reads it. A value changed here
     * reaches callers only after they are recompiled, and until then they keep the old number.
     */
    public static final class StringIds {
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
    }
}
