// Stand-in for AndroidAutoSize's CustomAdapt (not served by any registry): the interface by which a
// screen names its design size. Nothing scales the layouts in the stand-in; the densities stay the
// system's.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
