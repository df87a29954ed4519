// Stand-in for Google Mobile Ads, which no registry here serves and which is not rebuilt:
// an ad request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
