/*
 * Maps each named launcher-icon and image resource in the app package to the fixed int id that the
 * Android resource system assigns to it, so Java code can refer to an image by a checked constant
 * instead of a string lookup. Each id packs three parts into one int: the top byte is the package
 * (0x7f for the app's own resources), the next byte is the resource type shared by every field
 * here (0x0f), and the low 16 bits are the entry index within that type. The fields are listed in
 * ascending name order, and the ids rise in the same order. Nothing here holds state or runs at
 * load time beyond the constant fields themselves.
 */
package com.zenreria.app.xiaofangproject;

/**
 * Holds only compile-time int constants, so javac copies each value straight into any class that
 * reads it. A class built against an older copy keeps its old numbers until it is recompiled, and
 * a stale number can point at a different image or at none.
 */
public final class R$mipmap {
  /**
   * Worked decoding of this id: 0x7f0f0000 splits into package 0x7f, type 0x0f and entry 0x0000.
   * It is therefore the first entry of this type, because bg_me_activation sorts first by name.
   */
  public static final int bg_me_activation = 0x7f0f0000;

  public static final int bg_new_cuoti2 = 0x7f0f0001;

  public static final int bg_new_cuoti2_bottom = 0x7f0f0002;

  public static final int bg_new_cuoti2_top = 0x7f0f0003;

  public static final int bg_new_cuoti_cuoti_tip = 0x7f0f0004;

  /**
   * The entry index jumps here from 0x0004 to 0x0010, so the ids in this class are not all
   * consecutive. Code must not compute one id from another by adding an offset, and must not walk
   * a range of these values assuming every number in it is listed here.
   */
  public static final int ic_launcher = 0x7f0f0010;

  public static final int ic_launcher_round = 0x7f0f0011;

  /**
   * This field is separate from xiaofang_icon_black_return further down and has its own id
   * (0x7f0f0012 against 0x7f0f005c). Fields with similar names are never interchangeable, and each
   * one selects its own image entry.
   */
  public static final int icon_black_return = 0x7f0f0012;

  /**
   * This id (0x7f0f0013) differs from xiaofang_icon_main_baoming_changkaotuijian_nodata
   * (0x7f0f00b3). Choosing the wrong field of the pair selects a different image, even though the
   * names end the same way.
   */
  public static final int icon_main_baoming_changkaotuijian_nodata = 0x7f0f0013;

  public static final int icon_new_cuoti_delete = 0x7f0f0014;

  public static final int living_icon = 0x7f0f0015;

  /**
   * The name is used exactly as spelled. It sorts before every xiaofang_ field because at the
   * seventh character 'g' (0x67) is smaller than 'n' (0x6e), which is why its entry 0x0016 comes
   * ahead of xiaofang_agree_sign_up at 0x0017.
   */
  public static final int xiaofagn_bg_monikaoshi = 0x7f0f0016;

  public static final int xiaofang_agree_sign_up = 0x7f0f0017;

  public static final int xiaofang_array_right_bg = 0x7f0f0018;

  public static final int xiaofang_arrow_right = 0x7f0f0019;

  /**
   * The double underscore is part of the field name and must be reproduced exactly. Any reference
   * that uses a single underscore fails to compile.
   */
  public static final int xiaofang_bg_end_lianxi__percent = 0x7f0f001a;

  public static final int xiaofang_bg_end_lianxian_bottom = 0x7f0f001b;

  public static final int xiaofang_bg_end_lianxian_middle1 = 0x7f0f001c;

  public static final int xiaofang_bg_end_lianxian_middle2 = 0x7f0f001d;

  public static final int xiaofang_bg_end_lianxian_top = 0x7f0f001e;

  public static final int xiaofang_bg_end_monikaoshi_to_improve = 0x7f0f001f;

  public static final int xiaofang_bg_end_monikaoshi_to_improve2 = 0x7f0f0020;

  public static final int xiaofang_bg_exercises_select = 0x7f0f0021;

