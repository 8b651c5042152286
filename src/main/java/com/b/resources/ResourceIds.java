/*
 * Holds a fixed table of named int constants inside the static nested class Id, which callers read
 * as ResourceIds.Id.NAME without creating any object. Nearly every field is a compile-time
 * constant, so the compiler copies its value into each class that reads it, and those classes must
 * be rebuilt when a value here changes. The two statusbarutil fields are the exception: they are
 * blank finals that get their values in the static block at the end, so callers read them from Id
 * at run time, which also initializes Id on first use.
 */
package com.b.resources;

/**
 * The outer class declares no fields or methods of its own; everything lives in Id, and because
 * the class is final it cannot be subclassed to add more.
 */
public final class ResourceIds {
    /**
     * No two fields in Id share a value, so an int compared against them matches at most one name,
     * and a new entry needs a value not yet taken here. Values run from 2131296256 (ALT) to
     * 2131297275 (wrap_content), well inside the int range, whose maximum is 2147483647.
     */
    public static final class Id {
        /**
         * Within each blank-line-separated group the values rise in declaration order, for example
         * ALT 2131296256, CTRL 2131296257, FUNCTION 2131296264.
         */
        public static final int ALT = 2131296256;
        public static final int CTRL = 2131296257;
        public static final int FUNCTION = 2131296264;
        public static final int META = 2131296269;
        public static final int SHIFT = 2131296276;
        public static final int SYM = 2131296277;
        /**
         * view_offset_helper sits in the first group although its value, 2131297246, falls between
         * useLogo (2131297217) and visible (2131297250) in the next group; where a field is
         * declared has no effect on its value.
         */
        public static final int view_offset_helper = 2131297246;

        /**
         * This group runs from screen at 2131297001 up to wrap_content at 2131297275, and the
         * search_ fields step by one from search_badge at 2131297012 to search_voice_btn at
         * 2131297021.
         */
        public static final int screen = 2131297001;
        public static final int scroll = 2131297002;
        public static final int scrollIndicatorDown = 2131297003;
        public static final int scrollIndicatorUp = 2131297004;
        public static final int scrollView = 2131297005;
        public static final int scrollable = 2131297006;
        public static final int search_badge = 2131297012;
        public static final int search_bar = 2131297013;
        public static final int search_button = 2131297014;
        public static final int search_close_btn = 2131297015;
        public static final int search_edit_frame = 2131297016;
        public static final int search_go_btn = 2131297017;
        public static final int search_mag_icon = 2131297018;
        public static final int search_plate = 2131297019;
        public static final int search_src_text = 2131297020;
        public static final int search_voice_btn = 2131297021;
        public static final int select_dialog_listview = 2131297024;
        public static final int shortcut = 2131297045;
        public static final int showCustom = 2131297046;
        public static final int showHome = 2131297048;
        public static final int showTitle = 2131297050;
        public static final int smallLabel = 2131297060;
        public static final int snackbar_action = 2131297063;
        public static final int snackbar_text = 2131297064;
        public static final int snap = 2131297065;
        public static final int spacer = 2131297072;
        public static final int split_action_bar = 2131297073;
        public static final int src_atop = 2131297076;
        public static final int src_in = 2131297077;
        public static final int src_over = 2131297078;
        public static final int start = 2131297086;

        public static final int status_bar_latest_event_content = 2131297091;
        /**
         * Declared without an initializer, so this is a blank final rather than a constant
         * variable: it cannot serve as a switch case label or an annotation value, and the
         * compiler requires the static block below to assign it exactly once.
         */
        public static final int statusbarutil_fake_status_bar_view;
        /**
         * Like the field above it, this is set in the static block; the two take 2131297092 and
         * 2131297093, the values just after status_bar_latest_event_content at 2131297091.
         */
        public static final int statusbarutil_translucent_view;

        public static final int submenuarrow = 2131297099;
        public static final int submit_area = 2131297100;
        public static final int tabMode = 2131297111;
        public static final int tag_transition_group = 2131297115;
        public static final int text = 2131297119;
        public static final int text2 = 2131297120;
        public static final int textSpacerNoButtons = 2131297133;
        public static final int textSpacerNoTitle = 2131297134;
        public static final int text_input_password_toggle = 2131297136;
        public static final int textinput_counter = 2131297137;
        public static final int textinput_error = 2131297138;
        public static final int time = 2131297146;
        public static final int title = 2131297149;
        public static final int titleDividerNoCustom = 2131297157;
        public static final int title_template = 2131297172;
        public static final int top = 2131297175;
        public static final int topPanel = 2131297180;
        public static final int touch_outside = 2131297189;
        public static final int transition_current_scene = 2131297191;
        public static final int transition_layout_save = 2131297192;
        public static final int transition_position = 2131297193;
        public static final int transition_scene_layoutid_cache = 2131297194;
        public static final int transition_transform = 2131297195;
        public static final int uniform = 2131297208;
        public static final int up = 2131297211;
        public static final int useLogo = 2131297217;

        public static final int visible = 2131297250;

        public static final int withText = 2131297272;

        public static final int wrap_content = 2131297275;


