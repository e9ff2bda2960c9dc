package com.synovik.quiz;

public final class R {
    private R() {}

    public static final class anim {
        public static int anim_alpha = 2130771980;
        public static int anim_translate = 2130771981;
        public static int anim_translate_left = 2130771982;

        private anim() {}
    }

    public static final class color {
        public static int black = 2131034145;
        public static int colorAccent = 2131034162;
        public static int colorPrimary = 2131034163;
        public static int colorPrimaryDark = 2131034164;
        public static int ic_launcher_background = 2131034224;
        public static int white = 2131034872;

        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;

        private dimen() {}
    }

    public static final class drawable {
        public static int button_boarder = 2131165316;
        public static int button_boarder_green = 2131165317;
        public static int button_boarder_red = 2131165318;
        public static int ic_launcher_background = 2131165349;
        public static int ic_launcher_foreground = 2131165350;
        public static int iclauncherweb = 2131165359;
        public static int playstoreicon = 2131165431;
        public static int quiz_splash = 2131165432;
        public static int win_con = 2131165436;

        private drawable() {}
    }

    public static final class id {
        public static int HIGHSCORE_button = 2131230725;
        public static int INSTRUCTIONS_button = 2131230726;
        public static int RHE = 2131230729;
        public static int SETTINGS_button = 2131230730;
        public static int Share_button_main = 2131230736;
        public static int action_settings = 2131230792;
        public static int adView = 2131230796;
        public static int adm = 2131230800;
        public static int app_title = 2131230810;
        public static int button = 2131230834;
        public static int button2 = 2131230835;
        public static int button3 = 2131230836;
        public static int button_5050 = 2131230838;
        public static int button_home1 = 2131230839;
        public static int button_scoreboard = 2131230840;
        public static int button_share = 2131230841;
        public static int caption_group = 2131230845;
        public static int errorLabel = 2131230923;
        public static int hitLabel = 2131230954;
        public static int hitLbel = 2131230955;
        public static int imageButton = 2131230967;
        public static int imageView_splash = 2131230968;
        public static int level = 2131230984;
        public static int linearLayout = 2131230989;
        public static int linearLayout2 = 2131230990;
        public static int next_level_button = 2131231063;
        public static int play_button = 2131231090;
        public static int player_name_tb = 2131231091;
        public static int runLabel = 2131231107;
        public static int score_button = 2131231112;
        public static int scrollView1 = 2131231118;
        public static int sound_on_off_chk = 2131231161;
        public static int textView = 2131231207;
        public static int textView2 = 2131231208;
        public static int textView3 = 2131231209;
        public static int textView5 = 2131231210;
        public static int textView6 = 2131231211;
        public static int textv = 2131231221;
        public static int tv_op1 = 2131231238;
        public static int tv_op2 = 2131231239;
        public static int tv_op3 = 2131231240;
        public static int tv_op4 = 2131231241;
        public static int tv_qus = 2131231242;
        public static int voice_on_off = 2131231257;

        private id() {}
    }

    public static final class layout {
        public static int activity_category1 = 2131427356;
        public static int activity_highscore = 2131427357;
        public static int activity_main = 2131427358;
        public static int activity_main_screen = 2131427359;
        public static int activity_score = 2131427360;
        public static int activity_settings = 2131427361;
        public static int activity_splash = 2131427362;

        private layout() {}
    }

    public static final class menu {
        public static int menu_category = 2131558400;
        public static int menu_category1 = 2131558401;
        public static int menu_category_new = 2131558402;
        public static int menu_highscore = 2131558403;
        public static int menu_main = 2131558404;
        public static int menu_main_screen = 2131558405;
        public static int menu_score = 2131558406;
        public static int menu_settings = 2131558407;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_adaptive_back = 2131623937;
        public static int ic_launcher_adaptive_fore = 2131623938;
        public static int ic_launcher_foreground = 2131623939;
        public static int ic_launcher_round = 2131623940;

        private mipmap() {}
    }

    public static final class raw {
        public static int blank = 2131755008;
        public static int no = 2131755009;
        public static int pling = 2131755010;
        public static int yes = 2131755011;
        public static int you_won = 2131755012;

        private raw() {}
    }

    public static final class string {
        public static int Rewarded_video_ad_id = 2131820544;
        public static int action_settings = 2131820572;
        public static int ad_app_id = 2131820573;
        public static int ad_banner = 2131820574;
        public static int ad_intestrial = 2131820575;
        public static int admob_app_id = 2131820576;
        public static int app_name = 2131820578;
        public static int hello_world = 2131820617;
        public static int interstitial_ad_sample = 2131820620;
        public static int next_level = 2131820724;
        public static int start_level = 2131820753;
        public static int title_activity_category = 2131820755;
        public static int title_activity_category1 = 2131820756;
        public static int title_activity_category_new = 2131820757;
        public static int title_activity_highscore = 2131820758;
        public static int title_activity_main_screen = 2131820759;
        public static int title_activity_score = 2131820760;
        public static int title_activity_settings = 2131820761;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_Kerala_quiz_v15_sdk33 = 2131886167;
        public static int Theme_Kerala_quiz_v15_sdk33 = 2131886624;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {}
    }
}
