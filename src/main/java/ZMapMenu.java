/*
 * Builds the menu bar of a ZMap window and turns each menu choice into a call on that window. The
 * constructor creates the File, Graph, Zoom, Options and Help menus and makes this object the only
 * action listener for every item, so actionPerformed tells items apart by comparing the event
 * source with each field. The four Graph check boxes mirror state the parent also holds: the
 * parent reads and writes them through the get/set pairs, and user clicks push the new state back
 * to the parent. Zoom and pan items exist in a Domain copy and a Range copy, told apart by the
 * CoordinatesWithZoom constant passed along.
 */
import bgw.util.LookFeelMenu;
import bgw.util.Utilities;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class ZMapMenu extends JMenuBar
    implements ActionListener {

  // MENU WIDGETS
  private JMenuItem  fileNew           = new JMenuItem( "New" );
  private JMenuItem  fileClose         = new JMenuItem( "Close" );
  private JMenuItem  fileExit          = new JMenuItem( "Exit" );
  /**
   * Both line check boxes start selected and Radii and Arcs start clear, the same defaults the
   * toolbar check boxes use.
   */
  private JCheckBoxMenuItem graphHoriz = new JCheckBoxMenuItem( "Horizontal Lines", true );
  private JCheckBoxMenuItem graphVert  = new JCheckBoxMenuItem( "Vertical Lines", true );
  private JCheckBoxMenuItem graphRadii = new JCheckBoxMenuItem( "Radii" );
  private JCheckBoxMenuItem graphArcs  = new JCheckBoxMenuItem( "Arcs" );
  /**
   * Items with icons start null and are built in the constructor, because their icons are loaded
   * with Utilities.getURLFor, which needs the parent's applet.
   */
  private JMenuItem draw               = null;
  private JMenuItem optGlob            = null;
  private JMenuItem optRect            = null;
  private JMenuItem optRadCirc         = null;
  /**
   * Domain and Range items share the same labels, so only field identity separates them in
   * actionPerformed.
   */
  private JMenuItem zoomDomainIn       = new JMenuItem( "Zoom In" );
  private JMenuItem zoomDomainOut      = new JMenuItem( "Zoom Out" );
  private JMenuItem zoomDomainPanLeft  = new JMenuItem( "Pan Left" );
  private JMenuItem zoomDomainPanRight = new JMenuItem( "Pan Right" );
  private JMenuItem zoomDomainPanUp    = new JMenuItem( "Pan Up" );
  private JMenuItem zoomDomainPanDown  = new JMenuItem( "Pan Down" );
  private JMenuItem zoomDomainUndo     = new JMenuItem( "Undo Zoom/Pan" );
  private JMenuItem zoomRangeIn        = new JMenuItem( "Zoom In" );
  private JMenuItem zoomRangeOut       = new JMenuItem( "Zoom Out" );
  private JMenuItem zoomRangePanLeft   = new JMenuItem( "Pan Left" );
  private JMenuItem zoomRangePanRight  = new JMenuItem( "Pan Right" );
  private JMenuItem zoomRangePanUp     = new JMenuItem( "Pan Up" );
  private JMenuItem zoomRangePanDown   = new JMenuItem( "Pan Down" );
  private JMenuItem zoomRangeUndo      = new JMenuItem( "Undo Zoom/Pan" );
  private JMenuItem helpHelp           = null;
  private JMenuItem helpAbout          = new JMenuItem( "About" );

  /**
   * The owning window that receives every forwarded action and also serves as the About dialog's
   * parent component.
   */
  private ZMap      parent             = null;

  /*************************************************************************
   *
   *  Constructs the drop down menu for ZMap.
   */
  public ZMapMenu( ZMap parent ) {
    super();

    this.parent = parent;
    // The parent parameter must be non-null here, since each icon lookup calls parent.getApplet().
    this.draw = new JMenuItem( "Draw", new ImageIcon( Utilities.getURLFor( "icons/check.gif", parent.getApplet() ) ) );
    this.optGlob = new JMenuItem( "Window Settings", new ImageIcon( Utilities.getURLFor( "icons/zmap-opt-window.gif", parent.getApplet() ) ) );
    this.optRect = new JMenuItem( "Line Settings", new ImageIcon( Utilities.getURLFor( "icons/zmap-opt-lines.gif", parent.getApplet() ) ) );
    this.optRadCirc = new JMenuItem( "Polar Settings", new ImageIcon( Utilities.getURLFor( "icons/zmap-opt-polar.gif", parent.getApplet() ) ) );
    this.helpHelp = new JMenuItem( "Help", new ImageIcon( Utilities.getURLFor( "icons/help.gif", parent.getApplet() ) ) );

    JMenu file = new JMenu( "File" );
    file.setMnemonic( KeyEvent.VK_F );
    // The five-argument addMenuItem sets both a mnemonic, used while the menu is open, and an
    // accelerator that works without opening it; for example Close has mnemonic W but accelerator
    // Ctrl+F4, and Exit has mnemonic X with Alt+F4.
    this.addMenuItem( file, this.fileNew, KeyEvent.VK_N, KeyEvent.VK_N, InputEvent.CTRL_MASK );
    file.addSeparator();
    this.addMenuItem( file, this.fileClose, KeyEvent.VK_W, KeyEvent.VK_F4, InputEvent.CTRL_MASK );
    file.addSeparator();
    this.addMenuItem( file, this.fileExit, KeyEvent.VK_X, KeyEvent.VK_F4, InputEvent.ALT_MASK );

    JMenu graph = new JMenu( "Graph" );
    graph.setMnemonic( KeyEvent.VK_G );
    this.addMenuItem( graph, this.graphHoriz, KeyEvent.VK_H, KeyEvent.VK_H, InputEvent.CTRL_MASK );
    this.addMenuItem( graph, this.graphVert, KeyEvent.VK_V, KeyEvent.VK_V, InputEvent.CTRL_MASK );
    this.addMenuItem( graph, this.graphRadii, KeyEvent.VK_R, KeyEvent.VK_R, InputEvent.CTRL_MASK );
    this.addMenuItem( graph, this.graphArcs, KeyEvent.VK_A, KeyEvent.VK_A, InputEvent.CTRL_MASK );
    graph.addSeparator();
    this.addMenuItem( graph, this.draw, KeyEvent.VK_D, KeyEvent.VK_D, InputEvent.CTRL_MASK );

    // Build the zoom menu
    JMenu zoom       = new JMenu( "Zoom" );
    // The Domain and Range submenus hold identical item lists and get no mnemonics or
    // accelerators, so their items are reached only by mouse or arrow keys.
    JMenu zoomDomain = new JMenu( "Domain" );
    JMenu zoomRange  = new JMenu( "Range" );
    zoom.add( zoomDomain );
    zoom.add( zoomRange );
    this.addMenuItem( zoomDomain, this.zoomDomainIn );
    this.addMenuItem( zoomDomain, this.zoomDomainOut );
    zoomDomain.addSeparator();
    this.addMenuItem( zoomDomain, this.zoomDomainPanLeft );
    this.addMenuItem( zoomDomain, this.zoomDomainPanRight );
    this.addMenuItem( zoomDomain, this.zoomDomainPanUp );
    this.addMenuItem( zoomDomain, this.zoomDomainPanDown );
    zoomDomain.addSeparator();
    this.addMenuItem( zoomDomain, this.zoomDomainUndo );
    this.addMenuItem( zoomRange, this.zoomRangeIn );
    this.addMenuItem( zoomRange, this.zoomRangeOut );
    zoomRange.addSeparator();
    this.addMenuItem( zoomRange, this.zoomRangePanLeft );
    this.addMenuItem( zoomRange, this.zoomRangePanRight );
    this.addMenuItem( zoomRange, this.zoomRangePanUp );
    this.addMenuItem( zoomRange, this.zoomRangePanDown );
    zoomRange.addSeparator();
    this.addMenuItem( zoomRange, this.zoomRangeUndo );

    JMenu options = new JMenu( "Options" );
    options.setMnemonic( KeyEvent.VK_O );
    this.addMenuItem( options, this.optGlob, KeyEvent.VK_W, KeyEvent.VK_W, InputEvent.CTRL_MASK );
    this.addMenuItem( options, this.optRect, KeyEvent.VK_L, KeyEvent.VK_L, InputEvent.CTRL_MASK );
    this.addMenuItem( options, this.optRadCirc, KeyEvent.VK_O, KeyEvent.VK_O, InputEvent.CTRL_MASK );
    options.addSeparator();
    // The look-and-feel submenu is given the parent window rather than this menu bar.
    options.add( new LookFeelMenu( parent ) );

    JMenu help = new JMenu( "Help" );
    help.setMnemonic( KeyEvent.VK_H );
    // A modifier of 0 makes plain F1, with no Ctrl or Alt, the accelerator for Help.
    this.addMenuItem( help, this.helpHelp, KeyEvent.VK_H, KeyEvent.VK_F1, 0 );
    help.addSeparator();
    this.addMenuItem( help, this.helpAbout );

    // Disable the undo menu buttons when starting out
    this.zoomDomainUndo.setEnabled( false );
    this.zoomRangeUndo.setEnabled( false );

    // Add to the main menubar
    this.add( file );
    this.add( graph );
    this.add( zoom );
    this.add( options );
    this.add( help );
  }

  public boolean getGraphVert() {
    return this.graphVert.isSelected();
  }

  /**
   * setSelected changes only the check mark and fires no ActionEvent, so these setters never call
   * back into the parent.
   */
  public void setGraphVert( boolean state ) {
    this.graphVert.setSelected( state );
  }

  public boolean getGraphHoriz() {
    return this.graphHoriz.isSelected();
  }

  public void setGraphHoriz( boolean state ) {
    this.graphHoriz.setSelected( state );
  }

  public boolean getGraphRadii() {
    return this.graphRadii.isSelected();
  }

  public void setGraphRadii( boolean state ) {
    this.graphRadii.setSelected( state );
  }

  public boolean getGraphArcs() {
    return this.graphArcs.isSelected();
  }

  public void setGraphArcs( boolean state ) {
    this.graphArcs.setSelected( state );
  }

  /*************************************************************************
   *
   *  Enables/disables the undo menus (0 = domain, 1 = range).
   */
  public void setUndoButtonEnabled( int coordinates, boolean state ) {
    // Any value other than DOMAIN or RANGE is ignored and leaves both undo items unchanged.
    if ( coordinates == CoordinatesWithZoom.DOMAIN ) {
      this.zoomDomainUndo.setEnabled( state );
    } else if ( coordinates == CoordinatesWithZoom.RANGE ) {
      this.zoomRangeUndo.setEnabled( state );
    }
  }

  /*************************************************************************
   *
   *  Reacts to menu buttons being pressed.
   */
  public void actionPerformed( ActionEvent ae ) {
    // Sources are matched by reference, one branch per item; an event whose source matches no
    // field does nothing.
    if ( ae.getSource() == this.fileNew ) {
      this.parent.makeNewWindow();
    } else if ( ae.getSource() == this.fileClose ) {
      this.parent.close();
    } else if ( ae.getSource() == this.fileExit ) {
      this.parent.exit();
    } else if ( ae.getSource() == this.graphHoriz ) {
      // A check box item has already toggled when its action fires, so isSelected gives the new
      // state to pass on.
      this.parent.setGraphHoriz( this.graphHoriz.isSelected() );
    } else if ( ae.getSource() == this.graphVert ) {
      this.parent.setGraphVert( this.graphVert.isSelected() );
    } else if ( ae.getSource() == this.graphRadii ) {
      this.parent.setGraphRadii( this.graphRadii.isSelected() );
    } else if ( ae.getSource() == this.graphArcs ) {
      this.parent.setGraphArcs( this.graphArcs.isSelected() );
    } else if ( ae.getSource() == this.helpHelp ) {
      this.parent.showHelp();
    } else if ( ae.getSource() == this.helpAbout ) {
      this.showAbout();
    } else if ( ae.getSource() == this.optGlob ) {
      // Option indices 0, 1 and 2 follow the Window, Lines and Polar order in which ZMapOptions
      // adds its tabs.
      this.parent.showOptions( 0 );
    } else if ( ae.getSource() == this.optRect ) {
      this.parent.showOptions( 1 );
    } else if ( ae.getSource() == this.optRadCirc ) {
      this.parent.showOptions( 2 );
    } else if ( ae.getSource() == this.draw ) {
      this.parent.redrawGraph();
    } else if ( ae.getSource() == this.zoomDomainIn ) {
      this.parent.zoomIn( CoordinatesWithZoom.DOMAIN );
    } else if ( ae.getSource() == this.zoomDomainOut ) {
      this.parent.zoomOut( CoordinatesWithZoom.DOMAIN );
    } else if ( ae.getSource() == this.zoomDomainPanLeft ) {
      // Pan direction is passed as a lower-case word: left, right, up or down.
      this.parent.pan( CoordinatesWithZoom.DOMAIN, "left" );
    } else if ( ae.getSource() == this.zoomDomainPanRight ) {
      this.parent.pan( CoordinatesWithZoom.DOMAIN, "right" );
    } else if ( ae.getSource() == this.zoomDomainPanUp ) {
      this.parent.pan( CoordinatesWithZoom.DOMAIN, "up" );
    } else if ( ae.getSource() == this.zoomDomainPanDown ) {
      this.parent.pan( CoordinatesWithZoom.DOMAIN, "down" );
    } else if ( ae.getSource() == this.zoomDomainUndo ) {
      this.parent.undo( CoordinatesWithZoom.DOMAIN );
    } else if ( ae.getSource() == this.zoomRangeIn ) {
      this.parent.zoomIn( CoordinatesWithZoom.RANGE );
    } else if ( ae.getSource() == this.zoomRangeOut ) {
      this.parent.zoomOut( CoordinatesWithZoom.RANGE );
    } else if ( ae.getSource() == this.zoomRangePanLeft ) {
      this.parent.pan( CoordinatesWithZoom.RANGE, "left" );
    } else if ( ae.getSource() == this.zoomRangePanRight ) {
      this.parent.pan( CoordinatesWithZoom.RANGE, "right" );
    } else if ( ae.getSource() == this.zoomRangePanUp ) {
      this.parent.pan( CoordinatesWithZoom.RANGE, "up" );
    } else if ( ae.getSource() == this.zoomRangePanDown ) {
      this.parent.pan( CoordinatesWithZoom.RANGE, "down" );
    } else if ( ae.getSource() == this.zoomRangeUndo ) {
      this.parent.undo( CoordinatesWithZoom.RANGE );
    }
  }

  /**
   * Shows a modal message box placed relative to the parent window, with a title label centred and
   * the credits label below; the null icon with PLAIN_MESSAGE means no icon appears.
   */
  public void showAbout() {
    JPanel panel = new JPanel( new BorderLayout() );
    panel.add( "Center", new JLabel( "<html><center><h1>zMap</h1><h3>Version 2.2</h3></center></html>", JLabel.CENTER ) );
    panel.add( "South", new JLabel( "<html><p align='center'>By A. N. Author</p><p>&nbsp;</p><p align='center'>Available at<br><tt>"
                                    + "http://zmap.example/</tt></p></center></html>", JLabel.CENTER ) );
    JOptionPane.showMessageDialog( this.parent, panel,
                                   "About zMap", JOptionPane.PLAIN_MESSAGE, null );
  }

  // PRIVATE METHODS

  private void addMenuItem( JMenu menu, JMenuItem item ) {
    // Adds an item with no keyboard shortcut and registers this menu bar as its listener.
    menu.add( item );
    item.addActionListener( this );
  }

  /**
   * shortcut becomes the mnemonic, and accelerator plus modifier form the KeyStroke that fires the
   * item from anywhere in the window.
   */
  private void addMenuItem( JMenu menu, JMenuItem item,
                            int shortcut, int accelerator, int modifier ) {
    menu.add( item );
    item.setMnemonic( shortcut );
    item.setAccelerator( KeyStroke.getKeyStroke( accelerator, modifier ) );
    item.addActionListener( this );
  }

}
