/*
 * Passes each mouse click on field p6 to the frame's p6_mouseClicked; other mouse events are
 * ignored.
 */
package ga;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class mainFrame_p6_mouseAdapter extends MouseAdapter
{
  mainFrame adaptee;

  mainFrame_p6_mouseAdapter(mainFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.p6_mouseClicked(e);
  }
}
