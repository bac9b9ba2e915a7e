/*
 * Builds two lookups from one Android Context: a list of TextEntry labels read from string
 * resources, and an integer table indexed by exercise id whose values are category codes.
 * loadLabels rebuilds its list on every call. getCategoryTable fills the shared categories field
 * only while it is empty and otherwise returns that same list. Six static methods supply id lists
 * both to that fill and to outside callers through the getListaExercicios_ getters, while the
 * other categories' ids are built inline in getCategoryTable.
 */
package app.catalog2;

import android.content.Context;

import androidx.compose.runtime.l_2;

import app.util7.CollectionHelpers;

import java.util.ArrayList;

public final class CategoryTable {
    /**
     * Used for every string lookup in loadLabels and for the exercise list whose size bounds the
     * slot loop in getCategoryTable; it is kept for the life of the instance.
     */
    public final Context context;

    /**
     * Cache behind getCategoryTable: empty until the first fill, then indexed by exercise id. The
     * list itself is handed to callers and is also a public field, so any change made through
     * either path is what later calls see. It is raw-typed; the Integer view exists only through
     * the cast in getFiltrosEquipamentosPorID.
     */
    public final ArrayList categories;

    /**
     * Does no resource or repository work; both lookups are built on first use by the methods
     * below.
     */
    public CategoryTable(Context context) {
        super();

        this.context = context;
        this.categories = new ArrayList();
    }

    /** Every filter label (loadLabels), as the statistics screens read them. */
    @SuppressWarnings("unchecked")
    public final ArrayList<TextEntry> getTodosFiltros() {
        // The cast is unchecked, so it relies on every element being a TextEntry; a wrong element
        // would only fail with ClassCastException where a caller reads it. loadLabels builds a new
        // list each time, so callers may change the result, and each call reads every string
        // again.
        return (ArrayList<TextEntry>) loadLabels();
    }

    public final ArrayList loadLabels() {
        // Nothing is cached on the instance; the list exists only for this call.
        ArrayList result = new ArrayList();

        Context context = this.context;

        // Seeds the chain: the current text goes into each addAndGetString call, and that call's
        // return value becomes the text for the next one, so the order of these calls decides
        // which string each call receives.
        String text = context.getString(2132017182);
        // Codes are handed over in the order 0 to 30, then 34 to 37, then 31 and 32, with 33 added
        // last, so the result is not built in numeric code order; find entries by their code.
        text = CollectionHelpers.addAndGetString(0, text, result, context, 2132017184);
        text = CollectionHelpers.addAndGetString(1, text, result, context, 2132017160);
        text = CollectionHelpers.addAndGetString(2, text, result, context, 2132017157);
        text = CollectionHelpers.addAndGetString(3, text, result, context, 2132017153);
        text = CollectionHelpers.addAndGetString(4, text, result, context, 2132017181);
        text = CollectionHelpers.addAndGetString(5, text, result, context, 2132017189);
        text = CollectionHelpers.addAndGetString(6, text, result, context, 2132017156);
        text = CollectionHelpers.addAndGetString(7, text, result, context, 2132017155);
        text = CollectionHelpers.addAndGetString(8, text, result, context, 2132017198);
        text = CollectionHelpers.addAndGetString(9, text, result, context, 2132017201);
        text = CollectionHelpers.addAndGetString(10, text, result, context, 2132017167);
        text = CollectionHelpers.addAndGetString(11, text, result, context, 2132017177);
        text = CollectionHelpers.addAndGetString(12, text, result, context, 2132017170);
        text = CollectionHelpers.addAndGetString(13, text, result, context, 2132017172);
        text = CollectionHelpers.addAndGetString(14, text, result, context, 2132017183);
        text = CollectionHelpers.addAndGetString(15, text, result, context, 2132017185);
        text = CollectionHelpers.addAndGetString(16, text, result, context, 2132017165);
        text = CollectionHelpers.addAndGetString(17, text, result, context, 2132017161);
        text = CollectionHelpers.addAndGetString(18, text, result, context, 2132017153);
        text = CollectionHelpers.addAndGetString(19, text, result, context, 2132017186);
        text = CollectionHelpers.addAndGetString(20, text, result, context, 2132018093);
        text = CollectionHelpers.addAndGetString(21, text, result, context, 2132020484);
        text = CollectionHelpers.addAndGetString(22, text, result, context, 2132017330);
        text = CollectionHelpers.addAndGetString(23, text, result, context, 2132022876);
        text = CollectionHelpers.addAndGetString(24, text, result, context, 2132023212);
        text = CollectionHelpers.addAndGetString(25, text, result, context, 2132018095);
        text = CollectionHelpers.addAndGetString(26, text, result, context, 2132023393);
        text = CollectionHelpers.addAndGetString(27, text, result, context, 2132018129);
        text = CollectionHelpers.addAndGetString(28, text, result, context, 2132018187);
        text = CollectionHelpers.addAndGetString(29, text, result, context, 2132020731);
        text = CollectionHelpers.addAndGetString(30, text, result, context, 2132018096);
        // Codes 34 to 37 come before 31 and 32 on purpose of this sequence; moving any of these
        // calls changes both the order of the result and which text each call is passed.
        text = CollectionHelpers.addAndGetString(34, text, result, context, 2132017320);
        text = CollectionHelpers.addAndGetString(35, text, result, context, 2132018098);
        text = CollectionHelpers.addAndGetString(36, text, result, context, 2132020704);
        text = CollectionHelpers.addAndGetString(37, text, result, context, 2132020990);
        // 31 and 32 follow 37; 33 is left for the explicit add after the chain.
        text = CollectionHelpers.addAndGetString(31, text, result, context, 2132017163);
        text = CollectionHelpers.addAndGetString(32, text, result, context, 2132020897);

        // The text returned by the final call has no later call to take it, so it is stored here
        // under code 33; code 33 appears nowhere else in the chain.
        result.add(new TextEntry(33, text));

        return result;
    }

