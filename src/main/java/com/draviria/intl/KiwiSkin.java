package com.draviria.intl;

/**
 * Font size, weight and color enums used for text rendering.
 */
public class KiwiSkin {
	/** Enums for different Font Weight that can be used. */
	public enum FontWeight {
	    BOLD, NORMAL, SHADOW, EXTRABOLD, TISABOLD, TISAREGULAR
	}

	public enum FontSize {
		FIFTY_TWO(52),
		FOURTY_FOUR(44),
		THIRTY_TWO(32),
		TWENTY_TWO(22);
		
		/**
		 * Stored unscaled; getSize applies IntlUtils.scale on every call.
		 */
		private int fontSize = -1;
		
		FontSize(int size) {
			this.fontSize = size;
		}
		public int getSize(){
		    return IntlUtils.scale(fontSize);
		}
		
		public static int getSize(int stackWidth){
             // Widths above the scaled value of 600 get FIFTY_TWO, and all others THIRTY_TWO, both
             // scaled.
             return stackWidth > IntlUtils.scale(600.0) ? FIFTY_TWO.getSize() : THIRTY_TWO.getSize();
		}
	};
	
	/** Enums for font color can be updated as per requirement. */
	public enum FontColor {
		CUSTOMYELLOW, CUSTOMRED, LIGHTBROWN, WHITE, CUSTOMGREEN, CUSTOMGREY, CUSTOMWHITE, CUSTOMORANGE, THICKYELLOW, CUSTOMYELLOW2, CUSTOMYELLOW3, CUSTOMPINK, ORANGERED, DARKBROWN, CUSTOMBROWN, THICKBROWN, BLACK, CUSTOMBLACK, CUSTOMBLACK1, CUSTOMMAROON
	};	
}
