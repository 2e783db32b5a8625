package n4e.core.controls;

import javax.swing.JLabel;

/**
 * The message line of a screen.
 */
public class AWMessage extends JLabel
{
}