    /** The exercise-to-category table (getCategoryTable) under the name the workout statistics read it by. */
    @SuppressWarnings("unchecked")
    public final ArrayList<Integer> getFiltrosEquipamentosPorID() {
        // Unchecked cast of the cached table; it is the same object as the categories field, so
        // edits through this view change the cache for every later caller.
        return (ArrayList<Integer>) getCategoryTable();
    }

    public final ArrayList getCategoryTable() {
        // Works on the field directly, so the list being filled is the cache itself.
        ArrayList table = this.categories;
        // Emptiness is the only marker for a table not yet built: the fill runs once, and a caller
        // who clears the returned list makes the next call rebuild it from scratch.
        if (table.size() == 0) {
            int i = ExerciseHelper.DEFAULT_INDEX;
            // One slot per exercise before the categories are filled in.
            for (int j = 0, n = ExerciseInfoRepository.INSTANCE.getExerciseInfoList(this.context).size(); j < n; j = l_2.d(-1, j, 1, table)) {}

            // Every set below needs the loop above to have left enough slots: ArrayList.set throws
            // IndexOutOfBoundsException unless the index is below the size, so the highest id,
            // 1110 from idsCategory22, needs at least 1111 slots, and with no exercises the first
            // set(0, 21) would throw.
            ArrayList ids = new ArrayList();
            // ids is one scratch list reused for every category; this first clear on a new list
            // changes nothing, while each later clear drops the previous category's ids before the
            // next batch is added.
            ids.clear();
            ids.addAll(idsCategory21());

            // Each id is used as an index and the category code as the value. Blocks run in code
            // order and later writes overwrite earlier ones, so an id in several lists ends with
            // the last block's code: 616 is in idsCategory21 and idsCategory23 and ends as 23.
            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 21);
            }

