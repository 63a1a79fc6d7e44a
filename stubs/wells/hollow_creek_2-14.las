~VERSION INFORMATION
 VERS.                 2.0 : CWLS LOG ASCII STANDARD - VERSION 2.0
 WRAP.                  NO : ONE LINE PER DEPTH STEP
~WELL INFORMATION
 STRT.F            3200.0 : START DEPTH
 STOP.F            3310.0 : STOP DEPTH
 STEP.F              10.0 : STEP
 NULL.           -999.25 : NULL VALUE
 WELL.   HOLLOW CREEK 2-14 : WELL
 API .   15-159-22718 : API NUMBER
~CURVE INFORMATION
 DEPT.F           : DEPTH
 GR  .GAPI        : GAMMA RAY
 NPHI.V/V         : NEUTRON POROSITY
 RHOB.G/C3        : BULK DENSITY
 PE  .B/E         : PHOTOELECTRIC FACTOR
 ILD .OHMM        : DEEP INDUCTION RESISTIVITY
 TH  .PPM         : THORIUM
 U   .PPM         : URANIUM
 K   .%           : POTASSIUM
~A  DEPT      GR    NPHI    RHOB     PE      ILD     TH     U      K
 3200.0   70.24   0.190   2.466   4.54    14.32   9.37   1.93   1.70
 3210.0   74.75   0.199   2.451   4.27    11.36   9.97   1.56   1.79
 3220.0   65.26   0.181   2.482   3.97     8.18   8.70   1.17   1.61
 3230.0   46.25   0.142   2.546   3.68     5.29   6.17   0.86   1.22
 3240.0   26.64   0.103   2.611   3.41     3.14   3.55   0.71   0.83
 3250.0   15.67   0.081   2.648   3.20     2.08   2.09   0.75   0.61
 3260.0   18.50   0.087   2.638   3.06     2.27   2.47   0.98   0.67
 3270.0   33.78   0.118   2.587   3.00     3.67   4.50   1.33   0.98
 3280.0   54.35   0.159   2.519   3.03     6.08   7.25   1.73   1.39
 3290.0   70.51   0.191   2.465   3.15  -999.25   9.40   2.07   1.71
 3300.0   74.68   0.199   2.451   3.35    12.27   9.96   2.27   1.79
 3310.0   64.89   0.180   2.484   3.60    15.08   8.65   2.28   1.60
