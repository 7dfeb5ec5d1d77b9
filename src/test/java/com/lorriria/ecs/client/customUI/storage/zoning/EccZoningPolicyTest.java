/*
 * Checks the zoning policy dialogs against what they store: editing a policy's zone type, adding a
 * new policy, and choosing a fabric's default policy. Each is driven through a tree popup on the
 * shared main frame. The result is then verified by reading the INI files directly with
 * EccINIWrapper and, for a new policy, also the tree and ecctree.xml.
 */
package com.lorriria.ecs.client.customUI.storage.zoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.ecs.client.customUI.storage.allocate.AzUi;
import com.lorriria.ecs.client.framework.MainFrameFixture;
import com.lorriria.ecs.tools.EccINIWrapper;

import org.junit.BeforeClass;
import org.junit.Test;

/** Zoning policies (Zoningpolicy.ini) and the default policy of a fabric (DefaultZoningpolicy.ini). */
public class EccZoningPolicyTest
{
	static final String POLICIES = "xmlfiles/Properties/StorageAdmin/Zoning/Zoningpolicy.ini";
	static final String DEFAULTS = "xmlfiles/Properties/StorageAdmin/Zoning/DefaultZoningpolicy.ini";

	@BeforeClass
	public static void open() throws Exception
	{
		MainFrameFixture.open();
	}

	@Test
	public void editShowsTheStoredTypeAndSavesTheNewOne() throws Exception
	{
		AzUi.popup(AzUi.node("Zoning Policies", "Port Policy"), "Edit Zoning Policy...");
		final EccZoningPolicy dlg = (EccZoningPolicy)AzUi.dialog("Edit Zoning Policy");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// the policy is stored as ZoneType=Port
				assertTrue(dlg.radioPort.isSelected());
				assertEquals("%H_%Hp_%S_%Sp", dlg.txtZoneFormat.getText());
				// doClick fires the radio button's action as a user click would, moving the choice
				// from Port to WWN before OK saves it.
				dlg.radioWWN.doClick();
			}
		});
		AzUi.press(dlg, "OK");
		AzUi.closed(dlg);
		// Reads the section named after the policy; its ZoneType value must now be WWN.
		assertEquals("WWN", EccINIWrapper.readINIFile(POLICIES, "Port Policy", "ZoneType"));

		// reopened, it shows what was saved
		AzUi.popup(AzUi.node("Zoning Policies", "Port Policy"), "Edit Zoning Policy...");
		final EccZoningPolicy again = (EccZoningPolicy)AzUi.dialog("Edit Zoning Policy");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertTrue(again.radioWWN.isSelected());
			}
		});
		AzUi.press(again, "Cancel");
		AzUi.closed(again);
	}

	@Test
	public void newPolicyIsAppendedAndPutInTheTree() throws Exception
	{
		AzUi.popup(AzUi.node("Storage Administration", "Zoning Policies"), "New Zoning Policy...");
		final EccZoningPolicy dlg = (EccZoningPolicy)AzUi.dialog("New Policy");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				dlg.txtZonePolicy.setText("Lab Policy");
				dlg.txtZoneFormat.setText("%H_%A");
			}
		});
		AzUi.press(dlg, "OK");
		AzUi.closed(dlg);
		// The new policy gets its own INI section, named after it, with its format stored under
		// the key zoneformat.
		assertEquals("%H_%A", EccINIWrapper.readINIFile(POLICIES, "Lab Policy", "zoneformat"));
		assertNotNull(AzUi.find("Zoning Policies", "Lab Policy"));
		assertTrue(AzUi.read("xmlfiles/ecctree.xml").indexOf("name=\"Lab Policy\"") != -1);

		// a second policy of the same name is refused
		AzUi.popup(AzUi.node("Storage Administration", "Zoning Policies"), "New Zoning Policy...");
		final EccZoningPolicy twice = (EccZoningPolicy)AzUi.dialog("New Policy");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				// This name differs from the saved one only in case, so the duplicate check is
				// expected to ignore case.
				twice.txtZonePolicy.setText("lab policy");
			}
		});
		AzUi.press(twice, "OK");
		AzUi.answer("same name already exists", "OK");
		AzUi.press(twice, "Cancel");
		AzUi.closed(twice);
	}

	@Test
	public void defaultPolicyOfAFabricIsShownAndSaved() throws Exception
	{
		AzUi.popup(AzUi.node("Fabrics", "nrjfab01"), "Set Default Zoning Policy...");
		final EccDefailtZoningPolicy dlg = (EccDefailtZoningPolicy)AzUi.dialog("Set Default Zoning Policy");
		AzUi.onEdt(new Runnable()
		{
			public void run()
			{
				assertEquals("Port Policy", String.valueOf(dlg.cmbNewZone.getSelectedItem()));
				for (int i = 0; i < dlg.cmbNewZone.getItemCount(); i++)
					if ("WWN Policy".equals(String.valueOf(dlg.cmbNewZone.getItemAt(i))))
						dlg.cmbNewZone.setSelectedIndex(i);
			}
		});
		AzUi.press(dlg, "OK");
		AzUi.closed(dlg);
		assertEquals("WWN Policy", EccINIWrapper.readINIFile(DEFAULTS, "nrjfab01", "DEFAULT"));
		// nrjfab00's entry is checked as well: saving nrjfab01's default must leave the other
		// fabric's section at WWN Policy.
		assertEquals("WWN Policy", EccINIWrapper.readINIFile(DEFAULTS, "nrjfab00", "DEFAULT"));
	}
}
