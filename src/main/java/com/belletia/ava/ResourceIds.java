/*
 * Holds two tables of named int constants, one nested class for drawable IDs and one for string
 * IDs, which other code reads by name; there are no methods, no mutable state and no required call
 * order. Every member is a public static final int set from a literal, so each is a compile-time
 * constant that javac copies into any class reading it, and a changed value reaches such a class
 * only once that class is recompiled. Within each nested class the values rise by exactly one from
 * each constant to the next, with no gaps. The drawable and string ranges do not overlap, and no
 * simple name is declared in both classes.
 */
package com.belletia.ava;

// Resource ID constants.

public final class ResourceIds {

    // Drawable IDs.
    public static final class DrawableIds {
        
        /**
         * First drawable value; because each following constant adds one, the Nth constant in this
         * class (counting from 1) equals 2131165189 + N, for example the 83rd, abc_vector_test, is
         * 2131165189 + 83 = 2131165272. The abc_ run starting here holds 83 constants, 2131165190
         * to 2131165272.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

        public static final int abc_action_bar_item_background_material = 2131165191;

        public static final int abc_btn_borderless_material = 2131165192;

        public static final int abc_btn_check_material = 2131165193;

        /**
         * The trailing digits in these names (000, 015) are part of the name only and do not
         * follow the value: the pair sits on the adjacent IDs 2131165194 and 2131165195.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;

        public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;

        public static final int abc_btn_colored_material = 2131165196;

        public static final int abc_btn_default_mtrl_shape = 2131165197;

        public static final int abc_btn_radio_material = 2131165198;

        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;

        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;

        /**
         * Likewise the 00001 and 00012 endings are not offsets; these two names take the
         * consecutive values 2131165201 and 2131165202.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;

        public static final int abc_cab_background_internal_bg = 2131165203;

        public static final int abc_cab_background_top_material = 2131165204;

        public static final int abc_cab_background_top_mtrl_alpha = 2131165205;

        public static final int abc_control_background_material = 2131165206;

        public static final int abc_dialog_material_background = 2131165207;

        public static final int abc_edit_text_material = 2131165208;

        public static final int abc_ic_ab_back_material = 2131165209;

        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;

        public static final int abc_ic_clear_material = 2131165211;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;

        public static final int abc_ic_go_search_api_material = 2131165213;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;

        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;

        public static final int abc_ic_menu_overflow_material = 2131165216;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;

        public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;

        public static final int abc_ic_search_api_material = 2131165220;

        public static final int abc_ic_star_black_16dp = 2131165221;

        public static final int abc_ic_star_black_36dp = 2131165222;

        public static final int abc_ic_star_black_48dp = 2131165223;

        public static final int abc_ic_star_half_black_16dp = 2131165224;

        public static final int abc_ic_star_half_black_36dp = 2131165225;

        public static final int abc_ic_star_half_black_48dp = 2131165226;

        public static final int abc_ic_voice_search_api_material = 2131165227;

        public static final int abc_item_background_holo_dark = 2131165228;

        public static final int abc_item_background_holo_light = 2131165229;

        public static final int abc_list_divider_mtrl_alpha = 2131165230;

        public static final int abc_list_focused_holo = 2131165231;

        public static final int abc_list_longpressed_holo = 2131165232;

        public static final int abc_list_pressed_holo_dark = 2131165233;

        public static final int abc_list_pressed_holo_light = 2131165234;

        public static final int abc_list_selector_background_transition_holo_dark = 2131165235;

        public static final int abc_list_selector_background_transition_holo_light = 2131165236;

        public static final int abc_list_selector_disabled_holo_dark = 2131165237;

        public static final int abc_list_selector_disabled_holo_light = 2131165238;

        public static final int abc_list_selector_holo_dark = 2131165239;

        public static final int abc_list_selector_holo_light = 2131165240;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165241;

        public static final int abc_popup_background_mtrl_mult = 2131165242;

        public static final int abc_ratingbar_indicator_material = 2131165243;

        public static final int abc_ratingbar_material = 2131165244;

        public static final int abc_ratingbar_small_material = 2131165245;
        
        /**
         * The blank line above carries no meaning for the values: abc_ratingbar_small_material is
         * 2131165245 and this constant continues at 2131165246.
         */
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165246;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165247;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165248;

        public static final int abc_scrubber_primary_mtrl_alpha = 2131165249;

        public static final int abc_scrubber_track_mtrl_alpha = 2131165250;

        public static final int abc_seekbar_thumb_material = 2131165251;

        public static final int abc_seekbar_tick_mark_material = 2131165252;

