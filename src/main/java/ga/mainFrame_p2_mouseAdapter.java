/*
 * Passes each mouse click on field p2 to the frame's p2_mouseClicked; other mouse events are
 * ignored.
 */
package ga;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class mainFrame_p2_mouseAdapter extends MouseAdapter
{
  mainFrame adaptee;

  mainFrame_p2_mouseAdapter(mainFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.p2_mouseClicked(e);
  }
}
