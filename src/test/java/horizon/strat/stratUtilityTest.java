/*
 * Starts the application frame, takes the two unit lists it read at start from its brivelioStruct,
 * and disposes the frame before checking them. Every KGS unit must have an era, and the Lansing
 * Group must have its era, stage and colour. addAges, run on a copy of the KGS list, then fills in
 * the Lansing Group's ages from the matching ICS unit.
 */
package horizon.strat;

import static org.junit.Assert.*;
import static util.utilTestGUI.*;

import org.junit.Test;

import brivelio.brivelioStruct;
import brivelio.gui.brivelioFrame;

/**
 * The unit lists read at start and how units find their international (ICS) unit.
 */
public class stratUtilityTest
{
  private static stratStruct unit(stratListStruct st, String sName)
  {
    // Linear search by exact name; if no unit matches, the test fails with the name as the
    // message.
    for (int i = 0; i < st.iCount; i++) if (st.stItem[i].sName.equals(sName)) return st.stItem[i];
    throw new AssertionError(sName);
  }

  @Test
  public void startReadsBothUnitListsAndPlacesEveryStateUnit() throws Exception
  {
    brivelioFrame frame = start();
    brivelioStruct stStruct = get(frame, "stStruct");
    onEDT(frame::dispose);

    stratListStruct stICS = stStruct.stICS;
    stratListStruct stKGS = stStruct.stKGS;
    assertTrue(stICS.iCount > 50);
    assertTrue(stKGS.iCount > 40);
    for (int i = 0; i < stKGS.iCount; i++) assertNotEquals(stKGS.stItem[i].sName, "", stKGS.stItem[i].sEra);

    stratStruct st = unit(stKGS, "Lansing Group");
    assertEquals("Paleozoic", st.sEra);
    assertEquals("Kasimovian", st.sStage);
    assertEquals(191, st.iRed);
    assertEquals(208, st.iGreen);
    assertEquals(197, st.iBlue);
    st = unit(stratUtility.addAges(stratUtility.copyList(stKGS), stICS), "Lansing Group");
    assertEquals(303.7, st.dAgeStart, 1e-9);
    assertEquals(307.0, st.dAgeEnd, 1e-9);
  }
}
