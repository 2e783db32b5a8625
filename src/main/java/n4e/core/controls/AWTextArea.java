package n4e.core.controls;

import javax.swing.JTextArea;

/**
 * Text area of a screen.
 */
public class AWTextArea extends JTextArea
{
	/**
	 * @param width Width in pixels
	 * @param height Height in pixels
	 */
	public AWTextArea(int width, int height)
	{
		this.setSize(width, height);
	}
}
