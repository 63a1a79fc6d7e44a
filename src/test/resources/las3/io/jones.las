~Version
VERS. 3.0   : CWLS LOG ASCII STANDARD - VERSION 3.0
WRAP. NO    : One line per depth step
DLM . COMMA : Column delimiter
~Well
WELL. JONES 2      : WELL
API . 15-009-20001 : API NUMBER
STRT.F 2000.0      : START DEPTH
STOP.F 2020.0      : STOP DEPTH
STEP.F 10.0        : STEP
NULL. -999.25      : NULL VALUE
~Log_Definition
DEPT.F   : Depth {F}
GR  .API : Gamma Ray {F}
DPHI.V/V : Density Porosity {F}
~Log_Data | Log_Definition
2000.0, 50.0, 0.10
2010.0, -999.25, 0.12
2020.0, 60.0, 0.08
~Tops_Definition
TOPN.   : Top Name {S}
TOPT.F  : Top Depth {F}
TOPB.F  : Base Depth {F}
~Tops_Data | Tops_Definition
"Heebner Shale", 2005.0, 2012.0
Toronto Limestone, 2012.0,
