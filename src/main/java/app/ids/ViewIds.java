/*
 * Maps 926 names to 926 distinct int values that form one unbroken ascending run from 2131361792
 * to 2131362717. Each value is that base plus the name's zero-based position when all names are
 * sorted by character code. The class has no methods and no mutable state, so other code only
 * reads these fields. Every field is a static final int set from a literal, which makes it a
 * compile-time constant: a reading class gets the number built in when it is compiled, and the
 * fields can serve as switch case labels because no two are equal. The sort is case-sensitive and
 * compares characters, so numbered or similarly spelled names do not always sit where their
 * spelling suggests.
 */
package app.ids;

/** Resource ids of views, navigation destinations and actions. */
public final class ViewIds {
  /**
   * ALT holds the smallest value, 2131361792, which is the base of the run. In character code
   * order, digits sort below uppercase letters, uppercase below the underscore, and the underscore
   * below lowercase letters. So the fourteen all-capital names, ALT through TOP_START, take
   * positions 0 to 13, which are the values 2131361792 to 2131361805.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * CTRL sorts after BOTTOM_END and BOTTOM_START because 'C' follows 'B'. It sits at position 3,
   * and 2131361792 + 3 = 2131361795, which matches the literal. While the run stays unbroken and
   * sorted, a name inserted before this point would push every later value up by one.
   */
  public static final int CTRL = 2131361795;

  public static final int FUNCTION = 2131361796;

  public static final int META = 2131361797;

  public static final int NO_DEBUG = 2131361798;

  public static final int SHIFT = 2131361799;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS share the SHOW_ prefix, so they are ordered by their
   * first differing character: 'A' sorts below 'P', and within SHOW_P, 'A' sorts below 'R'. Their
   * positions 8, 9 and 10 give 2131361800, 2131361801 and 2131361802.
   */
  public static final int SHOW_ALL = 2131361800;

  public static final int SHOW_PATH = 2131361801;

  public static final int SHOW_PROGRESS = 2131361802;

  public static final int SYM = 2131361803;

  /**
   * TOP_END (2131361804) comes before TOP_START (2131361805) because 'E' sorts below 'S'.
   * TOP_START closes the uppercase block at position 13.
   */
  public static final int TOP_END = 2131361804;

  public static final int TOP_START = 2131361805;

  /**
   * accelerate opens the lowercase block at position 14, so its value is 2131361792 + 14 =
   * 2131361806, exactly one more than TOP_START. The run has no gap where the letter case of the
   * names changes.
   */
  public static final int accelerate = 2131361806;

  public static final int accessibility_action_clickable_span = 2131361807;

  /**
   * The numbered accessibility_custom_action_ names sort by their characters, not by the number in
   * the suffix. The order is _0, _1, then _10 to _19, then _2, then _20 to _29, and so on. Adding
   * an index to accessibility_custom_action_0 therefore gives the wrong field: 2131361808 + 2 =
   * 2131361810, which is accessibility_custom_action_10, while accessibility_custom_action_2 is
   * 2131361820.
   */
  public static final int accessibility_custom_action_0 = 2131361808;

  public static final int accessibility_custom_action_1 = 2131361809;

  public static final int accessibility_custom_action_10 = 2131361810;

  public static final int accessibility_custom_action_11 = 2131361811;

  public static final int accessibility_custom_action_12 = 2131361812;

  public static final int accessibility_custom_action_13 = 2131361813;

  public static final int accessibility_custom_action_14 = 2131361814;

  public static final int accessibility_custom_action_15 = 2131361815;

  public static final int accessibility_custom_action_16 = 2131361816;

  public static final int accessibility_custom_action_17 = 2131361817;

  public static final int accessibility_custom_action_18 = 2131361818;

  public static final int accessibility_custom_action_19 = 2131361819;

  /**
   * accessibility_custom_action_2 comes after all ten _1x names (2131361810 to 2131361819). At the
   * first digit, '1' sorts below '2', so every name starting with _1 comes first, and _1 itself
   * leads its group because it is a prefix of the others.
   */
  public static final int accessibility_custom_action_2 = 2131361820;

  public static final int accessibility_custom_action_20 = 2131361821;

  public static final int accessibility_custom_action_21 = 2131361822;

  public static final int accessibility_custom_action_22 = 2131361823;

  public static final int accessibility_custom_action_23 = 2131361824;

  public static final int accessibility_custom_action_24 = 2131361825;

  public static final int accessibility_custom_action_25 = 2131361826;

  public static final int accessibility_custom_action_26 = 2131361827;

  public static final int accessibility_custom_action_27 = 2131361828;

  public static final int accessibility_custom_action_28 = 2131361829;

  public static final int accessibility_custom_action_29 = 2131361830;

  public static final int accessibility_custom_action_3 = 2131361831;

  /**
   * accessibility_custom_action_30 and _31 follow _3 directly, then _4 to _9 come last. The 32
   * numbered names, 0 through 31, cover 2131361808 to 2131361839, which is 32 consecutive values,
   * ending with _9 rather than _31.
   */
  public static final int accessibility_custom_action_30 = 2131361832;

  public static final int accessibility_custom_action_31 = 2131361833;

  public static final int accessibility_custom_action_4 = 2131361834;

  public static final int accessibility_custom_action_5 = 2131361835;

  public static final int accessibility_custom_action_6 = 2131361836;

  public static final int accessibility_custom_action_7 = 2131361837;

  public static final int accessibility_custom_action_8 = 2131361838;

  public static final int accessibility_custom_action_9 = 2131361839;

  /**
   * action0 (2131361840) comes before actionDown, and both come before action_bar. After the
   * shared "action" prefix, the digit '0' sorts below uppercase 'D', and 'D' sorts below the
   * underscore. This gives action0, actionDown, actionDownUp, actionUp, then action_bar, which are
   * 2131361840 to 2131361844.
   */
  public static final int action0 = 2131361840;

  public static final int actionDown = 2131361841;

  /**
   * actionDownUp directly follows actionDown because a name that is a prefix of another always
   * sorts first. The same rule puts bottom before bottomNavFragment and chain before chain2.
   */
  public static final int actionDownUp = 2131361842;

  public static final int actionUp = 2131361843;

  public static final int action_bar = 2131361844;

  public static final int action_bar_activity_content = 2131361845;

  public static final int action_bar_container = 2131361846;

  public static final int action_bar_root = 2131361847;

  public static final int action_bar_spinner = 2131361848;

  public static final int action_bar_subtitle = 2131361849;

  public static final int action_bar_title = 2131361850;

  public static final int action_container = 2131361851;

  public static final int action_context_bar = 2131361852;

  public static final int action_divider = 2131361853;

  /**
   * Names with a long shared prefix are ordered by their first differing character:
   * action_explorerFragment_to_inputSearchFragment ('e') precedes the action_global_ names ('g'),
   * which precede action_image ('i'). This name sits at position 62, and 2131361792 + 62 =
   * 2131361854.
   */
  public static final int action_explorerFragment_to_inputSearchFragment = 2131361854;

