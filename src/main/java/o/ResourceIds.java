/*
 * Styleable attribute table for CircularImageView: an array of attribute resource ids plus index
 * constants into it.
 */
package o;

public final class ResourceIds {
	public static final class Styleable {
		public static final int[] CircularImageView;
		/**
		 * Each constant is a position in the seven-entry array; for example,
		 * CircularImageView_civ_border_width = 2 selects the third id.
		 */
		public static final int CircularImageView_civ_border = 0;
		public static final int CircularImageView_civ_border_color = 1;
		public static final int CircularImageView_civ_border_width = 2;
		public static final int CircularImageView_civ_shadow = 3;
		public static final int CircularImageView_civ_shadow_color = 4;
		public static final int CircularImageView_civ_shadow_radius = 5;
		public static final int CircularImageView_imgBorderWidth = 6;
		
		static {
			CircularImageView = new int[] { 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130969309 };
		}
	}
}