            ids.clear();
            // 637 from idsCategory21, and 18 ids from 873 to 1108 in this list, are written again
            // by the category 28 block, so their final value is 28.
            ids.addAll(idsCategory22());

            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 22);
            }

            ids.clear();
            ids.addAll(idsCategory23());

            // 594 is set to 23 here and rewritten to 26 by the block that follows; 616 keeps 23
            // because nothing after this block writes it.
            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 23);
            }

            ids.clear();
            ids.addAll(idsCategory24());

            // idsCategory24 holds 168 twice; writing 24 to the same index a second time leaves the
            // table unchanged.
            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 24);
            }

            ids.clear();
            ids.addAll(idsCategory25());

            // 102 appears twice in idsCategory25, with the same repeated write of 25.
            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 25);
            }

            ids.clear();
            // From here on, the id lists for categories 26, 27, 28, 30 and 34 to 37 are built
            // inline, so, unlike the static lists, no caller outside this method can obtain them.
            ArrayList category26Ids = new ArrayList();
            CollectionHelpers.addFourInts(103, 104, 105, 111, category26Ids);
            CollectionHelpers.addFourInts(117, 118, 119, 120, category26Ids);
            CollectionHelpers.addFourInts(121, 122, 123, 124, category26Ids);
            CollectionHelpers.addFourInts(125, 126, 127, 128, category26Ids);
            // 383, 390, 395 and 397 get 26 here; 390 and 395 are also in the category 35 list,
            // which runs later, so they end as 35 while 383 and 397 stay 26.
            CollectionHelpers.addFourInts(383, 390, 395, 397, category26Ids);

            category26Ids.add(594);
            ids.addAll(category26Ids);

            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 26);
            }

            ids.clear();
            ArrayList category27Ids = new ArrayList();
            // Category 27 covers the contiguous run 314 to 328, fifteen ids, and no later block
            // writes any of them.
            CollectionHelpers.addFourInts(314, 315, 316, 317, category27Ids);
            CollectionHelpers.addFourInts(318, 319, 320, 321, category27Ids);
            CollectionHelpers.addFourInts(322, 323, 324, 325, category27Ids);
            category27Ids.add(326);
            category27Ids.add(327);
            category27Ids.add(328);
            ids.addAll(category27Ids);

            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 27);
            }

            ids.clear();
            ArrayList category28Ids = new ArrayList();
            // Runs after categories 21 and 22, so 637 and the shared ids from 873 to 1108 end as
            // 28; 384 and 386, though, are rewritten to 35 by a later block.
            CollectionHelpers.addFourInts(188, 194, 260, 261, category28Ids);
            CollectionHelpers.addFourInts(262, 263, 264, 291, category28Ids);
            CollectionHelpers.addFourInts(292, 293, 294, 295, category28Ids);
            CollectionHelpers.addFourInts(296, 297, 384, 386, category28Ids);
            CollectionHelpers.addFourInts(637, 873, 875, 879, category28Ids);
            CollectionHelpers.addFourInts(883, 887, 910, 922, category28Ids);
            CollectionHelpers.addFourInts(944, 1042, 1052, 1061, category28Ids);
            CollectionHelpers.addFourInts(1062, 1067, 1068, 1069, category28Ids);

            category28Ids.add(1072);
            category28Ids.add(1096);
            category28Ids.add(1108);
            ids.addAll(category28Ids);

            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 28);
            }

            ids.clear();
            ids.addAll(idsCategory29());

            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 29);
            }

            ids.clear();
            ArrayList category30Ids = new ArrayList();
            // Not in ascending order: after 313 the list continues with 18 to 21, 35, 54 to 56 and
            // others. The order has no effect on the table, because none of these ids is written
            // by any other block.
            CollectionHelpers.addFourInts(25, 26, 59, 70, category30Ids);
            CollectionHelpers.addFourInts(86, 92, 106, 107, category30Ids);
            CollectionHelpers.addFourInts(108, 110, 112, 115, category30Ids);
            CollectionHelpers.addFourInts(116, 136, 144, 145, category30Ids);
            CollectionHelpers.addFourInts(149, 157, 195, 219, category30Ids);
            CollectionHelpers.addFourInts(244, 245, 246, 255, category30Ids);
            CollectionHelpers.addFourInts(256, 257, 258, 259, category30Ids);
            CollectionHelpers.addFourInts(265, 266, 270, 271, category30Ids);
            CollectionHelpers.addFourInts(272, 273, 274, 275, category30Ids);
            CollectionHelpers.addFourInts(277, 278, 280, 281, category30Ids);
            CollectionHelpers.addFourInts(282, 283, 284, 285, category30Ids);
            CollectionHelpers.addFourInts(286, 287, 288, 308, category30Ids);
            CollectionHelpers.addFourInts(311, 312, 313, 18, category30Ids);
            CollectionHelpers.addFourInts(19, 20, 21, 35, category30Ids);
            CollectionHelpers.addFourInts(54, 55, 56, 93, category30Ids);
            CollectionHelpers.addFourInts(129, 130, 131, 132, category30Ids);
            CollectionHelpers.addFourInts(133, 134, 135, 137, category30Ids);
            CollectionHelpers.addFourInts(138, 139, 140, 141, category30Ids);
            CollectionHelpers.addFourInts(142, 143, 247, 81, category30Ids);
            CollectionHelpers.addFourInts(90, 329, 330, 331, category30Ids);
            CollectionHelpers.addFourInts(332, 333, 334, 335, category30Ids);
            CollectionHelpers.addFourInts(336, 337, 338, 339, category30Ids);
            CollectionHelpers.addFourInts(340, 341, 342, 343, category30Ids);
            CollectionHelpers.addFourInts(344, 345, 346, 347, category30Ids);

            category30Ids.add(348);
            category30Ids.add(349);
            category30Ids.add(350);
            ids.addAll(category30Ids);

            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 30);
            }

            ids.clear();
            ArrayList category34Ids = new ArrayList();
            // Seven ids, 353 to 359.
            CollectionHelpers.addFourInts(353, 354, 355, 356, category34Ids);

            category34Ids.add(357);
            category34Ids.add(358);
            category34Ids.add(359);
            ids.addAll(category34Ids);

            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 34);
            }

            ids.clear();
            ArrayList category35Ids = new ArrayList();
            // Covers 372 to 398 except 377, which idsCategory22 holds, and 383 and 397, which stay
            // 26. Because this block runs after 26 and 28, it takes 384, 386, 390 and 395 from
            // them.
            CollectionHelpers.addFourInts(372, 373, 374, 375, category35Ids);
            CollectionHelpers.addFourInts(376, 378, 379, 380, category35Ids);
            CollectionHelpers.addFourInts(381, 382, 384, 385, category35Ids);
            CollectionHelpers.addFourInts(386, 387, 388, 389, category35Ids);
            CollectionHelpers.addFourInts(390, 391, 392, 393, category35Ids);
            CollectionHelpers.addFourInts(394, 395, 396, 398, category35Ids);
            ids.addAll(category35Ids);

            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 35);
            }

            ids.clear();
            ArrayList category36Ids = new ArrayList();
            // Covers 399 to 429 except 406, which idsCategory21 assigns to 21 and which no block
            // changes afterwards.
            CollectionHelpers.addFourInts(399, 400, 401, 402, category36Ids);
            CollectionHelpers.addFourInts(403, 404, 405, 407, category36Ids);
            CollectionHelpers.addFourInts(408, 409, 410, 411, category36Ids);
            CollectionHelpers.addFourInts(412, 413, 414, 415, category36Ids);
            CollectionHelpers.addFourInts(416, 417, 418, 419, category36Ids);
            CollectionHelpers.addFourInts(420, 421, 422, 423, category36Ids);
            CollectionHelpers.addFourInts(424, 425, 426, 427, category36Ids);

            category36Ids.add(428);
            category36Ids.add(429);
            ids.addAll(category36Ids);

            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 36);
            }

            ids.clear();
            ArrayList category37Ids = new ArrayList();
            // The contiguous run 481 to 548, 68 ids, lying between idsCategory25, which ends at
            // 480, and the run in idsCategory23 that starts at 549.
            CollectionHelpers.addFourInts(481, 482, 483, 484, category37Ids);
            CollectionHelpers.addFourInts(485, 486, 487, 488, category37Ids);
            CollectionHelpers.addFourInts(489, 490, 491, 492, category37Ids);
            CollectionHelpers.addFourInts(493, 494, 495, 496, category37Ids);
            CollectionHelpers.addFourInts(497, 498, 499, 500, category37Ids);
            CollectionHelpers.addFourInts(501, 502, 503, 504, category37Ids);
            CollectionHelpers.addFourInts(505, 506, 507, 508, category37Ids);
            CollectionHelpers.addFourInts(509, 510, 511, 512, category37Ids);
            CollectionHelpers.addFourInts(513, 514, 515, 516, category37Ids);
            CollectionHelpers.addFourInts(517, 518, 519, 520, category37Ids);
            CollectionHelpers.addFourInts(521, 522, 523, 524, category37Ids);
            CollectionHelpers.addFourInts(525, 526, 527, 528, category37Ids);
            CollectionHelpers.addFourInts(529, 530, 531, 532, category37Ids);
            CollectionHelpers.addFourInts(533, 534, 535, 536, category37Ids);
            CollectionHelpers.addFourInts(537, 538, 539, 540, category37Ids);
            CollectionHelpers.addFourInts(541, 542, 543, 544, category37Ids);
            CollectionHelpers.addFourInts(545, 546, 547, 548, category37Ids);
            ids.addAll(category37Ids);

            for (Integer c : (ArrayList<Integer>) ids) {
                table.set(c, 37);
            }
        }

        // After the first fill, every call returns the same list object. Ids in no list keep
        // whatever the slot loop put there, and no id is given 31, 32 or 33, although loadLabels
        // has labels for those codes.
        return table;
    }

    /**
     * The six static id lists (ascending) are the equipment groups that the exercise-type lookups
     * read by these names: bar, dumbbell, machine, pulley, smith and ankle weight.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<Integer> getListaExercicios_grupoMuscular_barra() { return idsCategory21(); }
    /**
     * Each of these getters returns a new list on every call, so a caller's changes never reach
     * the table or any other caller.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<Integer> getListaExercicios_grupoMuscular_haltere() { return idsCategory22(); }
    @SuppressWarnings("unchecked")
    public static ArrayList<Integer> getListaExercicios_grupoMuscular_aparelhos() { return idsCategory23(); }
    @SuppressWarnings("unchecked")
    public static ArrayList<Integer> getListaExercicios_grupoMuscular_polia() { return idsCategory24(); }
    @SuppressWarnings("unchecked")
    public static ArrayList<Integer> getListaExercicios_grupoMuscular_smith() { return idsCategory25(); }
    @SuppressWarnings("unchecked")
    public static ArrayList<Integer> getListaExercicios_grupoMuscular_caneleira() { return idsCategory29(); }

    /**
     * Kept in insertion order, not sorted: 406 is appended after 694 and 695, so a caller that
     * needs a binary search must sort a copy first. It holds 123 ids, thirty groups of four plus
     * three, and 681 is absent from the run 616 to 695. In the table, 616 ends as 23 and 637 as
     * 28.
     */
    public static ArrayList idsCategory21() {
        ArrayList result = new ArrayList();
        CollectionHelpers.addFourInts(0, 4, 5, 13, result);
        CollectionHelpers.addFourInts(17, 22, 23, 24, result);
        CollectionHelpers.addFourInts(27, 28, 39, 42, result);
        CollectionHelpers.addFourInts(47, 49, 52, 60, result);
        CollectionHelpers.addFourInts(65, 68, 72, 85, result);
        CollectionHelpers.addFourInts(89, 98, 155, 156, result);
        CollectionHelpers.addFourInts(166, 175, 182, 186, result);
        CollectionHelpers.addFourInts(199, 202, 208, 214, result);
        CollectionHelpers.addFourInts(215, 217, 222, 223, result);
        CollectionHelpers.addFourInts(234, 236, 252, 254, result);
        CollectionHelpers.addFourInts(269, 303, 307, 616, result);
        CollectionHelpers.addFourInts(617, 618, 619, 620, result);
        CollectionHelpers.addFourInts(621, 622, 623, 624, result);
        CollectionHelpers.addFourInts(625, 626, 627, 628, result);
        CollectionHelpers.addFourInts(629, 630, 631, 632, result);
        CollectionHelpers.addFourInts(633, 634, 635, 636, result);
        CollectionHelpers.addFourInts(637, 638, 639, 640, result);
        CollectionHelpers.addFourInts(641, 642, 643, 644, result);
        CollectionHelpers.addFourInts(645, 646, 647, 648, result);
        CollectionHelpers.addFourInts(649, 650, 651, 652, result);
        CollectionHelpers.addFourInts(653, 654, 655, 656, result);
        CollectionHelpers.addFourInts(657, 658, 659, 660, result);
        CollectionHelpers.addFourInts(661, 662, 663, 664, result);
        CollectionHelpers.addFourInts(665, 666, 667, 668, result);
        CollectionHelpers.addFourInts(669, 670, 671, 672, result);
        CollectionHelpers.addFourInts(673, 674, 675, 676, result);
        CollectionHelpers.addFourInts(677, 678, 679, 680, result);
        CollectionHelpers.addFourInts(682, 683, 684, 685, result);
        CollectionHelpers.addFourInts(686, 687, 688, 689, result);
        CollectionHelpers.addFourInts(690, 691, 692, 693, result);
        result.add(694);
        result.add(695);
        result.add(406);

        return result;
    }

    /**
     * The tail from 866 to 1110 is almost continuous, with 870 and 914 absent, and 559 comes last,
     * out of order. Eighteen of these ids, from 873 to 1108, are overwritten with 28 in the table.
     */
    public static ArrayList idsCategory22() {
        ArrayList result = new ArrayList();
        CollectionHelpers.addFourInts(1, 2, 3, 6, result);
        CollectionHelpers.addFourInts(7, 9, 10, 14, result);
        CollectionHelpers.addFourInts(15, 16, 38, 41, result);
        CollectionHelpers.addFourInts(43, 44, 51, 66, result);
        CollectionHelpers.addFourInts(67, 69, 71, 73, result);
        CollectionHelpers.addFourInts(74, 75, 79, 82, result);
        CollectionHelpers.addFourInts(87, 109, 114, 150, result);
        CollectionHelpers.addFourInts(154, 159, 165, 172, result);
        CollectionHelpers.addFourInts(173, 180, 181, 185, result);
        CollectionHelpers.addFourInts(187, 200, 201, 207, result);
        CollectionHelpers.addFourInts(213, 216, 218, 221, result);
        CollectionHelpers.addFourInts(232, 233, 235, 237, result);
        CollectionHelpers.addFourInts(238, 253, 268, 299, result);
        CollectionHelpers.addFourInts(300, 301, 304, 309, result);
        CollectionHelpers.addFourInts(310, 377, 866, 867, result);
        CollectionHelpers.addFourInts(868, 869, 871, 872, result);
        CollectionHelpers.addFourInts(873, 874, 875, 876, result);
        CollectionHelpers.addFourInts(877, 878, 879, 880, result);
        CollectionHelpers.addFourInts(881, 882, 883, 884, result);
        CollectionHelpers.addFourInts(885, 886, 887, 888, result);
        CollectionHelpers.addFourInts(889, 890, 891, 892, result);
        CollectionHelpers.addFourInts(893, 894, 895, 896, result);
        CollectionHelpers.addFourInts(897, 898, 899, 900, result);
        CollectionHelpers.addFourInts(901, 902, 903, 904, result);
        CollectionHelpers.addFourInts(905, 906, 907, 908, result);
        CollectionHelpers.addFourInts(909, 910, 911, 912, result);
        CollectionHelpers.addFourInts(913, 915, 916, 917, result);
        CollectionHelpers.addFourInts(918, 919, 920, 921, result);
        CollectionHelpers.addFourInts(922, 923, 924, 925, result);
        CollectionHelpers.addFourInts(926, 927, 928, 929, result);
        CollectionHelpers.addFourInts(930, 931, 932, 933, result);
        CollectionHelpers.addFourInts(934, 935, 936, 937, result);
        CollectionHelpers.addFourInts(938, 939, 940, 941, result);
        CollectionHelpers.addFourInts(942, 943, 944, 945, result);
        CollectionHelpers.addFourInts(946, 947, 948, 949, result);
        CollectionHelpers.addFourInts(950, 951, 952, 953, result);
        CollectionHelpers.addFourInts(954, 955, 956, 957, result);
        CollectionHelpers.addFourInts(958, 959, 960, 961, result);
        CollectionHelpers.addFourInts(962, 963, 964, 965, result);
        CollectionHelpers.addFourInts(966, 967, 968, 969, result);
        CollectionHelpers.addFourInts(970, 971, 972, 973, result);
        CollectionHelpers.addFourInts(974, 975, 976, 977, result);
        CollectionHelpers.addFourInts(978, 979, 980, 981, result);
        CollectionHelpers.addFourInts(982, 983, 984, 985, result);
        CollectionHelpers.addFourInts(986, 987, 988, 989, result);
        CollectionHelpers.addFourInts(990, 991, 992, 993, result);
        CollectionHelpers.addFourInts(994, 995, 996, 997, result);
        CollectionHelpers.addFourInts(998, 999, 1000, 1001, result);
        CollectionHelpers.addFourInts(1002, 1003, 1004, 1005, result);
        CollectionHelpers.addFourInts(1006, 1007, 1008, 1009, result);
        CollectionHelpers.addFourInts(1010, 1011, 1012, 1013, result);
        CollectionHelpers.addFourInts(1014, 1015, 1016, 1017, result);
        CollectionHelpers.addFourInts(1018, 1019, 1020, 1021, result);
        CollectionHelpers.addFourInts(1022, 1023, 1024, 1025, result);
        CollectionHelpers.addFourInts(1026, 1027, 1028, 1029, result);
        CollectionHelpers.addFourInts(1030, 1031, 1032, 1033, result);
        CollectionHelpers.addFourInts(1034, 1035, 1036, 1037, result);
        CollectionHelpers.addFourInts(1038, 1039, 1040, 1041, result);
        CollectionHelpers.addFourInts(1042, 1043, 1044, 1045, result);
        CollectionHelpers.addFourInts(1046, 1047, 1048, 1049, result);
        CollectionHelpers.addFourInts(1050, 1051, 1052, 1053, result);
        CollectionHelpers.addFourInts(1054, 1055, 1056, 1057, result);
        CollectionHelpers.addFourInts(1058, 1059, 1060, 1061, result);
        CollectionHelpers.addFourInts(1062, 1063, 1064, 1065, result);
        CollectionHelpers.addFourInts(1066, 1067, 1068, 1069, result);
        CollectionHelpers.addFourInts(1070, 1071, 1072, 1073, result);
        CollectionHelpers.addFourInts(1074, 1075, 1076, 1077, result);
        CollectionHelpers.addFourInts(1078, 1079, 1080, 1081, result);
        CollectionHelpers.addFourInts(1082, 1083, 1084, 1085, result);
        CollectionHelpers.addFourInts(1086, 1087, 1088, 1089, result);
        CollectionHelpers.addFourInts(1090, 1091, 1092, 1093, result);
        CollectionHelpers.addFourInts(1094, 1095, 1096, 1097, result);
        CollectionHelpers.addFourInts(1098, 1099, 1100, 1101, result);
        CollectionHelpers.addFourInts(1102, 1103, 1104, 1105, result);
        CollectionHelpers.addFourInts(1106, 1107, 1108, 1109, result);
        result.add(1110);
        result.add(559);

        return result;
    }

    /**
     * The run from 549 to 616 skips 559, which idsCategory22 holds, and 614, and 362 to 371 is
     * appended after 616, so the list is not sorted. In the table, 594 later becomes 26, while 616
     * stays 23.
     */
    public static ArrayList idsCategory23() {
        ArrayList result = new ArrayList();
        CollectionHelpers.addFourInts(11, 12, 29, 30, result);
        CollectionHelpers.addFourInts(32, 33, 36, 50, result);
        CollectionHelpers.addFourInts(53, 61, 62, 63, result);
        CollectionHelpers.addFourInts(64, 76, 77, 78, result);
        CollectionHelpers.addFourInts(83, 91, 96, 97, result);
        CollectionHelpers.addFourInts(99, 100, 147, 151, result);
        CollectionHelpers.addFourInts(153, 160, 170, 171, result);
        CollectionHelpers.addFourInts(174, 197, 209, 210, result);
        CollectionHelpers.addFourInts(227, 267, 289, 290, result);
        CollectionHelpers.addFourInts(298, 302, 306, 360, result);
        CollectionHelpers.addFourInts(549, 550, 551, 552, result);
        CollectionHelpers.addFourInts(553, 554, 555, 556, result);
        CollectionHelpers.addFourInts(557, 558, 560, 561, result);
        CollectionHelpers.addFourInts(562, 563, 564, 565, result);
        CollectionHelpers.addFourInts(566, 567, 568, 569, result);
        CollectionHelpers.addFourInts(570, 571, 572, 573, result);
        CollectionHelpers.addFourInts(574, 575, 576, 577, result);
        CollectionHelpers.addFourInts(578, 579, 580, 581, result);
        CollectionHelpers.addFourInts(582, 583, 584, 585, result);
        CollectionHelpers.addFourInts(586, 587, 588, 589, result);
        CollectionHelpers.addFourInts(590, 591, 592, 593, result);
        CollectionHelpers.addFourInts(594, 595, 596, 597, result);
        CollectionHelpers.addFourInts(598, 599, 600, 601, result);
        CollectionHelpers.addFourInts(602, 603, 604, 605, result);
        CollectionHelpers.addFourInts(606, 607, 608, 609, result);
        CollectionHelpers.addFourInts(610, 611, 612, 613, result);
        CollectionHelpers.addFourInts(615, 616, 362, 363, result);
        CollectionHelpers.addFourInts(364, 365, 366, 367, result);
        CollectionHelpers.addFourInts(368, 369, 370, 371, result);

        return result;
    }

    /**
     * 168 is added twice, so size() counts one more entry than there are distinct ids. The run
     * from 696 to 865 has gaps at 717, 741, 745 and 752.
     */
    public static ArrayList idsCategory24() {
        ArrayList result = new ArrayList();
        CollectionHelpers.addFourInts(8, 34, 37, 40, result);
        CollectionHelpers.addFourInts(45, 46, 48, 57, result);
        CollectionHelpers.addFourInts(80, 84, 88, 94, result);
        CollectionHelpers.addFourInts(148, 152, 161, 162, result);

        result.add(163);
        result.add(164);
        result.add(167);
        result.add(168);
        result.add(168);

        CollectionHelpers.addFourInts(176, 177, 178, 179, result);
        CollectionHelpers.addFourInts(184, 196, 198, 203, result);
        CollectionHelpers.addFourInts(204, 205, 206, 211, result);
        CollectionHelpers.addFourInts(220, 224, 225, 228, result);
        CollectionHelpers.addFourInts(229, 240, 241, 242, result);
        CollectionHelpers.addFourInts(243, 249, 250, 305, result);
        CollectionHelpers.addFourInts(696, 697, 698, 699, result);
        CollectionHelpers.addFourInts(700, 701, 702, 703, result);
        CollectionHelpers.addFourInts(704, 705, 706, 707, result);
        CollectionHelpers.addFourInts(708, 709, 710, 711, result);
        CollectionHelpers.addFourInts(712, 713, 714, 715, result);
        CollectionHelpers.addFourInts(716, 718, 719, 720, result);
        CollectionHelpers.addFourInts(721, 722, 723, 724, result);
        CollectionHelpers.addFourInts(725, 726, 727, 728, result);
        CollectionHelpers.addFourInts(729, 730, 731, 732, result);
        CollectionHelpers.addFourInts(733, 734, 735, 736, result);
        CollectionHelpers.addFourInts(737, 738, 739, 740, result);
        CollectionHelpers.addFourInts(742, 743, 744, 746, result);
        CollectionHelpers.addFourInts(747, 748, 749, 750, result);
        CollectionHelpers.addFourInts(751, 753, 754, 755, result);
        CollectionHelpers.addFourInts(756, 757, 758, 759, result);
        CollectionHelpers.addFourInts(760, 761, 762, 763, result);
        CollectionHelpers.addFourInts(764, 765, 766, 767, result);
        CollectionHelpers.addFourInts(768, 769, 770, 771, result);
        CollectionHelpers.addFourInts(772, 773, 774, 775, result);
        CollectionHelpers.addFourInts(776, 777, 778, 779, result);
        CollectionHelpers.addFourInts(780, 781, 782, 783, result);
        CollectionHelpers.addFourInts(784, 785, 786, 787, result);
        CollectionHelpers.addFourInts(788, 789, 790, 791, result);
        CollectionHelpers.addFourInts(792, 793, 794, 795, result);
        CollectionHelpers.addFourInts(796, 797, 798, 799, result);
        CollectionHelpers.addFourInts(800, 801, 802, 803, result);
        CollectionHelpers.addFourInts(804, 805, 806, 807, result);
        CollectionHelpers.addFourInts(808, 809, 810, 811, result);
        CollectionHelpers.addFourInts(812, 813, 814, 815, result);
        CollectionHelpers.addFourInts(816, 817, 818, 819, result);
        CollectionHelpers.addFourInts(820, 821, 822, 823, result);
        CollectionHelpers.addFourInts(824, 825, 826, 827, result);
        CollectionHelpers.addFourInts(828, 829, 830, 831, result);
        CollectionHelpers.addFourInts(832, 833, 834, 835, result);
        CollectionHelpers.addFourInts(836, 837, 838, 839, result);
        CollectionHelpers.addFourInts(840, 841, 842, 843, result);
        CollectionHelpers.addFourInts(844, 845, 846, 847, result);
        CollectionHelpers.addFourInts(848, 849, 850, 851, result);
        CollectionHelpers.addFourInts(852, 853, 854, 855, result);
        CollectionHelpers.addFourInts(856, 857, 858, 859, result);
        CollectionHelpers.addFourInts(860, 861, 862, 863, result);

        result.add(864);
        result.add(865);

        return result;
    }

    /**
     * 102 is added twice, so the size is one more than the number of distinct ids; after five
     * single ids come 226 to 248 and the contiguous run 430 to 480.
     */
    public static ArrayList idsCategory25() {
        ArrayList result = new ArrayList();
        result.add(95);
        result.add(102);
        result.add(102);
        result.add(183);
        result.add(212);
        CollectionHelpers.addFourInts(226, 230, 231, 239, result);
        CollectionHelpers.addFourInts(248, 430, 431, 432, result);
        CollectionHelpers.addFourInts(433, 434, 435, 436, result);
        CollectionHelpers.addFourInts(437, 438, 439, 440, result);
        CollectionHelpers.addFourInts(441, 442, 443, 444, result);
        CollectionHelpers.addFourInts(445, 446, 447, 448, result);
        CollectionHelpers.addFourInts(449, 450, 451, 452, result);
        CollectionHelpers.addFourInts(453, 454, 455, 456, result);
        CollectionHelpers.addFourInts(457, 458, 459, 460, result);
        CollectionHelpers.addFourInts(461, 462, 463, 464, result);
        CollectionHelpers.addFourInts(465, 466, 467, 468, result);
        CollectionHelpers.addFourInts(469, 470, 471, 472, result);
        CollectionHelpers.addFourInts(473, 474, 475, 476, result);
        CollectionHelpers.addFourInts(477, 478, 479, 480, result);

        return result;
    }

    /**
     * Eleven ids, none of which any other block writes, so each ends as 29 in the table.
     */
    public static ArrayList idsCategory29() {
        ArrayList result = new ArrayList();
        CollectionHelpers.addFourInts(58, 146, 158, 189, result);
        CollectionHelpers.addFourInts(190, 191, 192, 193, result);
        result.add(251);
        result.add(276);
        result.add(279);

        return result;
    }
}
