/*
 * Describes eight attribute sets used to read layout attributes. Each int[] lists attribute
 * resource IDs in ascending order, and each Set_attr constant is the position of that attribute
 * inside its own set's array. Android's obtainStyledAttributes takes arrays in this form, and the
 * index constants read the TypedArray it returns, so an array and its index constants must always
 * change together. The three tab-layout sets share many attribute IDs, but the same attribute
 * often sits at a different index in each set, so an index constant only works with the array of
 * its own set.
 */
package com.zenreria.app.xiaofangproject;

public final class R$styleable {
    /**
     * Index 0 of BubbleSeekBar. Its array entry, 0x0101000e, sorts below every 0x7f0400xx ID, so
     * it comes ahead of all the bsb_ attributes.
     */
    public static final int BubbleSeekBar_android_enabled = 0x00000000;
    public static final int BubbleSeekBar_bsb_always_show_bubble = 0x00000001;
    public static final int BubbleSeekBar_bsb_always_show_bubble_delay = 0x00000002;
    public static final int BubbleSeekBar_bsb_anim_duration = 0x00000003;
    public static final int BubbleSeekBar_bsb_auto_adjust_section_mark = 0x00000004;
    public static final int BubbleSeekBar_bsb_bubble_color = 0x00000005;
    public static final int BubbleSeekBar_bsb_bubble_text_color = 0x00000006;
    public static final int BubbleSeekBar_bsb_bubble_text_size = 0x00000007;
    public static final int BubbleSeekBar_bsb_hide_bubble = 0x00000008;
    public static final int BubbleSeekBar_bsb_is_float_type = 0x00000009;
    /**
     * Hex 0x0a is 10, so bsb_max reads array element 10, which is 0x7f0400bb. For every bsb_
     * constant, index n maps to ID 0x7f0400b1 + n; for example, n = 1 gives 0x7f0400b2.
     */
    public static final int BubbleSeekBar_bsb_max = 0x0000000a;
    public static final int BubbleSeekBar_bsb_min = 0x0000000b;
    public static final int BubbleSeekBar_bsb_progress = 0x0000000c;
    public static final int BubbleSeekBar_bsb_rtl = 0x0000000d;
    public static final int BubbleSeekBar_bsb_second_track_color = 0x0000000e;
    public static final int BubbleSeekBar_bsb_second_track_size = 0x0000000f;
    public static final int BubbleSeekBar_bsb_section_count = 0x00000010;
    public static final int BubbleSeekBar_bsb_section_mark_color = 0x00000011;
    public static final int BubbleSeekBar_bsb_section_text_color = 0x00000012;
    public static final int BubbleSeekBar_bsb_section_text_interval = 0x00000013;
    public static final int BubbleSeekBar_bsb_section_text_position = 0x00000014;
    public static final int BubbleSeekBar_bsb_section_text_size = 0x00000015;
    public static final int BubbleSeekBar_bsb_seek_by_section = 0x00000016;
    public static final int BubbleSeekBar_bsb_seek_step_section = 0x00000017;
    public static final int BubbleSeekBar_bsb_show_progress_in_float = 0x00000018;
    public static final int BubbleSeekBar_bsb_show_section_mark = 0x00000019;
    public static final int BubbleSeekBar_bsb_show_section_text = 0x0000001a;
    public static final int BubbleSeekBar_bsb_show_thumb_text = 0x0000001b;
    public static final int BubbleSeekBar_bsb_thumb_color = 0x0000001c;
    public static final int BubbleSeekBar_bsb_thumb_radius = 0x0000001d;
    public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging = 0x0000001e;
    public static final int BubbleSeekBar_bsb_thumb_text_color = 0x0000001f;
    public static final int BubbleSeekBar_bsb_thumb_text_size = 0x00000020;
    public static final int BubbleSeekBar_bsb_touch_to_seek = 0x00000021;
    public static final int BubbleSeekBar_bsb_track_color = 0x00000022;
    /**
     * The last index, 0x23 = 35, means the BubbleSeekBar array must hold exactly 36 entries.
     */
    public static final int BubbleSeekBar_bsb_track_size = 0x00000023;
    /**
     * Thirty-six IDs, one for each index constant above, in the same order. Inserting an attribute
     * in the middle would shift every later index, so the constants must be regenerated together
     * with this array.
     */
    public static final int[] BubbleSeekBar = {
            0x0101000e, 0x7f0400b2, 0x7f0400b3, 0x7f0400b4, 0x7f0400b5,
            0x7f0400b6, 0x7f0400b7, 0x7f0400b8, 0x7f0400b9, 0x7f0400ba,
            0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f0400bf,
            0x7f0400c0, 0x7f0400c1, 0x7f0400c2, 0x7f0400c3, 0x7f0400c4,
            0x7f0400c5, 0x7f0400c6, 0x7f0400c7, 0x7f0400c8, 0x7f0400c9,
            0x7f0400ca, 0x7f0400cb, 0x7f0400cc, 0x7f0400cd, 0x7f0400ce,
            0x7f0400cf, 0x7f0400d0, 0x7f0400d1, 0x7f0400d2, 0x7f0400d3,
            0x7f0400d4
    };

