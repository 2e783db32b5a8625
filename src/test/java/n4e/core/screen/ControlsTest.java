/*
 * Checks, by exact bounds, where DataSite's create methods put controls. Heads, labels and
 * separators move the site's current line. Fields, combos, check boxes, lists, text areas and
 * editors land on that line at column 200 unless given a column, while buttons take a row and a
 * column with corrections added. It also checks the RTF editor's text round trip and the cut, copy
 * and paste of the text area popup.
 */
package n4e.core.screen;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

import org.junit.Test;

import n4e.core.controls.AWButton;
import n4e.core.controls.AWRtfEditor;
import n4e.core.controls.AWTextArea;
import n4e.core.controls.AWTextAreaPopUp;
import n4e.core.system.GlobalsDialog;

/**
 * The line layout and the controls that DataSite creates.
 */
public class ControlsTest
{
	private static Rectangle scrollPaneBounds(Component view) {
		// Lists and editors sit in a scroll pane's viewport, so the view's grandparent is the
		// scroll pane whose bounds are checked.
		return view.getParent().getParent().getBounds();
	}

	@Test
	public void onlyLabelsAndSeparatorsMoveToTheNextLine() throws Exception {
		DataSite site=new DataSite(null);
		JPanel panel=new JPanel();
		assertEquals(new Rectangle(20, 10, 98, 31), site.createHead(panel, "Users").getBounds());
		assertEquals(140, site.createHead(panel, "Customers").getWidth());
		assertEquals(new Rectangle(20, 50, 200, 26), site.createLabel(panel, "a").getBounds());
		assertEquals(new Rectangle(400, 50, 200, 26), site.createLabelAt(panel, "b", 400).getBounds());
		assertEquals(332, site.createLabelMid(panel, "c").getX());
		JLabel field=site.createLabelField(panel, 0, 0, true);
		assertEquals(new Rectangle(200, 50, 200, 26), field.getBounds());
		assertEquals(JLabel.RIGHT, field.getHorizontalAlignment());
		assertEquals(new Rectangle(50, 50, 60, 26), site.createLabelField(panel, 50, 60, false).getBounds());
		site.createSeparator(panel);
		assertEquals(80, site.label_line);
		assertEquals(new Rectangle(20, 110, 200, 26), site.createLabel(panel, "d").getBounds());
	}

	@Test
	public void controlsLandOnTheCurrentLine() throws Exception {
		DataSite site=new DataSite(null);
		JPanel panel=new JPanel();
		site.createLabel(panel, "a");
		assertEquals(new Rectangle(200, 50, 200, 26), site.createTextField(panel).getBounds());
		assertEquals(new Rectangle(300, 50, 90, 26), site.createTextField(panel, 300, 90).getBounds());
		assertEquals(new Rectangle(200, 50, 200, 26), site.createCombo(panel).getBounds());
		assertEquals(new Rectangle(300, 50, 90, 26), site.createCombo(panel, 300, 90).getBounds());
		assertEquals(new Rectangle(200, 50, 20, 26), site.createCheckBox(panel).getBounds());
		assertEquals(new Rectangle(300, 50, 20, 26), site.createCheckBox(panel, 300).getBounds());
		assertEquals(new Rectangle(200, 50, 20, 26), site.createRadioButton(panel).getBounds());
		assertEquals(new Rectangle(300, 50, 20, 26), site.createRadioButton(panel, 300).getBounds());
		assertEquals(new Rectangle(200, 50, 200, 26), scrollPaneBounds(site.createList(panel)));
		assertEquals(new Rectangle(300, 50, 200, 26), scrollPaneBounds(site.createList(panel, 300)));
		// The boolean form gives a plain area without wrapping, and the int menu type form gives a
		// popup area with word wrap, whose scroll pane is kept in textScrollPane.
		JTextArea plain=site.createTextArea(panel, 300, 100, false);
		assertEquals(AWTextArea.class, plain.getClass());
		assertFalse(plain.getLineWrap());
		JTextArea popup=site.createTextArea(panel, 300, 100, 0);
		assertTrue(popup instanceof AWTextAreaPopUp);
		assertTrue(popup.getLineWrap() && popup.getWrapStyleWord());
		assertEquals(new Rectangle(200, 50, 300, 100), site.textScrollPane.getBounds());
		assertEquals(new Rectangle(200, 50, 310, 120), scrollPaneBounds(site.createRtfEditor(panel, 310, 120)));
		// The arguments are row, row correction, column and column correction: column 30 + 4 gives
		// x 34 and row 10 + 2 gives y 12. The short form takes row 10, then column 30.
		assertEquals(new Rectangle(34, 12, AWButton.button_width, AWButton.button_height), site.createButton(panel, 10, 2, 30, 4, DataSite.BUTTON_SAVE, "Save").getBounds());
		assertEquals(new Rectangle(30, 10, AWButton.button_width, AWButton.button_height), site.createButton(panel, 10, 30, DataSite.BUTTON_SAVE, "Save").getBounds());
		// The caption given to createButton becomes the tooltip of the button, which is the last
		// component added to the panel.
		assertEquals("Save", ((AWButton) panel.getComponent(panel.getComponentCount() - 1)).getToolTipText());
	}

	@Test
	public void rtfEditorAndPopupMenuWorkOnTheirText() throws Exception {
		AWRtfEditor editor=new DataSite(null).createRtfEditor(new JPanel(), 300, 100);
		editor.replaceSelection("Typed text");
		String rtf=editor.getText();
		// getText gives RTF markup, and loading that markup into a fresh editor must give the
		// typed text back.
		assertTrue(rtf, rtf.startsWith("{\\rtf") && rtf.contains("Typed text"));
		AWRtfEditor shown=new AWRtfEditor();
		shown.setText(rtf);
		assertEquals("Typed text", shown.getDocument().getText(0, shown.getDocument().getLength()).trim());

		AWTextAreaPopUp area=new AWTextAreaPopUp(100, 300, 0);
		JPopupMenu menu=area.getComponentPopupMenu();
		JMenuItem cut=(JMenuItem) menu.getComponent(0);
		JMenuItem copy=(JMenuItem) menu.getComponent(1);
		JMenuItem paste=(JMenuItem) menu.getComponent(2);
		assertEquals(GlobalsDialog.message.getMessage("msg0050"), cut.getText());
		// The menu items are cut, copy and paste, in that order, and they use the system
		// clipboard. Cutting ab leaves c, and pasting at 1 gives cab; copying c and pasting at the
		// end then gives cabc.
		area.setText("abc");
		area.select(0, 2);
		cut.doClick();
		assertEquals("c", area.getText());
		area.setCaretPosition(1);
		paste.doClick();
		area.select(0, 1);
		copy.doClick();
		area.setCaretPosition(3);
		paste.doClick();
		assertEquals("cabc", area.getText());
	}
}
