/*
 * Runs a demo of two screens over the in-memory persons list, whose rows are String arrays of id,
 * name, city, active flag and note. The list screen shows name and city per row, and its use
 * button fires the selected row's id to the entry screen, which fills its controls from the
 * matching row. The entry screen's back button fires null to the list. Table rows and persons stay
 * aligned by index, because they are added in the same order and deleted at the same index.
 */
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import n4e.core.controls.AWButton;
import n4e.core.controls.AWCombo;
import n4e.core.controls.AWTableModel;
import n4e.core.controls.AWTextField;
import n4e.core.database.DbAccessRead;
import n4e.core.screen.DataSite;
import n4e.core.system.MainDialog;

/**
 * Shows a list screen and an entry screen of persons in a MainDialog.
 * Start: java -cp target/classes:example example/Example.java
 */
public class Example
{
	// The example's rows: id, name, city, active, note
	static ArrayList<String[]> persons=new ArrayList<String[]>();

	public static void main(String[] args) {
		persons.add(new String[] {"1", "Anna", "Berlin", "true", "Likes tables."});
		persons.add(new String[] {"2", "Ben", "Paris", "false", ""});
		persons.add(new String[] {"3", "Carla", "Rome", "true", "Second row of a note."});
		// The frame and screens are built on the event dispatch thread after persons is filled,
		// since ListScreen copies its rows into the table while it is constructed.
		SwingUtilities.invokeLater(() -> {
			try {
				MainDialog dialog=new MainDialog();
				dialog.setTitle("n4e.core example");
				dialog.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				dialog.getContentPane().setLayout(null);
				ListScreen list=new ListScreen(dialog);
				EntryScreen entry=new EntryScreen(dialog);
				// Each screen is the other's only listener on channel 1, so a site change always
				// reaches the opposite screen, hides the firing screen's panel and shows the
				// receiver's.
				list.addSiteChangeListener_1(entry);
				entry.addSiteChangeListener_1(list);
				// Only the list is visible at start; the two panels then swap visibility on each
				// site change.
				entry.pnlScreen.setVisible(false);
				dialog.getContentPane().add(list.pnlScreen);
				dialog.getContentPane().add(entry.pnlScreen);
				dialog.setSize(690, 590);
				dialog.setVisible(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}
}

/**
 * The persons in a table with use and delete buttons.
 */
class ListScreen extends DataSite
{
	private AWTableModel model;

	ListScreen(MainDialog dialog) throws Exception {
		super(dialog);
		this.pnlScreen=this.createPanel(660, 530);
		this.createHead(this.pnlScreen, "Persons");
		this.model=this.createTable("persons", this.pnlScreen, new DbAccessRead("persons"), "name,city", BUTTON_USE_AND_DELETE, null, null, null);
		for (String[] person : Example.persons) {
			this.model.addRow(new Object[] {person[1], person[2]});
		}
		this.changeSiteColor();
	}

	private int selectedRow() {
		// The table is the view of the scroll pane's viewport, and the model selects the clicked
		// row before calling a hook, so this returns the clicked row.
		return ((JTable) this.tableScrollPane.getViewport().getView()).getSelectedRow();
	}

	public void callUseFromTable(String tabel_name) throws Exception {
		this.fireSiteChangeEvent_1(Example.persons.get(this.selectedRow())[0]);
	}

	public void callDeleteFromTable(String tabel_name) throws Exception {
		int row=this.selectedRow();
		// Removing at the same index from persons and from the model keeps them aligned, which
		// callUseFromTable relies on to map a table row to a person's id.
		Example.persons.remove(row);
		this.model.removeRow(row);
	}
}

/**
 * One person's fields, and a button back to the list.
 */
class EntryScreen extends DataSite
{
	private AWTextField name;
	private AWCombo city;
	private JCheckBox active;
	private JTextArea note;

	EntryScreen(MainDialog dialog) throws Exception {
		super(dialog);
		this.pnlScreen=this.createPanel(660, 530);
		this.createHead(this.pnlScreen, "Person");
		DbAccessRead data=new DbAccessRead("persons");
		this.createLabel(this.pnlScreen, data.getDefData("name", "label"));
		this.name=this.createTextField(this.pnlScreen);
		this.createLabel(this.pnlScreen, data.getDefData("city", "label"));
		this.city=this.createCombo(this.pnlScreen);
		for (String city : new String[] {"", "Berlin", "Paris", "Rome"}) {
			this.city.addItem(city);
		}
		this.createLabel(this.pnlScreen, data.getDefData("active", "label"));
		this.active=this.createCheckBox(this.pnlScreen);
		this.createLabel(this.pnlScreen, data.getDefData("note", "label"));
		this.note=this.createTextArea(this.pnlScreen, 300, 100, 0);
		AWButton back=this.createButton(this.pnlScreen, 440, 0, this.control_column, 0, BUTTON_BACK, "Back");
		back.addActionListener(e -> {
			try {
				this.fireSiteChangeEvent_1(null);
			} catch (Exception ex) {
				this.message.setText(ex.getMessage());
			}
		});
		this.changeSiteColor();
	}

	public void createCurrentData(String uniqueid) throws Exception {
		for (String[] person : Example.persons) {
			// An id with no match leaves the controls as they were; with duplicate ids the last
			// match wins.
			if (person[0].equals(uniqueid)) {
				this.name.setText(person[1]);
				this.city.setSelectedItem(person[2]);
				this.active.setSelected(Boolean.parseBoolean(person[3]));
				this.note.setText(person[4]);
			}
		}
	}

	public void createNewData() throws Exception {
		this.name.setText("");
		this.city.setSelectedItem("");
		this.active.setSelected(false);
		this.note.setText("");
	}
}