  /**
   * Some entries come in pairs where the second name adds _night, such as 0x0021 and 0x0022 here.
   * Each half of a pair has its own id, so code that switches images by mode must pick the field
   * explicitly.
   */
  public static final int xiaofang_bg_exercises_select_night = 0x7f0f0022;

  public static final int xiaofang_bg_first_select_subject_top = 0x7f0f0023;

  public static final int xiaofang_bg_gerenbaoming_header = 0x7f0f0024;

  public static final int xiaofang_bg_grades1_middle = 0x7f0f0025;

  public static final int xiaofang_bg_grades1_middle_circle = 0x7f0f0026;

  public static final int xiaofang_bg_grades1_top = 0x7f0f0027;

  public static final int xiaofang_bg_jigouruzhu_header = 0x7f0f0028;

  public static final int xiaofang_bg_jigouruzhu_item_title = 0x7f0f0029;

  public static final int xiaofang_bg_jingjian_tiku = 0x7f0f002a;

  public static final int xiaofang_bg_kaoqian_miquan_top = 0x7f0f002b;

  public static final int xiaofang_bg_kaoshi_gerenbaoming = 0x7f0f002c;

  public static final int xiaofang_bg_kaoshi_monikaoshi = 0x7f0f002d;

  public static final int xiaofang_bg_kaoshi_shunxulianti = 0x7f0f002e;

  public static final int xiaofang_bg_kaoshi_tuantibaoming = 0x7f0f002f;

  public static final int xiaofang_bg_kaoshi_zhengshuchaxun = 0x7f0f0030;

  public static final int xiaofang_bg_main_baoming_120x80_default = 0x7f0f0031;

  public static final int xiaofang_bg_main_baoming_banner1_default = 0x7f0f0032;

  public static final int xiaofang_bg_main_baoming_banner2_default = 0x7f0f0033;

  public static final int xiaofang_bg_main_func = 0x7f0f0034;

  public static final int xiaofang_bg_main_me_header = 0x7f0f0035;

  public static final int xiaofang_bg_main_me_header_function = 0x7f0f0036;

  public static final int xiaofang_bg_main_yikeyilian = 0x7f0f0037;

  public static final int xiaofang_bg_monikaoshi_agreen = 0x7f0f0038;

  public static final int xiaofang_bg_my_vipmember_subject = 0x7f0f0039;

  public static final int xiaofang_bg_my_vipmember_top = 0x7f0f003a;

  public static final int xiaofang_bg_paihangbang1_top = 0x7f0f003b;

  public static final int xiaofang_bg_play_sequential_bottom = 0x7f0f003c;

  public static final int xiaofang_bg_play_sequential_bottom_night = 0x7f0f003d;

  public static final int xiaofang_bg_sart_sequential_exercises_middle1 = 0x7f0f003e;

  public static final int xiaofang_bg_sart_sequential_exercises_middle2 = 0x7f0f003f;

  public static final int xiaofang_bg_sart_sequential_exercises_top = 0x7f0f0040;

  public static final int xiaofang_bg_splash_temp = 0x7f0f0041;

  public static final int xiaofang_bg_splash_top = 0x7f0f0042;

  public static final int xiaofang_bg_start_monikaoshi_top = 0x7f0f0043;

  public static final int xiaofang_bg_student_comment_bottom = 0x7f0f0044;

  public static final int xiaofang_bg_vipmember_top1 = 0x7f0f0045;

  public static final int xiaofang_bg_vipmember_top2 = 0x7f0f0046;

  public static final int xiaofang_bg_vipmember_top3 = 0x7f0f0047;

  public static final int xiaofang_btn_gerenbaoming_submit = 0x7f0f0048;

  public static final int xiaofang_btn_jingjian_tiku = 0x7f0f0049;

  public static final int xiaofang_buy_vip_btn_bg = 0x7f0f004a;

  public static final int xiaofang_clost_icon = 0x7f0f004b;

  public static final int xiaofang_dagree_sign_up = 0x7f0f004c;

  public static final int xiaofang_datijiqiao_icon = 0x7f0f004d;

  public static final int xiaofang_delete_theme = 0x7f0f004e;

