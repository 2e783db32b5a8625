package n4e.core.controls;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Button of a screen, which shows the icon of its layout (a DataSite.BUTTON_* value).
 * The icons' art is missing: the blank placeholder.png serves every layout.
 */
public class AWButton extends JButton
{
	public final static int button_width=40;
	public final static int button_height=26;
	private final static ImageIcon icon=new ImageIcon(AWButton.class.getResource("placeholder.png"));

	/**
	 * Creates the button at column + corr_column, row + corr_row.
	 * @param column Column in pixels
	 * @param corr_column Correction of the column
	 * @param row Row in pixels
	 * @param corr_row Correction of the row
	 * @param tool_tip_text Tool tip of the button
	 * @param layout Layout of the button, a DataSite.BUTTON_* value
	 */
	public AWButton(int column, int corr_column, int row, int corr_row, String tool_tip_text, int layout)
	{
		this.setBounds(column + corr_column, row + corr_row, button_width, button_height);
		this.setToolTipText(tool_tip_text);
		this.resetIcon();
	}

	/**
	 * Creates the button at column, row.
	 * @param column Column in pixels
	 * @param row Row in pixels
	 * @param tool_tip_text Tool tip of the button
	 * @param layout Layout of the button, a DataSite.BUTTON_* value
	 */
	public AWButton(int column, int row, String tool_tip_text, int layout)
	{
		this(column, 0, row, 0, tool_tip_text, layout);
	}

	/**
	 * Sets the icon of the layout again, for example after the colors changed.
	 */
	public void resetIcon()
	{
		this.setIcon(icon);
	}
}
