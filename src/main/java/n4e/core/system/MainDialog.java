package n4e.core.system;

import javax.swing.JFrame;

/**
 * The main window of the program, in which the screens are shown.
 */
public class MainDialog extends JFrame
{
}