  public static final int xiaofang_dialog_close_icon = 0x7f0f004f;

  public static final int xiaofang_dialog_loading_img = 0x7f0f0050;

  public static final int xiaofang_dialog_rating_off = 0x7f0f0051;

  public static final int xiaofang_dialog_rating_on = 0x7f0f0052;

  public static final int xiaofang_dmsg_send = 0x7f0f0053;

  public static final int xiaofang_edit_comment = 0x7f0f0054;

  public static final int xiaofang_edit_delete_icon = 0x7f0f0055;

  public static final int xiaofang_exci_bg = 0x7f0f0056;

  public static final int xiaofang_exci_bg_night = 0x7f0f0057;

  public static final int xiaofang_gaoya_course_icon = 0x7f0f0058;

  public static final int xiaofang_half_star_bg = 0x7f0f0059;

  public static final int xiaofang_header_bg = 0x7f0f005a;

  public static final int xiaofang_icon_baoming_zixun = 0x7f0f005b;

  public static final int xiaofang_icon_black_return = 0x7f0f005c;

  public static final int xiaofang_icon_black_return_night = 0x7f0f005d;

  public static final int xiaofang_icon_black_xx = 0x7f0f005e;

  public static final int xiaofang_icon_changkaokemu_person = 0x7f0f005f;

  public static final int xiaofang_icon_changkaokemu_submit = 0x7f0f0060;

  public static final int xiaofang_icon_comm_fail = 0x7f0f0061;

  public static final int xiaofang_icon_comm_nodata = 0x7f0f0062;

  public static final int xiaofang_icon_comm_nodata_small = 0x7f0f0063;

  /**
   * Example of the hex entry index: 0x0064 is entry 100 of this type, so the decimal int value of
   * the whole constant is 0x7f0f0000 plus 100.
   */
  public static final int xiaofang_icon_cuotiku_middle_tip = 0x7f0f0064;

  public static final int xiaofang_icon_cuotiku_to_study_next = 0x7f0f0065;

  public static final int xiaofang_icon_cuotiku_top = 0x7f0f0066;

  public static final int xiaofang_icon_cuotiku_top_circle1 = 0x7f0f0067;

  public static final int xiaofang_icon_cuotiku_top_circle2 = 0x7f0f0068;

  public static final int xiaofang_icon_cuotiku_top_circle3 = 0x7f0f0069;

  public static final int xiaofang_icon_cuotiku_top_circle4 = 0x7f0f006a;

  public static final int xiaofang_icon_cuotiku_top_circle5 = 0x7f0f006b;

  public static final int xiaofang_icon_dialog_bottom_close = 0x7f0f006c;

  public static final int xiaofang_icon_dialog_excercise_set_switch_off = 0x7f0f006d;

  public static final int xiaofang_icon_dialog_excercise_set_switch_on = 0x7f0f006e;

  public static final int xiaofang_icon_dialog_kaoshi_out_time = 0x7f0f006f;

  public static final int xiaofang_icon_dialog_return_monikaoshi_middle = 0x7f0f0070;

  public static final int xiaofang_icon_dialog_vip_return_label1 = 0x7f0f0071;

  public static final int xiaofang_icon_dialog_vip_return_label2 = 0x7f0f0072;

  public static final int xiaofang_icon_dialog_vip_return_label3 = 0x7f0f0073;

  public static final int xiaofang_icon_dialog_vip_return_label4 = 0x7f0f0074;

  public static final int xiaofang_icon_down_tiku = 0x7f0f0075;

  public static final int xiaofang_icon_end_lianxian_bottom = 0x7f0f0076;

  public static final int xiaofang_icon_end_monikaoshi_bencicuoti = 0x7f0f0077;

  public static final int xiaofang_icon_end_monikaoshi_chongxinkaoshi = 0x7f0f0078;

  public static final int xiaofang_icon_end_monikaoshi_circle1 = 0x7f0f0079;

  public static final int xiaofang_icon_end_monikaoshi_circle2 = 0x7f0f007a;

  public static final int xiaofang_icon_end_monikaoshi_circle3 = 0x7f0f007b;

