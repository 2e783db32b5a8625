/*
 * Exercises DataSite.createTable through several of its overloads, using both the testtable
 * definitions and in-memory lists. Results are read back from the returned AWTableModel and from
 * the JTable the site places in tableScrollPane. Each createTable call replaces that scroll pane,
 * so the click helper acts on the most recently created table. The tests cover header naming and
 * creation errors, added button columns and their widths, hook calls from clicks, per-row
 * rendering, and the size corrections applied by calcDimension.
 */
package n4e.core.screen;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.Test;

import n4e.core.controls.AWTableModel;
import n4e.core.database.DbAccessRead;

/**
 * Tables: headers, button columns, clicks and size.
 */
public class TableTest
{
	/**
	 * Collects column names in model order, so button columns follow the data columns in the
	 * returned list.
	 */
	private static List<String> headers(AWTableModel model) {
		List<String> names=new ArrayList<String>();
		for (int ndx=0; ndx < model.getColumnCount(); ndx++) {
			names.add(model.getColumnName(ndx));
		}
		return names;
	}

	/**
	 * Fetches the table from the site's current scroll pane and sends one MOUSE_CLICKED event 2
	 * pixels inside the cell's top-left corner. The rectangle is taken without spacing, so the
	 * point lands inside the cell itself.
	 */
	private static void click(DataSite site, int row, int column) {
		JTable table=(JTable) site.tableScrollPane.getViewport().getView();
		Rectangle cell=table.getCellRect(row, column, false);
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 1, false));
	}

	@Test
	public void headersComeFromLabelsOrFieldNames() throws Exception {
		DataSite site=new DataSite(null);
		JPanel panel=new JPanel();
		// The testtable definitions give field a the label Alpha; b and c keep their field names.
		assertEquals(List.of("Alpha", "b", "c"), headers(site.createTable("t", panel, new DbAccessRead("testtable"), "a,b,c", -1, null, null, null)));
		assertEquals(List.of("x", "y"), headers(site.createTable("t", panel, null, new ArrayList<Object>(List.of("x,y")), 0, 0, 100, 100, -1, null, null, null)));
		// A data list holding one null entry still counts as one row, matching the single header
		// line, so creation succeeds and the headers come from that line as written.
		assertEquals(List.of("a", "z"), headers(site.createTable("t", panel, new ArrayList<Object>(Arrays.asList((Object) null)), new ArrayList<Object>(List.of("a,z")), 0, 0, 100, 100, -1, null, null, null)));
		Exception none=assertThrows(Exception.class, () -> site.createTable("t", panel, null, null, 0, 0, 100, 100, -1, null, null, null));
		assertEquals("no valide data available.", none.getMessage());
		// An empty data list against a one-entry header list fails the row count check.
		Exception counts=assertThrows(Exception.class, () -> site.createTable("t", panel, new ArrayList<Object>(), new ArrayList<Object>(List.of("a")), 0, 0, 100, 100, -1, null, null, null));
		assertEquals("not same number of data rows available.", counts.getMessage());
		assertEquals("no definitions for table nothing", assertThrows(Exception.class, () -> new DbAccessRead("nothing")).getMessage());
	}

	@Test
	public void buttonColumnsFollowTheDataColumns() throws Exception {
		DataSite site=new DataSite(null);
		// Each case holds the button kind, the header names expected after the single data column
		// a, and the widths expected for those button columns; BUTTON_SAVE adds none.
		Object[][] cases={
			{DataSite.BUTTON_CHOOSE, List.of("Choose"), List.of(70)},
			{DataSite.BUTTON_USE, List.of("Use"), List.of(70)},
			{DataSite.BUTTON_DELETE, List.of("Delete"), List.of(50)},
			{DataSite.BUTTON_USE_AND_DELETE, List.of("Use", "Delete"), List.of(70, 50)},
			{DataSite.BUTTON_USE_LIST_AND_DELETE, List.of("Use", "List", "Delete"), List.of(70, 50, 50)},
			{DataSite.BUTTON_IMPORT_EXPORT, List.of("Import", "Export"), List.of(50, 50)},
			{DataSite.BUTTON_SAVE, List.of(), List.of()},
		};
		for (Object[] c : cases) {
			// A fresh width map per case, with column 0 preset to 90, shows that createTable adds
			// button column widths without overwriting the data column's entry.
			Hashtable<Integer, Integer> column_width=new Hashtable<Integer, Integer>();
			column_width.put(0, 90);
			AWTableModel model=site.createTable("t", new JPanel(), new DbAccessRead("testtable"), "a", (Integer) c[0], null, column_width, null);
			List<String> names=headers(model);
			assertEquals(c[1], names.subList(1, names.size()));
			List<Integer> widths=new ArrayList<Integer>();
			for (int ndx=1; ndx < names.size(); ndx++) {
				widths.add(column_width.get(ndx));
			}
			assertEquals(c[2], widths);
			assertEquals(90, (int) column_width.get(0));
		}
	}

	@Test
	public void clicksOnButtonColumnsCallTheHooks() throws Exception {
		RecordingSite site=new RecordingSite();
		// For these kinds every column of row 1 is clicked: button columns are not editable and
		// record their hook, while the editable data column at index 0 records nothing.
		int[] kinds={DataSite.BUTTON_USE_LIST_AND_DELETE, DataSite.BUTTON_CHOOSE, DataSite.BUTTON_IMPORT_EXPORT};
		for (int kind : kinds) {
			AWTableModel model=site.createTable("t", site.panel, new DbAccessRead("testtable"), "a", kind, null, null, null);
			model.addRow(new Object[] {"r0"});
			model.addRow(new Object[] {"r1"});
			for (int column=0; column < model.getColumnCount(); column++) {
				assertEquals(column > 0, !model.isCellEditable(1, column));
				click(site, 1, column);
			}
		}
		// This overload also passes x and y, which the recorded calls show reaching the use and
		// delete hooks after the table name.
		AWTableModel flagged=site.createTable("f", site.panel, new DbAccessRead("testtable"), "a", 0, 0, 100, 0, 100, 0, DataSite.BUTTON_USE_AND_DELETE, "x", "y", null, null, null, null);
		flagged.addRow(new Object[] {"r0"});
		click(site, 0, 1);
		click(site, 0, 2);
		// The export click adds no entry to calls; the site's message label reads export failed
		// instead.
		assertEquals(List.of("use:t", "list:t", "delete:t", "choose:t", "import:t", "use:f:x:y", "delete:f:x:y"), site.calls);
		assertEquals("export failed", site.message.getText());
		// Clicking a button cell leaves its row selected in the last created table.
		assertEquals(0, ((JTable) site.tableScrollPane.getViewport().getView()).getSelectedRow());
	}

	@Test
	public void rendererDrawsRowsByColourStatusAndSelection() throws Exception {
		DataSite site=new DataSite(null);
		// Row 1 is marked false in the status map and row 2 true; only row 0 has an explicit
		// colour.
		Hashtable<Integer, Boolean> status=new Hashtable<Integer, Boolean>(Map.of(1, false, 2, true));
		Hashtable<Integer, Color> row_color=new Hashtable<Integer, Color>(Map.of(0, Color.red));
		Font font=new Font("Dialog", Font.ITALIC, 11);
		AWTableModel model=site.createTable("t", new JPanel(), new DbAccessRead("testtable"), "a", 0, 0, 300, 0, 200, 0, DataSite.BUTTON_USE, null, null, status, null, row_color, font);
		for (int row=0; row < 3; row++) {
			model.addRow(new Object[] {"r" + row});
		}
		JTable table=(JTable) site.tableScrollPane.getViewport().getView();
		table.setRowSelectionInterval(2, 2);
		// Expected backgrounds: row 0 red from the colour map, row 1 the plain table background,
		// and row 2 the selection background because it is selected.
		Color[] backgrounds={Color.red, table.getBackground(), table.getSelectionBackground()};
		for (int row=0; row < 3; row++) {
			Component cell=table.prepareRenderer(table.getCellRenderer(row, 0), row, 0);
			assertEquals(font, cell.getFont());
			// Only the row whose status is false renders disabled, while the font applies to every
			// row.
			assertEquals(row!=1, cell.isEnabled());
			assertEquals(backgrounds[row], cell.getBackground());
		}
		assertEquals("Use", ((JButton) table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1)).getText());
	}

	@Test
	public void tableSizeTakesTheCorrections() throws Exception {
		DataSite site=new DataSite(null);
		// The values 10 and 20 are the width and height corrections; the initial bounds ignore
		// them.
		site.createTable("t", new JPanel(), new DbAccessRead("testtable"), "a", 5, 6, 300, 10, 200, 20, -1, null, null, null, null);
		assertEquals(new Rectangle(5, 6, 300, 200), site.tableScrollPane.getBounds());
		site.calcDimension(400, 250);
		// calcDimension subtracts the corrections: 400 - 10 = 390 wide and 250 - 20 = 230 high.
		assertEquals(new Rectangle(5, 6, 390, 230), site.tableScrollPane.getBounds());
		// This shorter overload takes no corrections, so calcDimension applies the given size
		// unchanged and columns auto-resize.
		site.createTable("t", new JPanel(), new DbAccessRead("testtable"), "a", 5, 6, 300, 200, -1, null, null);
		site.calcDimension(400, 250);
		assertEquals(new Rectangle(5, 6, 400, 250), site.tableScrollPane.getBounds());
		assertEquals(JTable.AUTO_RESIZE_ALL_COLUMNS, ((JTable) site.tableScrollPane.getViewport().getView()).getAutoResizeMode());
		// With the flag set before creation, the new table turns column auto-resize off.
		site.set_horizontal_scrollbar=true;
		site.createTable("t", new JPanel(), new DbAccessRead("testtable"), "a", -1, null, null, null);
		assertEquals(JTable.AUTO_RESIZE_OFF, ((JTable) site.tableScrollPane.getViewport().getView()).getAutoResizeMode());
	}
}
