/*
 * Serves the tests as a screen. Each hook overridden here appends a text of its name and arguments
 * to calls, so a test can compare the order of calls. showDeleteDialog returns answer instead of
 * asking, which lets a test pick the button.
 */
package n4e.core.screen;

import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * A screen that records the hooks called on it; showDeleteDialog answers with answer.
 */
class RecordingSite extends DataSite
{
	ArrayList<String> calls=new ArrayList<String>();
	int answer;

	RecordingSite() throws Exception {
		super(null);
		// A panel is needed because site changes switch the visibility of pnlScreen.
		this.pnlScreen=this.createPanel(660, 530);
	}

	public int showDeleteDialog() { return this.answer; }
	public void createNewData() { this.calls.add("new"); }
	public void createCurrentData(String uniqueid) { this.calls.add("current:" + uniqueid); }
	public void callUseFromTable(String name) { this.calls.add("use:" + name); }
	public void callUseFromTable(String name, String flag, String flag2) { this.calls.add("use:" + name + ":" + flag + ":" + flag2); }
	public void callListFromTable(String name) { this.calls.add("list:" + name); }
	public void callDeleteFromTable(String name) { this.calls.add("delete:" + name); }
	public void callDeleteFromTable(String name, String flag, String flag2) { this.calls.add("delete:" + name + ":" + flag + ":" + flag2); }
	public void callChooseFromTable(String name) { this.calls.add("choose:" + name); }
	public void callImportFromTable(String name) { this.calls.add("import:" + name); }
	public void callExportFromTable(String name) throws Exception { throw new Exception("export failed"); }
}