  public static final int xiaofang_icon_end_monikaoshi_circle4 = 0x7f0f007c;

  public static final int xiaofang_icon_end_monikaoshi_huigushijuan = 0x7f0f007d;

  public static final int xiaofang_icon_end_monikaoshi_to_improve_next = 0x7f0f007e;

  public static final int xiaofang_icon_end_monikaoshi_top = 0x7f0f007f;

  public static final int xiaofang_icon_excercises_danxuanti = 0x7f0f0080;

  public static final int xiaofang_icon_excercises_duoxuan = 0x7f0f0081;

  public static final int xiaofang_icon_excercises_panduanti = 0x7f0f0082;

  public static final int xiaofang_icon_exercises_select_correct = 0x7f0f0083;

  public static final int xiaofang_icon_exercises_select_incorrect = 0x7f0f0084;

  public static final int xiaofang_icon_exercises_video = 0x7f0f0085;

  public static final int xiaofang_icon_first_select_subject_arrow = 0x7f0f0086;

  public static final int xiaofang_icon_first_select_subject_baoming_dagou_no = 0x7f0f0087;

  public static final int xiaofang_icon_first_select_subject_baoming_dagou_yes = 0x7f0f0088;

  public static final int xiaofang_icon_first_select_subject_baoming_no = 0x7f0f0089;

  public static final int xiaofang_icon_first_select_subject_baoming_yes = 0x7f0f008a;

  public static final int xiaofang_icon_first_select_subject_location = 0x7f0f008b;

  public static final int xiaofang_icon_first_select_subject_subject = 0x7f0f008c;

  public static final int xiaofang_icon_gerenbaoming_arrow_down = 0x7f0f008d;

  public static final int xiaofang_icon_gerenbaoming_infotitle_left = 0x7f0f008e;

  public static final int xiaofang_icon_gerenbaoming_infotitle_right = 0x7f0f008f;

  public static final int xiaofang_icon_grades1_history = 0x7f0f0090;

  public static final int xiaofang_icon_grades_go_kaoshi = 0x7f0f0091;

  public static final int xiaofang_icon_gray_arrow_right = 0x7f0f0092;

  public static final int xiaofang_icon_gray_arrow_right2 = 0x7f0f0093;

  public static final int xiaofang_icon_gray_circle_return = 0x7f0f0094;

  public static final int xiaofang_icon_gray_me_header_default = 0x7f0f0095;

  public static final int xiaofang_icon_info_jiucuo_add_img = 0x7f0f0096;

  public static final int xiaofang_icon_jitouruzhu_item1_label1 = 0x7f0f0097;

  public static final int xiaofang_icon_jitouruzhu_item1_label2 = 0x7f0f0098;

  public static final int xiaofang_icon_jitouruzhu_item1_label3 = 0x7f0f0099;

  public static final int xiaofang_icon_jitouruzhu_item1_label4 = 0x7f0f009a;

  public static final int xiaofang_icon_jitouruzhu_item2_arrow = 0x7f0f009b;

  public static final int xiaofang_icon_jitouruzhu_item2_step1 = 0x7f0f009c;

  public static final int xiaofang_icon_jitouruzhu_item2_step2 = 0x7f0f009d;

  /**
   * This field follows step2 directly, with no step3 field between them. Its id 0x7f0f009e is one
   * above step2's 0x7f0f009d, so code that builds the field name from a step number finds no field
   * for step 3.
   */
  public static final int xiaofang_icon_jitouruzhu_item2_step4 = 0x7f0f009e;

  public static final int xiaofang_icon_kaoqian_miquan_item1 = 0x7f0f009f;

  public static final int xiaofang_icon_kaoqian_miquan_item2 = 0x7f0f00a0;

  public static final int xiaofang_icon_kaoqian_miquan_item3 = 0x7f0f00a1;

  public static final int xiaofang_icon_kaoqian_miquan_item4 = 0x7f0f00a2;

  public static final int xiaofang_icon_kaoshi_chengjidan = 0x7f0f00a3;

  public static final int xiaofang_icon_kaoshi_cuotiku = 0x7f0f00a4;