        public static final int abc_seekbar_track_material = 2131165253;

        public static final int abc_spinner_mtrl_am_alpha = 2131165254;

        public static final int abc_spinner_textfield_background_material = 2131165255;

        public static final int abc_switch_thumb_material = 2131165256;

        public static final int abc_switch_track_mtrl_alpha = 2131165257;

        public static final int abc_tab_indicator_material = 2131165258;

        public static final int abc_tab_indicator_mtrl_alpha = 2131165259;

        public static final int abc_text_cursor_material = 2131165260;

        public static final int abc_text_select_handle_left_mtrl_dark = 2131165261;

        public static final int abc_text_select_handle_left_mtrl_light = 2131165262;

        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165263;

        public static final int abc_text_select_handle_middle_mtrl_light = 2131165264;

        public static final int abc_text_select_handle_right_mtrl_dark = 2131165265;

        public static final int abc_text_select_handle_right_mtrl_light = 2131165266;

        public static final int abc_textfield_activated_mtrl_alpha = 2131165267;

        public static final int abc_textfield_default_mtrl_alpha = 2131165268;

        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165269;

        public static final int abc_textfield_search_default_mtrl_alpha = 2131165270;

        public static final int abc_textfield_search_material = 2131165271;

        public static final int abc_vector_test = 2131165272;

        /**
         * Ten about_logo_ constants run from 2131165273 to 2131165282; the extra blank line after
         * the second one leaves the sequence unbroken, since the third one is 2131165275.
         */
        public static final int about_logo_ava = 2131165273;

        public static final int about_logo_avs = 2131165274;


        public static final int about_logo_cnb = 2131165275;

        public static final int about_logo_customs = 2131165276;

        public static final int about_logo_hsa = 2131165277;

        public static final int about_logo_ica = 2131165278;

        public static final int about_logo_mfa = 2131165279;

        public static final int about_logo_nparks = 2131165280;

        public static final int about_logo_sfa = 2131165281;

        public static final int about_logo_spf = 2131165282;
        
        /**
         * Names ending in _copy are not grouped together but spread through the class by name,
         * from animal_products_copy here at 2131165283 to soil_copy at 2131165599, each taking the
         * next value like any other constant.
         */
        public static final int animal_products_copy = 2131165283;

        public static final int arowana_copy = 2131165284;

        public static final int avd_hide_password = 2131165285;

        public static final int avd_show_password = 2131165286;

        public static final int backpath = 2131165287;

        public static final int beef_copy = 2131165288;

        public static final int bg_color_top_div = 2131165289;

        public static final int birds_copy = 2131165290;

        public static final int border_corner_dark = 2131165291;

        public static final int btn_actionbar = 2131165292;

        /**
         * The color_ run, 12 constants from 2131165293 to 2131165304, is declared inside
         * DrawableIds and so shares the drawable number sequence, not a separate one.
         */
        public static final int color_actionbar_pressed = 2131165293;

        public static final int color_animals = 2131165294;

        public static final int color_cursor_white = 2131165295;

        public static final int color_dutiable = 2131165296;

        public static final int color_food = 2131165297;

        public static final int color_food_head_submenu = 2131165298;

        public static final int color_petfood = 2131165299;

        public static final int color_plants = 2131165300;

        public static final int color_setting = 2131165301;

        public static final int color_substances = 2131165302;

        public static final int color_update = 2131165303;

        public static final int color_weapon = 2131165304;

        /**
         * The common_ run spans 19 values, 2131165305 to 2131165323. The 18 after this first one
         * share a longer prefix and differ only in their icon or text, dark or light, and focused,
         * normal, disabled or background endings.
         */
        public static final int common_full_open_on_phone = 2131165305;

        public static final int common_google_signin_btn_icon_dark = 2131165306;

        public static final int common_google_signin_btn_icon_dark_focused = 2131165307;

        public static final int common_google_signin_btn_icon_dark_normal = 2131165308;

        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165309;

        public static final int common_google_signin_btn_icon_disabled = 2131165310;

        public static final int common_google_signin_btn_icon_light = 2131165311;

        public static final int common_google_signin_btn_icon_light_focused = 2131165312;

        public static final int common_google_signin_btn_icon_light_normal = 2131165313;

        public static final int common_google_signin_btn_icon_light_normal_background = 2131165314;

        public static final int common_google_signin_btn_text_dark = 2131165315;

        public static final int common_google_signin_btn_text_dark_focused = 2131165316;

        public static final int common_google_signin_btn_text_dark_normal = 2131165317;

