package n4e.core.screen;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.MatteBorder;

import n4e.core.controls.AWButton;
import n4e.core.controls.AWCombo;
import n4e.core.controls.AWMessage;
import n4e.core.controls.AWRtfEditor;
import n4e.core.controls.AWScrollPane;
import n4e.core.controls.AWTableCellRenderer;
import n4e.core.controls.AWTableModel;
import n4e.core.controls.AWTextArea;
import n4e.core.controls.AWTextAreaPopUp;
import n4e.core.controls.AWTextField;
import n4e.core.database.DbAccessRead;
import n4e.core.listener.SiteChangeEvent;
import n4e.core.listener.SiteChangeListener1;
import n4e.core.listener.SiteChangeListener2;
import n4e.core.listener.SiteChangeListener3;
import n4e.core.system.GlobalsDialog;
import n4e.core.system.MainDialog;
import n4e.core.tool.Tool4Dialog;

/**
 * Superclass for the single data dialog screens.
 * <p>
 * It offers create... methods which build the controls of a screen
 * (labels, fields, combos, lists, tables, ...) directly on a panel. The created
 * control is returned, so the sub class can adapt it to its needs.
 * Errors are always thrown, so the sub class can decide whether to catch them.<p>
 * The button actions (use, delete, list, import, export, ...) are hooks with an empty
 * default implementation, which the sub classes override as needed.<p>
 * Switching between screens is done with the site change listeners: the firing screen
 * hides its panel, the receiving screen creates new data (no unique id given) or
 * the data for the given unique id and shows its panel.
*/
public class DataSite implements SiteChangeListener1, SiteChangeListener2, SiteChangeListener3
{
	public JPanel panel; // The created panel
	public final static int char_factor=14;

	final public static int BUTTON_USE				=0;
	final public static int BUTTON_DELETE			=1;
	final public static int BUTTON_NEW				=2;
	final public static int BUTTON_LIST				=4;
	final public static int BUTTON_BACK				=5;
	final public static int BUTTON_SAVE				=6;
	final public static int BUTTON_CHECK			=7;
	final public static int BUTTON_UPLOAD			=8;
	/**
	 * The work_delete argument of createTable is compared with these values. No constant uses the
	 * value 3.
	 */
	final public static int BUTTON_USE_AND_DELETE	=9;
	final public static int BUTTON_PRINT			=10;
	final public static int BUTTON_IMPORT			=11;
	final public static int BUTTON_UP				=12;
	final public static int BUTTON_DOWN				=13;
	final public static int BUTTON_COPY				=14;
	final public static int BUTTON_SEARCH			=15;
	final public static int BUTTON_CHOOSE			=16;
	final public static int BUTTON_PHOTO			=17;
	final public static int BUTTON_NO				=18;
	final public static int BUTTON_MATRIX			=19;
	final public static int BUTTON_TIME				=20;
	final public static int BUTTON_WEB				=21;
	final public static int BUTTON_TEMP				=22;
	final public static int BUTTON_CAMERA			=23;
	final public static int BUTTON_SORT				=24;
	final public static int BUTTON_USE_LIST_AND_DELETE	=25;
	final public static int BUTTON_MINUS			=26;
	final public static int BUTTON_PLUS				=27;
	final public static int BUTTON_START			=28;
	final public static int BUTTON_STOP				=29;
	final public static int BUTTON_EXPORT			=30;
	final public static int BUTTON_HELP				=31;
	final public static int BUTTON_IMPORT_EXPORT	=32;
	
	
	/**
	 * All layout values are pixels. label_line is the y of the current line, and label_line_count
	 * is the step to the next line.
	 */
	public int label_column=20; 
	public int label_line=20;
	public int label_line_count=30;
	public int label_hight=26;
	public int label_width=200;

	public int control_column=200;
	public int control_hight=26;
	public int control_width=200;

	public AWMessage message;
	public Tool4Dialog t4dialog;
	public boolean set_horizontal_scrollbar=false;
	public AWScrollPane tableScrollPane;
	private int table_column;
	private int table_row;
	public ArrayList<AWScrollPane> table_scrollpane_list;
	public JScrollPane textScrollPane; // Scroll pane in which the text is shown
	public JScrollPane editorScrollPane;

	public SiteChangeListener1 site_change_listener_1;
	public SiteChangeListener2 site_change_listener_2;
	public SiteChangeListener3 site_change_listener_3;

	public JPanel pnlScreen;		  // Panel of the screen, shown and hidden on site changes
	public JScrollPane sclScreen;	  // Scroll pane in which the panel is shown
	private Font standard_font;

	public DataSite(MainDialog dialog, Font standard_font){
		this.t4dialog=new Tool4Dialog(dialog);
		this.standard_font=standard_font;
		this.table_scrollpane_list=new ArrayList<AWScrollPane>();		
	}

	/**
	 * Creates the screen with the standard big font.
	 * @param dialog Used for calling MainDialog methods.
	 */
	public DataSite(MainDialog dialog){
		this.t4dialog=new Tool4Dialog(dialog);
		this.standard_font=GlobalsDialog.fontStandardBig;
		this.table_scrollpane_list=new ArrayList<AWScrollPane>();
	}


