~Version Information
 VERS.          2.0 : CWLS LOG ASCII STANDARD - VERSION 2.0
 WRAP.          NO  : One line per depth step
~Well Information
#MNEM.UNIT    DATA              : DESCRIPTION
 STRT.F       1500.0            : START DEPTH
 STOP.F       1540.0            : STOP DEPTH
 STEP.F       10.0              : STEP
 NULL.        -999.25           : NULL VALUE
 WELL.        SMITH 1-7         : WELL
 LOC .        T12S R3W S7       : LOCATION
 UWI .        15-051-12345      : UNIQUE WELL ID
 LATI.DEG     38.9512           : LATITUDE
 LONG.DEG     -98.7123          : LONGITUDE
 EGL .F       1850.0            : GROUND ELEVATION
 TD  .F       3600.0            : TOTAL DEPTH
~Curve Information
 DEPT.F       : Depth
 GR  .API     : Gamma Ray
 NPHI.V/V     : Neutron Porosity
 RHOB.G/C3    : Bulk Density
 PE  .B/E     : Photoelectric Factor
 ILD .OHMM    : Deep Induction Resistivity
 TH  .PPM     : Thorium
 U   .PPM     : Uranium
 K   .%       : Potassium
~Parameter Information
 BHT .DEGF    110.0             : Bottom Hole Temperature
~A  DEPT    GR     NPHI   RHOB   PE     ILD    TH     U     K
 1500.0   45.0   0.12   2.55   3.50   20.0    8.0   2.0   1.5
 1510.0   60.0   0.15   2.60   4.10   12.0   10.0   2.5   2.0
 1520.0   80.0 -999.25   2.45   3.20    8.0   12.0   3.0   2.5
 1530.0   30.0   0.05   2.68   5.00   50.0    4.0   1.0   0.8
 1540.0   55.0   0.10   2.62   4.60   25.0    7.0   2.0   1.2