        public static final int common_google_signin_btn_text_dark_normal_background = 2131165318;

        public static final int common_google_signin_btn_text_disabled = 2131165319;

        public static final int common_google_signin_btn_text_light = 2131165320;

        public static final int common_google_signin_btn_text_light_focused = 2131165321;

        public static final int common_google_signin_btn_text_light_normal = 2131165322;

        public static final int common_google_signin_btn_text_light_normal_background = 2131165323;

        public static final int controlled_drugs_copy = 2131165324;

        public static final int controlled_weapons_copy = 2131165325;

        public static final int corals_copy = 2131165326;

        /**
         * The plain cross constant, 2131165327, is followed by four variants with colour endings
         * on 2131165328 to 2131165331; tick_ further down has a similar set with one more entry.
         */
        public static final int cross = 2131165327;

        public static final int cross_blue = 2131165328;

        public static final int cross_darkblue = 2131165329;

        public static final int cross_purple = 2131165330;

        public static final int cross_red = 2131165331;

        public static final int custom_cursor = 2131165332;

        public static final int cut_flowers_copy = 2131165333;

        public static final int cut_foliages_copy = 2131165334;

        public static final int default_ptr_flip = 2131165335;

        public static final int default_ptr_rotate = 2131165336;

        /**
         * The six design_ constants take 2131165337 to 2131165342.
         */
        public static final int design_bottom_navigation_item_background = 2131165337;

        public static final int design_fab_background = 2131165338;

        public static final int design_ic_visibility = 2131165339;

        public static final int design_ic_visibility_off = 2131165340;

        public static final int design_password_eye = 2131165341;

        public static final int design_snackbar_background = 2131165342;

        public static final int dogs_cats_copy = 2131165343;

        public static final int dutiable_goods_copy = 2131165344;

        /**
         * The flag_ run holds 39 constants from 2131165345 to 2131165383, and flag_others at
         * 2131165375 sits among them by name rather than at the end.
         */
        public static final int flag_argentina = 2131165345;

        public static final int flag_australia = 2131165346;


        /**
         * The blank line above does not skip a value: flag_australia is 2131165346 and this one is
         * 2131165347.
         */
        public static final int flag_austria = 2131165347;

        public static final int flag_belgium = 2131165348;

        public static final int flag_bermuda = 2131165349;

        public static final int flag_brazil = 2131165350;

        public static final int flag_canada = 2131165351;

        public static final int flag_caymanislands = 2131165352;

        public static final int flag_chile = 2131165353;

        public static final int flag_cyprus = 2131165354;

        public static final int flag_denmark = 2131165355;

        public static final int flag_estonia = 2131165356;

        public static final int flag_finland = 2131165357;

        public static final int flag_france = 2131165358;

        public static final int flag_germany = 2131165359;

        public static final int flag_hongkong = 2131165360;

        public static final int flag_hungary = 2131165361;

        public static final int flag_iceland = 2131165362;

        public static final int flag_ireland = 2131165363;

        public static final int flag_italy = 2131165364;

        public static final int flag_japan = 2131165365;

        public static final int flag_jersey = 2131165366;

        public static final int flag_latvia = 2131165367;

        public static final int flag_liechtenstein = 2131165368;

        public static final int flag_luxembourg = 2131165369;

        public static final int flag_malaysia = 2131165370;

        public static final int flag_mexico = 2131165371;

        public static final int flag_netherlands = 2131165372;

        public static final int flag_newzealand = 2131165373;

        public static final int flag_norway = 2131165374;

        public static final int flag_others = 2131165375;

        public static final int flag_portugal = 2131165376;

        public static final int flag_spain = 2131165377;

        public static final int flag_sweden = 2131165378;

        public static final int flag_switzerland = 2131165379;

        public static final int flag_taipei = 2131165380;

        public static final int flag_uk = 2131165381;

        public static final int flag_uruguay = 2131165382;

        public static final int flag_usa = 2131165383;

        /**
         * A lone food_ drawable at 2131165384, separate from the icon_food_ and image_food_ runs
         * below.
         */
        public static final int food_icons = 2131165384;

        public static final int fresh_chicken_eggs_copy = 2131165385;

        public static final int fruits_copy = 2131165386;

        public static final int giant_clams_copy = 2131165387;

        public static final int googleg_disabled_color_18 = 2131165388;

        public static final int googleg_standard_color_18 = 2131165389;

        public static final int hr_line = 2131165390;

        /**
         * The ic_ prefix covers ten values, 2131165391 to 2131165400, and is a separate run from
         * the icon_ constants that begin directly after it at 2131165401.
         */
        public static final int ic_action_action_search = 2131165391;