  public static final int xiaofang_icon_kaoshi_huiyuan = 0x7f0f00a5;

  public static final int xiaofang_icon_kaoshi_info_tip_arrow_left = 0x7f0f00a6;

  public static final int xiaofang_icon_kaoshi_info_tip_arrow_right = 0x7f0f00a7;

  public static final int xiaofang_icon_kaoshi_jingjianzuoti = 0x7f0f00a8;

  public static final int xiaofang_icon_kaoshi_kaoqianmijuan = 0x7f0f00a9;

  public static final int xiaofang_icon_kaoshi_shicao_gaoxiaoxunlian_cankaoliucheng = 0x7f0f00aa;

  public static final int xiaofang_icon_kaoshi_shicao_gaoxiaoxunlian_introduce = 0x7f0f00ab;

  public static final int xiaofang_icon_kaoshi_shicao_gaoxiaoxunlian_tongguanjiqiao = 0x7f0f00ac;

  public static final int xiaofang_icon_kaoshi_shicao_kaoshishipin_watch = 0x7f0f00ad;

  public static final int xiaofang_icon_kaoshi_shoucangjia = 0x7f0f00ae;

  public static final int xiaofang_icon_kaoshi_zhuanxianglianxi = 0x7f0f00af;

  public static final int xiaofang_icon_login_home_line = 0x7f0f00b0;

  public static final int xiaofang_icon_login_home_logo = 0x7f0f00b1;

  public static final int xiaofang_icon_login_home_weichat = 0x7f0f00b2;

  public static final int xiaofang_icon_main_baoming_changkaotuijian_nodata = 0x7f0f00b3;

  public static final int xiaofang_icon_main_baoming_chengjichaxun = 0x7f0f00b4;

  public static final int xiaofang_icon_main_baoming_gerenbaoming = 0x7f0f00b5;

  public static final int xiaofang_icon_main_baoming_jigouruzhu = 0x7f0f00b6;

  public static final int xiaofang_icon_main_baoming_select = 0x7f0f00b7;

  public static final int xiaofang_icon_main_baoming_tuantibaoming = 0x7f0f00b8;

  public static final int xiaofang_icon_main_baoming_unselect = 0x7f0f00b9;

  public static final int xiaofang_icon_main_baoming_xuzhi = 0x7f0f00ba;

  public static final int xiaofang_icon_main_kaoshi_select = 0x7f0f00bb;

  public static final int xiaofang_icon_main_kaoshi_unselect = 0x7f0f00bc;

  public static final int xiaofang_icon_main_kefu = 0x7f0f00bd;

  public static final int xiaofang_icon_main_list_location = 0x7f0f00be;

  public static final int xiaofang_icon_main_list_location_small = 0x7f0f00bf;

  /**
   * Because every value here is a constant expression, these fields can serve as case labels in a
   * switch over a view or resource id. The labels stay correct only while the values in this class
   * match the compiled resource table.
   */
  public static final int xiaofang_icon_main_list_vip = 0x7f0f00c0;

  public static final int xiaofang_icon_main_location = 0x7f0f00c1;

  public static final int xiaofang_icon_main_me_header_bill = 0x7f0f00c2;

  public static final int xiaofang_icon_main_me_header_my_jihuoma = 0x7f0f00c3;

  public static final int xiaofang_icon_main_me_header_my_tiezi = 0x7f0f00c4;

  public static final int xiaofang_icon_main_me_item_city = 0x7f0f00c5;

  public static final int xiaofang_icon_main_me_item_help = 0x7f0f00c6;

  public static final int xiaofang_icon_main_me_item_kefu = 0x7f0f00c7;

  public static final int xiaofang_icon_main_me_item_repeat_record = 0x7f0f00c8;

  public static final int xiaofang_icon_main_me_item_set = 0x7f0f00c9;

  public static final int xiaofang_icon_main_me_item_switch_subject = 0x7f0f00ca;

  public static final int xiaofang_icon_main_me_share_line = 0x7f0f00cb;

