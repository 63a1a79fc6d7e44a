package brivelio;

/**
 * The plot tracks: the depth scales, one row per track number, and the track types with their
 * widths.
 */
public class brivelioTracksStruct
{
  /** Depth covered by 100 pixels at each entry of the Depth Scale menu (1 to 200 ft / in). */
  public static final double SCALE[] = {1, 2, 5, 10, 20, 50, 100, 200};

  /**
   * One row per track number: [0] "LAS" for a curve track, "COLOR" for a colour track, "STRAT"
   * for the stratigraphic units, "" unused; [1] its type (a TYPE name); [2] its name.
   */
  public static final String TRACK[][] = {
    {"LAS",   "LAS",   "Gamma Ray"},                         //  0
    {"",      "NONE",  ""},                                  //  1
    {"LAS",   "LAS",   "Thorium"},                           //  2
    {"LAS",   "LAS",   "Uranium"},                           //  3
    {"LAS",   "LAS",   "Potassium"},                         //  4
    {"LAS",   "LAS",   "Gamma Ray"},                         //  5
    {"LAS",   "LAS",   "Rhomaa"},                            //  6
    {"LAS",   "LAS",   "Umaa"},                              //  7
    {"",      "NONE",  ""},                                  //  8
    {"LAS",   "LAS",   "Neutron Porosity"},                  //  9
    {"LAS",   "LAS",   "Conductivity (1000 / Rt)"},          // 10
    {"LAS",   "LAS",   "Porosity"},                          // 11
    {"LAS",   "LAS",   "Gamma Ray"},                         // 12
    {"COLOR", "GRT",   "Gamma Ray, linear"},                 // 13
    {"COLOR", "GRT9",  "Gamma Ray, nine zones"},             // 14
    {"COLOR", "RU",    "Rhomaa-Umaa"},                       // 15
    {"",      "NONE",  ""},                                  // 16
    {"COLOR", "RN",    "Rhomaa-NPHI"},                       // 17
    {"COLOR", "KUTH",  "K-U-Th"},                            // 18
    {"COLOR", "THUK",  "Th/U - Th/K"},                       // 19
    {"COLOR", "RT",    "Conductivity, linear"},              // 20
    {"COLOR", "RT9",   "Conductivity, nine zones"},          // 21
    {"COLOR", "PHIT",  "Porosity, linear"},                  // 22
    {"COLOR", "PHIT9", "Porosity, nine zones"},              // 23
    {"STRAT", "STRAT", "Stratigraphic Units"},               // 24
  };

  /** The track types: [0] name, [1] description, [2] width in pixels. */
  public static final String TYPE[][] = {
    {"LAS",   "Log curve",                   "150"},  //  0
    {"KUTH",  "K-U-Th colour image",         "45"},   //  1
    {"THUK",  "Th/U - Th/K colour image",    "45"},   //  2
    {"RU",    "Rhomaa-Umaa colour image",    "45"},   //  3
    {"RN",    "Rhomaa-NPHI colour image",    "45"},   //  4
    {"RT",    "Linear colour image",         "45"},   //  5
    {"RT9",   "Nine zone colour image",      "45"},   //  6
    {"PHIT",  "Linear colour image",         "45"},   //  7
    {"PHIT9", "Nine zone colour image",      "45"},   //  8
    {"GRT",   "Linear colour image",         "45"},   //  9
    {"GRT9",  "Nine zone colour image",      "45"},   // 10
    {"STRAT", "Stratigraphic units",         "150"},  // 11
    {"NONE",  "Not drawn",                   "0"},    // 12
  };
}
