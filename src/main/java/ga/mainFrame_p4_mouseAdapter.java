/*
 * Passes each mouse click on field p4 to the frame's p4_mouseClicked; other mouse events are
 * ignored.
 */
package ga;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class mainFrame_p4_mouseAdapter extends MouseAdapter
{
  mainFrame adaptee;

  mainFrame_p4_mouseAdapter(mainFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.p4_mouseClicked(e);
  }
}
