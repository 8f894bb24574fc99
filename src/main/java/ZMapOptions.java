/*
 * Shows a dialog with three option tabs, Window, Lines and Polar, and four buttons that act only
 * on whichever tab is showing. Each tab panel is given this dialog and reaches the ZMapper window
 * through the redrawWindow, redrawGraph and makeUndoRecord pass-throughs. setSelectedIndex lets a
 * caller open the dialog on a chosen tab, indexed in the order the tabs are added.
 */
import bgw.util.Utilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class ZMapOptions extends JDialog
    implements ActionListener {

  // FIELDS

  protected OptionsGlobal     window = null;
  protected OptionsRectangles lines  = null;
  protected OptionsPolar      polar  = null;

  // BUTTONS
  private JButton     okay           = new JButton( "Okay" );
  private JButton     cancel         = new JButton( "Cancel" );
  private JButton     apply          = new JButton( "Apply" );
  private JButton     reset          = new JButton( "Reset" );

  // MISC

  private JTabbedPane tabs           = new JTabbedPane();
  private ZMapper     parent         = null;


  /**
   * super() creates the dialog with no owner frame.
   */
  public ZMapOptions( ZMapper parent ) {
    super();

    this.parent = parent;
    this.setTitle( "ZMap Options" );
    // Each panel is handed this dialog so it can call back through the pass-through methods below.
    this.window = new OptionsGlobal( this );
    this.lines = new OptionsRectangles( this );
    this.polar = new OptionsPolar( this );

    JPanel buttons = new JPanel( new FlowLayout() );
    buttons.add( this.okay );
    buttons.add( this.apply );
    buttons.add( this.reset );
    buttons.add( this.cancel );

    this.tabs.addTab( "Window", new ImageIcon( Utilities.getURLFor( "icons/zmap-opt-window.gif", parent.getApplet() ) ),
                      this.window );
    this.tabs.addTab( "Lines", new ImageIcon( Utilities.getURLFor( "icons/zmap-opt-lines.gif", parent.getApplet() ) ),
                      this.lines );
    this.tabs.addTab( "Polar", new ImageIcon( Utilities.getURLFor( "icons/zmap-opt-polar.gif", parent.getApplet() ) ),
                      this.polar );

    this.getContentPane().setLayout( new BorderLayout() );
    this.getContentPane().add( "Center", this.tabs );
    this.getContentPane().add( "South", buttons );

    this.okay.addActionListener( this );
    this.apply.addActionListener( this );
    this.reset.addActionListener( this );
    this.cancel.addActionListener( this );

    // pack sizes the dialog to the preferred size of the tabs plus the button row.
    this.validate();
    this.pack();
  }

  public void setSelectedIndex( int index ) {
    this.tabs.setSelectedIndex( index );
  }

  public void redrawWindow() {
    this.parent.redrawWindow();
  }

  public void redrawGraph() {
    this.parent.redrawGraph();
  }

  public void makeUndoRecord( int coordinates ) {
    this.parent.makeUndoRecord( coordinates );

  }

  public void actionPerformed( ActionEvent ae ) {
    // The selected tab is cast to OptionsTab, so every component added to the tabs must implement
    // it; each button press affects only that one tab.
    OptionsTab tab = ( OptionsTab )this.tabs.getComponentAt( this.tabs.getSelectedIndex() );
    if ( ae.getSource() == this.okay ) {
      tab.okay();
    } else if ( ae.getSource() == this.cancel ) {
      tab.cancel();
    } else if ( ae.getSource() == this.reset ) {
      tab.reset();
    } else if ( ae.getSource() == this.apply ) {
      tab.apply();
    }
  }

}
