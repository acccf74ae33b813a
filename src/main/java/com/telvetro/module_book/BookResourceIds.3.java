package com.telvetro.module_book;
import androidx.annotation.StyleRes;

/**
 * Style resource ID constants of the book module, grouped in a nested class.
 */
public final class BookResourceIds {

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
  }
}