    /**
     * Indices 0 to 6 of CircularProgressView. backWidth at index 0 points to 0x7f040046, far below
     * the other six IDs, which run in a row from 0x7f04039e. Sorting by ID is what puts it first.
     */
    public static final int CircularProgressView_backWidth = 0x00000000;
    public static final int CircularProgressView_progColor = 0x00000001;
    public static final int CircularProgressView_progFirstColor = 0x00000002;
    public static final int CircularProgressView_progStartColor = 0x00000003;
    public static final int CircularProgressView_progWidth = 0x00000004;
    public static final int CircularProgressView_progbgColor = 0x00000005;
    public static final int CircularProgressView_progress = 0x00000006;
    /**
     * Seven entries, so index 6 (progress) reads the last one, 0x7f0403a3.
     */
    public static final int[] CircularProgressView = {
            0x7f040046, 0x7f04039e, 0x7f04039f, 0x7f0403a0, 0x7f0403a1,
            0x7f0403a2, 0x7f0403a3
    };

    /**
     * tl_divider_color is index 0 here and also in SlidingTabLayout, and both point to 0x7f0404f5.
     * In SegmentTabLayout the same ID is at index 3, so a TypedArray read with one set's array
     * needs that set's own constant.
     */
    public static final int CommonTabLayout_tl_divider_color = 0x00000000;
    public static final int CommonTabLayout_tl_divider_padding = 0x00000001;
    public static final int CommonTabLayout_tl_divider_width = 0x00000002;
    public static final int CommonTabLayout_tl_iconGravity = 0x00000003;
    public static final int CommonTabLayout_tl_iconHeight = 0x00000004;
    public static final int CommonTabLayout_tl_iconMargin = 0x00000005;
    public static final int CommonTabLayout_tl_iconVisible = 0x00000006;
    public static final int CommonTabLayout_tl_iconWidth = 0x00000007;
    public static final int CommonTabLayout_tl_indicator_anim_duration = 0x00000008;
    public static final int CommonTabLayout_tl_indicator_anim_enable = 0x00000009;
    public static final int CommonTabLayout_tl_indicator_bounce_enable = 0x0000000a;
    /**
     * Index 0x0b = 11 reads 0x7f040500. The same indicator-color ID sits at index 9 in
     * SegmentTabLayout and at index 3 in SlidingTabLayout.
     */
    public static final int CommonTabLayout_tl_indicator_color = 0x0000000b;
    public static final int CommonTabLayout_tl_indicator_corner_radius = 0x0000000c;
    public static final int CommonTabLayout_tl_indicator_gravity = 0x0000000d;
    public static final int CommonTabLayout_tl_indicator_height = 0x0000000e;
    public static final int CommonTabLayout_tl_indicator_margin_bottom = 0x0000000f;
    public static final int CommonTabLayout_tl_indicator_margin_left = 0x00000010;
    public static final int CommonTabLayout_tl_indicator_margin_right = 0x00000011;
    public static final int CommonTabLayout_tl_indicator_margin_top = 0x00000012;
    public static final int CommonTabLayout_tl_indicator_style = 0x00000013;
    public static final int CommonTabLayout_tl_indicator_width = 0x00000014;
    /**
     * Index 0x15 = 21 reads 0x7f04050b. This set leaves out 0x7f04050a, so tl_tab_padding directly
     * follows tl_indicator_width, which is at index 20 (0x7f040509).
     */
    public static final int CommonTabLayout_tl_tab_padding = 0x00000015;
    public static final int CommonTabLayout_tl_tab_space_equal = 0x00000016;
    public static final int CommonTabLayout_tl_tab_width = 0x00000017;
    public static final int CommonTabLayout_tl_textAllCaps = 0x00000018;
    public static final int CommonTabLayout_tl_textBold = 0x00000019;
    public static final int CommonTabLayout_tl_textSelectColor = 0x0000001a;
    public static final int CommonTabLayout_tl_textUnselectColor = 0x0000001b;
    public static final int CommonTabLayout_tl_textsize = 0x0000001c;
    public static final int CommonTabLayout_tl_underline_color = 0x0000001d;
    public static final int CommonTabLayout_tl_underline_gravity = 0x0000001e;
    public static final int CommonTabLayout_tl_underline_height = 0x0000001f;
    /**
     * Thirty-two entries for indices 0 to 0x1f. Ascending order still holds across the gap from
     * 0x7f040509 to 0x7f04050b.
     */
    public static final int[] CommonTabLayout = {
            0x7f0404f5, 0x7f0404f6, 0x7f0404f7, 0x7f0404f8, 0x7f0404f9,
            0x7f0404fa, 0x7f0404fb, 0x7f0404fc, 0x7f0404fd, 0x7f0404fe,
            0x7f0404ff, 0x7f040500, 0x7f040501, 0x7f040502, 0x7f040503,
            0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507, 0x7f040508,
            0x7f040509, 0x7f04050b, 0x7f04050c, 0x7f04050d, 0x7f04050e,
            0x7f04050f, 0x7f040510, 0x7f040511, 0x7f040512, 0x7f040513,
            0x7f040514, 0x7f040515
    };

