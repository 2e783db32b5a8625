package n4e.core.controls;

import javax.swing.JPopupMenu;

import n4e.core.system.GlobalsDialog;

/**
 * Text area with a popup menu to cut, copy and paste, opened with a right click.
 */
public class AWTextAreaPopUp extends AWTextArea
{
	/**
	 * @param height Height in pixels
	 * @param width Width in pixels
	 * @param menu_type Type of the popup menu; there is one type only
	 */
	public AWTextAreaPopUp(int height, int width, int menu_type)
	{
		super(width, height);

		JPopupMenu menu=new JPopupMenu();
		menu.add(GlobalsDialog.message.getMessage("msg0050")).addActionListener(e -> this.cut());
		menu.add(GlobalsDialog.message.getMessage("msg0051")).addActionListener(e -> this.copy());
		menu.add(GlobalsDialog.message.getMessage("msg0052")).addActionListener(e -> this.paste());
		this.setComponentPopupMenu(menu);
	}
}
