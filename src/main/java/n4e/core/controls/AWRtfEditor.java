package n4e.core.controls;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;

/**
 * Editor which holds its text in RTF format.
 */
public class AWRtfEditor extends JEditorPane
{
	/**
	 * Creates the editor with Swing's RTF editor kit.
	 */
	public AWRtfEditor()
	{
		this.setContentType("text/rtf");
	}

	/**
	 * The RTF editor kit writes to byte streams only, so the text is written to one.
	 * @return The text in RTF format, or null where it can not be written
	 */
	@Override
	public String getText()
	{
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		try {
			this.getEditorKit().write(out, this.getDocument(), 0, this.getDocument().getLength());
		} catch (IOException | BadLocationException e) {
			return null;
		}
		return out.toString();
	}
}
