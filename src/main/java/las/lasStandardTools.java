/*
 * Defines the one table that ties each curve number to its kind, mnemonic and name, shared by the
 * log data, its copy and math, and the curve pickers. lasFileDataStruct reads rows by fixed
 * numbers in its switches. lasFileDataUtility sizes its per-curve column and value arrays by the
 * row count, 81 here, and copies every row in turn. lasCurvesTable and findUniqueCurve scan the
 * rows in order and keep only those whose kind matches RES, PHI or GR and whose curve has a
 * column.
 */
package las;

/**
 * The standard log curves. A row's index is that curve's number everywhere in the program and
 * lines up with the rows of the log plot limits.
 * Columns: [0] kind (GR gamma ray, RES resistivity, PHI porosity, TRACK an imager track, "" other),
 * [1] mnemonic, [2] name.
 */
public class lasStandardTools
{
  /**
   * Rows must keep their places: inserting or removing one renumbers every later curve, so the
   * fixed numbers in lasFileDataStruct and computeMath (4 PE, 5 RHOB, 6 DPHI, 37 PHI, 71 RHOMAA,
   * 72 UMAA) would point at other curves. Row order also decides picks: findUniqueCurve(0, st) on
   * data holding both ILD (14) and AT90 (30) returns 14, the first RES row with a column. Once
   * computeMath has given DPHI the computed column, findUniqueCurve(1, st) returns 6, ahead of
   * NPHI at 8. TRACK rows (78 to 80) match none of the three kinds, so no picker lists them.
   */
  public static final String LAS_TOOLS[][] = {
    {"GR",    "GR",      "Gamma Ray"},                                //  0
    {"GR",    "CGR",     "Computed Gamma Ray (Th & K)"},              //  1
    {"",      "SP",      "Spontaneous Potential"},                    //  2
    {"",      "CAL",     "Caliper"},                                  //  3
    {"",      "PE",      "Photoelectric Factor"},                     //  4
    {"",      "RHOB",    "Bulk Density"},                             //  5
    {"PHI",   "DPHI",    "Density Porosity"},                         //  6
    {"",      "DRHO",    "Density Correction"},                       //  7
    {"PHI",   "NPHI",    "Neutron Porosity"},                         //  8
    {"PHI",   "SPHI",    "Sonic Porosity"},                           //  9
    {"",      "DT",      "Sonic Transit Time"},                       // 10
    {"",      "COND",    "Conductivity"},                             // 11
    {"",      "CILD",    "Deep Induction Conductivity"},              // 12
    {"",      "CILM",    "Medium Induction Conductivity"},            // 13
    {"RES",   "ILD",     "Deep Induction Resistivity"},               // 14
    {"RES",   "ILM",     "Medium Induction Resistivity"},             // 15
    {"RES",   "SFLU",    "Spherically Focused Resistivity"},          // 16
    {"RES",   "LL",      "Laterolog Resistivity"},                    // 17
    {"RES",   "LLD",     "Deep Laterolog Resistivity"},               // 18
    {"RES",   "LLS",     "Shallow Laterolog Resistivity"},            // 19
    {"RES",   "MSFL",    "Micro Spherically Focused Resistivity"},    // 20
    {"RES",   "RXO",     "Flushed Zone Resistivity"},                 // 21
    {"RES",   "LN",      "Long Normal Resistivity"},                  // 22
    {"RES",   "SN",      "Short Normal Resistivity"},                 // 23
    {"RES",   "MNOR",    "Micro Normal Resistivity"},                 // 24
    {"RES",   "MINV",    "Micro Inverse Resistivity"},                // 25
    {"RES",   "RES",     "Resistivity"},                              // 26
    {"RES",   "RESD",    "Deep Resistivity"},                         // 27
    {"RES",   "RESM",    "Medium Resistivity"},                       // 28
    {"RES",   "RESS",    "Shallow Resistivity"},                      // 29
    {"RES",   "AT90",    "Array Induction 90 in Resistivity"},        // 30
    {"RES",   "AT60",    "Array Induction 60 in Resistivity"},        // 31
    {"RES",   "AT30",    "Array Induction 30 in Resistivity"},        // 32
    {"RES",   "AT10",    "Array Induction 10 in Resistivity"},        // 33
    {"",      "TH",      "Thorium"},                                  // 34
    {"",      "U",       "Uranium"},                                  // 35
    {"",      "K",       "Potassium"},                                // 36
    {"PHI",   "PHI",     "Porosity"},                                 // 37
    {"",      "RHOG",    "Grain Density"},                            // 38
    {"",      "TOC",     "Total Organic Carbon"},                     // 39
    {"",      "SW",      "Water Saturation"},                         // 40
    {"",      "TEMP",    "Temperature"},                              // 41
    {"",      "VSH",     "Shale Volume"},                             // 42
    {"",      "BVW",     "Bulk Volume Water"},                        // 43
    {"",      "SXO",     "Flushed Zone Water Saturation"},            // 44
    {"",      "VLS",     "Limestone Volume"},                         // 45
    {"",      "VDOL",    "Dolomite Volume"},                          // 46
    {"",      "PERM",    "Permeability"},                             // 47
    {"",      "KMAX",    "Maximum Permeability"},                     // 48
    {"",      "K90",     "Permeability at 90 Degrees"},               // 49
    {"",      "KVRT",    "Vertical Permeability"},                    // 50
    {"",      "RW",      "Formation Water Resistivity"},              // 51
    {"",      "RMF",     "Mud Filtrate Resistivity"},                 // 52
    {"",      "RWA",     "Apparent Water Resistivity"},               // 53
    {"PHI",   "PHIE",    "Effective Porosity"},                       // 54
    {"PHI",   "PHIT",    "Total Porosity"},                           // 55
    {"",      "VQTZ",    "Quartz Volume"},                            // 56
    {"",      "VCLY",    "Clay Volume"},                              // 57
    {"",      "VANH",    "Anhydrite Volume"},                         // 58
    {"",      "VGYP",    "Gypsum Volume"},                            // 59
    {"",      "VHAL",    "Halite Volume"},                            // 60
    {"",      "MEXP",    "Cementation Exponent"},                     // 61
    {"",      "GAS",     "Total Gas"},                                // 62
    {"",      "SHC",     "Hydrocarbon Saturation"},                   // 63
    {"RES",   "RT",      "True Resistivity"},                         // 64
    {"",      "RO",      "Water Filled Resistivity"},                 // 65
    {"",      "VSS",     "Sandstone Volume"},                         // 66
    {"",      "VCOAL",   "Coal Volume"},                              // 67
    {"",      "VGAS",    "Gas Volume"},                               // 68
    {"",      "VOIL",    "Oil Volume"},                               // 69
    {"",      "VWTR",    "Water Volume"},                             // 70
    {"",      "RHOMAA",  "Apparent Matrix Density"},                  // 71
    {"",      "UMAA",    "Apparent Volumetric Photoelectric Factor"}, // 72
    {"",      "DTMAA",   "Apparent Matrix Transit Time"},             // 73
    {"",      "PHIDIFF", "Neutron - Density Porosity Difference"},    // 74
    {"",      "RSH",     "Shale Resistivity"},                        // 75
    {"",      "RMUD",    "Mud Resistivity"},                          // 76
    {"",      "FRAC",    "Fracture Index"},                           // 77
    {"TRACK", "Rt",      "Conductivity (1000 / Rt)"},                 // 78
    {"TRACK", "Phit",    "Porosity"},                                 // 79
    {"TRACK", "GRt",     "Gamma Ray"},                                // 80
  };
}