        public static final int ic_action_navigation_arrow_back = 2131165392;

        public static final int ic_action_navigation_arrow_back_inverted = 2131165393;

        public static final int ic_action_navigation_close = 2131165394;

        public static final int ic_action_navigation_close_inverted = 2131165395;

        public static final int ic_action_voice_search = 2131165396;

        public static final int ic_action_voice_search_inverted = 2131165397;

        public static final int ic_launcher = 2131165398;

        public static final int ic_overflow = 2131165399;

        public static final int ic_suggestion = 2131165400;

        /**
         * The icon_ run is the largest prefix block here, 80 constants from 2131165401 to
         * 2131165480, subdivided by a second word; the icon_animals_ part alone spans 2131165401
         * to 2131165414.
         */
        public static final int icon_animals = 2131165401;

        public static final int icon_animals_birds = 2131165402;

        public static final int icon_animals_dogscats = 2131165403;

        /**
         * The icon_animals_fish_ names take 2131165404 to 2131165411, eight values, before the
         * sequence returns to icon_animals_small.
         */
        public static final int icon_animals_fish = 2131165404;

        public static final int icon_animals_fish_arowana = 2131165405;

        public static final int icon_animals_fish_clams = 2131165406;

        public static final int icon_animals_fish_corals = 2131165407;

        public static final int icon_animals_fish_kois = 2131165408;

        public static final int icon_animals_fish_marine = 2131165409;

        public static final int icon_animals_fish_others = 2131165410;

        public static final int icon_animals_fish_seahorse = 2131165411;

        public static final int icon_animals_small = 2131165412;

        public static final int icon_animals_smallmammals = 2131165413;

        public static final int icon_animals_wildlife = 2131165414;

        public static final int icon_arrow_left = 2131165415;

        public static final int icon_arrow_rigth = 2131165416;

        public static final int icon_asterix = 2131165417;

        public static final int icon_call = 2131165418;

        public static final int icon_controlled_drugs = 2131165419;

        public static final int icon_controlled_medicinal = 2131165420;

        public static final int icon_dutiable = 2131165421;

        public static final int icon_email = 2131165422;

        public static final int icon_empty = 2131165423;

        /**
         * The icon_food_ run covers 2131165424 to 2131165435, twelve values including
         * icon_food_small.
         */
        public static final int icon_food = 2131165424;

        public static final int icon_food_beef = 2131165425;

        public static final int icon_food_eggs = 2131165426;

        public static final int icon_food_fish = 2131165427;

        public static final int icon_food_mutton = 2131165428;

        public static final int icon_food_oysters = 2131165429;

        public static final int icon_food_pork = 2131165430;

        public static final int icon_food_poultry = 2131165431;

        public static final int icon_food_prawn = 2131165432;

        public static final int icon_food_processed = 2131165433;

        public static final int icon_food_small = 2131165434;

        public static final int icon_food_vegetables = 2131165435;

        public static final int icon_link = 2131165436;

        /**
         * The seven icon_num_ constants follow a simple rule: icon_num_k equals 2131165436 + k, so
         * icon_num_4 is 2131165440 and icon_num_7 is 2131165443.
         */
        public static final int icon_num_1 = 2131165437;

        public static final int icon_num_2 = 2131165438;

        public static final int icon_num_3 = 2131165439;

        public static final int icon_num_4 = 2131165440;

        public static final int icon_num_5 = 2131165441;

        public static final int icon_num_6 = 2131165442;

        public static final int icon_num_7 = 2131165443;

        public static final int icon_petfood = 2131165444;

        public static final int icon_petfood_small = 2131165445;

        /**
         * The icon_plants_ run spans 2131165446 to 2131165466, 21 constants.
         */
        public static final int icon_plants = 2131165446;

        public static final int icon_plants_certificate = 2131165447;

        public static final int icon_plants_chemical = 2131165448;

        public static final int icon_plants_cutflowers = 2131165449;

        public static final int icon_plants_cutfoliages = 2131165450;

        public static final int icon_plants_earth = 2131165451;

        public static final int icon_plants_fertilisers = 2131165452;

        public static final int icon_plants_inspection = 2131165453;

        public static final int icon_plants_ornamentalwith = 2131165454;

        public static final int icon_plants_ornamentalwithout = 2131165455;

        public static final int icon_plants_peatmoss = 2131165456;

        public static final int icon_plants_permit = 2131165457;

        public static final int icon_plants_plantproducts = 2131165458;

        public static final int icon_plants_seeds = 2131165459;

