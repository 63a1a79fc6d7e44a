/*
 * Shows a fixed-size dialog where the user picks a directory and a base filename for saving
 * output, beside a fixed ".png" image name and the passed file ending. The directory, filename and
 * remember flag live in fields that are updated by focus loss on the two text fields, by the
 * Search chooser and by Continue. Continue copies both text fields into those fields and then
 * sends "Directory Path Selected" to the notifier, so the caller can read getPath, getFile and
 * getRememberFlag. Cancel only sends "Directory Path Cancel", and close() must come last because
 * it nulls every field.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.io.File;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class guiSearchDirectoryFrameK extends JFrame implements ActionListener {

	private Observable 	notifier = null;
	private String		sDirectory = new String("");
	private String		sFile	   = new String("");	
	/**
	 * Fixed ending shown after the image name; the constructor never changes it.
	 */
	private String		sImage     = new String(".png");	
	private String		sType	   = new String(".pdf");
	private boolean		bRemember  = false;	
	private String		sHome	   = new String("");

	private JButton btnContinue = new JButton();
	private JButton btnCancel = new JButton();
	private JButton btnSearch = new JButton();
	private JTextField txtDirectory = new JTextField();
	private JLabel lblImageFile = new JLabel();
	private JTextField txtFilename = new JTextField();
	private JCheckBox cbRememberPath = new JCheckBox();
	private JButton btnHome = new JButton();
	
	/**Construct the frame
	 * @param Observable oNotifier
	 * @param boolean bRemember
	 * @param String sHome
	 * @param String sDir
	 * @param String sFile (name only) 
	 * @param String sType (same as ending)
	*/	
	public guiSearchDirectoryFrameK(Observable oNotifier, boolean bRemember, String sHome, 
									String sDir, String sFile, String sType) {
		
		// The frame is shown at the end of jbInit, so the constructor opens the window; an
		// exception is printed, not thrown, which can leave a half-built frame.
		try {
			notifier 	   = oNotifier;
			this.bRemember = bRemember;
			this.sHome 	   = sHome;	
			sDirectory 	   = sDir;
			this.sFile	   = sFile;	
			this.sType 	   = sType;
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/** Component initialization */
	private void jbInit() throws Exception {
		
		JPanel panel1   = new JPanel();
		JPanel panel2   = new JPanel();
		JPanel panel3   = new JPanel();
		JPanel panel4   = new JPanel();
		JPanel panel5   = new JPanel();
		JPanel panel6   = new JPanel();
		JPanel panel7   = new JPanel();
		JPanel panel8   = new JPanel();
		JPanel panel9   = new JPanel();

		JLabel jLabel1	= new JLabel();
		JLabel jLabel2	= new JLabel();
		
		TitledBorder titledBorder1 		 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Save Files To:");
		TitledBorder titledBorderFilename= new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Image Filename:");
		TitledBorder titledBorder2 		 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Filename:");

		titledBorder1.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		titledBorderFilename.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		titledBorder2.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));

		this.setTitle("Select a Different Directory Path");
		this.getContentPane().setLayout(new BorderLayout());
		panel1.setLayout(new BorderLayout());

		cbRememberPath.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		cbRememberPath.setHorizontalAlignment(SwingConstants.LEADING);
		// The checkbox starts in the same state as the passed flag; it is updated only when the
		// box is clicked.
		if (bRemember) cbRememberPath.setSelected(true);
		cbRememberPath.setText("Remember Directory Path");		
		cbRememberPath.addActionListener(this);

		btnHome.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnHome.setText("Use Your PC Home Directory Path");
		btnHome.addActionListener(this);

		panel2.setBorder(BorderFactory.createEtchedBorder());

		btnContinue.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnContinue.setText("Continue");
		btnContinue.addActionListener(this);

		btnCancel.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(this);

		panel3.setLayout(new GridLayout(2, 1));
		panel4.setLayout(new BorderLayout());
		panel4.setBorder(titledBorder1);
		panel8.setLayout(new BorderLayout());
		
		// The text field can differ from sDirectory: with bRemember false, sDir "/data/out" and
		// sHome "/home/u", the field shows "/home/u" but getPath still returns "/data/out" until
		// focus leaves the field or Continue is pressed.
		if (bRemember)
			txtDirectory.setText(sDirectory);
		else
			txtDirectory.setText(sHome);
		
		txtDirectory.addFocusListener(new guiSearchDirectoryFrameKFocusAdapter(this));	
		
		btnSearch.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnSearch.setText("Search");
		btnSearch.addActionListener(this);

		panel5.setLayout(new GridLayout());
		panel6.setBorder(titledBorderFilename);
		panel6.setLayout(new BorderLayout());
		lblImageFile.setHorizontalAlignment(SwingConstants.TRAILING);
		// The label and the text field start with the same name, and focusLost keeps the label
		// matched to later edits.
		lblImageFile.setText(sFile);
		jLabel1.setText(sImage);
		panel7.setBorder(titledBorder2);
		panel7.setLayout(new BorderLayout());	
		txtFilename.setText(sFile);
		txtFilename.setHorizontalAlignment(SwingConstants.TRAILING);
		txtFilename.addFocusListener(new guiSearchDirectoryFrameKFocusAdapter(this));	
		jLabel2.setText(sType);
		
		this.getContentPane().add(panel1, BorderLayout.NORTH);		
		panel1.add(cbRememberPath, BorderLayout.CENTER);
		panel1.add(btnHome, BorderLayout.EAST);
		this.getContentPane().add(panel2, BorderLayout.SOUTH);
		panel2.add(btnContinue, null);
		panel2.add(btnCancel, null);
		this.getContentPane().add(panel3, BorderLayout.CENTER);		
		panel3.add(panel4, null);	
		panel4.add(panel9, BorderLayout.EAST);	
		panel9.add(btnSearch, null);	
		panel4.add(panel8, BorderLayout.CENTER);	
		panel8.add(txtDirectory, BorderLayout.CENTER);
		
		panel3.add(panel5, null);	
		panel5.add(panel6, null);	
		panel6.add(jLabel1,BorderLayout.EAST);
		panel6.add(lblImageFile,BorderLayout.CENTER);
			
		panel5.add(panel7, null);	
		panel7.add(jLabel2,BorderLayout.EAST);
		panel7.add(txtFilename,BorderLayout.CENTER);
				
		this.setSize(550, 240);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window: on a 1920x1080 screen, (1920-550)/2 = 685 and (1080-240)/2 = 420.
		this.setLocation((screenSize.width - this.getSize().width) / 2, (screenSize.height - this.getSize().height) / 2);
		this.setResizable(false);
		this.setVisible(true);

	} // end jbInit()

	public String getPath() {
		
		return sDirectory;
	}

	public String getFile() {
			
		return sFile;
	}
	
	public boolean getRememberFlag() {
		
		return bRemember;
	}
		
	/**
	 * Opens a directories-only chooser at the stored directory; on approval, both sDirectory and
	 * the text field take the chosen path, and on cancel nothing changes.
	 */
	private void search() {
		
		JFileChooser chooser = new JFileChooser();
		
		chooser.setCurrentDirectory(new File(sDirectory));
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		int state = chooser.showDialog(this, "Select");
		
		if (state == JFileChooser.APPROVE_OPTION) {
			
			sDirectory = new String(chooser.getSelectedFile().getPath());
			txtDirectory.setText(sDirectory);				
		}	
				
	} // end search()

	/**
	 * Reads both text fields directly instead of relying on focus events, so text typed without
	 * leaving the field is still captured; with a null notifier the values are stored but no one
	 * is told.
	 */
	private void select() {
		
		sFile	   = new String(txtFilename.getText());
		sDirectory = new String(txtDirectory.getText());
		
		if (notifier != null) {
			
			notifier.notifyObservers(new String("Directory Path Selected"));
		}
		
	} // end select()

	/**
	 * Leaves sDirectory, sFile and bRemember as they are, so values already changed by focus loss,
	 * Search or the checkbox stay in place.
	 */
	private void cancel() {
		
		if (notifier != null) {
			notifier.notifyObservers(new String("Directory Path Cancel"));
		}
		
	} // end cancel()

	/**
	 * After this call every getter returns null and the component fields are null, so the frame
	 * must not be used again.
	 */
	public void close() {

		notifier = null;
		sDirectory = null;
		sFile	   = null;
		sImage     = null;	
		sType	   = null;
		sHome	   = null;	
		
		btnContinue 		= null;
		btnCancel 			= null;
		btnSearch 			= null;
		txtDirectory 		= null;
		lblImageFile 		= null;
		txtFilename 		= null;
		cbRememberPath 		= null;
		btnHome 			= null;
		
		dispose();
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == cbRememberPath) {
			
			// The flag changes on each click, not on Continue, so a later Cancel does not undo it.
			if (cbRememberPath.isSelected())
				bRemember = true;
			else
				bRemember = false;						
		}
		
		if (e.getSource() == btnHome) {			
			// Only the text field changes here; sDirectory takes the home path when the field
			// loses focus or Continue is pressed.
			txtDirectory.setText(sHome);
		}
		
		if (e.getSource() == btnSearch) {			
			search();				
		}

		if (e.getSource() == btnContinue) {			
			select();				
		}

		if (e.getSource() == btnCancel) {			
			cancel();				
		}

	} // end actionPerformed(e)
		
	/**
	 * Protected and reached through the focus adapter; a focus event from any other component
	 * leaves the state unchanged.
	 */
	protected void focusLost(FocusEvent e) {
	
		if (e.getSource() == txtFilename) {
			
			// Copies the typed name, e.g. "well1", into sFile and the label, so the label reads
			// "well1" beside ".png".
			sFile = new String(txtFilename.getText());
			
			lblImageFile.setText(sFile);				
		}
		
		if (e.getSource() == txtDirectory) {
			
			sDirectory = new String(txtDirectory.getText());
		}
		
	} // end focusLost(e)
	
}
