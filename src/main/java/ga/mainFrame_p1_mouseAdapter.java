/*
 * Passes each mouse click on field p1 to the frame's p1_mouseClicked; other mouse events are
 * ignored.
 */
package ga;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class mainFrame_p1_mouseAdapter extends MouseAdapter
{
  mainFrame adaptee;

  mainFrame_p1_mouseAdapter(mainFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.p1_mouseClicked(e);
  }
}