        public static final int icon_plants_small = 2131165460;

        public static final int icon_plants_soil = 2131165461;

        public static final int icon_plants_thermometer = 2131165462;

        public static final int icon_plants_tick = 2131165463;

        public static final int icon_plants_time = 2131165464;

        public static final int icon_plants_treatment = 2131165465;

        public static final int icon_plants_weight = 2131165466;

        public static final int icon_settings = 2131165467;

        public static final int icon_settings_small = 2131165468;

        public static final int icon_soil_pre = 2131165469;

        public static final int icon_substances = 2131165470;

        public static final int icon_substances_small = 2131165471;

        public static final int icon_update_mfa = 2131165472;

        public static final int icon_update_news = 2131165473;

        public static final int icon_updates = 2131165474;

        public static final int icon_updates_small = 2131165475;

        /**
         * The icon_weapons_ run holds five values, 2131165476 to 2131165480; the three in the
         * middle share their endings with the weapons_ constants in StringIds but have different
         * numbers.
         */
        public static final int icon_weapons = 2131165476;

        public static final int icon_weapons_controlled = 2131165477;

        public static final int icon_weapons_permissible = 2131165478;

        public static final int icon_weapons_prohibited = 2131165479;

        public static final int icon_weapons_small = 2131165480;

        /**
         * The image_ run spans 75 constants, 2131165481 to 2131165555; the image_animals_ part
         * covers the first 35, ending at image_animals_wildlife2 on 2131165515.
         */
        public static final int image_animals_arowana1 = 2131165481;

        public static final int image_animals_arowana2 = 2131165482;

        public static final int image_animals_arowana3 = 2131165483;

        public static final int image_animals_bird1 = 2131165484;

        public static final int image_animals_bird2 = 2131165485;

        public static final int image_animals_bird3 = 2131165486;

        public static final int image_animals_cites = 2131165487;

        public static final int image_animals_clams1 = 2131165488;

        public static final int image_animals_clams2 = 2131165489;

        public static final int image_animals_clams3 = 2131165490;

        public static final int image_animals_corals1 = 2131165491;

        public static final int image_animals_corals2 = 2131165492;

        public static final int image_animals_corals3 = 2131165493;

        public static final int image_animals_dogscats1 = 2131165494;

        public static final int image_animals_dogscats2 = 2131165495;

        public static final int image_animals_dogscats3 = 2131165496;

        public static final int image_animals_kois1 = 2131165497;

        public static final int image_animals_kois2 = 2131165498;

        public static final int image_animals_kois3 = 2131165499;

        public static final int image_animals_marine1 = 2131165500;

        public static final int image_animals_marine2 = 2131165501;

        public static final int image_animals_marine3 = 2131165502;

        public static final int image_animals_otherfish1 = 2131165503;

        public static final int image_animals_otherfish2 = 2131165504;

        public static final int image_animals_otherfish3 = 2131165505;

        /**
         * image_animals_seahorse at 2131165506 is a separate constant from the numbered seahorse1
         * to seahorse3 that follow on 2131165507 to 2131165509.
         */
        public static final int image_animals_seahorse = 2131165506;

        public static final int image_animals_seahorse1 = 2131165507;

        public static final int image_animals_seahorse2 = 2131165508;

        public static final int image_animals_seahorse3 = 2131165509;

        public static final int image_animals_smallmammals1 = 2131165510;

        public static final int image_animals_wildlife1 = 2131165511;

        /**
         * The wildlife1_1 to wildlife1_3 names take 2131165512 to 2131165514, between
         * image_animals_wildlife1 at 2131165511 and image_animals_wildlife2 at 2131165515.
         */
        public static final int image_animals_wildlife1_1 = 2131165512;

        public static final int image_animals_wildlife1_2 = 2131165513;

        public static final int image_animals_wildlife1_3 = 2131165514;

        public static final int image_animals_wildlife2 = 2131165515;


        /**
         * The blank line above is not a gap in numbering: image_animals_wildlife2 is 2131165515
         * and this constant continues at 2131165516.
         */
        public static final int image_dm_drugs1 = 2131165516;

        public static final int image_dm_drugs2 = 2131165517;

        public static final int image_dm_medicine1 = 2131165518;

        public static final int image_dutiable_dutyfreeallowance = 2131165519;

        public static final int image_dutiable_gstrelief = 2131165520;

        /**
         * The image_food_ constants run from 2131165521 to 2131165536, sixteen values, each food
         * kind numbered 1, 2 or 3 within its own name.
         */
        public static final int image_food_beef1 = 2131165521;