  /**
   * The eight action_global_ names take 2131361855 to 2131361862. They are ordered by the part
   * after the shared prefix, from albumDetailsFragment to rgpdConsentFragment, and 2131361862 -
   * 2131361855 + 1 = 8.
   */
  public static final int action_global_albumDetailsFragment = 2131361855;

  public static final int action_global_artistDetailsFragment = 2131361856;

  public static final int action_global_categoryPlaylistDetailsFragment = 2131361857;

  public static final int action_global_legalMentionFragment = 2131361858;

  public static final int action_global_myPlaylistDetailsFragment = 2131361859;

  public static final int action_global_offlineFragment = 2131361860;

  public static final int action_global_publicPlaylistDetailsFragment = 2131361861;

  public static final int action_global_rgpdConsentFragment = 2131361862;

  public static final int action_image = 2131361863;

  public static final int action_inputSearchFragment_to_parentViewPagerResultFragment = 2131361864;

  public static final int action_menu_divider = 2131361865;

  public static final int action_menu_presenter = 2131361866;

  public static final int action_mode_bar = 2131361867;

  public static final int action_mode_bar_stub = 2131361868;

  public static final int action_mode_close_button = 2131361869;

  public static final int action_myMusicFragment_to_downloadModeFragment = 2131361870;

  public static final int action_text = 2131361871;

  public static final int actions = 2131361872;

  public static final int activationCodeClose = 2131361873;

  public static final int activationCodeFragmentTransaction = 2131361874;

  public static final int activationCodeUnlimitedAccessFragmentTransaction = 2131361875;

  public static final int activationCodeValidate = 2131361876;

  public static final int activity_chooser_view_content = 2131361877;

  public static final int add = 2131361878;

  public static final int adjust_height = 2131361879;

  public static final int adjust_width = 2131361880;

  /**
   * albumDetailsFragment (2131361881) and action_global_albumDetailsFragment (2131361855) are
   * separate constants. Their values are 26 apart only because of the names that sort between
   * them, so neither value can be derived from the other. The same holds for artistDetailsFragment
   * against action_global_artistDetailsFragment.
   */
  public static final int albumDetailsFragment = 2131361881;

  public static final int alertTitle = 2131361882;

  public static final int aligned = 2131361883;

  public static final int all = 2131361884;

  public static final int allStates = 2131361885;

  public static final int always = 2131361886;

  public static final int anchored = 2131361887;

  public static final int androidx_window_activity_scope = 2131361888;

  public static final int animateToEnd = 2131361889;

  public static final int animateToStart = 2131361890;

  public static final int antiClockwise = 2131361891;

  public static final int anticipate = 2131361892;

  public static final int arc = 2131361893;

  public static final int artistDetailsFragment = 2131361894;

  public static final int artistName = 2131361895;

  public static final int asConfigured = 2131361896;

  public static final int async = 2131361897;

  public static final int auto = 2131361898;

  public static final int autoComplete = 2131361899;

  public static final int autoCompleteToEnd = 2131361900;

  public static final int autoCompleteToStart = 2131361901;

  public static final int barrier = 2131361902;

  public static final int baseline = 2131361903;

  public static final int beginOnFirstDraw = 2131361904;

  public static final int beginning = 2131361905;

  public static final int bestChoice = 2131361906;

  public static final int blocking = 2131361907;

  /**
   * bottom (2131361908), bottomNavFragment, bottomPaddingView and bottom_to_top (2131361911) show
   * how the character after a shared prefix orders names. The bare prefix comes first, then 'N'
   * and 'P', then the underscore, which sorts above every uppercase letter.
   */
  public static final int bottom = 2131361908;

  public static final int bottomNavFragment = 2131361909;

  public static final int bottomPaddingView = 2131361910;

  public static final int bottom_to_top = 2131361911;

  public static final int bounce = 2131361912;

  public static final int bounceBoth = 2131361913;

  public static final int bounceEnd = 2131361914;

  public static final int bounceStart = 2131361915;

  public static final int browser_actions_header_text = 2131361916;

  public static final int browser_actions_menu_item_icon = 2131361917;

  public static final int browser_actions_menu_item_text = 2131361918;

  public static final int browser_actions_menu_items = 2131361919;

  public static final int browser_actions_menu_view = 2131361920;

  public static final int button = 2131361921;

  public static final int buttonCleanSearch = 2131361922;

  public static final int buttonClose = 2131361923;

  public static final int buttonCloseOnBoarding = 2131361924;

  public static final int buttonContestDetailParticipate = 2131361925;

  public static final int buttonCreatePlaylist = 2131361926;

  public static final int buttonHigh = 2131361927;

  public static final int buttonLogin = 2131361928;

  public static final int buttonLow = 2131361929;

  public static final int buttonMiddle = 2131361930;

  public static final int buttonMyMusicLogin = 2131361931;

  public static final int buttonMyMusicLogout = 2131361932;

  public static final int buttonMyMusicSeeMore = 2131361933;

  public static final int buttonNextPageForm = 2131361934;

  public static final int buttonOk = 2131361935;

  public static final int buttonPanel = 2131361936;

  public static final int buttonPreviousPageForm = 2131361937;

  public static final int buttonSearch = 2131361938;

  public static final int cache_measures = 2131361939;

  public static final int callMeasure = 2131361940;

  public static final int cancel_action = 2131361941;

  public static final int cancel_button = 2131361942;

  /**
   * cardCover (2131361943) precedes the twelve cardViewCard… and cardView… names because 'C' sorts
   * below 'V' at the fifth character. Those twelve then run consecutively up to
   * cardViewMusicStyleCover at 2131361955.
   */
  public static final int cardCover = 2131361943;

  public static final int cardViewCardArtistCover = 2131361944;

  public static final int cardViewCardMusicCover = 2131361945;

  public static final int cardViewCardNewsCover = 2131361946;

  public static final int cardViewCardPlaceholderCover = 2131361947;

  public static final int cardViewCardPlaylistCover = 2131361948;

  public static final int cardViewCardTop15Cover = 2131361949;

  public static final int cardViewContestFinishedImage = 2131361950;

  public static final int cardViewCurrentSongCover = 2131361951;

  public static final int cardViewImageTrack = 2131361952;

  public static final int cardViewListArtistCover = 2131361953;

  public static final int cardViewListSongCover = 2131361954;

  public static final int cardViewMusicStyleCover = 2131361955;

  public static final int carryVelocity = 2131361956;

  public static final int categoryPlaylistDetailsFragment = 2131361957;

  public static final int center = 2131361958;

  public static final int center_horizontal = 2131361959;

  public static final int center_vertical = 2131361960;

  /**
   * chain is 2131361961, chain2 is 2131361962 and chains is 2131361963. The bare prefix comes
   * first, then the digit '2', then the lowercase 's', since digits sort below lowercase letters.
   */
  public static final int chain = 2131361961;

  public static final int chain2 = 2131361962;

  public static final int chains = 2131361963;

  public static final int checkbox = 2131361964;

  public static final int checkboxLegalMention = 2131361965;

  public static final int checked = 2131361966;

  public static final int chip = 2131361967;

  public static final int chip1 = 2131361968;

  public static final int chip2 = 2131361969;

  public static final int chip3 = 2131361970;

  public static final int chip_group = 2131361971;

  public static final int chronometer = 2131361972;

