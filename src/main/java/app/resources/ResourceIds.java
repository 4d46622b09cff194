/*
 * Holds integer resource identifiers grouped by kind into nested holder classes, each made only of
 * static final constants. Callers read the constants directly, so there is no shared mutable state
 * and no required call order. The Styleable group works differently from the others: its two int
 * arrays list attribute ids in ascending order, and its index constants give each attribute's
 * position in those arrays, so a lookup reads array[index].
 */
package app.resources;

public final class ResourceIds {

	/**
	 * The constructor is private and empty so the outer holder cannot be instantiated; each nested
	 * class repeats this pattern with its own private constructor.
	 */
	private ResourceIds() {
	}

	/**
	 * Pairs each attribute array with the index constants that address it; the index values are
	 * positions in the array, not resource ids.
	 */
	public static final class Styleable {

		/**
		 * The index constants are declared alphabetically, but their values follow array position.
		 * For example, FontFamilyFont_android_fontWeight is 1, so FontFamilyFont[1] yields
		 * 0x1010533.
		 */
		public static final int FontFamilyFont_android_font = 0;

		public static final int FontFamilyFont_android_fontStyle = 2;

		public static final int FontFamilyFont_android_fontVariationSettings = 4;

		public static final int FontFamilyFont_android_fontWeight = 1;

		public static final int FontFamilyFont_android_ttcIndex = 3;

		public static final int FontFamilyFont_font = 5;

		public static final int FontFamilyFont_fontStyle = 6;

		public static final int FontFamilyFont_fontVariationSettings = 7;

		public static final int FontFamilyFont_fontWeight = 8;

		public static final int FontFamilyFont_ttcIndex = 9;

		/**
		 * These six indices run 0 to 5 and address the FontFamily array below, one slot per
		 * fontProvider attribute.
		 */
		public static final int FontFamily_fontProviderAuthority = 0;

		public static final int FontFamily_fontProviderCerts = 1;

		public static final int FontFamily_fontProviderFetchStrategy = 2;

		public static final int FontFamily_fontProviderFetchTimeout = 3;

		public static final int FontFamily_fontProviderPackage = 4;

		public static final int FontFamily_fontProviderQuery = 5;

		/**
		 * The entries ascend, and each one equals the matching Attr constant. For example, index
		 * FontFamily_fontProviderAuthority (0) reads 0x7f0400b9, which is
		 * Attr.fontProviderAuthority. Reordering this array means renumbering all six index
		 * constants.
		 */
		public static final int[] FontFamily = { 0x7f0400b9, 0x7f0400ba, 0x7f0400bb, 0x7f0400bc, 0x7f0400bd,
				0x7f0400be };

		/**
		 * The ten entries ascend. The five 0x0101 values come first and match the
		 * android_-prefixed indices 0 to 4; the 0x7f04 values fill indices 5 to 9. Entries 5, 6
		 * and 8 equal Attr.font, Attr.fontStyle and Attr.fontWeight, while entries 7 and 9 have no
		 * Attr constant here.
		 */
		public static final int[] FontFamilyFont = { 0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f0400b7,
				0x7f0400bf, 0x7f0400c0, 0x7f0400c1, 0x7f040249 };

		private Styleable() {
		}
	}

	/**
	 * The values ascend with the names but are not contiguous: Info is 0x7f10011e and Line2 is
	 * 0x7f100120. An id therefore cannot be computed by offsetting from a neighbour.
	 */
	public static final class Style {

		public static final int TextAppearance_Compat_Notification = 0x7f10011d;

		public static final int TextAppearance_Compat_Notification_Info = 0x7f10011e;

		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100120;

		public static final int TextAppearance_Compat_Notification_Time = 0x7f100123;

		public static final int TextAppearance_Compat_Notification_Title = 0x7f100125;

		public static final int Widget_Compat_NotificationActionContainer = 0x7f1001a3;

		public static final int Widget_Compat_NotificationActionText = 0x7f1001a4;

		private Style() {
		}
	}

	/**
	 * This holder has a single constant, which is referenced by name rather than derived.
	 */
	public static final class Strings {

		public static final int status_bar_notification_info_overflow = 0x7f0f0278;

		private Strings() {
		}
	}

	/**
	 * The layout ids ascend by name with gaps, for example from notification_action_tombstone
	 * 0x7f0b0123 to notification_template_custom_big 0x7f0b012a.
	 */
	public static final class Layout {

		public static final int notification_action = 0x7f0b0122;

		public static final int notification_action_tombstone = 0x7f0b0123;

		public static final int notification_template_custom_big = 0x7f0b012a;

		public static final int notification_template_icon_group = 0x7f0b012b;

		public static final int notification_template_part_chronometer = 0x7f0b012f;

		public static final int notification_template_part_time = 0x7f0b0130;

		private Layout() {
		}
	}

	/**
	 * This holder has a single integer resource constant.
	 */
	public static final class Integers {

		public static final int status_bar_notification_info_maxnum = 0x7f0a000a;

		private Integers() {
		}
	}

	/**
	 * All values share the 0x7f09 upper half and ascend alphabetically. line1 and line3 are
	 * adjacent (0x7f09019c and 0x7f09019d), so no id sits between them.
	 */
	public static final class Id {

		public static final int action_container = 0x7f090017;

		public static final int action_divider = 0x7f090019;

		public static final int action_image = 0x7f09001a;