        public static final int image_food_beef2 = 2131165522;

        public static final int image_food_egg1 = 2131165523;

        public static final int image_food_egg2 = 2131165524;

        public static final int image_food_fish1 = 2131165525;

        public static final int image_food_mutton1 = 2131165526;

        public static final int image_food_oysters1 = 2131165527;

        public static final int image_food_pork1 = 2131165528;

        public static final int image_food_poultry1 = 2131165529;

        public static final int image_food_prawn1 = 2131165530;

        public static final int image_food_prawn2 = 2131165531;

        public static final int image_food_processed1 = 2131165532;

        public static final int image_food_processed2 = 2131165533;

        public static final int image_food_veg1 = 2131165534;

        public static final int image_food_veg2 = 2131165535;

        public static final int image_food_veg3 = 2131165536;

        /**
         * The four image_more_ constants take 2131165537 to 2131165540.
         */
        public static final int image_more_dutyfreeallowance = 2131165537;

        public static final int image_more_goodsdeclare = 2131165538;

        public static final int image_more_gstrelief = 2131165539;

        public static final int image_more_nothingdeclare = 2131165540;

        /**
         * The image_petfood constants 1 to 3 take 2131165541 to 2131165543.
         */
        public static final int image_petfood1 = 2131165541;

        public static final int image_petfood2 = 2131165542;

        public static final int image_petfood3 = 2131165543;

        /**
         * The image_plants_ run covers 2131165544 to 2131165555, twelve values, and closes the
         * image_ block.
         */
        public static final int image_plants_cites = 2131165544;

        public static final int image_plants_cutflowers1 = 2131165545;

        public static final int image_plants_cutfoliages1 = 2131165546;

        public static final int image_plants_fertilisers1 = 2131165547;

        public static final int image_plants_ornamentalwithpot1 = 2131165548;

        public static final int image_plants_ornamentalwopot1 = 2131165549;

        public static final int image_plants_ornamentalwopot2 = 2131165550;

        public static final int image_plants_peatmoss1 = 2131165551;

        public static final int image_plants_product1 = 2131165552;

        public static final int image_plants_seeds1 = 2131165553;

        public static final int image_plants_seeds2 = 2131165554;

        public static final int image_plants_soil1 = 2131165555;

        /**
         * The three indicator_ constants take 2131165556 to 2131165558.
         */
        public static final int indicator_arrow = 2131165556;

        public static final int indicator_bg_bottom = 2131165557;

        public static final int indicator_bg_top = 2131165558;

        public static final int koi_copy = 2131165559;

        public static final int list_divider = 2131165560;

        public static final int list_divider_inner = 2131165561;

        public static final int maps_and_locations_20_copy = 2131165562;

        public static final int marines_invertebrates_copy = 2131165563;

        public static final int medicinal_product_copy = 2131165564;

        public static final int mutton_copy = 2131165565;

        public static final int navigation_empty_icon = 2131165566;

        /**
         * The notification_ run holds eleven constants, 2131165567 to 2131165577, and
         * notify_panel_notification_icon_bg follows on 2131165578 as a separate name.
         */
        public static final int notification_action_background = 2131165567;

        public static final int notification_bg = 2131165568;

        public static final int notification_bg_low = 2131165569;

        public static final int notification_bg_low_normal = 2131165570;

        public static final int notification_bg_low_pressed = 2131165571;

        public static final int notification_bg_normal = 2131165572;

        public static final int notification_bg_normal_pressed = 2131165573;

        public static final int notification_icon_background = 2131165574;

        public static final int notification_template_icon_bg = 2131165575;

        public static final int notification_template_icon_low_bg = 2131165576;

        public static final int notification_tile_bg = 2131165577;

        public static final int notify_panel_notification_icon_bg = 2131165578;

        public static final int ornamental_plants_with_potting_copy = 2131165579;

        public static final int ornamental_plants_without_potting_copy = 2131165580;

        public static final int other_fish_copy = 2131165581;

        public static final int other_food_copy = 2131165582;

        public static final int other_seafood_copy = 2131165583;

        public static final int oyster_copy = 2131165584;

        public static final int permissible_weapon_copy = 2131165585;

        public static final int pet_food_copy = 2131165586;

        /**
         * The digits 3, 4 and 5 at the end of these names do not match any offset; the three
         * constants take 2131165587 to 2131165589.
         */
        public static final int plant_products_copy_3 = 2131165587;

        public static final int plant_products_copy_4 = 2131165588;

        public static final int plant_products_copy_5 = 2131165589;

        public static final int pork_copy = 2131165590;

