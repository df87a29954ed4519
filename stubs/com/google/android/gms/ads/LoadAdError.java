// Stand-in for Google Mobile Ads: the error handed to a failed load (the stand-in never fails).
package com.google.android.gms.ads;

public class LoadAdError {
}
