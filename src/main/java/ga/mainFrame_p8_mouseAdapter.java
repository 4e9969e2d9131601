/*
 * Passes each mouse click on field p8 to the frame's p8_mouseClicked; other mouse events are
 * ignored.
 */
package ga;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class mainFrame_p8_mouseAdapter extends MouseAdapter
{
  mainFrame adaptee;

  mainFrame_p8_mouseAdapter(mainFrame adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.p8_mouseClicked(e);
  }
}