        public static final int poultry_copy = 2131165591;

        public static final int prawn_copy = 2131165592;

        public static final int prohibited_weapons_copy = 2131165593;

        public static final int refreshable_listview_arrow = 2131165594;

        public static final int seahorse_copy = 2131165595;

        public static final int search_white_copy = 2131165596;

        public static final int seeds_copy = 2131165597;

        public static final int small_mammals_copy = 2131165598;

        public static final int soil_copy = 2131165599;

        /**
         * The two splash_ constants take 2131165600 and 2131165601.
         */
        public static final int splash_footer = 2131165600;

        public static final int splash_image = 2131165601;

        /**
         * The tick_ run has five colour endings on 2131165602 to 2131165606: the four used by the
         * cross_ variants plus pink.
         */
        public static final int tick_blue = 2131165602;

        public static final int tick_darkblue = 2131165603;

        public static final int tick_pink = 2131165604;

        public static final int tick_purple = 2131165605;

        public static final int tick_red = 2131165606;

        /**
         * The two tooltip_frame_ constants take 2131165607 and 2131165608.
         */
        public static final int tooltip_frame_dark = 2131165607;

        public static final int tooltip_frame_light = 2131165608;

        /**
         * The weapons_ run closes the class with 46 constants from 2131165609 to 2131165654, in
         * three sub-runs: weapons_c_ with 28 values up to 2131165636, weapons_pe_ with 11 and
         * weapons_pr_ with 7.
         */
        public static final int weapons_c_airgun = 2131165609;

        public static final int weapons_c_airsoft = 2131165610;

        public static final int weapons_c_allammo = 2131165611;

        public static final int weapons_c_allexplosives = 2131165612;

        public static final int weapons_c_allfireworks = 2131165613;

        public static final int weapons_c_baton = 2131165614;

        public static final int weapons_c_bayonet = 2131165615;

        public static final int weapons_c_binoculars = 2131165616;

        public static final int weapons_c_bulletvest = 2131165617;

        public static final int weapons_c_chainwhip = 2131165618;

        public static final int weapons_c_cigarettelighters = 2131165619;

        public static final int weapons_c_crossbow = 2131165620;

        public static final int weapons_c_csspray = 2131165621;

        public static final int weapons_c_dagger = 2131165622;

        public static final int weapons_c_emptycart = 2131165623;

        public static final int weapons_c_firearm = 2131165624;

        public static final int weapons_c_firecrackers = 2131165625;

        public static final int weapons_c_flares = 2131165626;

        public static final int weapons_c_handcuffs = 2131165627;

        public static final int weapons_c_nunchaku = 2131165628;

        public static final int weapons_c_pepperspray = 2131165629;

        public static final int weapons_c_slingshot = 2131165630;

        public static final int weapons_c_spear = 2131165631;

        public static final int weapons_c_speargun = 2131165632;

        public static final int weapons_c_steelhelmet = 2131165633;

        public static final int weapons_c_sword = 2131165634;

        public static final int weapons_c_taser = 2131165635;

        public static final int weapons_c_toygun = 2131165636;

        /**
         * The weapons_pe_ sub-run starts at 2131165637 and ends with weapons_pe_whip at
         * 2131165647.
         */
        public static final int weapons_pe_axe = 2131165637;

        public static final int weapons_pe_blowpipe = 2131165638;

        public static final int weapons_pe_bowarrow = 2131165639;

        public static final int weapons_pe_divingknife = 2131165640;

        public static final int weapons_pe_huntingknife = 2131165641;

        public static final int weapons_pe_kukri = 2131165642;

        public static final int weapons_pe_machete = 2131165643;

        public static final int weapons_pe_parang = 2131165644;

        public static final int weapons_pe_sickle = 2131165645;

        public static final int weapons_pe_survivalknife = 2131165646;

        public static final int weapons_pe_whip = 2131165647;

        /**
         * The weapons_pr_ sub-run takes the last seven drawable values, 2131165648 to 2131165654.
         */
        public static final int weapons_pr_concealed = 2131165648;

        public static final int weapons_pr_flickknife = 2131165649;

        public static final int weapons_pr_gravityknife = 2131165650;

        public static final int weapons_pr_knuckle = 2131165651;

        public static final int weapons_pr_ninjastar = 2131165652;

        public static final int weapons_pr_throwingknife = 2131165653;

        /**
         * Last drawable value: 2131165654 = 2131165190 + 464, so this class declares 465
         * constants. Any value from 2131165655 up to 2131689471 collides with nothing in either
         * class.
         */
        public static final int weapons_pr_waspknife = 2131165654;

    }