  public static final int circle_center = 2131361973;

  public static final int clear_text = 2131361974;

  public static final int clip_horizontal = 2131361975;

  public static final int clip_vertical = 2131361976;

  public static final int clockwise = 2131361977;

  public static final int close = 2131361978;

  public static final int closest = 2131361979;

  public static final int code = 2131361980;

  public static final int codeLayout = 2131361981;

  public static final int collapseActionView = 2131361982;

  public static final int collapsed = 2131361983;

  public static final int color = 2131361984;

  public static final int compress = 2131361985;

  public static final int confirm_button = 2131361986;

  public static final int constraint = 2131361987;

  public static final int constraintLayoutItemListAlbum = 2131361988;

  public static final int constraintLayoutTop15 = 2131361989;

  public static final int container = 2131361990;

  public static final int content = 2131361991;

  public static final int contentPanel = 2131361992;

  public static final int contestFragment = 2131361993;

  public static final int contiguous = 2131361994;

  public static final int continuousVelocity = 2131361995;

  public static final int coordinator = 2131361996;

  public static final int cos = 2131361997;

  public static final int counterclockwise = 2131361998;

  public static final int cover = 2131361999;

  /**
   * A field's position can also be read from source order, because each field is one step past the
   * one before it. coverBlurred is the 209th field, index 208, so 2131361792 + 208 = 2131362000.
   * Crossing that round number has no effect on the run.
   */
  public static final int coverBlurred = 2131362000;

  public static final int crashSendSw = 2131362001;

  public static final int crash_desc = 2131362002;

  public static final int crash_title = 2131362003;

  public static final int currentListImg = 2131362004;

  public static final int currentPlaylistTv = 2131362005;

  public static final int currentPosition = 2131362006;

  public static final int currentState = 2131362007;

  public static final int custom = 2131362008;

  public static final int customPanel = 2131362009;

  public static final int cut = 2131362010;

  public static final int dark = 2131362011;

  public static final int date_picker_actions = 2131362012;

  public static final int decelerate = 2131362013;

  public static final int decelerateAndComplete = 2131362014;

  public static final int decorNoResult = 2131362015;

  public static final int decorSearchInput = 2131362016;

  public static final int decor_content_parent = 2131362017;

  public static final int default_activity_button = 2131362018;

  public static final int deltaRelative = 2131362019;

  public static final int dependency_ordering = 2131362020;

  public static final int design_bottom_sheet = 2131362021;

  public static final int design_menu_item_action_area = 2131362022;

  public static final int design_menu_item_action_area_stub = 2131362023;

  public static final int design_menu_item_text = 2131362024;

  public static final int design_navigation_view = 2131362025;

  public static final int dialog_button = 2131362026;

  public static final int dimensions = 2131362027;

  public static final int direct = 2131362028;

  public static final int disableHome = 2131362029;

  public static final int disableIntraAutoTransition = 2131362030;

  public static final int disablePostScroll = 2131362031;

  public static final int disableScroll = 2131362032;

  public static final int disjoint = 2131362033;

  public static final int downloadModeFragment = 2131362034;

  public static final int dragAnticlockwise = 2131362035;

  public static final int dragClockwise = 2131362036;

  public static final int dragDown = 2131362037;

  public static final int dragEnd = 2131362038;

  public static final int dragLeft = 2131362039;

  public static final int dragRight = 2131362040;

  public static final int dragStart = 2131362041;

  public static final int dragUp = 2131362042;

  public static final int drop = 2131362043;

  public static final int dropdown_menu = 2131362044;

  public static final int duration = 2131362045;

  public static final int easeIn = 2131362046;

  public static final int easeInOut = 2131362047;

  public static final int easeOut = 2131362048;

  public static final int east = 2131362049;

  public static final int editTextSearchBar = 2131362050;

  public static final int edit_query = 2131362051;

  public static final int elastic = 2131362052;

  public static final int end = 2131362053;

  public static final int endToStart = 2131362054;

  public static final int end_padder = 2131362055;

  public static final int enterAlways = 2131362056;

  public static final int enterAlwaysCollapsed = 2131362057;

  public static final int exitUntilCollapsed = 2131362058;

  /**
   * The 49 exo_ names fill 2131362059 to 2131362107, and 2131362107 - 2131362059 + 1 = 49. The
   * prefix rule puts exo_ffwd before exo_ffwd_with_amount and exo_rew before exo_rew_with_amount.
   */
  public static final int exo_ad_overlay = 2131362059;

  public static final int exo_artwork = 2131362060;

  public static final int exo_audio_track = 2131362061;

  public static final int exo_basic_controls = 2131362062;

  public static final int exo_bottom_bar = 2131362063;

  public static final int exo_buffering = 2131362064;

  public static final int exo_center_controls = 2131362065;

  public static final int exo_check = 2131362066;

  public static final int exo_content_frame = 2131362067;

  public static final int exo_controller = 2131362068;

  public static final int exo_controller_placeholder = 2131362069;

  public static final int exo_controls_background = 2131362070;

  public static final int exo_duration = 2131362071;

  public static final int exo_error_message = 2131362072;

  public static final int exo_extra_controls = 2131362073;

  public static final int exo_extra_controls_scroll_view = 2131362074;

  public static final int exo_ffwd = 2131362075;

  public static final int exo_ffwd_with_amount = 2131362076;

  public static final int exo_fullscreen = 2131362077;

  public static final int exo_icon = 2131362078;

  public static final int exo_main_text = 2131362079;

  public static final int exo_minimal_controls = 2131362080;

  public static final int exo_minimal_fullscreen = 2131362081;

  public static final int exo_next = 2131362082;

  public static final int exo_overflow_hide = 2131362083;

  public static final int exo_overflow_show = 2131362084;

  public static final int exo_overlay = 2131362085;

  public static final int exo_pause = 2131362086;

  public static final int exo_play = 2131362087;

  /**
   * exo_play_pause (2131362088) comes before exo_playback_speed (2131362089). After the shared
   * "exo_play", the underscore sorts below lowercase 'b'. exo_play itself comes first of the three
   * because it is a prefix of both.
   */
  public static final int exo_play_pause = 2131362088;

  public static final int exo_playback_speed = 2131362089;

  public static final int exo_position = 2131362090;

  public static final int exo_prev = 2131362091;

  public static final int exo_progress = 2131362092;

  public static final int exo_progress_placeholder = 2131362093;

  public static final int exo_repeat_toggle = 2131362094;

  public static final int exo_rew = 2131362095;

  public static final int exo_rew_with_amount = 2131362096;

  public static final int exo_settings = 2131362097;

  public static final int exo_settings_listview = 2131362098;

  public static final int exo_shuffle = 2131362099;

  public static final int exo_shutter = 2131362100;

  public static final int exo_sub_text = 2131362101;

  public static final int exo_subtitle = 2131362102;

  public static final int exo_subtitles = 2131362103;

  public static final int exo_text = 2131362104;

  public static final int exo_time = 2131362105;

  public static final int exo_track_selection_view = 2131362106;

  public static final int exo_vr = 2131362107;

  public static final int expand_activities_button = 2131362108;

  public static final int expanded = 2131362109;

