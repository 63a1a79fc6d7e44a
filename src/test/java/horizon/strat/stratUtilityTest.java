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

  @Test
  public void topsArePlacedByTheirNamesAndUnmatchedTopsKeepTheirs() throws Exception
  {
    stratListStruct stICS = new stratListStruct();
    stICS.iCount = 1;
    stICS.stItem = new stratStruct[] {new stratStruct()};
    stICS.stItem[0].sName = "Permian";
    stICS.stItem[0].sEra = "Paleozoic";
    stICS.stItem[0].sSystem = "Permian";
    stICS.stItem[0].dAgeStart = 251.9;
    stICS.stItem[0].iRed = 240;

    stratListStruct st = new stratListStruct();
    st.iCount = 2;
    st.stItem = new stratStruct[] {new stratStruct(), new stratStruct()};
    st.stItem[0].sName = "PERMIAN";
    st.stItem[1].sName = "Nowhere";
    st.stItem[1].sSeries = "Nowhere Series";

    stratListStruct stCopy = stratUtility.copyList(st);
    assertNull(stratUtility.copyList(null));
    stratUtility.addAges(stratUtility.addICSArray(stCopy, stICS), stICS);
    assertEquals("", st.stItem[0].sSystem);

    assertEquals("Permian", stCopy.stItem[0].sSystem);
    assertEquals(240, stCopy.stItem[0].iRed);
    assertEquals(251.9, stCopy.stItem[0].dAgeStart, 0);
    assertEquals("Nowhere Series", stCopy.stItem[1].sSeries);
    assertEquals("", stCopy.stItem[1].sSystem);
    assertEquals(255, stCopy.stItem[1].iRed);
  }
}
