package las;

/**
 * The standard log curves. A row's index is that curve's number everywhere in the program and
 * lines up with the rows of the log plot limits.
 * Columns: [0] kind (GR gamma ray, RES resistivity, PHI porosity, TRACK an imager track, "" other),
 * [1] mnemonic, [2] name, [3] unit.
 */
public class lasStandardTools
{
  public static final String LAS_TOOLS[][] = {
    {"GR",    "GR",      "Gamma Ray",                               "API"},     //  0
    {"GR",    "CGR",     "Computed Gamma Ray (Th & K)",             "API"},     //  1
    {"",      "SP",      "Spontaneous Potential",                   "mV"},      //  2
    {"",      "CAL",     "Caliper",                                 "in"},      //  3
    {"",      "PE",      "Photoelectric Factor",                    "barns/e"}, //  4
    {"",      "RHOB",    "Bulk Density",                            "gm/cc"},   //  5
    {"PHI",   "DPHI",    "Density Porosity",                        "PU"},      //  6
    {"",      "DRHO",    "Density Correction",                      "gm/cc"},   //  7
    {"PHI",   "NPHI",    "Neutron Porosity",                        "PU"},      //  8
    {"PHI",   "SPHI",    "Sonic Porosity",                          "PU"},      //  9
    {"",      "DT",      "Sonic Transit Time",                      "usec/ft"}, // 10
    {"",      "COND",    "Conductivity",                            "mmho/m"},  // 11
    {"",      "CILD",    "Deep Induction Conductivity",             "mmho/m"},  // 12
    {"",      "CILM",    "Medium Induction Conductivity",           "mmho/m"},  // 13
    {"RES",   "ILD",     "Deep Induction Resistivity",              "ohm-m"},   // 14
    {"RES",   "ILM",     "Medium Induction Resistivity",            "ohm-m"},   // 15
    {"RES",   "SFLU",    "Spherically Focused Resistivity",         "ohm-m"},   // 16
    {"RES",   "LL",      "Laterolog Resistivity",                   "ohm-m"},   // 17
    {"RES",   "LLD",     "Deep Laterolog Resistivity",              "ohm-m"},   // 18
    {"RES",   "LLS",     "Shallow Laterolog Resistivity",           "ohm-m"},   // 19
    {"RES",   "MSFL",    "Micro Spherically Focused Resistivity",   "ohm-m"},   // 20
    {"RES",   "RXO",     "Flushed Zone Resistivity",                "ohm-m"},   // 21
    {"RES",   "LN",      "Long Normal Resistivity",                 "ohm-m"},   // 22
    {"RES",   "SN",      "Short Normal Resistivity",                "ohm-m"},   // 23
    {"RES",   "MNOR",    "Micro Normal Resistivity",                "ohm-m"},   // 24
    {"RES",   "MINV",    "Micro Inverse Resistivity",               "ohm-m"},   // 25
    {"RES",   "RES",     "Resistivity",                             "ohm-m"},   // 26
    {"RES",   "RESD",    "Deep Resistivity",                        "ohm-m"},   // 27
    {"RES",   "RESM",    "Medium Resistivity",                      "ohm-m"},   // 28
    {"RES",   "RESS",    "Shallow Resistivity",                     "ohm-m"},   // 29
    {"RES",   "AT90",    "Array Induction 90 in Resistivity",       "ohm-m"},   // 30
    {"RES",   "AT60",    "Array Induction 60 in Resistivity",       "ohm-m"},   // 31
    {"RES",   "AT30",    "Array Induction 30 in Resistivity",       "ohm-m"},   // 32
    {"RES",   "AT10",    "Array Induction 10 in Resistivity",       "ohm-m"},   // 33
    {"",      "TH",      "Thorium",                                 "ppm"},     // 34
    {"",      "U",       "Uranium",                                 "ppm"},     // 35
    {"",      "K",       "Potassium",                               "%"},       // 36
    {"PHI",   "PHI",     "Porosity",                                "PU"},      // 37
    {"",      "RHOG",    "Grain Density",                           "gm/cc"},   // 38
    {"",      "TOC",     "Total Organic Carbon",                    "wt%"},     // 39
    {"",      "SW",      "Water Saturation",                        "frac"},    // 40
    {"",      "TEMP",    "Temperature",                             "degF"},    // 41
    {"",      "VSH",     "Shale Volume",                            "frac"},    // 42
    {"",      "BVW",     "Bulk Volume Water",                       "frac"},    // 43
    {"",      "SXO",     "Flushed Zone Water Saturation",           "frac"},    // 44
    {"",      "VLS",     "Limestone Volume",                        "frac"},    // 45
    {"",      "VDOL",    "Dolomite Volume",                         "frac"},    // 46
    {"",      "PERM",    "Permeability",                            "md"},      // 47
    {"",      "KMAX",    "Maximum Permeability",                    "md"},      // 48
    {"",      "K90",     "Permeability at 90 Degrees",              "md"},      // 49
    {"",      "KVRT",    "Vertical Permeability",                   "md"},      // 50
    {"",      "RW",      "Formation Water Resistivity",             "ohm-m"},   // 51
    {"",      "RMF",     "Mud Filtrate Resistivity",                "ohm-m"},   // 52
    {"",      "RWA",     "Apparent Water Resistivity",              "ohm-m"},   // 53
    {"PHI",   "PHIE",    "Effective Porosity",                      "frac"},    // 54
    {"PHI",   "PHIT",    "Total Porosity",                          "frac"},    // 55
    {"",      "VQTZ",    "Quartz Volume",                           "frac"},    // 56
    {"",      "VCLY",    "Clay Volume",                             "frac"},    // 57
    {"",      "VANH",    "Anhydrite Volume",                        "frac"},    // 58
    {"",      "VGYP",    "Gypsum Volume",                           "frac"},    // 59
    {"",      "VHAL",    "Halite Volume",                           "frac"},    // 60
    {"",      "MEXP",    "Cementation Exponent",                    ""},        // 61
    {"",      "GAS",     "Total Gas",                               "units"},   // 62
    {"",      "SHC",     "Hydrocarbon Saturation",                  "frac"},    // 63
    {"RES",   "RT",      "True Resistivity",                        "ohm-m"},   // 64
    {"",      "RO",      "Water Filled Resistivity",                "ohm-m"},   // 65
    {"",      "VSS",     "Sandstone Volume",                        "frac"},    // 66
    {"",      "VCOAL",   "Coal Volume",                             "frac"},    // 67
    {"",      "VGAS",    "Gas Volume",                              "frac"},    // 68
    {"",      "VOIL",    "Oil Volume",                              "frac"},    // 69
    {"",      "VWTR",    "Water Volume",                            "frac"},    // 70
    {"",      "RHOMAA",  "Apparent Matrix Density",                 "gm/cc"},   // 71
    {"",      "UMAA",    "Apparent Volumetric Photoelectric Factor","barns/cc"},// 72
    {"",      "DTMAA",   "Apparent Matrix Transit Time",            "usec/ft"}, // 73
    {"",      "PHIDIFF", "Neutron - Density Porosity Difference",   "PU"},      // 74
    {"",      "RSH",     "Shale Resistivity",                       "ohm-m"},   // 75
    {"",      "RMUD",    "Mud Resistivity",                         "ohm-m"},   // 76
    {"",      "FRAC",    "Fracture Index",                          "frac"},    // 77
    {"TRACK", "Rt",      "Conductivity (1000 / Rt)",                "mmho/m"},  // 78
    {"TRACK", "Phit",    "Porosity",                                "PU"},      // 79
    {"TRACK", "GRt",     "Gamma Ray",                               "API"},     // 80
  };
}