  public static final int expandedTopPlayerInc = 2131362110;

  public static final int expanded_menu = 2131362111;

  public static final int explorerFragment = 2131362112;

  public static final int fade = 2131362113;

  public static final int fill = 2131362114;

  public static final int fill_horizontal = 2131362115;

  public static final int fill_vertical = 2131362116;

  public static final int filled = 2131362117;

  public static final int fit = 2131362118;

  public static final int fitToContents = 2131362119;

  public static final int fixed = 2131362120;

  public static final int fixed_height = 2131362121;

  public static final int fixed_width = 2131362122;

  public static final int flip = 2131362123;

  public static final int floating = 2131362124;

  public static final int forever = 2131362125;

  public static final int fragmentAlbumsShortResult = 2131362126;

  public static final int fragmentArtistShortResult = 2131362127;

  public static final int fragmentFullscreenPlayer = 2131362128;

  public static final int fragmentHit = 2131362129;

  public static final int fragmentMiniPlayer = 2131362130;

  public static final int fragmentMomentTheme = 2131362131;

  public static final int fragmentMyMusic = 2131362132;

  public static final int fragmentMyParameters = 2131362133;

  public static final int fragmentTrackShortResults = 2131362134;

  public static final int fragment_container_view_tag = 2131362135;

  /**
   * framgnetUniversePlaylist is used exactly as spelled, and code must refer to it by that
   * spelling. It sorts after fragment_container_view_tag because at the fourth character 'g' sorts
   * below 'm'. fragment_container_view_tag in turn follows fragmentTrackShortResults because 'T'
   * sorts below '_'.
   */
  public static final int framgnetUniversePlaylist = 2131362136;

  public static final int frost = 2131362137;

  public static final int ghost_view = 2131362138;

  public static final int ghost_view_holder = 2131362139;

  public static final int gone = 2131362140;

  public static final int gradientBackground = 2131362141;

  public static final int graph = 2131362142;

  public static final int graph_wrap = 2131362143;

  public static final int group4G = 2131362144;

  public static final int groupWIFI = 2131362145;

  public static final int group_divider = 2131362146;

  public static final int grouping = 2131362147;

  public static final int groups = 2131362148;

  public static final int guideline = 2131362149;

  public static final int guidelineBottom = 2131362150;

  public static final int guidelineTop = 2131362151;

  public static final int header_title = 2131362152;

  public static final int hidden = 2131362153;

  public static final int hideable = 2131362154;

  public static final int home = 2131362155;

  public static final int homeAsUp = 2131362156;

  public static final int homeFragment = 2131362157;

  public static final int honorRequest = 2131362158;

  public static final int horizontal = 2131362159;

  public static final int horizontal_only = 2131362160;

  public static final int icon = 2131362161;

  public static final int icon_group = 2131362162;

  public static final int icon_only = 2131362163;

  public static final int ifRoom = 2131362164;

  public static final int ignore = 2131362165;

  public static final int ignoreRequest = 2131362166;

  public static final int image = 2131362167;

  /**
   * imageViePlaylistTitleBarPlay (2131362168) comes just before imageView (2131362169). At the
   * ninth character, uppercase 'P' sorts below lowercase 'w'. The name must be written with this
   * exact spelling to reach this value.
   */
  public static final int imageViePlaylistTitleBarPlay = 2131362168;

  public static final int imageView = 2131362169;

  /**
   * imageView2 (2131362170) sits between imageView and imageViewAlbumBarPlay. It is longer than
   * imageView, so the prefix rule puts it second, and its digit '2' sorts below uppercase 'A'.
   */
  public static final int imageView2 = 2131362170;

  public static final int imageViewAlbumBarPlay = 2131362171;

  public static final int imageViewAlbumTitleBarOption = 2131362172;

  public static final int imageViewAppBarNavBack = 2131362173;

  public static final int imageViewAppBarNavMore = 2131362174;

  public static final int imageViewCardArtistCover = 2131362175;

  public static final int imageViewCardMusicCover = 2131362176;

  public static final int imageViewCardNewCover = 2131362177;

  public static final int imageViewCardPlaylistCover = 2131362178;

  public static final int imageViewCardTop15Cover = 2131362179;

  public static final int imageViewClapEnd = 2131362180;

  public static final int imageViewClose = 2131362181;

  public static final int imageViewCloseCreatePlaylist = 2131362182;

  public static final int imageViewCloseEvent = 2131362183;

  public static final int imageViewContestDetailCover = 2131362184;

  public static final int imageViewContestFinishedImage = 2131362185;

  public static final int imageViewContestForm = 2131362186;

  public static final int imageViewContestFormClose = 2131362187;

  public static final int imageViewContestShortCover = 2131362188;

  public static final int imageViewCurrentSongBlur = 2131362189;

  public static final int imageViewCurrentSongControl = 2131362190;

  public static final int imageViewCurrentSongCover = 2131362191;

  public static final int imageViewCurrentSongMore = 2131362192;

  public static final int imageViewEnding = 2131362193;

  public static final int imageViewImgNoResults = 2131362194;

  public static final int imageViewImgPlaylist = 2131362195;

  public static final int imageViewImgSearch = 2131362196;

  public static final int imageViewListArtistCover = 2131362197;

  public static final int imageViewListOptionAdd = 2131362198;

  public static final int imageViewListOptionDelete = 2131362199;

  public static final int imageViewListOptionShare = 2131362200;

  public static final int imageViewListSongBlur = 2131362201;

  public static final int imageViewListSongCover = 2131362202;

  public static final int imageViewListSongDownloadState = 2131362203;

  public static final int imageViewListSongOption = 2131362204;

  public static final int imageViewMenuEntryIcon = 2131362205;

  public static final int imageViewMiniPlayerBarControl = 2131362206;

  public static final int imageViewMiniPlayerBarOpen = 2131362207;

  public static final int imageViewMusicStyleCover = 2131362208;

  public static final int imageViewNoContestCover = 2131362209;

  public static final int imageViewOnBoardingNextStep = 2131362210;

  public static final int imageViewPlayerAppBarAddToPlaylist = 2131362211;

  public static final int imageViewPlayerAppBarReduce = 2131362212;

  public static final int imageViewPlayerAppBarResize = 2131362213;

  public static final int imageViewPlaylistSync = 2131362214;

  public static final int imageViewPlaylistTitleBarOption = 2131362215;

  public static final int imageViewPlaylistTitleBarSynchro = 2131362216;

  public static final int imageViewQueueAppBarClose = 2131362217;

  public static final int imageViewRegisterContest = 2131362218;

  public static final int imageViewTrack = 2131362219;

  public static final int imageViewTrackSync = 2131362220;

  public static final int immediateStop = 2131362221;

  public static final int included = 2131362222;

  public static final int info = 2131362223;

  public static final int inputSearchFragment = 2131362224;

  public static final int invisible = 2131362225;

  public static final int inward = 2131362226;

  public static final int italic = 2131362227;

  /**
   * item1 to item4 are 2131362228 to 2131362231. With only single-digit suffixes, their order
   * matches their numbers, so itemN equals item1 + N - 1 for N from 1 to 4. That holds only
   * because no two-digit suffix exists here, unlike the accessibility_custom_action_ names.
   */
  public static final int item1 = 2131362228;

