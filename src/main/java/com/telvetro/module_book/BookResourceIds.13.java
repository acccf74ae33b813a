package com.telvetro.module_book;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * Holds resource IDs for the book module as fixed int literals rather than references to a
 * generated R class. Nothing in this file ties them to the resource table, so each value must be
 * kept equal to the ID the build assigns to the resource it is meant to name. Each field is static
 * final with a constant initializer, which makes it a compile-time constant. The Java compiler
 * copies the value into every class that reads it, so a changed value reaches a caller only after
 * that caller is recompiled as well.
 */
public final class BookResourceIds {
    /**
     * Drawable IDs, drawable01 to drawable17. Here the values do rise strictly in name order with
     * a constant step of 53. For example, drawable02 - drawable01 = 2131231010 - 2131230957 = 53,
     * and drawable17 = 2131230957 + 16 × 53 = 2131231805. That step is a property of the present
     * literals, not something declared anywhere. Callers should read the named constant rather
     * than compute an ID from a neighbour plus 53.
     */
    public static final class Drawable2 {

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
    }
}
