/*
 * Holds two kinds of fixed data and no logic: 327 int index constants whose values run from 0 to
 * 61, and 35 int arrays of large ids. No method is declared, so all behaviour comes from code that
 * reads these fields directly. An index constant is a valid subscript only for an array longer
 * than its value, and the int type gives no link between a constant and any particular array.
 * Every array lists its entries in strictly ascending order.
 */
package app.ui.styles;

/**
 * The class is final, so it cannot be subclassed. With no constructor declared, Java supplies a
 * public no-argument one, but every member is static, so an instance would carry no state of its
 * own.
 */
public final class ResourceIds {
    /**
     * Each index field is a static final int set from a literal, which makes it a compile-time
     * constant. javac copies the value into every class that reads it, so changing a number here
     * reaches those classes only after they are recompiled as well. Being constants, these fields
     * may also be used as switch case labels.
     */
    public static final int styleIndex001 = 5;
    /**
     * Values repeat freely across the index fields; 0 alone is assigned to many of them. Two
     * fields holding the same number cannot be told apart at run time, so any lookup from a value
     * back to a field name would find several matches.
     */
    public static final int styleIndex002 = 32;
    public static final int styleIndex003 = 11;
    public static final int styleIndex004 = 3;
    public static final int styleIndex005 = 2;
    public static final int styleIndex006 = 4;
    /**
     * A value of 40 is in bounds only for an array with at least 41 entries. Of the arrays below,
     * only attrIdSet06 (41 entries) and attrIdSet34 (62 entries) are that long. Reading any other
     * array at position 40 throws ArrayIndexOutOfBoundsException.
     */
    public static final int styleIndex007 = 40;
    public static final int styleIndex008 = 6;
    public static final int styleIndex009 = 33;
    public static final int styleIndex010 = 12;
    public static final int styleIndex011 = 4;
    public static final int styleIndex012 = 3;
    public static final int styleIndex013 = 5;
    /**
     * 41 is the first value that fits only attrIdSet34. Every other array has at most 41 entries,
     * so its last valid position is 40.
     */
    public static final int styleIndex014 = 41;
    public static final int styleIndex015 = 7;
    public static final int styleIndex016 = 34;
    public static final int styleIndex017 = 15;
    public static final int styleIndex018 = 5;
    public static final int styleIndex019 = 4;
    public static final int styleIndex020 = 6;
    public static final int styleIndex021 = 42;
    public static final int styleIndex022 = 8;
    public static final int styleIndex023 = 35;
    public static final int styleIndex024 = 16;
    public static final int styleIndex025 = 6;
    public static final int styleIndex026 = 5;
    public static final int styleIndex027 = 7;
    public static final int styleIndex028 = 43;
    public static final int styleIndex029 = 9;
    public static final int styleIndex030 = 36;
    public static final int styleIndex031 = 7;
    public static final int styleIndex032 = 6;
    public static final int styleIndex033 = 8;
    public static final int styleIndex034 = 44;
    public static final int styleIndex035 = 10;
    public static final int styleIndex036 = 38;
    /**
     * Index 0 is valid for every array below because none of them is empty. For the single-entry
     * arrays attrIdSet12, attrIdSet16, attrIdSet26, attrIdSet27 and attrIdSet33, 0 is the only
     * valid index.
     */
    public static final int styleIndex037 = 0;
    public static final int styleIndex038 = 8;
    public static final int styleIndex039 = 7;
    public static final int styleIndex040 = 9;
    public static final int styleIndex041 = 45;
    public static final int styleIndex042 = 39;
    public static final int styleIndex043 = 9;
    public static final int styleIndex044 = 8;
    public static final int styleIndex045 = 10;
    public static final int styleIndex046 = 46;
    public static final int styleIndex047 = 0;
    public static final int styleIndex048 = 40;
    public static final int styleIndex049 = 0;
    public static final int styleIndex050 = 9;
    public static final int styleIndex051 = 12;
    public static final int styleIndex052 = 47;
    public static final int styleIndex053 = 1;
    public static final int styleIndex054 = 1;
    public static final int styleIndex055 = 0;
    public static final int styleIndex056 = 14;
    public static final int styleIndex057 = 48;
    public static final int styleIndex058 = 2;
    public static final int styleIndex059 = 0;
    public static final int styleIndex060 = 1;
    public static final int styleIndex061 = 0;
    public static final int styleIndex062 = 49;
    public static final int styleIndex063 = 3;
    public static final int styleIndex064 = 1;
    public static final int styleIndex065 = 0;
    public static final int styleIndex066 = 1;
    public static final int styleIndex067 = 0;
    public static final int styleIndex068 = 50;
    public static final int styleIndex069 = 4;
    public static final int styleIndex070 = 2;
    public static final int styleIndex071 = 1;
    public static final int styleIndex072 = 0;
    public static final int styleIndex073 = 2;
    public static final int styleIndex074 = 51;
    public static final int styleIndex075 = 5;
    public static final int styleIndex076 = 3;
    public static final int styleIndex077 = 2;
    public static final int styleIndex078 = 1;
    public static final int styleIndex079 = 3;
    public static final int styleIndex080 = 0;
    public static final int styleIndex081 = 54;
    public static final int styleIndex082 = 6;
    public static final int styleIndex083 = 4;
    public static final int styleIndex084 = 4;
    public static final int styleIndex085 = 1;
    public static final int styleIndex086 = 55;
    public static final int styleIndex087 = 7;
    public static final int styleIndex088 = 5;
    public static final int styleIndex089 = 0;
    public static final int styleIndex090 = 0;
    public static final int styleIndex091 = 5;
    public static final int styleIndex092 = 2;
    public static final int styleIndex093 = 56;
    public static final int styleIndex094 = 8;
    public static final int styleIndex095 = 6;
    public static final int styleIndex096 = 1;
    public static final int styleIndex097 = 1;
    public static final int styleIndex098 = 6;
    public static final int styleIndex099 = 3;
    /**
     * These are plain ints, not an enum or typed key, so the compiler never checks that an index
     * is paired with the array it was meant for. A mismatch compiles anyway. It fails at run time
     * if the index is out of bounds, and otherwise it silently reads a different element.
     */
    public static final int styleIndex100 = 57;
    public static final int styleIndex101 = 9;
    public static final int styleIndex102 = 2;
    public static final int styleIndex103 = 7;
    public static final int styleIndex104 = 4;
    public static final int styleIndex105 = 58;
    public static final int styleIndex106 = 10;
    public static final int styleIndex107 = 0;
    public static final int styleIndex108 = 0;
    public static final int styleIndex109 = 5;
    public static final int styleIndex110 = 59;
    public static final int styleIndex111 = 11;
    public static final int styleIndex112 = 1;
    public static final int styleIndex113 = 0;
    public static final int styleIndex114 = 1;
    public static final int styleIndex115 = 0;
    public static final int styleIndex116 = 6;
    public static final int styleIndex117 = 60;
    public static final int styleIndex118 = 2;
    public static final int styleIndex119 = 1;
    public static final int styleIndex120 = 7;
    /**
     * 61 is the largest value among the index fields. Only attrIdSet34, with positions 0 to 61,
     * reaches it, and there it selects the final element, 2130969288.
     */
    public static final int styleIndex121 = 61;
    public static final int styleIndex122 = 0;
    public static final int styleIndex123 = 3;
    public static final int styleIndex124 = 0;
    public static final int styleIndex125 = 0;
    public static final int styleIndex126 = 2;
    public static final int styleIndex127 = 8;
    public static final int styleIndex128 = 1;
    public static final int styleIndex129 = 4;
    public static final int styleIndex130 = 1;
    public static final int styleIndex131 = 1;
    public static final int styleIndex132 = 9;
    public static final int styleIndex133 = 0;
    public static final int styleIndex134 = 2;
    public static final int styleIndex135 = 5;
    public static final int styleIndex136 = 2;
    public static final int styleIndex137 = 2;
    public static final int styleIndex138 = 0;
    public static final int styleIndex139 = 10;
    public static final int styleIndex140 = 1;
    public static final int styleIndex141 = 3;
    public static final int styleIndex142 = 6;
    public static final int styleIndex143 = 3;
    public static final int styleIndex144 = 1;
    public static final int styleIndex145 = 11;
    public static final int styleIndex146 = 2;
    public static final int styleIndex147 = 4;
    public static final int styleIndex148 = 7;
    public static final int styleIndex149 = 4;
    public static final int styleIndex150 = 0;
    public static final int styleIndex151 = 2;
    public static final int styleIndex152 = 12;
    public static final int styleIndex153 = 5;
    public static final int styleIndex154 = 8;
    public static final int styleIndex155 = 5;
    public static final int styleIndex156 = 1;
    public static final int styleIndex157 = 3;
    public static final int styleIndex158 = 13;
    public static final int styleIndex159 = 6;
    public static final int styleIndex160 = 9;
    public static final int styleIndex161 = 6;
    public static final int styleIndex162 = 2;
    public static final int styleIndex163 = 4;
    public static final int styleIndex164 = 14;
    public static final int styleIndex165 = 0;
    public static final int styleIndex166 = 7;
    public static final int styleIndex167 = 10;
    public static final int styleIndex168 = 7;
    public static final int styleIndex169 = 3;
    public static final int styleIndex170 = 5;
    public static final int styleIndex171 = 15;
    public static final int styleIndex172 = 1;
    public static final int styleIndex173 = 8;
    public static final int styleIndex174 = 11;
    public static final int styleIndex175 = 8;
    public static final int styleIndex176 = 4;
    public static final int styleIndex177 = 6;
    public static final int styleIndex178 = 16;
    public static final int styleIndex179 = 2;
    public static final int styleIndex180 = 9;
    public static final int styleIndex181 = 12;
    public static final int styleIndex182 = 9;
    public static final int styleIndex183 = 5;
    public static final int styleIndex184 = 7;
    public static final int styleIndex185 = 17;
    public static final int styleIndex186 = 3;
    public static final int styleIndex187 = 10;
    public static final int styleIndex188 = 13;
    public static final int styleIndex189 = 10;
    public static final int styleIndex190 = 6;
    public static final int styleIndex191 = 8;
    public static final int styleIndex192 = 18;
    public static final int styleIndex193 = 4;
    public static final int styleIndex194 = 11;
    public static final int styleIndex195 = 14;
    public static final int styleIndex196 = 11;
    public static final int styleIndex197 = 7;
    public static final int styleIndex198 = 9;
    public static final int styleIndex199 = 19;
    public static final int styleIndex200 = 5;
    public static final int styleIndex201 = 12;
    public static final int styleIndex202 = 15;
    public static final int styleIndex203 = 12;
    public static final int styleIndex204 = 8;
    public static final int styleIndex205 = 10;
    public static final int styleIndex206 = 20;
    public static final int styleIndex207 = 6;
    public static final int styleIndex208 = 13;
    public static final int styleIndex209 = 16;
    public static final int styleIndex210 = 13;
    public static final int styleIndex211 = 9;
    public static final int styleIndex212 = 11;
    public static final int styleIndex213 = 21;
    public static final int styleIndex214 = 7;
    public static final int styleIndex215 = 14;
    public static final int styleIndex216 = 14;
    public static final int styleIndex217 = 10;
    public static final int styleIndex218 = 12;
    public static final int styleIndex219 = 22;
    public static final int styleIndex220 = 15;
    public static final int styleIndex221 = 0;
    public static final int styleIndex222 = 15;
    public static final int styleIndex223 = 11;
    public static final int styleIndex224 = 13;
    public static final int styleIndex225 = 23;
    public static final int styleIndex226 = 0;
    public static final int styleIndex227 = 16;
    public static final int styleIndex228 = 1;
    public static final int styleIndex229 = 16;
    public static final int styleIndex230 = 12;
    public static final int styleIndex231 = 14;
    public static final int styleIndex232 = 24;
    public static final int styleIndex233 = 1;
    public static final int styleIndex234 = 17;
    public static final int styleIndex235 = 19;
    public static final int styleIndex236 = 13;
    public static final int styleIndex237 = 15;
    public static final int styleIndex238 = 25;
    public static final int styleIndex239 = 18;
    public static final int styleIndex240 = 0;
    public static final int styleIndex241 = 20;
    public static final int styleIndex242 = 14;
    public static final int styleIndex243 = 16;
    public static final int styleIndex244 = 26;
    public static final int styleIndex245 = 0;
    public static final int styleIndex246 = 19;
    public static final int styleIndex247 = 1;
    public static final int styleIndex248 = 15;
    public static final int styleIndex249 = 17;
    public static final int styleIndex250 = 27;
    public static final int styleIndex251 = 1;
    public static final int styleIndex252 = 20;
    public static final int styleIndex253 = 1;
    public static final int styleIndex254 = 16;
    public static final int styleIndex255 = 18;
    public static final int styleIndex256 = 28;
    public static final int styleIndex257 = 2;
    public static final int styleIndex258 = 21;
    public static final int styleIndex259 = 0;
    public static final int styleIndex260 = 2;
    public static final int styleIndex261 = 17;
    public static final int styleIndex262 = 19;
    public static final int styleIndex263 = 29;
    public static final int styleIndex264 = 3;
    public static final int styleIndex265 = 22;
    public static final int styleIndex266 = 1;
    public static final int styleIndex267 = 3;
    public static final int styleIndex268 = 18;
    public static final int styleIndex269 = 20;
    public static final int styleIndex270 = 30;
    public static final int styleIndex271 = 4;
    public static final int styleIndex272 = 23;
    public static final int styleIndex273 = 2;
    public static final int styleIndex274 = 4;
    public static final int styleIndex275 = 19;
    public static final int styleIndex276 = 21;
    public static final int styleIndex277 = 31;
    public static final int styleIndex278 = 5;
    public static final int styleIndex279 = 24;
    public static final int styleIndex280 = 3;
    public static final int styleIndex281 = 5;
    public static final int styleIndex282 = 20;
    public static final int styleIndex283 = 22;
    public static final int styleIndex284 = 32;
    public static final int styleIndex285 = 6;
    public static final int styleIndex286 = 25;
    public static final int styleIndex287 = 4;
    public static final int styleIndex288 = 6;
    public static final int styleIndex289 = 23;
    public static final int styleIndex290 = 33;
    public static final int styleIndex291 = 26;
    public static final int styleIndex292 = 5;
    public static final int styleIndex293 = 7;
    public static final int styleIndex294 = 0;
    public static final int styleIndex295 = 24;
    public static final int styleIndex296 = 34;
    public static final int styleIndex297 = 0;
    public static final int styleIndex298 = 27;
    public static final int styleIndex299 = 6;
    public static final int styleIndex300 = 8;
    public static final int styleIndex301 = 35;
    public static final int styleIndex302 = 1;
    public static final int styleIndex303 = 28;
    public static final int styleIndex304 = 7;
    public static final int styleIndex305 = 0;
    public static final int styleIndex306 = 0;
    public static final int styleIndex307 = 36;
    public static final int styleIndex308 = 2;
    public static final int styleIndex309 = 29;
    public static final int styleIndex310 = 8;
    public static final int styleIndex311 = 0;
    public static final int styleIndex312 = 1;
    public static final int styleIndex313 = 37;
    public static final int styleIndex314 = 3;
    public static final int styleIndex315 = 30;
    public static final int styleIndex316 = 9;
    public static final int styleIndex317 = 1;
    public static final int styleIndex318 = 0;
    public static final int styleIndex319 = 2;
    public static final int styleIndex320 = 38;
    public static final int styleIndex321 = 4;
    public static final int styleIndex322 = 31;
    public static final int styleIndex323 = 10;
    public static final int styleIndex324 = 2;
    public static final int styleIndex325 = 1;
    public static final int styleIndex326 = 3;
    /**
     * Declaration order of the index fields has no effect at run time, because readers refer to
     * them by name. Reordering or inserting fields changes nothing, whereas editing a value
     * changes what every recompiled reader uses.
     */
    public static final int styleIndex327 = 39;
    /**
     * Unlike the index fields, the arrays are not compile-time constants. Each is built once
     * during class initialization, and every reader shares that one array object through the
     * field; final fixes only the reference. Entries fall into two magnitude groups, one near 16.8
     * million and one above 2.13 billion. Where an array has both, the smaller group comes first,
     * as ascending order requires. Because every array is strictly ascending with no repeats,
     * Arrays.binarySearch works on it. An entry inserted out of order would make such a search
     * return wrong results.
     */
    public static final int[] attrIdSet01 = new int[]{16842964, 16843919, 16844096, 2130968875, 2130968895, 2130969084, 2130969085, 2130969276};
    public static final int[] attrIdSet02 = new int[]{2130969082, 2130969083};
    public static final int[] attrIdSet03 = new int[]{2130968638, 2130968648, 2130968650, 2130968972, 2130969129, 2130969161, 2130969411};
    /**
     * The final three entries here, 2130969172, 2130969174 and 2130969175, are the whole of
     * attrIdSet15. The values are written twice rather than shared, so each array has to be edited
     * separately.
     */
    public static final int[] attrIdSet04 = new int[]{2130968646, 2130968875, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968965,
            2130969172, 2130969174, 2130969175};
    public static final int[] attrIdSet05 = new int[]{16843840, 2130968646, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673,
            2130968674, 2130968675, 2130968953, 2130969236, 2130969239};
    /**
     * This array has 41 entries, positions 0 to 40: six smaller-group ids followed by 35 larger
     * ones. It is the second longest array and the longest that every index value up to 40 can
     * address.
     */
    public static final int[] attrIdSet06 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968719, 2130968720, 2130968721,
            2130968722, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730, 2130968731,
            2130968732, 2130968733, 2130968734, 2130968739, 2130968740, 2130968741, 2130968743, 2130968750,
            2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968886, 2130968963,
            2130968975, 2130968979, 2130969222, 2130969236, 2130969239, 2130969243, 2130969349, 2130969353};
    public static final int[] attrIdSet07 = new int[]{2130968718, 2130968735, 2130968736, 2130968737, 2130969235, 2130969249, 2130969250};
    public static final int[] attrIdSet08 = new int[]{2130968760, 2130968761, 2130968804, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900,
            2130968901, 2130968902, 2130969132, 2130969226, 2130969228, 2130969277, 2130969371, 2130969372,
            2130969382};
    public static final int[] attrIdSet09 = new int[]{2130969026, 2130969027};
    public static final int[] attrIdSet10 = new int[]{2130968665, 2130968666};
    public static final int[] attrIdSet11 = new int[]{16842766, 2130968646, 2130968647, 2130968676, 2130968875, 2130968886, 2130968910, 2130968911,
            2130968963, 2130968973, 2130969131, 2130969206, 2130969222, 2130969236, 2130969239, 2130969243,
            2130969408};
    /**
     * The single entry 2130968665 is also the first entry of attrIdSet10. Here it sits at index 0,
     * its only valid position.
     */
    public static final int[] attrIdSet12 = new int[]{2130968665};
    public static final int[] attrIdSet13 = new int[]{2130969006, 2130969088};
    public static final int[] attrIdSet14 = new int[]{16843017, 16843264, 2130968950};
    public static final int[] attrIdSet15 = new int[]{2130969172, 2130969174, 2130969175};
    public static final int[] attrIdSet16 = new int[]{16843296};
    public static final int[] attrIdSet17 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968646, 2130968647, 2130968813,
            2130968875, 2130968974, 2130968976, 2130968977, 2130968978, 2130968980, 2130968981, 2130969222,
            2130969236, 2130969239, 2130969278, 2130969279};
    public static final int[] attrIdSet18 = new int[]{16843277, 2130968837, 2130968838, 2130968839, 2130968840, 2130969212, 2130969431, 2130969432,
            2130969433};
    /**
     * The first four entries, 16843191 to 16843194, also occur in attrIdSet17, but there they sit
     * at positions 1 to 4. The same id therefore has a different index depending on the array,
     * which is why an index constant is meaningful only against one array.
     */
    public static final int[] attrIdSet19 = new int[]{16843191, 16843192, 16843193, 16843194, 2130968990, 2130968999, 2130969000, 2130969007,
            2130969008, 2130969012};
    /**
     * attrIdSet20 and attrIdSet21 hold identical contents but are separate objects. Between them,
     * == is false while Arrays.equals returns true, so any comparison must be by content.
     */
    public static final int[] attrIdSet20 = new int[]{2130968705, 2130969409};
    public static final int[] attrIdSet21 = new int[]{2130968705, 2130969409};
    /**
     * These two ids, 2130969236 and 2130969239, also appear together in attrIdSet05, attrIdSet06,
     * attrIdSet11, attrIdSet17 and attrIdSet34, each time at different positions. For example,
     * they are the last two entries (11 and 12) of attrIdSet05.
     */
    public static final int[] attrIdSet22 = new int[]{2130969236, 2130969239};
    public static final int[] attrIdSet23 = new int[]{16844159, 2130969087};
    /**
     * This is attrIdSet23 with one smaller id, 16842804, placed in front. Each shared id therefore
     * sits one position later: 2130969087 is index 1 in attrIdSet23 but index 2 here.
     */
    public static final int[] attrIdSet24 = new int[]{16842804, 16844159, 2130969087};
    public static final int[] attrIdSet25 = new int[]{16842964, 16842973, 16843039, 2130968875, 2130968957, 2130968989, 2130968991, 2130968993,
            2130968994, 2130968995, 2130968996, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003,
            2130969004, 2130969005, 2130969009, 2130969012, 2130969136};
    public static final int[] attrIdSet26 = new int[]{2130968986};
    public static final int[] attrIdSet27 = new int[]{2130968672};
    /**
     * The ten entries run consecutively from 2130968808 to 2130968818 except that 2130968813 is
     * left out; that id appears in attrIdSet17 instead. So from 2130968814 on, an entry's position
     * is one less than its offset from 2130968808; for example, 2130968814 is at index 5, not 6.
     */
    public static final int[] attrIdSet28 = new int[]{2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968814, 2130968815, 2130968816,
            2130968817, 2130968818};
    public static final int[] attrIdSet29 = new int[]{16843039, 2130968608, 2130968623, 2130968643, 2130968646, 2130968647, 2130968875, 2130969127};
    public static final int[] attrIdSet30 = new int[]{16842754, 16842994, 16843087};
    /**
     * There are 25 entries. The first 22 run without gaps from 2130969294 to 2130969315, so for
     * those, position equals id minus 2130969294. The run then skips 2130969316, so 2130969317 is
     * at index 22 rather than 23, and the last, 2130969319, is at index 24.
     */
    public static final int[] attrIdSet31 = new int[]{2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969317, 2130969318,
            2130969319};
    /**
     * The 16 entries split into 12 smaller-group ids at positions 0 to 11 and four larger ones at
     * positions 12 to 15. The first larger entry, 2130968939, is at index 12.
     */
    public static final int[] attrIdSet32 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968939, 2130968947, 2130969324, 2130969352};
    public static final int[] attrIdSet33 = new int[]{2130969350};
    /**
     * At 62 entries, positions 0 to 61, this is the longest array and the only one that index
     * values 41 through 61 can address. Adding or removing an entry shifts every later position,
     * and so changes what any index above the edit points to.
     */
    public static final int[] attrIdSet34 = new int[]{16842766, 16842906, 16843088, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686,
            2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968819, 2130968820,
            2130968821, 2130968822, 2130968823, 2130968824, 2130968878, 2130968879, 2130968880, 2130968881,
            2130968882, 2130968883, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892,
            2130968893, 2130968959, 2130968960, 2130968961, 2130968962, 2130968966, 2130968967, 2130968968,
            2130968969, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969194, 2130969195,
            2130969196, 2130969202, 2130969203, 2130969204, 2130969236, 2130969239, 2130969264, 2130969265,
            2130969266, 2130969267, 2130969268, 2130969286, 2130969287, 2130969288};
    /**
     * The first entry, 16842804, is also the first entry of attrIdSet06 and attrIdSet24. It is one
     * of the few ids that holds the same position, index 0, in each array that contains it.
     */
    public static final int[] attrIdSet35 = new int[]{16842804, 2130968884, 2130968885};
}