  public static final int xiaofang_icon_main_me_share_qq = 0x7f0f00cc;

  public static final int xiaofang_icon_main_me_share_qq_zone = 0x7f0f00cd;

  public static final int xiaofang_icon_main_me_share_wechat = 0x7f0f00ce;

  public static final int xiaofang_icon_main_me_share_wechat_friend = 0x7f0f00cf;

  public static final int xiaofang_icon_main_me_top_share = 0x7f0f00d0;

  /**
   * The _select and _unselect fields in each group, here 0x7f0f00d1 and 0x7f0f00d2, are
   * independent ids. Toggling between the two images means passing one or the other constant,
   * never adjusting the number.
   */
  public static final int xiaofang_icon_main_mine_select = 0x7f0f00d1;

  public static final int xiaofang_icon_main_mine_unselect = 0x7f0f00d2;

  public static final int xiaofang_icon_main_yikeyilian_jidelao = 0x7f0f00d3;

  public static final int xiaofang_icon_main_yikeyilian_jiqiao = 0x7f0f00d4;

  public static final int xiaofang_icon_main_yikeyilian_kaodian = 0x7f0f00d5;

  public static final int xiaofang_icon_main_yikeyilian_nanti = 0x7f0f00d6;

  public static final int xiaofang_icon_me_geren_info_next = 0x7f0f00d7;

  public static final int xiaofang_icon_me_header_default = 0x7f0f00d8;

  public static final int xiaofang_icon_monikaoshi_agreen_yes = 0x7f0f00d9;

  public static final int xiaofang_icon_my_vipmember_study = 0x7f0f00da;

  public static final int xiaofang_icon_my_vipmember_subject = 0x7f0f00db;

  public static final int xiaofang_icon_onelogin_privacy_select = 0x7f0f00dc;

  public static final int xiaofang_icon_onelogin_privacy_unselect = 0x7f0f00dd;

  public static final int xiaofang_icon_onkeylogin_phone = 0x7f0f00de;

  public static final int xiaofang_icon_online_consult_call = 0x7f0f00df;

  public static final int xiaofang_icon_online_consult_go = 0x7f0f00e0;

  public static final int xiaofang_icon_online_consult_phone = 0x7f0f00e1;

  public static final int xiaofang_icon_online_consult_qq = 0x7f0f00e2;

  public static final int xiaofang_icon_online_consult_weixin = 0x7f0f00e3;

  public static final int xiaofang_icon_paihangbang1_sort1 = 0x7f0f00e4;

  public static final int xiaofang_icon_paihangbang1_sort2 = 0x7f0f00e5;

  public static final int xiaofang_icon_paihangbang1_sort3 = 0x7f0f00e6;

  /**
   * For this pair the select entry (0x00e7) sorts before the unselect entry (0x00e8) because 's'
   * precedes 'u'. The ids follow name order, not any notion of on/off order.
   */
  public static final int xiaofang_icon_pay_select = 0x7f0f00e7;

  public static final int xiaofang_icon_pay_unselect = 0x7f0f00e8;

  public static final int xiaofang_icon_play_exercises_play = 0x7f0f00e9;

  public static final int xiaofang_icon_play_sequential_exercise_off = 0x7f0f00ea;

  public static final int xiaofang_icon_play_sequential_exercise_on = 0x7f0f00eb;

  public static final int xiaofang_icon_play_sequential_exercises_bottom_all = 0x7f0f00ec;

  public static final int xiaofang_icon_privacy_select = 0x7f0f00ed;

  public static final int xiaofang_icon_privacy_unselect = 0x7f0f00ee;

  public static final int xiaofang_icon_sequential_exercises_bottom_all = 0x7f0f00ef;

  public static final int xiaofang_icon_sequential_exercises_bottom_collect = 0x7f0f00f0;

  public static final int xiaofang_icon_sequential_exercises_bottom_collect_no = 0x7f0f00f1;

  public static final int xiaofang_icon_sequential_exercises_bottom_correct = 0x7f0f00f2;

  public static final int xiaofang_icon_sequential_exercises_bottom_delete = 0x7f0f00f3;

