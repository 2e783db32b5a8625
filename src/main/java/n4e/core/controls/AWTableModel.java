package n4e.core.controls;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import n4e.core.screen.DataSite;

/**
 * Model of a table created by DataSite#createTable. The button columns follow the data
 * columns; a click on one of their cells selects the row and calls the hook of the screen
 * with the name of the table.
 */
public class AWTableModel extends DefaultTableModel
{
	private JTable table;
	private DataSite site;
	private ArrayList<Integer> button_list=new ArrayList<Integer>();	// DataSite.BUTTON_* of the button columns, in their order
	private String use_flag;
	private String use_flag2;
	private String delete_flag;
	private String delete_flag2;

	/**
	 * @param table The table of the model, whose clicks are handed on to the screen
	 * @param site The screen whose hooks the buttons call
	 */
	public AWTableModel(JTable table, DataSite site)
	{
		this.table=table;
		this.site=site;
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				AWTableModel.this.callButton(table.rowAtPoint(e.getPoint()), table.convertColumnIndexToModel(table.columnAtPoint(e.getPoint())));
			}
		});
	}

	/**
	 * Activates the choose button column.
	 */
	public void setChooseButton()
	{
		this.button_list.add(DataSite.BUTTON_CHOOSE);
	}

	/**
	 * Activates the use button column.
	 * @param flag Handed on to callUseFromTable, which is called without flags when it is null
	 * @param flag2
	 */
	public void setUseButton(String flag, String flag2)
	{
		this.use_flag=flag;
		this.use_flag2=flag2;
		this.button_list.add(DataSite.BUTTON_USE);
	}

	/**
	 * Activates the list button column.
	 */
	public void setListButton()
	{
		this.button_list.add(DataSite.BUTTON_LIST);
	}

	/**
	 * Activates the delete button column.
	 * @param flag Handed on to callDeleteQuestionFromTable
	 * @param flag2
	 */
	public void setDeleteButton(String flag, String flag2)
	{
		this.delete_flag=flag;
		this.delete_flag2=flag2;
		this.button_list.add(DataSite.BUTTON_DELETE);
	}

	/**
	 * Activates the import button column.
	 */
	public void setImportButton()
	{
		this.button_list.add(DataSite.BUTTON_IMPORT);
	}

	/**
	 * Activates the export button column.
	 */
	public void setExportButton()
	{
		this.button_list.add(DataSite.BUTTON_EXPORT);
	}

	/**
	 * @param column Column of the model
	 * @return Whether the column is an active button column
	 */
	public boolean isButtonColumn(int column)
	{
		return column >= this.getColumnCount() - this.button_list.size();
	}

	/**
	 * Button cells are not editable.
	 */
	@Override
	public boolean isCellEditable(int row, int column)
	{
		return !this.isButtonColumn(column);
	}

	/**
	 * Calls the hook of the button column clicked. An exception of the hook is shown on the
	 * message line of the screen.
	 */
	private void callButton(int row, int column)
	{
		if (row < 0 || !this.isButtonColumn(column)) {
			return;
		}
		this.table.setRowSelectionInterval(row, row);
		String name=this.table.getName();
		try {
			switch (this.button_list.get(column - this.getColumnCount() + this.button_list.size())) {
				case DataSite.BUTTON_CHOOSE:
					this.site.callChooseFromTable(name);
					break;
				case DataSite.BUTTON_USE:
					if (this.use_flag==null) {
						this.site.callUseFromTable(name);
					} else {
						this.site.callUseFromTable(name, this.use_flag, this.use_flag2);
					}
					break;
				case DataSite.BUTTON_LIST:
					this.site.callListFromTable(name);
					break;
				case DataSite.BUTTON_DELETE:
					this.site.callDeleteQuestionFromTable(name, this.delete_flag, this.delete_flag2);
					break;
				case DataSite.BUTTON_IMPORT:
					this.site.callImportFromTable(name);
					break;
				case DataSite.BUTTON_EXPORT:
					this.site.callExportFromTable(name);
					break;
			}
		} catch (Exception e) {
			this.site.message.setText(e.getMessage());
		}
	}
}