  public static final int item2 = 2131362229;

  public static final int item3 = 2131362230;

  public static final int item4 = 2131362231;

  public static final int item_touch_helper_previous_elevation = 2131362232;

  public static final int jumpToEnd = 2131362233;

  public static final int jumpToStart = 2131362234;

  public static final int labeled = 2131362235;

  public static final int layout = 2131362236;

  public static final int layoutConstraintHits = 2131362237;

  public static final int layoutDecorLoginForPlaylist = 2131362238;

  public static final int layoutExpandedPlayer = 2131362239;

  public static final int layoutItemCardContestDetail = 2131362240;

  public static final int layoutItemCardContestShort = 2131362241;

  public static final int layoutItemCardEnding = 2131362242;

  public static final int layoutItemCardNoContest = 2131362243;

  public static final int layoutLogin = 2131362244;

  public static final int layoutMiniPlayer = 2131362245;

  public static final int layoutOfflineAvailable = 2131362246;

  public static final int layoutPlaceholderHitPlaylist1 = 2131362247;

  public static final int layoutPlayer = 2131362248;

  public static final int layoutbottomNavFragment = 2131362249;

  public static final int left = 2131362250;

  public static final int leftToRight = 2131362251;

  /**
   * left (2131362250), leftToRight (2131362251) and left_to_right (2131362252) are three separate
   * constants. The camel-case form comes first because 'T' sorts below '_'.
   */
  public static final int left_to_right = 2131362252;

  public static final int legacy = 2131362253;

  public static final int legalMentionFragment = 2131362254;

  public static final int light = 2131362255;

  public static final int line1 = 2131362256;

  public static final int line3 = 2131362257;

  public static final int linear = 2131362258;

  public static final int listMode = 2131362259;

  public static final int list_item = 2131362260;

  public static final int locale = 2131362261;

  public static final int ltr = 2131362262;

  public static final int mainNavHostFragment = 2131362263;

  public static final int masked = 2131362264;

  public static final int match_constraint = 2131362265;

  public static final int match_parent = 2131362266;

  public static final int material_clock_display = 2131362267;

  public static final int material_clock_face = 2131362268;

  public static final int material_clock_hand = 2131362269;

  public static final int material_clock_period_am_button = 2131362270;

  public static final int material_clock_period_pm_button = 2131362271;

  public static final int material_clock_period_toggle = 2131362272;

  public static final int material_hour_text_input = 2131362273;

  public static final int material_hour_tv = 2131362274;

  public static final int material_label = 2131362275;

  public static final int material_minute_text_input = 2131362276;

  public static final int material_minute_tv = 2131362277;

  public static final int material_textinput_timepicker = 2131362278;

  public static final int material_timepicker_cancel_button = 2131362279;

  public static final int material_timepicker_container = 2131362280;

  public static final int material_timepicker_edit_text = 2131362281;

  public static final int material_timepicker_mode_button = 2131362282;

  public static final int material_timepicker_ok_button = 2131362283;

  public static final int material_timepicker_view = 2131362284;

  public static final int material_value_index = 2131362285;

  public static final int media_actions = 2131362286;

  public static final int media_controller_compat_view_tag = 2131362287;

  public static final int message = 2131362288;

  public static final int middle = 2131362289;

  public static final int mini = 2131362290;

  public static final int month_grid = 2131362291;

  public static final int month_navigation_bar = 2131362292;

  public static final int month_navigation_fragment_toggle = 2131362293;

  public static final int month_navigation_next = 2131362294;

  public static final int month_navigation_previous = 2131362295;

  public static final int month_title = 2131362296;

  /**
   * motion_base (2131362297) comes before the 24 mtrl_ names because 'o' sorts below 't' at the
   * second character. Those names then run consecutively from 2131362298 to 2131362320.
   */
  public static final int motion_base = 2131362297;

  public static final int mtrl_anchor_parent = 2131362298;

  public static final int mtrl_calendar_day_selector_frame = 2131362299;

  public static final int mtrl_calendar_days_of_week = 2131362300;

  public static final int mtrl_calendar_frame = 2131362301;

  public static final int mtrl_calendar_main_pane = 2131362302;

  public static final int mtrl_calendar_months = 2131362303;

  public static final int mtrl_calendar_selection_frame = 2131362304;

  public static final int mtrl_calendar_text_input_frame = 2131362305;

  public static final int mtrl_calendar_year_selector_frame = 2131362306;

  public static final int mtrl_card_checked_layer_id = 2131362307;

  public static final int mtrl_child_content_container = 2131362308;

  public static final int mtrl_internal_children_alpha_tag = 2131362309;

  public static final int mtrl_motion_snapshot_view = 2131362310;

  public static final int mtrl_picker_fullscreen = 2131362311;

  public static final int mtrl_picker_header = 2131362312;

  public static final int mtrl_picker_header_selection_text = 2131362313;

  public static final int mtrl_picker_header_title_and_selection = 2131362314;

  public static final int mtrl_picker_header_toggle = 2131362315;

  public static final int mtrl_picker_text_input_date = 2131362316;

  public static final int mtrl_picker_text_input_range_end = 2131362317;

  public static final int mtrl_picker_text_input_range_start = 2131362318;

  public static final int mtrl_picker_title_text = 2131362319;

  public static final int mtrl_view_tag_bottom_padding = 2131362320;

  public static final int multiply = 2131362321;

  public static final int myMusicFragment = 2131362322;

  public static final int myPlaylistDetailsFragment = 2131362323;

  public static final int nav_controller_view_tag = 2131362324;

  public static final int nav_host_fragment_container = 2131362325;

  public static final int nav_main = 2131362326;

  public static final int navigation = 2131362327;

  public static final int navigation_bar_item_active_indicator_view = 2131362328;

  public static final int navigation_bar_item_icon_container = 2131362329;

  public static final int navigation_bar_item_icon_view = 2131362330;

  public static final int navigation_bar_item_labels_group = 2131362331;

  public static final int navigation_bar_item_large_label_view = 2131362332;

  public static final int navigation_bar_item_small_label_view = 2131362333;

  public static final int navigation_header_container = 2131362334;

  public static final int neededDesc = 2131362335;

  public static final int neededSw = 2131362336;

  public static final int neededTitle = 2131362337;

  public static final int never = 2131362338;

  public static final int neverCompleteToEnd = 2131362339;

  public static final int neverCompleteToStart = 2131362340;

  public static final int next = 2131362341;

  public static final int noScroll = 2131362342;

  public static final int noState = 2131362343;

  public static final int none = 2131362344;

  public static final int normal = 2131362345;

  public static final int north = 2131362346;

  public static final int notification_background = 2131362347;

  public static final int notification_main_column = 2131362348;

  public static final int notification_main_column_container = 2131362349;

  public static final int off = 2131362350;

  public static final int offlineFragment = 2131362351;

  public static final int on = 2131362352;

  public static final int onInterceptTouchReturnSwipe = 2131362353;

  public static final int one = 2131362354;

  public static final int outline = 2131362355;

  public static final int outward = 2131362356;

