package com.sytarel.timeprints.utils;

import com.sytarel.timeprints.R;

/**
 * Drawables for a user's place in the rankings. Rank types (the ranking lists, e.g. a works
 * type) get a small corner badge; places 1, 2 and 3 get a gold, silver or copper frame around the
 * avatar, one shape per screen. 0 means "nothing to show" (setBackgroundResource(0) clears).
 */
public class ConstantShow {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** Corner badge for a rank type / ranking tab; 0 for -1, 0 and types without a badge. */
    public static int getRankDrawable(int rankType) {
        switch (rankType) {
            case 1:
                return R.drawable.head_small1;
            case 2:
                return R.drawable.head_small2;
            case 3:
                return R.drawable.head_small3;
            case 5:
                return R.drawable.head_small5;
            default:
                return 0;
        }
    }

    /** Avatar ring in the circle list, follow lists and the comment detail header. */
    public static int getCircleBgDrawable(int ranking) {
        return pick(ranking, R.drawable.shape_head_ring_circle_g, R.drawable.shape_head_ring_circle_s,
                R.drawable.shape_head_ring_circle_c);
    }

    /** Avatar frame on the Mine tab and the personal page. */
    public static int getMyBgDrawable(int ranking) {
        return pick(ranking, R.drawable.shape_head_my_g, R.drawable.shape_head_my_s, R.drawable.shape_head_my_c);
    }

    /** Avatar frame in the discover lists. */
    public static int getDiscoverBgDrawable(int ranking) {
        return pick(ranking, R.drawable.shape_head_discover_g, R.drawable.shape_head_discover_s,
                R.drawable.shape_head_discover_c);
    }

    /** Avatar frame in the row of users who liked a dynamic. */
    public static int getGiveBgDrawable(int ranking) {
        return pick(ranking, R.drawable.shape_head_give_g, R.drawable.shape_head_give_s, R.drawable.shape_head_give_c);
    }

    /** Avatar frame in comment rows. */
    public static int getCommentBgDrawable(int ranking) {
        return pick(ranking, R.drawable.shape_head_comment_g, R.drawable.shape_head_comment_s,
                R.drawable.shape_head_comment_c);
    }

    /** The place written in Chinese for "第…名": 1 -> 一, 12 -> 十二, 35 -> 三十五; from 100 on digits. */
    public static String getRanking(int ranking) {
        if (ranking <= 0 || ranking >= 100) {
            return String.valueOf(ranking);
        }
        int tens = ranking / 10;
        int units = ranking % 10;
        StringBuilder sb = new StringBuilder();
        if (tens > 0) {
            if (tens > 1) {
                sb.append(DIGITS[tens]);
            }
            sb.append("十");
        }
        if (units > 0) {
            sb.append(DIGITS[units]);
        }
        return sb.toString();
    }

    private static int pick(int ranking, int first, int second, int third) {
        switch (ranking) {
            case 1:
                return first;
            case 2:
                return second;
            case 3:
                return third;
            default:
                return 0;
        }
    }
}
