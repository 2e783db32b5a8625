package n4e.core.controls;

import javax.swing.JComboBox;

/**
 * Combo box of a screen.
 */
public class AWCombo extends JComboBox<Object>
{
}