    /**
     * Six consecutive IDs, 0x7f040355 to 0x7f04035a, at indices 0 to 5. mv_strokeWidth, at index
     * 5, reads the last one.
     */
    public static final int MsgView_mv_backgroundColor = 0x00000000;
    public static final int MsgView_mv_cornerRadius = 0x00000001;
    public static final int MsgView_mv_isRadiusHalfHeight = 0x00000002;
    public static final int MsgView_mv_isWidthHeightEqual = 0x00000003;
    public static final int MsgView_mv_strokeColor = 0x00000004;
    public static final int MsgView_mv_strokeWidth = 0x00000005;
    public static final int[] MsgView = {
            0x7f040355, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359,
            0x7f04035a
    };

    /**
     * Index 0 maps to 0x7f040124, the lowest ID in this set, which is why clickable comes before
     * the star attributes.
     */
    public static final int RatingBar_clickable = 0x00000000;
    public static final int RatingBar_starCount = 0x00000001;
    public static final int RatingBar_starEmpty = 0x00000002;
    public static final int RatingBar_starFill = 0x00000003;
    public static final int RatingBar_starHalf = 0x00000004;
    public static final int RatingBar_starImageSize = 0x00000005;
    public static final int RatingBar_starPadding = 0x00000006;
    public static final int RatingBar_starStep = 0x00000007;
    /**
     * stepSize is index 8 and reads 0x7f040455. starStep is index 7 and reads 0x7f040446. The two
     * similar names are different attributes with different slots.
     */
    public static final int RatingBar_stepSize = 0x00000008;
    /**
     * Nine entries, matching the indices 0 to 8 above.
     */
    public static final int[] RatingBar = {
            0x7f040124, 0x7f040440, 0x7f040441, 0x7f040442, 0x7f040443,
            0x7f040444, 0x7f040445, 0x7f040446, 0x7f040455
    };

    /**
     * The three tl_bar_ IDs, 0x7f0404f2 to 0x7f0404f4, sort below the shared tab attributes. This
     * pushes the shared attributes to index 3 and beyond in this set.
     */
    public static final int SegmentTabLayout_tl_bar_color = 0x00000000;
    public static final int SegmentTabLayout_tl_bar_stroke_color = 0x00000001;
    public static final int SegmentTabLayout_tl_bar_stroke_width = 0x00000002;
    public static final int SegmentTabLayout_tl_divider_color = 0x00000003;
    public static final int SegmentTabLayout_tl_divider_padding = 0x00000004;
    public static final int SegmentTabLayout_tl_divider_width = 0x00000005;
    public static final int SegmentTabLayout_tl_indicator_anim_duration = 0x00000006;
    public static final int SegmentTabLayout_tl_indicator_anim_enable = 0x00000007;
    public static final int SegmentTabLayout_tl_indicator_bounce_enable = 0x00000008;
    public static final int SegmentTabLayout_tl_indicator_color = 0x00000009;
    public static final int SegmentTabLayout_tl_indicator_corner_radius = 0x0000000a;
    /**
     * Index 0x0b = 11 reads 0x7f040503. The same indicator-height ID is at index 14 in
     * CommonTabLayout and at index 6 in SlidingTabLayout.
     */
    public static final int SegmentTabLayout_tl_indicator_height = 0x0000000b;
    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 0x0000000c;
    public static final int SegmentTabLayout_tl_indicator_margin_left = 0x0000000d;
    public static final int SegmentTabLayout_tl_indicator_margin_right = 0x0000000e;
    public static final int SegmentTabLayout_tl_indicator_margin_top = 0x0000000f;
    public static final int SegmentTabLayout_tl_tab_padding = 0x00000010;
    public static final int SegmentTabLayout_tl_tab_space_equal = 0x00000011;
    public static final int SegmentTabLayout_tl_tab_width = 0x00000012;
    public static final int SegmentTabLayout_tl_textAllCaps = 0x00000013;
    public static final int SegmentTabLayout_tl_textBold = 0x00000014;
    public static final int SegmentTabLayout_tl_textSelectColor = 0x00000015;
    public static final int SegmentTabLayout_tl_textUnselectColor = 0x00000016;
    public static final int SegmentTabLayout_tl_textsize = 0x00000017;
    /**
     * Twenty-four entries for indices 0 to 0x17. This set leaves out several IDs that
     * CommonTabLayout carries, such as 0x7f0404f8 to 0x7f0404fc and 0x7f040502. Those gaps are
     * where its indices drift away from the other tab sets.
     */
    public static final int[] SegmentTabLayout = {
            0x7f0404f2, 0x7f0404f3, 0x7f0404f4, 0x7f0404f5, 0x7f0404f6,
            0x7f0404f7, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff, 0x7f040500,
            0x7f040501, 0x7f040503, 0x7f040504, 0x7f040505, 0x7f040506,
            0x7f040507, 0x7f04050b, 0x7f04050c, 0x7f04050d, 0x7f04050e,
            0x7f04050f, 0x7f040510, 0x7f040511, 0x7f040512
    };