	/**
	 * Resizes the last created table scroll pane to the given dimension.
	 * @param width Width of the table scroll pane
	 * @param height Height of the table scroll pane
	 */
	public void calcDimension(int width, int height){

		// This requires createTable to have been called first, because it uses the position of the
		// last created table.
		tableScrollPane.setBounds(this.table_column,this.table_row, width, height,true);
	}


	/**
	 * Used to create the panel which should be shown on the screen.
	 * @param width
	 * @param height
	 * @return
	 */
	public JPanel createPanel( int width, int height) throws Exception{

		this.panel = new JPanel();
		this.panel.setBounds(10,10,width,height);
		this.panel.setBackground(Color.white);
		this.panel.setLayout(null);
		// Each call replaces the panel and the message field, so earlier references to them no
		// longer match this screen.
		this.message=this.createMessage(this.panel);
		return this.panel;
	}

	/**
	 * Used to create a scroll pane for the panel.
	 * @param panel Panel which belong to the scroll pane
	 * @param width Width of the scroll pane
	 * @param height Height of the scroll pane
	 */
	public JScrollPane createScrollPane( JPanel panel, int width, int height) throws Exception{

		JScrollPane sclThis = new JScrollPane(panel,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sclThis.setViewportView(panel);
		sclThis.setBounds( 10, 10, width, height);
		sclThis.setBackground (Color.white);
		return sclThis;
	}

	/* Panel creation */

	/**
	 * Creates label in header configuration.
	 * @param panel JPanel on which the label is created.
	 * @param text Text that should be shown.
	 * @return createHead
	 */
	public JLabel createHead(JPanel panel, String text) throws Exception{

		// Texts shorter than 8 characters get a trailing space, and one more character is added to
		// the length. For example, "Users" (5) becomes "Users " (6), so len is 7 and the label is
		// 7 * 14 = 98 px wide.
		if (text.length()<8){
			text=text + " ";
		}

		return this.createHead(panel, text, text.length()+1);
	}


	/**
	 * Creates label in header configuration.
	 * @param panel JPanel on which the label is created.
	 * @param text Text that should be shown.
	 * @param len Length of the label in characters.
	 * @return createHead
	 */
	public JLabel createHead(JPanel panel, String text, int len) throws Exception{

		// A space will be added before the original text, to get it out of the border.
		String label_text=" " + text; 
		JLabel label = new JLabel(label_text);
		label.setFont(GlobalsDialog.fontResult21); // Title font
		// char_factor is the number of pixels allowed per character, for example 10 characters
		// give 140 px.
		int label_len=len * this.char_factor;
		label.setBounds(this.label_column, 10, label_len, this.label_hight + 5);
		label.setForeground(GlobalsDialog.color_orange);
		label.setBorder(new EtchedBorder());
		label.setName("head");
		panel.add(label);
		return label; 
	}

	/**
	 * Creates label on panel on the next line
	 * @param panel JPanel on which the label is created.
	 * @param text Text that should be shown.
	 * @return createLabel
	 */
	public JLabel createLabel(JPanel panel, String text){
		JLabel label = new JLabel(text);
		// Only createLabel and createSeparator move to the next line. All other create methods
		// place their control on the current label_line, so a label should be created first and
		// its controls after it. The first label lands at y 20 + 30 = 50.
		this.label_line+=this.label_line_count;
		label.setFont(this.standard_font);
		label.setBounds(this.label_column, this.label_line, this.label_width, this.label_hight);

		panel.add(label);
		return label;
	}

	/**
	 * Creates label in the middle of the panel.
	 * @param panel JPanel on which the label is created.
	 * @param text Text that should be shown.
	 * @param mid Column on which the label should be displayed.
	 * @return createLabelMid
	 */
	public JLabel createLabelMid(JPanel panel, String text, int mid){
		return this.createLabelAt(panel, text, mid);
	}
	
	/**
	 * Creates label in the middle of the panel.
	 * @param panel JPanel on which the label is created.
	 * @param text Text that should be shown.
	 * @return createLabelMid
	 */
	public JLabel createLabelMid(JPanel panel, String text){
		// 332 is the default column used for mid labels.
		return this.createLabelMid(panel, text, 332);
	}

	/**
	 * Creates label on panel at given column of the current line
	 * @param panel JPanel on which the label is created.
	 * @param text Text that should be shown.
	 * @param column column, in which the label should be placed
	 * @return createLabelAt
	 */
	public JLabel createLabelAt(JPanel panel, String text,int column){
		JLabel label = new JLabel(text);
		label.setFont(this.standard_font);
		label.setBounds(column, this.label_line, this.label_width, this.label_hight);
		panel.add(label);
		return label;
	}

	/**
	 * Creates label used for displaying values at given point
	 * @param panel JPanel on which the label is created.
	 * @param column column, in which the label should be placed. If it's 0 the control_column will be used.
	 * @param width width. If it's 0 the control_width will be used.
	 * @param right_adj Defines whether the text is right justified
	 * @return createLabelField
	 */
	public JLabel createLabelField(JPanel panel,int column, int width, boolean right_adj){

		JLabel label = new JLabel("");
		label.setFont(this.standard_font);

		// A column or width of 0 means the control default.
		if (column==0) {
			column=this.control_column;
		}
		if (width==0) {
			width=this.control_width;
		}

		label.setBounds(column, this.label_line, width, this.control_hight);
		if (right_adj) {
			label.setHorizontalAlignment( JLabel.RIGHT );
		}
		panel.add(label);

		return label;
	}

	/**
	 * Creates a separator line on the next line
	 * @param panel
	 */
	public void createSeparator(JPanel panel){
		// The default separator is 620 px wide.
		this.createSeparator(panel,620);
	}
		
	public void createSeparator(JPanel panel,int width){

		JSeparator sep = new JSeparator(JSeparator.HORIZONTAL);
		// A separator uses up a whole line and is drawn 13 px below its top.
		this.label_line+=this.label_line_count;

		sep.setBounds( this.label_column, this.label_line+13, width, this.label_hight);
		panel.add( sep);
	}

	public AWMessage createMessage(JPanel panel) throws Exception{

		AWMessage message=new AWMessage();

		message.setFont(this.standard_font);
		// The message line sits at a fixed y of 505 regardless of label_line.
		message.setBounds(this.label_column, 505, 500, 20);
		panel.add(message);

		return message;
	}


	/**
	 * Method used to create a (single line -JTextField)
	 * @param panel Panel on which the field shall be added
	 * @return AWTextField
	 */
	public AWTextField createTextField(JPanel panel) throws Exception
	{

		return this.createTextField( panel, this.control_column, this.control_width);
	}

	/**
	 * Method used to create a (single line -JTextField)
	 * @param panel Panel on which the field shall be added
	 * @param column Column on which the field shall be placed
	 * @param width Width of the field
	 * @return AWTextField
	 */
	public AWTextField createTextField(JPanel panel, int column, int width) throws Exception
	{
		AWTextField field = new AWTextField();
		field.setBounds( column, this.label_line, width, this.control_hight);
		field.setFont(this.standard_font);
		panel.add( field);
		return field;
	}

	/**
	 * Used to create a textarea.
	 * @param panel
	 * @param width
	 * @param height
	 * @return
	 */
	public JTextArea createTextArea(JPanel panel, int width, int height) throws Exception{

		return this.createTextArea(panel,width,height,true, -1);
	}


	/**
	 * Used to create a textarea.
	 * @param panel
	 * @param width
	 * @param height
	 * @return
	 */
	public JTextArea createTextArea(JPanel panel, int width, int height, int menu_type) throws Exception{

		return this.createTextArea(panel,width,height,true,menu_type);
	}


	public JTextArea createTextArea(JPanel panel, int width, int height, boolean line_wrap) throws Exception{

		return this.createTextArea(panel, width, height, line_wrap, -1);
	}
	
	/**
	 * Creates text area in which text can be added or shown
	 * @param panel
	 * @param width
	 * @param height
	 * @param line_wrap
	 * @param menu_type Type of the popup menu; -1 creates a text area without popup menu
	 * @return
	 */
	public AWTextArea createTextArea(JPanel panel, int width, int height, boolean line_wrap, int menu_type) throws Exception{

		AWTextArea field=null;
		// A menu_type of -1 creates a plain text area. Any other value creates one with a popup
		// menu of that type.
		if (menu_type==-1){
			field = new AWTextArea(width,height);	
		} else {
			field = new AWTextAreaPopUp(height,width,menu_type);
		}
		
		field.setBounds( this.control_column ,this.label_line, width, height);
		field.setFont(this.standard_font);

		field.setLineWrap(line_wrap);
		// Word wrapping follows line_wrap, so lines wrap at word boundaries only when wrapping is
		// on.
		field.setWrapStyleWord(line_wrap);

		// Scroll pane
		this.textScrollPane = new JScrollPane(field);
		this.textScrollPane.setViewportView(field);
		// The scroll pane, not the text area, is what gets added to the panel. textScrollPane
		// keeps only the pane of the last text area created.
		this.textScrollPane.setBounds(this.control_column, this.label_line, width, height);

		panel.add( this.textScrollPane);
			
		return field;
	}


	/**
	 * Method used to create a (single line -AWCombo)
	 * @param panel Panel on which the field shall be added
	 * @return AWCombo
	 */
	public AWCombo createCombo(JPanel panel) throws Exception
	{
		return this.createCombo(panel, this.control_column, this.control_width);
	}
	
	/**
	 * Method used to create a (single line -AWCombo)
	 * @param panel Panel on which the field shall be added
	 * @param column Column on which the field shall be placed
	 * @param width Width of the field
	 * @return AWCombo
	 */
	public AWCombo createCombo(JPanel panel, int column, int width) throws Exception
	{
		AWCombo combo = new AWCombo();
		combo.setFont(this.standard_font);
		combo.setBounds( column, this.label_line, width, this.control_hight);
		panel.add( combo);
		return combo;
	}

	/**
	 * Method used to create a (single line - checkbox)
	 * @param panel Panel on which the field shall be added
	 * @param column Column on which the checkbox shall be placed
	 * @return checkbox
	 */
	public JCheckBox createCheckBox(JPanel panel, int column) throws Exception
	{
		JCheckBox field = new JCheckBox();
		
		// The checkbox is a fixed 20 px wide and carries no text of its own.
		field.setBounds(column, this.label_line, 20, this.control_hight);
		panel.add( field);
		return field;
	}

	/**
	 * Method used to create a (single line - checkbox) 
	 * It is always created on default column.
	 * @param panel Panel on which the field shall be added
	 * @return checkbox
	 */
	public JCheckBox createCheckBox(JPanel panel) throws Exception
	{
		return this.createCheckBox(panel, this.control_column);
	}

	/**
	 * Method used to create a (single line - radiobutton)
	 * @param panel Panel on which the field shall be added
	 * @param column Column on which the radiobutton shall be placed
	 * @return radiobutton
	 */
	public JRadioButton createRadioButton(JPanel panel, int column) throws Exception
	{
		JRadioButton field = new JRadioButton();
		
		// The radio button is a fixed 20 px wide and carries no text of its own.
		field.setBounds(column, this.label_line, 20, this.control_hight);
		panel.add( field);
		return field;
	}

	/**
	 * Method used to create a (single line - radiobutton) 
	 * It is always created on default column.
	 * @param panel Panel on which the field shall be added
	 * @return radiobutton
	 */
	public JRadioButton createRadioButton(JPanel panel) throws Exception
	{
		return this.createRadioButton(panel, this.control_column);
	}

	
	/**
	 * Creates an AWButton.
	 * @see AWButton
	 * @param row
	 * @param corr_row
	 * @param column
	 * @param corr_column
	 * @param layout
	 * @return
	 */
	public AWButton createButton(JPanel panel, int row,int corr_row, int column, int corr_column, int layout, String tool_tip_text) throws Exception{

		AWButton btn = new AWButton(column,corr_column, row,corr_row, tool_tip_text,layout);
		panel.add(btn);

		return btn;
	}

	public JButton createButton(JPanel panel, int row, int column, int layout, String tool_tip_text) throws Exception{

		JButton btn = new AWButton(column,row, tool_tip_text,layout);
		panel.add(btn);

		return btn;
	}

	/**
	 * List output for text lines.
	 * On default column of the controls.
	 * @param panel
	 * @return JList
	 */
	public JList createList(JPanel panel) throws Exception
	{
		return this.createList( panel, this.control_column);
	}

	/**
	 * List output for text lines.
	 * The list is placed in a scroll pane of control_width and control_hight.
	 * @param panel
	 * @param column Column on which the list should be placed
	 * @return JList
	 */
	public JList createList(JPanel panel, int column) throws Exception
	{
		JList list	   = new JList();
		list.setFont(this.standard_font);
		list.setBackground(GlobalsDialog.color_component);

		JScrollPane scrollPane=new JScrollPane(list);
		scrollPane.setViewportView(list);
		// The list's scroll pane is only control_hight tall (26 px), so about one line is visible
		// and the rest has to be scrolled.
		scrollPane.setBounds( column, this.label_line, this.control_width, this.control_hight);
		panel.add( scrollPane);

		return list;
	}


	/**
	 * Overridden in the derived classes to handle the data of the given unique id.
	 */
	public void setGetData(String uniqueid) throws Exception
	{
		return;
	}


	// Local method calls for button actions

	/**
	 * Called by button pressed listener.
	 * @param tabel_name table which is used to return the data
	 * @throws Exception
	 */
	public void callUseFromTable(String tabel_name) throws Exception{

		return;
	}
	
	/**
	 * Called by button pressed listener.
	 * @param tabel_name table which is used to return the data
	 * @param flag
	 * @param flag2
	 * @throws Exception
	 */
	public void callUseFromTable(String tabel_name, String flag, String flag2) throws Exception{

		return;
	}
	
	/**
	 * Called by button pressed listener.
	 * @param tabel_name table which is used to return the data
	 * @throws Exception
	 */
	public void callListFromTable(String tabel_name) throws Exception{

		return;
	}

	/**
	 * Called by button pressed listener. Asks before deleting.
	 * @param tabel_name table which is used to return the data
	 * @throws Exception
 	 */
	public void callDeleteQuestionFromTable(String tabel_name) throws Exception{
		this.callDeleteQuestionFromTable(tabel_name, null, null);
	}
	
	/**
	 * Called by button pressed listener. Asks before deleting.
	 * @param tabel_name table which is used to return the data
	 * @param flag
	 * @param flag2
	 * @throws Exception
	 */
	public void callDeleteQuestionFromTable(String tabel_name, String flag, String flag2) throws Exception{
		
		// NO and a closed dialog (CLOSED_OPTION) both skip the delete.
		if (this.showDeleteDialog()==JOptionPane.YES_OPTION) {
			// Only flag decides which delete hook is called. When flag is null, flag2 is not
			// passed on.
			if (flag==null) {
				this.callDeleteFromTable(tabel_name);	
			} else {
				this.callDeleteFromTable(tabel_name, flag, flag2);
			}
		} 
	}


	/**
	 * Called by button pressed listener.
	 * @param list_name
	 * @param row in list
	 * @throws Exception
	 */
	public void callDeleteFromList(String list_name, int row) throws Exception{
		
		return;
	}

	
	/**
	 * Called by button pressed listener.
	 * @param list_name
	 * @throws Exception
	 */
	public void callInsertFromList(String list_name) throws Exception{
		
		return;
	}

	/**
	 * Called by button pressed listener.
	 * @param tabel_name table which is used to return the data
	 * @throws Exception
	 */
	public void callImportFromTable(String tabel_name) throws Exception{

		return;
	}
	
	
	/**
	 * Called by button pressed listener.
	 * @param tabel_name
	 * @throws Exception
	 */
	public void callExportFromTable(String tabel_name) throws Exception{

		return;
	}
	
	/**
	 * Calls showDeleteDialog(message) with the standard delete question
	 * @return Button which was pressed from message dialog
	 * @throws Exception
	 */
	public int showDeleteDialog() throws Exception
	{
		return this.showDeleteDialog(GlobalsDialog.message.getMessage("msg0003"));

	}

	/**
	 * Creates a JOptionPane dialog, in which the <code>message</code> String is shown
	 * with the JOptionPane#YES_NO_OPTION buttons.
	 * @param message Text which should be shown in the message dialog
	 * @return Button which was pressed from message dialog
	 * @throws Exception
	 */
	public int showDeleteDialog( String message) throws Exception
	{
		JOptionPane warning = new JOptionPane( message, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);
		JDialog dialog	  = warning.createDialog( null, GlobalsDialog.message.getMessage("msg0004"));
		
		// The dialog from JOptionPane.createDialog is modal, so this call returns only after the
		// user answers or closes it.
		dialog.show();
		dialog.dispose();
		
		Object selectedValue = warning.getValue();
		// Dialog closed without pressing a button
		if (selectedValue == null) {
			return JOptionPane.CLOSED_OPTION;
		}
		// The value is the Integer of the chosen option, so its text parses to YES_OPTION (0) or
		// NO_OPTION (1).
		return Integer.parseInt( selectedValue.toString());
	}


	/**
	 * Called by button pressed listener.
	 * @param tabel_name
	 * @param flag
	 * @param flag2
	 * @throws Exception
	 */
	public void callDeleteFromTable(String tabel_name, String flag, String flag2) throws Exception{
		return;
	}

	
	/**
	 * Called by button pressed listener.
	 * @param tabel_name
	 * @throws Exception
	 */
	public void callDeleteFromTable(String tabel_name) throws Exception{
		return;
	}

	/**
	 * Called by button pressed listener.
	 * @param tabel_name
	 * @throws Exception
	 */
	public void callChooseFromTable(String tabel_name) throws Exception{
				
		return;
	}



    /**
     * Change colors.
     * This is used to change the color scheme of the components on the panel.
     * @throws Exception
     */
    public void changeSiteColor() throws Exception
    {
		Component 			comp=null;

    		MatteBorder matteborder = BorderFactory.createMatteBorder( 1, 1, 1, 1, GlobalsDialog.color_font);

		// this.panel is set by createPanel. Calling this method before createPanel fails on a null
		// panel.
		this.panel.setBackground( GlobalsDialog.color_screen);
		
		for (int ndx=0, len=this.panel.getComponentCount(); ndx < len ; ndx++)
		{
			comp=  this.panel.getComponent(ndx);
		
			// Header labels are recognized by the name "head" that createHead gives them, so they
			// keep the orange title color.
			if ( comp.getName()!=null && comp.getName().equals("head") )
			{
	     		comp.setForeground( GlobalsDialog.color_orange);
	     		comp.setBackground( GlobalsDialog.color_component);
			}
			else if ( comp instanceof JScrollPane ){
								
				// Color model 1: light grey tables, color model 2: tables in screen color
				if (GlobalsDialog.curr_color_model==1){
					colorScrollPane((JScrollPane) comp, GlobalsDialog.table_light_grey); 
				} else if (GlobalsDialog.curr_color_model==2){
					colorScrollPane((JScrollPane) comp, GlobalsDialog.color_screen); 
				}
				
				Component ocomp= ((JScrollPane) comp).getViewport().getView(); 
				
				// Only a view whose class is exactly JTextArea is recolored here. Subclasses of
				// JTextArea keep their colors in this branch.
				if ( ocomp.getClass().getName().equals("javax.swing.JTextArea") ){
					ocomp.setBackground( GlobalsDialog.color_component);
					ocomp.setForeground( GlobalsDialog.color_font);
					
				}
				
			}
			else if (comp.getClass().getName().equals("n4e.core.controls.AWButton") )
			{
				((AWButton) comp).resetIcon();
			}

			else if ( comp.getClass().getName().equals("n4e.core.controls.AWTextField") )
		     	 {
						((AWTextField) comp).setBorder(matteborder);
						comp.setForeground( GlobalsDialog.color_font);
						comp.setBackground( GlobalsDialog.color_component);
				 }
				 else if ( comp.getClass().getName().equals("n4e.core.controls.AWCombo") )
				 {
					 	((AWCombo) comp).setBorder(matteborder);
						comp.setForeground( GlobalsDialog.color_font);
						comp.setBackground( GlobalsDialog.color_component);
				 }
				else
				{
					comp.setForeground( GlobalsDialog.color_font);
					comp.setBackground( GlobalsDialog.color_component);
			     }
		}

    }

    /**
     * Color table background
     * @param scroll_pane
     * @param curr_color
     */
	private void colorScrollPane(JScrollPane scroll_pane, Color curr_color) {
		
		scroll_pane.getViewport().setBackground(curr_color);
		scroll_pane.getVerticalScrollBar().setBackground(curr_color);
		scroll_pane.getVerticalScrollBar().setForeground(curr_color);
		
		// The children of the vertical scroll bar, such as its arrow buttons, are colored too, so
		// the bar looks uniform.
		Component scomp[] = scroll_pane.getVerticalScrollBar().getComponents();
		for (Component msb : scomp){
			msb.setBackground(curr_color);
			msb.setForeground(curr_color);
		}
	}

	/**
	 * Creates new data for the current screen, which is called from another screen.
	 * @throws Exception
	 */
	public void createNewData() throws Exception{
		return;
	}
	
	/**
	 * Creates currently edited data for the current screen.
	 * @throws Exception
	 */
	public void createCurrentData() throws Exception{
		
		// The class name is printed only outside production mode.
		if (!GlobalsDialog.production) {
			System.out.println(this.getClass().getName());			
		}
		return;	
	}
	
	/**
	 * Creates data for the current screen, which is called from another screen.
	 * @throws Exception
	 */
	public void createCurrentData(String uniqueid) throws Exception{
		
		return;	
	}
    
	/**
	 * Creates new data if no unique id is given, otherwise the data of the unique id,
	 * and shows the screen.
	 * @see SiteChangeEvent
	 */
	public void hasSiteChangedPressed_1(SiteChangeEvent sce) throws Exception{

	 	String uniqueid=sce.getData1();

	 	// Only null means new data. Any other value, even an empty string, is passed on as a
	 	// unique id.
	 	if (uniqueid==null){
	 		this.createNewData();
		 } else {
			this.createCurrentData(uniqueid);
		}
	 	// pnlScreen must be assigned before a site change reaches this screen. It is shown only
	 	// after the data has been created.
	 	this.pnlScreen.setVisible(true);
  	}

	public void hasSiteChangedPressed_2(SiteChangeEvent sce) throws Exception{
		
	 	String uniqueid=sce.getData1();

	 	if (uniqueid==null){
	 		this.createNewData();
		 } else {
			this.createCurrentData(uniqueid);
		}
	 	this.pnlScreen.setVisible(true);
	}
	
	public void hasSiteChangedPressed_3(SiteChangeEvent sce) throws Exception{
		
	 	String uniqueid=sce.getData1();

	 	if (uniqueid==null){
	 		this.createNewData();
		 } else {
			this.createCurrentData(uniqueid);
		}
	 	this.pnlScreen.setVisible(true);
	}


	/**
	 * Registers the listener, only if none has been registered before.
	 * @see SiteChangeEvent
	 * @see SiteChangeListener1
	 */
  	public void addSiteChangeListener_1(SiteChangeListener1 st) {

		// The first registered listener wins. Later registrations are ignored without notice.
		if (this.site_change_listener_1 == null)
			this.site_change_listener_1 = st;
 	}

  	public void addSiteChangeListener_2(SiteChangeListener2 st) {

		if (this.site_change_listener_2 == null)
			this.site_change_listener_2 = st;
	}

  	public void addSiteChangeListener_3(SiteChangeListener3 st) {

		if (this.site_change_listener_3 == null)
			this.site_change_listener_3 = st;
	}
	
	public void fireSiteChangeEvent_1(String data1) throws Exception {

		// A null data1 makes the receiving screen create new data. Any non-null id loads the data
		// for that id.
		SiteChangeEvent sce = new SiteChangeEvent( this, data1);

		// The receiving screen loads its data and shows its panel before this screen hides its
		// own. If the listener throws, this screen stays visible. A listener must be registered
		// before this method is fired.
		this.site_change_listener_1.hasSiteChangedPressed_1(sce);
		this.pnlScreen.setVisible(false);
	}


	public void fireSiteChangeEvent_2(String data1) throws Exception {

		SiteChangeEvent sce = new SiteChangeEvent( this, data1);

		this.site_change_listener_2.hasSiteChangedPressed_2(sce);
		this.pnlScreen.setVisible(false);
	}
	
	public void fireSiteChangeEvent_3(String data1) throws Exception {

		SiteChangeEvent sce = new SiteChangeEvent( this, data1);

		this.site_change_listener_3.hasSiteChangedPressed_3(sce);
		this.pnlScreen.setVisible(false);
	}
	
	/**
	 * Creation of a table with fields from several tables
	 * 
	 */
	public AWTableModel  createTable(String name, JPanel panel, ArrayList data_list, ArrayList field_list, int column, int row, int width, int height, int work_delete	, Hashtable status, Hashtable column_width, Hashtable row_color) 
		throws Exception{
		
		// No size corrections and no flags are passed, and the big standard font is used.
		return this.createTable(name, panel, data_list, field_list, column, row, width, 0, height, 0, work_delete, null, null, status, column_width, row_color, GlobalsDialog.fontStandardBig);
	}
	
	public AWTableModel  createTable(String name, JPanel panel, DbAccessRead data, String fields, int column, int row, int width, int height, int work_delete 	, Hashtable status, Hashtable column_width) 
				throws Exception{
		
		return this.createTable(name, panel, data, fields, column, row, width, 0, height, 0, work_delete, null, null, status, column_width, null, GlobalsDialog.fontStandardBig);
	}
	
	
	public AWTableModel  createTable(String name, JPanel panel, DbAccessRead data, String fields, int column, int row, int width, int corr_width, int height, int corr_height, int work_delete 		
			, Hashtable status, Hashtable column_width, Hashtable row_color, Font font) 
		throws Exception{
		
		return this.createTable(name, panel, data, fields, column, row, width, corr_width, height, corr_height, work_delete, null, null, status, column_width, row_color, font);
	}
	
	/**
	 * Creation of a table with fields from one table
	 * 
	 */
	public AWTableModel  createTable(String name, JPanel panel, DbAccessRead data, String fields, int column, int row, int width, int corr_width, int height, int corr_height, int work_delete, String flag, String flag2 	
			, Hashtable status, Hashtable column_width, Hashtable row_color, Font font) 
		throws Exception{
		
		ArrayList data_list =new ArrayList();
		data_list.add(data);
		
		ArrayList field_list =new ArrayList();
		field_list.add(fields);
		
		return this.createTable(name, panel, data_list, field_list, column, row, width, corr_width, height, corr_height, work_delete, flag, flag2, status, column_width, row_color, font);
	}
	
	/**
	 * Creates table on default size
	 * @param name
	 * @param panel
	 * @param data
	 * @param fields
	 * @param work_delete
	 * @throws Exception
	 */
	public AWTableModel  createTable(String name, JPanel panel, DbAccessRead data, String fields, int work_delete, Hashtable status, Hashtable column_width, Hashtable row_color) 
				throws Exception{
		
		ArrayList data_list =new ArrayList();
		data_list.add(data);
		
		ArrayList field_list =new ArrayList();
		field_list.add(fields);
	
		// The default table area starts at column 10, row 60, and is 635 px wide and 405 px high.
		return this.createTable(name, panel, data_list, field_list, 10, 60, 635, 405, work_delete, status, column_width, row_color);
	}
	
	/**
	 * Creates table on default size with use and delete buttons
	 * @param name
	 * @param panel
	 * @param data
	 * @param fields
	 * @param status
	 * @throws Exception
	 */
	public AWTableModel  createTable(String name, JPanel panel, DbAccessRead data, String fields, Hashtable status, Hashtable column_width, Hashtable row_color) 
				throws Exception{
		
		ArrayList data_list =new ArrayList();
		data_list.add(data);
		
		ArrayList field_list =new ArrayList();
		field_list.add(fields);
	
		return this.createTable(name, panel, data_list, field_list, 10, 60, 635, 405, BUTTON_USE_AND_DELETE, status, column_width, row_color);
	}
	
	/**
	 * Creation of a table with fields from several tables
	 * 
	 */
	public AWTableModel  createTable(String name, JPanel panel, ArrayList data_list, ArrayList field_list, 
			int column, int row, int width, int corr_width, int height, int corr_height, int work_delete, String flag, String flag2 	
			, Hashtable status, Hashtable column_width, Hashtable row_color, Font font) 
		throws Exception{
						
		// Either data_list or field_list has to be != null. If data_list == null the fields are used directly as column headers.
		if (data_list==null && field_list==null){
			throw new Exception("no valide data available.");
		}
		//	 Check that data and fields has same number of rows
		if (data_list!=null && data_list.size()!=field_list.size()){
			throw new Exception("not same number of data rows available.");
		}
		
		//	 Used to separate the option to work with tables and fields from the option where the fields are given directly
		boolean work_with_table_fields=true;
		// Headers come straight from field_list only when data_list is null. An empty data_list
		// still counts as table mode.
		if (data_list==null && field_list!=null){
			work_with_table_fields=false;
		}
		
		// Create table
		JTable table = new JTable();
		// Table rows are as tall as one control line (26 px).
		table.setRowHeight(control_hight);
		table.setBorder(BorderFactory.createEtchedBorder());
		table.setGridColor(Color.black);
		table.setFont(this.standard_font);		
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		
		table.setName(name);
		table.setBackground(Color.lightGray);		
		table.setDefaultRenderer(Object.class, new AWTableCellRenderer(table, status, name,font, row_color));
		// A null map is replaced by an empty one so the button column widths below have somewhere
		// to go.
		if (column_width==null){
			column_width=new Hashtable();			
		}
		
		AWTableModel model = new AWTableModel(table,this);
		table.setModel( model);

		// Create fields for the columns of the table
		// Field section ----------------------------------------------------------------------------
		int column_count=0;
		for (int ndx=0, data_len=field_list.size();ndx<data_len;ndx++){

			DbAccessRead data=null;			
			if (work_with_table_fields){
				data = (DbAccessRead) data_list.get(ndx);								
			}
			
			String fields= (String) field_list.get(ndx);
			
			StringTokenizer st = new StringTokenizer(fields,",");  		 
	        while (st.hasMoreTokens()) {
					
				if (work_with_table_fields){
					if (data!=null){
	      	  	       	String token=st.nextToken();
		      	  	    // The column header is the field's "label" definition. When that is null
		      	  	    // or blank, the raw field name is used instead.
		      	  	    String column_header=data.getDefData(token,"label");
		      	  	    
		      	  	    	if (column_header!=null && column_header.trim().length()>0){
		      	  	    		model.addColumn(column_header);
		      	  	    	} else {
	    	  	    			model.addColumn(token);		      	  	    		
		      	  	    	}
					} else {
						// A null entry in data_list makes its field names serve directly as
						// headers.
						model.addColumn(st.nextToken());
					}
				} else {
					// Normal work without table object has been used. Fields are given directly
					model.addColumn(st.nextToken());
				}
				// column_count counts every column added so far, so each button column gets the
				// next free index in column_width. For example, fields "a,b,c" with
				// BUTTON_USE_AND_DELETE give data columns 0 to 2, the use column 3 (70 px) and the
				// delete column 4 (50 px), and column_count ends at 5.
				column_count++;
        		} 
		}		
		
		
		// Choose button column
		if (work_delete==BUTTON_CHOOSE){
			model.addColumn(GlobalsDialog.message.getMessage("msg0010"));
			// This writes into the Hashtable the caller passed in, so the caller's map gains the
			// button column widths after the call.
			column_width.put(new Integer(column_count),new Integer(70));
			column_count++;
		}
		
		// Use button column
		if (work_delete==BUTTON_USE_LIST_AND_DELETE || work_delete==BUTTON_USE_AND_DELETE || work_delete==BUTTON_USE ){
			model.addColumn(GlobalsDialog.message.getMessage("msg0019"));
			column_width.put(new Integer(column_count),new Integer(70));
			column_count++;
		}
		
		// List button column
		if (work_delete==BUTTON_USE_LIST_AND_DELETE){
			model.addColumn(GlobalsDialog.message.getMessage("msg0020"));
			column_width.put(new Integer(column_count),new Integer(50));
			column_count++;
		}
			
		// Delete button column
		if (work_delete==BUTTON_DELETE || work_delete==BUTTON_USE_AND_DELETE || work_delete==BUTTON_USE_LIST_AND_DELETE){
			model.addColumn(GlobalsDialog.message.getMessage("msg0018"));
			column_width.put(new Integer(column_count),new Integer(50));
			column_count++;
		}
		
		// Import- / export button
		if (work_delete==BUTTON_IMPORT_EXPORT){
			model.addColumn(GlobalsDialog.message.getMessage("msg0048"));
			column_width.put(new Integer(column_count),new Integer(50));
			column_count++;

			// Export button
			model.addColumn(GlobalsDialog.message.getMessage("msg0049"));
			column_width.put(new Integer(column_count),new Integer(50));
			column_count++;
		}
		
		
		// Set settings for column width - If nothing has been set nothing will happen.
		for (int ndx=0;ndx<column_count;ndx++){
			Integer column_width_ndx=new Integer(ndx);
			if (column_width.containsKey(column_width_ndx)){
				int curr_column_width=((Integer) column_width.get(column_width_ndx)).intValue();
				// Setting the minimum and maximum to the same value fixes the column width.
				// Columns without an entry in column_width are sized by the table's auto resize
				// mode.
				table.getColumnModel().getColumn(ndx).setMinWidth(curr_column_width);
				table.getColumnModel().getColumn(ndx).setMaxWidth(curr_column_width);
			}
		}
		
		// Activate the buttons of the table model
		switch(work_delete){
			case ( BUTTON_DELETE ):
				model.setDeleteButton(flag,flag2);
				break;
			case (BUTTON_USE):
				model.setUseButton(flag,flag2);
				break;
			case (BUTTON_USE_AND_DELETE):
				model.setUseButton(flag,flag2);
				model.setDeleteButton(flag,flag2);
				break;
			case (BUTTON_USE_LIST_AND_DELETE):
				model.setUseButton(flag,flag2);
				model.setListButton();
				model.setDeleteButton(flag,flag2);
				break;
			case (BUTTON_CHOOSE):
				model.setChooseButton();
				break;
			case (BUTTON_IMPORT_EXPORT):
				model.setImportButton();
				model.setExportButton();
				break;
		}
		
		// add table to the panel
		//	Put table in scroll pane and fill some additional information
		this.tableScrollPane=null;
		if (this.set_horizontal_scrollbar){
			// With AUTO_RESIZE_ALL_COLUMNS the table always shrinks its columns to the viewport
			// width, so the horizontal scroll bar would never have anything to scroll. Auto resize
			// is therefore switched off here.
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			this.tableScrollPane = new AWScrollPane(table,  ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		} else {
			this.tableScrollPane = new AWScrollPane(table);
		}
		this.tableScrollPane.setViewportView(table);
		this.tableScrollPane.setCorrection(corr_width,corr_height,column_count);
		this.tableScrollPane.setBounds(column, row, width, height, false);
		panel.add(this.tableScrollPane);
		
		// This collects every table scroll pane the screen has created, while tableScrollPane
		// holds only the latest one.
		table_scrollpane_list.add(this.tableScrollPane);
		this.table_column=column;
		this.table_row=row;
		
		return model;
	}
	
		
	
	/**
	 * Creates an rtf text area which can be used to store text in rtf format.
	 * @param panel
	 * @param width
	 * @param height
	 * @return
	 */
	public AWRtfEditor createRtfEditor(JPanel panel, int width, int height)
	{
		AWRtfEditor epEditor		= new AWRtfEditor();

		// The scroll pane
		this.editorScrollPane = new JScrollPane();
		
		// Add editor into scroll pane
		this.editorScrollPane.getViewport().add(epEditor);
		// The editor scroll pane is placed on the current line at the control column.
		// editorScrollPane keeps only the last one created.
		this.editorScrollPane.setBounds(this.control_column, this.label_line, width, height);
		panel.add(this.editorScrollPane);

		return epEditor;
	}
	
	
}
