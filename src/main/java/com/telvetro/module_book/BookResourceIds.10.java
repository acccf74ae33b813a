package com.telvetro.module_book;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Only holder of int constants. Each value must equal the one the resource tooling assigns to the
 * matching resource in the packaged app. A value that drifts from it points at a different
 * resource, or at none, and fails only at run time.
 */
public final class BookResourceIds {

    /**
     * Every field here is a static final int set from a literal, so Java treats it as a
     * compile-time constant. It is copied into each class that reads it. After changing a value,
     * rebuild every caller, or old callers keep the old number.
     */
    public static final class Id {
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
    }
}
