/*
 * Tests DataSite as seen from outside: firing on the three site-change channels, the delete
 * question, recolouring by the colour model, the debug print of createCurrentData, and that every
 * text key used in the main sources has a text. Tests that change static GlobalsDialog fields or
 * System.out restore them in finally, since all tests share these.
 */
package n4e.core.screen;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.border.MatteBorder;

import org.junit.Test;

import n4e.core.controls.AWButton;
import n4e.core.controls.AWTextField;
import n4e.core.database.DbAccessRead;
import n4e.core.system.GlobalsDialog;

/**
 * Site changes, the delete question, the colour scheme and the texts.
 */
public class SiteTest
{
	/**
	 * add and fire map a channel number from 1 to 3 onto the matching listener and fire methods,
	 * so one loop covers all three channels.
	 */
	private static void add(DataSite site, int n, DataSite listener) {
		if (n==1) site.addSiteChangeListener_1(listener);
		if (n==2) site.addSiteChangeListener_2(listener);
		if (n==3) site.addSiteChangeListener_3(listener);
	}

	private static void fire(DataSite site, int n, String id) throws Exception {
		if (n==1) site.fireSiteChangeEvent_1(id);
		if (n==2) site.fireSiteChangeEvent_2(id);
		if (n==3) site.fireSiteChangeEvent_3(id);
	}

	@Test
	public void siteChangeShowsTheReceiverWithNewOrCurrentData() throws Exception {
		for (int n=1; n<=3; n++) {
			RecordingSite from=new RecordingSite();
			RecordingSite to=new RecordingSite();
			RecordingSite later=new RecordingSite();
			to.pnlScreen.setVisible(false);
			add(from, n, to);
			add(from, n, later);
			// Null asks the receiver for new data; any other id, even the empty string, asks for
			// current data with that id.
			fire(from, n, null);
			fire(from, n, "");
			fire(from, n, "7");
			assertEquals(List.of("new", "current:", "current:7"), to.calls);
			// Only the first listener added receives the change, and later ones are left
			// untouched.
			assertTrue(later.calls.isEmpty());
			assertTrue(to.pnlScreen.isVisible());
			assertFalse(from.pnlScreen.isVisible());

			RecordingSite failing_from=new RecordingSite();
			add(failing_from, n, new RecordingSite() {
				public void createNewData() { throw new IllegalStateException("no data"); }
			});
			// The copy is needed because the lambda can capture only an effectively final
			// variable.
			int k=n;
			assertThrows(IllegalStateException.class, () -> fire(failing_from, k, null));
			// When the receiver fails, the exception reaches the caller and the firing screen
			// stays visible, so it is not hidden before the receiver has loaded its data.
			assertTrue(failing_from.pnlScreen.isVisible());
		}
	}

	@Test
	public void deleteQuestionCallsTheDeleteHookOnYesOnly() throws Exception {
		RecordingSite site=new RecordingSite();
		// Answer 0 calls the delete hook: with a non-null first flag the three-argument form, with
		// a null flag the one-argument form. Answers 1 and -1 call nothing, which leaves three
		// recorded calls.
		site.answer=0;
		site.callDeleteQuestionFromTable("t");
		site.callDeleteQuestionFromTable("t", "f", "g");
		site.callDeleteQuestionFromTable("t", null, "g");
		site.answer=1;
		site.callDeleteQuestionFromTable("t", "f", "g");
		site.answer=-1;
		site.callDeleteQuestionFromTable("t");
		assertEquals(List.of("delete:t", "delete:t:f:g", "delete:t"), site.calls);
	}

	@Test
	public void changeSiteColorRecoloursTheControls() throws Exception {
		RecordingSite site=new RecordingSite();
		JLabel head=site.createHead(site.panel, "Head");
		AWTextField field=site.createTextField(site.panel);
		JList list=site.createList(site.panel);
		JScrollPane pane=(JScrollPane) list.getParent().getParent();
		AWButton button=site.createButton(site.panel, 1, 2, 3, 4, DataSite.BUTTON_BACK, "Back");
		// The icon is removed so the assertion below shows that changeSiteColor sets it again.
		button.setIcon(null);
		site.createTable("t", site.panel, new DbAccessRead("testtable"), "a", -1, null, null, null);
		try {
			for (int model=1; model<=2; model++) {
				GlobalsDialog.curr_color_model=model;
				site.changeSiteColor();
				// Colour model 1 gives lists and tables light grey viewports, and model 2 gives
				// them the screen colour.
				assertEquals(model==1 ? GlobalsDialog.table_light_grey : GlobalsDialog.color_screen, pane.getViewport().getBackground());
				assertEquals(model==1 ? GlobalsDialog.table_light_grey : GlobalsDialog.color_screen, site.tableScrollPane.getViewport().getBackground());
			}
		} finally {
			GlobalsDialog.curr_color_model=1;
		}
		assertEquals(GlobalsDialog.color_screen, site.panel.getBackground());
		assertEquals(GlobalsDialog.color_orange, head.getForeground());
		assertEquals(GlobalsDialog.color_font, ((MatteBorder) field.getBorder()).getMatteColor());
		assertEquals(GlobalsDialog.color_font, field.getForeground());
		assertEquals(GlobalsDialog.color_component, field.getBackground());
		assertNotNull(button.getIcon());
	}

	@Test
	public void createCurrentDataPrintsTheClassOutsideProductionOnly() throws Exception {
		PrintStream out=System.out;
		ByteArrayOutputStream printed=new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			// Outside production the class name is printed once and in production nothing, so the
			// output holds one line.
			new DataSite(null).createCurrentData();
			GlobalsDialog.production=true;
			new DataSite(null).createCurrentData();
		} finally {
			GlobalsDialog.production=false;
			System.setOut(out);
		}
		assertEquals("n4e.core.screen.DataSite" + System.lineSeparator(), printed.toString());
	}

	@Test
	public void everyKeyAskedForHasAText() throws Exception {
		Pattern key=Pattern.compile("getMessage\\(\"(\\w+)\"\\)");
		List<Path> files=Files.walk(Paths.get("src/main/java")).filter(Files::isRegularFile).collect(Collectors.toList());
		int count=0;
		for (Path file : files) {
			Matcher m=key.matcher(Files.readString(file));
			while (m.find()) {
				assertNotNull(m.group(1), GlobalsDialog.message.getMessage(m.group(1)));
				count++;
			}
		}
		// The relative path needs the project root as working directory, and the minimum count
		// makes the test fail if the scan or the pattern stops finding the keys.
		assertTrue(count >= 11);
	}
}
