package n4e.core.controls;

import javax.swing.JTextField;

/**
 * Single line text field of a screen.
 */
public class AWTextField extends JTextField
{
}
