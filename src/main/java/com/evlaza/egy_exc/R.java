package com.evlaza.egy_exc;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int rotation_animation = 2130772004;

        private anim() {
        }
    }

    public static final class array {
        public static final int reply_entries = 2130903040;
        public static final int reply_values = 2130903041;
        public static final int tab_titles = 2130903042;

        private array() {
        }
    }

    public static final class attr {
        public static final int back_bt_attr = 2130968650;
        public static final int bg_color_attr = 2130968683;
        public static final int blue_color_attr = 2130968685;
        public static final int divider_color = 2130968944;
        public static final int list_bg_color_attr = 2130969275;
        public static final int reload_bt_attr = 2130969496;
        public static final int setting_bt_attr = 2130969523;
        public static final int text_color_primary = 2130969715;
        public static final int theme_name = 2130969721;
        public static final int yellow_color_attr = 2130969829;

        private attr() {
        }
    }

    public static final class color {
        public static final int bg_color = 2131099681;
        public static final int bg_color_light = 2131099682;
        public static final int black = 2131099683;
        public static final int blue = 2131099684;
        public static final int dark_blue = 2131099712;
        public static final int dark_gray = 2131099713;
        public static final int divider = 2131099756;
        public static final int divider_light = 2131099757;
        public static final int green = 2131099762;
        public static final int header_bg_color = 2131099763;
        public static final int light_blue = 2131099766;
        public static final int light_gray = 2131099767;
        public static final int list_bg_color = 2131099768;
        public static final int list_bg_color_light = 2131099769;
        public static final int primary = 2131100259;
        public static final int primary_text = 2131100264;
        public static final int purple_200 = 2131100269;
        public static final int purple_500 = 2131100270;
        public static final int purple_700 = 2131100271;
        public static final int red = 2131100272;
        public static final int secondary_text = 2131100275;
        public static final int teal_200 = 2131100286;
        public static final int teal_700 = 2131100287;
        public static final int theme_button_background_selector = 2131100288;
        public static final int transparent = 2131100291;
        public static final int white = 2131100292;
        public static final int yellow = 2131100293;
        public static final int yellow_dark = 2131100294;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int appbar_padding = 2131165267;
        public static final int appbar_padding_top = 2131165268;
        public static final int fab_margin = 2131165334;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ad = 2131230834;
        public static final int ae = 2131230837;
        public static final int af = 2131230838;
        public static final int ag = 2131230839;
        public static final int ai = 2131230840;
        public static final int al = 2131230841;
        public static final int am = 2131230842;
        public static final int an = 2131230843;
        public static final int ao = 2131230844;
        public static final int aq = 2131230845;
        public static final int ar = 2131230846;
        public static final int as = 2131230847;
        public static final int at = 2131230848;
        public static final int au = 2131230849;
        public static final int aw = 2131230852;
        public static final int az = 2131230853;
        public static final int ba = 2131230854;
        public static final int back_dark = 2131230855;
        public static final int back_light = 2131230856;
        public static final int bank1 = 2131230857;
        public static final int bank10 = 2131230858;
        public static final int bank11 = 2131230859;
        public static final int bank13 = 2131230860;
        public static final int bank14 = 2131230861;
        public static final int bank15 = 2131230862;
        public static final int bank16 = 2131230863;
        public static final int bank17 = 2131230864;
        public static final int bank18 = 2131230865;
        public static final int bank2 = 2131230866;
        public static final int bank20 = 2131230867;
        public static final int bank21 = 2131230868;
        public static final int bank22 = 2131230869;
        public static final int bank23 = 2131230870;
        public static final int bank26 = 2131230871;
        public static final int bank27 = 2131230872;
        public static final int bank29 = 2131230873;
        public static final int bank3 = 2131230874;
        public static final int bank31 = 2131230875;
        public static final int bank4 = 2131230876;
        public static final int bank6 = 2131230877;
        public static final int bank7 = 2131230878;
        public static final int bank8 = 2131230879;
        public static final int bank9 = 2131230880;
        public static final int bb = 2131230881;
        public static final int bd = 2131230882;
        public static final int be = 2131230883;
        public static final int bf = 2131230884;
        public static final int bg = 2131230885;
        public static final int bh = 2131230886;
        public static final int bi = 2131230887;
        public static final int bj = 2131230888;
        public static final int blue_bt_bg = 2131230889;
        public static final int blue_bt_bg_pressed = 2131230890;
        public static final int bm = 2131230891;
        public static final int bn = 2131230892;
        public static final int bo = 2131230893;
        public static final int br = 2131230894;
        public static final int bs = 2131230895;
        public static final int bt = 2131230896;
        public static final int bw = 2131230905;
        public static final int by = 2131230906;
        public static final int bz = 2131230907;
        public static final int ca = 2131230908;
        public static final int calculator = 2131230909;
        public static final int cd = 2131230910;
        public static final int cf = 2131230911;
        public static final int cg = 2131230912;
        public static final int ch = 2131230913;
        public static final int ci = 2131230914;
        public static final int ck = 2131230915;
        public static final int cl = 2131230916;
        public static final int cm = 2131230917;
        public static final int cn = 2131230918;
        public static final int co = 2131230919;
        public static final int cr = 2131230939;
        public static final int cu = 2131230940;
        public static final int cv = 2131230941;
        public static final int cy = 2131230942;
        public static final int cz = 2131230943;
        public static final int de = 2131230944;
        public static final int divider = 2131230950;
        public static final int dj = 2131230951;
        public static final int dk = 2131230952;
        public static final int dm = 2131230953;
        public static final int dollar = 2131230954;
        public static final int dz = 2131230955;
        public static final int ec = 2131230956;
        public static final int ee = 2131230957;
        public static final int eg = 2131230958;
        public static final int eh = 2131230959;
        public static final int er = 2131230960;
        public static final int es = 2131230961;
        public static final int et = 2131230962;
        public static final int eu = 2131230963;
        public static final int fi = 2131230964;
        public static final int fj = 2131230965;
        public static final int fm = 2131230966;
        public static final int fo = 2131230967;
        public static final int fr = 2131230968;
        public static final int ga = 2131230969;
        public static final int gb = 2131230970;
        public static final int gd = 2131230971;
        public static final int ge = 2131230972;
        public static final int gg = 2131230973;
        public static final int gh = 2131230974;
        public static final int gi = 2131230975;
        public static final int gl = 2131230976;
        public static final int gm = 2131230977;
        public static final int gn = 2131230978;
        public static final int gp = 2131230981;
        public static final int gq = 2131230982;
        public static final int gr = 2131230983;
        public static final int green_triangle = 2131230984;
        public static final int gt = 2131230985;
        public static final int gu = 2131230986;
        public static final int gw = 2131230987;
        public static final int gy = 2131230988;
        public static final int hk = 2131230989;
        public static final int hn = 2131230990;
        public static final int hr = 2131230991;
        public static final int ht = 2131230992;
        public static final int hu = 2131230993;
        public static final int ic_delete = 2131230996;
        public static final int ic_delete_1 = 2131230997;
        public static final int ic_down = 2131230998;
        public static final int ic_equals = 2131230999;
        public static final int ic_inverse = 2131231000;
        public static final int ic_launcher_background = 2131231002;
        public static final int ic_launcher_foreground = 2131231003;
        public static final int ic_reload_dark = 2131231011;
        public static final int ic_reload_light = 2131231012;
        public static final int ic_reload_light1 = 2131231013;
        public static final int ic_setting_dark = 2131231014;
        public static final int ic_setting_light = 2131231015;
        public static final int ic_stat_name = 2131231016;
        public static final int icon = 2131231017;
        public static final int id = 2131231018;
        public static final int ie = 2131231019;
        public static final int il = 2131231020;
        public static final int im = 2131231021;
        public static final int in = 2131231022;
        public static final int iq = 2131231023;
        public static final int ir = 2131231024;
        public static final int is = 2131231025;
        public static final int it = 2131231026;
        public static final int je = 2131231027;
        public static final int jm = 2131231028;
        public static final int jo = 2131231029;
        public static final int jp = 2131231030;
        public static final int ke = 2131231031;
        public static final int kg = 2131231032;
        public static final int kh = 2131231033;
        public static final int ki = 2131231034;
        public static final int km = 2131231035;
        public static final int kn = 2131231036;
        public static final int kp = 2131231037;
        public static final int kr = 2131231038;
        public static final int kw = 2131231039;
        public static final int ky = 2131231040;
        public static final int kz = 2131231041;
        public static final int la = 2131231042;
        public static final int lb = 2131231043;
        public static final int lc = 2131231044;
        public static final int li = 2131231045;
        public static final int listview_custom_shape = 2131231046;
        public static final int lk = 2131231047;
        public static final int lr = 2131231048;
        public static final int ls = 2131231049;
        public static final int lt = 2131231050;
        public static final int lu = 2131231051;
        public static final int lv = 2131231052;
        public static final int ly = 2131231053;
        public static final int ma = 2131231062;
        public static final int mc = 2131231073;
        public static final int md = 2131231074;
        public static final int me = 2131231075;
        public static final int mg = 2131231076;
        public static final int mh = 2131231077;
        public static final int mk = 2131231078;
        public static final int ml = 2131231079;
        public static final int mm = 2131231080;
        public static final int mn = 2131231081;
        public static final int mo = 2131231082;
        public static final int mq = 2131231083;
        public static final int mr = 2131231084;
        public static final int ms = 2131231085;
        public static final int mt = 2131231086;
        public static final int mu = 2131231124;
        public static final int mv = 2131231125;
        public static final int mw = 2131231126;
        public static final int mx = 2131231127;
        public static final int my = 2131231128;
        public static final int mz = 2131231129;
        public static final int na = 2131231130;
        public static final int nc = 2131231132;
        public static final int ne = 2131231133;
        public static final int ng = 2131231134;
        public static final int ni = 2131231135;
        public static final int nl = 2131231136;
        public static final int no = 2131231137;
        public static final int np = 2131231150;
        public static final int nr = 2131231151;
        public static final int nz = 2131231152;
        public static final int om = 2131231153;
        public static final int orange_triangle = 2131231154;
        public static final int pa = 2131231155;
        public static final int pe = 2131231156;
        public static final int pf = 2131231157;
        public static final int pg = 2131231158;
        public static final int ph = 2131231159;
        public static final int pk = 2131231160;
        public static final int pl = 2131231161;
        public static final int play_bt = 2131231162;
        public static final int play_bt_bg = 2131231163;
        public static final int pr = 2131231164;
        public static final int ps = 2131231166;
        public static final int pt = 2131231167;
        public static final int pw = 2131231168;
        public static final int py = 2131231169;
        public static final int qa = 2131231170;
        public static final int re = 2131231171;
        public static final int red_triangle = 2131231172;
        public static final int riba = 2131231173;
        public static final int ro = 2131231174;
        public static final int rs = 2131231175;
        public static final int ru = 2131231176;
        public static final int rw = 2131231177;
        public static final int sa = 2131231178;
        public static final int save_bt_background = 2131231179;
        public static final int sb = 2131231180;
        public static final int sc = 2131231181;
        public static final int sd = 2131231182;
        public static final int se = 2131231183;
        public static final int sg = 2131231184;
        public static final int si = 2131231185;
        public static final int sk = 2131231186;
        public static final int sl = 2131231187;
        public static final int sm = 2131231188;
        public static final int sn = 2131231189;
        public static final int so = 2131231190;
        public static final int sr = 2131231191;
        public static final int st = 2131231192;
        public static final int sv = 2131231193;
        public static final int sy = 2131231194;
        public static final int sz = 2131231195;
        public static final int tc = 2131231196;
        public static final int td = 2131231197;
        public static final int tg = 2131231199;
        public static final int th = 2131231200;
        public static final int tj = 2131231201;
        public static final int tl = 2131231202;
        public static final int tm = 2131231203;
        public static final int tn = 2131231204;
        public static final int to = 2131231205;
        public static final int tr = 2131231208;
        public static final int tt = 2131231209;
        public static final int tv = 2131231210;
        public static final int tw = 2131231211;
        public static final int tz = 2131231212;
        public static final int ua = 2131231213;
        public static final int ug = 2131231214;
        public static final int us = 2131231215;
        public static final int uy = 2131231216;
        public static final int uz = 2131231217;
        public static final int va = 2131231218;
        public static final int vc = 2131231219;
        public static final int ve = 2131231220;
        public static final int vg = 2131231221;
        public static final int vi = 2131231222;
        public static final int vn = 2131231223;
        public static final int vu = 2131231224;
        public static final int ws = 2131231225;
        public static final int ye = 2131231226;
        public static final int za = 2131231227;
        public static final int zm = 2131231228;
        public static final int zw = 2131231229;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adView = 2131296326;
        public static final int app_bar = 2131296340;
        public static final int audio_layout = 2131296344;
        public static final int audio_radio_bt1 = 2131296345;
        public static final int audio_radio_bt2 = 2131296346;
        public static final int avg_buy_tv = 2131296351;
        public static final int avg_sell_tv = 2131296352;
        public static final int back_bt = 2131296353;
        public static final int bank_logo = 2131296354;
        public static final int best_buy_name_tv = 2131296360;
        public static final int best_buy_tv = 2131296361;
        public static final int best_sell_name_tv = 2131296362;
        public static final int best_sell_tv = 2131296363;
        public static final int black_buy_name_tv = 2131296364;
        public static final int black_buy_tv = 2131296365;
        public static final int black_sell_name_tv = 2131296366;
        public static final int black_sell_tv = 2131296367;
        public static final int black_text = 2131296368;
        public static final int bm_lastupdated_label = 2131296370;
        public static final int bm_listview = 2131296371;
        public static final int bm_text = 2131296372;
        public static final int buy_img = 2131296384;
        public static final int buy_layout = 2131296385;
        public static final int buy_name_tv = 2131296386;
        public static final int buy_tv = 2131296387;
        public static final int card = 2131296391;
        public static final int cb_lastupdated_label = 2131296393;
        public static final int chk_banks_eur = 2131296404;
        public static final int chk_banks_sar = 2131296405;
        public static final int chk_banks_usd = 2131296406;
        public static final int chk_black_market = 2131296407;
        public static final int chk_gold = 2131296408;
        public static final int chk_news = 2131296409;
        public static final int chk_world_wide = 2131296410;
        public static final int constraintLayout = 2131296422;
        public static final int date_layout = 2131296438;
        public static final int date_sub_title = 2131296440;
        public static final int date_subtitle = 2131296441;
        public static final int date_tv = 2131296442;
        public static final int dateLayout = 2131296437;
        public static final int del = 2131296447;
        public static final int delete_bt = 2131296448;
        public static final int description_tv = 2131296451;
        public static final int digit_0 = 2131296458;
        public static final int digit_1 = 2131296459;
        public static final int digit_2 = 2131296460;
        public static final int digit_3 = 2131296461;
        public static final int digit_4 = 2131296462;
        public static final int digit_5 = 2131296463;
        public static final int digit_6 = 2131296464;
        public static final int digit_7 = 2131296465;
        public static final int digit_8 = 2131296466;
        public static final int digit_9 = 2131296467;
        public static final int divider = 2131296475;
        public static final int downbt = 2131296476;
        public static final int egp_item = 2131296491;
        public static final int equal_bt = 2131296498;
        public static final int eur_item = 2131296499;
        public static final int exchange_lastupdated_label = 2131296500;
        public static final int exchange_listview = 2131296501;
        public static final int fakedownbt = 2131296506;
        public static final int flag_img = 2131296517;
        public static final int from = 2131296522;
        public static final int from_currency_tv = 2131296523;
        public static final int from_flag = 2131296524;
        public static final int from_layout = 2131296525;
        public static final int from_tv = 2131296526;
        public static final int gold_lastupdated_label = 2131296531;
        public static final int highest_buy_layout = 2131296541;
        public static final int lastupdated_label = 2131296565;
        public static final int lineChart = 2131296573;
        public static final int listview = 2131296577;
        public static final int lowest_sell_layout = 2131296579;
        public static final int moy_buy_tv = 2131296614;
        public static final int name_tv = 2131296639;
        public static final int notif_choices_layout = 2131296655;
        public static final int notif_layout = 2131296656;
        public static final int notif_tune_title = 2131296657;
        public static final int numeric_pad = 2131296661;
        public static final int param_refresh_bt = 2131296670;
        public static final int percent_buy_tv = 2131296680;
        public static final int percent_sell_tv = 2131296681;
        public static final int play_bt_1 = 2131296683;
        public static final int play_bt_2 = 2131296684;
        public static final int play_bt_bg_1 = 2131296685;
        public static final int play_bt_bg_2 = 2131296686;
        public static final int point_bt = 2131296687;
        public static final int progress_bar = 2131296694;
        public static final int radio_group = 2131296698;
        public static final int refresh_bt = 2131296702;
        public static final int reverse_bt = 2131296704;
        public static final int riba_banner = 2131296705;
        public static final int sar_item = 2131296713;
        public static final int save_bt = 2131296714;
        public static final int second_layout = 2131296735;
        public static final int sell_img = 2131296741;
        public static final int sell_name_tv = 2131296742;
        public static final int sell_tv = 2131296743;
        public static final int splash_image = 2131296762;
        public static final int splash_view = 2131296763;
        public static final int sub_title = 2131296782;
        public static final int subtitle = 2131296785;
        public static final int summary_lastupdated_label = 2131296786;
        public static final int tabs = 2131296790;
        public static final int textView18g = 2131296811;
        public static final int textView21g = 2131296812;
        public static final int textView24g = 2131296813;
        public static final int textView_world = 2131296814;
        public static final int textview_pound = 2131296824;
        public static final int theme_dark_bt = 2131296825;
        public static final int theme_light_bt = 2131296826;
        public static final int theme_toggle_button = 2131296827;
        public static final int title_tv = 2131296832;
        public static final int to = 2131296833;
        public static final int to_currency_tv = 2131296834;
        public static final int to_flag = 2131296835;
        public static final int to_layout = 2131296836;
        public static final int to_tv = 2131296837;
        public static final int top = 2131296839;
        public static final int top_layout = 2131296841;
        public static final int usd_item = 2131296855;
        public static final int view_pager = 2131296859;
        public static final int webview_title = 2131296867;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int black_market_item_layout = 2131492894;
        public static final int central_bank_item_layout = 2131492897;
        public static final int fragment_black_market = 2131492915;
        public static final int fragment_calculator = 2131492916;
        public static final int fragment_central_bank = 2131492917;
        public static final int fragment_gold = 2131492918;
        public static final int fragment_main = 2131492919;
        public static final int fragment_news = 2131492920;
        public static final int fragment_settings = 2131492921;
        public static final int fragment_sources = 2131492922;
        public static final int fragment_summary = 2131492923;
        public static final int list_black_market_header_layout = 2131492925;
        public static final int list_header_layout = 2131492926;
        public static final int news_item_layout = 2131492975;
        public static final int numeric_pad = 2131492982;
        public static final int source_item_layout = 2131493002;

        private layout() {
        }
    }

    public static final class menu {
        public static final int popup_menu = 2131623936;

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

    public static final class raw {
        public static final int acapela = 2131820544;
        public static final int egypt_stock = 2131820547;
        public static final int notif1 = 2131820545;
        public static final int notif2 = 2131820546;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886108;
        public static final int attachment_summary_off = 2131886110;
        public static final int attachment_summary_on = 2131886111;
        public static final int attachment_title = 2131886112;
        public static final int avg_buy_summary_label = 2131886113;
        public static final int avg_sell_summary_label = 2131886114;
        public static final int bank = 2131886115;
        public static final int banner_ad_unit_id = 2131886116;
        public static final int best_buy_summary_label = 2131886117;
        public static final int best_sell_summary_label = 2131886118;
        public static final int black_market_Bottom_text = 2131886119;
        public static final int black_market_label = 2131886120;
        public static final int black_market_summary_label = 2131886121;
        public static final int buy = 2131886128;
        public static final int buy_summary_label = 2131886129;
        public static final int central_bank_label = 2131886130;
        public static final int channel_ID_1 = 2131886131;
        public static final int channel_ID_2 = 2131886132;
        public static final int channel_description_1 = 2131886133;
        public static final int channel_name_1 = 2131886134;
        public static final int channel_name_2 = 2131886135;
        public static final int chart_summary_label = 2131886139;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886141;
        public static final int currency = 2131886162;
        public static final int default_web_client_id = 2131886163;
        public static final int egp = 2131886164;
        public static final int eur = 2131886167;
        public static final int firebase_database_url = 2131886176;
        public static final int flag = 2131886177;
        public static final int from = 2131886178;
        public static final int gcm_defaultSenderId = 2131886179;
        public static final int gold18 = 2131886180;
        public static final int gold21 = 2131886181;
        public static final int gold24 = 2131886182;
        public static final int gold_egp = 2131886183;
        public static final int gold_ounce = 2131886184;
        public static final int gold_pound = 2131886185;
        public static final int gold_subtitle = 2131886186;
        public static final int gold_text = 2131886187;
        public static final int gold_usd = 2131886188;
        public static final int google_api_key = 2131886189;
        public static final int google_app_id = 2131886190;
        public static final int google_crash_reporting_api_key = 2131886191;
        public static final int google_storage_bucket = 2131886192;
        public static final int interstitial_ad_unit_id = 2131886195;
        public static final int last_update_date = 2131886197;
        public static final int last_update_date_label = 2131886198;
        public static final int messages_header = 2131886230;
        public static final int minutes = 2131886231;
        public static final int network_error = 2131886291;
        public static final int ok = 2131886300;
        public static final int permission_dialog_message = 2131886306;
        public static final int permission_dialog_no = 2131886307;
        public static final int permission_dialog_title = 2131886308;
        public static final int permission_dialog_yes = 2131886309;
        public static final int project_id = 2131886311;
        public static final int reload_bt_desc = 2131886312;
        public static final int reply_title = 2131886313;
        public static final int sar = 2131886321;
        public static final int seconds = 2131886323;
        public static final int sell = 2131886324;
        public static final int sell_summary_label = 2131886325;
        public static final int setting_notif_black_market = 2131886326;
        public static final int setting_notif_central_bank = 2131886327;
        public static final int setting_notif_eur = 2131886328;
        public static final int setting_notif_gold = 2131886329;
        public static final int setting_notif_news = 2131886330;
        public static final int setting_notif_sar = 2131886331;
        public static final int setting_notif_title = 2131886332;
        public static final int setting_notif_tune_1 = 2131886333;
        public static final int setting_notif_tune_2 = 2131886334;
        public static final int setting_notif_tune_title = 2131886335;
        public static final int setting_notif_usd = 2131886336;
        public static final int setting_theme_dark = 2131886337;
        public static final int setting_theme_light = 2131886338;
        public static final int signature_title = 2131886339;
        public static final int sync_header = 2131886342;
        public static final int sync_title = 2131886343;
        public static final int to = 2131886344;
        public static final int today_summary_label = 2131886345;
        public static final int usd = 2131886346;

        private string() {
        }
    }

    public static final class style {
        public static final int EditText = 2131951890;
        public static final int PadButtonStyle = 2131951910;
        public static final int PadButtonStyle_Numeric = 2131951911;
        public static final int PadLayoutStyle = 2131951912;
        public static final int PadLayoutStyle_Numeric = 2131951913;
        public static final int PrimaryText = 2131951959;
        public static final int Theme_EgyExcKotlin = 2131952167;
        public static final int Theme_EgyExcKotlin_AppBarOverlay = 2131952168;
        public static final int Theme_EgyExcKotlin_NoActionBar = 2131952169;
        public static final int Theme_EgyExcKotlin_PopupOverlay = 2131952170;
        public static final int Theme_Egy_exc_Light = 2131952171;
        public static final int TitleText = 2131952351;
        public static final int about_text = 2131952711;
        public static final int arrow_image = 2131952712;
        public static final int bank_card = 2131952713;
        public static final int bank_logo = 2131952714;
        public static final int card_style = 2131952715;
        public static final int checkbok_style = 2131952716;
        public static final int date_layout = 2131952717;
        public static final int date_subtitle = 2131952718;
        public static final int date_text = 2131952719;
        public static final int divider = 2131952720;
        public static final int down_bt = 2131952721;
        public static final int exchange_listView = 2131952722;
        public static final int exchange_list_Item = 2131952723;
        public static final int flag_image = 2131952724;
        public static final int gold_item = 2131952725;
        public static final int gold_label = 2131952726;
        public static final int gold_text = 2131952727;
        public static final int header_item_text = 2131952728;
        public static final int item_text = 2131952729;
        public static final int news_title = 2131952730;
        public static final int play_bt = 2131952731;
        public static final int play_bt_bg = 2131952732;
        public static final int refresh_bt = 2131952733;
        public static final int save_bt = 2131952734;
        public static final int second_title = 2131952735;
        public static final int summary_text = 2131952736;
        public static final int theme_bt_style = 2131952737;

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
