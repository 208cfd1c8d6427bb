/*
 * Stand-in for the admobadapter library (not served by the registries here): PhrasesActivity only
 * names it as the type of a field that nothing sets.
 */
package com.clockbyte.admobadapter;

public class AdmobRecyclerAdapterWrapper {
}
