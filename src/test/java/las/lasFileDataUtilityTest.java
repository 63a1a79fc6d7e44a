package las;

import static org.junit.Assert.*;

import org.junit.Test;

/** The rules the Ohm, Phit and GR panels rest on: findUniqueCurve and an absent curve. */
public class lasFileDataUtilityTest
{
  @Test
  public void findUniqueCurveGivesFirstCurveOfKindAndAbsentCurveGivesNulls()
  {
    lasFileDataStruct st = lasFileDataUtility.initData(3, -999.25);
    for (int i = 0; i < 3; i++) assertEquals(-1, lasFileDataUtility.findUniqueCurve(i, st));

    st.setData(18, 4);  // LLD
    st.setData(15, 3);  // ILM
    st.setData(8, 2);   // NPHI
    st.iGR = 100;       // computed, as the rock data sets it
    assertEquals(15, lasFileDataUtility.findUniqueCurve(0, st));
    assertEquals(8, lasFileDataUtility.findUniqueCurve(1, st));
    assertEquals(0, lasFileDataUtility.findUniqueCurve(2, st));

    assertArrayEquals(new double[] {-999.25, -999.25, -999.25}, st.getData(-1), 0);
    assertArrayEquals(new double[] {-999.25, -999.25, -999.25}, st.getData(16), 0);
  }
}
