package ga;

/**
 * Start class: opens the main window.
 */
public class mainApp
{
  public static void main(String[] args)
  {
    // main returns at once; the shown window keeps the program running.
    new mainFrame().setVisible(true);
  }
}