    /**
     * The first three indices match CommonTabLayout (0x7f0404f5 to 0x7f0404f7). From index 3 on,
     * this set skips the icon and animation IDs, so later attributes get smaller indices here.
     */
    public static final int SlidingTabLayout_tl_divider_color = 0x00000000;
    public static final int SlidingTabLayout_tl_divider_padding = 0x00000001;
    public static final int SlidingTabLayout_tl_divider_width = 0x00000002;
    public static final int SlidingTabLayout_tl_indicator_color = 0x00000003;
    public static final int SlidingTabLayout_tl_indicator_corner_radius = 0x00000004;
    public static final int SlidingTabLayout_tl_indicator_gravity = 0x00000005;
    public static final int SlidingTabLayout_tl_indicator_height = 0x00000006;
    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 0x00000007;
    public static final int SlidingTabLayout_tl_indicator_margin_left = 0x00000008;
    public static final int SlidingTabLayout_tl_indicator_margin_right = 0x00000009;
    public static final int SlidingTabLayout_tl_indicator_margin_top = 0x0000000a;
    public static final int SlidingTabLayout_tl_indicator_style = 0x0000000b;
    public static final int SlidingTabLayout_tl_indicator_width = 0x0000000c;
    /**
     * Index 13 reads 0x7f04050a. This is the only ID in this set that neither CommonTabLayout nor
     * SegmentTabLayout lists.
     */
    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 0x0000000d;
    public static final int SlidingTabLayout_tl_tab_padding = 0x0000000e;
    public static final int SlidingTabLayout_tl_tab_space_equal = 0x0000000f;
    public static final int SlidingTabLayout_tl_tab_width = 0x00000010;
    public static final int SlidingTabLayout_tl_textAllCaps = 0x00000011;
    public static final int SlidingTabLayout_tl_textBold = 0x00000012;
    public static final int SlidingTabLayout_tl_textSelectColor = 0x00000013;
    public static final int SlidingTabLayout_tl_textUnselectColor = 0x00000014;
    public static final int SlidingTabLayout_tl_textsize = 0x00000015;
    public static final int SlidingTabLayout_tl_underline_color = 0x00000016;
    public static final int SlidingTabLayout_tl_underline_gravity = 0x00000017;
    public static final int SlidingTabLayout_tl_underline_height = 0x00000018;
    /**
     * Twenty-five entries for indices 0 to 0x18. Including 0x7f04050a is why tl_tab_padding lands
     * at index 14 here.
     */
    public static final int[] SlidingTabLayout = {
            0x7f0404f5, 0x7f0404f6, 0x7f0404f7, 0x7f040500, 0x7f040501,
            0x7f040502, 0x7f040503, 0x7f040504, 0x7f040505, 0x7f040506,
            0x7f040507, 0x7f040508, 0x7f040509, 0x7f04050a, 0x7f04050b,
            0x7f04050c, 0x7f04050d, 0x7f04050e, 0x7f04050f, 0x7f040510,
            0x7f040511, 0x7f040512, 0x7f040513, 0x7f040514, 0x7f040515
    };

    /**
     * Four consecutive IDs, 0x7f0401a2 to 0x7f0401a5, at indices 0 to 3. def_text_tip, at index 3,
     * reads the last one.
     */
    public static final int StyleCountDownTime_def_text_color = 0x00000000;
    public static final int StyleCountDownTime_def_text_show_hour = 0x00000001;
    public static final int StyleCountDownTime_def_text_size = 0x00000002;
    public static final int StyleCountDownTime_def_text_tip = 0x00000003;
    public static final int[] StyleCountDownTime = {
            0x7f0401a2, 0x7f0401a3, 0x7f0401a4, 0x7f0401a5
    };

    /**
     * Keeps the class a holder of constants only; nothing can create an instance of it.
     */
    private R$styleable() {
    }
}
