package com.zenreria.app.xiaofangproject;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int bg_new_cuoti2_fenbu_shape = 0x7f08005f;

    public static final int bg_new_cuotiku_bottom_shape = 0x7f080060;

    public static final int btn_cancel_activation_shape = 0x7f080068;

    public static final int btn_confirm_activation_shape = 0x7f08006d;

    public static final int et_activation_shape = 0x7f080078;

    public static final int xiaofang_appbar_elevation = 0x7f08011d;

    public static final int xiaofang_bg_baomingxuzhi_shape = 0x7f08011e;

    public static final int xiaofang_bg_biaoqian_shape = 0x7f08011f;

    public static final int xiaofang_bg_biaoqian_shape2 = 0x7f080120;

    public static final int xiaofang_bg_comment_shape = 0x7f080121;

    public static final int xiaofang_bg_cuotiku_bottom_shape = 0x7f080122;

    public static final int xiaofang_bg_datika_correct_and_select_shape = 0x7f080123;

    public static final int xiaofang_bg_datika_correct_shape = 0x7f080124;

    public static final int xiaofang_bg_datika_incorrect_and_select_shape = 0x7f080125;

    public static final int xiaofang_bg_datika_incorrect_shape = 0x7f080126;

    public static final int xiaofang_bg_datika_night_correct_and_select_shape = 0x7f080127;

    public static final int xiaofang_bg_datika_night_correct_shape = 0x7f080128;

    public static final int xiaofang_bg_datika_night_incorrect_and_select_shape = 0x7f080129;

    public static final int xiaofang_bg_datika_night_incorrect_shape = 0x7f08012a;

    public static final int xiaofang_bg_datika_night_normal_and_select_shape = 0x7f08012b;

    public static final int xiaofang_bg_datika_night_normal_shape = 0x7f08012c;

    public static final int xiaofang_bg_datika_normal_and_select_shape = 0x7f08012d;

    public static final int xiaofang_bg_datika_normal_shape = 0x7f08012e;

    public static final int xiaofang_bg_dialog_cuotiku_return_shape = 0x7f08012f;

    public static final int xiaofang_bg_dialog_custom_shape = 0x7f080130;

    public static final int xiaofang_bg_dialog_excercise_set_night_shape = 0x7f080131;

    public static final int xiaofang_bg_dialog_excercise_set_shape = 0x7f080132;

    public static final int xiaofang_bg_dialog_vip_return_label_shape = 0x7f080133;

    public static final int xiaofang_bg_end_monikaoshi_to_lianxi_shape = 0x7f080134;

    public static final int xiaofang_bg_exercises_chirld_jiucuo_label_night_shape = 0x7f080135;

    public static final int xiaofang_bg_exercises_chirld_jiucuo_label_shape = 0x7f080136;

    public static final int xiaofang_bg_exercises_chirld_vip_label_night_shape = 0x7f080137;

    public static final int xiaofang_bg_exercises_chirld_vip_label_shape = 0x7f080138;

    public static final int xiaofang_bg_exercises_duoxuanti_select_finish_shape = 0x7f080139;

    public static final int xiaofang_bg_exercises_duoxuanti_select_no_finish_shape = 0x7f08013a;

    public static final int xiaofang_bg_exercises_result_night_shape = 0x7f08013b;

    public static final int xiaofang_bg_exercises_result_shape = 0x7f08013c;

    public static final int xiaofang_bg_fragment_new2_top_shape = 0x7f08013d;

    public static final int xiaofang_bg_grades_table_shape = 0x7f08013e;

    public static final int xiaofang_bg_input_img_code_shape = 0x7f08013f;

    public static final int xiaofang_bg_jingjian_tiku_shape = 0x7f080140;

    public static final int xiaofang_bg_login_phone_get_code_shape = 0x7f080141;

    public static final int xiaofang_bg_main_baoming_label_shape = 0x7f080142;

    public static final int xiaofang_bg_main_baoming_label_shape2 = 0x7f080143;

    public static final int xiaofang_bg_main_baoming_tuijianjigou_detail_label2_shape = 0x7f080144;

    public static final int xiaofang_bg_main_baoming_tuijianjigou_detail_label3_shape = 0x7f080145;

    public static final int xiaofang_bg_main_baoming_tuijianjigou_detail_label_shape = 0x7f080146;

    public static final int xiaofang_bg_main_yikeyilian_shape = 0x7f080147;

    public static final int xiaofang_bg_main_yikeyilian_shape2 = 0x7f080148;

    public static final int xiaofang_bg_main_yikeyilian_shape3 = 0x7f080149;

    public static final int xiaofang_bg_main_yikeyilian_shape4 = 0x7f08014a;

    public static final int xiaofang_bg_monikaoshi_info_tip_top = 0x7f08014b;

    public static final int xiaofang_bg_my_vipmember_step_shape = 0x7f08014c;

    public static final int xiaofang_bg_my_vipmember_subject_label_shape = 0x7f08014d;

    public static final int xiaofang_bg_my_vipmember_subject_tip_shape = 0x7f08014e;

    public static final int xiaofang_bg_online_consult_teacher_shape = 0x7f08014f;

    public static final int xiaofang_bg_play_sequential_exercises_out_circle_shape = 0x7f080150;

    public static final int xiaofang_bg_play_sequential_repeat_play_shape = 0x7f080151;

    public static final int xiaofang_bg_radius14_nodata_shape = 0x7f080152;

    public static final int xiaofang_bg_radius2_gerenbaoming_info_shape = 0x7f080153;

    public static final int xiaofang_bg_radius30_stroke1_white_shape = 0x7f080154;

    public static final int xiaofang_bg_radius4_tuanduibaoming_label_shape = 0x7f080155;

    public static final int xiaofang_bg_radius4_white_shape = 0x7f080156;

    public static final int xiaofang_bg_radius6_white_bottom_shape = 0x7f080157;

    public static final int xiaofang_bg_radius6_white_shape = 0x7f080158;

    public static final int xiaofang_bg_radius6_white_top_shape = 0x7f080159;

    public static final int xiaofang_bg_radius8_white_shape = 0x7f08015a;

    public static final int xiaofang_bg_select_subject_normal = 0x7f08015b;

    public static final int xiaofang_bg_select_subject_select = 0x7f08015c;

    public static final int xiaofang_bg_select_subject_shape = 0x7f08015d;

    public static final int xiaofang_bg_start_sequential_exercises_recommend_shape1 = 0x7f08015e;

    public static final int xiaofang_bg_subject_detail_bottom_write_shape = 0x7f08015f;

    public static final int xiaofang_bg_subject_detail_mulu2_label_shape = 0x7f080160;

    public static final int xiaofang_bg_tuijianjigou_detail_jiucuo_shape = 0x7f080161;

    public static final int xiaofang_bg_tuijianjigou_detail_ruzhu_shape = 0x7f080162;

    public static final int xiaofang_bg_vipmember_select_no_shape = 0x7f080163;

    public static final int xiaofang_bg_vipmember_select_shape = 0x7f080164;

    public static final int xiaofang_bg_vipmember_step_label_shape = 0x7f080165;

    public static final int xiaofang_bg_white_shape = 0x7f080166;

    public static final int xiaofang_bg_xie_comment_shape = 0x7f080167;

    public static final int xiaofang_bg_zhuanxiang_lianxi_shape1 = 0x7f080168;

    public static final int xiaofang_bg_zhuanxiang_lianxi_shape2 = 0x7f080169;

    public static final int xiaofang_bg_zhuanxiang_lianxi_shape3 = 0x7f08016a;

    public static final int xiaofang_btn_cuotiku_shape1 = 0x7f08016b;

    public static final int xiaofang_btn_cuotiku_shape2 = 0x7f08016c;

    public static final int xiaofang_btn_dialog_custom_cancel_shape = 0x7f08016d;

    public static final int xiaofang_btn_dialog_custom_confirm_shape = 0x7f08016e;

    public static final int xiaofang_btn_dialog_monikaoshi_return_cancel_shape = 0x7f08016f;

    public static final int xiaofang_btn_dialog_monikaoshi_return_confirm_shape = 0x7f080170;

    public static final int xiaofang_btn_dialog_vip_return_cancel_shape = 0x7f080171;

    public static final int xiaofang_btn_dialog_vip_return_confirm_shape = 0x7f080172;

    public static final int xiaofang_btn_down_tiku_cancel_shape = 0x7f080173;

    public static final int xiaofang_btn_down_tiku_confirm_shape = 0x7f080174;

    public static final int xiaofang_btn_edit_userinfo_shape = 0x7f080175;

    public static final int xiaofang_btn_end_monikaoshi_to_improve_shape = 0x7f080176;

    public static final int xiaofang_btn_first_select_subject_shape = 0x7f080177;

    public static final int xiaofang_btn_grades_shape = 0x7f080178;

    public static final int xiaofang_btn_kaoqian_miquan_shape = 0x7f080179;

    public static final int xiaofang_btn_main_yikeyilian_shape = 0x7f08017a;

    public static final int xiaofang_btn_monikaoshi_info_tip = 0x7f08017b;

    public static final int xiaofang_btn_my_vipmember_shape = 0x7f08017c;

    public static final int xiaofang_btn_onelogin_shape = 0x7f08017d;

    public static final int xiaofang_btn_online_consult_shape = 0x7f08017e;

    public static final int xiaofang_btn_sequential_exercises_bottom_submit_shape = 0x7f08017f;

    public static final int xiaofang_btn_sequential_exercises_chirld22_confirm_answer_shape = 0x7f080180;

    public static final int xiaofang_btn_sequential_exercises_chirld22_next_shape = 0x7f080181;

    public static final int xiaofang_btn_sequential_exercises_chirld22_previous_night_shape = 0x7f080182;

    public static final int xiaofang_btn_sequential_exercises_chirld22_previous_shape = 0x7f080183;

    public static final int xiaofang_btn_start_sequential_exercises_shape1 = 0x7f080184;

    public static final int xiaofang_btn_start_sequential_exercises_shape2 = 0x7f080185;

    public static final int xiaofang_btn_vipmember_shape = 0x7f080186;

    public static final int xiaofang_btn_vipmember_shape2 = 0x7f080187;

    public static final int xiaofang_dialog_loading = 0x7f080188;

    public static final int xiaofang_lab_selected_color = 0x7f080189;

    public static final int xiaofang_lab_selected_shape = 0x7f08018a;

    public static final int xiaofang_line_theme = 0x7f08018b;

    public static final int xiaofang_main_select1 = 0x7f08018c;

    public static final int xiaofang_main_select2 = 0x7f08018d;

    public static final int xiaofang_main_select3 = 0x7f08018e;

    public static final int xiaofang_one_course_shape = 0x7f08018f;

    public static final int xiaofang_progress_bar_ct = 0x7f080190;

    public static final int xiaofang_progressbar_down_tiku_horizontal = 0x7f080191;

    public static final int xiaofang_select_tab_color = 0x7f080192;

    public static final int xiaofang_shape_80black_5 = 0x7f080193;

    public static final int xiaofang_shape_bg_jiqiao = 0x7f080194;

    public static final int xiaofang_shape_blue = 0x7f080195;

    public static final int xiaofang_shape_gray = 0x7f080196;

    public static final int xiaofang_shape_theme_100 = 0x7f080197;

    public static final int xiaofang_shape_white_10 = 0x7f080198;

    public static final int xiaofang_shape_white_20 = 0x7f080199;

    public static final int xiaofang_shape_yebg_jiqiao = 0x7f08019a;

    private drawable() {}
  }

  public static final class layout {
    public static final int act_about_us = 0x7f0d001c;

    public static final int act_add_student_comment = 0x7f0d001d;

    public static final int act_banxing = 0x7f0d001e;

    public static final int act_base_web = 0x7f0d001f;

    public static final int act_bind_phone = 0x7f0d0020;

    public static final int act_changkaokemu_detail = 0x7f0d0021;

    public static final int act_chengji = 0x7f0d0022;

    public static final int act_cuotiku = 0x7f0d0023;

    public static final int act_cuotiku2 = 0x7f0d0024;

    public static final int act_edit_userinfo = 0x7f0d0025;

    public static final int act_end_lianxi = 0x7f0d0026;

    public static final int act_end_monikaoshi = 0x7f0d0027;

    public static final int act_environment = 0x7f0d0028;

    public static final int act_first_select_subject = 0x7f0d0029;

    public static final int act_gerenbaoming = 0x7f0d002a;

    public static final int act_index = 0x7f0d002b;

    public static final int act_info_jiucuo = 0x7f0d002c;

    public static final int act_jigou_introduce = 0x7f0d002d;

    public static final int act_jigouruzhu = 0x7f0d002e;

    public static final int act_jigouruzhu_signup = 0x7f0d002f;

    public static final int act_jingjian_tiku = 0x7f0d0030;

    public static final int act_kaoqian_mijuan = 0x7f0d0031;

    public static final int act_login_home = 0x7f0d0032;

    public static final int act_login_wechat = 0x7f0d0033;

    public static final int act_me_geren_info = 0x7f0d0034;

    public static final int act_me_my_order = 0x7f0d0035;

    public static final int act_me_setting = 0x7f0d0036;

    public static final int act_monikaoshi = 0x7f0d0037;

    public static final int act_monikaoshi_info_tip = 0x7f0d0038;

    public static final int act_my_vipmember = 0x7f0d0039;

    public static final int act_one_course = 0x7f0d003a;

    public static final int act_online_consult = 0x7f0d003b;

    public static final int act_pay_result = 0x7f0d003c;

    public static final int act_play_sequential_exercises = 0x7f0d003d;

    public static final int act_play_video = 0x7f0d003e;

    public static final int act_select_course = 0x7f0d003f;

    public static final int act_sequential_exercises = 0x7f0d0040;

    public static final int act_set_prcy = 0x7f0d0041;

    public static final int act_shoucangjia = 0x7f0d0042;

    public static final int act_splash = 0x7f0d0043;

    public static final int act_start_monikaoshi = 0x7f0d0044;

    public static final int act_start_sequential_exercises = 0x7f0d0045;

    public static final int act_student_comment = 0x7f0d0046;

    public static final int act_subject_detail = 0x7f0d0047;

    public static final int act_teacher = 0x7f0d0048;

    public static final int act_teacher_signup_teacher = 0x7f0d0049;

    public static final int act_tuijianjigou_detail = 0x7f0d004a;

    public static final int act_vipmember = 0x7f0d004b;

    public static final int act_wxentry = 0x7f0d004c;

    public static final int act_zhuanxiang_lianxi = 0x7f0d004d;

    public static final int activity_new_cuotiku2 = 0x7f0d004e;

    public static final int custom_bottom_share = 0x7f0d0061;

    public static final int custom_title = 0x7f0d0063;

    public static final int dialog_activation = 0x7f0d0073;

    public static final int dialog_mine_custom = 0x7f0d007b;

    public static final int dialog_select_subject = 0x7f0d007c;

    public static final int dialog_shikan_custom = 0x7f0d007d;

    public static final int dialog_show_ad = 0x7f0d007e;

    public static final int dialog_show_alert_custom = 0x7f0d007f;

    public static final int dialog_show_custom = 0x7f0d0080;

    public static final int dialog_show_delete = 0x7f0d0081;

    public static final int dialog_show_down_tiku = 0x7f0d0082;

    public static final int dialog_show_downloading_tiku = 0x7f0d0083;

    public static final int dialog_show_excercise_datika = 0x7f0d0084;

    public static final int dialog_show_excercise_set = 0x7f0d0085;

    public static final int dialog_show_input_img_code = 0x7f0d0086;

    public static final int dialog_show_loading = 0x7f0d0087;

    public static final int dialog_show_monikaoshi_return = 0x7f0d0088;

    public static final int dialog_show_play_excercise_datika = 0x7f0d0089;

    public static final int dialog_show_sign_up = 0x7f0d008a;

    public static final int dialog_show_subject_detail_write_pingjia = 0x7f0d008b;

    public static final int dialog_show_update_app = 0x7f0d008c;

    public static final int dialog_show_update_tiku = 0x7f0d008d;

    public static final int dialog_show_user_agreement = 0x7f0d008e;

    public static final int dialog_show_vip_return = 0x7f0d008f;

    public static final int dialog_show_vip_shicao = 0x7f0d0090;

    public static final int dialog_weichat_custom = 0x7f0d0091;

    public static final int fragment_paihangbang = 0x7f0d009d;

    public static final int fragment_re_chengji = 0x7f0d009e;

    public static final int fragment_re_exercises_chirld = 0x7f0d009f;

    public static final int fragment_re_play_sequential = 0x7f0d00a0;

    public static final int fragment_re_skill_course = 0x7f0d00a1;

    public static final int fragment_re_subject_detail = 0x7f0d00a2;

    public static final int index_fragment1 = 0x7f0d00a3;

    public static final int index_fragment2 = 0x7f0d00a4;

    public static final int index_fragment2_lilunpeixun_class = 0x7f0d00a5;

    public static final int index_fragment2_shicaopeixun_class = 0x7f0d00a6;

    public static final int index_fragment_changkao_tuijian = 0x7f0d00a7;

    public static final int index_fragment_new2 = 0x7f0d00a8;

    public static final int item_new_cuoti2_no_data = 0x7f0d00a9;

    public static final int item_new_cuotiku1 = 0x7f0d00aa;

    public static final int item_new_cuotiku2 = 0x7f0d00ab;

    public static final int item_re_chengji1 = 0x7f0d00ac;

    public static final int item_re_chengji2 = 0x7f0d00ad;

    public static final int item_re_chengji3 = 0x7f0d00ae;

    public static final int item_re_comment_lab = 0x7f0d00af;

    public static final int item_re_comment_lab2 = 0x7f0d00b0;

    public static final int item_re_excercises_datika = 0x7f0d00b1;

    public static final int item_re_exercises_chirld1 = 0x7f0d00b2;

    public static final int item_re_exercises_chirld2 = 0x7f0d00b3;

    public static final int item_re_exercises_chirld3 = 0x7f0d00b4;

    public static final int item_re_jigou_comment = 0x7f0d00b5;

    public static final int item_re_jigou_environment = 0x7f0d00b6;

    public static final int item_re_kaoshi_lilunpeixun1 = 0x7f0d00b7;

    public static final int item_re_kaoshi_lilunpeixun2 = 0x7f0d00b8;

    public static final int item_re_kaoshi_lilunpeixun3 = 0x7f0d00b9;

    public static final int item_re_kaoshi_shicaopeixun1 = 0x7f0d00ba;

    public static final int item_re_kaoshi_shicaopeixun2 = 0x7f0d00bb;

    public static final int item_re_main_baoming_changkaokemu = 0x7f0d00bc;

    public static final int item_re_main_baoming_tuijianjigou = 0x7f0d00bd;

    public static final int item_re_main_baoming_tuijianjitou_no_data = 0x7f0d00be;

    public static final int item_re_me_my_order = 0x7f0d00bf;

    public static final int item_re_my_vipmember1 = 0x7f0d00c0;

    public static final int item_re_my_vipmember2 = 0x7f0d00c1;

    public static final int item_re_one_course1 = 0x7f0d00c2;

    public static final int item_re_one_course2 = 0x7f0d00c3;

    public static final int item_re_one_course3 = 0x7f0d00c4;

    public static final int item_re_one_course4 = 0x7f0d00c5;

    public static final int item_re_one_course_mulu2 = 0x7f0d00c6;

    public static final int item_re_online_consult1 = 0x7f0d00c7;

    public static final int item_re_online_consult2 = 0x7f0d00c8;

    public static final int item_re_online_consult3 = 0x7f0d00c9;

    public static final int item_re_online_consult4 = 0x7f0d00ca;

    public static final int item_re_paihangbang1 = 0x7f0d00cb;

    public static final int item_re_paihangbang2 = 0x7f0d00cc;

    public static final int item_re_student_coment1 = 0x7f0d00cd;

    public static final int item_re_subject_detail_jieshao = 0x7f0d00ce;

    public static final int item_re_subject_detail_mulu1 = 0x7f0d00cf;

    public static final int item_re_subject_detail_mulu2 = 0x7f0d00d0;

    public static final int item_re_subject_detail_mulu4 = 0x7f0d00d1;

    public static final int item_re_subject_detail_no_data = 0x7f0d00d2;

    public static final int item_re_subject_detail_pingjia = 0x7f0d00d3;

    public static final int item_re_subject_mulu2 = 0x7f0d00d4;

    public static final int item_re_subject_title_mulu1 = 0x7f0d00d5;

    public static final int item_re_teacher_activity1 = 0x7f0d00d6;

    public static final int item_re_teacher_activity2 = 0x7f0d00d7;

    public static final int item_re_tuijianjigou_banxing = 0x7f0d00d8;

    public static final int item_re_tuijianjigou_detail1 = 0x7f0d00d9;

    public static final int item_re_tuijianjigou_detail2 = 0x7f0d00da;

    public static final int item_re_tuijianjigou_detail3 = 0x7f0d00db;

    public static final int item_re_tuijianjigou_detail4 = 0x7f0d00dc;

    public static final int item_re_tuijianjigou_detail5 = 0x7f0d00dd;

    public static final int item_re_tuijianjigou_detail6 = 0x7f0d00de;

    public static final int item_re_tuijianjigou_detail7 = 0x7f0d00df;

    public static final int item_re_zhuanxiang_lianxi1 = 0x7f0d00e0;

    public static final int item_re_zhuanxiang_lianxi2 = 0x7f0d00e1;

    public static final int xiaofang_index_fragment4 = 0x7f0d0145;

    public static final int xiaofang_layout_no_data = 0x7f0d0146;

    public static final int xiaofang_layout_onekeylogin = 0x7f0d0147;

    public static final int xiaofang_layout_tab = 0x7f0d0148;

    public static final int xiaofang_layout_tab_bottom = 0x7f0d0149;

    public static final int xiaofang_layout_tab_left = 0x7f0d014a;

    public static final int xiaofang_layout_tab_right = 0x7f0d014b;

    public static final int xiaofang_layout_tab_segment = 0x7f0d014c;

    public static final int xiaofang_layout_tab_top = 0x7f0d014d;

    public static final int xiaofang_pop_multiple = 0x7f0d014e;

    public static final int xiaofang_sample_video = 0x7f0d014f;

    public static final int xiaofang_view_no_style_time = 0x7f0d0150;

    public static final int xiaofang_wheel_picker_custom_ui_address = 0x7f0d0151;

    private layout() {}
  }
}
