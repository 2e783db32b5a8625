package n4e.core.controls;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * Scroll pane of a table, which keeps the corrections of its size.
 */
public class AWScrollPane extends JScrollPane
{
	private int corr_width;
	private int corr_height;

	/**
	 * @param view Component shown in the scroll pane
	 */
	public AWScrollPane(Component view)
	{
		super(view);
	}

	/**
	 * @param view Component shown in the scroll pane
	 * @param vsb_policy Policy of the vertical scroll bar
	 * @param hsb_policy Policy of the horizontal scroll bar
	 */
	public AWScrollPane(Component view, int vsb_policy, int hsb_policy)
	{
		super(view, vsb_policy, hsb_policy);
	}

	/**
	 * Keeps the corrections, which are taken from the size when it is corrected.
	 * @param corr_width Correction of the width
	 * @param corr_height Correction of the height
	 * @param column_count Number of columns of the table
	 */
	public void setCorrection(int corr_width, int corr_height, int column_count)
	{
		this.corr_width=corr_width;
		this.corr_height=corr_height;
	}

	/**
	 * Places the scroll pane.
	 * @param correct Whether the corrections are taken from width and height
	 */
	public void setBounds(int x, int y, int width, int height, boolean correct)
	{
		if (correct) {
			width-=this.corr_width;
			height-=this.corr_height;
		}
		this.setBounds(x, y, width, height);
	}
}
