/*
 * Holds a flat table of named int constants for other code to use by symbol rather than by literal
 * number, with no methods and no mutable state. The fields are declared in ascending order of both
 * name and value, and no two share a value, so they can serve as switch case labels or map keys
 * without clashing. Each field is a compile-time constant, so javac copies its value into every
 * class that reads it. A value changed here only reaches those callers once they are recompiled as
 * well.
 */
package app.resid;

/**
 * The class is final, so it cannot be subclassed. With no constructor declared it still gets the
 * implicit public no-argument one, but an instance holds nothing beyond what the static fields
 * already give.
 */
public final class DimenIds {

	/**
	 * From here through abc_text_size_title_material_toolbar the values climb by exactly one per
	 * field. Inside this run each constant is the previous one plus one, so
	 * abc_action_bar_content_inset_with_nav is 2131100308 + 1 = 2131100309.
	 */
	public static final int abc_action_bar_content_inset_material = 2131100308;
	public static final int abc_action_bar_content_inset_with_nav = 2131100309;
	public static final int abc_action_bar_default_height_material = 2131100310;
	public static final int abc_action_bar_default_padding_end_material = 2131100311;
	public static final int abc_action_bar_default_padding_start_material = 2131100312;
	public static final int abc_action_bar_elevation_material = 2131100313;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131100314;
	public static final int abc_action_bar_overflow_padding_end_material = 2131100315;
	public static final int abc_action_bar_overflow_padding_start_material = 2131100316;
	public static final int abc_action_bar_stacked_max_height = 2131100317;
	public static final int abc_action_bar_stacked_tab_max_width = 2131100318;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100319;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131100320;
	public static final int abc_action_button_min_height_material = 2131100321;
	public static final int abc_action_button_min_width_material = 2131100322;
	public static final int abc_action_button_min_width_overflow_material = 2131100323;
	public static final int abc_alert_dialog_button_bar_height = 2131100324;
	public static final int abc_alert_dialog_button_dimen = 2131100325;
	public static final int abc_button_inset_horizontal_material = 2131100326;
	public static final int abc_button_inset_vertical_material = 2131100327;
	public static final int abc_button_padding_horizontal_material = 2131100328;
	public static final int abc_button_padding_vertical_material = 2131100329;
	/**
	 * Names here and below mix camelCase (prefDialogWidth) with underscores, and they are used as
	 * they stand. Alphabetical placement still matches the value order, so a new field inserted by
	 * name must also fit the numeric sequence to keep the table sorted.
	 */
	public static final int abc_cascading_menus_min_smallest_width = 2131100330;
	public static final int abc_config_prefDialogWidth = 2131100331;
	public static final int abc_control_corner_material = 2131100332;
	public static final int abc_control_inset_material = 2131100333;
	public static final int abc_control_padding_material = 2131100334;
	public static final int abc_dialog_corner_radius_material = 2131100335;
	public static final int abc_dialog_fixed_height_major = 2131100336;
	public static final int abc_dialog_fixed_height_minor = 2131100337;
	public static final int abc_dialog_fixed_width_major = 2131100338;
	public static final int abc_dialog_fixed_width_minor = 2131100339;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100340;
	public static final int abc_dialog_list_padding_top_no_title = 2131100341;
	public static final int abc_dialog_min_width_major = 2131100342;
	public static final int abc_dialog_min_width_minor = 2131100343;
	public static final int abc_dialog_padding_material = 2131100344;
	public static final int abc_dialog_padding_top_material = 2131100345;
	public static final int abc_dialog_title_divider_material = 2131100346;
	/**
	 * The _dark and _light pairs here and further down sit on adjacent values, 2131100347 and
	 * 2131100348. Nothing in this class ties one to the other, so callers should name each
	 * constant directly instead of adding or subtracting one.
	 */
	public static final int abc_disabled_alpha_material_dark = 2131100347;
	public static final int abc_disabled_alpha_material_light = 2131100348;
	public static final int abc_dropdownitem_icon_width = 2131100349;
	public static final int abc_dropdownitem_text_padding_left = 2131100350;
	public static final int abc_dropdownitem_text_padding_right = 2131100351;
	public static final int abc_edit_text_inset_bottom_material = 2131100352;
	public static final int abc_edit_text_inset_horizontal_material = 2131100353;
	public static final int abc_edit_text_inset_top_material = 2131100354;
	public static final int abc_floating_window_z = 2131100355;
	public static final int abc_list_item_height_large_material = 2131100356;
	public static final int abc_list_item_height_material = 2131100357;
	public static final int abc_list_item_height_small_material = 2131100358;
	public static final int abc_list_item_padding_horizontal_material = 2131100359;
	public static final int abc_panel_menu_list_width = 2131100360;
	public static final int abc_progress_bar_height_material = 2131100361;
	public static final int abc_search_view_preferred_height = 2131100362;
	public static final int abc_search_view_preferred_width = 2131100363;
	public static final int abc_seekbar_track_background_height_material = 2131100364;
	public static final int abc_seekbar_track_progress_height_material = 2131100365;
	public static final int abc_select_dialog_padding_start_material = 2131100366;
	public static final int abc_switch_padding = 2131100367;
	/**
	 * The eighteen abc_text_size_ constants fill the block 2131100368 through 2131100385. Because
	 * the order is alphabetical, the display_1 to display_4 entries fall between caption and
	 * headline.
	 */
	public static final int abc_text_size_body_1_material = 2131100368;
	public static final int abc_text_size_body_2_material = 2131100369;
	public static final int abc_text_size_button_material = 2131100370;
	public static final int abc_text_size_caption_material = 2131100371;
	public static final int abc_text_size_display_1_material = 2131100372;
	public static final int abc_text_size_display_2_material = 2131100373;
	public static final int abc_text_size_display_3_material = 2131100374;
	public static final int abc_text_size_display_4_material = 2131100375;
	public static final int abc_text_size_headline_material = 2131100376;
	public static final int abc_text_size_large_material = 2131100377;
	public static final int abc_text_size_medium_material = 2131100378;
	public static final int abc_text_size_menu_header_material = 2131100379;
	public static final int abc_text_size_menu_material = 2131100380;
	public static final int abc_text_size_small_material = 2131100381;
	public static final int abc_text_size_subhead_material = 2131100382;
	public static final int abc_text_size_subtitle_material_toolbar = 2131100383;
	public static final int abc_text_size_title_material = 2131100384;
	public static final int abc_text_size_title_material_toolbar = 2131100385;
	/**
	 * The sequence breaks here, jumping from 2131100385 to 2131100394, a gap of 9. Adding to an id
	 * in one prefix group therefore does not reliably land on a neighbouring group, and a loop
	 * over a numeric range would hit values that no field here names.
	 */
	public static final int compat_button_inset_horizontal_material = 2131100394;
	public static final int compat_button_inset_vertical_material = 2131100395;
	public static final int compat_button_padding_horizontal_material = 2131100396;
	public static final int compat_button_padding_vertical_material = 2131100397;
	public static final int compat_control_corner_material = 2131100398;
	public static final int compat_notification_large_icon_max_height = 2131100399;
	public static final int compat_notification_large_icon_max_width = 2131100400;
	/**
	 * Another gap comes before these alpha entries, from 2131100400 to 2131100449, a difference of
	 * 49. The seven that follow are consecutive again up to 2131100462.
	 */
	public static final int disabled_alpha_material_dark = 2131100449;
	public static final int disabled_alpha_material_light = 2131100450;
	public static final int highlight_alpha_material_colored = 2131100456;
	public static final int highlight_alpha_material_dark = 2131100457;
	public static final int highlight_alpha_material_light = 2131100458;
	public static final int hint_alpha_material_dark = 2131100459;
	public static final int hint_alpha_material_light = 2131100460;
	public static final int hint_pressed_alpha_material_dark = 2131100461;
	public static final int hint_pressed_alpha_material_light = 2131100462;
	/**
	 * The largest jump in this class, from 2131100462 to 2131100678 (216). The fifteen
	 * notification_ constants after it are contiguous up to 2131100692.
	 */
	public static final int notification_action_icon_size = 2131100678;
	public static final int notification_action_text_size = 2131100679;
	public static final int notification_big_circle_margin = 2131100680;
	public static final int notification_content_margin_start = 2131100681;
	public static final int notification_large_icon_height = 2131100682;
	public static final int notification_large_icon_width = 2131100683;
	public static final int notification_main_column_padding_top = 2131100684;
	public static final int notification_media_narrow_margin = 2131100685;
	public static final int notification_right_icon_size = 2131100686;
	public static final int notification_right_side_padding_top = 2131100687;
	public static final int notification_small_icon_background_padding = 2131100688;
	public static final int notification_small_icon_size_as_large = 2131100689;
	public static final int notification_subtext_size = 2131100690;
	public static final int notification_top_pad = 2131100691;
	public static final int notification_top_pad_large_text = 2131100692;
	/**
	 * A gap of 6, from 2131100692 to 2131100698, opens the last block of eight tooltip_ constants,
	 * which run without breaks to 2131100705.
	 */
	public static final int tooltip_corner_radius = 2131100698;
	public static final int tooltip_horizontal_padding = 2131100699;
	public static final int tooltip_margin = 2131100700;
	public static final int tooltip_precise_anchor_extra_offset = 2131100701;
	public static final int tooltip_precise_anchor_threshold = 2131100702;
	public static final int tooltip_vertical_padding = 2131100703;
	public static final int tooltip_y_offset_non_touch = 2131100704;
	/**
	 * This is the highest value in the class, 2131100705, well below Integer.MAX_VALUE of
	 * 2147483647. Every value here is positive, so a caller that uses 0 or a negative number as a
	 * "none" marker never collides with a real entry.
	 */
	public static final int tooltip_y_offset_touch = 2131100705;

}
