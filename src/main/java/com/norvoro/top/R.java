package com.norvoro.top;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int botones = 2131099682;
        public static final int purple_200 = 2131100282;
        public static final int purple_500 = 2131100283;
        public static final int purple_700 = 2131100284;
        public static final int teal_200 = 2131100298;
        public static final int teal_700 = 2131100299;
        public static final int toolbar = 2131100303;
        public static final int white = 2131100306;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int appbar_padding = 2131165268;
        public static final int appbar_padding_top = 2131165269;
        public static final int fab_margin = 2131165407;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int can1 = 2131230818;
        public static final int fut1 = 2131230978;
        public static final int ic_launcher_background = 2131231020;
        public static final int ic_launcher_foreground = 2131231021;
        public static final int share = 2131231284;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Compartir = 2131361796;
        public static final int PB_can = 2131361800;
        public static final int PB_exo = 2131361801;
        public static final int PB_frag_fut = 2131361802;
        public static final int banner_can_fragment = 2131361896;
        public static final int banner_fut_fragment = 2131361897;
        public static final int boton_actv = 2131361905;
        public static final int button_can = 2131361922;
        public static final int button_media_route = 2131361923;
        public static final int card_boton_fut = 2131361929;
        public static final int color_button_fut = 2131361976;
        public static final int constraintLayout = 2131361980;
        public static final int cont_web = 2131361981;
        public static final int et_activador = 2131362041;
        public static final int exoplayer = 2131362092;
        public static final int main_toolbar = 2131362164;
        public static final int navegador_exo = 2131362276;
        public static final int pestanias = 2131362313;
        public static final int recycler_can = 2131362323;
        public static final int refrescar_pagina = 2131362324;
        public static final int refresh_fut = 2131362325;
        public static final int rview_frag_fut = 2131362333;
        public static final int section_label = 2131362354;
        public static final int text_can_inf = 2131362432;
        public static final int text_name_fut = 2131362437;
        public static final int txt_inf_frag_fut = 2131362465;
        public static final int view_pager = 2131362474;
        public static final int webViewBienvenida = 2131362482;
        public static final int web_actv = 2131362483;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558428;
        public static final int activity_nav_actv = 2131558429;
        public static final int activity_plyr = 2131558430;
        public static final int can_grid = 2131558434;
        public static final int fragment_frag_can = 2131558469;
        public static final int fragment_frag_fut = 2131558470;
        public static final int fragment_main = 2131558471;
        public static final int info = 2131558472;

        private layout() {
        }
    }

    public static final class menu {
        public static final int options_m = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886108;
        public static final int default_notification_channel_id = 2131886188;
        public static final int default_web_client_id = 2131886189;
        public static final int firebase_database_url = 2131886251;
        public static final int gcm_defaultSenderId = 2131886252;
        public static final int google_api_key = 2131886253;
        public static final int google_app_id = 2131886254;
        public static final int google_crash_reporting_api_key = 2131886255;
        public static final int google_storage_bucket = 2131886256;
        public static final int hello_blank_fragment = 2131886257;
        public static final int project_id = 2131886383;
        public static final int tab_text_1 = 2131886393;
        public static final int tab_text_2 = 2131886394;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951624;
        public static final int AppTheme_AppBarOverlay = 2131951625;
        public static final int AppTheme_NoActionBar = 2131951626;
        public static final int AppTheme_PopupOverlay = 2131951627;
        public static final int Theme_FutbolTop = 2131952179;
        public static final int Theme_FutbolTop_AppBarOverlay = 2131952180;
        public static final int Theme_FutbolTop_NoActionBar = 2131952181;
        public static final int Theme_FutbolTop_PopupOverlay = 2131952182;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