  public static final int overshoot = 2131362357;

  /**
   * pConfid (2131362358) precedes pConfidentiel (2131362359) by the prefix rule. Both have
   * uppercase 'C' as their second character, which sorts below every lowercase letter, so both
   * come before packed (2131362360).
   */
  public static final int pConfid = 2131362358;

  public static final int pConfidentiel = 2131362359;

  public static final int packed = 2131362360;

  public static final int pageIndicatorViewOnBoarding = 2131362361;

  public static final int parallax = 2131362362;

  public static final int parent = 2131362363;

  public static final int parentPanel = 2131362364;

  public static final int parentRelative = 2131362365;

  public static final int parentViewPagerResultFragment = 2131362366;

  public static final int parent_matrix = 2131362367;

  public static final int password_toggle = 2131362368;

  public static final int path = 2131362369;

  public static final int pathRelative = 2131362370;

  public static final int peekHeight = 2131362371;

  public static final int percent = 2131362372;

  public static final int performanceDesc = 2131362373;

  public static final int performanceSw = 2131362374;

  public static final int performance_title = 2131362375;

  public static final int phoneLayout = 2131362376;

  public static final int phoneNumber = 2131362377;

  public static final int phoneNumberActivationCodeFragmentTransaction = 2131362378;

  public static final int phoneNumberClose = 2131362379;

  public static final int phoneNumberFragmentTransaction = 2131362380;

  public static final int phoneNumberLayout = 2131362381;

  public static final int phoneNumberValidate = 2131362382;

  public static final int pin = 2131362383;

  public static final int playPause = 2131362384;

  public static final int position = 2131362385;

  public static final int postLayout = 2131362386;

  public static final int previous = 2131362387;

  public static final int progressBar = 2131362388;

  public static final int progressBarActivationCode = 2131362389;

  public static final int progressBarCreatePlaylist = 2131362390;

  public static final int progressBarFetchingPlaylist = 2131362391;

  public static final int progressBarPhoneNumber = 2131362392;

  public static final int progress_circular = 2131362393;

  public static final int progress_horizontal = 2131362394;

  public static final int publicPlaylistDetailsFragment = 2131362395;

  public static final int radial = 2131362396;

  public static final int radio = 2131362397;

  /**
   * radioButtonWifi (2131362398) precedes radioButtonWifi3g4g (2131362399) by the prefix rule. In
   * the same way, radioSelectionLine precedes radioSelectionLine1, 2 and 3, which fill 2131362401
   * to 2131362404.
   */
  public static final int radioButtonWifi = 2131362398;

  public static final int radioButtonWifi3g4g = 2131362399;

  public static final int radioGroupFrom = 2131362400;

  public static final int radioSelectionLine = 2131362401;

  public static final int radioSelectionLine1 = 2131362402;

  public static final int radioSelectionLine2 = 2131362403;

  public static final int radioSelectionLine3 = 2131362404;

  public static final int ratio = 2131362405;

  public static final int rectangles = 2131362406;

  public static final int recyclerViewAlbum = 2131362407;

  public static final int recyclerViewAlbumTracks = 2131362408;

  public static final int recyclerViewContest = 2131362409;

  public static final int recyclerViewMoreResult = 2131362410;

  public static final int recyclerViewMyMusicPlaylist = 2131362411;

  public static final int recyclerViewMyParameters = 2131362412;

  public static final int recyclerViewPlaylist = 2131362413;

  public static final int recyclerViewPlaylistMoment = 2131362414;

  public static final int recyclerViewPlaylistTracks = 2131362415;

  public static final int recyclerViewShortResult = 2131362416;

  public static final int recyclerViewTrackList = 2131362417;

  public static final int repeat = 2131362418;

  public static final int restart = 2131362419;

  public static final int reverse = 2131362420;

  public static final int reverseSawtooth = 2131362421;

  public static final int rgpdConsentFragment = 2131362422;

  public static final int right = 2131362423;

  public static final int rightToLeft = 2131362424;

  public static final int right_icon = 2131362425;

  public static final int right_side = 2131362426;

  public static final int right_to_left = 2131362427;

  public static final int rootContainerPlayer = 2131362428;

  public static final int rounded = 2131362429;

  public static final int row_index_key = 2131362430;

  public static final int rtl = 2131362431;

  public static final int same_level = 2131362432;

  public static final int save = 2131362433;

  public static final int save_non_transition_alpha = 2131362434;

  public static final int save_overlay_view = 2131362435;

  public static final int sawtooth = 2131362436;

  public static final int scale = 2131362437;

  public static final int scale_down = 2131362438;

  public static final int screen = 2131362439;

  public static final int scroll = 2131362440;

  public static final int scrollIndicatorDown = 2131362441;

  public static final int scrollIndicatorUp = 2131362442;

  public static final int scrollView = 2131362443;

  public static final int scrollViewShortResult = 2131362444;

  public static final int scrollable = 2131362445;

  public static final int searchStyleMusicRecyclerView = 2131362446;

  public static final int search_badge = 2131362447;

  public static final int search_bar = 2131362448;

  public static final int search_button = 2131362449;

  public static final int search_close_btn = 2131362450;

  public static final int search_edit_frame = 2131362451;

  public static final int search_go_btn = 2131362452;

  public static final int search_mag_icon = 2131362453;

  public static final int search_plate = 2131362454;

  public static final int search_src_text = 2131362455;

  public static final int search_voice_btn = 2131362456;

  public static final int seeMoreButton = 2131362457;

  public static final int select_dialog_listview = 2131362458;

  public static final int selected = 2131362459;

  public static final int selection_type = 2131362460;

  public static final int separator_crash = 2131362461;

  public static final int separator_perf = 2131362462;

  public static final int sharedValueSet = 2131362463;

  public static final int sharedValueUnset = 2131362464;

  /**
   * shimmerFragmeLayout (2131362465) and shimmerFrameLayout (2131362466) are distinct constants
   * with distinct values, so one cannot stand in for the other. The first comes first because 'g'
   * sorts below 'm' at the first differing character.
   */
  public static final int shimmerFragmeLayout = 2131362465;

  public static final int shimmerFrameLayout = 2131362466;

  public static final int shortcut = 2131362467;

  public static final int showCustom = 2131362468;

  public static final int showHome = 2131362469;

  public static final int showTitle = 2131362470;

  public static final int shuffle = 2131362471;

  public static final int sin = 2131362472;

  public static final int skipCollapsed = 2131362473;

  public static final int skipped = 2131362474;

  public static final int slide = 2131362475;

  public static final int sliding_layout = 2131362476;

  public static final int sliding_pane_detail_container = 2131362477;

  public static final int sliding_pane_layout = 2131362478;

  public static final int snackbar_action = 2131362479;

  public static final int snackbar_text = 2131362480;

  public static final int snap = 2131362481;

  public static final int snapMargins = 2131362482;

  public static final int south = 2131362483;

  public static final int spacer = 2131362484;

  public static final int special_effects_controller_view_tag = 2131362485;

  public static final int spherical_gl_surface_view = 2131362486;

  public static final int spline = 2131362487;

  public static final int split_action_bar = 2131362488;

  public static final int spread = 2131362489;

