package n4e.core.system;

import java.awt.Color;
import java.awt.Font;

/**
 * Global values of the dialog: fonts, colors and texts of the screens.
 * A program may change them before it calls DataSite#changeSiteColor.
 */
public class GlobalsDialog
{
	public static Font fontStandardBig=new Font("Dialog", Font.PLAIN, 13);	// Standard font of a screen
	public static Font fontResult21=new Font("Dialog", Font.BOLD, 21);		// Title font of the heads

	public static Color color_orange=new Color(230, 120, 0);		// Heads
	public static Color color_component=Color.white;				// Background of the controls
	public static Color color_font=Color.black;						// Text and borders of the controls
	public static Color color_screen=new Color(238, 238, 238);		// Background of the panel
	public static Color table_light_grey=new Color(225, 225, 225);

	/**
	 * Color model 1: light grey tables, color model 2: tables in screen color
	 */
	public static int curr_color_model=1;

	/**
	 * Outside production mode createCurrentData() prints the class name of the screen.
	 */
	public static boolean production=false;

	/**
	 * The texts of the program.
	 */
	public static Messages message=new Messages();
}