    /**
     * Holds 51 string IDs from 2131689472 to 2131689522, one apart. The lowest is 523818 above the
     * highest drawable (2131689472 − 2131165654), so a switch on one int could use constants from
     * both classes as case labels without duplicates. Both classes use plain int, so the compiler
     * cannot tell a string ID from a drawable ID if one is passed where the other is expected.
     */
    public static final class StringIds {

        /**
         * The animals_ run covers 15 values, 2131689472 to 2131689486: animals_birds, five
         * dogs_cats entries, then nine animals_orn_ entries.
         */
        public static final int animals_birds = 2131689472;

        public static final int animals_dogs_cats_a = 2131689473;

        public static final int animals_dogs_cats_b = 2131689474;

        public static final int animals_dogs_cats_c = 2131689475;

        /**
         * The _c_germany entry sits between animals_dogs_cats_c at 2131689475 and
         * animals_dogs_cats_d at 2131689477, taking 2131689476.
         */
        public static final int animals_dogs_cats_c_germany = 2131689476;

        public static final int animals_dogs_cats_d = 2131689477;

        /**
         * The nine animals_orn_ constants take 2131689478 to 2131689486.
         */
        public static final int animals_orn_asian_arowana = 2131689478;

        public static final int animals_orn_giant_clams = 2131689479;

        public static final int animals_orn_hard_corals = 2131689480;

        public static final int animals_orn_kois = 2131689481;

        public static final int animals_orn_marine = 2131689482;

        public static final int animals_orn_other_fish = 2131689483;

        public static final int animals_orn_seahorse = 2131689484;

        public static final int animals_orn_small_mammals = 2131689485;

        public static final int animals_orn_wildlife_products = 2131689486;

        /**
         * The two control_ constants take 2131689487 and 2131689488, and dutiable_goods follows on
         * 2131689489.
         */
        public static final int control_drugs = 2131689487;

        public static final int control_medicinal = 2131689488;

        public static final int dutiable_goods = 2131689489;

        /**
         * food1 to food4 come before the longer food_ names and follow the rule foodk = 2131689489
         * + k, so food3 is 2131689492.
         */
        public static final int food1 = 2131689490;

        public static final int food2 = 2131689491;

        public static final int food3 = 2131689492;

        public static final int food4 = 2131689493;

        /**
         * The ten food_ constants with descriptive endings run from 2131689494 to 2131689503.
         */
        public static final int food_eggs_chicken_eggs = 2131689494;

        public static final int food_fruits_vegetables = 2131689495;

        public static final int food_meat_beef = 2131689496;

        public static final int food_meat_mutton = 2131689497;

        public static final int food_meat_pork = 2131689498;

        public static final int food_meat_poultry = 2131689499;

        public static final int food_pf_products = 2131689500;

        public static final int food_seafood_crabmeat = 2131689501;

        public static final int food_seafood_fish = 2131689502;

        public static final int food_seafood_oyster = 2131689503;

        /**
         * The six more_ constants take 2131689504 to 2131689509.
         */
        public static final int more_about = 2131689504;

        public static final int more_eregister = 2131689505;

        public static final int more_faq = 2131689506;

        public static final int more_gst = 2131689507;

        public static final int more_ica = 2131689508;

        public static final int more_privacy = 2131689509;

        /**
         * A lone petfood_ string at 2131689510, between the more_ and plants_ runs.
         */
        public static final int petfood_content = 2131689510;

        /**
         * The nine plants_ constants run from 2131689511 to 2131689519.
         */
        public static final int plants_cutflowers = 2131689511;

        public static final int plants_cutfoliages = 2131689512;

        public static final int plants_plantpdt = 2131689513;

        public static final int plants_potting_compost = 2131689514;

        public static final int plants_potting_peat = 2131689515;

        public static final int plants_potting_soil = 2131689516;

        public static final int plants_seeds = 2131689517;

        public static final int plants_withoutpotting = 2131689518;

        public static final int plants_withpotting = 2131689519;

        /**
         * The three weapons_ strings take 2131689520 to 2131689522 and end the same way as
         * icon_weapons_controlled, icon_weapons_permissible and icon_weapons_prohibited in
         * DrawableIds, whose values are 2131165477 to 2131165479.
         */
        public static final int weapons_controlled = 2131689520;

        public static final int weapons_permissible = 2131689521;

        /**
         * Last string value: 2131689522 = 2131689472 + 50, which confirms 51 constants with no gap
         * in the run.
         */
        public static final int weapons_prohibited = 2131689522;

    }

}
