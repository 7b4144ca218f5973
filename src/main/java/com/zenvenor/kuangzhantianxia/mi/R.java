package com.zenvenor.kuangzhantianxia.mi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int translucent_background=0x7f050000;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int bg_ticket_list=0x7f020001;
    }
    public static final class id {
        public static final int accept_all_button=0x7f08002c;
        public static final int botlayout=0x7f080000;
        public static final int btn_0_01mibi=0x7f080036;
        public static final int btn_0_05mibi=0x7f080037;
        public static final int btn_0_1mibi=0x7f080038;
        public static final int btn_0_5mibi=0x7f08003b;
        public static final int btn_1mibi=0x7f08003a;
        public static final int btn_change_debugmode=0x7f080005;
        public static final int btn_change_screen=0x7f080002;
        public static final int btn_gam=0x7f08000d;
        public static final int btn_login=0x7f080009;
        public static final int btn_moneypayment=0x7f08000c;
        public static final int btn_repeatpay=0x7f08000a;
        public static final int btn_unrepeatpay=0x7f08000b;
        public static final int debugmodelayout=0x7f080003;
        public static final int friend_item_iv_profile=0x7f08000e;
        public static final int friend_item_tv_message=0x7f080011;
        public static final int friend_item_tv_messageid=0x7f080010;
        public static final int friend_item_tv_nickname=0x7f08000f;
        public static final int friend_item_tv_score=0x7f080029;
        public static final int friend_item_tv_userid=0x7f08002a;
        public static final int friend_list_activity_btn_app_friends=0x7f080014;
        public static final int friend_list_activity_btn_friends=0x7f080015;
        public static final int friend_list_activity_btn_leaderboard=0x7f08002b;
        public static final int friend_list_activity_et_search=0x7f080013;
        public static final int friend_list_activity_tv_friend_type=0x7f080012;
        public static final int gam_btn_acceptallmessage=0x7f080025;
        public static final int gam_btn_acceptallmessage1=0x7f080026;
        public static final int gam_btn_deleteme=0x7f08001a;
        public static final int gam_btn_loadgamefriends=0x7f080021;
        public static final int gam_btn_loadgameinfo=0x7f080018;
        public static final int gam_btn_loadgameme=0x7f080019;
        public static final int gam_btn_loadleaderboard=0x7f08001e;
        public static final int gam_btn_messageblock=0x7f08001f;
        public static final int gam_btn_sendGameMessage=0x7f080022;
        public static final int gam_btn_sendinvitemessage=0x7f080024;
        public static final int gam_btn_share_tomiliao=0x7f080023;
        public static final int gam_btn_updateme=0x7f080020;
        public static final int gam_btn_updateresult=0x7f08001c;
        public static final int gam_btn_updateresults=0x7f08001d;
        public static final int gam_btn_useheart=0x7f08001b;
        public static final int gam_en_name=0x7f080016;
        public static final int gam_gridview=0x7f08002d;
        public static final int gam_zh_name=0x7f080017;
        public static final int info_best_score=0x7f080044;
        public static final int info_exp=0x7f08003e;
        public static final int info_heart=0x7f08003d;
        public static final int info_last_score=0x7f080042;
        public static final int info_last_season_score=0x7f080043;
        public static final int info_leaderboard_key=0x7f080040;
        public static final int info_scores=0x7f08003f;
        public static final int info_season_score=0x7f080041;
        public static final int layout_repeatpay=0x7f080035;
        public static final int layout_unrepeatpay=0x7f080039;
        public static final int leader_best_score=0x7f080032;
        public static final int leader_last_season_score=0x7f080031;
        public static final int leader_last_time=0x7f080033;
        public static final int leader_nickname=0x7f08002f;
        public static final int leader_season_score=0x7f080030;
        public static final int leader_userid=0x7f08002e;
        public static final int lineview=0x7f080006;
        public static final int message_button=0x7f080028;
        public static final int rank_tv=0x7f080027;
        public static final int text_debugmode=0x7f080004;
        public static final int text_screen=0x7f080001;
        public static final int text_setting=0x7f080007;
        public static final int toplayout=0x7f080008;
        public static final int txt_bottext=0x7f08003c;
        public static final int txt_title=0x7f080034;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int friend_item=0x7f030001;
        public static final int friend_list_activity=0x7f030002;
        public static final int function_item=0x7f030003;
        public static final int gam_layout=0x7f030004;
        public static final int game_friend_item=0x7f030005;
        public static final int game_friend_list_activity=0x7f030006;
        public static final int game_messages_activity=0x7f030007;
        public static final int gamlayout=0x7f030008;
        public static final int leaderboard_list_activity=0x7f030009;
        public static final int leaderboard_list_item=0x7f03000a;
        public static final int message_item=0x7f03000b;
        public static final int payment=0x7f03000c;
        public static final int user_info_activity=0x7f03000d;
        public static final int user_info_scores_item=0x7f03000e;
    }
    public static final class raw {
        public static final int notify=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int button_text_login=0x7f060002;
        public static final int button_text_purchase=0x7f060003;
        public static final int cancel=0x7f06000a;
        public static final int check_value=0x7f060008;
        public static final int demo_btn_ok=0x7f060018;
        public static final int demo_choess_money=0x7f06000f;
        public static final int demo_input_amount=0x7f060016;
        public static final int demo_islogin=0x7f06000e;
        public static final int demo_mibi_to_rmb=0x7f060017;
        public static final int demo_pay_amount_100yuan=0x7f060014;
        public static final int demo_pay_amount_10yuan=0x7f060012;
        public static final int demo_pay_amount_1yuan=0x7f060010;
        public static final int demo_pay_amount_500yuan=0x7f060015;
        public static final int demo_pay_amount_50yuan=0x7f060013;
        public static final int demo_pay_amount_5yuan=0x7f060011;
        public static final int demo_payment_cancel=0x7f06001b;
        public static final int demo_payment_failde=0x7f06001c;
        public static final int demo_payment_please_login=0x7f06001d;
        public static final int demo_payment_success=0x7f06001a;
        public static final int demo_tip=0x7f060004;
        public static final int demo_tip1=0x7f060005;
        public static final int demo_tip_text=0x7f060019;
        public static final int gam_en_checkjoinedunion=0x7f06003e;
        public static final int gam_en_checkvipisscubscribed=0x7f060042;
        public static final int gam_en_deleteme=0x7f060022;
        public static final int gam_en_friends=0x7f060034;
        public static final int gam_en_groupslist=0x7f060046;
        public static final int gam_en_invite=0x7f06003a;
        public static final int gam_en_joinunion=0x7f06003c;
        public static final int gam_en_loadgameinfo=0x7f06001e;
        public static final int gam_en_loadgameme=0x7f060020;
        public static final int gam_en_loadleaderboard=0x7f06002e;
        public static final int gam_en_messageblock=0x7f060030;
        public static final int gam_en_messagebox=0x7f060036;
        public static final int gam_en_openMiTalk=0x7f060044;
        public static final int gam_en_share=0x7f060038;
        public static final int gam_en_subscribevip=0x7f060040;
        public static final int gam_en_syncresult=0x7f06002a;
        public static final int gam_en_syncresults=0x7f06002c;
        public static final int gam_en_updateme=0x7f060032;
        public static final int gam_en_updateresult=0x7f060026;
        public static final int gam_en_updateresults=0x7f060028;
        public static final int gam_en_useheart=0x7f060024;
        public static final int gam_en_viplist=0x7f060048;
        public static final int gam_zh_checkjoinedunion=0x7f06003f;
        public static final int gam_zh_checkvipisscubscribed=0x7f060043;
        public static final int gam_zh_deleteme=0x7f060023;
        public static final int gam_zh_friends=0x7f060035;
        public static final int gam_zh_groupslist=0x7f060047;
        public static final int gam_zh_invite=0x7f06003b;
        public static final int gam_zh_joinunion=0x7f06003d;
        public static final int gam_zh_loadgameinfo=0x7f06001f;
        public static final int gam_zh_loadgameme=0x7f060021;
        public static final int gam_zh_loadleaderboard=0x7f06002f;
        public static final int gam_zh_messageblock=0x7f060031;
        public static final int gam_zh_messagebox=0x7f060037;
        public static final int gam_zh_openMiTalk=0x7f060045;
        public static final int gam_zh_share=0x7f060039;
        public static final int gam_zh_subscribevip=0x7f060041;
        public static final int gam_zh_syncresult=0x7f06002b;
        public static final int gam_zh_syncresults=0x7f06002d;
        public static final int gam_zh_updateme=0x7f060033;
        public static final int gam_zh_updateresult=0x7f060027;
        public static final int gam_zh_updateresults=0x7f060029;
        public static final int gam_zh_useheart=0x7f060025;
        public static final int gam_zh_viplist=0x7f060049;
        public static final int hello_world=0x7f060001;
        public static final int in_app_friends=0x7f06000b;
        public static final int ok=0x7f060009;
        public static final int out_app_friends=0x7f06000c;
        public static final int should_send_message=0x7f06000d;
        public static final int update_me=0x7f060006;
        public static final int useheart=0x7f060007;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
