package n4e.core.tool;

import n4e.core.system.MainDialog;

/**
 * Keeps the main dialog for a screen.
 */
public class Tool4Dialog
{
	public MainDialog dialog;

	/**
	 * @param dialog The main dialog in which the screen is shown
	 */
	public Tool4Dialog(MainDialog dialog)
	{
		this.dialog=dialog;
	}
}