  public static final int xiaofang_icon_sequential_exercises_bottom_incorrect = 0x7f0f00f4;

  public static final int xiaofang_icon_sequential_exercises_bottom_night_collect = 0x7f0f00f5;

  public static final int xiaofang_icon_sequential_exercises_bottom_night_collect_no = 0x7f0f00f6;

  public static final int xiaofang_icon_sequential_exercises_top_downtime = 0x7f0f00f7;

  public static final int xiaofang_icon_sequential_exercises_top_downtime_night = 0x7f0f00f8;

  public static final int xiaofang_icon_sequential_exercises_top_setting = 0x7f0f00f9;

  public static final int xiaofang_icon_sequential_exercises_top_setting_night = 0x7f0f00fa;

  public static final int xiaofang_icon_setting_about_me = 0x7f0f00fb;

  public static final int xiaofang_icon_setting_clean_cache = 0x7f0f00fc;

  public static final int xiaofang_icon_setting_destroy_login = 0x7f0f00fd;

  public static final int xiaofang_icon_setting_exit_login = 0x7f0f00fe;

  public static final int xiaofang_icon_setting_feedback = 0x7f0f00ff;

  public static final int xiaofang_icon_setting_praise = 0x7f0f0100;

  public static final int xiaofang_icon_setting_privacy = 0x7f0f0101;

  public static final int xiaofang_icon_setting_xieyi = 0x7f0f0102;

  public static final int xiaofang_icon_splash_bottom_desc1 = 0x7f0f0103;

  public static final int xiaofang_icon_splash_bottom_desc2 = 0x7f0f0104;

  public static final int xiaofang_icon_start_sequential_exercises_cuotiku = 0x7f0f0105;

  public static final int xiaofang_icon_start_sequential_exercises_kaoqianmiquan = 0x7f0f0106;

  public static final int xiaofang_icon_start_sequential_exercises_weizuolianxi = 0x7f0f0107;

  public static final int xiaofang_icon_start_sequential_exercises_zhuanxianglianxi = 0x7f0f0108;

  public static final int xiaofang_icon_subject_detail_bottom_write_tip = 0x7f0f0109;

  public static final int xiaofang_icon_subject_detail_jieshao_person = 0x7f0f010a;

  public static final int xiaofang_icon_subject_detail_mulu_play = 0x7f0f010b;

  public static final int xiaofang_icon_subject_detail_mulu_sort = 0x7f0f010c;

  public static final int xiaofang_icon_tuanduibaoming_label1 = 0x7f0f010d;

  public static final int xiaofang_icon_tuanduibaoming_label2 = 0x7f0f010e;

  public static final int xiaofang_icon_tuanduibaoming_label3 = 0x7f0f010f;

  public static final int xiaofang_icon_tuanduibaoming_label4 = 0x7f0f0110;

  public static final int xiaofang_icon_tuanduibaoming_label5 = 0x7f0f0111;

  public static final int xiaofang_icon_tuanduibaoming_label6 = 0x7f0f0112;

  public static final int xiaofang_icon_tuijianjigou_submit = 0x7f0f0113;

  public static final int xiaofang_icon_update_tiku = 0x7f0f0114;

  public static final int xiaofang_icon_vipmember_step1 = 0x7f0f0115;

  public static final int xiaofang_icon_vipmember_step2 = 0x7f0f0116;

  public static final int xiaofang_icon_vipmember_step3 = 0x7f0f0117;

  public static final int xiaofang_icon_vipmember_step4 = 0x7f0f0118;

  public static final int xiaofang_icon_wechat_pay = 0x7f0f0119;

  public static final int xiaofang_icon_white_return_left = 0x7f0f011a;

  public static final int xiaofang_icon_yikeyilian_audio = 0x7f0f011b;

  public static final int xiaofang_icon_zhifubao_pay = 0x7f0f011c;

  public static final int xiaofang_jigou_join_us = 0x7f0f011d;

  public static final int xiaofang_jigou_vip_lab = 0x7f0f011e;

  public static final int xiaofang_jingjian_zuoti_banner = 0x7f0f011f;

