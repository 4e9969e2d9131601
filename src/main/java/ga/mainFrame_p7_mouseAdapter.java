/*
 * Passes each mouse click on field p7 to the frame's p7_mouseClicked; other mouse events are
 * ignored.
 */
package ga;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class mainFrame_p7_mouseAdapter extends MouseAdapter
{
  mainFrame adaptee;

  mainFrame_p7_mouseAdapter(mainFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.p7_mouseClicked(e);
  }
}
