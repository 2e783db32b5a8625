package n4e.core.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the tables created by DataSite#createTable: cells in the given font, rows in
 * their colors, rows whose status is false disabled, and the cells of the button columns as
 * buttons with the caption of their column.
 */
public class AWTableCellRenderer extends DefaultTableCellRenderer
{
	private Hashtable status;
	private Font font;
	private Hashtable row_color;
	private JButton button=new JButton();

	/**
	 * @param table The table
	 * @param status Row index to Boolean; a row whose status is false is drawn disabled
	 * @param name Name of the table
	 * @param font Font of the cells
	 * @param row_color Row index to the Color of the row's background
	 */
	public AWTableCellRenderer(JTable table, Hashtable status, String name, Font font, Hashtable row_color)
	{
		this.status=status;
		this.font=font;
		this.row_color=row_color;
		this.button.setMargin(new Insets(0, 0, 0, 0));
	}

	/**
	 * Returns the component which draws the cell.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean is_selected, boolean has_focus, int row, int column)
	{
		Component comp;
		if (((AWTableModel) table.getModel()).isButtonColumn(table.convertColumnIndexToModel(column))) {
			this.button.setText(table.getColumnName(column));
			comp=this.button;
		} else {
			comp=super.getTableCellRendererComponent(table, value, is_selected, has_focus, row, column);
			Color color=(this.row_color==null) ? null : (Color) this.row_color.get(row);
			if (!is_selected) {
				comp.setBackground((color==null) ? table.getBackground() : color);
			}
		}
		comp.setFont(this.font);
		comp.setEnabled(this.status==null || !Boolean.FALSE.equals(this.status.get(row)));
		return comp;
	}
}