  public static final int xiaofang_juxin_hezuo_bg = 0x7f0f0120;

  public static final int xiaofang_labao_icon = 0x7f0f0121;

  public static final int xiaofang_lanren_tingti = 0x7f0f0122;

  public static final int xiaofang_lianxi_icon = 0x7f0f0123;

  public static final int xiaofang_liji_buy_bg = 0x7f0f0124;

  public static final int xiaofang_load_image = 0x7f0f0125;

  public static final int xiaofang_mainfei_zixun_bg3 = 0x7f0f0126;

  public static final int xiaofang_one_course_banner = 0x7f0f0127;

  /**
   * Name order decides the numbering of the pay_way fields: icon1 gets 0x0128, icon3 gets 0x0129,
   * and icon_2 gets 0x012a. The last one comes after the others because '_' (0x5f) is greater than
   * the digits '1' (0x31) and '3' (0x33), so the number in a name says nothing about its id's
   * position.
   */
  public static final int xiaofang_pay_way_icon1 = 0x7f0f0128;

  public static final int xiaofang_pay_way_icon3 = 0x7f0f0129;

  public static final int xiaofang_pay_way_icon_2 = 0x7f0f012a;

  public static final int xiaofang_phone_call = 0x7f0f012b;

  public static final int xiaofang_rating_off = 0x7f0f012c;

  public static final int xiaofang_rating_on = 0x7f0f012d;

  public static final int xiaofang_rl_close = 0x7f0f012e;

  public static final int xiaofang_select_course_bg = 0x7f0f012f;

  public static final int xiaofang_select_course_left = 0x7f0f0130;

  public static final int xiaofang_select_photo_img = 0x7f0f0131;

  public static final int xiaofang_select_subject_dagou = 0x7f0f0132;

  public static final int xiaofang_shicao_buy_bg = 0x7f0f0133;

  public static final int xiaofang_sign_up_btn = 0x7f0f0134;

  public static final int xiaofang_skill_course_banner = 0x7f0f0135;

  public static final int xiaofang_skill_course_banner_new = 0x7f0f0136;

  public static final int xiaofang_skill_icon11 = 0x7f0f0137;

  public static final int xiaofang_student_comment_bg2 = 0x7f0f0138;

  public static final int xiaofang_teacher_bg = 0x7f0f0139;

  public static final int xiaofang_teacher_join_us = 0x7f0f013a;

  public static final int xiaofang_teacher_sign_up_01 = 0x7f0f013b;

  public static final int xiaofang_teacher_sign_up_02 = 0x7f0f013c;

  public static final int xiaofang_tiku_vip_btn_bg = 0x7f0f013d;

  public static final int xiaofang_tiku_vip_jiantou_bg = 0x7f0f013e;

  public static final int xiaofang_time_icon = 0x7f0f013f;

  public static final int xiaofang_update_app_bg = 0x7f0f0140;

  public static final int xiaofang_update_app_btn_bg = 0x7f0f0141;

  public static final int xiaofang_video_open_icon = 0x7f0f0142;

  public static final int xiaofang_vip_video_bg = 0x7f0f0143;

  /**
   * The repeated xiaofang_ prefix is part of the field name and must be kept in any reference to
   * this constant.
   */
  public static final int xiaofang_xiaofang_icon_zhuanxiang_lianxi_next = 0x7f0f0144;

  public static final int xiaofang_xiedian_dianping_bg = 0x7f0f0145;

  public static final int xiaofang_yike_yilian_icon = 0x7f0f0146;

  public static final int xiaofang_zixun_phone_bg = 0x7f0f0147;

  /**
   * Last and highest id in this class: entry 0x0148, which is 328 in decimal, within the type 0x0f
   * of package 0x7f. A new name that sorts before it shifts the indices of the entries that follow
   * it.
   */
  public static final int xiaofang_zixun_wechat_bg = 0x7f0f0148;

  /**
   * The private constructor stops any instance from being created, since the class exists only to
   * carry its static constants and holds no per-object state.
   */
  private R$mipmap() {}
}