		public static final int action_text = 0x7f090020;

		public static final int actions = 0x7f090022;

		public static final int async = 0x7f090028;

		public static final int blocking = 0x7f09002e;

		public static final int chronometer = 0x7f09006e;

		public static final int forever = 0x7f0900b1;

		public static final int icon = 0x7f090104;

		public static final int icon_group = 0x7f090105;

		public static final int info = 0x7f090125;

		public static final int italic = 0x7f090139;

		public static final int line1 = 0x7f09019c;

		public static final int line3 = 0x7f09019d;

		public static final int normal = 0x7f0901f0;

		public static final int notification_background = 0x7f0901f1;

		public static final int notification_main_column = 0x7f0901f2;

		public static final int notification_main_column_container = 0x7f0901f3;

		public static final int right_icon = 0x7f090245;

		public static final int right_side = 0x7f090246;

		public static final int text = 0x7f0902b7;

		public static final int text2 = 0x7f0902b8;

		public static final int time = 0x7f0902e6;

		public static final int title = 0x7f0902e8;

		private Id() {
		}
	}

	/**
	 * The twelve values here are consecutive, running from 0x7f0800d2 to 0x7f0800dd in name order.
	 */
	public static final class Drawable2 {

		public static final int notification_action_background = 0x7f0800d2;

		public static final int notification_bg = 0x7f0800d3;

		public static final int notification_bg_low = 0x7f0800d4;

		public static final int notification_bg_low_normal = 0x7f0800d5;

		public static final int notification_bg_low_pressed = 0x7f0800d6;

		public static final int notification_bg_normal = 0x7f0800d7;

		public static final int notification_bg_normal_pressed = 0x7f0800d8;

		public static final int notification_icon_background = 0x7f0800d9;

		public static final int notification_template_icon_bg = 0x7f0800da;

		public static final int notification_template_icon_low_bg = 0x7f0800db;

		public static final int notification_tile_bg = 0x7f0800dc;

		public static final int notify_panel_notification_icon_bg = 0x7f0800dd;

		private Drawable2() {
		}
	}

	/**
	 * The values ascend by name. The compat_ group occupies 0x7f070058 to 0x7f07005c, and the
	 * notification_ group continues consecutively from 0x7f0700bf to 0x7f0700cd.
	 */
	public static final class Dimen {

		public static final int compat_button_inset_horizontal_material = 0x7f070058;

		public static final int compat_button_inset_vertical_material = 0x7f070059;

		public static final int compat_button_padding_horizontal_material = 0x7f07005a;

		public static final int compat_button_padding_vertical_material = 0x7f07005b;

		public static final int compat_control_corner_material = 0x7f07005c;

		public static final int notification_action_icon_size = 0x7f0700bf;

		public static final int notification_action_text_size = 0x7f0700c0;

		public static final int notification_big_circle_margin = 0x7f0700c1;

		public static final int notification_content_margin_start = 0x7f0700c2;

		public static final int notification_large_icon_height = 0x7f0700c3;

		public static final int notification_large_icon_width = 0x7f0700c4;

		public static final int notification_main_column_padding_top = 0x7f0700c5;

		public static final int notification_media_narrow_margin = 0x7f0700c6;

		public static final int notification_right_icon_size = 0x7f0700c7;

		public static final int notification_right_side_padding_top = 0x7f0700c8;

		public static final int notification_small_icon_background_padding = 0x7f0700c9;

		public static final int notification_small_icon_size_as_large = 0x7f0700ca;

		public static final int notification_subtext_size = 0x7f0700cb;

		public static final int notification_top_pad = 0x7f0700cc;

		public static final int notification_top_pad_large_text = 0x7f0700cd;

		private Dimen() {
		}
	}

	/**
	 * The four values ascend by name with gaps between them; Color2 is used as the holder name
	 * here.
	 */
	public static final class Color2 {

		public static final int notification_action_color_filter = 0x7f06008b;

		public static final int notification_icon_bg_color = 0x7f06008c;

		public static final int ripple_material_light = 0x7f0600a8;

		public static final int secondary_text_default_material_light = 0x7f0600aa;

		private Color2() {
		}
	}

	/**
	 * This holder has a single boolean resource constant.
	 */
	public static final class Bool {

		public static final int abc_action_bar_embed_tabs = 0x7f050000;

		private Bool() {
		}
	}

	/**
	 * Every constant here also appears as an entry in one of the Styleable arrays. Changing a
	 * value here without changing the matching array slot would make the two disagree.
	 */
	public static final class Attr {

		/**
		 * font equals FontFamilyFont[5], which is the slot addressed by FontFamilyFont_font.
		 */
		public static final int font = 0x7f0400b7;

		public static final int fontProviderAuthority = 0x7f0400b9;

		public static final int fontProviderCerts = 0x7f0400ba;

		public static final int fontProviderFetchStrategy = 0x7f0400bb;

		public static final int fontProviderFetchTimeout = 0x7f0400bc;

		public static final int fontProviderPackage = 0x7f0400bd;

		public static final int fontProviderQuery = 0x7f0400be;

		/**
		 * fontStyle equals FontFamilyFont[6], and fontWeight below equals FontFamilyFont[8]. The
		 * value 0x7f0400c0 between them appears only in the array.
		 */
		public static final int fontStyle = 0x7f0400bf;

		public static final int fontWeight = 0x7f0400c1;

		private Attr() {
		}
	}
}