        /**
         * This group holds the values between the first two groups, from action0 at 2131296292 to
         * save_scale_type at 2131297000, which ends one below screen at 2131297001, where the
         * second group starts.
         */
        public static final int action0 = 2131296292;
        public static final int action_bar = 2131296295;
        public static final int action_bar_activity_content = 2131296296;
        public static final int action_bar_container = 2131296297;
        public static final int action_bar_root = 2131296298;
        public static final int action_bar_spinner = 2131296299;
        public static final int action_bar_subtitle = 2131296300;
        public static final int action_bar_title = 2131296301;
        public static final int action_container = 2131296302;
        public static final int action_context_bar = 2131296303;
        public static final int action_divider = 2131296304;
        public static final int action_image = 2131296305;
        public static final int action_menu_divider = 2131296306;
        public static final int action_menu_presenter = 2131296307;
        public static final int action_mode_bar = 2131296308;
        public static final int action_mode_bar_stub = 2131296309;
        public static final int action_mode_close_button = 2131296310;
        public static final int action_text = 2131296311;
        public static final int actions = 2131296312;
        public static final int activity_chooser_view_content = 2131296314;
        public static final int add = 2131296316;
        public static final int alertTitle = 2131296325;
        public static final int all = 2131296326;
        public static final int always = 2131296329;
        public static final int async = 2131296341;
        public static final int auto = 2131296342;
        public static final int beginning = 2131296357;
        public static final int blocking = 2131296364;
        public static final int bottom = 2131296386;


        public static final int buttonPanel = 2131296431;


        public static final int cancel_action = 2131296447;
        public static final int center = 2131296455;
        public static final int center_horizontal = 2131296458;
        public static final int center_vertical = 2131296459;
        public static final int checkbox = 2131296471;
        public static final int chronometer = 2131296474;
        public static final int clip_horizontal = 2131296480;
        public static final int clip_vertical = 2131296481;
        public static final int collapseActionView = 2131296492;
        public static final int container = 2131296510;
        public static final int contentPanel = 2131296513;
        public static final int coordinator = 2131296516;



        public static final int custom = 2131296544;
        public static final int customPanel = 2131296545;
        public static final int decor_content_parent = 2131296558;
        public static final int default_activity_button = 2131296559;
        public static final int design_bottom_sheet = 2131296565;
        public static final int design_menu_item_action_area = 2131296566;
        public static final int design_menu_item_action_area_stub = 2131296567;
        public static final int design_menu_item_text = 2131296568;
        public static final int design_navigation_view = 2131296569;
        public static final int disableHome = 2131296576;
        public static final int edit_query = 2131296593;
        public static final int end = 2131296597;
        public static final int end_padder = 2131296599;
        public static final int enterAlways = 2131296600;
        public static final int enterAlwaysCollapsed = 2131296601;
        public static final int exitUntilCollapsed = 2131296603;
        public static final int expand_activities_button = 2131296604;
        public static final int expanded_menu = 2131296608;
        public static final int fill = 2131296620;
        public static final int fill_horizontal = 2131296621;
        public static final int fill_vertical = 2131296622;
        public static final int fixed = 2131296631;
        public static final int forever = 2131296641;
        public static final int ghost_view = 2131296654;
        public static final int home = 2131296675;
        public static final int homeAsUp = 2131296676;
        public static final int icon = 2131296680;

        public static final int icon_group = 2131296690;
        public static final int ifRoom = 2131296694;
        public static final int image = 2131296695;

        public static final int info = 2131296726;
        public static final int italic = 2131296739;
        public static final int item_touch_helper_previous_elevation = 2131296740;
        public static final int largeLabel = 2131296743;
        public static final int left = 2131296761;
        public static final int line1 = 2131296773;
        public static final int line3 = 2131296774;
        public static final int listMode = 2131296779;
        public static final int list_item = 2131296780;
        public static final int masked = 2131296812;
        public static final int media_actions = 2131296820;
        public static final int message = 2131296824;
        public static final int middle = 2131296828;
        public static final int mini = 2131296830;
        public static final int multiply = 2131296840;
        public static final int navigation_header_container = 2131296848;
        public static final int never = 2131296849;
        public static final int none = 2131296859;
        public static final int normal = 2131296860;
        public static final int notification_background = 2131296864;
        public static final int notification_main_column = 2131296865;
        public static final int notification_main_column_container = 2131296866;
        public static final int parallax = 2131296887;
        public static final int parentPanel = 2131296889;
        public static final int parent_matrix = 2131296890;
        public static final int pin = 2131296902;
        public static final int progress_circular = 2131296940;
        public static final int progress_horizontal = 2131296941;
        public static final int radio = 2131296948;
        public static final int right = 2131296977;
        public static final int right_icon = 2131296984;
        public static final int right_side = 2131296986;
        public static final int save_image_matrix = 2131296998;
        public static final int save_non_transition_alpha = 2131296999;
        public static final int save_scale_type = 2131297000;

        static {
            // Runs once, when Id is initialized, so code outside Id always reads the values
            // assigned here. Deleting either assignment fails compilation, because a blank static
            // final must be definitely assigned before the static initialization of Id completes.
            statusbarutil_fake_status_bar_view = 2131297092;
            statusbarutil_translucent_view = 2131297093;
        }
    }


}