  public static final int spread_inside = 2131362490;

  public static final int spring = 2131362491;

  public static final int square = 2131362492;

  public static final int src_atop = 2131362493;

  public static final int src_in = 2131362494;

  public static final int src_over = 2131362495;

  public static final int standard = 2131362496;

  public static final int start = 2131362497;

  public static final int startHorizontal = 2131362498;

  public static final int startToEnd = 2131362499;

  public static final int startVertical = 2131362500;

  public static final int staticLayout = 2131362501;

  public static final int staticPostLayout = 2131362502;

  public static final int status_bar_latest_event_content = 2131362503;

  public static final int stop = 2131362504;

  public static final int stretch = 2131362505;

  public static final int submenuarrow = 2131362506;

  public static final int submit_area = 2131362507;

  public static final int supportScrollUp = 2131362508;

  public static final int surface_view = 2131362509;

  public static final int swap = 2131362510;

  public static final int swipeRevealLayoutItemListAlbum = 2131362511;

  public static final int swipeRevealLayoutItemListCurrentSong = 2131362512;

  public static final int swipeRevealLayoutItemTitleBar = 2131362513;

  public static final int switchOffline = 2131362514;

  public static final int tabLayoutMoreResult = 2131362515;

  public static final int tabMode = 2131362516;

  public static final int tag_accessibility_actions = 2131362517;

  public static final int tag_accessibility_clickable_spans = 2131362518;

  public static final int tag_accessibility_heading = 2131362519;

  public static final int tag_accessibility_pane_title = 2131362520;

  public static final int tag_on_apply_window_listener = 2131362521;

  public static final int tag_on_receive_content_listener = 2131362522;

  public static final int tag_on_receive_content_mime_types = 2131362523;

  public static final int tag_screen_reader_focusable = 2131362524;

  public static final int tag_state_description = 2131362525;

  public static final int tag_transition_group = 2131362526;

  public static final int tag_unhandled_key_event_manager = 2131362527;

  public static final int tag_unhandled_key_listeners = 2131362528;

  public static final int tag_window_insets_animation_callback = 2131362529;

  public static final int test_checkbox_android_button_tint = 2131362530;

  public static final int test_checkbox_app_button_tint = 2131362531;

  public static final int test_radiobutton_android_button_tint = 2131362532;

  public static final int test_radiobutton_app_button_tint = 2131362533;

  /**
   * text (2131362534), text2 and textEnd (2131362536) show the three character classes in order
   * after a shared prefix: the bare prefix, then the digit, then the uppercase letter. The
   * lowercase-led textinput_ names come much later.
   */
  public static final int text = 2131362534;

  public static final int text2 = 2131362535;

  public static final int textEnd = 2131362536;

  public static final int textInputEditTextPlaylistName = 2131362537;

  public static final int textInputLayoutEmail = 2131362538;

  public static final int textInputLayoutPlaylistName = 2131362539;

  public static final int textInputLayoutPostalCode = 2131362540;

  public static final int textSpacerNoButtons = 2131362541;

  public static final int textSpacerNoTitle = 2131362542;

  public static final int textStart = 2131362543;

  public static final int textTop = 2131362544;

  public static final int textView = 2131362545;

  public static final int textView2 = 2131362546;

  public static final int textViewAddTrackToPlaylist = 2131362547;

  public static final int textViewAlbumBarTitleAlbum = 2131362548;

  public static final int textViewAlbumTitleBarNameArtist = 2131362549;

  public static final int textViewAlbumTitleBarNumTrack = 2131362550;

  public static final int textViewAppBarNavTitle = 2131362551;

  public static final int textViewAppBarTitle = 2131362552;

  public static final int textViewCGUurl = 2131362553;

  public static final int textViewCardArtistTitle = 2131362554;

  public static final int textViewCardMusicName = 2131362555;

  public static final int textViewCardMusicNumber = 2131362556;

  public static final int textViewCardNewsArtists = 2131362557;

  public static final int textViewCardNewsName = 2131362558;

  public static final int textViewCardNewsNumber = 2131362559;

  public static final int textViewCardPlaceholderArtists1 = 2131362560;

  public static final int textViewCardPlaceholderArtists2 = 2131362561;

  public static final int textViewCardPlaceholderArtists3 = 2131362562;

  public static final int textViewCardPlaceholderName = 2131362563;

  public static final int textViewCardPlaceholderNumber = 2131362564;

  public static final int textViewCardPlaylistArtists = 2131362565;

  public static final int textViewCardPlaylistName = 2131362566;

  public static final int textViewCardPlaylistNumber = 2131362567;

  public static final int textViewCardPlaylistTracksNumber = 2131362568;

  /**
   * textViewCardTop15Name (2131362569) precedes textViewCardtop15Artists (2131362570) and
   * textViewCardtop15Number (2131362571). The comparison is case-sensitive, and uppercase 'T'
   * sorts below lowercase 't', so names that differ only in case do not group together.
   */
  public static final int textViewCardTop15Name = 2131362569;

  public static final int textViewCardtop15Artists = 2131362570;

  public static final int textViewCardtop15Number = 2131362571;

  public static final int textViewClapEnd = 2131362572;

  public static final int textViewContactContest = 2131362573;

  public static final int textViewContestDetailContest = 2131362574;

  public static final int textViewContestDetailDate = 2131362575;

  public static final int textViewContestDetailInfos = 2131362576;

  public static final int textViewContestDetailParagraph = 2131362577;

  public static final int textViewContestDetailSubtitle = 2131362578;

  public static final int textViewContestFinishedSubtitle = 2131362579;

  public static final int textViewContestFinishedTitle = 2131362580;

  public static final int textViewContestFormTitle = 2131362581;

  public static final int textViewContestShortContest = 2131362582;

  public static final int textViewContestShortDate = 2131362583;

  public static final int textViewCurrentSongSubtitle = 2131362584;

  public static final int textViewCurrentSongTitle = 2131362585;

  public static final int textViewDataConsent = 2131362586;

  /**
   * textViewDesc1 to textViewDesc4 (2131362587 to 2131362590) come before textViewDescPoint1,
   * because digits sort below uppercase 'P'. textViewDescPoint1 to 4 then take 2131362591 to
   * 2131362594, and textViewDescWifi follows.
   */
  public static final int textViewDesc1 = 2131362587;

  public static final int textViewDesc2 = 2131362588;

  public static final int textViewDesc3 = 2131362589;

  public static final int textViewDesc4 = 2131362590;

  public static final int textViewDescPoint1 = 2131362591;

  public static final int textViewDescPoint2 = 2131362592;

  public static final int textViewDescPoint3 = 2131362593;

  public static final int textViewDescPoint4 = 2131362594;

  public static final int textViewDescWifi = 2131362595;

  public static final int textViewDescWifi3g4g = 2131362596;

  public static final int textViewDontAskAgain = 2131362597;

  public static final int textViewExtendedAppBarTitle = 2131362598;

  public static final int textViewLater = 2131362599;

  public static final int textViewListArtistTitle = 2131362600;

  public static final int textViewListOptionAdd = 2131362601;

  public static final int textViewListOptionDelete = 2131362602;

