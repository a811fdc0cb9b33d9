package ads

/** Marks an activity that hosts ads. */
interface AdsHost
