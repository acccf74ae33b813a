package com.telvetro.module_book;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds only compile-time int constants, with no methods or state. Java copies such constants into
 * every class that uses them at compile time, so a caller built before a value changes keeps the
 * old number until it is rebuilt too.
 */
public final class BookResourceIds {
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
}