  public static final int textViewListOptionShare = 2131362603;

  public static final int textViewListSongSubtitle = 2131362604;

  public static final int textViewListSongTitle = 2131362605;

  public static final int textViewMenuEntryText = 2131362606;

  public static final int textViewMiniPlayerBarSubtitle = 2131362607;

  public static final int textViewMiniPlayerBarTitle = 2131362608;

  public static final int textViewNameYourPlaylist = 2131362609;

  public static final int textViewNoContestText1 = 2131362610;

  public static final int textViewNoContestText2 = 2131362611;

  public static final int textViewNoPlaylistForNow = 2131362612;

  public static final int textViewNoResultSubTitle = 2131362613;

  public static final int textViewNoResultTitle = 2131362614;

  public static final int textViewOfflineAvailable = 2131362615;

  public static final int textViewOnBoardingDesc = 2131362616;

  public static final int textViewOnBoardingTitle = 2131362617;

  public static final int textViewPlayerAppBarSubtitle = 2131362618;

  public static final int textViewPlayerAppBarTitle = 2131362619;

  public static final int textViewPlaylistTitleBarNumTrack = 2131362620;

  public static final int textViewPlaylistTitleBarTitle = 2131362621;

  public static final int textViewQuestionContestForm = 2131362622;

  public static final int textViewQuestionPositionContestForm = 2131362623;

  public static final int textViewQueueAppBarSubtitle = 2131362624;

  public static final int textViewQueueAppBarTitle = 2131362625;

  public static final int textViewRatingTitle = 2131362626;

  public static final int textViewSectionTitle = 2131362627;

  public static final int textViewThanksForPlaying = 2131362628;

  public static final int textViewTitleHitAndNews = 2131362629;

  public static final int textViewTitleMomentTheme = 2131362630;

  public static final int textViewTitleStep1 = 2131362631;

  public static final int textViewTitleUniverseOf = 2131362632;

  public static final int textViewTrackArtist = 2131362633;

  public static final int textViewTrackTitle = 2131362634;

  public static final int textViewVersion = 2131362635;

  public static final int textViewViewEnding = 2131362636;

  public static final int textViewWifi = 2131362637;

  public static final int textViewWifi3g4g = 2131362638;

  /**
   * text_input_end_icon (2131362639) follows textViewWifi3g4g, because the underscore sorts above
   * every uppercase letter. It comes before textinput_counter (2131362642), because the underscore
   * sorts below lowercase 'i'.
   */
  public static final int text_input_end_icon = 2131362639;

  public static final int text_input_error_icon = 2131362640;

  public static final int text_input_start_icon = 2131362641;

  public static final int textinput_counter = 2131362642;

  public static final int textinput_error = 2131362643;

  public static final int textinput_helper_text = 2131362644;

  public static final int textinput_placeholder = 2131362645;

  public static final int textinput_prefix_text = 2131362646;

  public static final int textinput_suffix_text = 2131362647;

  public static final int texture_view = 2131362648;

  public static final int thinWorm = 2131362649;

  public static final int time = 2131362650;

  public static final int title = 2131362651;

  public static final int titleDividerNoCustom = 2131362652;

  public static final int title_template = 2131362653;

  public static final int toggle = 2131362654;

  public static final int top = 2131362655;

  public static final int topPanel = 2131362656;

  public static final int top_to_bottom = 2131362657;

  public static final int touch_outside = 2131362658;

  public static final int trackProgressbar = 2131362659;

  public static final int trackTitle = 2131362660;

  public static final int transitionToEnd = 2131362661;

  public static final int transitionToStart = 2131362662;

  public static final int transition_current_scene = 2131362663;

  public static final int transition_layout_save = 2131362664;

  public static final int transition_position = 2131362665;

  public static final int transition_scene_layoutid_cache = 2131362666;

  public static final int transition_transform = 2131362667;

  public static final int triangle = 2131362668;

  public static final int tv1 = 2131362669;

  public static final int tv2 = 2131362670;

  public static final int tv3 = 2131362671;

  public static final int tvFirstTitle = 2131362672;

  public static final int tvName = 2131362673;

  /**
   * ulimitedAccessFragmentTransaction (2131362674) precedes unchecked (2131362675) because 'l'
   * sorts below 'n'. It is a different constant from unlimitedAccessClose (2131362678), and each
   * is reached only through its own spelling.
   */
  public static final int ulimitedAccessFragmentTransaction = 2131362674;

  public static final int unchecked = 2131362675;

  public static final int uniform = 2131362676;

  public static final int unlabeled = 2131362677;

  public static final int unlimitedAccessClose = 2131362678;

  public static final int unlimitedAccessLoginBtn = 2131362679;

  public static final int unlimitedAccessPhoneNumberFragmentTransaction = 2131362680;

  public static final int up = 2131362681;

  public static final int useLogo = 2131362682;

  public static final int validPhoneNumber = 2131362683;

  public static final int validationLayout = 2131362684;

  public static final int vertical = 2131362685;

  public static final int vertical_only = 2131362686;

  public static final int video_decoder_gl_surface_view = 2131362687;

  public static final int viewContestFormImageMask = 2131362688;

  public static final int viewItemMenuEntrySeparator = 2131362689;

  public static final int viewListOptionAdd = 2131362690;

  public static final int viewListOptionDelete = 2131362691;

  public static final int viewListOptionShare = 2131362692;

  public static final int viewPagerContestForm = 2131362693;

  public static final int viewPagerMoreResult = 2131362694;

  public static final int viewPagerOnBoarding = 2131362695;

  public static final int view_offset_helper = 2131362696;

  public static final int view_transition = 2131362697;

  /**
   * view_tree_lifecycle_owner, view_tree_saved_state_registry_owner and
   * view_tree_view_model_store_owner take 2131362698 to 2131362700. They follow view_offset_helper
   * and view_transition because 't' sorts after 'o', and within the shared view_tr prefix, 'a'
   * sorts below 'e'.
   */
  public static final int view_tree_lifecycle_owner = 2131362698;

  public static final int view_tree_saved_state_registry_owner = 2131362699;

  public static final int view_tree_view_model_store_owner = 2131362700;

  public static final int visible = 2131362701;

  public static final int visible_removing_fragment_view_tag = 2131362702;

  public static final int webview = 2131362703;

  public static final int webviewEventContest = 2131362704;

  public static final int west = 2131362705;

  public static final int when_playing = 2131362706;

  public static final int wide = 2131362707;

  public static final int withText = 2131362708;

  public static final int withinBounds = 2131362709;

  public static final int worm = 2131362710;

  public static final int wrap = 2131362711;

  public static final int wrap_content = 2131362712;

  public static final int wrap_content_constrained = 2131362713;

  public static final int x_left = 2131362714;

  public static final int x_right = 2131362715;

  public static final int zero_corner_chip = 2131362716;

  /**
   * zoom holds the largest value, 2131362717, at position 925, and 2131361792 + 925 = 2131362717.
   * So 926 constants fill the range with no gaps and no repeats. Because each is a compile-time
   * constant, a class that reads it keeps the number from its own compilation, so a changed value
   * here reaches that class only after it is recompiled.
   */
  public static final int zoom = 2131362717;
}
